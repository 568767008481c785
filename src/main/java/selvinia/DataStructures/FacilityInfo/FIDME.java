/*
 * Holds the settings of one DME facility and converts them to and from the sectioned text of a
 * model input .dat file. Parsing reads Sections 0, 1D and 2, then the key/value environment map,
 * and it must read Section 0 first because the runway length from it shifts every x coordinate in
 * Section 1D. Serializing writes Sections 0, 1A, 1D, 2, 3, 4, 5, 8, 9 and 12 in that order, then
 * END DATA. Most section text is fixed, but building rows come from the application's navigation
 * model and the flight path text comes from the flight-parameter object. The scattering model type
 * decides whether Section 4 (scattering) and Section 9 (shadowing) are switched on, and the
 * environment map saves it together with the P/N type.
 */
package selvinia.DataStructures.FacilityInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.FlightParameters.FPDME;
import selvinia.DataStructures.FlightParameters.FPDMEFlightOrbit;
import selvinia.DataStructures.FlightParameters.FPDMEFlightStraight;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Runway;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceDME;
import selvinia.DataStructures.Vec3;
import selvinia.JCCBI.JCCBIDataSheet;
import selvinia.JCCBI.SelviniaDataSheet;
import selvinia.SELVINIAApp;

/**
 * This is the DME Facility Information data structure class.
 * 
 * 
 */
public class FIDME extends FacilityInfo {


	/**
	 * These are the options for which type of scatterers to create on a DME
	 * 
	 */
	public static enum MODEL_SCATTERS_AS {
		/**
		 * SCATTERERS switches on only Section 4 building scattering, SHADOWERS switches on only
		 * Section 9 building shadowing, and BOTH switches on both sections.
		 */
		SCATTERERS, SHADOWERS, BOTH
	};

	/**
	 * Saved under the env map key FIDME_MODEL_SCATTERS_AS. When read back, any value other than
	 * scatterers or shadowers, in any letter case, becomes BOTH.
	 */
	MODEL_SCATTERS_AS scatteringModelType = MODEL_SCATTERS_AS.BOTH;
	
	
	/**
	 * This enumeration defines if this is a P or a N class DME
	 * 
	 */
	public static enum DME_TYPE {
		/**
		 * Picks which pulse-shape list applies. The P list holds three shapes that the N list
		 * lacks.
		 */
		N, P
	}; 

	/**
	 * Also the fallback when the env map holds anything other than an exact "N" or "P".
	 */
	protected DME_TYPE dmeType = DME_TYPE.N;
	
	
	///////////////////////////////////////////////////////////////////////////
	// SECTION 0
	protected Runway rwy = new Runway();

	
	///////////////////////////////////////////////////////////////////////////
	// SECTION 1D
	protected Vec3 posFt = new Vec3(0, 0, 5.0);
	/**
	 * Written verbatim after the position on the DME/P line. Parsing splits that line on
	 * whitespace, so a value containing spaces would not read back as one token.
	 */
	protected String antennaType = getDefaultArrayType();	//DMBN

	// DOWNLINK	
	public static final double DME_FREQ_SEP_Mhz = 63.0;
	/**
	 * Parsing overwrites this with the DOWNLINK line's frequency.
	 */
	protected double upFreqMhz = 1215.0;
	/**
	 * Computed once at construction from the initializer above: 1215.0 - 63.0 = 1152.0. Later
	 * changes to the up frequency do not update it.
	 */
	protected double downFreqMhz = upFreqMhz - DME_FREQ_SEP_Mhz;
	/**
	 * Each DN and UP field is written, in this order, as one column of the DOWNLINK or UPLINK row
	 * in Section 1D and read back from the same column.
	 */
	protected String DMEPulseShapeDN = "PCOC20800";
	protected String TRG_DMETypeDN = "DAC";
	protected String F_IFltRTDN = "B4P";
	protected double SWINDN = 0.5;
	protected double AS1DN = 0.5;
	protected double TRS1DN = 0.125;
	protected double SigMinDN = 0.0;
	protected double RMIMinDN = 0.0;

	// UPLINK
	protected String DMEPulseShapeUP = "PCOC20800";
	protected String TRG_DMETypeUP = "DAC";
	protected String F_IFltRTUP = "B4P";
	protected double SWINUP = 0.5;
	protected double AS1UP = 0.5;
	protected double TRS1UP = .125;
	protected double SigMinUP = 0.0;
	protected double RMIMinUP = 0.0;

		
	////////////////////////////////////////////////////////////////////////
	// SECTION 2
	protected double gndDielectricReal = 1.2;
	protected double gndDielectricImaginary = 0.0;
	protected double gndRoughnessHeight = 0.0;

	
	////////////////////////////////////////////////////////////////////////
	// STATIC COMMENTS INFO FOR TOSTRINGILSCALC function
	public static final String SPACE = "           ";
	
	/**
	 * Fixed Section 2 text with both ground reflection switches set to NO. toStringSection2 builds
	 * its own Section 2 from the current dielectric and roughness fields, with both switches set
	 * to YES.
	 */
	public static final String SEC2_THRU_14 =
		"SECTION  2\n" +
		SPACE+"NO  - DO ANY GROUND REFLECTION PROCESSING (CALL GREFC) (YES,NO)\n" +
		SPACE+"NO  - DO FULL INTEGRATION FOR SPECULAR GROUND SCATTERING (YES,NO)\n" +
		SPACE+"= DEFAULT DIELECTRIC CONSTANT AND ROUGHNESS HEIGHT\n" +
		SPACE+"DIELECTRIC CONSTANT : 15.0       0.0\n" +
		SPACE+"ROUGHNESS HEIGHT    : 0.066\n" +
		
		"          * FOR MULTIPLE SCATTERING PATHS FROM AIRCRAFT AND BUILDINGS\n" +
		SPACE+"DIELECTRIC CONSTANT : 15.        0.0\n" +
		SPACE+"ROUGHNESS HEIGHT    : 0.066\n" +
		
		
		
		"";
	
	
	
	/**
	 * Section 8 is appended unchanged by toStringILSCalc. Aircraft shadowing is switched off, and
	 * only a placeholder template row follows.
	 */
	public static final String SEC8 =
		"SECTION  8\n" +
		SPACE+"= SHADOWING BY AIRCRAFT\n" +
		SPACE+"NO  - RUN SHADOWING AIRCRAFT (YES,NO)\n" +
		"        ##  X-VALU   Y-VALU   Z-VALU   VEL   ANG  AT\n" +
		"        -- -------- -------- -------- ----- ----- --\n" +
		"        nn sax1sax1 say1say1 saz1saz1 vvvvv aaaaa tt\n" +
		SPACE+"sax2sax2 say2say2 saz2saz2\n" +
		"";


	/**
	 * Fixed plot-axis limits for Sections 13 and 14, ending with its own END DATA line.
	 */
	public static final String SEC13_THRU_14 =
		"SECTION 13\n" +
		SPACE+"= FLIGHTPATH AND AIRPORT LAYOUT AXIS LIMITS\n" +
		"         * FLIGHTPATH PLOTS:\n" +
		"                                X/Y PLOT     X/Z PLOT     D/Z PLOT\n" +
		"                               ----------   ----------   ----------\n" +
		SPACE+"  MINIMUM X VALUE :    -2000.0 ft   -2000.0 ft       0.0 ft\n" +
		SPACE+"  UNITS PER INCH  :     6000.0 ft    6000.0 ft    6000.0 ft\n" +
		SPACE+"  MINIMUM Y VALUE :    -3000.0 ft    -500.0 ft    -500.0 ft\n" +
		SPACE+"  UNITS PER INCH  :     1000.0 ft     500.0 ft     500.0 ft\n" +
		"         * AIRPORT LAYOUT PLOT:\n" +
		"                                X/Y PLOT\n" +
		"                               ----------\n" +
		SPACE+"  MINIMUM X VALUE :    -2000.0 ft\n" +
		SPACE+"  UNITS PER INCH  :     2000.0 ft\n" +
		SPACE+"  MINIMUM Y VALUE :    -6000.0 ft\n" +
		SPACE+"  UNITS PER INCH  :     2000.0 ft\n" +
		"SECTION 14\n" +
		SPACE+"= ANGLE EQUIPMENT AXIS LIMITS\n" +
		"         * MULTIPATH DIAGNOSTIC PLOTS:\n" +
		"                                 M/D        SEP ANG    SHADOWING\n" +
		"                               ---------   ---------   ---------  \n" +
		SPACE+"  MINIMUM X VALUE :     -2.0 nm     -2.0 nm     -2.0 nm\n" +
		SPACE+"  UNITS PER INCH  :      1.0 nm      1.0 nm      1.0 nm\n" +
		SPACE+"  MINIMUM Y VALUE :    -25.0 db    -15.0 deg   -25.0 db\n" +
		SPACE+"  UNITS PER INCH  :      5.0 db      5.0 deg     5.0 db\n" +
		"         * RECEIVER OUTPUT ERROR & FILTERED ERROR PLOTS:\n" +
		"                                  RAW         PFE         CMN\n" +
		"                               ---------   ---------   ---------\n" +
		SPACE+"  MINIMUM X VALUE :     -2.0 nm     -2.0 nm     -2.0 nm\n" +
		SPACE+"  UNITS PER INCH  :      1.0 nm      1.0 nm      1.0 nm\n" +
		SPACE+"  MINIMUM Y VALUE :    -0.30 deg   -0.30 deg   -0.30 deg\n" +
		SPACE+"  UNITS PER INCH  :     0.10 deg    0.10 deg    0.10 deg\n" +
		"END DATA\n"
	;

	
	///////////////////////////////////////////////
	////////////////	CODE	///////////////////
	/////////////////////////////////////////////
	

	
	
	
	/**
	 * This gets the current array antenna type
	 * 
	 * @return
	 */
	public String getArrayType() {
		return antennaType;
	}

	/**
	 * This sets the current array type. It does not do any checks if this is a valid file. It should
	 * present the file name with no .ddu extension on it.
	 * 
	 * @param arrayFileNameWithNoDDUExtention
	 */
	public void setArrayType(String arrayFileNameWithNoDDUExtention) {
		// Accepts any string without checking it against the .ddu files returned by
		// getAllValidArrayTypes.
		antennaType = arrayFileNameWithNoDDUExtention;
	}
	
	
	public MODEL_SCATTERS_AS getModelScatterAsType() {
		return scatteringModelType;
	}

	public void setModelScattererAsType(MODEL_SCATTERS_AS type) {
		scatteringModelType = type;
	}

	
	public DME_TYPE getDMEType() {
		return dmeType;
	}
	
	public void setDMEType(DME_TYPE dmeType) {
		this.dmeType = dmeType;
	}

	
	public Runway getRunway() {
		return rwy;
	}


	public Vec3 getPosFt() {
		return posFt;
	}


	

	public double getFreqMhzDN() {
		return downFreqMhz;
	}
	
	/**
	 * Sets only the downlink. The uplink keeps its own value, so the 63 MHz separation is not
	 * enforced.
	 */
	public void setFreqMhzDN(double freqMhz) {
		downFreqMhz = freqMhz;
	}
	
	public double getFreqMhzUP() {
		return upFreqMhz;
	}
	
	public void setFreqMhzUP(double freqMhz) {
		upFreqMhz = freqMhz;
	}
	


	public String getDMEPulseShapeUP() {
		return DMEPulseShapeUP;
	}
	
	public void setDMEPulseShapeUP(String shape) {
		this.DMEPulseShapeUP = shape;
	}
	
	public String getDMEPulseShapeDN() {
		return DMEPulseShapeDN;
	}
	
	public void setDMEPulseShapeDN(String shape) {
		this.DMEPulseShapeDN = shape;
	}
	
	
	public String getDMETriggerPointDN() {
		return TRG_DMETypeDN;
	}
	
	public void setDMETriggerPointDN(String triggerPointDN) {
		this.TRG_DMETypeDN = triggerPointDN;
	}
	
	public String getDMETriggerPointUP() {
		return TRG_DMETypeUP;
	}
	
	public void setDMETriggerPointUP(String triggerPointUP) {
		this.TRG_DMETypeUP = triggerPointUP;
	}
	
	
	
	public String getDMEFilterTypeDN() {
		return F_IFltRTDN;
	}
	
	public void setDMEFilterTypeDN(String filterTypeDn) {
		this.F_IFltRTDN = filterTypeDn;
	}
	
	public String getDMEFilterTypeUP() {
		return F_IFltRTUP;
	}
	
	public void setDMEFilterTypeUP(String filterTypeUp) {
		this.F_IFltRTUP = filterTypeUp;
	}
	

	
	public double getDMESWinDN() {
		return SWINDN;
	}
	
	public void setDMESWinDN(double SWinDN) {
		this.SWINDN = SWinDN;
	}

	public double getDMESWinUP() {
		return SWINUP;
	}
	
	public void setDMESWinUP(double SWinUP) {
		this.SWINUP = SWinUP;
	}
	

	
	public double getDMEAS1DN() {
		return AS1DN;
	}
	
	public void setDMEAS1DN(double AS1DN) {
		this.AS1DN = AS1DN;
	}

	public double getDMEAS1UP() {
		return AS1UP;
	}
	
	public void setDMEAS1UP(double AS1UP) {
		this.AS1UP = AS1UP;
	}

	
	
	public double getDMETRS1DN() {
		return TRS1DN;
	}
	
	public void setDMETRS1DN(double TRS1DN) {
		this.TRS1DN = TRS1DN;
	}

	public double getDMETRS1UP() {
		return TRS1UP;
	}
	
	public void setDMETRS1UP(double TRS1UP) {
		this.TRS1UP = TRS1UP;
	}

	
	
	public double getDMESigMinDN() {
		return SigMinDN;
	}
	
	public void setDMESigMinDN(double SigMinDN) {
		this.SigMinDN = SigMinDN;
	}
	
	

	public double getDMESigMinUP() {
		return SigMinUP;
	}
	
	public void setDMESigMinUP(double SigMinUP) {
		this.SigMinUP = SigMinUP;
	}

	
	public double getDMERMIMinDN() {
		return RMIMinDN;
	}
	
	public void setDMERMIMinDN(double RMIMinDN) {
		this.RMIMinDN = RMIMinDN;
	}

	public double getDMERMIMinUP() {
		return RMIMinUP;
	}
	
	public void setDMERMIMinUP(double RMIMinUP) {
		this.RMIMinUP = RMIMinUP;
	}

	

	
	
	
	
	public double getDMEGndDielectricReal() {
		return gndDielectricReal;
	}
	
	public void setDMEGndDielectricReal(double val) {
		this.gndDielectricReal = val;		
	}
	

	public double getDMEGndDielectricImaginary() {
		return gndDielectricImaginary;
	}
	
	public void setDMEGndDielectricImaginary(double val) {
		this.gndDielectricImaginary = val;		
	}
	

	public double getDMEGndRoughnessHeightFt() {
		return gndRoughnessHeight;
	}
	
	public void setDMEGndRoughnessHeightFt(double valFt) {
		this.gndRoughnessHeight = valFt;		
	}
	
	
	
	
	
	/**
	 * The first three shapes appear only here, and the last three are shared with the N list. The
	 * default returned below is the first entry.
	 */
	public static ArrayList<String> getAllValidPulseShapeTypesForDMEP() {
		ArrayList<String> as = new ArrayList<>();
		as.add("PCOC20800");
		as.add("PCOC21000");
		as.add("PCOC21200");
		
		as.add("ICOC22000");
		as.add("NC2C21600");
		as.add("GC2C22000");
		
		return as;
	}
	
	public static String getDefaultPulseShapeTypeForDMEP() {
		return "PCOC20800";
	}
	
	
	/**
	 * A subset of the P list. Its first entry is the N default.
	 */
	public static ArrayList<String> getAllValidPulseShapeTypesForDMEN() {
		ArrayList<String> as = new ArrayList<>();

		as.add("ICOC22000");
		as.add("NC2C21600");
		as.add("GC2C22000");
		
		return as;
	}
	
	
	public static String getDefaultPulseShapeTypeForDMEN() {
		return "ICOC22000";
	}
	
	

	
	

	/**
	 * These are the values a caller can offer for the TRG column, and the default is the first
	 * entry.
	 */
	public static ArrayList<String> getAllValidTriggerPoints() {
		ArrayList<String> tp = new ArrayList<>();
		tp.add("DAC");
		tp.add("PAF");
		return tp;
	}


	public static String getDefaultTriggerPoint() {
		return "DAC";
	}
	
	

	
	/**
	 * The P and N filter lists hold the same five entries and share the default B4P.
	 */
	public static ArrayList<String> getAllValidFilterTypesForDMEP() {
		ArrayList<String> ft = new ArrayList<>();
		
		ft.add("NOF");
		ft.add("LOW");
		ft.add("B8P");
		ft.add("B4P");
		ft.add("NOT");
		
		return ft;
	}

	
	public static String getDefaultFilterTypeForDMEP() {
		return "B4P";
	}
	
	
	
	
	public static ArrayList<String> getAllValidFilterTypesForDMEN() {
		ArrayList<String> ft = new ArrayList<>();
		
		ft.add("NOF");
		ft.add("LOW");
		ft.add("B8P");
		ft.add("B4P");
		ft.add("NOT");
		
		return ft;
	}

	
	public static String getDefaultFilterTypeForDMEN() {
		return "B4P";
	}
	

	/////////////////////////////////////////////////////////////
	// End of Static functions
	/////////////////////////////////////////////////////////////
	

	
	/////////////////////////////////////////////////
	// Start of construction/deconstruction
	///////////////////////////////////////////////
	
	/**
	 * Constructor
	 * 
	 */
	public FIDME(NPPM parent) {
		// Leaves every field at its initializer value; nothing is parsed.
		this.parent = parent;
	}
	
	
	
	
	
	/**
	 * Constructor
	 * 
	 * @param modelDatContents - the model .dat file contents to parse
	 */
	public FIDME(String modelDatContents, NPPM parent) throws Exception {
		// The parent is assigned before parsing, so it is already set when the inherited env map
		// population runs. Any parse exception leaves the constructor and no object is returned.
		this.parent = parent;
		fromStringILSCalc(modelDatContents);
	}
	
	
	
	@Override
	public void updateEnvMapPriorToSerializationViaToStringILSCalc(DatEnvironmentMap map) {
		// The base class adds its own keys first. The two keys added here are the ones
		// fromStringILSCalc reads back, and Java's enum toString gives the names, such as BOTH or
		// N.
		super.updateEnvMapPriorToSerializationViaToStringILSCalc(map);	// dont forget to call base
		map.getMap().put("FIDME_MODEL_SCATTERS_AS", scatteringModelType.toString());
		map.getMap().put("FIDME_DME_TYPE_P_OR_N", dmeType.toString());
	}
	
	
	
	@Override protected void fromStringILSCalc(String dat) throws Exception {
		// The boolean checks only detect a missing or repeated section header. A section that is
		// present but badly laid out fails instead with a runtime exception from a split index or
		// from number parsing.
		if (fromStringILSCalcSection0(dat) == false) {
			throw new Exception("FIDME::fromStringILSCalc - Could not find SECTION 0 for DME Parser...");
		}
		
		if (fromStringILSCalcSection1D(dat) == false) {
			throw new Exception("FIDME::fromStringILSCalc - Could not find SECTION 1D for DME Parser...");
		}		
		
		if (fromStringILSCalcSection2(dat) == false) {
			throw new Exception("FIDME::fromStringILSCalc - Could not find SECTION 2 for DME Parser...");
		}
		
		// Runs only after the three sections parse, so a file missing any of them never reaches
		// the env map.
		super.populateCommonFacilityInfoFromEnvMap(dat);
		
		// If this returns null, the scattering type and the DME type keep whatever values they
		// already had.
		HashMap<String, String> map = DatEnvironmentMap.createEnvironmentMapFromFile(dat);
		
		if (map != null) {
			if (map.get("FIDME_MODEL_SCATTERS_AS") != null) {
				String s = map.get("FIDME_MODEL_SCATTERS_AS");
				// Lowercasing makes the saved enum name, for example SHADOWERS, match "shadowers".
				s = s.toLowerCase();
				
				if (s.equals("scatterers"))
					scatteringModelType = MODEL_SCATTERS_AS.SCATTERERS;
				else
				if (s.equals("shadowers"))
					scatteringModelType = MODEL_SCATTERS_AS.SHADOWERS;
				else
					scatteringModelType = MODEL_SCATTERS_AS.BOTH;
			}
			
			// Case-sensitive comparison. A missing key or a lowercase "p" takes the fallback
			// branch and selects N.
			if ("N".equals(map.get("FIDME_DME_TYPE_P_OR_N")))
				setDMEType(DME_TYPE.N);
			else
			if ("P".equals(map.get("FIDME_DME_TYPE_P_OR_N")))
				setDMEType(DME_TYPE.P);
			else {
				System.out.println("DME_TYPE not specific properly in env map. Defaulting to type N...");
				setDMEType(DME_TYPE.N);
			}
		}
	}

	
	
	protected boolean fromStringILSCalcSection0(String dat) {
		// SECTION  0
	    // = SCENARIO DATA
	    // RUN ID# :1000    
	    // TITLE   :OUNPPM DME Simulation        
	    // AIRPORT :OUNPPM Airport               
	    // RUNWAY  :X       
	    // LENGTH  :10000.0     
	    // WIDTH   :150.0       
	    // ARDH    :50.0        
	    // MGPA    :3.000       
	    // UNITS   :FEET   (feet, meter) FOR ENTRIES IN FILE	    
		String[] a = dat.split("SECTION\\s+0");
		// The regex allows any run of whitespace between SECTION and 0, and a length of 2 requires
		// exactly one match in the whole text.
		if (a.length == 2) {
			// next
			String b = a[1].split("\\nSECTION\\s+")[0];
			// Takes the text after "LENGTH" and its colon up to the end of that line, for example
			// "10000.0" becomes 10000.0. Of all the Section 0 lines, only LENGTH and WIDTH are
			// stored.
			rwy.setRwyLenFt(Double.parseDouble(b.split("LENGTH\\s+:")[1].split("\\n")[0].trim()));
			rwy.setRwyWidthFt(Double.parseDouble(b.split("WIDTH\\s+:")[1].split("\\n")[0].trim()));

			return true;
		}
		
		return false;
	}

	
	
	
	protected boolean fromStringILSCalcSection1D(String dat) {
		// SECTION 1D
		// = DME/P TRANSMITTER DATA
		// PHASE CENTER:  X        Y        Z      TYPE
		// DME/P    : position, antenna type
		// DOWNLINK : and UPLINK : frequency, shape, trigger, filter and thresholds
		
		String[] a = dat.split("SECTION 1D");
		// The header is matched with exactly one space, which is how toStringSection1D writes it.
		if (a.length == 2) {			
			// next
			String[] b = a[1].trim().split("SECTION");
			if (b.length >= 2) {
				// Line positions follow toStringSection1D's layout after the trim: 0 title, 1
				// column names, 2 dashes, 3 DME/P, 4 "= OTHER DME DATA", 5 column names, 6 dashes,
				// 7 DOWNLINK, 8 UPLINK.
				String[] c = b[0].trim().split("\\n");
				
				// x-axis pushed by runway length
				String[] d = c[3].trim().split("DME/P    :")[1].split("\\s+");
				// Stored x is relative to the runway end, opposite to the writers, which add the
				// length back. With a runway of 10000 ft and a file x of 1000, posFt.x becomes
				// -9000, which writes out again as 1000. This is why Section 0 must be parsed
				// first.
				posFt.x = SELVINIAUtil.toDouble( d[1] ) - rwy.getRwyLenFt();
				posFt.y = SELVINIAUtil.toDouble( d[2] );
				posFt.z = SELVINIAUtil.toDouble( d[3] );
				antennaType = d[4];
				
				//1180.4813 PCOC2080Q   BAC   B5X   0.8000  0.730  0.654  1.234  0.998
				String[] e = c[7].trim().split("DOWNLINK :")[1].split("\\s+");
				downFreqMhz = SELVINIAUtil.toDouble(e[1]);
				DMEPulseShapeDN = e[2];
				TRG_DMETypeDN = e[3];
				F_IFltRTDN = e[4];
				
				SWINDN = SELVINIAUtil.toDouble(e[5]);		
				AS1DN = SELVINIAUtil.toDouble(e[6]);
				TRS1DN = SELVINIAUtil.toDouble(e[7]);
				SigMinDN = SELVINIAUtil.toDouble(e[8]);
				RMIMinDN = SELVINIAUtil.toDouble(e[9]);
				
				
				//4980.4813 PCOC208XY   SUJ   ZXC   0.1200  0.720  0.821  8.234  3.998
				String[] f = c[8].trim().split("UPLINK   :")[1].split("\\s+");
				upFreqMhz = SELVINIAUtil.toDouble(f[1]);
				DMEPulseShapeUP = f[2];
				TRG_DMETypeUP = f[3];
				F_IFltRTUP = f[4];
				
				SWINUP = SELVINIAUtil.toDouble(f[5]);		
				AS1UP = SELVINIAUtil.toDouble(f[6]);
				TRS1UP = SELVINIAUtil.toDouble(f[7]);
				SigMinUP = SELVINIAUtil.toDouble(f[8]);
				RMIMinUP = SELVINIAUtil.toDouble(f[9]);		
				

				return true;					
			}
		}
		
		return false;
	}



	
	
	protected boolean fromStringILSCalcSection2(String dat) {
		// SECTION  2
		// = DEFAULT DIELECTRIC CONSTANT AND ROUGHNESS HEIGHT        
        // DIELECTRIC CONSTANT :  15.0000      0.0000
        // ROUGHNESS HEIGHT    : 0.066183
		
		String[] a = dat.split("SECTION  2");
		// The header is matched with exactly two spaces, as toStringSection2 writes it.
		if (a.length == 2) {
			// next
			String[] b = a[1].trim().split("SECTION");
			if (b.length >= 2) {
				String[] c = b[0].split("\\n");
				
				
				
				// Takes the text after the first colon and splits it on whitespace into the real
				// and imaginary parts, for example "15.000000 0.0000000" gives 15.0 and 0.0.
				String[] d = c[3].split(":")[1].trim().split("\\s+");
				// next
				gndDielectricReal = SELVINIAUtil.toDouble(d[0].trim() );
				gndDielectricImaginary = SELVINIAUtil.toDouble(d[1].trim() );
				
				
				
				String roughnessHeight= c[4].split(":")[1].trim();
				gndRoughnessHeight = SELVINIAUtil.toDouble(roughnessHeight);
				
				
				return true;					
			}
		}
		
		return false;
	}

	

	
	
	

	/**
	 * The flight object feeds Sections 0, 1A and 12. Section 1A calls methods on it directly.
	 */
	public String toStringILSCalc(FPDME flight) {
		StringBuilder s = new StringBuilder();
		
		// Add each section
		s.append(toStringSection0(flight));
		s.append(toStringSection1A(flight));
		s.append(toStringSection1D());
		s.append(toStringSection2());
		s.append(toStringSection3());
		s.append(toStringSection4());
		s.append(toStringSection5());
		s.append(SEC8);
		s.append(toStringSection9());
		s.append(toStringSection12(flight));
		s.append("END DATA\n");
		
		
		///////////////////////
		return s.toString();
	}
	

	
	
	/**
	 * Only the runway length, the width and, for straight flights, MGPA depend on state. Run ID,
	 * title, airport, runway name and ARDH are fixed text.
	 */
	public String toStringSection0(FPDME flight) {
		StringBuilder sb = new StringBuilder();
		
		// Generic sections
		sb.append("*******************MLS MATHEMATICAL MODEL INPUT DATA FILE***********************\n");
		sb.append("SECTION  0\n");
		sb.append(SPACE);
		sb.append("= SCENARIO DATA\n");
		sb.append(SPACE);
		sb.append("RUN ID# :1000\n");
		
		sb.append(SPACE);
		sb.append("TITLE   :OUNPPM DME Simulation" +"\n");
		
		sb.append(SPACE);
		sb.append("AIRPORT :OUNPPM Airport" +"\n");
		
		sb.append(SPACE);
		sb.append("RUNWAY  :X" +"\n");	
		
		sb.append(SPACE);
		sb.append("LENGTH  :" + rwy.getRwyLenFt() +"\n");

		sb.append(SPACE);
		sb.append("WIDTH   :" + rwy.getRwyWidthFt() +"\n");
		
		sb.append(SPACE);
		sb.append("ARDH    :50.0\n");
		
		
		sb.append(SPACE);
		if (flight instanceof FPDMEFlightStraight) {
			// Locale.ENGLISH keeps a dot as the decimal separator whatever the default locale is.
			// "%-5.4g" gives four significant digits, so 3.0 becomes "3.000", the same as the
			// fixed value used for other flight types.
			String mgpa = String.format(Locale.ENGLISH, "%-5.4g", ((FPDMEFlightStraight)flight).getMinGlidePathAngleDeg());
			sb.append("MGPA    :"+mgpa+"\n");
		} else {
			sb.append("MGPA    :3.000\n");
		}
		

		sb.append(SPACE);
		sb.append("UNITS   :FEET   (feet, meter) FOR ENTRIES IN FILE" +"\n");
		
				
		
		// Return string
		return sb.toString();		
	}



	
	public String toStringSection1A(FPDME flight) {
		StringBuilder s = new StringBuilder();
		
		double azimuthLSL = -60;
		double azimuthUSL = 60;
		
		// use info from orbit flight params if possible
		if (SELVINIAApp.getSELVINIAView().navModel.getFlightParameters() instanceof FPDMEFlightOrbit) {
			// The limits come from the application's current flight parameters, not from the
			// flight argument. They are used only when those parameters are an orbit; otherwise
			// they stay at -60 and 60.
			azimuthLSL = ((FPDMEFlightOrbit)SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getLowAzimuthDeg();
			azimuthUSL = ((FPDMEFlightOrbit)SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getHighAzimuthDeg();
		}

		
		//           PHASE CENTER:  X        Y        Z    FREQ(mhz)  LSL   USL    TYPE
		//                      -------- -------- -------- --------- ----- ----- --------
		//           AZIMUTH  : 1999.90    9.90   20.40  4921.9600 -60.000  60.000 AZTL16
		//           ELEVATION: 1999.80   10.10   21.20  4918.5990   0.000   6.000 ELH15C
		
		s.append("SECTION 1A" +"\n");
		s.append(SPACE);
		s.append("= ANGLE TRANSMITTER DATA" +"\n");
		
		s.append(SPACE);
		s.append("PHASE CENTER:  X        Y        Z    FREQ(mhz)  LSL   USL    TYPE\n");
		
		
		s.append(SPACE);
		s.append("           ");
		s.append("-------- -------- -------- --------- ----- ----- --------" +"\n");

		
		// Fixed value written in the azimuth FREQ column; it does not come from the DME
		// frequencies.
		double freq = 5060.4; // hard code for now
		
		s.append(SPACE);
		// The azimuth row reuses the DME position with the runway length added back, the same as
		// the DME/P row. "%-8.6G" gives six significant digits, so 1000.0 becomes "1000.00".
		s.append("AZIMUTH  : " + String.format(Locale.ENGLISH, "%-8.6G %-8.6G %-8.6G %-#9.3f %5.3g %5.3g", 
			posFt.x+rwy.getRwyLenFt(), posFt.y, posFt.z, freq, azimuthLSL, azimuthUSL
			) + " " + "AZTL16      " +"\n" );
		
		
		
		double runWayLength = 0.0;
		if (getRunway() != null) {
			runWayLength = getRunway().getRwyLenFt();
		}

		// The elevation row takes its position from the flight's datum shifted by the runway
		// length. Its frequency, LSL and USL columns are fixed values.
		Vec3 elevationAntPos = flight.getDatumPosFt().cloneMe();
		elevationAntPos.x += runWayLength;
		
		
		s.append(SPACE);
		s.append("ELEVATION: " + String.format(Locale.ENGLISH, "%#8.2f %#8.2f %#8.2f %-#9.3f %#5.1f %#5.2f", 
			elevationAntPos.x, elevationAntPos.y, elevationAntPos.z, 4992.291, 0.000, 32.660
			) + " " + "ELH15C      " +"\n" );
		

		
		// Return string
		return s.toString();		
	}
	

	
	
	

	public String toStringSection1D() {
		StringBuilder s = new StringBuilder();

		
		//SECTION 1D
		//= DME/P TRANSMITTER DATA
		s.append("SECTION 1D" +"\n");
		s.append(SPACE);
		s.append("= DME/P TRANSMITTER DATA" +"\n");
		s.append(SPACE);
		s.append("PHASE CENTER:  X        Y        Z      TYPE" +"\n");
		s.append(SPACE);
		s.append("           ");
		s.append("-------- -------- -------- --------" +"\n");
		
		
		//           DME/P    : 1000.00    2.00  100.00 DMBN
		s.append(SPACE);
		// Adding the runway length undoes the subtraction made during parsing. Two spaces separate
		// the coordinates from the antenna type because the format pads each value on the left and
		// is followed by one more space.
		s.append("DME/P    : " + String.format(Locale.ENGLISH, "%-8.6G %-8.6G %-8.6G", posFt.x + rwy.getRwyLenFt(), posFt.y, posFt.z) + " " + antennaType + "     " +"\n");
		//           = OTHER DME DATA
		//                      FREQ(Mhz)   SHAPE   TRG  F   SW    AS    TRS  SIGM   RMI
		//                      --------- --------- --- --- ----- ----- ----- ----- -----
		s.append(SPACE);
		s.append("= OTHER DME DATA" +"\n");
		
		s.append(SPACE);
		s.append("           ");
		s.append("FREQ(Mhz)   SHAPE   TRG  F   SW    AS    TRS  SIGM   RMI" +"\n");
		
		s.append(SPACE);
		s.append("           ");
		s.append("--------- --------- --- --- ----- ----- ----- ----- -----" +"\n");
		
		
		s.append(SPACE);

		// "%-9.4f" writes the frequency with four decimals, so 1152.0 becomes "1152.0000".
		// "%#5.3f" writes each threshold with three decimals, so 0.5 becomes "0.500". All columns
		// are separated by single spaces, which the whitespace split in fromStringILSCalcSection1D
		// depends on.
		s.append("DOWNLINK : " + String.format(Locale.ENGLISH, "%-9.4f", downFreqMhz) + " " +
			DMEPulseShapeDN + " " +
			TRG_DMETypeDN + " " +
			F_IFltRTDN + " " +
			String.format(Locale.ENGLISH, "%#5.3f %#5.3f %#5.3f %#5.3f %#5.3f", SWINDN, AS1DN, TRS1DN, SigMinDN, RMIMinDN) +
			"\n");
		
		
		s.append(SPACE);
		s.append("UPLINK   : " + String.format(Locale.ENGLISH, "%-9.4f", upFreqMhz) + " " +
			DMEPulseShapeUP + " " +
			TRG_DMETypeUP + " " + 
			F_IFltRTUP + " " +
			String.format(Locale.ENGLISH, "%#5.3f %#5.3f %#5.3f %#5.3f %#5.3f", SWINUP, AS1UP, TRS1UP, SigMinUP, RMIMinUP) +
			"\n");
		
		
		// Return string
		return s.toString();		
	}
	

	
	// SECTION  2
	// = DEFAULT DIELECTRIC CONSTANT AND ROUGHNESS HEIGHT
	// followed by fixed values for multiple scattering paths
	public String toStringSection2() {
		// "%-10.8g" writes eight significant digits, so 1.2 becomes "1.2000000". The parser reads
		// this back from the text after the colon.
		String dielectricStr = String.format(Locale.ENGLISH, "%-10.8g %-10.8g", this.gndDielectricReal, this.gndDielectricImaginary);
		String roughnessHeightStr = String.format(Locale.ENGLISH, "%-10.8g", this.gndRoughnessHeight);
		
		String s = "";
		// Ground reflection and full specular integration are always switched on. The second
		// dielectric constant and roughness height pair is fixed and does not follow the fields.
		s = 
			"SECTION  2\n" +
			SPACE+"YES  - DO ANY GROUND REFLECTION PROCESSING (CALL GREFC) (YES,NO)\n" +
			SPACE+"YES  - DO FULL INTEGRATION FOR SPECULAR GROUND SCATTERING (YES,NO)\n" +
			SPACE+"= DEFAULT DIELECTRIC CONSTANT AND ROUGHNESS HEIGHT\n" +
			SPACE+"DIELECTRIC CONSTANT : " + dielectricStr + "\n" +
			SPACE+"ROUGHNESS HEIGHT    : " + roughnessHeightStr +"\n" +
			
			"          * FOR MULTIPLE SCATTERING PATHS FROM AIRCRAFT AND BUILDINGS\n" +
			SPACE+"DIELECTRIC CONSTANT : 1.2        0.0\n" +
			SPACE+"ROUGHNESS HEIGHT    : 0.0"+"\n"
		;

		
		// Return string
		return s;		
	}	
	
	
	
	// SECTION  3
	// = SCATTERING FROM AIRCRAFT (MAXIMUM OF 10)        
    // NO  - RUN AIRCRAFT SCATTERING (YES,NO)    
	public String toStringSection3() {
		String s = "";
		s = "";
		
		// Aircraft scattering is always switched off, and only the template row follows.
		s += "SECTION  3\n";
		s += "           = SCATTERING FROM AIRCRAFT (MAXIMUM OF 10)\n";
		s += "           NO  - RUN AIRCRAFT SCATTERING (yes,no)\n";
		s += "        ##  X-TAIL   Y-TAIL   X-CKPT   Y-CKPT     ALT   AT  GRCORR\n";
		s += "        -- -------- -------- -------- -------- -------- -- --------\n";
		s += "        nn xxxxxxxx yyyyyyyy xxxxxxxx yyyyyyyy aaaaaaaa tt cccccccc\n";
		
		// Return string
		return s;
	}

	
	
	
	// SECTION  4
	// = SCATTERING FROM BUILDINGS (MAXIMUM OF 10)
	// YES/NO  - RUN SCATTERING BUILDINGS (yes,no)
	public String toStringSection4() {
		// Get the building list
		ArrayList<ScattererGroupInstanceDME> l = SELVINIAApp.getSELVINIAView().navModel.getScattererGroupInstancesDME();
		
		String s= "";
		
		// Switched on for SCATTERERS and BOTH. "NO " is padded with a space so that both answers
		// take the same width before the dash.
		if ((scatteringModelType.equals(MODEL_SCATTERS_AS.SCATTERERS)) || (scatteringModelType.equals(MODEL_SCATTERS_AS.BOTH)))
			s="SECTION  4\n"
			+SPACE+"= SCATTERING FROM BUILDINGS (MAXIMUM OF 10)\n"  
			+SPACE+"YES" + " - RUN SCATTERING BUILDINGS (yes,no)\n";
		else
			s="SECTION  4\n"
			+SPACE+"= SCATTERING FROM BUILDINGS (MAXIMUM OF 10)\n"  
			+SPACE+"NO "  + " - RUN SCATTERING BUILDINGS (yes,no)\n";
		
		// Push start
		s += "        ##  X-LEFT   Y-LEFT   X-RGHT   Y-RGHT   ELV   HGT   TLT   GRCORR   CMP\n";
		// The dash line and the template row come before any building rows, whichever answer is
		// written.
		s += "        -- -------- -------- -------- -------- ----- ----- ----- -------- -----\n";
		s += "        nn xxxxxxxx yyyyyyyy xxxxxxxx yyyyyyyy eeeee hhhhh ttttt cccccccc mmmmm\n";
		
		// Building rows are shifted by the runway length in x only, matching the DME/P position
		// shift.
		Vec3 rwyOffsetForDME = new Vec3(rwy.getRwyLenFt(), 0.0, 0.0); // ok, we are just offseting in X

		
        // Push the buildings
        StringBuilder b = new StringBuilder();
        b.append(s);
		for(int i=0;i<l.size();i++) {
			// Groups whose isInUse returns false are skipped. An empty list leaves only the header
			// and template rows.
			if  (l.get(i).isInUse()) // only groups in use are written
				b.append(l.get(i).toStringToILSCalc(rwyOffsetForDME,true,posFt));
		}
      
		
		// Return string
		return b.toString();
	}

	
	
	
	// SECTION  5
	// = SPECULAR SCATTERING FROM RECTANGULAR GROUND SURFACES (MAX OF 10)
	// NO  - RUN RECTANGULAR GROUIND (yes, no)
	// THIS SECTION MAY BE SKIPPED DEPENDING ON ANSWERS IN SECTION 2
	public String toStringSection5() {
		String s = "";
		// Rectangular ground surfaces are always switched off, and only placeholder rows follow.
		s="SECTION  5\n"
			+SPACE+"= SPECULAR SCATTERING FROM RECTANGULAR GROUND SURFACES (MAX OF 10)\n"
			+SPACE+"NO  - RUN RECTANGULAR GROUIND (yes, no)\n"
			+SPACE+"THIS SECTION MAY BE SKIPPED DEPENDING ON ANSWERS IN SECTION 2\n"
			+"        ##  X-VALU   Y-VALU   Z-VALU   DCREAL   DCIMAG   ROUGHN  SF\n"
			+"        -- -------- -------- -------- -------- -------- -------- --\n"
			+"        nn x1x1x1x1 y1y1y1y1 z1z1z1z1 rrrrrrrr iiiiiiii rrrrrrrr is\n"
			+SPACE+"x2x2x2x2 y2y2y2y2 z2z2z2z2\n"
			+SPACE+"x3x3x3x3 y3y3y3y3 z3z3z3z3\n";		
				
		// Return string		
		return s;
	}

	

	
	// SECTION  9
	// = SHADOWING BY BUILDINGS				
	// YES/NO  - RUN SHADOWING BUILDINGS (YES,NO)
	public String toStringSection9() {
		// Get the building list
		ArrayList<ScattererGroupInstanceDME> l = SELVINIAApp.getSELVINIAView().navModel.getScattererGroupInstancesDME();
		
		String s= "";
		
		// Mirrors Section 4, but is switched on for SHADOWERS and BOTH and uses the shadowing rows
		// of each group.
		if ((scatteringModelType.equals(MODEL_SCATTERS_AS.SHADOWERS)) || (scatteringModelType.equals(MODEL_SCATTERS_AS.BOTH)))
			s="SECTION  9\n"
			+SPACE+"= SHADOWING BY BUILDINGS\n"  
			+SPACE+"YES" + " - RUN SHADOWING BUILDINGS (YES,NO)\n";
		else
			s="SECTION  9\n"
			+SPACE+"= SHADOWING BY BUILDINGS\n"  
			+SPACE+"NO "  + " - RUN SHADOWING BUILDINGS (YES,NO)\n";
		
		// Push start
		s += "        ##  X-LEFT   Y-LEFT   X-RGHT   Y-RGHT   ELV   HGT\n";
		s += "        -- -------- -------- -------- -------- ----- -----\n";
		s += "        nn xxxxxxxx yyyyyyyy xxxxxxxx yyyyyyyy eeeee hhhhh\n";
		
        // The offset is the same x-only runway shift as in Section 4.
        Vec3 rwyOffsetForDME = new Vec3(rwy.getRwyLenFt(), 0.0, 0.0); // no we are just offseting in X
        
        // Push the buildings
        StringBuilder b = new StringBuilder();
        b.append(s);
		for(int i=0;i<l.size();i++) {
			if  (l.get(i).isInUse()) // only groups in use are written
				b.append(l.get(i).toStringToILSCalcShadowing(rwyOffsetForDME,true,posFt));
		}		
        
		// Return string
		return b.toString();
	}

	
	
	
	
		

	
	// Flight path sections, written by the flight parameters
	public String toStringSection12(FPDME flight) {
		// take in flight as arg to glue together
		Vec3 runwayOffsetToAccomodateDMECoordinateSystemOrigin = new Vec3(rwy.getRwyLenFt(), 0, 0);
		// The flight object writes its own sections using the same x shift by runway length as the
		// facility rows.
		String s = flight.toStringToILSCalc(runwayOffsetToAccomodateDMECoordinateSystemOrigin);
		
		// Return string
		return s;
	}	
	
	
	

	
	
	/**
	 * This applies the selvinia datasheet to this facility info. Only the threshold lat/lng is copied.
	 * 
	 * @param dataSheet
	 * @return - always true
	 */
	@Override
	public boolean applySELVINIADataSheetToFacilityInfo(JCCBIDataSheet dataSheet) {
		// The reference is kept even when the data sheet has no threshold position.
		mostRecentlyAppliedJCCBIDataSheet = dataSheet;	// cache this
		
		// A data sheet that is not a SelviniaDataSheet causes a ClassCastException here.
		SelviniaDataSheet ds = (SelviniaDataSheet)dataSheet;
		
		// A null position leaves the current threshold position unchanged.
		if (ds.getAF_LATLON() != null) {
			setThreadholdLatLng(ds.getAF_LATLON());
		}
		
		return true;
	}
	
	
	
	/**
	 * This returns the names of the .ddu array files in the para folder, without extension.
	 * 
	 * @return
	 */
	public ArrayList<String> getAllValidArrayTypes() {
		// The folder path is relative to the working directory of the process.
		File[] f = SELVINIAUtil.getFiles("./para", ".ddu");
		
		// Process
		ArrayList<String> x = new ArrayList<String>();
		
		for(int i=0;i<f.length;i++) {
			String s = f[i].getName();
			// Only the text before the first dot is kept, so "DMBN.ddu" gives "DMBN" and "A.B.ddu"
			// gives "A".
			String[] t = s.trim().split("\\.");			
						
			x.add(t[0].trim());										
		}

		
		return x;
	}
	
	public static String getDefaultArrayType() {
		return "DMBN";
	}
	

	
	
	
	/**
	 * This returns the valid frequencies from 108.00 to 118.00 MHz in 0.05 MHz steps. This can be used to create UI to pick
	 * the input frequency.
	 * 
	 * @return
	 */
	@Override
	public ArrayList<Double> getAllValidFrequencies() {
		ArrayList<Double> x = new ArrayList<Double>();
		
		// Frequencies are counted in integer hundredths of a MHz, which avoids the rounding drift
		// of adding 0.05 over and over.
		int startFreq = 10800;
		int endFreq = 11800;
		int incFreq = 5;
		// (11800 - 10800) / 5 = 200 steps. The inclusive loop below therefore yields 201 values,
		// with both 108.00 and 118.00 included.
		int numSteps = (endFreq-startFreq)/incFreq;
		
		for(int i=0;i<=numSteps;i++) {
			int val = startFreq + incFreq * i;
			// For i = 3, val = 10815, which becomes 108.15.
			Double dval = new Double( SELVINIAUtil.toDouble( Integer.toString(val)) / 100.0 );
			x.add(dval);
		}
				
		return x;
	}

	
	@Override
	public Double getDefaultFrequencyMhz() {
		return getDefaultFrequencyStatic();
	}
	

	
	@Override
	public Double getCurrentFrequencyMhz() {
		// The midpoint of the two links. With the defaults, (1215.0 + 1152.0) / 2 = 1183.5.
		return (getFreqMhzUP() + getFreqMhzDN()) / 2.0;
	}
	
	public static Double getDefaultFrequencyStatic() {
		// Same value as the initial uplink frequency.
		return 1215.0;
	}
	
	
	/**
	 * Function for testing/debugging
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		
		// Uses a null parent and sets the fields directly, bypassing the setters.
		FIDME fi = new FIDME(null);
		
		fi.posFt = new Vec3(-2801.00, 10.00, 230.0);

		
		
		fi.antennaType = "DMBN";

		// DOWNLINK
		fi.downFreqMhz = 1183.4813;
		fi.AS1DN = 0.730;
		
		fi.DMEPulseShapeDN = "PCOC2080Q";  
		fi.TRG_DMETypeDN = "BAC";   
		fi.F_IFltRTDN = "B5X";      
		fi.SWINDN = 0.800;          
		fi.RMIMinDN = 0.998;        
		fi.SigMinDN = 1.234;        
		fi.TRS1DN = 0.654;         
		
		// UPLINK
		fi.upFreqMhz = 4983.4813;
		fi.AS1UP = 0.720;

		fi.DMEPulseShapeUP = "PCOC208XY";  
		fi.TRG_DMETypeUP = "SUJ";   
		fi.F_IFltRTUP = "ZXC";      
		fi.SWINUP = 0.120;          
		fi.RMIMinUP = 3.998;        
		fi.SigMinUP = 8.234;        
		fi.TRS1UP = 0.821;         

		// Ground dielectric & roughness
		fi.gndDielectricReal = 66.5;
		fi.gndDielectricImaginary = 67.4;
		fi.gndRoughnessHeight = 3.4;
		
		
		try {
			// Serializes with a null flight, writes the result to the working directory, parses
			// the file into a new object, then serializes that object again.
			String s = fi.toStringILSCalc(null);
			SELVINIAUtil.writeASCIITextFile("./temp.dme.dat", s);
			
			FIDME fi2 = new FIDME(null);

			String dat = SELVINIAUtil.readASCIITextFile("./temp.dme.dat");
			fi2.fromStringILSCalc(dat);
			
			String t = fi2.toStringILSCalc(null);
			System.out.println(t);
			
			// The second file is written next to the first so the two serializations can be
			// compared.
			SELVINIAUtil.writeASCIITextFile("./temp.dme2.dat", t);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
