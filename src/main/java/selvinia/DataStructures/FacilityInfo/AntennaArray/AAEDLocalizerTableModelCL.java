/*
 * Swing table model that shows and edits the entries of the localizer antenna array held by the
 * application view, with one row per AEEntry and nine columns. It keeps no rows of its own. Every
 * read, write, append and removal goes straight to the list returned by
 * getAADataClearance().getArrayEntries(), so the table and that list share state. After the base
 * model is set up, onCreateAfterModelInit adds cell renderers and a combo-box editor for the side
 * column. Edits arrive through setValueAt, are stored on the entry, and then trigger a cell update
 * and onAntennaArrayEditorModified.
 */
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

public class AAEDLocalizerTableModelCL extends AAEDTableModel {
    /**
     * Column indices used by getValueAt and setValueAt. They must match the order of colNames in
     * updateTableColumnNames; for example, SIDE = 1 lines up with the second header, "Side".
     */
    public static final int NUM = 0;
    public static final int SIDE = 1;
    public static final int X = 2;
    public static final int Y = 3;
    public static final int Z = 4;
    public static final int CSB_AMP = 5;
    public static final int CSB_PHASE = 6;
    public static final int SBO_AMP = 7;
    public static final int SBO_PHASE = 8;

    /**
     * Editor for the SIDE column. It stays null until createElementSizeDropdown runs.
     */
    protected JComboBox sideDropDown = null;

    public AAEDLocalizerTableModelCL(JTable parentTable) {
        super(parentTable);
    }

    public void onCreateAfterModelInit() {
        super.onCreateAfterModelInit();

        // Columns 2 to 8 are X through SBO_PHASE, so every column except NUM and SIDE gets an
        // SGTableCellRenderer.
        for( int c = 2; c <= 8; c++ ) {
            parentTable.getColumnModel().getColumn(c).setCellRenderer(new SGTableCellRenderer(parentTable));
        }

        // Reads column SIDE from the table's column model, so it has to run after the base
        // initialisation above.
        createElementSizeDropdown();

        // Refreshes the whole table once the renderers and the editor are in place.
        fireTableDataChanged();
    }

    protected void createElementSizeDropdown() {
        TableColumn sideColumn = parentTable.getColumnModel().getColumn(SIDE);
        sideDropDown = new JComboBox();

        // Fills the combo box in AEEntry's index order, from 0 to getNumLocalizerSides() - 1.
        for( int i = 0; i < AEEntry.getNumLocalizerSides(); i++ ) {
            sideDropDown.addItem(AEEntry.getLocalizerSideAtIndex(i));
        }

        sideColumn.setCellEditor(new DefaultCellEditor(sideDropDown));
    }

    /**
     * Position headers take the view's localizer array unit and phase headers take the default
     * rotation unit. Both are read each time this runs, so a changed unit shows only after another
     * call.
     */
    protected void updateTableColumnNames() {
        colNames = new String[] {
            "Num",
            "Side",
            "X(" + SELVINIAApp.getSELVINIAView().getAAEDLocalizerArrayUnit() + ")",
            "Y(" + SELVINIAApp.getSELVINIAView().getAAEDLocalizerArrayUnit() + ")",
            "Z(" + SELVINIAApp.getSELVINIAView().getAAEDLocalizerArrayUnit() + ")",
            "CSB Amplitude(norm)",
            "CSB Phase(" + SELVINIAUtil.getDefaultRotationUnit() + ")",
            "SBO Amplitude(norm)",
            "SBO Phase(" + SELVINIAUtil.getDefaultRotationUnit() + ")"
        };
    }

    /**
     * Returns the live size of the shared entry list; nothing is cached.
     */
    public int getRowCount() {
        return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().size();
    }

    public ArrayList<AEEntry> getEntries() {
        return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries();
    }

    /**
     * The entry is constructed from the row count taken before the add. With three rows it
     * receives 3, which is the index it then occupies.
     */
    public void appendRow() {
        AEEntry e = new AEEntry(getRowCount());
        SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().add(e);
        fireTableDataChanged();
    }

    public void appendRow(AEEntry e) {
        SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().add(e);
        fireTableDataChanged();
    }

    /**
     * Returns stored values as they are. X, Y and Z are components of getPosInWavelengths(), and
     * any column outside 0 to 8 yields null.
     */
    public Object getValueAt(int row, int col) {
        switch( col ) {
            case NUM:
                return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getEntryPosition();
            case SIDE:
                return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getEntrySide();
            case X:
                return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths().x;
            case Y:
                return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths().y;
            case Z:
                return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths().z;
            case CSB_AMP:
                return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getCSBAmp();
            case CSB_PHASE:
                return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getCSBPhase();
            case SBO_AMP:
                return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getSBOAmp();
            case SBO_PHASE:
                return SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getSBOPhase();
        }

        return null;
    }

    public void setValueAt(Object value, int row, int col) {
        // A row at or past the end of the list is only logged, and the method returns before any
        // event fires. Negative rows are not checked here.
        if( row >= SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().size() ) {
            System.out.println("AAEDLocalizerTableModelCL::setValueAt row is out of array entry bounds...");
            System.out.println("row is " + row + " col is " + col + " val is " + value);
            return;
        }

        // The frequency is kept in MHz and scaled by 10^6 for the length conversion; for example,
        // 110 MHz becomes 1.1e8.
        double freq = SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getFrequencyCLInMhz();
        freq *= Math.pow(10.0, 6.0);

        switch( col ) {
            case NUM:
                // NUM expects an Integer, so any other type throws ClassCastException on this
                // cast.
                int val = (Integer) value;
                SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).setEntryPosition(val);
                break;
            case SIDE:
                SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).setEntrySide((String) value);
                break;
            case X:
                {
                    // The value arrives as a StrValPair of number and unit. It is converted to "w"
                    // at the frequency above, rounded, written into this one component, and the
                    // vector is set back on the entry. The other two components keep their values.
                    StrValPair p = (StrValPair) value;
                    Vec3 pos = SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths();
                    double convVal = SELVINIAUtil.convertLengthValue(p.getVal(), p.getUnit(), "w", freq);
                    // Rounds to the default number of decimal places so the stored position
                    // matches what the table displays.
                    convVal = SELVINIAUtil.roundToXDecimalPoints(convVal, SELVINIAUtil.getDefaultNumDecimalPlaces());
                    pos.x = convVal;
                    SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).setPosInWavelengths(pos);
                }
                break;
            case Y:
                {
                    StrValPair p = (StrValPair) value;
                    Vec3 pos = SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths();
                    double convVal = SELVINIAUtil.convertLengthValue(p.getVal(), p.getUnit(), "w", freq);
                    convVal = SELVINIAUtil.roundToXDecimalPoints(convVal, SELVINIAUtil.getDefaultNumDecimalPlaces());
                    pos.y = convVal;
                    SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).setPosInWavelengths(pos);
                }
                break;
            case Z:
                {
                    StrValPair p = (StrValPair) value;
                    Vec3 pos = SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).getPosInWavelengths();
                    double convVal = SELVINIAUtil.convertLengthValue(p.getVal(), p.getUnit(), "w", freq);
                    convVal = SELVINIAUtil.roundToXDecimalPoints(convVal, SELVINIAUtil.getDefaultNumDecimalPlaces());
                    pos.z = convVal;
                    SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).setPosInWavelengths(pos);
                }
                break;
            case CSB_AMP:
                {
                    // Amplitudes and phases store p.getVal() directly. The pair's unit is ignored,
                    // and no conversion or rounding happens.
                    StrValPair p = (StrValPair) value;
                    SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).setCSBAmp(p.getVal());
                }
                break;
            case CSB_PHASE:
                {
                    StrValPair p = (StrValPair) value;
                    SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).setCSBPhase(p.getVal());
                }
                break;
            case SBO_AMP:
                {
                    StrValPair p = (StrValPair) value;
                    SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).setSBOAmp(p.getVal());
                }
                break;
            case SBO_PHASE:
                {
                    StrValPair p = (StrValPair) value;
                    SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().get(row).setSBOPhase(p.getVal());
                }
                break;
            default:
                // An unknown column is only logged. The cell update and the modification hook
                // below still run after this branch.
                System.out.println("ERROR: AAEDLocalizerTableModel::setValueAt(" + row + "," + col + "),\n   invalid param '" + value.toString() + "'...\n");
                break;
        }

        // Runs after every column branch, including the default one. It notifies listeners about
        // this single cell and then calls onAntennaArrayEditorModified.
        fireTableCellUpdated(row, col);
        onAntennaArrayEditorModified();
    }

    /**
     * Removes the entry by index from the shared list, so later entries move up one row. Their
     * stored position numbers are not renumbered here, and a full data change is fired because row
     * indices shift.
     */
    public void removeRow(int row) {
        SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getAADataClearance().getArrayEntries().remove(row);
        fireTableDataChanged();
    }
}
