/*
 * Chart panel for the orbital case that only forwards its constructor arguments, so all key and
 * mouse handling comes from ChartPanelNAVAIDVOR.
 */
package selvinia.DataStructures.GraphPTS.Panels.VOR;

import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.NPPM;

import org.jfree.chart.JFreeChart;

public class ChartPanelNAVAIDIVOROrbital extends ChartPanelNAVAIDVOR{

    public ChartPanelNAVAIDIVOROrbital(ChartFrameSELVINIA parentFrame, JFreeChart chart, NPPM nppm) {
        super(parentFrame, chart, nppm);
    }
}
