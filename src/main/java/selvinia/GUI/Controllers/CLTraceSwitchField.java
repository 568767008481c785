package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Controller for the TraceSwitchField dropdown field, inherits action listener
 * and base controller class.
 */

public class CLTraceSwitchField extends CTRL {

    protected JList list = null;

    /**
     * Unlike the text controllers, construction does not load the selected trace's value.
     */
    public CLTraceSwitchField(JComponent comp, NPPM navModel, JList traceList) {
        this.comp = comp;
        this.navModel = navModel;
        this.list = traceList;
        initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        syncGUItoDataStruct();
    }

    /**
     * Focus changes are ignored; a selection is stored through actionPerformed.
     */
    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
    }

    @Override
    public void syncGUItoDataStruct() {
        // Do General Checks for List Selection and Parameters
        int i = list.getSelectedIndex();
        if (i < 0) {
            return;
        }

        // The selected item is stored as-is; the choices come from getAllValidSwitchFields.
        String outputParam = (String) ((JComboBox) comp).getSelectedItem();
        ((PreTraceLocalizerOrGlideslope) navModel.getTraces().get(i)).setSwitchField(outputParam);
        SELVINIAView mainView = (SELVINIAView) (SELVINIAApp.getApplication().getMainView());
        mainView.syncTraceListElementWithUpdatedPreTraceLocalizerOrGlideslope(i);
    }

    @Override
    public void syncDataStructToGUI() {
        // Do General Checks for List Selection and Parameters
        int i = list.getSelectedIndex();
        // No selected row or an empty model leaves the combo box as it is.
        if (i < 0 || (navModel.getTraces().size() < i - 1) || navModel.getTraces().isEmpty()) {
            return;
        }

        // Get the current switch field and set the combo box
        PreTraceLocalizerOrGlideslope t = (PreTraceLocalizerOrGlideslope) navModel.getTraces().get(i);
        String s = t.getSwitchField();
        ((JComboBox) comp).setSelectedItem(s);
    }

    /**
     * Fills the choices and selects the default without reading the trace; the trace's value
     * appears only once syncDataStructToGUI runs.
     */
    @Override
    public void initializeDataStructWithGUI() {
        // Set model of combo box to valid switch fields and select the default
        ((JComboBox) comp)
                .setModel(new DefaultComboBoxModel<>(PreTraceLocalizerOrGlideslope.getAllValidSwitchFields().toArray()));
        ((JComboBox) comp).setSelectedItem(PreTraceLocalizerOrGlideslope.getDefaultSwitchField());
    }
}
