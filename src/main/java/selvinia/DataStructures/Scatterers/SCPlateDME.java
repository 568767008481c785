package selvinia.DataStructures.Scatterers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

/** The SCPlateDME class holds a plate scatterer described by two ground points, elevation, height and tilt,
 * plus a DME material name whose DME material ID is kept alongside it.
 */
public class SCPlateDME extends Scatterer {
  public static final String DELIM = "<delim>";// to use in toStringToFile and back.

  /* Units: Feet */
  protected String twoCharID = "00"; ///< the remaining 2 characters of this DME's ID
  protected String comment = ""; ///< a user description of this polygon, like "Parked plane"
  protected int fieldFlag = 0; ///< Add(0) or Skip(1)
  protected String material = "Concrete"; ///< DME material name, a key of the materials map
  protected Vec3 ptAFt = new Vec3(); ///< definitive points for the bottom of the wall!
  protected Vec3 ptBFt = new Vec3(); ///< this is the bottom face
  /* Units: Feet */
  protected double baseElevationFt = 0.0; ///< Elevation = baseElevation + heightFt. Elevation is in feet AGL
  protected double heightFt = 1.0; ///< Height measured along normal to AB
  /* Units: Degrees */
  protected double tiltDeg = 0.0; ///< rotation amount relative to baseElevation on the line AB

  /** Maps DME material names to their material ID codes */
  protected static final Map<String, String> materials = createMaterialMap();

  /** Builds the map of DME material names to their material ID codes */
  protected static Map<String, String> createMaterialMap() {
    Map<String, String> mat = new HashMap<String, String>();
    mat.put("Concrete", "CONCR"); // default
    mat.put("Smooth Metal", "METAL");
    mat.put("Glass", "GLASS");
    mat.put("Marble", "MARBL");
    mat.put("Asphalts", "ASPHA");
    mat.put("Plastics", "PLAST");
    mat.put("Bakelite", "BAKEL");
    mat.put("Laminated Fiberglass", "FIBER");
    mat.put("Polyvinyl Chloride", "POLYV");
    mat.put("Formica", "FORMI");
    mat.put("Sandy Dry Soil", "SSDRY");
    mat.put("Sandy Soil, 20% Moisture", "SS20%");
    mat.put("Loamy Dry Soil", "LSDRY");
    mat.put("Loamy Soil, 15% Moisture", "LS15%");
    mat.put("Clay Dry Soil", "CSDRY");
    mat.put("Clay Soil, 20% Moisture", "CS20%");
    mat.put("Rocky Soil 20% Moisture", "RS20%");
    mat.put("Dry Turf, Short Grass", "DTWSG");
    mat.put("Wet Truf, Short Grass", "WTWSG");
    mat.put("City Industrial Area", "CITYI");
    mat.put("Fresh Water", "FRESH");
    mat.put("Sea Water", "SEA");
    mat.put("Fresh Snow", "SNOW");
    mat.put("Ice", "ICE");
    return mat;
  }

  /** Values for the fieldFlag, indexed by the flag's integer value. */
  protected static final String fieldFlagValues[] = { "Add", "Skip" };

  /** Builds a plate from two ground points in feet.
   * @param ptAFtX feet
   * @param ptAFtY feet
   * @param ptBFtX feet
   * @param ptBFtY feet
   * @param baseElevationFt feet AGL
   * @param heightFt feet
   * @param tiltDeg degrees
   * @param comment comment text
   * @param fieldFlag an integer representing a behavior of this scatterer, Add(0) or Skip(1)
   * @param dmeMaterialString DME material name
   */
  public SCPlateDME(double ptAFtX, double ptAFtY, double ptBFtX, double ptBFtY, double baseElevationFt, double heightFt,
      double tiltDeg, String comment, int fieldFlag, String dmeMaterialString) {
    ptAFt.x = ptAFtX;
    ptAFt.y = ptAFtY;
    ptBFt.x = ptBFtX;
    ptBFt.y = ptBFtY;
    this.baseElevationFt = baseElevationFt;
    this.heightFt = heightFt;
    this.tiltDeg = tiltDeg;
    this.comment = comment;
    this.fieldFlag = fieldFlag;
    twoCharID = "00";
    material = dmeMaterialString;
  } // 10 params

  /** This map has keys as names of ILS (or GS) scatterer materials, and values as
   * the corresponding DME material names. Later puts with an existing key replace the earlier value. */
  public static final Map<String, String> materialMapILSorGStoDME = createMaterialMapILSorGStoDME();

  /** @see materialMapILSorGStoDME */
  protected static Map<String, String> createMaterialMapILSorGStoDME() {
    // Later puts overwrite earlier ones, so only the last value per key survives: Concrete maps to
    // "City Industrial Area", Vinyl to "Formica", Soil to "Dry Turf, Short Grass", Glass to "Ice".
    // Brick is the only key left with "Concrete".
    Map<String, String> mat = new TreeMap<String, String>();
    mat.put("Steel", "Smooth Metal");
    mat.put("Aluminum", "Smooth Metal");
    mat.put("Concrete", "Concrete");
    mat.put("Brick", "Concrete");
    mat.put("Vinyl", "Polyvinyl Chloride");
    mat.put("Glass", "Glass");
    mat.put("Plexiglas", "Plastics");
    mat.put("Wood", "Wet Truf, Short Grass");
    mat.put("Trees", "Rocky Soil 20% Moisture");
    mat.put("Rock", "Marble");
    mat.put("Soil", "Sandy Soil, 20% Moisture");
    mat.put("Concrete", "Asphalts");
    mat.put("Vinyl", "Bakelite");
    mat.put("Vinyl", "Laminated Fiberglass");
    mat.put("Vinyl", "Formica");
    mat.put("Soil", "Sandy Dry Soil");
    mat.put("Soil", "Loamy Dry Soil");
    mat.put("Soil", "Loamy Soil, 15% Moisture");
    mat.put("Soil", "Clay Dry Soil");
    mat.put("Soil", "Clay Soil, 20% Moisture");
    mat.put("Soil", "Dry Turf, Short Grass");
    mat.put("Concrete", "City Industrial Area");
    mat.put("Glass", "Fresh Water");
    mat.put("Glass", "Sea Water");
    mat.put("Glass", "Fresh Snow");
    mat.put("Glass", "Ice");

    return mat;
  }

  /** Take an ILS or GS scatterer material type string, say "Concrete" and find the mapped DME material type.
   * @param ILSorGSorVORMaterialString One of the ILS or GS materials, e.g. "Concrete"
   * @return The DME material name, or "Concrete" if there is no mapping */
  public static String mapILSorGSMaterialToDMEMaterial(String ILSorGSorVORMaterialString) {
    // TreeMap throws NullPointerException for a null key. An unknown key yields "Concrete".
    String dmeMaterial = materialMapILSorGStoDME.get(ILSorGSorVORMaterialString);
    if (dmeMaterial == null) {
      dmeMaterial = "Concrete";
    }
    return dmeMaterial;
  }

  /** Take a DME scatterer material type string, say "Concrete" and find the mapped ILS material type.
   * @param dmeMaterial The DME material name to look up among the values of materialMapILSorGStoDME
   * @return A word for ILSorGS, or "Concrete" if not found
   * @see mapILSorGSMaterialToDMEMaterial */
  public static String mapDMEMaterialToILSorGSMaterial(String dmeMaterial) {
    // Keys are scanned in TreeMap alphabetical order, so the first match wins: "Smooth Metal"
    // gives "Aluminum", not "Steel". Names whose put was overwritten, such as "Asphalts", are no
    // longer values and fall through to "Concrete".
    for (Map.Entry<String, String> e : materialMapILSorGStoDME.entrySet()) {
      if (e.getValue().equals(dmeMaterial)) {
        return e.getKey();
      }
    }
    return "Concrete";
  }

  @Override
  public Vec3 getPtAFt() {
    return ptAFt;
  }

  @Override
  public Vec3 getPtBFt() {
    return ptBFt;
  }

  /**
   * A single character is zero-padded ("7" becomes "07"). Longer IDs keep their last two
   * characters ("ABC" becomes "BC"). An empty ID changes nothing.
   */
  public void setTwoCharID(String ID) {
    if (ID.length() == 1) {
      twoCharID = "0" + ID;
    } else if (ID.length() >= 2) {
      twoCharID = ID.substring(ID.length() - 2);
    }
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

  /** Return the comment */
  public String getComment() {
    return comment;
  }

  /** Return the field flag as a String representation */
  public String getFieldFlagStr() {
    // Throws ArrayIndexOutOfBoundsException when fieldFlag is outside 0..1.
    return fieldFlagValues[fieldFlag];
  }

  /** Return the field flag of the integer representation as a String
   * @param code The integer representing a fieldFlag */
  public static String getFieldFlagStr(int code) {
    return fieldFlagValues[code];
  }

  /** return the in-use field flag as an int */
  public int getFieldFlag() {
    return fieldFlag;
  }

  public static int getNumSupportedFieldFlags() {
    return fieldFlagValues.length;
  }

  /** Return the full DME ID type for the material type there is no error checking */
  public String getMaterialID() {
    // Returns null for a name that is not a key. The constructor, setMaterial and fromStringToFile
    // accept any name.
    return materials.get(material);
  }

  /** Return the DME material name, e.g. "Concrete" */
  public String getMaterial() {
    return material;
  }

  public void setMaterial(String material) {
    this.material = material;
  }

  /** @param materialCode A DME material ID code, e.g. "CONCR" */
  public void setMaterialCode(String materialCode) {
    // Codes are unique, so at most one entry matches. An unknown code leaves the material
    // unchanged.
    for (Map.Entry<String, String> e : materials.entrySet()) {
      if (e.getValue().equals(materialCode)) {
        setMaterial(e.getKey());
      }
    }
  }

  public static String getMaterialStr(int i) {// Warning ; i is only a position in the map's iteration order
    int j = 0;
    // materials is a HashMap, so i is a position in its unspecified iteration order, not the
    // insertion order above. With 24 entries, valid indices are 0 to 23.
    for (Map.Entry<String, String> e : materials.entrySet()) {
      if (j == i) {
        return e.getKey();
      }
      j++;
    }
    return "Not Found idx " + i;
  }

  public static int getNumSupportedMaterials() {
    return materials.size();
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  /** Set a previously supported flag type by its equivalent number
   * @see getNumSupportedFieldFlags
   * @param flag Valid values are 0 through getNumSupportedFieldFlags()-1 */
  public void setFieldFlag(int flag) {
    // This range matches the two entries of fieldFlagValues.
    if (flag < 0 || flag > 1) {
      System.out
          .println("INVALID Method PARAM: SCPlateDME::setFieldFlag(" + flag + ")" + "\n  valid params are 0 (add) or 1(skip)");
      return;
    }
    fieldFlag = flag;
  }

  public void setFieldFlag(String flag) {
    // Case and surrounding spaces are ignored, so " SKIP " sets 1. Anything else leaves the flag
    // unchanged.
    String s = flag.trim().toLowerCase();
    if (s.equals("add")) {
      fieldFlag = 0;
    } else if (s.equals("skip")) {
      fieldFlag = 1;
    } else {
      System.out.println(
          "INVALID Method PARAM: SCPlateDME::setFieldFlag(" + flag + ")" + "\n  valid params are 'add', or 'skip'");
      return;
    }
  }

  @Override
  public void setPtAFt(Vec3 p) {
    // This stores the caller's Vec3 itself, so later changes to p move the plate. getPtAFt
    // likewise returns the live point.
    ptAFt = p;
  }

  @Override
  public void setPtBFt(Vec3 p) {
    ptBFt = p;
  }

  @Override
  public void setBaseElevationFt(double baseElevationFt) {
    this.baseElevationFt = baseElevationFt;
  }

  /** @param heightFt Length along normal to the line from ptA to ptB */
  public void setHeightFt(double heightFt) {
    this.heightFt = heightFt;
  }

  public void setTiltDeg(double tiltDeg) {
    this.tiltDeg = tiltDeg;
  }

  /** The X,Y,heightFt defaults have units in feet */
  public String getDistUnit() {
    return "ft";
  }

  /** Constructor */
  public SCPlateDME() {
  }

  /** output the plate as a scatterer line: the twoCharID, the two points, base elevation, height
   * and tilt, followed by "00000000" and the DME material ID. Values within 0.01 of zero are written as zero. */
  public String toStringScatterers() {
    String SPC = "        ";
    ArrayList<Double> v = new ArrayList<Double>();// We will strip out insignificant digits so they look nicer.
    v.add(ptAFt.x);
    v.add(ptAFt.y);
    v.add(ptBFt.x);
    v.add(ptBFt.y);
    v.add(baseElevationFt);
    v.add(heightFt);
    v.add(tiltDeg);
    for (int i = 0; i < v.size(); i++) {
      // Values within 0.01 of zero print as zero. A residue of 0.00004 gives "0.00000" instead of
      // "4.00000e-05".
      if (SELVINIAUtil.isZeroDiff(v.get(i), 0.0, 0.01)) {
        v.set(i, 0.0);
      }
    }
    String s = SPC + twoCharID + " ";
    // Locale.ENGLISH keeps '.' as the decimal point. The widths are minimums, so large values
    // widen the line.
    s = s + String.format(Locale.ENGLISH, "%8.6g %8.6g %8.6g %8.6g %5.4g %5.4g %5.4g", v.get(0), v.get(1), v.get(2), v.get(3),
        v.get(4), v.get(5), v.get(6));
    // An unmapped material name prints as "null" in this field.
    s = s + " 00000000 " + materials.get(material);
    return s;
  }

  public String toStringToFile() {
    String D = DELIM;
    // The material, twoCharID and comment are wrapped in quotes that fromStringToFile strips back
    // off.
    String s = "DME" + D + ptAFt.toString() + D + ptBFt.toString() + D + baseElevationFt + D + heightFt + D + tiltDeg + D
        + fieldFlag + D + "\"" + material + "\"" + D + "\"" + twoCharID + "\"" + D + "\"" + comment + "\"";
    return s;
  }

  /** The 6 floats are all units of feet. You must already know the elevation.
   * output the plate as a shadower line: the twoCharID, the two points, base elevation and height.
   * Values within 0.01 of zero are written as zero. */
  public String toStringShadowers() {
    String s = "        " + twoCharID + " ";
    ArrayList<Double> v = new ArrayList<Double>();
    v.add(ptAFt.x);
    v.add(ptAFt.y);
    v.add(ptBFt.x);
    v.add(ptBFt.y);
    v.add(baseElevationFt);
    v.add(heightFt);
    for (int i = 0; i < v.size(); i++) {
      if (SELVINIAUtil.isZeroDiff(v.get(i), 0.0, 0.01)) {
        v.set(i, 0.0);
      }
    }
    // Tilt is not written, so a tilted plate is described only by its base edge and height.
    s = s + String.format(Locale.ENGLISH, "%8.6g %8.6g %8.6g %8.6g %5.4g %5.4g", v.get(0), v.get(1), v.get(2), v.get(3),
        v.get(4), v.get(5));
    return s;
  }

  @Override
  public String toString() {
    return toStringToFile();
  }

  /** Parses the format written by toStringToFile. The first token must be "DME".
   * The material, twoCharID and comment tokens are surrounded with quotes, which are stripped.
   * @return success or failure of parsing. */
  public boolean fromStringToFile(String dmeScatFromFile) {
    // The tag has no regex metacharacters, so split treats it literally. A comment or material
    // that contains it changes the token count and fails the parse.
    String[] parts = dmeScatFromFile.trim().split(DELIM);
    // The expected 10 tokens are the tag, two points, elevation, height, tilt, flag, and three
    // quoted strings.
    if (parts.length != 10) {
      System.out.println(
          "SCPLateDME::fromStringToFile() failed to parse all 11 params. Invalid format. Ensure \"<delim>\" isn't in the name or comment.)");
      return false;
    }
    if (parts[0].trim().equals("DME")) {
      // A point that fails to parse is only reported. Parsing goes on and the method still returns
      // true.
      if (!ptAFt.fromString(parts[1])) {
        System.out.println("SCPlateDME::fromStringToFile: Failed to parse ptAFt...");
      }
      if (!ptBFt.fromString(parts[2])) {
        System.out.println("SCPlateDME::fromStringToFile: Failed to parse ptBFt...");
      }
      baseElevationFt = SELVINIAUtil.toDouble(parts[3]);
      heightFt = SELVINIAUtil.toDouble(parts[4]);
      tiltDeg = SELVINIAUtil.toDouble(parts[5]);
      // This is assigned without the 0..1 check in setFieldFlag(int). A value outside that range
      // makes getFieldFlagStr() throw.
      fieldFlag = SELVINIAUtil.toInt(parts[6]);
      // The first and last characters are dropped as quotes, so inner quotes survive. A token
      // shorter than two characters throws StringIndexOutOfBoundsException.
      material = parts[7].substring(1, parts[7].length() - 1);
      twoCharID = parts[8].substring(1, parts[8].length() - 1);
      comment = parts[9].substring(1, parts[9].length() - 1);
      return true;
    }
    return false;
  }

  /** Copy members and return a new object */
  @Override
  public SCPlateDME cloneMe() {
    SCPlateDME p = new SCPlateDME();
    // The points are cloned so the copy never shares a mutable Vec3 with this plate. The strings
    // are immutable and can be shared.
    p.ptAFt = ptAFt.cloneMe();
    p.ptBFt = ptBFt.cloneMe();
    p.baseElevationFt = baseElevationFt;
    p.heightFt = heightFt;
    p.tiltDeg = tiltDeg;
    p.fieldFlag = fieldFlag;
    p.material = material;
    p.twoCharID = twoCharID;
    p.comment = comment;
    return p;
  }

  /** Clone to a VOR plate by way of an ILS plate
   * @see cloneMeToSCPlate */
  public SCPlateVOR cloneMeToSCPlateVOR() {
    SCPlate p = this.cloneMeToSCPlate();
    return p.cloneMeToSCPlateVOR();
  }

  /** Clone to an ILS plate, mapping the field flag and the material to their ILS equivalents
   * @see cloneMeToSCPlateVOR */
  public SCPlate cloneMeToSCPlate() {
    Vec3 ptA = getPtAFt();
    Vec3 ptB = getPtBFt();
    // The flag values differ between formats: DME Skip is 1 but ILS skip is 2.
    int ilsFieldFlag = 0;// DME add=0 maps to ILS 0, DME skip=1 maps to ILS 2
    if (fieldFlag == 0) {
      ilsFieldFlag = 0;
    } else if (fieldFlag == 1) {
      ilsFieldFlag = 2; // ILS skip flag
    } else {
      ilsFieldFlag = 0; // unknown flags default to zero
    }
    // Goes through the reverse lookup, so DME "Concrete" becomes ILS "Brick", and unmatched names
    // become "Concrete".
    String ilsMat = mapDMEMaterialToILSorGSMaterial(material);
    int ilsMatCode = SCPlate.getMaterial(ilsMat);
    SCPlate p = new SCPlate(ptA.x, ptA.y, ptB.x, ptB.y, baseElevationFt, heightFt, tiltDeg, comment, ilsFieldFlag, ilsMatCode);
    return p;
  }

  @Override
  public ArrayList<Vec3> getVertices() {
    ArrayList<Vec3> verts = new ArrayList<Vec3>();
    // ptAFt and ptBFt must differ in x or y; otherwise there is no line to tilt about.
    Vec3 axis = new Vec3(ptAFt.subtract(ptBFt));
    axis.normalize();
    // The height starts vertical and is swung about AB by the tilt, so tilt 0 gives an upright
    // plate. With ptAFt and ptBFt at equal z, the top sits height*cos(tilt) above base: height 13
    // at 60 degrees gives 6.5 ft.
    Vec3 z = new Vec3(0, 0, heightFt);// axis aligned height
    z = z.rotate(axis, tiltDeg * SELVINIAUtil.DEGREES_TO_RADIANS); // degrees to radians
    // The z components of the two points are not used; baseElevationFt alone fixes the vertical
    // position.
    Vec3 upperA = new Vec3(ptAFt.x + z.x, ptAFt.y + z.y, z.z + baseElevationFt);
    Vec3 upperB = new Vec3(ptBFt.x + z.x, ptBFt.y + z.y, z.z + baseElevationFt);
    // The order runs around the edge (top A, top B, bottom B, bottom A), so consecutive vertices
    // never cross the plate diagonally.
    verts.add(upperA);
    verts.add(upperB);
    verts.add(new Vec3(ptBFt.x, ptBFt.y, baseElevationFt));
    verts.add(new Vec3(ptAFt.x, ptAFt.y, baseElevationFt));
    return verts;
  }

  /**
   * This is the base edge only; height and tilt play no part.
   */
  public ArrayList<Vec3> getPlateVerticesAtPlateBottom() {
    ArrayList<Vec3> verts = new ArrayList<Vec3>();
    verts.add(new Vec3(ptAFt.x, ptAFt.y, baseElevationFt));
    verts.add(new Vec3(ptBFt.x, ptBFt.y, baseElevationFt));
    return verts;
  }

  /** Except for testing and tinkering with this class, main really isn't used. */
  public static void main(String[] args) {
    SCPlateDME d = new SCPlateDME();

    d.ptAFt = new Vec3(1., 2., 3.);
    d.ptBFt = new Vec3(4., 5., 6.);
    d.setBaseElevationFt(77.7);
    d.setHeightFt(13.0);
    d.setFieldFlag(1);
    d.setTiltDeg(4.5);
    d.setComment("My commentary is here <>asdf ekj\"quoted\"");
    d.setMaterial("Concrete");
    d.setTwoCharID("QR");
    String fileString = d.toStringToFile();

    System.out.println(d.toStringToFile());
    System.out.println(d.toStringScatterers());

    SCPlateDME e = new SCPlateDME();
    if (e.fromStringToFile(fileString)) {
      System.out.println("Successfully parsed DME Scatterer");
    }
    System.out.println(e.toStringToFile());
  }
} // end class SCPlateDME
