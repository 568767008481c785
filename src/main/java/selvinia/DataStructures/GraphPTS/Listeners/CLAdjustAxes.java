package selvinia.DataStructures.GraphPTS.Listeners;

import java.awt.event.ActionEvent;

import javax.swing.JTextField;

import selvinia.GUI.AxesFrames.AdjustAxesFrame;
import selvinia.GUI.CTRL;

/**
 * Class for GUI updates to plot axes
 * 
 * 
 */
public class CLAdjustAxes extends CTRL
{
	/** the parent frame to update */
	AdjustAxesFrame parent;

	/**
	 * constructor
	 * @param aThis - the parent frame to update
	 * @param comp - the JTextField component
	 */
	public CLAdjustAxes(AdjustAxesFrame aThis, JTextField comp)
	{
		super(comp);
		parent = aThis;
	}

	@Override
	/**
	 * Syncronizes the GUI and the data structure, but using JTextFields' native update structure, which it already built.
	 * Upon update, it calls the respective command and updates the plot.
	 */
	public void syncGUItoDataStruct()
	{
		//calls the respective commands to update the plot based upon user's inserted values.
		parent.UpdateXAxisMax();
		// An action on any single field rereads and applies every bound, including the secondary
		// axis, not just the field that fired.
		parent.UpdateYAxisMax();
		parent.UpdateYAxisMin();
		parent.updateXAxisMin();
		parent.UpdateSecondaryAxisMin();
		parent.UpdateSecondaryAxisMax();
	}

	@Override
	public void syncDataStructToGUI()
	{
	}

	@Override
	public void initializeDataStructWithGUI()
	{
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		final JTextField txt = (JTextField) comp;
		// Each field must have an InputVerifier set, since getInputVerifier returns null
		// otherwise. Text is pushed to the plot only when the verifier accepts it.
		if (txt.getInputVerifier().shouldYieldFocus(txt))
			syncGUItoDataStruct();
	}

}
