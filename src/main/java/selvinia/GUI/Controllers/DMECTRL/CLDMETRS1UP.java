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

/**
 * Controller for the DME TRS1UP text field. The value is a plain number and is stored as typed,
 * with no unit conversion, unlike the runway length and width controllers.
 */
public class CLDMETRS1UP  extends CTRL {

    public CLDMETRS1UP(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    /*
        Description:
        - This method is called when content for the jcomponent is modified
        in the gui, e.g. text field value changed or a drop down selection 
        made.  This method will notify all subscribed listeners of the change
        and will also sync the new value of the jcomponent with the 
        given data structure. 

        Parameters:
        - e = the action event that triggered this method
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt;
        txt = (JTextField) comp;

        // The verifier decides whether the text is valid. On rejection the model keeps its old
        // value, yet the notification below still goes out.
        if (txt.getInputVerifier().shouldYieldFocus(txt) == true) {
            syncGUItoDataStruct();
        }

        notifySubscripedControllers(e);
    }

    /*
        Description:
        - Sync the value of the jcomponent with a corresponding object in 
        the associated data structure. 
     */
    @Override
    public void syncGUItoDataStruct() {
        // The value comes from the verifier's last accepted value rather than from the raw text,
        // so a partly typed entry is never stored.
        double val = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        String u = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        ((FIDME)navModel.getFacilityInfo()).setDMETRS1UP(val);

        // Tell the view that a change has been made to an NPPM paramter 
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    /*
    Description: 
        - Sync the value of an associated object in the data 
        structure with the jcomponent displayed in the gui. 
     */
    @Override
    public void syncDataStructToGUI() {
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(((FIDME)navModel.getFacilityInfo()).getDMETRS1UP());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    /*
         Description :
        - Called on to sync the data structure with the gui 
        (and vice verse) and to establish consistency between the NPPM
        and gui POV. 
     */
    @Override
    public void initializeDataStructWithGUI() {
        // Set the control's input verifier
        ((JTextField) comp).setInputVerifier(new SELVINIANumericInputVerifier(((JTextField) comp)));

        // Reset the GUI components values to initialized data
        syncDataStructToGUI();
    }
}
