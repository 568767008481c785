package selvinia.DataStructures.GraphPTS.Listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import selvinia.GUI.AxesFrames.AdjustAxesFrame;

/**
 * Listener to update the Y axis
 * 
 * 
 */
public class ActionListenerUpdateYAxis implements
		ActionListener
{
	/** the parent frame to udate */
	AdjustAxesFrame parent;

	/**
	 * Constructor - sets the parent
	 * @param aThis - the parent frame
	 */
	public ActionListenerUpdateYAxis(AdjustAxesFrame aThis)
	{
		this.parent = aThis;
	}

	@Override
	/**
	 * Action performed, sets the plot values
	 */
	public void actionPerformed(ActionEvent e)
	{
		//update based upon user input
		parent.UpdateYAxisMax();
		// One action commits both Y bounds from the frame's current input, max first and then min,
		// the same order the X listener uses.
		parent.UpdateYAxisMin();
	}
}
