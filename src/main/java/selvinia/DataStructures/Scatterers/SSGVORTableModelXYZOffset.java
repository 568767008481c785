/*
 * A concrete VOR table model with ten columns, where each row's placement is edited as a north
 * offset, an east offset, a ground elevation, a base elevation and an angle. Cells read from and
 * write to the row's ScattererGroupInstanceVOR: north maps to offset y, east to offset x and base
 * elevation to offset z. Length edits arrive as StrValPair values and are converted to feet before
 * they are stored. Every setValueAt on a non-empty list ends by firing a cell update and calling
 * onScattererGroupModified, which sends the scatterers out again. onCreateAfterModelInit installs
 * renderers on the table's columns, so it needs the table's columns to already exist.
 */
package selvinia.DataStructures.Scatterers;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.StrValPair;

public class SSGVORTableModelXYZOffset extends SSGVORTableModel
{

    // table columns
    public static final int IN_USE = 0;
    /**
     * Column indices; they must match the order of the names in updateTableColumnNames.
     */
    public static final int TYPE = 1;
    public static final int SCATTERER = 2;
    public static final int DESCRIPTION = 3;
    public static final int NOFFSET = 4;
    public static final int EOFFSET = 5;
    public static final int GROUND_ELEVATION = 6;
    public static final int BASE_ELEVATION = 7;
    public static final int ANGLE = 8;
    public static final int ITERATE = 9;

    public SSGVORTableModelXYZOffset( JTable parentTable, NPPM navModel )
    {
        super( parentTable, navModel );
    }

    @Override
    public void onCreateAfterModelInit()
    {
        super.onCreateAfterModelInit();
        // The range NOFFSET..ANGLE covers columns 4 through 8, the length and angle columns, and
        // each column gets its own renderer.
        for( int i = NOFFSET; i <= ANGLE; i++ )
            parentTable.getColumnModel().getColumn( i ).setCellRenderer( new SGTableCellRenderer( parentTable ) );
        fireTableDataChanged();
        // Sends the initial state out once, after setup.
        onScattererGroupModified();
    }

    @Override
    protected void updateTableColumnNames()
    {
        // Headers embed the current default units; updateColumnNames rebuilds them, so a change of
        // unit reaches the headers.
        colNames = new String[]
        {
            "In Use",
            "Type",
            "Scatterer",
            "Description",
            "N Offset (" + SELVINIAUtil.getDefaultLengthUnit() + ")",
            "E Offset (" + SELVINIAUtil.getDefaultLengthUnit() + ")",
            "Ground Elevation (" + SELVINIAUtil.getDefaultLengthUnit() + ")",
            "Base Elevation (" + SELVINIAUtil.getDefaultLengthUnit() + ")",
            "Angle(" + SELVINIAUtil.getDefaultRotationUnit() + ")",
            "Iterate"
        };
    }

    @Override
    public Object getValueAt( int row, int col )
    {
        // The case order differs from the column order, but each case matches by its constant.
        switch( col )
        {
            case IN_USE:
                return getScattererGroups().get( row ).isInUse();

            case TYPE:
                return getScattererGroups().get( row ).getScatType();

            case SCATTERER:
                return getScattererGroups().get( row ).getScatGrp().getFileName();

            case DESCRIPTION:
                return getScattererGroups().get( row ).getScatGrp().getComments();

            case NOFFSET:
                // North is stored in the offset's y and east in its x.
                return getScattererGroups().get( row ).getOffsetFt().y;

            case EOFFSET:
                return getScattererGroups().get( row ).getOffsetFt().x;

            case ANGLE:
                return getScattererGroups().get( row ).getAngleDeg();

            case ITERATE:
                return getScattererGroups().get( row ).isIterating();

            case BASE_ELEVATION:
                // Base elevation is the offset's z, while ground elevation is a separate field on
                // the instance.
                return getScattererGroups().get( row ).getOffsetFt().z;

            case GROUND_ELEVATION:
                return getScattererGroups().get( row ).getGroundElevation(); 

            default:
                return null;
        }
    }

    /************************************************************************
     **
     ** setValueAt( Object val, int row, int col )
     **
     *************************************************************************/
    public void setValueAt( Object val, int row, int col )
    {
        // With an empty list this only logs and returns, with no event and no send.
        if( getScattererGroups().size() == 0 )
        {
            System.out.println(
            "SSGVORTableModelXYZOffset::setValueAt(...): getScattererGroups().size() == 0, cannot perform setValueAt... Ignoring and returning...\n" );
            return;
        }

        // Stays 0.0 for the columns that do not convert a length.
        double theVal = 0.0;

        switch( col )
        {
            case IN_USE:
                getScattererGroups().get( row ).isInUse( (Boolean) val );
                break;

            case NOFFSET:
                // Length columns expect a StrValPair; its value is converted from the pair's own
                // unit to feet before storing.
                StrValPair p = (StrValPair) val;
                theVal = SELVINIAUtil.convertLengthValue( p.getVal(), p.getUnit(), "ft" );
                getScattererGroups().get( row ).getOffsetFt().y = theVal;
                break;

            case EOFFSET:
                p = (StrValPair) val;
                theVal = SELVINIAUtil.convertLengthValue( p.getVal(), p.getUnit(), "ft" );
                getScattererGroups().get( row ).getOffsetFt().x = theVal;
                break;

            case GROUND_ELEVATION:
                p = (StrValPair) val;
                theVal = SELVINIAUtil.convertLengthValue( p.getVal(), p.getUnit(), "ft" );
                getScattererGroups().get( row ).setGroundElevation( theVal ); 
                break;
            
            case BASE_ELEVATION:
                p = (StrValPair) val;
                theVal = SELVINIAUtil.convertLengthValue( p.getVal(), p.getUnit(), "ft" );
                getScattererGroups().get( row ).getOffsetFt().z = theVal;
                break;

            case ANGLE:
                p = (StrValPair) val;
                // The angle is stored as given, with no unit conversion, unlike the length
                // columns.
                getScattererGroups().get( row ).setAngleDeg( p.getVal() );
                break;

            case ITERATE:
                getScattererGroups().get( row ).isIterating( (Boolean) val );
                break;

            case TYPE:
            case DESCRIPTION:
                // can't edit these yet
                break;

            case SCATTERER:
                getScattererGroups().get( row ).getScatGrp().getFileName();
                break;

            default:
                System.out.println( "ERROR: SSGVORTableModelXYZOffset::setValueAt(" + row + "," + col
                                    + "),\n   invalid param '" + val.toString() + "'...\n" );
                break;
        }


        // The event and the send also happen for TYPE and DESCRIPTION, even though nothing changed
        // for them.
        this.fireTableCellUpdated( row, col );

        // Every accepted edit sends all plate and wire scatterers and the iteration positions
        // again.
        onScattererGroupModified();
    }

    public boolean isCellEditable( int row, int col )
    {
        // Only type and description are read-only; every other column, scatterer included, reports
        // as editable.
        if( col == TYPE || col == DESCRIPTION )
        {
            return false;
        }

        return true;
    }

    /************************************************************************
     **
     ** removeRow( int row )
     **
     *************************************************************************/
    public void removeRow( int row )
    {
        // Removes the row from navModel's list directly, then redraws the whole table.
        getScattererGroups().remove( row );
        fireTableDataChanged();
    }
}
