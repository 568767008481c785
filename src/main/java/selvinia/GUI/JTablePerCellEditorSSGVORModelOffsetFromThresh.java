/*
 * Supplies table cell editors, passing columns below 4 and column 9 to the superclass and serving
 * the others from per-row editor lists that are built lazily. getCellEditor grows those lists to
 * the model's row count before indexing them by column minus X_OFFSET.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SSGTableCellEditor;
import selvinia.DataStructures.Scatterers.SSGVORTableModel;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceVOR;

public class JTablePerCellEditorSSGVORModelOffsetFromThresh extends
		JTablePerCellEditorSSG {
		
	final int X_OFFSET = 4;
	final int ROTATION = 8;
	final int ITERATE = 9;


	public TableCellEditor getCellEditor(int row, int col) {
		if (col >= X_OFFSET && col != ITERATE)	{
			// Column 6 becomes index 2, a feet editor, and column 8 becomes index 4, the degree
			// editor.
			col -= X_OFFSET;
		} else
		{
			return super.getCellEditor(row, col);
		}

		updateCellEditors();		
		return cellEditors.get(row).get(col);
	}

	protected void updateCellEditors() {
		int numRows = getRowCount(); getColumnCount();
		int numVerticalRows = cellEditors.size();

		// Each pass appends one row of five editors, each seeded with the model's cell value,
		// which must be a Double. Columns 4 to 7 get editors in "ft" and column 8 gets one in
		// "deg".
		while (cellEditors.size() < numRows) {
			cellEditors.add(new ArrayList<SSGTableCellEditor>());
			for (int i = X_OFFSET; i <= ITERATE; i++) {				
				ScattererGroupInstanceVOR sgi = 
					(ScattererGroupInstanceVOR) 
					((SSGVORTableModel) this.getModel()).getScattererGroups().get(numVerticalRows);
				Object v = ((SSGVORTableModel) this.getModel()).getValueAt(numVerticalRows, i);
				if (i < ROTATION) {
					cellEditors.get(numVerticalRows).add(new SSGTableCellEditor(
							(SSGVORTableModel) this.getModel(),
							new SELVINIAInputVerifier(),
							((Double) v).doubleValue(),
							"ft"
							));
				} else if (i == ROTATION) {
					cellEditors.get(numVerticalRows).add(new SSGTableCellEditor(
							(SSGVORTableModel) this.getModel(),
							new SELVINIADegreeInputVerifier(),
							((Double) v).doubleValue(),
							"deg"
							));
				}
			}

			numVerticalRows = cellEditors.size();
		}

	}
}
