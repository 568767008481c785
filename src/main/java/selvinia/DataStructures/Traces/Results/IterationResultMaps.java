/*
 * Stores SimulationResults under IFaceIterable and Object keys in two HashMaps: one with a single
 * iterable and key per result, and one nesting a second iterable and key for pairs. Getters hand
 * out the live maps, setters swap in caller-supplied maps, and reset replaces both with new empty
 * maps.
 */
package selvinia.DataStructures.Traces.Results;

import java.util.HashMap;

import selvinia.Iterators.IFaceIterable;

public class IterationResultMaps {

    //Designed as two maps for single arguments or pairs of 
    //functions.
    HashMap<IFaceIterable, HashMap<Object,SimulationResults>> singleMapRaw = new HashMap<IFaceIterable, HashMap<Object, SimulationResults>>();
    /**
     * A pair lookup runs first iterable, its key, second iterable, its key, then the result, e.g.
     * pairMapRaw.get(a).get(x).get(b).get(y).
     */
    HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object,SimulationResults>>>> pairMapRaw = new HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>>();

    public IterationResultMaps()
    {

    }

    /**
     * Returns the stored map itself, not a copy, so whatever a caller puts into it is visible
     * through this object.
     */
    public HashMap<IFaceIterable, HashMap<Object, SimulationResults>> getSingleMapRaw() {
        return singleMapRaw;
    }

    public HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> getPairMapRaw() {
        return pairMapRaw;
    }

    public void setSingleMapRaw(HashMap<IFaceIterable, HashMap<Object, SimulationResults>> singleMapRaw) {
        this.singleMapRaw = singleMapRaw;
    }

    public void setPairMapRaw(HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> pairMapRaw) {
        this.pairMapRaw = pairMapRaw;
    }




    /**
     * Reset both maps to new empty maps
     */
    public void reset()
    {   singleMapRaw = new HashMap<IFaceIterable, HashMap<Object, SimulationResults>>();
        // Assigns new maps instead of clearing the old ones, so maps handed out earlier by the
        // getters keep their contents but are no longer held here.
        pairMapRaw = new HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>>();
    }
}
