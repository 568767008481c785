/*
 * Binds a combo box that chooses which output of a localizer or glideslope trace is used to
 * whichever trace is selected in a separate list. The list's selected index picks the element of
 * navModel.getTraces() to read or write, so both sync methods return without effect while nothing
 * is selected. Choosing an entry stores it on that trace, enables or disables two caller-supplied
 * widget groups to match, and asks the main view to refresh the matching list row.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLTraceUseCLRCRS extends CTRL
{
    /**
     * Its selected index is used directly as an index into navModel.getTraces(), so the list's
     * rows must stay in the same order as that trace list.
     */
    protected JList list = null;
    /**
     * Enabled for "clearance" and "both", disabled for "course".
     */
    protected ArrayList<CTRL> clearanceWidgets = null;
    /**
     * Enabled for "course" and "both", disabled for "clearance".
     */
    protected ArrayList<CTRL> courseWidgets = null;

    public CLTraceUseCLRCRS( JComponent comp, NPPM navModel,
            JList traceList, ArrayList<CTRL> traceClearanceWidgets,
            ArrayList<CTRL> traceCourseWidgets )
    {
        this.comp = comp;
        this.navModel = navModel;
        this.list = traceList;
        this.clearanceWidgets = traceClearanceWidgets;
        this.courseWidgets = traceCourseWidgets;

        // Only fills the combo box and selects the default; no trace is written until the user
        // makes a choice.
        initializeDataStructWithGUI();
        this.comp.addFocusListener( this );
    }
     
    public void actionPerformed(ActionEvent e)
    {
        syncGUItoDataStruct();
    }
    
    public void focusGained(FocusEvent fe)
    {
    }

    public void focusLost(FocusEvent fe)
    {
    }

    public void syncGUItoDataStruct()
    {
        int i = list.getSelectedIndex();
        if( i<0 ) return;

        String outputParam = (String)((JComboBox)comp).getSelectedItem();
        // Assumes the trace at every selectable index is a PreTraceLocalizerOrGlideslope; any
        // other type fails this cast.
        PreTraceLocalizerOrGlideslope t =
                (PreTraceLocalizerOrGlideslope)navModel.getTraces().get(i);
        // The value is stored before it is checked below. An unrecognised entry is therefore still
        // saved and its list row still refreshed; only the widget states stay as they were.
        t.setArrayUsed( outputParam );

        // Update the expected widgets for the selected outputParameter...
        if( outputParam.toLowerCase().equals( "course" ) )
        {
            // The match ignores case, so "Course" and "COURSE" both take this branch.
            for( int j=0; j<clearanceWidgets.size(); j++ )
                clearanceWidgets.get(j).getJComponent().setEnabled(false);
            for( int j=0; j<courseWidgets.size(); j++ )
                courseWidgets.get(j).getJComponent().setEnabled(true);
        }
        else if( outputParam.toLowerCase().equals( "clearance" ) )
        {
            for( int j=0; j<clearanceWidgets.size(); j++ )
                clearanceWidgets.get(j).getJComponent().setEnabled(true);
            for( int j=0; j<courseWidgets.size(); j++ )
                courseWidgets.get(j).getJComponent().setEnabled(false);
        }
        else if( outputParam.toLowerCase().equals( "both" ) )
        {
            for( int j=0; j<clearanceWidgets.size(); j++ )
                clearanceWidgets.get(j).getJComponent().setEnabled(true);
            for( int j=0; j<courseWidgets.size(); j++ )
                courseWidgets.get(j).getJComponent().setEnabled(true);
        }
        else
            System.out.println( "ERROR: Invalid TraceUseCLSCRS value "
                    +"'" + outputParam + "'..." );

        // Update the selected trace list element from the modified trace...
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView())
                    .syncTraceListElementWithUpdatedPreTraceLocalizerOrGlideslope(i);
    }

    public void syncDataStructToGUI()
    {
        int i = list.getSelectedIndex();
        if( i<0 || navModel.getTraces().size()<(i-1) ||
                navModel.getTraces().isEmpty() ) return;
        PreTraceLocalizerOrGlideslope t =
                (PreTraceLocalizerOrGlideslope)navModel.getTraces().get(i);
        // The choices come from getAllValidArraysUsed, so a stored value outside that list leaves
        // a non-editable combo box's current selection unchanged.
        String s = t.getArrayUsed();
        ((JComboBox)comp).setSelectedItem(s);
    }

    public void initializeDataStructWithGUI()
    {
        ((JComboBox)comp).setModel( new DefaultComboBoxModel(
                PreTraceLocalizerOrGlideslope.getAllValidArraysUsed().toArray() ));
        ((JComboBox)comp).setSelectedItem( PreTraceLocalizerOrGlideslope.getDefaultArrayUsed() );
    }
}
