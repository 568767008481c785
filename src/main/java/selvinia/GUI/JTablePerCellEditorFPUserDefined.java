/*
 * Table that gives each cell its own editor, chosen by the coordinate system of the current
 * user-defined flight parameters. The editors sit in a [row][col] grid that grows lazily:
 * getCellEditor first appends rows for any the model has added, then indexes the grid.
 * recreateCellEditors empties the grid, so every row is rebuilt with the current coordinate system
 * and default units.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableCellEditor;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModel;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.SELVINIAApp;

public class JTablePerCellEditorFPUserDefined extends JTablePerCellEditor {
   
   /**
    * Rows are appended and never removed, so stale editors remain until the grid is recreated.
    */
   ArrayList<ArrayList<FPUserDefinedTableCellEditor>> cellEditors = new ArrayList<>();
   
   @Override
   public TableCellEditor getCellEditor(int row, int col) {
      // The grid must cover the requested row before indexing; otherwise get(row) would throw
      // IndexOutOfBoundsException for new rows.
      this.updateCellEditors();
      return cellEditors.get(row).get(col);
   }
   
   @Override
   protected void updateCellEditors() {
      int numRows = getRowCount();
      int numCols = getColumnCount();
      int numVerRows = cellEditors.size();
      // Building starts at the first row without editors and stops at the model's row count;
      // existing rows are left untouched.
      while(numVerRows < numRows) {
         cellEditors.add(new ArrayList<>());
         // Units are read once per new row, so rows built at different times can hold different
         // units.
         String distUnit = SELVINIAUtil.getDefaultLengthUnit();
         String rotUnit = SELVINIAUtil.getDefaultRotationUnit();
         for(int i = 0; i < numCols; i++) {
            FPUserDefinedTableModel model = (FPUserDefinedTableModel)this.getModel();
            // Every cell value is cast to Double, so each model cell must hold a Double or null.
            Object v = ((FPUserDefinedTableModel)this.getModel()).getValueAt(numVerRows,i);
            // A cast failure here means the current flight parameters are not an
            // FPUserDefinedApproach.
            FPUserDefinedApproach fp = (FPUserDefinedApproach)SELVINIAApp.getSELVINIAView().navModel.getFlightParameters();
            // Cartesian: every column is treated as a distance.
            if(fp.getCoordinateSystem().equals(FPUserDefinedApproach.COORD_SYSTEM.CARTESIAN)) {
               cellEditors.get(numVerRows).add(new FPUserDefinedTableCellEditor((FPUserDefinedTableModel)this.getModel(), new SELVINIAInputVerifier(), (Double)v, distUnit));
            }
            else if(fp.getCoordinateSystem().equals(FPUserDefinedApproach.COORD_SYSTEM.SPHERICAL)) {
               // Spherical: only column 0 is a distance; every other column is an angle checked by
               // the degree verifier.
               if(i == 0)
                  cellEditors.get(numVerRows).add(new FPUserDefinedTableCellEditor((FPUserDefinedTableModel)this.getModel(), new SELVINIAInputVerifier(), (Double)v, distUnit));
               else
                  cellEditors.get(numVerRows).add(new FPUserDefinedTableCellEditor((FPUserDefinedTableModel)this.getModel(), new SELVINIADegreeInputVerifier(), (Double)v, rotUnit));
            }
            else { //other systems: columns 0 and 2 are distances
               // For any other system, columns 0 and 2 are distances and the remaining columns are
               // angles; in three columns that makes column 1 the angle.
               if(i == 0 || i == 2)
                  cellEditors.get(numVerRows).add(new FPUserDefinedTableCellEditor((FPUserDefinedTableModel)this.getModel(), new SELVINIAInputVerifier(), (Double)v, distUnit));
               else
                  cellEditors.get(numVerRows).add(new FPUserDefinedTableCellEditor((FPUserDefinedTableModel)this.getModel(), new SELVINIADegreeInputVerifier(), (Double)v, rotUnit));
            }
         }
         // The loop ends when the grid size reaches numRows.
         numVerRows = cellEditors.size();
      }
   }
   
   @Override
   public void recreateCellEditors() {
      cellEditors = new ArrayList<>();
      updateCellEditors();
   }
   
}
