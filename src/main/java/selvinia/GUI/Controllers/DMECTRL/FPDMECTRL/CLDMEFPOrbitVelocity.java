/*
 * Binds a text field to the velocity of the orbit flight parameters, which is kept in knots in the
 * navigation model. Verified input in any velocity unit the verifier reports is converted to
 * knots, stored, and announced to the main view. The reverse path shows the stored value in knots.
 * initializeDataStructWithGUI creates a velocity verifier with knots as its default unit, and both
 * sync methods depend on that verifier being installed.
 */
package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;

import selvinia.DataStructures.FlightParameters.FPDMEFlightOrbit;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;

public class CLDMEFPOrbitVelocity extends CTRL {
    public CLDMEFPOrbitVelocity(javax.swing.JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        javax.swing.JTextField txt = (javax.swing.JTextField) comp;
        // The model is written only for accepted text, and subscribed controllers are notified
        // either way.
        if (txt.getInputVerifier().shouldYieldFocus(txt)) {
            syncGUItoDataStruct();
        }
        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        // Non-orbit flight parameters make this a no-op.
        if (!(navModel.getFlightParameters() instanceof FPDMEFlightOrbit)) {
            return;
        }
        double val = ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        String u = ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        // Converting here keeps the model in knots whatever unit was typed; a value already in
        // knots is unchanged.
        double valKnots = selvinia.DataStructures.SELVINIAUtil.convertVelocityValue(val, u, "knots");

        ((FPDMEFlightOrbit) navModel.getFlightParameters()).setVelocityKnots(valKnots);
        ((selvinia.SELVINIAView) selvinia.SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        if (!(navModel.getFlightParameters() instanceof FPDMEFlightOrbit)) {
            // Without orbit parameters, the field text is left alone.
            return;
        }
        ((selvinia.GUI.SELVINIAVelocityInputVerifier) comp.getInputVerifier()).setLastValidValue(((FPDMEFlightOrbit) navModel.getFlightParameters()).getVelocityKnots());
        ((selvinia.GUI.SELVINIAVelocityInputVerifier) comp.getInputVerifier()).setLastValidUnit("knots");
        ((selvinia.GUI.SELVINIAVelocityInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // The verifier is fully configured before it is attached and before the sync call, which
        // casts it to this velocity type.
        selvinia.GUI.SELVINIAVelocityInputVerifier v = new selvinia.GUI.SELVINIAVelocityInputVerifier((javax.swing.JTextField) comp);
        v.setDefaultUnitForThisVerifier("knots");
        comp.setInputVerifier(v);
        syncDataStructToGUI();
    }
}
