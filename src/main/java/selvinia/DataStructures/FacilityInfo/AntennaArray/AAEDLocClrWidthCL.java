package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * AAEDLocClrWidthCL -> "Antenna Array Editor Dialog" control for the localizer
 * clearance width (deg).
 */
public class AAEDLocClrWidthCL extends CTRL {

    // Constructor.
    public AAEDLocClrWidthCL(JComponent comp) {
        super(comp, null);
    }

    // Event listener for GUI component.
    @Override
    public void actionPerformed(ActionEvent e) {
        // Don't activate CTRL if component is disabled.
        if (!comp.isEnabled()) {
            // Events from a disabled field change nothing.
            return;
        }

        // Check the input.
        JTextField txt = (JTextField) comp;
        // Only text the degree verifier accepts reaches the data. The casts below assume
        // initializeDataStructWithGUI has already installed a SELVINIADegreeInputVerifier.
        if (txt.getInputVerifier().shouldYieldFocus(txt)) {
            // Sync GUI to data structure.
            syncGUItoDataStruct();
        }
    }

    // GUI -> Data Struct.
    @Override
    public void syncGUItoDataStruct() {
        // The localizer width is written only when a clearance array exists. It is stored in
        // degrees, and the unit read below is discarded.
        if (SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.hasClearanceArray()) {
            // Get the input value.
            double val = ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).getLastValidValue();

            // Get the unit.
            ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).getLastValidUnit();

            // Update internal data structure.
            SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().setClearanceWidthDeg(val);

            // Update the GUI.
            ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
        }
    }

    // Data Struct -> GUI.
    @Override
    public void syncDataStructToGUI() {
        // getAADataClearance() is used in both branches and must not be null. With no clearance
        // array the width becomes 0 deg, and the field shows that stored value.
        if (SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.hasClearanceArray()) {
            // Update the InputVerifier.
            ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).setLastValidValue(SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getClearanceWidthDeg());
            ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).setLastValidUnit("deg");
            ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();

        } else {
            // Update the data structure.
            SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().setClearanceWidthDeg(0);
            // Update the InputVerifier.
            ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).setLastValidValue(SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getClearanceWidthDeg());
            ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).setLastValidUnit("deg");
            ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
        }
    }

    // Installs the InputVerifier and shows the data structure's value in the GUI.
    @Override
    public void initializeDataStructWithGUI() {
        // Create an InputVerifier for the value.
        comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField) comp));

        // Sync data structure to GUI.
        syncDataStructToGUI();
    }
}
