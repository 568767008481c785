/*
 * Fills the axis-adjust frame of an angle-versus-length chart with unit choices and input
 * verifiers: degrees is the only X unit, and Y can be nautical miles, meters, feet or wavelengths.
 * The plot's current units decide which combo box entry is preselected and which short unit code
 * the verifiers start with. The chart's current axis ranges give the verifiers their first valid
 * values.
 */
package selvinia.GUI.AxesFrames.DME;

import javax.swing.DefaultComboBoxModel;

import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Listeners.ActionListenerAdjustXUnitsAngleDME;
import selvinia.DataStructures.GraphPTS.Listeners.YUnits.ActionListenerAdjustYUnitsLengthDME;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxesAngleDME;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxesLengthDME;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.AxesFrames.AdjustAxesFrameAngleVsLength;

import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

/**
 * This class contains all verifiers that allow the adjust (D)ME X and Y axes
 * frames to work as expected.
 */

public class AdjustAxesFrameAngleVsLengthDME extends AdjustAxesFrameAngleVsLength {
    /**
     * Creates new adjust axes frame for the given chart frame and plot
     */
    public AdjustAxesFrameAngleVsLengthDME(ChartFrameSELVINIA cfn, Plot p) {
        super(cfn, p);
    }

    /**
     * Fills both unit combo boxes before building the four verifiers, because each verifier takes
     * its unit from xUnit or yUnit as the matching loop leaves it.
     */
    @Override
    protected void assignVerifiers() {
        // The name and code arrays are parallel, so a match at index i picks xUnits[i]; xUnit
        // stays "deg" if no name matches.
        String[] xUnitNames = new String[]{"Degrees"};
        String[] xUnits = new String[]{"deg"};
        xUnit = "deg";

        String[] yUnitNames = new String[]{"Nautical Miles", "Meters", "Feet", "Wavelengths"};
        String[] yUnits = new String[]{"NM", "m", "ft", "wv"};
        yUnit = "ft";

        jComboBoxXAxisUnits.setModel(new javax.swing.DefaultComboBoxModel<>(xUnitNames));
        for (int i = 0; i < xUnitNames.length; i++) {
            // The plot's unit and each listed name are both lower-cased and passed through the
            // angle alias resolver, so their spellings are compared in one form; a plot unit of
            // "Degrees" selects index 0 and sets xUnit to "deg".
            String xAxisUnit = ((XYPlotSELVINIA) plot).getCurrentXAxisUnit();
            xAxisUnit = (String) SELVINIAUtil.resolveAngleAliases(xAxisUnit.toLowerCase());
            String bin = (String) SELVINIAUtil.resolveAngleAliases(xUnitNames[i].toLowerCase());

            if (xAxisUnit.equals(bin)) {
                jComboBoxXAxisUnits.setSelectedIndex(i);
                xUnit = xUnits[i];
                break;
            }
        }
        // The listener is added only after the preselection, because setSelectedIndex fires an
        // action event on a JComboBox and would otherwise run a unit change during setup.
        jComboBoxXAxisUnits.addActionListener(new ActionListenerAdjustXUnitsAngleDME(
                plot,
                jComboBoxXAxisUnits,
                this
        ));

        jComboBoxYAxisUnit.setModel(new javax.swing.DefaultComboBoxModel<>(yUnitNames));
        for (int i = 0; i < yUnitNames.length; i++) {
            // Only the first entry of the plot's Y unit list is matched, without lower-casing; a
            // plot unit that resolves like "Feet" selects index 2, and with no match yUnit stays
            // "ft".
            String yAxisUnit = (String) ((XYPlotSELVINIA) plot).getCurrentYAxisUnit().get(0);
            yAxisUnit = SELVINIAUtil.resolveLengthAliases(yAxisUnit);
            String yBin = SELVINIAUtil.resolveLengthAliases(yUnitNames[i]);
            if (yAxisUnit.equals(yBin)) {
                jComboBoxYAxisUnit.setSelectedIndex(i);
                yUnit = yUnits[i];
                break;
            }
        }
        jComboBoxYAxisUnit.addActionListener(new ActionListenerAdjustYUnitsLengthDME(plot, jComboBoxYAxisUnit, this, 0));

        // Each verifier starts from the chart's current axis bounds in the selected unit.
        xAxisMinVerifier = new InputVerifierAxesAngleDME(jTextFieldXAxisMin);
        // The unit is set before the value, and the verifier is installed before the field is
        // restored from it, so the X minimum field starts at the domain axis lower bound.
        xAxisMinVerifier.setLastValidUnit(xUnit);
        xAxisMinVerifier.setLastValidValue(((XYPlot) (parent.getChartPanel().getChart().getPlot())).getDomainAxis().getRange().getLowerBound());
        jTextFieldXAxisMin.setInputVerifier(xAxisMinVerifier);
        xAxisMinVerifier.restoreInputToLastValidValue();

        xAxisMaxVerifier = new InputVerifierAxesAngleDME(jTextFieldXAxisMax);
        xAxisMaxVerifier.setLastValidUnit(xUnit);
        xAxisMaxVerifier.setLastValidValue(((XYPlot) (parent.getChartPanel().getChart().getPlot())).getDomainAxis().getRange().getUpperBound());
        jTextFieldXAxisMax.setInputVerifier(xAxisMaxVerifier);
        xAxisMaxVerifier.restoreInputToLastValidValue();

        yAxisMinVerifier = new InputVerifierAxesLengthDME(jTextFieldYAxisMin);
        yAxisMinVerifier.setLastValidUnit(yUnit);
        yAxisMinVerifier.setLastValidValue(((XYPlot) (parent.getChartPanel().getChart().getPlot())).getRangeAxis().getRange().getLowerBound());
        jTextFieldYAxisMin.setInputVerifier(yAxisMinVerifier);
        yAxisMinVerifier.restoreInputToLastValidValue();

        yAxisMaxVerifier = new InputVerifierAxesLengthDME(jTextFieldYAxisMax);
        yAxisMaxVerifier.setLastValidUnit(yUnit);
        yAxisMaxVerifier.setLastValidValue(((XYPlot) (parent.getChartPanel().getChart().getPlot())).getRangeAxis().getRange().getUpperBound());
        jTextFieldYAxisMax.setInputVerifier(yAxisMaxVerifier);
        yAxisMaxVerifier.restoreInputToLastValidValue();
    }
}
