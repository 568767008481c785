/*
 * Shows each wire of a wire group as the range, bearing and height of its two end points, while
 * the SCWire itself holds cartesian points. Every polar read or write goes through
 * cloneMeToSCWireVOR. getValueAt asks a fresh clone for the polar value. setValueAt sets one polar
 * field on a clone and then copies both of the clone's cartesian points back onto the original
 * wire. Diameter and comment are read and written on the wire directly, and each edit ends with a
 * cell update and onScattererGroupModified.
 */
package selvinia.DataStructures.Scatterers.Wires;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SGTableCellRenderer;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;

/**
 * TableModel for wire scatterers, editing each wire by the range, bearing
 * and height of its two end points. Edits go through a VOR clone of the
 * wire, whose resulting cartesian points are then set on the wire.
 */
public class SGWTableModelRangeBearing extends SGWTableModel {

    // These static ints represent the model column indexes.
    public static final int RNG1    = 0; // Range pt1
    /**
     * There are eight columns, 0 to 7, with no ground elevation column, so DIAM is 6 and COMMENT
     * is 7. Their order must match colNames and the switch cases.
     */
    public static final int BNG1    = 1; // Bearing pt1
    public static final int H1      = 2; // Height pt1
    public static final int RNG2    = 3; // Range pt2
    public static final int BNG2    = 4; // Bearing pt2
    public static final int H2      = 5; // Height pt2
    public static final int DIAM    = 6;
    public static final int COMMENT = 7;
    
    public SGWTableModelRangeBearing( JTable parentTable )
    {
        super( parentTable );
    }

    @Override
    public void onCreateAfterModelInit()
    {
        // The base setup runs first, then the numeric columns get their renderer.
        super.onCreateAfterModelInit();
        
        // Set the renderers appropriately...
        int i;

        // Columns 0 to 6 get an SGTableCellRenderer, and COMMENT at index 7 keeps the default
        // renderer.
        for ( i = 0; i <= DIAM; ++i ) 
        {
            parentTable.getColumnModel().getColumn( i ).setCellRenderer( 
                    new SGTableCellRenderer( parentTable ) );
        }
        
    } // END onCreateAfterModelInit()

    @Override
    protected void updateTableColumnNames()
    {
        String lengthUnit = SELVINIAUtil.getDefaultLengthUnit();
        // Bearing headers show the default angle unit, while the range and height headers show the
        // default length unit.
        String angleUnit = SELVINIAUtil.getDefaultAngleUnit();
        
        this.colNames = new String[] {
                    "Range 1(" + lengthUnit + ")",             // RNG1
                    "Bearing 1(" + angleUnit + ")",            // BNG1
                    "Height 1(" + lengthUnit + ")",            // H1
                    "Range 2(" + lengthUnit + ")",             // RNG2
                    "Bearing 2(" + angleUnit + ")",            // BNG2
                    "Height 2(" + lengthUnit + ")",            // H2
                    "Diameter(" + lengthUnit  + ")",           // DIAM
                    "Comment"                                  // COMMENT
                };
        
    } // END updateTableColumnNames()
    
    @Override
    public Object getValueAt( int row, int col )
    {
        switch( col )
        {
        // Each polar cell builds a new VOR clone of the wire, so reading one whole row makes six
        // clones. The value comes from the clone's getters, not from a field of the original wire.
        case RNG1:
            return ((SCWire)this.scatGroup.getScatterers()
                 .get(row))
                    .cloneMeToSCWireVOR().getRangeFtPt1();
        case BNG1:
            return ((SCWire)this.scatGroup.getScatterers()
                    .get(row))
                    .cloneMeToSCWireVOR().getBearingDegPt1();
        case H1:        // Height pt 1...
            return ((SCWire)this.scatGroup.getScatterers()
                    .get(row))
                    .cloneMeToSCWireVOR().getAltPt1();
        case RNG2:
            return ((SCWire)this.scatGroup.getScatterers()
                    .get(row))
                    .cloneMeToSCWireVOR().getRangeFtPt2();
        case BNG2:
            return ((SCWire)this.scatGroup.getScatterers()
                    .get(row))
                    .cloneMeToSCWireVOR().getBearingDegPt2();
        case H2:        // Height pt 2...
            return ((SCWire)this.scatGroup.getScatterers()
                    .get(row))
                    .cloneMeToSCWireVOR().getAltPt2();
        // Diameter and comment need no polar conversion, so they are read from the original wire.
        case DIAM:
            return ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).getDiameterFt();
        case COMMENT:
            return ((SCWire)this.scatGroup.getScatterers()
                     .get(row)).getComment();
        }
        
        // Only a column outside 0 to 7 reaches this line, and it yields null.
        return null;

    } // END getValueAt()
    
    @Override
    public void setValueAt( Object aValue, int row, int col )
    {
        // These locals are shared by all the cases. clonedGrp holds a clone of one wire, not of a
        // group.
        double theVal;
        SCWireVOR clonedGrp;
        Vec3 ptA;
        Vec3 ptB;
        
        switch( col ) {
            case RNG1:
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                
                // Each polar edit follows the same steps: clone the wire, change one polar value
                // on the clone, then read back both end points. Copying both points makes the
                // original wire match the clone in full, whichever points the clone's setter
                // moved.
                clonedGrp = ((SCWire)this.scatGroup.getScatterers()
                      .get(row)).cloneMeToSCWireVOR();
                clonedGrp.setRangeFtPt1( theVal );
                
                ptA = clonedGrp.getPtAFt();
                ptB = clonedGrp.getPtBFt();
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( ptA );
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( ptB );
                break;
                
            case BNG1:
                // The bearing is taken as the raw number of the StrValPair. Unlike the range and
                // height columns, its unit is not passed to any conversion.
                theVal = ((StrValPair)aValue).getVal();

                
                clonedGrp = ((SCWire)this.scatGroup.getScatterers()
                      .get(row)).cloneMeToSCWireVOR();
                clonedGrp.setBearingDegPt1( theVal );
                
                ptA = clonedGrp.getPtAFt();
                ptB = clonedGrp.getPtBFt();
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( ptA );
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( ptB );
                break;
             
            // Height goes through setAltPt1 on the clone, and both points are copied back as in
            // the range case.
            case H1:        // Height pt 1
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                
                clonedGrp = ((SCWire)this.scatGroup.getScatterers()
                       .get(row)).cloneMeToSCWireVOR();
                clonedGrp.setAltPt1( theVal );
                
                ptA = clonedGrp.getPtAFt();
                ptB = clonedGrp.getPtBFt();
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( ptA );
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( ptB );
                break;
                
            // RNG2, BNG2 and H2 repeat the first-point steps using the clone's Pt2 setters.
            case RNG2:
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                
                clonedGrp = ((SCWire)this.scatGroup.getScatterers()
                      .get(row)).cloneMeToSCWireVOR();
                clonedGrp.setRangeFtPt2( theVal );
                
                ptA = clonedGrp.getPtAFt();
                ptB = clonedGrp.getPtBFt();
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( ptA );
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( ptB );
                break;
                
            case BNG2:
                theVal = ((StrValPair)aValue).getVal();
                
                clonedGrp = ((SCWire)this.scatGroup.getScatterers()
                      .get(row)).cloneMeToSCWireVOR();
                clonedGrp.setBearingDegPt2( theVal );
                
                ptA = clonedGrp.getPtAFt();
                ptB = clonedGrp.getPtBFt();
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( ptA );
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( ptB );
                break;
                
            case H2:        // Height pt 2.
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                
                clonedGrp = ((SCWire)this.scatGroup.getScatterers()
                      .get(row)).cloneMeToSCWireVOR();
                clonedGrp.setAltPt2( theVal );
                
                ptA = clonedGrp.getPtAFt();
                ptB = clonedGrp.getPtBFt();
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( ptA );
                
                ((SCWire)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( ptB );
                break;
                
            // The diameter is converted to feet and set on the original wire, with no clone made.
            case DIAM:
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                ((SCWire)this.scatGroup.getScatterers()
                     .get(row)).setDiameterFt( theVal );
                break;
            // The comment is cast straight to String.
            case COMMENT:
                ((SCWire)this.scatGroup.getScatterers()
                     .get(row)).setComment( (String)aValue );
                break;
            // An unknown column is only logged. A null aValue would throw from toString here.
            default:
                System.out.println( "ERROR: SGWTableModelRangeBearing::setValueAt(" + 
                    row + "," + col + "),\n   invalid param '" + aValue.toString() +
                    "'...\n" );
            break;
        }

        // These calls run after every branch, the default one included.
        this.fireTableCellUpdated(row, col);
        this.onScattererGroupModified();
        
    } // END setValueAt()

    @Override
    public void removeRow( int row )
    {
        // The row index is used as the list position of the wire to remove.
        this.scatGroup.getScatterers().remove( row );
        // A full data-changed event is sent because the rows after the removed one shift up by
        // one.
        this.fireTableDataChanged();
        
    } // END removeRow()
    
} // END SGWTableModelRangeBearing class
