/*
 * Holds a radial DME flight: one azimuth, a start and an end distance in nautical miles, a
 * constant elevation in feet and a speed in knots. These five fields are the shared state behind
 * every path in and out: a string map for saving and loading, a comma-separated DRAD record, the
 * SECTION 12 text for the ILS calculator, and point generation. Point generation turns the two
 * ends of the radial into Cartesian control points and hands them to FPUserDefinedApproach, which
 * builds the positions and velocities.
 */
package selvinia.DataStructures.FlightParameters;

import java.util.ArrayList;
import java.util.Locale;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

public class FPDMEFlightRadial extends FPDME {
	@Override
	public String getFlightType() {
		return "Radial";
	}
		
	@Override
	public DatEnvironmentMap getLocalDataMapForSerialization() {
		// Each value is stored as the text from Double.toString, which is what
		// populateFromDataMapForDeserialization reads back with Double.parseDouble.
		DatEnvironmentMap m = new DatEnvironmentMap();
		m.getMap().put("azimuthDeg", Double.toString(azimuthDeg));
		m.getMap().put("startDistNMI", Double.toString(startDistNMI));
		m.getMap().put("endDistNMI", Double.toString(endDistNMI));
		m.getMap().put("elevationFt", Double.toString(elevationFt));
		m.getMap().put("velocityKnots", Double.toString(velocityKnots));
		return m;
	}

	@Override
	public boolean populateFromDataMapForDeserialization(DatEnvironmentMap m) {
		// A missing key makes Double.parseDouble throw NullPointerException, and a bad number
		// throws NumberFormatException; both are caught and false is returned. Fields parsed
		// before the failing key keep their new values.
		try {
			//Just leave fields alone if we get 'em wrong.
			azimuthDeg   = Double.parseDouble((String)m.getMap().get("azimuthDeg"));
			startDistNMI = Double.parseDouble((String)m.getMap().get("startDistNMI"));
			endDistNMI   = Double.parseDouble((String)m.getMap().get("endDistNMI"));
			elevationFt  = Double.parseDouble((String)m.getMap().get("elevationFt"));
			velocityKnots = Double.parseDouble((String)m.getMap().get("velocityKnots"));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public String toStringToILSCalc() {
		return this.toStringToILSCalc(null);
	}

	@Override
	public String toStringToILSCalc(Vec3 runwayOffsetToAccomodateDMECoordinateSystemOrigin) {
		// All numbers use Locale.ENGLISH so the decimal point stays a period whatever the
		// machine's locale is.
		String faf = String.format(Locale.ENGLISH, "%5.4g", finalApproachFixNMI);
		Vec3 transformedDatum = new Vec3(datumFt);
		// The offset, when given, shifts the datum into the DME coordinate origin; with null the
		// datum is written as it is.
		if(runwayOffsetToAccomodateDMECoordinateSystemOrigin != null) {
			transformedDatum = transformedDatum.add(runwayOffsetToAccomodateDMECoordinateSystemOrigin);
		}
		String datum = String.format(Locale.ENGLISH, "%8.6g %8.6g %8.6g", transformedDatum.x, transformedDatum.y, transformedDatum.z);
		//Again, for ILS calc it wants in feet per second
		double velFtPerSec = velocityKnots * SELVINIAUtil.KNOTS_TO_FEET_PER_SEC;
		String vel = String.format(Locale.ENGLISH, "%8.6g", velFtPerSec);
		// The increment is the distance flown in one 0.2 second sample, matching the DATA RATE
		// line below. At 10 ft/s this gives 2 ft.
		String inc = String.format(Locale.ENGLISH, "%8.6g", velFtPerSec * 0.2); //TODO: Get from elsewhere du datarate.
		String angle = String.format(Locale.ENGLISH, "%8.6g", azimuthDeg);
		String sdist = String.format(Locale.ENGLISH, "%8.6g", startDistNMI);
		String edist = String.format(Locale.ENGLISH, "%8.6g", endDistNMI);
		String elevat = String.format(Locale.ENGLISH, "%8.6g", elevationFt);
		// The RADIAL branch fills ANGLE, SDIST, EDIST and ELEV from the fields, while the orbit
		// and segment placeholders are written as fixed text.
		String out = "SECTION " + 12 + "\n"
				+ "           = FLIGHT PATH\n"
				+ "           FAF      : " + faf + "  NAUTICAL MILES\n"
				+ "           DATUM    : " + datum + "\n"
				+ "           " + "TYPE     : RADIAL        (DISTANCE,MEASURED,SEGMENTED,STRAIGHT,\n"
				+ "         *" + "                           RADIAL,ORBIT)\n"
				+ "           VELOCITY : " + vel + "\n"
				+ "           INCREMENT: " + inc + "\n"
				+ "           DATA RATE:     .20\n"
				+ "         *  IF \"straight\" SUFFICIENT DATA IS AVAILABLE TO COMPUTE FLIGHT PATH\n"
				+ "         *  IF \"radial\" ENTER ANGLE,ELEVATION & STARTING AND ENDING DISTANCES\n"
				+ "         *               (nm from dme/p)\n"
				+ "           ANGLE: " + angle + "\n"
				+ "           SDIST: " + sdist + "\n"
				+ "           EDIST: " + edist + "\n"
				+ "           ELEV : " + elevat + "\n"
				+ "         *  IF \"orbit\" ENTER RADIUS (nm from dme/p) & ELEVATION\n"
				+ "           " + "RADIUS: rrrrrrrr\n"
				+ "           " + "ELEV  : eeeeeeee\n"
				+ "         *  IF \"measured\" X,Y,Z COORDINATES AND TIME WILL BE READ FROM UNIT 15\n"
				+ "         *      WITH VELOCITY AND DATA INCREMENT COMPUTED FROM INPUT\n"
				+ "         *  IF \"segmented\" or \"distance\" ENTER SEGMENT #,X,Y,Z,VELOCITY AND\n"
				+ "         *      INCREMENT\n"
				+ "        ##" + "    XS       YS       ZS      VEL      INC\n"
				+ "        --" + " -------- -------- -------- -------- --------\n";
				//TODO: Consider using coordinate system of scenario from ASPIRIN? This is hardcoded 
				out += "        nn" + " xxxxxxxx yyyyyyyy zzzzzzzz vvvvvvvv iiiiiiii\n"
				+ "        01" + "  17700.0      0.0    500.0   219.56    43.91\n"
				+ "        02" + "   7700.0      0.0      0.0      0.0      0.0\n"
				;
		return out;
	}
	
	@Override
	public void fromStringILSCalc(String flightParamFromDat) throws Exception {
		System.out.println("FPDMEFlightRadial::fromStringILSCalc not implemented yet...");
	}
	
	@Override
	public void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception {
		this.generatePointsRadial(pos, vel); //TODO: Might refactor.
	}
	
	public void generatePointsRadial(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception {
		System.out.println("FPVORFlight::generatePointsRadial()...\n");

		FPUserDefinedApproach fp = new FPUserDefinedApproach(null); //Use cartesian coordinate system.
		fp.setCoordinateSystem(FPUserDefinedApproach.COORD_SYSTEM.CARTESIAN);
		// The 0.2 factor gives the same sample spacing that toStringToILSCalc writes as the
		// INCREMENT.
		fp.setIncrementFt(this.velocityKnots * SELVINIAUtil.KNOTS_TO_FEET_PER_SEC * 0.2);
		fp.setVelocityKnots(this.velocityKnots);
		// Start and end points given as (range ft, azimuth rad, elevation ft) in cylindrical coordinates
		Vec3 ptA = new Vec3(startDistNMI * SELVINIAUtil.NAUTICAL_MILES_TO_FEET, azimuthDeg * SELVINIAUtil.DEGREES_TO_RADIANS, elevationFt).toCartesianFromCylindrical();
		// Both points share the azimuth and the elevation, so the path is a level straight line
		// along one radial, running from the start distance to the end distance.
		Vec3 ptB = new Vec3(endDistNMI * SELVINIAUtil.NAUTICAL_MILES_TO_FEET, azimuthDeg * SELVINIAUtil.DEGREES_TO_RADIANS, elevationFt).toCartesianFromCylindrical();
		
		// The control points are added start first, so the generated track flies from startDistNMI
		// toward endDistNMI.
		fp.getControlPoints().add(ptA);
		fp.getControlPoints().add(ptB);
	
		fp.generatePoints(pos, vel);
	}
	
	//Reads the fields from a comma-separated DRAD record.
	protected int parseFileData(String data) {
		int intResult = 0;
		// Field 0 is the record tag. For example, "DRAD,90,5,0.1,500,118.5" sets azimuth 90, start
		// 5, end 0.1, elevation 500 and velocity 118.5.
		String[] lines = data.split(",");
		// A DRAD record with fewer than six fields throws ArrayIndexOutOfBoundsException, which
		// this method does not catch. Any other tag leaves every field unchanged.
		if (lines[0].equals("DRAD")) {
			azimuthDeg = SELVINIAUtil.toDouble(lines[1]);
			startDistNMI = SELVINIAUtil.toDouble(lines[2]);
			endDistNMI = SELVINIAUtil.toDouble(lines[3]);
			elevationFt = SELVINIAUtil.toDouble(lines[4]) ;
			velocityKnots = SELVINIAUtil.toDouble(lines[5]);
			intResult = 0; //OK
		}
		else {
			intResult = 1; //Not applicable file type.
		}
		return intResult;
	}
	
	/**
	 * By default the flight runs inbound from 5 NM to 0.1 NM along azimuth 0 at 500 ft and 118.5
	 * knots.
	 */
	double azimuthDeg = 0.0;
	double startDistNMI = 5.0;
	double endDistNMI = 0.1;
	double elevationFt = 500.0;
	double velocityKnots = 118.5;
	
	public double getAzimuthDeg() {
		return azimuthDeg;
	}
	public double getStartDistNMI() {
		return startDistNMI;
	}
	public double getEndDistNMI() {
		return endDistNMI;
	}
	public double getElevationFT() {
		return elevationFt;
	}
	public double getVelocityKnots() {
		return velocityKnots;
	}
	public void setAzimuthDeg(double val) {
		azimuthDeg = val;
	}
	public void setStartDistNMI(double val) {
		startDistNMI = val;
	}
	public void setEndDistNMI(double val) {
		endDistNMI = val;
	}
	public void setElevationFt(double val) {
		elevationFt = val;
	}
	public void setVelocityKnots(double val) {
		velocityKnots = val;
	}
	
}
