/*
 * Edits one group of wire scatterers in a Swing frame whose table and table model are rebuilt
 * whenever the wire type (ILS or VOR) or the coordinate entry mode changes, carrying the current
 * wires into the new model. Open loads a group from a chosen file into the model. Save copies the
 * model's wires into a group of the selected type and writes it to disk. The text of the last
 * loaded or saved group is kept and compared on closing to offer a save. Focus, open and close
 * events are forwarded to the 3-D viewer through the main view's ssc connection when it is
 * present. The constructor must run initComponents before building the first table, because the
 * table code reads the radio buttons and the scroll pane.
 */
package selvinia;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.ScattererGroupBase;
import selvinia.DataStructures.Scatterers.ScattererGroupVORWires;
import selvinia.DataStructures.Scatterers.ScattererGroupWires;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModel;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModel2Points;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModel2PointsLatLng;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModel2PointsLatLngVOR;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModel2PointsVOR;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModelBase;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModelRangeBearing;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModelRangeBearingVOR;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModelVOR;
import selvinia.GUI.CTRL;
import selvinia.GUI.Controllers.SGWEditor.CLSGWEdLatitudeDecDeg;
import selvinia.GUI.Controllers.SGWEditor.CLSGWEdLongitudeDecDeg;
import selvinia.GUI.Controllers.SGWEditor.CLSGWEdScatDesc;
import selvinia.GUI.FileFilterWRS;
import selvinia.GUI.Listeners.KeyListenerScatGrpEDWindows;
import selvinia.GUI.Listeners.MoustListenerJTableHeaderCopyEntireColumn;
import selvinia.GUI.SELVINIAFileChooser;
import selvinia.GUI.Wires.JTablePerCellEditorSGW;
import selvinia.GUI.Wires.JTablePerCellEditorSGWModel2Points;
import selvinia.GUI.Wires.JTablePerCellEditorSGWModel2PointsLatLng;
import selvinia.GUI.Wires.JTablePerCellEditorSGWModel2PointsLatLngVOR;
import selvinia.GUI.Wires.JTablePerCellEditorSGWModel2PointsVOR;
import selvinia.GUI.Wires.JTablePerCellEditorSGWModelRangeBearing;
import selvinia.GUI.Wires.JTablePerCellEditorSGWModelRangeBearingVOR;

/**
 * Editor of wire scatterer groups (.wrs files), the wire counterpart of SGEditor: the
 * wires of one group are edited in a table as ILS or VOR wires, with their end points
 * given as offsets from the threshold, latitude/longitude or range/bearing.
 */
public class SGWEditor extends javax.swing.JFrame implements WindowFocusListener, WindowListener {

    /**
     * One chooser is shared by Open and Save and starts in "./para/". Each handler sets the .wrs
     * filter before showing it.
     */
    protected SELVINIAFileChooser fileChooser = new SELVINIAFileChooser("./para/");

    /**
     * The controllers of the editor's fields
     */
    protected ArrayList<CTRL> sgwMVCcontrollers = new ArrayList<CTRL>();
    /**
     * It starts empty, which is also what the unsaved-changes text is for a table with no rows, so
     * a fresh editor that is closed without adding wires asks nothing.
     */
    String lastSavedToDiskDatValues = "";   //used when the window is closed to find unsaved changes

    /**
     * Creates new form SGWEditor; its wires are VOR wires when the current model is a VOR.
     */
    public SGWEditor() {
        // The title gets the file name appended after each successful open or save.
        super("Wire Scatterer Group Editor");
        // initComponents must run first: the radio buttons and scroll pane read below are created
        // there.
        initComponents();

        // The default wire type follows the main view's navigation model: an NPPMVOR model selects
        // VOR wires, and any other model selects ILS wires. setSelected fires no action event, so
        // the table is built by the explicit call that follows.
        if (SELVINIAApp.getSELVINIAView().navModel instanceof NPPMVOR) {
            jRdoVORWire.setSelected(true);
        } else {
            jRdoILSWire.setSelected(true);
        }
        // jTableScatED is still null here, because initComponents never creates it, so this first
        // build carries no wires over.
        updateSGWTableEditorOnTypeChangeEvent();

        // Each field controller is also registered as an action listener, so it runs when Enter is
        // pressed in its field.
        createMVCControllers();

        // The frame listens to its own window events to notify the viewer and to check for unsaved
        // changes on closing.
        this.addWindowFocusListener(this);
        this.addWindowListener(this);
    }

    /**
     * Returns the table currently shown. It is replaced on every type or entry-mode change, so a
     * reference held across a switch goes stale.
     */
    public JTable getScattererTable() {
        return jTableScatED;
    }

    /**
     * Puts in place the table and table model of the selected wire type and coordinates,
     * carrying the wires over from the previous table.
     */
    protected void updateSGWTableEditorOnTypeChangeEvent() {
        // Stays null on the first call, when there is no previous table to copy from.
        ScattererGroupBase sg = null;
        if (jTableScatED != null) {
            SGWTableModelBase old = (SGWTableModelBase) jTableScatED.getModel();
            // The old model is refreshed first, the same step every handler here takes before
            // reading or changing rows; its wires are then copied out.
            old.updateEntireTable();
            // The radio button has already changed when this runs, so the copy takes the newly
            // selected wire type. Switching from ILS to VOR converts the old rows into a VOR wire
            // group, while an entry-mode change keeps the type.
            if (jRdoVORWire.isSelected()) {
                sg = old.cloneGrpToVORWireScatGroup();
            } else {
                sg = old.cloneGrpToWireScatGroup();
            }
        }

        // Tables and models are created in matching pairs: each model is given its table in its
        // constructor, and the table receives that model.
        JTablePerCellEditorSGW table;
        SGWTableModelBase model;
        // Six combinations are possible: two wire types times three entry modes. Offset is the
        // final else branch, so it is used whenever neither lat/lng nor range/bearing is selected.
        if (jRdoVORWire.isSelected()) {
            SGWTableModelVOR m;
            if (jRdoModelLatLng.isSelected()) {
                table = new JTablePerCellEditorSGWModel2PointsLatLngVOR();
                m = new SGWTableModel2PointsLatLngVOR(table);
            } else if (jRdoModelRangeBearing.isSelected()) {
                table = new JTablePerCellEditorSGWModelRangeBearingVOR();
                m = new SGWTableModelRangeBearingVOR(table);
            } else {
                table = new JTablePerCellEditorSGWModel2PointsVOR();
                m = new SGWTableModel2PointsVOR(table);
            }
            // The model is installed on the table before its after-init hook runs, and the VOR and
            // ILS branches keep this same order.
            table.setModel(m);
            m.onCreateAfterModelInit();
            model = m;
        } else {
            SGWTableModel m;
            if (jRdoModelLatLng.isSelected()) {
                table = new JTablePerCellEditorSGWModel2PointsLatLng();
                m = new SGWTableModel2PointsLatLng(table);
            } else if (jRdoModelRangeBearing.isSelected()) {
                table = new JTablePerCellEditorSGWModelRangeBearing();
                m = new SGWTableModelRangeBearing(table);
            } else {
                table = new JTablePerCellEditorSGWModel2Points();
                m = new SGWTableModel2Points(table);
            }
            table.setModel(m);
            m.onCreateAfterModelInit();
            model = m;
        }
        // The copied wires are handed to the new model, so a change of type or entry mode keeps
        // the rows.
        if (sg != null) {
            model.setScatterGroup(sg);
        }

        // The new table replaces the old one completely. The key listener and the header mouse
        // listener are therefore attached again on every rebuild.
        jTableScatED = table;
        jTableScatED.setName("jTableScatED"); // NOI18N
        jTableScatED.addKeyListener(new KeyListenerScatGrpEDWindows(jTableScatED));
        jTableScatED.getTableHeader().addMouseListener(new MoustListenerJTableHeaderCopyEntireColumn(jTableScatED, jTableScatED.getTableHeader()));
        // Placing the new table in the scroll pane's viewport removes the old one from view.
        jScrollPane1.setViewportView(jTableScatED);
        model.updateEntireTable();

        // The latitude and longitude fields are editable only in lat/lng entry mode; in the other
        // two modes both are disabled.
        jtxtLatitudeDecDeg.setEnabled(jRdoModelLatLng.isSelected());
        jtxtLongitudeDecDeg.setEnabled(jRdoModelLatLng.isSelected());
        // The remove buttons follow the carried-over row count; on the first build the table is
        // empty, so they stay disabled.
        enableScatGroupListRemoveButtons();
    }

    /**
     * Three controllers are created: latitude and longitude bound to the main view's navigation
     * model as it is at construction, and the description bound to this editor. They are kept in
     * the list for later refreshes.
     */
    protected void createMVCControllers() {
        CTRL c;
        c = new CLSGWEdLatitudeDecDeg(jtxtLatitudeDecDeg, SELVINIAApp.getSELVINIAView().navModel);
        jtxtLatitudeDecDeg.addActionListener(c);
        sgwMVCcontrollers.add(c);

        c = new CLSGWEdLongitudeDecDeg(jtxtLongitudeDecDeg, SELVINIAApp.getSELVINIAView().navModel);
        jtxtLongitudeDecDeg.addActionListener(c);
        sgwMVCcontrollers.add(c);

        c = new CLSGWEdScatDesc(jtxtScatDescription, this);
        jtxtScatDescription.addActionListener(c);
        sgwMVCcontrollers.add(c);
    }

    /**
     * Pushes data into every registered field, in list order; Open calls it after loading a group.
     */
    protected void updateMVCControllers() {
        for (int i = 0; i < sgwMVCcontrollers.size(); i++) {
            sgwMVCcontrollers.get(i).syncDataStructToGUI();
        }
    }

    /**
     * Both remove buttons are enabled exactly when the table has at least one row; for example,
     * after Remove All leaves 0 rows, both are disabled.
     */
    public void enableScatGroupListRemoveButtons() {
        boolean hasRows = jTableScatED.getModel().getRowCount() != 0;
        jButRemoveWire.setEnabled(hasRows);
        jButRemoveAll.setEnabled(hasRows);
    }

    /**
     * Shows the edited wires in the 3-D viewer, when it is connected (the wire table
     * models send to it without checking).
     */
    protected void sendWiresToViewer() {
        // Without a connection to the viewer, nothing is sent.
        if (SELVINIAApp.getSELVINIAView().ssc != null) {
            ((SGWTableModelBase) jTableScatED.getModel()).onScattererGroupModified();
        }
    }

    /**
     * After rows were added or removed: rebuilds the cell editors and refreshes the table.
     */
    protected void syncWiresToEditorTable() {
        ((JTablePerCellEditorSGW) jTableScatED).recreateCellEditors();
        ((SGWTableModelBase) jTableScatED.getModel()).updateEntireTable();
        // The viewer update and the button state come after the cell editors are rebuilt and the
        // table is refreshed, so both see the new rows.
        sendWiresToViewer();
        enableScatGroupListRemoveButtons();
    }

    /**
     * The file contents of the edited group, to tell whether it has unsaved changes.
     */
    protected String populateCurrentScattererValuesToStringForUnsavedChangesChecking() {
        // An empty table gives "" without copying anything. Otherwise the result is the file text
        // of a copy of the wires made as the selected wire type.
        SGWTableModelBase model = (SGWTableModelBase) jTableScatED.getModel();
        if (model.getRowCount() == 0) {
            return "";
        }
        // The copy follows the same ILS or VOR choice that Save uses, so the two texts are
        // comparable.
        if (jRdoVORWire.isSelected()) {
            return model.cloneGrpToVORWireScatGroup().toStringToFile();
        }
        return model.cloneGrpToWireScatGroup().toStringToFile();
    }

    private void jButOpenScattererActionPerformed(java.awt.event.ActionEvent evt) {
        ((SGWTableModelBase) jTableScatED.getModel()).updateEntireTable();
        // The filter is set again each time because the chooser is shared with Save.
        fileChooser.setFileFilter(new FileFilterWRS());
        // Cancelling the dialog leaves the table, the title and the saved snapshot unchanged.
        if (fileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = fileChooser.getSelectedFile();
        // The chosen path is converted relative to the working directory before loading.
        String relFilePath = SELVINIAUtil.convertToRelativePathUsingCurrentWorkingDir(file.getPath());
        ScattererGroupBase g;
        // The loader is picked by the selected wire type, and the table keeps its current type and
        // entry mode.
        if (jRdoVORWire.isSelected()) {
            g = ScattererGroupVORWires.loadFromFileILSorVORtoVOR(relFilePath);
        } else {
            g = ScattererGroupWires.loadFromFileILSorVORtoILS(relFilePath);
        }
        // A null group means the load failed; the message is shown and the editor is left as it
        // was.
        if (g == null) {
            JOptionPane.showMessageDialog(this, "Failed to load '" + file.getPath() + "'. Invalid file format.");
            return;
        }
        setTitle("Wire Scatterer Group Editor   " + g.getFileName());
        ((SGWTableModelBase) jTableScatED.getModel()).setScatterGroup(g);
        // The group is installed in the model first, then the table, viewer and buttons are
        // refreshed, then the field controllers.
        syncWiresToEditorTable();
        updateMVCControllers();
        // The snapshot is taken after loading, so a freshly opened file counts as having no
        // unsaved changes.
        lastSavedToDiskDatValues = populateCurrentScattererValuesToStringForUnsavedChangesChecking();
    }

    private void jButSaveScattererActionPerformed(java.awt.event.ActionEvent evt) {
        ((SGWTableModelBase) jTableScatED.getModel()).updateEntireTable();
        fileChooser.setFileFilter(new FileFilterWRS());
        // The dialog title names the wire type that will be written.
        fileChooser.setDialogTitle(jRdoVORWire.isSelected() ? "Save As VOR Wire Scatterer Group" : "Save As ILS (Localizer or Glideslope) Wire Scatterer Group");
        if (fileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = fileChooser.getSelectedFile();
        String fileName = SELVINIAUtil.convertToRelativePathUsingCurrentWorkingDir(file.getPath());
        // The suffix check trims and ignores case: "grp" becomes "grp.wrs", while "GRP.WRS" is
        // kept as given.
        if (!fileName.trim().toLowerCase().endsWith(".wrs")) {
            fileName += ".wrs";
        }
        try {
            SGWTableModelBase model = (SGWTableModelBase) jTableScatED.getModel();
            // The file name is set on the model before its wires are copied and written.
            model.setScatGroupFileName(fileName);
            if (jRdoVORWire.isSelected()) {
                model.cloneGrpToVORWireScatGroup().toFile(fileName);
            } else {
                model.cloneGrpToWireScatGroup().toFile(fileName);
            }
            // The title and the snapshot are updated only after the write returns, so a failed
            // save leaves the group counted as unsaved.
            setTitle("Wire Scatterer Group Editor   " + fileName);
            lastSavedToDiskDatValues = populateCurrentScattererValuesToStringForUnsavedChangesChecking();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Failed to save '" + file.getPath() + "'. Is file currently in use?\n\n" + e.toString());
            return;
        }
        // After a successful save the main view reloads its scatterer groups from file; a failed
        // save returns before this.
        SELVINIAApp.getSELVINIAView().onUpdateScattererGroupsFromFilePreservingExistingInstanceInformation();
    }

    /**
     * All five radio buttons share this handler. Clicking a button that is already selected also
     * fires it, which rebuilds the same kind of table and keeps the wires.
     */
    private void jRdoTypeActionPerformed(java.awt.event.ActionEvent evt) {
        updateSGWTableEditorOnTypeChangeEvent();
    }

    /**
     * Appends one row to the model, then rebuilds the cell editors and refreshes the table, viewer
     * and buttons.
     */
    private void jButAddWireActionPerformed(java.awt.event.ActionEvent evt) {
        ((SGWTableModelBase) jTableScatED.getModel()).updateEntireTable();
        ((SGWTableModelBase) jTableScatED.getModel()).appendRow();
        syncWiresToEditorTable();
    }

    private void jButRemoveWireActionPerformed(java.awt.event.ActionEvent evt) {
        // The selection is read before the model refresh. For example, selected rows {1, 3} are
        // removed as 3 then 1; in ascending order, removing 1 would shift old row 3 to index 2.
        // With no selection the loop does nothing, but the sync still runs.
        int[] selRows = jTableScatED.getSelectedRows();
        ((SGWTableModelBase) jTableScatED.getModel()).updateEntireTable();
        //remove the rows starting in descending order since indexable position could change
        for (int i = selRows.length - 1; i >= 0; i--) {
            ((SGWTableModelBase) jTableScatED.getModel()).removeRow(selRows[i]);
        }
        syncWiresToEditorTable();
    }

    /**
     * Removes row 0 repeatedly until the table reports no rows, then syncs once.
     */
    private void jButRemoveAllActionPerformed(java.awt.event.ActionEvent evt) {
        ((SGWTableModelBase) jTableScatED.getModel()).updateEntireTable();
        // The row count is read from the table on every pass, so it drops by one after each
        // removal.
        while (jTableScatED.getRowCount() != 0) {
            ((SGWTableModelBase) jTableScatED.getModel()).removeRow(0);
        }
        syncWiresToEditorTable();
    }

    /**
     * On gaining focus the viewer is told, and this editor's wires are sent again so the viewer
     * shows them.
     */
    public void windowGainedFocus(WindowEvent e) {
        if (SELVINIAApp.getSELVINIAView().ssc != null) {
            SELVINIAApp.getSELVINIAView().ssc.sendMessageToSTEAMiE("NetMsgEditorGainFocus");
            sendWiresToViewer();
        }
    }

    /**
     * Sends only the lost-focus message; no wires are sent.
     */
    public void windowLostFocus(WindowEvent e) {
        if (SELVINIAApp.getSELVINIAView().ssc != null) {
            SELVINIAApp.getSELVINIAView().ssc.sendMessageToSTEAMiE("NetMsgEditorLostFocus");
        }
    }

    /**
     * Sends the opened message only when the viewer connection exists.
     */
    public void windowOpened(WindowEvent e) {
        if (SELVINIAApp.getSELVINIAView().ssc != null) {
            SELVINIAApp.getSELVINIAView().ssc.sendMessageToSTEAMiE("NetMsgEditorWindowOpened");
        }
    }

    /**
     * Offers to save unsaved changes before the window closes.
     */
    public void windowClosing(WindowEvent e) {
        // A differing text means changes since the last open or save. Yes runs the save handler
        // with a null event; No or dismissing the dialog does nothing. The frame closes either
        // way, so a cancelled or failed save loses the changes.
        if (!populateCurrentScattererValuesToStringForUnsavedChangesChecking().equals(lastSavedToDiskDatValues)) {
            int ret = JOptionPane.showConfirmDialog(this, "Wire Scatterer Group has unsaved changes.\nUnsaved changes will be lost.\nSave before closing?", "Unsaved Wire Scatterer Group", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
            if (ret == JOptionPane.YES_OPTION) {
                jButSaveScattererActionPerformed(null);
            }
        }
    }

    /**
     * This runs after the frame is disposed: the viewer is told first if connected, then the main
     * view is told in every case.
     */
    public void windowClosed(WindowEvent e) {
        if (SELVINIAApp.getSELVINIAView().ssc != null) {
            SELVINIAApp.getSELVINIAView().ssc.sendMessageToSTEAMiE("NetMsgEditorWindowClosed");
        }
        SELVINIAApp.getSELVINIAView().onSGWEditorWindowClosed();
    }

    /**
     * Empty because WindowListener requires the method and iconifying needs no action; the three
     * methods below are empty for the same reason.
     */
    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    /**
     * Builds the widgets and layout. Button and label texts come from the resource map that the
     * application context keeps for this class.
     */
    private void initComponents() {
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SGWEditor.class);

        butGrpWireType = new javax.swing.ButtonGroup();
        butGrpTableModelType = new javax.swing.ButtonGroup();
        jToolBar1 = new javax.swing.JToolBar();
        jButOpenScatterer = new javax.swing.JButton();
        jButSaveScatterer = new javax.swing.JButton();
        jLabelWireType = new javax.swing.JLabel();
        jRdoILSWire = new javax.swing.JRadioButton();
        jRdoVORWire = new javax.swing.JRadioButton();
        jLabelEnterAs = new javax.swing.JLabel();
        jRdoModelOffset = new javax.swing.JRadioButton();
        jRdoModelLatLng = new javax.swing.JRadioButton();
        jRdoModelRangeBearing = new javax.swing.JRadioButton();
        jLabelLatitude = new javax.swing.JLabel();
        jtxtLatitudeDecDeg = new javax.swing.JTextField();
        jLabelLongitude = new javax.swing.JLabel();
        jtxtLongitudeDecDeg = new javax.swing.JTextField();
        jLabelDescription = new javax.swing.JLabel();
        jtxtScatDescription = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        jButAddWire = new javax.swing.JButton();
        jButRemoveWire = new javax.swing.JButton();
        jButRemoveAll = new javax.swing.JButton();

        // Closing disposes the frame after windowClosing has run, which then triggers
        // windowClosed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setName("jToolBar1"); // NOI18N

        jButOpenScatterer.setText(resourceMap.getString("jButOpenScatterer.text")); // NOI18N
        jButOpenScatterer.setToolTipText(resourceMap.getString("jButOpenScatterer.toolTipText")); // NOI18N
        jButOpenScatterer.setFocusable(false);
        jButOpenScatterer.setName("jButOpenScatterer"); // NOI18N
        jButOpenScatterer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButOpenScattererActionPerformed(evt);
            }
        });
        jToolBar1.add(jButOpenScatterer);

        jButSaveScatterer.setText(resourceMap.getString("jButSaveScatterer.text")); // NOI18N
        jButSaveScatterer.setToolTipText(resourceMap.getString("jButSaveScatterer.toolTipText")); // NOI18N
        jButSaveScatterer.setFocusable(false);
        jButSaveScatterer.setName("jButSaveScatterer"); // NOI18N
        jButSaveScatterer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButSaveScattererActionPerformed(evt);
            }
        });
        jToolBar1.add(jButSaveScatterer);

        // One listener serves both wire-type buttons and all three entry-mode buttons.
        java.awt.event.ActionListener typeListener = new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRdoTypeActionPerformed(evt);
            }
        };

        jLabelWireType.setText(resourceMap.getString("jLabelWireType.text")); // NOI18N
        jLabelWireType.setName("jLabelWireType"); // NOI18N
        // Two button groups keep the wire type and the entry mode each to a single selection.
        butGrpWireType.add(jRdoILSWire);
        jRdoILSWire.setText(resourceMap.getString("jRdoILSWire.text")); // NOI18N
        jRdoILSWire.setName("jRdoILSWire"); // NOI18N
        jRdoILSWire.addActionListener(typeListener);
        butGrpWireType.add(jRdoVORWire);
        jRdoVORWire.setText(resourceMap.getString("jRdoVORWire.text")); // NOI18N
        jRdoVORWire.setName("jRdoVORWire"); // NOI18N
        jRdoVORWire.addActionListener(typeListener);

        jLabelEnterAs.setText(resourceMap.getString("jLabelEnterAs.text")); // NOI18N
        jLabelEnterAs.setName("jLabelEnterAs"); // NOI18N
        butGrpTableModelType.add(jRdoModelOffset);
        // Offset entry is selected here; no wire type is selected until the constructor chooses
        // one.
        jRdoModelOffset.setSelected(true);
        jRdoModelOffset.setText(resourceMap.getString("jRdoModelOffset.text")); // NOI18N
        jRdoModelOffset.setName("jRdoModelOffset"); // NOI18N
        jRdoModelOffset.addActionListener(typeListener);
        butGrpTableModelType.add(jRdoModelLatLng);
        jRdoModelLatLng.setText(resourceMap.getString("jRdoModelLatLng.text")); // NOI18N
        jRdoModelLatLng.setName("jRdoModelLatLng"); // NOI18N
        jRdoModelLatLng.addActionListener(typeListener);
        butGrpTableModelType.add(jRdoModelRangeBearing);
        jRdoModelRangeBearing.setText(resourceMap.getString("jRdoModelRangeBearing.text")); // NOI18N
        jRdoModelRangeBearing.setName("jRdoModelRangeBearing"); // NOI18N
        jRdoModelRangeBearing.addActionListener(typeListener);

        jLabelLatitude.setText(resourceMap.getString("jLabelLatitude.text")); // NOI18N
        jLabelLatitude.setName("jLabelLatitude"); // NOI18N
        jtxtLatitudeDecDeg.setName("jtxtLatitudeDecDeg"); // NOI18N
        jLabelLongitude.setText(resourceMap.getString("jLabelLongitude.text")); // NOI18N
        jLabelLongitude.setName("jLabelLongitude"); // NOI18N
        jtxtLongitudeDecDeg.setName("jtxtLongitudeDecDeg"); // NOI18N

        jLabelDescription.setText(resourceMap.getString("jLabelDescription.text")); // NOI18N
        jLabelDescription.setName("jLabelDescription"); // NOI18N
        jtxtScatDescription.setName("jtxtScatDescription"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        jButAddWire.setText(resourceMap.getString("jButAddWire.text")); // NOI18N
        jButAddWire.setName("jButAddWire"); // NOI18N
        jButAddWire.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButAddWireActionPerformed(evt);
            }
        });

        jButRemoveWire.setText(resourceMap.getString("jButRemoveWire.text")); // NOI18N
        // Both remove buttons start disabled, matching the empty table.
        jButRemoveWire.setEnabled(false);
        jButRemoveWire.setName("jButRemoveWire"); // NOI18N
        jButRemoveWire.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButRemoveWireActionPerformed(evt);
            }
        });

        jButRemoveAll.setText(resourceMap.getString("jButRemoveAll.text")); // NOI18N
        jButRemoveAll.setEnabled(false);
        jButRemoveAll.setName("jButRemoveAll"); // NOI18N
        jButRemoveAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButRemoveAllActionPerformed(evt);
            }
        });

        // The layout stacks, top to bottom: the toolbar, wire type, entry mode,
        // latitude/longitude, description, the table scroll pane, and the add/remove buttons.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jToolBar1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelWireType)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jRdoILSWire)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jRdoVORWire))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelEnterAs)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jRdoModelOffset)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jRdoModelLatLng)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jRdoModelRangeBearing))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelLatitude)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtLatitudeDecDeg, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLabelLongitude)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtLongitudeDecDeg, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelDescription)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtScatDescription, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButAddWire)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButRemoveWire)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButRemoveAll)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelWireType)
                    .addComponent(jRdoILSWire)
                    .addComponent(jRdoVORWire))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelEnterAs)
                    .addComponent(jRdoModelOffset)
                    .addComponent(jRdoModelLatLng)
                    .addComponent(jRdoModelRangeBearing))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelLatitude)
                    .addComponent(jtxtLatitudeDecDeg, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelLongitude)
                    .addComponent(jtxtLongitudeDecDeg, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelDescription)
                    .addComponent(jtxtScatDescription, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButAddWire)
                    .addComponent(jButRemoveWire)
                    .addComponent(jButRemoveAll))
                .addContainerGap())
        );

        // Sizes the frame from preferred sizes; the scroll pane asks for 760 by 300.
        pack();
    }

    // Variables declaration - do not modify
    private javax.swing.ButtonGroup butGrpTableModelType;
    private javax.swing.ButtonGroup butGrpWireType;
    protected javax.swing.JButton jButAddWire;
    protected javax.swing.JButton jButOpenScatterer;
    protected javax.swing.JButton jButRemoveAll;
    protected javax.swing.JButton jButRemoveWire;
    protected javax.swing.JButton jButSaveScatterer;
    private javax.swing.JLabel jLabelDescription;
    private javax.swing.JLabel jLabelEnterAs;
    private javax.swing.JLabel jLabelLatitude;
    private javax.swing.JLabel jLabelLongitude;
    private javax.swing.JLabel jLabelWireType;
    protected javax.swing.JRadioButton jRdoILSWire;
    protected javax.swing.JRadioButton jRdoModelLatLng;
    protected javax.swing.JRadioButton jRdoModelOffset;
    protected javax.swing.JRadioButton jRdoModelRangeBearing;
    /**
     * Its selection decides the wire type used for every copy, load, save and unsaved-changes
     * check.
     */
    protected javax.swing.JRadioButton jRdoVORWire;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Null until the constructor's first rebuild. It always holds a JTablePerCellEditorSGW with an
     * SGWTableModelBase model, which the casts throughout rely on.
     */
    protected javax.swing.JTable jTableScatED;
    private javax.swing.JToolBar jToolBar1;
    /**
     * This field and the longitude field below are enabled only in lat/lng entry mode.
     */
    protected javax.swing.JTextField jtxtLatitudeDecDeg;
    protected javax.swing.JTextField jtxtLongitudeDecDeg;
    protected javax.swing.JTextField jtxtScatDescription;
    // End of variables declaration
}
