/*
 * Ties a text field to the stopping azimuth, in degrees, of an ILS1 approach in the navigation
 * model. A degree verifier installed at initialization holds the last accepted number. When the
 * field fires an action and its text passes verification, that number goes into the model and the
 * main view is notified. Model-to-field sync sets the verifier's value and its "deg" unit, then
 * restores the text from them.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPILS1Approach;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFPIL1AzimuthAtStop extends CTRL{
    
    public CLFPIL1AzimuthAtStop(JComponent comp, NPPM navModel){
        
        super(comp, navModel);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField) comp;
        
        // Only verified text leads to a store; otherwise the stop azimuth is unchanged.
        if(txt.getInputVerifier().shouldYieldFocus(txt))
            syncGUItoDataStruct();
    }

    @Override
    public void syncGUItoDataStruct() {
        
        if(!(navModel.getFlightParameters() instanceof FPILS1Approach))
            return;   
        
        // The cached number is taken as degrees; no unit conversion is applied.
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        
        ((FPILS1Approach)navModel.getFlightParameters()).setAzimuthAtStopDeg(val);
        
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        
        // Returns early unless the model holds an ILS1 approach, as the cast below needs.
        if(!(navModel.getFlightParameters() instanceof FPILS1Approach))
            return;  
        
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue( ((FPILS1Approach)navModel.getFlightParameters()).getAzimuthAtStopDeg());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("deg");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
        
    }

    @Override
    public void initializeDataStructWithGUI() {
        
        // Must precede the sync call, which casts comp.getInputVerifier() to
        // SELVINIAInputVerifier.
        comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField)comp));     
        syncDataStructToGUI();
    }
    
}
