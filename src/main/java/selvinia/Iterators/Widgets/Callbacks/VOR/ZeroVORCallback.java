/*
 * Files one finished VOR simulation result under every iterable in a container, using each
 * iterable's value as read at callback time. After the inherited save and dashboard step, one pass
 * fills singleMap. A nested pass then fills pairMap for every ordered pair of container entries.
 */
package selvinia.Iterators.Widgets.Callbacks.VOR;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.IterableContainer;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.IterationFileViewerVOR;
import selvinia.Iterators.Widgets.IterationProgressFrame;

/**
 * Records the result for every iterable, and pairs every iterable with every
 * other one, using each iterable's current value.
 */

public class ZeroVORCallback extends IFVCallbackVOR {

    IterableContainer iterables;

    public ZeroVORCallback(IterationFileViewerVOR ifv, IterationProgressFrame ipf, HashMap<IFaceIterable, HashMap<Object, SimulationResults>> singleMap, HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> pairMap, IterableContainer iterables, ArrayList<Object> currentIterationValues) {
        super(ifv, ipf, singleMap, pairMap, currentIterationValues);
        this.iterables = iterables;
    }

    @Override
    public void CalcCallback(SimulationResults sr, String filename, String path, boolean useBias) {
        super.CalcCallback(sr, filename, path, useBias);

        // For each iterable the result goes to singleMap[iterable][its current value]; an earlier
        // result at that value is replaced.
        for (int i = 0; i < iterables.size(); i++) {

            if (singleMap.get(iterables.get(i)) == null) {
                singleMap.put(iterables.get(i), new HashMap<Object, SimulationResults>());
            }
            singleMap.get(iterables.get(i)).put(iterables.get(i).getCurrentValue(), sr);

        }

        // Both loops cover the full range, so n entries give n*n writes, including each iterable
        // paired with itself and each pair in both orders. With A at 1.0 and B at 2.0 that is
        // pairMap[A][1.0][A][1.0], [A][1.0][B][2.0], [B][2.0][A][1.0] and [B][2.0][B][2.0].
        for (int i = 0; i < iterables.size(); i++) {
            for (int j = 0; j < iterables.size(); j++) {

                if (pairMap.get(iterables.get(i)) == null) {
                    pairMap.put(iterables.get(i), new HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>());
                }

                if (pairMap.get(iterables.get(i)).get(iterables.get(i).getCurrentValue()) == null) {
                    pairMap.get(iterables.get(i)).put(iterables.get(i).getCurrentValue(), new HashMap<IFaceIterable, HashMap<Object, SimulationResults>>());
                }

                if (pairMap.get(iterables.get(i)).get(iterables.get(i).getCurrentValue()).get(iterables.get(j)) == null) {
                    pairMap.get(iterables.get(i)).get(iterables.get(i).getCurrentValue()).put(iterables.get(j), new HashMap<Object, SimulationResults>());
                }

                pairMap.get(iterables.get(i)).get(iterables.get(i).getCurrentValue()).get(iterables.get(j)).put(iterables.get(j).getCurrentValue(), sr);
            }
        }

    }
}
