package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SSGTableCellEditor;
import selvinia.GUI.SELVINIAArrayElementPosInputVerifierGs;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIANumericInputVerifier;

public class JTablePerCellEditorAAEDGlideslope extends JTablePerCellEditorAAED {

	@Override
	public TableCellEditor getCellEditor(int row, int col) {
		// Columns 0 and 1 use the inherited editor; column c from 2 on maps to cache index c - 2.
		if ( col < 2 ) {
			return super.getCellEditor(row, col);
		}
		else {
			col = col - 2;
		}

		// Cheap once the cache covers every row, because only rows beyond the cached count are
		// built; this also picks up rows added since the last call.
		updateCellEditors();

		return cellEditors.get(row).get(col); 
	}
	
	
	@Override
	protected void updateCellEditors() {
		// This routine gets called for every cell editor so we prefill our list of lists
		// and get an up list of cell edit objects once, then reference them off that list
		int numRows = this.getRowCount();
		int numCols = this.getColumnCount();
		
		// cellEditors.size() is re-read each pass because the body appends exactly one row.
		for (int numVerRows = cellEditors.size(); numVerRows < numRows; numVerRows = cellEditors.size() ) {
			cellEditors.add(new ArrayList<SSGTableCellEditor>());
			
			for (int i = 2; i < numCols; i++) {
				final Object v;
				// The cast to double needs the model to return a non-null Double for every column
				// from 2 on.
				v = ((AAEDGlideslopeTableModel) getModel()).getValueAt( numVerRows, i);

				// Columns 2 to 4 hold positions and 6 and 8 hold angles; columns 5, 7 and 9 on get
				// the numeric verifier.
				if( i == 2 || i == 3 || i == 4) {
					// Columns that specify where the array element is use the position verifier
					cellEditors.get(numVerRows).add(new SSGTableCellEditor((AAEDGlideslopeTableModel) getModel(),  new SELVINIAArrayElementPosInputVerifierGs(), (double)v, "w"));
				}
				else if( i == 6 || i == 8 ) {

					// If the column is a degree this is the verifier you track
					cellEditors.get(numVerRows).add(new SSGTableCellEditor((AAEDGlideslopeTableModel) getModel(), new SELVINIADegreeInputVerifier(), (double)v, "deg"));
				}
				
				//Otherwise use the numeric verifier
				else {
					cellEditors.get(numVerRows).add(new SSGTableCellEditor((AAEDGlideslopeTableModel) getModel(), new SELVINIANumericInputVerifier(), (double) v, ""));
				}
			}
		}
	}

}// END public class JTablePerCellEditorAAEDGlideslope extends JTablePerCellEditorAAED
