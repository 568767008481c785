package selvinia.DataStructures.Scatterers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

/**
 * A rectangular scatter plate for VOR computations. The plate is placed by the range and
 * bearing of its center relative to the VOR, its length (A &lt;-&gt; B), its orientation,
 * its ground elevation, the height of its base, its height and its tilt angle about the
 * A-&gt;B axis. The corner points A and B can also be used to set the placement.
 */
public class SCPlateVOR extends Scatterer {
	protected String comment = ""; // The comment part
	protected int fieldFlag = 1; // the default: 1 field flag == "add"
	/**
	 * hasGroundPlane() treats only 1 as true.
	 */
	protected int hasGroundPlane = 1; // the default: true assume it has a ground plane
	protected int materialCode = 1; // the default: materialCode is Steel
	protected double offsetMagFt = 0.0; // the range from the VOR to the plate center
	protected double offsetRotFromNorthDeg = 0.0; // range direction: the bearing to the plate center
	protected double gndElevFt = 0.0; // the elevation of the ground the plate is sitting on
	protected double baseHeightFt = 0.0; // the height of the base of the plate
	protected double lengthABFt = 0.0; // the length of the plate width (A <-> B) 
	protected double heightFt = 1.0; // the height of the plate
	protected double rotFromNorthDegClockwise = 0.0; // the orientation of the plate from the north direction
	protected double tiltDeg = 0.0; // the tilt angle (rotation about plate element A->B axis vector) 
	// values are Steel,Aluminum,Concrete,Brick,Vinyl,Glass,Plexiglas,Wood,Trees,Rock,Soil
	protected static final Map<String,Integer> materials = createMaterialMap();
	    /**
	     * Method to create and initialize the materials map
	     * @return the map
	     */
	    protected static Map<String,Integer> createMaterialMap() {
	        // The codes must stay unique and run from 1 to the map size without gaps, because
	        // getMaterialStr checks its argument against the size.
	        Map<String,Integer> mat = new HashMap<String,Integer>(); //key, value
	        mat.put("Steel",1);
	        mat.put("Aluminum",2);
	        mat.put("Concrete",3);
	        mat.put("Brick",4);
	        mat.put("Vinyl",5);
	        mat.put("Glass",6);
	        mat.put("Plexiglas",7);
	        mat.put("Wood",8);
	        mat.put("Trees",9);
	        mat.put("Rock",10);
	        mat.put("Soil",11);
	        return mat;
	    }
	protected static final String[] fieldFlagValues = {"Add","Subtract"};
	

	public boolean hasGroundPlane() {
		if (hasGroundPlane==1) return true;
		return false;
	}
	public void hasGroundPlane(boolean hasGndPlane) {
		if (hasGndPlane) hasGroundPlane = 1;
		else hasGroundPlane = 0;
	}
	public double getRangeFt() {return offsetMagFt;}
	public double getBearingDeg() {return offsetRotFromNorthDeg;}
	public double getPlateLengthFt() {return lengthABFt;}
	public double getPlateRotAngle() {return rotFromNorthDegClockwise;}
	public void setRangeFt(double rngFt) { offsetMagFt=rngFt;}
	public void setBearingDeg(double bearingDeg) { offsetRotFromNorthDeg=bearingDeg;}
	public void setPlateLengthFt( double lenFt) { lengthABFt=lenFt;}

	public void setPlateRotAngle( double plateRotationAngFromNorthDegClockwise) { rotFromNorthDegClockwise=plateRotationAngFromNorthDegClockwise;}
	public String getDistUnit()  { return "ft";}

	/**
	 * Get the plate corner point A position in global coordinates
	 * @return Vec3 point A
	 */
	@Override
	public Vec3 getPtAFt() {
		// The center is north (+y) turned by the bearing about the downward axis, then scaled by
		// the range. Turning about -z with a positive angle goes clockwise seen from above, so a
		// bearing of 90 points to +x.
		Vec3 d = new Vec3(0,1,0);
		d = d.rotate(new Vec3(0,0,-1), Math.PI/180.0*offsetRotFromNorthDeg);
		d = d.multiply(offsetMagFt);
		Vec3 l = new Vec3(0,1,0);
		l = l.rotate(new Vec3(0,0,-1), Math.PI/180.0*rotFromNorthDegClockwise);
		// A lies half the length along the plate direction from the center, and B lies half the
		// length the other way. So A and B are always symmetric about the center, and both have z
		// = 0.
		Vec3 PtA = (l.multiply(this.lengthABFt/2.0)).add(d);
		return PtA;
	}

	/**
	 * Get the plate corner point B position in global coordinates
	 * @return Vec3 point B
	 */
	@Override
	public Vec3 getPtBFt() {
		Vec3 d = new Vec3(0,1,0);
		d = d.rotate(new Vec3(0,0,-1), Math.PI/180.0*offsetRotFromNorthDeg);
		d = d.multiply(offsetMagFt);
		Vec3 l = new Vec3(0,1,0);
		l = l.rotate(new Vec3(0,0,-1), Math.PI/180.0*rotFromNorthDegClockwise);
		Vec3 PtB = (l.multiply(this.lengthABFt/-2.0)).add(d);
		return PtB;
	}

	/**
	 * Get the ground elevation in feet for this plate
	 * @return double ground elevation
	 */
	public double getGroundElevationFt() {return gndElevFt;}

	/**
	 * Get the height of the base of the plate
	 * @return double base height
	 */
	@Override
	public double getBaseElevationFt() {return baseHeightFt;}

	/**
	 * Get the height of the plate
	 * @return double height in feet
	 */
	public double getHeightFt() {return heightFt;}

	/**
	 * Get the tilt angle
	 * @return double tilt in degrees
	 */
	public double getTiltDeg() {return tiltDeg;}

	public String getComment() { return comment; }
	/**
	 * Any value other than 2 reads as Add.
	 */
	public String getFieldFlagStr() {
		if (fieldFlag==1) return fieldFlagValues[0];
		else if (fieldFlag==2) return fieldFlagValues[1];
		return fieldFlagValues[0];
	}
	/**
	 * code is a 0-based index (0 is Add, 1 is Subtract), unlike the 1-based fieldFlag. Any other
	 * value throws.
	 */
	public static String getFieldFlagStr(int code) { return fieldFlagValues[code];}
	public int getFieldFlag() { return fieldFlag;}
	public static int getNumSupportedFieldFlags() { return fieldFlagValues.length;}

	public String getMaterialStr() {return getMaterialStr(this.materialCode);}
	public int getMaterial() { return materialCode;}
    public static int getMaterial(String materialString) {
      // The name is matched without regard to case by rewriting it with a leading capital, so "
      // STEEL " becomes "Steel". An empty or blank name throws when its first character is read.
      // An unknown name gives -1.
      String s = materialString.trim().toLowerCase();
      String t = new String(Character.toString(s.toCharArray()[0]));
      t = t.toUpperCase();
      if (s.length()>1) t = t+s.substring(1); // the first letter in upper case
      Integer code = materials.get(t);
      if (code==null) return -1; // unknown material name
      return code;
    }
    public static String getMaterialStr(int materialCode) {
    	// The reverse lookup is a linear scan over the map.
    	if (materialCode<1 || materialCode>materials.size()) return "Undefined";
    	for (Map.Entry<String, Integer> e : materials.entrySet()) {
    		if (e.getValue()==materialCode) return e.getKey();
    	}
    	return "Undefined";
    }
    public static int getNumSupportedMaterials() { return materials.size(); } 

	/**
	 * Setter for Comment
	 */
	public void setComment(String comment) { this.comment = comment;}

    /**
     * Set the field flag: 1 adds the component to the fields, 2 subtracts the component from the fields
     * @param flag the field flag to set
     */
    public void setFieldFlag(int flag) { 
    	// Only 1 and 2 are accepted. Any other value leaves the flag unchanged and prints a
    	// message.
    	if (flag>=1 && flag<=2) fieldFlag=flag; 
    	else System.out.println("INVALID Method PARAM: SCPlateVOR::setFieldFlag("+flag+")"+"\n"+
        "  valid params are 0 (add), 1(subtract), or 2(skip)");
    }
    public void setFieldFlag(String flag) {
    	String s = flag.trim().toLowerCase();
    	// Matching ignores case and surrounding spaces. Any other word leaves the flag unchanged.
    	if (s.equals("add")) fieldFlag=1;
    	else if (s.equals("subtract")) fieldFlag=2;
        else System.out.println("INVALID Method PARAM: SCPlateVOR::setFieldFlag("+flag+")"+"\n"+
                "  valid params are 'add', 'subtract', or 'skip'");
    }
    /**
     * Set the point A position
     * @param p the point to set
     */
    @Override
    public void setPtAFt(Vec3 p) {
    	// Recompute range, bearing, length and rotation from the new A and the current B
    	Vec3 a = p.cloneMe(); // the plate point a
    	// B is built from the current fields, so it must be read before any field changes. The
    	// fields are only assigned together at the end.
    	Vec3 b = getPtBFt();
    	
    	// ba aligned with line AB
    	Vec3 ba = a.subtract(b);
    	// ba points from B to A. This matches getPtAFt, which puts A half a length along the
    	// rotation direction from the center.
    	Vec3 baNorm = ba.normalize();
    	
    	// The center is the midpoint of A and B, and its magnitude becomes the range.
    	Vec3 offsetVec = (a).add(b).divide(2.0);
		double offsetVecMag = offsetVec.magnitude();
		double offsetRotFromNorthDeg = 0;
		// When the center is within 0.0001 ft of the VOR, the bearing falls back to 0, and the
		// conversion below turns that into 90.
		if (Math.abs(offsetVecMag)>.0001) { // no angle for a zero-length vector
			offsetRotFromNorthDeg = offsetVec.normalize().getAzimuthTheta();
			offsetRotFromNorthDeg *= 180.0/Math.PI; // convert to deg
		}
		// change the direction from spherical into our system input
		offsetRotFromNorthDeg = 90 - (offsetRotFromNorthDeg);
		// 90 minus the spherical azimuth turns an angle counted counterclockwise from +x into a
		// clockwise bearing from north, and a negative result is wrapped by adding 360. For
		// example, an azimuth of 180 (pointing to -x) gives -90, which is stored as 270.
		if (offsetRotFromNorthDeg<0) offsetRotFromNorthDeg = 360 - Math.abs(offsetRotFromNorthDeg);
		
		double length = ba.magnitude();
		
		double rotFromNorthDeg = 0;
		// A zero-length plate gets a rotation of 0 here, which becomes 90 after the conversion
		// below.
		if (Math.abs(length)>.0001) { // no angle for a zero-length vector
			rotFromNorthDeg = baNorm.getAzimuthTheta();
			rotFromNorthDeg *= 180.0/Math.PI; // convert to deg
		}
		// change the direction from spherical into our system input
		rotFromNorthDeg = 90 - (rotFromNorthDeg);
		if (rotFromNorthDeg<0) rotFromNorthDeg = 360 - Math.abs(rotFromNorthDeg);
      
		this.offsetMagFt = offsetVecMag;
		this.offsetRotFromNorthDeg = offsetRotFromNorthDeg;
		this.lengthABFt = length;
		this.rotFromNorthDegClockwise = rotFromNorthDeg;
    	}
    /**
     * Set the point B position
     * @param p the point to set
     */
    @Override
    public void setPtBFt(Vec3 p) {
    	// Recompute range, bearing, length and rotation from the current A and the new B
    	Vec3 a = this.getPtAFt();
    	// This is the same conversion as setPtAFt, but A stays at its current position and B is
    	// replaced.
    	Vec3 b = p.cloneMe(); // the plate point b
    	
    	// ba aligned with line AB
    	Vec3 ba = a.subtract(b);
    	Vec3 baNorm = ba.normalize();
    	
    	Vec3 offsetVec = (a).add(b).divide(2.0);
		double offsetVecMag = offsetVec.magnitude();
		double offsetRotFromNorthDeg = 0;
		if (Math.abs(offsetVecMag)>.0001) { // no angle for a zero-length vector
			offsetRotFromNorthDeg = offsetVec.normalize().getAzimuthTheta();
			offsetRotFromNorthDeg *= 180.0/Math.PI; // convert to deg
		}
		// change the direction from spherical into our system input
		offsetRotFromNorthDeg = 90 - (offsetRotFromNorthDeg);
		if (offsetRotFromNorthDeg<0) offsetRotFromNorthDeg = 360 - Math.abs(offsetRotFromNorthDeg);
		
		double length = ba.magnitude();
		
		double rotFromNorthDeg = 0;
		if (Math.abs(length)>.0001) { // no angle for a zero-length vector
			rotFromNorthDeg = baNorm.getAzimuthTheta();
			rotFromNorthDeg *= 180.0/Math.PI; // convert to deg
		}
		// change the direction from spherical into our system input
		rotFromNorthDeg = 90 - (rotFromNorthDeg);
		if (rotFromNorthDeg<0) rotFromNorthDeg = 360 - Math.abs(rotFromNorthDeg);
      
		this.offsetMagFt = offsetVecMag;
		this.offsetRotFromNorthDeg = offsetRotFromNorthDeg;
		this.lengthABFt = length;
		this.rotFromNorthDegClockwise = rotFromNorthDeg;
    }
    
    /**
     * Set the ground elevation in feet for this plate
     * @param gndElevationFt ground elevation 
     */
    public void setGroundElevationFt(double gndElevationFt) {gndElevFt=gndElevationFt;}

    /**
     * Set the height of the base of the plate
     * @param baseHeightFt base height to set
     */
    @Override
    public void setBaseElevationFt(double baseHeightFt) { this.baseHeightFt = baseHeightFt;}
    
    /**
     * Set the height of the plate
     * @param heightFt height to set
     */
    public void setHeightFt(double heightFt) { this.heightFt = heightFt;}
    
    /**
     * Set the the tilt value in degrees for the plate
     * @param tiltDeg tilt angle to set
     */
    public void setTiltDeg(double tiltDeg) { this.tiltDeg = tiltDeg;}
    public void setMaterialCode(String matCode) { 
    	matCode.trim().toLowerCase();
        // An unknown name leaves the current code unchanged and prints a message.
        int code = getMaterial(matCode);
        if (code!=-1) this.materialCode = code;
        else System.out.println("INVALID param: SCPlateVOR::setMaterialCode("+matCode+")\n"+
           "   Not modifying plate's material code...");
    }
    public void setMaterialCode(int matCode) { 
    	// An out-of-range code gives 2 (Aluminum), not the field default of 1.
    	if (matCode<=getNumSupportedMaterials() && matCode>=1) materialCode = matCode;
    	else materialCode = 2;
    }

  /**
   * Default Constructor
   */
  public SCPlateVOR() { }
  
  /**
   * Constructor that takes the input args
   */
  public SCPlateVOR(
      double ptAFtX, double ptAFtY, double ptBFtX, double ptBFtY,
      double gndElevFt,
      double baseHeightFt, double heightFt, double tiltDeg,
      int materialCode, int fieldFlag, String comment) {
	  // A is set while B is still the default origin, and then B is set while that A is kept, so
	  // both points end up where given. Any z value is dropped.
	  this.setPtAFt(new Vec3(ptAFtX,ptAFtY,0.0));
	  this.setPtBFt(new Vec3(ptBFtX,ptBFtY,0.0));
	  this.setGroundElevationFt(gndElevFt);
	  this.setBaseElevationFt(baseHeightFt);
	  this.setHeightFt(heightFt);
	  this.setTiltDeg(tiltDeg);
	  this.setMaterialCode(materialCode);
	  
	  // Flags outside 1 to 2 fall back to 1 (Add).
	  this.fieldFlag=fieldFlag;
	  if (fieldFlag<1 || fieldFlag>2) this.fieldFlag=1;
	  this.setComment(comment);
  }
  /**
   * Constructor that takes the string (the card part) of two lines: the field flag, ground plane flag,
   * material code and an optional comment, then range, bearing, ground elevation, base height,
   * length, height, rotation and tilt, for example:
   * <pre>
   * "1  1  1 my comment\n 0.00   90.0 0.0     4.4    135.0   15.0   270.0    0.0"
   * </pre>
   * @param String that defines the nav_cards Scatterer component and subsequent output
   * @throws Exception 
   */
  public SCPlateVOR(String s) throws Exception {
	  // After trimming, the card must be exactly two lines. Trimming first lets a trailing newline
	  // through, as in the test strings.
	  String[] a = s.trim().split("\\n"); // check the number of lines
	  if (a.length!=2) throw new Exception("SCPlateVOR constructor string must have exactly 2 lines:\n"+s+"\n");
	  // The limit of 4 keeps the comment, with its inner spaces, as one piece.
	  String[] aa = a[0].trim().split("\\s+",4); // the first line needs 3 inputs
	  if (aa.length<3) throw new Exception("SCPlateVOR... Failed to parse top line of string constructor, expected 3 inputs but found: "+Arrays.toString(aa));
	  // The field flag and the ground-plane flag are stored as read, with no range check.
	  // hasGroundPlane() reports true only for 1, and getFieldFlagStr shows any value other than 2
	  // as Add.
	  this.fieldFlag = SELVINIAUtil.toInt(aa[0]); // 1 or 2
	  this.hasGroundPlane = SELVINIAUtil.toInt(aa[1]); // 1 if there is a ground plane
	  // The material goes through setMaterialCode, so an out-of-range code becomes 2.
	  this.setMaterialCode(SELVINIAUtil.toInt(aa[2]));
	  if (aa.length>3) comment = aa[3]; // there is a comment for this plate
	  String[] b = a[1].trim().split("\\s+"); // split using one or more whitespace delimitor
	  // Values after the eighth are ignored.
	  if (b.length<8) throw new Exception("SCPlateVOR... Failed to parse second line of string constructor, expected 8 inputs but found: "+Arrays.toString(b));
	  // the card angles are stored offset by 90 degrees
	  this.offsetMagFt  = SELVINIAUtil.toDouble(b[0]);
	  this.offsetRotFromNorthDeg  = SELVINIAUtil.toDouble(b[1]);
	  // For example, a card bearing of 90 is stored as 180. toString subtracts the 90 again.
	  this.offsetRotFromNorthDeg  += 90.0;
	  this.gndElevFt  = SELVINIAUtil.toDouble(b[2]);
	  this.baseHeightFt = SELVINIAUtil.toDouble(b[3]);
	  this.lengthABFt = SELVINIAUtil.toDouble(b[4]);
	  this.heightFt = SELVINIAUtil.toDouble(b[5]);
	  this.rotFromNorthDegClockwise  = SELVINIAUtil.toDouble(b[6]);
	  this.rotFromNorthDegClockwise  += 90.0;
	  this.tiltDeg  = SELVINIAUtil.toDouble(b[7]);
  }
  
  /**
   * Return a string representation of the component, which corresponds 
   * with the string used to construct the object
   */
  @Override
  public String toString() {
    // The layout mirrors the card constructor so the text can be parsed back. The ground-plane
    // value is written raw, and the comment is appended only when it is not empty.
    String s = this.getFieldFlag()+" "+this.hasGroundPlane+" "+this.materialCode;
    if (this.comment.length()>0) s += (" "+this.comment); 
    
    // remove the 90 degree offset of the stored angles for the card values
    double offsetRotFromNorthDegAdjusted = SELVINIAUtil.modDegreeValueBy2PI(this.offsetRotFromNorthDeg-90);
    double rotFromNorthDegClockwiseAdjusted = SELVINIAUtil.modDegreeValueBy2PI(this.rotFromNorthDegClockwise-90);
    
    // The number format follows the application view's fixedPrecisionVOR setting. When it is set,
    // every value is rounded to 4 decimals.
    boolean b = SELVINIAApp.getSELVINIAView().fixedPrecisionVOR;
    if (!b) s = s + ("\n    "+this.offsetMagFt+
    		"\t"+offsetRotFromNorthDegAdjusted+
    		"\t"+this.gndElevFt+
  		    "\t"+this.baseHeightFt+
		    "\t"+this.lengthABFt+
		    "\t"+this.heightFt+
		    "\t"+rotFromNorthDegClockwiseAdjusted+
	       "\t"+this.tiltDeg+"\n"); 
    else s = s + ("\n    "+SELVINIAUtil.roundToXDecimalPoints(this.offsetMagFt,4)+
			"\t"+SELVINIAUtil.roundToXDecimalPoints(offsetRotFromNorthDegAdjusted,4)+
			"\t"+SELVINIAUtil.roundToXDecimalPoints(this.gndElevFt,4)+
			"\t"+SELVINIAUtil.roundToXDecimalPoints(this.baseHeightFt,4)+
			"\t"+SELVINIAUtil.roundToXDecimalPoints(this.lengthABFt,4)+
			"\t"+SELVINIAUtil.roundToXDecimalPoints(this.heightFt,4)+
			"\t"+SELVINIAUtil.roundToXDecimalPoints(rotFromNorthDegClockwiseAdjusted,4)+
		    "\t"+SELVINIAUtil.roundToXDecimalPoints(this.tiltDeg,4)+"\n"); 
    return s;
  }
  
  /**
   * Make a full copy of this Scatterer
   * @return {@link SCPlateVOR}
   */
  @Override
  public SCPlateVOR cloneMe() {
    // Fields are copied directly rather than through setters, so no range checks apply, and the
    // stored 90 degree angle offset carries over unchanged.
    SCPlateVOR p = new SCPlateVOR();
    p.comment=this.comment;
    p.fieldFlag=this.fieldFlag;
    p.hasGroundPlane=this.hasGroundPlane;
    p.materialCode=this.materialCode;
    p.offsetMagFt=this.offsetMagFt; 
     p.offsetRotFromNorthDeg=this.offsetRotFromNorthDeg;
     p.gndElevFt=this.gndElevFt;
     p.baseHeightFt=this.baseHeightFt;
     p.lengthABFt=this.lengthABFt;
     p.heightFt=this.heightFt;
     p.rotFromNorthDegClockwise=this.rotFromNorthDegClockwise;
     p.tiltDeg=this.tiltDeg;
    return p;
  }
  public SCPlate cloneMeToSCPlate() {
	    // Only the x and y of A and B carry over. Ground elevation and the ground-plane flag are
	    // not passed to the SCPlate.
	    Vec3 a = this.getPtAFt();
	    Vec3 b = this.getPtBFt();
	    // The VOR flags 1 (add) and 2 (subtract) map to the SCPlate flags 0 and 1.
	    int scPlateILSFieldFlag=0;
	    if (this.getFieldFlag()==1.0) scPlateILSFieldFlag = 0;// 1 to add
	    else if (this.getFieldFlag()==2.0) scPlateILSFieldFlag = 1; // 2 to subtract
	    else scPlateILSFieldFlag = 0; 
	    // 0 base material index in the scplate, where this is a 1 base 
	    SCPlate p = new SCPlate(a.x,a.y,b.x,b.y,this.getBaseElevationFt(),this.getHeightFt(),this.getTiltDeg(),this.getComment(),scPlateILSFieldFlag,this.getMaterial()-1);
	    return p;
  }
  /**
   * Convert this scatterer plate to a DME plate
   * @return the DME plate
   */
  public SCPlateDME cloneMeToSCPlateDME() {
    // The DME plate is built from the SCPlate, so it gets the same flag and material mapping.
    SCPlate p = this.cloneMeToSCPlate();
    return p.cloneMeToSCPlateDME();
  }
  
    /**
     * Compose the four plate corner vertices: upper A, upper B, bottom B, bottom A
     * @return the vertices
     */
     @Override
     public ArrayList<Vec3> getVertices() { 
    	 ArrayList<Vec3> verts = new ArrayList<Vec3>();
    	 Vec3 axis = new Vec3(this.getPtAFt().subtract(this.getPtBFt())); // the rotation axis
    	 axis.normalize();
    	 // z spans the plate height. Tilting it about the A-B line keeps the top edge parallel to
    	 // the bottom edge.
    	 Vec3 z = new Vec3(0.0,0.0,heightFt);
    	 z = z.rotate(axis,tiltDeg*(Math.PI/180.0)); // rotate the z vector by the tilt angle about the plate line
    	 
    	 // Each upper corner is its bottom corner plus the tilted height vector, raised by the
    	 // base height. With zero tilt, the top sits heightFt above the base.
    	 Vec3 upperA = new Vec3(this.getPtAFt().x+z.x,this.getPtAFt().y+z.y,z.z+baseHeightFt);
    	 Vec3 upperB = new Vec3(this.getPtBFt().x+z.x,this.getPtBFt().y+z.y,z.z+baseHeightFt);
    	 
    	 // The order runs around the perimeter, so consecutive vertices share an edge.
    	 verts.add(upperA); // the upper A corner
    	 verts.add(upperB); // the upper B corner
    	 verts.add(new Vec3(this.getPtBFt().x,this.getPtBFt().y,baseHeightFt)); // the bottom B corner
    	 verts.add(new Vec3(this.getPtAFt().x,this.getPtAFt().y,baseHeightFt)); // the bottom A corner
    	 return verts;
     } 
     public ArrayList<Vec3> getPlateVerticesAtPlateBottom() { 
    	 ArrayList<Vec3> verts = new ArrayList<Vec3>();
    	 // bottom
    	 verts.add(new Vec3(this.getPtAFt().x,this.getPtAFt().y,baseHeightFt)); // the bottom A corner
    	 // Only the two bottom corners are returned, A first.
    	 verts.add(new Vec3(this.getPtBFt().x,this.getPtBFt().y,baseHeightFt)); // the bottom B corner
    	 return verts;
     }

  /**
   * Test Program
   */
  public static void main(String[] args) {
    // The comment has inner spaces and the card ends with a newline, which exercises the split
    // limit and the trim.
    String s = " 1  1  1 my _  comment  is  here \n     0.00   90.0 0.0     4.4    135.0   15.0   270.0    0.0\n";
    String t = "1  1  1\n20.0000     270.0000      13.0000      17.0000      20.0000      19.0000     180.0000      23.0000\n";
    
    try {
    	SCPlateVOR myP = new SCPlateVOR();
    	// With B at the origin, A at (-5,0,0) gives range 2.5, bearing 270, length 5 and rotation
    	// 270.
    	myP.setPtAFt(new Vec3(-5,0,0));
    	myP.setPtBFt(new Vec3(0,0,0));
    	System.out.println("myP is "+myP.toString());
    	System.out.println("myP is "+myP.getPtAFt().toString()+" ptB "+myP.getPtBFt().toString());
    	ArrayList<Vec3> lst = new ArrayList<Vec3>();
    	lst.add(new Vec3(5,5,0));
    	lst.add(new Vec3(5,0,0));
    	lst.add(new Vec3(5,-5,0));
    	lst.add(new Vec3(0,-5,0));
    	lst.add(new Vec3(-5,-5,0));
    	lst.add(new Vec3(-5,0,0));
    	lst.add(new Vec3(-5,5,0));
    	lst.add(new Vec3(0,5,0));
    	for (int i=0;i<lst.size();i++) {
        	SCPlateVOR myPa = new SCPlateVOR();
        	myPa.setPtAFt(lst.get(i));
        	myPa.setPtBFt(new Vec3(0,0,0));
        	System.out.println("["+i+"] =  ptA "+myPa.getPtAFt().toString()+" ptB "+myPa.getPtBFt().toString());
    	}
    	
    	
        SCPlateVOR sc = new SCPlateVOR(s);
      System.out.println("Built VOR Scatterer");
      System.out.println(sc.toString());
      System.out.println("PtA is "+sc.getPtAFt().toString()+", PtB is "+sc.getPtBFt().toString());
      System.out.println(sc.toString());
      // Setting A to its own position should be a round trip. The printed card shows any drift
      // from the angle conversion.
      sc.setPtAFt(sc.getPtAFt());
      System.out.println("\n\nSetting PtA...");
      System.out.println("PtA is "+sc.getPtAFt().toString()+", PtB is "+sc.getPtBFt().toString());
      System.out.println(sc.toString());
      sc = new SCPlateVOR(t);
      System.out.println("\n\n\nBuilt VOR Scatterer");
      System.out.println(sc.toString());
      System.out.println("PtA is "+sc.getPtAFt().toString()+", PtB is "+sc.getPtBFt().toString());
      sc.setPtAFt(sc.getPtAFt());
      System.out.println("ONLY A :"+sc.toString());
      sc.setPtBFt(sc.getPtBFt());
      System.out.println("\n\nSetting PtA and PtB...");
      System.out.println("PtA is "+sc.getPtAFt().toString()+", PtB is "+sc.getPtBFt().toString());
      System.out.println("\n\nReversing PtA...");
      Vec3 VA = sc.getPtAFt();
      Vec3 VB = sc.getPtBFt();
      // Moving A onto B collapses the plate to zero length, so the rotation falls back to 90 until
      // B is set again. After both calls, A and B are swapped and the rotation has turned by 180.
      sc.setPtAFt(VB);
      System.out.println("PtA swap is "+sc.getPtAFt().toString()+", PtB is "+sc.getPtBFt().toString());
      System.out.println(sc.toString());
      sc.setPtBFt(VA);
      System.out.println("PtA and PtB swap is "+sc.getPtAFt().toString()+", PtB is "+sc.getPtBFt().toString());
      System.out.println(sc.toString());
      
    } catch (Exception e) {
      System.out.println("Failed: "+e.toString());
      e.printStackTrace();
    }

  }
}
