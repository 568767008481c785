/*
 * Registers the orbit variant of the DME MD ratio plot in the static per-class maps: degrees on
 * the X axis and decibels for both Y entries. It takes its -180 to 180 domain from
 * XYPlotNAVAIDDMEOrbit and overrides the range with the same decibel band as
 * XYPlotNAVAIDDMEMDRatio.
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

public class XYPlotNAVAIDDMEMDRatioOrbit extends XYPlotNAVAIDDMEOrbit {
	// DME MD ratio in decibels for orbital trace

	//////////////////
	// Static Methods and Declarations
	//////////////////
	static
	{
		confirmInitializationOfPlotMaps();

		// Both X unit entries are set to Degrees, which fits the full-circle domain inherited from
		// the orbit base.
		mapOfClassToDefaultXUnit.put(XYPlotNAVAIDDMEMDRatioOrbit.class.getName(),"Degrees");
		mapOfClassToCurrentXUnit.put(XYPlotNAVAIDDMEMDRatioOrbit.class.getName(),"Degrees");
		ArrayList<String> yUnits = new ArrayList<String>();

		yUnits.add("Decibels");
		yUnits.add("Decibels");
		mapOfClassToCurrentYUnit.put(XYPlotNAVAIDDMEMDRatioOrbit.class.getName(),yUnits);
		mapOfClassToTitle.put(XYPlotNAVAIDDMEMDRatioOrbit.class.getName(),new HashMap<String,String>());
		mapOfClassToTitle.get(XYPlotNAVAIDDMEMDRatioOrbit.class.getName()).put(NPPMDME.class.getName(),"Title Not Found");


	}




	//////////////////
	// Constructors
	//////////////////			



	public XYPlotNAVAIDDMEMDRatioOrbit(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis, String xAxisDescriptor,
			Map<String, List<Integer>> descriptors, XYItemRenderer renderer, SimulationResults sr, List<String> traceNames) {
		// The arguments are reordered to match the parent's signature, which puts renderer before
		// xAxisDescriptor.
		super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, descriptors, sr, traceNames);
	}




	//////////////////
	// Methods
	//////////////////

	@Override
	protected Double getDefaultRangeMin(String unit, String descriptor) {
		// This replaces the feet range inherited through XYPlotNAVAIDDMEOrbit with a band from -61
		// to 20, an 81 dB span that is not centred on zero.
		return -61.0;
	}

	@Override
	protected Double getDefaultRangeMax(String unit, String descriptor) {
		// The upper bound ignores unit and descriptor, so it is the same for every series.
		return 20.0;
	}

}
