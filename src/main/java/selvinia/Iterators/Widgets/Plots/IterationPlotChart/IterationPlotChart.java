package selvinia.Iterators.Widgets.Plots.IterationPlotChart;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRenderer;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * A JFreeChart whose points are painted by a {@link PlotChartRenderer} instead of
 * the plot's own item renderer.
 * 
 * The chart draws itself as any JFreeChart does (background, titles, axes, grid),
 * records the area the plot was given, and then lets {@link #drawSpecific(Graphics2D)}
 * paint over it. The subclasses work out the data area from {@link #plotArea} and hand
 * it to {@link #plotRenderer}, which converts its points with
 * {@link #convertXCoordinateFromPlotSpaceToJavaSpace(double, Rectangle2D)} and
 * {@link #convertYCoordinateFromPlotSpaceToJavaSpace(double, Rectangle2D)}.
 * These map the domain axis to Java2D x and the range axis to Java2D y, as the
 * iteration plots are drawn (PlotOrientation.VERTICAL).
 */
public class IterationPlotChart extends JFreeChart
{
	/**
	 * The area the plot was drawn in (inside the plot's insets, axes included),
	 * recorded by the last call to draw; null until the chart has been drawn.
	 */
	protected transient Rectangle2D plotArea = null;

	/**
	 * The data area of the last draw, inside the axes; null until the chart has been drawn.
	 */
	protected transient Rectangle2D dataArea = null;

	/**
	 * Paints the iteration points over the data area; null draws nothing but the plot.
	 */
	protected transient PlotChartRenderer plotRenderer = null;

	/**
	 * The frame that shows this chart; the renderers read its lower panel's settings.
	 */
	protected transient IterationPlotChartFrame parentFrame = null;

	public IterationPlotChart(String title, Font titleFont, Plot plot, boolean createLegend, IterationPlotChartFrame parentFrame)
	{
		super(title, titleFont, plot, createLegend);
		this.parentFrame = parentFrame;
	}

	public IterationPlotChartFrame getParentFrame()
	{
		return parentFrame;
	}

	public void setParentFrame(IterationPlotChartFrame parentFrame)
	{
		this.parentFrame = parentFrame;
	}

	public PlotChartRenderer getPlotRenderer()
	{
		return plotRenderer;
	}

	/**
	 * Sets the renderer that paints the points and asks the chart's listeners
	 * (the chart panel) to repaint.
	 */
	public void setPlotRenderer(PlotChartRenderer plotRenderer)
	{
		this.plotRenderer = plotRenderer;
		fireChartChanged();
	}

	/**
	 * @return the area the plot was drawn in by the last draw, or null
	 */
	public Rectangle2D getPlotArea()
	{
		return plotArea;
	}

	/**
	 * @return the data area (inside the axes) of the last draw, or null
	 */
	public Rectangle2D getDataArea()
	{
		return dataArea;
	}

	/**
	 * Draws the chart as JFreeChart does, then paints the iteration points over it.
	 */
	@Override
	public void draw(Graphics2D g2, Rectangle2D chartArea, Point2D anchor, ChartRenderingInfo info)
	{
		// the plot area is only known through the rendering info, so keep one even when the caller has none
		ChartRenderingInfo drawInfo = info;
		if(drawInfo == null)
			drawInfo = new ChartRenderingInfo(null);

		plotArea = null;
		dataArea = null;

		super.draw(g2, chartArea, anchor, drawInfo);

		PlotRenderingInfo plotInfo = drawInfo.getPlotInfo();
		if(plotInfo == null || plotInfo.getPlotArea() == null || plotInfo.getDataArea() == null)
			return; // the plot was too small to be drawn

		plotArea = (Rectangle2D) plotInfo.getPlotArea().clone();
		dataArea = (Rectangle2D) plotInfo.getDataArea().clone();

		if(plotRenderer == null)
			return; // nothing to paint over the plot yet

		Shape savedClip = g2.getClip();
		g2.clip(chartArea);
		drawSpecific(g2);
		g2.setClip(savedClip);
	}

	/**
	 * Paints the iteration points over the plot. Called by draw once the plot is drawn
	 * and {@link #plotArea} is known; the subclasses compute their own data area.
	 */
	void drawSpecific(Graphics2D g2)
	{
		Rectangle2D area = dataArea;

		Shape clip = g2.getClip();
		g2.clip(area);

		plotRenderer.render(g2, area, this);

		g2.setClip(clip);
	}

	/**
	 * Converts a domain (x) value of the plot into a Java2D x coordinate inside area.
	 * 
	 * @param x the value in plot space
	 * @param area the data area the plot was drawn in
	 * @return the x coordinate in Java2D space
	 */
	public float convertXCoordinateFromPlotSpaceToJavaSpace(double x, Rectangle2D area)
	{
		XYPlot plot = (XYPlot) getPlot();
		ValueAxis axis = plot.getDomainAxis();
		return (float) axis.valueToJava2D(x, area, plot.getDomainAxisEdge());
	}

	/**
	 * Converts a range (y) value of the plot into a Java2D y coordinate inside area.
	 * 
	 * @param y the value in plot space
	 * @param area the data area the plot was drawn in
	 * @return the y coordinate in Java2D space
	 */
	public float convertYCoordinateFromPlotSpaceToJavaSpace(double y, Rectangle2D area)
	{
		XYPlot plot = (XYPlot) getPlot();
		ValueAxis axis = plot.getRangeAxis();
		return (float) axis.valueToJava2D(y, area, plot.getRangeAxisEdge());
	}
}
