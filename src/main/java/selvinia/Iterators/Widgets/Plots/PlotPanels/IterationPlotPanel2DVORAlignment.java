/*
 * Gives each VOR result a single alignment point over the whole inspection area; the value info
 * passed in is not read.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;

import org.jfree.chart.JFreeChart;

/**
 * Presently we do not do anything with the detailed input information.
 * 
 *
 */
public class IterationPlotPanel2DVORAlignment extends IterationPlotPanel2DVOR
{
	public IterationPlotPanel2DVORAlignment(JFreeChart chart,Object dataset, IterationPlotChartFrame parent)
	{
		super(chart,dataset, parent);
	}
	public IterationPlotPanel2DVORAlignment(JFreeChart chart,ArrayList<SimulationResultsAnalysis2D> dataset, IterationPlotChartFrame parent)
	{
		super(chart, dataset, parent);
	}
	public IterationPlotPanel2DVORAlignment(JFreeChart chart,HashMap<Object, HashMap<Object, SimulationResults>> dataset, IterationPlotChartFrame parent)
	{
		super(chart, dataset, parent);
	}
	
	@Override
	ZoneMax getValue(SimulationResults value, ValueInfo info)
	{
		ZoneMax z = new ZoneMax();
		// The average over InspectionArea.ALL becomes both the absolute and the relative value.
		z.maxAbsolute = z.maxRelative = value.getAlignmentAverage(0, ZoneRangeCalculator.InspectionArea.ALL);
		// Percentage is the average divided by 2.5, so an average of 5.0 gives 5.0 / 2.5 = 2.0.
		z.percentAbsolute = z.percentRelative = z.maxAbsolute/2.5;
		// Location stays 0.0; no position is taken from the results.
		z.location = 0.0;
		return z;
	}

	@Override
	ZoneMax getValue(int i, ValueInfo info)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	
	
}
