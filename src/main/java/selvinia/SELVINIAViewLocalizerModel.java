package selvinia;

import java.util.ArrayList;

import selvinia.GUI.CTRL;

/**
 * Tab of the main window that edits the localizer facility (tab 0).
 */
public class SELVINIAViewLocalizerModel extends javax.swing.JPanel {

	SELVINIAView parent;

	public SELVINIAViewLocalizerModel(SELVINIAView parent) {
		this.parent = parent;

		initComponents();
	}

	/**
	 * Creates the controllers of this tab's widgets on parent.navModel and adds them to ctrls.
	 */
	void createControllers(ArrayList<CTRL> ctrls) {
	}

	private void initComponents() {
		setName("Form"); // NOI18N
	}
}
