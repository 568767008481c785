package selvinia.DataStructures.Scatterers;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

/**
 * Renders a numeric cell of a per-cell-editor table the way its own cell editor
 * shows it: in the unit in use, with that unit and the editor's number of decimal places.
 */
public class SGTableCellRenderer extends DefaultTableCellRenderer {

	JTable parentTable = null;
	
	public SGTableCellRenderer(JTable parentTable) {
		this.parentTable = parentTable;
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		TableCellEditor ce = parentTable.getCellEditor(row, column);
		Component comp = ce.getTableCellEditorComponent(parentTable, value, isSelected, row, column);
		if(comp instanceof JTextField)
			setText(((JTextField)comp).getText());
		
		return this;
	}
}
