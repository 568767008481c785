/*
 * Abstract base for DME scatterer-group tables. Concrete subclasses fill the cellEditors grid in
 * updateCellEditors, and recreateCellEditors empties it first so that every row is rebuilt.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SGTableCellEditorDME;

public abstract class JTablePerCellEditorSGDME extends JTablePerCellEditor {
   
   ArrayList<ArrayList<SGTableCellEditorDME>> cellEditors = new ArrayList<>();
   
   @Override
   public TableCellEditor getCellEditor(int row, int col) {
      // Delegates to the inherited lookup; subclasses handle their own columns and fall back here.
      return super.getCellEditor(row, col);
   }

   @Override
   protected abstract void updateCellEditors();

   @Override
   public void recreateCellEditors() {
      // A new list replaces the old one, and then every model row is rebuilt by the subclass.
      cellEditors = new ArrayList<>();
      updateCellEditors();
   }
}
