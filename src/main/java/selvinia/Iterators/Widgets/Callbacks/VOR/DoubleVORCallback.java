/*
 * Files one simulation result in the shared pair map under the outer and inner iterables' values,
 * which are captured when the callback is built. This runs after the inherited saving and
 * dashboard step. It writes only the outer-to-inner direction and leaves singleMap untouched.
 */
package selvinia.Iterators.Widgets.Callbacks.VOR;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.IterationFileViewerVOR;
import selvinia.Iterators.Widgets.IterationProgressFrame;

public class DoubleVORCallback extends IFVCallbackVOR {


    //in a double iteration, inner and outer will always be defined.

    IFaceIterable outer;
    IFaceIterable inner;

    Double innerValue;
    Double outerValue;

    public DoubleVORCallback(IterationFileViewerVOR ifv, IterationProgressFrame ipf, HashMap<IFaceIterable, HashMap<Object, SimulationResults>> singleMap, HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> pairMap, IFaceIterable outer, IFaceIterable inner, ArrayList<Object> currentIterationValues) {
        super(ifv, ipf, singleMap, pairMap, currentIterationValues);
        this.outer = outer;
        this.inner = inner;
        // Both current values are cast to Double here, so an iterable whose value is not a Double
        // fails at construction rather than in the callback.
        this.innerValue = (Double) inner.getCurrentValue();
        this.outerValue = (Double) outer.getCurrentValue();
    }

    @Override
    public void CalcCallback(SimulationResults sr, String filename, String path, boolean useBias) {
        super.CalcCallback(sr, filename, path, useBias);

        if (pairMap.get(outer) == null)
            pairMap.put(outer, new HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>());

        if (pairMap.get(outer).get(outerValue) == null)
            pairMap.get(outer).put(outerValue, new HashMap<IFaceIterable, HashMap<Object, SimulationResults>>());

        if (pairMap.get(outer).get(outerValue).get(inner) == null)
            pairMap.get(outer).get(outerValue).put(inner, new HashMap<Object, SimulationResults>());

        // For an outer value of 1.0 and an inner value of 0.5 the result lands at
        // pairMap[outer][1.0][inner][0.5], replacing any earlier result there.
        pairMap.get(outer).get(outerValue).get(inner).put(innerValue, sr);

    }
}
