/*
 * Holds one DME propagation model: facility info, orbit flight parameters, modeling parameters and
 * DME scatterer groups, plus traces and iterators rebuilt from the model's environment map. It
 * reads and writes the ILSCalc .dat text form, and toStringILSCalc emits the sections in a fixed
 * order. To run a model, processCalculationInstance copies the model's .dat file into the DME
 * working folder and runs batch scripts chosen by the first trace's link type. It then wraps the
 * output files selected by link and plot type as results, graphing all but the last. The
 * environment map, scatterer list, trace list and iterator list are fields shared by the loader,
 * the serializer and the runner.
 */
package selvinia.DataStructures;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.FlightParameters.FPDME;
import selvinia.DataStructures.FlightParameters.FPDMEFlightOrbit;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.ModelingParameters.MPDME;
import selvinia.DataStructures.ModelingParameters.MPVOR;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceDME;
import selvinia.DataStructures.Traces.PreTraceDME;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsDME;
import selvinia.GUI.CTRL;
import selvinia.ILSCalcQueue;
import selvinia.Iterators.IFaceIterable;
import selvinia.JCCBI.JCCBIDataSheet;
import selvinia.JCCBI.SelviniaDataSheet;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAConst.SELVINIAConst;
import selvinia.Version;

import org.jfree.data.xy.XYDataset;

public class NPPMDME extends NPPM {

	
	public static NPPMDME New() throws Exception {
		return New(null);
	}
	
	/**
	 * A null argument yields an empty default model; any other string is parsed as .dat contents.
	 */
	public static NPPMDME New(String datFileContents) throws Exception {
		if (datFileContents == null)
			return new NPPMDME();
		else
			return new NPPMDME(datFileContents);
	}
	
	@Override
	public String getModelType() {
		// Type P gives "dmep"; every other DME type gives "dmen".
		if (getFacilityInfo().getDMEType().equals(FIDME.DME_TYPE.P))
			return "dmep";
		return "dmen";
	}
	
	protected NPPMDME() throws Exception {
		super();
		fi = new FIDME(this);
		fp = new FPDMEFlightOrbit();
		mp = new MPDME();
		// DME models carry no LOC/GS or VOR scatterers, so those groups stay null and only the DME
		// list is created empty.
		sgLOCorGS = null;
		sgVOR = null;
		sgDME = new ArrayList<ScattererGroupInstanceDME>();
		traces = new ArrayList<>();
	}
	
	protected NPPMDME(String datFileContents) throws Exception {
		fromStringILSCalc(datFileContents);
	}
	
	@Override
	public void fromStringILSCalc(String dat) throws Exception {
		// The superclass parses first, and env is then read by the trace and iterator loaders
		// below.
		super.fromStringILSCalc(dat);		
		mp = new MPDME();
		mp.fromILSCalcString(dat);
		fi = new FIDME(dat,this);
		fp = FPDME.loadFromModelDatString(dat);
		sgVOR = null; //hardcoded for DME...
		sgLOCorGS = null; //hardcoded for DME...
		sgDME = ScattererGroupInstanceDME.loadFromILSCalcString(dat);
		// Traces are cleared and then rebuilt from env entries, not from trace data in the file.
		traces = new ArrayList<>(); 
		System.out.println("DME PreTraces not loaded from .dat...\n");
		useEnvironmentMapToInitializeTraces();
		// Runs after sgDME is loaded, because every iterator constructor is handed that list.
		useEnvironmentMapToInitializeIterators();
	}
	
	@Override
	public boolean applySELVINIADataSheetToNPPMModel(JCCBIDataSheet ds) {
		
		// Any other data sheet type is rejected with false and leaves the model untouched.
		if (!(ds instanceof SelviniaDataSheet)) {
			System.out.println("Can only apply SelviniaDataSheet to NPPMDME...");
			return false;
		}
		
		System.out.println("DME model attempting to apply SelviniaDataSheet - " + ds.toString() + "...\n");
		fi.applySELVINIADataSheetToFacilityInfo((SelviniaDataSheet) ds);
		
		// Each active controller is re-synced so the GUI shows the facility values the sheet just
		// changed.
		ArrayList<CTRL> ctrl = SELVINIAApp.getSELVINIAView().getAllCurrentlyActiveControllers();
		for (int i = 0; i < ctrl.size(); i++)
			ctrl.get(i).syncDataStructToGUI();
		
		return true;
	}
	
	@Override
	public String toStringILSCalc() {
		String s = "";
		s += ((FIDME) fi).toStringILSCalc((FPDME) fp);
		s += DatEnvironmentMap.getDefaultToken() + "\n";
		// The env map is refreshed before it is printed, so the version and hardware entries
		// appear in the output.
		updateEnvMapPriorToSerializationViaToStringILSCalc();
		s += env.toString() + "\n";
		s += "<CollectionOfScattererGroupInstanceDME>\n";
		for (int i = 0; i < sgDME.size(); i++)
			s += sgDME.get(i).toStringToFile() + "\n";
		s += "</CollectionOfScattererGroupInstanceDME>\n";
		s += ((FPDME) fp).toStringToFile();
		s += outputDMETraceData();
		s += outputIterationData();
		return s;
	}
	
	@Override
	public void updateEnvMapPriorToSerializationViaToStringILSCalc() {
		super.updateEnvMapPriorToSerializationViaToStringILSCalc();
		// These puts run after the superclass update, so they replace any earlier values under the
		// same keys.
		env.getMap().put("OUNPPM_VERSION",Version.getFileVersionInfo());
		env.getMap().put("OUNPPM_HARDWARE_ID", Integer.toString(SELVINIAConst.getSerialNumber()));
	}
	
	public String outputDMETraceData() {
		StringBuilder s = new StringBuilder();
		// Writes a count line and then each trace under a numbered prefix; two traces give
		// "numTraces=2" followed by the Trace0 and Trace1 blocks.
		s.append("numTraces=");
		s.append(traces.size());
		s.append("\n");
		for (int i=0; i < traces.size(); i++) {
			String prefix = "Trace" + i;
			s.append(((PreTraceDME) traces.get(i)).toStringDatFile(prefix));
		}
		return s.toString();
	}
	
	public static void main(String[] args) {
		createDefaultNPPMDME(args);
	}

	
	//accessors
	@Override
	public FIDME getFacilityInfo() { return (FIDME) fi; }
	

	//--! testing routines !--
	public static void createDefaultNPPMDME(String args[]) {
		try {
			String dat = SELVINIAUtil.readASCIITextFile("./para/exampleVORDatPlane.dat");
			NPPMDME nppm = new NPPMDME(dat);
			FIDME fi = nppm.getFacilityInfo();
			fi.getRunway().setRwyLenFt(10017.0);
			fi.getRunway().setRwyWidthFt(117.0);
			// Reads the modeling parameters back as the VOR type after loading a VOR example file.
			MPVOR mp = (MPVOR) nppm.getModelingParameters();
			System.out.println("Constructed NPPMDME");
			System.out.println(nppm.toStringILSCalc());
		} catch (Exception e) {
			System.out.println("Exception thrown: " + e.toString());
			e.printStackTrace();
		}
	}
	
	void useEnvironmentMapToInitializeIterators() {
		System.out.println("Before loading, iterables size is: " + iterables.size());
		System.out.println("Environment map size is: " + env.environment.size());
		for (java.util.Map.Entry<String, String> e: env.getEntries()) {
			// Any key containing "iterator" counts, wherever that text falls in the key.
			if (e.getKey().contains("iterator")) {
				System.out.println(e.getKey() + " maps to " + e.getValue());
				
				// The limit of 2 keeps every comma after the first inside s[1], so the whole
				// parameter string reaches the constructor intact.
				String s[] = e.getValue().split(",",2);
				System.out.println("Creating iterator of class " + s[0] + " with parameters " + s[1]);
			
				// The text before the first comma is split on spaces, and its second word is taken
				// as the class name.
				String t [] = s[0].split(" ");
				try {
					Class<? extends IFaceIterable> c = Class.forName(t[1], false, NPPMDME.class.getClassLoader()).asSubclass(IFaceIterable.class);
					// The class must offer a public (String, ArrayList, NPPM) constructor; a
					// lookup or construction failure is printed and that entry is skipped.
					Constructor<? extends IFaceIterable> ctr = c.getConstructor(new Class[] {String.class, ArrayList.class, NPPM.class});
					Object o = ctr.newInstance(new Object[] {s[1], sgDME, this});
					// contains uses equals, so an iterator equal to one already held is not added
					// again.
					if (!iterables.contains(o))
						iterables.add((IFaceIterable) o);
					System.out.println("During, iteratos size is: " + iterables.size());
				} catch (Exception ex) {
					ex.printStackTrace();
				}		
			}
		}
		System.out.println("After loading, iterables size is: " + iterables.size());

	}
	
	private void useEnvironmentMapToInitializeTraces() {
		System.out.println("Before loading, traces size is: " + traces.size());
		System.out.println("Environment map size is: " + env.environment.size());
		for (java.util.Map.Entry<String, String> e: env.getEntries()) {
			try {
				// Only keys beginning with "Trace" are used; the first two comma-separated fields
				// of the value become the PreTraceDME arguments.
				if (e.getKey().startsWith("Trace")) {
					System.out.println(e.getKey() + " maps to " + e.getValue());
					String []s = e.getValue().split(",");
					PreTraceDME t = new PreTraceDME(s[0], s[1]);
					traces.add(t);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Result file names join one prefix and one suffix, e.g. uplink plus CMN gives
	 * "./DME/UP/DMEUPLNK.CMN"; the index constants below select entries from these arrays.
	 */
	public static final String DME_PREFIXES [] = { "./DME/UP/DMEUPLNK", "./DME/DN/DMEDNLNK", "./DME/MEAN/DMEMEAN" };
	public static final String DME_SUFFIXES [] = { ".CMN", ".STA", ".DYN", ".PFE", ".MD", ".SA" };
	public static final int DME_UPLINK_INDEX = 0;
	public static final int DME_DNLINK_INDEX = 1;
	public static final int DME_MEAN_INDEX = 2;
	public static final int DME_CMN_INDEX = 0;
	public static final int DME_STA_INDEX = 1;
	public static final int DME_DYN_INDEX = 2;	
	public static final int DME_PFE_INDEX = 3;
	public static final int DME_MD_INDEX = 4;
	/**
	 * Selects the sixth suffix, ".SA".
	 */
	public static final int DME_TD_INDEX = 5;

	
	@Override
	public SimulationResults processCalculationInstance(ILSCalcQueue.CalcInstance c) {
		
		FileChannel source = null;
		FileChannel destination = null;
		String script [] = null; //Windows!!!
		// Only the first trace's link type picks the scripts; the clean script always runs first.
		String link = ((PreTraceDME)getTraces().get(0)).getLinkType().toLowerCase();
		switch (link){
			case "uplink":
				script = new String[2];
				script[0] = "\"./DME/veryclean.bat\"";
				script[1] = "\"./DME/up.bat\"";
				break;
			case "downlink":
				script = new String[2];
				script[0] = "\"./DME/veryclean.bat\"";
				script[1] = "\"./DME/down.bat\"";
				break;
			case "mean":
				script = new String[2];
				script[0] = "\"./DME/veryclean.bat\"";
				script[1] = "\"./DME/mean.bat\"";
				break;						
			case "all":
				script = new String[4];
				script[0] = "\"./DME/veryclean.bat\"";
				script[1] = "\"./DME/up.bat\"";
				script[2] = "\"./DME/down.bat\"";
				script[3] = "\"./DME/mean.bat\"";
				break;
			default:
				System.err.println("No support for this link type " + link + " in SimulationResults::processCalculationInstance");
				break;
		}
		//copy the model's .dat file to the input file read by the DME routines
		try {
			try {
				// The model's own .dat file is copied over the fixed input file that the DME
				// scripts read.
				source = new FileInputStream(c.path+c.prefix+".dat").getChannel();
				destination = new FileOutputStream("./DME/SNOL050b.fif").getChannel();
				destination.transferFrom(source, 0, source.size());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				if (source != null)
					source.close();
				if (destination != null)
					destination.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		boolean error = false;
		int returnValue = 0;
		
		for (int i=0; i<script.length;i++) {
			Runtime rt = Runtime.getRuntime();
			String s = script[i];
			try {
				// Scripts run one at a time, each awaited before the next starts; a nonzero exit
				// code or an exception marks the whole run as failed.
				Process proc = rt.exec(s);
				int rv = proc.waitFor();
				if (rv != 0) {
					returnValue = rv;
					error = true;
				}
			} catch (Exception e) { 
				e.printStackTrace();		
				error = true;
			}
			// Integer division sets progress: with 4 scripts each step is 25, giving 0, 25, 50 and
			// 75.
			c.cce.setValue(100/script.length * i);
		}
		
		if (!error) {
			try {
				if (getTraces().isEmpty())	return null;
				String [] p = null;
				String [] s = null;
				
				// Link type chooses which output folders to read; "all" takes all three prefixes.
				switch (((PreTraceDME)getTraces().get(0)).getLinkType().toLowerCase()){
				case "uplink" :
					p = new String[1];
					p[0] = DME_PREFIXES[DME_UPLINK_INDEX];
					break;	
				case "downlink" :
					p = new String[1];
					p[0] = DME_PREFIXES[DME_DNLINK_INDEX];
					break;										
				case "mean" :
					p = new String[1];
					p[0] = DME_PREFIXES[DME_MEAN_INDEX];
					break;	
				case "all" :
					p = DME_PREFIXES;
					break;
				default:
					System.err.println("No support for this link type in SimulationResults::processCalculationInstance");
					break;
				}
				
				// Plot type chooses the file suffixes; "all" takes all six, so "all" with "all"
				// makes 3 × 6 = 18 result slots.
				switch (((PreTraceDME)getTraces().get(0)).getPlotType().toLowerCase()){
					case "cmn":
						s = new String[1];
						s[0] = DME_SUFFIXES[DME_CMN_INDEX];
						break;
					case "pfe" :
						s = new String[1];
						s[0] = DME_SUFFIXES[DME_PFE_INDEX];
						break;	
					case "dynamic" :
						s = new String[1];
						s[0] = DME_SUFFIXES[DME_DYN_INDEX];
						break;									
					case "static" :
						s = new String[1];
						s[0] = DME_SUFFIXES[DME_STA_INDEX];
						break;		
					case "all" :
						s = DME_SUFFIXES;
						break;
					case "m/d ratio" :
						s = new String[1];
						s[0] = DME_SUFFIXES[DME_MD_INDEX];
						break;
					case "time delay" :
						s = new String[1];
						s[0] = DME_SUFFIXES[DME_TD_INDEX];
						break;
					default:
						System.err.println();
				}
			
				//for every link and plot type, need to read the file and store it in a SR.
				SimulationResults [] srs = new SimulationResults [p.length * s.length ];
				
				for (int i=0;i < p.length; i++) {
					for (int j=0;j < s.length; j++) {
						// Slot i*s.length + j keeps suffixes grouped by link; uplink is slots 0–5
						// and downlink 6–11 when all suffixes are used.
						String file = p[i] + s[j];
						File f = new File(file);
						// An output file that is missing leaves a null slot instead of a result
						// object.
						if (f.exists())
							srs[i*s.length + j] = new SimulationResultsDME(c.nppm,p[i],s[j]);
						else
							srs[i*s.length+j] = null;
					}
				}
				// Every non-null result except the last is graphed here; the last slot is returned
				// to the caller, even when it is null.
				for (int i=0; i < srs.length-1; i++) {
					if (srs[i] != null)
						srs[i].toGraph(this);		
				}
				return srs[srs.length-1]; //graph all but the last, return the last
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
		else {
			System.err.println("DME failed with " + returnValue);
			// On failure the user sees the last nonzero exit code, or 0 if the failure came only
			// from an exception.
			JOptionPane.showMessageDialog(null, "An error has been detected in the DME routines.  Return value was " + returnValue + 
					".  Verify input file is correct.", "DME Error", JOptionPane.ERROR_MESSAGE);
		}
		return null; //no results to report...	
	}
	
	@Override
	public ChartFrameSELVINIA graphSimulationResults(SimulationResults sr, ArrayList<XYDataset> datasets) { return sr.DMEGraph(this, datasets); }

	@Override
	public ArrayList getScattererGroupInstancesGeneric() {
		return getScattererGroupInstancesDME();
	}

	@Override
	public boolean verifyValidTraceParametersGivenFlightParameters() {
		// DME traces accept any flight parameters.
		return true;
	}

	@Override
	public double getShortestWavelengthFtOfCurrentSelvinia() {
	
		// Takes the lower of the uplink and downlink frequencies, converts it to a wavelength in
		// metres, and then converts that to feet.
		double minFreqMhz = Math.min(getFacilityInfo().getFreqMhzDN(), getFacilityInfo().getFreqMhzUP());
		double shortestWaveLengthM = SELVINIAUtil.convertWavelengthMhzToMeters(minFreqMhz);
		double shortestWaveLengthFt = SELVINIAUtil.convert(shortestWaveLengthM, "m", "ft");
		return shortestWaveLengthFt;
	}

}
