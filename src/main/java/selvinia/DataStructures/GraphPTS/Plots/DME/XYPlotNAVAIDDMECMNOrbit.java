/*
 * Registers the orbit variant of the constant-Mach DME plot in the static per-class maps. It puts
 * degrees on the X axis, to match the -180 to 180 domain from XYPlotNAVAIDDMEOrbit, and feet for
 * both Y entries, which keep the inherited range around zero.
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

public class XYPlotNAVAIDDMECMNOrbit extends XYPlotNAVAIDDMEOrbit {
	// DME for constant mach number orbital trace

	//////////////////
	// Static Methods and Declarations
	//////////////////
	static
	{
		confirmInitializationOfPlotMaps();

		// Both the default and the current X unit are set to Degrees, so they agree when the class
		// loads.
		mapOfClassToDefaultXUnit.put(XYPlotNAVAIDDMECMNOrbit.class.getName(),"Degrees");
		mapOfClassToCurrentXUnit.put(XYPlotNAVAIDDMECMNOrbit.class.getName(),"Degrees");
		ArrayList<String> yUnits = new ArrayList<String>();

		yUnits.add("Feet");
		yUnits.add("Feet");
		mapOfClassToCurrentYUnit.put(XYPlotNAVAIDDMECMNOrbit.class.getName(),yUnits);
		mapOfClassToTitle.put(XYPlotNAVAIDDMECMNOrbit.class.getName(),new HashMap<String,String>());
		// The inner map is keyed by NPPMDME's class name and holds only a placeholder title.
		mapOfClassToTitle.get(XYPlotNAVAIDDMECMNOrbit.class.getName()).put(NPPMDME.class.getName(),"Title Not Found");


	}




	//////////////////
	// Constructors
	//////////////////			



	public XYPlotNAVAIDDMECMNOrbit(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis, String xAxisDescriptor,
			Map<String, List<Integer>> descriptors, XYItemRenderer renderer, SimulationResults sr, List<String> traceNames) {
		// The arguments are reordered to match the parent's signature, which puts renderer before
		// xAxisDescriptor.
		super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, descriptors, sr, traceNames);
	}

}
