/*
 * Abstract JTable base for the antenna array element editor tables, holding a row-by-column list
 * of cell editors that subclasses fill in updateCellEditors. recreateCellEditors discards the list
 * and refills it. reapplyInputVerifierValues walks every cell and rolls each verifier back to its
 * last valid input.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SSGTableCellEditor;
import selvinia.GUI.JTablePerCellEditor;
import selvinia.GUI.SELVINIAInputVerifier;

public abstract class JTablePerCellEditorAAED extends JTablePerCellEditor {
	ArrayList<ArrayList<SSGTableCellEditor>> cellEditors = new ArrayList<ArrayList<SSGTableCellEditor>>();

	@Override
	public TableCellEditor getCellEditor(int row, int col) {
		return super.getCellEditor(row, col);
	}

	@Override
	protected abstract void updateCellEditors();

	// Recreates the cell editors for this JTable
	@Override
	public void recreateCellEditors() {
		// Subclasses add only rows beyond the list's current size, so emptying it first makes
		// every row's editors be rebuilt.
		cellEditors = new ArrayList<ArrayList<SSGTableCellEditor>>();
		
		updateCellEditors();
	}

	/**
	 * Restores the input of every cell's input verifier to its
	 * last valid value
	 */
	public void reapplyInputVerifierValues(  ) {
	  	
		for ( int i = 0 ; i < this.getColumnCount() ; i++ ) {
			
			for ( int j = 0 ; j < this.getRowCount() ; j++ ) {
			
				TableCellEditor tce = getCellEditor( j, i );
				
				// Editors of other types, and verifiers that are not SELVINIAInputVerifier, are
				// skipped unchanged.
				if ( tce != null && tce instanceof SSGTableCellEditor ) {
					SSGTableCellEditor sce = (SSGTableCellEditor)tce;

					if ( sce.getInputVerifier() instanceof SELVINIAInputVerifier ) {

						SELVINIAInputVerifier n = (SELVINIAInputVerifier)sce.getInputVerifier();
						n.restoreInputToLastValidValue();
					}
				}
			}
		}
	}	
	

}// END public abstract class JTablePerCellEditorAAED extends JTablePerCellEditor
