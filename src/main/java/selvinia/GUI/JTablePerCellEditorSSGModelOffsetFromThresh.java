/*
 * Builds and hands out per-cell editors for a JTable listing scatterer groups placed by offset
 * from a threshold. getCellEditor subtracts four from the column and calls updateCellEditors
 * first, so rows added since the last call get editors. Each row's editors are built once, with
 * fixed unit labels.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SSGTableCellEditor;
import selvinia.DataStructures.Scatterers.SSGTableModel;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;

/**
 * This class defines the cell editors for
 * ScattererGroupInstance tables of 
 * offset from threshold models.
 * 
 *
 */
public class JTablePerCellEditorSSGModelOffsetFromThresh extends JTablePerCellEditorSSG
{
	@Override
	public TableCellEditor getCellEditor(int row, int col) 
	{	
		// Columns 4 to 7 map to positions 0 to 3, so column 7 gives position 3; column 8 and
		// columns below 4 use the inherited lookup.
		if(col >= 4 && col != 8)
		{
			col -= 4;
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
			
			// The loop reads columns 4 to 8, but column 8 matches neither branch, so each row gets
			// four editors: columns 4 to 6 labelled "ft" with the general verifier, and column 7
			// labelled "deg" with the degree verifier, all cast unchecked.
			for(int i = 4; i <= 8; i++) 
			{
				ScattererGroupInstance sgi = ((SSGTableModel)this.getModel()).getScattererGroups().get(numVerRows);
				Object v = ((SSGTableModel)this.getModel()).getValueAt(numVerRows,i);
				if(i < 7)
					cellEditors.get(numVerRows).add(new SSGTableCellEditor((SSGTableModel) this.getModel(),new SELVINIAInputVerifier(), (double)v,"ft"));
				else if(i == 7)
					cellEditors.get(numVerRows).add(new SSGTableCellEditor((SSGTableModel) this.getModel(),new SELVINIADegreeInputVerifier(), (double)v,"deg"));
			}
			
			
			numVerRows = cellEditors.size();
		}
	}
}
