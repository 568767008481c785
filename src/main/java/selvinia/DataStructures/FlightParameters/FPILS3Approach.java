/*
 * Builds the ILS3 approach path: a straight glide path down to the threshold height at the origin,
 * then down to a minimum altitude, then level flight to the stop range. generatePoints lays out
 * control points A to D along +X and lets FPUserDefinedApproach sample positions and velocities
 * between them. It then rotates both lists by azmithAngDeg about a point set back from the origin
 * and, for a localizer, shifts positions sideways by the course offset. Parameters start as field
 * defaults and can be replaced by fromStringILSCalc (velocity in ft/s), by parseFileData (velocity
 * in knots) or by the setters; toStringToILSCalc writes them back as ILSCalc text.
 */
package selvinia.DataStructures.FlightParameters;

import Jama.Matrix;

import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

/**
 * FPILS3Approach is the ILS3 flight profile: a straight glide path
 * approach along the runway, used for a localizer or a glideslope
 * selvinia.
 */
public class FPILS3Approach extends FPLocalizerOrGlideslope{



    /**
     * Defaults in feet and degrees, used until a parser or setter replaces them; a glideslope's
     * constructor changes rangeAtStopFt to 0.
     */
    protected double rangeAtStartFt      =  24304;
    protected double rangeAtStopFt       = -10000;
    protected double linearIncFt         =  50;
    protected double azmithAngDeg        =  0;
    protected double elevationAngDeg     =  3.0;
    protected double rangeAtInterceptFt  =  24304;
    protected double altAtThresholdFt    =  55;
    protected double minAltFt            = 20;
    /**
     * Held in knots; the ILSCalc text carries ft/s, so toStringToILSCalc and fromStringILSCalc
     * convert on the way out and in.
     */
    protected double velocityKnots            =  118.5;

    public FPILS3Approach(FILocalizerOrGlideslope facilityInfo)
    {
        super(facilityInfo);
        analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS3;

        // for a glideslope the flight path stops at the origin and does not
        // continue towards negative x
        if(facilityInfo instanceof FIGlideslope)
            this.rangeAtStopFt = 0;
    }

    /**
     * Parsing runs last, so a parsed stop range replaces the glideslope value of 0, and parse
     * errors propagate to the caller.
     */
    public FPILS3Approach(String modelDatContents, FILocalizerOrGlideslope facilityInfo) throws Exception
    {
        super(facilityInfo);
        analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS3;

        // for a glideslope the flight path stops at the origin and does not
        // continue towards negative x
        if(facilityInfo instanceof FIGlideslope)
            this.rangeAtStopFt = 0;

        this.fromStringILSCalc(modelDatContents);
    }

    /**
     * Works in a local frame with the runway axis along X and threshold point B at x = 0, then
     * maps the samples into the facility frame by rotation and offset.
     */
    @Override
    public void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception
    {
        double rwyHeadingDeg = azmithAngDeg;
        // first point lies on the runway axis at the start range, on the glide path
        Vec3 ptA = new Vec3(1,0,0);
        ptA          = ptA.multiply(rangeAtStartFt);
        // With the defaults: 24304 × tan(3°) ≈ 24304 × 0.05241 ≈ 1273.7, plus the 55 ft threshold
        // height, puts A at about (24304, 0, 1328.7).
        double h   = (rangeAtStartFt*Math.tan(elevationAngDeg*(Math.PI/180.0))) + altAtThresholdFt;   // intersection height
        ptA.z += h;

        // consider the 2nd point to be at the origin
        // (which is on the groundplane of the runway)
        Vec3 ptB = new Vec3(0,0,altAtThresholdFt);

        // third point is where the glide path reaches the minimum altitude
        double ll = (altAtThresholdFt - minAltFt)/Math.tan(elevationAngDeg*(Math.PI/180.0));
        // With the defaults ll = (55 − 20) / tan(3°) ≈ 667.8, so C ≈ (−667.8, 0, 20), where the
        // glide path through B reaches minAltFt.
        Vec3 ptC = new Vec3(-ll,0,minAltFt);
        boolean isBehindRangeAtStopFt = false;
        // If C would lie past the stop range, the flag drops both C and D and the path ends at B.
        // For a glideslope (stop 0) with the defaults, x ≈ −667.8 is past 0, so the path is just A
        // to B.
        if(ptC.x < rangeAtStopFt)
        {
            ptC.x = rangeAtStopFt;
            isBehindRangeAtStopFt = true;
        }

        // final point D is at the stop range, at the minimum altitude
        Vec3 ptD = new Vec3(1,0,0);
        // D = (rangeAtStopFt, 0, minAltFt), so C to D is level at minimum altitude; with the
        // defaults it runs from x ≈ −667.8 to −10000.
        ptD  = ptD.multiply(rangeAtStopFt);
        ptD.z += minAltFt;

        // finally now generate the plist...
        FPUserDefinedApproach fp = new FPUserDefinedApproach(this.fi);
        fp.incrementFt = this.linearIncFt;
        fp.velocityKnots = this.velocityKnots;

        // control points in order A, B, C, D
        fp.getControlPoints().add(ptA);
        fp.getControlPoints().add(ptB);

        // NOW if we are NOT BEHIND the STOPPING CONTROL POINT
        // add them, otherwise dont
        if(!isBehindRangeAtStopFt)
        {
            fp.getControlPoints().add(ptC);
            fp.getControlPoints().add(ptD);
        }

        fp.generatePoints(pos,vel,FPUserDefinedApproach.COORD_SYSTEM.CARTESIAN);


        double setbackFt   = fi.getAntennaArray().getAADataCourse().getSetBackFt();
        // Pivot for the rotation. For a localizer it is runway length plus setback behind the
        // origin, e.g. a 10000 ft runway with a 1000 ft setback gives x = −11000. A glideslope
        // uses the setback alone.
        double globalsetbackFt = fi.getRunway().getRwyLenFt() + setbackFt;
        // the global offset needed is negative... since
        // ils2 and 3 are always relative w.r.t. x to +X
        globalsetbackFt *= -1.0;
        if(this.fi instanceof FIGlideslope)
            globalsetbackFt = setbackFt * -1.0;

        // rotate the points by the angle azmithAngDeg
        // about the rotation point

        // this is the rotation point
        // aka ENU origin
        Vec3 rotPt = new Vec3(globalsetbackFt,0,0);

        // rotation matrix built from the rotated axes
        Matrix R = new Matrix(3,3);
        Matrix v = new Matrix(3,1);

        // R's columns are X turned by azmithAngDeg about Z, Y = Z × X (keeping the frame
        // right-handed) and Z, so R·v turns a vector about the vertical; at 0 degrees R is the
        // identity.
        Vec3 xdir = new Vec3(1,0,0);
        Vec3 zdir = new Vec3(0,0,1);
        xdir = xdir.rotate(zdir,azmithAngDeg*(Math.PI/180.0));
        Vec3 ydir = zdir.crossProduct(xdir);

        R.set(0,0,xdir.x);
        R.set(0,1,ydir.x);
        R.set(0,2,zdir.x);
        R.set(1,0,xdir.y);
        R.set(1,1,ydir.y);
        R.set(1,2,zdir.y);
        R.set(2,0,xdir.z);
        R.set(2,1,ydir.z);
        R.set(2,2,zdir.z);

        // Each position is shifted so the pivot is at the origin, rotated, then shifted back, so
        // the path swings about rotPt rather than about B.
        for(int i = 0; i < pos.size(); i++)
        {
            // make r the origin v
            Vec3 pt = (pos.get(i)).subtract(rotPt);
            v.set(0,0,pt.x);
            v.set(1,0,pt.y);
            v.set(2,0,pt.z);
            v = R.times(v);
            Vec3 ptP = new Vec3(v.get(0,0),v.get(1,0),v.get(2,0));
            ptP = ptP.add(rotPt);
            pos.set(i,ptP);
        }

        // Velocities are directions, so they are rotated without the pivot shift.
        for(int i = 0; i < vel.size(); i++)
        {
            Vec3 vl = vel.get(i);
            v.set(0,0,vl.x);
            v.set(1,0,vl.y);
            v.set(2,0,vl.z);
            v = R.times(v);
            vel.set(i,new Vec3(v.get(0,0),v.get(1,0),v.get(2,0)));
        }

        this.centerFlightPathAboutSelvinia(pos);
    }


    @Override
    public void centerFlightPathAboutSelvinia(ArrayList<Vec3> pos)
    {
        double offsetFt   = fi.getAntennaArray().getAADataCourse().getOffsetFt();
        double setbackFt   = fi.getAntennaArray().getAADataCourse().getSetBackFt();

        // Only a localizer path moves, by adding offsetFt to every Y. Glideslope and any other
        // facility type leave pos unchanged, without the base class message.
        if(fi instanceof FILocalizer)
        {
            // shift the path sideways by the localizer offset
            for(int i = 0; i<pos.size(); i++)
            {
                pos.get(i).y += offsetFt;
            }

        }else if(fi instanceof FIGlideslope)
        {
            // glideslope points are not offset
        }
    }


    @Override
    public String toStringToILSCalc()
    {
        // Mirrors the pivot used in generatePoints and stays 0 for a facility that is neither
        // localizer nor glideslope.
        double FPOriginX = 0;

        if(this.fi instanceof FILocalizer)
        {
            FPOriginX  = -1.0 * (fi.getRunway().getRwyLenFt()) + -1.0 * fi.getAntennaArray().getAADataCourse().getSetBackFt();
        }
        else if(this.fi instanceof FIGlideslope)
        {
            FPOriginX  = -1.0 * (fi.getAntennaArray().getAADataCourse().getSetBackFt());
        }


        double veclocityFtPerSec = 0.0;

        // The app-wide flag picks truncation over rounding at two decimals, e.g. 200.0055 becomes
        // 200.0 truncated and 200.01 rounded.
        if(SELVINIAApp.getSELVINIAView().fixedPrecisionILS)
            veclocityFtPerSec = SELVINIAUtil.truncateToXDecimalPoints(SELVINIAUtil.convertKNOTStoFeetPerSecond(this.velocityKnots),2);
        else
            veclocityFtPerSec = SELVINIAUtil.roundToXDecimalPoints(SELVINIAUtil.convertKNOTStoFeetPerSecond(this.velocityKnots),2);


        // Layout, each line tab-led: approach type; runway length, origin X and course offset; the
        // eight profile values; velocity in ft/s.
        String s = "\tA\tf\tf\t"+this.approachType+"\n";
        s += "\t"+fi.getRunway().getRwyLenFt() + "\t"+ FPOriginX+"\t"+fi.getAntennaArray().getAADataCourse().getOffsetFt() + "\n";
        s += "\t"+ this.rangeAtStartFt+"\t";
        s += this.rangeAtStopFt+"\t";
        s += this.linearIncFt+"\t";
        s += this.azmithAngDeg + "\t";
        s += this.elevationAngDeg +"\t";
        s += this.rangeAtInterceptFt + "\t";
        s += this.altAtThresholdFt+"\t";
        s += this.minAltFt +"\n\t";
        s += veclocityFtPerSec + "\n";

        return s;
    }

    protected void fromStringILSCalc(String dat) throws Exception
    {
        // Exactly one newline-led "FP Flight Profile" header must be present; otherwise the split
        // count is not 2 and this throws.
        String[] s = dat.split("\\nFP\\s+Flight\\s+Profile");
        if(s.length != 2)
            throw new Exception("FPILS3Approach::fromStringILSCalc(): Cannot find Flight Profile data");
        // then split on white space
        String[] t = s[1].split("\\s+|\\n");
        if (t[4].trim().toLowerCase().equals("front"))
            this.setApproachTypeToFrontCourse();
        else if (t[4].trim().toLowerCase().equals("back"))
            this.setApproachTypeToBackCourse();
        else
            throw new Exception("Invalid Flight Profile for flight approach... Must be 'front' or 'back', not '" + t[4].trim().toLowerCase() + "'...");


        this.rangeAtStartFt       = SELVINIAUtil.toDouble(t[8]);
        this.rangeAtStopFt       = SELVINIAUtil.toDouble(t[9]);
        this.linearIncFt              = SELVINIAUtil.toDouble(t[10]);
        this.azmithAngDeg                  = SELVINIAUtil.toDouble(t[11]);
        this.elevationAngDeg                  = SELVINIAUtil.toDouble(t[12]);
        this.rangeAtInterceptFt                = SELVINIAUtil.toDouble(t[13]);
        this.altAtThresholdFt                   = SELVINIAUtil.toDouble(t[14]);
        this.minAltFt           = SELVINIAUtil.toDouble(t[15]);
        this.velocityKnots                 = SELVINIAUtil.convertFeetPerSecondToKNOTS(SELVINIAUtil.toDouble(t[16]));
  }





    public double getRangeAtStartFt()
    {
        return this.rangeAtStartFt;
    }
    public double getRangeAtStopFt()
    {
        return this.rangeAtStopFt;
    }
    public double getLinearIncFt()
    {
        return this.linearIncFt;
    }
    public double getAzmithAngDeg()
    {
        return this.azmithAngDeg;
    }
    public double getElevationAngDeg()
    {
        return this.elevationAngDeg;
    }
    public double getRangeAtInterceptFt()
    {
        return this.rangeAtInterceptFt;
    }
    public double getAltAtThresholdFt()
    {
        return this.altAtThresholdFt;
    }
    public double getMinAltFt()
    {
        return this.minAltFt;
    }
    public double getVelocityKnots()
    {
        return this.velocityKnots;
    }

    public void setRangeAtStartFt(double ft)
    {
        this.rangeAtStartFt = ft;
    }
    public void setRangeAtStopFt(double val)
    {
       this.rangeAtStopFt = val;
    }
    public void setLinearIncFt(double val)
    {
        this.linearIncFt = val;
    }
    public void setAzmithAngDeg(double val)
    {
        this.azmithAngDeg = val;
    }
    public void setElevationAngDeg(double val)
    {
        this.elevationAngDeg = val;
    }

    public void setRangeAtInterceptFt(double val)
    {
       this.rangeAtInterceptFt = val;
    }

    public void setAltAtThresholdFt(double val)
    {
        this.altAtThresholdFt = val;
    }

    public void setMinAltFt(double val)
    {
        this.minAltFt = val;
    }

    public void setVelocityKnots(double val)
    {
        this.velocityKnots = val;
    }
    FILocalizerOrGlideslope getFILocalizerOrGlideslope(){return this.fi;}

    public static void main(String[] args)
    {
        try
        {
            FILocalizer f = new FILocalizer(null);
            f.getRunway().setRwyLenFt(10000);
            FPILS3Approach a =new FPILS3Approach(f);
            System.out.println(a.toStringToILSCalc());
            ArrayList<Vec3> pos = new ArrayList<Vec3>();
            ArrayList<Vec3> vel = new ArrayList<Vec3>();
            a.generatePoints(pos,vel);
            System.out.println("did it ");
        }
        catch(Exception e)
        {
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Reads the comma line from toStringToFile, returning 0 only when the tag is exactly "ILS3";
     * any other tag returns 1 and changes nothing. Velocity stays in knots here. Fewer than ten
     * fields throws, which fromFile turns into 2.
     */
    protected int parseFileData(String data)
    {
        int intResult = 0;

        String[] lines =data.split(",");

        int len = lines.length;
        if(lines[0].equals("ILS3"))
        {
            this.rangeAtStartFt       = SELVINIAUtil.toDouble(lines[1]);
            this.rangeAtStopFt       = SELVINIAUtil.toDouble(lines[2]);
            this.linearIncFt              = SELVINIAUtil.toDouble(lines[3]);
            this.azmithAngDeg                  = SELVINIAUtil.toDouble(lines[4]);
            this.elevationAngDeg                  = SELVINIAUtil.toDouble(lines[5]);
            this.rangeAtInterceptFt                = SELVINIAUtil.toDouble(lines[6]);
            this.altAtThresholdFt                   = SELVINIAUtil.toDouble(lines[7]);
            this.minAltFt           = SELVINIAUtil.toDouble(lines[8]);
            this.velocityKnots                 = SELVINIAUtil.toDouble(lines[9]);

            intResult = 0;
        }
        else
        {
            intResult =1;
        }

        return intResult;
    }
}
