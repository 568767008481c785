/*
 * Base for the per-system parameter sets: stores the ground plane as free text, "ground" by
 * default, and by default reads it as a word following an "SY System Parameters loc" header.
 */
package selvinia.DataStructures.ModelingParameters;

public abstract class ModelingParameters {

    String groundPlane = "ground";

    public String getGroundPlaneStr(){
        return groundPlane;
    }

    public void setGroundPlane(String groundPlane){
        this.groundPlane = groundPlane;
    }

    public void fromILSCalcString(String modelDatContents) throws Exception {
        // parses only the sy parameters
        String s[] = modelDatContents.split("\\s*SY\\s+System\\s+Parameters\\s+loc");
        // Any leading whitespace after the header leaves t[0] empty, so t[3] is the third word of
        // the parameters.
        String t[] = s[1].split("\\s+|\\n+");

        setGroundPlane(t[3]);
    }
}
