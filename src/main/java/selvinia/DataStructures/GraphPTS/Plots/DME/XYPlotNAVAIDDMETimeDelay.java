/*
 * Registers nautical miles for the x axis, seconds for both y units and a "Title Not Found" title
 * for a time-delay DME plot, keyed by this class's fully qualified name. It then defers all
 * construction to XYPlotNAVAIDDME. The static block runs once, at class initialization, so
 * building more instances does not rewrite these entries.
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

public class XYPlotNAVAIDDMETimeDelay extends XYPlotNAVAIDDME{

		
	static {
		// Called first because the puts below write into these shared static maps.
		confirmInitializationOfPlotMaps();
		mapOfClassToDefaultXUnit.put(XYPlotNAVAIDDMETimeDelay.class.getName(), "Nautical Miles");
		mapOfClassToCurrentXUnit.put(XYPlotNAVAIDDMETimeDelay.class.getName(), "Nautical Miles");
		ArrayList<String> yUnits = new ArrayList<String>();
		yUnits.add("seconds");
		yUnits.add("seconds");
		mapOfClassToCurrentYUnit.put(XYPlotNAVAIDDMETimeDelay.class.getName(), yUnits);
		mapOfClassToTitle.put(XYPlotNAVAIDDMETimeDelay.class.getName(), new HashMap<>());
		mapOfClassToTitle.get(XYPlotNAVAIDDMETimeDelay.class.getName()).put(NPPMDME.class.getName(), "Title Not Found");
	}
	
	
	public XYPlotNAVAIDDMETimeDelay(ArrayList<XYDataset> arraylistOfDatasets,
                                    ValueAxis domainAxis, 
                                    ValueAxis rangeAxis, 
                                    String xAxisDescriptor, 
                                    Map<String, List<Integer>> traceGroups,
                                    XYItemRenderer renderer, 
                                    SimulationResults results,
                                    List<String> labels) {
	    // Reorders the arguments so the renderer comes before the descriptor, as the parent
	    // expects.
	    super(arraylistOfDatasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, traceGroups, results, labels); 
	}


}
