/*
 * Models a localizer facility for the ILS calculation and moves it between three forms: a parsed
 * dat text, the ILSCalc input text, and parsed simulation results. Parsing fills the shared fields
 * fi, fp, mp, sgLOCorGS and traces in a fixed order because later parts read earlier ones, and
 * toStringILSCalc reads the same fields back out in section order. processCalculationInstance
 * starts the native calculation for a queued instance, polls its progress, runs the post step and
 * parses the resulting PTS file. The remaining overrides supply fixed or facility-derived values
 * for plotting and for the post step.
 */
package selvinia.DataStructures;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.FlightParameters.FPILS3Approach;
import selvinia.DataStructures.FlightParameters.FPLocalizerOrGlideslope;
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

public class NPPMLocalizer extends NPPMLocalizerOrGlidelsope {

	/**
	 * Delegates to New(null), so the result has a default facility, an ILS approach and empty
	 * scatterer and trace lists.
	 */
	public static NPPMLocalizer New() throws Exception{
		return New(null); //if a model doesn't really exist on disk, returns a new naive localizer model
	}
	
	/**
	 * Only null selects the default constructor; any other string, empty included, goes to the
	 * parsing constructor.
	 */
	public static NPPMLocalizer New(String datFileContents) throws Exception{ //returns an NPPMLocalizer object built from the contents of a dat file
		if (datFileContents == null){
			return new NPPMLocalizer();			
		}else{
			return new NPPMLocalizer(datFileContents);
		}
	}
	
	@Override
	public String getModelType(){
		return "localizer";
	}
	
	/**
	 * fi must be built before fp, because the approach takes the localizer facility; VOR and DME
	 * scatterer lists stay null because this model only uses sgLOCorGS.
	 */
	protected NPPMLocalizer() throws Exception{
		
		fi = new FILocalizer(this);
		fp = new FPILS3Approach((FILocalizer)fi);
		mp = new MPLocalizerOrGlideslope();
		sgLOCorGS = new ArrayList<>();
		sgVOR = null;
		sgDME = null;
		traces = new ArrayList<>();
	}
		
	/**
	 * Leaves all field setup to fromStringILSCalc, which replaces every part of the model.
	 */
	protected NPPMLocalizer(String datFileContents) throws Exception{
		fromStringILSCalc(datFileContents);
	}
	
	@Override
	public void fromStringILSCalc(String dat) throws Exception{
		// Order matters: super builds env first, fp is built from the new fi, and the iterators
		// are initialized last, once every part they may touch exists.
		super.fromStringILSCalc(dat); //super.env gets constructed here
		mp = new MPLocalizerOrGlideslope();
		mp.fromILSCalcString(dat);
		fi = new FILocalizer(dat,this); //get the FI ready to receive information, includes environmentMap, but not iteratables
		fp = FlightParameters.New(dat,(FILocalizerOrGlideslope)fi);
		sgLOCorGS = ScattererGroupInstance.loadFromILSCalcString(dat);
		traces = PreTraceLocalizerOrGlideslope.loadFromILSCalcString(dat);
		useEnvironmentMapToInitializeIterators();
	}
	
	@Override
	public String toStringILSCalc(){
		// "ce" is chosen only when both the course and the clearance arrays have entries; if
		// either array is empty the mode is "sc".
		String selfClearningOrCaptEffect = "";
		boolean usingDualArrays = false;
		if (((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataCourse().getArrayEntries().size() > 0 && ((FILocalizerOrGlideslope)fi).getAntennaArray().getAADataClearance().getArrayEntries().size() > 0){
			selfClearningOrCaptEffect = "ce";
			usingDualArrays = true;
		}else{
			selfClearningOrCaptEffect = "sc";
			usingDualArrays = false;
		}
		
		String s = "SY System Parameters\n" + 
		"\tloc "+selfClearningOrCaptEffect+" " + ((MPLocalizerOrGlideslope)mp).getFieldCalculation() + " " + mp.getGroundPlaneStr() + "\n" +
		"\t" + ((FILocalizer)fi).getAntennaArray().getFrequencyInMhz();

		// The frequency separation, rounded to two decimals, follows the frequency on the same
		// line only in dual-array mode.
		if (usingDualArrays) {
			s = s+" "+SELVINIAUtil.roundToXDecimalPoints(((FILocalizer)fi).getAntennaArray().getFreqSeperationKhz(),2);
		}
		s = s+"\n";
		
		s = s+((FILocalizer)fi).getAntennaArray().toStringToILSCalc();
		
		s = s+"FP Flight Profile\n";
		s = s+fp.toStringToILSCalc();
		
		// Each scatterer group appends its own block, and all of them must come before the End of
		// Input marker.
		for (int i = 0; i < sgLOCorGS.size(); i++){
			s = s+sgLOCorGS.get(i).toStringToILSCalc(); 
		}
		s = s + "EN End of Input\n";
		
		//Specify where ILSCalc should look for its .ant/.pat/etc. files.
		s = s + "SD ";
		
		
		//simulation directory
		File paraFolderFile = new File("para");
		
		// The path is resolved against the process working directory, so ILSCalc gets an absolute
		// location for its support files.
		s = s+paraFolderFile.getAbsolutePath() + "\n";
		
		//output parameters
		s = s+"PS  ILS_WIN Output Parameters\n" +
				"\"Localizer Low Approach                                                                               \"\n"+ 
				"\"                                                                                                     \"\n" + 
				"\"         \" \"    \" \"    \"\n" +
				"\"                                                                                                     \"\n"+ 
				" 1       -2.0        5.0        1.0   7\n"+
				" 3     -110.0        0.0       10.0  11       99999.000\n" +
				" 3     -110.0        0.0       10.0  11\n";
		//traces
		s = s+PreTraceLocalizerOrGlideslope.toStringILSCalcAllTraces(traces);
		//OP
		s = s+"OP  ILS_WIN Other Parameters\n 128 3 15 \",    \" 3500.000 24304.000\n 0 1 1 1 1 \"  \"\n"+
				((FILocalizerOrGlideslope)fi).getILSptCInFt()+
				"  " +((FILocalizerOrGlideslope)fi).getRunway().getRwyHeadingDeg()+
				"  "+ ((FILocalizerOrGlideslope)fi).getRunway().getRwyWidthFt()+"\n";
		// The environment section follows the default token. The map is refreshed before
		// env.toString so that it reflects the current fields.
		s = s+DatEnvironmentMap.getDefaultToken()+"\n";
		updateEnvMapPriorToSerializationViaToStringILSCalc();
		s = s+env.toString()+"\n";
		// Iteration data is written last, after the environment map.
		s = s + outputIterationData();
		return s;
	}
	
	/**
	 * Returns false and changes nothing for any sheet that is not an AirportSelviniaDataSheet.
	 */
	@Override
	public boolean applySELVINIADataSheetToNPPMModel(JCCBIDataSheet ds) {
		//Do nothing if not a SELVINIA stationary data sheet
		if(!(ds instanceof AirportSelviniaDataSheet)) {
			System.out.println("Can only apply AirportSelviniaDataSheet to NPPMLocalizer...");
			return false;
		}
				
		System.out.println("Localizer model attempting to apply AirportSelviniaDataSheet - " + ds.toString() + "...\n");
		
		//Use facility info functionality to transfer datasheet to facility info
		fi.applySELVINIADataSheetToFacilityInfo(ds);
		
		// The setback is printed before and after the GUI sync, which shows whether syncing the
		// controllers changed the data.
		System.out.println("Setback Ft is " + ((FILocalizer)fi).getAntennaArray().getAADataCourse().getSetBackFt());
		//We have to update the mainframes appropriately, so let's sync them to the data struct
		ArrayList<CTRL> ctrl = SELVINIAApp.getSELVINIAView().getAllCurrentlyActiveControllers();
		// Every active controller re-reads the model so its window shows the values the sheet just
		// wrote.
		for(int i=0;i<ctrl.size();i++) {
			ctrl.get(i).syncDataStructToGUI();
		}
		System.out.println("Setback Ft is " + ((FILocalizer)fi).getAntennaArray().getAADataCourse().getSetBackFt());
		return true;
	}
	
	/**
	 * Entry point that only builds and prints a sample model.
	 */
	public static void main(String[] args){
		createDefaultNPPMLocalizer(args);
	}
	
	/**
	 * Reads the array and element files under ./para, sets fixed course and clearance geometry,
	 * adds one plate scatterer group and prints the ILSCalc text. Exceptions are printed, not
	 * rethrown.
	 */
	public static void createDefaultNPPMLocalizer(String[] args){
		try{
			NPPMLocalizer nppm = new NPPMLocalizer();
			FILocalizerOrGlideslope fi = (FILocalizerOrGlideslope) nppm.getFacilityInfo();
			fi.getRunway().setRwyLenFt(10017);
			fi.getRunway().setRwyWidthFt(117);
			
			fi.getAntennaArray().fromFile("./para/WI14-10.ldu");
			// Course frequency 110.1 and clearance frequency 100.1 give the two frequencies
			// compared in getShortestWavelengthFtOfCurrentSelvinia.
			fi.getAntennaArray().setFrequencyInMhz(110.1, true);
			fi.getAntennaArray().setFrequencyCLInMhz(100.1);
			fi.getAntennaArray().getAADataCourse().setArrayElementPatternFileName("./para/lpd.lel");
			fi.getAntennaArray().getAADataClearance().setArrayElementPatternFileName("./para/lpd.lel");
			
			fi.getAntennaArray().getAADataCourse().setAntennaRotationDeg(23.33);
			fi.getAntennaArray().getAADataCourse().setArrayRotationDeg(27.77);
			fi.getAntennaArray().getAADataCourse().setHeightFt(5.57);
			fi.getAntennaArray().getAADataCourse().setOffsetFt(156.66);
			fi.getAntennaArray().getAADataCourse().setSetbackFt(1001.11);
			
			fi.getAntennaArray().getAADataClearance().setAntennaRotationDeg(34.44);
			fi.getAntennaArray().getAADataClearance().setArrayRotationDeg(38.88);
			fi.getAntennaArray().getAADataClearance().setHeightFt(5.58);
			fi.getAntennaArray().getAADataClearance().setOffsetFt(167.77);
			fi.getAntennaArray().getAADataClearance().setSetbackFt(1003.33);
			
			// Added straight into sgLOCorGS, so it is serialized as a scatterer block by
			// toStringILSCalc.
			ScattererGroupInstance sgi = new ScattererGroupInstance(new ScattererGroupPlates("./para/747.PSC"));
			nppm.sgLOCorGS.add(sgi);
			System.out.println("Constructed NPPMLocalizer");
			System.out.println(nppm.toStringILSCalc());
		}catch(Exception e){
			System.out.println("Exception thrown: " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Returns null on any failure: start error, progress error, post code 4 or a PTS parse
	 * exception. Otherwise it returns the parsed results. Errors are also shown to the user in
	 * dialogs.
	 */
	@Override
	public SimulationResults processCalculationInstance(ILSCalcQueue.CalcInstance c) {
	String scratchDummy = "./scratch";
	byte flags = 0;

	long time = System.nanoTime();
	System.out.println("Before iteration: " + time);
	int returnValue = ILSJNAEntryPoints.ILSCalc_Start(c.prefix,c.path,".",flags);
	
	
	long time11 = System.nanoTime();
	System.out.println("Call to Calc: " + (time11 - time));
	boolean success = true;
	// A start code of 0 means the calculation is running. ILSCalc_GetProgress writes the percent
	// into y[0], and the loop polls until it reaches 100.
	if (returnValue == 0){
		//get progress
		int[] y = new int[1];
		y[0] = 0;
		while (y[0] < 100){
			int z = ILSJNAEntryPoints.ILSCalc_GetProgress(y);
			// Status 3 is treated as an error: y[0] is forced to 100 to leave the loop, and the
			// post step is skipped.
			if (z==3){
				System.out.println("Error in get progress.");
			JOptionPane.showMessageDialog(null,"An error has been detected in the ILS .dll's \"Get Progess\" routine.  Verify input file is correct.","Get Progress Error", JOptionPane.ERROR_MESSAGE);
				y[0] = 100; //jump out of loop
				success = false;
			}
			// Each polled value is forwarded to the instance's progress holder, including the
			// forced 100 after an error.
			c.cce.setValue(y[0]);
		}
	}else{
		System.err.println("ILSCalc_Start failed with " + returnValue);
		success = false;
		JOptionPane.showMessageDialog(null,"An error has been detected in the ILS .dll.  Return value was " + returnValue + ".  Verify input file is correct.","ILS DLL Error", JOptionPane.ERROR_MESSAGE);
	}
	
	
	if (success){
		long time2 = System.nanoTime();
		System.out.println("success: " + (time2 - time11));
	    returnValue = ILSJNAEntryPoints.ILSPost(scratchDummy,c.nppm,c.prefix,c.path);
	    long time3 = System.nanoTime();
		System.out.println("Post complete: " + returnValue + (time3 - time2));
	    // Only code 4 is treated as a post failure; any other code goes on to parse the PTS file.
	    if (returnValue == 4){
			System.err.println("ILSPost failed with " + returnValue);
			JOptionPane.showMessageDialog(null,"An error has been detected in the ILS Post.  Return value was " + returnValue + ".  Verify flight path is correct.","ILS Post Error", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		
		SimulationResults sr = new SimulationResults(c.nppm);
		try {
			long time4 = System.nanoTime();
			// The file name is plain concatenation, so c.path must already end with a separator;
			// for example, path "out/" and prefix "run1" give "out/run1.PTS".
			sr.fromPTSFile(c.path+c.prefix+".PTS");
			long time5 = System.nanoTime();
			System.out.println("Parse time: " + (time5 - time4));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return sr;
	}else{
		System.err.println("Failure!");
		return null;
	}
	}

	@Override
	public ChartFrameSELVINIA graphSimulationResults(SimulationResults sr,
			ArrayList<XYDataset> datasets) {
		// Delegates to the localizer-specific graph built by the results object.
		return sr.LocalizerGraph(this,datasets);
	}

	@Override
	public ArrayList getScattererGroupInstancesGeneric() {
		return getScattererGroupInstances();
	}
	
	/**
	 * A back course is chosen whenever the approach is not front course. For a front course the
	 * checks run aligned, then offset, then LDA, so an aligned array wins over the later tests.
	 * When nothing matches, a warning is printed and null is returned.
	 */
	@Override
	public ZoneRangeCalculator.Category getDefaultCategoryForPlotsBasedOnFacilityInfo(){
		//returns null if the category isn't implemented
		ZoneRangeCalculator.Category category = null;
		AALocalizer aa = (AALocalizer) ((FILocalizer)getFacilityInfo()).getAntennaArray();
		if (((FPLocalizerOrGlideslope) getFlightParameters()).isApproachTypeFrontCourse()){
			if (aa.isAlignedLocalizer()){
				// An aligned localizer is CATI unless the facility is marked localizer-only.
				if (!((FILocalizer) getFacilityInfo()).isLocalizerOnly()){
					category = ZoneRangeCalculator.Category.CATI;
				}else{
					category = ZoneRangeCalculator.Category.LOCALIZER_ONLY;
				}
			}else if (aa.isOffsetLocalizer()){
				category = ZoneRangeCalculator.Category.OFFSET;
			}else if (aa.isLDALocalizer()){
				category = ZoneRangeCalculator.Category.LDA;
			}else{
				System.out.println("Warning: No Category Match Found for this Facility");
			}
		}else{
			category = ZoneRangeCalculator.Category.BACK_COURSE;
		}
		return category;
	}

	/**
	 * This method and the next three return fixed values: zero bias, zero correction, zero axis
	 * position and instance code "0".
	 */
	@Override
	public Double getAlignmentBias() {
		return 0.0;
	}

	@Override
	public Integer getDifferentialCorrection() {
		return 0;
	}

	@Override
	public Double getILS2VerticalAxisPosition() {
		return 0.0;
	}

	@Override
	public String toStringILSPostInstanceCode() {
		return "0";
	}

	/**
	 * A user-defined approach sends runway length with its own X and Y offsets. Otherwise the X
	 * value is the negated runway length minus the course setback. For example, with length 10017,
	 * setback 1001.11 and offset 156.66, the string is about "10017.0 -11018.11 156.66".
	 */
	@Override
	public String getILSPostFacilityData() {
		if (getFlightParameters() instanceof FPUserDefinedApproach){
			return Double.toString(((FILocalizerOrGlideslope)getFacilityInfo()).getRunway().getRwyLenFt()) + " " + Double.toString(((FPUserDefinedApproach)getFlightParameters()).getXOffsetFt()) + " " + Double.toString(((FPUserDefinedApproach)getFlightParameters()).getYOffsetFt());
		}else{
			return Double.toString(((FILocalizerOrGlideslope)getFacilityInfo()).getRunway().getRwyLenFt()) + " " + Double.toString(-1.0*((FILocalizerOrGlideslope)getFacilityInfo()).getRunway().getRwyLenFt()-((FILocalizerOrGlideslope)getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt()) + " " + Double.toString(((FILocalizerOrGlideslope)getFacilityInfo()).getAntennaArray().getAADataCourse().getOffsetFt());
		}
	}
	
	/**
	 * Converts the smaller of the course and clearance frequencies to a wavelength in feet; with
	 * 110.1 and 100.1 MHz, 100.1 is the one used.
	 */
	@Override
	public double getShortestWavelengthFtOfCurrentSelvinia() {
		//Get the data
		FILocalizer fi = (FILocalizer) getFacilityInfo();
		double CRSFreqMhz = fi.getAntennaArray().getFrequencyInMhz();
		double CLSFreqMhz = fi.getAntennaArray().getFrequencyCLInMhz();
		double minFreqMhz = Math.min(CRSFreqMhz,CLSFreqMhz);
		
		//Determine longest wavelength in feet
		double shortestWaveLengthM = SELVINIAUtil.convertWavelengthMhzToMeters(minFreqMhz);
		double shortestWaveLengthFt = SELVINIAUtil.convert(shortestWaveLengthM,"m","ft");
		return shortestWaveLengthFt;
	}

}
