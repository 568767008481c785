/*
 * A Swing window that lists iteration result files in a table. The table has seven fixed columns
 * followed by one column per iterable, and sits below a category box, an area box and a button
 * that opens an iterator selector. initComponents picks one of two table subclasses, depending on
 * whether the navigation model is an NPPMLocalizer, and nearly every data method casts the table
 * field to reach that subclass: the addFile overloads, the graph and value lists, the baseline
 * name, and ITL loading and saving. Each constructor runs initComponents first, which installs a
 * placeholder seven-column model, and then init, which replaces it with the full model. The
 * file-based constructor loads the ITL file in between, so the iterator container exists when init
 * sizes the columns. Saving writes the table's ITL text followed by the iterators' text to
 * filePath plus filePrefix plus ".itl".
 */
package selvinia.Iterators.Widgets;

import java.awt.event.MouseListener;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.table.DefaultTableModel;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.IterableContainer;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.Callbacks.IFVCallback;
import selvinia.SELVINIAApp;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * IterationFileViewer.java
 */


public class IterationFileViewer extends javax.swing.JFrame implements IFV{
    /**
     * Read only by toFileITL to build the output name. filePath is joined to the prefix with no
     * separator, so it must end in one: "./" with prefix "run" gives "./run.itl".
     */
    public String filePrefix;
    public String filePath;
    /**
     * Container whose labels become the extra table columns. The iterator selector receives the
     * same instance, and fromFileITL replaces it with a fresh container.
     */
    IterableContainer iterators;

    // Construct iterators from ITL file
    public IterationFileViewer(String filename) {
        super();
        initComponents();
        // Must run before init, because init reads iterators.size() and each label to build the
        // columns. With the prefix "reserved" and path "./", a later toFileITL from this viewer
        // writes "./reserved.itl".
        fromFileITL(filename);
        init("reserved", "./", iterators);
    }

    // Construct iterators from a generic iterable container
    public IterationFileViewer(String filePrefix, String filePath) {
        super();
        initComponents();
        // Uses the application's navigation model, the same model initComponents checks to choose
        // the table subclass.
        iterators = SELVINIAApp.getSELVINIAView().navModel.getIterables();
        init(filePrefix, filePath, iterators);
    }

    public IterationFileViewer(String filePrefix, String filePath, int width, int height, IterableContainer iterators){
        super();
        initComponents();
        // Replaces the size that pack() gave the frame at the end of initComponents.
        this.setSize(width, height);
        this.iterators = iterators;
        init(filePrefix, filePath, iterators);
    }
    
    /**
     * Sets the title and save location, registers the table as its own mouse listener, and
     * installs the final table model. The iterators argument, not the field, decides the extra
     * columns, so callers pass the same container they stored.
     */
    protected void init(String filePrefix, String filePath, IterableContainer iterators){
        this.setTitle("Iteration File Viewer");
        this.filePrefix = filePrefix;
        this.filePath = filePath;
        // Called directly with a null event, so the category box's action handling must accept a
        // null argument.
        jComboBoxCatagories.actionPerformed(null);
        // The cast requires the chosen table subclass to implement MouseListener; otherwise this
        // line throws ClassCastException.
        tableOfIterationFilenames.addMouseListener((MouseListener)tableOfIterationFilenames);

        // Create table headers based on iterable list
        int numHeadings = 7 + iterators.size();
        String[] headings = new String[numHeadings];
        String[] fixedHeadings = {
            "Filename",
            "Pattern",
            "Ang(y)",
            "Z2",
            "Z3",
            "Z4",
            "Z5"
        };
        for(int i = 0; i < 7; i++){
            headings[i] = fixedHeadings[i];
        }
        int total = iterators.size();
        for(int i = 0; i < total; i++){
            headings[7+i] = iterators.get(i).getLabel().getText();
        }  

        // Create edit table
        boolean[] edit = new boolean[numHeadings];
        for(int i = 0; i < numHeadings; i++){
            edit[i] = false;
        }
        boolean[] canEdit = edit;         

        // Only Ang(y) is Float, so JTable picks its number renderer for that column and treats the
        // others as text.
        Class[] typesFixed = new Class[]{
            String.class,
            String.class,
            Float.class,
            String.class,
            String.class,
            String.class,
            String.class
        };

        // Create type table
        Class[] typesAll = new Class[numHeadings];
        for(int i = 0; i < typesFixed.length; i++){
            typesAll[i] = typesFixed[i];
        }
        // Iterable columns start at index typesFixed.length, which is 7, the same offset used for
        // their headings, so types and headings stay aligned.
        for(int i = 0; i < total; i++){
            typesAll[typesFixed.length+i] = String.class;
        }
        // Held in a final local so the anonymous model can capture it; its length equals
        // numHeadings.
        final Class[] types = typesAll;
        
        ( tableOfIterationFilenames).setModel(new DefaultTableModel(
            new Object [][]{            },
            headings
        ) {
            // types and canEdit both have numHeadings entries, one per heading, so every column
            // index of this model has an entry in each.
            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        // Chooses the localizer table when the navigation model is an NPPMLocalizer and the
        // glideslope table otherwise. The typed addFile overloads later cast to the matching
        // subclass.
        if (SELVINIAApp.getSELVINIAView().navModel instanceof NPPMLocalizer){
            // The combo box fields have not been assigned at this point, so each box is linked to
            // the table afterwards through setCatBox and setAreaBox.
            tableOfIterationFilenames = new TableIterationFilenameViewerLocalizer(jComboBoxCatagories,jComboBoxAnalysis);
        } else {
            tableOfIterationFilenames = new TableIterationFilenameViewerGlideslope(jComboBoxCatagories, jComboBoxAnalysis);
        }
        // Each combo box takes the table in its constructor, which is why the table must be
        // created before either box.
        jComboBoxCatagories = jComboBoxCatagories = new ComboBoxCatagories(tableOfIterationFilenames);
        ((TableIterationFilenameViewerLocalizerOrGlideslope)tableOfIterationFilenames).setCatBox(jComboBoxCatagories);
        jButton1 = new javax.swing.JButton();
        jComboBoxAnalysis = new ComboBoxAreas(tableOfIterationFilenames);
        ((TableIterationFilenameViewerLocalizerOrGlideslope)tableOfIterationFilenames).setAreaBox(jComboBoxAnalysis);
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Placeholder seven-column model. init installs the real model with the iterable columns,
        // so column changes belong there, not here.
        tableOfIterationFilenames.setModel(new DefaultTableModel(
            new Object [][]{            },
            new String [] {
                "Filename",
                "Pattern",
                "Ang(y)",
                "Z2",
                "Z3",
                "Z4",
                "Z5"
            }
        ) {
            Class[] types = new Class[] {
                String.class,
                String.class,
                Float.class,
                String.class,
                String.class,
                String.class,
                String.class
            };
            boolean[] canEdit = new boolean [] {
                false,
                false,
                false,
                false,
                false,
                false,
                false,
            };

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tableOfIterationFilenames.setName("tableOfIterationFilenames"); // NOI18N
        jScrollPane1.setViewportView(tableOfIterationFilenames);
        ResourceMap resourceMap = ((SELVINIAApp)Application.getInstance(SELVINIAApp.class)).getContext().getResourceMap(IterationFileViewer.class);
        // Header titles are replaced by strings from this class's resource map. The guard skips
        // this when the column model has no columns.
        if (tableOfIterationFilenames.getColumnModel().getColumnCount() > 0) {
            tableOfIterationFilenames.getColumnModel().getColumn(0).setHeaderValue(resourceMap.getString("tableOfIterationFilenames.columnModel.title0")); // NOI18N
            tableOfIterationFilenames.getColumnModel().getColumn(1).setHeaderValue(resourceMap.getString("tableOfIterationFilenames.columnModel.title1")); // NOI18N
            tableOfIterationFilenames.getColumnModel().getColumn(2).setHeaderValue(resourceMap.getString("tableOfIterationFilenames.columnModel.title2")); // NOI18N
            tableOfIterationFilenames.getColumnModel().getColumn(3).setHeaderValue(resourceMap.getString("tableOfIterationFilenames.columnModel.title3")); // NOI18N
            tableOfIterationFilenames.getColumnModel().getColumn(4).setHeaderValue(resourceMap.getString("tableOfIterationFilenames.columnModel.title4")); // NOI18N
            tableOfIterationFilenames.getColumnModel().getColumn(5).setHeaderValue(resourceMap.getString("tableOfIterationFilenames.columnModel.title5")); // NOI18N
            tableOfIterationFilenames.getColumnModel().getColumn(6).setHeaderValue(resourceMap.getString("tableOfIterationFilenames.columnModel.title6")); // NOI18N
        }

        // Three fixed category entries; the first one is selected by default.
        jComboBoxCatagories.setModel(new DefaultComboBoxModel<String>(new String[] { "CAT I", "CAT II", "CAT III" }));
        jComboBoxCatagories.setName("jComboBoxCatagories"); // NOI18N
        // The attached handler has no body, so selecting a category runs no code of this class.
        jComboBoxCatagories.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxCatagoriesActionPerformed(evt);
            }
        });

        jButton1.setText(resourceMap.getString("jButton1.text")); // NOI18N
        jButton1.setName("jButton1"); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Three area entries for the analysis box.
        jComboBoxAnalysis.setModel(new DefaultComboBoxModel<String>(new String[] { "All Areas", "Sensitive Area", "Critical Area" }));
        jComboBoxAnalysis.setName("jComboBoxAnalysis"); // NOI18N

        jLabel1.setFont(resourceMap.getFont("jLabel1.font")); // NOI18N
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        // One row holds the label, the category box and the area box, with the button pushed to
        // the right edge; the scrolling table fills the space below.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 637, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(10, 10, 10)
                        .addComponent(jComboBoxCatagories, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jComboBoxAnalysis, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButton1)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jComboBoxCatagories, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jComboBoxAnalysis, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addGap(6, 6, 6)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Sizes the frame to the layout's preferred sizes; the five-argument constructor overrides
        // this with setSize.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // The selector receives the same container instance that supplies the table's iterable
        // columns.
        FrameIteratorSelector fis = new FrameIteratorSelector(iterators);
        // Offsets x by the selector's width so its right edge meets the button's left edge. getX
        // and getY are relative to the button's parent container.
        fis.setLocation(jButton1.getX()-fis.getWidth(), jButton1.getY());
        fis.setVisible(true);
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jComboBoxCatagoriesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBoxCatagoriesActionPerformed
    }//GEN-LAST:event_jComboBoxCatagoriesActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the window on the event dispatch thread. The null filename goes through
        // the ITL constructor into fromFileITL.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new IterationFileViewer(null).setVisible(true);
            }
        });
    }

    public IterableContainer getIterators(){
        return iterators;
    }

    public ComboBoxCatagories getCatagories(){
        // The cast holds because initComponents always assigns a ComboBoxCatagories to this field.
        return (ComboBoxCatagories)jComboBoxCatagories;
    }

    /**
     * Localizer row with zone values Z2 and Z3 and their c and s variants, forwarded in the same
     * order. The cast succeeds only when initComponents built the localizer table, that is, when
     * the navigation model is an NPPMLocalizer.
     */
    public void addFile(String filename, String pattern, float Ang, float Angc, float Angs, String Z2, String Z3,
                                                                        String Z2c, String Z3c, String Z2s, String Z3s){
        ((TableIterationFilenameViewerLocalizer)tableOfIterationFilenames).addCatData(filename,pattern,Ang,Angc, Angs,Z2,Z3,Z2c,Z3c,Z2s,Z3s);
    }

    /**
     * Same as the two-zone overload, with Z4 and its c and s variants added; it needs the
     * localizer table too.
     */
    public void addFile(String filename, String pattern, float Ang, float Angc, float Angs, String Z2, String Z3, String Z4,
                                                                        String Z2c, String Z3c, String Z4c, String Z2s, String Z3s, String Z4s){
        ((TableIterationFilenameViewerLocalizer)tableOfIterationFilenames).addCatData(filename,pattern,Ang,Angc, Angs,Z2,Z3,Z4,Z2c,Z3c,Z4c,Z2s,Z3s,Z4s);
    }
    /**
     * Four-zone localizer row (Z2 to Z5), each zone with its c and s variants, forwarded
     * unchanged.
     */
    public void addFile(String filename, String pattern, float Ang, float Angc, float Angs, String Z2, String Z3, String Z4, String Z5,
                                                                        String Z2c, String Z3c, String Z4c, String Z5c,
                                                                        String Z2s, String Z3s, String Z4s, String Z5s){
        ((TableIterationFilenameViewerLocalizer)tableOfIterationFilenames).addCatData(filename,pattern,Ang,Angc,Angs,
                                                                Z2,Z3,Z4,Z5,
                                                                Z2c,Z3c,Z4c,Z5c,
                                                                Z2s,Z3s,Z4s,Z5s);
    }
    /**
     * Glideslope row made of three groups, each with an angle triple and Z2 and Z3 values with
     * their c and s variants. The cast throws ClassCastException unless the glideslope table was
     * chosen.
     */
    public void addFile(String filename, String pattern,
                        float Ang, float Angc, float Angs,
                        String Z2, String Z3,
                        String Z2c, String Z3c,
                        String Z2s, String Z3s,

                        float Ang2, float Angc2, float Angs2,
                        String Z22, String Z32, String Z2c2, String Z3c2, String Z2s2, String Z3s2,

                        float Ang3, float Angc3, float Angs3,
                        String Z23, String Z33, String Z2c3, String Z3c3, String Z2s3, String Z3s3){
        ((TableIterationFilenameViewerGlideslope)tableOfIterationFilenames).addCatData(filename, pattern, Ang, Angc, Angs, Z2, Z3, Z2c,Z3c,Z2s, Z3s,
                                                                                                            Ang2, Angc2, Angs2, Z22, Z32, Z2c2,Z3c2,Z2s2, Z3s2,
                                                                                                            Ang3, Angc3, Angs3, Z23, Z33, Z2c3,Z3c3,Z2s3, Z3s3);
    }

    /**
     * Appends one graph file name to the table's graphs list; this works with either table
     * subclass.
     */
    public void addFile(String graphFile){
        ((TableIterationFilenameViewerLocalizerOrGlideslope)tableOfIterationFilenames).graphs.add(graphFile);
    }

    /**
     * Writes the table's ITL text first, then the iterators' text. Any exception, including an I/O
     * failure, is printed and swallowed, so the caller gets no sign that the file was not written.
     */
    public void toFileITL(){
        String s = ((TableIterationFilenameViewerLocalizerOrGlideslope)tableOfIterationFilenames).toStringITL();
        s += iterators.toStringILSCalc();
        FileWriter fw;
        try {
            fw = new FileWriter(filePath+filePrefix+".itl");
            fw.write(s);
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file and parses it into a map, then replaces the iterator field with an
     * empty container. The table restores its state from the map and then fills that new
     * container. This does not rebuild the table columns; the constructor's later call to init
     * does that.
     */
    public void fromFileITL(String filename){
        DatEnvironmentMap m = new DatEnvironmentMap();
        String s = SELVINIAUtil.readASCIITextFile(filename);
        m.fromString(s);
        iterators = new IterableContainer(null);
        ((TableIterationFilenameViewerLocalizerOrGlideslope)tableOfIterationFilenames).fromFileITL(m.getMap());
        ((TableIterationFilenameViewerLocalizerOrGlideslope)tableOfIterationFilenames).reconstructIteratorResults(iterators);
        // Same null-event call on the category box as in init.
        jComboBoxCatagories.actionPerformed(null);        
    }

    /**
     * Wraps this viewer with the progress frame and the result maps. singleMap is keyed by
     * iterable and then by iteration value; pairMap nests a second such map under each
     * first-iterable value.
     */
    public IFVCallback newCallback(IterationProgressFrame ipf,
                                HashMap<IFaceIterable,HashMap<Object,SimulationResults>>singleMap,
                                HashMap<IFaceIterable,HashMap<Object, HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>> pairMap,
                                ArrayList<Object> currentIterationValues){
           IFVCallback temp;
                temp = new IFVCallback(this,ipf,singleMap,pairMap,currentIterationValues);
            return temp;
    }

    public void setIFVVisible(boolean visible){
        this.setVisible(visible);
    }

    public void populate(){
    }

    /**
     * Appends one row of iterator values to the table's iteratorValues list.
     */
    public void addCurrentValues(ArrayList<Object> currentValues){
        ((TableIterationFilenameViewerLocalizerOrGlideslope)tableOfIterationFilenames).iteratorValues.add(currentValues);
    }

    /**
     * Stores the baseline file name on the table.
     */
    public void setBaseline(String baseline){
        ((TableIterationFilenameViewerLocalizerOrGlideslope)tableOfIterationFilenames).baselineFilename = baseline;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    /**
     * Declared as JComboBox, but initComponents assigns a ComboBoxAreas.
     */
    private javax.swing.JComboBox jComboBoxAnalysis;
    /**
     * Always holds a ComboBoxCatagories, which getCatagories relies on.
     */
    private javax.swing.JComboBox jComboBoxCatagories;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Declared as JTable, but always holds one of the two subclasses chosen in initComponents.
     * Most methods cast it to TableIterationFilenameViewerLocalizerOrGlideslope.
     */
    private javax.swing.JTable tableOfIterationFilenames;
    // End of variables declaration//GEN-END:variables

}
