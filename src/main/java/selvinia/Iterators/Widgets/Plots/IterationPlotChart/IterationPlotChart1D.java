/*
 * Draws the 1D chart's data. It asks the plot for the space its axes take, takes that space off
 * the inherited plotArea, narrows the clip to what is left and hands that area to plotRenderer.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.IterationPlot;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

public class IterationPlotChart1D extends IterationPlotChart
{
	boolean drawStructure;

	public IterationPlotChart1D(String title, Font titleFont, Plot plot, boolean createLegend, IterationPlotChartFrame parentFrame)
	{
		super(title, titleFont, plot, createLegend, parentFrame);
	}

	@Override
	void drawSpecific(Graphics2D g2)
	{
		AxisSpace space = ((IterationPlot) getPlot()).getAxisSpace(g2, plotArea);
		// With a null result argument, AxisSpace.shrink returns a new rectangle, so plotArea
		// itself stays unchanged.
		Rectangle2D area = space.shrink(plotArea, null);

		System.out.println("Range In Chart: " + ((XYPlot)getPlot()).getRangeAxis().getRange().getLowerBound() + " " +  ((XYPlot)getPlot()).getRangeAxis().getRange().getUpperBound());
		System.out.println("Domain In Chart" + ((XYPlot)getPlot()).getDomainAxis().getRange().getLowerBound() + " " +  ((XYPlot)getPlot()).getDomainAxis().getRange().getUpperBound());
		//save the clip
		Shape clip = g2.getClip();
		g2.clip(area);

		// plotRenderer must already be set here, since this line calls it without a null check.
		plotRenderer.render(g2, area, this);

		// Restoring the saved clip keeps later drawing from being confined to the data area.
		g2.setClip(clip);
	}

}
