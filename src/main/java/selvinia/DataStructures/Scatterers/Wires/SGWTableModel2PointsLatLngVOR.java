package selvinia.DataStructures.Scatterers.Wires;

import javax.swing.JTable;

import selvinia.DataStructures.LatLongCoord;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SGTableCellRenderer;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

/**
 * TableModel for VOR wire scatterers, editing each wire by the lat/lng and
 * height of its two end points relative to the facility threshold.
 */
public class SGWTableModel2PointsLatLngVOR extends SGWTableModelVOR {

    // These static ints represent the model column indexes.
    public static final int LNG1    = 0; // Longitude E
    public static final int LAT1    = 1; // Latitude N
    public static final int H1      = 2; // Height pt1
    public static final int LNG2    = 3; // Longitude E
    public static final int LAT2    = 4; // Latitude N
    public static final int H2      = 5; // Height pt2
    public static final int GND_ELEV= 6; // Ground elevation
    public static final int DIAM    = 7;
    public static final int COMMENT = 8;
    
    public SGWTableModel2PointsLatLngVOR( JTable parentTable )
    {
        super( parentTable );
    }

    @Override
    public void onCreateAfterModelInit()
    {
        super.onCreateAfterModelInit();
        
        // Set the renderers appropriately...
        int i;

        // Gives every column from 0 up to and including DIAM the shared cell renderer. COMMENT,
        // the last column, keeps the table's existing renderer.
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
        String angleUnit = SELVINIAUtil.getDefaultRotationUnit();

        // The order here must match the column index constants, because getValueAt and setValueAt
        // switch on those same indexes. The unit labels are read each time this runs, so the
        // headers show whatever default units are set at that moment.
        this.colNames = new String[] {
                    "Longitude 1(" + angleUnit + " E)",        // LNG1
                    "Latitude 1(" + angleUnit + " N)",         // LAT1
                    "Height 1(" + lengthUnit + ")",            // H1
                    "Longitude 2(" + angleUnit + " E)",        // LNG2
                    "Latitude 2(" + angleUnit + " N)",         // LAT2
                    "Height 2(" + lengthUnit + ")",            // H2
                    "Gnd Elev(" + lengthUnit + ")",            // GND_ELEV
                    "Diameter(" + lengthUnit  + ")",           // DIAM
                    "Comment"                                  // COMMENT
                };
        
    } // END updateTableColumnNames()
    
    /**
     * No lat/lng values are stored. Each read derives them from the stored feet offsets and the
     * facility threshold. The threshold check runs before the switch, so without a nav model or
     * facility info every column reads as null, including diameter, ground elevation and comment.
     * The message then prints once for each cell requested.
     */
    @Override
    public Object getValueAt( int row, int col )
    {
        LatLongCoord ltpRelCoord = null;
        if ( SELVINIAApp.getSELVINIAView().navModel != null && 
             SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo() != null )
        {
            ltpRelCoord = SELVINIAApp.getSELVINIAView().navModel.
                    getFacilityInfo().getThresholdLatLng();
        }
        
        if ( ltpRelCoord == null )
        {
            System.out.println( "SGWTableModel2PointsLatLngVOR::getValueAt()... "
                    + "Can't get facility info threshold lat/lng val cuz "
                    + "navModel or facility info is null..." );
            return null;
        }
            
        // Both end points are stored as feet offsets from the threshold in LTP space. Each point's
        // own z is passed as the height for its conversion.
        Vec3 ptA = 
                ((SCWireVOR)this.scatGroup.getScatterers().get(row)).getPtAFt();
        Vec3 ptB =
                ((SCWireVOR)this.scatGroup.getScatterers().get(row)).getPtBFt();
        
        LatLongCoord llPtA = ltpRelCoord.getLatLongCoordOfThisPointPlusVectorOffsetInFeetLTPSpace(ptA, ptA.z);
        LatLongCoord llPtB = ltpRelCoord.getLatLongCoordOfThisPointPlusVectorOffsetInFeetLTPSpace(ptB, ptB.z);
            
        // Height, ground elevation and diameter are returned in feet, as stored; only the lat/lng
        // columns are converted. Any column past COMMENT falls through to null.
        switch( col ) {
        case LNG1:
            return llPtA.getLongitude();
        case LAT1:
            return llPtA.getLatitude();
        case H1:        // Height pt 1...
            return ptA.z;
        case LNG2:
            return llPtB.getLongitude();
        case LAT2:
            return llPtB.getLatitude();
        case H2:        // Height pt 2...
            return ptB.z;
        case GND_ELEV:
            return ((SCWireVOR)this.scatGroup.getScatterers().get(row)).getGndElevFt();
        case DIAM:
            return ((SCWireVOR)this.scatGroup.getScatterers().get(row)).getDiameterFt();
        case COMMENT:
            return ((SCWireVOR)this.scatGroup.getScatterers().get(row)).getComment();
        }
        
        return null;

    } // END getValueAt()

    /**
     * Writes one cell back onto the wire in this row. Every column needs the facility threshold,
     * not just lat/lng. Without it the edit is dropped, even for diameter or comment, and no
     * update event fires, because the method returns before the notifications at the end.
     */
    @Override
    public void setValueAt( Object aValue, int row, int col )
    {
        LatLongCoord ltpRelCoord = null;
        if ( SELVINIAApp.getSELVINIAView().navModel != null && 
             SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo() != null )
        {
            ltpRelCoord = SELVINIAApp.getSELVINIAView().navModel.
                    getFacilityInfo().getThresholdLatLng();
        }
        
        if ( ltpRelCoord == null )
        {
            System.out.println( "SGWTableModel2PointsLatLngVOR::setValueAt()... "
                    + "Can't get facility info threshold lat/lng val cuz "
                    + "navModel or facility info is null..." );
            return;
        }
        
        switch( col ) {
            case LNG1:
                // Convert our LatLng to Cartesian as we know it, then
                // set the Cartesian point.  
                
                /* The conversion between lat/lng and ltp-centric XY offset
                 * accounts for the WGS84 curvature.
                 */
                Vec3 p = ((SCWireVOR)this.scatGroup.getScatterers().get(row)).getPtAFt();
                // The lat/lng round trip below is done with z == 0. The height is set aside here
                // and put back afterwards, so it stays out of the conversion.
                double ptHeight = p.z;
                
                p.z = 0.0;  // zero value z cuz we screw w/ lat/lng shit that's for z-coord = 0
                LatLongCoord origLatLng = ltpRelCoord.
                       getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature( p );
                // The entered value is taken from getVal as is, with no unit conversion, unlike
                // the length columns.
                origLatLng.setLongitude( ((StrValPair)aValue).getVal() );
                // The whole point is replaced with the round-trip result, so both x and y may
                // change even though only longitude was edited. z is restored just after.
                p = ltpRelCoord.getXYOffsetFTInLTPSpaceBetween(origLatLng);
                
                /* If we mess after this point with WGS84 lat/lng 
                 * screwy behavior, we set the point to have z == 0, and we add 
                 * the VALID original z-point to the resulting point.
                 */
                p.z = ptHeight;
                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( p );
                break;
                
            case LAT1:
                // Same round trip as LNG1, with latitude edited instead of longitude.
                p = ((SCWireVOR)this.scatGroup.getScatterers().get(row)).getPtAFt();
                ptHeight = p.z;
                
                p.z = 0.0;  // zero value z cuz we screw w/ lat/lng shit that's for z-coord = 0
                origLatLng = ltpRelCoord.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
                origLatLng.setLatitude( ((StrValPair)aValue).getVal() );
                p = ltpRelCoord.getXYOffsetFTInLTPSpaceBetween(origLatLng);
                
                /* If we mess after this point with WGS84 lat/lng 
                 * screwy behavior, we set the point to have z == 0, and we add 
                 * the VALID original z-point to the resulting point.
                 */
                p.z = ptHeight;
                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( p );
                break;
             
            // Height needs no threshold conversion. It is converted from the entered unit to feet
            // and only z changes; x and y keep their values.
            case H1:        // Height pt 1
                p = ((SCWireVOR)this.scatGroup.getScatterers()
                      .get(row)).getPtAFt();
                double theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                p.z = theVal;

                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtAFt( p );
                break;
                    
            case LNG2:
                // Convert our LatLng to Cartesian as we know it, then
                // set the Cartesian point.
                p = ((SCWireVOR)this.scatGroup.getScatterers()
                     .get(row)).getPtBFt();
                // Save off the original z-value so we can apply it back
                // to our "accounting for WGS84..." converter stuff.
                ptHeight = p.z;
                
                // The lat/lng conversion is done for z == 0.
                p.z = 0;
                
                // Conversion to LatLongCoords, apply new lng, convert back:
                // Create a new LatLongCoord relative to our WGS84 ellipsoid
                // based on this point's current x-y offsets in FT, accounting
                // for z==0 WGS84 GEODETIC stuff.
                origLatLng = ltpRelCoord.
                       getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature( p );
                origLatLng.setLongitude( ((StrValPair)aValue).getVal() );
                p = ltpRelCoord.getXYOffsetFTInLTPSpaceBetween(origLatLng);
                
                /* If we mess after this point with WGS84 lat/lng 
                 * screwy behavior, we set the point to have z == 0, and we add 
                 * the VALID original z-point to the resulting point.
                 */
                p.z = ptHeight;
                
                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( p );
                break;
                
            case LAT2:
                p = ((SCWireVOR)this.scatGroup.getScatterers()
                     .get(row)).getPtBFt();
                // Save off the original z-value so we can apply it back
                // to our "accounting for WGS84..." converter stuff.
                ptHeight = p.z;
                
                // Conversion to LatLongCoords, apply new lat, convert back:
                p.z = 0.0;  // zero value z cuz we screw w/ lat/lng shit that's for z-coord = 0
                origLatLng = ltpRelCoord.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
                origLatLng.setLatitude( ((StrValPair)aValue).getVal() );
                p = ltpRelCoord.getXYOffsetFTInLTPSpaceBetween(origLatLng);
                
                /* If we mess after this point with WGS84 lat/lng 
                 * screwy behavior, we set the point to have z == 0, and we add 
                 * the VALID original z-point to the resulting point.
                 */
                p.z = ptHeight;
                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( p );
                break;
                
            case H2:        // Height pt 2.
                p = ((SCWireVOR)this.scatGroup.getScatterers()
                      .get(row)).getPtBFt();
                theVal = SELVINIAUtil.convertLengthValue(
                        ((StrValPair)aValue).getVal(), 
                        ((StrValPair)aValue).getUnit(), 
                        "ft");
                p.z = theVal;
                
                ((SCWireVOR)this.scatGroup.getScatterers()
                    .get(row)).setPtBFt( p );
                break;
                
            // Ground elevation and diameter are stored in feet whatever unit was entered.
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
            // The comment arrives as a plain String, not a StrValPair. Every other column casts
            // aValue to StrValPair, which throws ClassCastException for any other type.
            case COMMENT:
                ((SCWireVOR)this.scatGroup.getScatterers()
                     .get(row)).setComment( (String)aValue );
                break;
            // An unknown column is only logged. The cell update and group-modified notices below
            // still fire.
            default:
                System.out.println( "ERROR: SGWTableModel2PointsLatLngVOR::setValueAt(" + 
                    row + "," + col + "),\n   invalid param '" + aValue.toString() +
                    "'...\n" );
            break;
        }

        // Only the edited cell is refreshed, even when a lat/lng edit has rewritten both x and y
        // of the stored point.
        this.fireTableCellUpdated(row, col);
        this.onScattererGroupModified();
        
    } // END setValueAt()

    /**
     * Rows are list indexes into the scatterer group, so removing one shifts every later row down
     * by one. For that reason the whole table is refreshed rather than a single row.
     */
    @Override
    public void removeRow( int row )
    {
        this.scatGroup.getScatterers().remove( row );
        this.fireTableDataChanged();
        
    } // END removeRow()
    
} // END SGWTableModel2PointsLatLngVOR class
