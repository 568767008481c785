package selvinia.DataStructures;

/**
 * Implemented by objects that can serialize their ILS instance information
 * into the .DAT format via toStringToILSCalc.
 */
public interface IFaceILSCalc
{

    /**
     * Implementers choose the text. The interface fixes only the name and the String result.
     */
    public String toStringToILSCalc();
}
