/*
 * DME parameter set that keeps the inherited ground-plane string; parsing only prints a console
 * message and serialization returns an empty string.
 */
package selvinia.DataStructures.ModelingParameters;

public class MPDME extends ModelingParameters {

    @Override
    public void fromILSCalcString(String modelDatContents) throws Exception {
        System.out.println("MPDME::fromILSCalcString(...) Not implemented...");
    }

    public String toStringILSCalc(){
        return "";
    }
}
