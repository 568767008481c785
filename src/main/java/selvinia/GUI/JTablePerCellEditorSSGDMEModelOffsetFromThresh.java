/*
 * Builds and hands out per-cell editors for a JTable listing DME scatterer groups placed by offset
 * from a threshold. getCellEditor subtracts three from the column and calls updateCellEditors
 * first, so new rows get four editors each. These editors carry fixed unit labels rather than a
 * unit read from the group.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SSGDMETableModel;
import selvinia.DataStructures.Scatterers.SSGTableCellEditor;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceDME;

/**
 * This class defines the cell editors for
 * ScattererGroupInstance tables of 
 * offset from threshold models.
 * 
 *
 */
public class JTablePerCellEditorSSGDMEModelOffsetFromThresh extends JTablePerCellEditorSSG
{
	@Override
	public TableCellEditor getCellEditor(int row, int col) 
	{	
		// Columns 3 to 6 map to positions 0 to 3, so column 6 gives position 3; column 7 and
		// columns below 3 use the inherited lookup.
		if(col >= 3 && col != 7)
		{
			col -= 3;
			updateCellEditors();
			return cellEditors.get(row).get(col);
		}
		else
		{
			return super.getCellEditor(row, col);
		}
	}
	@Override
	protected void updateCellEditors()
	{	
		int numRows = this.getRowCount();
		int numCols = this.getColumnCount();
		
		int numVerRows = cellEditors.size();
		while(numVerRows < numRows)
		{
			cellEditors.add(new ArrayList<SSGTableCellEditor>());
			
			// Columns 3 to 5 get the general verifier labelled "ft" and column 6 the degree
			// verifier labelled "deg". Each value is cast with no Double check, so these cells
			// must hold Double values.
			for(int i = 3; i <= 6; i++) 
			{
				ScattererGroupInstanceDME sgi = ((SSGDMETableModel)this.getModel()).getScattererGroups().get(numVerRows);
				Object v = ((SSGDMETableModel)this.getModel()).getValueAt(numVerRows,i);
				if(i < 6)
					cellEditors.get(numVerRows).add(new SSGTableCellEditor((SSGDMETableModel) this.getModel(),new SELVINIAInputVerifier(), (double)v,"ft"));
				else if(i == 6)
					cellEditors.get(numVerRows).add(new SSGTableCellEditor((SSGDMETableModel) this.getModel(),new SELVINIADegreeInputVerifier(), (double)v,"deg"));
			}
			
			
			// The size has grown by one, so re-reading it ends the loop once every table row has
			// its four editors.
			numVerRows = cellEditors.size();
		}
	}
}
