/*
 * Abstract JFreeChart panel on which iteration plots are built. Subclasses supply value
 * extraction, point gathering, chart construction and renderer setup through the abstract methods.
 * Swapping the chart through setChart flags the owning frame to reinitialise.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanel;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;

public abstract class IterationPlotPanel extends ChartPanel {
    abstract ArrayList calcPoints();

    abstract ZoneMax getValue(int i, ValueInfo valueInfo);

    abstract ZoneMax getValue(SimulationResults data, ValueInfo valueInfo);

    public abstract void plot(IterationPlotLowerPanel parent);

    abstract void prepChart();

    /**
     * Raises the owning frame's reinit flag after every chart swap; the flag is skipped when the
     * panel has no frame.
     */
    public void setChart(JFreeChart chart) {
        super.setChart(chart);
        if (parent != null) {
            parent.reinit = true;
        }
    }

    /**
     * Selector passed to getValue; subclasses install their own ValueInfo subtype and read its
     * fields.
     */
    ValueInfo valueInfo = null;

    public class ValueInfo {

    }

    /**
     * One plotted point: the x value plus the figures taken from a ZoneMax.
     */
    public class IterateData {
        public double value;
        public double absolute;
        public double percentage;
        public double location;
        public Boolean passes95PercentRule;
    }

    IterationPlotChartFrame parent = null;

    /**
     * Enables mouse panning on both axes, which requires the chart's plot to be an XYPlot, and
     * makes the panel focusable. It then prints the child component count and each child's class
     * to standard output.
     */
    public IterationPlotPanel(JFreeChart chart, IterationPlotChartFrame parent) {
        super(chart);
        this.parent = parent;
        ((XYPlot) chart.getPlot()).setDomainPannable(true);
        ((XYPlot) chart.getPlot()).setRangePannable(true);

        setFocusable(true);

        System.out.println("Panel info");
        System.out.println(this.getComponents().length);
        for (int i = 0; i < this.getComponents().length; i++) {
            System.out.println(this.getComponents()[i].getClass().toString());
        }

    }

    ArrayList points = null;

    public ArrayList getPoints() {
        return points;
    }

    abstract void setPlotRenderer(IterationPlotLowerPanel parent, ArrayList points);

    abstract void setLegendRenderer(IterationPlotLowerPanel parent);

    public abstract Object getData();

}
