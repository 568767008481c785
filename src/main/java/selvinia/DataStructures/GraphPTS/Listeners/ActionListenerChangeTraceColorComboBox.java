package selvinia.DataStructures.GraphPTS.Listeners;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JComboBox;

import org.jfree.chart.plot.XYPlot;

/**
 * A listener which will update the displayed colors in the dialog when the a new trace is selected from the
 * combo box.
 * 
 *
 */
public class ActionListenerChangeTraceColorComboBox implements ActionListener 
{
	/** the plot whose traces will change */
	XYPlot plot;
	/** the traces combobox. */
	JComboBox traces;
	/** the jcolor chooser dialog which displays the current color. */
	JColorChooser chooser;

	/**
	 * Constructor
	 * 
	 * @param plot
	 *            - the XYPlot whose traces will change ( this are the ones
	 *            which can be selected from the combo box)
	 * @param traces
	 *            - the JComboBox holding the different traces possible for
	 *            selection
	 * @param chooser
	 *            - the JColorChooser which displays the colors and refreshes
	 *            the trace color when changed
	 */
	public ActionListenerChangeTraceColorComboBox(XYPlot plot,
			JComboBox traces, JColorChooser chooser) 
	{
		this.plot = plot;
		this.traces = traces;
		this.chooser = chooser;
	}

	@Override
	/**
	 * Handles the change upon combo box selection.
	 */
	public void actionPerformed(ActionEvent e) 
	{	
		// The combo index doubles as the renderer series index, so the box must list traces in
		// series order. The cast requires that series' paint to be a plain Color, not, for
		// example, a gradient.
		chooser.setColor((Color) plot.getRenderer().getSeriesPaint(traces.getSelectedIndex()));
	}

}
