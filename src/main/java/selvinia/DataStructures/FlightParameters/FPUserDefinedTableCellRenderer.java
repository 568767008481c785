package selvinia.DataStructures.FlightParameters;

import javax.swing.JTable;

import selvinia.DataStructures.Scatterers.SGTableCellRenderer;

/**
 * Renders a control point cell the way its own cell editor shows it:
 * in the unit in use, with that unit.
 */
public class FPUserDefinedTableCellRenderer extends SGTableCellRenderer {

    public FPUserDefinedTableCellRenderer(JTable parentTable)
    {
        super(parentTable);
    }
}
