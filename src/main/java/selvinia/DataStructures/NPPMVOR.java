/*
 * Builds the VOR variant of the navigation model: it parses facility, flight and modeling
 * parameters plus VOR scatterer groups from .dat text, then rebuilds traces and scatterer
 * iterators from the environment map, and can write the whole model back out in the same layout.
 * Before a run, checkForTerminatingErrors validates the flight path and filter settings. A run
 * goes through eitherModel, which calls the native VOR calculation once or several times and
 * merges the per-trace results into one SimulationResults. The FAA bend helpers derive a cutoff
 * frequency from the first flight's speed, step and range, and the run check uses it.
 */
package selvinia.DataStructures;

import java.io.FileWriter;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JOptionPane;

import selvinia.DataStructures.FacilityInfo.FIVOR;
import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.FlightParameters.FPVORFlight;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.ModelingParameters.MPVOR;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceVOR;
import selvinia.DataStructures.Traces.PostTrace;
import selvinia.DataStructures.Traces.PreTraceVOR;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.GUI.CTRL;
import selvinia.ILSCalcQueue;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.scattererIterators.IteratorSGIGroupGroundElevation;
import selvinia.JCCBI.JCCBIDataSheet;
import selvinia.JCCBI.SelviniaDataSheet;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;
import selvinia.VORJNAEntryPoints;

import org.jfree.data.xy.XYDataset;

public class NPPMVOR extends NPPM{

	/**
	 * Ground-elevation iterator; stays null until set or until initializeScattererGroupIterators
	 * creates one, and the activate/deactivate methods create it on demand.
	 */
	IteratorSGIGroupGroundElevation groundit = null;
	
	public IteratorSGIGroupGroundElevation getGroundElevationIterator() {
		return groundit;
	}

	public void setGroundElevationIterator(IteratorSGIGroupGroundElevation it) {
		this.groundit = it;
	}
	
	
	public static NPPMVOR New() throws Exception {return New(null);}
	/**
	 * A null argument gives a default, empty VOR model; otherwise the text is parsed as .dat
	 * contents.
	 */
	public static NPPMVOR New(String datFileContents) throws Exception {
		if(datFileContents == null) {
			return new NPPMVOR();
		} else {
			return new NPPMVOR(datFileContents);
		}
	}
	@Override
	public String getModelType() {
		return "vor";
	}

	/**
	 * Only the VOR scatterer list is allocated; the LOC/GS and DME group fields stay null because
	 * this model carries VOR groups alone.
	 */
	protected NPPMVOR() throws Exception {
		this.fi = new FIVOR(this);
		this.fp = new FPVOR();
		this.mp = new MPVOR();
		this.sgLOCorGS = null;
		this.sgVOR = new ArrayList<ScattererGroupInstanceVOR>();
		this.sgDME = null;
		this.traces = new ArrayList<>();

	}
	
	/**
	 * All parts are set by fromStringILSCalc, so a parse failure propagates out of the
	 * constructor.
	 */
	protected NPPMVOR(String datFileContents) throws Exception {
		super();
		this.fromStringILSCalc(datFileContents);
	}



	public void fromStringILSCalc(String dat) throws Exception {
		super.fromStringILSCalc(dat);
		this.mp = new MPVOR();
		this.mp.fromILSCalcString(dat);
		this.fi = new FIVOR(dat,this);
		this.fp = new FPVOR(dat);
		this.sgVOR = ScattererGroupInstanceVOR.loadFromILSCalcString(dat);
		// Reset so that reparsing replaces, rather than appends to, the traces already held.
		this.traces = new ArrayList<>();
		System.out.println("VOR PreTraces not loaded from .dat...\n");
		useEnvironmentMapToInitializeTraces();
		useEnvironmentMapToInitializeIterators();
	}

	
	/**
	 * Only a SelviniaDataSheet is accepted; it updates facility info, then every active controller
	 * resyncs its GUI from the data. Any other sheet type changes nothing and returns false.
	 */
	public boolean applySELVINIADataSheetToNPPMModel(JCCBIDataSheet ds) {
		if(ds instanceof SelviniaDataSheet) {
			System.out.println("VOR model attempting to apply SelviniaDataSheet - " + ds.toString() + "...\n");
			fi.applySELVINIADataSheetToFacilityInfo((SelviniaDataSheet)ds);
			ArrayList<CTRL> ctrl = SELVINIAApp.getSELVINIAView().getAllCurrentlyActiveControllers();
			for(int i = 0; i < ctrl.size(); i++){
				ctrl.get(i).syncDataStructToGUI();
			}
			return true;
		}
		System.out.println("Can only apply SelviniaDataSheet to NPPMVOR...");
		return false;
	}

	/**
	 * Writes facility info, modeling parameters, flight parameters, then each scatterer group
	 * indented three spaces, a default token line, the environment map, trace data and iteration
	 * data, in that order.
	 */
	public String toStringILSCalc() {
		String s = "";
		s += ((FIVOR)fi).toStringILSCalc() ;
		s += "   " + ((MPVOR)mp).toStringILSCalc() + "\n";
		s += fp.toStringToILSCalc();
		for(int i = 0; i < sgVOR.size(); i++) { s+= "   " + sgVOR.get(i).toStringToILSCalc();}
		s += DatEnvironmentMap.getDefaultToken() + "\n";
		// The environment map is refreshed before env.toString() so the written map matches the
		// current model state.
		updateEnvMapPriorToSerializationViaToStringILSCalc();
		s += env.toString() + "\n";
		s += outputVORTraceData();
		s += outputIterationData();
		return s;
	}
	/**
	 * Emits "numTraces=N" followed by each trace's .dat lines, prefixed by its position; two
	 * traces get prefixes Trace0 and Trace1. Every trace must be a PreTraceVOR or the cast throws.
	 */
	public String outputVORTraceData(){
		StringBuilder s = new StringBuilder();
		s.append("numTraces=");
		s.append(traces.size());
		s.append("\n");
		for(int i = 0; i < traces.size(); i++){
			String prefix = "Trace" + i;
			s.append(((PreTraceVOR)traces.get(i)).toStringDatFile(prefix));
		}
		return s.toString();
	}

	public static void main(String[] args) {
		createDefaultNPPMVOR(args);
		
	}

	/**
	 * Loads the example .dat file, overrides the runway length and width, and prints the
	 * serialized model; any exception is printed rather than rethrown.
	 */
	public static void createDefaultNPPMVOR(String[] args) {
		try {
			String dat = SELVINIAUtil.readASCIITextFile("./para/exampleVORDatPlane.dat");
			NPPMVOR nppm = new NPPMVOR(dat);
			FIVOR fi = (FIVOR)nppm.getFacilityInfo();
			
			fi.getRunway().setRwyLenFt(10017.0);
			fi.getRunway().setRwyWidthFt(117.0);
			
			MPVOR mp = (MPVOR)nppm.getModelingParameters();
			
			System.out.println("Constructed NPPMVOR");
			System.out.println(nppm.toStringILSCalc());
		} catch (Exception e) {
			System.out.println("Exception thrown: " + e.toString());
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Each environment entry whose key contains "iterator" holds "<word> <class
	 * name>,<parameters>". The value is split at the first comma only, so the parameters may
	 * contain commas, and the class part is split on spaces, taking the second token as the class
	 * name. For the value "class a.b.It,0,0,1", s[0] is "class a.b.It", s[1] is "0,0,1" and t[1]
	 * is "a.b.It".
	 */
	void useEnvironmentMapToInitializeIterators() {
		 System.out.println("Before loading, iterables size is: " + iterables.size());
		 System.out.println("Environment map size is: " + env.environment.size());
		 for(Map.Entry<String,String> e : env.getEntries()) {
			 if(e.getKey().contains("iterator")){
				 System.out.println(e.getKey() + " maps to " + e.getValue());
				 String[] s = e.getValue().split(",",2);
				 System.out.println("Creating iterator of class " + s[0] + " with parameters " + s[1]);
				 String[] t = s[0].split(" ");
				 try {
					 Class<?> c = Class.forName(t[1]);
					 // The class needs a public constructor taking (String, ArrayList, NPPM); it
					 // receives the parameter text, the VOR scatterer groups and this model.
					 Constructor<?> ctr = c.getConstructor(new Class[] {String.class, ArrayList.class, NPPM.class});
					 Object o = ctr.newInstance(new Object[] {s[1], sgVOR, this});
					 // Skips an iterator that equals one already held, so repeated loading does
					 // not duplicate entries.
					 if(! iterables.contains(o))
						 iterables.add((IFaceIterable) o);
					 System.out.println("During, iteratos size is: " + iterables.size());
				 } catch (Exception ex) {
					 ex.printStackTrace();
				 }
			 }
		 }
		 System.out.println("After loading, iterables size is: " + iterables.size());
	}
	/**
	 * Each environment entry whose key starts with "Trace" is split on commas, and its first four
	 * fields build a PreTraceVOR. An entry with fewer fields throws inside the try, so it is
	 * printed and skipped.
	 */
	private void useEnvironmentMapToInitializeTraces() {
		System.out.println("Before loading, traces size is: " + traces.size());
		System.out.println("Environment map size is: " + env.environment.size());
		for(Map.Entry<String,String> e : env.getEntries()) {
			try {
				if(e.getKey().startsWith("Trace")){
					System.out.println(e.getKey() + " maps to " + e.getValue());
					String[] s = e.getValue().split(",");
					PreTraceVOR t = new PreTraceVOR(s[0],s[1],s[2],s[3]);
					traces.add(t);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	
	@Override
	public SimulationResults processCalculationInstance(ILSCalcQueue.CalcInstance c) {
		try{
			return eitherModel(c);
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public ChartFrameSELVINIA graphSimulationResults(SimulationResults sr, ArrayList<XYDataset> datasets) {
		return sr.VORGraph(this, datasets);
	}
	
	/**
	 * Starts the native VOR calculation for the files at c.path with c.prefix; newModel selects
	 * the native model variant. A start code of 0 means success, and any other code shows an error
	 * dialog and yields null.
	 */
	private SimulationResults oldModel(ILSCalcQueue.CalcInstance c, boolean newModel) {
		System.out.println("Running model on:" + c.path + " " + c.prefix);
		int  returnValue = VORJNAEntryPoints.VORCalc_Start( c.prefix , c.path, newModel );
		boolean success = true;
		System.out.println("Starting loop:");
		if(returnValue == 0) 
        {              	
			// One-element array so the native progress call can write the percentage back; polling
			// continues until it reaches 100.
			int y[] = new int[1];
			y[0] = 0; 
			while( y[0] < 100) 
			{
				int z = VORJNAEntryPoints.VORCalc_GetProgress( y, newModel );
				// A status of 3 means a progress error: y[0] is forced to 100 so the loop ends,
				// and the run is marked failed.
				if( z == 3 ){
					System.out.println("Error in get progress");
					JOptionPane.showMessageDialog(null, "An error has been detected in the VOR .dll's \"Get Progess\" routine.  Verify input file is correct.", "Get Progress Error", JOptionPane.ERROR_MESSAGE);
					y[0] = 100;
					success = false;
				}
				// Pushes each polled percentage to the calculation's progress element.
				c.cce.setValue(y[0]);
			} 
        }
        else 
        {
            System.err.println("ILSCalc_Start failed with " + returnValue);
            success = false;
            JOptionPane.showMessageDialog(null, "An error has been detected in the VOR .dll.  Return value was " + returnValue + ".  Verify input file is correct.", "VOR DLL Error", JOptionPane.ERROR_MESSAGE);
        }
		if(success) {
			SimulationResults sr = new SimulationResults(c.nppm);
			try {
				// Trace output types and units come from the navModel of the main view, not from
				// c.nppm, and they tell the .PRN parser how to read each column.
				NPPM nppm = SELVINIAApp.getSELVINIAView().navModel;
				ArrayList<String> traceTypes = new ArrayList<String>();
				ArrayList<String> traceUnits = new ArrayList<String>();
				for(int i = 0; i < nppm.getTraces().size(); i++){
					traceTypes.add(((PreTraceVOR)nppm.getTraces().get(i)).getOutputType());
					traceUnits.add(((PreTraceVOR)nppm.getTraces().get(i)).getSSUnits());
				}
				// Reads path + prefix + ".PRN"; a parse exception is printed and the possibly
				// partial results are still returned.
				sr.fromPRNFile(c.path + c.prefix + ".PRN", traceTypes, traceUnits);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return sr;
		} else {
			System.err.println("VOR dll Failure!");
		}
		return null;
	}
	/**
	 * Same layout as toStringILSCalc but with no scatterer groups, giving a baseline run whose
	 * output can be subtracted from the full run.
	 */
	private String toStringILSCalcWithoutScatterers() {
		String s = "";
		s += ((FIVOR)fi).toStringILSCalc() ;
		s += "   " + ((MPVOR)mp).toStringILSCalc() + "\n";
		s += fp.toStringToILSCalc();
		s += DatEnvironmentMap.getDefaultToken() + "\n";
		updateEnvMapPriorToSerializationViaToStringILSCalc();
		s += env.toString() + "\n";
		s += outputVORTraceData();
		s += outputIterationData();
		return s;
	}
	
	
	@Override
	public ArrayList getScattererGroupInstancesGeneric() {
		return getScattererGroupInstancesVOR();
	}

	@Override
	public boolean checkForTerminatingErrors(){
		if(super.checkForTerminatingErrors())
			return true;
		if(((FPVOR)this.fp).getActiveSegmentCount().equals("0")){
			JOptionPane.showMessageDialog(null, "Model will not run without at least one active flight segment.  Please add a flight segment under the Traces tab.");
			return true;
		}
		//Send Message to STEAMiE to clear flight path segments
		if(((SELVINIAView)SELVINIAApp.getApplication().getMainView()).ssc != null)
			((SELVINIAView)SELVINIAApp.getApplication().getMainView()).ssc.sendMessageToSTEAMiE("NetMsgClearFlightPathSegments", new Object[]{0, null});
        
		try {
			// The flight count comes from the main view's navModel, while the points are generated
			// from this model's flight parameters.
			for(int j = 0; j < ((FPVOR)SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getFlights().size(); j++){
				ArrayList<Vec3> pos = new ArrayList<Vec3>();
				ArrayList<Vec3> vel = new ArrayList<Vec3>();
				((FPVOR)getFlightParameters()).generatePoints(j, pos, vel);
	
				final Vec3 origin = new Vec3(((FIVOR)fi).getPosEastFt(), ((FIVOR)fi).getPosNorthFt(), 0);
				
				// z is zeroed so only horizontal distance counts, and squared distance is compared
				// to avoid a square root.
				for (int i = 0; i < pos.size(); i++) {
					Vec3 p = pos.get(i);
					p.z = 0;
					if(p.distanceSquaredFrom(origin) < 922.9794861954485){ //horizontal distance of less than about 30.4
						JOptionPane.showMessageDialog(null, "Flight path crosses too close to SELVINIA.  Adjust fight path and try again.  Terminating run.");
						return true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
		//Check if the cutoff frequency is appropriate
		double fcHertz = getFAABendCutoffFrequency();
		// A cutoff above 0.5 offers three choices. "Change Speed" sets the first flight to the
		// minimum speed and continues, and "Cancel" stops. Closing the dialog returns -1, which
		// matches no branch and continues the run.
		if(fcHertz > 0.5){
			double x = getMinimumSpeedForFAACutoffFrequency();
			final String[] options = {"Continue As Is", "Change Speed", "Cancel"};
			final int response = JOptionPane.showOptionDialog(null, "At this distance, step size, and speed the Bend and Roughness filters will not function properly.  You may continue without the filters, adjust your speed to the minimum necessary value (" + x + " knots), or cancel.", "Warning", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
			if(response == 0)
				return false;
			if(response == 1){
				((FPVORFlight)((FPVOR)getFlightParameters()).getFlights().get(0)).setSpeed(x);
				return false;
			}
			if(response == 2)
				return true;		 
		}
		return false;
	}
	
	/**
	 * Traces whose model type is "Physical Alford Loop" use the native run with newModel true; all
	 * other traces use the run with false. Each needed variant runs once. The new-model output is
	 * then reduced by a second run without scatterers.
	 */
	private SimulationResults eitherModel(ILSCalcQueue.CalcInstance c) {
		boolean useOldModel = false;
		boolean useNewModel = false;
		for(int i = 0; i < traces.size(); i++){
			PreTraceVOR t = (PreTraceVOR)traces.get(i);
			if(t.getModelType().equals("Physical Alford Loop")){
				useNewModel = true;
			} else {
				useOldModel = true;
			}
		}
		SimulationResults oldModelResults = null;
		SimulationResults newModelResults = null;
		SimulationResults noScatterers = null;
		SimulationResults combinedResults = new SimulationResults(this);
		if(useOldModel){
			// A failed run returns null, and the merge below then throws;
			// processCalculationInstance catches that and returns null.
			oldModelResults = oldModel(c, false);
		}
		if(useNewModel){
			newModelResults = oldModel(c, true);
			
			//Write the model without scatterers and rerun it; the difference is the scattering.
			NPPMVOR nppm = (NPPMVOR)c.nppm;
			String s = nppm.toStringILSCalcWithoutScatterers();
			try {
				// The no-scatterer .dat file is written into c.path under a fixed name so the
				// native run can find it by prefix; a write failure is only printed.
				FileWriter fileWriter = new FileWriter(c.path + "tempVORNotScats.dat");
				fileWriter.write(s);
				fileWriter.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The prefix is swapped only for the baseline run and restored afterwards, so later
			// users of c see the original prefix.
			String oldPrefix = c.prefix;
			c.prefix = "tempVORNotScats";
			noScatterers = oldModel(c,true);
			c.prefix = oldPrefix;
		}
		
		for(int j = 0; j < traces.size(); j++){
			PreTraceVOR t = (PreTraceVOR)traces.get(j);
			boolean primary = isTraceAtIndexPrimary(j);
			int hierarchicalIndex = convertFlatTraceIndexToHierarchical(j);
			SimulationResults model = null;
			
			if(t.getModelType().equals("Physical Alford Loop")){
				model = newModelResults;
			} else {
				model = oldModelResults;
			}
			
			// Index lists are copied only once, from the results used by the first trace; units
			// and point count are overwritten for each trace, so the last trace's values win.
			if(j == 0) {
			for(int i = 0; i < model.getPrimaryTraceIndices().size(); i++)
				combinedResults.getPrimaryTraceIndices().add(model.getPrimaryTraceIndices().get(i));
			for(int i = 0; i < model.getSecondaryTraceIndices().size(); i++)
				combinedResults.getSecondaryTraceIndices().add(model.getSecondaryTraceIndices().get(i));
			}
			combinedResults.setPrimaryUnit(model.getPrimaryUnit());
			combinedResults.setSecondaryUnit(model.getSecondaryUnit());
			combinedResults.setDomainUnit(model.getDomainUnit());
			
			if(t.getModelType().equals("Physical Alford Loop")){
				
				// Each PostTrace is appended and then read back by hierarchicalIndex; this works
				// because a trace's hierarchical index equals the number of earlier traces of the
				// same kind already appended.
				combinedResults.setNumFlightPoints(model.getNumFlightPoints());
				combinedResults.getFlatTraces().add(new PostTrace());
				
				if(primary){
					combinedResults.getRimaryTraces().add(new PostTrace());
					for(int i = 0; i < newModelResults.getNumFlightPoints(); i++){
						// Scattering-only value: with-scatterer minus without-scatterer at the
						// same point; values 1.8 and 1.5 store 0.3 as a float.
						double y = 	model.getRimaryTraces().get(hierarchicalIndex).getYAtIndex(i)
									- noScatterers.getRimaryTraces().get(hierarchicalIndex).getYAtIndex(i);
						combinedResults.getRimaryTraces().get(hierarchicalIndex).addXCoordinate(model.getRimaryTraces().get(hierarchicalIndex).getXAtIndex(i));
						combinedResults.getRimaryTraces().get(hierarchicalIndex).addYCoordinate((float)y);
					}
					
				} else {
					combinedResults.getEcondaryTraces().add(new PostTrace());
					for(int i = 0; i < model.getNumFlightPoints(); i++){
						double y = 	model.getEcondaryTraces().get(hierarchicalIndex).getYAtIndex(i)
									- noScatterers.getEcondaryTraces().get(hierarchicalIndex).getYAtIndex(i);
						combinedResults.getEcondaryTraces().get(hierarchicalIndex).addXCoordinate(model.getEcondaryTraces().get(hierarchicalIndex).getXAtIndex(i));
						combinedResults.getEcondaryTraces().get(hierarchicalIndex).addYCoordinate((float)y);
					}
					
				}
				
				for(int i = 0; i < newModelResults.getNumFlightPoints(); i++){
					double y = 	model.getFlatTraces().get(j).getYAtIndex(i)
								- noScatterers.getFlatTraces().get(j).getYAtIndex(i);
					// The flat trace's x coordinates come from the full new-model run; the
					// baseline supplies only the y values subtracted.
					combinedResults.getFlatTraces().get(j).addXCoordinate(newModelResults.getFlatTraces().get(j).getXAtIndex(i));
					combinedResults.getFlatTraces().get(j).addYCoordinate((float)y);
				}
				
				
			} else {
				// Traces from the other model are copied point by point without any subtraction.
				combinedResults.setNumFlightPoints(model.getNumFlightPoints());
				combinedResults.getFlatTraces().add(new PostTrace());
				
				if(primary){
					combinedResults.getRimaryTraces().add(new PostTrace());
					for(int i = 0; i < model.getNumFlightPoints(); i++){
						double y = 	model.getRimaryTraces().get(hierarchicalIndex).getYAtIndex(i);
						combinedResults.getRimaryTraces().get(hierarchicalIndex).addXCoordinate(model.getRimaryTraces().get(hierarchicalIndex).getXAtIndex(i));
						combinedResults.getRimaryTraces().get(hierarchicalIndex).addYCoordinate((float)y);
					}
					
				} else {
					combinedResults.getEcondaryTraces().add(new PostTrace());
					for(int i = 0; i < model.getNumFlightPoints(); i++){
						double y = 	model.getEcondaryTraces().get(hierarchicalIndex).getYAtIndex(i);
						combinedResults.getEcondaryTraces().get(hierarchicalIndex).addXCoordinate(model.getEcondaryTraces().get(hierarchicalIndex).getXAtIndex(i));
						combinedResults.getEcondaryTraces().get(hierarchicalIndex).addYCoordinate((float)y);
					}
					
				}
				
				for(int i = 0; i < model.getNumFlightPoints(); i++){
					double y = 	model.getFlatTraces().get(j).getYAtIndex(i);
					combinedResults.getFlatTraces().get(j).addXCoordinate(model.getFlatTraces().get(j).getXAtIndex(i));
					combinedResults.getFlatTraces().get(j).addYCoordinate((float)y);
				}
			}
		}
		
		
		return combinedResults;
	}
	/**
	 * 
	 * @param index - The index of the trace in the full set of traces.
	 * @return returns true if and only if this index corresponds to a primary trace.
	 */
	private boolean isTraceAtIndexPrimary(int index){
		ArrayList<String> units = new ArrayList<String>();
		for(int i = 0; i < this.getTraces().size(); i++)
			units.add(((PreTraceVOR)this.getTraces().get(i)).getSSUnits());
		
		boolean hasDegrees = false;
		for(int i = 0; i < units.size(); i++){
			if("deg".equals(SELVINIAUtil.resolveAllAliases(units.get(i)))){
				hasDegrees = true;
				break;
			}
		}
		
		if(hasDegrees){
			if("deg".equals(SELVINIAUtil.resolveAllAliases(units.get(index))))
				return true;
			else
				return false;
		}
		return true;
	}
	
	/**
	 * 
	 * @param index - The index of the trace in the full set of traces.
	 * @return returns the hierarchal of the trace index (i.e. it will assume the units are currently arranged so the primary traces units are assigned first
	 * and then the secondary traces units are assigned in order of sequence
	 */
	private int convertFlatTraceIndexToHierarchical(int index){
		ArrayList<String> units = new ArrayList<String>();
		for(int i = 0; i < this.getTraces().size(); i++)
			units.add(((PreTraceVOR)this.getTraces().get(i)).getSSUnits());
		
		int degreeCount = 0;
		ArrayList<Integer> primarySieve = new ArrayList<Integer>();
		ArrayList<Integer> secondarySieve = new ArrayList<Integer>();
		for(int i = 0; i < units.size(); i++)
			primarySieve.add(0);
		for(int i = 0; i < units.size(); i++)
			secondarySieve.add(0);
		for(int i = 0; i < units.size(); i++){
			if("deg".equals(SELVINIAUtil.resolveAllAliases(units.get(i)))){
				primarySieve.set(i,degreeCount);
				degreeCount++;
				for(int j = i; j < units.size(); j++){
					secondarySieve.set(j,secondarySieve.get(j)+1);
				}
			}
		}
		
		if(degreeCount > 0){
			if("deg".equals(SELVINIAUtil.resolveAllAliases(units.get(index)))){
				return primarySieve.get(index);
			} else {
				return index - secondarySieve.get(index);
			}
		} else {
			return index;
		}
	}
	
	/**
	 * Accepts every combination; no check is made here.
	 */
	public boolean verifyValidTraceParametersGivenFlightParameters(){
		return true;
	}
	
	/**
	 * Converts the facility's current frequency from MHz to a wavelength in metres, then to feet.
	 */
	public double getShortestWavelengthFtOfCurrentSelvinia(){
		FIVOR fi = (FIVOR)getFacilityInfo();
		double freqMhz = fi.getCurrentFrequencyMhz();
		double shortestWaveLengthM = SELVINIAUtil.convertWavelengthMhzToMeters(freqMhz);
		double shortestWaveLengthFt = SELVINIAUtil.convert(shortestWaveLengthM,"m","ft");
		return shortestWaveLengthFt;
	}
	
	@Override
	public void initializeScattererGroupIterators() {
		super.initializeScattererGroupIterators();
		// Only a missing ground iterator is created here, so one already set is kept.
		if(groundit == null)
			groundit = new IteratorSGIGroupGroundElevation(0, 0, 1, this);
	}
	/**
	 * Initializes the iterators if any are missing, then activates those with more than one iteration.
	 */
	public void activateScattererGroupIterators() {
		// Activation does nothing when there are no scatterer groups; deactivation below has no
		// such guard and still runs.
		if(getScattererGroupInstances().isEmpty())
			return;
		if(xit == null || yit == null || zit == null || thit == null || groundit == null)
			initializeScattererGroupIterators();
		if(xit.getTotalIterations() != 1)
			xit.activate(this);
		if(yit.getTotalIterations() != 1)
			yit.activate(this);
		if(zit.getTotalIterations() != 1)
			zit.activate(this);
		if(thit.getTotalIterations() != 1)
			thit.activate(this);
		if(groundit.getTotalIterations() != 1)
			groundit.activate(this);
	}
	/**
	 * Initializes the iterators if any are missing, then deactivates those with more than one iteration.
	 */
	public void deactivateScattererGroupIterators() {
		if(xit == null || yit == null || zit == null || thit == null || groundit == null)
			initializeScattererGroupIterators();
		if(xit.getTotalIterations() != 1)
			xit.deactivate(this);
		if(yit.getTotalIterations() != 1)
			yit.deactivate(this);
		if(zit.getTotalIterations() != 1)
			zit.deactivate(this);
		if(thit.getTotalIterations() != 1)
			thit.deactivate(this);
		if(groundit.getTotalIterations() != 1)
			groundit.deactivate(this);
	}
	/**
	 * Converts a base 1/35 Hz cutoff into a fraction of the sample rate along the orbit of the
	 * first flight. For 140 kt, a 10 NMI start range and a 1 degree step, the circumference is
	 * 62.83 NMI, giving 802.1 deg/h and 0.2228 samples/s, so the result is 0.02857/0.2228 ≈ 0.128.
	 */
	public double getFAABendCutoffFrequency(){
		double fcHertz = 1.0/35.0;
		double nmiperh = 140; //Default of 140knot
		// Overwrites the 140-knot default, so the first flight's speed is always used.
		nmiperh = ((FPVORFlight)((FPVOR)getFlightParameters()).getFlights().get(0)).getSpeed();
		double anglepersample = ((FPVORFlight)((FPVOR)getFlightParameters()).getFlights().get(0)).getStepSizeDegOrNMI();
		double circumference = 2.0*Math.PI*((FPVORFlight)((FPVOR)getFlightParameters()).getFlights().get(0)).getStartRangeNMI();
		double circlesperhour = nmiperh / circumference;
		double angleperhour = circlesperhour * 360.0;
		double sampleperhour = angleperhour / anglepersample;
		double samplepersecond = sampleperhour / 3600.0;
		// Computed only for the log line; it does not affect the result.
		Double ignore = angleperhour / 120.0;
		System.out.println("Ignore first: " + ignore.toString());
		// A zero range or zero step makes the sample rate infinite, and positive infinity is
		// returned, which fails the 0.5 check in checkForTerminatingErrors.
		if(Double.isInfinite(samplepersecond)){
			System.err.println("Samples per second is infinity, did you have a 0 range?");
			return Double.POSITIVE_INFINITY;
		}
		fcHertz /= samplepersecond;
		return fcHertz;
	}
	
	public double getFAABendPhaseOffset(){
		double nmiperh = ((FPVORFlight)((FPVOR)getFlightParameters()).getFlights().get(0)).getSpeed();
		double anglepersample = ((FPVORFlight)((FPVOR)getFlightParameters()).getFlights().get(0)).getStepSizeDegOrNMI();
		double circumference = 2.0*Math.PI*((FPVORFlight)((FPVOR)getFlightParameters()).getFlights().get(0)).getStartRangeNMI();
		double circlesperhour = nmiperh / circumference;
		double angleperhour = circlesperhour * 360.0;
		double sampleperhour = angleperhour / anglepersample;
		double samplepersecond = sampleperhour / 3600.0;
		// Samples per second times degrees per sample is degrees per second, so the step size
		// cancels and the offset is the angle swept in 17.5 seconds; the example in
		// getFAABendCutoffFrequency gives 0.2228 × 1 × 17.5 ≈ 3.90 degrees.
		double offset = samplepersecond * anglepersample * 17.5;
		return offset;
	}
	/**
	 * The cutoff scales inversely with speed, so scaling speed by cutoff/0.5 gives the speed that
	 * brings the cutoff to exactly 0.5. A cutoff of 1.0 at 140 kt gives 140 × 2 = 280 kt.
	 */
	private double getMinimumSpeedForFAACutoffFrequency(){
		double speed = ((FPVORFlight)((FPVOR)getFlightParameters()).getFlights().get(0)).getSpeed();
		double cutoff = getFAABendCutoffFrequency();
		double ratio = cutoff / 0.5;
		return speed * ratio;
	}
}
