package selvinia.DataStructures.GraphPTS.Listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import selvinia.DataStructures.GraphPTS.Frames.ChangeTraceColorFrame;

import org.jfree.chart.plot.XYPlot;

/**
 * A listener for the combo box in the traces menu.  It opens the changetracecolor
 * frame when selected.
 * 
 *
 */
public class ChangeTraceColorsComboBoxActionListener implements
		ActionListener {
	
	/** the plot whose traces will be updated. */
	XYPlot plot;
	
	/**
	 * Constructor 
	 * @param plot - the XYPlot whose traces will be updated.
	 */
	public ChangeTraceColorsComboBoxActionListener(XYPlot plot)
	{
		this.plot = plot;
	}

	@Override
	/**
	 * Change trace color action performed.
	 */
	public void actionPerformed(ActionEvent e) {
		// A new frame is built on every selection, so repeated selections open separate frames,
		// each bound to this same plot.
		ChangeTraceColorFrame ctcf = new ChangeTraceColorFrame(plot);
		ctcf.setVisible(true);
	}

}
