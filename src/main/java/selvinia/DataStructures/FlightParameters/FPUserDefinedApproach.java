/*
 * Turns a short list of control points into evenly stepped position and velocity samples for a
 * flown approach, and saves and loads those samples. Control points can be given in cartesian,
 * spherical or cylindrical coordinates, and every sample moves at one constant speed.
 * generatePoints copies the control points into the shared working list tempCtrlPts, converts
 * their degree angles to radians, and hands off to one of three interpolators. The spherical and
 * cylindrical interpolators switch to linear interpolation over the whole path when a segment has
 * no rotation. toStringToFile regenerates the samples and writes them, then the control points,
 * then a key=value section; parseFileData reads that layout back. The ILS calc text names the
 * flight file by path, and unsaved changes are found by comparing serialized text.
 */
package selvinia.DataStructures.FlightParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

/**
*	Class FPUserDefinedApproach
*
*	FPUserDefinedApproach allows the user to specify
*		1). How the approach is defined (i.e. cartesian, spherical, or cylindrical coordinates can all be used)
*		2). The start, stopping, and corner points of the approach
*		3). The user specifies a velocity
*		4). The user specifies a cartesian or angular increment
*
**/
public class FPUserDefinedApproach extends FPLocalizerOrGlideslope
{
    /**
     * Path of the flight file. It is written as the last token of the ILS calc text, and fromFile
     * records it only after a successful parse.
     */
    protected String pathToFlightFile = "";
    /**
     * Offset in feet, written after the runway length in the ILS calc line and kept in the
     * key=value section of the flight file.
     */
    protected double XOffsetFt = 0;
    protected double YOffsetFt = 0;
    /**
     * Step length in feet between cartesian samples. For example, a 120 ft segment at 50 ft gives
     * samples at 0, 50 and 100 ft along it. It is also written as the control header increment in
     * cartesian files.
     */
    protected double incrementFt = 50; // linear movement per step
    /**
     * Step angle in degrees for spherical and cylindrical interpolation. The number of steps in a
     * segment is the segment's angle divided by this value.
     */
    protected double angularIncrementDeg = 1; // angular movement per step
    /**
     * Saved as LINEAR or ANGULAR and restored from the file. The interpolators pick their step
     * from the coordinate system in use.
     */
    protected boolean useIncrementFt = true;
    /**
     * Speed given to every velocity sample. Samples stay in knots until toStringToFile multiplies
     * them by KNOTS_TO_FEET_PER_SEC.
     */
    protected double velocityKnots = 118.5;
    /**
     * Generation never changes these points: angles stay in degrees here and are converted only in
     * the tempCtrlPts copy. setControlPoints stores the given list itself, and getControlPoints
     * returns it, so callers can add points in place.
     */
    protected ArrayList<Vec3> controlPoints = new ArrayList<Vec3>();

	//working copy of the control points used while generating points
	protected ArrayList<Vec3> tempCtrlPts = new ArrayList<Vec3>();

	/**
	 * Every current constant returns inside the switch. The fallback builds a label from the
	 * constant's name.
	 */
	public String getDomainLabel() {
        switch(getDomainVariable()) {
        case X:
			return "Distance from Threshold";
        case Y:
			return "Offset";
        case Z:
			return "Elevation";
        case ELEVATION:
			return "Elevation Angle";
        case AZIMUTH:
			return "Azimuth Angle";
        case ALTITUDE:
			return "Altitude";
        case RANGE:
			return "Range";
        }
		return ("User Defined "+getDomainVariable().toString());
	}

	/**
	 * Cartesian axes are always feet. Cylindrical RANGE and ALTITUDE are distances, and so is
	 * spherical RANGE. Any other pairing, such as spherical ELEVATION, counts as angular.
	 */
	public boolean isDomainVariableADistanceUnit() {
		if(getCoordinateSystem().equals(COORD_SYSTEM.CARTESIAN)) {
			return true;
		} else if(getCoordinateSystem().equals(COORD_SYSTEM.CYCLINDRICAL)) {
			if(getDomainVariable().equals(DOMAIN_VARIABLE.RANGE) || getDomainVariable().equals(DOMAIN_VARIABLE.ALTITUDE)) {
				return true;
			}
			return false;
		} else if(getCoordinateSystem().equals(COORD_SYSTEM.SPHERICAL)) {
			if(getDomainVariable().equals(DOMAIN_VARIABLE.RANGE)) {
				return true;
			}
			return false;
		} else {
			System.out.println("ERROR: isDomainVariableADistance: COORD_SYSTEM isn't CARTESIAN or CYCLINDIRCAL or SPHERICAL...\n");
		}
		return false;
	}

	/**
	 * Exact complement of the distance test, so any pairing that test rejects is angular.
	 */
	public boolean isDomainVariableAnAngularUnit() {
		return !isDomainVariableADistanceUnit();
	}

	/**
	 * The same spelling appears as literal strings in toStringToFile and parseFileData. Saved
	 * files stay readable only while those literals match each other.
	 */
	public enum COORD_SYSTEM {
		CARTESIAN, SPHERICAL, CYCLINDRICAL
	}
	/**
	 * Used by the no-argument generatePoints, toStringToFile and toFile. parseFileData overwrites
	 * it when the file names a recognised system.
	 */
	protected COORD_SYSTEM currCoordinateSystem = COORD_SYSTEM.CARTESIAN;
	public COORD_SYSTEM getCoordinateSystem() {
		return currCoordinateSystem;
	}
	public void setCoordinateSystem(COORD_SYSTEM coordinateSystemToUse) {
		currCoordinateSystem = coordinateSystemToUse;
	}
	public enum DOMAIN_VARIABLE {
        X, Y, Z, RANGE, ELEVATION, AZIMUTH, ALTITUDE
	}
	/**
	 * Set by the caller or by parseFileData. It picks the second header digit, the label, and the
	 * FPUserDefinedDomainVariable entry.
	 */
	DOMAIN_VARIABLE currDomainVariable = DOMAIN_VARIABLE.X;
	public DOMAIN_VARIABLE getDomainVariable() {
		return currDomainVariable;
	}
	public void setDomainVariable(DOMAIN_VARIABLE domainVariableToUse) {
		currDomainVariable = domainVariableToUse;
	}

    //these values are set when a file is loaded
	protected COORD_SYSTEM coordinateSystemParsedFromFile = null;
	/**
	 * Stays null until parseFileData reads a recognised coordinate-system entry, so callers can
	 * tell a system chosen by the file from the default.
	 */
	public COORD_SYSTEM getCoordinateSystemParsedFromFile() {
		return coordinateSystemParsedFromFile;
	}
	protected DOMAIN_VARIABLE domainVariableParsedFromFile = null;
	public DOMAIN_VARIABLE getDomainVariableParsedFromFile() {
		return domainVariableParsedFromFile;
	}
	/**
	 * Control points from the parsed file, with angles still in degrees as written. Each parse
	 * appends to this list and leaves controlPoints untouched.
	 */
	protected ArrayList<Vec3> fileCtrlPts = new ArrayList<Vec3>();
	public ArrayList<Vec3> getCtrlPtsParsedFromFile() {
		return fileCtrlPts;
	}

    /**
     * The increment-mode flag is only stored and serialized; see useIncrementFt.
     */
    public void useLinearIncrement() { useIncrementFt = true; }
    public void useAngularIncrement() { useIncrementFt = false; }
    public boolean usingLinearIncrement() { return useIncrementFt; }
    public boolean usingAngularIncrement() { return !useIncrementFt; }
    public void setControlPoints(ArrayList<Vec3> ctrlPoints)
		{ controlPoints = ctrlPoints; }

    /**
     * Serialized text captured at the last save. Null means no save has happened yet, so the state
     * counts as unsaved.
     */
    String lastSavedVersionOfFlightToString = null;
    /**
     * Each call regenerates the whole sample list through toStringToFile, so its cost grows with
     * the number of samples. Any change to settings, points or generated output makes the strings
     * differ.
     */
    @Override
    public boolean hasUnsavedChanges() {
        if(lastSavedVersionOfFlightToString==null) {
            return true;
        }
        String currentState = toStringToFile();
        if(currentState.equals(lastSavedVersionOfFlightToString)) {
            return false;
        }
        return true;
    }
    /**
     * Stores the current serialized text as the baseline that hasUnsavedChanges compares against.
     */
    @Override
    public void onSavedChangesToFile() {
        lastSavedVersionOfFlightToString = toStringToFile();
        System.out.println("FPUserDefinedApproach::onSavedChangesToFile()");
    }

    /**
     * The analysis type starts as ILS1. parseFileData may replace it from the file's AnalyzeAs
     * entry.
     */
    public FPUserDefinedApproach(FILocalizerOrGlideslope facilityInfo)
    {
        super(facilityInfo);
        analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS1;
    }

    /**
     * Parses the ILS calc text after the base setup, which also loads the flight file it names. A
     * malformed profile throws, while a flight file that cannot be read is only reported by
     * fromFile's return code.
     */
    public FPUserDefinedApproach(String modelDatContents, FILocalizerOrGlideslope facilityInfo) throws Exception
    {
        super(facilityInfo);
        analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS1;
        fromStringILSCalc(modelDatContents);
    }

    /**
     * Uses the current coordinate system. The overload lets toStringToFile generate for an
     * explicitly chosen one.
     */
    @Override
    public void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception
    {
		COORD_SYSTEM coordSys = getCoordinateSystem();
		generatePoints(pos, vel, coordSys);
    }

    /**
     * Appends to pos and vel without clearing them, and keeps pos[i] and vel[i] paired by index.
     */
    public void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel, COORD_SYSTEM coordSys) throws Exception
    {
		// Each point is copied, so the degree-to-radian conversion below never changes
		// controlPoints. tempCtrlPts keeps the converted copy, and toStringToFile reads it right
		// after this call.
		tempCtrlPts.clear();
        for(int i = 0; i < controlPoints.size(); i++) {
            tempCtrlPts.add(new Vec3(controlPoints.get(i)));
        }

        // Fewer than two points is not an error here: pos and vel stay as they were and nothing is
        // thrown. toStringToFile then writes a header with zero samples.
        if(tempCtrlPts.size() < 2) {
			System.out.println("Need at least 2 control points to generate user defined approach...");
            return;
        }

		// Spherical points carry angles in y and z. For example, 10 degrees becomes 10 * pi / 180
		// = 0.17453 radians before interpolation.
		if(coordSys.equals(COORD_SYSTEM.SPHERICAL)) {

            //convert the angles of the temp ctrl pts from degrees to radians
            for(int i = 0; i < tempCtrlPts.size(); i++) {
                Vec3 v = tempCtrlPts.get(i);
                v.y *= (Math.PI / 180.0);
                v.z *= (Math.PI / 180.0);
                tempCtrlPts.set(i, v);
            }

            generateSphericalPoints(pos,vel);
		} else if(coordSys.equals(COORD_SYSTEM.CARTESIAN)) {
            //assume coords are already cartesian...
            generateCartesianPoints(pos, vel);
		} else if(coordSys.equals(COORD_SYSTEM.CYCLINDRICAL)) {
            // Cylindrical points carry one angle, in y. x and z are distances and are not scaled.
            for(int i = 0; i < tempCtrlPts.size(); i++) {
                Vec3 v = tempCtrlPts.get(i);
                v.y *= (Math.PI / 180.0);
                tempCtrlPts.set(i, v);
            }
            generateCylindricalPoints(pos,vel);
		}
    }

    /**
    *   This string is used when taking the set of points and running them through ILSCalc
    **/
    @Override
    public String toStringToILSCalc() {
        double FPOriginX = 0.0;
        if(fi instanceof FILocalizer) {
            FPOriginX = (-1.0*fi.getRunway().getRwyLenFt() - fi.getAntennaArray().getAADataCourse().getSetBackFt());
        } else if(fi instanceof FIGlideslope) {
            FPOriginX = fi.getAntennaArray().getAADataCourse().getSetBackFt();
        }
        // Three lines: type U with two f flags and the approach type; runway length with the X and
        // Y offsets; then the flight file path. Each token is led by a tab, so the whitespace
        // split in fromStringILSCalc finds them at fixed positions.
        String s = "\tU\tf\tf\t"+super.approachType+"\n";
        s+="\t"+fi.getRunway().getRwyLenFt()
                +"\t"+XOffsetFt
                +"\t"+YOffsetFt+"\n"
                +"\t"+pathToFlightFile+"\n";
        return s;
    }
    /**
     * Example: after the header, "\n\tU\tf\tf\tfront\n\t8000.0\t0.0\t0.0\tpath.flt\n" splits into
     * t[0] = "" (the text before the first whitespace), t[1] = "U", t[4] = "front" and t[8] =
     * "path.flt".
     */
    protected void fromStringILSCalc(String dat) throws Exception
    {
        // Exactly one profile header must be present. None or several give a split length other
        // than 2, and the method throws.
        String[] s = dat.split("\\nFP\\s+Flight\\s+Profile"); // split into two sections
        if(s.length!=2) {
            throw new Exception("FPUserDefinedApproach::fromStringILSCalc(): Cannot find Flight Profile data");
        }
        //S[1] now contains a specific Flight Profile
        String[] t = s[1].split("\\s+|\\n");
        //t[0] will be an empty string because of the regex

        // first token should be a u
        if(!t[1].trim().toLowerCase().equals("u")) {
            // Reached when the profile's first token, trimmed and lower-cased, is not u.
            throw new Exception("FPUserDefinedApproach should be type 'u', but parsed type "+t[1]+"...");
        }

        //eighth token contains rel path to flt
        fromFile(t[8]);

        // 4th token contains 'front' or 'back'
        if(t[4].trim().toLowerCase().equals("front")) {
            // The approach side is set after the flight file is read. fromFile reports read
            // failures by return code rather than throwing, so this step still runs when that file
            // cannot be loaded.
            setApproachTypeToFrontCourse();
        } else if(t[4].trim().toLowerCase().equals("back")) {
            setApproachTypeToBackCourse();
        } else {
            throw new Exception("Invalid Flight Profile for flight approach... Must be 'front' or 'back', not '"+t[4].trim().toLowerCase()+"'...");
        }
    }
    /**
    * Returns string to be used with toFile(...)
    **/
	@Override
	public String toStringToFile() {
		// Uses the current coordinate system and domain variable. This is also the string that
		// hasUnsavedChanges compares.
		return toStringToFile(currCoordinateSystem, currDomainVariable);
	}
    /**
     * Layout: a header "   N   CD" (sample count, coordinate digit, domain digit), N lines of
     * position and velocity, a control header with count, increment and speed, the control points,
     * and finally key=value entries. Any exception from generation returns "" instead of partial
     * text.
     */
    public String toStringToFile(COORD_SYSTEM currCoordSys, DOMAIN_VARIABLE currDomainVariable) {

        ArrayList<Vec3> pos = new ArrayList<Vec3>();
        ArrayList<Vec3> vel = new ArrayList<Vec3>();

        try {
            generatePoints(pos, vel, currCoordSys);
        } catch(Exception e) {
            return "";
        }

        // Example: 12 cartesian samples with domain Y give the header "   12   01". parseFileData
        // splits it back into "12" and "01".
        String s = "   "+pos.size()+"   ";

		// coordinate system digit followed by domain variable digit
		if(currCoordSys == COORD_SYSTEM.CARTESIAN) {
			// Cartesian X is 0 and Y is 1; Z, and any variable that is not cartesian, falls
			// through to 2. The spherical and cylindrical branches follow the same pattern with
			// their own first two variables.
			s+="0";
			if(getDomainVariable() == DOMAIN_VARIABLE.X) { s+="0"; }
			else if(getDomainVariable() == DOMAIN_VARIABLE.Y) { s+="1"; }
			else { s+="2"; }
		} else if(currCoordSys == COORD_SYSTEM.SPHERICAL) {
			s+="1";
			if(getDomainVariable() == DOMAIN_VARIABLE.RANGE) { s+="0"; }
			else if(getDomainVariable() == DOMAIN_VARIABLE.ELEVATION) { s+="1"; }
			else { s+="2"; }
		} else {
			//cylindrical
			s+="2";
			if(getDomainVariable() == DOMAIN_VARIABLE.RANGE) { s+="0"; }
			else if(getDomainVariable() == DOMAIN_VARIABLE.AZIMUTH) { s+="1"; }
			else { s+="2"; }
		}

        s+="\n";

        // pos and vel were filled in pairs, so index i is valid in both.
        for(int i = 0; i < pos.size(); i++) {

            Vec3 p = pos.get(i);
            // Only velocities are converted, from knots to ft/s. Positions are written as the
            // interpolators produced them.
            Vec3 v = vel.get(i).multiply(SELVINIAUtil.KNOTS_TO_FEET_PER_SEC); // knots to ft/s

            s+=p.x+"   "+p.y+"   "+p.z+"      "+v.x+"   "+v.y+"   "+v.z+"\n";

        }

        // tempCtrlPts still holds the radian copy from generatePoints, so angles are scaled back
        // to degrees on a fresh copy. For example, 0.17453 rad is written as 10 degrees, give or
        // take rounding.
        if(currCoordSys.equals(COORD_SYSTEM.SPHERICAL)) {
            // Num Ctrl Pts / angular increment (deg) / Assumed Velocity (ft/s)
            s+="   "+tempCtrlPts.size()+"   "
                    +angularIncrementDeg+"   "
                    +(velocityKnots*SELVINIAUtil.KNOTS_TO_FEET_PER_SEC)+"\n";
            for(int i = 0; i < tempCtrlPts.size(); i++) {
                Vec3 p = new Vec3(tempCtrlPts.get(i));
                p.y *= (180.0 / Math.PI);
                p.z *= (180.0 / Math.PI);
                s+=p.x+"   "+p.y+"   "+p.z+"\n";
            }
		} else if(currCoordSys.equals(COORD_SYSTEM.CARTESIAN)) {
            // Num Ctrl Pts / linear increment (ft) / Assumed Velocity (ft/s)
            s+="   "+tempCtrlPts.size()+"   "
                    +incrementFt+"   "
                    +(velocityKnots*SELVINIAUtil.KNOTS_TO_FEET_PER_SEC)+"\n";
            // Cartesian control points have no angles and are written unchanged, with the linear
            // increment in the header.
            for(int i = 0; i < tempCtrlPts.size(); i++) {
                Vec3 p = new Vec3(tempCtrlPts.get(i));
                s+=p.x+"   "+p.y+"   "+p.z+"\n";
            }
		} else if(currCoordSys.equals(COORD_SYSTEM.CYCLINDRICAL)) {
            // Num Ctrl Pts / angular increment (deg) / Assumed Velocity (ft/s)
            s+="   "+tempCtrlPts.size()+"   "
                    +angularIncrementDeg+"   "
                    +(velocityKnots*SELVINIAUtil.KNOTS_TO_FEET_PER_SEC)+"\n";
            // Only y, the cylindrical angle, goes back to degrees. The header carries the angular
            // increment.
            for(int i = 0; i < tempCtrlPts.size(); i++) {
                Vec3 p = new Vec3(tempCtrlPts.get(i));
                p.y *= (180.0 / Math.PI);
                s+=p.x+"   "+p.y+"   "+p.z+"\n";
            }
		}

        // add additional data
        s+=DatEnvironmentMap.getDefaultToken()+"\n";
        // Entries from here on are read back by parseFileData through DatEnvironmentMap, so each
        // key must match the literal used there.
        s+="FPUserDefinedApproachXOffsetFt="+XOffsetFt+"\n";
        s+="FPUserDefinedApproachYOffsetFt="+YOffsetFt+"\n";
        s+="FPUserDefinedApproachVelocityKnots="+velocityKnots+"\n";
        // add coord frame
        s+="FPUserDefinedApproachCoordinateSystem=";
        if(currCoordSys.equals(COORD_SYSTEM.SPHERICAL)) {
            s+="SPHERICAL\n";
        } else if(currCoordSys.equals(COORD_SYSTEM.CYCLINDRICAL)) {
            s+="CYCLINDRICAL\n";
        } else if(currCoordSys.equals(COORD_SYSTEM.CARTESIAN)) {
            s+="CARTESIAN\n";
        } else {
			System.out.println(FPUserDefinedApproach.class.getSimpleName()+"::toStringToFile(...)... Invalid Coordinate System - must be\n"
					+FPUserDefinedApproach.class.getSimpleName()+".COORD_SYSTEM.SPHERICAL, "
					+FPUserDefinedApproach.class.getSimpleName()+".COORD_SYSTEM.CYCLINDRICAL,\nor "
					+FPUserDefinedApproach.class.getSimpleName()+".COORD_SYSTEM.CARTESIAN\nInvalid value - "
					+currCoordSys.toString()+"\n\n");
		}
        // add increment type
        s+="FPUserDefinedApproachIncrementType=";
        // Both increments are saved below whatever this flag says, so switching modes loses
        // neither value.
        if(usingLinearIncrement()) {
            s+="LINEAR\n";
        } else {
            s+="ANGULAR\n";
        }
        // add increment amount
        s+="FPUserDefinedApproachLinearIncrementFt="+incrementFt+"\n";
        // add increment amount
        s+="FPUserDefinedApproachAngularIncrementDeg="+angularIncrementDeg+"\n";
        // add domain variable
		s+="FPUserDefinedDomainVariable=";
		// Written by name, so parseFileData can match the same literal strings.
		if(this.currDomainVariable.equals(DOMAIN_VARIABLE.X)) {
			s+="X";
		} else if(this.currDomainVariable.equals(DOMAIN_VARIABLE.Y)) {
			s+="Y";
		} else if(this.currDomainVariable.equals(DOMAIN_VARIABLE.Z)) {
			s+="Z";
		} else if(this.currDomainVariable.equals(DOMAIN_VARIABLE.RANGE)) {
			s+="RANGE";
		} else if(this.currDomainVariable.equals(DOMAIN_VARIABLE.ELEVATION)) {
			s+="ELEVATION";
		} else if(this.currDomainVariable.equals(DOMAIN_VARIABLE.AZIMUTH)) {
			s+="AZIMUTH";
		} else if(this.currDomainVariable.equals(DOMAIN_VARIABLE.ALTITUDE)) {
			s+="ALTITUDE";
		}
		s+="\n";
        // add analysis type
		s+="FPUserDefinedApproachAnalyzeAs=";
		// An analysis type outside these four leaves nothing after the '='.
		if(analysisType.equals(SELVINIAUtil.FlightParamAnalysisType.ILS1)) {
			s+="ILS1\n";
		} else if(analysisType.equals(SELVINIAUtil.FlightParamAnalysisType.ILS2)) {
			s+="ILS2\n";
		} else if(analysisType.equals(SELVINIAUtil.FlightParamAnalysisType.ILS3)) {
			s+="ILS3\n";
		} else if(analysisType.equals(SELVINIAUtil.FlightParamAnalysisType.GENERIC)) {
			s+="GENERIC\n";
		}
        //done
        return s;

    }

    /**
    *   Writes cartesian output in fly_course format to a file at path in filePath
    *   @param filePath Path to the file to be written
    **/
	@Override
	public void toFile(String filePath) throws Exception
	{
		// Uses the current coordinate system and domain variable.
		COORD_SYSTEM coordSys = getCoordinateSystem();
		DOMAIN_VARIABLE domainVar = getDomainVariable();
		toFile(filePath, coordSys, domainVar);
	}
    public void toFile(String filePath, COORD_SYSTEM currCoordSys, DOMAIN_VARIABLE currDomainVariable) throws Exception
    {
        // createNewFile returns false rather than throwing when the file already exists. An
        // existing file therefore goes on to the canWrite check, and FileOutputStream then
        // overwrites it from the start.
        File f = new File(filePath);
        try {

            f.createNewFile(); // failures held by exception

            // A file that cannot be written only prints a message; no exception reaches the caller
            // in this case.
            if(f.canWrite())
            {
                FileOutputStream fos = new FileOutputStream(f);
                // getBytes uses the platform default charset.
                byte[] data = toStringToFile(currCoordSys, currDomainVariable).getBytes();
                fos.write(data);
                fos.close();
                System.out.println("Successfully wrote file: '"+f.getPath()+"'");
            } else {
                System.out.println("Failed to create/write. Permission error for "+filePath);
            }

        } catch(Exception e) {
            // I/O failures are logged and rethrown unchanged.
            System.out.println("Failed to write local file '"+f.getPath()+"'");
            throw e;
        }
    }

    /**
    *   Loads flight data from a user supplied fly_course file at path in pathToFLTFile
    *   @return 0 if successful, 2 on error
    **/
    @Override
    public int fromFile(String pathToFLTFile) throws Exception
    {
		// Returns 0 or 2. Every exception from reading or parsing is caught, so a failure in
		// either step never leaves this method as an exception.
		int intResult = 0;
        String file = "";
        try {
            file = SELVINIAUtil.readASCIITextFile(pathToFLTFile);
        } catch(Exception e) {
            System.out.println(FPUserDefinedApproach.class.getSimpleName() + " failed in fromFile parsing file '"+pathToFLTFile+"'" );
            System.out.println(e.toString() + "\n");
            e.printStackTrace();
            intResult = 2;
            return intResult;
        }
        // The path is recorded only after parsing succeeds. If parsing fails partway, fields
        // already set, such as entries added to fileCtrlPts, keep their parsed values.
        try {
            // set fields with data
            parseFileData(file);
            // remember the path the data was read from
            setPathToFlightFile(pathToFLTFile);
            // signal valid successful result
            intResult = 0;
        } catch(Exception e) {

            System.out.println("Invalid flt file contents for file'" +pathToFLTFile+"'");
        			System.out.println(e.toString()+"\n");
        			e.printStackTrace();
        			intResult = 2;
        }
        return intResult;
    }
    protected void parseFileData(String data) throws Exception
    {
        // An input of one line or none skips ahead to the final throw.
        String[] lines = data.split("\\n");
        if(lines.length > 1) {

            //line 0: number of position velocity pairs
            String[] s = lines[0].trim().split("\\s+");
            // The first token must parse as an int. The second, holding the coordinate and domain
            // digits, is parsed only as a check.
            if(s.length >= 2) {
                int numPosPts = SELVINIAUtil.toInt(s[0]);
                // second value must parse as an int, but is not used
                SELVINIAUtil.toInt(s[1]);

                String[] ctrlLine = lines[numPosPts+1].trim().split("\\s+");
                // Exactly three tokens are required; any other count throws the CONTROL message
                // below.
                if(ctrlLine.length == 3) {

                    int numCtrlPts = SELVINIAUtil.toInt(ctrlLine[0]);
                    double increment = SELVINIAUtil.toDouble(ctrlLine[1]);
                    // the increment is stored as both the linear and the angular increment;
                    // the env map below may override either one
                    incrementFt = increment;
                    angularIncrementDeg = increment;
                    // velocity must parse as a double, but is not used
                    SELVINIAUtil.toDouble(ctrlLine[2]);

                    for(int i = 0; i < numCtrlPts; i++) {

                        String[] triplet = lines[numPosPts+2+i].trim().split("\\s+");
                        Vec3 p = new Vec3(SELVINIAUtil.toDouble(triplet[0]), SELVINIAUtil.toDouble(triplet[1]), SELVINIAUtil.toDouble(triplet[2]));
                        fileCtrlPts.add(p);

					}

					//parse the dat environment map
                    HashMap<String,String> additionalDat = DatEnvironmentMap.createEnvironmentMapFromFile(data);
					//Coordinate frame
                    String strCoordSys = additionalDat.get("FPUserDefinedApproachCoordinateSystem");
					// An unknown name only prints a warning and keeps the current coordinate
					// system. coordinateSystemParsedFromFile is set only for a recognised name.
					if(strCoordSys != null) {
						if(strCoordSys.equals("CARTESIAN")) {
							currCoordinateSystem = COORD_SYSTEM.CARTESIAN;
							coordinateSystemParsedFromFile = COORD_SYSTEM.CARTESIAN;
						} else if(strCoordSys.equals("SPHERICAL")) {
							currCoordinateSystem = COORD_SYSTEM.SPHERICAL;
							coordinateSystemParsedFromFile = COORD_SYSTEM.SPHERICAL;
						} else if(strCoordSys.equals("CYCLINDRICAL")) {
							currCoordinateSystem = COORD_SYSTEM.CYCLINDRICAL;
							coordinateSystemParsedFromFile = COORD_SYSTEM.CYCLINDRICAL;
						} else {
							System.out.println("FPUserDefinedApproach::parseFileData(...)... rhs for Env map 'FPUserDefinedApproachCoordinateSystem' is '"
								+strCoordSys+"'...\n"
								+"Valid values are CARTESIAN, SPHERICAL, or CYCLINDRICAL. Continuing as if no coord frame was specified.");
						}
					}

                 	//Domain variable
                    String strDomainVariable = additionalDat.get("FPUserDefinedDomainVariable");
					// Same rule as the coordinate system: an unrecognised name leaves both the
					// current and the parsed domain variable unchanged.
					if(strDomainVariable != null) {
						if(strDomainVariable.equals("X")) {
							currDomainVariable = DOMAIN_VARIABLE.X;
							domainVariableParsedFromFile = DOMAIN_VARIABLE.X;
						} else if(strDomainVariable.equals("Y")) {
							currDomainVariable = DOMAIN_VARIABLE.Y;
							domainVariableParsedFromFile = DOMAIN_VARIABLE.Y;
						} else if(strDomainVariable.equals("Z")) {
							currDomainVariable = DOMAIN_VARIABLE.Z;
							domainVariableParsedFromFile = DOMAIN_VARIABLE.Z;
						} else if(strDomainVariable.equals("RANGE")) {
							currDomainVariable = DOMAIN_VARIABLE.RANGE;
							domainVariableParsedFromFile = DOMAIN_VARIABLE.RANGE;
						} else if(strDomainVariable.equals("ELEVATION")) {
							currDomainVariable = DOMAIN_VARIABLE.ELEVATION;
							domainVariableParsedFromFile = DOMAIN_VARIABLE.ELEVATION;
						} else if(strDomainVariable.equals("AZIMUTH")) {
							currDomainVariable = DOMAIN_VARIABLE.AZIMUTH;
							domainVariableParsedFromFile = DOMAIN_VARIABLE.AZIMUTH;
						} else if(strDomainVariable.equals("ALTITUDE")) {
							currDomainVariable = DOMAIN_VARIABLE.ALTITUDE;
							domainVariableParsedFromFile = DOMAIN_VARIABLE.ALTITUDE;
						} else {
							System.out.println("FPUserDefinedApproach::parseFileData(...)... rhs for Env map 'FPUserDefinedDomainVariable' is '"
								+strDomainVariable+"'...\n"
								+"Valid values are X,Y,Z,RANGE,ELEVATION,AZIMUTH,ALTITUDE. Continuing as if no domain variable frame was specified.");
						}
					}
                    // X Offset Ft
                    String strXOffsetFt = additionalDat.get("FPUserDefinedApproachXOffsetFt");
                    // Each numeric entry is optional; a missing key keeps the value already held.
                    if(strXOffsetFt != null) {
                        XOffsetFt = SELVINIAUtil.toDouble(strXOffsetFt);
                    }
                    // Y Offset Ft
                    String strYOffsetFt = additionalDat.get("FPUserDefinedApproachYOffsetFt");
                    if(strYOffsetFt != null) {
                        YOffsetFt = SELVINIAUtil.toDouble(strYOffsetFt);
                    }
                    // Velocity Knots
                    String strVelocityKnots = additionalDat.get("FPUserDefinedApproachVelocityKnots");
                    if(strVelocityKnots != null) {
                        velocityKnots = SELVINIAUtil.toDouble(strVelocityKnots);
                    }
                    // Increment type linear or angular
                    String strIncType = additionalDat.get("FPUserDefinedApproachIncrementType");
                    // An unrecognised increment type prints a warning and keeps the current mode.
                    if(strIncType != null) {
                        if(strIncType.equals("LINEAR")) {
                            useLinearIncrement();
                        } else if(strIncType.equals("ANGULAR")) {
                            useAngularIncrement();
                        } else {
                            System.out.println("FPUserDefinedApproach::parseFileData(...)... rhs for Env map 'FPUserDefinedApproachIncrementType' is '"
                                +strIncType+"'...\n"
                                +"Valid values are CARTESIAN, SPHERICAL, or CYCLINDRICAL. Continuing as if no coord frame was specified.");
                        }
                    }
                    // Linear increment
                    String strLinIncFt = additionalDat.get("FPUserDefinedApproachLinearIncrementFt");
                    // These entries are read after the control header, so they override the
                    // increment taken from it.
                    if(strLinIncFt != null) {
                        incrementFt = SELVINIAUtil.toDouble(strLinIncFt);
                    }
                    // Angular increment
                    String strAngIncDeg = additionalDat.get("FPUserDefinedApproachAngularIncrementDeg");
                    if(strAngIncDeg != null) {
                        angularIncrementDeg = SELVINIAUtil.toDouble(strAngIncDeg);
                    }
					// AnalyzeAs ILS1 ILS2 ILS3 or GENERIC
					String strAnalyzeAs = additionalDat.get("FPUserDefinedApproachAnalyzeAs");
					// An unrecognised analysis name is ignored silently, keeping ILS1 from the
					// constructor or an earlier value.
					if(strAnalyzeAs != null) {
						if(strAnalyzeAs.equals("ILS1")) {
							analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS1;
						} else if(strAnalyzeAs.equals("ILS2")) {
							analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS2;
						} else if(strAnalyzeAs.equals("ILS3")) {
							analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS3;
						} else if(strAnalyzeAs.equals("GENERIC")) {
							analysisType = SELVINIAUtil.FlightParamAnalysisType.GENERIC;
						}
					}
					// Success path. Every failure before this point throws instead.
					return;
				} else {
					throw new Exception("FPUserDefinedApproach::fromFile()... Cannot find the number of CONTROL position / velocities pairs...");
				}

			} else {
				throw new Exception("FPUserDefinedApproach::fromFile()... Cannot find the number of cartesian position / velocities pairs...");
			}

        }

        // Reached only when the input has at most one line.
        Exception e = new Exception("Invalid Course Array Data");
        throw e;

    }

    /** Internal state getters **/
    public String getPathToFlightFile(){ return pathToFlightFile; }
    public double getXOffsetFt(){ return XOffsetFt; }
    public double getYOffsetFt(){ return YOffsetFt; }
    public double getIncrementFt(){ return incrementFt; }
    public double getAngularIncrementDeg(){ return angularIncrementDeg; }
    public double getVelocityKnots(){ return velocityKnots; }
    /**
     * Returns the live list, not a copy. Adding to it changes what generatePoints uses next.
     */
    public ArrayList<Vec3> getControlPoints(){ return controlPoints; }

    /** Internal state setters **/
    @Override
    public void setPathToFlightFile(String relPathToFlightFile) { pathToFlightFile = relPathToFlightFile; }
    /**
     * Plain stores with no range checks. A zero or negative increment reaches the interpolators as
     * given.
     */
    public void setXOffsetFt(double val) { XOffsetFt = val; }
    public void setYOffsetFt(double val) { YOffsetFt = val; }
    public void setIncrementFt(double val) { incrementFt = val; }
    public void setAngularIncrementDeg(double val) { angularIncrementDeg = val; }
    public void setVelocityKnots(double val) { velocityKnots = val; }

    /**
    *   Linearly interpolates between user defined control points.
    *   Does not include changing velocity or heading within a segment.
    **/
    protected void generateCartesianPoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception {

        // Relies on tempCtrlPts being filled first, by generatePoints or by a fallback that
        // converts the points to cartesian.
        if(tempCtrlPts.size() < 2) {
            throw new Exception("Need at least 2 control points");
        }

        //now interpolate
        for(int i = 0; i < tempCtrlPts.size()-1; i++) {

            // The start point is copied. On the last segment the end entry itself is appended to
            // pos, so that sample is the same object stored in tempCtrlPts.
            Vec3 startPt = new Vec3(tempCtrlPts.get(i));
            Vec3 endPt = tempCtrlPts.get(i+1);

            // calculate difference vector b-a
            Vec3 diffVec = endPt.subtract(startPt);

            // calculate segment direction d, i.e. "unit vector"
            Vec3 stepDir = diffVec.normalize();

            // calculate segment length
            double segmentDistanceFt = diffVec.magnitude();

            // calc num steps
            double dblNumSteps = segmentDistanceFt / getIncrementFt();
            // A zero increment gives Infinity and 0/0 gives NaN. Both are forced to 0, so the loop
            // still emits the segment's start point.
            if(Double.isInfinite(dblNumSteps) || Double.isNaN(dblNumSteps) ) {
                dblNumSteps = 0;
            }
            // Truncation drops the partial step: 120 / 50 = 2.4 becomes 2.
            int numSteps = (int)dblNumSteps;

            // for this segment, calculate velocity vector
            Vec3 v = diffVec.normalize();
            // The velocity has the segment's direction and a magnitude of velocityKnots. For
            // example, a segment along +x gives (118.5, 0, 0) at the default speed.
            v = v.multiply(velocityKnots);

            // j runs from 0 to numSteps inclusive, giving numSteps + 1 samples at start + j *
            // incrementFt; with 2 steps of 50 ft these lie at 0, 50 and 100 ft. Interior control
            // points are not appended at segment ends; the next segment's j = 0 sample supplies
            // them.
            for(int j = 0; j <= numSteps; j++) {

                // calculate position
                Vec3 stepPos = startPt.add( stepDir.multiply(incrementFt*j) );
                // and set position
                pos.add(stepPos);
                // velocity is fixed for the whole segment
                vel.add(v);

            }

            // special case: last point of last segment should be set manually
            if(i == tempCtrlPts.size()-2) {
                // Appends the final control point exactly, because truncated steps usually stop
                // short of it, and reuses the last segment's velocity.
                pos.add(tempCtrlPts.get(i+1));
                vel.add(v);
            }

        }

    }

    /**
     * Each segment rotates the start direction toward the end direction about their common normal,
     * in steps of angularIncrementDeg, while the radius is blended linearly. Expects tempCtrlPts
     * in radians.
     */
    protected void generateSphericalPoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception {

        if(tempCtrlPts.size() < 2) {
            throw new Exception("Need at least 2 control points");
        }

        // Records where this call began appending, so the fallback can discard only its own
        // samples.
        int firstPosIdx = pos.size();
        int firstVelIdx = vel.size();
        //now interpolate
        for(int i = 0; i < tempCtrlPts.size()-1; i++) {
            Vec3 startPtSp = new Vec3(tempCtrlPts.get(i));
            Vec3 endPtSp = tempCtrlPts.get(i+1);

            // The conversion uses the radian angles produced by generatePoints.
            Vec3 a = startPtSp.toCartesianFromSpherical();
            Vec3 b = endPtSp.toCartesianFromSpherical();

            // The cross product of the two unit directions is normal to the plane through the
            // origin that holds both points. Rotating a's direction about it by the segment angle
            // reaches b's direction.
            Vec3 rot = a.normalize().crossProduct(b.normalize()); // rot axis
            rot = rot.normalize(); // unit vector for rot axis
            System.out.println("Axis of rot is "+rot.toString());

            // Example: endpoints at elevations 0 and 10 degrees with the same azimuth are 10
            // degrees apart; at a 1 degree increment, numSteps is 10.
            double angDistRad = Math.acos( a.normalize().dotProduct(b.normalize()) ); // ang between unit vectors in RADIANS
            System.out.println("Ang dist between control pts is "+angDistRad*(180.0/Math.PI));
            double angDistDeg = angDistRad*(180.0/Math.PI);
            double numSteps = angDistDeg/angularIncrementDeg; // num steps
            // A zero angle, such as two points on the same ray from the origin, leaves nothing to
            // rotate. The whole path, not just this segment, is then redone by linear
            // interpolation.
            if( numSteps == 0 || rot.magnitude() == 0) {
                System.out.println("No rotations in flight path, using cartesian parameters");
                // Shallow copy that keeps the original spherical entries so they can be put back
                // after the cartesian pass.
                ArrayList<Vec3> sphericalCtrlPts = new ArrayList<Vec3>(tempCtrlPts);
                for(int k = 0; k < tempCtrlPts.size(); k++) {
                    Vec3 temp = tempCtrlPts.get(k).toCartesianFromSpherical();
                    tempCtrlPts.set(k, temp);
                }
                // Removes samples appended by earlier segments of this call, because
                // generateCartesianPoints regenerates every segment.
                pos.subList(firstPosIdx, pos.size()).clear();
                vel.subList(firstVelIdx, vel.size()).clear();
                // This pass steps by the cartesian incrementFt, not the angular increment.
                generateCartesianPoints(pos, vel);
                // Restoring the spherical list keeps toStringToFile writing the control points in
                // spherical form.
                tempCtrlPts.clear();
                tempCtrlPts.addAll(sphericalCtrlPts);
                return;
            }

            //for each position between start and end, & end point of this segment
            for(int j = 0; j <= (int)numSteps; j++) {

                // Example: for j = 3 at 1 degree over a 10 degree segment, the direction is
                // rotated 3 degrees and the radius is 0.3 of the way from |a| to |b|.
                double rotAmtDegIt = angularIncrementDeg*(j); // rot amount
                double lerpAmtIt = (angularIncrementDeg*(j)) / angDistDeg; // lerp amount

                double rotAmtDegItNextPt = angularIncrementDeg*(j+1); // rot amount
                double lerpAmtItNextPt = (angularIncrementDeg*(j+1)) / angDistDeg; // lerp amount

                // p is the rotated unit direction scaled to the blended radius. nextPos repeats
                // this one step further and serves only to aim the velocity.
                Vec3 p = a.normalize().rotate(rot, rotAmtDegIt * (Math.PI / 180.0) ); // rotate
                p = p.multiply( Vec3.lerp(a.magnitude(), b.magnitude(), lerpAmtIt) ); // resize

                Vec3 nextPos = a.normalize().rotate(rot, rotAmtDegItNextPt * (Math.PI / 180.0) ); // rotate
                nextPos = nextPos.multiply( Vec3.lerp(a.magnitude(), b.magnitude(), lerpAmtItNextPt) ); // resize

                pos.add(p);
                // The velocity points from this sample toward the next step and is scaled to
                // velocityKnots, so it follows the chord between steps.
                vel.add(nextPos.subtract(p).normalize().multiply(velocityKnots));

            }

            // special case: last point of last segment should be set manually
            if(i == tempCtrlPts.size()-2) {
                // The end control point is appended exactly. Its velocity is aimed using one more
                // increment of rotation from the last generated sample.
                Vec3 p = pos.get(pos.size()-1);
                Vec3 nextPos = p.normalize().rotate(rot, angularIncrementDeg * (Math.PI / 180.0) );
                pos.add( tempCtrlPts.get(i+1).toCartesianFromSpherical() );
                nextPos = nextPos.multiply(tempCtrlPts.get(i+1).magnitude()); // lerp
                vel.add( nextPos.subtract(p).normalize().multiply(velocityKnots) );
            }

        }

    }

    /**
     * Like the spherical version, but it rotates only about the vertical axis and blends
     * horizontal radius and altitude separately. It does not check the point count; with fewer
     * than two points the loop simply does not run.
     */
    protected void generateCylindricalPoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception {

        // Start indices for the fallback, as in the spherical version.
        int firstPosIdx = pos.size();
        int firstVelIdx = vel.size();
        //now interpolate
        for(int i = 0; i < tempCtrlPts.size()-1; i++) {

            Vec3 startPtSp = new Vec3(tempCtrlPts.get(i));
            Vec3 endPtSp = tempCtrlPts.get(i+1);

            // The altitude is set aside so the angle is measured in the horizontal plane; it is
            // blended back in for each sample.
            Vec3 a = startPtSp.toCartesianFromCylindrical(); // includes altitude
            double startAlt = a.z; // store for later
            a.z = 0; //zero this out after

            Vec3 b = endPtSp.toCartesianFromCylindrical(); //includes altitude
            double stopAlt = b.z;
            b.z = 0; //zero this out after

            // Heading changes are rotations about the vertical axis through the origin.
            Vec3 rot = new Vec3(0,0,1); // assume theta rotation about origin
            System.out.println("Axis of rot is "+rot.toString());

            double angDistRad = Math.acos( a.normalize().dotProduct(b.normalize()) ); // ang between unit vectors in RADIANS
            System.out.println("Ang dist between control pts is "+angDistRad*(180.0/Math.PI));
            double angDistDeg = angDistRad*(180.0/Math.PI);
            double numSteps = angDistDeg/angularIncrementDeg; // num steps
            // acos returns NaN when rounding pushes the dot product just above 1, and a zero
            // increment gives Infinity. Both become 0 and take the fallback below.
            if(Double.isInfinite(numSteps) || Double.isNaN(numSteps)) {
                System.out.println("WARNING: FPUserDefinedApproach::generateCyclindricalPoints(...) numSteps evaluated to NaN or Infinity. Forced to 0.");
                numSteps = 0;
            }
            double zStepSize = (startAlt - stopAlt) / numSteps;

            // Same whole-path fallback as the spherical case. It converts with
            // toCartesianFromCylindrical and restores the cylindrical list afterwards.
            if( numSteps == 0) {
                System.out.println("No rotations in flight path, using cartesian parameters");
                ArrayList<Vec3> cylindricalCtrlPts = new ArrayList<Vec3>(tempCtrlPts);
                for(int k = 0; k < tempCtrlPts.size(); k++) {
                    Vec3 temp = tempCtrlPts.get(k).toCartesianFromCylindrical();
                    tempCtrlPts.set(k, temp);
                }
                pos.subList(firstPosIdx, pos.size()).clear();
                vel.subList(firstVelIdx, vel.size()).clear();
                generateCartesianPoints(pos, vel);
                tempCtrlPts.clear();
                tempCtrlPts.addAll(cylindricalCtrlPts);
                return;
            }

            //for each position between start and end, & end point of this segment
            for(int j = 0; j <= (int)numSteps; j++) {

                // Same stepping as the spherical case. For example, j = 5 of 10 steps puts a
                // sample halfway in both radius and altitude, so altitudes of 1000 ft and 500 ft
                // give 750 ft.
                double rotAmtDegIt = angularIncrementDeg*(j); // rot amount
                double lerpAmtIt = (angularIncrementDeg*(j)) / angDistDeg; // lerp amount

                double rotAmtDegItNextPt = angularIncrementDeg*(j+1); // rot amount
                double lerpAmtItNextPt = (angularIncrementDeg*(j+1)) / angDistDeg; // lerp amount

                Vec3 p = a.normalize().rotate(rot, rotAmtDegIt * (Math.PI / 180.0) ); // rotate
                p = p.multiply( Vec3.lerp(a.magnitude(), b.magnitude(), lerpAmtIt) ); // resize
                // The altitude is set after scaling, so the radius does not multiply it. a.z and
                // b.z were zeroed, so the rotated vector has no vertical part before this line.
                p.z = Vec3.lerp(startAlt, stopAlt, lerpAmtIt); // change altitude

                Vec3 nextPos = a.normalize().rotate(rot, rotAmtDegItNextPt * (Math.PI / 180.0) ); // rotate
                nextPos = nextPos.multiply( Vec3.lerp(a.magnitude(), b.magnitude(), lerpAmtItNextPt) ); // resize
                nextPos.z = Vec3.lerp(startAlt, stopAlt, lerpAmtItNextPt); // change altitude

                // calculate velocity in cartesian form
                Vec3 velocity = nextPos.subtract(p);
                velocity = velocity.normalize();
                velocity = velocity.multiply(velocityKnots);
                velocity.magnitude();
                pos.add(p);
                // The stored velocity is computed here. Its direction runs from the sample to the
                // next step, including the change in altitude.
                vel.add(nextPos.subtract(p).normalize().multiply(velocityKnots));

            }

            // special case: last point of last segment should be set manually
            if(i == tempCtrlPts.size()-2) {
                // The end control point is appended exactly. Its velocity direction comes from the
                // last sample rotated one more increment about the vertical axis.
                Vec3 p = pos.get(pos.size()-1);
                Vec3 nextPos = p.normalize().rotate(rot, angularIncrementDeg * (Math.PI / 180.0) );
                pos.add( tempCtrlPts.get(i+1).toCartesianFromCylindrical() );
                nextPos = nextPos.multiply(tempCtrlPts.get(i+1).magnitude()); // lerp
                vel.add( nextPos.subtract(p).normalize().multiply(velocityKnots) );
            }

        }

    }

    /**
     * Package-level access to the facility info held by the base class.
     */
    FILocalizerOrGlideslope getFILocalizerOrGlideslope() {
        return fi;
    }

    /** Testing main method **/
    public static void main(String[] args)
    {
        System.out.println("FPUserDefinedApproach...\n");

        try {

            // Builds a localizer from null, prints the ILS calc text, and then loads a flight file
            // by relative path.
            FILocalizer f = new FILocalizer(null);
            FPUserDefinedApproach a = new FPUserDefinedApproach(f);
            System.out.println(a.toStringToILSCalc());

            // test toString
            String s = "\nFP Flight Profile\n";
            s+=a.toStringToILSCalc();
            System.out.println(a.toStringToILSCalc());

            testFromFile();

        } catch(Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Round-trips the ILS calc text, then adds two spherical control points and runs spherical
     * interpolation.
     */
    public static void testSphericalApproaches() {
        try {

            FILocalizer f = new FILocalizer(null);
            FPUserDefinedApproach a = new FPUserDefinedApproach(f);
            System.out.println(a.toStringToILSCalc());

            // test toString / parse
            String s = "\nFP Flight Profile\n";
            s+=a.toStringToILSCalc();
            a.fromStringILSCalc(s);
            System.out.println(a.toStringToILSCalc());

            // add spherical endpoints
            System.out.println("Test Spherical Approaches");
            a.setAngularIncrementDeg(0.1);
            a.setVelocityKnots(118.5);
            // The points go into the live list returned by getControlPoints.
            a.getControlPoints().add(new Vec3(20000,0.0017453292519943296,0)); // r, elev (0.1 deg in rad), azim
            a.getControlPoints().add(new Vec3(20000,0.17453292519943295,0)); // r, elev (10 deg in rad), azim

            try {
                ArrayList<Vec3> pos = new ArrayList<Vec3>();
                ArrayList<Vec3> vel = new ArrayList<Vec3>();
                a.generateSphericalPoints(pos, vel);
                System.out.println(a.toStringToILSCalc());
            } catch(Exception e) {
                e.printStackTrace();
            }

        } catch(Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }

    public static void testFromFile() {
        try {
            FILocalizer f = new FILocalizer(null);
            FPUserDefinedApproach fp = new FPUserDefinedApproach(f);
            // fromFile reports read and parse failures by printing and returning 2, so the catch
            // below sees only other exceptions.
            fp.fromFile("./para/ex1flt.flt");
        } catch(Exception e) {
            System.out.println("Failed to parse FROM FILE...");
            e.printStackTrace();
        }
    }

}
