package selvinia.DataStructures.FlightParameters;

import java.util.ArrayList;
import java.util.Locale;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

/**
 * A DME straight approach: a single glide-path leg from the final approach fix down to the datum.
 */
public class FPDMEFlightStraight extends FPDME {
	@Override
	public String getFlightType() {
		return "Straight";
	}
	
	@Override
	public DatEnvironmentMap getLocalDataMapForSerialization() {
		DatEnvironmentMap m = new DatEnvironmentMap();
		// Only velocity and glide-path angle are written here.
		m.getMap().put("velocityKnots", Double.toString(velocityKnots));
		m.getMap().put("minGlidePathAngle", Double.toString(minGlidePathAngle));
		return m;
	}

	@Override
	public boolean populateFromDataMapForDeserialization(DatEnvironmentMap m) {
		try {
			//Just leave fields alone if we get 'em wrong.
			velocityKnots = Double.parseDouble((String)m.getMap().get("velocityKnots"));
			Object gpa = m.getMap().get("minGlidePathAngle");
			if (gpa != null) {
				minGlidePathAngle = Double.parseDouble((String)gpa);
			}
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
		String faf = String.format(Locale.ENGLISH, "%5.4g", finalApproachFixNMI);
		Vec3 transformedDatum = new Vec3(datumFt);
		if(runwayOffsetToAccomodateDMECoordinateSystemOrigin != null) {
			transformedDatum = transformedDatum.add(runwayOffsetToAccomodateDMECoordinateSystemOrigin);
		}
		String datum = String.format(Locale.ENGLISH, "%8.6g %8.6g %8.6g", transformedDatum.x, transformedDatum.y, transformedDatum.z);
		//Again, for ILS calc it wants in feet per second
		double velFtPerSec = velocityKnots * SELVINIAUtil.KNOTS_TO_FEET_PER_SEC;
		String vel = String.format(Locale.ENGLISH, "%8.6g", velFtPerSec);
		String inc = String.format(Locale.ENGLISH, "%8.6g", velFtPerSec * 0.2); //TODO: Get from elsewhere du datarate.
		// The ANGLE/SDIST/EDIST/ELEV entries stay as placeholders because a straight flight needs
		// no radial input. The segment rows are constant text.
		String out = "SECTION " + 12 + "\n"
				+ "           = FLIGHT PATH\n"
				+ "           FAF      : " + faf + "  NAUTICAL MILES\n"
				+ "           DATUM    : " + datum + "\n"
				+ "           " + "TYPE     : STRAIGHT      (DISTANCE,MEASURED,SEGMENTED,STRAIGHT,\n"
				+ "         *" + "                           RADIAL,ORBIT)\n"
				+ "           VELOCITY : " + vel + "\n"
				+ "           INCREMENT: " + inc + "\n"
				+ "           DATA RATE:     .20\n"
				+ "         *  IF \"straight\" SUFFICIENT DATA IS AVAILABLE TO COMPUTE FLIGHT PATH\n"
				+ "         *  IF \"radial\" ENTER ANGLE,ELEVATION & STARTING AND ENDING DISTANCES\n"
				+ "         *               (nm from dme/p)\n"
				+ "           ANGLE: aaaaaaaa\n"
				+ "           SDIST: dddddddd\n"
				+ "           EDIST: dddddddd\n"
				+ "           ELEV : eeeeeeee\n"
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
		System.out.println("FPDMEFlightStraight::fromStringILSCalc not implemented yet...");
	}
	
	@Override
	public void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception {
		this.generatePointsStraight(pos, vel); //Might end up being refactored.
	}
	
	public void generatePointsStraight(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception {
		System.out.println("FPDMEFlight::generatePointsStraight()...\n");
		
		FPUserDefinedApproach fp = new FPUserDefinedApproach(null); //Use cartesian coordinate system.
		fp.setCoordinateSystem(FPUserDefinedApproach.COORD_SYSTEM.CARTESIAN);
		
		double runwayLenFt = 0.0;
		if (SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo() != null
				&& SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo() instanceof FIDME) {
			final FIDME fi = (FIDME) SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo();
			if (fi.getRunway() != null) {
				runwayLenFt = fi.getRunway().getRwyLenFt();
			}
		}
		
		// The end of the leg is the datum itself.
		Vec3 endPt = datumFt.cloneMe(); //ILS calculator accounts for this independently.
		endPt.x = endPt.x; //TODO: Change to the end of desired runway, not just DME antenna location... if desired? See below
		
		//We may have to replace this with RWYEND... but this is supposed to be the FAF, start the glidepath point.
		double horzOffset = this.getFinalApproachFixNMI() * SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
		double height = (horzOffset) * Math.tan(minGlidePathAngle * SELVINIAUtil.DEGREES_TO_RADIANS);
		double slantRangeFt = Math.sqrt(height * height + horzOffset * horzOffset);
		
		//Glide path angle measured from the versine of the runway.
		Vec3 startPt = new Vec3((finalApproachFixNMI * SELVINIAUtil.NAUTICAL_MILES_TO_FEET), 0.0, height);
		
		// Start first, datum second, so the generated path descends toward the datum.
		Vec3 ptA = startPt.cloneMe();
		Vec3 ptB = endPt.cloneMe();
		
		fp.getControlPoints().add(ptA);
		fp.getControlPoints().add(ptB);
	
		fp.generatePoints(pos, vel);
	}
	
	//Reads the fields from a comma-separated DSTR record.
	protected int parseFileData(String data) {
		int intResult = 0;
		// Needs at least three comma-separated fields for a DSTR record. Returns 0 on success and
		// 1 for another record type, which leaves the fields untouched.
		String[] lines = data.split(",");
		if (lines[0].equals("DSTR")) {
			velocityKnots = SELVINIAUtil.toDouble(lines[1]);
			minGlidePathAngle = SELVINIAUtil.toDouble(lines[2]);
			intResult = 0; //OK
		}
		else {
			intResult = 1; //Not applicable file type.
		}
		return intResult;
	}
	
	//Straights use the vel, need min glide path angle.
	double velocityKnots = 118.5;
	/**
	 * In degrees, converted to radians only when the height is computed.
	 */
	double minGlidePathAngle = 3.0;
	
	public double getVelocityKnots() {
		return velocityKnots;
	}
	
	public void setVelocityKnots(double val) {
		velocityKnots = val;
	}
	
	public double getMinGlidePathAngleDeg() {
		return minGlidePathAngle;
	}
	
	public void setMinGlidePathAngleDeg(double val) {
		minGlidePathAngle = val;
	}
}
