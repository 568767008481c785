/*
 * Builds and hands out per-cell editors for a JTable over a VOR scatterer-plate model whose rows
 * give position by range and bearing. Column 6 has no editor in a row's list, so getCellEditor
 * closes that gap when turning a column into a list position. It calls updateCellEditors first, so
 * rows added since the last call get editors. Each column gets either the general or the degree
 * verifier, and the row's plate supplies the distance unit.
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
 * vertical range/bearing models.
 * 
 *
 */
public class JTablePerCellEditorSGModelRangeBearingVOR extends JTablePerCellEditorSGVOR
{
	@Override
	public TableCellEditor getCellEditor(int row, int col) 
	{
		// Columns 0, 1, 6 and 11 use the inherited lookup. Above 6 the column drops by one and
		// then two: column 8 gives position 5, and column 3 gives position 1.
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
			// The plate is fetched once per row and its distance unit goes to every editor in that
			// row, so the plate list must be at least as long as the table's row count.
			SCPlateVOR plate = ((SGTableModelVOR)this.getModel()).getScattererPlates().get(numVerRows);

			// With 12 columns this visits columns 2 to 10; column 6 has no branch and gets no
			// editor, which matches the gap getCellEditor closes.
			for(int i = 2; i < numCols - 1; i++)
			{
				// Columns 2 to 5 always get an editor and are cast with no Double check, so
				// positions 0 to 3 are always filled: 2 and 4 with the general verifier, 3 and 5
				// with the degree verifier.
				if(i == 2)
				{
					Object v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,i);	
					cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),new SELVINIAInputVerifier(), (double)v,plate.getDistUnit()));
				}
				else if(i == 3)
				{
					Object v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,i);	
					cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),
							new SELVINIADegreeInputVerifier(),(double)v,plate.getDistUnit()));
				}
				else if(i == 4)
				{
					Object v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,i);	
					cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),new SELVINIAInputVerifier(), (double)v,plate.getDistUnit()));
				}
				else if(i == 5)
				{
					Object v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,i);	
					cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),
							new SELVINIADegreeInputVerifier(), (double)v,plate.getDistUnit()));
				}
				else if(i == 7)
				{
					// Columns 7, 8 and 9 get an editor only when they hold a Double; if one is
					// missing, each later column's editor moves down one position.
					Object v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,i);
					if(v instanceof Double)
						cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),new SELVINIAInputVerifier(), (double)v,plate.getDistUnit()));
				}
				else if(i == 8)
				{
					Object v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,i);
					if(v instanceof Double)
						cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),new SELVINIAInputVerifier(), (double)v,plate.getDistUnit()));
				}
				else if(i == 9)
				{
					Object v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,i);	
					if(v instanceof Double)
					cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),new SELVINIAInputVerifier(), (double)v,plate.getDistUnit()));
				}
				else if(i == 10)
				{
					// Column 10 takes the degree verifier and, when all earlier cells produced
					// editors, position 7.
					Object v = ((SGTableModelVOR)this.getModel()).getValueAt(numVerRows,i);	
					if(v instanceof Double)
						cellEditors.get(numVerRows).add(new SGTableCellEditorVOR((SGTableModelVOR) this.getModel(),
							new SELVINIADegreeInputVerifier(), (double)v,plate.getDistUnit()));
				}
			}
			
			// The size has grown by one, so re-reading it ends the loop once each table row has
			// its list.
			numVerRows = cellEditors.size();
		}
	}
}
