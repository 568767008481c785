package selvinia.DataStructures.GraphPTS.Listeners;

import javax.swing.JComboBox;

import selvinia.GUI.AxesFrames.AdjustAxesFrame;

import org.jfree.chart.plot.Plot;

/**
 * Base Class XY Plot Units 
 * 
 * Base for these objects that hold a reference to the combo box, the actual plot object
 * and a reference to the parent frame.
 * 
 *
 */
public abstract class ActionListenerAdjustUnits 
{
	/** the plot whose units are to be changed */
	protected Plot plot;
	/** the combo box which holds the units */
	protected JComboBox box;
	/** the parent adjust axes frame which is to be updated */
	protected AdjustAxesFrame parentFrame;
	
	/**
	 * Constructor
	 * @param plot - the plot to update
	 * @param box - the combo box to obtain new units from
	 * @param parentFrame - the parent frame to update
	 */
	public ActionListenerAdjustUnits(Plot plot, JComboBox box, AdjustAxesFrame parentFrame)
	{
		// Subclasses read the plot's current X unit and the box selection from these fields at
		// event time, so each modifier converts from whatever unit the axis shows right now.
		this.plot = plot;
		this.box = box;
		this.parentFrame = parentFrame;
	}
	
	
	/**
	 * Abstract method which returns the modifier used to update the plot
	 * @return the modifier
	 */
	protected abstract double getModifier();

}
