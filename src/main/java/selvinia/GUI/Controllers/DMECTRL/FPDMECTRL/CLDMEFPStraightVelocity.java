package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPDMEFlightStraight;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.SELVINIAVelocityInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * GUI Controller that handles the Aircraft Velocity
 * control for the Straight Approach flight parameters.
 * Assumes that the Data Structure inside the NPPM
 * is a FPStraight instance. If not, no action is taken.
 * 
 * @see FPDMEFlightStraight
 */
public class CLDMEFPStraightVelocity extends CTRL {
    /**
     * Initializes the control.
     * Should use 'initializeDataStructWithGUI' to setup the controls that encapsulate the
     * 'component' object type.
     * 
     * @param comp The GUI component that this controller wraps
     * @param navModel The navigational Model to update in the proper manner depending on the component
     */
    public CLDMEFPStraightVelocity(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField)comp;
        // The value is committed only when the verifier accepts the text; subscribers are notified
        // in both cases.
        if(txt.getInputVerifier().shouldYieldFocus(txt)) {
            syncGUItoDataStruct();
        }
        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        // If the flight parameters are not the straight type, nothing is written and the main view
        // is not notified.
        if(!(navModel.getFlightParameters() instanceof FPDMEFlightStraight)) return;
        // This is the verifier's last accepted value, and it goes to setVelocityKnots unchanged.
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        ((FPDMEFlightStraight)navModel.getFlightParameters()).setVelocityKnots(val);
            
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        if(!(navModel.getFlightParameters() instanceof FPDMEFlightStraight)) return;
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPDMEFlightStraight)navModel.getFlightParameters()).getVelocityKnots());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("knots");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // The constructor does not call this. It must run before actionPerformed or either sync,
        // which cast the installed verifier.
        SELVINIAVelocityInputVerifier v = new SELVINIAVelocityInputVerifier((JTextField)comp);
        // "knots" matches the unit of the model's get and setVelocityKnots, and the label that
        // syncDataStructToGUI gives the loaded value.
        v.setDefaultUnitForThisVerifier("knots");
        comp.setInputVerifier(v);

        syncDataStructToGUI();
    }

}
