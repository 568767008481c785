/*
 * Binds a text field to the facility's ILSptC length, which the model holds in feet. A length
 * input verifier accepts the value in any unit it supports. On an action event the value is
 * converted to feet and stored, and reading the model back shows it in feet.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;

public class CLILSPtC extends CTRL {

	public CLILSPtC(JComponent comp, NPPM navModel) {
		super(comp, navModel);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JTextField txt = (JTextField) comp;
		// Only text the verifier accepts reaches the model; no view notification follows the
		// write.
		if (txt.getInputVerifier().shouldYieldFocus(txt)) {
			syncGUItoDataStruct();
		}
	}

	@Override
	public void syncGUItoDataStruct() {
		double val = ((SELVINIAInputVerifier) comp.getInputVerifier())
				.getLastValidValue();
		String u = ((SELVINIAInputVerifier) comp.getInputVerifier())
				.getLastValidUnit();
		// Whatever unit the value was typed in, the model always receives feet.
		double valFt = SELVINIAUtil.convertLengthValue(val, u, "ft");
		((FILocalizerOrGlideslope) navModel.getFacilityInfo())
				.setILSptCInFt(valFt);
	}

	@Override
	public void syncDataStructToGUI() {
		((SELVINIAInputVerifier) comp.getInputVerifier())
				.setLastValidValue(((FILocalizerOrGlideslope) navModel
						.getFacilityInfo()).getILSptCInFt());
		((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("ft");
		((SELVINIAInputVerifier) comp.getInputVerifier())
				.restoreInputToLastValidValue();
	}

	@Override
	public void initializeDataStructWithGUI() {
		// The verifier must be installed first because syncDataStructToGUI reads from it;
		// initialisation only fills the field from the model and writes nothing back.
		comp.setInputVerifier(new SELVINIAInputVerifier((JTextField) comp));
		syncDataStructToGUI();
	}

}
