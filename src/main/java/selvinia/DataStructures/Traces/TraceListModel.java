/*
 * Links a list's selection to the main view. Constructing the model registers it as that list's
 * selection listener. Each selection change either enables the trace components and syncs the
 * selected trace from the data structure to the GUI, or disables them when nothing is selected.
 */
package selvinia.DataStructures.Traces;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import selvinia.DataStructures.NPPM;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class TraceListModel extends DefaultListModel implements ListSelectionListener
{
    JList list = null;
    NPPM navModel = null;
    public TraceListModel(NPPM navModel, JList list)
    {
        this.list = list;
        this.list.addListSelectionListener( this );
        this.navModel = navModel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e)
    {
        // Ignores events from any other list this model might also be listening to.
        if ( e.getSource() == list )
        {
            int i = list.getSelectedIndex();
            // getSelectedIndex returns -1 when the selection is empty, which takes the disabling
            // branch.
            if ( i >= 0 )
            {
                System.out.println("Index changed... to " + i);

                ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).setTraceListJComponentsEnabledStatusTo( true );
                ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).syncTraceListSelectionFromDataStructToGUI( );
            }
            else
            {
                System.out.println("Disabling");
                ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).setTraceListJComponentsEnabledStatusTo( false );
            }
        }
    }

}
