/*
 * Presents each wire of a VOR wire scatterer group as one table row with nine columns: the x, y
 * and z offsets of both end points, then ground elevation, diameter and comment. getValueAt picks
 * the SCWireVOR at the row position in scatGroup and returns the matching stored feet value.
 * setValueAt turns the edited entry into feet, writes it back through the wire's setters, then
 * fires a cell update and calls onScattererGroupModified so the change is seen. The columns map
 * straight onto stored values, so no facility or coordinate lookup is needed.
 */
package selvinia.DataStructures.Scatterers.Wires;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SGTableCellRenderer;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;

/**
 * TableModel for VOR wire scatterers, editing each wire by the cartesian
 * offsets of its two end points.
 */
public class SGWTableModel2PointsVOR extends SGWTableModelVOR {

    // These static ints represent the model column indexes.
    public static final int X1      = 0; // X offset pt1
    /**
     * Column indexes run from 0 to 8. They must stay in the same order as the colNames array and
     * the switch cases, so changing one means changing all three.
     */
    public static final int Y1      = 1; // Y offset pt1
    public static final int Z1      = 2; // Z offset pt1
    public static final int X2      = 3; // X offset pt2
    public static final int Y2      = 4; // Y offset pt2
    public static final int Z2      = 5; // Z offset pt2
    public static final int GND_ELEV= 6; // Ground elevation
    public static final int DIAM    = 7;
    public static final int COMMENT = 8;
    
    public SGWTableModel2PointsVOR( JTable parentTable )
    {
        super( parentTable );
    }

    @Override
    public void onCreateAfterModelInit()
    {
        // The base setup runs first, then an SGTableCellRenderer is placed on each numeric column.
        super.onCreateAfterModelInit();
        
        // Set the renderers appropriately...
        int i;

        // The bound i <= DIAM covers columns 0 to 7. COMMENT at index 8 keeps the table's default
        // renderer, and a new column placed after DIAM would be skipped too.
        for ( i = 0; i <= DIAM; ++i ) 
        {
            parentTable.getColumnModel().getColumn( i ).setCellRenderer( 
                    new SGTableCellRenderer( parentTable ) );
        }
        
    } // END onCreateAfterModelInit()

    @Override
    protected void updateTableColumnNames()
    {
        // Every header shows the current default length unit, so with a unit string of "m" the
        // first header reads "X1(m)".
        String lengthUnit = SELVINIAUtil.getDefaultLengthUnit();

        // The index order here must match the column constants. Z1 and Z2 are shown to the user as
        // Height 1 and Height 2.
        this.colNames = new String[] {
                    "X1(" + lengthUnit + ")",                  // X1
                    "Y1(" + lengthUnit + ")",                  // Y1
                    "Height 1(" + lengthUnit + ")",            // Z1
                    "X2(" + lengthUnit + ")",                  // X2
                    "Y2(" + lengthUnit + ")",                  // Y2
                    "Height 2(" + lengthUnit + ")",            // Z2
                    "Gnd Elev(" + lengthUnit + ")",            // GND_ELEV
                    "Diameter(" + lengthUnit  + ")",           // DIAM
                    "Comment"                                  // COMMENT
                };
        
    } // END updateTableColumnNames()
    
    @Override
    public Object getValueAt( int row, int col )
    {
        // Each case returns the stored feet value of the wire at this row position, with no unit
        // conversion done here.
        switch( col ) {
        case X1:
            return ((SCWireVOR)this.scatGroup.getScatterers()
                 .get(row)).getPtAFt().x;
        case Y1:
            return ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).getPtAFt().y;
        case Z1:        // Height pt 1...
            return ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).getPtAFt().z;
        case X2:
            return ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).getPtBFt().x;
        case Y2:
            return ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).getPtBFt().y;
        case Z2:        // Height pt 2...
            return ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).getPtBFt().z;
        case GND_ELEV:
            return ((SCWireVOR)this.scatGroup.getScatterers().get(row)).getGndElevFt();
        case DIAM:
            return ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).getDiameterFt();
        case COMMENT:
            return ((SCWireVOR)this.scatGroup.getScatterers()
                     .get(row)).getComment();
        }
        
        // Only a column outside 0 to 8 reaches this line, and it yields null.
        return null;

    } // END getValueAt()
    
    @Override
    public void setValueAt( Object aValue, int row, int col )
    {
        // Numeric columns expect aValue to be a StrValPair. Its number and unit are passed to
        // convertLengthValue with the target "ft", and any other type fails the cast.
        switch( col ) {
            case X1:
                double theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                
                // The point is fetched, one coordinate is replaced and the whole point is passed
                // to setPtAFt, so the other two coordinates keep their values.
                Vec3 p = ((SCWireVOR)this.scatGroup.getScatterers().get(row)).getPtAFt();
                p.x = theVal;

                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( p );
                break;
                
            case Y1:
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                
                p = ((SCWireVOR)this.scatGroup.getScatterers().get(row)).getPtAFt();
                p.y = theVal;

                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( p );
                break;
             
            case Z1:        // Height pt 1
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                
                p = ((SCWireVOR)this.scatGroup.getScatterers()
                      .get(row)).getPtAFt();
                p.z = theVal;

                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( p );
                break;
                
            // X2, Y2 and Z2 mirror the first-point cases but read and write the wire's second
            // point through getPtBFt and setPtBFt.
            case X2:
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                p = ((SCWireVOR)this.scatGroup.getScatterers()
                      .get(row)).getPtBFt();
                p.x = theVal;
                
                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( p );
                break;
                
            case Y2:
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                p = ((SCWireVOR)this.scatGroup.getScatterers()
                      .get(row)).getPtBFt();
                p.y = theVal;
                
                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( p );
                break;
                
            case Z2:        // Height pt 2.
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                p = ((SCWireVOR)this.scatGroup.getScatterers()
                      .get(row)).getPtBFt();
                p.z = theVal;
                
                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( p );
                break;
                
            // Ground elevation and diameter are single feet values set directly on the wire, with
            // no point involved.
            case GND_ELEV:
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setGndElevFt( theVal );
                break;
                
            case DIAM:
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                ((SCWireVOR)this.scatGroup.getScatterers()
                     .get(row)).setDiameterFt( theVal );
                break;
            // The comment is cast straight to String with no unit handling.
            case COMMENT:
                ((SCWireVOR)this.scatGroup.getScatterers()
                     .get(row)).setComment( (String)aValue );
                break;
            // An unknown column is only logged. A null aValue here would throw from toString
            // before the message prints.
            default:
                System.out.println( "ERROR: SGWTableModel2PointsVOR::setValueAt(" + 
                    row + "," + col + "),\n   invalid param '" + aValue.toString() +
                    "'...\n" );
            break;
        }

        // These two calls run after every branch, the default one included, so the cell is
        // refreshed and the group reported as modified even when nothing was set.
        this.fireTableCellUpdated(row, col);
        this.onScattererGroupModified();
        
    } // END setValueAt()

    @Override
    public void removeRow( int row )
    {
        // The row index is used as the list position of the wire to drop.
        this.scatGroup.getScatterers().remove( row );
        // A full data-changed event is sent because every row after the removed one moves up by
        // one.
        this.fireTableDataChanged();
        
    } // END removeRow()
    
} // END SGWTableModel2PointsVOR class
