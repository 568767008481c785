package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.SELVINIAVelocityInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * GUI Controller that handles the velocity of the 
 * user defined approach.
 * Assumes that the configuration being edited 
 * has a User Defined Flight Parameters specification
 *
 * @see FPDMEUserDefinedApproach
 */
public class CLDMEFPUserDefinedVelocity extends CTRL {
    /**
     * Initializes the control.
     * Should use 'initializeDataStructWithGUI' to setup the controls that encapsulate the
     * 'component' object type.
     *
     * @param comp The GUI component that this controller wraps
     * @param navModel The navigational Model to update in the proper manner depending on the component
     */
    public CLDMEFPUserDefinedVelocity(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField)comp;
        // The value is committed only when the verifier accepts the text; subscribers are notified
        // regardless.
        if(txt.getInputVerifier().shouldYieldFocus(txt)) {
            syncGUItoDataStruct();
        }
        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        if(!(navModel.getFlightParameters() instanceof FPDMEUserDefinedApproach)) return;
        // This is the verifier's last accepted value, and it is stored unchanged as knots.
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setVelocityKnots(val);

        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        if(!(navModel.getFlightParameters() instanceof FPDMEUserDefinedApproach)) return;
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPDMEUserDefinedApproach)navModel.getFlightParameters()).getVelocityKnots());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("knots");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // The constructor does not call this, so it must run before actionPerformed or either
        // sync, which cast the verifier.
        SELVINIAVelocityInputVerifier v = new SELVINIAVelocityInputVerifier((JTextField)comp);
        // The default unit matches the knots-based getter and setter of the model and the "knots"
        // label used when loading.
        v.setDefaultUnitForThisVerifier("knots");
        comp.setInputVerifier(v);

        syncDataStructToGUI();
    }

}
