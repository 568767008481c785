/*
 * Builds and hands out per-cell editors for a JTable over a DME scatterer-plate model whose rows
 * give position by range and bearing. getCellEditor calls updateCellEditors before each lookup, so
 * new table rows get their editor lists. It then subtracts two from the column to find the
 * position. Each row is built once, using the plate's distance unit.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SCPlateDME;
import selvinia.DataStructures.Scatterers.SGTableCellEditorDME;
import selvinia.DataStructures.Scatterers.SGTableModelDME;

/**
 * This class defines the cell editors for
 * ScattererGroupInstance tables of 
 * range/bearing models.
 * 
 *
 */
public class JTablePerCellEditorSGModelRangeBearingDME extends JTablePerCellEditorSGDME
{
	@Override
	public TableCellEditor getCellEditor(int row, int col) 
	{
		// Only columns 0, 1 and 9 use the inherited lookup; for example column 5 becomes position
		// 3.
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
			cellEditors.add(new ArrayList<SGTableCellEditorDME>());

			// With 10 columns the loop visits columns 2 to 7. Columns 3 and 5 must hold Double
			// values, since they are cast unchecked and always get the degree verifier; any other
			// column gets the general verifier only if it holds a Double.
			for(int i = 2; i < numCols - 2; i++)
			{
				SCPlateDME plate = ((SGTableModelDME)this.getModel()).getScattererPlates().get(numVerRows);
				Object v = ((SGTableModelDME)this.getModel()).getValueAt(numVerRows,i);	

				if(i == 3 || i == 5)
					cellEditors.get(numVerRows).add(new SGTableCellEditorDME((SGTableModelDME) this.getModel(),new SELVINIADegreeInputVerifier(), (double)v,plate.getDistUnit()));
				else if(v instanceof Double)
					cellEditors.get(numVerRows).add(new SGTableCellEditorDME((SGTableModelDME) this.getModel(),new SELVINIAInputVerifier(), (double)v,plate.getDistUnit()));
			}
			
			// Column 8 goes last with the degree verifier, at position 6 when all earlier cells
			// produced editors.
			SCPlateDME plate = ((SGTableModelDME)this.getModel()).getScattererPlates().get(numVerRows);
			Object v = ((SGTableModelDME)this.getModel()).getValueAt(numVerRows,8);	
			if(v instanceof Double)
				cellEditors.get(numVerRows).add(new SGTableCellEditorDME((SGTableModelDME) this.getModel(),new SELVINIADegreeInputVerifier(), (double)v,plate.getDistUnit()));

			numVerRows = cellEditors.size();
		}
	}
}
