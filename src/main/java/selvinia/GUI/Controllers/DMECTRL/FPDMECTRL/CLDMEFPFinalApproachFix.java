package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPDME;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * This controller will be sychronized with a JTextField, and will specifiy the 
 * Flight Path final approach fix distance. This will verify the text field using the 
 * SELVINIAInputVerifier, which will specifiy what is a valid unit/value pair 
 * for the text field. The distance is stored in nautical miles.
 * 
 * 
 */
public class CLDMEFPFinalApproachFix extends CTRL{
    
    
    /**
     * Constructor
     * 
     * @param comp JTextBox that needs to be synced with NPNM parameter
     * @param navModel Data Structure navModel
     */
    public CLDMEFPFinalApproachFix(JComponent comp,NPPM navModel) {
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
        // The model is updated only when the verifier accepts the current text.
        if(txt.getInputVerifier().shouldYieldFocus(txt))
            syncGUItoDataStruct();         
        // Subscribed controllers are notified even when the verifier rejected the input.
        notifySubscripedControllers(e);
    }
    
    /**
     * This function is called when the controller detects a change in the GUI
     * that needs to be propogated to the Datastructure
     */
    @Override
    public void syncGUItoDataStruct() {
        
        //Return if the flight parameters are not of the correct type
        if ( ! (navModel.getFlightParameters() instanceof FPDME)) 
            return;
        
        //Get value and unit information    
        double val = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
        // Whatever unit was typed, the distance is converted and stored in nmi, and
        // syncDataStructToGUI always shows it back in nmi.
        String u = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        
       //Synchronize the DataStruct with controller
        //Set the latest value into the NPPM final approach fix distance
        //Convert to nmi
        double valNMI = SELVINIAUtil.convertLengthValue(val,u, "nmi");
        ((FPDME)navModel.getFlightParameters()).setFinalApproachFixNMI(valNMI);
        //Update the view
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }
    
    /**
     * This function is called when the controller detects a change in the data 
     * struct that needs to be propogated to the GUI
     */
    @Override
    public void syncDataStructToGUI() {
        //Return if the flight parameters are not of the correct type
        if ( ! (navModel.getFlightParameters() instanceof FPDME)) 
            return;
        
        //Synchronize the DataStruct with controller
        //Show the NPPM final approach fix distance in nmi
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(
                ((FPDME)navModel.getFlightParameters()).getFinalApproachFixNMI());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("nmi");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
     
    }
    
    /**
     * Function is called during the initalization of the controller. This is to ensure that we
     * sync the data structure to the GUI element.
     */
    @Override
    public void initializeDataStructWithGUI() {
        //Set the input verifier with nmi as its default unit
        comp.setInputVerifier(new SELVINIAInputVerifier((JTextField)comp));
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setDefaultUnitForThisVerifier("nmi");
        // The verifier and its nmi default unit must be in place before this call, because
        // syncDataStructToGUI casts getInputVerifier(). The field is filled only when the flight
        // parameters are FPDME.
        syncDataStructToGUI();      
    }
}
