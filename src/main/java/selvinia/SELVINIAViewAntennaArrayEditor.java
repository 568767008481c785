/*
 * Builds a panel with two tabs, localizer and glideslope; each has frequency and unit combos, open
 * and save buttons, a course table and a clearance table with their add and remove buttons, and
 * two clearance text fields. Nothing works until createControllers loads the default arrays into
 * the parent view's fields, gives the tables their models and attaches the frequency, unit and
 * clearance controllers. After that, every row change, open, unit change or frequency change ends
 * in updateLocalizerTables or updateGlideslopeTables, which redraw both tables of that side and
 * re-sync its clearance fields. Files are chosen starting in ./para and kept as paths relative to
 * the working directory.
 */
package selvinia;

import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import org.jdesktop.application.ResourceMap;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAEDGlideslopeTableModel;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAEDGlideslopeTableModelCL;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAEDGsClrCrsSeparationCL;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAEDGsClrWidthCL;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAEDLocClrCrsSeparationCL;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAEDLocClrWidthCL;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAEDLocalizerTableModel;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAEDLocalizerTableModelCL;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAEDTableModel;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizerWI14_10;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray;
import selvinia.DataStructures.FacilityInfo.AntennaArray.JTablePerCellEditorAAED;
import selvinia.DataStructures.FacilityInfo.AntennaArray.JTablePerCellEditorAAEDGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.JTablePerCellEditorAAEDGlideslopeCL;
import selvinia.DataStructures.FacilityInfo.AntennaArray.JTablePerCellEditorAAEDLocalizer;
import selvinia.DataStructures.FacilityInfo.AntennaArray.JTablePerCellEditorAAEDLocalizerCL;
import selvinia.GUI.CTRL;
import selvinia.GUI.FileFilterBase;
import selvinia.GUI.FileFilterGDU;
import selvinia.GUI.FileFilterLDU;
import selvinia.GUI.SELVINIAFileChooser;
import selvinia.GUI.Controllers.CLAAEDGsFreq;
import selvinia.GUI.Controllers.CLAAEDLocFreq;

/**
 * Tab of the main window that edits localizer (.ldu) and glideslope (.gdu) antenna arrays:
 * the course and clearance elements, the frequency and length unit they are shown at,
 * and the files in ./para that the facility tabs' array-type combos list.
 * It edits parent.AAEDLocalizerAA and parent.AAEDGlideslopeAA, not the current model.
 */
public class SELVINIAViewAntennaArrayEditor extends javax.swing.JPanel {

	/**
	 * Holds the two arrays edited here, the nav model the frequency controllers read, the unit
	 * setters, and the frame that owns the dialogs.
	 */
	SELVINIAView parent;

	/**
	 * Shared by open and save for both array kinds; the filter passed on each call limits it to
	 * .ldu or .gdu.
	 */
	protected SELVINIAFileChooser fileChooser = new SELVINIAFileChooser("./para/");

	/**
	 * Null until createControllers runs, and openArray calls syncDataStructToGUI on it, so
	 * createControllers must run before an open button is used.
	 */
	protected CTRL locFreq = null;
	protected CTRL gsFreq = null;
	/**
	 * updateTables enables these clearance controllers only while the array has a clearance array,
	 * and it re-shows their values on every redraw.
	 */
	protected ArrayList<CTRL> locClearanceCtrls = new ArrayList<CTRL>();
	protected ArrayList<CTRL> gsClearanceCtrls = new ArrayList<CTRL>();

	/**
	 * Only builds and lays out the widgets; the tables get models and the combos get controllers
	 * later, in createControllers.
	 */
	public SELVINIAViewAntennaArrayEditor(SELVINIAView parent) {
		this.parent = parent;

		initComponents();
	}

	/**
	 * Loads the default arrays into the editor, as new models do, and creates the
	 * tables' models and the controllers. Called once, after the first model exists.
	 */
	void createControllers() {
		// If either load throws, the editor is left without table models or controllers, and the
		// parent keeps whatever the localizer assignment already set.
		try {
			parent.AAEDLocalizerAA = new AALocalizerWI14_10(null);
			// The glideslope default is read from ./para/CAPT_EFF.GDU; the localizer default is
			// built without a file name.
			parent.AAEDGlideslopeAA = new AAGlideslope(null, "./para/CAPT_EFF.GDU");
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(parent.getFrame(), "Failed to load the default antenna arrays: " + e.getMessage());
			return;
		}

		// The models are made only after the arrays exist. bindTable gives each table its model
		// before the cell editors are rebuilt for it.
		bindTable(jTableAAEDLocCO, new AAEDLocalizerTableModel(jTableAAEDLocCO));
		bindTable(jTableAAEDLocCL, new AAEDLocalizerTableModelCL(jTableAAEDLocCL));
		bindTable(jTableAAEDGsCO, new AAEDGlideslopeTableModel(jTableAAEDGsCO));
		bindTable(jTableAAEDGsCL, new AAEDGlideslopeTableModelCL(jTableAAEDGsCL));

		// listeners run last added first: the tables follow after the controller has set the frequency
		jCboAAEDLocFreq.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				updateLocalizerTables();
			}
		});
		// If this controller were added before the table listener, the tables would be redrawn at
		// the old frequency.
		locFreq = new CLAAEDLocFreq(jCboAAEDLocFreq, parent.navModel);
		jCboAAEDLocFreq.addActionListener(locFreq);
		jCboAAEDGsFreq.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				updateGlideslopeTables();
			}
		});
		// The glideslope combo uses the same order: the controller is added second, so it runs
		// first.
		gsFreq = new CLAAEDGsFreq(jCboAAEDGsFreq, parent.navModel);
		jCboAAEDGsFreq.addActionListener(gsFreq);

		// Each clearance controller is set up once here, on the text field it is given, and goes
		// into the list that updateTables walks for its side.
		listen(new AAEDLocClrWidthCL(jTxtAAEDLocClrWidth), locClearanceCtrls);
		listen(new AAEDLocClrCrsSeparationCL(jTxtAAEDLocClrCrsSeparation), locClearanceCtrls);
		listen(new AAEDGsClrWidthCL(jTxtAAEDGsClrWidth), gsClearanceCtrls);
		listen(new AAEDGsClrCrsSeparationCL(jTxtAAEDGsClrCrsSeparation), gsClearanceCtrls);

		// A unit change passes the chosen string ("w", "ft" or "m") to the parent and then redraws
		// that side's tables.
		jCboAAEDLocUnit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCboAAEDLocUnitActionPerformed(evt);
			}
		});
		jCboAAEDGsUnit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCboAAEDGsUnitActionPerformed(evt);
			}
		});

		// First draw: fills the four tables from the arrays just loaded and sets whether the
		// clearance fields are enabled.
		updateLocalizerTables();
		updateGlideslopeTables();
	}

	/**
	 * Installs the verifier of a clearance controller (its constructor does not), shows its
	 * value and makes it its text field's action listener.
	 */
	private void listen(CTRL c, ArrayList<CTRL> ctrls) {
		c.initializeDataStructWithGUI();
		SELVINIAViewVORModel.listen(c, ctrls);
	}

	private void bindTable(JTablePerCellEditorAAED table, AAEDTableModel model) {
		// Order matters: the model is installed, then it finishes its own setup, then the per-cell
		// editors are rebuilt for the table as it now stands.
		table.setModel(model);
		model.onCreateAfterModelInit();
		table.recreateCellEditors();
	}

	/**
	 * Shows the array's rows again in the unit and at the frequency now chosen, and enables
	 * the clearance fields only while the array has clearance elements.
	 */
	private void updateTables(JTablePerCellEditorAAED co, JTablePerCellEditorAAED cl, AntennaArray aa, ArrayList<CTRL> clearanceCtrls) {
		// Course and clearance tables are always refreshed together, because unit and frequency
		// apply to the whole array.
		JTablePerCellEditorAAED[] tables = {co, cl};
		for (int i = 0; i < tables.length; i++) {
			((AAEDTableModel) tables[i].getModel()).updateEntireTable();
			// Editors are rebuilt after the data is re-read, since rows may have been added or
			// removed since the last build; the header is repainted along with the body.
			tables[i].recreateCellEditors();
			tables[i].getTableHeader().repaint();
			tables[i].repaint();
		}
		for (int i = 0; i < clearanceCtrls.size(); i++) {
			// The enabled state follows aa.hasClearanceArray() on each redraw, so opening a file
			// without clearance elements disables the fields; syncDataStructToGUI then shows the
			// array's current values.
			clearanceCtrls.get(i).getJComponent().setEnabled(aa.hasClearanceArray());
			clearanceCtrls.get(i).syncDataStructToGUI();
		}
	}

	/**
	 * Called by the localizer frequency and unit listeners, the open button and every localizer
	 * row button.
	 */
	void updateLocalizerTables() {
		updateTables(jTableAAEDLocCO, jTableAAEDLocCL, parent.AAEDLocalizerAA, locClearanceCtrls);
	}

	void updateGlideslopeTables() {
		updateTables(jTableAAEDGsCO, jTableAAEDGsCL, parent.AAEDGlideslopeAA, gsClearanceCtrls);
	}

	/**
	 * Asks for a file of filter's kind; returns its path relative to the working directory
	 * (ending in "." + ext when saving), or null if the dialog was cancelled.
	 */
	private String chooseFile(boolean save, FileFilterBase filter) {
		// On cancel, SELVINIAView.chooseFile gives null, and that null is passed on unconverted.
		String fileName = SELVINIAView.chooseFile(fileChooser, parent.getFrame(), save, filter);
		return fileName == null ? null : SELVINIAUtil.convertToRelativePathUsingCurrentWorkingDir(fileName);
	}

	/**
	 * Replaces the edited array with the one in a file the user chooses; the frequency goes back
	 * to the facility's default, as when a model loads an array.
	 */
	private void openArray(AntennaArray aa, FileFilterBase filter, CTRL freq) {
		// Cancelling leaves both the array and the frequency untouched.
		String fileName = chooseFile(false, filter);
		if (fileName == null) {
			return;
		}
		// A failed read is reported, but the frequency is still re-synced and the caller still
		// redraws, so the tables show whatever state fromFile left the array in.
		try {
			aa.fromFile(fileName);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(parent.getFrame(), "Failed to open '" + fileName + "': " + e.getMessage());
		}
		freq.syncDataStructToGUI();
	}

	private void removeSelectedRow(JTablePerCellEditorAAED table) {
		// JTable gives -1 when no row is selected, and then nothing is removed; with several rows
		// selected only the lowest selected index is removed.
		int row = table.getSelectedRow();
		if (row >= 0) {
			((AAEDTableModel) table.getModel()).removeRow(row);
		}
	}

	private void jCboAAEDLocUnitActionPerformed(java.awt.event.ActionEvent evt) {
		// The parent gets the unit before the redraw, so the tables are drawn with the new unit.
		parent.setAAEDLocalizerArrayUnit((String) jCboAAEDLocUnit.getSelectedItem());
		updateLocalizerTables();
	}

	private void jCboAAEDGsUnitActionPerformed(java.awt.event.ActionEvent evt) {
		parent.setAAEDGlideslopeArrayUnit((String) jCboAAEDGsUnit.getSelectedItem());
		updateGlideslopeTables();
	}

	/**
	 * The redraw after opening picks up the new rows and whether the clearance fields should be
	 * enabled.
	 */
	private void jButAAEDLocOpenActionPerformed(java.awt.event.ActionEvent evt) {
		openArray(parent.AAEDLocalizerAA, new FileFilterLDU(), locFreq);
		updateLocalizerTables();
	}

	private void jButAAEDGsOpenActionPerformed(java.awt.event.ActionEvent evt) {
		openArray(parent.AAEDGlideslopeAA, new FileFilterGDU(), gsFreq);
		updateGlideslopeTables();
	}

	/**
	 * Save does not redraw anything. If the dialog is cancelled, the array's file name stays as it
	 * was.
	 */
	private void jButAAEDLocSaveActionPerformed(java.awt.event.ActionEvent evt) {
		String fileName = chooseFile(true, new FileFilterLDU());
		if (fileName == null) {
			return;
		}
		try {
			// The name is set before writing, so the array takes the new name even if toFile then
			// fails.
			parent.AAEDLocalizerAA.setFileName(fileName);
			parent.AAEDLocalizerAA.toFile(fileName);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(parent.getFrame(), "Failed to save '" + fileName + "': " + e.getMessage());
		}
	}

	/**
	 * The same steps as the localizer save, on the glideslope array with the .gdu filter.
	 */
	private void jButAAEDGsSaveActionPerformed(java.awt.event.ActionEvent evt) {
		String fileName = chooseFile(true, new FileFilterGDU());
		if (fileName == null) {
			return;
		}
		try {
			parent.AAEDGlideslopeAA.setFileName(fileName);
			parent.AAEDGlideslopeAA.toFile(fileName);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(parent.getFrame(), "Failed to save '" + fileName + "': " + e.getMessage());
		}
	}

	/**
	 * Appends through the model, then redraws, which also builds editors for the new row.
	 */
	private void jButAAEDLocAddCOActionPerformed(java.awt.event.ActionEvent evt) {
		((AAEDTableModel) jTableAAEDLocCO.getModel()).appendRow();
		updateLocalizerTables();
	}

	/**
	 * Redraws even when no row was selected and nothing was removed.
	 */
	private void jButAAEDLocRemoveCOActionPerformed(java.awt.event.ActionEvent evt) {
		removeSelectedRow(jTableAAEDLocCO);
		updateLocalizerTables();
	}

	private void jButAAEDLocAddCLActionPerformed(java.awt.event.ActionEvent evt) {
		((AAEDTableModel) jTableAAEDLocCL.getModel()).appendRow();
		updateLocalizerTables();
	}

	private void jButAAEDLocRemoveCLActionPerformed(java.awt.event.ActionEvent evt) {
		removeSelectedRow(jTableAAEDLocCL);
		updateLocalizerTables();
	}

	/**
	 * The glideslope row buttons work like the localizer ones, on the glideslope course and
	 * clearance tables.
	 */
	private void jButAAEDGsAddCOActionPerformed(java.awt.event.ActionEvent evt) {
		((AAEDTableModel) jTableAAEDGsCO.getModel()).appendRow();
		updateGlideslopeTables();
	}

	private void jButAAEDGsRemoveCOActionPerformed(java.awt.event.ActionEvent evt) {
		removeSelectedRow(jTableAAEDGsCO);
		updateGlideslopeTables();
	}

	private void jButAAEDGsAddCLActionPerformed(java.awt.event.ActionEvent evt) {
		((AAEDTableModel) jTableAAEDGsCL.getModel()).appendRow();
		updateGlideslopeTables();
	}

	private void jButAAEDGsRemoveCLActionPerformed(java.awt.event.ActionEvent evt) {
		removeSelectedRow(jTableAAEDGsCL);
		updateGlideslopeTables();
	}

	/**
	 * Lays out panel as rows stacked top to bottom; a row's widgets sit side by side, and a
	 * row holding a scroll pane fills the width and shares the spare height.
	 */
	private static void layoutRows(javax.swing.JPanel panel, JComponent[][] rows) {
		// GroupLayout adds its default gaps between widgets and at the panel's edges.
		GroupLayout layout = new GroupLayout(panel);
		panel.setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		GroupLayout.ParallelGroup h = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup v = layout.createSequentialGroup();
		for (int r = 0; r < rows.length; r++) {
			GroupLayout.SequentialGroup hr = layout.createSequentialGroup();
			// A row that starts with a scroll pane is top-aligned; other rows line their widgets
			// up on the text baseline, so the label, combos and buttons of the first row share one
			// baseline.
			GroupLayout.ParallelGroup vr = layout.createParallelGroup(rows[r][0] instanceof JScrollPane ? GroupLayout.Alignment.LEADING : GroupLayout.Alignment.BASELINE);
			for (int c = 0; c < rows[r].length; c++) {
				if (rows[r][c] instanceof JScrollPane) {
					// Scroll panes prefer 860 wide, may shrink to 0 and can grow without limit; in
					// height they keep at least 60, prefer 150 and can grow, so the two table rows
					// share any extra height.
					hr.addComponent(rows[r][c], 0, 860, Short.MAX_VALUE);
					vr.addComponent(rows[r][c], 60, 150, Short.MAX_VALUE);
				} else {
					// Every other widget is held at its preferred size in both directions, so only
					// the tables stretch.
					hr.addComponent(rows[r][c], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
					vr.addComponent(rows[r][c], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
				}
			}
			// Rows are parallel horizontally, each starting at the left edge, and sequential
			// vertically, stacked top to bottom.
			h.addGroup(hr);
			v.addGroup(vr);
		}
		layout.setHorizontalGroup(h);
		layout.setVerticalGroup(v);
	}

	private void initComponents() {
		// Label, button and tab texts come from the resource map for this class, found through the
		// SELVINIAApp application instance.
		ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SELVINIAViewAntennaArrayEditor.class);

		jTabbedPaneAAED = new javax.swing.JTabbedPane();
		jPanAAEDLocalizer = new javax.swing.JPanel();
		jLabelAAEDLocFreq = new javax.swing.JLabel();
		jCboAAEDLocFreq = new javax.swing.JComboBox();
		jLabelAAEDLocUnit = new javax.swing.JLabel();
		jCboAAEDLocUnit = new javax.swing.JComboBox();
		jButAAEDLocOpen = new javax.swing.JButton();
		jButAAEDLocSave = new javax.swing.JButton();
		jLabelAAEDLocCO = new javax.swing.JLabel();
		jScrollPaneAAEDLocCO = new javax.swing.JScrollPane();
		jTableAAEDLocCO = new JTablePerCellEditorAAEDLocalizer();
		jButAAEDLocAddCO = new javax.swing.JButton();
		jButAAEDLocRemoveCO = new javax.swing.JButton();
		jLabelAAEDLocCL = new javax.swing.JLabel();
		jLabelAAEDLocClrWidth = new javax.swing.JLabel();
		jTxtAAEDLocClrWidth = new javax.swing.JTextField();
		jLabelAAEDLocClrCrsSeparation = new javax.swing.JLabel();
		jTxtAAEDLocClrCrsSeparation = new javax.swing.JTextField();
		jScrollPaneAAEDLocCL = new javax.swing.JScrollPane();
		jTableAAEDLocCL = new JTablePerCellEditorAAEDLocalizerCL();
		jButAAEDLocAddCL = new javax.swing.JButton();
		jButAAEDLocRemoveCL = new javax.swing.JButton();
		jPanAAEDGlideslope = new javax.swing.JPanel();
		jLabelAAEDGsFreq = new javax.swing.JLabel();
		jCboAAEDGsFreq = new javax.swing.JComboBox();
		jLabelAAEDGsUnit = new javax.swing.JLabel();
		jCboAAEDGsUnit = new javax.swing.JComboBox();
		jButAAEDGsOpen = new javax.swing.JButton();
		jButAAEDGsSave = new javax.swing.JButton();
		jLabelAAEDGsCO = new javax.swing.JLabel();
		jScrollPaneAAEDGsCO = new javax.swing.JScrollPane();
		jTableAAEDGsCO = new JTablePerCellEditorAAEDGlideslope();
		jButAAEDGsAddCO = new javax.swing.JButton();
		jButAAEDGsRemoveCO = new javax.swing.JButton();
		jLabelAAEDGsCL = new javax.swing.JLabel();
		jLabelAAEDGsClrWidth = new javax.swing.JLabel();
		jTxtAAEDGsClrWidth = new javax.swing.JTextField();
		jLabelAAEDGsClrCrsSeparation = new javax.swing.JLabel();
		jTxtAAEDGsClrCrsSeparation = new javax.swing.JTextField();
		jScrollPaneAAEDGsCL = new javax.swing.JScrollPane();
		jTableAAEDGsCL = new JTablePerCellEditorAAEDGlideslopeCL();
		jButAAEDGsAddCL = new javax.swing.JButton();
		jButAAEDGsRemoveCL = new javax.swing.JButton();

		setName("Form"); // NOI18N

		jTabbedPaneAAED.setName("jTabbedPaneAAED"); // NOI18N

		jPanAAEDLocalizer.setName("jPanAAEDLocalizer"); // NOI18N
		jLabelAAEDLocFreq.setText(resourceMap.getString("jLabelAAEDLocFreq.text")); // NOI18N
		jLabelAAEDLocFreq.setName("jLabelAAEDLocFreq"); // NOI18N
		// No model is set on the frequency combo here, so it starts empty in this method.
		jCboAAEDLocFreq.setName("jCboAAEDLocFreq"); // NOI18N
		jLabelAAEDLocUnit.setText(resourceMap.getString("jLabelAAEDLocUnit.text")); // NOI18N
		jLabelAAEDLocUnit.setName("jLabelAAEDLocUnit"); // NOI18N
		// The unit combo offers "w", "ft" and "m"; the listener added in createControllers passes
		// the chosen string to the parent.
		jCboAAEDLocUnit.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "w", "ft", "m" }));
		jCboAAEDLocUnit.setName("jCboAAEDLocUnit"); // NOI18N
		jButAAEDLocOpen.setText(resourceMap.getString("jButAAEDLocOpen.text")); // NOI18N
		jButAAEDLocOpen.setName("jButAAEDLocOpen"); // NOI18N
		jButAAEDLocOpen.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDLocOpenActionPerformed(evt);
			}
		});
		jButAAEDLocSave.setText(resourceMap.getString("jButAAEDLocSave.text")); // NOI18N
		jButAAEDLocSave.setName("jButAAEDLocSave"); // NOI18N
		jButAAEDLocSave.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDLocSaveActionPerformed(evt);
			}
		});
		jLabelAAEDLocCO.setText(resourceMap.getString("jLabelAAEDLocCO.text")); // NOI18N
		jLabelAAEDLocCO.setName("jLabelAAEDLocCO"); // NOI18N
		jScrollPaneAAEDLocCO.setName("jScrollPaneAAEDLocCO"); // NOI18N
		jTableAAEDLocCO.setName("jTableAAEDLocCO"); // NOI18N
		jScrollPaneAAEDLocCO.setViewportView(jTableAAEDLocCO);
		jButAAEDLocAddCO.setText(resourceMap.getString("jButAAEDLocAddCO.text")); // NOI18N
		jButAAEDLocAddCO.setName("jButAAEDLocAddCO"); // NOI18N
		jButAAEDLocAddCO.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDLocAddCOActionPerformed(evt);
			}
		});
		jButAAEDLocRemoveCO.setText(resourceMap.getString("jButAAEDLocRemoveCO.text")); // NOI18N
		jButAAEDLocRemoveCO.setName("jButAAEDLocRemoveCO"); // NOI18N
		jButAAEDLocRemoveCO.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDLocRemoveCOActionPerformed(evt);
			}
		});
		jLabelAAEDLocCL.setText(resourceMap.getString("jLabelAAEDLocCL.text")); // NOI18N
		jLabelAAEDLocCL.setName("jLabelAAEDLocCL"); // NOI18N
		jLabelAAEDLocClrWidth.setText(resourceMap.getString("jLabelAAEDLocClrWidth.text")); // NOI18N
		jLabelAAEDLocClrWidth.setName("jLabelAAEDLocClrWidth"); // NOI18N
		// Ten columns set the text field's preferred width, and layoutRows keeps that width fixed.
		jTxtAAEDLocClrWidth.setColumns(10);
		jTxtAAEDLocClrWidth.setName("jTxtAAEDLocClrWidth"); // NOI18N
		jLabelAAEDLocClrCrsSeparation.setText(resourceMap.getString("jLabelAAEDLocClrCrsSeparation.text")); // NOI18N
		jLabelAAEDLocClrCrsSeparation.setName("jLabelAAEDLocClrCrsSeparation"); // NOI18N
		jTxtAAEDLocClrCrsSeparation.setColumns(10);
		jTxtAAEDLocClrCrsSeparation.setName("jTxtAAEDLocClrCrsSeparation"); // NOI18N
		jScrollPaneAAEDLocCL.setName("jScrollPaneAAEDLocCL"); // NOI18N
		jTableAAEDLocCL.setName("jTableAAEDLocCL"); // NOI18N
		jScrollPaneAAEDLocCL.setViewportView(jTableAAEDLocCL);
		jButAAEDLocAddCL.setText(resourceMap.getString("jButAAEDLocAddCL.text")); // NOI18N
		jButAAEDLocAddCL.setName("jButAAEDLocAddCL"); // NOI18N
		jButAAEDLocAddCL.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDLocAddCLActionPerformed(evt);
			}
		});
		jButAAEDLocRemoveCL.setText(resourceMap.getString("jButAAEDLocRemoveCL.text")); // NOI18N
		jButAAEDLocRemoveCL.setName("jButAAEDLocRemoveCL"); // NOI18N
		jButAAEDLocRemoveCL.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDLocRemoveCLActionPerformed(evt);
			}
		});
		// Seven rows: frequency and unit controls with open and save; course label; course table;
		// course buttons; clearance label with its two fields; clearance table; clearance buttons.
		// Only the two table rows stretch.
		layoutRows(jPanAAEDLocalizer, new JComponent[][] {
			{ jLabelAAEDLocFreq, jCboAAEDLocFreq, jLabelAAEDLocUnit, jCboAAEDLocUnit, jButAAEDLocOpen, jButAAEDLocSave },
			{ jLabelAAEDLocCO },
			{ jScrollPaneAAEDLocCO },
			{ jButAAEDLocAddCO, jButAAEDLocRemoveCO },
			{ jLabelAAEDLocCL, jLabelAAEDLocClrWidth, jTxtAAEDLocClrWidth, jLabelAAEDLocClrCrsSeparation, jTxtAAEDLocClrCrsSeparation },
			{ jScrollPaneAAEDLocCL },
			{ jButAAEDLocAddCL, jButAAEDLocRemoveCL }
		});
		jTabbedPaneAAED.addTab(resourceMap.getString("jPanAAEDLocalizer.TabConstraints.tabTitle"), jPanAAEDLocalizer); // NOI18N

		jPanAAEDGlideslope.setName("jPanAAEDGlideslope"); // NOI18N
		jLabelAAEDGsFreq.setText(resourceMap.getString("jLabelAAEDGsFreq.text")); // NOI18N
		jLabelAAEDGsFreq.setName("jLabelAAEDGsFreq"); // NOI18N
		jCboAAEDGsFreq.setName("jCboAAEDGsFreq"); // NOI18N
		jLabelAAEDGsUnit.setText(resourceMap.getString("jLabelAAEDGsUnit.text")); // NOI18N
		jLabelAAEDGsUnit.setName("jLabelAAEDGsUnit"); // NOI18N
		jCboAAEDGsUnit.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "w", "ft", "m" }));
		jCboAAEDGsUnit.setName("jCboAAEDGsUnit"); // NOI18N
		jButAAEDGsOpen.setText(resourceMap.getString("jButAAEDGsOpen.text")); // NOI18N
		jButAAEDGsOpen.setName("jButAAEDGsOpen"); // NOI18N
		jButAAEDGsOpen.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDGsOpenActionPerformed(evt);
			}
		});
		jButAAEDGsSave.setText(resourceMap.getString("jButAAEDGsSave.text")); // NOI18N
		jButAAEDGsSave.setName("jButAAEDGsSave"); // NOI18N
		jButAAEDGsSave.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDGsSaveActionPerformed(evt);
			}
		});
		jLabelAAEDGsCO.setText(resourceMap.getString("jLabelAAEDGsCO.text")); // NOI18N
		jLabelAAEDGsCO.setName("jLabelAAEDGsCO"); // NOI18N
		jScrollPaneAAEDGsCO.setName("jScrollPaneAAEDGsCO"); // NOI18N
		jTableAAEDGsCO.setName("jTableAAEDGsCO"); // NOI18N
		jScrollPaneAAEDGsCO.setViewportView(jTableAAEDGsCO);
		jButAAEDGsAddCO.setText(resourceMap.getString("jButAAEDGsAddCO.text")); // NOI18N
		jButAAEDGsAddCO.setName("jButAAEDGsAddCO"); // NOI18N
		jButAAEDGsAddCO.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDGsAddCOActionPerformed(evt);
			}
		});
		jButAAEDGsRemoveCO.setText(resourceMap.getString("jButAAEDGsRemoveCO.text")); // NOI18N
		jButAAEDGsRemoveCO.setName("jButAAEDGsRemoveCO"); // NOI18N
		jButAAEDGsRemoveCO.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDGsRemoveCOActionPerformed(evt);
			}
		});
		jLabelAAEDGsCL.setText(resourceMap.getString("jLabelAAEDGsCL.text")); // NOI18N
		jLabelAAEDGsCL.setName("jLabelAAEDGsCL"); // NOI18N
		jLabelAAEDGsClrWidth.setText(resourceMap.getString("jLabelAAEDGsClrWidth.text")); // NOI18N
		jLabelAAEDGsClrWidth.setName("jLabelAAEDGsClrWidth"); // NOI18N
		jTxtAAEDGsClrWidth.setColumns(10);
		jTxtAAEDGsClrWidth.setName("jTxtAAEDGsClrWidth"); // NOI18N
		jLabelAAEDGsClrCrsSeparation.setText(resourceMap.getString("jLabelAAEDGsClrCrsSeparation.text")); // NOI18N
		jLabelAAEDGsClrCrsSeparation.setName("jLabelAAEDGsClrCrsSeparation"); // NOI18N
		jTxtAAEDGsClrCrsSeparation.setColumns(10);
		jTxtAAEDGsClrCrsSeparation.setName("jTxtAAEDGsClrCrsSeparation"); // NOI18N
		jScrollPaneAAEDGsCL.setName("jScrollPaneAAEDGsCL"); // NOI18N
		jTableAAEDGsCL.setName("jTableAAEDGsCL"); // NOI18N
		jScrollPaneAAEDGsCL.setViewportView(jTableAAEDGsCL);
		jButAAEDGsAddCL.setText(resourceMap.getString("jButAAEDGsAddCL.text")); // NOI18N
		jButAAEDGsAddCL.setName("jButAAEDGsAddCL"); // NOI18N
		jButAAEDGsAddCL.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDGsAddCLActionPerformed(evt);
			}
		});
		jButAAEDGsRemoveCL.setText(resourceMap.getString("jButAAEDGsRemoveCL.text")); // NOI18N
		jButAAEDGsRemoveCL.setName("jButAAEDGsRemoveCL"); // NOI18N
		jButAAEDGsRemoveCL.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAAEDGsRemoveCLActionPerformed(evt);
			}
		});
		// Same seven-row layout as the localizer tab, for the glideslope widgets.
		layoutRows(jPanAAEDGlideslope, new JComponent[][] {
			{ jLabelAAEDGsFreq, jCboAAEDGsFreq, jLabelAAEDGsUnit, jCboAAEDGsUnit, jButAAEDGsOpen, jButAAEDGsSave },
			{ jLabelAAEDGsCO },
			{ jScrollPaneAAEDGsCO },
			{ jButAAEDGsAddCO, jButAAEDGsRemoveCO },
			{ jLabelAAEDGsCL, jLabelAAEDGsClrWidth, jTxtAAEDGsClrWidth, jLabelAAEDGsClrCrsSeparation, jTxtAAEDGsClrCrsSeparation },
			{ jScrollPaneAAEDGsCL },
			{ jButAAEDGsAddCL, jButAAEDGsRemoveCL }
		});
		jTabbedPaneAAED.addTab(resourceMap.getString("jPanAAEDGlideslope.TabConstraints.tabTitle"), jPanAAEDGlideslope); // NOI18N

		// The tab pane fills this whole panel, prefers 900 by 600 and can grow without limit.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jTabbedPaneAAED, javax.swing.GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jTabbedPaneAAED, javax.swing.GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
		);
	}

	// Variables declaration - do not modify
	javax.swing.JButton jButAAEDGsAddCL;
	javax.swing.JButton jButAAEDGsAddCO;
	javax.swing.JButton jButAAEDGsOpen;
	javax.swing.JButton jButAAEDGsRemoveCL;
	javax.swing.JButton jButAAEDGsRemoveCO;
	javax.swing.JButton jButAAEDGsSave;
	javax.swing.JButton jButAAEDLocAddCL;
	javax.swing.JButton jButAAEDLocAddCO;
	javax.swing.JButton jButAAEDLocOpen;
	javax.swing.JButton jButAAEDLocRemoveCL;
	javax.swing.JButton jButAAEDLocRemoveCO;
	javax.swing.JButton jButAAEDLocSave;
	/**
	 * The frequency and unit combos are package-visible; createControllers attaches their
	 * controllers and listeners.
	 */
	javax.swing.JComboBox jCboAAEDGsFreq;
	javax.swing.JComboBox jCboAAEDGsUnit;
	javax.swing.JComboBox jCboAAEDLocFreq;
	javax.swing.JComboBox jCboAAEDLocUnit;
	private javax.swing.JLabel jLabelAAEDGsCL;
	private javax.swing.JLabel jLabelAAEDGsCO;
	private javax.swing.JLabel jLabelAAEDGsClrCrsSeparation;
	private javax.swing.JLabel jLabelAAEDGsClrWidth;
	private javax.swing.JLabel jLabelAAEDGsFreq;
	private javax.swing.JLabel jLabelAAEDGsUnit;
	private javax.swing.JLabel jLabelAAEDLocCL;
	private javax.swing.JLabel jLabelAAEDLocCO;
	private javax.swing.JLabel jLabelAAEDLocClrCrsSeparation;
	private javax.swing.JLabel jLabelAAEDLocClrWidth;
	private javax.swing.JLabel jLabelAAEDLocFreq;
	private javax.swing.JLabel jLabelAAEDLocUnit;
	private javax.swing.JPanel jPanAAEDGlideslope;
	private javax.swing.JPanel jPanAAEDLocalizer;
	private javax.swing.JScrollPane jScrollPaneAAEDGsCL;
	private javax.swing.JScrollPane jScrollPaneAAEDGsCO;
	private javax.swing.JScrollPane jScrollPaneAAEDLocCL;
	private javax.swing.JScrollPane jScrollPaneAAEDLocCO;
	javax.swing.JTabbedPane jTabbedPaneAAED;
	/**
	 * Each table has its own per-cell editor type; bindTable and updateTables use them through
	 * their common JTablePerCellEditorAAED type.
	 */
	JTablePerCellEditorAAEDGlideslopeCL jTableAAEDGsCL;
	JTablePerCellEditorAAEDGlideslope jTableAAEDGsCO;
	JTablePerCellEditorAAEDLocalizerCL jTableAAEDLocCL;
	JTablePerCellEditorAAEDLocalizer jTableAAEDLocCO;
	/**
	 * createControllers gives each clearance text field to exactly one clearance controller.
	 */
	javax.swing.JTextField jTxtAAEDGsClrCrsSeparation;
	javax.swing.JTextField jTxtAAEDGsClrWidth;
	javax.swing.JTextField jTxtAAEDLocClrCrsSeparation;
	javax.swing.JTextField jTxtAAEDLocClrWidth;
	// End of variables declaration
}
