/*
 * Edits the offset shared by the course and clearance antenna data through a text field whose
 * verifier records both a value and a unit. Values are converted to feet before storing, and the
 * clearance data is updated only when a clearance array exists. After each action the event goes
 * to subscribers. The glideslope facility is then asked to update its positions from the offset if
 * that option is enabled.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLGSMainOffsetCOCL extends CTRL {

    public CLGSMainOffsetCOCL(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField) comp;
        if (txt.getInputVerifier().shouldYieldFocus(txt) == true) {
            syncGUItoDataStruct();
        }
        // Subscribers are notified even if the text was rejected, and the position update that
        // follows reads the facility from the application view's model rather than this
        // controller's navModel.
        notifySubscripedControllers(e);

        // Update glideslope positions from the new offset, if enabled.
        ((FIGlideslope) SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).updateGlideslopePositionsOnOffsetChangeIfEnabled();
    }

    public void syncGUItoDataStruct() {
        double val = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        String u = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        // Whatever unit was typed, the model stores feet, and the display path labels the stored
        // number as ft.
        double valFt = SELVINIAUtil.convertLengthValue(val, u, "ft");
        ((FILocalizerOrGlideslope) navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().setOffsetFt(valFt);
        // The clearance offset is written with the same value, which keeps the two data sets
        // equal.
        if (((FILocalizerOrGlideslope) navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray() == true) {
            ((FILocalizerOrGlideslope) navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setOffsetFt(valFt);
        }

        SELVINIAView mv = ((SELVINIAView) SELVINIAApp.getApplication().getMainView());
        mv.onNPPMParameterModified(this);
    }

    /**
     * Only the course offset is shown, since both offsets are written together.
     */
    public void syncDataStructToGUI() {
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(((FILocalizerOrGlideslope) navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getOffsetFt());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("ft");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    public void initializeDataStructWithGUI() {
        // The plain verifier is installed first because syncDataStructToGUI reads from it.
        comp.setInputVerifier(new SELVINIAInputVerifier((JTextField) comp));
        syncDataStructToGUI();
    }
}
