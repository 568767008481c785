/*
 * Builds the VOR orbital frame directly on the base class, so it gets the orbital plot panel and
 * lower panel but none of the two-dimensional save or plot-parameters menu items. Unlike the other
 * concrete frames, it takes a plain JFreeChart and does not register itself as the chart's parent.
 */
package selvinia.Iterators.Widgets.Plots.ChartFrames;

import java.awt.Color;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelVOROrbital;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2DVOROrbital;

import org.jfree.chart.JFreeChart;

public class IterationPlotChartFrame2DVOROrbital extends IterationPlotChartFrame
{

	public IterationPlotChartFrame2DVOROrbital(String title, JFreeChart chart, HashMap<Object,HashMap<Object,SimulationResults>> dataset)
	{		
		super(title, chart, dataset); 
		
	}
	
        @Override
	void initPlotPanel(JFreeChart chart, Object plotInformation) 
	{
		System.out.println("In child plot panel");
		plotPanel = new IterationPlotPanel2DVOROrbital(chart, (HashMap<Object,HashMap<Object,SimulationResults>>)plotInformation, this);
	}
	
        @Override
	JPanel initLowPanel()
	{
		lowerPlotPanel = new IterationPlotLowerPanelVOROrbital(this);
		lowerPlotPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		return lowerPlotPanel;
	}
}
