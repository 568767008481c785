package selvinia.DataStructures.Scatterers.ScattererSelectorFrame;

/**
 * Implementers get one callback per selection state: still incomplete, or complete and locked.
 */
public interface IFacePullFromImageCallbacks 
{
    /**
     * This callback tells us that the user has not fully completed selecting.
     */
    public void selectUncompleteCallback();
    
    /**
     * This callback tells us that the user has completely selected and thus locked in what region
     * we want to radar-ize.
     */    
    public void selectCompleteCallback();
    
}
