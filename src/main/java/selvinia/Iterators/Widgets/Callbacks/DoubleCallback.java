/*
 * Extends the base result callback so that each finished simulation result is also filed in the
 * shared pair map under two iterables and their values, in both directions. The two values are
 * read once at construction, so each instance records results for one fixed combination of outer
 * and inner values.
 */
package selvinia.Iterators.Widgets.Callbacks;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.IterationFileViewer;
import selvinia.Iterators.Widgets.IterationProgressFrame;

public class DoubleCallback extends IFVCallback{
	IFaceIterable outer; IFaceIterable inner; Object innerValue; Object outerValue;
	public DoubleCallback(IterationFileViewer ifv,IterationProgressFrame ipf,HashMap<IFaceIterable,HashMap<Object,SimulationResults>> singleMap, HashMap<IFaceIterable,HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>> pairMap, IFaceIterable outer,IFaceIterable inner, ArrayList<Object> currentIterationValues) {
		super(ifv,ipf,singleMap,pairMap,currentIterationValues);
		this.outer=outer;
		this.inner=inner;
		// Both values are captured here rather than inside the callback, so the stored keys are
		// whatever the iterables held when this callback was created.
		innerValue=inner.getCurrentValue();
		outerValue=outer.getCurrentValue();
	}
	
	public void CalcCallback(SimulationResults sr, String filename, String path,boolean useBias) {
		// The base call saves the file and updates the viewer first; it catches its own
		// exceptions, so the pair entries below are still written when saving fails.
		super.CalcCallback(sr,filename,path,useBias);
		// Each missing level of the nested map is created on demand, so the two puts at the end
		// never meet a null level.
		if(pairMap.get(outer)==null){
			pairMap.put(outer, new HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>());
		}
		if(pairMap.get(outer).get(outerValue)==null){
			pairMap.get(outer).put(outerValue, new HashMap<IFaceIterable,HashMap<Object,SimulationResults>>());
		}
		if(pairMap.get(outer).get(outerValue).get(inner)==null){
			pairMap.get(outer).get(outerValue).put(inner, new HashMap<Object,SimulationResults>());
		}
		if(pairMap.get(inner)==null){
			pairMap.put(inner, new HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>());
		}
		if(pairMap.get(inner).get(innerValue)==null){
			pairMap.get(inner).put(innerValue, new HashMap<IFaceIterable,HashMap<Object,SimulationResults>>());
		}
		if(pairMap.get(inner).get(innerValue).get(outer)==null){
			pairMap.get(inner).get(innerValue).put(outer, new HashMap<Object,SimulationResults>());
		}
		
		// The same result is stored under both orderings. For example, outer A at value 1 and
		// inner B at value 5 give pairMap[A][1][B][5] and pairMap[B][5][A][1], so a lookup can
		// start from either iterable.
		pairMap.get(outer).get(outerValue).get(inner).put(innerValue,sr);
		pairMap.get(inner).get(innerValue).get(outer).put(outerValue,sr);	
		
	}

}
