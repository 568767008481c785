/*
 * Binds a decibel text field to the course/clearance separation of whichever trace is selected in
 * a trace list. The list's selected index is used directly as the index into the model's traces,
 * so the two must stay in the same order. After a value is written, the main view refreshes that
 * one list element. Only the selection at call time is read; nothing here listens for selection
 * changes.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADecibelInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLTraceCLRCRSSep extends CTRL
{
    /**
     * Supplies the selected index that picks which trace is read or written.
     */
    protected JList list = null;

    public CLTraceCLRCRSSep(JComponent comp, NPPM navModel, JList traceList)
    {
        // The fields are assigned directly before the verifier is installed and the model value is
        // loaded; the focus listener is added last.
        this.comp = comp;
        this.navModel = navModel;
        list = traceList;
        initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }

    public void actionPerformed(ActionEvent e)
    {
        JTextField txt = ((JTextField)comp);
        if(txt.getInputVerifier().shouldYieldFocus(txt))
            syncGUItoDataStruct();
    }

    public void syncGUItoDataStruct()
    {
        int i = list.getSelectedIndex();
        // With no selection, nothing is written.
        if(i<0) return;

        // The decibel value is stored as it was accepted, with no conversion.
        double val = (double)((SELVINIADecibelInputVerifier)comp.getInputVerifier()).getLastValidValue();

        ((PreTraceLocalizerOrGlideslope)navModel.getTraces().get(i)).setCrsClrSeperation(val);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).syncTraceListElementWithUpdatedPreTraceLocalizerOrGlideslope(i);
    }

    public void syncDataStructToGUI()
    {
        int i = list.getSelectedIndex();
        // Nothing is loaded when no row is selected or the model has no traces; the field then
        // keeps its current text.
        if (i < 0 || navModel.getTraces().size()<i-1 || navModel.getTraces().isEmpty()){
            return;
        }
        ((SELVINIADecibelInputVerifier) comp.getInputVerifier()).setLastValidValue(
                ((PreTraceLocalizerOrGlideslope)navModel.getTraces().get(i)).getCrsClrSeperation());
        ((SELVINIADecibelInputVerifier) comp.getInputVerifier()).setLastValidUnit("dB");
        ((SELVINIADecibelInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    public void initializeDataStructWithGUI()
    {
        // Must run before any verifier cast in the other methods.
        comp.setInputVerifier(new SELVINIADecibelInputVerifier(((JTextField)comp)));
        syncDataStructToGUI();
    }
}
