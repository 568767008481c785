/*
 * Drives the output-parameter combo box of the trace editor and keeps two related controls
 * consistent with it. When the selection changes, actionPerformed stores the chosen value on the
 * selected trace. It then enables either the switch-field or the switch-filtering control and
 * rebuilds the model of the CLR/CRS combo box. syncDataStructToGUI repeats the same steps after
 * loading a trace's stored value, so in both directions the dependent controls match the output
 * parameter.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Controller for OutputParameter dropdown. The switch field and switch filter
 * update when selection is updated
 */

public class CLTraceOutputParameter extends CTRL {

    protected JList list = null;
    /**
     * Only setEnabled is called on these two controls, by enforceSwitchFieldAndSwitchFiltering.
     */
    protected JComponent switchField = null;
    protected JComponent switchFiltering = null;
    /**
     * Its model is replaced by enforceUseCourseOrClearanceOrBoth according to the output
     * parameter.
     */
    protected JComboBox jCboTraceUseCLRCRS = null;

    public CLTraceOutputParameter(JComponent comp, NPPM navModel, JList traceList, JComponent traceSwitchField,
            JComponent traceSwitchFiltering, JComboBox jCboTraceUseCLRCRS) {
        this.comp = comp;
        this.navModel = navModel;
        this.list = traceList;
        this.switchField = traceSwitchField;
        this.switchFiltering = traceSwitchFiltering;
        this.jCboTraceUseCLRCRS = jCboTraceUseCLRCRS;

        // Initialization only fills this combo box and selects the default; it loads no trace and
        // does not touch the dependent controls.
        initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        syncGUItoDataStruct();
    }

    /**
     * Focus events are ignored, so a choice is applied only through actionPerformed.
     */
    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
    }

    /**
     * Also writes the combo's current selection onto trace i, so when this runs from
     * syncDataStructToGUI the value is stored back as well. Matching ignores case: "CDI Analog"
     * disables the switch field and enables switch filtering, while "SBO Sig Str" does the
     * reverse.
     */
    public void enforceSwitchFieldAndSwitchFiltering(int i) {
        String outputParam = (String) ((JComboBox) comp).getSelectedItem();
        PreTraceLocalizerOrGlideslope t = (PreTraceLocalizerOrGlideslope) navModel.getTraces().get(i);
        t.setOutputParam(outputParam);

        if (outputParam.toLowerCase().equals("cdi digital") || outputParam.toLowerCase().equals("cdi analog")
                || outputParam.toLowerCase().equals("flag")) {
            switchField.setEnabled(false);
            switchFiltering.setEnabled(true);
        } else if (outputParam.toLowerCase().equals("csb sig str") || outputParam.toLowerCase().equals("sbo sig str")) {
            switchField.setEnabled(true);
            switchFiltering.setEnabled(false);
        } else {
            // Any other value is reported on standard output, and both controls keep their current
            // enabled state.
            System.out.println("ERROR: Invalid TraceOutputParameter '" + outputParam + "'...");
        }
    }

    public void enforceUseCourseOrClearanceOrBoth(int i) {
        String outputParam = (String) ((JComboBox) comp).getSelectedItem();
        PreTraceLocalizerOrGlideslope t = (PreTraceLocalizerOrGlideslope) navModel.getTraces().get(i);

        if (outputParam.toLowerCase().equals("cdi digital") || outputParam.toLowerCase().equals("cdi analog")
                || outputParam.toLowerCase().equals("flag")) {
            // A model that already holds 3 entries is left alone, so the user's current choice
            // survives. Otherwise the full list is installed and the first entry is selected.
            if (jCboTraceUseCLRCRS.getModel().getSize() == 3) {
                return;
            } else {
                jCboTraceUseCLRCRS.setModel(
                        new DefaultComboBoxModel<>(PreTraceLocalizerOrGlideslope.getAllValidArraysUsed().toArray()));
                jCboTraceUseCLRCRS.setSelectedIndex(0);
            }
        } else if (outputParam.toLowerCase().equals("csb sig str") || outputParam.toLowerCase().equals("sbo sig str")) {
            // The same rule applies to the two-entry model: rebuilding it would reset the
            // selection to index 0.
            if (jCboTraceUseCLRCRS.getModel().getSize() == 2) {
                return;
            } else {
                // Signal strength outputs only offer the first two array choices
                Object[] s = PreTraceLocalizerOrGlideslope.getAllValidArraysUsed().toArray();
                Object[] crsOrCls = new Object[2];
                crsOrCls[0] = s[0];
                crsOrCls[1] = s[1];
                jCboTraceUseCLRCRS.setModel(new DefaultComboBoxModel<>(crsOrCls));
                jCboTraceUseCLRCRS.setSelectedIndex(0);
            }
        } else {
            // An unrecognized value leaves the CLR/CRS model as it was.
            System.out.println("ERROR: Invalid TraceOutputParameter '" + outputParam + "'...");
        }
    }

    @Override
    public void syncGUItoDataStruct() {
        // Do General Checks for List Selection and Parameters
        int i = list.getSelectedIndex();
        // With no trace selected there is nothing to store the choice on.
        if (i < 0) {
            return;
        }

        // Store the output parameter and adjust the dependent fields
        enforceSwitchFieldAndSwitchFiltering(i);
        // Order: store the value and set the enabled states first, then reshape the CLR/CRS list,
        // then refresh row i of the trace list.
        enforceUseCourseOrClearanceOrBoth(i);
        SELVINIAView mainView = (SELVINIAView) (SELVINIAApp.getApplication().getMainView());
        mainView.syncTraceListElementWithUpdatedPreTraceLocalizerOrGlideslope(i);
    }

    @Override
    public void syncDataStructToGUI() {
        // Do General Checks for List Selection and Parameters
        int i = list.getSelectedIndex();
        // Returns when nothing is selected or the model holds no traces.
        if (i < 0 || (navModel.getTraces().size() < i - 1) || navModel.getTraces().isEmpty()) {
            return;
        }

        // Get and display the current output parameter
        PreTraceLocalizerOrGlideslope t = (PreTraceLocalizerOrGlideslope) navModel.getTraces().get(i);
        String s = t.getOutputParam();
        ((JComboBox) comp).setSelectedItem(s);
        // After the stored value is shown, the dependent controls are brought in line with it for
        // the loaded trace.
        enforceSwitchFieldAndSwitchFiltering(i);
        enforceUseCourseOrClearanceOrBoth(i);
    }

    /**
     * Unlike the text-field controllers, this method does not call syncDataStructToGUI, so the
     * default stays shown until a trace is loaded.
     */
    @Override
    public void initializeDataStructWithGUI() {
        // Set model of combo box to valid output params and select the default
        ((JComboBox) comp)
                .setModel(new DefaultComboBoxModel<>(PreTraceLocalizerOrGlideslope.getAllValidOutputParams().toArray()));
        ((JComboBox) comp).setSelectedItem(PreTraceLocalizerOrGlideslope.getDefaultOutputParam());
    }
}
