package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADecibelInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * AAEDGsClrCrsSeparationCL -> "Antenna Array Editor Dialog" control for the
 * glideslope clearance/course separation (dB).
 */
public class AAEDGsClrCrsSeparationCL extends CTRL {

    // Constructor.
    public AAEDGsClrCrsSeparationCL(JComponent comp) {
        super(comp, null);
    }

    // Event listener for GUI component.
    @Override
    public void actionPerformed(ActionEvent e) {
        // Don't activate CTRL if component is disabled.
        if (!comp.isEnabled()) {
            // A disabled field ignores the action and leaves the stored separation unchanged.
            return;
        }

        // Check the input.
        JTextField txt = (JTextField) comp;
        // Only text the decibel verifier accepts reaches syncGUItoDataStruct.
        // initializeDataStructWithGUI installs that verifier, so it must run before any event
        // arrives.
        if (txt.getInputVerifier().shouldYieldFocus(txt)) {
            // Sync GUI to data structure.
            syncGUItoDataStruct();
        }
    }

    // GUI -> Data Struct.
    @Override
    public void syncGUItoDataStruct() {

        // Without a glideslope clearance array the edit is dropped. The value is stored as dB; the
        // unit read below is not applied.
        if (SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.hasClearanceArray()) {
            // Get the input value.
            double val = ((SELVINIADecibelInputVerifier) comp.getInputVerifier()).getLastValidValue();

            // Get the unit.
            ((SELVINIADecibelInputVerifier) comp.getInputVerifier()).getLastValidUnit();

            // Update internal data structure.
            SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().setCLRCLSSeperationDB(val);

            ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
        }
    }

    // Data Struct -> GUI.
    @Override
    public void syncDataStructToGUI() {

        // Both branches call getAADataClearance(), so it must return an object even when there is
        // no clearance array. In that case the stored separation is forced to 0 dB and the field
        // shows that value.
        if (SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.hasClearanceArray()) {
            // Update the InputVerifier.
            ((SELVINIADecibelInputVerifier) comp.getInputVerifier()).setLastValidValue(SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getCLRCLSSeperationDB());
            ((SELVINIADecibelInputVerifier) comp.getInputVerifier()).setLastValidUnit("db");
            ((SELVINIADecibelInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();

        } else {
            // Update the data structure.
            SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().setCLRCLSSeperationDB(0);
            // Update the InputVerifier.
            ((SELVINIADecibelInputVerifier) comp.getInputVerifier()).setLastValidValue(SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getCLRCLSSeperationDB());
            ((SELVINIADecibelInputVerifier) comp.getInputVerifier()).setLastValidUnit("db");
            ((SELVINIADecibelInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
        }
    }

    // Installs the InputVerifier and shows the data structure's value in the GUI.
    @Override
    public void initializeDataStructWithGUI() {
        // Create an InputVerifier for the value.
        comp.setInputVerifier(new SELVINIADecibelInputVerifier((JTextField) comp));

        // Sync data structure to GUI.
        syncDataStructToGUI();
    }
}
