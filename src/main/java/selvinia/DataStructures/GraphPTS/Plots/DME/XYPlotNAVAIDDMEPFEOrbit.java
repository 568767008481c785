/*
 * Registers the axis units and title for one orbit-style DME plot in shared static maps and hands
 * all construction to XYPlotNAVAIDDMEOrbit. The static block runs once, when the class is
 * initialized. It keys every entry by this class's fully qualified name, giving degrees on x and
 * seconds for both y units.
 */
package selvinia.DataStructures.GraphPTS.Plots.DME;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.Traces.Results.SimulationResults;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

public class XYPlotNAVAIDDMEPFEOrbit extends XYPlotNAVAIDDMEOrbit{

	static {
		confirmInitializationOfPlotMaps();
		mapOfClassToDefaultXUnit.put(XYPlotNAVAIDDMEPFEOrbit.class.getName(), "Degrees");
		mapOfClassToCurrentXUnit.put(XYPlotNAVAIDDMEPFEOrbit.class.getName(), "Degrees");
		ArrayList<String> yUnits = new ArrayList<String>();
		yUnits.add("seconds");
		yUnits.add("seconds");
		mapOfClassToCurrentYUnit.put(XYPlotNAVAIDDMEPFEOrbit.class.getName(), yUnits);
		mapOfClassToTitle.put(XYPlotNAVAIDDMEPFEOrbit.class.getName(), new HashMap<>());
		// The inner map, created just above, keys titles by the NPPMDME class name, so only that
		// one lookup is filled here.
		mapOfClassToTitle.get(XYPlotNAVAIDDMEPFEOrbit.class.getName()).put(NPPMDME.class.getName(), "Title Not Found");
	}

	
	
  public XYPlotNAVAIDDMEPFEOrbit(ArrayList<XYDataset> arraylistOfDatasets,
	                                          ValueAxis domainAxis, 
	                                          ValueAxis rangeAxis, 
	                                          String xAxisDescriptor, 
	                                          Map<String, List<Integer>> traceGroups,
	                                          XYItemRenderer renderer, 
	                                          SimulationResults results,
	                                          List<String> legendLabels) {
	    // The parent takes the renderer before the descriptor and trace groups, so the arguments
	    // are reordered rather than passed in declared order.
	    super(arraylistOfDatasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, traceGroups, results, legendLabels);
	}

}
