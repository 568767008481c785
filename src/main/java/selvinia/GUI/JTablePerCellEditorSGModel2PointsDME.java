/*
 * DME scatterer table whose columns from 2 onward, except column 9, use per-row editors tied to
 * each DME plate's distance unit. Columns 0, 1 and 9 use the inherited lookup. The stored editors
 * skip the first two columns, so model column c is grid index c-2.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SCPlateDME;
import selvinia.DataStructures.Scatterers.SGTableCellEditorDME;
import selvinia.DataStructures.Scatterers.SGTableModelDME;

public class JTablePerCellEditorSGModel2PointsDME extends JTablePerCellEditorSGDME
{

	@Override
	public TableCellEditor getCellEditor(int row, int col)
	{
		// For example, column 5 reads index 3, while columns 0, 1 and 9 go to the inherited
		// lookup.
		if (col >= 2 && col != 9)
		{
			//remove the prefix and  the display only
			col = col - 2;
			this.updateCellEditors();
			return cellEditors.get(row).get(col);
		}
		return super.getCellEditor(row,col);
	}

	@Override
	protected void updateCellEditors()
	{
		int numRows = getRowCount();
		int numCols = getColumnCount();
		int numVerRows = cellEditors.size();
		// New rows are built from the first row without editors up to the model's row count.
		while (numVerRows < numRows)
		{
			cellEditors.add(new ArrayList<>());
			// With 10 columns, i covers 2 to 7 and fills indices 0 to 5. Skipping a non-Double
			// cell would shift every later index down by one.
			for (int i = 2; i < numCols - 2; i++)
			{
				SCPlateDME plate = ((SGTableModelDME) this.getModel()).getScattererPlates().get(numVerRows);
				Object v = ((SGTableModelDME) this.getModel()).getValueAt(numVerRows, i);
				if (v instanceof Double)
				{
					cellEditors.get(numVerRows).add(new SGTableCellEditorDME((SGTableModelDME) this.getModel(), new SELVINIAInputVerifier(), (Double) v, plate.getDistUnit()));
				}
			}
			SCPlateDME plate = ((SGTableModelDME) this.getModel()).getScattererPlates().get(numVerRows);
			// Column 8 is appended last with the degree verifier at index 6, matching 8-2.
			Object v = ((SGTableModelDME) this.getModel()).getValueAt(numVerRows, 8);
			if (v instanceof Double)
			{
				cellEditors.get(numVerRows).add(new SGTableCellEditorDME((SGTableModelDME) this.getModel(), new SELVINIADegreeInputVerifier(), (Double) v, plate.getDistUnit()));
			}
			// The loop stops when the grid size equals numRows.
			numVerRows = cellEditors.size();
		}
	}


}
