/*
 * VOR parameters that store the ground plane as an index from 1 to 6 rather than the base class's
 * free text. Two static tables translate between index and name, and lookups by name ignore case.
 * Parsing takes the index from the ninth word of the first line, and toStringILSCalc writes the
 * index back as a number, so a value read and written again keeps its digit.
 */
package selvinia.DataStructures.ModelingParameters;

import java.util.HashMap;

import selvinia.DataStructures.SELVINIAUtil;

public class MPVOR extends ModelingParameters {
    /**
     * Index into the static tables, starting at Perfect Ground (1); the setters below change it
     * only to a key that has a name.
     */
    int currGroundPlane = 1;

    protected static final HashMap<Integer, String> idxToStringGndPlane = new HashMap<Integer, String>();

    /**
     * Keys are stored lower-case so that lookups which lower-case their input match regardless of
     * the caller's capitalisation.
     */
    protected static final HashMap<String,Integer> stringToIntGndPlane = new HashMap<String, Integer>();
    static {
        idxToStringGndPlane.put(1, "Perfect Ground");
        idxToStringGndPlane.put(2, "Average Ground");
        idxToStringGndPlane.put(3, "Desert");
        idxToStringGndPlane.put(4, "Snow Covered");
        idxToStringGndPlane.put(5, "Fresh Water");
        idxToStringGndPlane.put(6, "Sea Water");

        stringToIntGndPlane.put("Perfect Ground".toLowerCase(), 1);
        stringToIntGndPlane.put("Average Ground".toLowerCase(), 2);
        stringToIntGndPlane.put("Desert".toLowerCase(), 3);
        stringToIntGndPlane.put("Snow Covered".toLowerCase(), 4);
        stringToIntGndPlane.put("Fresh Water".toLowerCase(), 5);
        stringToIntGndPlane.put("Sea Water".toLowerCase(), 6);

    }

    public String getGroundPlane(int type){
        return idxToStringGndPlane.get(type);
    }

    /**
     * The name must be one of the six names (in any case) with no extra spaces, because this
     * method does not trim. An unknown name has no entry, and unboxing that null to int throws
     * NullPointerException.
     */
    public int getGroundPlane(String type){
        return stringToIntGndPlane.get(type.toLowerCase());
    }

    @Override
    public String getGroundPlaneStr(){
        return idxToStringGndPlane.get(currGroundPlane);
    }


    /**
     * Validates against the name table, so 0 or 7 prints a warning and keeps the old index.
     */
    public void setGroundPlane(int i){
        String x = idxToStringGndPlane.get(i);
        if(x != null){
            currGroundPlane = i;
        }else {
            System.out.println("WARNING: Invalid GroundPlane '" + i + "'... Not changing GroundPlane Type...");
        }
    }

    @Override
    public void setGroundPlane(String gndPlane) {
        Integer x = stringToIntGndPlane.get(gndPlane.trim().toLowerCase());
        if (x != null) {
            currGroundPlane = x;
        } else {
            System.out.println("WARNING: Invalid GroundPlane type '" + gndPlane + "'... Not changing GroundPlane Type...");
        }
    }

    public int getGroundPlane(){
        return currGroundPlane;
    }

    @Override
    public void fromILSCalcString(String modelDatContents) throws Exception {
        // The first line's ninth whitespace-separated token, index 8, holds the ground-plane
        // index; a shorter line throws ArrayIndexOutOfBoundsException.
        String lines[] = modelDatContents.trim().split("\\n");
        String firstLine[] = lines[0].trim().split("\\s+");

        setGroundPlane(SELVINIAUtil.toInt(firstLine[8]));
    }

    /**
     * Emits just the index, for example "5" for Fresh Water.
     */
    public String toStringILSCalc(){
        String s = Integer.toString(getGroundPlane());
        return s;
    }
}
