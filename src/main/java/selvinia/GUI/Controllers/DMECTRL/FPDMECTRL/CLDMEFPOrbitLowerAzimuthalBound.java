/*
 * Binds a text field to the lower azimuth bound, in degrees, of the orbit flight parameters held
 * by the navigation model. Accepted edits go from the field's verifier into the model, and the
 * main view is told of the change. The reverse path loads the model value back into the field.
 * initializeDataStructWithGUI must run first, because both sync methods read the verifier it
 * installs.
 */
package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;

import selvinia.DataStructures.FlightParameters.FPDMEFlightOrbit;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;

public class CLDMEFPOrbitLowerAzimuthalBound extends CTRL {
    public CLDMEFPOrbitLowerAzimuthalBound(javax.swing.JComponent comp, NPPM navModel){
        super(comp,navModel);
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        javax.swing.JTextField txt = (javax.swing.JTextField) comp;
        // The model is written only when the verifier accepts the text, so rejected input leaves
        // the stored bound unchanged.
        if(txt.getInputVerifier().shouldYieldFocus(txt))
        {
            syncGUItoDataStruct();
        }
        // Subscribed controllers are notified even when the input was rejected.
        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        // While the model holds any other kind of flight parameters, this controller changes
        // nothing in either direction.
        if(!(navModel.getFlightParameters() instanceof FPDMEFlightOrbit))
        {
            return;
        }
        // The degree value is stored as it is, and the verifier's unit is not consulted.
        double val = ((selvinia.GUI.SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        ((FPDMEFlightOrbit)navModel.getFlightParameters()).setLowAzimuthDeg(val);
        ((selvinia.SELVINIAView)selvinia.SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        if(!(navModel.getFlightParameters() instanceof FPDMEFlightOrbit))
        {
            return;
        }
        ((selvinia.GUI.SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPDMEFlightOrbit)navModel.getFlightParameters()).getLowAzimuthDeg());
        ((selvinia.GUI.SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidUnit("deg");
        ((selvinia.GUI.SELVINIADegreeInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // The verifier is installed before the sync call, which casts it and needs it present.
        comp.setInputVerifier(new SELVINIADegreeInputVerifier((javax.swing.JTextField)comp));
        syncDataStructToGUI();
    }

}
