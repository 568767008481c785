package selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JRadioButton;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceVOR;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Radio button that sets the selected pre-trace's signal-strength units to "dB".
 */
public class CLVORTraceSSUnitsDB extends CLVORTrace
{
    public CLVORTraceSSUnitsDB(JComponent comp, NPPM navModel, JList traceList)
    {
        this.comp = comp;
        this.navModel = navModel;
        this.list = traceList;
        this.initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }

    /**
     * Set the units of the selected trace to dB when this button is selected
     * and enabled.
     */
    @Override
    public void syncGUItoDataStruct()
    {
        int i = this.list.getSelectedIndex();
        if (i < 0 || this.navModel.getTraces().size() < i-1 || this.navModel.getTraces().size() == 0)
            return;

        PreTraceVOR t = (PreTraceVOR)(this.navModel.getTraces().get(i));
        // The button must be both selected and enabled to set dB. A disabled button leaves the
        // units unchanged.
        if (((JRadioButton)comp).isSelected() && ((JRadioButton)comp).isEnabled())
            t.setSSUnits("dB");

        SELVINIAView window = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
        window.syncTraceListElementWithUpdatedPreTraceVOR(i);
    }

    /**
     * Change the radio buttons to have the proper setting when a trace is
     * selected
     */
    @Override
    public void syncDataStructToGUI()
    {
        int i = this.list.getSelectedIndex();
        if (i < 0 || this.navModel.getTraces().size() < i-1 || this.navModel.getTraces().size() == 0)
            return;

        PreTraceVOR t = (PreTraceVOR)(this.navModel.getTraces().get(i));
        // Any other units leave this button deselected.
        if (t.getSSUnits().equals("dB"))
            ((JRadioButton)comp).setSelected(true);
        else
            ((JRadioButton)comp).setSelected(false);
    }

    /**
     * Set the units of the selected trace to dB if this button is selected
     */
    @Override
    public void initializeDataStructWithGUI()
    {
        int i = this.list.getSelectedIndex();
        // Returns when nothing is selected.
        if (i < 0 || this.navModel.getTraces().size() < i-1)
            return;

        PreTraceVOR t = (PreTraceVOR)(this.navModel.getTraces().get(i));
        // Unlike the other controllers, initialisation can write to the model: dB is stored when
        // the button starts selected.
        if (((JRadioButton)comp).isSelected())
            t.setSSUnits("dB");
    }

}
