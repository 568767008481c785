/*
 * Models a VOR facility as a flat set of numbers: frequency, VOR type, antenna and counterpoise
 * dimensions, position and ground elevation. fromStringILSCalc reads them from the first line of
 * dat text. toStringILSCalc writes them back tab-separated in the same eight-field order, so the
 * two round-trip. The VOR type is an integer code checked against two static maps that link 1 and
 * 2 to display names. A data sheet can overwrite the threshold position, elevation, frequency and
 * type.
 */
package selvinia.DataStructures.FacilityInfo;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Runway;
import selvinia.JCCBI.JCCBIDataSheet;
import selvinia.JCCBI.SelviniaDataSheet;

public class FIVOR extends FacilityInfo{

	//dimensions for the runway in airport mode, in ft, degrees
	protected Runway rwy 				= new Runway();
	//frequency of VOR		
	protected double freqMhz			= 108.0;			//MHz
	/**
	 * Holds only keys of idxToStringVORType, because setVORType is the only writer and it leaves
	 * the value unchanged on unknown input.
	 */
	protected int currVORType			= 1;				//current vortype	
	
	//possible vor types and their display names
	protected static final HashMap<Integer,String> idxToStringVORType;
	/**
	 * Keys are lowercase, so name lookups are case-insensitive as long as the caller lowercases
	 * first, which getVORType(String) and setVORType(String) both do.
	 */
	protected static final HashMap<String,Integer> stringToIntVORType;
	static
	{ 
		idxToStringVORType = new HashMap<Integer,String>();
		idxToStringVORType.put(1,"Conventional");
		idxToStringVORType.put(2,"Doppler");
		
		stringToIntVORType = new HashMap<String,Integer>();
		stringToIntVORType.put("Conventional".toLowerCase(),1);
		stringToIntVORType.put("Doppler".toLowerCase(),2);
		
	}

	//vor state
	protected double posNorthFt			= 0.0;
	protected double posEastFt			= 0.0;
	protected double groundElevFt		= 0;
	protected double antennaHeightFt	= 4;
	protected double counterpoisePosHeightFt	= 12;
	/**
	 * Defaults to 8.0 * 3.25 = 26 ft.
	 */
	protected double counterpoisePosRadiusFt	= 8.0*3.25;

	
	
	/**
	 * All fields keep their declared defaults; the type starts as 1, Conventional.
	 */
	public FIVOR(NPPM parent)
	{
		this.parent = parent;
	}

	public FIVOR(String modelDatContents,NPPM parent) throws Exception
	{
		this.parent = parent;
		fromStringILSCalc(modelDatContents);
		
	}
	
	public Runway getRunway()
	{
		return this.rwy;
	}
	
	protected void fromStringILSCalc(String dat) throws Exception
	{

		//Frequency		VORType	HA	PR	PH	VN	VE	RE	IC	TYPE	FP
		String [] a = dat.trim().split("\\n");

		// Only the first line is read, and only its first eight tokens; the whole text also goes
		// to populateCommonFacilityInfoFromEnvMap, and a line with fewer tokens throws
		// ArrayIndexOutOfBoundsException.
		String b [] = a[0].trim().split("\\s+");
		
		
		freqMhz = SELVINIAUtil.toDouble(b[0].trim());
		// An unknown type code is logged and the previous type, 1 by default, is kept.
		setVORType(SELVINIAUtil.toInt(b[1].trim()));
		antennaHeightFt = SELVINIAUtil.toDouble(b[2].trim());
		counterpoisePosRadiusFt = SELVINIAUtil.toDouble(b[3].trim());
		counterpoisePosHeightFt = SELVINIAUtil.toDouble(b[4].trim());
		posNorthFt  = SELVINIAUtil.toDouble(b[5].trim());
		posEastFt  = SELVINIAUtil.toDouble(b[6].trim());
		groundElevFt  = SELVINIAUtil.toDouble(b[7].trim());
		super.populateCommonFacilityInfoFromEnvMap(dat);
	}
	public String toStringILSCalc()
	{
		return 
		freqMhz+"\t"+getVORType()+"\t"+antennaHeightFt+"\t"+counterpoisePosRadiusFt+"\t"+
		counterpoisePosHeightFt+"\t"+posNorthFt+"\t"+posEastFt+"\t"+groundElevFt;			
	}
	
	public boolean applySELVINIADataSheetToFacilityInfo(JCCBIDataSheet dataSheet) 
	{
		this.mostRecentlyAppliedJCCBIDataSheet = dataSheet;
		// The sheet is recorded before the cast, so a sheet that is not a SelviniaDataSheet is
		// still stored even though the cast then throws ClassCastException.
		SelviniaDataSheet ds = (SelviniaDataSheet)dataSheet;
			
		if (ds.getAF_LATLON() != null)
		{
			this.setThreadholdLatLng(ds.getAF_LATLON());
		}
		if (ds.getVOR_ELEV() != null) setGroundElevFt(ds.getVOR_ELEV());
		if (ds.getAF_FREQ() != null) setFreqMhz(ds.getAF_FREQ());
		// The type is set on every call: Doppler only when the flag is present and true,
		// Conventional otherwise, including when the sheet omits the flag.
		if (ds.getVOR_IS_DOPPLER() != null && ds.getVOR_IS_DOPPLER())
		{
			setVORType(2);
		}
		else
		{
			setVORType(1);
		}
		return true;
	}

	public double getPosNorthFt() {
		return posNorthFt;
	}

	public double getPosEastFt() {
		return posEastFt;
	}

	public double getGroundElevFt() {
		return groundElevFt;
	}

	public double getAntennaHeightFt() {
		return antennaHeightFt;
	}

	public double getCounterpoisePosHeightFt() {
		return counterpoisePosHeightFt;
	}

	public double getCounterpoisePosRadiusFt() {
		return counterpoisePosRadiusFt;
	}

	public double getFreqMhz() {
		return freqMhz;
	}

	public void setPosNorthFt(double valFt) {
		this.posNorthFt = valFt;
	}

	public void setPosEastFt(double valFt) {
		this.posEastFt = valFt;
	}

	public void setGroundElevFt(double valFt) {
		this.groundElevFt = valFt;
	}

	public void setAntennaHeightFt(double valFt) {
		this.antennaHeightFt = valFt;
	}

	public void setCounterpoisePosHeightFt(double valFt) {
		this.counterpoisePosHeightFt = valFt;
	}

	public void setCounterpoisePosRadiusFt(double valFt) {
		this.counterpoisePosRadiusFt = valFt;
	}

	public void setFreqMhz(double freq) {
		this.freqMhz = freq;
	}
	public String getVORType(int type) {
		return idxToStringVORType.get(type);
	}
	public int getVORType(String type) {
		// Unboxes the map result, so an unknown name gives null and throws NullPointerException.
		return stringToIntVORType.get(type.toLowerCase());
	}
	public String getVORTypeStr() {
		return idxToStringVORType.get(currVORType);
	}
	public int getVORType() {
		return currVORType;
	}
	public void setVORType(int i) {
		
		String x = idxToStringVORType.get(i);
		if (x != null)
		{
			currVORType = i;
		}
		else
		{
			System.out.println("WARNING: Invalid VORType '"+i+"'... Not changing VOR Type...");
		}
		
	}
	public void setVORType(String VORType) {
		
		Integer x = stringToIntVORType.get(VORType.toLowerCase());
		if (x != null)
		{
			currVORType = x.intValue();
		}
		else
		{
			System.out.println("WARNING: Invalid VORType '"+VORType+"'... Not changing VOR Type...");
		}
	}

	public ArrayList<String> getAllValidArrayTypes() 
	{
		ArrayList<String> types = new ArrayList<String>();
		for (String key : stringToIntVORType.keySet())
		{
			// Keys are stored lowercase, so the first letter is raised again, turning 'doppler'
			// into 'Doppler'; the order follows HashMap iteration, not insertion.
			String s = key.substring(0,1).toUpperCase()+key.substring(1,key.length());
			types.add(s);
		}
		
		return types;
	}

	@Override
	public ArrayList<Double> getAllValidFrequencies() 
	{
		ArrayList<Double> x = new ArrayList<Double>();
		int startFreq = 10800;
		int endFreq   = 11800;
		int incFreq   = 5;
		
		
		// Counting in hundredths of a MHz keeps the steps exact: (11800 - 10800) / 5 = 200 steps,
		// and the inclusive loop yields 201 values from 108.00 to 118.00.
		int numSteps = (endFreq-startFreq)/incFreq;
		for (int i = 0; i <= numSteps; i++)
		{
			int val = startFreq+incFreq*i;
			
			// For example, i = 1 gives 10805, which becomes 108.05.
			Double dval = new Double(SELVINIAUtil.toDouble(Integer.toString(val))/100.0);
			x.add(dval);
		}
		
		return x;
		
	}

	@Override
	public Double getDefaultFrequencyMhz() {

		return getDefaultFrequencyStatic();
		
	}
	public static Double getDefaultFrequencyStatic() {

		return 108.0;
		
	}

	public String getDefaultArrayTypeStr() {
		// Resolves the default code 1 to 'Conventional'.
		return idxToStringVORType.get(this.getDefaultArrayType());
	}
	public int getDefaultArrayType() {
		
		return 1;
	}

	/**
	 * Manual check: prints every valid frequency, then parses ./para/vorTestFromVB.dat and prints
	 * its round-tripped line.
	 */
	public static void main(String [] args)
	{
		
		FIVOR fi = new FIVOR(null);
		
		ArrayList<Double> freq = fi.getAllValidFrequencies();
		
		for (int i = 0; i < freq.size(); i++)
		{
			System.out.println("Freq "+freq.get(i).toString());
		}
		
		
		try
		{
			String dat = SELVINIAUtil.readASCIITextFile("./para/vorTestFromVB.dat");
		
			fi.fromStringILSCalc(dat);
			System.out.println(fi.toStringILSCalc());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public Double getCurrentFrequencyMhz() {
		return this.getFreqMhz();
	}

	
}
