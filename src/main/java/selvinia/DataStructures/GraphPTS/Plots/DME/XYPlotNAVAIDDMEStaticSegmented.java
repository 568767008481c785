/*
 * Supplies a segmented form of XYPlotNAVAIDDMEStatic that replaces the parent's feet units with
 * nautical miles on x and seconds on y, registered under this class's own name. The two overrides
 * set the default domain from the navigation model's flight parameters. It runs from the datum
 * position converted to nautical miles up to the final approach fix, so both bounds are in
 * nautical miles whatever unit argument is passed.
 */
package selvinia.DataStructures.GraphPTS.Plots.DME;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selvinia.DataStructures.FlightParameters.FPDME;
import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.Traces.Results.SimulationResults;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;
import selvinia.DataStructures.SELVINIAUtil;

public class XYPlotNAVAIDDMEStaticSegmented extends XYPlotNAVAIDDMEStatic {

	static {
		confirmInitializationOfPlotMaps();
		mapOfClassToDefaultXUnit.put(XYPlotNAVAIDDMEStaticSegmented.class.getName(), "Nautical Miles");
		mapOfClassToCurrentXUnit.put(XYPlotNAVAIDDMEStaticSegmented.class.getName(), "Nautical Miles");
		ArrayList<String> yUnits = new ArrayList<String>();
		yUnits.add("seconds");
		yUnits.add("seconds");
		mapOfClassToCurrentYUnit.put(XYPlotNAVAIDDMEStaticSegmented.class.getName(), yUnits);
		mapOfClassToTitle.put(XYPlotNAVAIDDMEStaticSegmented.class.getName(), new HashMap<>());
		mapOfClassToTitle.get(XYPlotNAVAIDDMEStaticSegmented.class.getName()).put(NPPMDME.class.getName(), "Title Not Found");
	}

	
  /**
   * Passes the arguments in the order it receives them, because XYPlotNAVAIDDMEStatic declares the
   * same parameter order.
   */
  public XYPlotNAVAIDDMEStaticSegmented(ArrayList<XYDataset> arraylistOfDatasets,
	                                          ValueAxis domainAxis, 
	                                          ValueAxis rangeAxis, 
	                                          String xAxisDescriptor, 
	                                          Map<String, List<Integer>> traceGroups,
	                                          XYItemRenderer renderer, 
	                                          SimulationResults results,
	                                          List<String> labels) {
	    super(arraylistOfDatasets, domainAxis, rangeAxis, xAxisDescriptor, traceGroups, renderer, results, labels);
	}

  @Override
  protected Double getDefaultDomainMin(String unit, String descriptor) {
  	// Requires the flight parameters to be FPDME, else the cast throws; only the x of the datum is
  	// read, so a datum x of 2 × NAUTICAL_MILES_TO_FEET yields 2.0.
  	double datumPosFt = ((FPDME) sr.getNavModel().getFlightParameters()).getDatumPosFt().x;
  	// convert datumPosFt from feet to NMI
  	return (	datumPosFt	/ SELVINIAUtil.NAUTICAL_MILES_TO_FEET);
  }
 

  @Override
  protected Double getDefaultDomainMax(String unit, String descriptor) {
  	return ((FPDME) sr.getNavModel().getFlightParameters()).getFinalApproachFixNMI();
  }
  
}
