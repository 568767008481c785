/*
 * Serves as the shared base for the antenna-array editor table models. It holds the JTable and
 * header array, builds the headers in its constructor, and answers the name, count, class and
 * editability queries Swing makes. Its own row methods read and add to the entry list of
 * AAEDLocalizerAA.co. Subclasses override the row methods and updateTableColumnNames to point at
 * other lists and columns. updateEntireTable pushes renamed headers onto the table's columns and
 * then refreshes all data.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.SELVINIAApp;

public abstract class AAEDTableModel extends AbstractTableModel {
    protected JTable parentTable = null;
    protected String[] colNames = null;

    public AAEDTableModel(JTable parentTable) {
        this.parentTable = parentTable;
        // This call dispatches to a subclass override before subclass fields are initialised, so
        // overrides may use only parentTable, colNames or static calls.
        updateTableColumnNames();
    }

    public void onCreateAfterModelInit() {
        // Nothing to do here
    }

    /**
     * Ten default headers, used only when a subclass does not override this.
     */
    protected void updateTableColumnNames() {
        colNames = new String[] {
            "Type",
            "Material",
            "Not Specified",
            "Not Specified",
            "Not Specified",
            "Not Specified",
            "Base Elevation(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
            "Height(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
            "Tilt Angle(" + SELVINIAUtil.getDefaultRotationUnit() + ")",
            "Comment"
        };
    }

    public String getColumnName(int col) {
        return colNames[col];
    }

    public int getRowCount() {
        return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.co.getArrayEntries().size();
    }

    public int getColumnCount() {
        return colNames.length;
    }

    public Class getColumnClass(int c) {
        // The column type comes from row 0's value, so at least one row must exist and row 0 must
        // give a non-null value there.
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
        // Every cell, Num included, is editable.
        return true;
    }

    public void appendRow() {
        AEEntry e = new AEEntry(getRowCount());
        SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.co.getArrayEntries().add(e);
        fireTableDataChanged();
    }

    public void appendRow(AEEntry e) {
        SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.co.getArrayEntries().add(e);
        fireTableDataChanged();
    }

    /**
     * Neither localizer model here overrides this, so for them too it returns the co list.
     */
    public ArrayList<AEEntry> getEntries() {
        return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.co.getArrayEntries();
    }

    /**
     * fireTableDataChanged does not rebuild columns, so new header text is set on each TableColumn
     * directly; the loop needs the table to have at least as many columns as colNames.
     */
    public void updateColumnNames() {
        updateTableColumnNames();

        for( int i = 0; i < getColumnCount(); i++ ) {
             String u = parentTable.getColumnName(i);
             TableColumn t = parentTable.getColumnModel().getColumn(i);
             u = (String) t.getHeaderValue();
             t.setHeaderValue(colNames[i]);
             t.setWidth(1);
        }
    }

    public void updateEntireTable() {
        // Headers are renamed between the two events, and the final data-changed event repaints
        // every row.
        fireTableRowsUpdated(0, 0);

        updateColumnNames();

        fireTableDataChanged();
    }

    /**
     * Subclasses call this after each setValueAt; here it only logs.
     */
    public void onAntennaArrayEditorModified() {
        System.out.println("onAntennaArrayEditorModified");
    }

    public abstract void removeRow(int row);
}
