/*
 * Picks the chart and legend renderers for VOR iteration plots from the decimal, percentage and
 * contour buttons of an IterationPlotLowerPanelVOR. plot prepares the chart, computes the points,
 * then installs the plot renderer before the legend. A null lower panel is accepted: the decimal
 * renderer is set on this panel's own chart and the legend is left untouched. The
 * show-all-locations box is not touched here.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanel;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelVOR;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererStructureAbsolute;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererStructurePercentage;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererPercentage2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererStructureContour2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererStructureDecimal2D;

import org.jfree.chart.JFreeChart;

/**
 * A 2D iteration plot panel for VOR results; renderers follow the VOR lower panel buttons.
 */
public abstract class IterationPlotPanel2DVOR extends IterationPlotPanel2D
{
	public IterationPlotPanel2DVOR(JFreeChart chart,Object dataset, IterationPlotChartFrame parent)
	{
		super(chart, dataset, parent);
	}
	
	public IterationPlotPanel2DVOR(JFreeChart chart,ArrayList<SimulationResultsAnalysis2D> dataset, IterationPlotChartFrame parent)
	{
		super(chart, dataset, parent);
	}
	
	public IterationPlotPanel2DVOR(JFreeChart chart,HashMap<Object, HashMap<Object, SimulationResults>> dataset, IterationPlotChartFrame parent)
	{
		super(chart, dataset, parent);
	}
	
	@Override
	void setPlotRenderer(IterationPlotLowerPanel parent,ArrayList points) 
	{
		// Casting null succeeds, so the null check below is reached before any button is read.
		IterationPlotLowerPanelVOR p = (IterationPlotLowerPanelVOR)parent;
		// With no lower panel, or with decimal selected, the decimal renderer goes straight onto
		// this panel's chart; the other branches go through the parent frame.
		if(parent == null || p.buttonDecimal.isSelected())
		{
			((IterationPlotChart2D)getChart()).setPlotRenderer(new PlotChartRendererStructureDecimal2D(points));
		}
		else if(p.buttonPercentage.isSelected())
		{
			((IterationPlotChart2D)parent.getParentFrame().getChartPanel().getChart()).setPlotRenderer(new PlotChartRendererPercentage2D(points));
		}
		else if(p.buttonContour.isSelected())
		{
			// Contour size prefers the cache, then the raw dataset, and otherwise stays 0.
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
		}
		else
		{
			// Reached only when no VOR button is selected; the chart keeps its previous renderer.
			System.err.println("No supported plot renderer for this structure combination");
		}
	}
	
	@Override
	void setLegendRenderer(IterationPlotLowerPanel parent)
	{
		IterationPlotLowerPanelVOR p = (IterationPlotLowerPanelVOR)parent;
		System.out.println("Updating the structure legend render");
		// A null parent takes this branch, and the inner check then skips setting any legend.
		if(parent == null || p.buttonDecimal.isSelected())
		{
			if(parent != null)
			{
				parent.getParentFrame().getLegendPanel().setLegendRenderer(new PlotLegendRendererStructureAbsolute(parent.getParentFrame().getLegendPanel()));
			}
		}
		else if (p.buttonPercentage.isSelected())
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
		prepChart();
		// Points are computed fresh on each call and kept only in this local list, which is handed
		// to the renderer.
		ArrayList points = calcPoints();
		setPlotRenderer(parent,points);
		setLegendRenderer(parent);
	}
}
