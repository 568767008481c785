/*
 * Holds a list of VOR wire scatterers that is read from and written to a text file, where the
 * wires sit between <ScattererGroupWires> and </ScattererGroupWires> tags after an optional
 * <SGWDescription> element. The file-path constructor and reloadFromFile both go through fromFile,
 * which clears the list, reads the text and passes it to parseFileData. Read and parse errors are
 * printed rather than thrown, so an unreadable file gives an empty group.
 * transformToGlobalPosition rotates every wire endpoint about the group's bounding-box centre,
 * adds an offset and writes the results into a deep copy, leaving this group unchanged. cloneMe
 * and cloneMeToScattererGroupWires return deep copies as a VOR group or an ILS group.
 */
package selvinia.DataStructures.Scatterers;

import Jama.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import selvinia.DataStructures.BoundingBox;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.Wires.SCWire;
import selvinia.DataStructures.Scatterers.Wires.SCWireVOR;
import selvinia.DataStructures.Vec3;

public class ScattererGroupVORWires extends ScattererGroupBaseVOR{

    /**
     * Each wire adds two endpoints to the vertex list built in transformToGlobalPosition, so the
     * order of this list must match the order in which those endpoints are written back.
     */
    ArrayList<SCWireVOR> wires = new ArrayList<SCWireVOR>();
    String comments = "";
    String fileName = "";

    /**
     * Throws only if an exception escapes fromFile; a missing or malformed file leaves the group
     * empty instead.
     */
    public ScattererGroupVORWires(String filePath) throws Exception{
        fileName = filePath;
        fromFile(fileName);
    }

    /**
     * Re-reads the stored fileName and replaces all wires; true only means no exception escaped,
     * not that any wires were found.
     */
    public boolean reloadFromFile() {
        try {
            fromFile(fileName);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public int getScattererCount() {
        return wires.size();
    }

    /**
     * The cast widens the SCWireVOR element to the Scatterer type the base class exposes.
     */
    public Scatterer get(int i) {
        return (Scatterer)wires.get(i);
    }

    public void setComments(String comments)  {
        this.comments = comments;
    }

    public String getType(){ return "WV"; }

    /**
     * Keeps the given list itself, so later changes to that list show in this group.
     */
    public ScattererGroupVORWires(ArrayList<SCWireVOR> wires, String comments, String fileName) {
        this.wires = wires;
        this.comments = comments;
        this.fileName = fileName;
    }

    public void setFileName(String fileName){
        this.fileName = fileName;
    }

    /**
     * Treats zero parsed wires as failure and returns null, because fromFile reports its own
     * errors instead of throwing; null is also returned if construction throws.
     */
    public static ScattererGroupVORWires loadFromFileILSorVORtoVOR(String filePath){

        try{
            ScattererGroupVORWires wires = new ScattererGroupVORWires(filePath);
            if (wires.getScattererCount() != 0){
                return wires;
            }
            else{
                System.out.println("Could not load VOR wires from '"+filePath+"'...\n");
                return null;
            }
        }
        catch(Exception e){
            System.out.println("Not an Wire scatterer file ScattererGroup: '"+filePath+"'...");
            return null;
        }
    }

    public ScattererGroupVORWires(){}

    /**
     * Each wire is copied through its own cloneMe, while the immutable comment and file name
     * strings are shared.
     */
    public ScattererGroupVORWires cloneMe(){
        ArrayList<SCWireVOR> cloneWires = new ArrayList<SCWireVOR>();
        for (int i=0; i<wires.size(); i++) {
            cloneWires.add(((SCWireVOR)wires.get(i)).cloneMe());
        }
        ScattererGroupVORWires g = new ScattererGroupVORWires(cloneWires, comments, fileName);
        return g;
    }

    /**
     * Converts each wire with cloneMeToSCWire and builds an ILS group around the new list, with
     * the same comments and file name.
     */
    public ScattererGroupWires cloneMeToScattererGroupWires(){
        ArrayList<SCWire> locOrGSWires = new ArrayList<SCWire>();
        for (int i=0; i<wires.size(); i++){
            locOrGSWires.add(((SCWireVOR)wires.get(i)).cloneMeToSCWire());
        }
        ScattererGroupWires g = new ScattererGroupWires(locOrGSWires, comments, fileName);
        return g;
    }


    public ArrayList<SCWireVOR> getScatterers() {
        return wires;
    }

    public String getComments() {
        return comments;
    }

    public String getFileName() {
        return fileName;
    }


    /**
     * Writes a header line with the file name and the comments each in double quotes, which
     * extractCommentsFromCMline reads back. It then writes the wire block inside the same
     * <ScattererGroupWires> tags that parseFileData looks for, so a saved file can be loaded
     * again.
     */
    public String toStringToFile() {
        String s = "\""+getFileName()+"\""+"   "+"\""+comments+"\"\n";
        s = s + "<ScattererGroupWires>\n<SGWDescription>" + SELVINIAUtil.toXMLText(comments) + "</SGWDescription>\n";
        for (int i=0; i<wires.size(); i++)
            s = s + wires.get(i).toStringToFile();
        s = s + "</ScattererGroupWires>\n";
        return s;
    }

    /**
     * Emits only the wire elements inside a VOR-specific tag, without the header line or the
     * description.
     */
    protected String toStringToFileWires() {
        StringBuilder s = new StringBuilder();
        s.append("<ScattererGroupVORWires>\n");
        for (int i=0; i<wires.size(); i++)
            s.append(wires.get(i).toStringToFile());
        s.append("</ScattererGroupVORWires>\n");
        return s.toString();
    }


    /**
     * Concatenates each wire's toString in list order, with no group header or separator added
     * here.
     */
    public String toStringToILSCalc() {
        String s = "";
        for (int i=0; i<wires.size(); i++)
            s = s + wires.get(i).toString();
        return s;
    }


    public void fromFile(String filePath) throws Exception {
        // Cleared first so that a reload replaces the wires rather than appending to them.
        wires = new ArrayList<SCWireVOR>();

        fileName = filePath;
        String file="";

        try{
            file = SELVINIAUtil.readASCIITextFile(filePath);
        }
        catch(Exception e){
            System.out.println("ScattererGroupVOR failed in fromFile parsing file '"+filePath+"'");
            System.out.println(e.toString()+"\n");
            e.printStackTrace();
        }

        // If reading failed, file keeps its initial empty value, which contains no closing tag, so
        // parsing adds no wires.
        try{
            parseFileData(file);
        }
        catch(Exception e){
            System.out.println("Invalid psc file contents for file'"+filePath+"'");
            System.out.println(e.toString()+"\n");
            e.printStackTrace();
        }


    }

    /**
     * Only the text before the first </ScattererGroupWires> is used, and only the part after the
     * first <ScattererGroupWires> within it. For example,
     * "<ScattererGroupWires><SGWDescription>d</SGWDescription><SCWire>a</SCWire><SCWire>b</SCWire></ScattererGroupWires>"
     * gives the description "d" and wires parsed from "<SCWire>a</SCWire>" and
     * "<SCWire>b</SCWire>".
     */
    protected void parseFileData(String s) throws Exception{
        String[] sections = s.split("</ScattererGroupWires>");
        if (sections.length > 1){
            String[] groupParts = sections[0].split("<ScattererGroupWires>");
            if (groupParts.length > 0){
                // This local String shadows the wires field, which is why the list is reached as
                // this.wires below.
                String wires = groupParts[1].trim();

                comments = getScattererGroupWireDescription(wires);

                //wires
                String[] wireParts = wires.split("</SCWire>");
                // Trimming makes the block end in the last </SCWire>, so split drops the trailing
                // empty piece. Taking index 1 discards whatever comes before each <SCWire>,
                // including the description in the first piece.
                for (int i=0; i<wireParts.length; i++){
                    String wire = wireParts[i].split("<SCWire>")[1];
                    SCWireVOR w = new SCWireVOR();
                    // The tags are added back because split removed them and SCWireVOR parses the
                    // whole element; wires that fail to parse are printed and skipped.
                    if (w.fromStringFromFile("<SCWire>"+wire+"</SCWire>"))
                        this.wires.add(w);
                    else
                        System.out.println("Couldn't parse wire data "+wire);
                }
            }
        }
    }

    /**
     * Returns the fromXMLText-decoded text between the first <SGWDescription> and
     * </SGWDescription>, or "" when either tag is missing or the element is empty.
     */
    protected String getScattererGroupWireDescription(String wireFileData) {
        String[] sections = wireFileData.split("</SGWDescription>");
        if (sections.length > 1){
             String[] parts = sections[0].split("<SGWDescription>");
             if (parts.length >= 2 && parts[1].length() > 0){
                  String descXML = parts[1];
                  String desc = SELVINIAUtil.fromXMLText(descXML);
                  return desc;
             }
        }
        return "";
    }

    /**
     * Splits a header line on double quotes: "\"a.psc\"   \"note\"" gives the pieces "", "a.psc",
     * "   " and "note", so index 3 is the comment. An empty quoted comment leaves only three
     * pieces, because split drops trailing empties, so that case also returns null.
     */
    public static String extractCommentsFromCMline(String commentLine) {
        String[] a = commentLine.split("\"");
        if (a.length >= 4)
            return a[3];
        else{
            System.out.println("ScattererGroupVOR::extractCommentsFromCMline(...): failed to parse comment field...\n");
            return null;
        }
    }


    /**
     * createNewFile's result is ignored, so an existing file is truncated and rewritten; the bytes
     * use the platform default charset. A non-writable file is only reported, while I/O exceptions
     * are printed and then rethrown.
     */
    public void toFile(String filePath) throws Exception{
        File f = new File(filePath);

        try{
            f.createNewFile();
            if (f.canWrite()){
                FileOutputStream fos = new FileOutputStream(f);
                byte[] data = toStringToFile().getBytes();
                fos.write(data);
                fos.close();
                System.out.println("Successfully wrote file: '"+f.getPath()+"'");
            }
            else{
                System.out.println("Failed to create/write. Permission error for "+filePath);
            }
        }
        catch(Exception e){
            System.out.println("Failed to write local file '"+f.getPath()+"'");
            throw e;
        }
    }


    /**
     * Gathers all wire vertices and shifts them so the bounding-box centre is the origin. It then
     * multiplies them by a rotation about the z axis, shifts them back, adds offsetFt and stores
     * them as point A and point B of a cloned group. With rotAngDeg 0 the matrix is the identity,
     * so a vertex (5,5,0) with offset (100,0,0) ends at (105,5,0).
     */
    public ScattererGroupVORWires transformToGlobalPosition(
            boolean     useBottomVertsOnlyForGeneratingDatOutput,
            boolean     positiveRotationIsCounterClockwise,
            Vec3        offsetFt,
            double      rotAngDeg){


            //Compute the current center point of all the objects.
            ArrayList<Vec3> vertsObjSpace = new ArrayList<Vec3>();
            for (int i=0; i< this.getScatterers().size(); i++) {
                vertsObjSpace.addAll(((SCWireVOR) getScatterers().get(i)).getVertices());
            }
            // Rotating about this centre keeps the group's centre in place before the offset is
            // added.
            BoundingBox bbox = new BoundingBox(vertsObjSpace);
            Vec3 centerPt = bbox.getCenterPt();

            //Rotate bounding box.
            double angleAmtToRotate = rotAngDeg * SELVINIAUtil.DEGREES_TO_RADIANS;
            // When the flag is false the angle is negated before the matrix is built.
            if (!positiveRotationIsCounterClockwise)  angleAmtToRotate *= -1.0;


            //Rotation matrix to apply to scatterer points in world space (i.e. from the world to local)
            //The first column of R corresponds to the first column vector of A, the second to the second, etc.
            Matrix R = new Matrix(3,3);
            // This column matrix is loaded with one vertex at a time before each multiplication.
            Matrix v = new Matrix(3,1);

            Vec3 xdir = new Vec3(1,0,0);
            Vec3 zdir = new Vec3(0,0,1);

            //Rotate the x direction about the z axis, i.e. within the X/Y plane.
            xdir = xdir.rotate(zdir, angleAmtToRotate);

            // With xdir = (c, s, 0), the cross product z × x gives ydir = (-s, c, 0). R takes
            // xdir, ydir and zdir as its columns, so z coordinates pass through unchanged.
            Vec3 ydir = zdir.crossProduct(xdir);

            R.set(0,0, xdir.x);
            R.set(0,1, ydir.x);
            R.set(0,2, zdir.x);

            R.set(1,0, xdir.y);
            R.set(1,1, ydir.y);
            R.set(1,2, zdir.y);

            R.set(2,0, xdir.z);
            R.set(2,1, ydir.z);
            R.set(2,2, zdir.z);

            ArrayList<Vec3> vertsWorldSpace = new ArrayList<Vec3>();
            for (int i=0; i< vertsObjSpace.size(); i++){
                //Compute the location of the vert as relative to the center point returned above.
                Vec3 toTransform = ((Vec3)vertsObjSpace.get(i)).subtract(centerPt);

                v.set(0,0, toTransform.x);
                v.set(1,0, toTransform.y);
                v.set(2,0, toTransform.z);

                //Rotate it to the vector
                v = R.times(v);

                //Now convert the LOCAL PT to WORLD
                Vec3 ws = new Vec3(v.get(0,0),v.get(1,0), v.get(2,0));
                ws = ws.add(centerPt);
                vertsWorldSpace.add(ws);
            }

            // The offset is added after the rotation, so the offset itself is not rotated.
            for (int i=0; i< vertsWorldSpace.size(); i++){
                // Add the new position vector to this 3D object's position.
                vertsWorldSpace.set(i, ((Vec3)vertsWorldSpace.get(i)).add(offsetFt));
            }


            //Each wire contributed two vertices: point A then point B.
            ScattererGroupVORWires g = (ScattererGroupVORWires)cloneMe();
            // Wire i takes vertices 2i and 2i+1; for example, wire 3 uses indices 6 and 7. The
            // clone keeps the same wire order as the list the vertices were gathered from.
            for (int i=0; i< g.getScattererCount(); i++){
                int idx=i*2;
                ((SCWireVOR)g.getScatterers().get(i)).setPtAFt(vertsWorldSpace.get(idx+0));
                ((SCWireVOR)g.getScatterers().get(i)).setPtBFt(vertsWorldSpace.get(idx+1));
            }

            return g;
    }

    /**
     * Passes false for positiveRotationIsCounterClockwise, so a positive rotAngDeg is negated
     * before the rotation.
     */
    @Override
    public ScattererGroupVORWires transformToGlobalPosition(
            boolean     useBottomVertsOnlyForGeneratingDatOutput,
            Vec3        offsetFt,
            double      rotAngDeg){

        return transformToGlobalPosition(useBottomVertsOnlyForGeneratingDatOutput,false, offsetFt, rotAngDeg);

    }

    /**
     * Returns an unchanged deep copy; no axis change is applied here.
     */
    public ScattererGroupVORWires transformToGreenAxisAsNorth(){
        ScattererGroupVORWires clone = (ScattererGroupVORWires)cloneMe();
        return clone;
    }

    /**
     * Loads a sample file and discards the result, exercising only loading and its console
     * messages.
     */
    public static void main(String[] args){
        System.out.println("testing VOR / ILS file conversions...\n");

        ScattererGroupVORWires.loadFromFileILSorVORtoVOR("./para/727.PSC");

    }

    @Override
    public ScattererGroupBaseVOR transformToGlobalPosition(boolean useBottomVertsOnlyForGeneratingDatOutput, boolean positiveRotationIsCounterClockwise, Vec3 offsetFt, double groundElevation, double rotAngDeg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
