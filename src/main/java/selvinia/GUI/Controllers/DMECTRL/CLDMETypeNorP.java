package selvinia.GUI.Controllers.DMECTRL;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Controller for the DME type radio buttons. Choosing a type rewrites the model's type, enables or
 * disables the runway inputs, and reloads every pulse shape and filter combo box with the lists
 * and defaults for that type.
 */
public class CLDMETypeNorP extends CTRL {

    JRadioButton jRdoTypeN = null;
    JRadioButton jRdoTypeP = null;

    ArrayList<JComponent> DMERunwayComponents = null;

    ArrayList<JComboBox> pulseShapes = null;
    ArrayList<JComboBox> filterTypes = null;

    /**
     * The lists must be non-null, and every field must be assigned before
     * initializeDataStructWithGUI runs, because that method reads all of them.
     */
    public CLDMETypeNorP(JComponent comp, NPPM navModel, JRadioButton jRdoTypeN, JRadioButton jRdoTypeP, ArrayList<JComponent> DMERunwayComponents, ArrayList<JComboBox> pulseShape, ArrayList<JComboBox> filterType) {

        this.jRdoTypeN = jRdoTypeN;
        this.jRdoTypeP = jRdoTypeP;
        this.DMERunwayComponents = DMERunwayComponents;

        pulseShapes = pulseShape;
        filterTypes = filterType;

        // Set local variables of the component and associated data structure
        this.comp = comp;
        this.navModel = navModel;

        // Initialize the values in the gui to match what is in the associated
        // data structure
        initializeDataStructWithGUI();

        // Register the component with the controller's focus listener
        this.comp.addFocusListener(this);
    }

    /*
        Description:
        - This method is called when type is modified using the jradio buttons.
        It will update the dropdown list values and the type of the DME stored
        in the NavModel based on the users selection. Enable/disable the gui
        components associatied with runway input values.  If type P is
        selected, these values will be enabled  If type N is selected, these 
        values will be disabled.

        Parameters:
        - e = the action event that triggered this method
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // There is no verifier check here, since a radio button cannot hold invalid input.
        syncGUItoDataStruct();
        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        // Update Data Structure type
        // Update GUI components for valid ranges of form fields

        if (jRdoTypeN.isSelected()) {
            System.out.println("DME Type set to DME/N...");
            ((FIDME) navModel.getFacilityInfo()).setDMEType(FIDME.DME_TYPE.N);

            // The runway inputs apply only to DME/P. They are disabled here, but their stored
            // values are left as they are.
            for (int i = 0; i < DMERunwayComponents.size(); i++) {
                DMERunwayComponents.get(i).setEnabled(false);
            }

            for (int i = 0; i < pulseShapes.size(); i++) {
                // Swapping in a new model drops the user's earlier choice. Every switch of type
                // resets each combo box to that type's default.
                pulseShapes.get(i).setModel(new DefaultComboBoxModel(FIDME.getAllValidPulseShapeTypesForDMEN().toArray()));
                pulseShapes.get(i).getModel().setSelectedItem(FIDME.getDefaultPulseShapeTypeForDMEN());
            }

            for (int i = 0; i < filterTypes.size(); i++) {
                filterTypes.get(i).setModel(new DefaultComboBoxModel(FIDME.getAllValidFilterTypesForDMEN().toArray()));
                filterTypes.get(i).getModel().setSelectedItem(FIDME.getDefaultFilterTypeForDMEN());
            }

        } else if (jRdoTypeP.isSelected()) {
            System.out.println("DME Type set to DME/P...");
            ((FIDME) navModel.getFacilityInfo()).setDMEType(FIDME.DME_TYPE.P);

            for (int i = 0; i < DMERunwayComponents.size(); i++) {
                DMERunwayComponents.get(i).setEnabled(true);
            }

            for (int i = 0; i < pulseShapes.size(); i++) {
                pulseShapes.get(i).setModel(new DefaultComboBoxModel(FIDME.getAllValidPulseShapeTypesForDMEP().toArray()));
                pulseShapes.get(i).getModel().setSelectedItem(FIDME.getDefaultPulseShapeTypeForDMEP());
            }

            for (int i = 0; i < filterTypes.size(); i++) {
                filterTypes.get(i).setModel(new DefaultComboBoxModel(FIDME.getAllValidFilterTypesForDMEP().toArray()));
                filterTypes.get(i).getModel().setSelectedItem(FIDME.getDefaultFilterTypeForDMEP());
            }

        } else {
            // With neither button selected, the model type is unchanged, but the scatterer editor
            // refresh and the notification below still run.
            System.out.println("ERROR: DME Type not set to N or P...");
        }

        ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).setDMEScattererSetEditorToCurrentDMETypeNorP();

        // Tell the view that a change has been made to an NPPM paramter 
        ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        // getDMEType must not return null, because calling equals on null throws.
        if ((((FIDME) navModel.getFacilityInfo()).getDMEType().equals(FIDME.DME_TYPE.N))) {
            // setSelected fires no ActionEvent, so the combo boxes and runway fields are brought
            // into line by the explicit call below.
            jRdoTypeN.setSelected(true);
        } else if ((((FIDME) navModel.getFacilityInfo()).getDMEType().equals(FIDME.DME_TYPE.P))) {
            jRdoTypeP.setSelected(true);
        } else {
            // No button is changed in this case. The call below then applies whichever button is
            // already selected, which can overwrite the model's type.
            System.out.println("ERROR: FIDME DME_TYPE is not N or P... How did this happen?");
        }

        // This runs the full GUI-to-model path, including the view notification, even during
        // construction. It also resets every combo box to its type default.
        syncGUItoDataStruct();
    }

    @Override
    public void initializeDataStructWithGUI() {
        syncDataStructToGUI();
    }
}
