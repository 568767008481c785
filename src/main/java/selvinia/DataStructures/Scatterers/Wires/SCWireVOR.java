/*
 * Represents a straight wire of a given diameter by storing each end in polar form: a horizontal
 * range, a bearing from north and a separate altitude. Cartesian endpoints are exposed through
 * getPtAFt/getPtBFt and setPtAFt/setPtBFt, which convert on every call. The constructors, the XML
 * reader and cloneMeToSCWire all pass through these converters, so the scalar fields are the only
 * stored geometry. toStringToFile writes Cartesian endpoints inside an SCWire element, which is
 * the layout both readers parse. toString derives a two-line record of midpoint offset, rotation,
 * elevations, length, azimuth and tilt.
 */
package selvinia.DataStructures.Scatterers.Wires;

import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.Scatterer;
import selvinia.DataStructures.Vec3;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * SCWireVOR: Models a cylindrical wire in 3-D space, but uses a VOR-like definition. Points are defined as (range, bearing) pairs.
 */
public class SCWireVOR extends Scatterer
{
    protected String name = "W";                      // name of SCWireVOR
    protected String comment = "";                    // comment of SCWireVOR only
    protected String distUnit = "ft";


    /**
     * Each end is kept as a horizontal range and bearing, and its x/y are rebuilt on demand, so
     * changing the range or bearing moves the endpoint without touching its altitude.
     */
    protected double rangeFtA = 0.0;                  // range of one end of wire, in FT
    protected double bearingDegA = 0.0;               // bearing of one end of wire, in degrees from north
    /**
     * Becomes the z of getPtAFt and is excluded from rangeFtA.
     */
    protected double altFtA = 0.0;
    protected double rangeFtB = 0.0;                  // range of other end of wire, in FT
    protected double bearingDegB = 0.0;               // bearing of other end of wire, in degrees from north
    protected double altFtB = 0.0;
    protected double diameterFt = 1.0;                // diameter of wire, in FT
    protected double gndElevFt = 0.0;             // elevation of terrain where wire is located

    public SCWireVOR(Vec3 ptA, Vec3 ptB, double diameterFt, double gndElevFt, String comment)
    {
        // The Vec3 arguments are converted into range, bearing and altitude and are not kept, so
        // later changes to the caller's vectors do not affect this wire.
        setPtAFt(ptA);
        setPtBFt(ptB);
        this.diameterFt = diameterFt;
        this.gndElevFt = gndElevFt;
        this.comment = comment;
    }

    //--------------------------------------------------------------------------------
    // Getters/setters
    //--------------------------------------------------------------------------------

    public double getGndElevFt() {
        return gndElevFt;
    }

    public void setGndElevFt(double valFt) {
        this.gndElevFt = valFt;
    }

    public double getDiameterFt() {
        return diameterFt;
    }
    public void setDiameterFt(double valFt) {
        this.diameterFt = valFt;
    }

    /**
     * The Pt1/Pt2 accessors read and write the A and B fields directly, and getPtAFt/getPtBFt
     * reflect any change on their next call.
     */
    public double getRangeFtPt1() {
        return this.rangeFtA;
    }
    public double getBearingDegPt1() {
        return this.bearingDegA;
    }
    public double getAltPt1() {
        return this.altFtA;
    }

    public double getRangeFtPt2() { return this.rangeFtB; }
    public double getBearingDegPt2() {
        return this.bearingDegB;
    }
    public double getAltPt2() {
        return this.altFtB;
    }

    public void setRangeFtPt1(double valFt) {
        this.rangeFtA = valFt;
    }
    public void setBearingDegPt1(double valDeg) {
        this.bearingDegA = valDeg;
    }
    public void setAltPt1(double valFt) {
        this.altFtA = valFt;
    }
    public void setRangeFtPt2(double valFt) {
        this.rangeFtB = valFt;
    }
    public void setBearingDegPt2(double valDeg) { this.bearingDegB = valDeg; }
    public void setAltPt2(double valFt) {
        this.altFtB = valFt;
    }

    @Override
    public Vec3 getPtAFt() {
        // Builds the endpoint fresh on each call. The north unit vector is rotated about the
        // downward z axis by the bearing in radians and scaled by the range. The altitude is set
        // as z only after scaling, so it is not multiplied. Mutating the returned vector leaves
        // the wire unchanged.
        Vec3 p = new Vec3(0.0,1.0,0.0); // north is 0,1,0
        p = p.rotate(new Vec3(0,0,-1), bearingDegA * (Math.PI/180.0));
        p = p.multiply(rangeFtA);
        p.z = this.altFtA;
        return p;
    }

    @Override
    public Vec3 getPtBFt() {
        // Same construction as getPtAFt, using the B fields.
        Vec3 p = new Vec3(0.0,1.0,0.0); // north is 0,1,0
        p = p.rotate(new Vec3(0,0,-1), bearingDegB * (Math.PI/180.0));
        p = p.multiply(rangeFtB);
        p.z = this.altFtB;
        return p;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDistUnit() {
        return distUnit;
    }

    @Override
    public void setPtAFt(Vec3 p) {
        // Works on a copy with z zeroed, so the range is the horizontal distance only and the
        // caller's vector is left unmodified.
        Vec3 pNoAlt = p.cloneMe();
        pNoAlt.z = 0.0;
        this.rangeFtA = pNoAlt.magnitude();
        // Converts the atan2 angle, measured counterclockwise from +x, into a bearing clockwise
        // from north. For example, (0,1) gives 90-90=0, (1,0) gives 90, (0,-1) gives 180, and
        // (-1,0) gives 90-180=-90, so results lie in (-90, 270]. The origin gives range 0 and
        // bearing 90.
        this.bearingDegA = 90.0-Math.atan2(pNoAlt.y,pNoAlt.x) * (180/Math.PI);
        this.altFtA = p.z;
    }

    @Override
    public void setPtBFt(Vec3 p) {
        // Same conversion as setPtAFt, for end B.
        Vec3 pNoAlt = p.cloneMe();
        pNoAlt.z = 0.0;
        this.rangeFtB = pNoAlt.magnitude();
        this.bearingDegB = 90.0-Math.atan2(pNoAlt.y,pNoAlt.x) * (180/Math.PI);
        this.altFtB = p.z;
    }

    public SCWireVOR() {}

    /**
     * Constructs an SCWireVOR from an input string. The input string should contain all relevant XML fields specific to an SCWireVOR
     * @param s
     */
    public SCWireVOR(String s) throws Exception {
        if (fromStringFromFile(s)==false) {
            throw new Exception("SCWireVOR invalid input string, couldn't parse...");
        }
    }

    /**
     * The stored range and bearing are not written; the endpoints are recomputed as Cartesian
     * values, and reading the text back converts them again through setPtAFt/setPtBFt.
     */
    public String toStringToFile() {
        StringBuilder b = new StringBuilder();
        b.append("<SCWire>\n");
        b.append("   <ptAFt>");b.append(getPtAFt().toString());b.append("</ptAFt>\n");
        b.append("   <ptBFt>");b.append(getPtBFt().toString());b.append("</ptBFt>\n");
        b.append("   <diameterFt>");b.append(diameterFt);b.append("</diameterFt>\n");
        b.append("   <gndElevFt>");b.append(gndElevFt);b.append("</gndElevFt>\n");
        b.append("   <name>");b.append(StringEscapeUtils.escapeXml(name));b.append("</name>\n");
        b.append("   <comment>");b.append(StringEscapeUtils.escapeXml(comment));b.append("</comment>\n");
        b.append("</SCWire>\n");
        return b.toString();
    }

    @Override
    public String toString() {
        String s;

        // line 1 => 6 2 1 comment
        // line 2 => offset rotation gndElev baseElev length diameter azimuth tilt 0.0000 0.0000

        // find offset/range and rotation of centerpoint
        Vec3 midPoint = getPtAFt().add(getPtBFt());
        // The endpoint sum has its z cleared before halving, so offset and rotFromNorth describe
        // the horizontal midpoint only. For example, A=(0,10) and B=(10,0) give a midpoint of
        // (5,5), an offset of about 7.07 and a rotation of 45.
        Vec3 midPointNoZ = midPoint.cloneMe();
        midPointNoZ.z = 0;
        midPointNoZ = midPointNoZ.divide(2);
        double offset = midPointNoZ.magnitude();
        double rotFromNorth = 90.0 - Math.atan2(midPointNoZ.y, midPointNoZ.x) * (180.0/Math.PI);
        // The mean of the two altitudes, which is the same value getBaseElevationFt returns.
        double baseElev = (getAltPt1() + getAltPt2())/2.0;

        // find azimuth from ptB->A
        Vec3 ptAnoAlt = getPtAFt();
        // Zeroing z here is harmless because getPtAFt and getPtBFt build a new vector on each
        // call.
        ptAnoAlt.z = 0.0;
        Vec3 ptBnoAlt = getPtBFt();
        ptBnoAlt.z = 0.0;
        // The direction runs from B to A, so swapping the ends changes the azimuth computed below
        // by 180 degrees.
        Vec3 dirFrmNorth = ptAnoAlt.subtract(ptBnoAlt);
        // Writes both endpoints and the full file form to standard output every time toString
        // runs.
        System.out.println("A: "+ getPtAFt().toString() +", B: "+getPtBFt().toString()+", Dir is " +dirFrmNorth.toString());
        System.out.println("TOFILE: "+toStringToFile());

        // find length
        double length = dirFrmNorth.magnitude();

        // calculate azimuth of line, from north, clockwise
        double vecDirectionFrmNorthDeg = 90.0 - Math.atan2(dirFrmNorth.y,dirFrmNorth.x) * (180.0/Math.PI);

        // find tilt angle in degrees: 90 is horizontal, 0 is vertical
        double tiltDeg = 90.0 - Math.toDegrees(Math.atan(Math.abs(getAltPt1() - getAltPt2())/length));

        // Tilt is 90 for a level wire and falls toward 0 as the height difference grows relative
        // to the horizontal length: length 100 with altitudes 20 and 120 gives 90-45=45. At zero
        // length the tilt is 0 if the altitudes differ and NaN if they are equal. The last two
        // fields are fixed at 0.0000.
        s = "6 2 1 "+getComment() + "\n";
        s += "      "+offset+"   "+rotFromNorth+"   "+gndElevFt+"   "+baseElev+"   "+length+"   "+diameterFt+"   "+vecDirectionFrmNorthDeg+"   "+tiltDeg+"   "+"0.0000"+"   "+"0.0000"+"\n";

        return s;
    }

    public boolean fromStringFromFile(String s) {
        try {
            String a = s.split("<SCWire>")[1];
            String b = a.split("</SCWire>")[0];
            Vec3 vecZ = new Vec3();
            // Endpoints go through setPtAFt/setPtBFt, so the parsed vectors are stored as range,
            // bearing and altitude, and an unparsable vector falls back to the origin. A missing
            // tag makes a split index fail; the catch turns this into false, possibly after
            // earlier fields were already overwritten.
            if (vecZ.fromString(b.split("<ptAFt>")[1].split("</ptAFt>")[0])) { setPtAFt(vecZ.cloneMe()); } else { setPtAFt(new Vec3()); }
            if (vecZ.fromString(b.split("<ptBFt>")[1].split("</ptBFt>")[0])) { setPtBFt(vecZ.cloneMe()); } else { setPtBFt(new Vec3()); }
            diameterFt = SELVINIAUtil.toDouble(b.split("<diameterFt>")[1].split("</diameterFt>")[0]);
            gndElevFt = SELVINIAUtil.toDouble(b.split("<gndElevFt>")[1].split("</gndElevFt>")[0]);
            name = StringEscapeUtils.unescapeXml(b.split("<name>")[1].split("</name>")[0]);
            comment = StringEscapeUtils.unescapeXml(b.split("<comment>")[1].split("</comment>")[0]);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public SCWireVOR cloneMe() {
        // Copies the polar fields directly instead of converting through setPtAFt, so the clone
        // holds exactly the same range and bearing values.
        SCWireVOR p = new SCWireVOR();
        p.name = name;
        p.comment = comment;
        p.distUnit = distUnit;
        p.diameterFt = diameterFt;
        p.gndElevFt = gndElevFt;
        p.rangeFtA = rangeFtA;
        p.bearingDegA = bearingDegA;
        p.altFtA = altFtA;
        p.rangeFtB = rangeFtB;
        p.bearingDegB = bearingDegB;
        p.altFtB = altFtB;
        return p;
    }

    public SCWire cloneMeToSCWire() {
        // The SCWire receives the Cartesian endpoints, diameter, ground elevation and comment,
        // while its name stays at the SCWire default because name is not passed.
        SCWire w = new SCWire(getPtAFt(), getPtBFt(), diameterFt, gndElevFt, comment);
        return w;
    }

    @Override
    public ArrayList<Vec3> getVertices() {
        ArrayList<Vec3> verts = new ArrayList<>();
        verts.add(getPtAFt().cloneMe());
        verts.add(getPtBFt().cloneMe());
        return verts;
    }

    public static void main(String[] args)
    {
        String s = SELVINIAUtil.readASCIITextFile("./para/sampleSCWireVOR.wrs");
        try {
            Scatterer sc = new SCWireVOR(s);
            System.out.println("Built Scatterer");
            System.out.println(sc.toString());
            System.out.println("Name is "+((SCWireVOR)sc).getName());
            System.out.println("Comment is "+((SCWireVOR)sc).getComment());
            testVectorMath();
        }
        catch (Exception e) {
            System.out.println("Failed: "+e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Some test code to verify vector math when computing tilt angle
     */
    public static void testVectorMath() {
        // direction of SCWire
        Vec3 ptA = new Vec3(-5,-5,0);
        // The tilt here is the angle to straight down: a horizontal length of about 14.14 and a
        // height difference of -4 give acos(4/14.70) ≈ 74.2 degrees.
        Vec3 ptB = new Vec3(5,5,0);

        // heights of the two ends
        double h1 = 19.0;
        double h2 = 23.0;

        Vec3 a = new Vec3(ptA.subtract(ptB).magnitude(),h1-h2,0);
        Vec3 down = new Vec3(0,-1.0,0);

        double x = a.normalize().dotProduct(down);
        double angle = Math.acos(x) * (180/Math.PI);

        System.out.println("angle is: " + angle);
    }

    @Override
    public void setBaseElevationFt(double heightFt) {
        // Prints a warning and changes nothing, because the base elevation is derived from the two
        // end altitudes; change it through setAltPt1/setAltPt2 or the point setters.
        System.out.println("SCWireVOR::setHeightFt: WARNING. SCWire uses ptA.z and ptB.z to denote height, this method does nothing..." );
    }

    @Override
    public double getBaseElevationFt() {
        // For example, altitudes 20 and 120 give 70.
        return (this.altFtA + this.altFtB)/2.0;
    }
}
