package selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceVOR;
import selvinia.GUI.SELVINIATextInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Text field for the name of the VOR pre-trace selected in the trace list.
 */
public class CLVORTraceName extends CLVORTrace
{
    public CLVORTraceName(JComponent comp, NPPM navModel, JList traceList)
    {
        this.comp = comp;
        this.navModel = navModel;
        this.list = traceList;
        // This installs the text verifier that syncDataStructToGUI casts and reads, so it has to
        // run before anything else uses comp.
        this.initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }

    /**
     * Whenever enter is struck in the textfield, validate the input and store
     * it as the name of the selected pretrace
     * @param e The event that fired this action
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        JTextField txt = (JTextField)comp;
        // Only text the verifier accepts is stored. Unlike the flight fields, no subscribers are
        // notified.
        if (txt.getInputVerifier().shouldYieldFocus(txt))
        {
            syncGUItoDataStruct();
        }
    }

    /**
     * Store the textfield text as the name of the selected trace and update its
     * entry in the trace list
     */
    @Override
    public void syncGUItoDataStruct()
    {
        int i = this.list.getSelectedIndex();
        // Returns when nothing is selected or the model holds no traces.
        if (i < 0 || this.navModel.getTraces().size() < i-1 || this.navModel.getTraces().size() == 0)
            return;

        // Every entry in the trace list is expected to be a PreTraceVOR. Any other type fails this
        // cast.
        PreTraceVOR t = (PreTraceVOR)(this.navModel.getTraces().get(i));
        t.setTraceName(((JTextField)comp).getText());

        SELVINIAView window = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
        // Refresh the list entry so it shows the new name.
        window.syncTraceListElementWithUpdatedPreTraceVOR(i);
    }

    /**
     * Change the Trace within the text field to reflect the value stored in the
     * data structure model
     */
    @Override
    public void syncDataStructToGUI()
    {
        int i = this.list.getSelectedIndex();
        if (i < 0 || this.navModel.getTraces().size() < i-1 || this.navModel.getTraces().size() == 0)
            return;

        PreTraceVOR t = (PreTraceVOR)(this.navModel.getTraces().get(i));
        // Names carry no unit, so the last valid unit is set to an empty string below.
        String s = t.getTraceName();
        ((SELVINIATextInputVerifier)(comp.getInputVerifier())).setLastValidValue(s);
        ((SELVINIATextInputVerifier)(comp.getInputVerifier())).setLastValidUnit("");
        ((SELVINIATextInputVerifier)(comp.getInputVerifier())).restoreInputToLastValidValue();
    }

    /**
     * Set up the text input verifier for this TextField and show the name of
     * the selected trace
     */
    @Override
    public void initializeDataStructWithGUI()
    {
        this.comp.setInputVerifier(new SELVINIATextInputVerifier((JTextField)comp));
        this.syncDataStructToGUI();
    }

}
