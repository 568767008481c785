/*
 * Picks, for a 2D plot of VOR orbital runs, how the chart draws its points and which legend sits
 * beside it, following the radio buttons of the orbital lower panel. The plotted values come from
 * the roughness panel it extends; this class only swaps the chart's renderer and the legend
 * panel's renderer.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanel;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelVOROrbital;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererStructureAbsolute;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererStructurePercentage;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame2DVOROrbital;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererPercentage2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererStructureContour2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRendererStructureDecimal2D;

import org.jfree.chart.JFreeChart;

/**
 * A 2D iteration plot panel for VOR orbital flights: plots the worst roughness/scalloping
 * of each run, rendered as the orbital lower panel's buttons choose.
 */
public class IterationPlotPanel2DVOROrbital extends IterationPlotPanel2DVORRoughness
{
	public IterationPlotPanel2DVOROrbital(JFreeChart chart,HashMap<Object, HashMap<Object, SimulationResults>> dataset, IterationPlotChartFrame2DVOROrbital parent)
	{
		super(chart, dataset, parent);
	}

	@Override
	void setPlotRenderer(IterationPlotLowerPanel parent,ArrayList points) 
	{
		// The cast holds only when the frame built an orbital lower panel; any other lower panel
		// throws ClassCastException here.
		IterationPlotLowerPanelVOROrbital p = (IterationPlotLowerPanelVOROrbital)parent;
		// Buttons are tested in the order decimal, percentage, contour, and the first selected
		// wins; with none selected the chart keeps its current renderer. The contour renderer also
		// gets the size of this panel's dataset.
		if(p.buttonDecimal.isSelected())
		{
			((IterationPlotChart2D)getChart()).setPlotRenderer(new PlotChartRendererStructureDecimal2D(points));
		}
		else if(p.buttonPercentage.isSelected())
		{
			((IterationPlotChart2D)getChart()).setPlotRenderer(new PlotChartRendererPercentage2D(points));
		}
		else if(p.buttonContour.isSelected())
		{
			((IterationPlotChart2D)getChart()).setPlotRenderer(new PlotChartRendererStructureContour2D(points,dataset.size()));
		}
	}

	@Override
	void setLegendRenderer(IterationPlotLowerPanel parent)
	{
		IterationPlotLowerPanelVOROrbital p = (IterationPlotLowerPanelVOROrbital)parent;
		// Only the percentage view gets the percentage legend; decimal, contour and the case where
		// no button is selected all get the absolute legend.
		if(p.buttonPercentage.isSelected())
		{
			parent.getParentFrame().getLegendPanel().setLegendRenderer(new PlotLegendRendererStructurePercentage(parent.getParentFrame().getLegendPanel()));
		}
		else
		{
			parent.getParentFrame().getLegendPanel().setLegendRenderer(new PlotLegendRendererStructureAbsolute(parent.getParentFrame().getLegendPanel()));
		}
	}
}
