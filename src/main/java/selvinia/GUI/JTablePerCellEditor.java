package selvinia.GUI;

import javax.swing.JTable;

/**
 * A JTable that holds its own cell editor for each cell, so each cell keeps
 * its own input verifier with its value and unit.
 */
public abstract class JTablePerCellEditor extends JTable {

   /**
    * Creates the cell editors of the rows that do not have them yet.
    */
   protected abstract void updateCellEditors();

   /**
    * Drops all cell editors and creates them again from the table model.
    */
   public abstract void recreateCellEditors();
}
