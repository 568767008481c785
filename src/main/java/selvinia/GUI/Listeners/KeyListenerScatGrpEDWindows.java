package selvinia.GUI.Listeners;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

import selvinia.DataStructures.Scatterers.SGTableModelBase;
import selvinia.GUI.JTablePerCellEditor;

/**
 * Key listener of the scatterer group editor windows' table:
 * the Delete key removes the selected rows (scatterers) from the group.
 */
public class KeyListenerScatGrpEDWindows extends KeyAdapter
{
	JTable table;
	
	public KeyListenerScatGrpEDWindows(JTable table)
	{
		this.table = table;
	}
	
	@Override
	public void keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() != KeyEvent.VK_DELETE || table.isEditing())
			return;
		
		int[] selRows = table.getSelectedRows();
		if(selRows.length == 0)
			return;
		
		SGTableModelBase model = (SGTableModelBase)table.getModel();
		
		//sync the datastruct with the contents of the table
		model.updateEntireTable();
		
		//remove the rows starting in descending order since indexable position could change
		for(int i = selRows.length - 1; i >= 0; i--)
			model.removeRow(selRows[i]);
		
		//rebuild the cell editors so they stay consistent with the current data
		((JTablePerCellEditor)table).recreateCellEditors();
		model.updateEntireTable();
		model.onScattererGroupModified();
		e.consume();
	}
}
