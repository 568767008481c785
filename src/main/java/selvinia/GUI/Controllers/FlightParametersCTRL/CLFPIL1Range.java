/*
 * Links a text field to the range, in feet, of an ILS1 approach held by the navigation model. A
 * plain SELVINIAInputVerifier is installed at initialization with no default unit set here.
 * Accepted input is converted from its unit to feet and stored, and the main view is told. The
 * reverse sync marks the verifier's value as feet before restoring the text.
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
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFPIL1Range extends CTRL{
    
     public CLFPIL1Range(JComponent comp, NPPM navModel){
        super(comp, navModel);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField) comp;

        // The verifier decides whether the text is accepted; a rejected entry keeps the previous
        // range in the model.
        if(txt.getInputVerifier().shouldYieldFocus(txt))        
            syncGUItoDataStruct();     
        
    }

    @Override
    public void syncGUItoDataStruct() {
        
        // Other approach types are ignored.
        if(!(navModel.getFlightParameters() instanceof FPILS1Approach))
            return;
        
        // Reads the verifier's last accepted value and unit instead of parsing the field.
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        String unit = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        
        // A range entered in another length unit is stored as its equivalent in feet.
        double valFt = SELVINIAUtil.convertLengthValue(val, unit, "ft");
        
        ((FPILS1Approach)navModel.getFlightParameters()).setRangeFt(valFt);
        
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        
        if(!(navModel.getFlightParameters() instanceof FPILS1Approach))
            return;
        
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPILS1Approach)navModel.getFlightParameters()).getRangeFt());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("ft");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        
         // The verifier has to exist before syncDataStructToGUI, which reads it at once.
         comp.setInputVerifier(new SELVINIAInputVerifier((JTextField)comp));
         syncDataStructToGUI();
        
    }
    
}
