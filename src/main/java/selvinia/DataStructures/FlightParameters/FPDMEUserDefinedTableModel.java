/*
 * Presents the control points of the current FPDMEUserDefinedApproach, read from the application's
 * nav model, as a Swing table of three columns. No rows are cached: each call looks up the current
 * flight parameters again, so the table follows whatever approach is active. Subclasses supply the
 * column labels, cell reads and writes, and row removal. updateColumnNames pushes fresh labels
 * into the table header, and onFlightParameterModified tells the main view that data changed.
 */
package selvinia.DataStructures.FlightParameters;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public abstract class FPDMEUserDefinedTableModel extends AbstractTableModel {

    /**
     * The length of this array sets the column count, which is three in every version shown.
     */
    String[] colNames = null;
    JTable parentTable = null;

    /**
     * updateTableColumnNames is called from this constructor, so an override runs before the
     * subclass's own field initializers; the overrides shown only read unit strings.
     */
    FPDMEUserDefinedTableModel(JTable parentTable) {
        this.parentTable = parentTable;
        updateTableColumnNames();
    }

    public void onCreateAfterModelInit() {
    }

    protected void updateTableColumnNames() {
        colNames = new String[]{"Not Specified", "Not Specified", "Not Specified"};
    }

    @Override
    public String getColumnName(int col) {
        return colNames[col];
    }

    @Override
    public int getRowCount() {
        // When the flight parameters are not an FPDMEUserDefinedApproach the table shows zero rows
        // instead of reaching the casts used elsewhere.
        if (SELVINIAApp.getSELVINIAView().navModel.getFlightParameters() instanceof FPDMEUserDefinedApproach) {
            return ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().size();
        } else {
            return 0;
        }
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public Class getColumnClass(int c) {
        // The column class is taken from row 0, so this needs at least one control point.
        return getValueAt(0, c).getClass();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return true;
    }

    abstract public void removeRow(int row);

    public void appendRow() {

        // Unlike getRowCount, the append methods cast without checking, so they need an
        // FPDMEUserDefinedApproach to be active.
        Vec3 p = new Vec3();
        ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().add(p);
        fireTableDataChanged();
    }

    public void appendRow(Vec3 p) {
        ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().add(p);
        fireTableDataChanged();
    }

    public void updateColumnNames() {
        updateTableColumnNames();
        // Each header takes its label from colNames in column order, so the table's column model
        // must still hold all three columns in that order.
        for (int i = 0; i < getColumnCount(); i++) {
            String k = parentTable.getColumnName(i);;
            TableColumn t = parentTable.getColumnModel().getColumn(i);
            String u = (String) t.getHeaderValue();
            t.setHeaderValue(colNames[i]);
            t.setWidth(1);
        }
    }

    public void updateEntireTable() {
        fireTableRowsUpdated(0, 0);
        // Headers are relabeled between a row-0 update and a full data-changed notice.
        updateColumnNames();
        fireTableDataChanged();
    }

    public void onFlightParameterModified() {
        System.out.println("calling public void onFlightParameterModified()...");
        ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(null);
    }
}
