package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SGTableCellRenderer;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

/**
 * AAEDGlideslopeTableModelCL -> "Antenna Array Editor Dialog Table Model Code
 * Library"
 */
public class AAEDGlideslopeTableModelCL extends AAEDTableModel {

    // Define column types.
    public static final int NUM = 0;
    public static final int SIDE = 1;
    public static final int X = 2;
    public static final int Y = 3;
    public static final int Z = 4;
    public static final int CSB_AMP = 5;
    public static final int CSB_PHASE = 6;
    public static final int SBO_AMP = 7;
    public static final int SBO_PHASE = 8;

    protected JComboBox sideDropDown = null; // Side selection.

    // Constructor.
    public AAEDGlideslopeTableModelCL(JTable parentTable) {
        super(parentTable);
    }

    // Custom onCreate() function.
    @Override
    public void onCreateAfterModelInit() {

        // Call base class onCreate() function.
        super.onCreateAfterModelInit();

        // Make the table display specialized data for the numeric fields.
        for (int i = AAEDGlideslopeTableModelCL.X; i <= AAEDGlideslopeTableModelCL.SBO_PHASE; i++)
            parentTable.getColumnModel().getColumn(i).setCellRenderer(new SGTableCellRenderer(parentTable));

        // Install specialized dropdown menus.
        createElementSizeDropdown();

        // Force redraw of attached TableModel.
        fireTableDataChanged();
    }

    // Create dropdown.
    protected void createElementSizeDropdown() {
        // Get the 'side' column.
        TableColumn sideColumn = parentTable.getColumnModel().getColumn(SIDE);
        // Create the dropdown box.
        sideDropDown = new JComboBox();
        // Add elements to the box.
        for (int i = 0; i < AEEntry.getNumGlideslopeSides(); i++)
            sideDropDown.addItem(AEEntry.getGlideslopeSideAtIndex(i));
        // Make dropdown menu the editor for cells in 'side' column.
        sideColumn.setCellEditor(new DefaultCellEditor(sideDropDown));
    }

    // Function to update the column names based on the active units, etc.
    @Override
    protected void updateTableColumnNames() {
        colNames = new String[]{
                    "Num",
                    "Side",
                    "X(" + SELVINIAApp.getSELVINIAView().getAAEDGlideslopeArrayUnit() + ")",
                    "Y(" + SELVINIAApp.getSELVINIAView().getAAEDGlideslopeArrayUnit() + ")",
                    "Z(" + SELVINIAApp.getSELVINIAView().getAAEDGlideslopeArrayUnit() + ")",
                    "CSB Amplitude(norm)",
                    "CSB Phase(" + SELVINIAUtil.getDefaultRotationUnit() + ")",
                    "SBO Amplitude(norm)",
                    "SBO Phase(" + SELVINIAUtil.getDefaultRotationUnit() + ")"};
    }

    // Get number of rows in table.
    @Override
    public int getRowCount() {
        return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().size();
    }

    // Get the entries that the table shows.
    @Override
    public ArrayList<AEEntry> getEntries() {
        return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries();
    }

    // Append elements to the table.
    @Override
    public void appendRow() {
        // Create an entry.
        AEEntry e = new AEEntry(getRowCount());
        // Add the entry.
        SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().add(e);
        // Force redraw of attached TableModel.
        fireTableDataChanged();
    }

    // Append elements to the table.
    @Override
    public void appendRow(AEEntry e) {
        // Add the entry.
        SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().add(e);
        // Force redraw of attached TableModel.
        fireTableDataChanged();
    }

    // Get value at a cell.
    @Override
    public Object getValueAt(int row, int col) {

        switch (col) {
            case NUM:
                return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getEntryPosition();

            case SIDE:
                return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getEntrySide();

            case X:
                return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths().x;

            case Y:
                return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths().y;

            case Z:
                return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths().z;

            case CSB_AMP:
                return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getCSBAmp();

            case CSB_PHASE:
                return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getCSBPhase();

            case SBO_AMP:
                return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getSBOAmp();

            case SBO_PHASE:
                return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getSBOPhase();

            default:
                break;
        }

        return null;
    }

    // Set value in a cell.
    @Override
    public void setValueAt(Object value, int row, int col) {

        if (row >= SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().size()) {
            System.out.println("AAEDGlideslopeTableModelCL::setValueAt row is out of array entry bounds...");
            System.out.println("row is " + row + " col is " + col + " val is " + value);
            return;
        }

        // Get frequency (MHz).
        double freq = SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getFrequencyCLInMhz();
        freq *= (Math.pow(10, 6)); // Convert from MHz to Hz.
        double convVal = 0;
        Vec3 pos;
        StrValPair p;

        // Set the value for the given column.
        switch (col) {
            case NUM:

                int val = ((Integer) value).intValue();

                // Update the table.
                SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).setEntryPosition(val);

                break;

            case SIDE:

                // Update the table.
                SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).setEntrySide((String) value);

                break;

            case X:

                // Get vector elements.
                p = (StrValPair) value;

                // Get old position.
                pos = SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths();

                // Modify position.
                convVal = SELVINIAUtil.convertLengthValue(p.getVal(), p.getUnit(), "w", freq);
                convVal = SELVINIAUtil.roundToXDecimalPoints(convVal, SELVINIAUtil.getDefaultNumDecimalPlaces());
                pos.x = convVal;

                // Update the table.
                SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).setPosInWavelengths(pos);

                break;

            case Y:

                // Get vector elements.
                p = (StrValPair) value;

                // Get old position.
                pos = SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths();

                // Modify position.
                convVal = SELVINIAUtil.convertLengthValue(p.getVal(), p.getUnit(), "w", freq);
                convVal = SELVINIAUtil.roundToXDecimalPoints(convVal, SELVINIAUtil.getDefaultNumDecimalPlaces());
                pos.y = convVal;

                // Update the table.
                SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).setPosInWavelengths(pos);

                break;

            case Z:

                // Get vector elements.
                p = (StrValPair) value;

                // Get old position.
                pos = SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths();

                // Modify position.
                convVal = SELVINIAUtil.convertLengthValue(p.getVal(), p.getUnit(), "w", freq);
                convVal = SELVINIAUtil.roundToXDecimalPoints(convVal, SELVINIAUtil.getDefaultNumDecimalPlaces());
                pos.z = convVal;

                // Update the table.
                SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).setPosInWavelengths(pos);

                break;

            case CSB_AMP:
                p = (StrValPair) value;

                // Update the table.
                SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).setCSBAmp(p.getVal());

                break;

            case CSB_PHASE:

                p = (StrValPair) value;

                // Update the table.
                SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).setCSBPhase(p.getVal());

                break;

            case SBO_AMP:
                p = (StrValPair) value;

                // Update the table.
                SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).setSBOAmp(p.getVal());

                break;

            case SBO_PHASE:

                p = (StrValPair) value;

                // Update the table.
                SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().get(row).setSBOPhase(p.getVal());

                break;

            default:
                System.out.println("ERROR: AAEDGlideslopeTableModelCL::setValueAt(" + row + "," + col + "),\n   "
                        + "invalid param '" + value.toString() + "'...\n");
                break;
        }

        // Force update of table cell.
        fireTableCellUpdated(row, col);

        // Notification that the Model has been Modified.
        onAntennaArrayEditorModified();
    }

    // Remove an element from the table.
    @Override
    public void removeRow(int row) {

        // Remove the entry.
        SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataClearance().getArrayEntries().remove(row);

        // Force redraw of attached TableModel.
        fireTableDataChanged();
    }
}
