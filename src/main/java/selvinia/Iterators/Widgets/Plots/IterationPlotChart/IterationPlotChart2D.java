/*
 * Draws the 2D chart's data along the same path as the 1D chart. The axis space is taken off
 * plotArea, the clip is narrowed to the result, plotRenderer paints into it, and the old clip is
 * put back.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.IterationPlot;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2D;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.plot.Plot;

public class IterationPlotChart2D extends IterationPlotChart
{
	ArrayList<IterationPlotPanel2D.IterateData2D> points;

	public IterationPlotChart2D(String title, Font titleFont, Plot plot, boolean createLegend, IterationPlotChartFrame parentFrame)
	{
		super(title, titleFont, plot, createLegend, parentFrame);
	}

	@Override
	void drawSpecific(Graphics2D g2)
	{
		AxisSpace space = ((IterationPlot) getPlot()).getAxisSpace(g2, plotArea);
		Rectangle2D area = space.shrink(plotArea, null);

		Shape clip = g2.getClip();
		g2.clip(area);

		// A missing renderer only logs a message, so nothing is painted in the data area and the
		// clip is still restored.
		if(plotRenderer != null)
			plotRenderer.render(g2, area, this);
		else
		{
			System.out.println("Plot renderer is null for this chart " + this.toString());
		}

		g2.setClip(clip);
	}

};
