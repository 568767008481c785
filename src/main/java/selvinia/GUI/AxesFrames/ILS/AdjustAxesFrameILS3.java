/*
 * Builds the axis-adjustment dialog for a chart whose horizontal axis is a distance in one of four
 * length units and whose vertical axis is a CDI value in "uA" or "deg". assignVerifiers fills both
 * unit combo boxes, preselects the units the plot currently reports, adds unit-change listeners
 * and seeds four text-field verifiers with the chart's present axis bounds. Each update method
 * converts both of its axis's verifiers to the new unit, relabels the plot axis and then defers to
 * the base class.
 */
package selvinia.GUI.AxesFrames.ILS;

import javax.swing.DefaultComboBoxModel;

import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Listeners.ActionListenerAdjustXUnitsLength;
import selvinia.DataStructures.GraphPTS.Listeners.YUnits.ActionListenerAdjustYUnits;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxesCourseWidth;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxesLength;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;

import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

public class AdjustAxesFrameILS3 extends AdjustAxesFrame{
    /**
     * Creates a new AdjustAxesFrame for the given chartFrame with adjustments for the given plot
     *
     * @param plot - represents the XY plot of the ChartPanel in the given ChartFrameSELVINIA
     */
    public AdjustAxesFrameILS3(ChartFrameSELVINIA chartFrame, Plot plot){
        super(chartFrame, plot);
    }

    @Override
    protected void assignVerifiers() {
        //Add allowed units to the xAxisUnits combo box
        String[] xDisplayUnits = {"Nautical Miles", "Meters", "Feet", "Wavelengths"};
        // Parallel to xDisplayUnits: "Meters" at index 1 maps to "m", so both arrays must keep the
        // same order.
        String[] xUnits = {"NM", "m", "ft", "wv"};
        // Used when the plot's unit string contains none of the display names, matching the first
        // combo entry that DefaultComboBoxModel selects by default.
        String xUnit = "NM";
        String[] yDisplayUnits = {"uA", "Degrees"};
        String[] yUnits = {"uA", "deg"};
        String yUnit = "uA";
        //Set current x units
        jComboBoxXAxisUnits.setModel(new DefaultComboBoxModel<String>(xDisplayUnits));
        for(int i = 0; i < xDisplayUnits.length; i++){
            // The first display name found in the plot's unit string wins; for example, a string
            // containing "Feet" selects index 2 and sets xUnit to "ft".
            if(((XYPlotSELVINIA) plot).getCurrentXAxisUnit().contains(xDisplayUnits[i])){
                jComboBoxXAxisUnits.setSelectedIndex(i);
                xUnit = xUnits[i];
                break;
            }
        }
        // Listeners are added only after the preselection, so the setSelectedIndex calls above do
        // not trigger a unit change.
        jComboBoxXAxisUnits.addActionListener(new ActionListenerAdjustXUnitsLength(plot, jComboBoxXAxisUnits, this));

        //Set current y units
        jComboBoxYAxisUnit.setModel(new DefaultComboBoxModel<String>(yDisplayUnits));
        for(int i = 0; i < yDisplayUnits.length; i++){
            if(((XYPlotSELVINIA) plot).getCurrentYAxisUnit().contains(yDisplayUnits[i])){
                jComboBoxYAxisUnit.setSelectedIndex(i);
                yUnit = yUnits[i];
                break;
            }
        }
        jComboBoxYAxisUnit.addActionListener(new ActionListenerAdjustYUnits(plot, jComboBoxYAxisUnit, this, 0));

        // Each verifier gets its unit and the chart's current bound, is attached to its field, and
        // is then restored to that bound.
        xAxisMinVerifier = new InputVerifierAxesLength(jTextFieldXAxisMin);
        xAxisMinVerifier.setLastValidUnit(xUnit);
        // Bounds come from the chart in parent's chart panel, not from the plot field.
        xAxisMinVerifier.setLastValidValue(((XYPlot) parent.getChartPanel().getChart().getPlot()).getDomainAxis().getRange().getLowerBound());
        jTextFieldXAxisMin.setInputVerifier(xAxisMinVerifier);
        xAxisMinVerifier.restoreInputToLastValidValue();

        xAxisMaxVerifier = new InputVerifierAxesLength(jTextFieldXAxisMax);
        xAxisMaxVerifier.setLastValidUnit(xUnit);
        xAxisMaxVerifier.setLastValidValue(((XYPlot) parent.getChartPanel().getChart().getPlot()).getDomainAxis().getRange().getUpperBound());
        jTextFieldXAxisMax.setInputVerifier(xAxisMaxVerifier);
        xAxisMaxVerifier.restoreInputToLastValidValue();


        // The update methods cast these fields to InputVerifierAxesLength and
        // InputVerifierAxesCourseWidth, so the types created here must stay in step with those
        // casts.
        yAxisMinVerifier = new InputVerifierAxesCourseWidth(jTextFieldYAxisMin);
        yAxisMinVerifier.setLastValidUnit(yUnit);
        yAxisMinVerifier.setLastValidValue(((XYPlot) parent.getChartPanel().getChart().getPlot()).getRangeAxis().getRange().getLowerBound());
        jTextFieldYAxisMin.setInputVerifier(yAxisMinVerifier);
        yAxisMinVerifier.restoreInputToLastValidValue();

        yAxisMaxVerifier = new InputVerifierAxesCourseWidth(jTextFieldYAxisMax);
        yAxisMaxVerifier.setLastValidUnit(yUnit);
        yAxisMaxVerifier.setLastValidValue(((XYPlot) parent.getChartPanel().getChart().getPlot()).getRangeAxis().getRange().getUpperBound());
        jTextFieldYAxisMax.setInputVerifier(yAxisMaxVerifier);
        yAxisMaxVerifier.restoreInputToLastValidValue();
    }

    @Override
    public void updateXLabelsForNewUnit(String unit) {
        ((InputVerifierAxesLength) xAxisMinVerifier).convertLength(unit);
        ((InputVerifierAxesLength) xAxisMaxVerifier).convertLength(unit);

        // Both domain verifiers are converted to the new unit before the label is set and the
        // base-class update runs.
        String xLabel = "Distance (" + unit + ")";
        //Update plot axis
        ((XYPlot) plot).getDomainAxis().setLabel(xLabel);
        super.updateXLabelsForNewUnit(unit);
    }

    @Override
    public void updateYLabelsForNewUnit(String unit) {
        ((InputVerifierAxesCourseWidth) yAxisMinVerifier).convertCourseWidth(unit);
        ((InputVerifierAxesCourseWidth) yAxisMaxVerifier).convertCourseWidth(unit);

        // The range verifiers are converted before the label changes, as on the X axis.
        String yLabel = "CDI (" + unit + ")";
        //Update plot axis
        ((XYPlot) plot).getRangeAxis().setLabel(yLabel);
        super.updateYLabelsForNewUnit(unit);
    }
}
