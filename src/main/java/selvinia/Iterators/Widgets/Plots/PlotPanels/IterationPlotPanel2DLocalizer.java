/*
 * Holds the localizer selection (category, inspection area and zone) for a two-dimensional
 * localizer iteration plot, so that the matching value can be looked up for each iterated point.
 * Each of the three constructors differs only in how the dataset is passed. Each one builds a
 * fresh ValueInfoIterationPlotPanel2DLocalizer and fills cat and zone from its arguments, leaving
 * area at its initial value.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;

import org.jfree.chart.JFreeChart;

public abstract class IterationPlotPanel2DLocalizer extends IterationPlotPanel2DLocalizerOrGlideslope
{

    /**
     * Selection parameters carried through valueInfo; code reading these fields must cast
     * valueInfo to this type.
     */
    public class ValueInfoIterationPlotPanel2DLocalizer extends ValueInfo 
    {
        public ZoneRangeCalculator.Category cat;
        public ZoneRangeCalculator.InspectionArea area;
        public int zone;
    }

    public IterationPlotPanel2DLocalizer(JFreeChart chart, Object dataset, ZoneRangeCalculator.Category cat, int zone, IterationPlotChartFrame parent) 
    {
        super(chart,dataset,parent);
        
        // Assigned after super returns, since Java runs the superclass constructor first; this
        // replaces any valueInfo set during that call.
        valueInfo = new ValueInfoIterationPlotPanel2DLocalizer();
        ((ValueInfoIterationPlotPanel2DLocalizer) valueInfo).cat = cat;
        ((ValueInfoIterationPlotPanel2DLocalizer) valueInfo).zone = zone;
    }
    
    public IterationPlotPanel2DLocalizer(JFreeChart chart, HashMap<Object, HashMap<Object,SimulationResults>> dataset, ZoneRangeCalculator.Category cat, int zone, IterationPlotChartFrame parent) 
    {
        super(chart,dataset,parent);
        
        valueInfo = new ValueInfoIterationPlotPanel2DLocalizer();
        ((ValueInfoIterationPlotPanel2DLocalizer) valueInfo).cat = cat;
        ((ValueInfoIterationPlotPanel2DLocalizer) valueInfo).zone = zone;
    }
    
    public IterationPlotPanel2DLocalizer(JFreeChart chart, ArrayList<SimulationResultsAnalysis2D> dataset, ZoneRangeCalculator.Category cat, int zone, IterationPlotChartFrame parent) 
    {
        super(chart,dataset,parent);
        
        valueInfo = new ValueInfoIterationPlotPanel2DLocalizer();
        ((ValueInfoIterationPlotPanel2DLocalizer) valueInfo).cat = cat;
        ((ValueInfoIterationPlotPanel2DLocalizer) valueInfo).zone = zone;
    }

    
}
