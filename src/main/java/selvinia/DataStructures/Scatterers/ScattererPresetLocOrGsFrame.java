/*
 * Turns one wind turbine into scatterer plates for the editor's table. Fifteen fields hold the
 * turbine's position, sizes, angles and counts; choosing a preset fills them and the save button
 * writes them back as one comma-separated line. The verifier set on each field in the constructor
 * both checks its text and supplies its value through valueOf, with lengths converted to feet.
 * addWindTurbine checks every field, appends tower, nacelle and blade plates through addPlate,
 * which ScattererPresetVORFrame overrides for its own plate type, then has the editor sync its
 * table.
 */
package selvinia.DataStructures.Scatterers;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.SELVINIANumericInputVerifier;
import selvinia.SGEditor;

/**
 * Preset scatterers of the scatterer group editor for localizer and glideslope plates:
 * a wind turbine, read from the wind turbine presets (PresetWindTurbineDataHold) or
 * entered by hand, is added to the editor's group as plates.
 * <p>
 * The tower is two crossed plates per section: a base section (base section height high,
 * base width wide) and the rest of the tower (as wide as the mean of the base and top
 * widths). The nacelle is one plate along the heading, its diameter high, centred on the
 * tower top. Each blade is the rectangle that bounds it in the rotor plane, which faces
 * the heading (clockwise from the +Y axis) at the front of the nacelle; the first blade
 * points up when the rotation angle is 0 and the blades are evenly spaced. The plates'
 * comments start with the preset name.
 */
public class ScattererPresetLocOrGsFrame extends javax.swing.JFrame {

	/**
	 * Editor whose scatterer table receives the plates; addPlate casts that table's model to
	 * SGTableModel, so the table must use that model.
	 */
	SGEditor parent;
	/**
	 * Wind turbine presets; the combo box handler reads entry i of windData for combo item i.
	 */
	PresetWindTurbineDataHold presets = new PresetWindTurbineDataHold();

	public ScattererPresetLocOrGsFrame(SGEditor parent) {
		this.parent = parent;

		// The fields must exist before any verifier below can be set on them.
		initComponents();

		// Length fields get the plain verifier, whose value keeps a unit; valueOf converts these
		// to feet.
		JTextField[] lengths = {jTxtXOffset, jTxtYOffset, jTxtHeight, jTxtBaseElev, jTxtBaseWidth, jTxtBaseOffset, jTxtTopWidth,
				jTxtNacelleRadius, jTxtNacelleLength, jTxtBladeLength, jTxtBladeWidth};
		for (int i = 0; i < lengths.length; i++) {
			lengths[i].setInputVerifier(new SELVINIAInputVerifier(lengths[i]));
		}
		// Angle fields get the degree verifier, which valueOf reads without unit conversion, and
		// each is put back to its last valid value as soon as its verifier is set; the length
		// fields get no such call.
		JTextField[] angles = {jTxtHeading, jTxtRotationAngle};
		for (int i = 0; i < angles.length; i++) {
			SELVINIADegreeInputVerifier v = new SELVINIADegreeInputVerifier(angles[i]);
			angles[i].setInputVerifier(v);
			v.restoreInputToLastValidValue();
		}
		// Counts get the numeric verifier, also read without conversion. All verifiers must be in
		// place before the presets are read, because the combo box handler runs each field's
		// verifier.
		JTextField[] numbers = {jTxtNumBlades, jTxtRPM};
		for (int i = 0; i < numbers.length; i++) {
			SELVINIANumericInputVerifier v = new SELVINIANumericInputVerifier(numbers[i]);
			numbers[i].setInputVerifier(v);
			v.restoreInputToLastValidValue();
		}

		// the first preset read is selected and shown
		presets.ReadData(jCboPreset);
	}

	/**
	 * The fields in the order of a wind turbine preset line, after its name and description.
	 */
	protected JTextField[] getPresetFields() {
		// The combo box handler's values array and the names array in initComponents follow this
		// order index for index, so a field added or moved here must be added or moved there too.
		return new JTextField[] {jTxtXOffset, jTxtYOffset, jTxtHeight, jTxtBaseElev, jTxtBaseWidth, jTxtBaseOffset, jTxtTopWidth,
				jTxtHeading, jTxtNacelleRadius, jTxtNacelleLength, jTxtNumBlades, jTxtRotationAngle, jTxtBladeLength, jTxtBladeWidth, jTxtRPM};
	}

	/**
	 * The value of a field: lengths in feet, angles in degrees.
	 */
	protected double valueOf(JTextField txt) {
		// Every field from getPresetFields has a verifier from the constructor, so the cast holds
		// for them; degree and numeric values are returned as they are, since they have no length
		// unit.
		SELVINIAInputVerifier v = (SELVINIAInputVerifier) txt.getInputVerifier();
		if (v instanceof SELVINIADegreeInputVerifier || v instanceof SELVINIANumericInputVerifier) {
			return v.getLastValidValue();
		}
		// Any other verifier is taken to be a length: its last valid value is converted from its
		// last valid unit to feet, so the plates are built in feet whatever unit the user typed.
		return SELVINIAUtil.convertLengthValue(v.getLastValidValue(), v.getLastValidUnit(), "ft");
	}

	/**
	 * Appends one plate to the editor's group: the bottom edge from A to B, its base
	 * baseFt above the ground at groundElevFt.
	 */
	protected void addPlate(double ax, double ay, double bx, double by, double groundElevFt, double baseFt, double heightFt, String comment) {
		((SGTableModel) parent.getScattererTable().getModel()).appendRow(new SCPlate(ax, ay, bx, by, groundElevFt + baseFt, heightFt, 0.0, comment));
	}

	/**
	 * Adds two crossed plates of the given width centred on (x, y).
	 */
	protected void addCrossedPlates(double x, double y, double dx, double dy, double width, double groundElevFt, double baseFt, double heightFt, String comment) {
		// Half the width goes each side of the centre, so both plates have (x, y) at their middle
		// and cross there.
		double w = width / 2.0;
		// With width 10 at heading 0 (dx 0, dy 1) this plate runs across the heading from (x-5, y)
		// to (x+5, y), and the next runs along it from (x, y-5) to (x, y+5).
		addPlate(x - dy * w, y + dx * w, x + dy * w, y - dx * w, groundElevFt, baseFt, heightFt, comment);
		addPlate(x - dx * w, y - dy * w, x + dx * w, y + dy * w, groundElevFt, baseFt, heightFt, comment);
	}

	/**
	 * Adds the wind turbine in the fields to the editor's group.
	 */
	protected void addWindTurbine() {
		// Each field's verifier must accept its text before anything is added; at the first
		// rejection the method returns with the table unchanged.
		JTextField[] fields = getPresetFields();
		for (int i = 0; i < fields.length; i++) {
			if (!fields[i].getInputVerifier().shouldYieldFocus(fields[i])) {
				return;
			}
		}
		// The trimmed name starts every plate comment, e.g. name T1 gives T1 tower base, T1 tower,
		// T1 nacelle, T1 blade 1.
		String name = jTxtPresetName.getText().trim();
		double x = valueOf(jTxtXOffset);
		double y = valueOf(jTxtYOffset);
		double height = valueOf(jTxtHeight);
		double ground = valueOf(jTxtBaseElev);
		double baseWidth = valueOf(jTxtBaseWidth);
		// Capped at the tower height so the upper tower's height, height - baseSection, is never
		// negative: a 400 ft base section on a 300 ft tower becomes the whole 300 ft and leaves
		// the upper tower 0 ft high.
		double baseSection = Math.min(valueOf(jTxtBaseOffset), height);
		double topWidth = valueOf(jTxtTopWidth);
		// Converted to radians for the sin and cos below; the rotation angle stays in degrees
		// until the blade loop.
		double heading = Math.toRadians(valueOf(jTxtHeading));
		double nacelleRadius = valueOf(jTxtNacelleRadius);
		double nacelleLength = valueOf(jTxtNacelleLength);
		// The blade count is rounded to a whole number, e.g. 2.6 gives 3; a count of 0 or less
		// makes the blade loop run no times, so the division by numBlades is never reached.
		int numBlades = (int) Math.round(valueOf(jTxtNumBlades));
		double rotation = valueOf(jTxtRotationAngle);
		double bladeLength = valueOf(jTxtBladeLength);
		double bladeWidth = valueOf(jTxtBladeWidth);

		// (dx, dy): along the heading; (dy, -dx): across it, in the rotor plane
		double dx = Math.sin(heading);
		// Heading 0 gives (0, 1), along +Y, and heading 90 gives (1, 0), along +X, so headings
		// turn clockwise from +Y.
		double dy = Math.cos(heading);

		// When the base section is 0 no base plates are added and the upper tower starts at ground
		// level with the full tower height.
		if (baseSection > 0.0) {
			addCrossedPlates(x, y, dx, dy, baseWidth, ground, 0.0, baseSection, name + " tower base");
		}
		// The upper tower uses the mean width, e.g. base 20 and top 10 give crossed plates 15
		// wide, from the top of the base section to the tower top.
		addCrossedPlates(x, y, dx, dy, (baseWidth + topWidth) / 2.0, ground, baseSection, height - baseSection, name + " tower");

		// The nacelle plate runs n behind and n ahead of the tower axis along the heading, and
		// from nacelleRadius below to nacelleRadius above the tower top.
		double n = nacelleLength / 2.0;
		addPlate(x - dx * n, y - dy * n, x + dx * n, y + dy * n, ground, height - nacelleRadius, 2.0 * nacelleRadius, name + " nacelle");

		// The hub is the front end of the nacelle, n ahead of the tower axis; every blade plate
		// lies in the vertical plane across the heading through this point.
		double hubX = x + dx * n;
		double hubY = y + dy * n;
		for (int k = 0; k < numBlades; k++) {
			// Blades are 360/numBlades degrees apart starting at the rotation angle, e.g. 3 blades
			// at rotation 0 give 0, 120 and 240 degrees.
			double t = Math.toRadians(rotation + k * 360.0 / numBlades);
			// in the rotor plane: u across the heading, v up
			double[] u = {0.0, bladeLength * Math.sin(t)};
			// Each blade runs from the hub, offset 0, to its tip at (L sin t, L cos t) in (u, v),
			// so t = 90 points straight across the heading toward +u.
			double[] v = {0.0, bladeLength * Math.cos(t)};
			// The blade's width, turned with it, widens the bounds by |cos t| w/2 across and |sin
			// t| w/2 up and down: at t = 0 the rectangle is w wide and L tall, starting at hub
			// height.
			double halfU = Math.abs(Math.cos(t)) * bladeWidth / 2.0;
			double halfV = Math.abs(Math.sin(t)) * bladeWidth / 2.0;
			double uMin = Math.min(u[0], u[1]) - halfU;
			double uMax = Math.max(u[0], u[1]) + halfU;
			double vMin = Math.min(v[0], v[1]) - halfV;
			double vMax = Math.max(v[0], v[1]) + halfV;
			// For t = 120 with L 40 and w 4, u spans -1 to 35.64 and v spans -21.73 to 1.73, so
			// the plate runs from 1 ft on the -u side of the hub to 35.64 ft on the +u side, its
			// base 21.73 ft below the tower top and 23.46 ft high.
			addPlate(hubX + dy * uMin, hubY - dx * uMin, hubX + dy * uMax, hubY - dx * uMax, ground, height + vMin, vMax - vMin, name + " blade " + (k + 1));
		}

		// Only after every plate is appended is the editor asked to sync its editor table for the
		// scatterer table's selected rows and to enable its group list remove buttons.
		parent.syncScatDataToEditorTable(parent.getScattererTable().getSelectedRows());
		parent.enableScatGroupListRemoveButtons();
	}

	private void jCboPresetActionPerformed(java.awt.event.ActionEvent evt) {
		int i = jCboPreset.getSelectedIndex();
		// An index of -1, with nothing selected, or one past the end of windData leaves the fields
		// as they are.
		if (i < 0 || i >= presets.windData.size()) {
			return;
		}
		WindTurbinePresetData d = presets.windData.get(i);
		// The preset's strings in getPresetFields order, so values[j] goes into fields[j].
		String[] values = {d.strXOffset, d.strYOffset, d.strHeight, d.strBaseElev, d.strBaseWidth, d.strBaseOffset, d.strTopWidth,
				d.strHeading, d.strNacelleRadius, d.strNacelleLength, d.strNumBlades, d.strRotationAngle, d.strBladeLength, d.strBladeWidth, d.strRPM};
		JTextField[] fields = getPresetFields();
		for (int j = 0; j < fields.length; j++) {
			fields[j].setText(values[j].trim());
			// Runs the field's verifier on the text just set, the same check addWindTurbine and
			// the save make before they read a value.
			fields[j].getInputVerifier().shouldYieldFocus(fields[j]);
		}
		// The name is set untrimmed; addWindTurbine and the save trim it when they read it.
		jTxtPresetName.setText(d.strName);
	}

	private void jButAddActionPerformed(java.awt.event.ActionEvent evt) {
		// All checks happen inside addWindTurbine, and the window stays open, so several turbines
		// can be added in turn.
		addWindTurbine();
	}

	/**
	 * Appends the fields to the wind turbine presets under the name given.
	 */
	private void jButSavePresetActionPerformed(java.awt.event.ActionEvent evt) {
		String name = jTxtPresetName.getText().trim();
		JTextField[] fields = getPresetFields();
		// Values are joined with commas in getPresetFields order, lengths in feet and angles in
		// degrees, each written as a double; e.g. a tower height of 300 entered in feet gives
		// 300.0 in the third place.
		String data = "";
		for (int i = 0; i < fields.length; i++) {
			// Stops silently at the first field its verifier rejects, before anything is written.
			if (!fields[i].getInputVerifier().shouldYieldFocus(fields[i])) {
				return;
			}
			data += (i > 0 ? "," : "") + valueOf(fields[i]);
		}
		// An empty name is refused before Append is called; a false return from Append also brings
		// up the error dialog, and in both cases the combo box is left unchanged.
		if (name.length() == 0 || !presets.Append(name, data)) {
			JOptionPane.showMessageDialog(this, "The preset could not be saved.", "Save Preset", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Only a preset that was saved is added to the combo box, as its last item.
		jCboPreset.addItem(name);
	}

	private void jButCloseActionPerformed(java.awt.event.ActionEvent evt) {
		// Disposing closes this window only; plates already appended stay in the editor's table.
		dispose();
	}

	private void initComponents() {
		// Titles and label texts come from this class's resource map, under keys made from the
		// component names plus .text or .label, and Form.title.
		org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(ScattererPresetLocOrGsFrame.class);

		jLabelPreset = new javax.swing.JLabel();
		jCboPreset = new javax.swing.JComboBox();
		jTxtXOffset = new javax.swing.JTextField();
		jTxtYOffset = new javax.swing.JTextField();
		jTxtHeight = new javax.swing.JTextField();
		jTxtBaseElev = new javax.swing.JTextField();
		jTxtBaseWidth = new javax.swing.JTextField();
		jTxtBaseOffset = new javax.swing.JTextField();
		jTxtTopWidth = new javax.swing.JTextField();
		jTxtHeading = new javax.swing.JTextField();
		jTxtNacelleRadius = new javax.swing.JTextField();
		jTxtNacelleLength = new javax.swing.JTextField();
		jTxtNumBlades = new javax.swing.JTextField();
		jTxtRotationAngle = new javax.swing.JTextField();
		jTxtBladeLength = new javax.swing.JTextField();
		jTxtBladeWidth = new javax.swing.JTextField();
		jTxtRPM = new javax.swing.JTextField();
		jLabelPresetName = new javax.swing.JLabel();
		jTxtPresetName = new javax.swing.JTextField();
		jButAdd = new javax.swing.JButton();
		jButSavePreset = new javax.swing.JButton();
		jButClose = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(resourceMap.getString("Form.title")); // NOI18N
		setName("Form"); // NOI18N

		jLabelPreset.setText(resourceMap.getString("jLabelPreset.text")); // NOI18N
		jLabelPreset.setName("jLabelPreset"); // NOI18N
		jCboPreset.setName("jCboPreset"); // NOI18N
		jCboPreset.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCboPresetActionPerformed(evt);
			}
		});

		// getPresetFields can be called here because every field above is already created; names
		// must stay in its order, since names[i] both names fields[i] and gives the label key
		// names[i] + .label.
		JTextField[] fields = getPresetFields();
		String[] names = {"jTxtXOffset", "jTxtYOffset", "jTxtHeight", "jTxtBaseElev", "jTxtBaseWidth", "jTxtBaseOffset", "jTxtTopWidth",
				"jTxtHeading", "jTxtNacelleRadius", "jTxtNacelleLength", "jTxtNumBlades", "jTxtRotationAngle", "jTxtBladeLength", "jTxtBladeWidth", "jTxtRPM"};
		JLabel[] labels = new JLabel[fields.length];
		for (int i = 0; i < fields.length; i++) {
			fields[i].setName(names[i]); // NOI18N
			labels[i] = new JLabel(resourceMap.getString(names[i] + ".label")); // NOI18N
		}

		jLabelPresetName.setText(resourceMap.getString("jLabelPresetName.text")); // NOI18N
		jLabelPresetName.setName("jLabelPresetName"); // NOI18N
		jTxtPresetName.setName("jTxtPresetName"); // NOI18N

		jButAdd.setText(resourceMap.getString("jButAdd.text")); // NOI18N
		jButAdd.setName("jButAdd"); // NOI18N
		jButAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAddActionPerformed(evt);
			}
		});

		jButSavePreset.setText(resourceMap.getString("jButSavePreset.text")); // NOI18N
		jButSavePreset.setName("jButSavePreset"); // NOI18N
		jButSavePreset.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButSavePresetActionPerformed(evt);
			}
		});

		jButClose.setText(resourceMap.getString("jButClose.text")); // NOI18N
		jButClose.setName("jButClose"); // NOI18N
		jButClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButCloseActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		javax.swing.GroupLayout.ParallelGroup labelColumn = layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jLabelPreset)
			.addComponent(jLabelPresetName);
		javax.swing.GroupLayout.ParallelGroup fieldColumn = layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jCboPreset, 0, 200, Short.MAX_VALUE)
			.addComponent(jTxtPresetName, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE);
		// One baseline row per field is added in the loop below, between the preset combo box row
		// and the name row.
		javax.swing.GroupLayout.SequentialGroup rows = layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(jLabelPreset)
				.addComponent(jCboPreset, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addGap(12, 12, 12);
		// Each label goes into the left column and its field into the right, and the pair also
		// forms one vertical row, so labels[i] lines up with fields[i].
		for (int i = 0; i < fields.length; i++) {
			labelColumn.addComponent(labels[i]);
			fieldColumn.addComponent(fields[i], javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE);
			rows.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(labels[i])
				.addComponent(fields[i], javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED);
		}
		rows.addGap(12, 12, 12)
			.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(jLabelPresetName)
				.addComponent(jTxtPresetName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
			.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(jButAdd)
				.addComponent(jButSavePreset)
				.addComponent(jButClose))
			.addContainerGap();
		// Horizontally the label and field columns sit side by side with the three buttons
		// right-aligned below them; vertically the whole form is the rows group built above.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(labelColumn)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fieldColumn))
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(jButAdd)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButSavePreset)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButClose)))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(rows)
		);

		pack();
	}

	// Variables declaration - do not modify
	protected javax.swing.JButton jButAdd;
	private javax.swing.JButton jButClose;
	protected javax.swing.JButton jButSavePreset;
	protected javax.swing.JComboBox jCboPreset;
	private javax.swing.JLabel jLabelPreset;
	private javax.swing.JLabel jLabelPresetName;
	/**
	 * Height of the base section; addWindTurbine caps it at the tower height.
	 */
	protected javax.swing.JTextField jTxtBaseElev;
	protected javax.swing.JTextField jTxtBaseOffset;
	protected javax.swing.JTextField jTxtBaseWidth;
	protected javax.swing.JTextField jTxtBladeLength;
	protected javax.swing.JTextField jTxtBladeWidth;
	protected javax.swing.JTextField jTxtHeading;
	protected javax.swing.JTextField jTxtHeight;
	protected javax.swing.JTextField jTxtNacelleLength;
	protected javax.swing.JTextField jTxtNacelleRadius;
	protected javax.swing.JTextField jTxtNumBlades;
	protected javax.swing.JTextField jTxtPresetName;
	protected javax.swing.JTextField jTxtRPM;
	protected javax.swing.JTextField jTxtRotationAngle;
	protected javax.swing.JTextField jTxtTopWidth;
	protected javax.swing.JTextField jTxtXOffset;
	protected javax.swing.JTextField jTxtYOffset;
	// End of variables declaration
}
