package selvinia.DataStructures.GraphPTS.Listeners;

import javax.swing.JComboBox;

import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;

import org.jfree.chart.plot.Plot;

/**
 * Degees, min, seconds, radians or mils conversion for the DME
 * 
 * 
 *
 */
public class ActionListenerAdjustXUnitsAngleDME extends
		ActionListenerAdjustXUnits {

	/**
	 * Constructor
	 * @param plot - the plot to update
 	 * @param box - the combo box to obtain new units from
 	 * @param parentFrame - the parent frame to update
	 */
	public ActionListenerAdjustXUnitsAngleDME(Plot plot, JComboBox box, AdjustAxesFrame parentFrame) 
	{
		super(plot, box, parentFrame);
	}

	/**
	 * Gets the modifier for the deg/min/sec and mils/ radian conversion
	 * @see selvinia.DataStructures.GraphPTS.Listeners.ActionListenerAdjustXUnits#getModifier()
	 */
	@Override
	protected double getModifier() 
	{
		// Converting 1.0 from the axis's current unit to the selected one yields the per-unit
		// factor that every X value is multiplied by. This must be read before the plot's current
		// unit changes.
		double modifier = SELVINIAUtil.convertAngleValue(1.0,((XYPlotSELVINIA) plot).getCurrentXAxisUnit(),box.getSelectedItem().toString());
		return modifier;
	}

}
