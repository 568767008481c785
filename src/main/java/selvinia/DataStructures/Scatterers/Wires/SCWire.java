package selvinia.DataStructures.Scatterers.Wires;

import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.Scatterer;
import selvinia.DataStructures.Vec3;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * SCWire: Models a cylindrical wire in 3-D space
 */
public class SCWire extends Scatterer
{
    protected String name = "SW";                     // name of SCWire
    protected String comment = "";                    // comment of SCWire only

	protected String distUnit = "f";                  // for this version, always feet
    protected Vec3 ptAFt = new Vec3();                // 3-D coordinate of one end of wire, in FT
    protected Vec3 ptBFt = new Vec3();                // 3-D coordinate of other end of wire, in FT
    protected double diameterFt = 1.0;                // diameter of wire, in FT
    protected double gndElevFt = 0.0;                 // elevation of terrain where wire is located

    public SCWire(Vec3 ptA, Vec3 ptB, double diameterFt, double gndElevFt, String comment)
    {
        this.ptAFt = ptA.cloneMe();
        this.ptBFt = ptB.cloneMe();
        this.diameterFt = diameterFt;
        this.comment = comment;
        this.gndElevFt = gndElevFt;
    }

    /**
     * Constructs an SCWire. Note that the third dimension (z-dimension) is set to zero.
     *
     * @param ptAFtX
     * @param ptAFtY
     * @param ptBFtX
     * @param ptBFtY
     * @param baseElevationFt       Elevation of the obstacle above MSL (not used)
     * @param heightFt              Obstacle height (not used)
     * @param comment
     */
    public SCWire(double ptAFtX, double ptAFtY, double ptBFtX, double ptBFtY, double baseElevationFt, double heightFt, String comment) {
        // Only x and y are kept. Both ends get z = 0, baseElevationFt and heightFt are ignored,
        // and diameterFt, gndElevFt and name keep their defaults of 1.0, 0.0 and "SW".
        setPtAFt(new Vec3(ptAFtX, ptAFtY, 0));
        setPtBFt(new Vec3(ptBFtX, ptBFtY, 0));
        setComment(comment);
    }

    @Override
    public Vec3 getPtAFt() {
        return ptAFt;
    }

    @Override
    public Vec3 getPtBFt()
    {
        return ptBFt;
    }

    /**
     * Gets the diameter of the wire (in feet)
     * @return
     */
    public double getDiameterFt() {
        return diameterFt;
    }

    /**
     * Sets the diameter of the wire (in feet)
     * @param diameterFt
     */
    public void setDiameterFt(double diameterFt) {
        this.diameterFt = diameterFt;
    }

    /**
     * Gets the wire's tilt angle (in degrees), measured from straight down
     * @return
     */
    public double getTiltDeg() {
        // This is the angle between straight down and the direction from B to A, in a 2-D frame of
        // (horizontal length, height). A horizontal wire gives 90, A directly above B gives 180,
        // and A directly below B gives 0. Swapping the ends turns an angle t into 180 - t.
        Vec3 ptA = new Vec3(this.ptAFt.x, this.ptAFt.y, 0);
        Vec3 ptB = new Vec3(this.ptBFt.x, this.ptBFt.y, 0);
        double h1 = this.ptAFt.z;
        double h2 = this.ptBFt.z;
        // Example: A at (-5,-5,19) and B at (5,5,23) give a = (14.142, -4), normalized to (0.962,
        // -0.272). Its dot product with down is 0.272, so the angle is about 74.2 degrees.
        Vec3 a = new Vec3(ptA.subtract(ptB).magnitude(), h1 - h2, 0.0);
        Vec3 down = new Vec3(0, -1.0, 0);
        double x = a.normalize().dotProduct(down);
        double angle = Math.acos(x) * (180 / Math.PI);
        return angle;
    }

    public String getName()
    {
        return name;
    }

    public String getComment()
    {
        return comment;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public String getDistUnit()
    {
        return distUnit;
    }

    @Override
    public void setPtAFt(Vec3 p) { ptAFt = p;}

    @Override
    public void setPtBFt(Vec3 p) { ptBFt = p;}

    public SCWire()
    {
    }

    /**
     * Constructs an SCWire from an input string. The input string should contain all relevant XML fields specific to an SCWire
     * @param s
     */
    public SCWire(String s) throws Exception {
        if (fromStringFromFile(s)==false) {
            throw new Exception("SCWire invalid input string, couldn't parse...");
        }
    }

    /**
     * Tag order does not matter, because fromStringFromFile finds each tag by name. Name and
     * comment are XML-escaped so that text such as "</name>" inside them cannot cut the
     * split-based parse short. SCWireVOR writes the same <SCWire> element, so text from either
     * class parses into either.
     */
    public String toStringToFile() {
        StringBuilder b = new StringBuilder();
        b.append("<SCWire>\n");
        b.append("   <ptAFt>");b.append(ptAFt.toString());b.append("</ptAFt>\n");
        b.append("   <ptBFt>");b.append(ptBFt.toString());b.append("</ptBFt>\n");
        b.append("   <diameterFt>");b.append(diameterFt);b.append("</diameterFt>\n");
        b.append("   <gndElevFt>");b.append(gndElevFt);b.append("</gndElevFt>\n");
        b.append("   <name>");b.append(StringEscapeUtils.escapeXml(name));b.append("</name>\n");
        b.append("   <comment>");b.append(StringEscapeUtils.escapeXml(comment));b.append("</comment>\n");
        b.append("</SCWire>\n");
        return b.toString();
    }

    @Override
    public String toString() {
//        0.SCWire_Name SCWire_Comment
//        1.dist_units 0 0 0
//        2.x_a y_a x_b y_b z_a z_b diameter
        String s = name + "\t" + comment + "\n";
        s += "\t"+distUnit+" "+0+" "+0+" "+0+"\n";
        s += "\t\t"+getPtAFt().x+" "+getPtAFt().y+" "+getPtBFt().x+" "+getPtBFt().y+" "+getPtAFt().z+" "+getPtBFt().z+" "+diameterFt+"\n";
        return s;
    }

    /**
     * Only the first <SCWire> block is read. A missing tag throws inside the try and returns
     * false, but fields assigned before that tag have already been overwritten. distUnit is not
     * read.
     */
    public boolean fromStringFromFile(String s) {
        try {
            String a = s.split("<SCWire>")[1];
            String b = a.split("</SCWire>")[0];
            Vec3 vecZ = new Vec3();
            // An unparsable point becomes new Vec3() instead of failing the parse. vecZ is reused
            // for both points.
            if (vecZ.fromString(b.split("<ptAFt>")[1].split("</ptAFt>")[0])) { ptAFt = vecZ.cloneMe(); } else { ptAFt = new Vec3(); }
            if (vecZ.fromString(b.split("<ptBFt>")[1].split("</ptBFt>")[0])) { ptBFt = vecZ.cloneMe(); } else { ptBFt = new Vec3(); }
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
    public SCWire cloneMe() {
        // Every field is copied, including name and distUnit, which the Vec3-based constructor
        // leaves at their defaults.
        SCWire p = new SCWire();
        p.name = name;
        p.comment = comment;
        p.distUnit = distUnit;
        p.ptAFt = ptAFt.cloneMe();
        p.ptBFt = ptBFt.cloneMe();
        p.diameterFt = diameterFt;
        p.gndElevFt = gndElevFt;
        return p;
    }

    public SCWireVOR cloneMeToSCWireVOR() {
        Vec3 a = getPtAFt();
        Vec3 b = getPtBFt();
        // name is not passed on, so the SCWireVOR gets its own default name "W".
        SCWireVOR p = new SCWireVOR(a, b, diameterFt, gndElevFt, comment);
        return p;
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
        // The path is relative to the working directory.
        String s = SELVINIAUtil.readASCIITextFile("./para/sampleSCWire.wrs");
        try {
            SCWire sc = new SCWire(s);
            System.out.println("Built Scatterer");
            System.out.println(sc.toStringToFile());
            System.out.println("Name is "+sc.getName());
            System.out.println("Comment is "+sc.getComment());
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
        Vec3 ptB = new Vec3(5,5,0);

        // heights of the two ends
        double h1 = 19.0;
        double h2 = 23.0;

        // This is the same formula as getTiltDeg; with these values it prints about 74.2.
        Vec3 a = new Vec3(ptA.subtract(ptB).magnitude(),h1-h2,0);
        Vec3 down = new Vec3(0,-1.0,0);

        double x = a.normalize().dotProduct(down);
        double angle = Math.acos(x) * (180/Math.PI);

        System.out.println("angle is: " + angle);
    }

    @Override
    public void setBaseElevationFt(double heightFt) {
        // Elevation comes only from the endpoint z values, so this setter changes nothing.
        System.out.println("SCWire::setBaseElevationFt: WARNING. SCWire uses ptA.z and ptB.z to denote height, this method does nothing..." );
    }

    @Override
    public double getBaseElevationFt() {
        // Mean of the two endpoint heights; for example, z values of 19 and 23 give 21.
        return (this.ptAFt.z + this.ptBFt.z)/2.0;
    }
}
