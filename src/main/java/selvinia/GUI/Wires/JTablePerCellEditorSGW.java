package selvinia.GUI.Wires;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.Wires.SGWTableCellEditor;
import selvinia.GUI.JTablePerCellEditor;

/**
 *
 * JTablePerCellEditorSGW is an extension of JTablePerCellEditor and is used to 
 * rapidly create cell editors for a single SCWire.
 * 
 */
abstract public class JTablePerCellEditorSGW extends JTablePerCellEditor
{
	/**
	 * Contains the cell editors for each table cell.
	 */
    ArrayList<ArrayList<SGWTableCellEditor>> cellEditors = new ArrayList<ArrayList<SGWTableCellEditor>>();
    
    @Override
    public TableCellEditor getCellEditor(int row, int col)
    {
        // Falls back to the default editor lookup; subclasses override this to serve editors from
        // the per-cell cache.
        return super.getCellEditor(row, col);
    }
    
    @Override
    abstract protected void updateCellEditors();
    
    @Override
    public void recreateCellEditors()
    {
    	// Emptying the cache makes updateCellEditors rebuild every row, because it only builds
    	// rows beyond the current cache size.
    	cellEditors = new ArrayList<ArrayList<SGWTableCellEditor>>();
    	updateCellEditors();
    }
    	
}
