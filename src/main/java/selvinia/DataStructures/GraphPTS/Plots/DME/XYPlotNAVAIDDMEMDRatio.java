/*
 * Registers the DME MD ratio plot in the static per-class maps, with nautical miles on the X axis
 * and decibels for both Y entries. It replaces the inherited range with a fixed decibel band. The
 * domain hooks are not overridden and come from XYPlotNAVAIDDME.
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

public class XYPlotNAVAIDDMEMDRatio extends XYPlotNAVAIDDME {
	// DME MD ratio in decibels

	//////////////////
	// Static Methods and Declarations
	//////////////////
	static
	{
		confirmInitializationOfPlotMaps();

		// The default and current X units are both set to nautical miles when the class loads.
		mapOfClassToDefaultXUnit.put(XYPlotNAVAIDDMEMDRatio.class.getName(),"Nautical Miles");
		mapOfClassToCurrentXUnit.put(XYPlotNAVAIDDMEMDRatio.class.getName(),"Nautical Miles");
		ArrayList<String> yUnits = new ArrayList<String>();

		yUnits.add("Decibels");
		yUnits.add("Decibels");
		mapOfClassToCurrentYUnit.put(XYPlotNAVAIDDMEMDRatio.class.getName(),yUnits);
		mapOfClassToTitle.put(XYPlotNAVAIDDMEMDRatio.class.getName(),new HashMap<String,String>());
		mapOfClassToTitle.get(XYPlotNAVAIDDMEMDRatio.class.getName()).put(NPPMDME.class.getName(),"Title Not Found");


	}




	//////////////////
	// Constructors
	//////////////////			



	public XYPlotNAVAIDDMEMDRatio(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis, String xAxisDescriptor, 
			Map<String, List<Integer>> descriptors, XYItemRenderer renderer, SimulationResults sr, List<String> traceNames) {
		// The parameters are reordered because the parent takes renderer before xAxisDescriptor.
		super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, descriptors, sr, traceNames);
	}




	//////////////////
	// Methods
	//////////////////
	
	@Override
	protected Double getDefaultRangeMin(String unit, String descriptor) {
		// The band is asymmetric, reaching 61 dB below zero and 20 above, an 81 dB span. It
		// replaces the parent's symmetric feet range.
		return -61.0;
	}

	@Override
	protected Double getDefaultRangeMax(String unit, String descriptor) {
		// Both arguments are ignored, so every descriptor gets the same upper bound of 20.
		return 20.0;
	}
	
}
