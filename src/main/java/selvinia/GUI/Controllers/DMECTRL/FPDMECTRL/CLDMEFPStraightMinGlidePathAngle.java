package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPDMEFlightStraight;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * GUI Controller that handles the Glide Path Angle
 * control for the Straight Approach flight parameters.
 * Assumes that the Data Structure inside the NPPM
 * is a FPStraight instance. If not, no action is taken.
 *
 * @see FPDMEFlightStraight
 */
public class CLDMEFPStraightMinGlidePathAngle extends CTRL {
    /**
     * Initializes the control.
     * Should use 'initializeDataStructWithGUI' to setup the controls that encapsulate the
     * 'component' object type.
     *
     * @param comp The GUI component that this controller wraps
     * @param navModel The navigational Model to update in the proper manner depending on the component
     */
    public CLDMEFPStraightMinGlidePathAngle(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField)comp;
        // The value is committed only when the verifier accepts the text, but subscribers are
        // notified either way.
        if(txt.getInputVerifier().shouldYieldFocus(txt)) {
            syncGUItoDataStruct();
        }
        
        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        // If the flight parameters are not the straight type, nothing is written and the main view
        // is not told of a change.
        if(!(navModel.getFlightParameters() instanceof FPDMEFlightStraight)) return;
        // This reads the verifier's last accepted value, not the raw text, so text that was
        // rejected never reaches the model. The value is stored as degrees.
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        ((FPDMEFlightStraight)navModel.getFlightParameters()).setMinGlidePathAngleDeg(val);

        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        if(!(navModel.getFlightParameters() instanceof FPDMEFlightStraight)) return;
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPDMEFlightStraight)navModel.getFlightParameters()).getMinGlidePathAngleDeg());
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidUnit("deg");
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // The constructor does not call this. It must run before any action or sync, because those
        // methods cast getInputVerifier() to the SELVINIA verifier types.
        comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField)comp));

        syncDataStructToGUI();
    }

}
