/*
 * Extends JFreeChart's XYPlot only to expose its protected calculateAxisSpace through a public
 * getAxisSpace, so callers can measure how much room the axes need inside a given drawing area.
 */
package selvinia.Iterators.Widgets.Plots;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

public class IterationPlot extends XYPlot
{
	public IterationPlot(XYDataset dataset, ValueAxis domainAxis, ValueAxis rangeAxis, XYItemRenderer renderer) 
	{
		super(dataset, domainAxis, rangeAxis, renderer);
	}
	
	public AxisSpace getAxisSpace(Graphics2D g, Rectangle2D area)
	{
		return this.calculateAxisSpace(g, area);
	}
}
