package selvinia.DataStructures.GraphPTS.Listeners;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.plot.XYPlot;

/**
 * A listener for the color chooser dialog which will update the plot
 * based upon a user change to the respective requested trace.
 * 
 *
 */
public class ChangeTraceColorsColorChooserChangeListener implements
		ChangeListener {

	/** the XYPlot whose traces will change */
	XYPlot plot;
	/** the JColorChooser dialog where the changes are made */
	JColorChooser chooser;
	/** the combo box with the traces which can be selected to be adjusted */
	JComboBox traces;

	/**
	 * Constructor
	 * 
	 * @param plot
	 *            - the XYPlot whose traces will change ( this are the ones
	 *            which can be selected from the combo box)
	 * @param chooser
	 *            - the JColorChooser dialog where the changes are made
	 * @param traces
	 *            - the JComboBox holding the different traces possible for
	 *            selection
	 */
	public ChangeTraceColorsColorChooserChangeListener(XYPlot plot,
			JColorChooser chooser, JComboBox traces) {
		this.plot = plot;
		this.chooser = chooser;
		this.traces = traces;
	}

	@Override
	/**
	 * Handles a change to the jcolor chooser model. Updates the plot based upon these changes
	 */
	public void stateChanged(ChangeEvent e) {
		// The combo index is taken as the series index, so both must follow the same order. A
		// setColor made when another trace is picked, if reported here, just writes that trace's
		// own color back.
		Color newColor = chooser.getColor();
		plot.getRenderer().setSeriesPaint(traces.getSelectedIndex(),
				newColor);
	}

}
