/*
 * Drives the combo box that chooses between linear and angular increments for the user-defined
 * approach, where index 0 is "Linear" and index 1 is "Angular". An event from
 * CLFPUserDefinedCoordSys forces linear and disables the box for Cartesian, or re-enables it
 * otherwise. Every event then stores the selection and sends a "CLFPUserDefinedIncrementType"
 * event to subscribers such as CLFPUserDefinedLinearIncrement. syncDataStructToGUI selects the
 * index that matches the stored increment type.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FlightParameters;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;

public class CLFPUserDefinedIncrementType extends CTRL {
    /**
     * Read on a coordinate-system event to decide whether the angular choice stays available.
     */
    JComboBox jcboCoordinateSystem = null;

    public CLFPUserDefinedIncrementType(JComponent comp, NPPM navModel,
        JComboBox jcboCoordinateSystem) {
        super(comp, navModel);
        this.jcboCoordinateSystem = jcboCoordinateSystem;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        if( e.getSource() instanceof CLFPUserDefinedCoordSys ) {
            // The decision comes from the coordinate-system box's text rather than the flight
            // parameters, and relies on the same "Cartesian" label that CLFPUserDefinedCoordSys
            // parses.
            if( this.jcboCoordinateSystem.getSelectedItem().equals("Cartesian")) {
                // Since the coordinate system is Cartesian set the increment type to
                // linear and disable.
                ((JComboBox)comp).setSelectedIndex( 0 );
                ((JComboBox)comp).setEnabled( false );
            }else {
                // Perhaps this was disabled, now I will enable it.
                ((JComboBox)comp).setEnabled( true );
            }
        }

        // Runs for both a coordinate-system event and a direct selection, so a forced switch to
        // linear also reaches the flight parameters.
        syncGUItoDataStruct();

        ActionEvent event = new ActionEvent(this, 0,
                "CLFPUserDefinedIncrementType");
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
        if (this.DisableSyncGUItoDataStruct) {
            System.out.println("Skipping CLFPUserDefinedIncrementType " +
                    "syncGUItoDataStruct as it is disabled...");
            return;
        }

        String incType = (String) ((JComboBox)comp).getSelectedItem();

        if (incType.equals( "Linear" )) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                useLinearIncrement();
            System.out.println("Flight Parameters User Defined: " +
                    "Increment type is set to linear...");
        }else if (incType.equals( "Angular" )) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                useAngularIncrement();
            System.out.println("Flight Parameters User Defined: " +
                    "Increment type is set to angular...");
        }else {
            System.out.println("WARNING: Invalid FPUserDefined Increment Type"
                    + " '" + incType
                    + "'... Not changing increment type...");
        }

        ((selvinia.SELVINIAView)selvinia.SELVINIAApp.getApplication().
                getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI()  {
        FlightParameters fp = navModel.getFlightParameters();
        if( !(fp instanceof FPUserDefinedApproach) )
            return;

        // Linear is tested first and is also the fallback, so index 0 is chosen unless the data
        // reports angular.
        if (((FPUserDefinedApproach)fp).usingLinearIncrement()) {
            ((JComboBox)comp).setSelectedIndex(0);
        }else
        if (((FPUserDefinedApproach)fp).usingAngularIncrement()) {
            ((JComboBox)comp).setSelectedIndex(1);
        }else {
            System.out.println("CLFPUserDefinedIncrementType::syncDataStructToGUI"
                    +"... Flight Param increment type has not been specified...\nDefaulting to linear increment...\n");
            ((JComboBox)comp).setSelectedIndex(0);
        }
    }

    @Override
    public void initializeDataStructWithGUI() {
        syncDataStructToGUI();
    }
}
