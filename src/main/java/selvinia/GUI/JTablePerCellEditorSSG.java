package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.Scatterers.SSGTableCellEditor;

/**
 * This class is abstract class for 
 * defining JTable cell editors in
 * TableModel classes that extend ScattererGroupInstance.
 * 
 * 
 */
public abstract class JTablePerCellEditorSSG extends JTablePerCellEditor
{
	/**
	 * This holds one list of editors per table row, and the subclasses' updateCellEditors fills
	 * it.
	 */
	ArrayList<ArrayList<SSGTableCellEditor>> cellEditors = new ArrayList<ArrayList<SSGTableCellEditor>>();

	@Override
	public TableCellEditor getCellEditor(int row, int col) 
	{	
		return super.getCellEditor(row,col);
	}
	
	@Override
	/**
	 * updateCellEditors is used
	 * so that it only creates another
	 * set of cell editors when modifying
	 * the data in the scatterer plate
	 */
	protected abstract void updateCellEditors();
	
	/**
	 * Rows already present are never refreshed by updateCellEditors, so this drops them all and
	 * builds them again.
	 */
	@Override
	public void recreateCellEditors() 
	{
		cellEditors = new ArrayList<ArrayList<SSGTableCellEditor>>();
		updateCellEditors();
	}	
}
