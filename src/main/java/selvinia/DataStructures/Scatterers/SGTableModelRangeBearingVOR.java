package selvinia.DataStructures.Scatterers;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.StrValPair;

/**
 * Table model for VOR plates. These store range, bearing, length and angle directly, so edits set
 * them on the plate itself with no endpoint rebuild.
 */
public class SGTableModelRangeBearingVOR extends SGTableModelVOR
{
	// table column indices
	public static final int TYPE = 0;
	/**
	 * Indices must match colNames order. GND_PLANE at 6 holds a Boolean, not a number.
	 */
	public static final int MATERIAL = 1;
	public static final int RANGE = 2;
	public static final int BEARING = 3;
	public static final int LENGTH = 4;
	public static final int ANGLE = 5;
	public static final int GND_PLANE = 6;
	public static final int GND_ELEV = 7;
	public static final int BASE_HEIGHT = 8;
	public static final int HEIGHT = 9;
	public static final int TILT_ANGLE = 10;
	public static final int COMMENT = 11;

	// creates default SGTableModelRangeBearingVOR
	public SGTableModelRangeBearingVOR( JTable parentTable_ )
	{
		super( parentTable_);
	}

	/**
	 * Columns 2 to 10 are numeric and get SGTableCellRenderer. Column 6, the Boolean ground-plate
	 * flag, is skipped and keeps its default renderer.
	 */
	public void onCreateAfterModelInit()
	{	
		super.onCreateAfterModelInit();
		// set the non-standard (non-string) cell renderers
		for ( int i = 2 ; i <= 10 ; i++ )
			if ( i != 6 )
				parentTable.getColumnModel().getColumn(i).setCellRenderer( new SGTableCellRenderer(parentTable) );
	}
	
	// updates the column names using the current default length/angle/rotation units
	protected void updateTableColumnNames()
	{
		// The order here must follow the index constants. "Gnd Plate" sits at GND_PLANE and has no
		// unit.
		colNames = new String[] { "Type", "Material", "Range(" + SELVINIAUtil.getDefaultLengthUnit() + ")", 
									"Bearing(" + SELVINIAUtil.getDefaultAngleUnit() + ")", "Length(" + SELVINIAUtil.getDefaultLengthUnit() + ")", 
									"Angle(" + SELVINIAUtil.getDefaultAngleUnit() + ")", "Gnd Plate", "Gnd Elevation(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
									"Base Height(" + SELVINIAUtil.getDefaultLengthUnit() + ")", "Height(" + SELVINIAUtil.getDefaultLengthUnit() + ")", 
									"Tilt Angle(" + SELVINIAUtil.getDefaultRotationUnit() + ")", "Comment" };
	}

	// The following 2 methods are invoked when the table modifies data or to obtain display results
	public Object getValueAt( int row, int col )
	{
		// the indices are hardcoded constants based on the table column layout
	    switch(col)
	    {
	    case TYPE:
	      		// Every entry in the group is cast to SCPlateVOR.
	      		return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getFieldFlagStr();
	    case MATERIAL:
	    		return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getMaterialStr();
	    case RANGE:
				return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getRangeFt();
	    case BEARING:
	    		// Bearing is displayed relative to north as stored minus 90, wrapped by
	    		// modDegreeValueBy2PI. For example, a stored 120 shows as 30.
	    		return SELVINIAUtil.modDegreeValueBy2PI( ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getBearingDeg() - 90.0 );
	    case LENGTH:
				return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getPlateLengthFt();
	    case ANGLE:
	    		return SELVINIAUtil.modDegreeValueBy2PI( ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getPlateRotAngle() - 90.0 );
	    case GND_PLANE:
	    		// Returns a Boolean, which is why this column is left out of the numeric renderer
	    		// loop.
	    		return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).hasGroundPlane();
	    case GND_ELEV:
	    		return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getGroundElevationFt();
	    case BASE_HEIGHT:
	    		// The Base Height column reads and writes the plate's base elevation.
	    		return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getBaseElevationFt();
	    case HEIGHT:
	    		return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getHeightFt();
	   	case TILT_ANGLE:
	    		return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getTiltDeg();
	    case COMMENT:
	    		return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getComment();
		default:
	    }
	    // An unknown column yields null.
	    return null;
	}

	// updates the data when the table model is modified
	// a string value indicates that the string is being sent (used by the editors for text column data)
	// a StrValPair indicates a numeric value + unit (used by the editors for numeric column data)
	public void setValueAt( Object value, int row, int col )
	{
		// the indices are hardcoded constants based on the table column layout
	    switch(col)
	    {
	    case TYPE:
	    	((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setFieldFlag( (String)value );
	    	break;
	    case MATERIAL:
	    	((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setMaterialCode( (String)value );
	    	break;
	    case RANGE:
		    {
				// note: the units might have changed when the value is modified directly -> need to convert to ft 
	    		double theVal = SELVINIAUtil.convertLengthValue( ((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft" );
	    		((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setRangeFt(theVal);
		    }
		    break;
	    case BEARING:
		    {
	    		// Reverses the display offset by adding 90, then wraps with modDegreeValueBy2PI
	    		// before storing. An entered 30 stores 120.
	    		double theVal = ((StrValPair)value).getVal();
	    		((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setBearingDeg( SELVINIAUtil.modDegreeValueBy2PI(theVal+90.0) );
		    }
		    break;
	    case LENGTH:
		    {
				// note: the units might have changed when the value is modified directly -> need to convert to ft 
	    		double theVal = SELVINIAUtil.convertLengthValue( ((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft" );
	    		((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setPlateLengthFt(theVal);
		    }
		    break;
	    case ANGLE:
		    {
	    		// Plate angle uses the same +90 wrap as bearing. The pair's unit is not applied to
	    		// either angle.
	    		double theVal = ((StrValPair)value).getVal();
	    		((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setPlateRotAngle( SELVINIAUtil.modDegreeValueBy2PI(theVal+90.0) );
		    }
		    break;
	    // The editor must supply a Boolean here. Any other type throws ClassCastException.
	    case GND_PLANE:
			((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).hasGroundPlane( ((Boolean)value).booleanValue() );
			break;
	    case GND_ELEV:
		    {
				// note: the units might have changed when the value is modified directly -> need to convert to ft 
	    		double theVal = SELVINIAUtil.convertLengthValue( ((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft" );
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setGroundElevationFt( theVal );
		    }
		    break;
	    case BASE_HEIGHT:
		    {
				// note: the units might have changed when the value is modified directly -> need to convert to ft 
	    		double theVal = SELVINIAUtil.convertLengthValue( ((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft" );
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setBaseElevationFt( theVal );
		    }
		    break;
	    case HEIGHT:
		    {
				// note: the units might have changed when the value is modified directly -> need to convert to ft 
	    		double theVal = SELVINIAUtil.convertLengthValue( ((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft" );
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setHeightFt( theVal );
		    }
		    break;
	    case TILT_ANGLE:
			((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setTiltDeg( ((StrValPair)value).getVal() );
			break;
	    case COMMENT:
			((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setComment( (String)value );
			break;
		default:
			// An unknown column is only logged. The update and notification below still run.
			System.out.println("ERROR: SGTableModelRangeBearingVOR::setValueAt(" + row + "," + col + "),\n   invalid param '" + value.toString() + "'...\n");
			break;
	    }

	    // Refreshes the edited cell, then marks the scatterer group as modified.
	    fireTableCellUpdated(row, col);
		onScattererGroupModified();
	}
	
	// erases a row from the table model list
	public void removeRow(int row)
	{
		// Rows after the removed index shift up, so the whole table is reported as changed.
		scatGroup.getScattererPlates().remove(row);
        fireTableDataChanged();
	}
	
}
