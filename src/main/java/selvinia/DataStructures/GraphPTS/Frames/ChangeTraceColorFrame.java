package selvinia.DataStructures.GraphPTS.Frames;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

import selvinia.DataStructures.GraphPTS.Listeners.ActionListenerChangeTraceColorComboBox;
import selvinia.DataStructures.GraphPTS.Listeners.ChangeTraceColorsColorChooserChangeListener;

import org.jfree.chart.plot.XYPlot;

/**
 * Change the trace colors 
 * 
 *
 */
public class ChangeTraceColorFrame extends JFrame {

    /**
     * Plot whose renderer series paints are read here and changed by the two listeners.
     */
    XYPlot plot;
    /**
     * New frame, equips the listeners with the plot
     * @param plot
     */
    public ChangeTraceColorFrame(XYPlot plot){

        //get the plot
        this.plot = plot;
        //add a combo box with the traces
        JComboBox traces = new JComboBox();
        //add a JColorChooser
        //program a listener for the combo box that dynamically change the colors


        for(int i=0;i<plot.getSeriesCount();i++){
            // Item i is always "Trace i", so the combo index equals the series index in the plot.
            traces.addItem("Trace " + i);
        }
        // Opens on trace 0's colour to match the combo's first item. The cast needs that series
        // paint to be a Color.
        JColorChooser colors = new JColorChooser((Color)this.plot.getRenderer().getSeriesPaint(0));
        // Both listeners share the same combo and chooser.
        traces.addActionListener(new ActionListenerChangeTraceColorComboBox(this.plot,traces,colors));
        colors.getSelectionModel().addChangeListener(new ChangeTraceColorsColorChooserChangeListener(this.plot,colors,traces));

        JPanel main = new JPanel(new BorderLayout());
        main.setBorder(BorderFactory.createLineBorder(Color.black));
        main.add(traces,BorderLayout.SOUTH);
        main.add(colors,BorderLayout.CENTER);

        this.add(main);

        this.pack();
        this.setVisible(true);
    }
}
