/*
 * Chart panel that lets keys 1 and 2 toggle overlays on a VOR line chart, but only while some
 * trace outputs "Brg Error". On key release it scans the NPPM traces. If one matches, it flips
 * showBends or showRoughness and passes that flag to the chart. It also passes a box flag that is
 * on while either overlay is on. The flags are fields, so they keep their values across presses
 * for the life of the panel.
 */
package selvinia.DataStructures.GraphPTS.Panels.VOR;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import selvinia.DataStructures.GraphPTS.Charts.VOR.XYLineChartNAVAIDVOR;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Panels.ChartPanelSELVINIA;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceVOR;

import org.jfree.chart.JFreeChart;

public class ChartPanelNAVAIDVOR extends ChartPanelSELVINIA{

    public ChartPanelNAVAIDVOR(ChartFrameSELVINIA parentFrame, JFreeChart chart, NPPM nppm) {
        super(parentFrame, chart, nppm);
        this.nppm = nppm;
        // Debug output to stdout listing how many child components the panel has and their
        // classes.
        System.out.println("Panel info");
        System.out.println(this.getComponents().length);
        for(int i = 0; i < this.getComponents().length; i++){
            System.out.println(getComponents()[i].getClass().toString());
        }
    }
    boolean showBends = false;
    boolean showRoughness = false;
    public void keyPressed(KeyEvent k) {

    }

    public void keyReleased(KeyEvent k) {
        boolean hasBrg = false;
        // Every trace must be a PreTraceVOR, or this cast throws ClassCastException.
        for(int i = 0; i < nppm.getTraces().size(); i++){
            if(((PreTraceVOR)nppm.getTraces().get(i)).getOutputType().equals("Brg Error")){
                hasBrg = true;
                break;
            }
        }
        if(hasBrg) {
            // getChart() must return an XYLineChartNAVAIDVOR for these casts to succeed.
            switch (k.getKeyCode()) {
                case KeyEvent.VK_1:
                    showBends = !showBends;
                    ((XYLineChartNAVAIDVOR) getChart()).drawBends(showBends);
                    ((XYLineChartNAVAIDVOR) getChart()).drawBox(showBends | showRoughness);
                    break;
                case KeyEvent.VK_2:
                    showRoughness = !showRoughness;
                    ((XYLineChartNAVAIDVOR) getChart()).drawRoughness(showRoughness);
                    ((XYLineChartNAVAIDVOR) getChart()).drawBox(showRoughness | showBends);
                    break;
                default:
                    break;
            }
        }
    }

    public void keyTyped(KeyEvent k) {

    }
    public void mouseReleased(MouseEvent e){
        super.mouseReleased(e);
    }
}
