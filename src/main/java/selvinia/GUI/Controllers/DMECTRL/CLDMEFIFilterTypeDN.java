/*
 * Binds a combo box to the DMEFilterTypeDN setting of the DME facility info in the navigation
 * model. Its choices and default come from FIDME's static filter type list. A selection is written
 * to the model, reported to the main view, and then passed on to subscribed controllers.
 */
package selvinia.GUI.Controllers.DMECTRL;

import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLDMEFIFilterTypeDN extends CTRL
{
    public CLDMEFIFilterTypeDN( JComponent comp, NPPM navModel )
    {
        super( comp, navModel );
    }

    public void actionPerformed(ActionEvent e)
    {
        // The model is updated before subscribers are told, so they see the new filter type.
        syncGUItoDataStruct();
        notifySubscripedControllers( e );
    }

    public void syncGUItoDataStruct()
    {
        // While DisableSyncGUItoDataStruct is set, a selection only prints this message and the
        // model keeps its old value.
        if( DisableSyncGUItoDataStruct )
        {
            System.out.println( "CLDMEFIFilterTypeDN::syncGUItoDataStruct "
                    + "- No Action performed, DisableSyncGUItoDataStruct "
                    + "is true..." );
            return;
        }

        String filterType = (String)( ((JComboBox)comp).getSelectedItem() );
        ((FIDME)navModel.getFacilityInfo()).setDMEFilterTypeDN(filterType);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView())
                    .onNPPMParameterModified(this);
    }

    public void syncDataStructToGUI()
    {
        ((JComboBox)comp).setSelectedItem(
            ((FIDME)navModel.getFacilityInfo()).getDMEFilterTypeDN());
    }

    public void initializeDataStructWithGUI()
    {
        ((JComboBox)comp).setModel( new DefaultComboBoxModel(
                FIDME.getAllValidFilterTypesForDMEP().toArray() ));
        ((JComboBox)comp).setSelectedItem(
                FIDME.getDefaultFilterTypeForDMEP() );

        // Writes the default into the model rather than reading from it, so any filter type the
        // model held before this runs is overwritten.
        syncGUItoDataStruct(); //Store the default selection in the Model...
    }
}
