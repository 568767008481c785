package selvinia.DataStructures.FlightParameters;

import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

/**
 * ILS 2 is a level approach at constant altitude between two elevation angles from the selvinia
 */
public class FPILS2Approach extends FPLocalizerOrGlideslope {

	/** Default Starting Elevation Angle of the flight path [deg] */
	protected double elevationAtStartDeg = 1.5;
	/** Default final Elevation Angle [deg] */
	protected double elevationAtStopDeg = 4.0;
	/** Default LinearStep between positions along the approach path [ft] */
	protected double linearStepFt = 50.0;
	/** Default offset from the runway axis in the horizontal (XY) plane [deg] */
	protected double azmithAngDeg = 0.0;
	/** Default Altitude of the Aircraft [ft] */
	protected double altitudeFt = 1000.0;
	/** Default Velocity of the aircraft approaching the selvinia [kts] */
	protected double velocityKnots = 118.5;	
			
	/**
	 * Unlike ILS1, there are no glideslope-specific defaults; all parameters keep the field
	 * values.
	 */
	public FPILS2Approach(FILocalizerOrGlideslope facilityInfo){
		super(facilityInfo);
		this.analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS2;
	}
	
	public FPILS2Approach(String modelDatContents, FILocalizerOrGlideslope facilityInfo) throws Exception {
		super(facilityInfo);
		this.analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS2;
		
		fromStringILSCalc(modelDatContents);		
	}// end constructor

	/**
	 * This method will generate a list of positions and velocities. 
	 * ASSUMES: valid elevation angles, altitude and linear step are specified.
	 * @param pos   list of n (x,y,z) 3d positions. Coordinate system: X-axis is initially directed down the runway centerline, Y is to the left of X, Z is "up" through the vertical tail
	 * @param vel   list of n (vx,vy,vz) 3d velocities. Coordinate system: X-axis is initially directed down the runway centerline, Y is to the left of X, Z is "up" through the vertical tail
	 */
	@Override
	public void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) {
		// Both lists are emptied first, so a failure leaves them empty or partly filled.
		pos.clear();
		vel.clear();
		
		try {
			FPUserDefinedApproach fp = new FPUserDefinedApproach(fi);
			fp.setIncrementFt(this.getLinearStepFt());
			fp.setVelocityKnots(this.getVelocityKnots());
	
			// Horizontal distance at which the fixed altitude is seen at the given elevation. 1000
			// ft at 1.5 deg gives about 38,190 ft, and at 4.0 deg about 14,300 ft. A zero
			// elevation divides by tan 0 and gives an infinite distance.
			double startMag = altitudeFt / Math.tan(elevationAtStartDeg * (Math.PI/180.0));
			double stopMag = altitudeFt / Math.tan(elevationAtStopDeg * (Math.PI/180.0));
			// Both points share one azimuth, which turns toward +Y for a positive angle, so the
			// path is a straight level line along one bearing.
			double startX = startMag * Math.cos(  this.getAzmithAngDeg() *(Math.PI/180.0));
			double stopX = stopMag * Math.cos(     this.getAzmithAngDeg() *(Math.PI/180.0));
			double startY = startMag * Math.sin(  this.getAzmithAngDeg() *(Math.PI/180.0));
			double stopY = stopMag * Math.sin(     this.getAzmithAngDeg() *(Math.PI/180.0));
			// z already carries the altitude, so no altitude pass is needed after generation,
			// unlike ILS1.
			Vec3 startPt = new Vec3(startX, startY, altitudeFt);
			Vec3 stopPt = new Vec3(stopX, stopY, altitudeFt);
	
			fp.getControlPoints().add(  startPt  );
			fp.getControlPoints().add(    stopPt    );
			
			// Control points are Cartesian feet here, not spherical degrees as in ILS1.
			fp.generatePoints(pos, vel, FPUserDefinedApproach.COORD_SYSTEM.CARTESIAN);
			
			// offset all points so the range origin is at the selvinia and at the commanded offset from centerline
	    	centerFlightPathAboutSelvinia(pos);	
		} catch (Exception e) {
			// Centering is inside the try, so on failure the points produced so far stay
			// uncentered and nothing is rethrown.
			e.printStackTrace();
		}
		
	} // end method generatePoints()

	@Override
	public void centerFlightPathAboutSelvinia(ArrayList<Vec3> pos) {
		
    	// For a localizer, x shifts by -(runway length + setback) and y by the course offset. For
    	// a glideslope, only x shifts, by -setback. Other facility types are unchanged.
    	double setbackFt = fi.getAntennaArray().getAADataCourse().getSetBackFt();
    	
    	double globalsetbackFt = fi.getRunway().getRwyLenFt() + setbackFt;
    	globalsetbackFt *= -1.0;
    	
    	double offsetFt = fi.getAntennaArray().getAADataCourse().getOffsetFt();
    	
    	// for a glideslope the setback does not include the runway length
    	if(   fi instanceof FIGlideslope   ) {
    		globalsetbackFt = setbackFt*-1.0;
    	}
    	
    	if(   	fi instanceof FILocalizer	) {
        	for(int i=0; i<pos.size(); i++) {
        		pos.get(i).x += globalsetbackFt;	// shift setback of ft
            	pos.get(i).y += offsetFt;
        	}
    	} else if(   fi instanceof FIGlideslope   ) {
        	for(int i=0; i<pos.size(); i++) {
        		pos.get(i).x += globalsetbackFt;	// shift setback of ft
            // don't need to shift y for glideslope
        	}
    	}
	}

	/**
     * @return Returns a string that conforms to the flight profile protocol associated with this FPILS2Approach class
     */
	@Override
    public String toStringToILSCalc() {
    	
    	double FPOriginX = 0.0;
    	if(   fi instanceof FILocalizer   ) {
    		FPOriginX = -1.0*fi.getRunway().getRwyLenFt() - fi.getAntennaArray().getAADataCourse().getSetBackFt();
    	} else if(   fi instanceof FIGlideslope   ) {
    		FPOriginX = -1.0*fi.getAntennaArray().getAADataCourse().getSetBackFt();
    	}
    	
    	// Same layout as ILS1 with tag B. The third line carries start elevation, stop elevation,
    	// linear step, azimuth and altitude, then speed in ft/s.
    	String s =   	"\tB\tf\tf\t"  + 
    					this.approachType + "\n" +
    					"\t"  +    fi.getRunway().getRwyLenFt() + "\t" +     FPOriginX +     "\t" + fi.getAntennaArray().getAADataCourse().getOffsetFt() + "\n" +
    					"\t"  +   elevationAtStartDeg + "\t" +   elevationAtStopDeg + "\t" +   linearStepFt + "\t" +   azmithAngDeg + "\t" + altitudeFt + "\n"
    					+ "\t" +	 SELVINIAUtil.convertKNOTStoFeetPerSecond(velocityKnots) + "\n";
    					    	
    	return s;    	
    } // end method toStringToILSCalc()
    
    /**
     * Parses the given string that conforms to the flight profile protocol and assigns the data to this object 
     * @param  dat The string to be parsed
     * @throws Exception Check the message
     */
    protected void fromStringILSCalc(String dat) throws Exception{
    	// The header must follow a newline and appear exactly once with data after it.
    	String s[] = dat.split("\\nFP\\s+Flight\\s+Profile");
    	
    	if(s.length != 2) {
    		throw new Exception("FPILS2Approach::fromStringILSCalc(): Cannot find Flight Profile data");
    	}
    	// Tokens: empty t[0], tag at 1, approach type at 4, parameters at 8 to 13. Tokens 5 to 7
    	// come from the facility and are skipped.
    	String[] t = s[1].split("\\s+|\\n");
    	int pos = 1;  if( t[pos].trim().toLowerCase().equals("b") == false ) throw new Exception("FPILS2Approach should be type 'b', but parsed type " + t[pos] + "...");
    	pos = 4;      if(t[pos].trim().toLowerCase().equals("front") == true) { setApproachTypeToFrontCourse(); }
    				  else if( t[pos].trim().toLowerCase().equals("back") == true ) { setApproachTypeToBackCourse();}
    				  else throw new Exception("Invalid Flight Profile for flight approach... Must be 'front' or 'back', not '"+ t[pos].trim().toLowerCase() +"'...");
    	pos = 8;      elevationAtStartDeg = SELVINIAUtil.toDouble(t[pos]);
    	pos = 9;      elevationAtStopDeg = SELVINIAUtil.toDouble(t[pos]);
    	pos = 10;     linearStepFt = SELVINIAUtil.toDouble(t[pos]);
    	pos = 11;     azmithAngDeg = SELVINIAUtil.toDouble(t[pos]);
    	pos = 12;     altitudeFt = SELVINIAUtil.toDouble(t[pos]);
    	// Speed is carried in ft/s in the record and held in knots here.
    	pos = 13;     velocityKnots = SELVINIAUtil.convertFeetPerSecondToKNOTS(SELVINIAUtil.toDouble(t[pos]));
    } // end method fromStringILSCalc()
    
    
    //   ACCESSOR METHODS: GETTERS AND SETTERS
    
    public double getElevationAtStartDeg() { return elevationAtStartDeg; }
    public double getElevationAtStopDeg() { return elevationAtStopDeg; }
    public double getLinearStepFt() { return linearStepFt; }
    public double getAzmithAngDeg() { return azmithAngDeg; }
    public double getAltitudeFt() { return altitudeFt; }  
    public double getVelocityKnots() { return velocityKnots; }  
    
    public void setElevationAtStartDeg(double val) { elevationAtStartDeg = val;}
    public void setElevationAtStopDeg(double val) { elevationAtStopDeg = val;}
    public void setLinearStepFt(double val) { linearStepFt = val;}
    public void setAzmithAngDeg(double val) { azmithAngDeg = val;}
    public void setAltitudeFt(double val) { altitudeFt = val;}
    public void setVelocityKnots(double val) { velocityKnots = val;}
    
    FILocalizerOrGlideslope getFILocalizerOrGlideslope() { return fi; }  

    /**
     * Test method
     * @param args unused
     */
    public static void main(String[] args) {
    	System.out.println("FPILS2Approach...\n");

    	try {
    		FILocalizer f = new FILocalizer(null);
	    	FPILS2Approach a = new FPILS2Approach(f);
	    	System.out.println(a.toStringToILSCalc());
	    	
	    	String s = "\nFP Flight Profile\n";
				s += a.toStringToILSCalc();
	    	a.fromStringILSCalc(s);
	    	System.out.println(a.toStringToILSCalc());
    	} catch (Exception e) {
    		System.out.println(e.toString());
    		e.printStackTrace();
    	}
    } // end method main()

	  /**
     * Parse a comma-separated string and 
     * extract the data values
     */
    protected int parseFileData(String data) {
    	// Returns 0 when the first field is exactly ILS2, otherwise 1. Velocity is read in knots.
    	// Fewer than seven fields throw.
    	int intResult = 0;
    	
    	// Parse the file
    	String lines[] = data.split(",");

    	// Make sure the data is the correct profile type
    	if (lines[0].equals("ILS2") == true) {

        	// Map data to member variables
            elevationAtStartDeg 	= SELVINIAUtil.toDouble(lines[1]);
            elevationAtStopDeg      = SELVINIAUtil.toDouble(lines[2]);
            linearStepFt 			= SELVINIAUtil.toDouble(lines[3]);
            azmithAngDeg 			= SELVINIAUtil.toDouble(lines[4]);
            altitudeFt              = SELVINIAUtil.toDouble(lines[5]);
            velocityKnots           = SELVINIAUtil.toDouble(lines[6]);

    	} else {
    		intResult = 1;
    	} // end if

    	return intResult;
    } // end method parseFileData()
	

} // end class FPILS2Approach
