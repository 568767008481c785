/*
 * Supplies default axis bounds shared by the DME plot subclasses through the hooks they inherit
 * from XYPlotSELVINIA. The range is a fixed band symmetric around zero, the domain runs from zero
 * out to the final approach fix in feet, and every descriptor reports feet as its unit. Subclasses
 * override single hooks to change one bound and keep the rest.
 */
package selvinia.DataStructures.GraphPTS.Plots.DME;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import selvinia.DataStructures.FlightParameters.FPDME;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.Traces.Results.SimulationResults;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;
import selvinia.DataStructures.SELVINIAUtil;

public abstract class XYPlotNAVAIDDME extends XYPlotSELVINIA
{

	
	public XYPlotNAVAIDDME(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis,
			XYItemRenderer renderer, String xAxisDescriptor, Map<String, List<Integer>> descriptors, SimulationResults sr,
			List<String> traceNames)
	{
		super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, descriptors, sr, traceNames);
	}

	// a quarter nautical mile, in feet
	@Override
	protected Double getDefaultRangeMin(String unit, String descriptor) {
		return -1519.0288725;
	}

	/**
	 * This mirrors the minimum, so zero sits in the middle of the default range.
	 */
	@Override
	protected Double getDefaultRangeMax(String unit, String descriptor) {
		return 1519.0288725;

	}

	@Override
	protected String getUnitForDescriptor(String descriptor) {
		return "Feet";
	}

	@Override
	protected Double getDefaultDomainMin(String unit, String descriptor) {
		return 0.0;
	}

	// final approach fix distance converted from nautical miles to feet
	@Override
	protected Double getDefaultDomainMax(String unit, String descriptor) {
		// This throws ClassCastException unless the navigation model's flight parameters are an
		// FPDME, and it ignores unit and descriptor. A fix at 3 NMI gives 3 times the conversion
		// constant, in feet.
		return ((FPDME)sr.getNavModel().getFlightParameters()).getFinalApproachFixNMI()*SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
	}

	

}
