/*
 * Reduces a map of x values to SimulationResults into one ZoneMax per entry, using the subclass's
 * getValue and valueInfo. prepChart builds a fresh scatter chart and skips entries whose ZoneMax
 * location is NaN. It sets the axis ranges from the remaining points with 10% padding, then
 * installs the chart through setChart, which flags the owning frame. calcPoints applies the same
 * filter and returns the points without building a chart.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis1D;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.IterationPlot;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart1D;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public abstract class IterationPlotPanel1D extends IterationPlotPanel {
    /**
     * Keys are cast to double, so each must be a Double; a key of any other type fails with
     * ClassCastException. HashMap iteration order is unspecified, so points come out in no
     * particular x order.
     */
    HashMap<Object, SimulationResults> dataset;
    /**
     * Per-index analysis results read by subclasses' getValue(int, ValueInfo); starts null, so it
     * must be filled before that method is called.
     */
    ArrayList<SimulationResultsAnalysis1D> cache = null;

    public HashMap getData() {
        return dataset;
    }

    /**
     * Point built from a map key and its ZoneMax; each field is assigned directly from the
     * matching argument.
     */
    public class IterateData1D extends IterateData {
        public IterateData1D(double value, double absolute, double percentage, double location, Boolean passes95PercentRule) {
            super();
            this.value = value;
            this.absolute = absolute;
            this.percentage = percentage;
            this.location = location;
            this.passes95PercentRule = passes95PercentRule;
        }
    }

    public IterationPlotPanel1D(JFreeChart chart, HashMap<Object, SimulationResults> dataset, IterationPlotChartFrame parent) {
        super(chart, parent);
        this.dataset = dataset;
    }

    /**
     * Only the existing domain axis label is carried over; the y label is fixed.
     */
    void prepChart() {
        String xAxisLabel = ((XYPlot) getChart().getPlot()).getDomainAxis().getLabel();
        String yAxisLabel = "Absolute (uA)";

        XYSeries series;
        XYSeriesCollection data;
        XYItemRenderer renderer;
        NumberAxis xAxis;
        NumberAxis yAxis;
        IterationPlot plot;
        IterationPlotChart chart;

        data = new XYSeriesCollection();
        series = new XYSeries("Data");
        data.addSeries(series);

        xAxis = new NumberAxis(xAxisLabel);
        xAxis.setAutoRangeIncludesZero(false);

        yAxis = new NumberAxis(yAxisLabel);

        // Draws shapes only, with no connecting lines.
        renderer = new XYLineAndShapeRenderer(false, true);
        plot = new IterationPlot(data, xAxis, yAxis, renderer);

        plot.setOrientation(PlotOrientation.VERTICAL);

        ArrayList<IterateData1D> points = new ArrayList();

        // The extremes start inverted so the first kept point sets both bounds.
        double minDomain = Double.MAX_VALUE;
        double maxDomain = -Double.MAX_VALUE;
        double minRange = Double.MAX_VALUE;
        double maxRange = -Double.MAX_VALUE;

        System.out.println("Iterating over map.");

        boolean emptyZone = true;
        for (Map.Entry outerEntry : dataset.entrySet()) {
            Object x = outerEntry.getKey();
            SimulationResults value = ((SimulationResults) outerEntry.getValue());

            ZoneMax max = getValue(value, valueInfo);

            System.out.println("Point: " + x.toString() + ", " + max.maxRelative);

            // A NaN location marks an entry with no usable result; it adds no point and does not
            // affect the ranges.
            if (max.location.isNaN()) continue;

            System.out.println("Found a point that is not NaN");
            emptyZone = false;

            if ((double) x < minDomain) minDomain = (double) x;
            if ((double) x > maxDomain) maxDomain = (double) x;
            if (max.maxRelative < minRange) minRange = max.maxRelative;
            if (max.maxRelative > maxRange) maxRange = max.maxRelative;

            points.add(new IterateData1D((double) x, max.maxRelative, max.percentRelative, max.location, max.passes95PercentRule));
        }

        double domainRange = maxDomain - minDomain;
        double rangeRange = maxRange - minRange;

        System.out.println("Domain: " + maxDomain + " " + minDomain);
        System.out.println("Range: " + maxRange + " " + minRange);

        // Equals 1e-5. A span below it, such as a single point, is widened by 0.5 on each side.
        // Because domainRange and rangeRange were taken before widening, the padding stays near
        // zero: one point at (3, 7) gives x 2.5..3.5 and y 6.5..7.5.
        double epsilon = 1.0 * 10e-6;

        if (domainRange < epsilon) {
            minDomain -= 0.5;
            maxDomain += 0.5;
        }

        if (rangeRange < epsilon) {
            minRange -= 0.5;
            maxRange += 0.5;
        }

        chart = new IterationPlotChart1D("Chart", JFreeChart.DEFAULT_TITLE_FONT, plot, true, parent);

        // Ranges are set only when at least one point was kept. Otherwise the extremes are still
        // the MAX_VALUE sentinels and the axes keep their default ranges. Example padding: x
        // values from 0 to 10 give an axis of -1..11.
        if (emptyZone == false) {
            System.out.println("Not an empty zone");
            ((XYPlot) chart.getPlot()).getDomainAxis().setRange(minDomain - domainRange / 10.0,
                    maxDomain + domainRange / 10.0);
            ((XYPlot) chart.getPlot()).getRangeAxis().setRange(minRange - rangeRange / 10.0,
                    maxRange + rangeRange / 10.0);
        } else {
            System.out.println("Empty zone!");
        }

        ((XYPlot) chart.getPlot()).setDomainPannable(true);
        ((XYPlot) chart.getPlot()).setRangePannable(true);

        // Swapping the chart in also sets the parent frame's reinit flag.
        setChart(chart);
    }

    /**
     * Same filtering as prepChart without touching the chart; returns an empty list if the map is
     * empty or every entry has a NaN location.
     */
    ArrayList<IterateData1D> calcPoints() {
        ArrayList<IterateData1D> points = new ArrayList();

        for (Map.Entry outerEntry : dataset.entrySet()) {
            Object x = outerEntry.getKey();
            SimulationResults value = ((SimulationResults) outerEntry.getValue());

            ZoneMax max = getValue(value, valueInfo);

            if (max.location.isNaN()) continue;

            points.add(new IterateData1D((double) x, max.maxRelative, max.percentRelative, max.location, max.passes95PercentRule));
        }
        return points;
    }

}
