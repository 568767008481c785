/*
 * Supplies one editor per cell for a wire table backed by an SGWTableModel with latitude and
 * longitude columns, storing the editors row by row in the inherited cellEditors lists.
 * getCellEditor grows those lists through updateCellEditors before indexing them, and hands column
 * 7 to the parent class. Each new editor is given the cell's current value and the distance unit
 * of that row's wire.
 */
package selvinia.GUI.Wires;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.Wires.SCWire;
import selvinia.DataStructures.Scatterers.Wires.SGWTableCellEditor;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModel;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;

/**
 *
 * JTablePerCellEditorSGWModel2PointsLatLng is an extension of JTablePerCellEditorSGW and is used to 
 * rapidly create cell editors for a single SCWire specifically for the 2 point 
 * model ({@link SCWire2P2LL}).
 * 
 */
public class JTablePerCellEditorSGWModel2PointsLatLng extends JTablePerCellEditorSGW
{    
    @Override
    public TableCellEditor getCellEditor(int row, int col)
    {
    	if (col==7)
            return super.getCellEditor(row, col);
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
        // Every column but the last gets exactly one editor, so a position in a row list matches
        // its column index; each of these cells must hold a Double, because the value is cast
        // directly.
        for(int i=0; i<numCols-1; i++)
        {
        	SCWire wire = ((SGWTableModel)getModel()).getScattererWires().get(numVerRows);
        	Object v = ((SGWTableModel)getModel()).getValueAt(numVerRows, i);
        	
        	// Handle lat lon entries
        	if (i==0 || i==1 || i==3 || i==4)
        	{
        		SELVINIADegreeInputVerifier verifier = new SELVINIADegreeInputVerifier();
        		// Only columns 0, 1, 3 and 4 get this seven-decimal-place degree verifier; the
        		// other columns use a plain SELVINIAInputVerifier.
        		verifier.setNumDecimalPlaces(7);       
        		cellEditors.get(numVerRows).add(new SGWTableCellEditor((SGWTableModel)getModel(), verifier, (Double)v, wire.getDistUnit()));
        	}
        	else //handle x and y entries
        	{
        		cellEditors.get(numVerRows).add(new SGWTableCellEditor((SGWTableModel)getModel(), new SELVINIAInputVerifier(), (Double)v, wire.getDistUnit()));
        	}
        }
        
        numVerRows = cellEditors.size();
      }
    }
        
}
