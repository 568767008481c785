/*
 * Edits the active approach's control points as Cartesian X, Y and Z columns, each labeled with
 * the default length unit. Column 0 maps to a point's x, column 1 to y and column 2 to z.
 * setValueAt expects the StrValPair produced by the cell editor and stores only its number. After
 * each write it fires a cell update and then the inherited onFlightParameterModified.
 */
package selvinia.DataStructures.FlightParameters;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

public class FPDMEUserDefinedTableModelCartesian extends FPDMEUserDefinedTableModel {

    public FPDMEUserDefinedTableModelCartesian(JTable parentTable) {
        super(parentTable);
    }

    @Override
    public void onCreateAfterModelInit() {
        super.onCreateAfterModelInit();
        // Installs a renderer on columns 0 to 2, so the table's column model must already hold
        // three columns when this runs.
        for (int i = 0; i <= 2; i++) {
            parentTable.getColumnModel().getColumn(i).setCellRenderer(new FPDMEUserDefinedTableCellRenderer(parentTable));
        }
    }

    @Override
    protected void updateTableColumnNames() {
        // The unit is read on every call, so a later updateColumnNames shows a changed default
        // length unit.
        colNames = new String[]{"X (" + SELVINIAUtil.getDefaultLengthUnit() + ")", "Y (" + SELVINIAUtil.getDefaultLengthUnit() + ")", "Z (" + SELVINIAUtil.getDefaultLengthUnit() + ")"};
    }
    /**
     * These indexes serve both as column numbers and as Vec3 field selectors.
     */
    public static final int X = 0, Y = 1, Z = 2;

    @Override
    public Object getValueAt(int row, int col) {
        // A column outside 0 to 2 yields null; the row index is not checked here and goes straight
        // to the list.
        switch (col) {
            case X:
                return ((Vec3) ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().get(row)).x;
            case Y:
                return ((Vec3) ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().get(row)).y;
            case Z:
                return ((Vec3) ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().get(row)).z;
            default:
                return null;
        }

    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        // A row past the end is logged and ignored; a negative row is not caught here.
        if (row >= ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().size()) {
            System.out.println("Cannot access row " + row + ", out of bounds...");
            return;
        }

        switch (col) {
            case X:
                // The Vec3 from the list is changed in place, and set puts that same object back
                // at its index.
                Vec3 p0 = ((Vec3) ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().get(row));
                // value must be a StrValPair; the text is dropped. For example, a pair holding
                // 120.0 at row 1, column 0 sets control point 1's x to 120.0.
                p0.x = ((StrValPair) value).getVal();
                ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().set(row, p0);
                break;
            case Y:
                Vec3 p1 = ((Vec3) ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().get(row));
                p1.y = ((StrValPair) value).getVal();
                ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().set(row, p1);
                break;
            case Z:
                Vec3 p2 = ((Vec3) ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().get(row));
                p2.z = ((StrValPair) value).getVal();
                ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().set(row, p2);
                break;
            default:
                // An unknown column is only logged, but the update notice and
                // onFlightParameterModified below still run.
                System.out.println("ERROR: FPDMEUserDefinedTableModelCartesian::setValueAt(" + row + "," + col + "),\n   invalid param '" + value.toString() + "'...\n");
                break;
        }

        // The cell notice refreshes this table, and onFlightParameterModified then tells the main
        // view.
        fireTableCellUpdated(row, col);
        onFlightParameterModified();
    }

    @Override
    public void removeRow(int row) {
        ((FPDMEUserDefinedApproach) SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()).getControlPoints().remove(row);
        // A full data-changed notice is sent because each row after the removed one moves up by
        // one.
        fireTableDataChanged();
    }
}
