/*
 * Binds a combo box to the DMETriggerPointUP setting of the DME facility info in the navigation
 * model. It shares the static trigger point choices and default with the DN control. Each
 * selection is saved to the model, announced to the main view, and then forwarded to subscribed
 * controllers.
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

public class CLDMEFITriggerPointUP extends CTRL
{
    public CLDMEFITriggerPointUP( JComponent comp, NPPM navModel )
    {
        super( comp, navModel );
    }

    public void actionPerformed(ActionEvent e)
    {
        // The model holds the new trigger point before subscribed controllers are notified.
        syncGUItoDataStruct();
        notifySubscripedControllers( e );
    }

    public void syncGUItoDataStruct()
    {
        // If DisableSyncGUItoDataStruct is set, nothing is stored and the model keeps its earlier
        // trigger point.
        if( DisableSyncGUItoDataStruct )
        {
            System.out.println( "CLDMEFITriggerPointUP::syncGUItoDataStruct "
                    + "- No Action performed, DisableSyncGUItoDataStruct "
                    + "is true..." );
            return;
        }

        String trigPt = (String)( ((JComboBox)comp).getSelectedItem() );
        ((FIDME)navModel.getFacilityInfo())
                    .setDMETriggerPointUP(trigPt);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView())
                    .onNPPMParameterModified(this);
    }

    public void syncDataStructToGUI()
    {
        ((JComboBox)comp).setSelectedItem(
            ((FIDME)navModel.getFacilityInfo()).getDMETriggerPointUP());
    }

    public void initializeDataStructWithGUI()
    {
        ((JComboBox)comp).setModel( new DefaultComboBoxModel(
                FIDME.getAllValidTriggerPoints().toArray() ));
        ((JComboBox)comp).setSelectedItem(
                FIDME.getDefaultTriggerPoint() );

        // Stores the default trigger point in the model during initialisation, so any earlier
        // value is overwritten.
        syncGUItoDataStruct(); //Store the default selection in the Model...
    }
}
