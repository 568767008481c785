/*
 * Chooses the structure chart renderer and legend renderer for localizer or glideslope panels from
 * the buttons on the lower panel. plot fixes the order: prepChart, then calcPoints stored in the
 * inherited points field, then the plot renderer that draws those points, then the legend. Only
 * the percentage view enables the show-all-locations box.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanel;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelLocalizer;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelLocalizerOrGlideslope;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererStructureAbsolute;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererStructurePercentage;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererPercentage2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererStructureContour2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererStructureDecimal2D;

import org.jfree.chart.JFreeChart;

/**
 * Chooses the structure plot and legend renderers from the selected lower panel buttons.
 */
public abstract class IterationPlotPanel2DLocalizerOrGlideslope extends IterationPlotPanel2D
{
	public IterationPlotPanel2DLocalizerOrGlideslope(JFreeChart chart,Object dataset, IterationPlotChartFrame parent)
	{
		super(chart,dataset, parent);
	}
	public IterationPlotPanel2DLocalizerOrGlideslope(JFreeChart chart,HashMap<Object, HashMap<Object, SimulationResults>> dataset, IterationPlotChartFrame parent)
	{
		super(chart, dataset, parent);
	}
	public IterationPlotPanel2DLocalizerOrGlideslope(JFreeChart chart,ArrayList<SimulationResultsAnalysis2D> dataset, IterationPlotChartFrame parent)
	{
		super(chart, dataset, parent);
	}
	
	@Override
	void setPlotRenderer(IterationPlotLowerPanel parent, ArrayList points) 
	{
		// The lower panel must be an IterationPlotLowerPanelLocalizerOrGlideslope. Buttons are
		// tested in the order absolute, percentage, contour, and the first selected one wins.
		IterationPlotLowerPanelLocalizerOrGlideslope p = (IterationPlotLowerPanelLocalizerOrGlideslope)parent;
		
		// The absolute renderer goes on this panel's own chart, while the other branches reach the
		// chart through the parent frame's chart panel.
		if(p.buttonStructureAbsolute.isSelected())
		{
			((IterationPlotChart2D)getChart()).setPlotRenderer(new PlotChartRendererStructureDecimal2D(points));
			((IterationPlotLowerPanelLocalizerOrGlideslope)parent).jCheckBoxShowAllLocations.setEnabled(false);
		}
		else if(p.buttonStructurePercentage.isSelected())
		{
			((IterationPlotChart2D)parent.getParentFrame().getChartPanel().getChart()).setPlotRenderer(new PlotChartRendererPercentage2D(points));
			((IterationPlotLowerPanelLocalizerOrGlideslope)parent).jCheckBoxShowAllLocations.setEnabled(true);
		}
		else if(p.buttonStructureContour.isSelected())
		{
			// Contour size prefers the cache and falls back to the raw dataset; if both are null
			// it stays 0.
			int size = 0;
			if(cache != null)
			{
				size = cache.size();
			}
			else if (dataset != null)
			{
				size = dataset.size();
			}
			((IterationPlotChart2D)parent.getParentFrame().getChartPanel().getChart()).setPlotRenderer(new PlotChartRendererStructureContour2D(points,size));	
			((IterationPlotLowerPanelLocalizerOrGlideslope)((IterationPlotLowerPanelLocalizerOrGlideslope)parent.getParentFrame().getLowerPlotPanel())).jCheckBoxShowAllLocations.setEnabled(false);
		}
		else
		{
			System.err.println("No supported plot renderer for this structure combination");
		}
	}


	@Override
	void setLegendRenderer(IterationPlotLowerPanel parent)
	{
		// Only a lower panel of type IterationPlotLowerPanelLocalizer passes this cast.
		IterationPlotLowerPanelLocalizerOrGlideslope p = (IterationPlotLowerPanelLocalizer)parent;
		System.out.println("Updating the structure legend render");
		// There is no contour branch here, so with contour selected the legend is left as it was
		// and a message is logged.
		if(parent == null || p.buttonStructureAbsolute.isSelected())
		{
			parent.getParentFrame().getLegendPanel().setLegendRenderer(new PlotLegendRendererStructureAbsolute(parent.getParentFrame().getLegendPanel()));
		}
		else if (p.buttonStructurePercentage.isSelected())
		{
			parent.getParentFrame().getLegendPanel().setLegendRenderer(new PlotLegendRendererStructurePercentage(parent.getParentFrame().getLegendPanel()));
		}
		else
		{
			System.err.println("No supported legend panel for this struture combination");
		}		
	}
	
	@Override
	public void plot(IterationPlotLowerPanel parent)
	{
		// prepChart runs before the points are computed. Both must finish before setPlotRenderer,
		// which hands the points to the new renderer, and the legend is updated last.
		prepChart();
		points = calcPoints();
		setPlotRenderer(parent,points);
		setLegendRenderer(parent);
	}

}
