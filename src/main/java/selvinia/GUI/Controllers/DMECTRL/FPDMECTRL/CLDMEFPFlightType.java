package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import selvinia.DataStructures.FlightParameters.FPDMEFlightOrbit;
import selvinia.DataStructures.FlightParameters.FPDMEFlightRadial;
import selvinia.DataStructures.FlightParameters.FPDMEFlightStraight;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FlightParameters;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Controller which will combobox inputs that acknowledge the type of DME Flight path:
 * Orbit, Radial, Straight or User Defined.
 * 
 * 
 */
public class CLDMEFPFlightType extends CTRL {
    
    /**
     * The tab order must match the combobox order, 0 Orbit, 1 Radial, 2 Straight, 3 User Defined,
     * because updateTabState uses these numbers as tab indices.
     */
    protected JTabbedPane fpTabbedApproaches = null;
    /**
     * These controllers are resynced from the model each time a new flight path object replaces
     * the old one.
     */
    protected ArrayList <CTRL> FPDMEMVCcontrollers = null;

    /**
     * COnstructor.
     * 
     * @param comp Component of the editor pane that will contain GUI items associated with the parameter controlled by this Controller
     * @param navModel The data model				
     * @param fpApproachTabs Tabbed pane holding one tab per approach type
     * @param FPMVCcontrollers Controllers to resynchronize when the flight path changes
     */
    public CLDMEFPFlightType(JComponent comp, NPPM navModel, JTabbedPane fpApproachTabs, ArrayList <CTRL> FPMVCcontrollers) {
        super(comp, navModel);
        
        // These fields are assigned after super(). Until then updateTabState finds a null pane and
        // leaves the tabs alone.
        this.fpTabbedApproaches = fpApproachTabs;
        this.FPDMEMVCcontrollers = FPMVCcontrollers;
        
        //Disable all approach panes except the orbit pane
        updateTabState(0);
    }
    
    /**
     * This is function that the controller defaults to when the controller is updated
     * @param e the event that activated this controller
     */	
    @Override
    public void actionPerformed(ActionEvent e) {
        //Set the flight path data struct
        syncGUItoDataStruct();
        //trigger any dependednt controllers
        notifySubscripedControllers(e);
    }

    /**
     * Focus changes do nothing. Only action events from the combobox change the flight type.
     */
    @Override
    public void focusGained(FocusEvent e){
    }

    @Override
    public void focusLost(FocusEvent e){
    }
    
    /** This sets the NPPM flight parameters based on the selected flight parameter type */
    @Override
    public void syncGUItoDataStruct() {
        // When this flag is set, an action event from a programmatic combobox change does not
        // replace the flight path.
        if(DisableSyncGUItoDataStruct){
            System.out.println("Skipping CLDMEFPFlightType syncGUItoDataStruct as it is disabled...");
            return;
        }
        //Get the desired flight path type
        String flightType = (String)((JComboBox)comp).getSelectedItem();
        
        //If the we requested a new orbit, create a new one and link it to the model
        if(flightType.equals("Orbit")){
            //Only create a new flight path if the current one is not the correct type
            if(navModel.getFlightParameters() instanceof FPDMEFlightOrbit)
                return;
            //Create a simple square orbit
            FlightParameters fp = new FPDMEFlightOrbit();
            // This point is reached only when the type actually changes. Re-selecting the current
            // type returns above, which keeps its values and skips onNPPMParameterModified.
            // Replacing the object discards every value of the previous path.
            navModel.setFlightParameters(fp);
            
            // Tab 0 must be the orbit tab.
            updateTabState(0);
            
            //Syncronize all controllers
            for(int i = 0; i < FPDMEMVCcontrollers.size(); i ++)
                FPDMEMVCcontrollers.get(i).syncDataStructToGUI();
            
            System.out.println("Created a new DME Orbit flight path");
        }else if(flightType.equals("Radial")){
            //Only create a new flight path if the current one is not the correct type
            if(navModel.getFlightParameters() instanceof FPDMEFlightRadial)
                return;
            //Create a radial flight path
            FlightParameters fp = new FPDMEFlightRadial();
            navModel.setFlightParameters(fp);
            
            // Tab 1 must be the radial tab.
            updateTabState(1);
            
            //Syncronize all controllers
            for(int i = 0; i < FPDMEMVCcontrollers.size(); i ++)
                FPDMEMVCcontrollers.get(i).syncDataStructToGUI();
            
            System.out.println("Created a new DME Radial flight path");
        }else if(flightType.equals("Straight")){
            //Only create a new flight path if the current one is not the correct type
            if(navModel.getFlightParameters() instanceof FPDMEFlightStraight)
                return;
            //Create a straight flight path
            FlightParameters fp = new FPDMEFlightStraight();
            navModel.setFlightParameters(fp);
            
            // Tab 2 must be the straight tab.
            updateTabState(2);
            
            //Syncronize all controllers
            for(int i = 0; i < FPDMEMVCcontrollers.size(); i ++)
                FPDMEMVCcontrollers.get(i).syncDataStructToGUI();
            
            System.out.println("Created a new DME Straight flight path");
        }else if(flightType.equals("User Defined")){
            //Only create a new flight path if the current one is not the correct type
            if(navModel.getFlightParameters() instanceof FPDMEUserDefinedApproach)
                return;
             
            //Create the approach
            FlightParameters fp = new FPDMEUserDefinedApproach();
            navModel.setFlightParameters(fp);
            
            // Tab 3 must be the user-defined tab. The control point editor below is set up only
            // after the new approach is in the model and before the controllers resync.
            updateTabState(3);
            
            //Set up the control point editor
            SELVINIAApp.getSELVINIAView().initializeDMEFlightParameterControlPointEditor();
            
            //Syncronize all controllers
            for(int i = 0; i < FPDMEMVCcontrollers.size(); i ++)
                FPDMEMVCcontrollers.get(i).syncDataStructToGUI();
            
            System.out.println("Created a new DME Segmented flight path");
            
        }else{
            // For unknown text the model is left unchanged, but the orbit tab is still selected
            // and the view is still notified below.
            updateTabState(0);
            System.out.println("WARNING: Invalid Flight Type '" + flightType + "'... Not changing Flight Path...");
        }
        
        //update all controllers
        for(int i = 0; i < FPDMEMVCcontrollers.size(); i ++)
            FPDMEMVCcontrollers.get(i).syncDataStructToGUI();
        
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }
    
    /**
     * Function will update the combobox input to acknowledge the type of flight paramters
     */
    @Override
    public void syncDataStructToGUI() {
        //Reflect the current flight path parameters in the combobox
        FlightParameters fp  = navModel.getFlightParameters();
         
        // Combobox indices 0 to 3 must follow the same order as the tabs. If this controller
        // listens to the combobox, the resulting action event reaches syncGUItoDataStruct, and its
        // same-type check returns without replacing the model.
        if(fp instanceof FPDMEFlightOrbit){
            ((JComboBox)comp).setSelectedIndex(0);
            updateTabState(0);
        }else if(fp instanceof FPDMEFlightRadial){
            ((JComboBox)comp).setSelectedIndex(1);
            updateTabState(1);
        }else if(fp instanceof FPDMEFlightStraight){
            ((JComboBox)comp).setSelectedIndex(2);
            updateTabState(2);
        }else if(fp instanceof FPDMEUserDefinedApproach){
            ((JComboBox)comp).setSelectedIndex(3);
            updateTabState(3);
        }else{
            // For parameters that are not DME types, both the combobox and the tabs are left
            // unchanged.
            System.out.println("CLDMEFPFlightType::syncDataStructuToGUI, not a " +
                    "VALID DME Flight Type...");
        }
    }
    
    @Override
    public void initializeDataStructWithGUI() {
        // Initialization reads the model into the combobox and tabs rather than writing the
        // combobox into the model.
        syncDataStructToGUI();
    }
    
    /**
     * Function will disable all tabs except the active one and select it
     * 
     * @param activeTabIndex 
     */
    public void updateTabState(int activeTabIndex){
        // Without a tabbed pane, only the model and the combobox are updated.
        if(fpTabbedApproaches != null){
            // All tabs are disabled first, so only the active approach's tab stays usable.
            for(int i = 0; i < fpTabbedApproaches.getTabCount(); i ++)
                fpTabbedApproaches.setEnabledAt(i, false);

            // activeTabIndex must be below getTabCount(), or setEnabledAt throws
            // IndexOutOfBoundsException.
            fpTabbedApproaches.setEnabledAt(activeTabIndex,true);
            fpTabbedApproaches.setSelectedIndex(activeTabIndex);
        }

    }
}
