/*
 * Lets the user place a scatterer group instance by range and bearing instead of raw X and Y
 * offsets. The constructor turns the instance's current offsets into a range in feet and a bearing
 * in degrees and shows them in two verified text fields. Apply reverses the conversion, writes the
 * new offsets into the instance, refreshes the table the calculator was opened from, and closes
 * the frame. Cancel or closing the window disposes the frame without touching the instance.
 */
package selvinia.GUI.Calculator;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.SSGTableModelBase;
import selvinia.GUI.JTablePerCellEditor;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;

/**
 * Offset calculator of the scatterer table: places a scatterer group instance at a
 * range and bearing from the threshold by setting its X and Y offsets. The bearing is
 * measured clockwise from the +Y axis, as in the range/bearing plate tables.
 */
public class Calculator extends javax.swing.JFrame {

	/**
	 * Must be a JTablePerCellEditor whose model is an SSGTableModelBase, because Apply casts to
	 * both.
	 */
	JTable table;
	SGI sgi;
	/**
	 * Row and column are used only to select the original cell again after Apply.
	 */
	int row;
	int col;

	/**
	 * Opens the calculator on the instance sgi shown in row of table; col is the cell that was clicked.
	 */
	public Calculator(JTable table, SGI sgi, int row, int col) {
		this.table = table;
		this.sgi = sgi;
		this.row = row;
		this.col = col;

		initComponents();

		// Offsets are read in feet, so the range starts in feet and its unit is set to "ft" to
		// match.
		double x = sgi.getOffsetFt().x;
		double y = sgi.getOffsetFt().y;
		SELVINIAInputVerifier rangeVerifier = new SELVINIAInputVerifier(jTxtRange);
		jTxtRange.setInputVerifier(rangeVerifier);
		// The range is the distance from the origin; for example, offsets (3, 4) give 5 ft.
		rangeVerifier.setLastValidValue(Math.sqrt(x * x + y * y));
		rangeVerifier.setLastValidUnit("ft");
		rangeVerifier.restoreInputToLastValidValue();

		SELVINIADegreeInputVerifier bearingVerifier = new SELVINIADegreeInputVerifier(jTxtBearing);
		jTxtBearing.setInputVerifier(bearingVerifier);
		// atan2 takes x before y, which measures the angle clockwise from +Y rather than
		// anticlockwise from +X. Offsets (3, 4) give about 36.87 deg, and (-3, 4) give about
		// -36.87 deg.
		bearingVerifier.setLastValidValue(Math.toDegrees(Math.atan2(x, y)));
		bearingVerifier.setLastValidUnit("deg");
		bearingVerifier.restoreInputToLastValidValue();
	}

	/**
	 * Sets the instance's X and Y offsets from the range and bearing, refreshes the table
	 * and selects the cell the calculator was opened on.
	 */
	private void jButApplyActionPerformed(java.awt.event.ActionEvent evt) {
		// Each verifier accepts or restores its own field. Because of short-circuiting, the
		// bearing is not checked when the range fails. On a failure the frame stays open and the
		// offsets are left unchanged.
		if (!jTxtRange.getInputVerifier().shouldYieldFocus(jTxtRange) || !jTxtBearing.getInputVerifier().shouldYieldFocus(jTxtBearing)) {
			return;
		}
		SELVINIAInputVerifier rangeVerifier = (SELVINIAInputVerifier) jTxtRange.getInputVerifier();
		// The range may have been typed in another length unit, so it is converted to feet before
		// the offsets are computed. The bearing is passed to toRadians unchanged, so it is taken
		// as degrees.
		double rangeFt = SELVINIAUtil.convertLengthValue(rangeVerifier.getLastValidValue(), rangeVerifier.getLastValidUnit(), "ft");
		double bearingRad = Math.toRadians(((SELVINIAInputVerifier) jTxtBearing.getInputVerifier()).getLastValidValue());

		// These lines invert the constructor's conversion. Range 5 ft at 36.87 deg gives x = 5·sin
		// = 3 and y = 5·cos = 4. A bearing of 90 deg puts the whole range on +X.
		sgi.getOffsetFt().x = rangeFt * Math.sin(bearingRad);
		sgi.getOffsetFt().y = rangeFt * Math.cos(bearingRad);

		((JTablePerCellEditor) table).recreateCellEditors();
		((SSGTableModelBase) table.getModel()).updateEntireTable();
		((SSGTableModelBase) table.getModel()).onScattererGroupModified();
		// The cell editors are rebuilt and the model is notified of the change before the clicked
		// cell is selected again, so the selection lands on the refreshed row.
		table.changeSelection(row, col, false, false);
		dispose();
	}

	private void jButCancelActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}

	private void initComponents() {
		// Every visible text (the title, labels and button captions) comes from this resource map,
		// keyed by component name.
		org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(Calculator.class);

		jLabelRange = new javax.swing.JLabel();
		jTxtRange = new javax.swing.JTextField();
		jLabelBearing = new javax.swing.JLabel();
		jTxtBearing = new javax.swing.JTextField();
		jButApply = new javax.swing.JButton();
		jButCancel = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(resourceMap.getString("Form.title")); // NOI18N
		setName("Form"); // NOI18N

		jLabelRange.setText(resourceMap.getString("jLabelRange.text")); // NOI18N
		jLabelRange.setName("jLabelRange"); // NOI18N
		jTxtRange.setName("jTxtRange"); // NOI18N

		jLabelBearing.setText(resourceMap.getString("jLabelBearing.text")); // NOI18N
		jLabelBearing.setName("jLabelBearing"); // NOI18N
		jTxtBearing.setName("jTxtBearing"); // NOI18N

		jButApply.setText(resourceMap.getString("jButApply.text")); // NOI18N
		jButApply.setName("jButApply"); // NOI18N
		jButApply.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButApplyActionPerformed(evt);
			}
		});

		jButCancel.setText(resourceMap.getString("jButCancel.text")); // NOI18N
		jButCancel.setName("jButCancel"); // NOI18N
		jButCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButCancelActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelRange)
					.addComponent(jLabelBearing))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jTxtRange, javax.swing.GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
					.addComponent(jTxtBearing, javax.swing.GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(jButApply)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButCancel)))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelRange)
					.addComponent(jTxtRange, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelBearing)
					.addComponent(jTxtBearing, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jButApply)
					.addComponent(jButCancel))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		pack();
	}

	// Variables declaration - do not modify
	private javax.swing.JButton jButApply;
	private javax.swing.JButton jButCancel;
	private javax.swing.JLabel jLabelBearing;
	private javax.swing.JLabel jLabelRange;
	protected javax.swing.JTextField jTxtBearing;
	protected javax.swing.JTextField jTxtRange;
	// End of variables declaration
}
