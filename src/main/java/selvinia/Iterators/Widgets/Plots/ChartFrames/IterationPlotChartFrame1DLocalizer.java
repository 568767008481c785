/*
 * Builds a concrete one-dimensional frame by plugging a localizer structure plot panel and a
 * localizer lower panel into the base layout, then registers itself as the chart's parent frame.
 */
package selvinia.Iterators.Widgets.Plots.ChartFrames;

import java.awt.Color;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelLocalizer;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel1DLocalizerStructure;

import org.jfree.chart.JFreeChart;

public class IterationPlotChartFrame1DLocalizer extends IterationPlotChartFrame1D
{
	public IterationPlotChartFrame1DLocalizer(String title, IterationPlotChart chart, HashMap<Object, SimulationResults> dataset)
	{		
		super(title, chart, dataset);
		// Registered only after super returns, when the plot and lower panels already exist.
		chart.setParentFrame(this);
	}
	
	
	
	
        @Override
	void initPlotPanel(JFreeChart chart, Object plotInformation) 
	{
		// The raw cast relies on the constructor, whose dataset map is the plot information passed
		// up.
		plotPanel = new IterationPlotPanel1DLocalizerStructure(chart, (HashMap)plotInformation, this);
	}
	
        @Override
	JPanel initLowPanel()
	{
		lowerPlotPanel = new IterationPlotLowerPanelLocalizer(this);
		lowerPlotPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		return lowerPlotPanel;
	}
}
