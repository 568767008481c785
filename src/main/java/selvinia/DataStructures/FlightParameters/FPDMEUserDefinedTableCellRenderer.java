package selvinia.DataStructures.FlightParameters;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

/**
 * Renders a control point cell the way its own cell editor shows it:
 * in the unit in use, with that unit.
 */
public class FPDMEUserDefinedTableCellRenderer extends DefaultTableCellRenderer {
    JTable parentTable = null;

    public FPDMEUserDefinedTableCellRenderer(JTable parentTable)
    {
        this.parentTable = parentTable;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        TableCellEditor ce = parentTable.getCellEditor(row, column);
        Component comp = ce.getTableCellEditorComponent(parentTable, value, isSelected, row, column);
        if (comp instanceof JTextField) {
            setText(((JTextField) comp).getText());
        }

        return this;
    }
}
