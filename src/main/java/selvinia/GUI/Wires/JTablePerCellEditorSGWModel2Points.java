/*
 * Supplies one editor per cell for a wire table backed by an SGWTableModel, storing them row by
 * row in the inherited cellEditors lists. getCellEditor grows those lists through
 * updateCellEditors and then indexes them by row and column, leaving column 7 to the parent class.
 */
package selvinia.GUI.Wires;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.Wires.SCWire;
import selvinia.DataStructures.Scatterers.Wires.SGWTableCellEditor;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModel;
import selvinia.GUI.SELVINIAInputVerifier;

/**
 *
 * JTablePerCellEditorSGWModel2Points is an extension of JTablePerCellEditorSGW and is used to 
 * rapidly create cell editors for a single SCWire specifically for the 2 point 
 * model ({@link SCWire2P}).
 * 
 */
public class JTablePerCellEditorSGWModel2Points extends JTablePerCellEditorSGW
{    
    @Override
    public TableCellEditor getCellEditor(int row, int col)
    {
    	if (col==7)
            return super.getCellEditor(row, col);
        // Called on every request so that rows the model has gained since the last call get
        // editors before the lookup.
        updateCellEditors();
        return cellEditors.get(row).get(col);
    }    
          
    @Override
    protected void updateCellEditors()
    {
      int numRows = getRowCount();
      int numCols = getColumnCount();
      int numVerRows = cellEditors.size();
      
      while(numVerRows<numRows)
      {
        cellEditors.add(new ArrayList<SGWTableCellEditor>());
        // The last column is skipped; with an 8-column table, indices 0 to 6 get editors here.
        for(int i=0; i<numCols-1; i++)
        {
        	SCWire wire = ((SGWTableModel)getModel()).getScattererWires().get(numVerRows);
        	Object v = ((SGWTableModel)getModel()).getValueAt(numVerRows, i);
        	
        	// Handle doubles
        	if (v instanceof Double)
        	{
        		cellEditors.get(numVerRows).add(new SGWTableCellEditor((SGWTableModel)getModel(), new SELVINIAInputVerifier(), (Double)v, wire.getDistUnit()));
        	}
        }
        
        // One row list was just added, so this moves on to the next row; rows already in the list
        // are never rebuilt.
        numVerRows = cellEditors.size();
      }
    }
        
}
