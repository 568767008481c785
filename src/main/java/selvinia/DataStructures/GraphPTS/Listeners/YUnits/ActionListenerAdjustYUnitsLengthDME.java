/*
 * Converts length Y units on DME plots. The factor depends on a frequency in hertz that is chosen
 * from the link type of the model's first trace. The facility info must be an FIDME.
 */
package selvinia.DataStructures.GraphPTS.Listeners.YUnits;

import javax.swing.JComboBox;

import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Traces.PreTraceDME;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;
import selvinia.SELVINIAApp;

import org.jfree.chart.plot.Plot;

public class ActionListenerAdjustYUnitsLengthDME extends ActionListenerAdjustYUnits{

	
	public ActionListenerAdjustYUnitsLengthDME(Plot plot, JComboBox box, AdjustAxesFrame parentFrame, int axisIndex) {
		super(plot, box, parentFrame, axisIndex);
	}
	
	@Override
    protected double getModifier() {
        double modifier = 1;
        double freq = 0;
        // Only the first trace is read, and it must be a PreTraceDME; lowercasing makes the "up"
        // and "down" prefix checks case-insensitive.
        String type = ((PreTraceDME)SELVINIAApp.getSELVINIAView().navModel.getTraces().get(0)).getLinkType().toLowerCase();
        if(type.startsWith("up")) {
            freq = ((FIDME)(SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo())).getFreqMhzUP() * 1.0e6;
        } else if(type.startsWith("down")) {
            freq = ((FIDME)(SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo())).getFreqMhzDN() * 1.0e6;
        } else {
            // Any other link type uses the mean of both frequencies: 1000 and 1100 MHz give 1050
            // MHz, which is 1.05e9 Hz.
            freq = (((FIDME)(SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo())).getFreqMhzUP()+((FIDME)(SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo())).getFreqMhzDN())/2.0 * 1.0e6;
        }
        // The factor for 1 unit is applied linearly to every point by the inherited convert.
        modifier = SELVINIAUtil.convertLengthValue(1, (String) ((XYPlotSELVINIA)plot).getCurrentYAxisUnit().get(axisIndex), box.getSelectedItem().toString(), freq);
        return modifier;
    }

}
