/*
 * Registers feet for the x axis and both y units, plus a "Title Not Found" title, for a static DME
 * plot, then defers all construction to XYPlotNAVAIDDME. Entries are keyed by this class's fully
 * qualified name and written once, when the class is initialized. XYPlotNAVAIDDMEStaticSegmented
 * extends this class and registers its own units under its own name.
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

public class XYPlotNAVAIDDMEStatic extends XYPlotNAVAIDDME {

	static {
		confirmInitializationOfPlotMaps();
		mapOfClassToDefaultXUnit.put(XYPlotNAVAIDDMEStatic.class.getName(), "Feet");
		mapOfClassToCurrentXUnit.put(XYPlotNAVAIDDMEStatic.class.getName(), "Feet");
		ArrayList<String> yUnits = new ArrayList<String>();
		// Two entries, both in feet, unlike the seconds registered by the other DME plots here.
		yUnits.add("Feet");
		yUnits.add("Feet");
		mapOfClassToCurrentYUnit.put(XYPlotNAVAIDDMEStatic.class.getName(), yUnits);
		mapOfClassToTitle.put(XYPlotNAVAIDDMEStatic.class.getName(), new HashMap<>());
		mapOfClassToTitle.get(XYPlotNAVAIDDMEStatic.class.getName()).put(NPPMDME.class.getName(), "Title Not Found");
	}
	
	
  public XYPlotNAVAIDDMEStatic(ArrayList<XYDataset> arraylistOfDatasets,
                                              ValueAxis domainAxis, 
                                              ValueAxis rangeAxis, 
                                              String xAxisDescriptor, 
                                              Map<String, List<Integer>> traceGroups,
                                              XYItemRenderer renderer, 
                                              SimulationResults results,
                                              List<String> legendLabels) {
    // The renderer moves ahead of the descriptor and trace groups to match the parent's parameter
    // order.
    super(arraylistOfDatasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, traceGroups, results, legendLabels);  
  }
  
  
}
