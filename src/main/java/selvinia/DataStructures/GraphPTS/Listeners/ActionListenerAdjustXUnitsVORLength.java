package selvinia.DataStructures.GraphPTS.Listeners;

import javax.swing.JComboBox;

import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;

import org.jfree.chart.plot.Plot;

/**
 * Listener to change the X units on a VOR plot
 * 
 */
public class ActionListenerAdjustXUnitsVORLength extends
		ActionListenerAdjustXUnits {
	
	/**
	 * Constructor
	 * @param plot - the plot to update
 	 * @param box - the combo box to obtain new units from
 	 * @param parentFrame - the parent frame to update
	 */
	public ActionListenerAdjustXUnitsVORLength(Plot plot, JComboBox box, AdjustAxesFrame parentFrame) 
	{
		super(plot, box, parentFrame);
	}

	/**
	 * Get the modifier to update the values for meters/nm/feet
	 * @see selvinia.DataStructures.GraphPTS.Listeners.ActionListenerAdjustXUnits#getModifier()
	 */
	@Override
	protected double getModifier() 
	{
		// No frequency applies here, so NaN is passed. If the conversion between the chosen units
		// used it, the modifier and every rescaled X would become NaN.
		double modifier = SELVINIAUtil.convertLengthValue(1.0,
				((XYPlotSELVINIA) plot).getCurrentXAxisUnit(), box
						.getSelectedItem().toString(),
						Double.NaN);
		return modifier;
	}

}
