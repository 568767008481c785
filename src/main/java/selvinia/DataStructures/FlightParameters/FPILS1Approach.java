package selvinia.DataStructures.FlightParameters;

import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

/**
 * ILS 1 is an orbit approach at constant range and altitude about the selvinia
 */
public class FPILS1Approach extends FPLocalizerOrGlideslope {

	/** Default Azimuth Angle at the start of the flight path [deg] */
	protected double azimuthAtStartDeg = -40;
	/** Default Azimuth Angle at the end of the flight path [deg] */
	protected double azimuthAtStopDeg = 40;
	/** Default angular step of Azimuth path [deg] */
	protected double angularIncrementDeg = .5;
	/** Default range length of flight path [ft] */
	protected double rangeFt = 24304.0;
	/** Default Altitude of the aircraft [ft] */
	protected double altitudeFt = 1500.0;
	/** Default Velocity of the aircraft approaching the selvinia [kts] */
	protected double velocityKnots = 118.5;	
			
	public FPILS1Approach(FILocalizerOrGlideslope facilityInfo){
		super(facilityInfo);
		this.analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS1;
		
		// a glideslope uses a narrower azimuth sweep
		if(facilityInfo instanceof FIGlideslope) {
			azimuthAtStartDeg = -25.0;
			azimuthAtStopDeg  =  25.0;
		}
	}// end constructor
	
	public FPILS1Approach(String modelDatContents,FILocalizerOrGlideslope facilityInfo) throws Exception{
		super(facilityInfo);
		this.analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS1;
		
		// a glideslope uses a narrower azimuth sweep
		if(facilityInfo instanceof FIGlideslope) {
			azimuthAtStartDeg = -25.0;
			azimuthAtStopDeg  =  25.0;
		}
		
		fromStringILSCalc(modelDatContents);
	}// end constructor

	/**
	 * This method will generate a list of positions and velocities. 
	 * ASSUMES: a valid range length and valid angle data (min, max, and increment) is specified.
	 * @param pos   list of n (x,y,z) 3d positions at constant range rangeFt about the selvinia. Coordinate system: X-axis is initially directed down the runway centerline, Y is to the left of X, Z is "up" through the vertical tail
	 * @param vel   list of n (vx,vy,vz) 3d velocities. Coordinate system: X-axis is initially directed down the runway centerline, Y is to the left of X, Z is "up" through the vertical tail
	 */
	@Override
	public void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) {
		pos.clear();
		vel.clear();
		
		// Generate the localizer & glideslope points.
		Vec3 v = new Vec3(rangeFt, 0.0, 0.0);	
		Vec3 vpStart = v.rotate( new Vec3(0,0,1), azimuthAtStartDeg*1.0*(Math.PI/180.0));
		Vec3 vpStop = v.rotate( new Vec3(0,0,1), azimuthAtStopDeg*1.0*(Math.PI/180.0));
		Vec3 vpStartSpherical = vpStart.toSphericalFromCartesian();
		Vec3 vpStopSpherical  = vpStop.toSphericalFromCartesian();
		vpStartSpherical.y *= (180.0/Math.PI);
		vpStartSpherical.z *= (180.0/Math.PI);
		vpStopSpherical.y  *= (180.0/Math.PI);
		vpStopSpherical.z  *= (180.0/Math.PI);

		// User-Defined Flight Path Class to generate the points for us
		FPUserDefinedApproach fp = new FPUserDefinedApproach(fi);
		fp.angularIncrementDeg = angularIncrementDeg;
		
		// first provide the start point, then one control point every 90 deg up to the stop point
		fp.getControlPoints().add(vpStartSpherical);
		Vec3 alpha = new Vec3(1,0,0).rotate( new Vec3(0,0,1), azimuthAtStartDeg*(Math.PI/180.0)  );
		Vec3 gamma = new Vec3(1,0,0).rotate( new Vec3(0,0,1), azimuthAtStopDeg*(Math.PI/180.0)  );
		// angle between the start and stop directions
		double degDiff = Math.acos( alpha.dotProduct(gamma)) * (180.0/Math.PI);
		if(SELVINIAUtil.isZeroDiff(azimuthAtStopDeg, azimuthAtStartDeg) == false) {
			if(SELVINIAUtil.isZeroDiff(degDiff, 0.0)) {
				degDiff = 360.0;
			}
		}
		if(SELVINIAUtil.isZeroDiff(degDiff, 360.0) == false) {
			if( gamma.crossProduct(alpha).z > 0.0 ) {
				degDiff = 360.0 - degDiff;
			}
		}
		double degDelta = (double)degDiff;
		Vec3 alphaDelta = alpha.cloneMe();
		degDelta -= 90.0;
		while (degDelta > 0.0){
			alphaDelta = alphaDelta.rotate( new Vec3(0,0,1), (90.0/180.0)*Math.PI);
			Vec3 ctrlPt = alphaDelta.multiply(rangeFt);
					ctrlPt = ctrlPt.toSphericalFromCartesian();
					ctrlPt.y*=(180.0/Math.PI);
					ctrlPt.z*=(180.0/Math.PI);
			fp.getControlPoints().add(ctrlPt);
			degDelta -= 90.0;
		}
		fp.getControlPoints().add(vpStopSpherical);			
		fp.velocityKnots = this.velocityKnots;
		fp.XOffsetFt = 0.0;
		fp.YOffsetFt = 0.0;		
		
		// Generate the Approach path
		try {
			fp.generatePoints(pos, vel, FPUserDefinedApproach.COORD_SYSTEM.SPHERICAL);

			// Add the Altitude parameter to the z component
			for (int i=0; i<pos.size(); i++) {
				Vec3 curVec = pos.get(i);
				curVec.z += this.altitudeFt;
				pos.set(i, curVec);
			}
			
		} catch (Exception e) {
			System.out.println("Failed to generate ILS 1 Orbit Approach data points...");
			e.printStackTrace();
		}

		// offset all points so the range origin is at the selvinia and at the commanded offset from centerline
			centerFlightPathAboutSelvinia(pos);
		
		
	} // end method generatePoints()
	
	/**
	 * Re-center the current set of FP points so that the range origin is at the selvinia
	 * @param pos The current set of FP positions. Will be modified in place
	 */
	@Override
	public void centerFlightPathAboutSelvinia(ArrayList<Vec3> pos) {

    	double setbackFt = fi.getAntennaArray().getAADataCourse().getSetBackFt();
    	
    	double globalsetbackFt = fi.getRunway().getRwyLenFt() + setbackFt;
    	globalsetbackFt *= -1.0;
    	
    	double offsetFt = fi.getAntennaArray().getAADataCourse().getOffsetFt();
    	
    	// for a glideslope the setback does not include the runway length
    	if(   fi instanceof FIGlideslope   ) {
    		globalsetbackFt = setbackFt*-1.0;
    	}
    	
    	if(   fi instanceof FILocalizer   ) {
        	for(int i=0; i<pos.size(); i++) {
        		pos.get(i).x += globalsetbackFt;	// shift setback of ft
            	pos.get(i).y += offsetFt;
        	}
    	} else if(   fi instanceof FIGlideslope   ) {
        	for(int i=0; i<pos.size(); i++) {
        		pos.get(i).x += globalsetbackFt;	// shift setback of ft
            	pos.get(i).y += offsetFt;
        	}
    	}
    	
	} // end method centerFlightPathAboutSelvinia()
	
	/**
     * @return Returns a string that conforms to the flight profile protocol associated with this FPILS1Approach class
     */
	@Override
    public String toStringToILSCalc() {
    	
    	double FPOriginX = 0.0;
    	if(   fi instanceof FILocalizer   ) {
    		FPOriginX = -1.0*fi.getRunway().getRwyLenFt() - fi.getAntennaArray().getAADataCourse().getSetBackFt();
    	} else if(   fi instanceof FIGlideslope   ) {
    		FPOriginX = -1.0*fi.getAntennaArray().getAADataCourse().getSetBackFt();
    	}
    	
    	String s =   	"\tD\tf\tf\t"  + 
    					this.approachType + "\n" +
    					"\t"  +    fi.getRunway().getRwyLenFt() + "\t" +     FPOriginX +     "\t" + fi.getAntennaArray().getAADataCourse().getOffsetFt() + "\n" +
    					"\t"  +   azimuthAtStartDeg + "\t" +   azimuthAtStopDeg + "\t" +   angularIncrementDeg + "\t" +   rangeFt + "\t" + altitudeFt + "\n"
    					+ "\t" +	 SELVINIAUtil.convertKNOTStoFeetPerSecond(velocityKnots) + "\n";
    					    	
    	return s;
    } // end method toStringToILSCalc()
    
    /**
     * Parses the given string that conforms to the flight profile protocol and assigns the data to this object 
     * @param  dat The string to be parsed
     * @throws Exception Check the message
     */
    protected void fromStringILSCalc(String dat) throws Exception{
    	String s[] = dat.split("\\nFP\\s+Flight\\s+Profile");
    	
    	if(s.length != 2) {
    		throw new Exception("FPILS1Approach::fromStringILSCalc(): Cannot find Flight Profile data");
    	}
    	String[] t = s[1].split("\\s+|\\n");
    	int pos = 1;  if( t[pos].trim().toLowerCase().equals("d") == false ) throw new Exception("FPILS1Approach should be type 'd', but parsed type " + t[pos] + "...");
    	pos = 4;      if(t[pos].trim().toLowerCase().equals("front") == true) { setApproachTypeToFrontCourse(); }
    				  else if( t[pos].trim().toLowerCase().equals("back") == true ) { setApproachTypeToBackCourse();}
    				  else throw new Exception("Invalid Flight Profile for flight approach... Must be 'front' or 'back', not '"+ t[pos].trim().toLowerCase() +"'...");
    	pos = 8;      azimuthAtStartDeg = SELVINIAUtil.toDouble(t[pos]);
    	pos = 9;      azimuthAtStopDeg = SELVINIAUtil.toDouble(t[pos]);
    	pos = 10;     angularIncrementDeg = SELVINIAUtil.toDouble(t[pos]);
    	pos = 11;     rangeFt = SELVINIAUtil.toDouble(t[pos]);
    	pos = 12;     altitudeFt = SELVINIAUtil.toDouble(t[pos]);
    	pos = 13;     velocityKnots = SELVINIAUtil.convertFeetPerSecondToKNOTS(SELVINIAUtil.toDouble(t[pos]));
    } // end method fromStringILSCalc()

    //   ACCESSOR METHODS: GETTERS AND SETTERS
    
    public double getAzimuthAtStartDeg() { return azimuthAtStartDeg; }
    public double getAzimuthAtStopDeg() { return azimuthAtStopDeg; }
    public double getAngularIncrementDeg() { return angularIncrementDeg; }
    public double getRangeFt() { return rangeFt; }
    public double getAltitudeFt() { return altitudeFt; }  
    public double getVelocityKnots() { return velocityKnots; }  
    
    public void setAzimuthAtStartDeg(double val) { azimuthAtStartDeg = val;}
    public void setAzimuthAtStopDeg(double val) { azimuthAtStopDeg = val;}
    public void setAngularIncrementDeg(double val) { angularIncrementDeg = val;}
    public void setRangeFt(double val) { rangeFt = val;}
    public void setAltitudeFt(double val) { altitudeFt = val;}
    public void setVelocityKnots(double val) { velocityKnots = val;}
    
    FILocalizerOrGlideslope getFILocalizerOrGlideslope() { return fi; }

    /**
     * Test method
     * @param args unused
     */
    public static void main(String[] args) {
    	System.out.println("FPILS1Approach...\n");

    	try {
    		FILocalizer f = new FILocalizer(null);
	    	FPILS1Approach a = new FPILS1Approach(f);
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
    	int intResult = 0;
    	
    	// Parse the file
    	String lines[] = data.split(",");

    	// Make sure the data is the correct profile type
    	if (lines[0].equals("ILS1") == true) {

        	// Map data to member variables
            azimuthAtStartDeg 		= SELVINIAUtil.toDouble(lines[1]);
            azimuthAtStopDeg        = SELVINIAUtil.toDouble(lines[2]);
            angularIncrementDeg 	= SELVINIAUtil.toDouble(lines[3]);
            rangeFt             		= SELVINIAUtil.toDouble(lines[4]);
            altitudeFt            	= SELVINIAUtil.toDouble(lines[5]);
            velocityKnots           = SELVINIAUtil.toDouble(lines[6]);

    	} else {
    		intResult = 1;
    	} // end if

    	return intResult;
    } // end method parseFileData()

} // end class FPILS1Approach
