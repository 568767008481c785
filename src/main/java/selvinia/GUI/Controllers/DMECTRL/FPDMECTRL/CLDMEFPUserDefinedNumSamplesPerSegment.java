package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.SELVINIANumericInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * GUI Controller that handles the Number of Samples per segment
 * control for the User Defined Approach flight parameters.
 * Assumes that the Data Structure inside the NPPM
 * is a FPUserDefined instance. If not, no action is taken.
 *
 * @see FPDMEUserDefinedApproach
 */
public class CLDMEFPUserDefinedNumSamplesPerSegment extends CTRL {
    /**
     * This becomes true only once a user-defined model value has been loaded into the field. It
     * stays false while the flight parameters are another type, so the next action tries the load
     * again.
     */
    boolean hasBeenSyncd = false;

    /**
     * Initializes the control.
     * Calls 'initializeDataStructWithGUI' to setup the controls that encapsulate the
     * 'component' object type.
     *
     * @param comp The GUI component that this controller wraps
     * @param navModel The navigational Model to update in the proper manner depending on the component
     */
    public CLDMEFPUserDefinedNumSamplesPerSegment(JComponent comp, NPPM navModel) {
        super(comp, navModel);
        
        // Unlike the other controllers here, this one installs its verifier and loads the field
        // during construction.
        initializeDataStructWithGUI();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // If the model was not user-defined at construction, the field was never filled. It is
        // loaded here before the text is verified.
        if(!hasBeenSyncd) syncDataStructToGUI();

        JTextField txt = (JTextField)comp;
        if(txt.getInputVerifier().shouldYieldFocus(txt)) {
            syncGUItoDataStruct();
        }

        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        if(!(navModel.getFlightParameters() instanceof FPDMEUserDefinedApproach)) return;
        // The last accepted value is passed on as a double; this controller does not round it to a
        // whole count.
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setNumSamplesPerSegment(val);

        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        if(!(navModel.getFlightParameters() instanceof FPDMEUserDefinedApproach)) return;
        // This is set only after the type check passes, so a skipped load does not count as
        // synced.
        hasBeenSyncd = true;
        ((SELVINIANumericInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPDMEUserDefinedApproach)navModel.getFlightParameters()).getNumSamplesPerSegment());
        ((SELVINIANumericInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        comp.setInputVerifier(new SELVINIANumericInputVerifier((JTextField)comp));
        syncDataStructToGUI();
    }

}
