package selvinia.Iterators.Widgets;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import selvinia.CalcCallbackEntity;
import selvinia.DataStructures.IterableContainer;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.ILSCalcQueue;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.Callbacks.DoubleCallback;
import selvinia.Iterators.Widgets.Callbacks.SingleCallback;
import selvinia.Iterators.Widgets.Callbacks.ZeroCallback;
import selvinia.Iterators.Widgets.Callbacks.VOR.DoubleVORCallback;
import selvinia.Iterators.Widgets.Callbacks.VOR.SingleVORCallback;
import selvinia.Iterators.Widgets.Callbacks.VOR.ZeroVORCallback;

/**
 * IterationProgressFrame.java
 *
 * Runs one simulation for every combination of the model's active iterators and
 * shows the progress of the current run and of the whole set.
 *
 * Each combination is written as path + prefix + "_N.dat" and queued with the callback
 * that fits it: with every iterator at its original value, with one iterator or two
 * iterators changed (these record the results the iteration plots read), or, with more
 * changed, the viewer's own callback. The model gets its original values back once every
 * combination is written; the queue is then processed off the Swing thread and the
 * callbacks fill the iteration file viewer on the Swing thread. Cancel stops the queue
 * after the current run. At the end the viewer's list is saved as path + prefix + ".itl".
 */
public class IterationProgressFrame extends javax.swing.JFrame {
    NPPM nppm;
    IFV ifv;
    String path;
    String prefix;
    // ILSCalcQueue.cancel() waits for the queue's lock, which each run holds while it lasts
    ILSCalcQueue queue = new ILSCalcQueue() {
        volatile boolean stopped = false;

        @Override
        public void cancel() {
            stopped = true;
        }

        @Override
        public boolean getCancelled() {
            return stopped;
        }
    };
    int totalIterations = 0;
    int completedIterations = 0;

    /** Creates the frame and the iteration file viewer of a run of nppm, the current model. */
    public IterationProgressFrame(NPPM nppm, String path, String prefix) {
        initComponents();
        this.nppm = nppm;
        this.path = path;
        this.prefix = prefix;
        if (nppm instanceof NPPMVOR) {
            ifv = new IterationFileViewerVOR(prefix, path);
        } else {
            ifv = new IterationFileViewer(prefix, path);
        }
    }

    /**
     * Hands a run's results and progress to its callback on the Swing thread.
     */
    class SwingThreadCallback implements CalcCallbackEntity {
        CalcCallbackEntity cce;

        SwingThreadCallback(CalcCallbackEntity cce) {
            this.cce = cce;
        }

        public void CalcCallback(final SimulationResults sr, final String prefix, final String path, final boolean useBias) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    cce.CalcCallback(sr, prefix, path, useBias);
                }
            });
        }

        public void setValue(final int nv) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    cce.setValue(nv);
                }
            });
        }
    }

    /**
     * Writes and queues every combination, shows the viewer and this frame, and processes
     * the queue on its own thread.
     */
    public void start() {
        queueEveryCombination();
        jProgressBarTotal.setMaximum(totalIterations);
        jLabelProgress.setText("0 of " + totalIterations + " runs complete");
        ifv.setIFVVisible(true);
        setVisible(true);
        new Thread(new Runnable() {
            public void run() {
                try {
                    queue.process();
                } finally {
                    // also when a run fails, e.g. when the engine cannot be loaded
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ifv.toFileITL();
                            dispose();
                        }
                    });
                }
            }
        }, "Iteration run").start();
    }

    /**
     * Writes the model as the baseline, then each combination of its iterators, and queues
     * the combinations; the model is restored to its original values at the end.
     */
    void queueEveryCombination() {
        IterableContainer iterables = nppm.getIterables();
        iterables.resetMaps();
        HashMap<IFaceIterable, HashMap<Object, SimulationResults>> singleMap = iterables.getResults().getSingleMapRaw();
        HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> pairMap = iterables.getResults().getPairMapRaw();

        new java.io.File(path).mkdirs();
        new java.io.File("./scratch").mkdirs();
        SELVINIAUtil.writeASCIITextFile(path + prefix + ".dat", nppm.toStringILSCalc());
        ifv.setBaseline(path + prefix + ".dat");

        nppm.initializeIterablesForThisLoop();
        do {
            String runPrefix = prefix + "_" + totalIterations;
            SELVINIAUtil.writeASCIITextFile(path + runPrefix + ".dat", nppm.toStringILSCalc());
            ArrayList<Object> values = new ArrayList<Object>();
            for (int i = 0; i < iterables.size(); i++) {
                values.add(iterables.get(i).getCurrentValue());
            }
            queue.addToQueue(path, runPrefix, nppm, new SwingThreadCallback(newCallback(iterables, singleMap, pairMap, values)));
            totalIterations++;
        } while (nppm.iterate());
        nppm.resyncIterablesWithOriginalState();
    }

    /**
     * The callback of the current combination, chosen by how many iterators are off their original value.
     */
    CalcCallbackEntity newCallback(IterableContainer iterables,
                                   HashMap<IFaceIterable, HashMap<Object, SimulationResults>> singleMap,
                                   HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> pairMap,
                                   ArrayList<Object> values) {
        ArrayList<IFaceIterable> changed = nppm.scanForDefaults();
        if (ifv instanceof IterationFileViewerVOR) {
            IterationFileViewerVOR v = (IterationFileViewerVOR) ifv;
            if (changed.size() == 0) {
                return new ZeroVORCallback(v, this, singleMap, pairMap, iterables, values);
            } else if (changed.size() == 1) {
                return new SingleVORCallback(v, this, singleMap, pairMap, changed.get(0), iterables, values);
            } else if (changed.size() == 2) {
                return new DoubleVORCallback(v, this, singleMap, pairMap, changed.get(0), changed.get(1), values);
            }
        } else {
            IterationFileViewer v = (IterationFileViewer) ifv;
            if (changed.size() == 0) {
                return new ZeroCallback(v, this, singleMap, pairMap, iterables, values);
            } else if (changed.size() == 1) {
                return new SingleCallback(v, this, singleMap, pairMap, changed.get(0), iterables, values);
            } else if (changed.size() == 2) {
                return new DoubleCallback(v, this, singleMap, pairMap, changed.get(0), changed.get(1), values);
            }
        }
        return ifv.newCallback(this, singleMap, pairMap, values);
    }

    /** The bar of the run in progress. */
    public JProgressBar getCurrentProgressBar() {
        return jProgressBarCurrent;
    }

    /** Called by the callbacks once a run's results are in the viewer: its table shows them. */
    public void iterationComplete() {
        ifv.populate();
        completedIterations++;
        jProgressBarTotal.setValue(completedIterations);
        jLabelProgress.setText(completedIterations + " of " + totalIterations + " runs complete");
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabelCurrent = new javax.swing.JLabel();
        jProgressBarCurrent = new javax.swing.JProgressBar();
        jLabelTotal = new javax.swing.JLabel();
        jProgressBarTotal = new javax.swing.JProgressBar();
        jLabelProgress = new javax.swing.JLabel();
        jButCancel = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setName("Form"); // NOI18N

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(IterationProgressFrame.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N

        jLabelCurrent.setText(resourceMap.getString("jLabelCurrent.text")); // NOI18N
        jLabelCurrent.setName("jLabelCurrent"); // NOI18N

        jProgressBarCurrent.setStringPainted(true);
        jProgressBarCurrent.setName("jProgressBarCurrent"); // NOI18N

        jLabelTotal.setText(resourceMap.getString("jLabelTotal.text")); // NOI18N
        jLabelTotal.setName("jLabelTotal"); // NOI18N

        jProgressBarTotal.setStringPainted(true);
        jProgressBarTotal.setName("jProgressBarTotal"); // NOI18N

        jLabelProgress.setName("jLabelProgress"); // NOI18N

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
                    .addComponent(jProgressBarCurrent, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(jProgressBarTotal, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelProgress)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButCancel))
                    .addComponent(jLabelCurrent)
                    .addComponent(jLabelTotal))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelCurrent)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jProgressBarCurrent, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabelTotal)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jProgressBarTotal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelProgress)
                    .addComponent(jButCancel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButCancelActionPerformed
        jButCancel.setEnabled(false);
        queue.cancel();
    }//GEN-LAST:event_jButCancelActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButCancel;
    private javax.swing.JLabel jLabelCurrent;
    private javax.swing.JLabel jLabelProgress;
    private javax.swing.JLabel jLabelTotal;
    private javax.swing.JProgressBar jProgressBarCurrent;
    private javax.swing.JProgressBar jProgressBarTotal;
    // End of variables declaration//GEN-END:variables

}
