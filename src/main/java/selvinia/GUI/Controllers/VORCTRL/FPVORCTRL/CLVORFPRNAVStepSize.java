/*
 * Binds a text field to the step size, as a length, of the flight selected in a JList. Enter
 * converts the verifier's last valid value from its last valid unit to "NM", stores it in the
 * step-size field, and refreshes that flight's list entry. Loading shows the stored value with
 * unit "NM". The orbital step-size controller writes degrees to the same model field.
 */
package selvinia.GUI.Controllers.VORCTRL.FPVORCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.FlightParameters.FPVORFlight;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLVORFPRNAVStepSize extends CTRL {
    /**
     * Its selected index picks the FPVORFlight that both sync methods use.
     */
    JList list = null;
    
    public CLVORFPRNAVStepSize(JComponent comp, NPPM navModel, JList flightList) {
        this.comp = comp;
        this.navModel = navModel;
        list = flightList;

        
        initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField) comp;
        // The model is written only when the verifier accepts the text; subscribed controllers are
        // notified either way.
        if (txt.getInputVerifier().shouldYieldFocus(txt)) {
            syncGUItoDataStruct();
        }
        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        int i = list.getSelectedIndex();
        if (i < 0) {
            return;
        }
        double val =  ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        String u = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        // Converted to "NM", the same unit string that is set back on the verifier when loading.
        val = SELVINIAUtil.convertLengthValue(val, u , "NM");
        ((FPVORFlight) ((FPVOR) this.navModel.getFlightParameters()).getFlights().get(i)).setStepSizeDegOrNMI(val);
        ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).syncFPVORListElementWithUpdatedFPVORFlight(i);
    }

    @Override
    public void syncDataStructToGUI() {
        int i = list.getSelectedIndex();
        if (i < 0 || ((FPVOR) this.navModel.getFlightParameters()).getFlights().size() == 0) {
           return;
        }

        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(((FPVORFlight) ((FPVOR) this.navModel.getFlightParameters()).getFlights().get(i)).getStepSizeDegOrNMI());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("NM");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        //Use the standard SELVINIAInputverifier. Needs to have the parent JTextField passed in the ctor
        comp.setInputVerifier(new SELVINIAInputVerifier((JTextField) comp));
        // Loads the selected flight after the plain verifier is installed, since the sync casts
        // the field's verifier.
        syncDataStructToGUI();

    }

}
