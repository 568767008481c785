/*
 * Converts VOR Y units through SELVINIAUtil.convertCourseWidthValue with NaN as the course width,
 * because no facility value is read here.
 */
package selvinia.DataStructures.GraphPTS.Listeners.YUnits;

import javax.swing.JComboBox;

import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;

import org.jfree.chart.plot.Plot;

public class ActionListenerAdjustYUnitsVOR extends ActionListenerAdjustYUnits{

	
	public ActionListenerAdjustYUnitsVOR(Plot plot, JComboBox box, AdjustAxesFrame parentFrame, int index) {
		super(plot, box, parentFrame, index);
	}

	@Override
	protected double getModifier() {
		double modifier = 1;
		// NaN takes the width argument's place; the result still scales every point as 1 converted
		// from the current to the selected unit.
		modifier = SELVINIAUtil.convertCourseWidthValue(1, (String) ((XYPlotSELVINIA)plot).getCurrentYAxisUnit().get(axisIndex), box.getSelectedItem().toString(), Double.NaN);
		return modifier;
	}
}
