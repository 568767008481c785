/*
 * Provides a chart renderer that holds no state and whose render call draws nothing and throws
 * UnsupportedOperationException every time.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers._1D;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRenderer;

public class PlotChartRendererStructurePercentage1D implements PlotChartRenderer{

    @Override
    public void render(Graphics2D g2, Rectangle2D area, IterationPlotChart parent) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
