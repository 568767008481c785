/*
 * Gives the 2D VOR panel, for each run's SimulationResults, the roughness at index 0 as the
 * ZoneMax it plots. Both constructors only pass their arguments to the parent.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.HashMap;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;

import org.jfree.chart.JFreeChart;

/**
 * Plots the worst roughness/scalloping of each VOR run.
 */
public class IterationPlotPanel2DVORRoughness extends IterationPlotPanel2DVOR
{
	public IterationPlotPanel2DVORRoughness(JFreeChart chart,Object dataset, IterationPlotChartFrame parent)
	{
		super(chart,dataset,parent);
	}
	public IterationPlotPanel2DVORRoughness(JFreeChart chart,HashMap<Object, HashMap<Object, SimulationResults>> dataset, IterationPlotChartFrame parent)
	{
		super(chart, dataset, parent);
	}
	
	@Override
	ZoneMax getValue(SimulationResults value, ValueInfo info)
	{
		return value.getRoughness(0);
	}
	
	/**
	 * Any call throws, so values can only be taken from SimulationResults.
	 */
	@Override
	ZoneMax getValue(int i, ValueInfo info)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
