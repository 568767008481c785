/*
 * Abstract base for scatterer-group tables with per-cell editors. A key listener bound to the
 * table is installed at construction. Concrete subclasses fill the shared cellEditors grid in
 * updateCellEditors, and recreateCellEditors empties the grid before refilling it.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SGTableCellEditor;
import selvinia.GUI.Listeners.KeyListenerScatGrpEDWindows;

public abstract class JTablePerCellEditorSG extends JTablePerCellEditor {

   public JTablePerCellEditorSG() {
      // The listener receives this table, so it can act on the table it is attached to.
      super.addKeyListener(new KeyListenerScatGrpEDWindows(this));
   }

   ArrayList<ArrayList<SGTableCellEditor>> cellEditors = new ArrayList<>();

   @Override
   public TableCellEditor getCellEditor(int row, int col) {
      // Delegates to the inherited lookup; subclasses intercept the columns they manage and fall
      // back to this method.
      return super.getCellEditor(row,col);
   }

   @Override
   protected abstract void updateCellEditors();

   @Override
   public void recreateCellEditors() {
      // Replacing the list rather than clearing it leaves any reference obtained earlier from
      // getCellEditors pointing at the old grid.
      cellEditors = new ArrayList<>();
      updateCellEditors();
   }

   public ArrayList<ArrayList<SGTableCellEditor>> getCellEditors() {
      // Returns the live grid itself, so changes made through it affect this table's editors.
      return cellEditors;
   }
}
