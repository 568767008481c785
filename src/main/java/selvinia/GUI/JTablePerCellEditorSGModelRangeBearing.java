/*
 * Builds and hands out per-cell editors for a JTable over a scatterer-plate model whose rows give
 * position by range and bearing. getCellEditor shifts the column down by two and calls
 * updateCellEditors first, so rows added since the last call get editors. Each row's editors are
 * built once and take the verifier suited to the column and the plate's distance unit.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SCPlate;
import selvinia.DataStructures.Scatterers.SGTableCellEditor;
import selvinia.DataStructures.Scatterers.SGTableModel;

/**
 * This class defines the cell editors for
 * ScattererGroupInstance tables of 
 * range/bearing models.
 * 
 *
 */
public class JTablePerCellEditorSGModelRangeBearing extends JTablePerCellEditorSG
{
	@Override
	public TableCellEditor getCellEditor(int row, int col) 
	{
		// Columns 2 to 8 map to positions 0 to 6, so column 8 gives position 6; columns 0, 1 and 9
		// use the inherited lookup.
		if(col >= 2 && col != 9)
		{
			col -= 2;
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
			cellEditors.add(new ArrayList<SGTableCellEditor>());

			// With 10 columns this covers columns 2 to 7. Columns 3 and 5 always get the degree
			// verifier and are cast with no Double check, while the other columns get the general
			// verifier only when they hold a Double.
			for(int i = 2; i < numCols - 2; i++)
			{
				SCPlate plate = ((SGTableModel)this.getModel()).getScattererPlates().get(numVerRows);
				Object v = ((SGTableModel)this.getModel()).getValueAt(numVerRows,i);	

				if(i == 3 || i == 5)
					cellEditors.get(numVerRows).add(new SGTableCellEditor((SGTableModel) this.getModel(),new SELVINIADegreeInputVerifier(), (double)v,plate.getDistUnit()));
				else if(v instanceof Double)
					cellEditors.get(numVerRows).add(new SGTableCellEditor((SGTableModel) this.getModel(),new SELVINIAInputVerifier(), (double)v,plate.getDistUnit()));
			}
			
			// Column 8 is appended last with the degree verifier, so it lands at position 6 when
			// every earlier cell produced an editor.
			SCPlate plate = ((SGTableModel)this.getModel()).getScattererPlates().get(numVerRows);
			Object v = ((SGTableModel)this.getModel()).getValueAt(numVerRows,8);	
			if(v instanceof Double)
				cellEditors.get(numVerRows).add(new SGTableCellEditor((SGTableModel) this.getModel(),new SELVINIADegreeInputVerifier(), (double)v,plate.getDistUnit()));

			numVerRows = cellEditors.size();
		}
	}
}
