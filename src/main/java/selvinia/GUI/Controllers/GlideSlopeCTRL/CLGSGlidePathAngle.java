/*
 * Binds a text field to the glide path angle of a glideslope antenna array, in degrees, through a
 * degree input verifier. Initialization installs the verifier and loads the model angle into it.
 * An action stores the verified value and notifies the main view, then forwards the event to
 * subscribers even when the text was rejected.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLGSGlidePathAngle extends CTRL {

    public CLGSGlidePathAngle(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField) comp;
        // Rejected text leaves the model unchanged, because the verifier keeps the last accepted
        // value.
        if (txt.getInputVerifier().shouldYieldFocus(txt) == true) {
            syncGUItoDataStruct();
        }
        notifySubscripedControllers(e);
    }

    public void syncGUItoDataStruct() {
        // The value is passed on as degrees, and the verifier's recorded unit is not consulted.
        double val = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        ((AAGlideslope) ((FIGlideslope) navModel.getFacilityInfo()).getAntennaArray()).setGlidePathAngleDeg(val);
        SELVINIAView mv = ((SELVINIAView) SELVINIAApp.getApplication().getMainView());
        mv.onNPPMParameterModified(this);
    }

    public void syncDataStructToGUI() {
        // The casts require a glideslope facility with an AAGlideslope array; any other type
        // throws ClassCastException.
        double val = ((AAGlideslope) ((FIGlideslope) navModel.getFacilityInfo()).getAntennaArray()).getGlidePathAngleDeg();
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(val);
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("deg");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    public void initializeDataStructWithGUI() {
        // The verifier must exist before syncDataStructToGUI runs, because that method reads it.
        comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField) comp));
        syncDataStructToGUI();
    }
}
