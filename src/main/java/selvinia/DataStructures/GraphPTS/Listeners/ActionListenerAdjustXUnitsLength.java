package selvinia.DataStructures.GraphPTS.Listeners;

import javax.swing.JComboBox;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;
import selvinia.SELVINIAApp;

import org.jfree.chart.plot.Plot;

public class ActionListenerAdjustXUnitsLength extends
		ActionListenerAdjustXUnits {

	/**
	 * Constructor
	 * @param plot - the plot to update
 	 * @param box - the combo box to obtain new units from
 	 * @param parentFrame - the parent frame to update
	 */
	public ActionListenerAdjustXUnitsLength(Plot plot, JComboBox box, AdjustAxesFrame parentFrame) 
	{
		super(plot, box, parentFrame);
	}

	/**
	 * Gets the modifier using the LOC antenna frequency for the meter/nm/km/feet
	 * conversion
	 * @see selvinia.DataStructures.GraphPTS.Listeners.ActionListenerAdjustXUnits#getModifier()
	 */
	@Override
	protected double getModifier() 
	{
		// The frequency is passed in hertz, which is MHz times 1E06. The cast requires the current
		// facility to be a localizer or glideslope, so this listener only fits those plots.
		double modifier = SELVINIAUtil.convertLengthValue(1.0,
				((XYPlotSELVINIA) plot).getCurrentXAxisUnit(), box
						.getSelectedItem().toString(),
						((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getAntennaArray().getFrequencyInMhz()*1E06);
		return modifier;
	}

}
