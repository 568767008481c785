package selvinia.Iterators.Widgets;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceDME;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIADegreeInputVerifierNonZero;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.SELVINIAInputVerifierNonZero;
import selvinia.Iterators.IteratorStartStopInc;
import selvinia.Iterators.scattererIterators.IteratorSGIRotation;
import selvinia.Iterators.scattererIterators.IteratorSGIX;
import selvinia.Iterators.scattererIterators.IteratorSGIY;
import selvinia.Iterators.scattererIterators.IteratorSGIZ;
import selvinia.SELVINIAApp;

/**
 *
 * This GUI structure sets up the iterations of a scatterer group instance's
 * position (x, y and z offsets) and angle: a start, stop and increment for each.
 * 
 * Opened with one scatterer group instance it edits that instance's own iterators
 * (IteratorSGIX, IteratorSGIY, IteratorSGIZ, IteratorSGIRotation); opened with a
 * model it edits the model's group iterators (IteratorSGIGroupX, ...), which move
 * every iterating scatterer together.
 * 
 * Lengths are shown in the preferred length unit and kept in the iterators in feet;
 * angles are in degrees. The iterators with more than one iteration are registered
 * with the model when the user confirms; the others are taken out of it.
 */
public class FrameIteratorScattererXYZAngle extends javax.swing.JFrame {

    /**
     * What the values of a row are measured in.
     */
    protected enum RowUnit {
        LENGTH,
        ANGLE
    }

    /**
     * One iterated quantity: its label, its start, stop and increment fields,
     * and the iterator they edit.
     */
    protected class IterationRow {
        public JLabel label;
        public JTextField start;
        public JTextField stop;
        public JTextField inc;
        public IteratorStartStopInc it;
        public RowUnit unit;
        public String quantity;
        ArrayList<CLIterationValue> controllers = new ArrayList<CLIterationValue>();
    }

    /**
     * Which of the three values of an iterator a field holds.
     */
    enum Value {
        START,
        STOP,
        INC
    }

    /**
     * Keeps one field and one value of an iterator in step: lengths are converted
     * between the field's unit and feet.
     */
    class CLIterationValue extends CTRL {
        JTextField text;
        IterationRow row;
        Value which;
        // what the field was last given from the iterator, so that an untouched field
        // does not round the iterator's value through the display unit
        double shownValue;
        String shownUnit;

        CLIterationValue(JTextField comp, IterationRow row, Value which) {
            this.comp = comp;
            this.navModel = nppm;
            this.text = comp;
            this.row = row;
            this.which = which;
            syncDataStructToGUI();
            this.comp.addFocusListener(this);
        }

        double getIteratorValue() {
            if (which == Value.START) {
                return row.it.getStart();
            } else if (which == Value.STOP) {
                return row.it.getStop();
            }
            return row.it.getInc();
        }

        void setIteratorValue(double d) {
            if (which == Value.START) {
                row.it.setStart(d);
            } else if (which == Value.STOP) {
                row.it.setStop(d);
            } else {
                row.it.setInc(d);
            }
        }

        SELVINIAInputVerifier getVerifier() {
            return (SELVINIAInputVerifier) text.getInputVerifier();
        }

        @Override
        public void syncGUItoDataStruct() {
            double value = getVerifier().getLastValidValue();
            String unit = getVerifier().getLastValidUnit();
            if (value == shownValue && unit.equals(shownUnit)) {
                return; // unchanged since it was shown
            }
            if (row.unit == RowUnit.LENGTH) {
                Double ft = SELVINIAUtil.convert(value, unit, SELVINIAUtil.FEET_UNIT, 6);
                if (ft != null) {
                    value = ft;
                }
            }
            setIteratorValue(value);
            shownValue = getVerifier().getLastValidValue();
            shownUnit = unit;
        }

        @Override
        public void syncDataStructToGUI() {
            double value = getIteratorValue();
            String unit = SELVINIAUtil.DEGREE_UNIT;
            if (row.unit == RowUnit.LENGTH) {
                unit = SELVINIAUtil.getDefaultLengthUnit();
                Double shown = SELVINIAUtil.convert(value, SELVINIAUtil.FEET_UNIT, unit,
                        getVerifier().getNumDecimalPlaces());
                if (shown != null) {
                    value = shown;
                }
            }
            getVerifier().setLastValidValue(value);
            getVerifier().setLastValidUnit(unit);
            getVerifier().restoreInputToLastValidValue();
            shownValue = getVerifier().getLastValidValue();
            shownUnit = getVerifier().getLastValidUnit();
        }

        @Override
        public void initializeDataStructWithGUI() {
            syncGUItoDataStruct();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Enter does not move the focus, so let the verifier take the typed text first
            if (!"focusLost".equals(e.getActionCommand())) {
                text.getInputVerifier().shouldYieldFocus(text);
            }
            syncGUItoDataStruct();
            notifySubscripedControllers(e);
        }
    }

    /**
     * The scatterer group instance whose own iterators are edited; null for the group iterators.
     */
    protected SGI sgi = null;
    /**
     * The model the iterators are registered with.
     */
    protected NPPM nppm = null;
    /**
     * True when the model's group iterators are edited.
     */
    protected boolean group = false;

    protected ArrayList<IterationRow> rows = new ArrayList<IterationRow>();
    protected IterationRow rowX;
    protected IterationRow rowY;
    protected IterationRow rowZ;
    protected IterationRow rowTheta;
    protected IterationRow rowGroundElevation;

    protected org.jdesktop.application.ResourceMap resourceMap;

    /** Creates new form FrameIteratorScattererXYZAngle */
    public FrameIteratorScattererXYZAngle() {
        initComponents();
    }

    /**
     * Sets up the iterations of one (localizer or glideslope) scatterer group instance.
     */
    public FrameIteratorScattererXYZAngle(ScattererGroupInstance sgi) {
        this(sgi, SELVINIAApp.getSELVINIAView().navModel);
    }

    /**
     * Sets up the iterations of one DME scatterer group instance.
     */
    public FrameIteratorScattererXYZAngle(ScattererGroupInstanceDME sgi) {
        this(sgi, SELVINIAApp.getSELVINIAView().navModel);
    }

    /**
     * Sets up the iterations of all the model's iterating scatterers as a group.
     */
    public FrameIteratorScattererXYZAngle(NPPM nppm) {
        this.nppm = nppm;
        this.group = true;
        if (nppm.getXIterator() == null || nppm.getYIterator() == null
                || nppm.getZIterator() == null || nppm.getThetaIterator() == null) {
            nppm.initializeScattererGroupIterators();
        }
        initComponents();
        jLabelTarget.setText("All iterating scatterers");
        rowX = addRow("jLabelX", "X", nppm.getXIterator(), RowUnit.LENGTH);
        rowY = addRow("jLabelY", "Y", nppm.getYIterator(), RowUnit.LENGTH);
        rowZ = addRow("jLabelZ", "Z", nppm.getZIterator(), RowUnit.LENGTH);
        rowTheta = addRow("jLabelTheta", "Theta", nppm.getThetaIterator(), RowUnit.ANGLE);
        if (nppm instanceof NPPMVOR) {
            NPPMVOR vor = (NPPMVOR) nppm;
            if (vor.getGroundElevationIterator() == null) {
                vor.initializeScattererGroupIterators();
            }
            rowGroundElevation = addRow("jLabelGroundElevation", "GroundElevation",
                    vor.getGroundElevationIterator(), RowUnit.LENGTH);
        }
        layoutRows();
    }

    /**
     * Sets up the iterations of one scatterer group instance of the model nppm.
     */
    protected FrameIteratorScattererXYZAngle(SGI sgi, NPPM nppm) {
        this.sgi = sgi;
        this.nppm = nppm;
        ensureIterators();
        initComponents();
        jLabelTarget.setText(describeScatterer());
        rowX = addRow("jLabelX", "X", sgi.getXIterator(), RowUnit.LENGTH);
        rowY = addRow("jLabelY", "Y", sgi.getYIterator(), RowUnit.LENGTH);
        rowZ = addRow("jLabelZ", "Z", sgi.getZIterator(), RowUnit.LENGTH);
        rowTheta = addRow("jLabelTheta", "Theta", sgi.getThetaIterator(), RowUnit.ANGLE);
        layoutRows();
    }

    /**
     * Makes sure the scatterer has its four iterators. A model file may have brought
     * only some of them (those that iterated when it was saved).
     */
    private void ensureIterators() {
        if (sgi.getXIterator() == null && sgi.getYIterator() == null
                && sgi.getZIterator() == null && sgi.getThetaIterator() == null) {
            // creates the iterators; none of them iterates yet, so none is taken out of the model
            sgi.deactivateIterators(nppm);
            return;
        }
        if (sgi.getXIterator() == null) {
            sgi.setXIterator(new IteratorSGIX(0.0f, 0.0f, 1.0f, sgi), nppm);
        }
        if (sgi.getYIterator() == null) {
            sgi.setYIterator(new IteratorSGIY(0.0f, 0.0f, 1.0f, sgi), nppm);
        }
        if (sgi.getZIterator() == null) {
            sgi.setZIterator(new IteratorSGIZ(0.0f, 0.0f, 1.0f, sgi), nppm);
        }
        if (sgi.getThetaIterator() == null) {
            sgi.setThetaIterator(new IteratorSGIRotation(0.0f, 0.0f, 1.0f, sgi), nppm);
        }
    }

    /**
     * @return the scatterer's row in the scatterer table and its file
     */
    protected String describeScatterer() {
        int row = -1;
        if (nppm != null) {
            ArrayList<SGI> list = nppm.getScattererGroupInstancesGeneric();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == sgi) {
                    row = i;
                }
            }
        }
        String s = "Scatterer";
        if (row >= 0) {
            s += " in row " + row;
        }
        if (sgi.getScatGrp() != null && sgi.getScatGrp().getFileName() != null
                && !sgi.getScatGrp().getFileName().isEmpty()) {
            s += ": " + sgi.getScatGrp().getFileName();
        }
        return s;
    }

    /**
     * Makes a row of widgets for an iterator. The widgets are named after the
     * quantity (jLabelX, jTxtXStart, jTxtXStop, jTxtXInc); the label's text is
     * the resource labelName + ".text".
     */
    protected IterationRow addRow(String labelName, String quantity, IteratorStartStopInc it, RowUnit unit) {
        IterationRow row = new IterationRow();
        row.it = it;
        row.unit = unit;
        row.quantity = quantity;

        row.label = new JLabel();
        row.label.setText(resourceMap.getString(labelName + ".text")); // NOI18N
        row.label.setName(labelName); // NOI18N

        row.start = new JTextField();
        row.start.setName("jTxt" + quantity + "Start"); // NOI18N
        row.stop = new JTextField();
        row.stop.setName("jTxt" + quantity + "Stop"); // NOI18N
        row.inc = new JTextField();
        row.inc.setName("jTxt" + quantity + "Inc"); // NOI18N

        if (unit == RowUnit.LENGTH) {
            row.start.setInputVerifier(new SELVINIAInputVerifier(row.start));
            row.stop.setInputVerifier(new SELVINIAInputVerifier(row.stop));
            row.inc.setInputVerifier(new SELVINIAInputVerifierNonZero(row.inc));
        } else {
            row.start.setInputVerifier(new SELVINIADegreeInputVerifier(row.start));
            row.stop.setInputVerifier(new SELVINIADegreeInputVerifier(row.stop));
            row.inc.setInputVerifier(new SELVINIADegreeInputVerifierNonZero(row.inc));
        }

        addController(row, row.start, Value.START);
        addController(row, row.stop, Value.STOP);
        addController(row, row.inc, Value.INC);

        rows.add(row);
        return row;
    }

    private void addController(IterationRow row, JTextField field, Value which) {
        CLIterationValue c = new CLIterationValue(field, row, which);
        field.addActionListener(c);
        row.controllers.add(c);
    }

    /**
     * Lays out the target label, the column headings, the rows, the status line and the button.
     */
    protected void layoutRows() {
        getContentPane().removeAll();
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        GroupLayout.ParallelGroup col0 = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        GroupLayout.ParallelGroup col1 = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        GroupLayout.ParallelGroup col2 = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        GroupLayout.ParallelGroup col3 = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        GroupLayout.SequentialGroup vgroup = layout.createSequentialGroup();

        vgroup.addComponent(jLabelTarget);

        GroupLayout.ParallelGroup header = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
        header.addComponent(jLabelStart);
        header.addComponent(jLabelStop);
        header.addComponent(jLabelInc);
        col1.addComponent(jLabelStart);
        col2.addComponent(jLabelStop);
        col3.addComponent(jLabelInc);
        vgroup.addGroup(header);

        for (int i = 0; i < rows.size(); i++) {
            IterationRow r = rows.get(i);
            GroupLayout.ParallelGroup line = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
            line.addComponent(r.label);
            line.addComponent(r.start, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
            line.addComponent(r.stop, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
            line.addComponent(r.inc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
            col0.addComponent(r.label);
            col1.addComponent(r.start, GroupLayout.PREFERRED_SIZE, 90, Short.MAX_VALUE);
            col2.addComponent(r.stop, GroupLayout.PREFERRED_SIZE, 90, Short.MAX_VALUE);
            col3.addComponent(r.inc, GroupLayout.PREFERRED_SIZE, 90, Short.MAX_VALUE);
            vgroup.addGroup(line);
        }

        vgroup.addComponent(jLabelStatus);
        vgroup.addComponent(jButOK);

        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabelTarget)
            .addGroup(layout.createSequentialGroup()
                .addGroup(col0)
                .addGroup(col1)
                .addGroup(col2)
                .addGroup(col3))
            .addComponent(jLabelStatus)
            .addComponent(jButOK)
        );
        layout.setVerticalGroup(vgroup);

        pack();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabelTarget = new javax.swing.JLabel();
        jLabelStart = new javax.swing.JLabel();
        jLabelStop = new javax.swing.JLabel();
        jLabelInc = new javax.swing.JLabel();
        jLabelStatus = new javax.swing.JLabel();
        jButOK = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(getClass(), FrameIteratorScattererXYZAngle.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N

        jLabelTarget.setName("jLabelTarget"); // NOI18N

        jLabelStart.setText(resourceMap.getString("jLabelStart.text")); // NOI18N
        jLabelStart.setName("jLabelStart"); // NOI18N

        jLabelStop.setText(resourceMap.getString("jLabelStop.text")); // NOI18N
        jLabelStop.setName("jLabelStop"); // NOI18N

        jLabelInc.setText(resourceMap.getString("jLabelInc.text")); // NOI18N
        jLabelInc.setName("jLabelInc"); // NOI18N

        jLabelStatus.setForeground(Color.red);
        jLabelStatus.setName("jLabelStatus"); // NOI18N

        jButOK.setText(resourceMap.getString("jButOK.text")); // NOI18N
        jButOK.setName("jButOK"); // NOI18N
        jButOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButOKActionPerformed(evt);
            }
        });

        layoutRows();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Takes the values typed in every field, checks that each iterator can run
     * from its start to its stop, registers the iterators that iterate and closes.
     */
    private void jButOKActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButOKActionPerformed
        for (int i = 0; i < rows.size(); i++) {
            IterationRow r = rows.get(i);
            for (int j = 0; j < r.controllers.size(); j++) {
                CLIterationValue c = r.controllers.get(j);
                String typed = c.text.getText();
                if (!c.text.getInputVerifier().shouldYieldFocus(c.text)) {
                    jLabelStatus.setText(describeRow(r) + ": invalid value '" + typed + "'.");
                    pack();
                    return;
                }
                c.syncGUItoDataStruct();
            }
        }

        for (int i = 0; i < rows.size(); i++) {
            IterationRow r = rows.get(i);
            if (r.it.getStop() != r.it.getStart() && (r.it.getStop() < r.it.getStart() || r.it.getInc() <= 0)) {
                jLabelStatus.setText(describeRow(r) + ": the stop must not be below the start and the increment must be positive.");
                pack();
                return;
            }
        }
        jLabelStatus.setText("");

        activateIterators();

        if (nppm != null) {
            nppm.getIterables().updateTextField();
        }
        setVisible(false);
        dispose();
    }//GEN-LAST:event_jButOKActionPerformed

    private String describeRow(IterationRow r) {
        if (r.label.getText() != null && !r.label.getText().trim().isEmpty()) {
            String s = r.label.getText().trim();
            return s.endsWith(":") ? s.substring(0, s.length() - 1) : s;
        }
        return r.quantity;
    }

    /**
     * Registers with the model the iterators that have more than one iteration,
     * and takes out of it those that no longer have. The iterators of a scatterer
     * that is not in use stay out of the model: it adds them when the scatterer is
     * put back in use.
     */
    protected void activateIterators() {
        for (int i = 0; i < rows.size(); i++) {
            IteratorStartStopInc it = rows.get(i).it;
            if (it.getTotalIterations() != 1) {
                if (group || sgi.isInUse()) {
                    it.activate(nppm);
                }
            } else if (it.isActive()) {
                if (nppm != null) {
                    it.deactivate(nppm);
                }
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FrameIteratorScattererXYZAngle.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrameIteratorScattererXYZAngle.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrameIteratorScattererXYZAngle.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrameIteratorScattererXYZAngle.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new FrameIteratorScattererXYZAngle().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    protected javax.swing.JButton jButOK;
    protected javax.swing.JLabel jLabelInc;
    protected javax.swing.JLabel jLabelStart;
    protected javax.swing.JLabel jLabelStatus;
    protected javax.swing.JLabel jLabelStop;
    protected javax.swing.JLabel jLabelTarget;
    // End of variables declaration//GEN-END:variables

}
