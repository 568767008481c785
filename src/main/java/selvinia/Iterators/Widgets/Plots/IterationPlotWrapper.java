package selvinia.Iterators.Widgets.Plots;

import java.util.HashMap;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame1DLocalizer;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame2D;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame2DLocalizer;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame2DVOR;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart1D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart2D;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.urls.StandardXYURLGenerator;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Builds the iteration plot frames the way ChartFactory builds its charts: an empty
 * IterationPlot with the axes labelled, in an iteration chart shown by its frame. The
 * frame's plot panel then computes the points from the results and paints them.
 */
public class IterationPlotWrapper {

	/**
	 * A 1-D plot of a localizer iteration: one result for each value of the iterator.
	 */
	public static IterationPlotChartFrame1DLocalizer createIterationPlotChartFrameLocalizer(
			String title, String xAxisLabel, String yAxisLabel,
			HashMap<Object, SimulationResults> dataset, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls) {

		IterationPlot plot = createIterationPlot(xAxisLabel, yAxisLabel, orientation, tooltips, urls);
		IterationPlotChart chart = new IterationPlotChart1D(title, JFreeChart.DEFAULT_TITLE_FONT, plot, legend, null);

		return new IterationPlotChartFrame1DLocalizer(title, chart, dataset);
	}

	/**
	 * A 2-D plot of a localizer or glideslope iteration: the results by the values of the x and y iterators.
	 */
	public static IterationPlotChartFrame2D createIterationPlotChartFrame2DLocalizer(
			String title, String xAxisLabel, String yAxisLabel,
			HashMap<Object, HashMap<Object, SimulationResults>> dataset, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls) {

		IterationPlot plot = createIterationPlot(xAxisLabel, yAxisLabel, orientation, tooltips, urls);
		IterationPlotChart chart = new IterationPlotChart2D(title, JFreeChart.DEFAULT_TITLE_FONT, plot, legend, null);

		return new IterationPlotChartFrame2DLocalizer(title, chart, dataset);
	}

	/**
	 * A 2-D plot of a VOR iteration: the results by the values of the x and y iterators.
	 */
	public static IterationPlotChartFrame2D createIterationPlotChartFrame2DVOR(
			String title, String xAxisLabel, String yAxisLabel,
			HashMap<Object, HashMap<Object, SimulationResults>> dataset, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls) {

		IterationPlot plot = createIterationPlot(xAxisLabel, yAxisLabel, orientation, tooltips, urls);
		IterationPlotChart chart = new IterationPlotChart2D(title, JFreeChart.DEFAULT_TITLE_FONT, plot, legend, null);

		return new IterationPlotChartFrame2DVOR(title, chart, dataset);
	}

	private static IterationPlot createIterationPlot(String xAxisLabel, String yAxisLabel,
			PlotOrientation orientation, boolean tooltips, boolean urls) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(false, true);
		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		IterationPlot plot = new IterationPlot(new XYSeriesCollection(), xAxis, yAxis, renderer);
		plot.setOrientation(orientation);
		return plot;
	}
}
