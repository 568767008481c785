/*
 * Narrows the dynamic DME plot to a segment measured in nautical miles. The X unit maps say
 * nautical miles, and both domain hooks return that unit, running from the datum's x position to
 * the final approach fix. The range and Y units stay as inherited: feet, around zero. Its static
 * block runs after XYPlotNAVAIDDMEDynamic's, since a superclass is initialised first, and it
 * writes under its own class name, so the parent's entries are left as they were.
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

public class XYPlotNAVAIDDMEDynamicSegmented extends XYPlotNAVAIDDMEDynamic {

	//////////////////
	// Static Methods and Declarations
	//////////////////
	static
	{
		confirmInitializationOfPlotMaps();

		mapOfClassToDefaultXUnit.put(XYPlotNAVAIDDMEDynamicSegmented.class.getName(),"Nautical Miles");
		mapOfClassToCurrentXUnit.put(XYPlotNAVAIDDMEDynamicSegmented.class.getName(),"Nautical Miles");
		ArrayList<String> yUnits = new ArrayList<String>();

		yUnits.add("Feet");
		yUnits.add("Feet");
		mapOfClassToCurrentYUnit.put(XYPlotNAVAIDDMEDynamicSegmented.class.getName(),yUnits);
		mapOfClassToTitle.put(XYPlotNAVAIDDMEDynamicSegmented.class.getName(),new HashMap<String,String>());
		mapOfClassToTitle.get(XYPlotNAVAIDDMEDynamicSegmented.class.getName()).put(NPPMDME.class.getName(),"Title Not Found");


	}




	//////////////////
	// Constructors
	//////////////////			



	public XYPlotNAVAIDDMEDynamicSegmented(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis, String xAxisDescriptor,
			Map<String, List<Integer>> descriptors, XYItemRenderer renderer, SimulationResults sr, List<String> traceNames) {
		// The arguments keep XYPlotNAVAIDDMEDynamic's own order, so no reordering is needed here.
		super(datasets, domainAxis, rangeAxis, xAxisDescriptor, descriptors, renderer, sr, traceNames);
	}




	//////////////////
	// Methods
	//////////////////




	// datum position converted from feet to nautical miles
	@Override
	protected Double getDefaultDomainMin(String unit, String descriptor) {
		// Only the x component of the datum position is read. The cast throws ClassCastException
		// if the flight parameters are not an FPDME.
		double datum = ((FPDME)sr.getNavModel().getFlightParameters()).getDatumPosFt().x;
		// A datum x equal to 4 times the conversion constant, in feet, gives 4.0 NMI.
		return datum/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
	}




	@Override
	protected Double getDefaultDomainMax(String unit, String descriptor) {
		// This is returned as stored in nautical miles, with no conversion, unlike
		// XYPlotNAVAIDDME's feet version.
		return ((FPDME)sr.getNavModel().getFlightParameters()).getFinalApproachFixNMI();
	}

}
