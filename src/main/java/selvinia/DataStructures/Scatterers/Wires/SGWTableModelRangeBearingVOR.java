/*
 * Presents a group of VOR wires as a nine-column Swing table, each wire's two endpoints given as
 * range, bearing and height, followed by ground elevation, diameter and comment. The column
 * constants below are the indices that getValueAt and setValueAt map onto one SCWireVOR getter or
 * setter for the row's wire in the inherited scatGroup. Edited lengths arrive as StrValPair values
 * and are converted to feet before storing, while bearings are stored as entered. Every edit ends
 * by firing a cell update and calling onScattererGroupModified, which resends the geometry of all
 * wires.
 */
package selvinia.DataStructures.Scatterers.Wires;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SGTableCellRenderer;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;

// Used by GUI to interact with ScatterWire data structures
// Data stored in ArrayList<SCWireVOR>
public class SGWTableModelRangeBearingVOR extends SGWTableModelVOR
{
    /**
     * Column indices shared by getValueAt, setValueAt and the renderer loop; their order must
     * match the order of the headers built in updateTableColumnNames.
     */
    public static final int RNG1 = 0;
    public static final int BNG1 = 1;
    public static final int H1 = 2;
    public static final int RNG2 = 3;
    public static final int BNG2 = 4;
    public static final int H2 = 5;
    public static final int GND_ELEV = 6;   // ground elevation for the wire
    public static final int DIAM = 7;       // diameter of the cylinder that defines the wire
    public static final int COMMENT = 8;    // user can input a description or comment for the wire here

    public SGWTableModelRangeBearingVOR(JTable parentTable)
    {
        super(parentTable);
    }

    @Override
    public void onCreateAfterModelInit()
    {
        // Base setup runs first, then renderers are installed on the parent table's existing
        // columns.
        super.onCreateAfterModelInit();
        
        // Columns 0 through DIAM (0 to 7) get an SGTableCellRenderer; COMMENT (8) lies outside the
        // loop and keeps the table's default renderer.
        for (int i = 0; i <= DIAM; i++)
        {
            parentTable.getColumnModel().getColumn(i).setCellRenderer(new SGTableCellRenderer(parentTable));
        }
    }
    

    @Override
    protected void updateTableColumnNames()
    {
        // Length headers carry the current default length unit and bearing headers the default
        // angle unit, so running this again after a unit change relabels the columns; the nine
        // entries set getColumnCount.
        colNames = new String[] {"Range 1(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
                                    "Bearing 1(" + SELVINIAUtil.getDefaultAngleUnit() + ")",
                                    "Height 1(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
                                    "Range 2(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
                                    "Bearing 2(" + SELVINIAUtil.getDefaultAngleUnit() + ")",
                                    "Height 2(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
                                    "Gnd Elev(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
                                    "Diameter(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
                                    "Comment"};
    }

    @Override
    public Object getValueAt(int row, int col)
    {
        // Each case fetches the row's wire afresh from scatGroup and casts it to SCWireVOR; a
        // column outside 0 to 8 yields null.
        switch(col)
        {
            case RNG1:
                return (((SCWireVOR)scatGroup.getScatterers().get(row)).getRangeFtPt1());
            case BNG1:
                return (((SCWireVOR)scatGroup.getScatterers().get(row)).getBearingDegPt1());
            case H1:
                return (((SCWireVOR)scatGroup.getScatterers().get(row)).getAltPt1());
            case RNG2:
                return (((SCWireVOR)scatGroup.getScatterers().get(row)).getRangeFtPt2());
            case BNG2:
                return (((SCWireVOR)scatGroup.getScatterers().get(row)).getBearingDegPt2());
            case H2:
                return (((SCWireVOR)scatGroup.getScatterers().get(row)).getAltPt2());
            case GND_ELEV:
                return (((SCWireVOR)scatGroup.getScatterers().get(row)).getGndElevFt());
            case DIAM:
                return (((SCWireVOR)scatGroup.getScatterers().get(row)).getDiameterFt());
            case COMMENT:
                return (((SCWireVOR)scatGroup.getScatterers().get(row)).getComment());
            default:
                return (null);
        }
    }

    @Override
    public void setValueAt(Object value, int row, int col)
    {
        double theVal;
        Vec3 ptA, ptB;
        SCWireVOR vor;
        
        switch(col)
        {
            case RNG1:
                // The length is converted from the unit carried in the StrValPair to feet, e.g.
                // 100 entered in metres is stored as about 328.1.
                theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
                vor = ((SCWireVOR)scatGroup.getScatterers().get(row));
                vor.setRangeFtPt1(theVal);
                // After the range changes, both endpoints are read and passed back to setPtAFt and
                // setPtBFt, so the point setters run with the endpoints as they stand after the
                // new range.
                ptA = vor.getPtAFt();
                ptB = vor.getPtBFt();
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setPtAFt(ptA);
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setPtBFt(ptB);
                break;
            case BNG1:
                // Bearings are taken from the StrValPair without any unit conversion, unlike the
                // length columns.
                theVal = ((StrValPair)value).getVal();
                vor = ((SCWireVOR)scatGroup.getScatterers().get(row));
                vor.setBearingDegPt1(theVal);
                ptA = vor.getPtAFt();
                ptB = vor.getPtBFt();
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setPtAFt(ptA);
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setPtBFt(ptB);
                break;
            case H1:
                // Height edits only store the converted value; unlike range and bearing edits, the
                // endpoints are not read back and rewritten.
                theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setAltPt1(theVal);
                break;
            case RNG2:
                theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
                vor = ((SCWireVOR)scatGroup.getScatterers().get(row));
                vor.setRangeFtPt2(theVal);
                ptA = vor.getPtAFt();
                ptB = vor.getPtBFt();
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setPtAFt(ptA);
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setPtBFt(ptB);
                break;
            case BNG2:
                theVal = ((StrValPair)value).getVal();
                vor = ((SCWireVOR)scatGroup.getScatterers().get(row));
                vor.setBearingDegPt2(theVal);
                ptA = vor.getPtAFt();
                ptB = vor.getPtBFt();
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setPtAFt(ptA);
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setPtBFt(ptB);
                break;
            case H2:
                theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setAltPt2(theVal);
                break;
            case GND_ELEV:
                theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setGndElevFt(theVal);
                break;
            case DIAM:
                theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setDiameterFt(theVal);
                break;
            // The comment column receives a plain String, not a StrValPair.
            case COMMENT:
                ((SCWireVOR)scatGroup.getScatterers().get(row)).setComment((String)value);
                break;
            default:
                System.out.println("ERROR: SGWTableModelRangeBearingVOR::setValueAt(" + row + "," + col + "),\n   invalid param '" + value.toString() + "'...\n");
                break;
        }
        // Fired for every column, including an unknown one after the error message is printed.
        fireTableCellUpdated(row, col);

        // Every single-cell edit pushes the whole group's geometry out again.
        onScattererGroupModified();
    }
    
    @Override
    public void removeRow(int row)
    {
        // Rows after the removed one shift up by one, and the full data-changed event makes the
        // view read every row again.
        scatGroup.getScatterers().remove(row);
        fireTableDataChanged();
    }
}
