/*
 * Draws one marker per point at its pixel position, choosing the marker from the point's absolute
 * percentage and its passes95PercentRule flag. Points at or below 25 are drawn blank unless the
 * lower panel's show-all-locations box is ticked, in which case they get a white box.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import selvinia.DataStructures.Vec3;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelLocalizerOrGlideslope;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2D;
import selvinia.renderables.Renderable;
import selvinia.renderables._2D.RenderableBlackRectangle;
import selvinia.renderables._2D.RenderableBlank;
import selvinia.renderables._2D.RenderableBlueX;
import selvinia.renderables._2D.RenderableGreenCross;
import selvinia.renderables._2D.RenderableGreenRectangle;
import selvinia.renderables._2D.RenderableRedRectangle;
import selvinia.renderables._2D.RenderableWhiteBox;

public class PlotChartRendererPercentage2D implements PlotChartRenderer
{
	ArrayList<IterationPlotPanel2D.IterateData2D> points;

	public PlotChartRendererPercentage2D(ArrayList<IterationPlotPanel2D.IterateData2D> points)
	{
		this.points = points;
	}

	public void render(Graphics2D g2, Rectangle2D area, IterationPlotChart c)
	{
		for(int i = 0; i<points.size(); i++)
		{
			float x = c.convertXCoordinateFromPlotSpaceToJavaSpace(points.get(i).x, area);
			float y = c.convertYCoordinateFromPlotSpaceToJavaSpace(points.get(i).y, area);

			Double percentage = Math.abs(points.get(i).percentage);
			System.out.println("Percentage: " + percentage);
			if(percentage > 100)
				percentage = 100.0;

			Renderable r;
			// The order of checks matters. A set flag wins over every percentage band; after that,
			// 100 or more gives black, above 75 red, above 50 a blue X, and above 25 a green
			// cross. For example, 80 without the flag gives red, while exactly 25 falls through to
			// the last branches. Only those last branches read the lower panel, which must then be
			// an IterationPlotLowerPanelLocalizerOrGlideslope or the cast throws.
			if(greaterThan100ButPasses95(points.get(i)))
				r = new RenderableGreenRectangle();				
			else if(percentage >= 100)
				r = new RenderableBlackRectangle();				
			else if(percentage > 75)
				r = new RenderableRedRectangle();				
			else if(percentage > 50)
				r = new RenderableBlueX();
			else if(percentage > 25)
				r = new RenderableGreenCross();
			else if(!((IterationPlotLowerPanelLocalizerOrGlideslope)c.getParentFrame().getLowerPlotPanel()).jCheckBoxShowAllLocations.isSelected())
				r = new RenderableBlank();
			else
				r = new RenderableWhiteBox();

			r.setPosition(new Vec3(x,y,0.0));
			r.render(g2);
		}
	}

	/**
	 * Returns only the point's flag and does not look at the percentage.
	 */
	boolean greaterThan100ButPasses95(IterationPlotPanel2D.IterateData2D dat)
	{
		return dat.passes95PercentRule;
	}
};
