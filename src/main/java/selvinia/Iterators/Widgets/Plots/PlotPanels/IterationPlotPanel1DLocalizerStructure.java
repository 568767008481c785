/*
 * Supplies the per-result ZoneMax values that a one-dimensional localizer structure plot draws,
 * read either from raw SimulationResults or from an indexed cache entry. Both lookups use the
 * zone, category and inspection area held in valueInfo, so that object must be a
 * ValueInfoIterationPlotPanel1DLocalizer or the casts fail.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.HashMap;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;

import org.jfree.chart.JFreeChart;

public class IterationPlotPanel1DLocalizerStructure extends IterationPlotPanel1DLocalizer 
{
    public IterationPlotPanel1DLocalizerStructure(JFreeChart chart, HashMap<Object, SimulationResults> dataset, IterationPlotChartFrame parent) 
    {
        super(chart, dataset, parent);
        valueInfo = new ValueInfoIterationPlotPanel1DLocalizer();
    }

    /**
     * Chains to the three-argument constructor so that valueInfo exists before cat and zone are
     * stored in it; area is not set here.
     */
    public IterationPlotPanel1DLocalizerStructure(JFreeChart chart, HashMap<Object, SimulationResults> dataset, ZoneRangeCalculator.Category cat, int zone, IterationPlotChartFrame parent) 
    {
        this(chart, dataset, parent);
        ((ValueInfoIterationPlotPanel1DLocalizer) valueInfo).cat = cat;
        ((ValueInfoIterationPlotPanel1DLocalizer) valueInfo).zone = zone;
    }

    @Override
    ZoneMax getValue(SimulationResults value, ValueInfo info) 
    {
        return value.getZoneMaximumValues(((ValueInfoIterationPlotPanel1DLocalizer) info).zone, 0, ((ValueInfoIterationPlotPanel1DLocalizer) info).cat, ((ValueInfoIterationPlotPanel1DLocalizer) info).area, false);
    }

    @Override
    ZoneMax getValue(int i, ValueInfo info) 
    {
        // Cached lookup by position, so i must be a valid index into cache.
        return cache.get(i).getZoneCatAreaValue(((ValueInfoIterationPlotPanel1DLocalizer) info).zone, ((ValueInfoIterationPlotPanel1DLocalizer) info).cat, ((ValueInfoIterationPlotPanel1DLocalizer) info).area);
    }
    
}
