/*
 * Binds a text field to the clearance-antenna height of a localizer antenna array, held in feet.
 * The first prerequisite acts as the course-height source: an event from it copies the course
 * antenna height into this field in the default length unit. After that, input the verifier
 * accepts is converted to feet, written to the clearance antenna data, and the main view is
 * notified.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLMainHeightCL extends CTRL {

    public CLMainHeightCL(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JComponent source = (JComponent) e.getSource();

        // At least one prerequisite is required, since index 0 is read before enforcePrereqs is
        // checked.
        JComponent preReq = preReqs.get(0).getJComponent();

        if (source == preReq && enforcePrereqs) {
            // take the course antenna height as the clearance height
            double height = ((FILocalizer) navModel.getFacilityInfo())
                    .getAntennaArray().getAADataCourse()
                    .getHeightFt();
            // set the text field
            double heightCL = SELVINIAUtil.convertLengthValue(height, "ft", SELVINIAUtil.getDefaultLengthUnit());
            // The course height is converted from feet to the default length unit and joined with
            // that unit, so the verifier reads the value in the unit shown.
            String s = heightCL + " "
                    + SELVINIAUtil.getDefaultLengthUnit();
            ((JTextField) comp).setText(s);
            // force the text field to yield
            ((SELVINIAInputVerifier) comp.getInputVerifier()).shouldYieldFocus(
                    (JTextField) comp);
        } else {
            // Events from other sources send the prerequisite's default event on to its
            // subscribers.
            if (enforcePrereqs) {
                preReqs.get(0).notifySubscripedControllersWithDefaultEvent();
            }
        }

        // The model is updated only while the field is enabled and its verifier accepts the text.
        if (comp.isEnabled()) {
            JTextField txt = (JTextField) comp;
            if (txt.getInputVerifier().shouldYieldFocus(txt)) {
                syncGUItoDataStruct();
            }
        }
    }

    @Override
    public void syncGUItoDataStruct() {
        double val = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        String unit = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        // Whatever unit the value was typed in, it is stored in feet.
        double valFt = SELVINIAUtil.convertLengthValue(val, unit, "ft");
        ((FILocalizer) navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setHeightFt(valFt);

        // notify listeners
        ((SELVINIAView) SELVINIAApp.getApplication().getMainView())
                .onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(
                ((FILocalizer) navModel.getFacilityInfo())
                .getAntennaArray().getAADataClearance()
                .getHeightFt());
        ((SELVINIAInputVerifier) comp.getInputVerifier())
                .setLastValidUnit("ft");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // The verifier is installed before syncDataStructToGUI, which depends on it;
        // initialisation writes nothing back to the model.
        comp.setInputVerifier(new SELVINIAInputVerifier((JTextField) comp));
        syncDataStructToGUI();
    }
}
