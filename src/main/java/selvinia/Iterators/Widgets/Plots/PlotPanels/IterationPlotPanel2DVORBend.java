/*
 * Gives each VOR result a bend value for plotting, with the renderer choice and plot order
 * inherited from the VOR panel.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;

import org.jfree.chart.JFreeChart;

public class IterationPlotPanel2DVORBend extends IterationPlotPanel2DVOR
{
	public IterationPlotPanel2DVORBend(JFreeChart chart,Object dataset, IterationPlotChartFrame parent)
	{
		super(chart,dataset,parent);
	}
	public IterationPlotPanel2DVORBend(JFreeChart chart,ArrayList<SimulationResultsAnalysis2D> dataset, IterationPlotChartFrame parent)
	{
		super(chart,dataset,parent);
	}
	public IterationPlotPanel2DVORBend(JFreeChart chart,HashMap<Object, HashMap<Object, SimulationResults>> dataset, IterationPlotChartFrame parent)
	{
		super(chart, dataset, parent);
	}
	
	@Override
	ZoneMax getValue(SimulationResults value, ValueInfo info)
	{
		// The ZoneMax from getBend(0) is returned as it is. info is not read, so any value info
		// yields the same point.
		return value.getBend(0);
	}
	
	@Override
	ZoneMax getValue(int i, ValueInfo info)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
