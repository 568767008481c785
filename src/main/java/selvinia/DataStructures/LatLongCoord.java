/*
 * Holds a point as decimal-degree latitude and longitude, reads and writes it as
 * hemisphere-prefixed degree-minute-second strings, and relates points through WGS-84 geometry.
 * Distances come from an iterative ellipsoidal solution. Offsets pass through a local tangent
 * plane (LTP) whose axes are built from the point's ECEF position and the ECEF north pole, and two
 * rotation matrices convert between LTP and ECEF. The offset methods convert feet to metres,
 * rotate into ECEF, add the result to the point's ECEF position and convert back to latitude and
 * longitude through Vec3 helpers. The string setters negate latitude only for a leading S and
 * longitude only for a leading E, so north and west are stored as positive, and the DMS printers
 * follow the same rule.
 */
package selvinia.DataStructures;

import Jama.Matrix;

public class LatLongCoord
{
    /**
     * Decimal degrees. The DMS printers treat a negative latitude as south and a negative
     * longitude as east.
     */
    protected double lat = 0.0;
    protected double lng = 0.0;
    /**
     * Number of digits used when toString rounds the seconds and when toStringDec rounds the
     * decimal degrees.
     */
    protected int numDecimalPlaces = 7;

    public int getNumDecimalPlaces() { return numDecimalPlaces; }
    /**
     * A negative count is stored as its absolute value, so -3 becomes 3.
     */
    public void setNumDecimalPlaces(int numPlaces) { numDecimalPlaces = (int)Math.abs(numPlaces);}

    public LatLongCoord()
    {
    }
    /**
     * Expects two comma-separated DMS parts with latitude first, such as "N33-56-23.54,
     * W118-22-47.18". A missing comma throws from s[1], and a malformed part throws from the
     * setters; fromString turns either into null.
     */
    public LatLongCoord(String latLong)
    {
        String[] s = latLong.trim().split(",");
        setLatitude(s[0].trim());
        setLongitude(s[1].trim());
    }
    /**
     * Stores the decimal degrees as given, with no range or sign check; numDecimalPlaces keeps its
     * default of 7.
     */
    public LatLongCoord(double latitude, double longitude)
        {
            this.lat = latitude;
            this.lng = longitude;
        }

    /**
     * Returns null on any exception during parsing, including a null or comma-less string, so
     * callers must check the result.
     */
    public static LatLongCoord fromString(String latLngCoord)
    {
        try {
            LatLongCoord c = new LatLongCoord(latLngCoord);
            return c;
        } catch (Exception e) {
            return null;
        }
    }   
    
    public void setLatitude(double latitude) { this.lat = latitude; }
    public void setLongitude(double longitude) { this.lng = longitude; }
    /**
     * Splits on dashes into degrees, minutes and seconds, and always drops the first character of
     * the degrees part before reading it. Example: N33-56-23.54 gives s = 23.54/60 = 0.39233, then
     * m = (56 + 0.39233)/60 = 0.93987, then d = 33.93987. Fewer than three parts throw.
     */
    public void setLatitude(String latitude){
        String[] t = latitude.split("-");
        String deg = t[0].trim();
        String min = t[1].trim();
        String sec = t[2].trim();
        double d = SELVINIAUtil.toDouble(deg.substring(1));
        double m = SELVINIAUtil.toDouble(min);
        double s = SELVINIAUtil.toDouble(sec);
        s = s / 60.0;
        m = (m + s) /60.0;
        d = d + m;
        // Any first letter other than S, in either case, leaves the value positive.
        if(deg.toUpperCase().charAt(0) == 'S') {d = d * -1;}
        this.lat = d;
    }
    /**
     * Parses the same way as setLatitude, but only a leading E negates. Example: W118-22-47.18
     * gives 118 + (22 + 47.18/60)/60 = 118.37977, stored positive.
     */
    public void setLongitude(String longitude){
        String[] t = longitude.split("-");
        String deg = t[0].trim();
        String min = t[1].trim();
        String sec = t[2].trim();
        double d = SELVINIAUtil.toDouble(deg.substring(1));
        double m = SELVINIAUtil.toDouble(min);
        double s = SELVINIAUtil.toDouble(sec);
        s = s / 60.0;
        m = (m + s) /60.0;
        d = d + m;   
        if(deg.toUpperCase().charAt(0) == 'E') {d = d * -1;}
        this.lng = d;
    }
    
    public double getLatitude() { return lat; };
    public double getLongitude() { return lng; };
    
    /**
     * Whole degrees come from the absolute value, whole minutes from the fraction times 60, and
     * seconds from the remaining fraction times 60; only the seconds are rounded. Example:
     * 33.93987 gives 33, then 56.3922, then about 23.53 seconds.
     */
    String getLatitudeInDegMinSec() {
        String hemisphere = "N";
        if(lat < 0) hemisphere = "S";
        double l = Math.abs(lat);
        double m = (l - (int)l) * 60.0;
        double s = (m - (int)m) * 60.0;

        String lt = hemisphere + (int)l + "-" + (int)m + "-" + SELVINIAUtil.roundToXDecimalPoints(s, numDecimalPlaces);
        return lt;
    }
    /**
     * Mirrors the latitude printer: zero or positive values print with W and negative values with
     * E, matching setLongitude(String).
     */
    String getLongitudeInDegMinSec() {
        String hemisphere = "W";
        if(lng < 0) hemisphere = "E";
        double l = Math.abs(lng);
        double m = (l - (int)l) * 60.0;
        double s = (m - (int)m) * 60.0;

        String lt = hemisphere + (int)l + "-" + (int)m + "-" + SELVINIAUtil.roundToXDecimalPoints(s, numDecimalPlaces);
        return lt;
    }
    /**
     * Joins the two DMS strings with a comma and a space, the layout that the String constructor
     * splits and trims.
     */
    public @Override String toString(){
        String s =  getLatitudeInDegMinSec() + ", " + getLongitudeInDegMinSec();
        return s;
    }
    
    /**
     * Prints the signed decimal values, so the stored sign convention is visible directly instead
     * of as hemisphere letters.
     */
    public  String toStringDec(){
        String s =  SELVINIAUtil.roundToXDecimalPoints(lat, numDecimalPlaces) + ", " + SELVINIAUtil.roundToXDecimalPoints(lng, numDecimalPlaces);
        return s;
    }
    
   
    
    // Returns distance in meters between this and a given LatLongCoord
    // Uses Vincenty formula for ellipsoids
  public  double distanceBetween(LatLongCoord x) 
  {
    double lat1  = lat;
    double lon1  = lng;
    double lat2  = x.getLatitude();
    double lon2  = x.getLongitude();
    
    double a = 6378137, b = 6356752.314245, f = 1/298.257223563; // WGS-84 ellipsiod
    // The longitude difference and the reduced latitudes U1 and U2 are in radians. The result is
    // in metres because b is.
    double L = (lon2-lon1) * (Math.PI/180);
    double U1 = Math.atan((1-f) * Math.tan(lat1 * (Math.PI/180)));
    double U2 = Math.atan((1-f) * Math.tan(lat2 * (Math.PI/180)));
    double sinU1 = Math.sin(U1), cosU1 = Math.cos(U1);
    double sinU2 = Math.sin(U2), cosU2 = Math.cos(U2);

    double lambda = L, lambdaP;
    double iterLimit = 100;
    double sigma=0, sinSigma=0, cosSqAlpha=0;
    double cos2SigmaM = 0;
    double cosSigma = 0;
    // lambda starts at the longitude difference and is refined until it changes by no more than
    // 1e-12. iterLimit is decremented only while the change is still too large, so it reaches 0
    // only when the hundredth pass has not converged.
    do {
        double sinLambda = Math.sin(lambda), cosLambda = Math.cos(lambda);
        sinSigma = Math.sqrt((cosU2*sinLambda) * (cosU2*sinLambda) + 
          (cosU1*sinU2-sinU1*cosU2*cosLambda) * (cosU1*sinU2-sinU1*cosU2*cosLambda));
        if (sinSigma==0) return 0;  // co-incident points
        cosSigma = sinU1*sinU2 + cosU1*cosU2*cosLambda;
        sigma = Math.atan2(sinSigma, cosSigma);
        double sinAlpha = cosU1 * cosU2 * sinLambda / sinSigma;
        cosSqAlpha = 1 - sinAlpha*sinAlpha;
        cos2SigmaM = cosSigma - 2*sinU1*sinU2/cosSqAlpha;
        if (Double.isNaN(cos2SigmaM)) cos2SigmaM = 0;  // equatorial line: cosSqAlpha=0
        double C = f/16*cosSqAlpha*(4+f*(4-3*cosSqAlpha));
        lambdaP = lambda;
        lambda = L + (1-C) * f * sinAlpha *
            (sigma + C*sinSigma*(cos2SigmaM+C*cosSigma*(-1+2*cos2SigmaM*cos2SigmaM)));
    } while (Math.abs(lambda-lambdaP) > 1e-12 && (iterLimit-=1) > 0);

    if (iterLimit == 0) return Double.NaN;  // formula failed to converge

    // sinSigma, cosSigma, sigma, cosSqAlpha and cos2SigmaM from the last loop pass feed these
    // series terms, which is why they are declared outside the loop.
    double uSq = cosSqAlpha * (a*a - b*b) / (b*b);
    double A = 1 + uSq/16384*(4096+uSq*(-768+uSq*(320-175*uSq)));
    double B = uSq/1024 * (256+uSq*(-128+uSq*(74-47*uSq)));
    double deltaSigma = B*sinSigma*(cos2SigmaM+B/4*(cosSigma*(-1+2*cos2SigmaM*cos2SigmaM)-
      B/6*cos2SigmaM*(-3+4*sinSigma*sinSigma)*(-3+4*cos2SigmaM*cos2SigmaM)));
    double s = b*A*(sigma-deltaSigma);

    return s;
  }
    
  /**
   * Keeps only the x and y of the offset, because the delegate replaces z with a vertical
   * displacement of 0.0.
   */
  public LatLongCoord getLatLongCoordOfThisPointPlusVectorOffsetInLTPSpaceFT(Vec3 offsetFtLTPSpace)
  {       
       return getLatLongCoordOfThisPointPlusVectorOffsetInFeetLTPSpace(offsetFtLTPSpace, 0.0);
  }

  // Returns the LatLongCoord at this point plus an offset in ft given in LTP space
  // (x toward north, y toward west). The z component of the offset is replaced by
  // verticalDisplacementFt. Offsets shorter than about a third of a foot return this point.
  public LatLongCoord getLatLongCoordOfThisPointPlusVectorOffsetInFeetLTPSpace(Vec3 offsetFtLTPSpace, double verticalDisplacementFt)
  {
      // The length test uses the offset as passed, including its z, before z is replaced. The copy
      // returned here gets the default 7 decimal places, not this point's setting.
      if(offsetFtLTPSpace.magnitude() < 0.36417322834645666) return new LatLongCoord(this.getLatitude(), this.getLongitude());
      
      // Vec3 carries latitude in x, longitude in y and height in z; the height is 0 before the
      // ECEF conversion.
      Vec3 srcECEF = new Vec3(lat, lng, 0);
      srcECEF = srcECEF.toECEFfromWGS84();
      // TODO: Account for correct vertical displacement HERE.
      offsetFtLTPSpace = new Vec3(offsetFtLTPSpace.x, offsetFtLTPSpace.y, verticalDisplacementFt);
      
      // Converts feet to metres at 0.3048 m per foot before the offset is added to the ECEF
      // position.
      Vec3 offsetM = offsetFtLTPSpace.multiply(0.3048);
      
      // Rotates the LTP offset into ECEF axes with this point's matrix, which is rebuilt on every
      // call.
      Vec3 offsetMECEF = offsetM.transformBy3x3Matrix(this.getMatrixLTPtoECEF());
            
      // m_vWorldCoordECEF = srcECEF + offset in ECEF
       Vec3 worldCoord = srcECEF.add(offsetMECEF);
      // m_vWorldCoordWGS84 = An ECEF vertical line from ECEF point on tangent plane until it meets WGS84 surface
      Vec3 resultECEF = worldCoord.toWGS84fromECEF();
      // Only x and y of the converted point become latitude and longitude; its height is
      // discarded.
      LatLongCoord result = new LatLongCoord(resultECEF.x, resultECEF.y);
      return result;
  }

  /**
   * Unlike the flat offset method, this one keeps the offset's z and has no short-offset shortcut.
   * Instead of converting the offset end point directly, it casts a ray from that point and takes
   * where the ray meets the WGS84 ellipsoid.
   */
  public LatLongCoord getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(Vec3 ltpOffsetFt)
  {
      // convert ltpOffset to meters from ft
      Vec3 ltpOffsetM = ltpOffsetFt.multiply(0.3048); // convert to meters

      // convert origin (this lat long coord) to origin offset in ECEF

      Vec3 originEcef = new Vec3(this.getLatitude(), this.getLongitude(), 0.0);
      originEcef = originEcef.toECEFfromWGS84();

      Vec3 offsetEcef = ltpOffsetM.transformBy3x3Matrix(this.getMatrixLTPtoECEF());

      // ecefPos: ecef position relative to origin at which the ray needs to be projected towards
      Vec3 ecefPos = originEcef.add(offsetEcef);

      // ecefDir: ecef projection vector starting with offset position
      Vec3 ecefDir = originEcef.normalize().multiply(-1.0);
      // Projection:
      // intersectionPt: resulting intersection between ray: p + tq in ecef.
      Vec3 intersectionPt = Vec3.intersectECEFVecAgainstWGS84Ellipsoid(ecefPos, ecefDir);

      // The intersection's height is dropped; only x and y become the latitude and longitude.
      Vec3 intersectionPtWGS84 = intersectionPt.toWGS84fromECEF();
      LatLongCoord pt = new LatLongCoord(intersectionPtWGS84.x, intersectionPtWGS84.y);
      return pt;
  }

  /**
   * Returns the horizontal LTP offset in feet from this point to pt. The ECEF chord b - a between
   * the two points at height 0 is rotated into this point's LTP axes, and its z part is removed.
   * The println calls write debug output on every call.
   */
  public Vec3 getXYOffsetFTInLTPSpaceBetween(LatLongCoord pt) {
      
      Vec3 a = new Vec3(this.lat, this.lng, 0);
      a = a.toECEFfromWGS84();
      
      Vec3 b = new Vec3(pt.getLatitude(), pt.getLongitude(), 0);
      b = b.toECEFfromWGS84();
      
      Vec3 c = b.subtract(a);
      a.normalize();
      
      Vec3 cLTP = c.transformBy3x3Matrix(this.getMatrixECEFtoLTP());
      System.out.println("cLTP is " + cLTP.toString());
      
      // Projecting onto the plane with normal (0,0,1) removes the vertical part of the chord, so
      // the returned length is never more than the chord length.
      Vec3 cLTPproj = cLTP.Vec3ProjectOnToPlane(new Vec3(0,0,1));
      System.out.println("proj cLTP is " + cLTPproj.toString());
      
      System.out.println("offset cLTP - cLTPproj = " + cLTP.subtract(cLTPproj).multiply(1/0.3048));
      
      // Converts metres to feet: 1/0.3048 is about 3.28084, so a 100 m component becomes about
      // 328.08 ft.
      return cLTPproj.multiply(1/0.3048);
  }
  
  /**
   * Builds the same LTP axes as getMatrixLTPtoECEF and then transposes, so the axes become rows.
   * Any change to how the axes are built must be made in both methods, or one will stop being the
   * transpose of the other.
   */
  public Matrix getMatrixECEFtoLTP() {
     // Convert our lat long coordinates (that are a location on the WGS84 ellipsoid) to cartesian coordinates
      // in the ECEF frame.
      Vec3 lla = new Vec3(lat, lng, 0);
      // z is the point's ECEF position normalized, that is, the direction from the ECEF origin
      // through the point.
      Vec3 zdir = lla.toECEFfromWGS84().normalize();

      // The north pole at latitude 90 and height 0 is the target for x: the vector to it, with its
      // part along z removed, points north in the tangent plane.
      Vec3 northPoleECEF = (new Vec3(90.0, 0.0, 0.0)).toECEFfromWGS84();
      
      // Vector from current LTA point to north pole projected onto plane
      Vec3 xdir = northPoleECEF.subtract(lla.toECEFfromWGS84());
      xdir = xdir.Vec3ProjectOnToPlane(zdir);
      xdir = xdir.normalize();

      // The operand order fixes the direction of y. Writing xdir cross zdir instead would point y
      // the opposite way and flip every y offset.
      Vec3 ydir = zdir.crossProduct(xdir);
      ydir = ydir.normalize();
      
      Matrix R = new Matrix(3, 3);
      // Columns of 3x3 matrix are the unit vectors of the transformed axes
      R.set(0,0,xdir.x); R.set(1,0,xdir.y); R.set(2,0,xdir.z);
      R.set(0,1,ydir.x); R.set(1,1,ydir.y); R.set(2,1,ydir.z);
      R.set(0,2,zdir.x); R.set(1,2,zdir.y); R.set(2,2,zdir.z);
      
      // Transpose rotation matrix to facilitate transformation ECEF-> LTA
      R = R.transpose();
      
      return R;
  }
  
  
  // Get the transformation matrix to convert values in LTP space into values in ECEF space
  public Matrix getMatrixLTPtoECEF() {
         // Convert our lat long coordinates (that are a location on the WGS84 ellipsoid) to cartesian coordinates
      // in the ECEF frame.
      Vec3 lla = new Vec3(lat, lng, 0);
      Vec3 zdir = lla.toECEFfromWGS84().normalize();

      Vec3 northPoleECEF = (new Vec3(90.0, 0.0, 0.0)).toECEFfromWGS84();
      
      // Vector from current LTA point to north pole projected onto plane
      Vec3 xdir = northPoleECEF.subtract(lla.toECEFfromWGS84());
      xdir = xdir.Vec3ProjectOnToPlane(zdir);
      xdir = xdir.normalize();

      Vec3 ydir = zdir.crossProduct(xdir);
      ydir = ydir.normalize();
      
      Matrix R = new Matrix(3, 3);
      // Columns of 3x3 matrix are the unit vectors of the transformed axes
      R.set(0,0,xdir.x); R.set(1,0,xdir.y); R.set(2,0,xdir.z);
      R.set(0,1,ydir.x); R.set(1,1,ydir.y); R.set(2,1,ydir.z);
      R.set(0,2,zdir.x); R.set(1,2,zdir.y); R.set(2,2,zdir.z);
      
      // Returned without the transpose, so the columns hold x, y and z in ECEF. When multiplied as
      // a column vector, an LTP vector (x, y, z) maps to x*xdir + y*ydir + z*zdir.
      return R;
  }
    /**
     * Runs parsing, printing, distance and offset conversions on fixed points and prints the
     * results for visual comparison; it asserts nothing.
     */
    public static void main(String[] args) {
        System.out.println("Testing Lat/Long Stuff");
        String a = "N33-56-23.54, W118-22-47.18";
        LatLongCoord s = new LatLongCoord(a);
        System.out.println(s.toString() + "\n" + s.toStringDec());
        System.out.println("Lat (dec): " + s.getLatitude());
        System.out.println("Lng (dec): " + s.getLongitude());
        System.out.println("Lat (str): " + s.getLatitudeInDegMinSec());
        System.out.println("Lng (str): " + s.getLongitudeInDegMinSec());
        
        // Negating both values flips the hemispheres, so N33 becomes S33 and W118 becomes E118 in
        // the DMS output.
        s.setLatitude(s.getLatitude() * -1);
        s.setLongitude(s.getLongitude() * -1);
        
        System.out.println(s.toString() + "\n" + s.toStringDec());
        System.out.println("Lat (dec): " + s.getLatitude());
        System.out.println("Lng (dec): " + s.getLongitude());

        System.out.println("Lat (str): " + s.getLatitudeInDegMinSec());
        System.out.println("Lng (str): " + s.getLongitudeInDegMinSec());
 
        LatLongCoord t = new LatLongCoord("N39-12-56.35, W82-13-14.29");
        LatLongCoord l = new LatLongCoord("N39-12-28.76, W82-14-17.51");
        // The expected 5705 ft appears only in the printed text. distanceBetween then runs in both
        // directions so the two outputs can be compared for symmetry.
        System.out.println("At KUNI Airport, distance from Threshold at " + t.toString() + " to localizer antenna at " + l.toString() + " should be 5705 feet...");
        double distance = t.distanceBetween(l);
        System.out.println("Distance in meters is " + distance + ", in feet is " + distance * SELVINIAUtil.METERS_TO_FEET);
        
        distance = l.distanceBetween(t);
        System.out.println("Distance in meters is " + distance + ", in feet is " + distance * SELVINIAUtil.METERS_TO_FEET);

        System.out.println("\n\n\n");

        ///////////////////////////////////////////////////////////////////////
        ///////////////  Using ellipsoidal math
        ////////////////////////////////////////////////////////////////////////

        LatLongCoord t1 = new LatLongCoord("N39-12-56.35, W82-13-14.29");
        LatLongCoord g = new LatLongCoord("N39-12-49.61, W082-13-23.01");
        LatLongCoord l1 = new LatLongCoord("N39-12-28.76, W82-14-17.51");
        // rwBearing (1,0,0) is used as an ECEF direction for the projection below and later as the
        // runway axis for the flat offset tg.
        Vec3 rwBearing = new Vec3(1, 0, 0);
        double runwayLength = 5705.0;
        double runwayHeading = 240.73;

        Vec3 thresholdWGS84 = new Vec3(t1.getLatitude(), t1.getLongitude(), 0.0);
        Vec3 thresholdECEF = thresholdWGS84.toECEFfromWGS84();
        Vec3 relZLTP = thresholdECEF.normalize();
        System.out.println("relZLTP is " + relZLTP.toString());

        Vec3 northPoleWGS84 = new Vec3(90.0, 0.0, 0.0);
        Vec3 northPoleECEF = northPoleWGS84.toECEFfromWGS84();

        Vec3 relXECEF = northPoleECEF.subtract(thresholdECEF);
        Vec3 relXLTP = relXECEF.Vec3ProjectOnToPlane(relZLTP);
        relXLTP = relXLTP.normalize();

        // Projecting the ECEF x axis onto the tangent plane gives a horizontal start direction.
        // That direction is turned to local north before the heading is applied.
        Vec3 rwBLTP = rwBearing.Vec3ProjectOnToPlane(relZLTP);
        Vec3 rwBLTPNorm = rwBLTP.normalize();
        rwBLTP = rwBLTPNorm.multiply(runwayLength);
        System.out.println("LTP Runway Bearing is " + rwBLTP.toString());

        // acos of a dot product of unit vectors yields only 0 to 180 degrees, so the sign is taken
        // from the z of the cross product.
        double angFromNorthRad = Math.acos(relXLTP.dotProduct(rwBLTPNorm));
        Vec3 temp = relXLTP.crossProduct(rwBLTPNorm);
        if(temp.z > 0) angFromNorthRad *= -1.0;
        System.out.println("Initial runway bearing is " + angFromNorthRad * (180/Math.PI));

        System.out.println("Rotating runway bearing by " + angFromNorthRad * (180/Math.PI));

        rwBLTP = rwBLTP.rotate(relZLTP, angFromNorthRad);

        System.out.println("relXLTP   is      " + relXLTP.toString());
        System.out.println("runway Bearing is " + rwBLTP.normalize().toString());

        // The heading of 240.73 degrees becomes about 4.2015 radians before the rotation about the
        // local up axis.
        rwBLTP = rwBLTP.rotate(relZLTP, runwayHeading * (Math.PI / 180.0));
        System.out.println("runway bearing is " + rwBLTP.normalize().toString());

        // The predicted runway end lies runwayLength feet (5705) along the rotated unit bearing
        // from the threshold.
        LatLongCoord predC = t1.getLatLongCoordOfThisPointPlusVectorOffsetInLTPSpaceFT(rwBLTP.normalize().multiply(runwayLength));


        double pred = t1.distanceBetween(predC);
        double actual = t1.distanceBetween(l1);
        Vec3 distFromTtoEndofRWinLTP = t1.getXYOffsetFTInLTPSpaceBetween(predC);

        System.out.println("Threshold: " + t1.toString());
        System.out.println("aACTUAL: " + actual);
        System.out.println("aPRED  : " + pred);
        System.out.println("aACTUAL - PRED  : " + (actual-pred));
        System.out.println("aACTUAL: " + l1.toString());
        System.out.println("aPRED  : " + predC.toString());
        System.out.println("aERROR : " + l1.distanceBetween(predC));
        System.out.println("aTHtoSEinLTP: " + distFromTtoEndofRWinLTP.toString() + ", mag " + distFromTtoEndofRWinLTP.magnitude());



        // Worked example: the offset's length is sqrt(932² + 259²) ≈ 967.3, and acos(932/967.3) ≈
        // 15.5 degrees. The cross product's z is -259, which is not above 0, so angRWBtoTG becomes
        // about -15.5 degrees.
        Vec3 tg = new Vec3(932, -259, 0.0);

        double angRWBtoTG = Math.acos(tg.normalize().dotProduct(rwBearing.normalize()));
        Vec3 zzz = rwBearing.normalize().crossProduct(tg.normalize());
        if(zzz.z <= 0) angRWBtoTG *= -1;
        System.out.println("angRWBtoTG is " + angRWBtoTG*(180.0/Math.PI));

        // The offset direction starts at local north rotated by the heading and is then rotated by
        // the offset's own angle from the runway axis. The printed angles show its distance from
        // rwBLTP before and after.
        Vec3 tgLTP = relXLTP.rotate(relZLTP, runwayHeading*(Math.PI/180));
        System.out.println("relXLTP " + relXLTP.toString());
        System.out.println("tgLTP   " + tgLTP.toString());

        double diffAng = Math.acos(rwBLTP.normalize().dotProduct(tgLTP.normalize()));
        System.out.println("Angle between runwayBearing and tg right now is " + diffAng * (180/ Math.PI));
        tgLTP = tgLTP.rotate(relZLTP, angRWBtoTG);
        diffAng = Math.acos(rwBLTP.normalize().dotProduct(tgLTP.normalize()));
        System.out.println("Angle between runwayBearing and tg right now is " + diffAng * (180/Math.PI));

        System.out.println("tgLTP is " + tgLTP.toString());

        // Scales the unit direction to the offset's length, about 967.3 ft.
        tgLTP = tgLTP.multiply(tg.magnitude());
        predC = t1.getLatLongCoordOfThisPointPlusVectorOffsetInLTPSpaceFT(tgLTP);
        pred = t1.distanceBetween(predC);
        actual = t1.distanceBetween(g);

        System.out.println("bACTUAL: " + actual);
        System.out.println("bPRED  : " + pred);
        System.out.println("bACTUAL - PRED  : " + (actual-pred));
        System.out.println("bACTUAL: " + g.toString());
        System.out.println("bPRED  : " + predC.toString());
        System.out.println("bERROR : " + g.distanceBetween(predC));

        // Passes the same threshold, offset and heading to
        // SELVINIAUtil.getLatLongFromThresholdOffset, so the b and c outputs compare both results
        // against point g.
        LatLongCoord test = SELVINIAUtil.getLatLongFromThresholdOffset(t1, tg, runwayHeading);
        pred = t1.distanceBetween(test);
        actual = t1.distanceBetween(g);

        System.out.println("test   : " + test.toString());
        System.out.println("cACTUAL: " + actual);
        System.out.println("cPRED  : " + pred);
        System.out.println("cACTUAL - PRED  : " + (actual-pred));
        System.out.println("cACTUAL: " + g.toString());
        System.out.println("cPRED  : " + test.toString());
        System.out.println("cERROR : " + g.distanceBetween(test));



        // aa, bb and cc are given in decimal degrees; cc takes bb's longitude and a latitude close
        // to aa's.
        LatLongCoord aa = new LatLongCoord(39.2156515, -82.2206362);
        LatLongCoord bb = new LatLongCoord(39.31911833065227, -82.10525548047322);
        LatLongCoord cc = new LatLongCoord(39.21562100, -82.10525548047322);
        Vec3 aaEcef = new Vec3(aa.getLatitude(), aa.getLongitude(), 0.0).toECEFfromWGS84();
        Vec3 bbEcef = new Vec3(bb.getLatitude(), bb.getLongitude(), 0.0).toECEFfromWGS84();
        Vec3 ccEcef = new Vec3(cc.getLatitude(), cc.getLongitude(), 0.0).toECEFfromWGS84();

        System.out.println("bb Rwy25Thresh to Richland Roundabout is (Using ellipsoid Vincety eq) (meters):" + aa.distanceBetween(bb));
        System.out.println("bb Rwy25Thresh to Richland Roundabout is LTP dist is:" + aa.getXYOffsetFTInLTPSpaceBetween(bb).magnitude());
        System.out.println("bb Rwy25Thresh to Richland Roundabout is LTP dist is:" + aa.getXYOffsetFTInLTPSpaceBetween(bb));
        System.out.println("bb Rwy25Thresh to Richland Roundabout is LTP heading is:" + aa.getXYOffsetFTInLTPSpaceBetween(bb).getAzimuthTheta());

        System.out.println("bb Rwy25Thresh to Richland Roundabout is ECEF dist is:" + aaEcef.subtract(bbEcef));
        Vec3 bbOffset = aa.getXYOffsetFTInLTPSpaceBetween(bb);
        // Feeds the measured LTP offset back through the flat method with a fixed vertical
        // displacement; comparing bbPrime with bb shows how far the round trip drifts.
        LatLongCoord bbPrime = aa.getLatLongCoordOfThisPointPlusVectorOffsetInFeetLTPSpace(bbOffset, -183.54611336692906);

        System.out.println(" bbOffset is " + bbOffset.multiply(0.3048));
        System.out.println(" aa      is " + aa.toStringDec());
        System.out.println(" bb      is " + bb.toStringDec());
        System.out.println(" bbPrime is " + bbPrime.toStringDec());

        LatLongCoord aaTobbLL;
        Vec3 aaTobb;
        // The curvature method is applied, its result is measured back into an offset, and that
        // offset is applied again below, to see whether repeated conversion drifts.
        System.out.println(" bbZZZZZ is " + aa.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(bbOffset).toStringDec());

        aaTobbLL = aa.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(bbOffset);
        aaTobb = aa.getXYOffsetFTInLTPSpaceBetween(aaTobbLL);

        System.out.println("aaTobbLL " + aaTobbLL.toStringDec());
        System.out.println("aaTobb " + aaTobb.multiply(0.3048).toString() +" ft: " + aaTobb.toString());

        LatLongCoord aaTobbLL2 = aa.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(aaTobb);
        Vec3 aaTobb2 = aa.getXYOffsetFTInLTPSpaceBetween(aaTobbLL2);
        System.out.println("aaTobbLL2 " + aaTobbLL2.toStringDec());
        System.out.println("aaTobb2 " + aaTobb2.multiply(0.3048).toString() + "ft: " + aaTobb2.toString());


        // Repeats the curvature method's steps by hand, printing each intermediate value: offset
        // in metres, ECEF offset, ray start, ray direction, intersection and result.
        Vec3 aaOffset = aa.getXYOffsetFTInLTPSpaceBetween(bb);
        aaOffset = aaOffset.multiply(0.3048);  // convert ft offset to meters

        System.out.println("aaOffset " + aaOffset.toString());

        Vec3 aaOffsetECEF = aaOffset.transformBy3x3Matrix(aa.getMatrixLTPtoECEF());
        System.out.println("aaOffsetECEF " + aaOffsetECEF.toString());

        Vec3 ecefOrigin = aaEcef.add(aaOffsetECEF);
        System.out.println("ecefOrigin " + ecefOrigin.toString());

        Vec3 ecefDir = aaEcef.normalize().multiply(-1.0);
        System.out.println("ecefDir " + ecefDir.toString());

        Vec3 pt =Vec3.intersectECEFVecAgainstWGS84Ellipsoid(ecefOrigin, ecefDir);
        System.out.println("pt " + pt.toString());

        // toWGS84fromECEF is called twice on the same point, once for each component.
        LatLongCoord ptLLA = new LatLongCoord(pt.toWGS84fromECEF().x, pt.toWGS84fromECEF().y);

        System.out.println("ptLLA " + ptLLA.toStringDec());

        // Runs the same flat conversion with zero vertical displacement, for comparison with the
        // earlier bbPrime.
        bbPrime = aa.getLatLongCoordOfThisPointPlusVectorOffsetInFeetLTPSpace(bbOffset, 0.000);
        System.out.println("0aa      is " + aa.toStringDec());
        System.out.println("0bb      is " + bb.toStringDec());
        System.out.println("0bbPrime is " + bbPrime.toStringDec());


        System.out.println("\n\n\n");

        // Repeats the distance, LTP offset, heading and ECEF difference printouts for cc.
        System.out.println("cc Rwy25Thresh to half Richland Roundabout is (Using ellipsoid Vincety eq) (meters):" + aa.distanceBetween(cc));
        System.out.println("cc Rwy25Thresh to half Richland Roundabout is LTP dist is:" + aa.getXYOffsetFTInLTPSpaceBetween(cc).magnitude());
        System.out.println("cc Rwy25Thresh to half Richland Roundabout is LTP dist is:" + aa.getXYOffsetFTInLTPSpaceBetween(cc));
        System.out.println("cc Rwy25Thresh to half Richland Roundabout is LTP heading is:" + aa.getXYOffsetFTInLTPSpaceBetween(cc).getAzimuthTheta());
        System.out.println("cc Rwy25Thresh to Richland Roundabout is ECEF dist is:" + aaEcef.subtract(ccEcef));
    }
}
