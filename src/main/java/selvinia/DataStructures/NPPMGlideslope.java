/*
 * Represents a glideslope facility model. It builds the facility info, flight parameters, modeling
 * parameters, scatterer groups and traces, either as defaults or parsed from an ILSCalc input
 * string, and writes them back out in the same text format. processCalculationInstance runs the
 * native ILSCalc routine through JNA, polls its progress, then runs ILSPost and loads the
 * resulting .PTS file into a SimulationResults. The remaining overrides supply glideslope values
 * for post-processing and plots. Most of these come from the glide path angle, the course array
 * geometry or the flight parameter type. All methods share the inherited fields fi, fp, mp,
 * sgLOCorGS, traces and env.
 */
package selvinia.DataStructures;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.FlightParameters.FPILS3Approach;
import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FlightParameters;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.ModelingParameters.MPLocalizerOrGlideslope;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Scatterers.ScattererGroupPlates;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.GUI.CTRL;
import selvinia.ILSCalcQueue;
import selvinia.ILSJNAEntryPoints;
import selvinia.JCCBI.AirportSelviniaDataSheet;
import selvinia.JCCBI.JCCBIDataSheet;
import selvinia.SELVINIAApp;

import org.jfree.data.xy.XYDataset;

/**
 * This NPPM subclass represents a glideslope facility.
 */
public class NPPMGlideslope extends NPPMLocalizerOrGlidelsope
{
	
	public static NPPMGlideslope New() throws Exception
	{
		// A null string selects the default constructor in New(String), so this yields a model
		// with default values.
		return New(null);
	}
    public static NPPMGlideslope New(String datFileContents) throws Exception
    {
        // Only null picks the defaults; any non-null string, even an empty one, goes to the
        // deserializing constructor.
        if (datFileContents == null)
        	return new NPPMGlideslope();
        else
        	return new NPPMGlideslope(datFileContents);
    }
    
    /** 
     * @return A description of the glideslope type
     */
    @Override
	public String getModelType()
	{
		return "glideslope";
	}
	
    /**
     * Creates a default NPPM glideslope and initializes its data structures to default values.
     */
    protected NPPMGlideslope() throws Exception
    {
        // Facility info is created first because the default ILS approach flight parameters are
        // built from it.
        fi = new FIGlideslope(this);
        // With this default, getDifferentialCorrection returns 1 until the flight parameters are
        // replaced.
        fp = new FPILS3Approach((FIGlideslope)fi);
        mp = new MPLocalizerOrGlideslope();
        sgLOCorGS = new ArrayList();
        // A glideslope model keeps no VOR or DME scatterer groups, so those lists stay null.
        sgVOR = null;
        sgDME = null;
        traces = new ArrayList();
    }
    
    /**
     * Deserializes a glideslope NPPM model from data contained in the string.
     * @param datFileContents  A string representation of the glideslope NPPM model.
     */
    protected NPPMGlideslope(String datFileContents) throws Exception
    {
        // Every field is set by fromStringILSCalc, so nothing is initialized here.
        fromStringILSCalc(datFileContents);
    }


	// Defined in superclass NPPM
    @Override
	public void fromStringILSCalc(String dat) throws Exception
    {
    	// The superclass parses its shared part first, then each glideslope field is rebuilt from
    	// the same string.
    	super.fromStringILSCalc(dat);
    	mp = new MPLocalizerOrGlideslope();
    	mp.fromILSCalcString(dat);
    	// fi must be rebuilt before fp, because the flight parameters are parsed against this
    	// facility info.
    	fi = new FIGlideslope(dat,this);
    	fp = FlightParameters.New(dat,(FILocalizerOrGlideslope)fi);
    	sgLOCorGS = ScattererGroupInstance.loadFromILSCalcString(dat);
    	traces = PreTraceLocalizerOrGlideslope.loadFromILSCalcString(dat);
    	// Runs last, after all fields have been rebuilt from the string.
    	useEnvironmentMapToInitializeIterators();
    }
    
	// Defined in superclass NPPM
	@Override
	public String toStringILSCalc()
    {
		String s;
		String selfClearningOrCaptEffect = "";
		boolean usingDualArrays = false;
		
		// Make sure both dual frequency antenna arrays exist and are populated
        if ((((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataCourse().getArrayEntries().size() > 0) && (((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataClearance().getArrayEntries().size() > 0))
        {
            // Calculation will run in capture effect since both arrays exist
            selfClearningOrCaptEffect = "ce";
            // Example: 4 course entries and 4 clearance entries give "ce". 4 course entries and 0
            // clearance entries give "sc".
            usingDualArrays = true;
        }
        else
        {
            // Calculation will run in self clearing mode since there is only one array
            selfClearningOrCaptEffect = "sc";
            usingDualArrays = false;
        }

		s = "SY System Parameters" + "\n";
		// Writes the system line: "gs", the mode code, the field calculation setting and the
		// ground plane string.
		s+="\tgs " + selfClearningOrCaptEffect + " " +  ((MPLocalizerOrGlideslope)mp).getFieldCalculation() + " " + mp.getGroundPlaneStr() + "\n";
        s += "\t" + ((FILocalizerOrGlideslope)fi).getAntennaArray().getFrequencyInMhz();
        // The frequency separation in kHz, rounded to 2 decimals, is written only in
        // capture-effect mode.
        if (usingDualArrays == true)
            s += " " + SELVINIAUtil.roundToXDecimalPoints(((FILocalizerOrGlideslope)fi).getAntennaArray().getFreqSeperationKhz(),2);
        s += "\n";
                
		s+=((FILocalizerOrGlideslope)fi).getAntennaArray().toStringToILSCalc(); // Antenna
		s+="FP Flight Profile\n";
		s+=fp.toStringToILSCalc();
		// Scatterer groups are written in list order, after the flight profile and before the
		// end-of-input marker.
		for (int i = 0; i < sgLOCorGS.size(); i++)
			s+=sgLOCorGS.get(i).toStringToILSCalc();
		s+="EN End of Input\n";
		s+= "SD ";
		
        // The relative "para" path resolves against the working directory, and the SD line carries
        // that absolute path.
        File paraFolderFile = new File("para");
        
		s+=paraFolderFile.getAbsolutePath()+"\n";
		s+="PS  ILS_WIN Output Parameters\n";
		// This output-parameter block is written verbatim; only the traces after it depend on
		// model data.
		s+="\"Glide Slope Low Approach                                                                             \"\n";
		s+="\"                                                                                                     \"\n";
		s+="\"         \" \"    \" \"    \"\n";
		s+="\"                                                                                                     \"\n";
		s+=" 1       -2.0        5.0        1.0   7\n";
		s+=" 3     -110.0        0.0       10.0  11       99999.000\n";
		s+=" 3     -110.0        0.0       10.0  11\n";
		s += PreTraceLocalizerOrGlideslope.toStringILSCalcAllTraces(traces);
		// The OP block ends with the ILS point C distance, the runway heading and the runway
		// width.
		s += "OP  ILS_WIN Other Parameters\n 128 3 15 \",    \" 3500.000 24304.000\n 0 1 1 1 1 \"  \"\n" + ((FILocalizerOrGlideslope)fi).getILSptCInFt() + "  " + ((FILocalizerOrGlideslope)fi).getRunway().getRwyHeadingDeg() + "  " + ((FILocalizerOrGlideslope)fi).getRunway().getRwyWidthFt() + "\n";

        s+=DatEnvironmentMap.getDefaultToken()+"\n";
        // The environment map must be refreshed before it is printed on the next line, so the
        // written GlideslopeAutoPosition matches the current flag.
        this.updateEnvMapPriorToSerializationViaToStringILSCalc();
        s+=env.toString()+"\n";
        s+=outputIterationData();

        return s;
    }
    
    /**
     * Applies an airport selvinia data sheet to this model's facility info and syncs the GUI.
     */
    @Override
    public boolean applySELVINIADataSheetToNPPMModel(JCCBIDataSheet ds)
    {
    	// Other sheet types are rejected with false, and the model is left unchanged.
    	if (!(ds instanceof AirportSelviniaDataSheet))
    	{
    		System.out.println("Can only apply AirportSelviniaDataSheet to NPPMGlideslope...");
    		return false;
    	}
    	
    	System.out.println("Glideslope model attempting to apply AirportSelviniaDataSheet - " + ds.toString() + "...\n");
    	fi.applySELVINIADataSheetToFacilityInfo((AirportSelviniaDataSheet)ds);
        
		// Sync GUI with new infromation
		ArrayList<CTRL> ctrl = SELVINIAApp.getSELVINIAView().getAllCurrentlyActiveControllers();
		// GUI-to-data syncing is switched off on every active controller before any of them is
		// refreshed. Refreshing the controls then does not write back into the data structures.
		for(int i=0;i<ctrl.size();i++)
			ctrl.get(i).disableSyncGUItoDataStruct(true);
				
		// Each controller is refreshed from the updated data structures.
		for(int i=0;i<ctrl.size();i++)
			ctrl.get(i).syncDataStructToGUI();
		
		// Syncing is re-enabled only after all controllers have been refreshed.
		for(int i=0;i<ctrl.size();i++)
			ctrl.get(i).disableSyncGUItoDataStruct(false);
		
		return true;
    }

    /**
     * This is a debugging routine that constructs a new glideslope NPPM model containing typical 
     * default values and prints it and all of its NPPMObjects to the console.
     */
    public static void main(String[] args)
    {    	
        createDefaultNPPMGlideslope(args);
    }

	public static void createDefaultNPPMGlideslope(String[] args) 
	{
		try
        {
            // Starts from the defaults, then overrides the runway, both antenna arrays and the
            // scatterers with fixed test values and files under ./para.
            NPPMGlideslope nppm = new NPPMGlideslope();
            FILocalizerOrGlideslope fi;

            // FACILITY INFO
            fi = (FILocalizerOrGlideslope)nppm.getFacilityInfo();
            fi.getRunway().setRwyLenFt(10017.0);
            fi.getRunway().setRwyWidthFt(117.0);              
            ((FILocalizerOrGlideslope)fi).getAntennaArray().fromFile("./para/WI14-10.ldu");
            ((FILocalizerOrGlideslope)fi).getAntennaArray().setFrequencyInMhz(110.1,true);
            ((FILocalizerOrGlideslope)fi).getAntennaArray().setFrequencyCLInMhz(100.1);
            // Remember to choose a reasonable radiation pattern file with a reasonable value of elementic/sidemode
            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataCourse().setArrayElementPatternFileName("./para/lpd.lel");
            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataClearance().setArrayElementPatternFileName("./para/lpd.lel");
            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataCourse().setAntennaRotationDeg(23.33);
            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataCourse().setArrayRotationDeg(27.77);
            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataCourse().setHeightFt(5.57);
            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataCourse().setOffsetFt(156.66);
            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataCourse().setSetbackFt(1001.11);

            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataClearance().setAntennaRotationDeg(34.44);
            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataClearance().setArrayRotationDeg(38.88);
            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataClearance().setHeightFt(5.58);
            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataClearance().setOffsetFt(167.77);
            ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataClearance().setSetbackFt(1003.33);

            // Adds one scatterer group built from a plate file; it is written into the SD section
            // of the output.
            ScattererGroupInstance sgi = new ScattererGroupInstance(new ScattererGroupPlates("./para/747.PSC"));
            nppm.sgLOCorGS.add(sgi);

            // DEBUG
            System.out.println("Constructed NPPMGlideslope");
            System.out.println(nppm.toStringILSCalc());
        }
        catch (Exception e)
        {
            // Any failure, including a missing para file, is printed and not rethrown.
            System.out.println("Exception thrown: " + e.toString());
            e.printStackTrace();
        }
	}
	
	/**
	 * Used to run a calculation instance with ILSCalc.dll.
	 * @returns A SimulationResults object containing the results of the calculation
	 */
	@Override
	public SimulationResults processCalculationInstance(ILSCalcQueue.CalcInstance c)
	{
		//Perform the ILSCalc calculation with the .DLL
        byte flags = 0;
        // Zero means the native run started; any other value is reported as an error and skips
        // ILSPost.
        int returnValue = ILSJNAEntryPoints.ILSCalc_Start(c.prefix, c.path, ".", flags);
        boolean success = true;
        if (returnValue == 0)
        {
            // A one-element array lets the native progress call write the percentage back into
            // y[0].
            int y[] = new int[1];
            y[0] = 0;
            // Polls until progress reaches 100.
            while (y[0]<100) //Get progress of DLL routine
            {
                int z = ILSJNAEntryPoints.ILSCalc_GetProgress(y);
                // Status 3 forces y[0] to 100 so the loop ends, and marks the run as failed.
                if (z == 3)
                {
                    //Something is wrong...
                    System.out.println("Error in get progress");
                    JOptionPane.showMessageDialog(null, "An error has been detected in the ILS .dll's \"Get Progess\" " +
                            "routine.  Verify input file is correct.", "Get Progress Error", JOptionPane.ERROR_MESSAGE);
                    y[0] = 100;
                    success = false;
                }
                // Progress is pushed to c.cce on every pass, including the final 100.
                c.cce.setValue(y[0]);
            }
        }
        else
        {
        	 System.err.println("ILSCalc_Start failed with " + returnValue);
        	 success = false;
        	 
	    	 JOptionPane.showMessageDialog( null, "An error has been detected in the ILS .dll.  Return value was " + returnValue + ".  Verify input file is correct.", "ILS DLL Error", JOptionPane.ERROR_MESSAGE);
        }


        if (success)
        {
        	// ILSPost writes its .pts output from the ILSCalc results for this instance.
        	returnValue = ILSJNAEntryPoints.ILSPost("./scratch",c.nppm,c.prefix,c.path); //Format output into .pts file
    		
    		System.out.println("Post complete: " + returnValue);
    		
    		//Handle output from ILS Post
        	if (returnValue == 4)
    		{
        		System.err.println("ILSPost failed with " + returnValue);
	    		JOptionPane.showMessageDialog( null, "An error has been detected in the ILS Post.  Return value was " + returnValue + ".  Verify flight path is correct.", "ILS Post Error", JOptionPane.ERROR_MESSAGE);
	    		return null;
    		}
    		else
    		{
    			SimulationResults sr = new SimulationResults(c.nppm);
    	        
    	        try
    			{
    				// Path and prefix are joined directly. Example: path "out/" and prefix "run1"
    				// give "out/run1.PTS", so path needs its trailing separator.
    				sr.fromPTSFile(c.path + c.prefix + ".PTS");
    			} 
    	        catch (Exception e)
    	        {
    				// A parse failure is only printed, and the partly filled results object is
    				// still returned.
    				e.printStackTrace();
    			}
    	        return sr;
    		}
        }
        else
        {
        	System.err.println("Failure!");
        	return null;
        }
	}
	
	@Override
	public ChartFrameSELVINIA graphSimulationResults(SimulationResults sr, ArrayList<XYDataset> datasets)
	{
		// Plotting is delegated to the glideslope-specific graph builder on the results.
		return sr.GlideslopeGraph(this,datasets);
	}
	
	@Override
	public ArrayList getScattererGroupInstancesGeneric()
	{
		return getScattererGroupInstances();
	}

	@Override
	public ZoneRangeCalculator.Category getDefaultCategoryForPlotsBasedOnFacilityInfo() {
		// The default plot category is always CATI, whatever the facility info holds.
		return ZoneRangeCalculator.Category.CATI;
	}

	@Override
	public Double getAlignmentBias() 
	{
		// The alignment bias is the glide path angle of the antenna array, the same value returned
		// for the ILS2 vertical axis.
		return ((AAGlideslope)((FIGlideslope)this.getFacilityInfo()).getAntennaArray()).getGlidePathAngleDeg();
	}

	@Override
	public Integer getDifferentialCorrection()
	{
		// Returns 1 for an ILS approach flight profile and 0 for any other profile type.
		if (fp instanceof FPILS3Approach)
			return 1;
		else
			return 0;
	}

	@Override
	public Double getILS2VerticalAxisPosition()
	{
		return ((AAGlideslope)((FIGlideslope)this.getFacilityInfo()).getAntennaArray()).getGlidePathAngleDeg();
	}
	
	@Override
	public String toStringILSPostInstanceCode()
	{
		return "1";
	}
	
	@Override
	public String getILSPostFacilityData()
	{
		String s = "";
		
		if (this.getFlightParameters() instanceof FPUserDefinedApproach)
		{
			// User-defined approaches send runway length, X offset and Y offset, separated by
			// single spaces.
			s = s + Double.toString(((FILocalizerOrGlideslope)this.getFacilityInfo()).getRunway().getRwyLenFt());
			s = s + " ";
			s = s + Double.toString(((FPUserDefinedApproach)this.getFlightParameters()).getXOffsetFt());
			s = s + " ";
			s = s + Double.toString(((FPUserDefinedApproach)this.getFlightParameters()).getYOffsetFt());

		}
		else // Approach
		{
			s = s + Double.toString(((FILocalizerOrGlideslope)this.getFacilityInfo()).getRunway().getRwyLenFt());
			s = s + " ";
			// Approach profiles send runway length, the negated course setback and the course
			// offset. Example: 10017.0, setback 1001.11 and offset 156.66 give "10017.0 -1001.11
			// 156.66".
			s = s + Double.toString(-((FILocalizerOrGlideslope)this.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt());
			s = s + " ";
			s = s + Double.toString(((FILocalizerOrGlideslope)this.getFacilityInfo()).getAntennaArray().getAADataCourse().getOffsetFt());
		}
		
		return s;
	}

	@Override 
	public double getShortestWavelengthFtOfCurrentSelvinia()
	{
        FIGlideslope fi=(FIGlideslope)this.getFacilityInfo();
        
        double CRSFreqMhz = fi.getAntennaArray().getFrequencyInMhz();
        
        double CLSFreqMhz = fi.getAntennaArray().getFrequencyCLInMhz();
        
        // Takes the lower of the course and clearance frequencies. Example: 110.1 and 100.1 MHz
        // give 100.1.
        double minFreqMhz = Math.min(CRSFreqMhz, CLSFreqMhz);
        
        double shortestWaveLengthM = SELVINIAUtil.convertWavelengthMhzToMeters(minFreqMhz);
        
        // Converts that frequency's wavelength from meters to feet for the return value.
        double shortestWaveLengthFt = SELVINIAUtil.convert(shortestWaveLengthM,"m","ft");
        
        return shortestWaveLengthFt;
	}
	
    /**
     * Defaults to true and is stored in the environment map under GlideslopeAutoPosition each time
     * the model is serialized.
     */
    public Boolean automaticallyUpdateGlideslopePositionsOnOffsetChange=true;

	@Override
	public void updateEnvMapPriorToSerializationViaToStringILSCalc()
	{
		super.updateEnvMapPriorToSerializationViaToStringILSCalc();
		// Boolean.toString writes "true" or "false" into the map, after the superclass has updated
		// its own entries.
		env.getMap().put("GlideslopeAutoPosition", automaticallyUpdateGlideslopePositionsOnOffsetChange.toString());
	}
	
	public boolean isAutomaticallyUpdatingGlideslopePositionsOnOffsetChange()
	{        
        // Auto-unboxes the public Boolean flag.
        return this.automaticallyUpdateGlideslopePositionsOnOffsetChange;
    }
}
