package selvinia;

import java.util.ArrayList;

import selvinia.GUI.CTRL;

/**
 * Tab of the main window that edits the runway and the ILS flight path shared by the localizer and the glideslope.
 */
public class SELVINIAViewFlightPath extends javax.swing.JPanel {

	SELVINIAView parent;

	public SELVINIAViewFlightPath(SELVINIAView parent) {
		this.parent = parent;

		initComponents();
	}

	/**
	 * Creates the controllers of this tab's widgets on parent.navModel and adds them to ctrls.
	 */
	void createControllers(ArrayList<CTRL> ctrls) {
	}

	private void initComponents() {
		jCboFlightType = new javax.swing.JComboBox();

		setName("Form"); // NOI18N

		jCboFlightType.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "ILS 3 / Approach", "ILS 2 / Level Run", "ILS 1 / Orbit", "User Defined" }));
		jCboFlightType.setName("jCboFlightType"); // NOI18N
		add(jCboFlightType);
	}

	// Variables declaration - do not modify
	javax.swing.JComboBox jCboFlightType;
	// End of variables declaration
}
