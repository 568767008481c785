/*
 * Links a numeric text field to the DMEAS1DN value of the DME facility info in the navigation
 * model. Edits pass through a numeric input verifier, and the verifier's last valid value is what
 * gets written to the model. Model changes are pushed back by setting that value and restoring the
 * field's text from it.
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

public class CLDMEAS1DN extends CTRL
{
    public CLDMEAS1DN( JComponent comp, NPPM navModel )
    {
        super( comp, navModel );
    }

    public void actionPerformed(ActionEvent e)
    {
        JTextField txt = (JTextField)comp;
        // The model is written only when the verifier accepts the current text, but subscribed
        // controllers are notified either way.
        if( txt.getInputVerifier().shouldYieldFocus(txt) )
            syncGUItoDataStruct();

        notifySubscripedControllers( e );
    }

    public void syncGUItoDataStruct()
    {
        // Reads the verifier's stored value rather than the field text, so this depends on
        // initializeDataStructWithGUI having installed a SELVINIAInputVerifier first.
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        ((FIDME)navModel.getFacilityInfo()).setDMEAS1DN(val);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView())
                    .onNPPMParameterModified(this);
    }

    public void syncDataStructToGUI()
    {
        ((SELVINIAInputVerifier)comp.getInputVerifier())
            .setLastValidValue( ((FIDME)navModel.getFacilityInfo()).getDMEAS1DN());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    public void initializeDataStructWithGUI()
    {
        comp.setInputVerifier( new SELVINIANumericInputVerifier( (JTextField)comp ) );
        // Copies the model's existing value into the field rather than writing a default to the
        // model.
        syncDataStructToGUI(); //Initialize the control from the Model...
    }
}
