/*
 * Builds the scatterer tab: a table of placed scatterer-group instances with add, remove,
 * remove-all, iterate-mode and rotation-anchor controls. initComponents shows a plain JTable, and
 * bindScattererTable must replace it before any add, remove or refresh, because those cast the
 * table and its model to the project's types. Adding reads a file into a group, wraps it in an
 * instance matching the model kind and appends it to the table model. onInstancesChanged then
 * refreshes the editors, the model and parent. Two send methods flatten instance data into
 * metre-valued lists for the 3-D viewer reached through parent.ssc.
 */
package selvinia;

import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;
import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.SSGDMENTableModelXYZOffset;
import selvinia.DataStructures.Scatterers.SSGDMETableModel;
import selvinia.DataStructures.Scatterers.SSGDMETableModelXYZOffset;
import selvinia.DataStructures.Scatterers.SSGTableModel;
import selvinia.DataStructures.Scatterers.SSGTableModelBase;
import selvinia.DataStructures.Scatterers.SSGTableModelXYZOffset;
import selvinia.DataStructures.Scatterers.SSGVORTableModel;
import selvinia.DataStructures.Scatterers.SSGVORTableModelXYZOffset;
import selvinia.DataStructures.Scatterers.SCPlateVOR;
import selvinia.DataStructures.Scatterers.Scatterer;
import selvinia.DataStructures.Scatterers.ScattererGroupBase;
import selvinia.DataStructures.Scatterers.ScattererGroupDMEPlates;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceDME;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceVOR;
import selvinia.DataStructures.Scatterers.ScattererGroupPlates;
import selvinia.DataStructures.Scatterers.ScattererGroupVORPlates;
import selvinia.DataStructures.Scatterers.ScattererGroupVORWires;
import selvinia.DataStructures.Scatterers.ScattererGroupWires;
import selvinia.GUI.FileFilterPSCorWRS;
import selvinia.GUI.JTablePerCellEditor;
import selvinia.GUI.JTablePerCellEditorSSGDMEModelOffsetFromThresh;
import selvinia.GUI.JTablePerCellEditorSSGModelOffsetFromThresh;
import selvinia.GUI.JTablePerCellEditorSSGVORModelOffsetFromThresh;
import selvinia.GUI.Listeners.SelectionListenerScatGrpTable;

/**
 * Tab of the main window that places scatterer groups (plates from .psc files, wires
 * from .wrs files) around the facility as instances of the current model.
 */
public class SELVINIAViewScatterers extends javax.swing.JPanel {

	/**
	 * Owning main window; set once by the constructor. It supplies navModel, the frame for
	 * dialogs, the file chooser and the viewer connection.
	 */
	SELVINIAView parent;

	/**
	 * Only builds the widgets. The table shown afterwards is a plain JTable until
	 * bindScattererTable runs.
	 */
	public SELVINIAViewScatterers(SELVINIAView parent) {
		this.parent = parent;

		initComponents();
	}

	/**
	 * Puts in place the instance table and its model for the kind of parent.navModel;
	 * a DME model gets the DME/N or DME/P table of its current type.
	 */
	void bindScattererTable() {
		// The model kind is tested with instanceof: NPPMVOR first, then NPPMDME, and any other
		// NPPM falls to the plain SSG table. The same order is repeated below for the table model,
		// so the table and model kinds match.
		NPPM m = parent.navModel;
		JTablePerCellEditor table;
		if (m instanceof NPPMVOR) {
			table = new JTablePerCellEditorSSGVORModelOffsetFromThresh();
		} else if (m instanceof NPPMDME) {
			table = new JTablePerCellEditorSSGDMEModelOffsetFromThresh();
		} else {
			table = new JTablePerCellEditorSSGModelOffsetFromThresh();
		}
		// The new table replaces the one shown before, whether from initComponents or an earlier
		// binding. Its selection mouse listener is attached to this new table only, so rebinding
		// never stacks listeners on one table.
		table.setName("jTableScatterers"); // NOI18N
		table.addMouseListener(new SelectionListenerScatGrpTable(table));
		jTableScatterers = table;
		jScrollPaneScatterers.setViewportView(table);

		if (m instanceof NPPMVOR) {
			SSGVORTableModelXYZOffset model = new SSGVORTableModelXYZOffset(table, m);
			table.setModel(model);
			model.onCreateAfterModelInit();
		} else if (m instanceof NPPMDME) {
			SSGDMETableModel model;
			// DME type P picks SSGDMETableModelXYZOffset; any other DME type picks the DME/N
			// model.
			if (((NPPMDME) m).getFacilityInfo().getDMEType().equals(FIDME.DME_TYPE.P)) {
				model = new SSGDMETableModelXYZOffset(table, m);
			} else {
				model = new SSGDMENTableModelXYZOffset(table, m);
			}
			// In each branch setModel comes before onCreateAfterModelInit, so that call runs with
			// the table already holding the model.
			table.setModel(model);
			model.onCreateAfterModelInit();
		} else {
			SSGTableModel model = new SSGTableModelXYZOffset(table, m);
			table.setModel(model);
			model.onCreateAfterModelInit();
		}
		// Sets the remove buttons from the new table's row count.
		enableScatListRemoveButtons();
	}

	JTable getScattererTable() {
		return jTableScatterers;
	}

	ScattererGroupBase.ScatterGroupRotationAnchor getScattererRotationAnchor() {
		// This cast holds because initComponents fills the combo only with
		// ScatterGroupRotationAnchor values and selects CENTER_CENTER first.
		return (ScattererGroupBase.ScatterGroupRotationAnchor) jCboScattererRotationAnchor.getSelectedItem();
	}

	void enableScatListRemoveButtons() {
		// Both remove buttons follow one rule: enabled exactly when the table has at least one
		// row. With 0 rows both are disabled, matching their start state.
		boolean hasRows = jTableScatterers.getRowCount() != 0;
		jButScatRemove.setEnabled(hasRows);
		jButScatRemoveAll.setEnabled(hasRows);
	}

	AbstractButton getIterateAsGroupButton() {
		return jRdoIterateAsGroup;
	}

	boolean getIterateIndividual() {
		// The two radio buttons share one ButtonGroup, so false here means iterate-as-group is
		// selected.
		return jRdoIterateIndividual.isSelected();
	}

	/**
	 * Loads the scatterer group in the file at path (a .psc or .wrs, as the current model kind
	 * reads it) and places it at the threshold as a new instance of the model.
	 */
	void addScattererGroupInstance(String path) {
		NPPM m = parent.navModel;
		// The .wrs test ignores case, so "hangar.WRS" counts as wires; any other extension takes
		// the plates loader. The DME branch below ignores this flag and always uses the DME plates
		// loader.
		boolean wires = path.toLowerCase().endsWith(".wrs");
		ScattererGroupBase g;
		if (m instanceof NPPMVOR) {
			g = wires ? ScattererGroupVORWires.loadFromFileILSorVORtoVOR(path) : ScattererGroupVORPlates.loadFromFileILSorVORorDMEtoVOR(path);
		} else if (m instanceof NPPMDME) {
			g = ScattererGroupDMEPlates.loadFromFileILSorVORorDMEtoDME(path);
		} else {
			g = wires ? ScattererGroupWires.loadFromFileILSorVORtoILS(path) : ScattererGroupPlates.loadFromFileILSorVORorDMEtoILS(path);
		}
		// A null group, or one with zero scatterers, shows an error dialog over the main frame and
		// returns before anything is appended, so onInstancesChanged is not reached.
		if (g == null || g.getScattererCount() == 0) {
			JOptionPane.showMessageDialog(parent.getFrame(), "No scatterers could be read from '" + path + "'.", "Add Scatterer Group", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The anchor is read from the combo box at add time. Changing the combo later calls
		// nothing here for groups already added.
		g.setAnchor(getScattererRotationAnchor());

		// The casts match the model type bindScattererTable installed for this model kind. The DME
		// cast of g holds because the DME branch above loaded a ScattererGroupDMEPlates.
		if (m instanceof NPPMVOR) {
			((SSGVORTableModel) jTableScatterers.getModel()).appendRow(new ScattererGroupInstanceVOR(g));
		} else if (m instanceof NPPMDME) {
			((SSGDMETableModel) jTableScatterers.getModel()).appendRow(new ScattererGroupInstanceDME((ScattererGroupDMEPlates) g));
		} else {
			((SSGTableModel) jTableScatterers.getModel()).appendRow(new ScattererGroupInstance(g));
		}
		onInstancesChanged();
	}

	/**
	 * Removes the instance in row from the model; an iterating instance takes its iterators along.
	 */
	protected void removeScattererGroupInstance(int row) {
		// The same row index is used on the model's instance list and on the table model, so both
		// must be in the same order. Iteration is switched off on the model before the row is
		// removed. Nothing is refreshed here; callers run onInstancesChanged afterwards.
		SGI sgi = (SGI) parent.navModel.getScattererGroupInstancesGeneric().get(row);
		if (sgi.isIterating()) {
			sgi.isIterating(false, parent.navModel);
		}
		((SSGTableModelBase) jTableScatterers.getModel()).removeRow(row);
	}

	/**
	 * Refreshes the table and the 3-D view after instances were added or removed.
	 */
	protected void onInstancesChanged() {
		((JTablePerCellEditor) jTableScatterers).recreateCellEditors();
		((SSGTableModelBase) jTableScatterers.getModel()).onScattererGroupModified();
		// Runs after the cell editors are rebuilt and the model is notified. It sets the remove
		// buttons from the new row count, then tells parent that a model parameter changed,
		// passing null.
		enableScatListRemoveButtons();
		parent.onNPPMParameterModified(null);
	}

	/**
	 * Reloads every placed group from its file, keeping each instance's offset, angle and use.
	 */
	void reloadScattererGroupsFromFile() {
		// Only each instance's group is reloaded; the instance objects stay in the list. No row is
		// added or removed, so the remove buttons and parent's change handler are left alone,
		// while the whole table is redrawn because any group's contents may differ.
		ArrayList<SGI> sgis = parent.navModel.getScattererGroupInstancesGeneric();
		for (int i = 0; i < sgis.size(); i++) {
			sgis.get(i).getScatGrp().reloadFromFile();
		}
		((JTablePerCellEditor) jTableScatterers).recreateCellEditors();
		((SSGTableModelBase) jTableScatterers.getModel()).updateEntireTable();
		((SSGTableModelBase) jTableScatterers.getModel()).onScattererGroupModified();
	}

	/**
	 * Sends the positions that the iterating instances in use will take to the 3-D viewer,
	 * in metres: the number of instances, then for each the number of positions and their x, y, z.
	 */
	void sendIterationPositionsToVirtualWorld() {
		ArrayList<Object> data = new ArrayList<Object>();
		ArrayList<SGI> iterating = new ArrayList<SGI>();
		ArrayList<SGI> sgis = parent.navModel.getScattererGroupInstancesGeneric();
		for (int i = 0; i < sgis.size(); i++) {
			// Only instances that are both in use and iterating are sent; others are left out of
			// the count as well.
			if (sgis.get(i).isInUse() && sgis.get(i).isIterating()) {
				iterating.add(sgis.get(i));
			}
		}
		// For two instances with 3 and 1 positions the list reads: 2, 3, then 9 coordinates, then
		// 1, then 3 coordinates.
		data.add(iterating.size());
		for (int i = 0; i < iterating.size(); i++) {
			Vec3 offset = iterating.get(i).getOffsetFt();
			ArrayList positions = iterating.get(i).getAllIteratedPositions();
			// Positions come as a flat list of x, y, z triples in feet, added to the instance
			// offset. Integer division gives the count, and the bound j + 2 < size skips an
			// incomplete tail: 7 entries give a count of 2 and read indices 0 to 5.
			data.add(positions.size() / 3);
			for (int j = 0; j + 2 < positions.size(); j += 3) {
				// Offset plus position, converted from feet to metres with 0.3048: an x offset of
				// 100 ft and a position x of 10 ft give 33.528 m.
				data.add((offset.x + ((Number) positions.get(j)).doubleValue()) * 0.3048);
				data.add((offset.y + ((Number) positions.get(j + 1)).doubleValue()) * 0.3048);
				data.add((offset.z + ((Number) positions.get(j + 2)).doubleValue()) * 0.3048);
			}
		}
		// The list is built even with no viewer connection (ssc null) and is then discarded.
		if (parent.ssc != null) {
			parent.ssc.sendMessageToSTEAMiE("NetMsgUpdateIterationPositions", new Object[] {data});
		}
	}

	/**
	 * Sends the plates of the VOR instances in use to the 3-D viewer, as SSGTableModel sends
	 * the ILS plates: the number of groups, for each its plates' vertices in metres and the
	 * indices of its added, subtracted and (none for VOR) skipped plates, then the selected rows.
	 */
	void sendScatterersVORtoSTEAMIE() {
		ArrayList<Object> data = new ArrayList<Object>();
		ArrayList<ScattererGroupInstanceVOR> plates = new ArrayList<ScattererGroupInstanceVOR>();
		ArrayList<ScattererGroupInstanceVOR> sgis = parent.navModel.getScattererGroupInstancesVOR();
		for (int i = 0; i < sgis.size(); i++) {
			// Only in-use instances whose group is VOR plates are sent; wire groups are skipped.
			if (sgis.get(i).getScatGrp() instanceof ScattererGroupVORPlates && sgis.get(i).isInUse()) {
				plates.add(sgis.get(i));
			}
		}
		data.add(plates.size());
		for (int i = 0; i < plates.size(); i++) {
			ArrayList<Integer> addPlates = new ArrayList<Integer>();
			ArrayList<Integer> subtractPlates = new ArrayList<Integer>();
			ArrayList<Integer> skipPlates = new ArrayList<Integer>();
			// Vertices are taken from the group transformed to its global position, not from the
			// stored group.
			ScattererGroupBase sg = plates.get(i).transformToGlobalPosition(false, false);
			data.add(sg.getScatterers().size());
			for (int j = 0; j < sg.getScatterers().size(); j++) {
				// Each plate's vertices go out as x, y, z in metres, one plate after another. The
				// list holds only the plate count, not a per-plate vertex count.
				ArrayList<Vec3> verts = ((Scatterer) sg.getScatterers().get(j)).getVertices();
				for (int k = 0; k < verts.size(); k++) {
					data.add(verts.get(k).x * 0.3048);
					data.add(verts.get(k).y * 0.3048);
					data.add(verts.get(k).z * 0.3048);
				}
				// Each plate's field flag sorts it by its index within the group: "Add" goes to
				// addPlates and "Subtract" to subtractPlates. Any other string goes to neither
				// list.
				String flag = ((SCPlateVOR) sg.getScatterers().get(j)).getFieldFlagStr();
				if (flag.equals("Add")) {
					addPlates.add(j);
				} else if (flag.equals("Subtract")) {
					subtractPlates.add(j);
				}
			}
			data.add(addPlates.size());
			data.add(addPlates);
			data.add(subtractPlates.size());
			data.add(subtractPlates);
			// No VOR plate is added to the skip list, so each group sends a count of 0 and an
			// empty list.
			data.add(skipPlates.size());
			data.add(skipPlates);
		}
		// Selected rows are table indices over all instances, including wires and unused ones.
		// They are not positions in the plates list sent above.
		int[] rows = jTableScatterers.getSelectedRows();
		data.add(rows.length);
		for (int i = 0; i < rows.length; i++) {
			data.add(rows[i]);
		}
		if (parent.ssc != null) {
			parent.ssc.sendMessageToSTEAMiE("NetMsgUpdateInWorldScatterers", new Object[] {data});
		}
	}

	private void jButScatAddActionPerformed(java.awt.event.ActionEvent evt) {
		// Paths are stored relative to the current working directory. A cancelled chooser returns
		// null and nothing is added.
		String path = SELVINIAView.chooseFile(parent.getFileChooser(), parent.getComponent(), false, new FileFilterPSCorWRS());
		if (path != null) {
			addScattererGroupInstance(SELVINIAUtil.convertToRelativePathUsingCurrentWorkingDir(path));
		}
	}

	private void jButScatRemoveActionPerformed(java.awt.event.ActionEvent evt) {
		// With no selection getSelectedRow returns -1 and nothing is removed, but
		// onInstancesChanged still refreshes the tab.
		int row = jTableScatterers.getSelectedRow();
		if (row >= 0) {
			removeScattererGroupInstance(row);
		}
		onInstancesChanged();
	}

	private void jButScatRemoveAllActionPerformed(java.awt.event.ActionEvent evt) {
		// Rows are removed from last to first so each index is still valid when it is used. With 3
		// rows the order is 2, 1, 0; ascending order would shift the later rows down.
		for (int row = jTableScatterers.getRowCount() - 1; row >= 0; row--) {
			removeScattererGroupInstance(row);
		}
		onInstancesChanged();
	}

	private void initComponents() {
		org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SELVINIAViewScatterers.class);

		jScrollPaneScatterers = new javax.swing.JScrollPane();
		// Placeholder table only. bindScattererTable swaps in a JTablePerCellEditor with a project
		// table model.
		jTableScatterers = new javax.swing.JTable();
		jButScatAdd = new javax.swing.JButton();
		jButScatRemove = new javax.swing.JButton();
		jButScatRemoveAll = new javax.swing.JButton();
		buttonGroupIterate = new javax.swing.ButtonGroup();
		jRdoIterateAsGroup = new javax.swing.JRadioButton();
		jRdoIterateIndividual = new javax.swing.JRadioButton();
		jLabelRotationAnchor = new javax.swing.JLabel();
		jCboScattererRotationAnchor = new javax.swing.JComboBox();

		setName("Form"); // NOI18N

		jScrollPaneScatterers.setName("jScrollPaneScatterers"); // NOI18N
		jTableScatterers.setName("jTableScatterers"); // NOI18N
		jScrollPaneScatterers.setViewportView(jTableScatterers);

		jButScatAdd.setText(resourceMap.getString("jButScatAdd.text")); // NOI18N
		jButScatAdd.setToolTipText(resourceMap.getString("jButScatAdd.toolTipText")); // NOI18N
		jButScatAdd.setName("jButScatAdd"); // NOI18N
		jButScatAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButScatAddActionPerformed(evt);
			}
		});

		jButScatRemove.setText(resourceMap.getString("jButScatRemove.text")); // NOI18N
		// Both remove buttons start disabled because the table starts empty;
		// enableScatListRemoveButtons changes them afterwards.
		jButScatRemove.setEnabled(false);
		jButScatRemove.setName("jButScatRemove"); // NOI18N
		jButScatRemove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButScatRemoveActionPerformed(evt);
			}
		});

		jButScatRemoveAll.setText(resourceMap.getString("jButScatRemoveAll.text")); // NOI18N
		jButScatRemoveAll.setEnabled(false);
		jButScatRemoveAll.setName("jButScatRemoveAll"); // NOI18N
		jButScatRemoveAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButScatRemoveAllActionPerformed(evt);
			}
		});

		// Both radio buttons share buttonGroupIterate, so exactly one stays selected, starting
		// with iterate-as-group.
		buttonGroupIterate.add(jRdoIterateAsGroup);
		jRdoIterateAsGroup.setSelected(true);
		jRdoIterateAsGroup.setText(resourceMap.getString("jRdoIterateAsGroup.text")); // NOI18N
		jRdoIterateAsGroup.setName("jRdoIterateAsGroup"); // NOI18N
		buttonGroupIterate.add(jRdoIterateIndividual);
		jRdoIterateIndividual.setText(resourceMap.getString("jRdoIterateIndividual.text")); // NOI18N
		jRdoIterateIndividual.setName("jRdoIterateIndividual"); // NOI18N

		jLabelRotationAnchor.setText(resourceMap.getString("jLabelRotationAnchor.text")); // NOI18N
		jLabelRotationAnchor.setName("jLabelRotationAnchor"); // NOI18N
		// The combo lists every ScatterGroupRotationAnchor value and starts at CENTER_CENTER.
		// addScattererGroupInstance reads it through getScattererRotationAnchor.
		jCboScattererRotationAnchor.setModel(new javax.swing.DefaultComboBoxModel(ScattererGroupBase.ScatterGroupRotationAnchor.values()));
		jCboScattererRotationAnchor.setSelectedItem(ScattererGroupBase.ScatterGroupRotationAnchor.CENTER_CENTER);
		jCboScattererRotationAnchor.setName("jCboScattererRotationAnchor"); // NOI18N

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// The table fills the width (900 preferred) above a single row of buttons, radio buttons,
		// anchor label and combo. Fixed 18-pixel gaps separate the button, iterate-mode and anchor
		// sets.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jScrollPaneScatterers, javax.swing.GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jButScatAdd)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButScatRemove)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButScatRemoveAll)
						.addGap(18, 18, 18)
						.addComponent(jRdoIterateAsGroup)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jRdoIterateIndividual)
						.addGap(18, 18, 18)
						.addComponent(jLabelRotationAnchor)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jCboScattererRotationAnchor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// The table takes any extra height (400 preferred), and the control row is
		// baseline-aligned beneath it.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jScrollPaneScatterers, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jButScatAdd)
					.addComponent(jButScatRemove)
					.addComponent(jButScatRemoveAll)
					.addComponent(jRdoIterateAsGroup)
					.addComponent(jRdoIterateIndividual)
					.addComponent(jLabelRotationAnchor)
					.addComponent(jCboScattererRotationAnchor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);
	}

	// Variables declaration - do not modify
	private javax.swing.ButtonGroup buttonGroupIterate;
	protected javax.swing.JButton jButScatAdd;
	protected javax.swing.JButton jButScatRemove;
	protected javax.swing.JButton jButScatRemoveAll;
	protected javax.swing.JComboBox jCboScattererRotationAnchor;
	private javax.swing.JLabel jLabelRotationAnchor;
	protected javax.swing.JRadioButton jRdoIterateAsGroup;
	protected javax.swing.JRadioButton jRdoIterateIndividual;
	private javax.swing.JScrollPane jScrollPaneScatterers;
	/**
	 * Reassigned by bindScattererTable. Every method that casts it, or its model, needs that
	 * binding first.
	 */
	protected javax.swing.JTable jTableScatterers;
	// End of variables declaration
}
