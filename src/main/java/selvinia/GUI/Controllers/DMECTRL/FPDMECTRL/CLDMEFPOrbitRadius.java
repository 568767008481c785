/*
 * Binds a text field to the radius, in nautical miles, of the orbit flight parameters in the
 * navigation model. Accepted input of any length unit the verifier reports is converted to
 * nautical miles before it is stored, and the main view is then told of the change. The
 * model-to-field path always shows the stored value in nmi. initializeDataStructWithGUI must run
 * before either sync method, since both read the verifier it installs.
 */
package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;

import selvinia.DataStructures.FlightParameters.FPDMEFlightOrbit;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;

public class CLDMEFPOrbitRadius extends CTRL {
    public CLDMEFPOrbitRadius(javax.swing.JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        javax.swing.JTextField txt = (javax.swing.JTextField) comp;
        // Only accepted text reaches the model, but subscribers are notified in every case.
        if (txt.getInputVerifier().shouldYieldFocus(txt)) {
            syncGUItoDataStruct();
        }
        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        // For non-orbit flight parameters the edit is ignored.
        if (!(navModel.getFlightParameters() instanceof FPDMEFlightOrbit)) {
            return;
        }
        double val = ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        String u = ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        // Converting here keeps the model in a single unit whatever unit the user typed; input
        // already in nmi passes through unchanged.
        double valNMI = selvinia.DataStructures.SELVINIAUtil.convertLengthValue(val, u, "nmi");

        ((selvinia.DataStructures.FlightParameters.FPDMEFlightOrbit) navModel.getFlightParameters()).setRadiusNMI(valNMI);
        ((selvinia.SELVINIAView) selvinia.SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        // With no orbit parameters present, the field keeps its current text.
        if (!(navModel.getFlightParameters() instanceof FPDMEFlightOrbit)) {
            return;
        }
        ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(((FPDMEFlightOrbit) navModel.getFlightParameters()).getRadiusNMI());
        ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("nmi");
        ((selvinia.GUI.SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // The default unit is set right after installing the verifier and before the sync call,
        // which relies on the verifier being present.
        comp.setInputVerifier(new selvinia.GUI.SELVINIAInputVerifier((javax.swing.JTextField) comp));
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setDefaultUnitForThisVerifier("nmi");
        syncDataStructToGUI();
    }
}
