/*
 * Stores one finished simulation result in the caller's shared maps, under a primary iterable and
 * under each iterable in a container. The constructor takes a snapshot of the primary value and of
 * every container value. As a result, CalcCallback files the result under the values from
 * construction time, even if the iterables have moved on since then. CalcCallback runs the
 * inherited handling first. It then writes singleMap[itr][value] and, for each container entry, a
 * pair of pairMap entries in both directions.
 */
package selvinia.Iterators.Widgets.Callbacks;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.IterableContainer;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.IterationFileViewer;
import selvinia.Iterators.Widgets.IterationProgressFrame;

/**
 * Records the result for one primary iterable, and pairs it with each of the
 * other iterables in both directions of the pair map.
 */

public class SingleCallback extends IFVCallback {

    IterableContainer iterables;
    IFaceIterable itr;

    //The current primary itr value
    Object currentValue;

    //list of information about the current secondary iterations.
    ArrayList<Object> currentValues = new ArrayList<Object>();


    public SingleCallback(IterationFileViewer ifv,
                          IterationProgressFrame ipf,
                          HashMap<IFaceIterable, HashMap<Object, SimulationResults>> singleMap,
                          HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> pairMap,
                          IFaceIterable itr,
                          IterableContainer iterables,
                          ArrayList<Object> currentIterationValues) {
        super(ifv, ipf, singleMap, pairMap, currentIterationValues);

        this.itr = itr;
        currentValue = itr.getCurrentValue();

        // currentValues is filled by container index, so in CalcCallback currentValues.get(i)
        // belongs to iterables.get(i). This holds only while the container keeps the same order
        // and size it had here.
        for (int i = 0; i < iterables.size(); i++) {
            currentValues.add(iterables.get(i).getCurrentValue());
        }

        this.iterables = iterables;
    }

    @Override
    public void CalcCallback(SimulationResults sr, String filename, String path, boolean useBias) {
        super.CalcCallback(sr, filename, path, useBias);

        // Each level of the nested maps is created only on first use. A later result for the same
        // keys replaces the earlier one through put.
        if (singleMap.get(itr) == null)
            singleMap.put(itr, new HashMap<Object, SimulationResults>());
        singleMap.get(itr).put(currentValue, sr);

        // With an empty container this loop does nothing, so pairMap gets no entry at all, not
        // even an empty one for itr.
        for (int i = 0; i < iterables.size(); i++) {

            if (pairMap.get(itr) == null)
                pairMap.put(itr, new HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>());

            if (pairMap.get(itr).get(currentValue) == null)
                pairMap.get(itr).put(currentValue, new HashMap<IFaceIterable, HashMap<Object, SimulationResults>>());

            if (pairMap.get(itr).get(currentValue).get(iterables.get(i)) == null)
                pairMap.get(itr).get(currentValue).put(iterables.get(i), new HashMap<Object, SimulationResults>());

            // Forward direction, pairMap[itr][currentValue][other][otherValue]. For example, itr
            // at 5.0 with a container entry A at 2 stores the result at pairMap[itr][5.0][A][2].
            pairMap.get(itr).get(currentValue).get(iterables.get(i)).put(currentValues.get(i), sr);


            if (pairMap.get(iterables.get(i)) == null)
                pairMap.put(iterables.get(i), new HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>());

            if (pairMap.get(iterables.get(i)).get(currentValues.get(i)) == null) {
                pairMap.get(iterables.get(i)).put(currentValues.get(i), new HashMap<IFaceIterable, HashMap<Object, SimulationResults>>());
            }

            if (pairMap.get(iterables.get(i)).get(currentValues.get(i)).get(itr) == null) {
                pairMap.get(iterables.get(i)).get(currentValues.get(i)).put(itr, new HashMap<Object, SimulationResults>());
            }

            // Reverse direction of the same pair, pairMap[A][2][itr][5.0] in the example, so a
            // lookup can start from either iterable.
            pairMap.get(iterables.get(i)).get(currentValues.get(i)).get(itr).put(currentValue, sr);


        }


    }
}
