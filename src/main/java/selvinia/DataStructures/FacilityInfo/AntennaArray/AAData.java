/*
 * Holds an antenna array's element entries, its element pattern, the unit labels and the placement
 * values (setback, offset, height and two rotations) that place the array relative to a runway.
 * Subclasses add their own settings on top of this shared state.
 * getTransformedElementPositionsInFeet brings these together: it reads each entry's wavelength
 * position, the array frequency from the NPPM's facility and the placement fields, and returns
 * positions in feet.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEPLocOrGS;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.ArrayElementPattern;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Vec3;

/********************************************************************************
 *	abstract class for containing the element entries and placement parameters
 *    of an antenna array.
 ********************************************************************************/
public abstract class AAData
{
	/**
	 * Element entries in array order; getArrayEntries returns this list itself, so table models
	 * add and remove entries in place.
	 */
	protected ArrayList<AEEntry> arrayEntries = new ArrayList<AEEntry>();
	ArrayElementPattern elementPattern  = null;	
	
	protected String arrayName = "Unnamed";
	protected String distanceUnit = "wavelength";
	protected String CSBAmplitudeUnit = "mag";
	protected String phaseUnit = "deg";
	/**
	 * Placement defaults in feet: 1000 back, zero offset, 5.57 up, with no rotation.
	 */
	protected double setbackFt= 1000;
	protected double offsetFt =0;
	protected double heightFt = 5.57;
	protected double arrayRotationDeg =0;
	protected double antennaRotationDeg =0;
	protected int randomDUErrors = 0;
	
	public void setArrayElementPatternFileName(String filePathToLELorGELFile) throws Exception
	{	
		// Chooses the pattern loader by file extension, ignoring case; both accepted extensions
		// load through AEPLocOrGS, and any other name throws before the current pattern is
		// touched.
		if (filePathToLELorGELFile.toLowerCase().endsWith(".lel"))
			elementPattern = new AEPLocOrGS(filePathToLELorGELFile);
		else if (filePathToLELorGELFile.toLowerCase().endsWith(".gel"))
			elementPattern = new AEPLocOrGS(filePathToLELorGELFile);
		else
		{
			Exception e = new Exception("setArrayElementPatternFileName NOT YET supports .gel");
			throw e;
		}
	}
	
	public ArrayElementPattern getArrayElementPattern() {
		return elementPattern;
	}
	
	public void setArrayElementPattern(ArrayElementPattern aep) {
		this.elementPattern  = aep;
	}
	
	public ArrayList<AEEntry> getArrayEntries() {
		return arrayEntries;
	}
	
	public String getArrayName() {
		// String getters return a new String, so callers never hold the stored instance.
		return new String(arrayName);
	}
	public void setArrayName(String arrayName) {
		this.arrayName = arrayName;
	}

	public String getDistanceUnit() {
		return new String(distanceUnit);
	}
	public void setDistanceUnit(String distanceUnit) {
		this.distanceUnit = distanceUnit;
	}
	
	public String getCSBAmplitudeUnit() {
		return new String(CSBAmplitudeUnit);
	}
	public void setCSBAmplitudeUnit(String CSBAmplitudeUnit) {
		this.CSBAmplitudeUnit = CSBAmplitudeUnit;
	}		
	
	public String getPhaseUnit() {
		return new String(phaseUnit);
	}
	public void setPhaseUnit(String phaseUnit) {
		this.phaseUnit = phaseUnit;
	}
	
	public double getSetBackFt() {
		return setbackFt;
	}
	public void setSetbackFt(double setbackFt) {
		this.setbackFt = setbackFt;
	}
	
	public double getOffsetFt() {
		return offsetFt;
	}
	public void setOffsetFt(double offsetFt) {
		this.offsetFt = offsetFt;
	}
	
	public double getHeightFt() {
		return heightFt;
	}
	public void setHeightFt(double heightFt) {
		this.heightFt = heightFt;
	}
	
	public double getArrayRotationDeg() {
		return arrayRotationDeg;
	}
	public void setArrayRotationDeg(double arrayRotationDeg) {
		this.arrayRotationDeg = arrayRotationDeg;
	}
	
	public double getAntennaRotationDeg() {
		return antennaRotationDeg;
	}
	public void setAntennaRotationDeg(double antennaRotationDeg) {
		this.antennaRotationDeg = antennaRotationDeg;
	}
	
	public int getRandomDUErrors() {
		return randomDUErrors;
	}
	public void setRandomDUErrors(int randomDUErrors) {
		this.randomDUErrors = randomDUErrors;
	}	
	
	/***	
	 * Scales each element position from wavelengths to feet, then applies the array
	 * rotation, setback (plus runway length for localizers), offset and height.
	 ***/
	public ArrayList<Vec3> getTransformedElementPositionsInFeet(NPPM nppm)
	{
		ArrayList<Vec3> temp = new ArrayList<Vec3>();
		for (int i = 0; i < getArrayEntries().size(); i++)
		{		
			// Scales the wavelength position to metres using the array frequency of the NPPM
			// facility, then converts to feet; the facility must be a FILocalizerOrGlideslope or
			// the cast throws.
			Vec3 v =
				getArrayEntries().get(i).getPosInWavelengths().multiply(SELVINIAUtil.scaleWavelengthToMeters( ((FILocalizerOrGlideslope)(nppm.getFacilityInfo())).getAntennaArray().getFrequencyInMhz())).multiply(SELVINIAUtil.METERS_TO_FEET);
			// Rotates about the vertical z axis after converting degrees to radians, e.g. 90 deg
			// becomes PI/2.
			v = v.rotate(new Vec3(0,0,1),getArrayRotationDeg() * (Math.PI/180));			
			// Setback moves the element toward negative x, and for a localizer the runway length
			// is subtracted as well: x 0, setback 1000 and an 8000 ft runway give -9000, while a
			// glideslope stays at -1000.
			v.x -= getSetBackFt();
			if (nppm.getFacilityInfo() instanceof FILocalizer)
				v.x -= ((FILocalizerOrGlideslope)(nppm.getFacilityInfo())).getRunway().getRwyLenFt();				
			// Offset and height are added after the rotation, so they do not turn with the array;
			// with the defaults a glideslope element at the origin ends at (-1000, 0, 5.57).
			v.y += getOffsetFt();
			v.z += getHeightFt();
				
			temp.add(v);
		}
		return temp;	
	}
	

}
