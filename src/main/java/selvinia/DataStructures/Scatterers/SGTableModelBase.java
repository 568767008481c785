/*
 * Declares the operations that every scatterer-group table model supplies: editing rows, getting
 * and setting the group description and file name, replacing or appending a whole group, and
 * converting the group to ILS, VOR or DME form. Implementations also listen to the table's row
 * selection.
 */
package selvinia.DataStructures.Scatterers;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

public abstract class SGTableModelBase extends AbstractTableModel implements ListSelectionListener
{
	public abstract void updateEntireTable();
	public abstract void appendRow(); 
	public abstract void appendRow(Object scat);
	public abstract void removeRow(int row);
	public abstract void onScattererGroupModified();
	public abstract ScattererGroupPlates cloneScatGrpToILSScatGroup();
	public abstract ScattererGroupVORPlates cloneScatGrpToVORScatGroup();
	public abstract ScattererGroupDMEPlates cloneScatGrpToDMEScatGroup();

	public abstract void setScatGroupDescription(String description);
	public abstract String getScatGroupDescription();
	public abstract void setScatGroupFileName(String filePath);
	public abstract String getScatGroupFileName();
	public abstract void setScatterGroup(ScattererGroupBase scatGrp);
	public abstract void setScatterGroupWithAppend(ScattererGroupBase scatGrp);

	public abstract ScattererGroupBase getScatterers();

	/**
	 * Any change in the table's row selection is treated as a group modification, so the subclass
	 * can send the current selection along with the geometry.
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		onScattererGroupModified();
	}
}
