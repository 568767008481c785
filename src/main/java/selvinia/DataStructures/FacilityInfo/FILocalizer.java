/*
 * Models an ILS localizer facility on top of the shared localizer/glideslope parser, which fills
 * the runway, the antenna array and point C from dat text. The other constructor installs a
 * default WI14-10 course array instead of parsing. Frequency and type defaults are fixed values,
 * and type names are listed from files in ./para. Abeam threshold points are derived from the
 * course array's rotation, setback and offset. An airport data sheet updates the threshold fields,
 * the runway and the array together.
 */
package selvinia.DataStructures.FacilityInfo;

import java.awt.geom.Point2D;
import java.io.File;
import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizerWI14_10;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.JCCBI.AirportSelviniaDataSheet;
import selvinia.JCCBI.JCCBIDataSheet;

public class FILocalizer extends FILocalizerOrGlideslope{

	
	
	
	/**
	 * Leaves rwy at the inherited default Runway; the WI14-10 array receives this instance, and
	 * any exception it throws propagates.
	 */
	public FILocalizer(NPPM parent) throws Exception
	{
		this.parent = parent;
		this.arrayType = new AALocalizerWI14_10(this);
	}

	/**
	 * The array class is chosen by the dat text, so a 'gs' system type yields an AAGlideslope here
	 * too; a malformed file throws before the object is usable.
	 */
	public FILocalizer(String datFileContents,NPPM parent) throws Exception
	{
		this.parent = parent;
		fromStringILSCalc(datFileContents);
	}
	protected void fromStringILSCalc(String dat) throws Exception
	{
		
		super.fromStringILSCalc(dat);
	}
	public String toStringILSCalc()
	{
		return arrayType.toStringToILSCalc();
	}

	/**
	 * Get a list of all the valid localizer frequencies
	 */
	public ArrayList<Double> getAllValidFrequencies()
	{
		// Builds a new list on each call, so callers may change it: 39 fixed values, ascending
		// from 108.15 to 111.95, including the 109.7 default.
		ArrayList<Double> x = new ArrayList<Double>();
		
		x.add(108.15);
		x.add(108.30);
		x.add(108.35);
		x.add(108.50);
		x.add(108.55);
		x.add(108.70);
		x.add(108.75);
		x.add(108.90);
		x.add(108.95);
		x.add(109.10);
		x.add(109.15);
		x.add(109.30);
		x.add(109.35);
		x.add(109.50);
		x.add(109.55);
		x.add(109.70);
		x.add(109.75);
		x.add(109.90);
		x.add(109.95);
		x.add(110.10);
		x.add(110.15);
		x.add(110.30);
		x.add(110.35);
		x.add(110.50);
		x.add(110.55);
		x.add(110.70);
		x.add(110.75);
		x.add(110.90);
		x.add(110.95);
		x.add(111.10);
		x.add(111.15);
		x.add(111.30);
		x.add(111.35);
		x.add(111.50);
		x.add(111.55);
		x.add(111.70);
		x.add(111.75);
		x.add(111.90);
		x.add(111.95);	
		return x;
	}


	@Override
	public Double getDefaultFrequencyMhz() {
		return getDefaultFrequencyStatic();
	}
	
	
	public static Double getDefaultFrequencyStatic() {
		return new Double(109.7);	
	}

	public Double getDefaultFrequencyCL() {
		
		// The temporary localizer is built only to read its default, and its constructor may throw
		// because it creates a WI14-10 array. The catch then takes the same value from the static
		// method, so either path yields 109.7 - 0.004, about 109.696.
		try
		{
			FILocalizer f = new FILocalizer(null);
			return new Double(f.getDefaultFrequencyMhz()-0.004);
			
		}
		catch (Exception e)
		{
			System.out.println("Could not retrieve default FILocalizer Course Frequency...");
			return new Double(getDefaultFrequencyStatic()-0.004);
		}
	}
	public boolean isLocalizerOnly()
	{
		return false;
	}

	public ArrayList<String> getAllValidArrayTypes() {

		// Names come from files under ./para relative to the working directory, so the list
		// depends on where the program runs and is empty when getFiles returns no files.
		File [] f = SELVINIAUtil.getFiles("./para",".ldu");
		ArrayList<String> x = new ArrayList<String>();
		for (int i = 0; i < f.length; i++)
		{
			String s = f[i].getName();

			// Only the text before the first dot is kept, so 'WI14-10.ldu' gives 'WI14-10' and a
			// name like 'a.b.ldu' gives just 'a'.
			String [] t = s.trim().split("\\.");
			x.add(t[0].trim());
		}
		return x;

	}
	public String getDefaultArrayType()
	{
		return "WI14-10";
	}

	public ArrayList<String> getAllValidElementTypes() {
		File [] f = SELVINIAUtil.getFiles("./para",".lel");
		ArrayList<String> x = new ArrayList<String>();
		for (int i = 0; i < f.length; i++)
		{
			String s = f[i].getName();

			String [] t = s.trim().split("\\.");
			x.add(t[0].trim());
		}
		return x;
	}
	public String getDefaultElementType()
	{
		return "LPD";
	}
	
	/**
	 * Get abeam FRONT course threshold position
	 * (abeam refers to having the same y threshold coordinate)
	 * @return
	 */
	public Point2D.Double getAbeamFrontCourseThesholdPosition()
	{
		// The rotation is negated and converted to radians; for example, 2 degrees gives a theta
		// of about -0.0349 and, below, a slope of tan(theta), also about -0.0349.
		double theta = getAntennaArray().getAADataCourse().getArrayRotationDeg()*-1*(Math.PI/180.0);
		if (Math.abs(theta) > 0.0)
		{
			double x = Math.cos(theta);
			double y = Math.sin(theta);
			double slope = y/x;
			// x is runway length minus setback, for example 10000 - 1000 = 9000 ft, and y is the
			// array offset; this point, the slope and the origin are passed to the SELVINIAUtil
			// helper.
			Point2D.Double p1 = new Point2D.Double(this.getRunway().getRwyLenFt()+getAntennaArray().getAADataCourse().getSetBackFt()*-1,
					getAntennaArray().getAADataCourse().getOffsetFt());
			Point2D.Double p2 = new Point2D.Double(0,0);
			Point2D.Double result= SELVINIAUtil.getIntersectionOfPerpendicularLinesFromAPoint(slope, p1, p2);
			return result;
		}
		else
		{
			// With no rotation the result ignores setback and runway length and is just (0,
			// offset).
			return new Point2D.Double(0, getAntennaArray().getAADataCourse().getOffsetFt());
		}
	}
	
	/**
	 * Get abeam back course threshold position
	 * @return
	 */
	public Point2D.Double getAbeamBackCourseThresholdPosition()
	{	
		double theta = getAntennaArray().getAADataCourse().getArrayRotationDeg()*-1*(Math.PI/180.0);
		if (Math.abs(theta) > 0.0)
		{
			double x = Math.cos(theta);
			double y = Math.sin(theta);
			double slope = y/x;
			// Unlike the front course, x here is the setback itself rather than runway length
			// minus setback.
			Point2D.Double p1 = new Point2D.Double(
					getAntennaArray().getAADataCourse().getSetBackFt(), 
					getAntennaArray().getAADataCourse().getOffsetFt());
			Point2D.Double p2 = new Point2D.Double(0,0);
			Point2D.Double result = SELVINIAUtil.getIntersectionOfPerpendicularLinesFromAPoint(slope, p1, p2);
			return result;
		}
		else
		{
			return new Point2D.Double(0, getAntennaArray().getAADataCourse().getOffsetFt());
		}
	}
	
	public Double getModDepth()
	{
		return 0.2;
	}
	
	@Override
	public boolean applySELVINIADataSheetToFacilityInfo(JCCBIDataSheet in)
	{
		if (!(in instanceof AirportSelviniaDataSheet)) return false;
		AirportSelviniaDataSheet ds = (AirportSelviniaDataSheet)in;
		this.mostRecentlyAppliedJCCBIDataSheet = ds;
		
		
		// Each null field is skipped, so values absent from the sheet keep their current settings.
		if (ds.getGS_DIST_TH_PT_C() != null) setILSptCInFt(ds.getGS_DIST_TH_PT_C());
		if (ds.getAP_TH_ELEV() != null) setThresholdElevFt(ds.getAP_TH_ELEV());
		
		if (ds.getAF_TH_LATLON() != null)
		{
			this.setThreadholdLatLng(ds.getAF_TH_LATLON());
		}
		// Runway and array failures are only logged; the method still returns true, so callers
		// cannot tell a partial apply from a full one.
		if (!rwy.applySELVINIADataSheetToRunway(ds))System.out.println("FILocalizer::applySELVINIADataSheetToFacilityInfo - Failed to apply DS to runway...");
		if (!arrayType.applySELVINIADataSheetToAntennaArray(ds)) System.out.println("FILocalizer::applySELVINIADataSheetToFacilityInfo - Failed to apply DS to antenna array...");
		return true;
	}
	public static void main(String [] args)
	{
		
		
		try
		{
			FILocalizer f = new FILocalizer(null);
			System.out.println("Created FILocalizer");
			ArrayList<String> s = f.getAllValidArrayTypes();
			for (int i = 0; i < s.size(); i++)
			{
				System.out.println(i+" '" + s.get(i) +"'");
			}
			s = f.getAllValidElementTypes();
			for (int i = 0; i < s.size(); i++)
			{
				System.out.println(i+" '" +s.get(i)+"'");
			}
			
			SELVINIAUtil.readASCIITextFile("./JCCBILAX.txt");
			System.out.println("Populated JCCBI...");
			
			
			
		}
		catch (Exception e)
		{
			System.out.println("Failed to create FILocalizer...\n");
		}
		
		
		
	}

	
}
