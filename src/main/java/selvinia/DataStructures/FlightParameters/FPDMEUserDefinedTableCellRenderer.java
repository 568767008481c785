package selvinia.DataStructures.FlightParameters;

import javax.swing.JTable;

import selvinia.DataStructures.Scatterers.SGTableCellRenderer;

/**
 * Renders a control point cell the way its own cell editor shows it:
 * in the unit in use, with that unit.
 */
public class FPDMEUserDefinedTableCellRenderer extends SGTableCellRenderer {

    public FPDMEUserDefinedTableCellRenderer(JTable parentTable)
    {
        super(parentTable);
    }
}
