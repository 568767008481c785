/*
 * Links a radio button to the model type of the VOR pre-trace selected in the trace list. A
 * selected button writes "Physical Alford Loop" to that trace, and the button is selected when the
 * trace holds that exact string. Action events reach syncGUItoDataStruct through
 * CLVORTrace.actionPerformed.
 */
package selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JRadioButton;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceVOR;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLVORTraceNewModel extends CLVORTrace
{

    /**
     * comp must be assigned before initializeDataStructWithGUI, which casts it to JRadioButton;
     * initialization only selects the button and does not read the trace list.
     */
    public CLVORTraceNewModel(JComponent comp, NPPM navModel, JList traceList)
    {
        this.comp = comp;
        this.navModel = navModel;
        this.list = traceList;
        this.initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }


    /**
     * Change the model type when a selection is made
     */
    @Override
    public void syncGUItoDataStruct()
    {
        int i = this.list.getSelectedIndex();
        // Returns when no trace is selected or the trace list is empty.
        if (i < 0 || this.navModel.getTraces().size() < i-1 || this.navModel.getTraces().size() == 0)
            return;

        PreTraceVOR t = (PreTraceVOR)(this.navModel.getTraces().get(i));
        // A deselected button leaves the model type untouched, so switching this button off never
        // clears it; e.g. with trace 2 selected and the button on, trace 2 becomes "Physical
        // Alford Loop".
        if (((JRadioButton)comp).isSelected())
            t.setModelType("Physical Alford Loop");

        // The list entry is refreshed whether or not the type changed.
        SELVINIAView window = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
        window.syncTraceListElementWithUpdatedPreTraceVOR(i);
    }

    /**
     * Select the radio button if the selected trace uses this model type
     */
    @Override
    public void syncDataStructToGUI()
    {
        int i = this.list.getSelectedIndex();
        if (i < 0 || this.navModel.getTraces().size() < i-1 || this.navModel.getTraces().size() == 0)
            return;

        PreTraceVOR t = (PreTraceVOR)(this.navModel.getTraces().get(i));
        String s = t.getModelType();
        // This is an exact, case-sensitive match against the literal written above, so the two
        // must stay identical or the button is never reselected.
        if (s.equals("Physical Alford Loop"))
            ((JRadioButton)comp).setSelected(true);
        else
            ((JRadioButton)comp).setSelected(false);
    }

    /**
     * Make this model selected by default
     */
    @Override
    public void initializeDataStructWithGUI()
    {
        ((JRadioButton)comp).setSelected(true);
    }

}
