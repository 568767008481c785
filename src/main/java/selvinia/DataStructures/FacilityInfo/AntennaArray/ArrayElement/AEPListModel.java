/*
 * List model that registers itself as a selection listener on the JList it is given. When that
 * list's selection changes to a real row, it enables the main view's AEP list controls and pushes
 * the selected entry's data into them. When the selection becomes empty it disables those controls
 * instead.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class AEPListModel extends DefaultListModel implements ListSelectionListener
{
    JList list = null;
    
    public AEPListModel(JList list)
    {
        
        this.list = list;
        this.list.addListSelectionListener(this);
    }
    
    @Override
    public void valueChanged(ListSelectionEvent e)
    {
        if(e.getSource() == list)
        {
            int index = list.getSelectedIndex();
            // getSelectedIndex returns -1 when nothing is selected, for example after the list is
            // cleared.
            if(index >= 0)
            {
                System.out.println("Index changed... to " + index);
                ( (SELVINIAView) SELVINIAApp.getApplication().getMainView() ).setAEPListJComponentsEnabledStatusTo(true);
                ( (SELVINIAView) SELVINIAApp.getApplication().getMainView() ).syncAEPListSelectionFromDataStructToGUI();
            }
            else
            {
                System.out.println("Disabling");
                ( (SELVINIAView) SELVINIAApp.getApplication().getMainView() ).setAEPListJComponentsEnabledStatusTo(false);
            }   
        }
    }
}
