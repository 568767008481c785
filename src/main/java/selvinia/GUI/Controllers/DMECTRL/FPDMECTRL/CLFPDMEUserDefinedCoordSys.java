package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach.COORD_SYS_TYPE;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableModel;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableModelCartesian;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableModelCylindrical;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableModelSpherical;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.JTablePerCellEditorFPDMEUserDefined;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * GUI Controller that handles the Coordinate System Type of
 * the user defined approach.
 * Assumes that the configuration being edited
 * has a User Defined Flight Parameters specification
 *
 * @see FPDMEUserDefinedApproach
 */
public class CLFPDMEUserDefinedCoordSys extends CTRL {
    /**
     * When the coordinate system changes, this table gets a new model of the matching type.
     */
    JTablePerCellEditorFPDMEUserDefined table = null;
    JComboBox fpDMEUserDefinedIncrementType = null;
    
    /**
     * Initializes the control.
     * Should use 'initializeDataStructWithGUI' to setup the controls that encapsulate the
     * 'component' object type.
     *
     * @param comp The GUI component that this controller wraps
     * @param navModel The navigational Model to update in the proper manner depending on the component
     * @param table The table that needs to be updated with the proper TableModel when the coord system is changed
     * @param fpDMEUserDefinedIncrementType The list of increment types associated with this control
     */
    public CLFPDMEUserDefinedCoordSys(JComponent comp, NPPM navModel, JTablePerCellEditorFPDMEUserDefined table, JComboBox fpDMEUserDefinedIncrementType) {
        super(comp, navModel);

        this.table = table;
        this.fpDMEUserDefinedIncrementType = fpDMEUserDefinedIncrementType;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The model and table are updated before notifying, so subscribers read the new coordinate
        // system from the model.
        syncGUItoDataStruct();

        //They have changed the coordinate system we are in...
        ActionEvent event = new ActionEvent(this, 0, "CLFPDMEUserDefinedCoordSysChanged");
        // CLFPDMEUserDefinedDomainVariable compares this command string literally. Renaming it on
        // one side stops the domain list from being rebuilt.
        notifySubscripedControllers(event); //and notify people on this change that occured...
    }
    
    @Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
	}

    @Override
    public void syncGUItoDataStruct() {
        // While the flag is set, neither the model nor the table changes, and the main view is not
        // notified.
        if(DisableSyncGUItoDataStruct) {
            System.out.println("Skipping CLFPDMEUserDefinedCoordSys syncGUItoDataStruct as it is disabled...");
            return;
        }

        // The combo items must be exactly "Cartesian", "Spherical" and "Cylindrical". A null
        // selection throws a NullPointerException on equals.
        String coordSys = (String)((JComboBox)comp).getSelectedItem();
        
        //lets check the table to see if it is the correct one
        //we can determine this by checking the instanceof attribute
        FPDMEUserDefinedTableModel currentModel = (FPDMEUserDefinedTableModel)table.getModel();

        // A new table model is built only when the current one is not already the matching type.
        // Choosing the same system again keeps the existing rows.
        if(coordSys.equals("Cartesian") && !(currentModel instanceof FPDMEUserDefinedTableModelCartesian)) {
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setCoordSystem(COORD_SYS_TYPE.CARTESIAN);
            
            // The new model is installed and initialised before the cell editors are recreated, so
            // the editors are built against it.
            table.setModel(new FPDMEUserDefinedTableModelCartesian(table));
            ((FPDMEUserDefinedTableModel)table.getModel()).onCreateAfterModelInit();
            table.recreateCellEditors();
            System.out.println("Flight Parameters User Defined: Coordinate System is Cartesian...");
        } else if(coordSys.equals("Spherical") && !(currentModel instanceof FPDMEUserDefinedTableModelSpherical)) {
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setCoordSystem(COORD_SYS_TYPE.SPHERICAL);
            
            table.setModel(new FPDMEUserDefinedTableModelSpherical(table));
            ((FPDMEUserDefinedTableModel)table.getModel()).onCreateAfterModelInit();
            table.recreateCellEditors();
            System.out.println("Flight Parameters User Defined: Coordinate System is Spherical...");
        } else if(coordSys.equals("Cylindrical") && !(currentModel instanceof FPDMEUserDefinedTableModelCylindrical)) {
            ((FPDMEUserDefinedApproach)navModel.getFlightParameters()).setCoordSystem(COORD_SYS_TYPE.CYLINDRICAL);
            
            table.setModel(new FPDMEUserDefinedTableModelCylindrical(table));
            ((FPDMEUserDefinedTableModel)table.getModel()).onCreateAfterModelInit();
            table.recreateCellEditors();
            System.out.println("Flight Parameters User Defined: Coordinate System is Cylindrical...");
        } else {
            // Unrecognised strings also land here. The main view is still notified below.
            System.out.println("WARNING: Coordinate System Type is already '"+coordSys+"'... Not changing frame...");
        }

        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        // syncGUItoDataStruct has no such check and casts straight to the user-defined type, so it
        // assumes that type.
        if(!(navModel.getFlightParameters() instanceof FPDMEUserDefinedApproach)) return;
        FPDMEUserDefinedApproach fp = ((FPDMEUserDefinedApproach)(navModel.getFlightParameters()));
        
        // These strings must match those tested in syncGUItoDataStruct. If this controller listens
        // to the box, a changed selection fires actionPerformed, which can rebuild the table.
        if(fp.getCoordinateSystem().equals(COORD_SYS_TYPE.CARTESIAN))
            ((JComboBox)comp).setSelectedItem("Cartesian");
        else if(fp.getCoordinateSystem().equals(COORD_SYS_TYPE.SPHERICAL))
            ((JComboBox)comp).setSelectedItem("Spherical");
        else if(fp.getCoordinateSystem().equals(COORD_SYS_TYPE.CYLINDRICAL))
            ((JComboBox)comp).setSelectedItem("Cylindrical");
        else
            System.out.println("CLFPDMEUserDefinedCoordSys::syncDataStructToGUI()... In valid coordinate type '"+fp.getCoordinateSystem().toString()+"'... Not changing GUI...\n");
    }

    @Override
    public void initializeDataStructWithGUI() {
        // Initialisation only selects the item for the stored system; no verifier is installed.
        syncDataStructToGUI();
    }

}
