package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers;

/**
 * This is pretty useless, I think.  
 */
public abstract class PlotChartRendererStructurePercentage2D implements PlotChartRenderer{

    
}
