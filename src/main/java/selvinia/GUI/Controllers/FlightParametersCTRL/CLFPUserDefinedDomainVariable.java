/*
 * Manages the combo box that picks which coordinate the user-defined approach uses as its domain
 * variable, with choices that depend on the coordinate system. The list holds X/Y/Z for Cartesian,
 * Range/Elevation/Azimuth for spherical and Range/Azimuth/Altitude for cylindrical. When the
 * coordinate-system controller announces a change, actionPerformed rebuilds the list from the
 * stored system and variable, writes the resulting selection back to the flight parameters and
 * notifies its own subscribers. syncDataStructToGUI rebuilds the list with writing back
 * suppressed, so loading stored values cannot overwrite them.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FlightParameters;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;

public class CLFPUserDefinedDomainVariable extends CTRL {
    
    /**
     * Array positions matter: setListModelTo selects by index, so entries 0, 1 and 2 of each array
     * must line up with the variable order tested there.
     */
    final static String[] CARTESIAN_MODEL = { "X", "Y", "Z" };
    final static String[] SPHERICAL_MODEL = { "Range", "Elevation", "Azimuth" };
    final static String[] CYLINDRICAL_MODEL = { "Range", "Azimuth", "Altitude" };

    public CLFPUserDefinedDomainVariable(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Ok, we may be here because of a new selection in the combo box or
        // because the Coordinate system changed.  If the coordinate system
        // changed then we need to change the GUI.
        if (e.getActionCommand().equals("CLFPUserDefinedCoordSysChanged")) {
                // Change the choices that appear on the list and turn the list
                // on.

                FPUserDefinedApproach.DOMAIN_VARIABLE domainVar =
                ((FPUserDefinedApproach)navModel.getFlightParameters()).
                getDomainVariable();
                FPUserDefinedApproach.COORD_SYSTEM coordSys =
                ((FPUserDefinedApproach)navModel.getFlightParameters()).
                getCoordinateSystem();
                // After a switch, the stored variable may not belong to the new system. For
                // example, ELEVATION after a move to cylindrical falls to index 0 ("Range") in
                // setListModelTo, and the syncGUItoDataStruct call below then stores RANGE as the
                // new domain variable.
                setListModelTo(coordSys, domainVar);
        }

        syncGUItoDataStruct();

        ActionEvent event = new ActionEvent(this, 0,
                "CLFPUserDefinedDomainVariable");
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
        // When the flag is set, neither the domain variable is stored nor the main view notified.
        if (this.DisableSyncGUItoDataStruct) {
            System.out.println("Skipping CLFPUserDefinedDomainVariable " 
                    +"syncGUItoDataStruct as it is disabled...");
            return;
        }

        // The text is matched against all seven labels from the three arrays. "Range" and
        // "Azimuth" appear in two arrays but map to the same enum constant, so no
        // coordinate-system check is needed here.
        String domainVar = (String) ((JComboBox)comp).getSelectedItem();

        if (domainVar.equals( "X" )) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setDomainVariable(FPUserDefinedApproach.DOMAIN_VARIABLE.X);
        }else if (domainVar.equals( "Y" )) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setDomainVariable(FPUserDefinedApproach.DOMAIN_VARIABLE.Y);
        }else if (domainVar.equals( "Z" )) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setDomainVariable(FPUserDefinedApproach.DOMAIN_VARIABLE.Z);
        }else if (domainVar.equals( "Range" )) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setDomainVariable(FPUserDefinedApproach.DOMAIN_VARIABLE.RANGE);
        }else if (domainVar.equals( "Elevation" )) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setDomainVariable(FPUserDefinedApproach.DOMAIN_VARIABLE.
                ELEVATION);
        }else if (domainVar.equals( "Azimuth" )) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setDomainVariable(FPUserDefinedApproach.DOMAIN_VARIABLE.
                AZIMUTH);
        }else if (domainVar.equals( "Altitude" )) {
            ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setDomainVariable(FPUserDefinedApproach.DOMAIN_VARIABLE.
                ALTITUDE);
        }else {
            System.out.println("WARNING: Invalid FPUserDefined Domain" 
                    +" Variable Type '" + domainVar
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

        FPUserDefinedApproach.DOMAIN_VARIABLE domainVar =
                ((FPUserDefinedApproach)fp).getDomainVariable();
        FPUserDefinedApproach.COORD_SYSTEM coordSys =
                ((FPUserDefinedApproach)fp).getCoordinateSystem();

        // Writing back is switched off while the list is rebuilt, so a syncGUItoDataStruct reached
        // from the combo box during the rebuild returns early instead of storing a temporary
        // selection. The earlier flag value is restored rather than forced to false, so a caller
        // that had already disabled syncing keeps it disabled.
        boolean origValue;
        origValue = DisableSyncGUItoDataStruct;
        disableSyncGUItoDataStruct(true);
        setListModelTo(coordSys, domainVar);
        disableSyncGUItoDataStruct(origValue);
    }

    public void setListModelTo(FPUserDefinedApproach.COORD_SYSTEM coordSys,
            FPUserDefinedApproach.DOMAIN_VARIABLE domainVar) {

        // Each branch installs a fresh model, selects the entry whose position matches the
        // variable and enables the box; a variable from another system falls back to index 0.
        if (coordSys.equals( FPUserDefinedApproach.COORD_SYSTEM.CARTESIAN )) {
            ((JComboBox)this.comp).setModel(
                    new DefaultComboBoxModel<>(CARTESIAN_MODEL));

            if (domainVar.equals(FPUserDefinedApproach.DOMAIN_VARIABLE.X)) {
                ((JComboBox)this.comp).setSelectedIndex(0);
            }else if (domainVar.equals(FPUserDefinedApproach.DOMAIN_VARIABLE.Y)) {
                ((JComboBox)this.comp).setSelectedIndex(1);
            }else if (domainVar.equals(FPUserDefinedApproach.DOMAIN_VARIABLE.Z)) {
                ((JComboBox)this.comp).setSelectedIndex(2);
            }else {
                // Because (0,0,0) is a singularity in a Polar coord system
                // we will use X for the default domain variable.
                ((JComboBox)this.comp).setSelectedIndex(0);
            }

            ((JComboBox)this.comp).setEnabled(true);
        }else if (coordSys.equals( FPUserDefinedApproach.COORD_SYSTEM.SPHERICAL )) {
            ((JComboBox)this.comp).setModel(
                    new DefaultComboBoxModel<>(SPHERICAL_MODEL));

            if (domainVar.equals(FPUserDefinedApproach.DOMAIN_VARIABLE.RANGE)) {
                ((JComboBox)this.comp).setSelectedIndex(0);
            }else if (domainVar.equals(FPUserDefinedApproach.DOMAIN_VARIABLE.ELEVATION)) {
                ((JComboBox)this.comp).setSelectedIndex(1);
            }else if (domainVar.equals(FPUserDefinedApproach.DOMAIN_VARIABLE.AZIMUTH)) {
                ((JComboBox)this.comp).setSelectedIndex(2);
            }else {
                // Default to the first domain variable (Range).
                ((JComboBox)this.comp).setSelectedIndex(0);
            }

            ((JComboBox)this.comp).setEnabled(true);
        }else if (coordSys.equals( FPUserDefinedApproach.COORD_SYSTEM.CYCLINDRICAL )) {
            ((JComboBox)this.comp).setModel(
                    new DefaultComboBoxModel<>(CYLINDRICAL_MODEL));

            if (domainVar.equals(FPUserDefinedApproach.DOMAIN_VARIABLE.RANGE)) {
                ((JComboBox)this.comp).setSelectedIndex(0);
            }else if (domainVar.equals(FPUserDefinedApproach.DOMAIN_VARIABLE.AZIMUTH)) {
                ((JComboBox)this.comp).setSelectedIndex(1);
            }else if (domainVar.equals(FPUserDefinedApproach.DOMAIN_VARIABLE.ALTITUDE)) {
                ((JComboBox)this.comp).setSelectedIndex(2);
            }else {
                // Default to the first domain variable (Range).
                ((JComboBox)this.comp).setSelectedIndex(0);
            }

            ((JComboBox)this.comp).setEnabled(true);
        }else {
            // In this branch the current model is kept, only its first entry is selected, and the
            // box's enabled state is left as it was.
            System.out.println("CLFPUserDefinedDomainVariable::setListModelTo"
                    +"... Domain Variable has not been specified...\nDefaulting to index 0...\n");
            ((JComboBox)this.comp).setSelectedIndex(0);
        }
    }

    @Override
    public void initializeDataStructWithGUI() {
        // Uses the same data-to-GUI direction as the other controllers: the list is built from the
        // stored system and variable.
        syncDataStructToGUI();
    }
}
