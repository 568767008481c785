package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAMicroAmpInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Controller for the ModBalanceCL textbox, inherits action listener and base
 * controller class
 */

public class CLTraceModBalanceCL extends CTRL {

    protected JList list = null;

    /**
     * Sets the verifier and the initial text before this controller listens for focus changes.
     */
    public CLTraceModBalanceCL(JComponent comp, NPPM navModel, JList traceList) {
        this.comp = comp;
        this.navModel = navModel;
        this.list = traceList;
        initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField) this.comp;

        // Clearance mod balance is written only when the microamp verifier accepts the text.
        if (txt.getInputVerifier().shouldYieldFocus(txt)) {
            syncGUItoDataStruct();
        }
    }

    @Override
    public void syncGUItoDataStruct() {
        // Get the current double value and update data structure
        int i = list.getSelectedIndex();
        if (i < 0) {
            return;
        }

        // Uses the last accepted value rather than the raw text; list row i is assumed to be trace
        // i.
        double val = ((SELVINIAMicroAmpInputVerifier) comp.getInputVerifier()).getLastValidValue();
        ((PreTraceLocalizerOrGlideslope) navModel.getTraces().get(i)).setClrModBalance(val);

        SELVINIAView mainView = (SELVINIAView) (SELVINIAApp.getApplication().getMainView());
        mainView.syncTraceListElementWithUpdatedPreTraceLocalizerOrGlideslope(i);
    }

    @Override
    public void syncDataStructToGUI() {
        // Do General Checks for List Selection and Parameters
        int i = list.getSelectedIndex();
        // With no row selected or no traces, the field keeps its current text.
        if (i < 0 || (navModel.getTraces().size() < i - 1) || navModel.getTraces().isEmpty()) {
            return;
        }

        // Update the Verifier, then reset text to formatted value
        ((SELVINIAMicroAmpInputVerifier) comp.getInputVerifier())
                .setLastValidValue(((PreTraceLocalizerOrGlideslope) navModel.getTraces().get(i)).getClrModBalance());
        ((SELVINIAMicroAmpInputVerifier) comp.getInputVerifier()).setLastValidUnit("uA");
        ((SELVINIAMicroAmpInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    /**
     * The verifier is installed first, since the sync below casts and uses it.
     */
    @Override
    public void initializeDataStructWithGUI() {
        // Initialize the verifier on the UI Component
        comp.setInputVerifier(new SELVINIAMicroAmpInputVerifier((JTextField) comp));

        // Initialize the value in the field with a valid value

        syncDataStructToGUI();
    }
}
