package selvinia.DataStructures.GraphPTS.Listeners;

import javax.swing.JComboBox;

import selvinia.GUI.AxesFrames.AdjustAxesFrame;

import org.jfree.chart.plot.Plot;

public class ActionListenerAdjustXUnitsDegees extends
		ActionListenerAdjustXUnits {

	/**
	 * Constructor
	 * @param plot - the plot to update
 	 * @param box - the combo box to obtain new units from
 	 * @param parentFrame - the parent frame to update
	 */
	public ActionListenerAdjustXUnitsDegees(Plot plot, JComboBox box, AdjustAxesFrame parentFrame) 
	{
		super(plot, box, parentFrame);
	}

	/**
	 * Returns a fixed modifier of 1, leaving the values unchanged
	 * @see selvinia.DataStructures.GraphPTS.Listeners.ActionListenerAdjustXUnits#getModifier()
	 */
	@Override
	protected double getModifier() 
	{
		// A factor of 1 means picking a unit here only relabels the axis. The datasets are still
		// rebuilt, but their X values stay the same.
		return 1.0;
	}
}
