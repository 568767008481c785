/*
 * Builds the localizer structure plot for two-dimensional sweeps from either already analysed
 * points or a raw nested map of results, and pairs it with the localizer lower panel. The frame
 * registers itself as the chart's parent once the base constructors have finished.
 */
package selvinia.Iterators.Widgets.Plots.ChartFrames;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelLocalizer;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2DLocalizerStructure;

import org.jfree.chart.JFreeChart;

public class IterationPlotChartFrame2DLocalizer extends IterationPlotChartFrame2D
{

	public IterationPlotChartFrame2DLocalizer(String title, IterationPlotChart chart, HashMap<Object,HashMap<Object,SimulationResults>> dataset)
	{		
		super(title, chart, dataset);
		chart.setParentFrame(this);
		
	}
	public IterationPlotChartFrame2DLocalizer(String title, IterationPlotChart chart, ArrayList<SimulationResultsAnalysis2D> dataset)
	{		
		super(title, chart, dataset);
		chart.setParentFrame(this);
		
	}
	
	
        @Override
	void initPlotPanel(JFreeChart chart, Object plotInformation) 
	{
            System.out.println("In child plot panel");
            // Picks the panel constructor by the runtime type of the data handed through the base
            // constructor: a list of analysed points or an outer map of inner maps, both with the
            // CATI category and 2. Any other type only prints an error, so plotPanel stays unset
            // when initLayout uses it next.
            if(plotInformation instanceof ArrayList)
            {
		plotPanel = new IterationPlotPanel2DLocalizerStructure(chart, (ArrayList<SimulationResultsAnalysis2D>)plotInformation, ZoneRangeCalculator.Category.CATI, 2, this);
            }	            
            else if(plotInformation instanceof HashMap)
            {
                plotPanel = new IterationPlotPanel2DLocalizerStructure(chart, (HashMap<Object,HashMap<Object,SimulationResults>>)plotInformation, ZoneRangeCalculator.Category.CATI, 2, this);
            }
            else
            {
                System.err.println("Currently only accepted an ArrayList of prcossesed data, or a HashMap of raw data: "+this.getClass().toString());
            }
	}
	
        @Override
	JPanel initLowPanel()
	{
		lowerPlotPanel = new IterationPlotLowerPanelLocalizer(this);
		lowerPlotPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		return lowerPlotPanel;
	}
}
