/*
 * Builds per-cell editors for a wire table backed by an SGWTableModelVOR, keeping them row by row
 * in the inherited cellEditors lists. Each getCellEditor call first runs updateCellEditors, which
 * appends editors only for rows beyond the current list size, and then reads the editor at the
 * given row and column; column 8 goes to the parent class instead. Columns 0, 1, 3 and 4 get
 * degree verifiers, and the remaining columns get a plain verifier.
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
 * JTablePerCellEditorSGWModel2PointsLatLngVOR is an extension of JTablePerCellEditorSGW and is used to 
 * rapidly create cell editors for a single SCWireVOR specifically for the 2 point 
 * model ({@link SCWireVOR2P2LL}).
 * 
 */
public class JTablePerCellEditorSGWModel2PointsLatLngVOR extends JTablePerCellEditorSGW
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
      // Rows already in the list are kept; only rows from this index up to the model's row count
      // are built, and recreateCellEditors empties the list to force a full rebuild.
      int numVerRows = cellEditors.size();
      
      while(numVerRows<numRows)
      {
        cellEditors.add(new ArrayList<SGWTableCellEditor>());
        for(int i=0; i<numCols-1; i++)
        {
        	SCWireVOR wire = ((SGWTableModelVOR)getModel()).getScattererWires().get(numVerRows);
        	Object v = ((SGWTableModelVOR)getModel()).getValueAt(numVerRows, i);
        	
        	// Handle lat lon entries
        	if (i==0 || i==1 || i==3 || i==4)
        	{
        		SELVINIADegreeInputVerifier verifier = new SELVINIADegreeInputVerifier();
        		verifier.setNumDecimalPlaces(7);       
        		cellEditors.get(numVerRows).add(new SGWTableCellEditor((SGWTableModelVOR)getModel(), verifier, (Double)v, wire.getDistUnit()));
        	}
        	else //handle x and y entries
        	{
        		cellEditors.get(numVerRows).add(new SGWTableCellEditor((SGWTableModelVOR)getModel(), new SELVINIAInputVerifier(), (Double)v, wire.getDistUnit()));
        	}
        }
        
        numVerRows = cellEditors.size();
      }
    }
        
}
