package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanel;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart1D;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers._1D.PlotChartRendererStructureDecimal1D;

import org.jfree.chart.JFreeChart;

public class IterationPlotPanel1DLocalizerAngle extends IterationPlotPanel1DLocalizer {


    public IterationPlotPanel1DLocalizerAngle(JFreeChart chart, HashMap<Object, SimulationResults> dataset, IterationPlotChartFrame parent) {
        super(chart, dataset, parent);
    }

    void setPlotRenderer(IterationPlotLowerPanel parent, ArrayList points) {
        ((IterationPlotChart1D)parent.getParentFrame().getChartPanel().getChart()).setPlotRenderer(new PlotChartRendererStructureDecimal1D(points));
    }

    @Override
    public void setLegendRenderer(IterationPlotLowerPanel parent) {

    }

    ZoneMax getValue(SimulationResults simulationResults, ValueInfo info) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public HashMap getData() {
        return dataset;
    }

    ZoneMax getValue(int i, ValueInfo info) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
