package selvinia.Iterators.Widgets;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.CalcCallbackEntity;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.IFaceIterable;

// Implement this interface to support these methods
public interface IFV
{
    // Creates the callback that receives the calculation results
    public CalcCallbackEntity newCallback(IterationProgressFrame  itrFrame, 
                                          HashMap <IFaceIterable, 
                                          HashMap<Object, SimulationResults>>  
                                          traceResults,
                                          HashMap <IFaceIterable, 
                                          HashMap<Object, 
                                          HashMap<IFaceIterable, 
                                          HashMap<Object, SimulationResults>>>> 
                                          metaTraceResults,
                                          ArrayList<Object> cachedExtrachedData);
    
    
    
    // Writes and reads the iteration object(s) to and from file
    public void toFileITL ();
    /**
     * Reading is given a file name, while toFileITL takes none, so each implementer decides where
     * the data is written.
     */
    public void fromFileITL (String fileName);    
    
    // Shows or hides the GUI of the implementing class
    public void setIFVVisible(boolean isVisible);
    
    public void populate();
    
    public void setBaseline (String filterName);
    
}
