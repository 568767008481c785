/*
 * Binds a text field to the velocity, in knots, of the radial flight parameters in the navigation
 * model. Accepted edits are written to the model and reported to the main view. The stored value
 * is shown back labelled in knots. initializeDataStructWithGUI installs a velocity verifier with
 * knots as its default unit, and both sync methods need it installed. Both sync methods do nothing
 * for non-radial parameters.
 */
package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;

import selvinia.DataStructures.FlightParameters.FPDMEFlightRadial;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;

public class CLDMEFPRadialVelocity extends CTRL {

    public CLDMEFPRadialVelocity(javax.swing.JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        javax.swing.JTextField txt = (javax.swing.JTextField) comp;
        // The model is written only for accepted text, and subscribers are notified either way.
        if (txt.getInputVerifier().shouldYieldFocus(txt)) {
            syncGUItoDataStruct();
        }
        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        // Non-radial flight parameters make this a no-op.
        if (!(navModel.getFlightParameters() instanceof FPDMEFlightRadial)) {
            return;
        }
        // The value is passed to the model exactly as the verifier last accepted it.
        double val = ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        String u = ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();

        ((FPDMEFlightRadial) navModel.getFlightParameters()).setVelocityKnots(val);
        ((selvinia.SELVINIAView) selvinia.SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        // Without radial parameters, the field is not refreshed.
        if (!(navModel.getFlightParameters() instanceof FPDMEFlightRadial)) {
            return;
        }
        ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(((FPDMEFlightRadial) navModel.getFlightParameters()).getVelocityKnots());
        ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("knots");
        ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // The velocity verifier is configured before it is attached and before the sync call reads
        // it back from the field.
        selvinia.GUI.SELVINIAVelocityInputVerifier v = new selvinia.GUI.SELVINIAVelocityInputVerifier((javax.swing.JTextField) comp);
        v.setDefaultUnitForThisVerifier("knots");
        comp.setInputVerifier(v);
        syncDataStructToGUI();
    }
}
