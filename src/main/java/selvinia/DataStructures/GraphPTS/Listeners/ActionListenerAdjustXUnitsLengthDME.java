package selvinia.DataStructures.GraphPTS.Listeners;

import javax.swing.JComboBox;

import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Traces.PreTraceDME;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;
import selvinia.SELVINIAApp;

import org.jfree.chart.plot.Plot;

/**
 * Length DME
 * 
 * Handles the units for length on the DME.
 * 
 *
 */
public class ActionListenerAdjustXUnitsLengthDME extends
		ActionListenerAdjustXUnits {

	/**
	 * Constructor
	 * @param plot - the plot to update
 	 * @param box - the combo box to obtain new units from
 	 * @param parentFrame - the parent frame to update
	 */
	public ActionListenerAdjustXUnitsLengthDME(Plot plot, JComboBox box, AdjustAxesFrame parentFrame) 
	{
		super(plot, box, parentFrame);
	}

	/**
	 * Gets the modifier using the DME up link, down link or mean
	 * frequency, depending on the link type of the first trace
	 * @see selvinia.DataStructures.GraphPTS.Listeners.ActionListenerAdjustXUnits#getModifier()
	 */
	@Override
	protected double getModifier() 
	{
		//get the linkType
		double freq = 0.0;
		// Only the first trace's link type picks the frequency, so at least one trace must exist.
		// The match is by prefix and ignores case.
		String type = ((PreTraceDME) SELVINIAApp.getSELVINIAView().navModel.getTraces().get(0)).getLinkType().toLowerCase();
		if(type.startsWith("up"))
		{
			freq = ((FIDME)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getFreqMhzUP()*1E06;
		}
		else if (type.startsWith("down"))
		{
			freq = ((FIDME)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getFreqMhzDN()*1E06;
		}
		else
		{
			// Any other link type uses the mean of the up and down frequencies. For example, 1000
			// and 1063 MHz give 1031.5 MHz, passed as 1.0315E09 Hz.
			freq = ((((FIDME)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getFreqMhzUP()+((FIDME)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getFreqMhzDN())/2.0)*1E06;
		}
		
		double modifier = SELVINIAUtil.convertLengthValue(1.0,
				((XYPlotSELVINIA) plot).getCurrentXAxisUnit(), box
						.getSelectedItem().toString(),
						freq);
		return modifier;
	}

}
