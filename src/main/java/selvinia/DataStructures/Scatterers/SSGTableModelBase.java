/*
 * Abstract Swing table model declaring the update, modify, replace and remove hooks that scatterer
 * tables implement.
 */
package selvinia.DataStructures.Scatterers;

import javax.swing.table.AbstractTableModel;

public abstract class SSGTableModelBase extends AbstractTableModel
{

    public abstract void updateEntireTable();
	public abstract void onScattererGroupModified();
	public abstract void updateRow(int row, SGI g) ;
	public abstract void removeRow(int row);
}
