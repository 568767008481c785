/*
 * A Swing window that lets the user choose, for each entry of an antenna array, whether its
 * amplitude, phase and position are iterated, either per entry, as one shared group, or in
 * mirrored pairs. The one-argument constructor runs initComponents to build two tabs and a confirm
 * button. createIndividualPanel and createPairPanel then fill the tabs with a row of check boxes
 * per entry or pair. Check-box listeners either open a FrameIterateStartStopInc dialog on the
 * chosen iterators or group proxy, or deactivate iterators and edit the group lists held by the
 * array. Most of them then refresh the nav model's iterables text field. The layout fields gl,
 * vgroup and col0 to col3 are shared with initializeSingleCheckBoxesForSingleIteration, so
 * createIndividualPanel must set them before it builds the entry rows.
 */
package selvinia.Iterators.Widgets;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.SELVINIAApp;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class FrameIterateDU extends javax.swing.JFrame {

	/**
	 * The array whose entries, group iterators and group proxies all listeners read and change; it
	 * is assigned only in the one-argument constructor.
	 */
	AntennaArray aa;

	/**
	 * Hands the groupAmplitude object to groupAmplitudeProxy.setGroup, linking the proxy to the
	 * current group; called after the amplitude group box changes and on confirm.
	 */
	private void handleAmplitudeBox() {
		aa.groupAmplitudeProxy.setGroup(aa.groupAmplitude);
	}

	private void handlePhaseBox() {
		aa.groupPhaseProxy.setGroup(aa.groupPhase);
	}

	private void handlePositionBox() {
		aa.groupPositionProxy.setGroup(aa.groupPosition);
	}

	/**
	 * Adds one row per array entry to the individual tab. The label is the entry position followed
	 * directly by its side value, so position 3 gives "3" plus the side. It relies on
	 * createIndividualPanel having set gl, vgroup and col0 to col3 first.
	 */
	private void initializeSingleCheckBoxesForSingleIteration() {
		ArrayList<AEEntry> list = aa.getAADataCourse().getArrayEntries();
		for (int i = 0; i < list.size(); i++) {
			String s = (new Integer(list.get(i).getEntryPosition())).toString()
					+ list.get(i).getEntrySide();
			JLabel name = new JLabel(s);
			JCheckBox b1 = new JCheckBox();
			// AMPLITUDE LISTENER
			if (aa.groupAmplitude.isActive()) {
				// While the amplitude group is active, membership in its group list decides the
				// initial tick; otherwise the entry's own iterator state does.
				if (aa.groupAmplitude.getGroup().contains(list.get(i))) {
					b1.setSelected(true);
				}
			} else {
				if (list.get(i).getAmplitudeIterator().isActive())
					b1.setSelected(true);
			}
			// The box is ticked before its listener is attached, so building the row opens no
			// dialog. The listener keeps index i and re-reads the entry list on each event.
			b1.addItemListener(new AmplitudeListener(i));
			JCheckBox b2 = new JCheckBox();
			// PHASE LISTENER
			if (aa.groupPhase.isActive()) {
				if (aa.groupPhase.getGroup().contains(list.get(i))) {
					b2.setSelected(true);
				}

			} else {
				if (list.get(i).getPhaseIterator().isActive())
					b2.setSelected(true);
			}
			b2.addItemListener(new PhaseListener(i));
			JCheckBox b3 = new JCheckBox();

			// POSITION LISTENER
			if (aa.groupPosition.isActive()) {
				if (aa.groupPosition.getGroup().contains(list.get(i))) {
					b3.setSelected(true);
				}
			} else {
				if (list.get(i).getPositionIterator().isActive())
					b3.setSelected(true);
			}
			b3.addItemListener(new PositionListener(i));

			// here, we make sure the label and checkboxes line up in rows
			GroupLayout.ParallelGroup row = gl.createParallelGroup();
			// Each component goes into a column group for horizontal alignment and a row group for
			// vertical alignment, because GroupLayout needs every component placed in both
			// dimensions.
			col0.addComponent(name);
			col1.addComponent(b1);
			col2.addComponent(b2);
			col3.addComponent(b3);
			row.addComponent(name);
			row.addComponent(b1);
			row.addComponent(b2);
			row.addComponent(b3);
			vgroup.addGroup(row);

		}
	}

	/**
	 * Reacts to one entry's phase box in the individual tab; index is that entry's position in the
	 * array's entry list.
	 */
	class PhaseListener implements ItemListener {
		int index = 0;

		public PhaseListener(int index) {
			this.index = index;
		}

		/**
		 * On select, opens a start/stop/increment dialog for the entry's own phase iterator when
		 * the phase group box is off, and otherwise adds the entry to the phase group list. On
		 * deselect it deactivates the entry's iterator and drops the entry from the group. Both
		 * paths end by refreshing the text field.
		 */
		public void itemStateChanged(ItemEvent e) {
			ArrayList<AEEntry> list = aa.getAADataCourse().getArrayEntries();
			if (e.getStateChange() == ItemEvent.SELECTED) {
				if (!groupPhaseBox.isSelected()) {
					FrameIterateStartStopInc fissi = new FrameIterateStartStopInc(
							FrameIterateStartStopInc.IterateType.DU_PHASE, list.get(index)
									.getPhaseIterator());
					fissi.setLocationByPlatform(true);
					fissi.setVisible(true);
				} else {
					// The group list is created on the first addition if none exists yet.
					if (aa.groupPhase.getGroup() == null) {
						aa.groupPhase.setGroup(new ArrayList<AEEntry>());
					}
					aa.groupPhase.getGroup().add(list.get(index));
				}
			} else if (e.getStateChange() == ItemEvent.DESELECTED) {
				// Deactivation runs whether or not the entry was grouped; ArrayList.remove of an
				// entry that is not in the list returns false and changes nothing.
				list.get(index).getPhaseIterator()
						.deactivate(SELVINIAApp.getSELVINIAView().navModel);
				if (aa.groupPhase.getGroup() != null) {
					aa.groupPhase.getGroup().remove(list.get(index));
				}
			}
			SELVINIAApp.getSELVINIAView().navModel.getIterables().updateTextField();
		}
	}

	/**
	 * Reacts to the "Iterate As Group" phase box by converting between per-entry phase iterators
	 * and the shared group.
	 */
	class PhaseGroupListener implements ItemListener {

		public PhaseGroupListener() {
		}

		/**
		 * On select, it opens the dialog on groupPhaseProxy and activates the group. Every
		 * individually active phase iterator is then deactivated and its entry moved into a new
		 * group list. With four entries of which 1 and 3 are active, the group becomes [entry 1,
		 * entry 3]. On deselect, each group member is reactivated and given the proxy's start,
		 * stop and increment, and then the proxy and group are deactivated.
		 */
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				if (groupPhaseBox.isSelected()) {
					FrameIterateStartStopInc fissi = new FrameIterateStartStopInc(
							FrameIterateStartStopInc.IterateType.DU_PHASE, aa.groupPhaseProxy);
					fissi.setLocationByPlatform(true);
					fissi.setVisible(true);
					aa.groupPhase.activate(SELVINIAApp.getSELVINIAView().navModel);
					ArrayList<AEEntry> list = aa.getAADataCourse()
							.getArrayEntries();
					ArrayList<AEEntry> group = new ArrayList<AEEntry>();
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i).getPhaseIterator().isActive()) {
							list.get(i).getPhaseIterator()
									.deactivate(
											SELVINIAApp.getSELVINIAView().navModel);
							group.add(list.get(i));
						}
					}
					aa.groupPhase.setGroup(group);
				}
			} else if (e.getStateChange() == ItemEvent.DESELECTED) {
				// This loop reads the group list directly, so it expects a list set by an earlier
				// selection or by the array itself.
				for (int i = 0; i < aa.groupPhase.getGroup().size(); i++) {
					AEEntry entry = (AEEntry) aa.groupPhase.getGroup().get(i);
					entry.getPhaseIterator().activate(
							SELVINIAApp.getSELVINIAView().navModel);
					entry.getPhaseIterator().setStart(
							aa.groupPhaseProxy.getStart());
					entry.getPhaseIterator()
							.setStop(aa.groupPhaseProxy.getStop());
					entry.getPhaseIterator().setInc(aa.groupPhaseProxy.getInc());
				}
				// The proxy's start, stop and increment have already been copied into each member
				// before the proxy is deactivated.
				aa.groupPhaseProxy.deactivate(SELVINIAApp.getSELVINIAView().navModel);
				aa.groupPhase.deactivate(SELVINIAApp.getSELVINIAView().navModel);
			}
			SELVINIAApp.getSELVINIAView().navModel.getIterables().updateTextField();
			// Re-links the proxy to the group after either change.
			handlePhaseBox();
		}
	}

	/**
	 * Amplitude counterpart of PhaseListener, using the amplitude iterator, amplitude group and
	 * groupAmplitudeBox.
	 */
	class AmplitudeListener implements ItemListener {
		int index = 0;

		public AmplitudeListener(int index) {
			this.index = index;
		}

		/**
		 * Same flow as the phase version: with the group box on, a tick adds the entry to the
		 * group list instead of opening a dialog.
		 */
		public void itemStateChanged(ItemEvent e) {
			ArrayList<AEEntry> list = aa.getAADataCourse().getArrayEntries();
			if (e.getStateChange() == ItemEvent.SELECTED) {
				if (!groupAmplitudeBox.isSelected()) {
					FrameIterateStartStopInc fissi = new FrameIterateStartStopInc(
							FrameIterateStartStopInc.IterateType.DU_AMPLITUDE, list.get(index)
									.getAmplitudeIterator());
					fissi.setLocationByPlatform(true);
					fissi.setVisible(true);
				} else {
					if (aa.groupAmplitude.getGroup() == null) {
						aa.groupAmplitude.setGroup(new ArrayList<AEEntry>());
					}
					aa.groupAmplitude.getGroup().add(list.get(index));
				}
			} else if (e.getStateChange() == ItemEvent.DESELECTED) {
				list.get(index).getAmplitudeIterator()
						.deactivate(SELVINIAApp.getSELVINIAView().navModel);
				if (aa.groupAmplitude.getGroup() != null) {
					aa.groupAmplitude.getGroup().remove(list.get(index));
				}
			}
			SELVINIAApp.getSELVINIAView().navModel.getIterables().updateTextField();
		}
	}

	/**
	 * Amplitude counterpart of PhaseGroupListener, converting between per-entry amplitude
	 * iterators and the amplitude group.
	 */
	class AmplitudeGroupListener implements ItemListener {

		public AmplitudeGroupListener() {

		}

		/**
		 * On select, active amplitude iterators are deactivated and collected into a new group
		 * list. On deselect, group members are reactivated with the proxy's start, stop and
		 * increment before the proxy and group are deactivated.
		 */
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				if (groupAmplitudeBox.isSelected()) {
					FrameIterateStartStopInc fissi = new FrameIterateStartStopInc(
							FrameIterateStartStopInc.IterateType.DU_AMPLITUDE, aa.groupAmplitudeProxy);
					fissi.setLocationByPlatform(true);
					fissi.setVisible(true);
					aa.groupAmplitude.activate(SELVINIAApp.getSELVINIAView().navModel);
					ArrayList<AEEntry> list = aa.getAADataCourse()
							.getArrayEntries();
					ArrayList<AEEntry> group = new ArrayList<AEEntry>();
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i).getAmplitudeIterator().isActive()) {
							list.get(i).getAmplitudeIterator()
									.deactivate(
											SELVINIAApp.getSELVINIAView().navModel);
							group.add(list.get(i));
						}
					}
					aa.groupAmplitude.setGroup(group);
				}
			} else if (e.getStateChange() == ItemEvent.DESELECTED) {
				for (int i = 0; i < aa.groupAmplitude.getGroup().size(); i++) {
					AEEntry entry = (AEEntry) aa.groupAmplitude.getGroup().get(i);
					entry.getAmplitudeIterator().activate(
							SELVINIAApp.getSELVINIAView().navModel);
					entry.getAmplitudeIterator().setStart(
							aa.groupAmplitudeProxy.getStart());
					entry.getAmplitudeIterator().setStop(
							aa.groupAmplitudeProxy.getStop());
					entry.getAmplitudeIterator().setInc(
							aa.groupAmplitudeProxy.getInc());
				}
				aa.groupAmplitudeProxy.deactivate(SELVINIAApp.getSELVINIAView().navModel);
				aa.groupAmplitude.deactivate(SELVINIAApp.getSELVINIAView().navModel);
			}
			SELVINIAApp.getSELVINIAView().navModel.getIterables().updateTextField();
			// Re-links the amplitude proxy to the amplitude group after the change.
			handleAmplitudeBox();
		}
	}

	/**
	 * Position counterpart of PhaseListener, using the position iterator, position group and
	 * groupPositionBox.
	 */
	class PositionListener implements ItemListener {
		int index = 0;

		public PositionListener(int index) {
			this.index = index;
		}

		public void itemStateChanged(ItemEvent e) {
			ArrayList<AEEntry> list = aa.getAADataCourse().getArrayEntries();
			if (e.getStateChange() == ItemEvent.SELECTED) {
				if (!groupPositionBox.isSelected()) {
					FrameIterateStartStopInc fissi = new FrameIterateStartStopInc(
							FrameIterateStartStopInc.IterateType.DU_POSITION, list.get(index)
									.getPositionIterator());
					fissi.setLocationByPlatform(true);
					fissi.setVisible(true);
				} else {
					if (aa.groupPosition.getGroup() == null) {
						aa.groupPosition.setGroup(new ArrayList<AEEntry>());
					}
					aa.groupPosition.getGroup().add(list.get(index));
				}
			} else if (e.getStateChange() == ItemEvent.DESELECTED) {
				list.get(index).getPositionIterator()
						.deactivate(SELVINIAApp.getSELVINIAView().navModel);
				if (aa.groupPosition.getGroup() != null) {
					aa.groupPosition.getGroup().remove(list.get(index));
				}
			}
			SELVINIAApp.getSELVINIAView().navModel.getIterables().updateTextField();
			// This listener also re-links the position proxy to the position group after each
			// change.
			handlePositionBox();
		}
	}

	/**
	 * Position counterpart of PhaseGroupListener, converting between per-entry position iterators
	 * and the position group.
	 */
	class PositionGroupListener implements ItemListener {

		public PositionGroupListener() {
		}

		/**
		 * On select, active position iterators are moved into a new group list and deactivated. On
		 * deselect, group members are reactivated with the proxy's start, stop and increment, and
		 * then the proxy and group are deactivated.
		 */
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				if (groupPositionBox.isSelected()) {
					FrameIterateStartStopInc fissi = new FrameIterateStartStopInc(
							FrameIterateStartStopInc.IterateType.DU_POSITION, aa.groupPositionProxy);
					fissi.setLocationByPlatform(true);
					fissi.setVisible(true);
					aa.groupPosition.activate(SELVINIAApp.getSELVINIAView().navModel);
					ArrayList<AEEntry> list = aa.getAADataCourse()
							.getArrayEntries();
					ArrayList<AEEntry> group = new ArrayList<AEEntry>();
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i).getPositionIterator().isActive()) {
							list.get(i).getPositionIterator()
									.deactivate(
											SELVINIAApp.getSELVINIAView().navModel);
							group.add(list.get(i));
						}
					}
					aa.groupPosition.setGroup(group);
				}
			} else if (e.getStateChange() == ItemEvent.DESELECTED) {
				for (int i = 0; i < aa.groupPosition.getGroup().size(); i++) {
					AEEntry entry = (AEEntry) aa.groupPosition.getGroup().get(i);
					entry.getPositionIterator().activate(
							SELVINIAApp.getSELVINIAView().navModel);
					entry.getPositionIterator().setStart(
							aa.groupPositionProxy.getStart());
					entry.getPositionIterator().setStop(
							aa.groupPositionProxy.getStop());
					entry.getPositionIterator()
							.setInc(aa.groupPositionProxy.getInc());
				}
				aa.groupPositionProxy.deactivate(SELVINIAApp.getSELVINIAView().navModel);
				aa.groupPosition.deactivate(SELVINIAApp.getSELVINIAView().navModel);
			}
			SELVINIAApp.getSELVINIAView().navModel.getIterables().updateTextField();
		}
	}

	/**
	 * Builds only the empty tabs and the confirm button; aa keeps its default null and no check
	 * boxes are created.
	 */
	public FrameIterateDU() {
		initComponents();
	}

	/**
	 * aa is set first because both panel builders read it, and initComponents must run before them
	 * because they lay out individualPanel and pairPanel, which it creates.
	 */
	public FrameIterateDU(AntennaArray aa) {
		this.aa = aa;
		initComponents();
		createIndividualPanel();
		createPairPanel();
	}

	/**
	 * Creates the tab pane with two placeholder panels and the confirm button under the
	 * confirm-below-tabs layout. Tab titles and button text come from the resource map.
	 */
	private void initComponents() {

		buttonGroup1 = new javax.swing.ButtonGroup();
		jTabbedPane1 = new javax.swing.JTabbedPane();
		individualPanel = new javax.swing.JPanel();
		pairPanel = new javax.swing.JPanel();
		butConfirm = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setName("Form"); // NOI18N

		jTabbedPane1.setName("jTabbedPane1"); // NOI18N

		individualPanel.setName("individualPanel"); // NOI18N

		// This placeholder layout, a 412 by 287 gap, is replaced by createIndividualPanel when an
		// array is supplied.
		GroupLayout individualPanelLayout = new GroupLayout(individualPanel);
		individualPanel.setLayout(individualPanelLayout);
		individualPanelLayout.setHorizontalGroup(
			individualPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 412, Short.MAX_VALUE)
		);
		individualPanelLayout.setVerticalGroup(
			individualPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 287, Short.MAX_VALUE)
		);

		// Looks up the frame's resource map through the application context; the keys combine
		// component names with a property name.
		ResourceMap resourceMap = ((SELVINIAApp) Application.getInstance(SELVINIAApp.class)).getContext().getResourceMap(FrameIterateDU.class);
		jTabbedPane1.addTab(resourceMap.getString("individualPanel.TabConstraints.tabTitle"), individualPanel); // NOI18N

		pairPanel.setName("pairPanel"); // NOI18N

		GroupLayout pairPanelLayout = new GroupLayout(pairPanel);
		pairPanel.setLayout(pairPanelLayout);
		pairPanelLayout.setHorizontalGroup(
			pairPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 412, Short.MAX_VALUE)
		);
		pairPanelLayout.setVerticalGroup(
			pairPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 287, Short.MAX_VALUE)
		);

		jTabbedPane1.addTab(resourceMap.getString("pairPanel.TabConstraints.tabTitle"), pairPanel); // NOI18N

		butConfirm.setText(resourceMap.getString("butConfirm.text")); // NOI18N
		butConfirm.setName("butConfirm"); // NOI18N
		butConfirm.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butConfirmActionPerformed(evt);
			}
		});

		// The tabs stretch across the content pane, and the confirm button sits below them at the
		// left edge.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(jTabbedPane1, GroupLayout.Alignment.TRAILING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(butConfirm)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addComponent(jTabbedPane1)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(butConfirm))
		);

		pack();
	}

	/**
	 * For each ticked group box, re-links the matching proxy to its group, then hides the frame
	 * and refreshes the text field.
	 */
	private void butConfirmActionPerformed(
			java.awt.event.ActionEvent evt) {
		if (groupAmplitudeBox.isSelected())
			handleAmplitudeBox();
		if (groupPhaseBox.isSelected())
			handlePhaseBox();
		if (groupPositionBox.isSelected())
			handlePositionBox();
		// Hiding keeps the frame and its listeners alive; DISPOSE_ON_CLOSE applies only when the
		// window is closed.
		setVisible(false);

		SELVINIAApp.getSELVINIAView().navModel.getIterables().updateTextField();

	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		/*
		 * Set the Nimbus look and feel
		 */
		/*
		 * If Nimbus is not available, stay with the default look and feel.
		 */
		try {
			// Looks for an installed look and feel named Nimbus and switches to it. Each listed
			// exception is logged at SEVERE and the default look and feel stays.
			for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager
					.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					javax.swing.UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (ClassNotFoundException ex) {
			Logger.getLogger(FrameIterateDU.class.getName()).log(Level.SEVERE,
					null, ex);
		} catch (InstantiationException ex) {
			Logger.getLogger(FrameIterateDU.class.getName()).log(Level.SEVERE,
					null, ex);
		} catch (IllegalAccessException ex) {
			Logger.getLogger(FrameIterateDU.class.getName()).log(Level.SEVERE,
					null, ex);
		} catch (javax.swing.UnsupportedLookAndFeelException ex) {
			Logger.getLogger(FrameIterateDU.class.getName()).log(Level.SEVERE,
					null, ex);
		}

		/*
		 * Create and display the form
		 */
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				// Opens a frame built by the no-argument constructor on the event dispatch thread.
				new FrameIterateDU().setVisible(true);
			}
		});
	}

	// Variables declaration - do not modify
	private javax.swing.JButton butConfirm;
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JPanel individualPanel;
	private javax.swing.JTabbedPane jTabbedPane1;
	private javax.swing.JPanel pairPanel;
	// End of variables declaration

	public JCheckBox groupAmplitudeBox = new JCheckBox();
	/**
	 * These three boxes are replaced by new instances in createIndividualPanel. The listeners read
	 * the fields on each event, so they see the replacements.
	 */
	public JCheckBox groupPhaseBox = new JCheckBox();
	public JCheckBox groupPositionBox = new JCheckBox();

	/**
	 * The individual tab's layout, shared with initializeSingleCheckBoxesForSingleIteration so it
	 * can append rows.
	 */
	GroupLayout gl = null;

	/**
	 * hgroup holds the four columns side by side, and vgroup stacks the header row, the entry rows
	 * and the group row.
	 */
	GroupLayout.SequentialGroup hgroup = null;
	GroupLayout.SequentialGroup vgroup = null;

	/**
	 * One column per check-box kind: label, amplitude, phase and position.
	 */
	GroupLayout.ParallelGroup col0 = null;
	GroupLayout.ParallelGroup col1 = null;
	GroupLayout.ParallelGroup col2 = null;
	GroupLayout.ParallelGroup col3 = null;

	/**
	 * Builds the individual tab from top to bottom: a header row, one row per entry, then the
	 * group row. Columns are added to hgroup only after every row has put its components into
	 * them.
	 */
	private void createIndividualPanel() {
		gl = new GroupLayout(individualPanel);
		gl.setAutoCreateGaps(true);
		gl.setAutoCreateContainerGaps(true);
		individualPanel.setLayout(gl);

		hgroup = gl.createSequentialGroup();
		vgroup = gl.createSequentialGroup();

		col0 = gl.createParallelGroup();
		col1 = gl.createParallelGroup();
		col2 = gl.createParallelGroup();
		col3 = gl.createParallelGroup();
		// LABELS TO INDICATE WHAT THE COLUMNS ARE FOR
		GroupLayout.ParallelGroup row0 = gl.createParallelGroup();
		JLabel l1 = new JLabel("Antenna Name");
		JLabel l2 = new JLabel("Iterate Amplitude");
		JLabel l3 = new JLabel("Iterate Phase");
		JLabel l4 = new JLabel("Iterate X Position");
		row0.addComponent(l1);
		row0.addComponent(l2);
		row0.addComponent(l3);
		row0.addComponent(l4);
		col0.addComponent(l1);
		col1.addComponent(l2);
		col2.addComponent(l3);
		col3.addComponent(l4);
		vgroup.addGroup(row0);

		aa.getAADataCourse().getArrayEntries();

		// END LABELS
		initializeSingleCheckBoxesForSingleIteration();
		// GROUP SELECTIONS
		JLabel s = new JLabel("Iterate As Group");
		// Each group box is ticked from its group's active state before its listener is attached,
		// so setting up the frame opens no dialog.
		groupAmplitudeBox = new JCheckBox();
		if (aa.groupAmplitude.isActive()) {
			groupAmplitudeBox.setSelected(true);
		}

		groupAmplitudeBox.addItemListener(new AmplitudeGroupListener());
		groupPhaseBox = new JCheckBox();
		if (aa.groupPhase.isActive()) {
			groupPhaseBox.setSelected(true);
		}

		groupPhaseBox.addItemListener(new PhaseGroupListener());
		groupPositionBox = new JCheckBox();

		if (aa.groupPosition.isActive()) {
			groupPositionBox.setSelected(true);
		}

		groupPositionBox.addItemListener(new PositionGroupListener());

		// The group row lines up under the entry rows so that each group box sits in its kind's
		// column.
		GroupLayout.ParallelGroup row = gl.createParallelGroup();
		row.addComponent(s);
		col0.addComponent(s);
		row.addComponent(groupAmplitudeBox);
		col1.addComponent(groupAmplitudeBox);
		row.addComponent(groupPhaseBox);
		col2.addComponent(groupPhaseBox);
		row.addComponent(groupPositionBox);
		col3.addComponent(groupPositionBox);
		vgroup.addGroup(row);

		hgroup.addGroup(col0);
		hgroup.addGroup(col1);
		hgroup.addGroup(col2);
		hgroup.addGroup(col3);

		// Both axes must be set, since every component is now in one row and one column.
		gl.setVerticalGroup(vgroup);
		gl.setHorizontalGroup(hgroup);
		validate();
		pack();
	}

	/**
	 * Builds the pair tab. The local gl, hgroup, vgroup and column groups shadow the fields, so
	 * the individual tab's layout fields are left untouched.
	 */
	private void createPairPanel() {
		GroupLayout gl = new GroupLayout(pairPanel);
		gl.setAutoCreateGaps(true);
		gl.setAutoCreateContainerGaps(true);

		pairPanel.setLayout(gl);

		GroupLayout.SequentialGroup hgroup = gl.createSequentialGroup();
		GroupLayout.SequentialGroup vgroup = gl.createSequentialGroup();

		GroupLayout.ParallelGroup col0 = gl.createParallelGroup();
		GroupLayout.ParallelGroup col1 = gl.createParallelGroup();
		GroupLayout.ParallelGroup col2 = gl.createParallelGroup();
		GroupLayout.ParallelGroup col3 = gl.createParallelGroup();

		GroupLayout.ParallelGroup row0 = gl.createParallelGroup();

		// LABELS TO INDICATE WHAT THE COLUMNS ARE FOR
		JLabel l1 = new JLabel("Antenna Name");
		JLabel l2 = new JLabel("Iterate Amplitude");
		JLabel l3 = new JLabel("Iterate Phase");
		JLabel l4 = new JLabel("Iterate X Position");

		row0.addComponent(l1);
		row0.addComponent(l2);
		row0.addComponent(l3);
		row0.addComponent(l4);
		col0.addComponent(l1);
		col1.addComponent(l2);
		col2.addComponent(l3);
		col3.addComponent(l4);
		vgroup.addGroup(row0);

		final ArrayList<AEEntry> list = aa.getAADataCourse().getArrayEntries();

		// END LABELS
		// each pair couples entry i with its mirror entry at the other end of the list
		for (int i = 0; i < list.size() / 2; i++) {

			// With five entries, size / 2 is 2, giving the pairs (0, 4) and (1, 3); the middle
			// entry 2 gets no row. Each pair's label uses entry i's position.
			String s = ("Pair " + (new Integer(list.get(i).getEntryPosition()))
					.toString());
			JLabel name = new JLabel(s);
			JCheckBox b1 = new JCheckBox();
			// The initial tick reflects only the first entry of the pair, index1.
			if (list.get(i).getAmplitudeIterator().isActive()) {
				b1.setSelected(true);
			}
			final int index1 = i;
			// The mirror index is computed once per row and captured as a final value, together
			// with index1, by all three listeners of the row.
			final int index2 = list.size() - i - 1;
			b1.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					// AMPLITUDE LISTENER
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// The dialog receives the amplitude iterators of both entries of the pair.
						FrameIterateStartStopInc fissi = new FrameIterateStartStopInc(
								FrameIterateStartStopInc.IterateType.DU_AMPLITUDE,
								list.get(index1).getAmplitudeIterator(),
								list.get(index2).getAmplitudeIterator());
						fissi.setLocationByPlatform(true);
						fissi.setVisible(true);
					} else if (e.getStateChange() == ItemEvent.DESELECTED) {

						// Deselecting deactivates both iterators of the pair; these pair listeners
						// do not refresh the text field.
						list.get(index1).getAmplitudeIterator()
								.deactivate(SELVINIAApp.getSELVINIAView().navModel);
						list.get(index2).getAmplitudeIterator()
								.deactivate(SELVINIAApp.getSELVINIAView().navModel);
					}
				}

			});
			JCheckBox b2 = new JCheckBox();
			if (list.get(i).getPhaseIterator().isActive()) {
				b2.setSelected(true);
			}

			b2.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					// PHASE LISTENER
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// The dialog receives the phase iterators of both entries of the pair.
						FrameIterateStartStopInc fissi = new FrameIterateStartStopInc(
								FrameIterateStartStopInc.IterateType.DU_PHASE,
								list.get(index1).getPhaseIterator(), list.get(
										index2).getPhaseIterator());

						fissi.setLocationByPlatform(true);
						fissi.setVisible(true);
					} else if (e.getStateChange() == ItemEvent.DESELECTED) {

						// Deselecting deactivates both entries' phase iterators.
						list.get(index1).getPhaseIterator()
								.deactivate(SELVINIAApp.getSELVINIAView().navModel);
						list.get(index2).getPhaseIterator()
								.deactivate(SELVINIAApp.getSELVINIAView().navModel);
					}
				}

			});
			JCheckBox b3 = new JCheckBox();
			if (list.get(i).getPositionIterator().isActive()) {
				b3.setSelected(true);
			}
			b3.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					// POSITION LISTENER
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// The dialog receives the position iterators of both entries of the pair.
						FrameIterateStartStopInc fissi = new FrameIterateStartStopInc(
								FrameIterateStartStopInc.IterateType.DU_POSITION,
								list.get(index1).getPositionIterator(), list
										.get(index2).getPositionIterator());

						fissi.setLocationByPlatform(true);
						fissi.setVisible(true);
					} else if (e.getStateChange() == ItemEvent.DESELECTED) {

						// Deselecting deactivates both entries' position iterators.
						list.get(index1).getPositionIterator()
								.deactivate(SELVINIAApp.getSELVINIAView().navModel);
						list.get(index2).getPositionIterator()
								.deactivate(SELVINIAApp.getSELVINIAView().navModel);
					}
				}

			});

			// here, we make sure the label and checkboxes line up in rows

			GroupLayout.ParallelGroup row = gl.createParallelGroup();
			// Each pair's label and boxes go into the shared columns and their own row, as in the
			// individual tab.
			col0.addComponent(name);
			col1.addComponent(b1);
			col2.addComponent(b2);
			col3.addComponent(b3);
			row.addComponent(name);
			row.addComponent(b1);
			row.addComponent(b2);
			row.addComponent(b3);
			vgroup.addGroup(row);

		}

		hgroup.addGroup(col0);
		hgroup.addGroup(col1);
		hgroup.addGroup(col2);
		hgroup.addGroup(col3);

		gl.setVerticalGroup(vgroup);
		gl.setHorizontalGroup(hgroup);
		// Validates and packs the frame so that it resizes to fit the now populated pair tab.
		validate();
		pack();
	}
}
