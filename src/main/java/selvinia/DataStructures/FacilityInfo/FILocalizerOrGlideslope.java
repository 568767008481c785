/*
 * Holds what localizer and glideslope facilities share: a runway, a course antenna array and the
 * distance of ILS point C. The parser reads one dat text in a fixed order: system type, course
 * array line, runway, the matching array built from a ./para file, point C, and finally the common
 * FacilityInfo fields. The type-list getters return null defaults that subclasses such as
 * FILocalizer override.
 */
package selvinia.DataStructures.FacilityInfo;

import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizer;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Runway;

/**
 * Localizer or Glideslope info
 */
public abstract class FILocalizerOrGlideslope extends FacilityInfo{

	protected Runway rwy 				= new Runway();
	/**
	 * Stays null until a subclass constructor or fromStringILSCalc sets it; getCourseWidth and
	 * getCurrentFrequencyMhz both need it set.
	 */
	protected AntennaArray arrayType	= null;
	
	//distance of ILS point C from the threshold in ft, read from the 'OP ILS_WIN Other Parameters' section
	protected double ILSptCInFT			= 1000.0;
	
	
	public Runway getRunway()
	{
		return this.rwy;
	}
	
	public AntennaArray getAntennaArray()
	{
		return this.arrayType;
	}
	public double getILSptCInFt() {
		return ILSptCInFT;
	}
	public void setILSptCInFt(double ILSptCInFt) {
		ILSptCInFT = ILSptCInFt;
	}
	
	protected void fromStringILSCalc(String dat) throws Exception
	{

		//0 = localizer, 1 = glideslope
		int FIType = -1;
	
		// The first token after the 'SY System Parameters' header picks loc or gs, ignoring case;
		// without that header w has one element and w[1] throws ArrayIndexOutOfBoundsException.
		String [] w =dat.split("SY\\s+System\\s+Parameters\\s*\\n\\s+");

		
		String [] x = w[1].split("\\s+");



		if (x[0].trim().toLowerCase().equals("loc"))
		{
			FIType = 0;
			
		}
		else if (x[0].trim().toLowerCase().equals("gs"))
		{
			FIType = 1;
		}
		else
		{
			throw new Exception("FILocalizerOrGlideslope fromStringILSCalc() invalid system type, must be " +
			"localizer (loc) or glideslope (gs)...");
		}
		
		// The course header must occur exactly once; the line after it holds the array file base
		// name as its sixth whitespace-separated field.
		String [] s1 = dat.split("\\nCO\\s+");
		if (s1.length != 2)
		{
			throw new Exception("FILocalizer::fromStringILSCalc()... Failed to Find Course Array in dat file...\n");
		}
		else
		{
			//split again on \n
			String [] t = s1[1].split("\\n");

			//split the second line into fields
			String [] u = t[1].split("\\s+|\\n");


			rwy = new Runway();
			try
			{
				// A runway parse failure is not fatal: a default runway of 10000 by 150 ft with
				// heading 0 is used instead.
				rwy.fromILSCalcString(dat);
			}
			catch (Exception e)
			{
				System.out.println("Caught exception "+e.toString()+"... Couldn't load runway, creating default runway");
				rwy = new Runway();
			}

			//get information from course ldu file if this is a localizer, gdu file otherwise
			String fileName = "./para/"+u[5];
			if (FIType == 0)
			{
				fileName+= ".ldu";
				arrayType = new AALocalizer(this,fileName,dat);
				System.out.println("FILocalizerOrGlideslope::fromStringILSCalc()... Found Course array ldu file '" + fileName + "'...");
			}
			else
			{
				fileName+=".gdu";
				arrayType = new AAGlideslope(this,fileName,dat);
				System.out.println("FILocalizerOrGlideslope::fromStringILSCalc()... Found Course array gs file '" + fileName + "'...");
			}

			//find the 'OP ILS_WIN Other Parameters'
			String [] u1 = dat.split("OP\\s+ILS_WIN\\s+Other\\s+Parameters");
			if (u1.length != 2)
			{
				throw new Exception("Runway::fromILSCalString(), couldn't find 'OP ILS_WIN Other Parameters' section...");
			}
			
			// Point C is token 15 after the section header, just before the runway heading and
			// width that Runway reads from tokens 16 and 17 of the same split.
			String [] v = u1[1].split("\\s+|\\n");
			//get ILSptCInFt
			ILSptCInFT 	= SELVINIAUtil.toDouble(v[15]); 
		}
		super.populateCommonFacilityInfoFromEnvMap(dat);
	}
	
	
	public abstract Double getModDepth();
	public  ArrayList<String> getAllValidArrayTypes()
	{
		return null;
	}

	public String getDefaultArrayType() {
		return null;
	}

	public ArrayList<String> getAllValidElementTypes() {
		//for now don't worry about elements in localizer mode...
		return null;
	}

	public String getDefaultElementType() {
		return "./para/FA-8976.gel";
	}
	
	public double getCourseWidth()
	{
		// Gives the angle in degrees whose tangent is 700 over runway length plus setback; for
		// 10000 + 1000 ft that is atan2(700, 11000), about 3.64 degrees.
		return Math.atan2(700,this.getRunway().getRwyLenFt()+this.getAntennaArray().getAADataCourse().getSetBackFt())*(180/Math.PI);
	}

	@Override
	public Double getCurrentFrequencyMhz() {
		return this.getAntennaArray().getFrequencyInMhz();
	}

}
