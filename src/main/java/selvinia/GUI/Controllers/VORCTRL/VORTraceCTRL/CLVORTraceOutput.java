/*
 * Links a combo box to the output type of the VOR pre-trace selected in the trace list. Its items
 * come from PreTraceVOR's valid output parameters, with the default one preselected. Choosing an
 * item stores its string on the trace, passes that trace to the trace tab so it can adjust its
 * controls, and refreshes the trace's list entry.
 */
package selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceVOR;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLVORTraceOutput extends CLVORTrace
{

    /**
     * Initialization fills and preselects the combo box without reading the trace list, so the
     * shown item reflects no trace until syncDataStructToGUI runs.
     */
    public CLVORTraceOutput(JComponent comp, NPPM navModel, JList traceList)
    {
        this.comp = comp;
        this.navModel = navModel;
        this.list = traceList;
        this.initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }


    /**
     * Change the Output set when a selection is made
     */
    @Override
    public void syncGUItoDataStruct()
    {
        int i = this.list.getSelectedIndex();
        // Returns when no trace is selected or the trace list is empty.
        if (i < 0 || this.navModel.getTraces().size() < i-1 || this.navModel.getTraces().size() == 0)
            return;

        PreTraceVOR t = (PreTraceVOR)(this.navModel.getTraces().get(i));
        // The output type is stored before the trace tab call, so the trace handed over already
        // carries the new value.
        t.setOutputType(((JComboBox)comp).getSelectedItem().toString());
        SELVINIAApp.getSELVINIAView().getTraceTab().adjustGUIStateForNewlySelectedVORTrace(t);

        SELVINIAView window = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
        window.syncTraceListElementWithUpdatedPreTraceVOR(i);
    }

    /**
     * Select the output type of the selected trace in the combo box
     */
    @Override
    public void syncDataStructToGUI()
    {
        int i = this.list.getSelectedIndex();
        if (i < 0 || this.navModel.getTraces().size() < i-1 || this.navModel.getTraces().size() == 0)
            return;

        PreTraceVOR t = (PreTraceVOR)(this.navModel.getTraces().get(i));
        // If the combo box is not editable, setSelectedItem ignores a value that is not among its
        // items, and the previous selection stays shown.
        String s = t.getOutputType();
        ((JComboBox)comp).setSelectedItem(s);
    }

    /**
     * Fill the combo box with the valid output types and select the default one
     */
    @Override
    public void initializeDataStructWithGUI()
    {
        ((JComboBox)comp).setModel(new DefaultComboBoxModel(PreTraceVOR.getAllValidOutputParams().toArray()));
        ((JComboBox)comp).setSelectedItem(PreTraceVOR.getDefaultOutputParam());
    }



}
