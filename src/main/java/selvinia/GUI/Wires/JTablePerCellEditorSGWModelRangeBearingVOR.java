/*
 * Builds per-cell editors for a range-and-bearing wire table backed by an SGWTableModelVOR,
 * storing them row by row in the inherited cellEditors lists. getCellEditor grows the lists
 * through updateCellEditors and then indexes them, handing column 8 to the parent class.
 */
package selvinia.GUI.Wires;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.Wires.SCWireVOR;
import selvinia.DataStructures.Scatterers.Wires.SGWTableCellEditor;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModelVOR;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;

/**
 *
 * JTablePerCellEditorSGWModelRangeBearingVOR is an extension of JTablePerCellEditorSGW and is used to 
 * rapidly create cell editors for a single SCWireVOR specifically for the range
 * and bearing model ({@link SCWireVOR2R2B}).
 * 
 */
public class JTablePerCellEditorSGWModelRangeBearingVOR extends JTablePerCellEditorSGW
{
    @Override
    public TableCellEditor getCellEditor(int row, int col)
    {
    	if (col==8)
            return super.getCellEditor(row, col);
        updateCellEditors();
        return cellEditors.get(row).get(col);
    }    
          
    @Override
    protected void updateCellEditors()
    {
      int numRows = getRowCount();
      int numCols = getColumnCount();
      // The stored list size marks how many rows already have editors; those are reused as they
      // are until recreateCellEditors clears the list.
      int numVerRows = cellEditors.size();
      
      while(numVerRows<numRows)
      {
        cellEditors.add(new ArrayList<SGWTableCellEditor>());
        for(int i=0; i<numCols-1; i++)
        {
        	SCWireVOR wire = ((SGWTableModelVOR)getModel()).getScattererWires().get(numVerRows);
        	Object v = ((SGWTableModelVOR)getModel()).getValueAt(numVerRows, i);
        	
        	// Handle bearings
        	if (i==1 || i==4)
        	{
        		cellEditors.get(numVerRows).add(new SGWTableCellEditor((SGWTableModelVOR)getModel(), new SELVINIADegreeInputVerifier(), (Double)v, wire.getDistUnit()));
        	}
        	else if (v instanceof Double)
        	{
        		cellEditors.get(numVerRows).add(new SGWTableCellEditor((SGWTableModelVOR)getModel(), new SELVINIAInputVerifier(), (Double)v, wire.getDistUnit()));
        	}
        }
        
        // Each pass appends one row, so re-reading the size moves on to the next row; with 5 model
        // rows and an empty list, the loop runs five times.
        numVerRows = cellEditors.size();
      }
    }
        
}
