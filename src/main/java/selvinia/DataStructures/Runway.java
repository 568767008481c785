package selvinia.DataStructures;

import selvinia.JCCBI.AirportSelviniaDataSheet;

/**
 * Runway dimensions in ft and heading in degrees. The defaults stand until a parse or a data sheet
 * changes them.
 */
public class Runway {

	//dimensions for the runway in airport mode, in ft, degrees
	protected double rwyLenFt					= 10000.0; 			//len of runway in ft
	protected double rwyWidthFt					= 150.0;			//width of runway in ft
	protected double rwyHeadingDeg				= 0.0;				//heading of runway direction
	
	
	
	/**
	 * Populate a runway from a SELVINIA .dat file from an ILSCalc simulation
	 * @param modelDatContents
	 */
	public void fromILSCalcString(String modelDatContents) throws Exception
	{
		
		// Exactly one "FP Flight Profile" header is required. Whitespace right after it adds an
		// empty first field, which counts in the indices below.
		String [] s = modelDatContents.split("FP\\s+Flight\\s+Profile");
		if (s.length != 2)
		{
			throw new Exception("Runway::fromILSCalcString() can't find Flight Profile");
		}
		
		String [] t =  s[1].split("\\s+|\\n");
		// The length is set before the OP check, so if that check throws, the length stays updated
		// while width and heading keep their old values.
		rwyLenFt 	=	SELVINIAUtil.toDouble(t[5]); 
		
		String [] u = modelDatContents.split("OP\\s+ILS_WIN\\s+Other\\s+Parameters");
		if (u.length != 2)
		{
			throw new Exception("Runway::fromILSCalString(), couldn't find 'OP ILS_WIN Other Parameters' section...");
		}
		
		String [] v = u[1].split("\\s+|\\n");
		// These sit next to field 15, which FILocalizerOrGlideslope reads as the ILS point C
		// distance.
		rwyHeadingDeg =	SELVINIAUtil.toDouble(v[16]); 
		rwyWidthFt = 	SELVINIAUtil.toDouble(v[17]); 
		
	}
	public double getRwyLenFt() {
		return rwyLenFt;
	}

	public double getRwyWidthFt() {
		return rwyWidthFt;
	}

	public double getRwyHeadingDeg() {
		return rwyHeadingDeg;
	}

	public void setRwyLenFt(double rwyLenFt) {
		this.rwyLenFt = rwyLenFt;
	}

	public void setRwyWidthFt(double rwyWidthFt) {
		this.rwyWidthFt = rwyWidthFt;
	}

	public void setRwyHeadingDeg(double rwyHeadingDeg) {
		this.rwyHeadingDeg = rwyHeadingDeg;
	}
	/**
	 * A null sheet field keeps the current value. The method always returns true.
	 */
	public boolean applySELVINIADataSheetToRunway(AirportSelviniaDataSheet ds)
	{
		if (ds.getAP_RWY_LEN() != null) rwyLenFt = ds.getAP_RWY_LEN();
		if (ds.getAP_RWY_WIDT() != null)   rwyWidthFt = ds.getAP_RWY_WIDT();
		if (ds.getAF_RWY_BRG() != null) rwyHeadingDeg = ds.getAF_RWY_BRG();
		return true;
	}
	
	
	
	
}
