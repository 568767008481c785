/*
 * Binds a text field to the end radial, in degrees, of the flight selected in a JList, using a
 * degree verifier. Enter stores the verifier's last valid value unconverted in that FPVORFlight
 * and refreshes the matching list entry. Loading puts the stored radial back into the verifier
 * with unit "deg" and redisplays it. A negative selected index stops both directions.
 */
package selvinia.GUI.Controllers.VORCTRL.FPVORCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.FlightParameters.FPVORFlight;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLVORFPOrbitalStopRadial extends CTRL {
    JList list = null;

    public CLVORFPOrbitalStopRadial(JComponent comp, NPPM navModel, JList flightList) {
        this.comp = comp;
        this.navModel = navModel;
        list = flightList;

        initializeDataStructWithGUI();
        // The focus listener is added only after the field already shows the model value.
        this.comp.addFocusListener(this);
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField) comp;
        if (txt.getInputVerifier().shouldYieldFocus(txt)) {
            syncGUItoDataStruct();
        }
        // Runs even when the verifier rejects the text, so subscribed controllers hear every
        // action.
        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        int i = list.getSelectedIndex();
        if (i < 0) {
            return;
        }
        double val = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        ((FPVORFlight) ((FPVOR) this.navModel.getFlightParameters()).getFlights().get(i)).setEndRadialDeg(val);
        ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).syncFPVORListElementWithUpdatedFPVORFlight(i);
    }

    @Override
    public void syncDataStructToGUI() {
        int i = list.getSelectedIndex();
        // With nothing selected or no flights there is nothing to show. Otherwise the value and
        // unit are set first, since restoreInputToLastValidValue redisplays what was last set.
        if (i < 0 || ((FPVOR) this.navModel.getFlightParameters()).getFlights().size() == 0) {
           return;
        }

        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(((FPVORFlight) ((FPVOR) this.navModel.getFlightParameters()).getFlights().get(i)).getEndRadialDeg());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("deg");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField) comp));
        syncDataStructToGUI();
    }

}
