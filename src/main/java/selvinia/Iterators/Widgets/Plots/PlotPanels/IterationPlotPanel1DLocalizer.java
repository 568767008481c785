/*
 * Localizer variant of the 1D plot panel that adds the selector type its subclasses read; the
 * constructor only forwards its arguments.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.HashMap;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;

import org.jfree.chart.JFreeChart;

public abstract class IterationPlotPanel1DLocalizer extends IterationPlotPanel1DLocalizerOrGlideslope {

    /**
     * Selector holding a tolerance category, a zone number and an inspection area; the angle
     * subclass reads cat and area.
     */
    public class ValueInfoIterationPlotPanel1DLocalizer extends ValueInfo {
        public ZoneRangeCalculator.Category cat;
        public int zone;
        public ZoneRangeCalculator.InspectionArea area;
    }

    public IterationPlotPanel1DLocalizer(JFreeChart chart, HashMap<Object, SimulationResults> dataset, IterationPlotChartFrame parent) {
        super(chart, dataset, parent);
    }
}
