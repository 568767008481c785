package selvinia;

import java.util.ArrayList;

import selvinia.GUI.CTRL;

/**
 * Tab of the main window that edits the VOR facility and its flight segments.
 */
public class SELVINIAViewVORModel extends javax.swing.JPanel {

	SELVINIAView parent;

	public SELVINIAViewVORModel(SELVINIAView parent) {
		this.parent = parent;

		initComponents();
	}

	/**
	 * Creates the controllers of this tab's widgets on parent.navModel and adds them to ctrls.
	 */
	void createControllers(ArrayList<CTRL> ctrls) {
	}

	private void initComponents() {
		jScrollPaneFPVOR = new javax.swing.JScrollPane();
		jListFPVORFlights = new javax.swing.JList();

		setName("Form"); // NOI18N

		jListFPVORFlights.setModel(new javax.swing.DefaultListModel());
		jListFPVORFlights.setName("jListFPVORFlights"); // NOI18N
		jScrollPaneFPVOR.setName("jScrollPaneFPVOR"); // NOI18N
		jScrollPaneFPVOR.setViewportView(jListFPVORFlights);
		add(jScrollPaneFPVOR);
	}

	// Variables declaration - do not modify
	javax.swing.JList jListFPVORFlights;
	private javax.swing.JScrollPane jScrollPaneFPVOR;
	// End of variables declaration
}
