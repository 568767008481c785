/*
 * Binds a numeric text field to the DMESigMinDN value of the DME facility info in the navigation
 * model. An accepted edit copies the verifier's last valid value into the model without converting
 * it, then notifies the main view. syncDataStructToGUI does the reverse by seeding the verifier
 * with the model value and restoring the field text. The SELVINIANumericInputVerifier set up in
 * initializeDataStructWithGUI is cast to SELVINIAInputVerifier when it is read back, so it has to
 * be in place before any sync runs.
 */
package selvinia.GUI.Controllers.DMECTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.SELVINIANumericInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLDMESigMinDN  extends CTRL {

    public CLDMESigMinDN(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt;
        txt = (JTextField) comp;

        // When verification fails, DMESigMinDN is left as it was, but the action still goes to
        // subscribed controllers.
        if (txt.getInputVerifier().shouldYieldFocus(txt) == true) {
            syncGUItoDataStruct();
        }

        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        // The value comes from the verifier's record of the last accepted input, not from the text
        // currently in the field.
        double val = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        String u = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        ((FIDME)navModel.getFacilityInfo()).setDMESigMinDN(val);

        // Tell the view that a change has been made to an NPPM paramter 
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(((FIDME)navModel.getFacilityInfo()).getDMESigMinDN());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // Set the control's input verifier
        ((JTextField) comp).setInputVerifier(new SELVINIANumericInputVerifier(((JTextField) comp)));

        // Reset the GUI components values to initialized data
        syncDataStructToGUI();
    }
}
