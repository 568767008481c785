/*
 * Converts course-width Y units with the same rescaling as ActionListenerAdjustYUnits, taking the
 * factor from SELVINIAUtil.convertCourseWidthValue. The app's current facility must be an
 * FILocalizerOrGlideslope.
 */
package selvinia.DataStructures.GraphPTS.Listeners.YUnits;

import javax.swing.JComboBox;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;
import selvinia.SELVINIAApp;

import org.jfree.chart.plot.Plot;

public class ActionListenerAdjustYUnitsCourseWidth extends ActionListenerAdjustYUnits
{
    public ActionListenerAdjustYUnitsCourseWidth(Plot plot, JComboBox box, AdjustAxesFrame parentFrame, int axisIndex) 
    {
            super(plot, box, parentFrame, axisIndex);
    }

@Override
    protected double getModifier() 
    {
            double modifier = 1;
            // The course width comes from the application-wide view's facility, not from this
            // plot, and the factor is still 1 converted from the current to the selected unit.
            modifier = SELVINIAUtil.convertCourseWidthValue(1, (String) ((XYPlotSELVINIA)plot).getCurrentYAxisUnit().get(axisIndex),
                            box.getSelectedItem().toString(),((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getCourseWidth());
            return modifier;
    }
}
