/*
 * Links a text field to the velocity, in knots, of an ILS1 approach in the navigation model.
 * Initialization installs a velocity verifier whose default unit is knots, then loads the stored
 * speed. When the field fires an action and the verifier accepts the text, the accepted value and
 * unit are converted to knots, stored, and the main view is notified. Model-to-field sync labels
 * the stored value as knots so the restored text matches the model.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPILS1Approach;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.SELVINIAVelocityInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFPIL1Velocity extends CTRL{

    public CLFPIL1Velocity(JComponent comp, NPPM navModel){
        super(comp, navModel);
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField) comp;
        
        // The velocity is written only when the current text passes verification.
        if(txt.getInputVerifier().shouldYieldFocus(txt))
            syncGUItoDataStruct();
    }

    @Override
    public void syncGUItoDataStruct() {
        // Other approach types leave the model untouched.
        if(!(navModel.getFlightParameters() instanceof FPILS1Approach))
            return;
        
        // Value and unit are the ones the verifier last accepted, not a fresh parse.
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        String unit = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        
        // The accepted value goes from its own unit to knots through
        // SELVINIAUtil.convertLengthValue before it is stored.
        double valKnts = SELVINIAUtil.convertLengthValue(val, unit, "knots");
        ((FPILS1Approach)navModel.getFlightParameters()).setVelocityKnots(valKnts);
        
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
        
    }

    @Override
    public void syncDataStructToGUI() {
        
        if(!(navModel.getFlightParameters() instanceof FPILS1Approach))
            return;
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPILS1Approach)navModel.getFlightParameters()).getVelocityKnots());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("knots");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        
        // Default unit knots matches the unit that syncDataStructToGUI sets; the verifier must be
        // installed before that call casts it.
        SELVINIAVelocityInputVerifier verifier = new SELVINIAVelocityInputVerifier((JTextField)comp);
        verifier.setDefaultUnitForThisVerifier("knots");
        comp.setInputVerifier(verifier);
        syncDataStructToGUI();
        
    }
    
}
