/*
 * Abstract base for the orbit DME plots. It fixes the default domain to -180 through 180 and keeps
 * XYPlotNAVAIDDME's range and unit hooks, while subclasses add their own unit and title
 * registrations.
 */
package selvinia.DataStructures.GraphPTS.Plots.DME;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import selvinia.DataStructures.Traces.Results.SimulationResults;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

public abstract class XYPlotNAVAIDDMEOrbit extends XYPlotNAVAIDDME {
	// DME orbital trace, domain spans a full circle in degrees


	public XYPlotNAVAIDDMEOrbit(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis,
			XYItemRenderer renderer, String xAxisDescriptor, Map<String, List<Integer>> descriptors, SimulationResults sr,
			List<String> traceNames) {
		super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, descriptors, sr, traceNames);
	}

	@Override
	protected Double getDefaultDomainMin(String unit, String descriptor) {
		// Neither bound reads the simulation results, so unlike the parent no FPDME cast happens
		// for the domain.
		return -180.0;
	}

	@Override
	protected Double getDefaultDomainMax(String unit, String descriptor) {
		return 180.0;
	}

	

}
