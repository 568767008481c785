/*
 * Table that gives each cell its own editor. The editor's verifier and unit depend on the
 * coordinate system of the current flight parameters and on the default length and rotation units.
 * cellEditors is a [row][col] grid that getCellEditor extends up to the model's current row count
 * before each lookup. recreateCellEditors discards the grid so that rows are rebuilt under the
 * current coordinate system and units.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableCellEditor;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableModel;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.SELVINIAApp;

public class JTablePerCellEditorFPDMEUserDefined extends JTablePerCellEditor {
   
   /**
    * The grid only grows, so rows built earlier keep their editors until recreateCellEditors runs.
    */
   ArrayList<ArrayList<FPDMEUserDefinedTableCellEditor>> cellEditors = new ArrayList<>();
   
   @Override
   public TableCellEditor getCellEditor(int row, int col) {
      // Extending first means rows added to the model since the last call get editors before they
      // are indexed.
      this.updateCellEditors();
      return cellEditors.get(row).get(col);
   }
   
   @Override
   protected void updateCellEditors() {
      int numRows = getRowCount();
      int numCols = getColumnCount();
      int numVerRows = cellEditors.size();
      // Only missing rows are appended, one at a time from the first absent index, so each new row
      // reads the current units and coordinate system.
      while(numVerRows < numRows) {
         cellEditors.add(new ArrayList<>());
         String distUnit = SELVINIAUtil.getDefaultLengthUnit();
         String rotUnit = SELVINIAUtil.getDefaultRotationUnit();
         for(int i = 0; i < numCols; i++) {
            FPDMEUserDefinedTableModel model = (FPDMEUserDefinedTableModel)this.getModel();
            // Every cell is cast to Double, so a non-Double value in the model throws
            // ClassCastException here.
            Object v = ((FPDMEUserDefinedTableModel)this.getModel()).getValueAt(numVerRows,i);
            // The view's flight parameters must be an FPDMEUserDefinedApproach, or the cast fails.
            FPDMEUserDefinedApproach fp = (FPDMEUserDefinedApproach)SELVINIAApp.getSELVINIAView().navModel.getFlightParameters();
            // In Cartesian coordinates every column is a distance, so each column gets a plain
            // verifier and the length unit.
            if(fp.getCoordinateSystem().equals(FPDMEUserDefinedApproach.COORD_SYS_TYPE.CARTESIAN)) {
               cellEditors.get(numVerRows).add(new FPDMEUserDefinedTableCellEditor((FPDMEUserDefinedTableModel)this.getModel(), new SELVINIAInputVerifier(), (Double)v, distUnit));
            }
            else if(fp.getCoordinateSystem().equals(FPDMEUserDefinedApproach.COORD_SYS_TYPE.SPHERICAL)) {
               // In spherical coordinates column 0 is the distance and the remaining columns are
               // angles, which get the degree verifier and the rotation unit.
               if(i == 0)
                  cellEditors.get(numVerRows).add(new FPDMEUserDefinedTableCellEditor((FPDMEUserDefinedTableModel)this.getModel(), new SELVINIAInputVerifier(), (Double)v, distUnit));
               else
                  cellEditors.get(numVerRows).add(new FPDMEUserDefinedTableCellEditor((FPDMEUserDefinedTableModel)this.getModel(), new SELVINIADegreeInputVerifier(), (Double)v, rotUnit));
            }
            else { //other systems: columns 0 and 2 are distances
               // For example, in a three-column table columns 0 and 2 get the length unit and
               // column 1 gets the rotation unit.
               if(i == 0 || i == 2)
                  cellEditors.get(numVerRows).add(new FPDMEUserDefinedTableCellEditor((FPDMEUserDefinedTableModel)this.getModel(), new SELVINIAInputVerifier(), (Double)v, distUnit));
               else
                  cellEditors.get(numVerRows).add(new FPDMEUserDefinedTableCellEditor((FPDMEUserDefinedTableModel)this.getModel(), new SELVINIADegreeInputVerifier(), (Double)v, rotUnit));
            }
         }
         // Re-reading the size ends the loop once the grid has exactly numRows rows.
         numVerRows = cellEditors.size();
      }
   }
   
   @Override
   public void recreateCellEditors() {
      // A fresh grid makes updateCellEditors rebuild every row from the current model and units.
      cellEditors = new ArrayList<>();
      updateCellEditors();
   }
   
}
