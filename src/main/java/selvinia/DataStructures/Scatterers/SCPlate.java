/*
 * Models a rectangular plate scatterer whose bottom edge runs from point A to point B in plan, in
 * feet, with a base elevation, height and tilt. A plate can be parsed from a three-line text
 * block, and toString writes that block back. It can be copied, or converted into a VOR or DME
 * plate by remapping its field flag and material. Its 3D corners come from rotating a vertical
 * height vector about the bottom edge, and the centre point is taken from the bounding box of
 * those corners.
 */
package selvinia.DataStructures.Scatterers;

import java.util.ArrayList;

import selvinia.DataStructures.BoundingBox;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

public class SCPlate extends Scatterer {


    protected String name = "SP";
    protected String comment = "";
    protected String distUnit = "f";
    /**
     * Only 0 to 2 index fieldFlagValues; the int setter keeps this range, while the parsing
     * constructor stores whatever integer it reads.
     */
    protected int fieldFlag = 0;   // values of 0 = add, 1 = subtract, 2 = skip
    protected int diffractionFlag = 1;  // 1 = diffraction enabled, 0 = disabled
    /**
     * Index into materials, for example 2 is Concrete; getMaterialStr reports "Undefined" for any
     * other value.
     */
    protected int materialCode = 0;
    /**
     * Only x and y are used for geometry; height comes from baseElevationFt, so any z on these
     * points is ignored.
     */
    protected Vec3 ptAFt = new Vec3();   // bottom edge
    protected Vec3 ptBFt = new Vec3();   // bottom edge
    protected double baseElevationFt = 0.;
    protected double heightFt = 1.;
    protected double tiltDeg = 0.;

    protected static final String materials[] = {"Steel", "Aluminum", "Concrete", "Brick", "Vinyl", "Glass", "Plexiglas", "Wood", "Trees", "Rock", "Soil"};
    protected static final String fieldFlagValues[] = {"Add", "Subtract", "Skip"};

    /**
     * Leaves fieldFlag at Add, materialCode at Steel and diffraction on, and writes into the
     * existing point objects.
     */
    public SCPlate(double ptAFtX, double ptAFtY, double ptBFtX, double ptBFtY, double baseElevationFt, double heightFt, double tiltDeg, String comment) {
        ptAFt.x = ptAFtX;
        ptAFt.y = ptAFtY;
        ptBFt.x = ptBFtX;
        ptBFt.y = ptBFtY;
        this.baseElevationFt = baseElevationFt;
        this.heightFt = heightFt;
        this.tiltDeg = tiltDeg;
        this.comment = comment;
    }


    /**
     * Goes through the setters, so a field flag outside 0 to 2 is rejected with a warning and
     * stays Add, while any material code is stored unchecked.
     */
    public SCPlate(double ptAFtX, double ptAFtY,
            double ptBFtX, double ptBFtY,
            double baseElevationFt, double heightFt, double tiltDeg,
            String comment, int fieldFlag,
            int materialCode) {

        setPtAFt(new Vec3(ptAFtX, ptAFtY, 0.0));
        setPtBFt(new Vec3(ptBFtX, ptBFtY, 0.0));
        setBaseElevationFt(baseElevationFt);
        setHeightFt(heightFt);
        setTiltDeg(tiltDeg);
        setComment(comment);
        setFieldFlag(fieldFlag);
        setMaterialCode(materialCode);
    }

    /////////////////////////////////////
    //        GETTERS
    ////////////////////////////////////
    @Override
	public Vec3 getPtAFt() {
        return ptAFt;
    }

    @Override
	public Vec3 getPtBFt() {
        return ptBFt;
    }

    @Override
	public double getBaseElevationFt() {
        return baseElevationFt;
    }

    public double getHeightFt() {
        return heightFt;
    }

    public double getTiltDeg() {
        return tiltDeg;
    }


	public String getName(){
        return name;
    }

    public String getComment(){
        return comment;
    }

    public String getFieldFlagStr() {
        // Indexes the array directly, so a flag outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return fieldFlagValues[fieldFlag];
    }

    public static String getFieldFlagStr(int code){
        return fieldFlagValues[code];
    }

    public int getFieldFlag(){
        return fieldFlag;
    }

    public static int getNumSupportedFieldFlags(){
        return fieldFlagValues.length;
    }

    public int getDiffractionFlag(){
        return diffractionFlag;
    }

    public String getMaterialStr(){
        return getMaterialStr(materialCode);
    }

    public int getMaterial(){
        return materialCode;
    }

    /**
     * Case-insensitive, whitespace-tolerant name lookup; " brick " returns 3 and an unknown name
     * returns -1.
     */
    public static int getMaterial(String materialString){
        String s = materialString.trim().toLowerCase();
        for(int i = 0; i < materials.length; i++){
            if(materials[i].trim().toLowerCase().equals(s)){
                return i;
            }
        }
        return -1;
    }

    public static String getMaterialStr(int materialCode){
        if(materialCode >=0 && materialCode < materials.length) {
            return materials[materialCode];
        }else{
            return "Undefined";
        }
    }

    public static int getNumSupportedMaterials(){
        return materials.length;
    }
    /////////////////////////////////////
    //        SETTERS
    ////////////////////////////////////
    public void setName(String name){
        this.name=name;
    }

    public void setComment(String comment){
        this.comment = comment;
    }

    public void setFieldFlag(int flag){
        if(flag >= 0 && flag <= 2) {
            fieldFlag = flag;
        }else{
            System.out.println("INVALID Method PARAM: SCPlate::setFieldFlag(" + flag + ")" +
                    "\n  valid params are 0 (add), 1(subtract), or 2(skip)");
        }
    }

    /**
     * Accepts the flag names in any case with surrounding spaces; anything else prints a message
     * and leaves the flag unchanged.
     */
    public void setFieldFlag(String flag){
        String s = flag.trim().toLowerCase();
        if(s.equals("add")) {
            fieldFlag = 0;
        }else if(s.equals("subtract")){
            fieldFlag = 1;
        }else if(s.equals("skip")){
            fieldFlag = 2;
        }else{
            System.out.println("INVALID Method PARAM: SCPlate::setFieldFlag(" + flag + ")" +
                    "\n  valid params are 'add', 'subtract', or 'skip'");
        }
    }

    public String getDistUnit(){
        return distUnit;
    }

    @Override
    public void setPtAFt(Vec3 p) {
        this.ptAFt = p;
    }

    @Override
    public void setPtBFt(Vec3 p) {
        this.ptBFt = p;
    }

    @Override
    public void setBaseElevationFt(double baseElevationFt) {
        this.baseElevationFt = baseElevationFt;
    }

    public void setHeightFt(double heightFt) {
        this.heightFt = heightFt;
    }

    public void setTiltDeg(double tiltDeg) {
        this.tiltDeg = tiltDeg;
    }

    public void setDiffractionFlag(boolean useDiffraction){
        if(useDiffraction){
            diffractionFlag = 1;
        }else{
            diffractionFlag = 0;
        }
    }

    public void setMaterialCode(String matCode){ // set by string
        matCode.trim().toLowerCase();
        // getMaterial trims and lower-cases by itself, so names like "GLASS" resolve to 5.
        int code = getMaterial(matCode);
        if(code != -1){
            materialCode = code;
        }else{
            System.out.println("INVALID param: SCPlate::setMaterialCode(" + matCode + ")\n" +
                    "   Not modifying plate's material code...");
        }
    }

    public void setMaterialCode(int matCode){
        materialCode = matCode;
    }

    ///////////////////////////////////
    ///  Main construction stuff
    //////////////////////////////////

    public SCPlate() {
    }

    /**
     * Parses a block such as the one in main: line one is the name plus an optional free-text
     * comment; line two is the distance unit, field flag, optional diffraction flag and material
     * code; line three is the seven geometry numbers.
     */
    public SCPlate(String s) throws Exception {

        // The block is trimmed first, so a trailing newline does not count as a fourth line.
        String x[] = s.trim().split("\\n");
        if(x.length != 3){
            Exception e = new Exception("Scatterer constructor string must have exactly 3 lines:\n"
                +s+"\n");
            throw e;
        }

        // The limit of 2 keeps the comment whole; "SP  727 fuselage" gives name "SP" and comment
        // "727 fuselage".
        String topLine[] = x[0].trim().split("\\s+",2);
        name = topLine[0].trim();
        if(topLine.length > 1){
            comment = topLine[1];  // kept untrimmed
        }
        // With "f 0 1 3" this gives unit "f", field flag 0, diffraction 1 and material 3 (Brick);
        // with three tokens diffraction keeps its default of 1.
        String y[] = x[1].trim().split("\\s+");
        distUnit = y[0].trim().toLowerCase();
        fieldFlag = Integer.parseInt(y[1].trim());
        if(y.length == 4){
            // old format did not contain diffraction flag
            diffractionFlag = Integer.parseInt(y[2].trim());
            materialCode = Integer.parseInt(y[3].trim());
        }else if(y.length == 3){
            materialCode = Integer.parseInt(y[2].trim());
        }else{
            Exception e = new Exception("Wrong number of scatterer parameters on input string:\n"+s+"\n");
            throw e;
        }
        // Order is Ax Ay Bx By base height tilt; fewer than seven tokens throw
        // ArrayIndexOutOfBoundsException and non-numbers throw NumberFormatException.
        String z[] = x[2].trim().split("\\s+");
        ptAFt.x = Double.parseDouble(z[0].trim());
        ptAFt.y = Double.parseDouble(z[1].trim());
        ptBFt.x = Double.parseDouble(z[2].trim());
        ptBFt.y = Double.parseDouble(z[3].trim());
        baseElevationFt = Double.parseDouble(z[4].trim());
        heightFt = Double.parseDouble(z[5].trim());
        tiltDeg = Double.parseDouble(z[6].trim());
    }

    @Override
    public String toString() {
        // Always writes the four-token second line, so its output parses back through the
        // diffraction-flag branch. A tab separates name from comment, and the empty comment case
        // trims away on reparse. The geometry values pass through
        // SELVINIAUtil.roundToXDecimalPoints with 2, so a round trip may not reproduce the exact
        // doubles.
        String s = name + "\t" + comment + "\n" +
                "\t" + distUnit + " " + fieldFlag + " " + diffractionFlag + " " + materialCode + "\n" +
                "\t" + SELVINIAUtil.roundToXDecimalPoints(ptAFt.x, 2) + " " + SELVINIAUtil.roundToXDecimalPoints(ptAFt.y, 2) + " " +
                SELVINIAUtil.roundToXDecimalPoints(ptBFt.x, 2) + " " + SELVINIAUtil.roundToXDecimalPoints(ptBFt.y, 2) + " " +
                SELVINIAUtil.roundToXDecimalPoints(baseElevationFt,2)  + " " + SELVINIAUtil.roundToXDecimalPoints(heightFt,2) + " " + SELVINIAUtil.roundToXDecimalPoints(tiltDeg, 2) + "\n";
        return s;
    }

    @Override
    public SCPlate cloneMe() {
        // The points are passed through Vec3.cloneMe instead of being assigned, while every other
        // field is a primitive or string copied directly.
        SCPlate p = new SCPlate();
        p.name = name;
        p.comment = comment;
        p.distUnit = distUnit;
        p.fieldFlag = fieldFlag;
        p.diffractionFlag = diffractionFlag;
        p.materialCode = materialCode;
        p.ptAFt = ptAFt.cloneMe();
        p.ptBFt = ptBFt.cloneMe();
        p.baseElevationFt = baseElevationFt;
        p.heightFt = heightFt;
        p.tiltDeg = tiltDeg;
        return p;
    }

    public SCPlateVOR cloneMeToSCPlateVOR(){
        Vec3 a = getPtAFt();
        Vec3 b = getPtBFt();
        //field flag mapping
        int vorFieldFlag = 0;
        if(fieldFlag == 1){
            vorFieldFlag = 2;
        }else if(fieldFlag == 0){
            vorFieldFlag = 1;
        }else if(fieldFlag == 2){
            vorFieldFlag = 2;
        }else{
            vorFieldFlag = 1;
        }

        // The material index is shifted by one, so Steel (0) goes in as 1 and Concrete (2) as 3.
        // Only x and y of the points are passed on, and the diffraction flag and name are not
        // carried over.
        SCPlateVOR p = new SCPlateVOR(a.x, a.y, b.x, b.y, 0.0, getBaseElevationFt(), getHeightFt(), getTiltDeg(), getMaterial()+1, vorFieldFlag, comment);
        return p;
    }

    public SCPlateDME cloneMeToSCPlateDME(){
        Vec3 a = getPtAFt();
        Vec3 b = getPtBFt();
        //field flag mapping
        int dmeFieldFlag = 0;
        if(fieldFlag == 1){
            dmeFieldFlag = 1;
        }else if(fieldFlag == 0){
            dmeFieldFlag = 0;
        }else if(fieldFlag == 2){
            dmeFieldFlag = 1;
        }else{
            dmeFieldFlag = 0;
        }
        //material mapping
        String dmeMaterial = SCPlateDME.mapILSorGSMaterialToDMEMaterial(getMaterialStr());

        SCPlateDME p = new SCPlateDME(a.x, a.y, b.x,b.y, getBaseElevationFt(), getHeightFt(), getTiltDeg(), getComment(), dmeFieldFlag, dmeMaterial);
        return p;
    }

    @Override
    public ArrayList<Vec3> getVertices() {
        ArrayList<Vec3> verts = new ArrayList<Vec3>();
        // 2 points on the top edge
        Vec3 upperA, upperB;

        // get axis
        Vec3 axis = new Vec3(ptAFt.subtract(ptBFt));
        axis = axis.normalize();

        Vec3 z = new Vec3(0, 0, heightFt);
        // At zero tilt the offset stays straight up. For example, A=(0,0), B=(10,0), base 2,
        // height 5 gives top corners (0,0,7) and (10,0,7). Other tilts swing the offset sideways
        // by the same height.
        z = z.rotate(axis, tiltDeg * SELVINIAUtil.DEGREES_TO_RADIANS);  // converts to radians

        // The top corner's plan position is shifted by the rotated offset's x and y, and its
        // elevation is the base plus the rotated offset's z.
        upperA = new Vec3(ptAFt.x+z.x, ptAFt.y+z.y, z.z+baseElevationFt);
        upperB = new Vec3(ptBFt.x+z.x, ptBFt.y+z.y, z.z+baseElevationFt);
        verts.add(upperA);
        verts.add(upperB);
        verts.add(new Vec3(ptBFt.x, ptBFt.y, baseElevationFt));
        verts.add(new Vec3(ptAFt.x, ptAFt.y, baseElevationFt));
        return verts;
    }

    /**
     * Only the two bottom-edge corners, at base elevation and with no tilt applied.
     */
    public ArrayList<Vec3> getPlateVerticesAtPlateBottom() {
        ArrayList<Vec3> verts = new ArrayList<Vec3>();
        verts.add(new Vec3(ptAFt.x, ptAFt.y, baseElevationFt));
        verts.add(new Vec3(ptBFt.x, ptBFt.y, baseElevationFt));

        return verts;
    }

    @Override
    public Vec3 getCenterPoint(){
        // Uses the tilted corners from getVertices, so the centre moves with the tilt.
        ArrayList<Vec3> vertsObjSpace = new ArrayList<Vec3>();
        vertsObjSpace.addAll(getVertices());

        BoundingBox bbox = new BoundingBox(vertsObjSpace);
        Vec3 centerPt = bbox.getCenterPt();
        return centerPt;

    }

    /**
     * Demo: parses a sample block, prints it back through toString, then runs testVectorMath.
     */
    public static void main(String args[]) {

        String s = "SP  727 fuselage\n" +
                "    f    0    1    3 \n" +
                "    -68.00      -23.00     68.00      23.00      4.60     13.70      5.55 \n";
        try {
            Scatterer sc = new SCPlate(s);
            System.out.println("Built Scatterer");
            System.out.println(sc.toString());

            testVectorMath();

        } catch (Exception e) {
            System.out.println("Failed: " + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Prints the angle in degrees between straight down and the vector (plan distance between ptA
     * and ptB, h1 − h2).
     */
    public static void testVectorMath() {

        Vec3 ptA = new Vec3(-5, -5, 0);
        Vec3 ptB = new Vec3(5, 5, 0);
        double h1 = 19;
        double h2 = 23;

        // Here the plan distance is 10√2 ≈ 14.14 and h1 − h2 = −4. The unit vector is about
        // (0.962, −0.272), its dot product with down is about 0.272, and the angle printed is
        // about 74.2°.
        Vec3 a = new Vec3(ptA.subtract(ptB).magnitude(), h1 - h2, 0);
        Vec3 down = new Vec3(0, -1, 0);

        double x = a.normalize().dotProduct(down);
        double angle = Math.acos(x) * (180 / Math.PI);

        System.out.println("angle is: " + angle);
    }

}
