package selvinia;

import javax.swing.DefaultListModel;

import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMVOR;
import selvinia.GUI.V3DWorldNavigatorWOListModel;

/**
 * Navigator of the STEAMiE 3-D viewer: lists the objects of the virtual world. Choosing the
 * first entry switches the viewer to an orthographic top view; choosing an object switches it
 * to a perspective projection and moves the camera to the object or turns it to look at it.
 */
public class V3DWorldNavigator extends javax.swing.JFrame {

    protected SELVINIAView parent = null;

    /**
     * Creates new form V3DWorldNavigator
     */
    public V3DWorldNavigator(SELVINIAView parent) {
        super("3-D Viewer Navigator");
        this.parent = parent;
        initComponents();
    }

    /**
     * Lists the world objects of the current model: the top view, the reference point and the facility.
     */
    public void syncWorldObjectListWithNavModel() {
        DefaultListModel lm = (DefaultListModel) jListWorldObjects.getModel();
        lm.clear();
        lm.addElement("Top View (Orthographic)");
        lm.addElement("Reference Point");
        if (parent.navModel instanceof NPPMLocalizer) {
            lm.addElement("Localizer");
        } else if (parent.navModel instanceof NPPMGlideslope) {
            lm.addElement("Glideslope");
        } else if (parent.navModel instanceof NPPMDME) {
            lm.addElement("DME");
        } else if (parent.navModel instanceof NPPMVOR) {
            lm.addElement("VOR");
        }
    }

    /**
     * Moves the viewer's camera to the world object named woName, or turns it to look at the object,
     * as the camera-motion buttons choose. The message names follow the plate editor's
     * NetMsgMoveCameraToEditableWOSubFace and NetMsgRotateCameraToEditableWOSubFace.
     */
    public void performCameraMotion(String woName) {
        if (parent.ssc != null) {
            if (jRdoCamMoLookAt.isSelected()) {
                parent.ssc.sendMessageToSTEAMiE("NetMsgRotateCameraToWO", woName);
            } else {
                parent.ssc.sendMessageToSTEAMiE("NetMsgMoveCameraToWO", woName);
            }
        }
    }

    private void initComponents() {

        butGrpCameraMotion = new javax.swing.ButtonGroup();
        jLabelWorldObjects = new javax.swing.JLabel();
        jScrollPaneWorldObjects = new javax.swing.JScrollPane();
        jListWorldObjects = new javax.swing.JList();
        jLabelCameraMotion = new javax.swing.JLabel();
        jRdoCamMoMoveTo = new javax.swing.JRadioButton();
        jRdoCamMoLookAt = new javax.swing.JRadioButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setName("Form"); // NOI18N

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(V3DWorldNavigator.class);
        jLabelWorldObjects.setText(resourceMap.getString("jLabelWorldObjects.text")); // NOI18N
        jLabelWorldObjects.setName("jLabelWorldObjects"); // NOI18N

        jScrollPaneWorldObjects.setName("jScrollPaneWorldObjects"); // NOI18N

        jListWorldObjects.setModel(new V3DWorldNavigatorWOListModel(jListWorldObjects, this));
        jListWorldObjects.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jListWorldObjects.setName("jListWorldObjects"); // NOI18N
        jScrollPaneWorldObjects.setViewportView(jListWorldObjects);

        jLabelCameraMotion.setText(resourceMap.getString("jLabelCameraMotion.text")); // NOI18N
        jLabelCameraMotion.setName("jLabelCameraMotion"); // NOI18N

        butGrpCameraMotion.add(jRdoCamMoMoveTo);
        jRdoCamMoMoveTo.setSelected(true);
        jRdoCamMoMoveTo.setText(resourceMap.getString("jRdoCamMoMoveTo.text")); // NOI18N
        jRdoCamMoMoveTo.setName("jRdoCamMoMoveTo"); // NOI18N

        butGrpCameraMotion.add(jRdoCamMoLookAt);
        jRdoCamMoLookAt.setText(resourceMap.getString("jRdoCamMoLookAt.text")); // NOI18N
        jRdoCamMoLookAt.setName("jRdoCamMoLookAt"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelWorldObjects)
                    .addComponent(jScrollPaneWorldObjects, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                    .addComponent(jLabelCameraMotion)
                    .addComponent(jRdoCamMoMoveTo)
                    .addComponent(jRdoCamMoLookAt))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelWorldObjects)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPaneWorldObjects, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(jLabelCameraMotion)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRdoCamMoMoveTo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRdoCamMoLookAt)
                .addContainerGap())
        );

        pack();
    }

    // Variables declaration - do not modify
    private javax.swing.ButtonGroup butGrpCameraMotion;
    private javax.swing.JLabel jLabelCameraMotion;
    private javax.swing.JLabel jLabelWorldObjects;
    protected javax.swing.JList jListWorldObjects;
    protected javax.swing.JRadioButton jRdoCamMoLookAt;
    protected javax.swing.JRadioButton jRdoCamMoMoveTo;
    private javax.swing.JScrollPane jScrollPaneWorldObjects;
    // End of variables declaration
}
