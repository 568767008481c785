/*
 * Specialises the two-dimensional frame for the VOR roughness plot and its lower panel. It swaps
 * in its own save listener through the getSaveCASListener hook that the base constructor calls.
 * That listener walks the nested map with the same key rules as the base one, turning outer and
 * inner keys into x and y values and showing a message for unsupported key types.
 */
package selvinia.Iterators.Widgets.Plots.ChartFrames;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.Iterators.IFaceIteratee;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelVOR;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2DVORRoughness;

import org.jfree.chart.JFreeChart;

public class IterationPlotChartFrame2DVOR extends IterationPlotChartFrame2D
{
    protected class SaveCASListenerVOR extends SaveCASListener
    {
        /**
         * Hides the inherited field of the same name; inherited methods such as actionPerformed
         * read the superclass's list, not this one.
         */
        ArrayList<SimulationResultsAnalysis2D> analyzedPoints = new ArrayList<SimulationResultsAnalysis2D>();  		
        protected SaveCASListenerVOR(HashMap<Object,HashMap<Object,SimulationResults>> dataset)
	{
            // The no-argument constructor is chosen so the base map conversion does not run here.
            super();
            for(Map.Entry<Object,HashMap<Object,SimulationResults>> e: dataset.entrySet())
            {
                for(Map.Entry<Object, SimulationResults> e2: e.getValue().entrySet())
                {
                    SimulationResults sr = e2.getValue();
                    Double xPt = 0.0;
                    Double yPt = 0.0;
                    if(e.getKey() instanceof IFaceIteratee)
                    {
                        xPt = ((IFaceIteratee)e.getKey()).toDoubleIterationPlotXYPoint();
                    }
                    else if(e.getKey() instanceof Number)
                    {
                        xPt = ((Number)e.getKey()).doubleValue();
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(null, "Iteration (X) Chart Frame for this type: "+e.getKey().getClass().getName()+" are currently unsupported.  Please contact the developers.");
                    }
                    if(e2.getKey() instanceof IFaceIteratee)
                    {
                        yPt = ((IFaceIteratee)e2.getKey()).toDoubleIterationPlotXYPoint();
                    }
                    else if(e2.getKey() instanceof Number)
                    {
                        yPt = ((Number)e2.getKey()).doubleValue();
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(null, "Iteration (Y) Chart Frame for this type: "+e2.getKey().getClass().getName()+" are currently unsupported.  Please contact the developers.");
                    }
                }
            }

	}				
    } 
	/**
	 * Only the nested-map form exists, so the base constructor also adds the plot-parameters item.
	 */
	public IterationPlotChartFrame2DVOR(String title, IterationPlotChart chart, HashMap<Object,HashMap<Object,SimulationResults>> dataset)
	{		
		super(title, chart, dataset);
		chart.setParentFrame(this);
	}
	
	
	
	
        @Override
	void initPlotPanel(JFreeChart chart, Object plotInformation) 
	{
		// The cast relies on the constructor, which accepts only the nested map.
		plotPanel = new IterationPlotPanel2DVORRoughness(chart, (HashMap<Object,HashMap<Object,SimulationResults>>)plotInformation, this);
	}
	
        @Override
	JPanel initLowPanel()
	{
		lowerPlotPanel = new IterationPlotLowerPanelVOR(this);
		lowerPlotPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		return lowerPlotPanel;
	}
        /**
         * Reached from the base constructor through modifyPopupMenu, before this class's
         * constructor body runs; creating the inner listener works then because the enclosing
         * frame object already exists.
         */
        @Override
	protected SaveCASListener getSaveCASListener(HashMap<Object,HashMap<Object,SimulationResults>> dataset)
	{
		return new SaveCASListenerVOR(dataset);
	}
}
