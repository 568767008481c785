/*
 * Plots one localizer alignment angle per iteration as a ZoneMax. Its absolute and relative values
 * are the angle, and its percentages are the angle as a share of the code-P tolerance for the
 * selected category. Location is always 0.0, so the NaN filter in prepChart drops no point.
 */
package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.GraphPTS.Tolerences.TolerencesAlignmentLocalizer;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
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
        valueInfo = new ValueInfoIterationPlotPanel1DLocalizer();
    }

    /**
     * Delegates first so that valueInfo already exists as the localizer subtype before cat and
     * zone are stored in it.
     */
    public IterationPlotPanel1DLocalizerAngle(JFreeChart chart, HashMap<Object, SimulationResults> dataset, ZoneRangeCalculator.Category cat, int zone, IterationPlotChartFrame parent) {
        this(chart, dataset, parent);
        ((ValueInfoIterationPlotPanel1DLocalizer) valueInfo).cat = cat;
        ((ValueInfoIterationPlotPanel1DLocalizer) valueInfo).zone = zone;
    }

    /**
     * Installs a decimal renderer holding the points on the chart of the lower panel's frame; that
     * chart must be an IterationPlotChart1D.
     */
    void setPlotRenderer(IterationPlotLowerPanel parent, ArrayList points) {
        ((IterationPlotChart1D)parent.getParentFrame().getChartPanel().getChart()).setPlotRenderer(new PlotChartRendererStructureDecimal1D(points));
    }

    @Override
    public void setLegendRenderer(IterationPlotLowerPanel parent) {

    }

    /**
     * Uses the alignment average at index 0 for the selected area.
     */
    ZoneMax getValue(SimulationResults simulationResults, ValueInfo info) {
        return alignment(simulationResults.getAlignmentAverage(0, ((ValueInfoIterationPlotPanel1DLocalizer) info).area), info);
    }

    public HashMap getData() {
        return dataset;
    }

    /**
     * Reads the angle from the cached analysis at index i, so cache must be filled and must hold
     * index i.
     */
    ZoneMax getValue(int i, ValueInfo info) {
        return alignment(cache.get(i).getAngle(((ValueInfoIterationPlotPanel1DLocalizer) info).area), info);
    }

    /**
     * Example: an angle of 0.05 with a tolerance of 0.1 gives 50 percent; negative angles give
     * negative percentages.
     */
    ZoneMax alignment(double angle, ValueInfo info) {
        ZoneMax z = new ZoneMax();
        z.maxAbsolute = z.maxRelative = angle;
        z.percentAbsolute = z.percentRelative = angle / TolerencesAlignmentLocalizer.getTolerence(((ValueInfoIterationPlotPanel1DLocalizer) info).cat, TolerencesAlignmentLocalizer.InspectionCode.CodeP) * 100;
        z.location = 0.0;
        return z;
    }
}
