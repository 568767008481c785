/*
 * A strategy that paints one chart's data into a given Java2D area, using the chart to turn plot
 * coordinates into pixels.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;

public interface PlotChartRenderer
{
	public void render(Graphics2D g2, Rectangle2D area, IterationPlotChart c);
}
