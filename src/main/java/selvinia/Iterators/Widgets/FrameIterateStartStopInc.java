/*
 * Lets the user edit the start, stop and increment of one or more iterators in a small frame with
 * three text fields and an okay button. A typed constructor stores the kind of value and the
 * iterator list, then calls init. init builds the widgets and uses the kind to choose the label
 * text and the input verifiers. It fills the fields from the first iterator and attaches a
 * controller to each field. All controllers and the okay handler share the same iterator list and
 * the view's navModel, and pressing okay activates every iterator in the list against that
 * navModel and then hides the frame.
 */
package selvinia.Iterators.Widgets;

import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.SELVINIADecibelInputVerifier;
import selvinia.GUI.SELVINIADecibelInputVerifierNonZero;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIADegreeInputVerifierNonZero;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.SELVINIAInputVerifierNonZero;
import selvinia.Iterators.IteratorStartStopInc;
import selvinia.Iterators.Widgets.Controllers.CLFISSIInc;
import selvinia.Iterators.Widgets.Controllers.CLFISSIMax;
import selvinia.Iterators.Widgets.Controllers.CLFISSIMin;
import selvinia.SELVINIAApp;

/**
 *
 * This GUI structure implements a generic start, stop, and incrementer for
 * one or more iterators of the SELVINIA System.
 */
public class FrameIterateStartStopInc extends javax.swing.JFrame {

    /**
     * Kind of value that is iterated.
     */
    public enum IterateType {
        DU_AMPLITUDE,
        DU_PHASE,
        DU_POSITION,
        FACILITY_SETBACK,
        FACILITY_OFFSET,
        FACILITY_MAIN_HEIGHT,
        FACILITY_ARRAY_ROTATION,
        FACILITY_ANTENNA_ROTATION,
        /**
         * maxTypes has no branch in init, so a frame of this kind keeps the resource texts and
         * gets no verifiers, although its fields still get controllers.
         */
        maxTypes
    }

    /**
     * Chooses which initializer init runs, so it must be set before init is called, as each typed
     * constructor does.
     */
    protected IterateType type;
    /**
     * The iterators edited together. The type-specific initializers read only the first entry, so
     * the list must hold at least one iterator when init runs, while the okay handler walks all of
     * them.
     */
    protected ArrayList <IteratorStartStopInc> it;

    /**
     * Puts decibel verifiers on all three fields. Each verifier is seeded with the first
     * iterator's start, stop or increment and then restores that value into its field, so the form
     * opens showing the current settings. The increment field uses the NonZero variant, cast to
     * the base decibel verifier type to call the same seeding methods.
     */
    private void initializeForAmplitude() {
        String s = "Amplitude (dB): ";
        label.setText(s);
        min.setInputVerifier(new SELVINIADecibelInputVerifier(min));
        ((SELVINIADecibelInputVerifier)min.getInputVerifier()).
                setLastValidValue(it.get(0).getStart());
        ((SELVINIADecibelInputVerifier)min.getInputVerifier()).
                restoreInputToLastValidValue();
        max.setInputVerifier(new SELVINIADecibelInputVerifier(max));
        ((SELVINIADecibelInputVerifier)max.getInputVerifier()).
                setLastValidValue(it.get(0).getStop());
        ((SELVINIADecibelInputVerifier)max.getInputVerifier()).
                restoreInputToLastValidValue();
        inc.setInputVerifier(new SELVINIADecibelInputVerifierNonZero(inc));
        ((SELVINIADecibelInputVerifier)inc.getInputVerifier()).
                setLastValidValue(it.get(0).getInc());
        ((SELVINIADecibelInputVerifier)inc.getInputVerifier()).
                restoreInputToLastValidValue();                
    }
    
     /**
      * Phase uses the same degree setup as both rotation kinds; only the label text differs.
      */
     private void initializeForPhase() {
        String s = "Phase (deg): ";
        label.setText(s);
        inititalizeMinMaxIncForDegree();
    }
    
    /**
     * Runs for every type after the type-specific setup, so the verifiers are already in place
     * when the controllers are attached. A JTextField fires its action listeners when Enter is
     * pressed. Each controller receives its field, the navModel reference read from the view at
     * this moment and the shared list.
     */
    protected void initializeInGeneral() {
        // Each controller updates the iterators against the current navModel.
        min.addActionListener(new CLFISSIMin(min, SELVINIAApp.getSELVINIAView().
                navModel,it));
        max.addActionListener(new CLFISSIMax(max, SELVINIAApp.getSELVINIAView().
                navModel,it));
        inc.addActionListener(new CLFISSIInc(inc, SELVINIAApp.getSELVINIAView().
                navModel,it));
    }
    
    private void initializeForAntennaRotation() {
        String s = "Antenna Rotation (deg): ";
        label.setText(s);
        inititalizeMinMaxIncForDegree();        
    }
    
    /**
     * Follows the decibel seeding pattern with degree verifiers: each verifier takes its last
     * valid value from the first iterator and writes it back into its field. The increment field
     * gets the NonZero degree verifier.
     */
    private void inititalizeMinMaxIncForDegree() {
        min.setInputVerifier(new SELVINIADegreeInputVerifier(min));
        ((SELVINIADegreeInputVerifier)min.getInputVerifier()).
                setLastValidValue(it.get(0).getStart());
        ((SELVINIADegreeInputVerifier)min.getInputVerifier()).
                restoreInputToLastValidValue();
        max.setInputVerifier(new SELVINIADegreeInputVerifier(max));
        ((SELVINIADegreeInputVerifier)max.getInputVerifier()).
                setLastValidValue(it.get(0).getStop());
        ((SELVINIADegreeInputVerifier)max.getInputVerifier()).
                restoreInputToLastValidValue();
        inc.setInputVerifier(new SELVINIADegreeInputVerifierNonZero(inc));
        ((SELVINIADegreeInputVerifier)inc.getInputVerifier()).
                setLastValidValue(it.get(0).getInc());
        ((SELVINIADegreeInputVerifier)inc.getInputVerifier()).
                restoreInputToLastValidValue();        
    }
    
    
    private void initializeForArrayRotation() {
        String s = "Array Rotation (deg): ";
        label.setText(s);
        inititalizeMinMaxIncForDegree();
    }
    
    private void initializeForSetback() {
        String s = "Array Setback (deg): ";
        label.setText(s);
        inititalizeMinMaxIncForDistance();
    }
    
    /**
     * Sets up length fields for setback, offset, main height and position. Besides the value, each
     * verifier is given the default length unit from SELVINIAUtil before
     * restoreInputToLastValidValue runs, so both value and unit are set when the field text is
     * rewritten.
     */
    private void inititalizeMinMaxIncForDistance() {
        min.setInputVerifier(new SELVINIAInputVerifier(min));
        ((SELVINIAInputVerifier)min.getInputVerifier()).
                setLastValidValue(it.get(0).getStart());
         ((SELVINIAInputVerifier)min.getInputVerifier()).
                 setLastValidUnit(SELVINIAUtil.getDefaultLengthUnit());
        ((SELVINIAInputVerifier)min.getInputVerifier()).
                restoreInputToLastValidValue();
        max.setInputVerifier(new SELVINIAInputVerifier(max));
        ((SELVINIAInputVerifier)max.getInputVerifier()).
                setLastValidValue(it.get(0).getStop());
        ((SELVINIAInputVerifier)max.getInputVerifier()).
                setLastValidUnit(SELVINIAUtil.getDefaultLengthUnit());
        ((SELVINIAInputVerifier)max.getInputVerifier()).
                restoreInputToLastValidValue();
        inc.setInputVerifier(new SELVINIAInputVerifierNonZero(inc));
        ((SELVINIAInputVerifier)inc.getInputVerifier()).
                setLastValidValue(it.get(0).getInc());
        ((SELVINIAInputVerifier)inc.getInputVerifier()).
                setLastValidUnit(SELVINIAUtil.getDefaultLengthUnit());        
        ((SELVINIAInputVerifier)inc.getInputVerifier()).
                restoreInputToLastValidValue();        
    }

    private void initializeForOffset() {
        String s = "Array Offset (deg): ";
        label.setText(s);
        inititalizeMinMaxIncForDistance();        
    }

    private void initializeForMainHeight() {
        String s = "Array Height (deg): ";
        label.setText(s);
        inititalizeMinMaxIncForDistance();        
    }

    /**
     * Position uses the distance setup, and its label text, unlike the others, has no colon or
     * unit.
     */
    private void initializeForPosition() {
        String s = "X Position";
        label.setText(s);
        inititalizeMinMaxIncForDistance();        
    }
    
    /** Creates new form FrameIterateStartStopInc */
    public FrameIterateStartStopInc() {
        // Builds only the generated widgets, leaving type and the list null, so no verifiers,
        // controllers or label text are set; main opens the frame this way.
        initComponents();
    }
    
    /**
     * The order of steps matters. initComponents creates the fields the initializers write to, the
     * type branch then sets the verifiers, and initializeInGeneral adds the listeners. pack then
     * resizes the frame for the new label text. The typed constructors call init rather than the
     * no-argument constructor, so the widgets are created only once.
     */
    protected void init() {
        initComponents();
        if (type == IterateType.DU_AMPLITUDE) 
        {
            initializeForAmplitude();
        }
        else if (type == IterateType.DU_PHASE)
        {
            initializeForPhase();
        }
        else if (type == IterateType.FACILITY_ANTENNA_ROTATION)
        {
            initializeForAntennaRotation();
        }
        else if (type == IterateType.FACILITY_ARRAY_ROTATION)
        {
            initializeForArrayRotation();
        }
        else if (type == IterateType.FACILITY_MAIN_HEIGHT)
        {
            initializeForMainHeight();
        }
        else if (type == IterateType.FACILITY_OFFSET)
        {
            initializeForOffset();
        }
        else if (type == IterateType.FACILITY_SETBACK)
        {
            initializeForSetback();
        }
        else if (type == IterateType.DU_POSITION)
        {
            initializeForPosition();
        }        
        initializeInGeneral();
        pack();
    }
    
    /**
     * Wraps the single iterator in a new list.
     */
    public FrameIterateStartStopInc(IterateType type, IteratorStartStopInc it) {
        this.type = type;
        this.it = new ArrayList<IteratorStartStopInc>();
        this.it.add(it);
        init();
    }

    /**
     * Both iterators go into the list given to the controllers and the okay handler, but the
     * fields open with the values of it1.
     */
    public FrameIterateStartStopInc(IterateType type, IteratorStartStopInc it1,
            IteratorStartStopInc it2) {
        this.type = type;
        this.it = new ArrayList<IteratorStartStopInc>();
        this.it.add(it1);
        this.it.add(it2);
        init();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the controllers and the okay handler
     * see any later changes the caller makes to it.
     */
    public FrameIterateStartStopInc(IterateType type, ArrayList<IteratorStartStopInc> it) {
        this.type = type;
        this.it = it;
        init();
    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        label = new javax.swing.JLabel();
        min = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        max = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        inc = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        okay = new javax.swing.JButton();

        // Closing the window disposes of the frame, while okay only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        // The texts and the okay icon come from SELVINIAApp's resource map for this class; init
        // later overwrites the text of label.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(FrameIterateStartStopInc.class);
        label.setText(resourceMap.getString("label.text")); // NOI18N
        label.setName("label"); // NOI18N

        min.setText(resourceMap.getString("min.text")); // NOI18N
        min.setName("min"); // NOI18N

        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        max.setText(resourceMap.getString("max.text")); // NOI18N
        max.setName("max"); // NOI18N

        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        inc.setText(resourceMap.getString("inc.text")); // NOI18N
        inc.setName("inc"); // NOI18N

        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        okay.setIcon(resourceMap.getIcon("okay.icon")); // NOI18N
        okay.setText(resourceMap.getString("okay.text")); // NOI18N
        okay.setName("okay"); // NOI18N
        okay.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okayActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Places the three header labels in a row above the fields, with label to their left and
        // okay below. min and max stay 80 pixels wide while inc may stretch.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(okay)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(label)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2)
                            .addComponent(min, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel3)
                            .addComponent(max, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel4)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(inc, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                                .addContainerGap())))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4))
                .addGap(9, 9, 9)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label)
                    .addComponent(min, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(max, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(inc, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okay)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Activates each iterator in list order with the view's current navModel, so in a two-iterator
     * frame it1 is activated before it2. The frame is then hidden, not disposed.
     */
    private void okayActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okayActionPerformed
        for (int i = 0; i < it.size(); i++)
            it.get(i).activate(SELVINIAApp.getSELVINIAView().navModel);
        setVisible(false);
    }//GEN-LAST:event_okayActionPerformed
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Switches to Nimbus only if it is installed; otherwise the default look and feel
            // stays. Each listed failure is logged at SEVERE and the form still opens.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FrameIterateStartStopInc.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrameIterateStartStopInc.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrameIterateStartStopInc.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrameIterateStartStopInc.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is created on the event dispatch thread, where Swing components should be
            // built.
            public void run() {
                new FrameIterateStartStopInc().setVisible(true);
            }
        });
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    protected javax.swing.JTextField inc;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel label;
    /**
     * The three text fields are protected, like type, it and init, so a subclass can reach them.
     */
    protected javax.swing.JTextField max;
    protected javax.swing.JTextField min;
    private javax.swing.JButton okay;
    // End of variables declaration//GEN-END:variables
    
}
