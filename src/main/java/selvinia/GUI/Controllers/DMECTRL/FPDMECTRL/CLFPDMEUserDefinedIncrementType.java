/*
 * Keeps a combo box of increment types in step with the DME user-defined approach held by the
 * navigation model, with "Linear" at index 0 and "Angular" at index 1. An event from the
 * coordinate-system controller first locks this combo to index 0 when that controller's combo
 * shows "Cartesian", and unlocks it otherwise. Every action then writes the chosen text into the
 * model, tells the main view, and passes a new event on to subscribed controllers. The reverse
 * path reads the model's increment flags back into the combo.
 */
package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FlightParameters;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFPDMEUserDefinedIncrementType extends CTRL{

    /**
     * Coordinate-system combo, read on each event from the coordinate-system controller; it must
     * hold a selection then, since its item is compared directly.
     */
    JComboBox jcboCoordinateSystem = null;
    
    public CLFPDMEUserDefinedIncrementType(JComponent comp, NPPM navModel, JComboBox jcboCoordinateSystem){
        super(comp, navModel);
        this.jcboCoordinateSystem = jcboCoordinateSystem;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        
        // Only events from the coordinate-system controller change the enabled state; a user pick
        // in this combo goes straight to the sync below.
        if(e.getSource() instanceof CLFPDMEUserDefinedCoordSys){
            
            // Cartesian forces index 0, the linear entry by the mapping in syncDataStructToGUI,
            // and disables the combo so the choice stays there.
            if(jcboCoordinateSystem.getSelectedItem().equals("Cartesian")){
                ((JComboBox)comp).setSelectedIndex(0);
                ((JComboBox)comp).setEnabled(false);
            }
            else{
                ((JComboBox)comp).setEnabled(true);
            }
        }
        
        // Runs for every event, so a forced switch to linear also reaches the model.
        syncGUItoDataStruct();
        
        // The new event names this controller as its source, so subscribers can test the source
        // type the way this method tests its own events.
        ActionEvent event = new ActionEvent(this, 0, "CLFPDMEUserDefinedIncrementType");
        notifySubscripedControllers(event);
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
    }

    @Override
    public void syncGUItoDataStruct() {
        // The inherited flag stops only the model write and the view notice; actionPerformed still
        // notifies subscribers after this returns.
        if(DisableSyncGUItoDataStruct){
            System.out.println("Skipping CLFPDMEUserDefinedIncrementType syncGUItoDataStruct as it is disabled...");
            return;
        }
        
        // The item text, not its index, picks the increment, so the combo items must be strings
        // and a null selection would throw on the comparison below.
        String incType = (String)((JComboBox)comp).getSelectedItem();
        // Expects the model to hold an FPDMEUserDefinedApproach, as the casts in both branches
        // have no type check.
        if(incType.equals("Linear")){
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).useLinearIncrement();
            System.out.println("Flight Parameters DME User Defined: Increment type is set to linear...");
        }
        else if(incType.equals("Angular")){
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).useAngularIncrement();
            System.out.println("Flight Parameters DME User Defined: Increment type is set to angular...");
        }
        else{
            // Unknown text leaves the increment as it was, yet the main view is still told that a
            // parameter changed.
            System.out.println("WARNING: Invalid FPDMEUserDefined Increment Type '" + incType + "'... Not changing increment type...");
        }
        
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        FlightParameters fp = navModel.getFlightParameters();
        // For any other approach type the combo is left untouched.
        if(!(fp instanceof FPDMEUserDefinedApproach))
            return;
        
        if(((FPDMEUserDefinedApproach)fp).usingLinearIncrement()){
            ((JComboBox)comp).setSelectedIndex(0);
        }
        else if(((FPDMEUserDefinedApproach)fp).usingAngularIncrement()){
            ((JComboBox)comp).setSelectedIndex(1);
        }
        else{
            // With neither flag set only the combo moves to linear; the model stays unset until a
            // GUI-to-model sync writes it.
            System.out.println("CLFPDMEUserDefinedIncrementType::syncDataStructToGUI... Flight Param increment type has not been specified...\nDefaulting to linear increment...\n");
            ((JComboBox)comp).setSelectedIndex(0);   
        }
    }

    @Override
    public void initializeDataStructWithGUI() {
        // Initialization copies the model into the combo, not the combo into the model.
        syncDataStructToGUI();
    }
    
}
