/*
 * Builds a frame with one row for each active iterable that has other than one iteration. Each row
 * shows the iterable's label and two radio buttons, one for the X axis and one for the Y axis. The
 * X buttons share one ButtonGroup and the Y buttons another, so at most one of each can be
 * selected. A ButtonIteratorPlot button, given this frame, sits below the rows. The getters expose
 * the two button lists in row order. The layout set by the generated initComponents is replaced by
 * the GroupLayout built in the constructor.
 */
package selvinia.Iterators.Widgets;

import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import selvinia.DataStructures.IterableContainer;

/**
 * This GUI structure implements a list of radio buttons to choose which
 * active iterated variables are plotted on the X and Y axes.
 */
public class FrameIteratorSelector extends javax.swing.JFrame {

    /**
     * The two lists are parallel: entry k of each belongs to the same row and iterable.
     */
    ArrayList<JRadioButton> xAxisList, yAxisList;
    IterableContainer iterables;

    /** Creates new form FrameIteratorSelector */
    public FrameIteratorSelector(IterableContainer iterables) {
        super();
        initComponents();
        this.iterables = iterables;
        GroupLayout gl = new GroupLayout(getContentPane());
        gl.setAutoCreateGaps(true);        
        gl.setAutoCreateContainerGaps(true);
        
        getContentPane().setLayout(gl);
        GroupLayout.SequentialGroup hgroup = gl.createSequentialGroup();
        GroupLayout.SequentialGroup vgroup = gl.createSequentialGroup();
      
        GroupLayout.ParallelGroup hg1, hg2, hg3;
        hg1 = gl.createParallelGroup();
        hg2 = gl.createParallelGroup();
        hg3 = gl.createParallelGroup();        
        
        ButtonGroup g1 = new ButtonGroup();
        ButtonGroup g2 = new ButtonGroup();
        GroupLayout.ParallelGroup vgo = gl.createParallelGroup();
        JLabel l1, l2;
        l1 = new JLabel("X Axis");
        l2 = new JLabel("Y Axis");
        vgo.addComponent(l1);
        vgo.addComponent(l2);
        hg2.addComponent(l1);
        hg3.addComponent(l2);
        vgroup.addGroup(vgo);
        
        xAxisList = new ArrayList<JRadioButton>();
        yAxisList = new ArrayList<JRadioButton>();
        
        for (int i = 0; i < iterables.size(); i++) {
            // Skips inactive iterables and any with exactly one iteration, since it would give a
            // single point on an axis. For example, an active iterable with 1 iteration gets no
            // row, while one with 5 gets a row.
            if ((iterables.get(i).getTotalIterations() != 1) && iterables.get(i).isActive()) {
                System.out.println(iterables.get(i).getClass().toString() + " iterations " + iterables.get(i).getTotalIterations());
                JLabel l = iterables.get(i).getLabel();
                JRadioButton b1 = iterables.get(i).getRadioButton();
                // Preselection is keyed to the container index, so the X default is the iterable
                // at index 0 and the Y default the one at index 1, if they pass the filter.
                if (i == 0) b1.setSelected(true);
                JRadioButton b2 = iterables.get(i).getRadioButton();
                if(i == 1) b2.setSelected(true);
                xAxisList.add(b1);
                yAxisList.add(b2);
                g1.add(b1);
                g2.add(b2);
                // Each row gets its own parallel vertical group, which keeps the label and both
                // buttons on one line.
                GroupLayout.ParallelGroup vg = gl.createParallelGroup();
                hg1.addComponent(l);
                hg2.addComponent(b1);
                hg3.addComponent(b2);
                vg.addComponent(l);
                vg.addComponent(b1);
                vg.addComponent(b2);
                vgroup.addGroup(vg);
                System.out.println("Adding pair of components for " + i);
            }
        }
        
        // Adds the plot button to the middle (X) column in its own final row.
        JButton butPlot = new ButtonIteratorPlot(this);
        hg2.addComponent(butPlot);
        GroupLayout.ParallelGroup vgl = gl.createParallelGroup();
        vgl.addComponent(butPlot);
        vgroup.addGroup(vgl);
        
        // Lays out three columns from left to right: labels, X buttons and Y buttons.
        hgroup.addGroup(hg1);
        hgroup.addGroup(hg2);
        hgroup.addGroup(hg3);
        gl.setVerticalGroup(vgroup);
        gl.setHorizontalGroup(hgroup);

        validate();
        pack();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new FrameIteratorSelector(null).setVisible(true);
            }
        });
    }

    /**
     * Returns the live list rather than a copy; the Y getter does the same.
     */
    ArrayList<JRadioButton> getXAxisRadioButtons() {
        return xAxisList;
    }

    ArrayList<JRadioButton> getYAxisRadioButtons() {
        return yAxisList;
    }
}
