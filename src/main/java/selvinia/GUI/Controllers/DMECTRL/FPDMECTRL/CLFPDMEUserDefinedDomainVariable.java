/*
 * Keeps the domain-variable combo box and the user defined approach's domain variable in step,
 * with the offered list depending on the coordinate system. When an action arrives with the
 * command "CLFPDMEUserDefinedCoordSysChanged", which the coordinate-system controller sends, the
 * list is rebuilt from the flight parameters' current coordinate system and domain variable. The
 * shown selection is then written back as the domain variable and subscribers are notified.
 * Loading from the data structure goes through the same list rebuild, but with GUI-to-data writing
 * switched off while it runs.
 */
package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach.COORD_SYS_TYPE;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach.DOMAIN_VARIABLE;
import selvinia.DataStructures.FlightParameters.FlightParameters;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * GUI Controller that handles the Domain Variable type of
 * the user defined approach.
 * Assumes that the configuration being edited 
 * has a User Defined Flight Parameters specification
 *
 * @see FPDMEUserDefinedApproach
 */
public class CLFPDMEUserDefinedDomainVariable extends CTRL {
    /**
     * Choice labels for each coordinate system; their order fixes the indices chosen in
     * setListModelTo, and each label must match a string that syncGUItoDataStruct maps to a
     * DOMAIN_VARIABLE. Range and Azimuth appear in two lists and map to the same value in both.
     */
    static final String[] CARTESIAN_MODEL = new String[]{"X", "Y", "Z"};
    static final String[] SPHERICAL_MODEL = new String[]{"Range", "Elevation", "Azimuth"};
    static final String[] CYLINDRICAL_MODEL = new String[]{"Range", "Azimuth", "Altitude"};
        
    /**
     * Initializes the control.
     * Should use 'initializeDataStructWithGUI' to setup the controls that encapsulate the
     * 'component' object type.
     *
     * @param comp The GUI component that this controller wraps
     * @param navModel The navigational Model to update in the proper manner depending on the component
     */
    public CLFPDMEUserDefinedDomainVariable(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The rebuild happens before the write-back, so a domain variable the new system does not
        // offer gets replaced: for example, ELEVATION after a switch to Cylindrical matches no
        // entry, index 0 is selected, and syncGUItoDataStruct then stores RANGE.
        if(e.getActionCommand().equals("CLFPDMEUserDefinedCoordSysChanged")) {
            DOMAIN_VARIABLE domainVar = ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).getDomainVariable();
            COORD_SYS_TYPE coordSys = ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).getCoordinateSystem();
            
            setListModelTo(coordSys, domainVar);
        }
        
        // Runs for every action, including the coordinate-system one, and a new event carrying
        // this controller's own command, not the incoming one, is what reaches subscribers.
        syncGUItoDataStruct();
        ActionEvent event = new ActionEvent(this, 0, "CLFPDMEUserDefinedDomainVariable");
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
        // While disabled, nothing is stored and the main view is not told of any change.
        if(DisableSyncGUItoDataStruct) {
            System.out.println("Skipping CLFPDMEUserDefinedDomainVariable syncGUItoDataStruct as it is disabled...");
            return;
        }

        // An unrecognised label leaves the stored domain variable as it was, though the main view
        // is still told the parameters were modified.
        String domainVar = (String)((JComboBox)comp).getSelectedItem();
        
        if(domainVar.equals("X"))
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setDomainVariable(DOMAIN_VARIABLE.X);
        else if(domainVar.equals("Y"))
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setDomainVariable(DOMAIN_VARIABLE.Y);
        else if(domainVar.equals("Z"))
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setDomainVariable(DOMAIN_VARIABLE.Z);
        else if(domainVar.equals("Range"))
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setDomainVariable(DOMAIN_VARIABLE.RANGE);
        else if(domainVar.equals("Elevation"))
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setDomainVariable(DOMAIN_VARIABLE.ELEVATION);
        else if(domainVar.equals("Azimuth"))
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setDomainVariable(DOMAIN_VARIABLE.AZIMUTH);
        else if(domainVar.equals("Altitude"))
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setDomainVariable(DOMAIN_VARIABLE.ALTITUDE);
        else 
            System.out.println("WARNING: Invalid FPUserDefined Domain Variable Type '"+domainVar+"'... Not changing increment type...");

        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        FlightParameters fp = navModel.getFlightParameters();
        if(!(fp instanceof FPDMEUserDefinedApproach)) return;
        
        DOMAIN_VARIABLE domainVar = ((FPDMEUserDefinedApproach)fp).getDomainVariable();
        COORD_SYS_TYPE coordSys = ((FPDMEUserDefinedApproach)fp).getCoordinateSystem();
        
        // Writing back is switched off while the list is rebuilt, so selection changes made by
        // setListModelTo are not stored back through syncGUItoDataStruct. The earlier flag is
        // restored rather than cleared, so a caller that had already disabled it stays disabled.
        boolean origValue = DisableSyncGUItoDataStruct;
        disableSyncGUItoDataStruct(true);
        setListModelTo(coordSys, domainVar);
        disableSyncGUItoDataStruct(origValue);
    }
    
    /**
     * Replaces the combo's model with the list for coordSys and selects the entry matching
     * domainVar, falling back to index 0 when the variable is not in that list. It reads and
     * writes only the combo, never the flight parameters.
     */
    public void setListModelTo(COORD_SYS_TYPE coordSys, DOMAIN_VARIABLE domainVar) {
    	if(coordSys.equals(COORD_SYS_TYPE.CARTESIAN)) {
            ((JComboBox)comp).setModel(new DefaultComboBoxModel<String>(CARTESIAN_MODEL));
            if(domainVar.equals(DOMAIN_VARIABLE.X))
                ((JComboBox)comp).setSelectedIndex(0);
            else if(domainVar.equals(DOMAIN_VARIABLE.Y))
                ((JComboBox)comp).setSelectedIndex(1);
            else if(domainVar.equals(DOMAIN_VARIABLE.Z))
                ((JComboBox)comp).setSelectedIndex(2);
            else
                ((JComboBox)comp).setSelectedIndex(0);
            ((JComboBox)comp).setEnabled(true);
        } else if(coordSys.equals(COORD_SYS_TYPE.SPHERICAL)) {
        	((JComboBox)comp).setModel(new DefaultComboBoxModel<String>(SPHERICAL_MODEL));
            if(domainVar.equals(DOMAIN_VARIABLE.RANGE))
                ((JComboBox)comp).setSelectedIndex(0);
            else if(domainVar.equals(DOMAIN_VARIABLE.ELEVATION))
                ((JComboBox)comp).setSelectedIndex(1);
            else if(domainVar.equals(DOMAIN_VARIABLE.AZIMUTH))
                ((JComboBox)comp).setSelectedIndex(2);
            else
                ((JComboBox)comp).setSelectedIndex(0);
            ((JComboBox)comp).setEnabled(true);
        } else if(coordSys.equals(COORD_SYS_TYPE.CYLINDRICAL)) {
        	((JComboBox)comp).setModel(new DefaultComboBoxModel<String>(CYLINDRICAL_MODEL));
            if(domainVar.equals(DOMAIN_VARIABLE.RANGE))
                ((JComboBox)comp).setSelectedIndex(0);
            else if(domainVar.equals(DOMAIN_VARIABLE.AZIMUTH))
                ((JComboBox)comp).setSelectedIndex(1);
            else if(domainVar.equals(DOMAIN_VARIABLE.ALTITUDE))
                ((JComboBox)comp).setSelectedIndex(2);
            else
                ((JComboBox)comp).setSelectedIndex(0);
            ((JComboBox)comp).setEnabled(true);
        } else {
        	// For an unrecognised coordinate system the current model is kept and only its first
        	// entry is selected; the enabled state is left unchanged.
        	System.out.println("CLFPDMEUserDefinedDomainVariable::setListModelTo... Domain Variable has not been specified...\nDefaulting to index 0...\n");
        	((JComboBox)comp).setSelectedIndex(0);
        }
    }

    /**
     * The initial load is the same as syncDataStructToGUI, so the combo starts out showing the
     * stored value and nothing is written back.
     */
    @Override
    public void initializeDataStructWithGUI() {
        syncDataStructToGUI();
    }

}
