/*
 * Keeps the user-defined approach's coordinate system and its points table in step with a
 * coordinate-system combo box. A selection in the box runs actionPerformed, which writes the
 * choice to the flight parameters and replaces the table's model with one for the new system. It
 * then broadcasts a "CLFPUserDefinedCoordSysChanged" event so subscribed controllers can refresh.
 * syncDataStructToGUI goes the other way, selecting the combo entry that matches the stored
 * system, and initializeDataStructWithGUI uses that same direction.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModel;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModelCartesian;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModelCylindrical;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModelSpherical;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.JTablePerCellEditorFPUserDefined;

public class CLFPUserDefinedCoordSys extends CTRL {
    /**
     * The table whose model this controller replaces on a coordinate-system change; its current
     * model is read back and cast to FPUserDefinedTableModel.
     */
    JTablePerCellEditorFPUserDefined table = null;

    // The increment type combobox, which gets disabled when Cartesian is
    // selected.
    JComboBox fpUserDefinedIncrementType = null;


    /**
     *
     * @param comp      This should be the JComboBox used to select the
     *                  coordinate system choices.
     */
    public CLFPUserDefinedCoordSys(JComponent comp, NPPM navModel,
        JTablePerCellEditorFPUserDefined table,
        JComboBox fpUserDefinedIncrementType) {
        super(comp, navModel);
        this.table = table;
        this.fpUserDefinedIncrementType = fpUserDefinedIncrementType;
    }
    

    @Override
    public void actionPerformed(ActionEvent e) {
        // The data structure is updated before the event goes out, so subscribers that read the
        // coordinate system from the flight parameters see the new value.
        syncGUItoDataStruct();

        // Subscribers match on this exact command text; CLFPUserDefinedDomainVariable rebuilds its
        // choices only when it sees this string.
        ActionEvent event = new ActionEvent(this, 0,
                "CLFPUserDefinedCoordSysChanged");
        this.notifySubscripedControllers(event);
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
    }

    @Override
    public void syncGUItoDataStruct() {
        // When the base-class flag is set, this returns before the flight parameters or the table
        // change, and the main view gets no parameter-modified notice.
        if (this.DisableSyncGUItoDataStruct) {
            System.out.println("Skipping CLFPUserDefinedCoordSys " +
                    "syncGUItoDataStruct as it is disabled...");
            return;
        }

        // The table's current model class is what separates a real change from a repeat. For
        // example, with "Spherical" selected while the table holds a Cartesian model, the second
        // branch runs. If the table already holds a spherical model, every branch test fails and
        // only the warning is printed.
        String coordSys = (String) ((JComboBox)comp).getSelectedItem();

        FPUserDefinedTableModel currentModel =
                (FPUserDefinedTableModel)this.table.getModel();

        if (coordSys.equals( "Cartesian" ) && !(currentModel
                instanceof FPUserDefinedTableModelCartesian)) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setCoordinateSystem(
                FPUserDefinedApproach.COORD_SYSTEM.CARTESIAN);

            // The steps run in this order: the new model is installed, then the initialisation
            // hook is called on the model read back from the table, and only then are the per-cell
            // editors rebuilt against it.
            this.table.setModel(new FPUserDefinedTableModelCartesian(
                    this.table) );
            ((FPUserDefinedTableModel)this.table.getModel()).
                    onCreateAfterModelInit();
            this.table.recreateCellEditors();

            System.out.println("Flight Parameters User Defined: " +
                    "Coordinate System is Cartesian...");
        }else if (coordSys.equals( "Spherical" ) && !(currentModel
                instanceof FPUserDefinedTableModelSpherical)) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setCoordinateSystem(
                FPUserDefinedApproach.COORD_SYSTEM.SPHERICAL);

            this.table.setModel(new FPUserDefinedTableModelSpherical(
                    this.table) );
            ((FPUserDefinedTableModel)this.table.getModel()).
                    onCreateAfterModelInit();
            this.table.recreateCellEditors();

            System.out.println("Flight Parameters User Defined: " +
                    "Coordinate System is Spherical...");
        }else if (coordSys.equals( "Cylindrical" ) && !(currentModel
                instanceof FPUserDefinedTableModelCylindrical)) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setCoordinateSystem(
                FPUserDefinedApproach.COORD_SYSTEM.CYCLINDRICAL);

            this.table.setModel(new FPUserDefinedTableModelCylindrical(
                    this.table) );
            ((FPUserDefinedTableModel)this.table.getModel()).
                    onCreateAfterModelInit();
            this.table.recreateCellEditors();

            System.out.println("Flight Parameters User Defined: " +
                    "Coordinate System is Cylindrical...");
        }else {
            // Also reached when the selected text matches none of the three names.
            System.out.println("WARNING: Coordinate System Type is already '"
                    + coordSys + "'... Not changing frame...");
        }


        ((selvinia.SELVINIAView)selvinia.SELVINIAApp.getApplication().
                getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        // Leaves the combo box alone when the flight parameters belong to another approach type,
        // since the casts below need FPUserDefinedApproach.
        if( !(navModel.getFlightParameters() instanceof
                FPUserDefinedApproach) )
            return;

        FPUserDefinedApproach fp = (FPUserDefinedApproach)navModel.
                getFlightParameters();

        // Maps each enum constant to the same entry text that syncGUItoDataStruct parses, so both
        // methods must use the same three strings.
        if( fp.getCoordinateSystem().equals(
            FPUserDefinedApproach.COORD_SYSTEM.CARTESIAN)) {
            ((JComboBox)comp).setSelectedItem("Cartesian");
        }else if( fp.getCoordinateSystem().equals(
            FPUserDefinedApproach.COORD_SYSTEM.SPHERICAL)) {
            ((JComboBox)comp).setSelectedItem("Spherical");
        }else if( fp.getCoordinateSystem().equals(
            FPUserDefinedApproach.COORD_SYSTEM.CYCLINDRICAL)) {
            ((JComboBox)comp).setSelectedItem("Cylindrical");
        }else {
            System.out.println("CLFPUserDefinedCoordSys::syncDataStructToGUI()"
                    + "... In valid coordinate type '" + fp.getCoordinateSystem().toString()
                    + "'... Not changing GUI...\n");
        }
    }

    @Override
    public void initializeDataStructWithGUI() {
        // Despite its name, this fills the GUI from the data structure, so the box starts out
        // showing the stored coordinate system.
        syncDataStructToGUI();
    }
}
