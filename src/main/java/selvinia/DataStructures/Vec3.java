package selvinia.DataStructures;

import Jama.Matrix;

/**
 * All fields are public and mutable. The math methods return new instances. fromString and the
 * intersect output arguments write into existing ones.
 */
public class Vec3
{
   public double x, y, z;
   /**
    * Shared by equals and the angle methods; normalize uses its own 1e-7 threshold.
    */
   public static final double ZERO_EPSILON = 1e-06;

//	===============
//	CONSTRUCTORS
//	===============
    public Vec3()                      // Null constructor = initialize to zero
    {
        x = 0;
        y = 0;
        z = 0;
    }
    public Vec3( double x, double y, double z )
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public Vec3( Vec3 v )
    {
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
    }


//	================
//	BASIC MATH OPS
//	================
    // Arithmetic
    public Vec3 add(Vec3 v)      { return new Vec3( v.x + x, v.y + y, v.z + z ); }
    public Vec3 cloneMe()
    {
        Vec3 v = new Vec3(x,y,z);
        return v;
    }
	public Vec3 subtract(Vec3 v) { return new Vec3( x - v.x, y - v.y, z - v.z ); }
    /**
     * Multiplies component by component; it is neither a dot nor a cross product.
     */
    public Vec3 multiply(Vec3 v)	    { return new Vec3( x * v.x, y * v.y, z * v.z ); }
    public Vec3 multiply(double scalar) { return new Vec3( x * scalar, y * scalar, z * scalar); }
    /**
     * A zero scalar gives infinite or NaN components by IEEE division.
     */
    public Vec3 divide(double scalar)	    { return new Vec3( x / scalar, y / scalar, z / scalar); }
    /**
     * Reads this as (radius, elevation from the xy-plane, azimuth), all angles in radians, which
     * is the order toSphericalFromCartesian produces. The first rotation about +Y turns (1,0,0)
     * into (0,0,1). The second turns it down by PI/2 - y to (cos y, 0, sin y). The third swings it
     * about +Z by the azimuth. Example: (20, PI/4, 0) gives about (14.142, 0, 14.142).
     */
    public Vec3 toCartesianFromSpherical() // theta, then phi
    {
        Vec3 v = new Vec3(1.0, 0.0, 0.0);
        v = v.rotate(new Vec3(0,1,0),-(Math.PI/2));   // rotate right by 90 degrees
        // degToRot is in degrees and is multiplied back by PI/180 on the next line, so the net
        // angle is PI/2 - y radians.
        double degToRot = (Math.PI/2-y)*(180/Math.PI);
        v = v.rotate(new Vec3(0,1,0),degToRot*(Math.PI/180.0));// rotate up by y radians
        v = v.rotate(new Vec3(0,0,1),z);          // rotate around the horizontal axis by theta radians

        v = v.multiply(x);  // scale by length
        return v;
    }

    /**
     * Reads this as (radius, azimuth radians CCW from +X, z), the order toCylindricalFromCartesian
     * produces.
     */
    public Vec3 toCartesianFromCylindrical()
    {
        Vec3 v = new Vec3(this.x,0,0);     // put the radius on the X axis
        v = v.rotate(new Vec3(0,0,1),this.y);  // rotate theta radians CCW around the z-axis
        v.z = this.z;                           // then define our z
        return v;
    }
    /**
     * Returns (length, elevation, azimuth) so toCartesianFromSpherical can read it back.
     */
    public Vec3 toSphericalFromCartesian()
    {
        double length = magnitude();
        Vec3 ret = new Vec3(length, getElevation(),getAzimuthTheta());
        return ret;
    }
    public Vec3 toCylindricalFromCartesian()
    {
        double length = Math.sqrt(x * x + y * y);
        Vec3 ret = new Vec3(length, getAzimuthTheta(), z);
        return ret;
    }
    /**
     * Angles within ZERO_EPSILON of an axis snap to that axis, and a vector with both x and y near
     * zero returns 0.
     */
    public double getAzimuthTheta()
    {
        // Azimuth of the vector in the xy-plane, measured CCW from the +X axis,
        // in the range [0, 2PI).

        if (Math.abs(x)-ZERO_EPSILON > 0.0)
        {
            if (Math.abs(y)-ZERO_EPSILON > 0.0)
            {
                // result may be in range [0,2PI)

                if ( x > 0.0)
                {
                    if ( y > 0.0)
                    {
                        // x and y positive quadrant 1
                        return Math.atan( y/x );
                    }
                    else
                    {
                        // x positive y negative quadrant 4,
                        return (4.71238898038469 +
                                (2*Math.PI -(4.71238898038469-Math.atan(y/x))) );
                    }
                }
                else
                {
                    if ( y > 0.0)
                    {
                        // x negative, y positive quadrant 2
                        return (Math.PI + Math.atan(y/x));
                    }
                    else
                    {
                        //x negative, y negative quadrant 3

                        return (Math.PI+ Math.atan(y/x));
                    }
                }
            }
            else
            {
                // x axis   (y is zero)
                if ( x >  0.0)
                {
                    // +X axis
                    return (0.0);

                }
                else
                {
                    // -X axis
                    return (Math.PI);
                }
            }

        }
        else
        {
            // x is zero, so must be purely along y axis
            if ( Math.abs(y)-ZERO_EPSILON > 0.0)
            {
                // +Y axis
                if (y > 0.0)
                {
                    return (Math.PI/2);
                }
                else
                {
                    // -Y axis
                    return (4.71238898038469);
                }
            }
            else
            {
                // x = y =0  point at zenith or nadir.  just pick
                return 0.0;
            }
        }
    }
    /**
     * Elevation above the xy-plane in radians, in [-PI/2, PI/2]. A vector on or within
     * ZERO_EPSILON of the z axis returns 0 rather than +-PI/2, so its sign is lost in a spherical
     * round trip.
     */
    double getElevation()
    {
        // project this vec onto xy-plane
        // determine Z theta angle

        Vec3 xyPlane = new Vec3();  // starts off at xyz = 0,0,0
        xyPlane.x = this.x;
        xyPlane.y = this.y;
        xyPlane.z = 0.0;

        double theZ = z;
        double xyDist = xyPlane.magnitude();

        if (Math.abs(xyDist)- ZERO_EPSILON < 0.0)
        {
            // x&y = 0, zenith or Nadir case...just pick 0.0
            return 0.0;
        }
        else
        {
            // tan phi = theZ / xyDist
            double thePhi = Math.abs(Math.atan(theZ/xyDist));  // 0 to PI/2
            if (theZ > 0.0)
            {
                // above xyPlane
                return thePhi;
            }
            else
            {
                return (thePhi*(-1.0));
            }
        }
    }

    /**
     * amount 0 returns a copy of this and 1 returns b; values outside [0,1] extrapolate. Example:
     * (0,0,0) toward (10,0,0) at 0.25 gives (2.5,0,0).
     */
    public Vec3 lerp(Vec3 b, double amount)
    {
        Vec3 a = new Vec3(this.x, this.y, this.z);
        Vec3 lerp = a.add(  (b.subtract(a)).multiply(amount)   );
        return lerp;
    }

    public static double lerp(double a, double b, double amount)  { return (a + (b - a) * amount);                      }

    public double dotProduct(Vec3 v)
    {
        return x * v.x + y * v.y + z * v.z;
    }
    /**
     * Right-handed: (1,0,0) x (0,1,0) gives (0,0,1).
     */
    public Vec3 crossProduct(Vec3 v)
    {
        Vec3 cross = new Vec3();

        cross.x = y * v.z - z * v.y;
        cross.y = z * v.x - x * v.z;
        cross.z = x * v.y - y * v.x;

        return cross;
    }

    public double magnitude() { return (Math.sqrt((x*x) + (y*y) + (z*z))); }

    /**
     * Below 1e-7 in length this returns the zero vector, not NaN. The projection and rotation
     * helpers therefore yield zero for a zero-length direction or axis.
     */
    public Vec3 normalize()
    {
        double mag = magnitude();

        if (Math.abs(mag) < 0.0000001) {
            return new Vec3(0.0, 0.0, 0.0);
        }
        else {
            return new Vec3(x / mag, y / mag, z / mag);
        }
    }

    //! Rotate a Vec3 about an arbitrary axis and angle
    /*! \param axisOfRot Vec3 of rotation
    \param radRotAngle amount to rotate in radians
    \return rotated Vec3
    */
    public Vec3 rotate(Vec3 axisOfRot, double radRotAngle)
    {
        // Rotate a point p by angle theta around an arbitrary axis r
        // p is the point to be rotated, r is the rotation axis
        // and theta is the rotation angle
        // p = originalVec = {x, y, z}

//		1. Make sure the rotation axis r is a unit vector.
//		2. Get the values from the vector r:

        Vec3 normalizedRotVector = axisOfRot.normalize();  // make sure normalized
        double u = normalizedRotVector.x;
        double v = normalizedRotVector.y;
        double w = normalizedRotVector.z;

//		3. Set up a temporary variable sinTheta = sin(theta) and cosTheta = cos(theta).
        final double cosRadRotAngle = Math.cos(radRotAngle);
        final double sinRadRotAngle = Math.sin(radRotAngle);

        // 4. Apply the axis-angle rotation to the original vector [x, y, z]:

        double xp =  u*(u*x + v*y + w*z) + (x*(v*v + w*w) - u*(v*y+w*z))*cosRadRotAngle + (v*z-w*y)*sinRadRotAngle;
        double yp =  v*(u*x + v*y + w*z) + (y*(u*u + w*w) - v*(u*x+w*z))*cosRadRotAngle + (w*x-u*z)*sinRadRotAngle;
        double zp =  w*(u*x + v*y + w*z) + (z*(u*u + v*v) - w*(u*x+v*y))*cosRadRotAngle + (u*y-v*x)*sinRadRotAngle;

//		(xp, yp, zp) is the rotated point.
        return new Vec3(xp,yp,zp);
    }

    /* All we do here is convert the Vec3 object into a simple 3x1 matrix */
    /* We then call the internal matrix-matrix multiply function and get the result */
    /* We then take that 3x1 result matrix and turn it into a Vec3 */
    public Vec3 transformBy3x3Matrix(Matrix r)
    {
        Matrix v = new Matrix(3,1);
        v.set(0,0,x);
        v.set(1,0,y);
        v.set(2,0,z);

        Matrix ret = r.times(v);

        Vec3 retVec = new Vec3(ret.get(0,0), ret.get(1,0), ret.get(2,0));

        return retVec;
    }

    //===================
//	OVERLOADED METHODS
//	====================
    @Override
    public boolean equals( Object obj )
    {
        if ( obj instanceof Vec3 )
        {
            Vec3 v = (Vec3)obj;
            if ((Math.abs(x - v.x) <= ZERO_EPSILON) && (Math.abs(y - v.y) <= ZERO_EPSILON) && (Math.abs(z - v.z) <= ZERO_EPSILON)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public String toString()
    {
        return new String("( " + Double.toString(x) + ", " + Double.toString(y) + ", " + Double.toString(z) + " )");
    }

//	================
//	CLIENT METHODS
//	===============
    public boolean fromString(String v)	// html augmentations like &deg; are not handled
    {
        // replace any character that is not part of a number with a space
        // valid characters to retain are numbers, -, +, e, E, and .
        String a = v.replaceAll("[^0-9\\-\\.\\+Ee]", " ");
        String [] b = a.trim().split("\\s+");
        if( b.length >= 3 )
        {
            x = SELVINIAUtil.toDouble(b[0]);
            y = SELVINIAUtil.toDouble(b[1]);
            z = SELVINIAUtil.toDouble(b[2]);
            return true;
        }
        return false;
    }

    /**
     * Reads this as (latitude degrees, longitude degrees, height above the ellipsoid in meters)
     * and returns ECEF meters. Example: (0, 0, 0) gives (6378137, 0, 0).
     */
    public Vec3 toECEFfromWGS84()
    {
        Vec3 temp = new Vec3();

        double latitude = x * (Math.PI/180.0);		// convert degrees to
        double longitude = y * (Math.PI/180.0);	// radians
        double h = z;
        double a = 6378137.0;		// meters
        double f = 0.0033528106287121773;		// flattening parameter
        double e2 = 2 * f - f*f;		// epsilon^2 (computed in terms of flattening)
        // a / chi is the prime-vertical radius of curvature at this latitude; it equals a on the
        // equator.
        final double chi = Math.sqrt(1.0 - e2 * Math.sin(latitude) * Math.sin(latitude));

        temp.x =     (a / chi + h) * Math.cos(latitude) * Math.cos(longitude);
        temp.y =     (a / chi + h) * Math.cos(latitude) * Math.sin(longitude);
        temp.z = (a * (1.0 - e2) / chi + h) * Math.sin(latitude);

        return temp;
    }

    // Converts ECEF (x, y, z in meters) to WGS84 geodetic
    // (latitude degrees, longitude degrees, height above ellipsoid in meters)
    public Vec3 toWGS84fromECEF()
    {
        double Z = z;
        double X = x;
        double Y = y;
        double a = 6378137.0;                   // semi-major axis
        double f = 0.0033528106287121773;       // flattening
        double b = a * (1.0 - f);
        double e2 = 2.0 * f - f * f;
        double ep2 = f * (2.0 - f) / Math.pow(1.0 - f, 2.0);
        double r2 = X * X + Y * Y;
        double r = Math.sqrt(r2);
        double E2 = a * a - b * b;
        double F = 54.0 * b * b * Z * Z;
        double G = r2 + (1.0 - e2) * Z * Z - e2 * E2;
        double c = e2 * e2 * F * r2 / (G * G * G);
        double s = Math.cbrt(1.0 + c + Math.sqrt(c * c + 2.0 * c));
        double P = F / (3.0 * Math.pow(s + 1.0 / s + 1.0, 2.0) * G * G);
        double Q = Math.sqrt(1.0 + 2.0 * e2 * e2 * P);
        double ro = -(e2 * P * r) / (1.0 + Q)
                + Math.sqrt(a * a / 2.0 * (1.0 + 1.0 / Q) - (1.0 - e2) * P * Z * Z / (Q * (1.0 + Q)) - P * r2 / 2.0);
        double tmp = Math.pow(r - e2 * ro, 2.0);
        double U = Math.sqrt(tmp + Z * Z);
        double V = Math.sqrt(tmp + (1.0 - e2) * Z * Z);
        double zo = b * b * Z / (a * V);
        double h = U * (1.0 - b * b / (a * V));
        double phi = Math.atan((Z + ep2 * zo) / r);
        double lambda = Math.atan2(Y, X);

        phi *= (180.0 / Math.PI);
        lambda *= (180.0 / Math.PI);

        return new Vec3(phi, lambda, h);
    }


    public static Vec3 intersectECEFVecAgainstWGS84Ellipsoid(Vec3 ecefOrigin, Vec3 ecefDirection)
    {
        // Intersects ecefDirection vector originating at ecefOrigin
        // against WGS84 Ellipsoid ...

        double a = 6378137.0;           // meters
        double c = 6356752.3142;        // meters
        double x = ecefOrigin.x;
        double y = ecefOrigin.y;
        double z = ecefOrigin.z;

        Vec3 ecefDirectionNorm = ecefDirection.normalize();

        double u = ecefDirectionNorm.x;
        double v = ecefDirectionNorm.y;
        double w = ecefDirectionNorm.z;

        // Solves the ray/ellipsoid quadratic A t^2 + 2B t + C = 0 (equatorial radius a, polar
        // radius c) and takes t = -(B + sqrt(B^2 - AC)) / A, the smaller root. That root is the
        // near hit for an origin outside the ellipsoid and is negative for an origin inside. A ray
        // that misses gives a negative discriminant, so t and the returned point are NaN. The
        // direction is normalized first, so t is a distance in meters.
        double t = -1.0 * ( 1.0 / ( (c*c)*(u*u + v*v) + (a*a)*(w*w)  ) ) * ( ( (c*c)*(u*x + v*y) + (a*a)*(w*z) +
                        0.5*Math.sqrt( 4*Math.pow(((c*c)*(u*x + v*y) + (a*a)*(w*z)),2) - 4*( (c*c)*(u*u + v*v) + (a*a)*(w*w) )*( (c*c)*(-1.0*(a*a) + x*x + y*y) + (a*a)*(z*z) ) ) ) );

        System.out.println("t is " + t);
        Vec3 pt = ecefOrigin.add(ecefDirectionNorm.multiply(t));
        return pt;
    }


	public Vec3 Vec3ProjectOnto(Vec3 v)
	{
		// Project me onto v
		Vec3 vNorm = v.normalize();
		Vec3 meProjOntoV = vNorm.multiply(this.dotProduct(vNorm));
		return meProjOntoV;
	}
	public double scalarProjectionOnto(Vec3 v)
	{
		Vec3 vNorm = v.normalize();
		double scalarProj = this.dotProduct(vNorm);
		return scalarProj;
	}
	/**
	 * planeNormal is used as given, so it must be unit length. Otherwise the removed normal
	 * component is scaled by |n|^2.
	 */
	public Vec3 Vec3ProjectOnToPlane(Vec3 planeNormal)
	{
		/* Compute P = u - (u.n)n */
		/* Where u is the point I want projected along n (here, the scalar version of it)*/

		double scalar = this.dotProduct(planeNormal);
		Vec3 pNs = planeNormal.multiply(scalar);
		Vec3 ret = this.subtract(pNs);

		return ret;
	}

    static public boolean intersectLineLine(Vec3 line1Point1, Vec3 line1Point2, Vec3 line2Point1, Vec3 line2Point2, Vec3 outResultPtA, Vec3 outResultPtB)
    {
        /*
	Line 1 is formed by the points p1 and p2.
	Line 2 is formed by the points p3 and p4.
	p1x,p2y represents the x coordinate of point p1 and so on the same for p2,p3,p4.
	NOTE: The denominator is zero iff the two lines are coplanar and parallel and no solution exists.

      	x = p1x + μ*(p2x - p1x)
	      y = p1y + μ*(p2y - p1y)
	      z = p1z + μ*(p2z - p1z)
	      x = p3x + v(p4x - p3x)
	      y = p3y + v(p4y - p3y)
	      z = p3z + v(p4z - p3z)
	      μ = (d1343 * d4321 - d1321 * d4343) / (d2121 * d4343 - d4321 * d4321)
	        v = (d1343 + d4321 * μ) / d4343
	        d1343 = (p1x − p3x)(p4x − p3x)+(p1y − p3y)(p4y − p3y)+(p1z − p3z)(p4z − p3z)
	        d4321 = (p4x − p3x)(p2x − p1x)+(p4y − p3y)(p2y − p1y)+(p4z − p3z)(p2z − p1z)
	        d1321 = (p1x − p3x)(p2x − p1x)+(p1y − p3y)(p2y − p1y)+(p1z − p3z)(p2z − p1z)
	       d4343 = (p4x − p3x)(p4x − p3x)+(p4y − p3y)(p4y − p3y)+(p4z − p3z)(p4z − p3z)
	       d2121 = (p2x − p1x)(p2x − p1x)+(p2y − p1y)(p2y − p1y)+(p2z − p1z)(p2z − p1z)
         */

        final double EPS = 0.000001;

        Vec3 p1 = line1Point1;
        Vec3 p2 = line1Point2;
        Vec3 p3 = line2Point1;
        Vec3 p4 = line2Point2;

        Vec3 p13 = p1.subtract(p3);
        Vec3 p43 = p4.subtract(p3);

        if (p43.magnitude() < EPS)
        {
            return false;
        }

        Vec3 p21 = p2.subtract(p1);

        if (p21.magnitude() < EPS)
        {
            return false;
        }

        double d1343 = (p13.x * p43.x)+(p13.y * p43.y)+(p13.z * p43.z);
        double d4321 = (p43.x * p21.x)+(p43.y * p21.y)+(p43.z * p21.z);
        double d1321 = (p13.x * p21.x)+(p13.y * p21.y)+(p13.z * p21.z);
        double d4343 = (p43.x * p43.x)+(p43.y * p43.y)+(p43.z * p43.z);
        double d2121 = (p21.x * p21.x)+(p21.y * p21.y)+(p21.z * p21.z);

        double denom = (d2121 * d4343) - (d4321 * d4321);
        // denom equals |p21|^2 |p43|^2 sin^2 of the angle between the lines, so this absolute EPS
        // test depends on the lengths of the inputs as well as their angle.
        if (Math.abs(denom) < EPS)
        {
            return false;
        }
        double numer = (d1343 * d4321) - (d1321 * d4343);

        // mua is 0 at p1 and 1 at p2, and mub is 0 at p3 and 1 at p4. Values outside [0,1] lie
        // beyond the given points.
        double mua = numer / denom;
        double mub = (d1343 + d4321*(mua))/d4343;

        // The stored results are narrowed to float precision.
        outResultPtA.x =  (float)(p1.x + mua*(p21.x));
        outResultPtA.y =  (float)(p1.y + mua*(p21.y));
        outResultPtA.z =  (float)(p1.z + mua*(p21.z));
        outResultPtB.x =  (float)(p3.x + mub*(p43.x));
        outResultPtB.y =  (float)(p3.y + mub*(p43.y));
        outResultPtB.z =  (float)(p3.z + mub*(p43.z));


        return true;
    }

    /**
     * diff is zero only when pt lies along the ray from lineEnd1 toward lineEnd2, because |c|
     * equals c projected on the unit direction only when the two point the same way. pt equal to
     * lineEnd1 gives cMag = 0 and counts as contained. The tolerance is an absolute length
     * difference.
     */
    static public boolean lineSegmentContainsPoint(Vec3 lineEnd1, Vec3 lineEnd2, Vec3 pt)
    {
        // pt lies on the segment when its distance from lineEnd1 equals its
        // projection onto the segment direction and is no longer than the segment

        Vec3 v = lineEnd2.subtract(lineEnd1);
        double vMag = v.magnitude();

        Vec3 c = pt.subtract(lineEnd1);
        double cMag = c.magnitude();
        double cOnV = c.dotProduct(v.normalize());
        double diff = cMag - cOnV;

        if (Math.abs(diff) <= 0.000001)
        {
            if (cMag <= vMag)
            {
                // pt is on the segment
                return true;
            }
            else
            {
                // pt is NOT on the segment
                return false;
            }
        }
        else
        {
            return false;
        }
    }
    /**
     * The line test runs first and writes both output points. The output points can therefore be
     * changed even when the segment checks then return false.
     */
    static public boolean intersectLineSegLineSeg(Vec3 line1Point1, Vec3 line1Point2, Vec3 line2Point1, Vec3 line2Point2, Vec3 outResultPtA, Vec3 outResultPtB)
    {
        // Intersect the lines, then check that the results lie within both segments
        if ( (intersectLineLine(line1Point1,line1Point2,line2Point1,line2Point2,outResultPtA,outResultPtB)) &&
                (lineSegmentContainsPoint(line1Point1,line1Point2,outResultPtA)) &&
                    lineSegmentContainsPoint(line2Point1,line2Point2,outResultPtB) ) {
            return true;
        }
        else
        {
            return false;
        }
    }
////////////////////////////////////////////////////////////////////////////
// main
////////////////////////////////////////////////////////////////////////////

    public static void main( String args[] ) throws Exception {
        String testVecString = "( -123.4, .30, 234.0 )";
        Vec3 testVecString2 = new Vec3();
        testVecString2.fromString(testVecString);
        System.out.println("testVecString2 is " + testVecString2.toString());

        Vec3 src = new Vec3( 5, 10, 6 );
        Vec3 dst = new Vec3( 1, 2, 3 );

        Vec3 diff = dst.subtract(src);
        Vec3 sum = dst.add(src);

        Vec3 x = new Vec3( 1, 0, 0 );
        Vec3 xy = new Vec3( 1, 1, 0 );
        Vec3 xyN = xy.normalize();
        double dot = x.dotProduct(xyN);

        Vec3 a = new Vec3( 2, 2, 2 );
        Vec3 b = new Vec3 (a);
        Vec3 c = b.normalize();

        System.out.println( "Vector Test Bed... Written By Jordan Sample" );

        System.out.println( "src: " + src.toString() );
        System.out.println( "dst: " + dst.toString() );
        System.out.println( "diff: " + diff.toString() );
        System.out.println( "sum: " + sum.toString() );
        System.out.println( "x: " + x.toString() );
        System.out.println( "xy: " + xy.toString() );
        System.out.println( "xyN: " + xyN.toString() );
        System.out.println( "dot: " + Double.toString(dot) );
        System.out.println( "acos dot: " + Double.toString(Math.acos(dot) * (180.0/Math.PI)) );

        System.out.println( "a: " + a.toString() );
        System.out.println( "b: " + b.toString() );
        System.out.println( "a.equals(b): " + Boolean.toString(a.equals(b)));
        System.out.println( "c: " + c.toString() );
        System.out.println( "a.equals(c): " + Boolean.toString(a.equals(c)));
        System.out.println( "a.equals(a): " + Boolean.toString(a.equals(a)));

        // Arrow tip test
        System.out.println("\nNow going to test the math to form an arrow tip");

        src = new Vec3(1,1,0);      // boundingBox centerpoints, say
        dst = new Vec3(10,10,0);

        Vec3 v = (dst.subtract(src)).normalize();

        a = new Vec3( 1.0, 0.0, 0.0 );

        Vec3 rot = a.rotate(new Vec3(0.0, 0.0, 1.0), (Math.PI/4.0));
        System.out.println( "rot: " + rot.toString() );
        System.out.println( "src: " + src.toString() );
        System.out.println( "dst: " + dst.toString() );
        System.out.println( "v: " + v.toString() );

        Vec3 s1 = v.rotate(new Vec3(0.0, 0.0, 1.0), (Math.PI/4.0));
        System.out.println( "s1: " + s1.toString() );

        System.out.println( "left side line: " + s1.toString() + " -> " + v.toString());

        Vec3 s2 = v.rotate(new Vec3(0.0, 0.0, 1.0), -(Math.PI/4.0));
        System.out.println( "s2: " + s2.toString() );
        System.out.println( "right side line: " + s2.toString() + " -> " + v.toString());


        // Now, let's see what converted from Spherical coord looks like!
        Vec3 aa = new Vec3( 20.0, (Math.PI/4.0), 0.0 );
        Vec3 bb = aa.toCartesianFromSpherical();
        System.out.println("\t" + bb.toString());
        // The check relies on equals' 1e-6 tolerance, and the first mismatch aborts the run with
        // an exception.
        if (! bb.equals(new Vec3( 14.14213562373095, 0.0, 14.142135623730951 ))) {
            throw new Exception("Spherical Conversion Failed...");
        } else {
            System.out.println("PASS 1: " + bb.toString());
        }

        aa = new Vec3( 20.0, (Math.PI/6.0), 0.0 );
        bb = aa.toCartesianFromSpherical();
        System.out.println("\t" + bb.toString());
        if (! bb.equals(new Vec3( 10.0,0.0,17.320508 ))) {
            throw new Exception("Spherical Conversion Failed...");
        } else {
            System.out.println("PASS 2: " + bb.toString());
        }


        // Now rotate about the horizon axis (theta)
        // Around the z-axis


        aa = new Vec3( 20.0, (Math.PI/6.0), 1.1344640137963142 );
        bb = aa.toCartesianFromSpherical();
        System.out.println("\t" + bb.toString());
        if (! bb.equals(new Vec3( 4.2261826174069945, 9.063077870366499, 17.320508075688775))) {
            throw new Exception("Spherical Conversion Failed...");
        } else {
            System.out.println("PASS 3: " + bb.toString());
        }

        aa = new Vec3( 20.0, -(Math.PI/6.0), 1.1344640137963142 );
        bb = aa.toCartesianFromSpherical();
        System.out.println("\t" + bb.toString());
        if (! bb.equals(new Vec3(  -4.226182617406994, -9.063077870366497, 17.320508075688775))) {
            throw new Exception("Spherical Conversion Failed...");
        } else {
            System.out.println("PASS 4: " + bb.toString());
        }

        aa = new Vec3( 20.0, -(Math.PI/6.0), -1.1344640137963142 );
        bb = aa.toCartesianFromSpherical();
        System.out.println("\t" + bb.toString());
        if (! bb.equals(new Vec3(   -4.226182617406994,  9.063077870366497, 17.320508075688775))) {
            throw new Exception("Spherical Conversion Failed...");
        } else {
            System.out.println("PASS 5: " + bb.toString());

        }

        aa = new Vec3( 20.0, -(Math.PI/6.0), -1.1344640137963142 );
        bb = aa.toCartesianFromSpherical();
        System.out.println("\t" + bb.toString());
        if (! bb.equals(new Vec3(   -4.226182617406994,  9.063077870366497, 17.320508075688775))) {
            throw new Exception("Spherical Conversion Failed...");
        } else {
            System.out.println("PASS 6: " + bb.toString());

        }

        aa = new Vec3( 20.0, 5.759586531581287, -1.1344640137963142 );
        bb = aa.toCartesianFromSpherical();
        System.out.println("\t" + bb.toString());
        if (! bb.equals(new Vec3(   -4.226182617406994,  9.063077870366497, 17.320508075688775))) {
            throw new Exception("Spherical Conversion Failed...");
        } else {
            System.out.println("PASS 7: " + bb.toString());

        }


        aa = new Vec3( 20.0, -2.6179938779914944, -1.1344640137963142 );
        bb = aa.toCartesianFromSpherical();
        System.out.println("\t" + bb.toString());
        if (! bb.equals(new Vec3(   -4.226182617406994,  9.063077870366497, -17.320508075688775))) {
            throw new Exception("Spherical Conversion Failed...");
        } else {
            System.out.println("PASS 8: " + bb.toString());

        }

        aa = new Vec3( 20.0, 2.6179938779914944, -1.1344640137963142 );
        bb = aa.toCartesianFromSpherical();
        System.out.println("\t" + bb.toString());
        if (! bb.equals(new Vec3(   4.226182617406994,  -9.063077870366497, -17.320508075688775))) {
            throw new Exception("Spherical Conversion Failed...");
        } else {
            System.out.println("PASS 8: " + bb.toString());

        }

        Vec3 p1 = new Vec3(1,0,0);
        Vec3 p2 = new Vec3(2,3,1).add(p1);

        Vec3 p3 = new Vec3(0,5,5);
        Vec3 p4 = new Vec3(5,1,-3).add(p3);

        Vec3 r1 = new Vec3(0,0,0);
        Vec3 r2 = new Vec3(0,0,0);

        if (intersectLineLine(p1,p2,p3,p4,r1,r2)) {
            System.out.println("Computed Line Line, r1: " + r1.toString() +  ", r2: " + r2.toString() + "...");
            if (lineSegmentContainsPoint(p1,p2,r1)) {
                if (lineSegmentContainsPoint(p3,p4,r1)) {
                    System.out.println("Contains point too...");
                } else {
                    System.out.println("Point is OUTSIDE line segment...");

                }
            } else {
                System.out.println("Point is OUTSIDE line segment...");
            }
        } else {
            System.out.println("Failed to compute line line...");
        }

        // Now use _segments_
        if (intersectLineSegLineSeg(p1,p2,p3,p4,r1,r2) == true) {
            System.out.println("Vec3.intersectLineSegLineSeg INSIDE...");
        } else {
            System.out.println("Vec3.intersectLineSegLineSeg OUTSIDE...");

        }



        p1 = new Vec3(5,5,0);
        p2 = new Vec3(55,30,0);
        p3 = new Vec3(55,15,0);
        p4 = new Vec3(45,20,0);

        r1 = new Vec3(0,0,0);
        r2 = new Vec3(0,0,0);

        if (intersectLineLine(p1,p2,p3,p4,r1,r2)) {
            System.out.println("Computed Line Line, r1: " + r1.toString() +  ", r2: " + r2.toString() + "...");
            if (lineSegmentContainsPoint(p1,p2,r1)) {
                if (lineSegmentContainsPoint(p3,p4,r1)) {
                    System.out.println("Contains point too...");
                } else {
                    System.out.println("Point is OUTSIDE segment...");

                }
            } else {
                System.out.println("Point is OUTSIDE segment...");
            }
        } else {
            System.out.println("Failed to compute line line...");
        }

        // Now use _segments_
        if (intersectLineSegLineSeg(p1,p2,p3,p4,r1,r2) == true) {
            System.out.println("Vec3.intersectLineSegLineSeg INSIDE...");
        } else {
            System.out.println("Vec3.intersectLineSegLineSeg OUTSIDE...");

        }



        p1 = new Vec3(5,5,0);
        p2 = new Vec3(55,30,0);
        p3 = new Vec3(10,15,0);
        p4 = new Vec3(55,25,0);

        r1 = new Vec3(0,0,0);
        r2 = new Vec3(0,0,0);

        if (intersectLineLine(p1,p2,p3,p4,r1,r2)) {
            System.out.println("Computed Line Line, r1: " + r1.toString() +  ", r2: " + r2.toString() + "...");
            if (lineSegmentContainsPoint(p1,p2,r1)) {
                if (lineSegmentContainsPoint(p3,p4,r1)) {
                    System.out.println("Contains point too...");
                } else {
                    System.out.println("Point is OUTSIDE segment...");

                }
            } else {
                System.out.println("Point is OUTSIDE segment...");
            }
        } else {
            System.out.println("Failed to compute line line...");
        }

        // Now use _segments_
        if (intersectLineSegLineSeg(p1,p2,p3,p4,r1,r2) == true) {
            System.out.println("Vec3.intersectLineSegLineSeg INSIDE...");
        } else {
            System.out.println("Vec3.intersectLineSegLineSeg OUTSIDE...");

        }

        return;
    }
    /**
     * Skips the square root, so it suits distance comparisons only.
     */
    double distanceSquaredFrom(Vec3 origin)
    {
        return (  ((this.x - origin.x)*(this.x-origin.x)) + ((this.y-origin.y)*(this.y-origin.y)) + ((this.z-origin.z)*(this.z-origin.z))    );
    }
}
