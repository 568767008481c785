/*
 * Describes a flight path built from user-entered control points and turns it into three outputs:
 * sampled positions and velocities, a string map for saving, and a SECTION 12 text block.
 * generatePoints copies the control points into tempCtrlPts and converts their angle components
 * from degrees to radians. It then hands them to the Cartesian, spherical or cylindrical
 * generator, which appends samples to the caller's lists, and finally adds the X/Y offsets. The
 * generators share numSamplesPerSegment and velocityKnots. The spherical and cylindrical ones
 * overwrite tempCtrlPts and defer to the Cartesian generator when zero samples are set.
 */
package selvinia.DataStructures.FlightParameters;

import java.util.ArrayList;
import java.util.Locale;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.Vec3;
import selvinia.DataStructures.SELVINIAUtil;

public class FPDMEUserDefinedApproach extends FPDME{
	/**
	 * Tells how each control point's three components are read: Cartesian points are used as they
	 * are, spherical points have y and z in degrees, and cylindrical points have y in degrees; the
	 * generators turn those into radians before calling the Vec3 conversions.
	 */
	public enum COORD_SYS_TYPE{
		CARTESIAN,
		SPHERICAL,
		CYLINDRICAL
	}	
	public enum INCREMENT_TYPE{
		LINEAR,
		ANGULAR
	}
	/**
	 * Chooses the keyword written on the TYPE line of the SECTION 12 block.
	 */
	public enum PLOT_TYPE{
		DISTANCE,
		SEGMENTED
	}
	public enum DOMAIN_VARIABLE{
		/**enum representing the cartesian domain variable */
		X,
		/**enum representing the cartesian domain variable */		
		Y,
		/**enum representing the cartesian domain variable */		
		Z,		
		RANGE,		
		ELEVATION,		
		AZIMUTH,
		ALTITUDE
	}	
	DOMAIN_VARIABLE currDomainVariable = DOMAIN_VARIABLE.X;
	
	
	public DOMAIN_VARIABLE getDomainVariable(){
		return currDomainVariable;
	}
	
	public void setDomainVariable(DOMAIN_VARIABLE domainVariableToUse){
		currDomainVariable = domainVariableToUse;
	}
	
	protected COORD_SYS_TYPE coordSys = COORD_SYS_TYPE.CARTESIAN;
	protected INCREMENT_TYPE incType = INCREMENT_TYPE.LINEAR;
	protected PLOT_TYPE plotType = PLOT_TYPE.DISTANCE;
	/**
	 * Working list rebuilt by each generatePoints call; the generators read it, and the spherical
	 * and cylindrical fallbacks replace its entries with Cartesian ones.
	 */
	ArrayList<Vec3> tempCtrlPts = new ArrayList<>();

	/**
	 * Points as entered, in the coordinate system named by coordSys.
	 */
	ArrayList<Vec3> controlPoints = new ArrayList<>();
	double velocityKnots = 118.5; // 200 ft/s
	/**
	 * Added to x and y of every position generatePoints produces, after the coordinate conversion;
	 * generateCartesianControlPoints does not apply them.
	 */
	double XOffsetFt = 0;
	double YOffsetFt = 0;
	/**
	 * Kept as a double: the generators divide by the full value but loop over its integer part, so
	 * 2.5 on a 1000 ft segment gives 400 ft steps at 0, 400 and 800 ft.
	 */
	double numSamplesPerSegment = 100;
	
	public double getVelocityKnots() {
		return velocityKnots;
	}

	public void setVelocityKnots(double val) {
		velocityKnots = val;
	}
	
	@Override
	public String getFlightType(){
		return "User Defined";
	}
	public COORD_SYS_TYPE getCoordinateSystem(){
		return coordSys;
	}
	
	public void setCoordSystem(COORD_SYS_TYPE coordSys){
		this.coordSys = coordSys;
	}
	
	public double getNumSamplesPerSegment() {
		return numSamplesPerSegment;
	}

	public void setNumSamplesPerSegment(double val) {
		
		this.numSamplesPerSegment = val;
	}
	
	public INCREMENT_TYPE getIncrementType(){
		return incType;
	}
	
	public void useLinearIncrement(){
		incType = INCREMENT_TYPE.LINEAR;
	}
	
	public void useAngularIncrement(){
		incType = INCREMENT_TYPE.ANGULAR;
	}
	
	public void setIncrementType(INCREMENT_TYPE t){
		incType = t;
	}
	
	public boolean usingLinearIncrement(){
		if(incType.equals(INCREMENT_TYPE.LINEAR)){
			return true;
		}
		else{
			return false;
		}
	}	
	
	public boolean usingAngularIncrement(){
		if(incType.equals(INCREMENT_TYPE.ANGULAR)){
			return true;
		}
		else{
			return false;
		}
	}
	
	public PLOT_TYPE getPlotType(){
		return plotType;
	}
	
	public void setPlotType(PLOT_TYPE type){
		this.plotType = type;
	}
	

	/**
	 * Returns the field itself, so points added or removed through it are what the generators and
	 * serialization then see.
	 */
	public ArrayList<Vec3> getControlPoints(){
		return controlPoints;
	}
	
	@Override
	public DatEnvironmentMap getLocalDataMapForSerialization() {
		// Every value goes in as a string, and enums go in by name so the reverse method can match
		// them.
		DatEnvironmentMap m = new DatEnvironmentMap();
		
		m.getMap().put("COORD_SYS_TYPE", coordSys.toString());
		m.getMap().put("DOMAIN_VARIABLE", currDomainVariable.toString() );
		
		m.getMap().put("INCREMENT_TYPE", incType.toString());
		
		m.getMap().put("PLOT_TYPE", plotType.toString());
		
		m.getMap().put("velocityKnots", Double.toString(velocityKnots));
		m.getMap().put("XOffsetFt", Double.toString(XOffsetFt));
		m.getMap().put("YOffsetFt", Double.toString(YOffsetFt));
		
		m.getMap().put("numSamplesPerSegment", Double.toString(numSamplesPerSegment));
		
		// Each point's text is followed by '|', the last included, so two points give "p0|p1|" and
		// an empty list gives an empty string.
		String s = "";
		for(int i = 0;i< controlPoints.size();i++){
			s= s+controlPoints.get(i).toString()+"|";
		}
		m.getMap().put("controlPoints", s);
		
		return m;
	}

	@Override
	public boolean populateFromDataMapForDeserialization(DatEnvironmentMap m) {
		// A missing key casts to null and throws on equals, and a bad number throws from
		// parseDouble; either is caught and reported as false, while fields assigned before the
		// failure keep their new values.
		try{
			// A name that matches no branch leaves the current setting unchanged.
			if(((String) m.getMap().get("COORD_SYS_TYPE")).equals("CARTESIAN")){
				coordSys = COORD_SYS_TYPE.CARTESIAN;
			}
			else if(((String) m.getMap().get("COORD_SYS_TYPE")).equals("SPHERICAL")){
				coordSys = COORD_SYS_TYPE.SPHERICAL;
			}
			else if(((String) m.getMap().get("COORD_SYS_TYPE")).equals("CYLINDRICAL")){
				coordSys = COORD_SYS_TYPE.CYLINDRICAL;
			}		
			if(((String) m.getMap().get("DOMAIN_VARIABLE")).equals("X")){
				currDomainVariable = DOMAIN_VARIABLE.X;
			}else if(((String) m.getMap().get("DOMAIN_VARIABLE")).equals("Y")){
				currDomainVariable = DOMAIN_VARIABLE.Y;
			}else if(((String) m.getMap().get("DOMAIN_VARIABLE")).equals("Z")){
				currDomainVariable = DOMAIN_VARIABLE.Z;
			}else if(((String) m.getMap().get("DOMAIN_VARIABLE")).equals("RANGE")){
				currDomainVariable = DOMAIN_VARIABLE.RANGE;
			}else if(((String) m.getMap().get("DOMAIN_VARIABLE")).equals("ELEVATION")){
				currDomainVariable = DOMAIN_VARIABLE.ELEVATION;
			}else if(((String) m.getMap().get("DOMAIN_VARIABLE")).equals("AZIMUTH")){
				currDomainVariable = DOMAIN_VARIABLE.AZIMUTH;
			}else if(((String) m.getMap().get("DOMAIN_VARIABLE")).equals("ALTITUDE")){
				currDomainVariable = DOMAIN_VARIABLE.ALTITUDE;
			}				
			if(((String) m.getMap().get("INCREMENT_TYPE")).equals("LINEAR")){
				incType = INCREMENT_TYPE.LINEAR;
			}
			else if(((String) m.getMap().get("INCREMENT_TYPE")).equals("ANGULAR")){
				incType = INCREMENT_TYPE.ANGULAR;
			}
			if(((String) m.getMap().get("PLOT_TYPE")).equals("DISTANCE")){
				plotType = PLOT_TYPE.DISTANCE;
			}
			else if(((String) m.getMap().get("PLOT_TYPE")).equals("SEGMENTED")){
				plotType = PLOT_TYPE.SEGMENTED;
			}			
			velocityKnots = Double.parseDouble((String) m.getMap().get("velocityKnots"));
			XOffsetFt = Double.parseDouble((String) m.getMap().get("XOffsetFt"));
			YOffsetFt = Double.parseDouble((String) m.getMap().get("YOffsetFt"));
			numSamplesPerSegment = Double.parseDouble((String) m.getMap().get("numSamplesPerSegment"));		
						
			String s = (String) m.getMap().get("controlPoints");
			// split with no limit drops the trailing empty piece left by the final '|'.
			String[] a = s.split("\\|");
			// Cleared only after all scalar fields have parsed, so a bad number leaves the old
			// points in place.
			controlPoints.clear();
			for(int i = 0;i< a.length;i++){
				Vec3 v = new Vec3();
				// Pieces that fromString rejects are skipped instead of failing the load.
				if(v.fromString(a[i])){
					controlPoints.add(v);
				}
				
			}
				return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}

	}

	@Override
	public String toStringToILSCalc(){
		// Passing null means no runway offset is applied to the datum or the control points.
		return toStringToILSCalc(null);
	}
	
	@Override
	public String toStringToILSCalc(Vec3 runwayOffsetToAccomodateDMECoordinateSystemOrigin){
		
		// Locale.ENGLISH keeps '.' as the decimal separator in every fixed-width field, whatever
		// the host locale.
		String faf = String.format(Locale.ENGLISH,"%5.4g", finalApproachFixNMI);
		Vec3 transformedDatum = new Vec3(datumFt);
		
		if(runwayOffsetToAccomodateDMECoordinateSystemOrigin!=null){
			transformedDatum = transformedDatum.add(runwayOffsetToAccomodateDMECoordinateSystemOrigin);
		}		
		String datum = String.format(Locale.ENGLISH,"%8.6g %8.6g %8.6g", transformedDatum.x,transformedDatum.y,transformedDatum.z);
		
		double velFtPerSec = velocityKnots*SELVINIAUtil.KNOTS_TO_FEET_PER_SEC;
		String vel = String.format(Locale.ENGLISH,"%8.6g", velFtPerSec );
		// The increment is the distance covered in one 0.2 s sample, matching the DATA RATE line;
		// at 200 ft/s it is 40 ft.
		double incVal = velFtPerSec*.2;
		String inc = String.format(Locale.ENGLISH,"%8.6g", incVal );
		// This local string shadows the plotType field; its trailing spaces pad both keywords to
		// the same 14-character width on the TYPE line.
		String plotType = "DISTANCE      ";
		if(this.plotType.equals(PLOT_TYPE.DISTANCE)){
			plotType = "DISTANCE      ";	
		}else if(this.plotType.equals(PLOT_TYPE.SEGMENTED)){
			plotType = "SEGMENTED     ";
		}else{
			plotType = "ERROR PLOT TYPE!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!";
		}
		
		String out = 	"SECTION 12\n" +
						"           = FLIGHT PATH\n" +
						"           FAF      : "+faf+"  NAUTICAL MILES\n" +
						"           DATUM    : "+datum+"\n" +
						"           TYPE     : "+plotType+"(DISTANCE,MEASURED,SEGMENTED,STRAIGHT,\n" +
						"         *                           RADIAL,ORBIT)\n" +
						"           VELOCITY : "+vel+"\n" +
						"           INCREMENT: "+inc+"\n" +
						"           DATA RATE:     .20\n" +
						"         *  IF \"straight\" SUFFICIENT DATA IS AVAILABLE TO COMPUTE FLIGHT PATH\n" +
						"         *  IF \"radial\" ENTER ANGLE,ELEVATION & STARTING AND ENDING DISTANCES\n" +
						"         *               (nm from dme/p)\n" +
						"           ANGLE: aaaaaaaa\n" +
						"           SDIST: dddddddd\n" +
						"           EDIST: dddddddd\n" +
						"           ELEV : eeeeeeee\n" +
						"         *  IF \"orbit\" ENTER RADIUS (nm from dme/p) & ELEVATION\n" +
						"           RADIUS: rrrrrrrr\n" +
						"           ELEV  : eeeeeeee\n" +
						"         *  IF \"measured\" X,Y,Z COORDINATES AND TIME WILL BE READ FROM UNIT 15\n" +
						"         *      WITH VELOCITY AND DATA INCREMENT COMPUTED FROM INPUT\n" +
						"         *  IF \"segmented\" or \"distance\" ENTER SEGMENT #,X,Y,Z,VELOCITY AND\n" +
						"         *      INCREMENT\n" +
						"        ##    XS       YS       ZS      VEL      INC\n" +
						"        -- -------- -------- -------- -------- --------\n" +
						"        nn xxxxxxxx yyyyyyyy zzzzzzzz vvvvvvvv iiiiiiii\n";
		ArrayList<Vec3> pts = new ArrayList<Vec3>();
		// Control points come out in Cartesian feet without XOffsetFt or YOffsetFt; the runway
		// offset, if given, is added next.
		this.generateCartesianControlPoints(pts, coordSys);
		if(runwayOffsetToAccomodateDMECoordinateSystemOrigin!=null){
			for(int i = 0;i<pts.size();i++){
				Vec3 p = pts.get(i);
				p = p.add(runwayOffsetToAccomodateDMECoordinateSystemOrigin);
				pts.set(i,p);
			}
		}
		for(int i = 0;i<pts.size();i++){
			// One row per control point: a zero-padded index starting at 00, then x, y and z, then
			// the same velocity and increment on every row.
			String controlPt = String.format(Locale.ENGLISH,"        %02d %8.6g %8.6g %8.6g %8.6g %8.6g\n", i, pts.get(i).x,pts.get(i).y,pts.get(i).z,velFtPerSec,incVal );
			out = out+controlPt;
		}
		
		return out;
	}
	
	@Override
	public void fromStringILSCalc(String flightParamFromDat) throws Exception{
		//this should at least populate the control points and velocity
		System.out.println("FPDMEUserDefinedApproach::fromStringILSCalc not implemented yet...");
	}
	/**
	 * returns the positions of the flight envelope, and the commanded velocity at the x,y,and z position in feet
	 * 
	 * @param pos
	 *            - ArrayList<Vec3> of x,y,z coordinates that will be filled from the flight envelope (feet)
	 * @param vel
	 *            - ArrayList<Vec3> vector that will be filled and contain the
	 *            x,y, and z velocities (vx,vy,vz) scaled by the velocity in knots
	 * @throws Exception
	 */
	@Override
	public void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception {
		// Uses the stored coordinate system; the three-argument overload lets a caller read the
		// same points under a different one.
		COORD_SYS_TYPE coordSys = this.getCoordinateSystem();
		
		generatePoints(pos, vel, coordSys);
		
	}
	
	/**
	 * Clears pos and fills it with one Cartesian point per control point, in the same order.
	 */
	public void generateCartesianControlPoints(ArrayList<Vec3> pos,COORD_SYS_TYPE currentCoordSysOfControlPoints){
		pos.clear();
		for(int i = 0;i<controlPoints.size();i++){
			pos.add(new Vec3(controlPoints.get(i)));
		}
		
		// Degrees become radians before conversion, y and z for a spherical point and only y for a
		// cylindrical one, while a Cartesian point passes through unchanged.
		if(currentCoordSysOfControlPoints.equals(COORD_SYS_TYPE.SPHERICAL)){
			for(int i = 0;i<pos.size();i++){
				Vec3 v = pos.get(i);
				v.y = v.y*(Math.PI/180.0);
				v.z = v.z*(Math.PI/180.0);
				pos.set(i, v);
			}
			
			for(int i = 0;i<pos.size();i++){
				Vec3 v =pos.get(i).toCartesianFromSpherical();
				pos.set(i, v);
			}
		}
		else if(currentCoordSysOfControlPoints.equals(COORD_SYS_TYPE.CYLINDRICAL)){
			for(int i = 0;i<pos.size();i++){
				Vec3 v = pos.get(i);
				v.y = v.y*(Math.PI/180.0);
				pos.set(i, v);
			}
			
			for(int i = 0;i<pos.size();i++){
				Vec3 v =pos.get(i).toCartesianFromCylindrical();
				pos.set(i, v);
			}
		}
		
	}
	
	public void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel, COORD_SYS_TYPE coordSys)
			throws Exception {
	
		// pos and vel are never cleared here; samples are appended to whatever the caller passes.
		tempCtrlPts.clear();
		
		
		for(int i = 0;i<controlPoints.size();i++){
			tempCtrlPts.add(new Vec3( controlPoints.get(i)));
		}
		
		// With fewer than two points this prints a message and returns, leaving pos and vel
		// untouched and throwing nothing.
		if(tempCtrlPts.size()<2){
			System.out.println("Need at least 2 control points to generate user defined approach...");
			return;
		}
		else{
	
			// Radians are written in place into tempCtrlPts, which the spherical generator then
			// reads.
			if(coordSys.equals(COORD_SYS_TYPE.SPHERICAL)){
				for(int i = 0;i<tempCtrlPts.size();i++){
					Vec3 v = tempCtrlPts.get(i);
					v.y = v.y*(Math.PI/180.0);
					v.z = v.z*(Math.PI/180.0);
					tempCtrlPts.set(i, v);
				}
				
	
				generateSphericalPoints(pos,vel);	
			}
			
			if(coordSys.equals(COORD_SYS_TYPE.CARTESIAN)){
				generateCartesianPoints(pos,vel);
				
			}
			
			if(coordSys.equals(COORD_SYS_TYPE.CYLINDRICAL)){
				for(int i = 0;i<tempCtrlPts.size();i++){
					Vec3 v = tempCtrlPts.get(i);
					v.y = v.y*(Math.PI/180.0);
					tempCtrlPts.set(i, v);
				}	
				
				
				generateCylindricalPoints(pos,vel);
			}
			
			
			//add the user specified offsets to the flight profile
			for(int i = 0;i<pos.size();i++){
				// Positions are changed in place in the objects already held by pos, and z is left
				// as generated.
				Vec3 p = pos.get(i);
				p.x+=this.XOffsetFt;
				p.y+=this.YOffsetFt;
	
			}
		}
		
	}


	
	

	
	/**
	 * Treats each pair of consecutive points as a straight segment and appends numSteps+1 evenly
	 * spaced positions from start toward end, each paired with the unit direction times
	 * velocityKnots. Example: 1000 ft with 100 samples gives 10 ft steps and 101 points, j=0 at
	 * the start and j=100 at the end, so the next segment's first sample repeats that point.
	 */
	protected void generateCartesianPoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception{
		//check we have at least 2 control points
		
			if(tempCtrlPts.size()<2){
				throw new Exception("Need at least 2 control points");
				
			}
			else{
				for(int i = 0;i<tempCtrlPts.size()-1;i++){
					
					
					Vec3 startPt = new Vec3(tempCtrlPts.get(i));
					Vec3 endPt = tempCtrlPts.get(i+1);
					
					
					Vec3 diffVec = endPt.subtract(startPt);
					Vec3 stepDir = diffVec.normalize();
					
					
					double segmentDistanceFt = diffVec.magnitude();
					
					// Zero samples gives a zero step, so each segment yields only its start point.
					double incrementFt = numSamplesPerSegment==0 ? 0 : segmentDistanceFt/numSamplesPerSegment;
					// This guard writes the field itself, so later segments and later calls see 0.
					if(Double.isInfinite((double)numSamplesPerSegment)||Double.isNaN((double)numSamplesPerSegment)){
						numSamplesPerSegment = 0;
					}
					int numSteps = (int) numSamplesPerSegment;

					//compute the velocities (we are just using a continuous velocity for now)
					Vec3 v = diffVec.normalize();
					v = v.multiply(velocityKnots);
					for(int j = 0;j<=numSteps;j++){
						Vec3 stepPos = startPt.add(stepDir.multiply(incrementFt*j));
						pos.add(stepPos);
						vel.add(v);
					}
					// After the final segment, the end control point itself is appended as well,
					// with that segment's velocity.
					if(i==tempCtrlPts.size()-2){
						pos.add(tempCtrlPts.get(i+1));
						vel.add(v);
						
					}
				}
			}
	

	}
	
	/**
	 * Works in Cartesian space: each segment's start direction is rotated about the normal of the
	 * two directions, through the angle between them in equal steps, while the radius is
	 * interpolated from |a| to |b|. Example: a 90° segment with 100 samples rotates 0.9° per step
	 * and yields 101 samples.
	 */
	protected void generateSphericalPoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception{
		//check we have at least 2 control points
		
		if(tempCtrlPts.size()<2){
			throw new Exception("Need at least 2 control points");
			
		}
		else{
			for(int i = 0;i<tempCtrlPts.size()-1;i++){
				
				Vec3 startPtSp = new Vec3(tempCtrlPts.get(i));
				Vec3 endPtSp = tempCtrlPts.get(i+1);


				Vec3 a = startPtSp.toCartesianFromSpherical();
				Vec3 b = endPtSp.toCartesianFromSpherical();
				
				

				Vec3 rot = a.normalize().crossProduct(b.normalize());
				System.out.println("Axis of rot is "+rot.toString());
				// The angle comes from acos of the dot product only when the normalized axis has
				// nonzero length; parallel or opposite directions give 0, so the samples keep a's
				// direction and only the radius changes.
				double angDistRad = rot.normalize().magnitude()>0 ? Math.acos(a.normalize().dotProduct(b.normalize())) : 0;
				System.out.println("Ang dist between control pts is "+angDistRad*(180.0/Math.PI));
				double angDistDeg = angDistRad*(180.0/Math.PI);
				
				double angularIncrementDeg = angDistDeg/numSamplesPerSegment;

				// The field does not change inside this loop, so the check fires on the first
				// segment, before anything is appended; it converts every point to Cartesian and
				// hands the whole path to the Cartesian generator.
				if(numSamplesPerSegment==0){//no samples requested, fall back to the cartesian method
					System.out.println("No rotations in flight path, using cartesian parameters");
					for(int k = 0;k<tempCtrlPts.size();k++){
						Vec3 temp = tempCtrlPts.get(k).toCartesianFromSpherical();
						tempCtrlPts.set(k, temp);
					}
					generateCartesianPoints(pos, vel);
					return;
				}
				for(int j = 0;j<=(int)numSamplesPerSegment;j++){
					double rotAmtDegIt = angularIncrementDeg*j;
					double lerpAmtIt = j/numSamplesPerSegment;
					
					double rotAmtDegItNextPt = angularIncrementDeg*(j+1);
					double lerpAmtItNextPt = (j+1)/numSamplesPerSegment;
							
					// rotate the start direction and then lerp radii
					Vec3 p = angDistDeg>0 ? a.normalize().rotate(rot, rotAmtDegIt*(Math.PI/180.0)) : a.normalize();
					p= p.multiply(Vec3.lerp(a.magnitude(), b.magnitude(), lerpAmtIt));
					
					Vec3 nextPos = angDistDeg>0 ? a.normalize().rotate(rot, rotAmtDegItNextPt*(Math.PI/180.0)) : a.normalize();
					nextPos= nextPos.multiply(Vec3.lerp(a.magnitude(), b.magnitude(), lerpAmtItNextPt));
					

					pos.add(p);
					// Velocity points from this sample toward where sample j+1 would fall, so the
					// last loop sample already aims one step past the segment end.
					vel.add(nextPos.subtract(p).normalize().multiply(velocityKnots));
				}
				if(i==tempCtrlPts.size()-2){ // we need to compute the last pt seperate since rounding errors will prevent us from duplicating the end pt
					Vec3 p = pos.get(pos.size()-1);
					// The last sample's direction is rotated one more increment to set the heading
					// assigned to the appended end point.
					Vec3 nextPos = angDistDeg>0 ? p.normalize().rotate(rot, angularIncrementDeg*(Math.PI/180.0)) : p.normalize();

					pos.add(tempCtrlPts.get(i+1).toCartesianFromSpherical());
					nextPos= nextPos.multiply(tempCtrlPts.get(i+1).magnitude());
					
					vel.add(nextPos.subtract(p).normalize().multiply(velocityKnots));
				}
			}
		}
	}	
	
	/**
	 * Like the spherical case, but the rotation axis is fixed at +z: points are flattened onto the
	 * xy plane, rotated and radius-interpolated there, and their altitudes are interpolated
	 * separately. There is no two-point check here; with fewer than two points the loop does not
	 * run.
	 */
	protected void generateCylindricalPoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception{

			for(int i = 0;i<tempCtrlPts.size()-1;i++){
				
				Vec3 startPtSp = new Vec3(tempCtrlPts.get(i));
				Vec3 endPtSp = tempCtrlPts.get(i+1);

				
				Vec3 a = startPtSp.toCartesianFromCylindrical();
				// z is saved as the altitude and then zeroed, so the angle and radius below are
				// measured in the horizontal plane.
				double startAlt = a.z;
				a.z = 0;
				
				Vec3 b = endPtSp.toCartesianFromCylindrical();
				double stopAlt = b.z;
				b.z = 0;
				
				Vec3 rot = new Vec3(0,0,1);
				System.out.println("Axis of rot is "+rot.toString());
				// Math.min caps round-off above 1 so acos cannot return NaN; the result is an
				// unsigned angle from 0 to π.
				double angDistRad = Math.acos(Math.min(1.0, a.normalize().dotProduct(b.normalize())));
				System.out.println("Ang dist between control pts is "+angDistRad*(180.0/Math.PI));
				double angDistDeg = angDistRad*(180.0/Math.PI);
				
				double angularIncrementDeg = angDistDeg/numSamplesPerSegment;
				// Like the Cartesian guard, this overwrites the field, which also sends the code
				// into the zero-sample fallback below.
				if(Double.isInfinite((double)numSamplesPerSegment)||Double.isNaN((double)numSamplesPerSegment)){
					System.out.println("WARNING: FPDMEUserDefinedApproach::generateCyclindricalPoints(...) numSteps evaluated to NaN or Infinity. Forced to 0.");
					numSamplesPerSegment = 0;
				}
				double zStepSize = (startAlt-stopAlt)/numSamplesPerSegment;
				
				
				// This fires on the first segment, before anything is appended, and hands the
				// whole path, converted to Cartesian, to the Cartesian generator.
				if(numSamplesPerSegment==0){//no samples requested, fall back to the cartesian method
					System.out.println("No rotations in flight path, using cartesian parameters");
					for(int k = 0;k<tempCtrlPts.size();k++){
						Vec3 temp = tempCtrlPts.get(k).toCartesianFromCylindrical();
						tempCtrlPts.set(k, temp);
					}
					generateCartesianPoints(pos, vel);
					return;
				}
				
				
				for(int j = 0;j<=(int)numSamplesPerSegment;j++){
					double rotAmtDegIt = angularIncrementDeg*j;
					double lerpAmtIt = j/numSamplesPerSegment;
					
					double rotAmtDegItNextPt = angularIncrementDeg*(j+1);
					double lerpAmtItNextPt = (j+1)/numSamplesPerSegment;
					
					// rotate in the xy plane, lerp radii and then lift the vect off the xy plane
					Vec3 p = a.normalize().rotate(rot, rotAmtDegIt*(Math.PI/180.0));
					p= p.multiply(Vec3.lerp(a.magnitude(), b.magnitude(), lerpAmtIt));
			
					// Altitude is interpolated linearly: going from 3000 to 1000 ft over 100
					// samples drops 20 ft per sample.
					p.z = Vec3.lerp(startAlt, stopAlt, lerpAmtIt);
					
					Vec3 nextPos = a.normalize().rotate(rot, rotAmtDegItNextPt*(Math.PI/180.0));
					nextPos= nextPos.multiply(Vec3.lerp(a.magnitude(), b.magnitude(), lerpAmtItNextPt));
					nextPos.z = Vec3.lerp(startAlt, stopAlt, lerpAmtItNextPt);
					
					Vec3 velocity = nextPos.subtract(p);
					velocity = velocity.normalize();
					velocity = velocity.multiply(velocityKnots);
					
					velocity.magnitude();
					
					pos.add(p);
					// As in the spherical case, velocity aims from this sample toward the next one
					// in the same rotation and altitude sequence.
					vel.add(nextPos.subtract(p).normalize().multiply(velocityKnots));
				}
				if(i==tempCtrlPts.size()-2){ // we need to compute the last pt seperate since rounding errors will prevent us from duplicating the end pt
					Vec3 p = pos.get(pos.size()-1);
					// The heading for the appended end point comes from rotating the last sample
					// one more increment about +z.
					Vec3 nextPos = p.normalize().rotate(rot, angularIncrementDeg*(Math.PI/180.0));

					pos.add(tempCtrlPts.get(i+1).toCartesianFromCylindrical());
					nextPos= nextPos.multiply(tempCtrlPts.get(i+1).magnitude());
					
 					vel.add(nextPos.subtract(p).normalize().multiply(velocityKnots));
				}
			}

		
	}	
	

}
