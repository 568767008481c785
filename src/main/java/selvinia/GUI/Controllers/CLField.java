/*
 * Keeps a combo box of field-calculation modes in step with the modeling parameters of a
 * localizer-or-glideslope model. It maps the labels "Automatic", "Far" and "Near" to the stored
 * strings "auto", "far" and "near", and back again. A selection event writes the choice into the
 * model, and reading the model selects the matching index.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.ModelingParameters.MPLocalizerOrGlideslope;
import selvinia.DataStructures.NPPMLocalizerOrGlidelsope;
import selvinia.GUI.CTRL;

public class CLField extends CTRL  {

    public CLField(JComponent comp, NPPMLocalizerOrGlidelsope navModel) {
        super(comp, navModel);
    }

    @Override
    public void syncGUItoDataStruct() {
        // A label other than the three known ones leaves t null, and that null is what gets passed
        // to setFieldCalculation.
        String s = ((JComboBox) comp).getSelectedItem().toString();
        String t = null;
        if (s.equals("Automatic")) {
            t = "auto";
        } else if (s.equals("Far")) {
            t = "far";
        } else if (s.equals("Near")) {
            t = "near";
        }
        ((MPLocalizerOrGlideslope) ((NPPMLocalizerOrGlidelsope) navModel)
				.getModelingParameters()).setFieldCalculation(t);
    }

    @Override
    public void syncDataStructToGUI() {
        // Reading the model back takes the same path as initialisation.
        initializeDataStructWithGUI();
    }

    @Override
    public void initializeDataStructWithGUI() {
        String s = ((MPLocalizerOrGlideslope) ((NPPMLocalizerOrGlidelsope) navModel)
				.getModelingParameters()).getFieldCalculation();
        // Stored values map to combo indices 0 for auto, 1 for near and 2 for far, so the list
        // order differs from the order of the label checks above; any other stored string leaves
        // the selection unchanged.
        if (s.equals("auto")) {
            ((JComboBox) comp).setSelectedIndex(0);
        } else if (s.equals("far")) {
            ((JComboBox) comp).setSelectedIndex(2);
        } else if (s.equals("near")) {
            ((JComboBox) comp).setSelectedIndex(1);
        }
    }

	@Override
	public void actionPerformed(ActionEvent ae) {
		syncGUItoDataStruct();
	}

}
