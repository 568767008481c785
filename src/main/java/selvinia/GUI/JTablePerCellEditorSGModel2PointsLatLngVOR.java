/*
 * Builds and hands out per-cell editors for a JTable over a VOR scatterer-plate model whose rows
 * hold two latitude/longitude points. Column 6 has no editor in the per-row list, so getCellEditor
 * closes that gap when turning a column into a list position. It calls updateCellEditors first, so
 * rows added since the last call get editors built from their cell values and their plate's
 * distance unit. Built rows are kept and reused on later calls.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SCPlateVOR;
import selvinia.DataStructures.Scatterers.SGTableCellEditorVOR;
import selvinia.DataStructures.Scatterers.SGTableModelVOR;

/**
 * This class defines the cell editors for
 * ScattererGroupInstance tables of 
 * 2 points latitudes and longitudes table models.
 * 
 *
 */
public class JTablePerCellEditorSGModel2PointsLatLngVOR extends JTablePerCellEditorSGVOR
{
	@Override
	public TableCellEditor getCellEditor(int row, int col) 
	{
		// Columns 0, 1, 6 and 11 use the inherited lookup. Above 6 the column is first lowered by
		// one to close the gap, then by two: column 7 gives position 4 and column 10 gives
		// position 7, while columns 2 to 5 give positions 0 to 3.
		if(col >= 2 && col != 6 && col != 11)
		{
    		if(col > 6)
        		col--;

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
			cellEditors.add(new ArrayList<SGTableCellEditorVOR>());

			// The coordinate range is fixed at columns 2 to 5 rather than taken from the column
			// count, and each cell is checked as degrees with 7 decimal places.
			for(int i = 2; i <= 5; i++)
			{
				SCPlateVOR plate = ((SGTableModelVOR)this.getModel()).getScattererPlates().get(numVerRows);
				Object v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,i);	
				if(v instanceof Double)
				{
					SELVINIADegreeInputVerifier verifier = new SELVINIADegreeInputVerifier();
					verifier.setNumDecimalPlaces(7);
					cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),verifier , (double)v,plate.getDistUnit()));
				}
			}
						
			// Column 6 is passed over to match the gap in getCellEditor; columns 7, 8 and 9 use
			// the general number verifier and column 10 the degree verifier, giving eight editors
			// in positions 0 to 7 when every cell is a Double.
			SCPlateVOR plate = ((SGTableModelVOR)this.getModel()).getScattererPlates().get(numVerRows);
			Object v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,7);	
			if(v instanceof Double)
				cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),new SELVINIAInputVerifier(), (double)v,plate.getDistUnit()));
				
			plate = ((SGTableModelVOR)this.getModel()).getScattererPlates().get(numVerRows);
			v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,8);	
			if(v instanceof Double)
				cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),new SELVINIAInputVerifier(), (double)v,plate.getDistUnit()));
				
			plate = ((SGTableModelVOR)this.getModel()).getScattererPlates().get(numVerRows);
			v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,9);	
			if(v instanceof Double)
				cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),new SELVINIAInputVerifier(), (double)v,plate.getDistUnit()));
				
			plate = ((SGTableModelVOR)this.getModel()).getScattererPlates().get(numVerRows);
			v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,10);	
			if(v instanceof Double)
				cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),new SELVINIADegreeInputVerifier(), (double)v,plate.getDistUnit()));

			// The size has grown by one, so re-reading it ends the loop once each table row has
			// its list.
			numVerRows = cellEditors.size();
		}
	}
}
