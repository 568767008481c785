/*
 * Converts signal-strength Y units by overriding convert, so each value goes straight to
 * SELVINIAUtil.convertSignalStrengthValue rather than being multiplied by one shared factor.
 */
package selvinia.DataStructures.GraphPTS.Listeners.YUnits;

import javax.swing.JComboBox;

import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;

import org.jfree.chart.plot.Plot;

public class ActionListenerAdjustYUnitsSignalStrength extends ActionListenerAdjustYUnits{

	
	public ActionListenerAdjustYUnitsSignalStrength(Plot plot, JComboBox box, AdjustAxesFrame parentFrame, int axisIndex) {
		super(plot, box, parentFrame, axisIndex);
	}
	
	@Override
	protected double convert(Double x) {
		// Each value is passed whole, so the mapping need not be linear; the inherited getModifier
		// is not called on this path.
		return SELVINIAUtil.convertSignalStrengthValue(x, (String) ((XYPlotSELVINIA)plot).getCurrentYAxisUnit().get(axisIndex), box.getSelectedItem().toString());
	}
}
