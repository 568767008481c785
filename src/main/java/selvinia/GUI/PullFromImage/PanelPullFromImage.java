/*
 * Takes the user through calibrating an image in fixed steps: load it, mark the origin and the X
 * axis, then drag scale lines. Each line's length in pixels, divided into the length typed in a
 * scale field, gives meters per pixel. Every mode button first calls selectUncompleteCallback,
 * which clears all selection flags on the shared image panel and tells the frame to wait, and then
 * raises one flag for the next drag. The panel exposes public setters for the pixel counts, the
 * lengths and the axes origin, plus selectCompleteCallback, which re-enables the X and Y scale
 * buttons. The scale fields report to the CLTextFieldScaleX and CLTextFieldScaleY controllers.
 */
package selvinia.GUI.PullFromImage;

import java.awt.Point;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

import selvinia.DataStructures.Scatterers.ScattererSelectorFrame.IFacePullFromImageCallbacks;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.Controllers.SGEditor.CLTextFieldScaleX;
import selvinia.GUI.Controllers.SGEditor.CLTextFieldScaleY;

/**
 * Panel that loads an image (an aerial photo or a pattern plot) into its image panel and
 * lets the user mark the axes and the scale on it: a line dragged on the image gives the
 * number of pixels of the known lengths typed in the scale fields. The image panel
 * (plates, an iteration region or a pattern) then turns what is clicked into meters.
 * The frame that holds the panel is told when the scale is (not yet) complete if it
 * implements IFacePullFromImageCallbacks.
 */
public class PanelPullFromImage extends javax.swing.JPanel {

	/**
	 * Frame that is told about selection progress; it is null with the default constructor, and
	 * only a frame implementing IFacePullFromImageCallbacks is told anything.
	 */
	protected JFrame parentFrame;
	/**
	 * Shared through its public SELECT_* flags, which the buttons here write directly to pick the
	 * next drag mode.
	 */
	protected PanelPullFromImageImagePanel imagePanel;

	/** Length in pixels on the image of the X and Y scale lines. */
	protected double scaleXPixels = 0;
	/**
	 * Both pixel counts start at 0, so the per-pixel getters give infinity until a scale line has
	 * been set.
	 */
	protected double scaleYPixels = 0;
	/** Lengths in meters the scale lines stand for (the scale fields). */
	protected double scaleXLengthInMeters = 1.0;
	/**
	 * The 1.0 m default matches the value the constructor seeds into both scale fields.
	 */
	protected double scaleYLengthInMeters = 1.0;
	/** One scale line sets both the X and the Y scale. */
	protected boolean lockAspectRatio = true;
	/** Origin of the axes on the image, in pixels. */
	protected Point axesPositionImageSpace = new Point();

	/**
	 * Controllers for the two scale fields; the fields' Enter handlers call them only after the
	 * field's verifier accepts the input.
	 */
	protected CLTextFieldScaleX clScaleX;
	protected CLTextFieldScaleY clScaleY;

	/**
	 * Has no parent frame: instanceof is false for null, so selection progress reaches no frame.
	 */
	public PanelPullFromImage() {
		this(null, new PanelPullFromImageImagePanel());
	}

	public PanelPullFromImage(JFrame parentFrame, PanelPullFromImageImagePanel imagePanel) {
		this.parentFrame = parentFrame;
		// Must be assigned before initComponents, which names the image panel and places it in the
		// layout without creating it.
		this.imagePanel = imagePanel;
		imagePanel.setParentPanel(this);
		initComponents();

		// The verifiers go on the fields before the controllers are built, and the Enter handlers
		// consult those verifiers before calling the controllers.
		initScaleField(jTextFieldScaleX);
		initScaleField(jTextFieldScaleY);
		clScaleX = new CLTextFieldScaleX(jTextFieldScaleX, this);
		clScaleY = new CLTextFieldScaleY(jTextFieldScaleY, this);
	}

	/**
	 * Gives the field's verifier 1.0 in unit m as its last valid value and restores the field to
	 * it, in line with the 1.0 m length defaults.
	 */
	private void initScaleField(javax.swing.JTextField field) {
		SELVINIAInputVerifier verifier = new SELVINIAInputVerifier(field);
		field.setInputVerifier(verifier);
		verifier.setLastValidValue(1.0);
		verifier.setLastValidUnit("m");
		verifier.restoreInputToLastValidValue();
	}

	public PanelPullFromImageImagePanel getImagePanel() {
		return imagePanel;
	}

	/**
	 * @return the field of the length the X scale line stands for
	 */
	public JComponent getScaleUnits() {
		return jTextFieldScaleX;
	}

	public double getScaleXPixels() {
		return scaleXPixels;
	}

	public double getScaleYPixels() {
		return scaleYPixels;
	}

	public void setScaleXPixels(double pixels) {
		scaleXPixels = pixels;
	}

	public void setScaleYPixels(double pixels) {
		scaleYPixels = pixels;
	}

	/**
	 * Meters per image pixel on X, for example a 50 m length over a 200-pixel line gives 50 / 200
	 * = 0.25 m per pixel.
	 */
	public double getScaleXPerPixelInMeters() {
		return scaleXLengthInMeters / scaleXPixels;
	}

	/**
	 * Works like the X getter but with the Y line and length; each axis keeps its own ratio here,
	 * whatever lockAspectRatio holds.
	 */
	public double getScaleYPerPixelInMeters() {
		return scaleYLengthInMeters / scaleYPixels;
	}

	/**
	 * Stores only the length and leaves the pixel count alone, so the ratio changes at once: 50 m
	 * to 100 m over 200 px moves it from 0.25 to 0.5 m per pixel.
	 */
	public void updateScaleXGivenLengthInMeters(double meters) {
		scaleXLengthInMeters = meters;
	}

	public void updateScaleYGivenLengthInMeters(double meters) {
		scaleYLengthInMeters = meters;
	}

	/**
	 * Copies into the existing Point instead of replacing it, so any reference already held to it
	 * sees the new origin.
	 */
	public void updateAxesPositionImageSpace(int x, int y) {
		axesPositionImageSpace.x = x;
		axesPositionImageSpace.y = y;
	}

	/**
	 * Called by the image panel when the scale is selected: the X and Y scales may be
	 * selected again one at a time, and the frame may go on.
	 */
	public void selectCompleteCallback() {
		// Re-enables the per-axis scale buttons so X or Y can be redone alone; the other buttons
		// keep their state.
		jButtonXScale.setEnabled(true);
		jButtonYScale.setEnabled(true);
		// instanceof is false for a null frame, so a panel built with the default constructor
		// skips this.
		if (parentFrame instanceof IFacePullFromImageCallbacks) {
			((IFacePullFromImageCallbacks) parentFrame).selectCompleteCallback();
		}
	}

	/**
	 * A new selection of the axes or the scale starts: the frame waits for it.
	 */
	protected void selectUncompleteCallback() {
		// Clears every mode flag, so that once the caller raises its own flag only that mode is
		// active on the image panel.
		imagePanel.SELECT_COMPLETE = false;
		imagePanel.SELECT_AXES = false;
		imagePanel.SELECT_SCALE_BOTH_CONCURRENT = false;
		imagePanel.SELECT_SCALE_BOTH_CONSECUTIVE_X = false;
		imagePanel.SELECT_SCALE_BOTH_CONSECUTIVE_Y = false;
		imagePanel.SELECT_SCALE_X = false;
		imagePanel.SELECT_SCALE_Y = false;
		if (parentFrame instanceof IFacePullFromImageCallbacks) {
			((IFacePullFromImageCallbacks) parentFrame).selectUncompleteCallback();
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		jButtonLoadImage = new javax.swing.JButton();
		butOrientXAxis = new javax.swing.JButton();
		butSelectScale = new javax.swing.JButton();
		jButtonLockedScale = new javax.swing.JButton();
		jButtonXScale = new javax.swing.JButton();
		jButtonYScale = new javax.swing.JButton();
		jLabelScaleX = new javax.swing.JLabel();
		jTextFieldScaleX = new javax.swing.JTextField();
		jLabelScaleY = new javax.swing.JLabel();
		jTextFieldScaleY = new javax.swing.JTextField();
		jCheckBoxAspectRatio = new javax.swing.JCheckBox();
		jLabelTip = new javax.swing.JLabel();

		setName("Form"); // NOI18N

		// Button and label texts come from the application resource map for this class, keyed by
		// the component name plus .text.
		org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(PanelPullFromImage.class);
		jButtonLoadImage.setText(resourceMap.getString("jButtonLoadImage.text")); // NOI18N
		jButtonLoadImage.setName("jButtonLoadImage"); // NOI18N
		jButtonLoadImage.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonLoadImageActionPerformed(evt);
			}
		});

		butOrientXAxis.setText(resourceMap.getString("butOrientXAxis.text")); // NOI18N
		// The orient, scale and per-axis buttons all start disabled; loading an image enables only
		// the orient button.
		butOrientXAxis.setEnabled(false);
		butOrientXAxis.setName("butOrientXAxis"); // NOI18N
		butOrientXAxis.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butOrientXAxisActionPerformed(evt);
			}
		});

		butSelectScale.setText(resourceMap.getString("butSelectScale.text")); // NOI18N
		butSelectScale.setEnabled(false);
		butSelectScale.setName("butSelectScale"); // NOI18N
		butSelectScale.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butSelectScaleActionPerformed(evt);
			}
		});

		jButtonLockedScale.setText(resourceMap.getString("jButtonLockedScale.text")); // NOI18N
		jButtonLockedScale.setEnabled(false);
		jButtonLockedScale.setName("jButtonLockedScale"); // NOI18N
		jButtonLockedScale.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonLockedScaleActionPerformed(evt);
			}
		});

		jButtonXScale.setText(resourceMap.getString("jButtonXScale.text")); // NOI18N
		jButtonXScale.setEnabled(false);
		jButtonXScale.setName("jButtonXScale"); // NOI18N
		jButtonXScale.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonXScaleActionPerformed(evt);
			}
		});

		jButtonYScale.setText(resourceMap.getString("jButtonYScale.text")); // NOI18N
		jButtonYScale.setEnabled(false);
		jButtonYScale.setName("jButtonYScale"); // NOI18N
		jButtonYScale.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonYScaleActionPerformed(evt);
			}
		});

		jLabelScaleX.setText(resourceMap.getString("jLabelScaleX.text")); // NOI18N
		jLabelScaleX.setName("jLabelScaleX"); // NOI18N

		jTextFieldScaleX.setName("jTextFieldScaleX"); // NOI18N
		jTextFieldScaleX.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jTextFieldScaleXActionPerformed(evt);
			}
		});

		jLabelScaleY.setText(resourceMap.getString("jLabelScaleY.text")); // NOI18N
		jLabelScaleY.setName("jLabelScaleY"); // NOI18N

		jTextFieldScaleY.setName("jTextFieldScaleY"); // NOI18N
		jTextFieldScaleY.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jTextFieldScaleYActionPerformed(evt);
			}
		});

		// Starts checked, matching the default of true in lockAspectRatio.
		jCheckBoxAspectRatio.setSelected(true);
		jCheckBoxAspectRatio.setText(resourceMap.getString("jCheckBoxAspectRatio.text")); // NOI18N
		jCheckBoxAspectRatio.setName("jCheckBoxAspectRatio"); // NOI18N
		jCheckBoxAspectRatio.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCheckBoxAspectRatioActionPerformed(evt);
			}
		});

		// imagePanel was passed in or built by the default constructor before this method runs; it
		// is only named and laid out here.
		imagePanel.setName("imagePanel"); // NOI18N

		jLabelTip.setText(resourceMap.getString("jLabelTip.text")); // NOI18N
		jLabelTip.setName("jLabelTip"); // NOI18N

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// The image panel sits outside the container gaps and spans the full width below the
		// button and field rows.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jButtonLoadImage)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(butOrientXAxis)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(butSelectScale)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButtonLockedScale)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButtonXScale)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButtonYScale))
					.addGroup(layout.createSequentialGroup()
						.addComponent(jLabelScaleX)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jTextFieldScaleX, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jLabelScaleY)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jTextFieldScaleY, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jCheckBoxAspectRatio))
					.addComponent(jLabelTip))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.addComponent(imagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		// The image panel takes all spare height, between the scale field row and the tip label.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jButtonLoadImage)
					.addComponent(butOrientXAxis)
					.addComponent(butSelectScale)
					.addComponent(jButtonLockedScale)
					.addComponent(jButtonXScale)
					.addComponent(jButtonYScale))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelScaleX)
					.addComponent(jTextFieldScaleX, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelScaleY)
					.addComponent(jTextFieldScaleY, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jCheckBoxAspectRatio))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(imagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jLabelTip)
				.addContainerGap())
		);
	}// </editor-fold>//GEN-END:initComponents

	private void jButtonLoadImageActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonLoadImageActionPerformed
		// The chooser opens in the working directory, and the filter accepts the listed image
		// extensions in any letter case.
		JFileChooser chooser = new JFileChooser(new File("."));
		chooser.setFileFilter(new FileNameExtensionFilter("Images (png, jpg, gif, bmp)", "png", "jpg", "jpeg", "gif", "bmp"));
		// Cancel, closing the dialog or an error returns here, leaving the current image and
		// selection state as they were.
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		// Clears any pending mode before the new image arrives, so no earlier drag mode applies to
		// it.
		selectUncompleteCallback();
		imagePanel.loadImage(chooser.getSelectedFile());
		// Restarts the sequence: only orienting the axes is offered, and every scale button is
		// turned off.
		butOrientXAxis.setEnabled(true);
		butSelectScale.setEnabled(false);
		jButtonLockedScale.setEnabled(false);
		jButtonXScale.setEnabled(false);
		jButtonYScale.setEnabled(false);
		jLabelTip.setText("Tip: Orient X Axis");
	}//GEN-LAST:event_jButtonLoadImageActionPerformed

	private void butOrientXAxisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_butOrientXAxisActionPerformed
		selectUncompleteCallback();
		// After the clear, axes selection is the only active mode.
		imagePanel.SELECT_AXES = true;
		jLabelTip.setText("Tip: Left Click at the Origin and Drag along the X axis.");
	}//GEN-LAST:event_butOrientXAxisActionPerformed

	private void butSelectScaleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_butSelectScaleActionPerformed
		selectUncompleteCallback();
		// Starts a two-step scale selection with the X line first, as the tip asks.
		imagePanel.SELECT_SCALE_BOTH_CONSECUTIVE_X = true;
		// Orienting the axes is no longer offered once scaling has started.
		butOrientXAxis.setEnabled(false);
		jLabelTip.setText("Tip: Left Click and Drag Scale Pixels for X axis.");
	}//GEN-LAST:event_butSelectScaleActionPerformed

	private void jButtonLockedScaleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonLockedScaleActionPerformed
		selectUncompleteCallback();
		// A single dragged line sets the scale for both axes at once.
		imagePanel.SELECT_SCALE_BOTH_CONCURRENT = true;
		butOrientXAxis.setEnabled(false);
		jLabelTip.setText("Tip: Left Click and Drag Scale Pixels.");
	}//GEN-LAST:event_jButtonLockedScaleActionPerformed

	private void jButtonXScaleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonXScaleActionPerformed
		selectUncompleteCallback();
		// Redoes only the X scale line; this button is re-enabled by selectCompleteCallback.
		imagePanel.SELECT_SCALE_X = true;
		jLabelTip.setText("Tip: Left Click and Drag Scale Pixels for X axis.");
	}//GEN-LAST:event_jButtonXScaleActionPerformed

	private void jButtonYScaleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonYScaleActionPerformed
		selectUncompleteCallback();
		imagePanel.SELECT_SCALE_Y = true;
		jLabelTip.setText("Tip: Left Click and Drag Scale Pixels for Y axis.");
	}//GEN-LAST:event_jButtonYScaleActionPerformed

	/**
	 * Enter in a scale field: the typed length is checked by the field's verifier first.
	 */
	private void jTextFieldScaleXActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextFieldScaleXActionPerformed
		// Enter fires this action; shouldYieldFocus runs the verifier, so the controller only sees
		// input the verifier accepts.
		if (jTextFieldScaleX.getInputVerifier().shouldYieldFocus(jTextFieldScaleX)) {
			clScaleX.actionPerformed(evt);
		}
	}//GEN-LAST:event_jTextFieldScaleXActionPerformed

	private void jTextFieldScaleYActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextFieldScaleYActionPerformed
		if (jTextFieldScaleY.getInputVerifier().shouldYieldFocus(jTextFieldScaleY)) {
			clScaleY.actionPerformed(evt);
		}
	}//GEN-LAST:event_jTextFieldScaleYActionPerformed

	private void jCheckBoxAspectRatioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBoxAspectRatioActionPerformed
		// Only records the choice; the per-pixel getters here do not read it.
		lockAspectRatio = jCheckBoxAspectRatio.isSelected();
	}//GEN-LAST:event_jCheckBoxAspectRatioActionPerformed

	// Variables declaration - do not modify//GEN-BEGIN:variables
	public javax.swing.JButton butOrientXAxis;
	public javax.swing.JButton butSelectScale;
	public javax.swing.JButton jButtonLoadImage;
	public javax.swing.JButton jButtonLockedScale;
	public javax.swing.JButton jButtonXScale;
	public javax.swing.JButton jButtonYScale;
	public javax.swing.JCheckBox jCheckBoxAspectRatio;
	public javax.swing.JLabel jLabelScaleX;
	public javax.swing.JLabel jLabelScaleY;
	public javax.swing.JLabel jLabelTip;
	public javax.swing.JTextField jTextFieldScaleX;
	public javax.swing.JTextField jTextFieldScaleY;
	// End of variables declaration//GEN-END:variables
}
