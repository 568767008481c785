package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPDMEFlightOrbit;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * This controller will be sychronized with a JTextField, and will specifiy the 
 * Flight Path Orbit Elevation. This will verify the text field using the 
 * SELVINIAInputVerifier, which will specifiy what is a valid unit/value pair 
 * for the text field. 
 * 
 * 
 */
public class CLDMEFPOrbitElevation extends CTRL{
    
    
    /**
     * Constructor
     * 
     * @param comp JTextBox that needs to be synced with NPNM parameter
     * @param navModel Data Structure navModel
     */
    public CLDMEFPOrbitElevation(JComponent comp,NPPM navModel) {
        super(comp,navModel);
    }
    
    /**
     * This function is called when the controller detects a change in the GUI
     * that needs to be propogated to the Datastructure
     *  
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // comp must be a JTextField. The casts in this class depend on it.
        JTextField txt = (JTextField) comp;
        // The model is updated only when the verifier accepts the current text, and the update
        // applies only to an orbit flight path.
        if(txt.getInputVerifier().shouldYieldFocus(txt))
            syncGUItoDataStruct();    
        // Subscribed controllers are notified even when the verifier rejected the input or the
        // path is not an orbit.
        notifySubscripedControllers(e);
    }
    
    /**
     * This function is called when the controller detects a change in the GUI
     * that needs to be propogated to the Datastructure
     */
    @Override
    public void syncGUItoDataStruct() {
        //Return if the flight parameters are not of the correct type
        if ( ! (navModel.getFlightParameters() instanceof FPDMEFlightOrbit)) 
            return;
        
        //Get value and unit information    
        double val = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        // The value and unit come from the verifier's last accepted input, and the elevation is
        // stored in ft whatever unit was typed.
        String u = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        
       //Synchronize the DataStruct with controller
        //Set the latest value into the NPPM orbit elevation
        //Convert to ft
        double valFt = SELVINIAUtil.convertLengthValue(val,u, "ft");
        ((FPDMEFlightOrbit)navModel.getFlightParameters()).setElevationFt(valFt);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }
    
    /**
     * This function is called when the controller detects a change in the data 
     * struct that needs to be propogated to the GUI
     */
    @Override
    public void syncDataStructToGUI() {
        //Return if the flight parameters are not of the correct type
        if ( ! (navModel.getFlightParameters() instanceof FPDMEFlightOrbit)) 
            return;
        
        //Synchronize the DataStruct with controller
        //Show the NPPM orbit elevation in the text field
        //NOTE we are assuming that the units of the controller are always ft!!!!!
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(
                ((FPDMEFlightOrbit)navModel.getFlightParameters()).getElevationFT());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("ft");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
        
        
    }
    
    /**
     * Function is called during the initalization of the controller. This is to ensure that we
     * sync the data structure to the GUI element.
     */
    @Override
    public void initializeDataStructWithGUI() {
        //Set the input verifier with ft as its default unit
        SELVINIAInputVerifier v = new SELVINIAInputVerifier((JTextField)comp) ;
        // The default unit is set on the verifier before the verifier is installed on the field.
        v.setDefaultUnitForThisVerifier("ft");
        comp.setInputVerifier(v);
        // The verifier must be installed before this call, because syncDataStructToGUI casts
        // getInputVerifier(). The field is filled in ft only when the model already holds an
        // orbit, and otherwise keeps its text until a later sync.
        syncDataStructToGUI();      
    }
}
