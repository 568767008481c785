/*
 * Chooses how a one-dimensional localizer or glideslope iteration plot is drawn and labelled,
 * based on which structure radio button is selected in the lower panel. plot prepares the chart,
 * computes the points, hands them to a chart renderer matching the selection, then installs the
 * matching legend renderer. The lower panel passed in must be an
 * IterationPlotLowerPanelLocalizerOrGlideslope, since both methods cast to it. The
 * show-all-locations check box is enabled only while the percentage view is selected.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanel;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelLocalizerOrGlideslope;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererStructureAbsolute;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererStructurePercentage;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart1D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers._1D.PlotChartRendererPercentage1D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers._1D.PlotChartRendererStructureContour1D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers._1D.PlotChartRendererStructureDecimal1D;

import org.jfree.chart.JFreeChart;

public abstract class IterationPlotPanel1DLocalizerOrGlideslope extends IterationPlotPanel1D 
{
    public IterationPlotPanel1DLocalizerOrGlideslope(JFreeChart chart, HashMap<Object, SimulationResults> dataset, IterationPlotChartFrame parent) 
    {
        super(chart,dataset,parent);
    }
    
    @Override
    public void plot(IterationPlotLowerPanel parent)
    {
        // The steps run in a fixed order: the chart is prepared first, then the points are
        // computed from the panel's data, and only then are the renderer and legend attached to
        // reflect the current selection.
        prepChart();

        ArrayList<IterateData1D> points = calcPoints();
        
        setPlotRenderer(parent, points);
        setLegendRenderer(parent);    
    }
    
    /**
     *      When the user select a differnt structure plotting/rending method
     * this method is called.  In turn, it sets the plot renderer and window updating
     * functionality accordingly.
     * 
     *      Note: One should take care to call {@link #setLegendRenderer} after this method.
     */
    @Override
    void setPlotRenderer(IterationPlotLowerPanel parent, ArrayList points)
    {
        IterationPlotLowerPanelLocalizerOrGlideslope p = (IterationPlotLowerPanelLocalizerOrGlideslope) parent;
        // Buttons are tested in the order absolute, percentage, contour, and the first selected
        // one wins. With none selected, no renderer is changed and only an error is printed.
        if(p.buttonStructureAbsolute.isSelected())
        {   
            ((IterationPlotChart1D) getChart()).setPlotRenderer(new PlotChartRendererStructureDecimal1D(points));
            ((IterationPlotLowerPanelLocalizerOrGlideslope) parent).jCheckBoxShowAllLocations.setEnabled(false);       
        }
        else if(p.buttonStructurePercentage.isSelected())
        {   
            ((IterationPlotChart1D) parent.getParentFrame().getChartPanel().getChart()).setPlotRenderer(new PlotChartRendererPercentage1D(points));
            ((IterationPlotLowerPanelLocalizerOrGlideslope) parent).jCheckBoxShowAllLocations.setEnabled(true);
        }
        else if(p.buttonStructureContour.isSelected())
        {
            // The contour renderer is given the number of results. The cache size takes precedence
            // over the raw dataset size, and the value stays 0 when both are null; for example, a
            // cache of 12 entries gives 12 even if dataset is also set.
            int size = 0;
            
            if(cache != null)
                size = cache.size();
            else if(dataset != null)
                size = dataset.size();
            
            ((IterationPlotChart1D) parent.getParentFrame().getChartPanel().getChart()).setPlotRenderer(new PlotChartRendererStructureContour1D(points, size));
            ((IterationPlotLowerPanelLocalizerOrGlideslope) parent.getParentFrame().getLowerPlotPanel()).jCheckBoxShowAllLocations.setEnabled(false);
        }
        else
        {
            System.err.println("No supported plot renderer for this structure combination");
        }
    }
    
    /**
     *      When the user select a differnt structure plotting/rending method
     * this method is called.  In turn, it sets the legend renderer and update functionality
     * accordingly.
     * 
     */
    @Override
    void setLegendRenderer(IterationPlotLowerPanel parent)
    {
        IterationPlotLowerPanelLocalizerOrGlideslope p = (IterationPlotLowerPanelLocalizerOrGlideslope) parent;        
        System.out.println("Updating the structure legend render");
        
        // Absolute is the default and is also chosen when parent is null. Only absolute and
        // percentage have legends, so a contour selection reaches the error branch and leaves the
        // previous legend renderer in place.
        if(parent == null || p.buttonStructureAbsolute.isSelected())    
        {   
            parent.getParentFrame().getLegendPanel().setLegendRenderer(new PlotLegendRendererStructureAbsolute(parent.getParentFrame().getLegendPanel()));
        }
        else if(p.buttonStructurePercentage.isSelected())
        {   
            parent.getParentFrame().getLegendPanel().setLegendRenderer(new PlotLegendRendererStructurePercentage(parent.getParentFrame().getLegendPanel()));           
        }
        else
        {
            System.err.println("No supported legend panel for this struture combination");
        }
    }

}
