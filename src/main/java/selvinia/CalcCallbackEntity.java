/*
 * Callback target for finished simulation results, plus an integer value setter.
 */
package selvinia;

import selvinia.DataStructures.Traces.Results.SimulationResults;

public interface CalcCallbackEntity {
    public void CalcCallback(SimulationResults sr, String prefix, String path, boolean b);
    public void setValue(int nv);
}
