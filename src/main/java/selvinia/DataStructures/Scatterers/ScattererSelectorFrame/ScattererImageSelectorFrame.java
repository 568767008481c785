/*
 * Lets the user draw plates on an image panel for the scatterer table of the owning editor. The
 * image panel reports through selectCompleteCallback and selectUncompleteCallback whether its
 * scale and axes are set, which enables or disables the Add Plate toggle. The toggle and the
 * connected-segments check box then set flags on the panel's image panel that decide whether and
 * how mouse gestures draw. Undo and Cancel work directly on the editor's scatterer table, Apply
 * only closes the window, and every window resize is passed on to the image panel.
 */
package selvinia.DataStructures.Scatterers.ScattererSelectorFrame;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import selvinia.DataStructures.Scatterers.SGTableModelBase;
import selvinia.GUI.PullFromImage.Plates.PanelPullFromImageImagePanelPlateHorizontal;
import selvinia.SGEditor;

/**
 * Window for adding the plates of a scatterer group by drawing them on an image seen
 * from above (an airport diagram or an aerial photograph): each segment drawn becomes
 * a plate of the editor's table.
 */
public class ScattererImageSelectorFrame extends javax.swing.JFrame implements IFacePullFromImageCallbacks, ComponentListener
{

    /**
     * Editor that owns the scatterer table; it is handed to the drawing panel, and Undo, Cancel
     * and Apply act on it.
     */
    SGEditor parent;
    /**
     * Tip shown while drawing is off: after the scale and axes are set and whenever the Add Plate
     * toggle is turned off.
     */
    String noPlate = "Tip: Toggle the \"Add Plate\" button to start drawing plates.";
    /**
     * Tip shown while the Add Plate toggle is on.
     */
    String yesPlate = "Tip: Click and Drag to add a plate.";

    public ScattererImageSelectorFrame(SGEditor parent)
    {
        super();
        this.parent = parent;
        // Components are built before the resize listener is added, since componentResized reaches
        // into panelPullFromImage.
        initComponents();

        /** Add resize listener. */
        this.addComponentListener(this);
    }

    private void initComponents()
    {

        // The panel gets this window as its IFacePullFromImageCallbacks target, so its setup
        // callbacks come back here, and the editor as its second argument.
        panelPullFromImage = new selvinia.GUI.PullFromImage.PanelPullFromImageAddPlate(this, this.parent);
        jToolBar1 = new javax.swing.JToolBar();
        jToggleButtonAddPlate = new javax.swing.JToggleButton();
        jButtonApply = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();
        jButtonUndo = new javax.swing.JButton();
        jCheckBoxConnectedSegments = new javax.swing.JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        panelPullFromImage.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        panelPullFromImage.setName("panelPullFromImage"); // NOI18N

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setName("jToolBar1"); // NOI18N

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(ScattererImageSelectorFrame.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        jToggleButtonAddPlate.setText(resourceMap.getString("jToggleButtonAddPlate.text")); // NOI18N
        // Drawing cannot start until selectCompleteCallback enables the toggle.
        jToggleButtonAddPlate.setEnabled(false);
        // Toolbar buttons do not take focus, so clicking them leaves the focus where it was.
        jToggleButtonAddPlate.setFocusable(false);
        jToggleButtonAddPlate.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonAddPlate.setName("jToggleButtonAddPlate"); // NOI18N
        jToggleButtonAddPlate.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonAddPlate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonAddPlateActionPerformed(evt);
            }
        });
        jToolBar1.add(jToggleButtonAddPlate);

        jButtonApply.setText(resourceMap.getString("jButtonApply.text")); // NOI18N
        jButtonApply.setFocusable(false);
        jButtonApply.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonApply.setName("jButtonApply"); // NOI18N
        jButtonApply.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonApply.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonApplyActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonApply);

        jButtonCancel.setText(resourceMap.getString("jButtonCancel.text")); // NOI18N
        jButtonCancel.setFocusable(false);
        jButtonCancel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonCancel.setName("jButtonCancel"); // NOI18N
        jButtonCancel.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonCancel);

        jButtonUndo.setText(resourceMap.getString("jButtonUndo.text")); // NOI18N
        jButtonUndo.setFocusable(false);
        jButtonUndo.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonUndo.setName("jButtonUndo"); // NOI18N
        jButtonUndo.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonUndo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonUndoActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonUndo);

        jCheckBoxConnectedSegments.setText(resourceMap.getString("jCheckBoxConnectedSegments.text")); // NOI18N
        jCheckBoxConnectedSegments.setName("jCheckBoxConnectedSegments"); // NOI18N
        // The check box sits outside the toolbar, to its right in the layout below.
        jCheckBoxConnectedSegments.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxConnectedSegmentsActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the toolbar is at the left, the check box is pushed to the right by a
        // stretching gap, and the image panel spans the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jCheckBoxConnectedSegments)
                .addContainerGap())
            .addComponent(panelPullFromImage, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically the image panel takes all spare height, with the 46-pixel toolbar and the
        // check box centred on one row under it and no gap between.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(panelPullFromImage, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jCheckBoxConnectedSegments)
                    .addComponent(jToolBar1, javax.swing.GroupLayout.PREFERRED_SIZE, 46, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        pack();
    }

    /**
     * Called when the user has finished drawing the plates: closes the frame.
     */
    private void jButtonApplyActionPerformed(java.awt.event.ActionEvent evt) {
        // Apply copies nothing: it hides and disposes this window, then has the editor enable its
        // group list remove buttons.
        this.setVisible(false);
        this.dispose();

        parent.enableScatGroupListRemoveButtons();
    }

    /**
     * User cancels - close this window. This will also wipe the scatterer table.
     */
    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        // Closing the window with its title-bar button disposes it without this call, so only
        // Cancel clears the table.
        parent.clearTable();
        this.dispose();
    }

    /**
     * Unchecked, each drag draws one plate; checked, each click ends a plate that starts where the last one ended.
     */
    private void jCheckBoxConnectedSegmentsActionPerformed(java.awt.event.ActionEvent evt) {
        ((PanelPullFromImageImagePanelPlateHorizontal) this.panelPullFromImage.getImagePanel()).addSingleSegment = !jCheckBoxConnectedSegments.isSelected();
    }

    /**
     * Tells the image panel whether the mouse now draws plates.
     */
    private void jToggleButtonAddPlateActionPerformed(java.awt.event.ActionEvent evt) {
        // The flag on the image panel is what turns drawing on and off; the tip label is kept in
        // step with it.
        if (this.jToggleButtonAddPlate.isSelected()) {
            ((PanelPullFromImageImagePanelPlateHorizontal) this.panelPullFromImage.getImagePanel()).SELECT_PLATE_REGION = true;
            panelPullFromImage.jLabelTip.setText(this.yesPlate);
        } else {
            ((PanelPullFromImageImagePanelPlateHorizontal) this.panelPullFromImage.getImagePanel()).SELECT_PLATE_REGION = false;
            panelPullFromImage.jLabelTip.setText(this.noPlate);
        }
    }

    /**
     * Undo removes the last plate of the table.
     */
    private void jButtonUndoActionPerformed(java.awt.event.ActionEvent evt) {
        // With an empty table there is nothing to undo; otherwise the last row goes, e.g. index 2
        // of 3 rows, whichever way that row was added, and the model is then told the group
        // changed.
        if (((parent.getScattererTable().getRowCount()) > 0)) {
            ((SGTableModelBase)parent.getScattererTable().getModel()).removeRow((parent.getScattererTable().getRowCount() - 1));
            ((SGTableModelBase)parent.getScattererTable().getModel()).onScattererGroupModified();
        }
    }

    /**
     * This callback tells us that the user has not fully completed selecting.
     */
    @Override
    public void selectUncompleteCallback()
    {
        // Setup is incomplete, so the toggle is disabled and turned off; setSelected fires no
        // action event, so the image panel's flag is cleared directly below rather than through
        // the toggle handler.
        this.jToggleButtonAddPlate.setEnabled(false);
        this.jToggleButtonAddPlate.setSelected(false);
        ((PanelPullFromImageImagePanelPlateHorizontal) this.panelPullFromImage.getImagePanel()).SELECT_PLATE_REGION = false;
    }

    /**
     * This callback tells us that the user has set the scale and axes, so plates can be drawn.
     */
    @Override
    public void selectCompleteCallback()
    {
        // The toggle becomes usable but stays off, so the user must press it to start drawing, as
        // the tip shown here says.
        this.jToggleButtonAddPlate.setEnabled(true);
        this.jToggleButtonAddPlate.setSelected(false);
        this.panelPullFromImage.jLabelTip.setText(noPlate);
    }

    /**
     * Every resize of the window is passed to the image panel's resizeCallback.
     */
    @Override
    public void componentResized(ComponentEvent ce)
    {
        /** Force a redraw. */
        this.panelPullFromImage.getImagePanel().resizeCallback(ce);
    }

    /**
     * ComponentListener needs all four methods; only resizing is acted on, so moves, shows and
     * hides are ignored.
     */
    @Override
    public void componentMoved(ComponentEvent ce)
    {
    }

    @Override
    public void componentShown(ComponentEvent ce)
    {
    }

    @Override
    public void componentHidden(ComponentEvent ce)
    {
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jButtonApply;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JButton jButtonUndo;
    private javax.swing.JCheckBox jCheckBoxConnectedSegments;
    /**
     * Disabled at first; enabled only by selectCompleteCallback and disabled again by
     * selectUncompleteCallback.
     */
    private javax.swing.JToggleButton jToggleButtonAddPlate;
    private javax.swing.JToolBar jToolBar1;
    /**
     * Drawing panel; its image panel is cast to PanelPullFromImageImagePanelPlateHorizontal
     * wherever a drawing flag is set, so it must be of that type.
     */
    private selvinia.GUI.PullFromImage.PanelPullFromImageAddPlate panelPullFromImage;
    // End of variables declaration
}
