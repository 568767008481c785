/*
 * Builds an ILS chart panel on ChartPanelSELVINIA: it makes itself focusable and listens to its
 * own key events, prints its child component count and each child's class to standard output when
 * built, and passes mouse release handling on to the base panel.
 */
package selvinia.DataStructures.GraphPTS.Panels.ILS;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Panels.ChartPanelSELVINIA;
import selvinia.DataStructures.NPPM;

import org.jfree.chart.JFreeChart;

public class ChartPanelNAVAIDILS1 
            extends ChartPanelSELVINIA
            implements KeyListener
{
    
    public ChartPanelNAVAIDILS1(ChartFrameSELVINIA parentFrame,
            JFreeChart           chart,
            NPPM nppm)
    {
        super(  parentFrame,
                chart,
                nppm);
        // Stores the NPPM again in the field inherited from ChartPanelSELVINIA, after the base
        // constructor has run.
        this.nppm = nppm;
        
        this.setFocusable(true);
        // Focusable is set before this panel is registered as its own key listener, so the panel
        // can hold keyboard focus and receive the key events.
        this.addKeyListener(this);
        
        System.out.println("Panel info");
        System.out.println(this.getComponents().length);
        for(int i = 0; i < this.getComponents().length;i++)
            System.out.println(this.getComponents()[i].getClass().toString());
        
    }
    
    @Override
    public void keyPressed(KeyEvent k)
    {
        
    }
    
    @Override
    public void keyReleased(KeyEvent k)
    {
        
    }
    
    @Override
    public void keyTyped(KeyEvent k)
    {  
        
    }
    
    @Override
    public void mouseReleased(MouseEvent e)
    {
        super.mouseReleased(e);
    }
}
