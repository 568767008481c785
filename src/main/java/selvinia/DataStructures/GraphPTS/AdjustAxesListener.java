package selvinia.DataStructures.GraphPTS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;

import org.jfree.chart.plot.Plot;

/**
 * Listeners for ChartFrames spawned via ChartFrameSELVINIA
 * 
 * Listens for changes in the Y-axis by invoking AdjustAxesFrame
 * 
 *
 */
public class AdjustAxesListener implements ActionListener{
    ChartFrameSELVINIA cfn = null;
    Plot plot;
    
    /**
     * Constructor
     * @param cfn
     */
    public AdjustAxesListener(ChartFrameSELVINIA cfn, Plot plot){
        this.cfn = cfn;
        this.plot = plot;
    }
    
    /**
     * Every action reopens the axes frame for the plot fixed at construction. A null cfn makes
     * each click throw NullPointerException.
     */
    public void actionPerformed(ActionEvent e) {
        cfn.spawnAxesFrame(plot);
    }

}
