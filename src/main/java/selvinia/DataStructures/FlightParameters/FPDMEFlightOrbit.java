/*
 * A DME orbit flight: an arc at fixed radius and elevation flown at constant speed from one
 * azimuth to another. Its five parameters are saved through the data map and read back, parsed
 * from a DORB line, and written into a SECTION 12 block for the ILS calc. Point generation builds
 * an FPUserDefinedApproach in cylindrical coordinates whose control points lie on the arc and lets
 * it produce the path.
 */
package selvinia.DataStructures.FlightParameters;

import java.util.ArrayList;
import java.util.Locale;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

public class FPDMEFlightOrbit extends FPDME
{
	public FPDMEFlightOrbit(){}

	public String getFlightType()
	{
		return "Orbit";
	}
	
	/**
	 * The keys must match the ones populateFromDataMapForDeserialization reads.
	 */
	public DatEnvironmentMap getLocalDataMapForSerialization()
	{
		DatEnvironmentMap m = new DatEnvironmentMap();
		
        m.getMap().put("lowAzimuthDeg", Double.toString(lowAzimuthDeg) );
        m.getMap().put("highAzimuthDeg", Double.toString(highAzimuthDeg) );
        m.getMap().put("radiusNMI", Double.toString(radiusNMI) );
        m.getMap().put("elevationFt", Double.toString(elevationFt) );
        m.getMap().put("velocityKnots", Double.toString(velocityKnots) );
        
        return m;
	}
	
	/**
	 * A missing key gives null, and Double.parseDouble(null) throws, so the method returns false.
	 * Fields assigned before the failing key keep their new values.
	 */
	public boolean populateFromDataMapForDeserialization(DatEnvironmentMap m)
	{
		try 
		{
			lowAzimuthDeg =  Double.parseDouble((String) m.getMap().get("lowAzimuthDeg") );
			highAzimuthDeg =  Double.parseDouble((String) m.getMap().get("highAzimuthDeg") );
			radiusNMI = Double.parseDouble((String) m.getMap().get("radiusNMI") );
			elevationFt = Double.parseDouble((String) m.getMap().get("elevationFt") );
			velocityKnots = Double.parseDouble((String) m.getMap().get("velocityKnots") );
			return true;
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		return false;
	}
	
	
	
	
	/**
	 * With no offset the datum is written as stored.
	 */
	public String toStringToILSCalc()
	{
		return toStringToILSCalc(null);
	}
	/**
	 * Speed is converted from knots to feet per second, and the increment is the distance covered
	 * in 0.2 s, which matches the fixed DATA RATE of .20. For example, 219.56 ft/s gives an
	 * increment of 43.91. Every number uses %8.6g, eight wide with six significant digits, and
	 * Locale.ENGLISH keeps a decimal point in any default locale.
	 */
	public String toStringToILSCalc(Vec3 runwayOffsetToAccomodateDMECoordinateSystemOrigin)
	{
		String faf = String.format(Locale.ENGLISH,"%5.4g",finalApproachFixNMI);
		Vec3 transformedDatum = new Vec3(datumFt); 
		if(runwayOffsetToAccomodateDMECoordinateSystemOrigin != null)
		{
			transformedDatum = transformedDatum.add(runwayOffsetToAccomodateDMECoordinateSystemOrigin);
		}
		
		String datum = String.format(Locale.ENGLISH,"%8.6g %8.6g %8.6g", transformedDatum.x, transformedDatum.y, transformedDatum.z);
		double velFtPerSec = velocityKnots * SELVINIAUtil.KNOTS_TO_FEET_PER_SEC;
		String vel = String.format(Locale.ENGLISH,"%8.6g", velFtPerSec);
		String inc = String.format(Locale.ENGLISH,"%8.6g", velFtPerSec * 0.2);
		String radius = String.format(Locale.ENGLISH,"%8.6g", radiusNMI);
		String elevat = String.format(Locale.ENGLISH,"%8.6g", elevationFt);
		
		// Only FAF, DATUM, VELOCITY, INCREMENT, RADIUS and ELEV are filled in; the angle and
		// distance fields and the segment rows are fixed text.
		String out = 
		"SECTION 12\n" +
		"           = FLIGHT PATH\n"                                                  + 
		"           FAF      : " + faf + "  NAUTICAL MILES\n"                         +
		"           DATUM    : " + datum + "\n"                                       +
		"           TYPE     : ORBIT         (DISTANCE,MEASURED,SEGMENTED,STRAIGHT,\n" +
		"         *                           RADIAL,ORBIT)\n"                         +
		"           VELOCITY : " + vel + "\n"                                         +
		"           INCREMENT: " + inc + "\n"                                         +
		"           DATA RATE:     .20\n"                                             +
		"         *  IF \"straight\" SUFFICIENT DATA IS AVAILABLE TO COMPUTE FLIGHT PATH\n" +
		"         *  IF \"radial\" ENTER ANGLE,ELEVATION & STARTING AND ENDING DISTANCES\n" +
		"         *               (nm from dme/p)\n"                                          +
		"           ANGLE: aaaaaaaa\n"                                                +
		"           SDIST: dddddddd\n"                                                +
		"           EDIST: dddddddd\n"                                                +
		"           ELEV : eeeeeeee\n"                                                +
		"         *  IF \"orbit\" ENTER RADIUS (nm from dme/p) & ELEVATION\n"             +
		"           RADIUS: " + radius + "\n"                                         + 
		"           ELEV  : " + elevat + "\n"                                        +
		"         *  IF \"measured\" X,Y,Z COORDINATES AND TIME WILL BE READ FROM UNIT 15\n" +
		"         *      WITH VELOCITY AND DATA INCREMENT COMPUTED FROM INPUT\n"              +
		"         *  IF \"segmented\" or \"distance\" ENTER SEGMENT #,X,Y,Z,VELOCITY AND\n" +
		"         *      INCREMENT\n"                                                        +
		"        ##    XS       YS       ZS      VEL      INC\n"                          + 
		"        -- -------- -------- -------- -------- --------\n"                         +
		"        nn xxxxxxxx yyyyyyyy zzzzzzzz vvvvvvvv iiiiiiii\n"                   +
		"        01  17700.0      0.0    500.0   219.56    43.91\n"                    +
		"        02   7700.0      0.0      0.0      0.0      0.0\n";
		return out;
	}
	
	public void fromStringILSCalc(String flightParamFromDat)throws Exception
	{
		System.out.println("FPDMEFlightOrbit::fromStringILSCalc not implemented yet...");
	
	}

	public void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception
	{
		generatePointsOrbital(pos, vel);
	}

	
	
	/**
	 * Control points are (radius in feet, azimuth in degrees, elevation in feet), stepped at one
	 * degree. With the defaults, -30 to 30 spans 60 degrees, so only the two end points are used.
	 */
	public void generatePointsOrbital(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception
	{
		System.out.println("FPDMEFlightOrbit::generatePointsOrbital()...\n");
		FPUserDefinedApproach fp = new FPUserDefinedApproach(null); //Hook into internal method from here. (Orbit is just a spline in Cyl. coords)
		fp.setCoordinateSystem(FPUserDefinedApproach.COORD_SYSTEM.CYCLINDRICAL);
		fp.setAngularIncrementDeg(1);
		fp.setVelocityKnots(velocityKnots);
		// SELVINIAUtil.NAUTICAL_MILES_TO_FEET ft per nautical mile
		fp.getControlPoints().add(new Vec3(radiusNMI * SELVINIAUtil.NAUTICAL_MILES_TO_FEET, lowAzimuthDeg, elevationFt)); 
		// The test uses the absolute span but the middle uses the signed range, so low 270 and
		// high 0 give a range of -270 and a middle azimuth of 135.
		if(Math.abs(lowAzimuthDeg - highAzimuthDeg) >= 180)
		{
			// Wide arcs get a middle control point
			double angularRange = highAzimuthDeg - lowAzimuthDeg;
			double ctrlPtRadial = lowAzimuthDeg + angularRange/2;
			
			// Both interpolation ends are the same field, so the middle point keeps the orbit's
			// radius and elevation.
			double ctrlRange = Vec3.lerp(radiusNMI,  radiusNMI, 0.5);
			double ctrlAlt   = Vec3.lerp(elevationFt,  elevationFt, 0.5);
			fp.getControlPoints().add(new Vec3(ctrlRange * SELVINIAUtil.NAUTICAL_MILES_TO_FEET, ctrlPtRadial, ctrlAlt)); 
		}
		
			
		fp.getControlPoints().add(new Vec3(radiusNMI * SELVINIAUtil.NAUTICAL_MILES_TO_FEET, highAzimuthDeg, elevationFt)); 
		fp.generatePoints(pos, vel);
	}
	/**
	 * Expects "DORB" followed by low azimuth, high azimuth, radius, elevation and speed in the
	 * order toStringToFLTFile writes them. Fewer than six fields throw, and fromFile turns that
	 * into code 2. Any other code returns 1 and leaves every field as it was.
	 */
	protected int parseFileData(String data)
	{
		int intResult = 0;
		String[] lines = data.split(",");
		if("DORB".equals(lines[0]))
		{
			lowAzimuthDeg = SELVINIAUtil.toDouble(lines[1]);
			highAzimuthDeg = SELVINIAUtil.toDouble(lines[2]);
			radiusNMI = SELVINIAUtil.toDouble(lines[3]);
			elevationFt = SELVINIAUtil.toDouble(lines[4]);
			velocityKnots = SELVINIAUtil.toDouble(lines[5]);
			intResult = 0;
		}
		else
		{
			intResult = 1; //Unknown format
		}
		return intResult;
	}

	/**
	 * Defaults describe an arc from -30 to 30 degrees at 3 NMI and 500 ft, flown at 118.5 knots.
	 */
	double lowAzimuthDeg = -30;
    double highAzimuthDeg = 30;
    double  radiusNMI= 3;
    double elevationFt = 500;
    double velocityKnots = 118.5;    
    
	public double getLowAzimuthDeg(){return lowAzimuthDeg;}  
	public double getHighAzimuthDeg(){return highAzimuthDeg;}
	public double getRadiusNMI(){return radiusNMI;}
	public double getElevationFT(){return elevationFt;}
	public double getVelocityKnots(){return velocityKnots;}
	
	public void setLowAzimuthDeg(double val){  lowAzimuthDeg = val;}
	public void setHighAzimuthDeg(double val){ highAzimuthDeg = val;}
	public void setRadiusNMI(double val) {radiusNMI = val;}
	public void setElevationFt(double val){elevationFt = val;}
	public void setVelocityKnots(double val){velocityKnots = val;}
}
