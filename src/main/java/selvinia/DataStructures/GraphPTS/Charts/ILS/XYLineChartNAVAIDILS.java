/*
 * Abstract ILS chart base that passes its arguments straight to XYLineChartSELVINIA. It adds three
 * protected lists of ZoneMax values that start empty for each instance.
 */
package selvinia.DataStructures.GraphPTS.Charts.ILS;

import java.awt.Font;
import java.util.ArrayList;

import selvinia.DataStructures.GraphPTS.Charts.XYLineChartSELVINIA;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.ZoneMax;

import org.jfree.chart.plot.Plot;

public abstract class XYLineChartNAVAIDILS extends XYLineChartSELVINIA
{
    public XYLineChartNAVAIDILS(String title, Font titleFont, Plot plot,
            boolean createLegend, NPPM nppm, SimulationResults sr) {
        super(title, titleFont, plot, createLegend, nppm, sr);
    }


    /**
     * Protected so subclasses can fill them. Each list is created empty with the chart.
     */
    protected ArrayList<ZoneMax> cat1errors = new ArrayList<>();
    protected ArrayList<ZoneMax> cat2errors = new ArrayList<>();
    protected ArrayList<ZoneMax> cat3errors = new ArrayList<>();

}
