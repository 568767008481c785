/*
 * Edits a list of azimuth and amplitude points held in the parent view's AEPEntries, which every
 * handler here changes before calling the parent's sync method on jListAEP and repainting the
 * polar drawing. Open parses a chosen .lel or .gel file with AEPLocOrGS and replaces the whole
 * list, while Save copies each entry's azimuth and normalized amplitude into a fresh AEPLocOrGS
 * and writes it. Three text-field controllers, built by createControllers after construction, edit
 * the selected point and are registered with the parent together with the Remove button. Two
 * grouped radio buttons switch the drawing between normalized and dB rendering.
 */
package selvinia;

import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.jdesktop.application.ResourceMap;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AEPEntry;
import selvinia.DataStructures.FacilityInfo.AntennaArray.PanelElementPatternDrawing;
import selvinia.DataStructures.FacilityInfo.AntennaArray.PanelElementPatternDrawingDrawFrame;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEPListModel;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEPLocOrGS;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.CLAEPAmplitudeDB;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.CLAEPAmplitudeNorm;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.CLAEPAzimuthDeg;
import selvinia.GUI.CTRL;
import selvinia.GUI.FileFilterLELorGEL;
import selvinia.GUI.SELVINIAFileChooser;

/**
 * Tab of the main window that edits an azimuthal element pattern (.lel for localizers, .gel for
 * glideslopes): the list of points in parent.AEPEntries, the selected point's azimuth and amplitude,
 * and a polar drawing of the pattern. It does not depend on the current model.
 */
public class SELVINIAViewElementPatternEditor extends javax.swing.JPanel {

	/**
	 * Owner of the shared state this panel works on: the AEPEntries list, navModel, the controller
	 * and component lists, the frame used as dialog parent, and the sync and enable methods.
	 */
	SELVINIAView parent;

	/**
	 * One chooser serves both Open and Save, so a folder picked in one dialog is where the other
	 * starts; it starts at "./para/".
	 */
	protected SELVINIAFileChooser fileChooser = new SELVINIAFileChooser("./para/");

	public SELVINIAViewElementPatternEditor(SELVINIAView parent) {
		// Must be assigned before initComponents, because the drawing panel is built there with
		// this parent and createControllers later reads parent fields.
		this.parent = parent;

		initComponents();
	}

	/**
	 * Creates the controllers of the selected point's fields; the view enables them while a point is selected.
	 */
	void createControllers() {
		// Each controller is given its own text field, the navigation model and the point list, so
		// it can act on the point currently selected in jListAEP.
		CTRL[] ctrls = {
			new CLAEPAzimuthDeg(jTxtAEPAzimuthDeg, parent.navModel, jListAEP),
			new CLAEPAmplitudeNorm(jTxtAEPAmplitudeNorm, parent.navModel, jListAEP),
			new CLAEPAmplitudeDB(jTxtAEPAmplitudeDB, parent.navModel, jListAEP)
		};
		// The cast assumes each controller's component is a JTextField; registering the controller
		// as its action listener makes pressing Enter in that field run it.
		for (int i = 0; i < ctrls.length; i++) {
			((javax.swing.JTextField) ctrls[i].getJComponent()).addActionListener(ctrls[i]);
			// Adding to both parent lists lets the parent enable or disable all point-editing
			// widgets together when the selection changes.
			parent.AEPMVCControllers.add(ctrls[i]);
			parent.AEPGUIJComponents.add(ctrls[i].getJComponent());
		}
		// Remove is added only as a component, not as a controller, so it is enabled and disabled
		// with the fields but has its own handler below.
		parent.AEPGUIJComponents.add(jButAEPRemove);

		// no point is selected yet
		parent.setAEPListJComponentsEnabledStatusTo(false);
	}

	/**
	 * Only schedules a repaint of the polar drawing; each handler that changes the points or the
	 * render mode calls it as its last step.
	 */
	void redrawAzimuthalElementPattern() {
		panelElementPatternDrawing.repaint();
	}

	/**
	 * Appends a new AEPEntry made by its no-argument constructor and passes the new last index to
	 * the sync method; with three points already listed that index is 3.
	 */
	private void jButAEPAddActionPerformed(java.awt.event.ActionEvent evt) {
		parent.AEPEntries.add(new AEPEntry());
		parent.syncAEPEntriesToAEPListEditor(parent.AEPEntries.size() - 1, jListAEP);
		redrawAzimuthalElementPattern();
	}

	private void jButAEPRemoveActionPerformed(java.awt.event.ActionEvent evt) {
		// Relies on Remove being enabled only while a point is selected, so getSelectedIndex
		// yields a valid index; the list model allows a single selection, so exactly one entry
		// goes.
		parent.AEPEntries.remove(jListAEP.getSelectedIndex());
		// After the removal the old index no longer names the same point, so -1 is passed to the
		// sync method instead of an index.
		parent.syncAEPEntriesToAEPListEditor(-1, jListAEP);
		redrawAzimuthalElementPattern();
	}

	/**
	 * Replaces the points with those of a .lel or .gel file the user chooses.
	 */
	private void jButAEPOpenActionPerformed(java.awt.event.ActionEvent evt) {
		// The filter is set again on each call because the same chooser is shared with Save.
		fileChooser.setFileFilter(new FileFilterLELorGEL());
		if (fileChooser.showOpenDialog(parent.getFrame()) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		// The chosen path is made relative to the working directory before it is parsed or shown
		// in an error message.
		String fileName = SELVINIAUtil.convertToRelativePathUsingCurrentWorkingDir(fileChooser.getSelectedFile().getPath());
		AEPLocOrGS pattern;
		try {
			// Any exception from parsing ends the action before AEPEntries is cleared, so a failed
			// open leaves the current points unchanged.
			pattern = new AEPLocOrGS(fileName);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(parent.getFrame(), "Failed to open '" + fileName + "': " + e.getMessage());
			return;
		}
		// the parser reads all azimuths before the amplitudes: a short file yields fewer amplitudes
		ArrayList<Double> amplitudes = pattern.getAmplitudes();
		// The list is cleared only after parsing has succeeded.
		parent.AEPEntries.clear();
		// Counting by amplitudes means each entry gets both values; angles past the last amplitude
		// are dropped, so five angles with three amplitudes give three entries.
		for (int i = 0; i < amplitudes.size(); i++) {
			parent.AEPEntries.add(new AEPEntry(pattern.getAngles().get(i), amplitudes.get(i)));
		}
		// -1 is passed because the loaded points replace the whole list and no earlier index
		// applies.
		parent.syncAEPEntriesToAEPListEditor(-1, jListAEP);
		redrawAzimuthalElementPattern();
	}

	/**
	 * Writes the points, in list order, to a .lel or .gel file the user chooses (.lel when no such extension is given).
	 */
	private void jButAEPSaveActionPerformed(java.awt.event.ActionEvent evt) {
		// Same chooser as Open, so its filter is reset here too.
		fileChooser.setFileFilter(new FileFilterLELorGEL());
		if (fileChooser.showSaveDialog(parent.getFrame()) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		String fileName = SELVINIAUtil.convertToRelativePathUsingCurrentWorkingDir(fileChooser.getSelectedFile().getPath());
		// The test ignores case: "pat.GEL" is kept as it is, while "pat" becomes "pat.lel" and
		// "pat.txt" becomes "pat.txt.lel".
		if (!fileName.toLowerCase().endsWith(".lel") && !fileName.toLowerCase().endsWith(".gel")) {
			fileName += ".lel";
		}
		try {
			// Angles and amplitudes are filled into two parallel lists in list order, so index i
			// of each belongs to entry i; the amplitude written is the normalized one, not the dB
			// value.
			AEPLocOrGS pattern = new AEPLocOrGS();
			for (int i = 0; i < parent.AEPEntries.size(); i++) {
				pattern.getAngles().add(parent.AEPEntries.get(i).getAzimuthDeg());
				pattern.getAmplitudes().add(parent.AEPEntries.get(i).getAmplitudeNorm());
			}
			// Writing and building share one try block, so any failure, including one from toFile,
			// is reported with the final file name, extension already added.
			pattern.toFile(fileName);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(parent.getFrame(), "Failed to save '" + fileName + "': " + e.getMessage());
		}
	}

	/**
	 * Opens a frame to trace the pattern over an image; it adds the traced points to this list.
	 */
	private void jButAEPDrawActionPerformed(java.awt.event.ActionEvent evt) {
		// The frame is created with the parent view rather than this panel and is shown without
		// waiting; this handler returns at once and changes nothing itself.
		new PanelElementPatternDrawingDrawFrame(parent).setVisible(true);
	}

	private void jRdoAEPNormalizedActionPerformed(java.awt.event.ActionEvent evt) {
		// The render mode is held by the drawing panel; the radio buttons only set it, so the
		// drawing's mode changes only when one of them fires.
		panelElementPatternDrawing.setRenderMode(PanelElementPatternDrawing.RenderMode.NORMALIZED);
		redrawAzimuthalElementPattern();
	}

	private void jRdoAEPDBActionPerformed(java.awt.event.ActionEvent evt) {
		panelElementPatternDrawing.setRenderMode(PanelElementPatternDrawing.RenderMode.DB);
		redrawAzimuthalElementPattern();
	}

	private void initComponents() {
		// Resource map for this class; each component's visible text is looked up under
		// "<name>.text", matching the names set below.
		ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SELVINIAViewElementPatternEditor.class);

		jLabelAEPList = new javax.swing.JLabel();
		jScrollPaneAEP = new javax.swing.JScrollPane();
		jListAEP = new javax.swing.JList();
		jButAEPAdd = new javax.swing.JButton();
		jButAEPRemove = new javax.swing.JButton();
		jLabelAEPAzimuthDeg = new javax.swing.JLabel();
		jTxtAEPAzimuthDeg = new javax.swing.JTextField();
		jLabelAEPAmplitudeNorm = new javax.swing.JLabel();
		jTxtAEPAmplitudeNorm = new javax.swing.JTextField();
		jLabelAEPAmplitudeDB = new javax.swing.JLabel();
		jTxtAEPAmplitudeDB = new javax.swing.JTextField();
		jButAEPOpen = new javax.swing.JButton();
		jButAEPSave = new javax.swing.JButton();
		jButAEPDraw = new javax.swing.JButton();
		buttonGroupAEPRenderMode = new javax.swing.ButtonGroup();
		jRdoAEPNormalized = new javax.swing.JRadioButton();
		jRdoAEPDB = new javax.swing.JRadioButton();
		// Built with the parent view, which is why the constructor assigns parent before calling
		// this method.
		panelElementPatternDrawing = new PanelElementPatternDrawing(parent);

		setName("Form"); // NOI18N

		jLabelAEPList.setText(resourceMap.getString("jLabelAEPList.text")); // NOI18N
		jLabelAEPList.setName("jLabelAEPList"); // NOI18N
		// The list model is handed the JList itself; single selection keeps getSelectedIndex
		// meaningful for Remove and for the three controllers.
		jListAEP.setModel(new AEPListModel(jListAEP));
		jListAEP.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		jListAEP.setName("jListAEP"); // NOI18N
		jScrollPaneAEP.setName("jScrollPaneAEP"); // NOI18N
		jScrollPaneAEP.setViewportView(jListAEP);

		jButAEPAdd.setText(resourceMap.getString("jButAEPAdd.text")); // NOI18N
		jButAEPAdd.setName("jButAEPAdd"); // NOI18N
		jButAEPAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAEPAddActionPerformed(evt);
			}
		});

		jButAEPRemove.setText(resourceMap.getString("jButAEPRemove.text")); // NOI18N
		jButAEPRemove.setName("jButAEPRemove"); // NOI18N
		jButAEPRemove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAEPRemoveActionPerformed(evt);
			}
		});

		jLabelAEPAzimuthDeg.setText(resourceMap.getString("jLabelAEPAzimuthDeg.text")); // NOI18N
		jLabelAEPAzimuthDeg.setName("jLabelAEPAzimuthDeg"); // NOI18N
		jTxtAEPAzimuthDeg.setName("jTxtAEPAzimuthDeg"); // NOI18N
		jLabelAEPAmplitudeNorm.setText(resourceMap.getString("jLabelAEPAmplitudeNorm.text")); // NOI18N
		jLabelAEPAmplitudeNorm.setName("jLabelAEPAmplitudeNorm"); // NOI18N
		jTxtAEPAmplitudeNorm.setName("jTxtAEPAmplitudeNorm"); // NOI18N
		jLabelAEPAmplitudeDB.setText(resourceMap.getString("jLabelAEPAmplitudeDB.text")); // NOI18N
		jLabelAEPAmplitudeDB.setName("jLabelAEPAmplitudeDB"); // NOI18N
		jTxtAEPAmplitudeDB.setName("jTxtAEPAmplitudeDB"); // NOI18N

		jButAEPOpen.setText(resourceMap.getString("jButAEPOpen.text")); // NOI18N
		jButAEPOpen.setName("jButAEPOpen"); // NOI18N
		jButAEPOpen.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAEPOpenActionPerformed(evt);
			}
		});

		jButAEPSave.setText(resourceMap.getString("jButAEPSave.text")); // NOI18N
		jButAEPSave.setName("jButAEPSave"); // NOI18N
		jButAEPSave.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAEPSaveActionPerformed(evt);
			}
		});

		jButAEPDraw.setText(resourceMap.getString("jButAEPDraw.text")); // NOI18N
		jButAEPDraw.setName("jButAEPDraw"); // NOI18N
		jButAEPDraw.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAEPDrawActionPerformed(evt);
			}
		});

		// The button group keeps only one of the two modes selected; Normalized starts selected,
		// but that alone does not call setRenderMode on the drawing.
		buttonGroupAEPRenderMode.add(jRdoAEPNormalized);
		jRdoAEPNormalized.setSelected(true);
		jRdoAEPNormalized.setText(resourceMap.getString("jRdoAEPNormalized.text")); // NOI18N
		jRdoAEPNormalized.setName("jRdoAEPNormalized"); // NOI18N
		jRdoAEPNormalized.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRdoAEPNormalizedActionPerformed(evt);
			}
		});
		buttonGroupAEPRenderMode.add(jRdoAEPDB);
		jRdoAEPDB.setText(resourceMap.getString("jRdoAEPDB.text")); // NOI18N
		jRdoAEPDB.setName("jRdoAEPDB"); // NOI18N
		jRdoAEPDB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRdoAEPDBActionPerformed(evt);
			}
		});

		panelElementPatternDrawing.setName("panelElementPatternDrawing"); // NOI18N

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// Two columns: the left one holds the list (preferred width 360, growing), Add and Remove,
		// the three labeled fields and the file buttons; after an 18-pixel gap the right one holds
		// the mode buttons above the drawing, fixed at 480 wide.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelAEPList)
					.addComponent(jScrollPaneAEP, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jButAEPAdd)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButAEPRemove))
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(jLabelAEPAzimuthDeg)
							.addComponent(jLabelAEPAmplitudeNorm)
							.addComponent(jLabelAEPAmplitudeDB))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(jTxtAEPAzimuthDeg, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
							.addComponent(jTxtAEPAmplitudeNorm, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
							.addComponent(jTxtAEPAmplitudeDB, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)))
					.addGroup(layout.createSequentialGroup()
						.addComponent(jButAEPOpen)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButAEPSave)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButAEPDraw)))
				.addGap(18, 18, 18)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jRdoAEPNormalized)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jRdoAEPDB))
					.addComponent(panelElementPatternDrawing, javax.swing.GroupLayout.PREFERRED_SIZE, 480, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);
		// Vertically the list takes the spare height (preferred 300) while the drawing stays fixed
		// at 480, so resizing the window stretches only the list and the trailing gap.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jLabelAEPList)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPaneAEP, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jButAEPAdd)
							.addComponent(jButAEPRemove))
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelAEPAzimuthDeg)
							.addComponent(jTxtAEPAzimuthDeg, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelAEPAmplitudeNorm)
							.addComponent(jTxtAEPAmplitudeNorm, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelAEPAmplitudeDB)
							.addComponent(jTxtAEPAmplitudeDB, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jButAEPOpen)
							.addComponent(jButAEPSave)
							.addComponent(jButAEPDraw)))
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jRdoAEPNormalized)
							.addComponent(jRdoAEPDB))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(panelElementPatternDrawing, javax.swing.GroupLayout.PREFERRED_SIZE, 480, javax.swing.GroupLayout.PREFERRED_SIZE)))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
	}

	// Variables declaration - do not modify
	private javax.swing.ButtonGroup buttonGroupAEPRenderMode;
	/**
	 * Fields without a modifier are reachable from other classes in the selvinia package;
	 * createControllers hands the text fields and the list to the controllers, and Remove is
	 * placed in the parent's component list.
	 */
	javax.swing.JButton jButAEPAdd;
	javax.swing.JButton jButAEPDraw;
	javax.swing.JButton jButAEPOpen;
	javax.swing.JButton jButAEPRemove;
	javax.swing.JButton jButAEPSave;
	private javax.swing.JLabel jLabelAEPAmplitudeDB;
	private javax.swing.JLabel jLabelAEPAmplitudeNorm;
	private javax.swing.JLabel jLabelAEPAzimuthDeg;
	private javax.swing.JLabel jLabelAEPList;
	javax.swing.JList jListAEP;
	javax.swing.JRadioButton jRdoAEPDB;
	javax.swing.JRadioButton jRdoAEPNormalized;
	private javax.swing.JScrollPane jScrollPaneAEP;
	javax.swing.JTextField jTxtAEPAmplitudeDB;
	javax.swing.JTextField jTxtAEPAmplitudeNorm;
	javax.swing.JTextField jTxtAEPAzimuthDeg;
	/**
	 * The drawing panel, whose render mode the two radio buttons set and which
	 * redrawAzimuthalElementPattern repaints.
	 */
	protected PanelElementPatternDrawing panelElementPatternDrawing;
	// End of variables declaration
}
