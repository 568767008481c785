package selvinia.GUI.AxesFrames.DME;

import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;

import org.jfree.chart.plot.Plot;

/**
 * Adjust axes frame for the DME static charts; uses the length versus length
 * DME axes settings.
 */

public class AdjustAxesFrameDMEStatic extends AdjustAxesFrameLengthVsLengthDME {

    /**
     * Creates new adjust axes frame for the given chart frame and plot
     */
    public AdjustAxesFrameDMEStatic(ChartFrameSELVINIA cfn, Plot p) {
        // All units, listeners and verifiers come from AdjustAxesFrameLengthVsLengthDME; nothing
        // is overridden here.
        super(cfn, p);
    }
}
