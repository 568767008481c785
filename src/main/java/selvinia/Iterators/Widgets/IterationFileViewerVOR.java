/*
 * Shows a window with a read-only table of per-iteration result files for VOR runs, plus a button
 * that opens an iterator selector. Each constructor first calls initComponents to build the
 * widgets. It then gets an IterableContainer (empty, taken from the main view's navigation model,
 * or passed in) and calls init, which rebuilds the table model with five fixed columns plus one
 * per iterator label. During a run, newCallback hands out an IFVCallbackVOR tied to this frame,
 * while addFile and addCurrentValues feed rows, graph paths and iterator values into the table's
 * own lists, and populate shows them. toFileITL and fromFileITL save and restore that table state,
 * together with the iterator settings, in one .itl text file.
 */
package selvinia.Iterators.Widgets;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;

import selvinia.CalcCallbackEntity;
import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.IterableContainer;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.Callbacks.VOR.IFVCallbackVOR;
import selvinia.SELVINIAApp;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class IterationFileViewerVOR extends JFrame implements IFV {
    /**
     * File name stem used by toFileITL; the ".itl" extension is appended there.
     */
    String filePrefix;
    /**
     * Directory prefix joined to filePrefix with no separator added, so it must end with one; for
     * example "./" plus "temp" gives "./temp.itl".
     */
    public String filePath;
    /**
     * Source of the extra column headings built in init and of the list shown by the selector
     * button; its settings are also written to and restored from .itl files.
     */
    IterableContainer iterators;

    /**
     * Loading constructor: the container starts empty, and fromFileITL runs before init, so any
     * iterators it places in the container are counted when init builds the columns; the save
     * target is then "./temp.itl".
     */
    public IterationFileViewerVOR(String filename){
        initComponents();
        iterators = new IterableContainer(null);
        fromFileITL(filename);
        init(
            "temp",
            "./"
        );
    }
    public IterationFileViewerVOR(String filePrefix, String filePath) {
        initComponents();
        // Takes the iterators from the main view's navigation model, so the columns follow the
        // iterators configured there.
        iterators = SELVINIAApp.getSELVINIAView().navModel.getIterables();
        init(
            filePrefix,
            filePath
        );
    }
    
    public IterationFileViewerVOR(String filePrefix, String filePath, int width, int height, IterableContainer iterators) {
        initComponents();
        // Called after initComponents, so this size overrides the one chosen by pack().
        setSize(width,height);
        this.iterators = iterators;
        init(
            filePrefix,
            filePath
        );
    }
    
    protected void init(String filePrefix, String filePath) {
        setTitle("Iteration File Viewer - VOR");
        
        this.filePrefix = filePrefix;
        this.filePath = filePath;
        
        // The table object is registered as its own mouse listener, so clicks reach its own
        // handler; the cast requires the table class to implement MouseListener.
        tableOfIterationFilenames.addMouseListener((MouseListener)tableOfIterationFilenames);
        // right now, we have 5 pre-defined headers, and then a number of additional
        // headers, depending on the number of iterators.
        int numHeadings = 5 + iterators.size();
        // Example: with two iterators there are 7 headings; indices 0 to 4 are the fixed ones and
        // 5 to 6 take the iterator label texts in container order.
        String[] headings = new String[numHeadings];
        String[] fixedHeadings = new String[] {
            "Filename",
            "Pattern",
            "Align(µA/%)",
            "R/S(µA/%/loc)",
            "Bend(µA/%/loc)"
        };
        for (int i = 0; i < 5; i++) headings[i] = fixedHeadings[i];
        int total = iterators.size();
        for (int i = 0; i < total; i++) {
            headings[5+i] = iterators.get(i).getLabel().getText();
        }
        
        // Every column is read-only; the arrays are held in final locals so the anonymous model
        // below can capture them.
        boolean[] edit = new boolean[numHeadings];
        for (int i = 0; i < edit.length; i++) {edit[i] = false;}
        final boolean[] canEdit = edit;
        
        // Only the Align column is typed Float, so the table's default renderer treats it as a
        // number; each iterator column is String.
        Class[] typesFixed = { String.class, String.class, Float.class, String.class, String.class };
        Class[] typesAll   = new Class[numHeadings];
        for (int i = 0; i < typesFixed.length; i++) typesAll[i] = typesFixed[i];
        for (int i = 0; i < total; i++) {
            typesAll[typesFixed.length+i] = String.class;
        }
        final Class[] types = typesAll;
        // Replaces the placeholder model from initComponents with a model of numHeadings columns
        // and zero rows.
        tableOfIterationFilenames.setModel(new DefaultTableModel(new Object [][]{},headings) {
            @Override
            public Class getColumnClass(int columnIndex){return types[columnIndex];}
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex){return canEdit[columnIndex];}
        });
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jButton1 = new JButton();
        jScrollPane1 = new JScrollPane();
        tableOfIterationFilenames = tableOfIterationFilenames = new TableIterationFilenameViewerVOR();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        // The button text comes from this class's resource map under the key "jButton1.text".
        ResourceMap resourceMap = Application.getInstance(SELVINIAApp.class).getContext().getResourceMap(IterationFileViewerVOR.class);
        jButton1.setText(resourceMap.getString("jButton1.text", new Object[0])); // NOI18N
        jButton1.setName("jButton1"); // NOI18N
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Placeholder five-column model; every constructor calls init afterwards, which replaces
        // it, so column changes belong in init.
        tableOfIterationFilenames.setModel(new DefaultTableModel(new Object [][]{},new String [] {"Filename","Pattern","Align(uA/%)","R/S(uA/%/loc)","Bend(uA/%/loc)"}) {
            Class[] types = new Class [] { String.class,String.class,Float.class,String.class,String.class };
            boolean[] canEdit = new boolean [] { false,false,false,false,false };
            public Class getColumnClass(int columnIndex) {return types [columnIndex];}
            public boolean isCellEditable(int rowIndex, int columnIndex) {return canEdit [columnIndex];}
        });
        tableOfIterationFilenames.setName("tableOfIterationFilenames"); // NOI18N
        jScrollPane1.setViewportView(tableOfIterationFilenames);

        // Layout puts the button at the top right with a 37-pixel gap, and the scroll pane below
        // it fills the remaining height at a width of at least 380 pixels.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addGap(37, 37, 37)))));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1)
                .addContainerGap()));

        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Each click opens a new selector over the same container, placed so its right edge lines
        // up with the button's x; for example, button x 300 and selector width 200 give x 100.
        FrameIteratorSelector fis = new FrameIteratorSelector(iterators);
        fis.setLocation((int)jButton1.getX() - fis.getWidth(),(int)jButton1.getY());
        fis.setVisible(true);
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        try {
            // Nimbus is chosen if installed; otherwise, or if setting it fails and is logged
            // below, the default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()){
                if ("Nimbus".equals(info.getName())){
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(IterationFileViewerVOR.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(IterationFileViewerVOR.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(IterationFileViewerVOR.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(IterationFileViewerVOR.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Starts the viewer on the event thread through the file-loading constructor, with
                // a null filename.
                new IterationFileViewerVOR(null).setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify
    private JButton jButton1;
    private JScrollPane jScrollPane1;
    private JTable tableOfIterationFilenames;
    // End of variables declaration

    public void addFile(String filename, String pattern, String alignment, String roughness, String bend) {
        ((TableIterationFilenameViewerVOR)tableOfIterationFilenames).addData(filename,pattern,alignment,roughness,bend);
    }
    
    /**
     * This overload only appends a graph file path to the table's graph list, apart from the
     * five-value rows added by the other overload.
     */
    public void addFile(String graphFile){
        ((TableIterationFilenameViewerVOR)tableOfIterationFilenames).graphs.add(graphFile);
    }

    @Override
    public CalcCallbackEntity newCallback(IterationProgressFrame ipf, HashMap<IFaceIterable, HashMap<Object, SimulationResults>> singleMap, HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> pairMap, ArrayList<Object> currentIterationValues) {
        // The callback receives this frame, the per-iterator single and pair result maps and the
        // current values, and is returned for the caller to run.
        IFVCallbackVOR temp = new IFVCallbackVOR(this,ipf,singleMap,pairMap,currentIterationValues);
        return temp;
    }


    @Override
    public void setIFVVisible(boolean visible) {
        this.setVisible(visible);
    }

    @Override
    public void toFileITL() {
        // Table data is written first and the iterator settings are appended directly after it, so
        // fromFileITL can restore both from one file.
        String s = ((TableIterationFilenameViewerVOR)tableOfIterationFilenames).toStringITL();
        
        s += iterators.toStringILSCalc();
        
        try {
            // Any exception, including a failed write, is only printed; the method reports no
            // failure to its caller.
            FileWriter fw = new FileWriter(filePath + filePrefix + ".itl");
            fw.write(s);
            fw.close();
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void fromFileITL(String filename) {
        // The file text is parsed here only to restore the iterators; the table is given the
        // filename and reads its own rows.
        DatEnvironmentMap m = new DatEnvironmentMap();
        String s = SELVINIAUtil.readASCIITextFile(filename);
        m.fromString(s);
        ((TableIterationFilenameViewerVOR)tableOfIterationFilenames).fromFileITL(filename);
        iterators.useEnvironmentMapToInitializeIterators(m,null);
    }

    @Override
    public void populate() {
        ((TableIterationFilenameViewerVOR)tableOfIterationFilenames).populateFromData();
    }

    /**
     * Each call appends one list of iterator values, giving one entry per iteration alongside the
     * rows.
     */
    public void addCurrentValues(ArrayList<Object> currentValues) {
        ((TableIterationFilenameViewerVOR)tableOfIterationFilenames).iteratorValues.add(currentValues);
    }
    
    @Override
    public void setBaseline(String baseline){
        ((TableIterationFilenameViewerVOR)tableOfIterationFilenames).baselineFilename = baseline;
    }

}
