/*
 * Narrows the base constructor to one-dimensional data, a map from iteration key to simulation
 * results, passed up unchanged as the plot information.
 */
package selvinia.Iterators.Widgets.Plots.ChartFrames;

import java.util.HashMap;

import selvinia.DataStructures.Traces.Results.SimulationResults;

import org.jfree.chart.JFreeChart;

public abstract class IterationPlotChartFrame1D extends IterationPlotChartFrame
{
	public IterationPlotChartFrame1D(String title, JFreeChart chart, HashMap<Object, SimulationResults> dataset)
	{		
		super(title, chart, dataset);
		
	}

        
}
