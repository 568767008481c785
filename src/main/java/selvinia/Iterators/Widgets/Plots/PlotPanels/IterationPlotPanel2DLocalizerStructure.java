/*
 * Gives localizer structure panels one data point per result: the zone maximum of a category in
 * one inspection area, with zone, category and area all read from the localizer value info. One
 * overload asks a SimulationResults to compute it, and the other reads an already computed value
 * from cached analysis entry i.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;

import org.jfree.chart.JFreeChart;

/**
 * For localizer panels based on structure we use a zone and category to define a data point.
 * 
 * We select the maximum of the category in the supplied zone.
 *  
 *
 */
public class IterationPlotPanel2DLocalizerStructure extends IterationPlotPanel2DLocalizer
{
	public IterationPlotPanel2DLocalizerStructure(JFreeChart chart,Object dataset, ZoneRangeCalculator.Category cat, int zone, IterationPlotChartFrame parent)
	{
		super(chart, dataset, cat, zone, parent);
	}
	public IterationPlotPanel2DLocalizerStructure(JFreeChart chart,HashMap<Object, HashMap<Object, SimulationResults>> dataset, ZoneRangeCalculator.Category cat, int zone, IterationPlotChartFrame parent)
	{
		super(chart, dataset, cat, zone, parent);
	}
	public IterationPlotPanel2DLocalizerStructure(JFreeChart chart,ArrayList<SimulationResultsAnalysis2D> dataset, ZoneRangeCalculator.Category cat, int zone, IterationPlotChartFrame parent)
	{
		super(chart, dataset, cat, zone, parent);
	}
	
	@Override
	ZoneMax getValue(SimulationResults value, ValueInfo info)
	{
		// Recomputes from the full results. Both overloads cast info, so any other ValueInfo type
		// throws ClassCastException.
		return value.getZoneMaximumValues(((ValueInfoIterationPlotPanel2DLocalizer)info).zone, 0, 
				((ValueInfoIterationPlotPanel2DLocalizer)info).cat, ((ValueInfoIterationPlotPanel2DLocalizer)info).area, false);
	}

	@Override
	ZoneMax getValue(int i, ValueInfo info)
	{
		// Looks up the precomputed value by zone, category and area; i must index an existing
		// cache entry.
		return cache.get(i).getZoneCatAreaValue(((ValueInfoIterationPlotPanel2DLocalizer)info).zone,
				((ValueInfoIterationPlotPanel2DLocalizer)info).cat, ((ValueInfoIterationPlotPanel2DLocalizer)info).area);
	}
}
