/*
 * Pattern whose constructor always loads its data from ./para/LPD.LEL.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement;

public class AEPLocalizerLPD extends AEPLocOrGS
{
    public AEPLocalizerLPD() throws Exception
    {
        fileName = "./para/LPD.LEL";
        fromFile(fileName);
    }
}
