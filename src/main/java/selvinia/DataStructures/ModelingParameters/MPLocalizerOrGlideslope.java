/*
 * Localizer or glideslope parameters: adds a field-calculation mode, "auto" by default, to the
 * inherited ground plane, and reads both from the text after an "SY System Parameters loc" or "gs"
 * header.
 */
package selvinia.DataStructures.ModelingParameters;

public class MPLocalizerOrGlideslope extends ModelingParameters {

    String fieldCalculation = "auto";

    public String getFieldCalculation(){
        return fieldCalculation;
    }

    public void setFieldCalculation(String fieldCalc){
        this.fieldCalculation = fieldCalc;
    }

    @Override
    public void fromILSCalcString(String modelDatContents) throws Exception {
        // parses the SY system parameters following the loc or gs header
        
    	String s[] = modelDatContents.split("\\s*SY\\s+System\\s+Parameters\\s+(loc|gs)");
        // s[1] is the text after the header; if it starts with whitespace, t[0] is empty, so t[2]
        // and t[3] are its second and third words. Input without the header has no s[1] and throws
        // ArrayIndexOutOfBoundsException.
        String t[] = s[1].split("\\s+|\\n+");
        setFieldCalculation(t[2]);
        setGroundPlane(t[3]);

    }
}
