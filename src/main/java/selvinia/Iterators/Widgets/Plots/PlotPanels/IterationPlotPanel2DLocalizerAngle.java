/*
 * Turns localizer simulation results into angle data points and picks the chart and legend
 * renderers for the angle view. Both getValue overloads read the inspection area and category from
 * a ValueInfoIterationPlotPanel2DLocalizer. Each fills a ZoneMax whose absolute and relative
 * fields hold the same alignment value, and whose percentage is that value over the CodeP
 * tolerance. setPlotRenderer and setLegendRenderer read the angle buttons of an
 * IterationPlotLowerPanelLocalizerOrGlideslope, so the lower panel passed in must be of that type
 * or the cast throws ClassCastException.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.GraphPTS.Tolerences.TolerencesAlignmentLocalizer;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanel;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelLocalizerOrGlideslope;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererAngleDegrees;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererAnglePercentage;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererAngleUAmps;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererAngleContour2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererAngleDegrees2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererAngleUAmps2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererPercentage2D;

import org.jfree.chart.JFreeChart;

/**
 * So we can angle and structure based on only the area, id, and the category of pts.
 * 
 */
public class IterationPlotPanel2DLocalizerAngle extends IterationPlotPanel2DLocalizer
{
	public IterationPlotPanel2DLocalizerAngle(JFreeChart chart, Object dataset, ZoneRangeCalculator.Category cat, int zone,
			IterationPlotChartFrame parent)
	{
		super(chart, dataset, cat, zone, parent);
	}
	
	public IterationPlotPanel2DLocalizerAngle(JFreeChart chart, ArrayList<SimulationResultsAnalysis2D> dataset, ZoneRangeCalculator.Category cat,
			int zone, IterationPlotChartFrame parent)
	{
		super(chart, dataset, cat, zone, parent);
	}

	public IterationPlotPanel2DLocalizerAngle(JFreeChart chart, HashMap<Object, HashMap<Object, SimulationResults>> dataset, ZoneRangeCalculator.Category cat,
			int zone, IterationPlotChartFrame parent)
	{
		super(chart, dataset, cat, zone, parent);
	}
	
	@Override
	ZoneMax getValue(SimulationResults value, ValueInfo info)
	{
		// The cast throws ClassCastException unless the caller passes the localizer value info;
		// only its area and cat fields are read here, and zone is not.
		ValueInfoIterationPlotPanel2DLocalizer i = (ValueInfoIterationPlotPanel2DLocalizer)info;
		
		ZoneMax z = new ZoneMax();
		// The alignment average for the chosen area becomes both the absolute and the relative
		// maximum, so both views show the same number.
		z.maxAbsolute = z.maxRelative = value.getAlignmentAverage(0, i.area);
		System.out.println("Absolute: " + z.maxAbsolute);
		System.out.println("Tolerence: " + TolerencesAlignmentLocalizer.getTolerence(i.cat, TolerencesAlignmentLocalizer.InspectionCode.CodeP));
		// Percent of tolerance: an average of 0.05 against a CodeP tolerance of 0.1 gives 0.05 /
		// 0.1 * 100 = 50. The sign of the average is kept, so a negative average gives a negative
		// percentage.
		z.percentAbsolute = z.percentRelative = (z.maxAbsolute)/TolerencesAlignmentLocalizer.getTolerence(i.cat, TolerencesAlignmentLocalizer.InspectionCode.CodeP)*100;
		// Location is fixed at 0.0; no position is taken from the results.
		z.location = 0.0;
		return z;
	}

	@Override
	ZoneMax getValue(int i, ValueInfo info)
	{
		ValueInfoIterationPlotPanel2DLocalizer in = (ValueInfoIterationPlotPanel2DLocalizer)info;
		
		ZoneMax z = new ZoneMax();
		// Builds the same result from cached analysis entry i, taking its angle for the area
		// instead of an alignment average; i must be a valid index into cache.
		z.maxAbsolute = z.maxRelative = cache.get(i).getAngle(in.area);
		System.out.println("Absolute: " + z.maxAbsolute);
		System.out.println("Tolerence: " + TolerencesAlignmentLocalizer.getTolerence(in.cat, TolerencesAlignmentLocalizer.InspectionCode.CodeP));
		z.percentAbsolute = z.percentRelative = (z.maxAbsolute)/TolerencesAlignmentLocalizer.getTolerence(in.cat, TolerencesAlignmentLocalizer.InspectionCode.CodeP)*100;
		z.location = 0.0;
		return z;
	}
	
	@Override
	void setPlotRenderer(IterationPlotLowerPanel parent,ArrayList points) 
	{
		IterationPlotLowerPanelLocalizerOrGlideslope p = (IterationPlotLowerPanelLocalizerOrGlideslope)parent;
		// Only the first selected angle button counts, checked in the order degrees, microamps,
		// percentage, contour. The show-all-locations box is enabled only with the percentage
		// renderer.
		if(p.buttonAngleDegrees.isSelected())
		{
			((IterationPlotChart2D)parent.getParentFrame().getChartPanel().getChart()).setPlotRenderer(new PlotChartRendererAngleDegrees2D(points));
			((IterationPlotLowerPanelLocalizerOrGlideslope)parent).jCheckBoxShowAllLocations.setEnabled(false);
		}
		else if(p.buttonAngleUAmps.isSelected())
		{
			((IterationPlotChart2D)parent.getParentFrame().getChartPanel().getChart()).setPlotRenderer(new PlotChartRendererAngleUAmps2D(points));
			((IterationPlotLowerPanelLocalizerOrGlideslope)parent).jCheckBoxShowAllLocations.setEnabled(false);
		}
		else if(p.buttonAnglePercentageCharms.isSelected())
		{
			((IterationPlotChart2D)parent.getParentFrame().getChartPanel().getChart()).setPlotRenderer(new PlotChartRendererPercentage2D(points));
			((IterationPlotLowerPanelLocalizerOrGlideslope)parent).jCheckBoxShowAllLocations.setEnabled(true);
		}
		else if (p.buttonAngleContour.isSelected())
		{
			// The contour renderer is sized by the raw dataset when present, otherwise by the
			// cache. With neither, size stays 0 and the renderer is still installed after a
			// message to standard error.
			int size = 0;
			
			if(dataset != null)
			{
				size = dataset.size();
			}
			else if (cache != null)
			{
				size = cache.size();
			}
			else
			{
				System.err.println("No date: " + this.getClass().toString());
			}
			((IterationPlotChart2D)parent.getParentFrame().getChartPanel().getChart()).setPlotRenderer(new PlotChartRendererAngleContour2D(points,size));	
			((IterationPlotLowerPanelLocalizerOrGlideslope)((IterationPlotLowerPanelLocalizerOrGlideslope)parent.getParentFrame().getLowerPlotPanel())).jCheckBoxShowAllLocations.setEnabled(false);
		}
		else
		{
			System.err.println("No supported renderer panel for this angle combination");
		}
	}
	
	@Override
	void setLegendRenderer(IterationPlotLowerPanel parent)
	{
		IterationPlotLowerPanelLocalizerOrGlideslope p = (IterationPlotLowerPanelLocalizerOrGlideslope)parent;
		System.out.println("Updating the angle legend render");
		
		// There is no contour branch here, so with contour selected the current legend renderer
		// stays in place and a message goes to standard error.
		if(p.buttonAngleDegrees.isSelected())
		{
			parent.getParentFrame().getLegendPanel().setLegendRenderer(new PlotLegendRendererAngleDegrees(parent.getParentFrame().getLegendPanel()));
		}
		else if (p.buttonAngleUAmps.isSelected())
		{
			parent.getParentFrame().getLegendPanel().setLegendRenderer(new PlotLegendRendererAngleUAmps(parent.getParentFrame().getLegendPanel()));
		}
		else if (p.buttonAnglePercentageCharms.isSelected())
		{
			parent.getParentFrame().getLegendPanel().setLegendRenderer(new PlotLegendRendererAnglePercentage(parent.getParentFrame().getLegendPanel()));
		}
		else
		{
			System.err.println("No supported legend panel for this angle combination");
		}		
	}
	
	
}
