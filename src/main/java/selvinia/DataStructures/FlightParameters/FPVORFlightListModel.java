/*
 * Swing list model for VOR flights that also listens to the JList given at construction. When a
 * row is selected it asks the main view to enable the VOR flight controls and load the selected
 * flight into them; when the selection is cleared it disables those controls.
 */
package selvinia.DataStructures.FlightParameters;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import selvinia.DataStructures.NPPM;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class FPVORFlightListModel extends DefaultListModel implements ListSelectionListener
{
    JList list = null;
    NPPM navModel = null;

    public FPVORFlightListModel( NPPM navModel, JList list )
    {
        super();
        this.list = list;		// the list that we are watching for its selection changing
        // Registering here ties selection handling to the list passed in, whatever model that list
        // shows.
        this.list.addListSelectionListener( this );
        this.navModel = navModel;
    }
    
    @Override
    public void valueChanged( ListSelectionEvent e )
    {
        // Events from any other list are ignored.
        if ( e.getSource() == list )
        {
            int i = list.getSelectedIndex();
            
            // getSelectedIndex returns -1 when nothing is selected, which takes the disable
            // branch.
            if( i >= 0 )    // ensure that selected index is valid
            {
                System.out.println( "Index changed... to " + i );
                ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).setFPVORListJComponentsEnabledStatusTo( true );
                // Load values of the selected flight into the GUI components
                ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).syncFPVORListSelectionFromDataStructToGUI();
            }
            else
            {
                System.out.println( "Disabling" );
                ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).setFPVORListJComponentsEnabledStatusTo( false );
            }
        }
    }
}
