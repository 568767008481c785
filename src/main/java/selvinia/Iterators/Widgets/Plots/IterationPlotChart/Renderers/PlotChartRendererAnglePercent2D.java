/*
 * An abstract renderer with no members, so concrete subclasses must implement render.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers;

public abstract class PlotChartRendererAnglePercent2D implements PlotChartRenderer
{
	
}
