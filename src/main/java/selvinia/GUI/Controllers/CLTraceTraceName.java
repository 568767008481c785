package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIATextInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Controller for the TraceName textbox, inherits action listener and base
 * controller class
 */

public class CLTraceTraceName extends CTRL {

    protected JList list = null;

    public CLTraceTraceName(JComponent comp, NPPM navModel, JList traceList) {
        this.comp = comp;
        this.navModel = navModel;
        this.list = traceList;
        initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField) this.comp;

        // The name changes only when the text verifier accepts the entry.
        if (txt.getInputVerifier().shouldYieldFocus(txt)) {
            syncGUItoDataStruct();
        }
    }

    @Override
    public void syncGUItoDataStruct() {
        int i = list.getSelectedIndex();
        if (i < 0) {
            return;
        }

        // Uses the verifier's last accepted text; row i is assumed to be trace i.
        String val = ((SELVINIATextInputVerifier) comp.getInputVerifier()).getLastValidValue();
        ((PreTraceLocalizerOrGlideslope) navModel.getTraces().get(i)).setTraceName(val);

        // Rebuild the trace list, then restore the selection
        SELVINIAView mainView = (SELVINIAView) (SELVINIAApp.getApplication().getMainView());
        // The name appears in the trace list, so the whole list is rebuilt rather than one row
        // refreshed.
        mainView.syncTraceListEditorWithNavModelForLocalizerOrGlideslope();
        // Reselects row i after the rebuild so the editors stay on the same trace.
        list.setSelectedIndex(i);
    }

    @Override
    public void syncDataStructToGUI() {
        // Do General Checks for List Selection and Parameters
        int i = list.getSelectedIndex();
        if (i < 0 || (navModel.getTraces().size() < i - 1) || navModel.getTraces().isEmpty()) {
            return;
        }

        // Update the Verifier, then reset text to formatted value
        ((SELVINIATextInputVerifier) comp.getInputVerifier())
                .setLastValidValue(((PreTraceLocalizerOrGlideslope) navModel.getTraces().get(i)).getTraceName());
        ((SELVINIATextInputVerifier) comp.getInputVerifier()).setLastValidUnit("");
        ((SELVINIATextInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    /**
     * The verifier goes in first because syncDataStructToGUI casts and calls it; the unit is empty
     * for plain text.
     */
    @Override
    public void initializeDataStructWithGUI() {
        // Initialize the verifier on the UI Component
        comp.setInputVerifier(new SELVINIATextInputVerifier((JTextField) comp));

        // Initialize the value in the field with a valid value
        syncDataStructToGUI();
    }
}
