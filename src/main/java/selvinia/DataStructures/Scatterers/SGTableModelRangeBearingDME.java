package selvinia.DataStructures.Scatterers;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;

/**
 * Table model that edits DME plates in range/bearing form. The plates store endpoints, so range,
 * bearing, length and angle are read through a VOR copy, and edits write the recomputed endpoints
 * back.
 */
public class SGTableModelRangeBearingDME extends SGTableModelDME
{
	// table column indices
	public static final int TYPE = 0;
	/**
	 * These indices must match the order of colNames in updateTableColumnNames and the renderer
	 * loop in onCreateAfterModelInit.
	 */
	public static final int MATERIAL = 1;
	public static final int RANGE = 2;
	public static final int BEARING = 3;
	public static final int LENGTH = 4;
	public static final int ANGLE = 5;
	public static final int BASE_ELEVATION = 6;
	public static final int HEIGHT = 7;
	public static final int TILT_ANGLE = 8;
	public static final int COMMENT = 9;

	// creates default SGTableModelRangeBearingDME
	public SGTableModelRangeBearingDME( JTable parentTable_ )
	{
		super( parentTable_);
	}

	/**
	 * Columns 2 to 8 (Range to Tilt Angle) are numeric and get SGTableCellRenderer. Type, Material
	 * and Comment keep the default renderer.
	 */
	public void onCreateAfterModelInit()
	{	
		super.onCreateAfterModelInit();
		// set the non-standard (non-string) cell renderers
		for ( int i = 2 ; i <= 8 ; i++ )
			parentTable.getColumnModel().getColumn(i).setCellRenderer( new SGTableCellRenderer(parentTable) );
	}
	
	// updates the column names using the current default length/angle/rotation units
	protected void updateTableColumnNames()
	{
		// Headers are rebuilt from the current default units. getValueAt still returns feet and
		// stored degrees whatever unit the header shows.
		colNames = new String[] { "Type", "Material", "Range(" + SELVINIAUtil.getDefaultLengthUnit() + ")", 
									"Bearing(" + SELVINIAUtil.getDefaultAngleUnit() + ")", "Length(" + SELVINIAUtil.getDefaultLengthUnit() + ")", 
									"Angle(" + SELVINIAUtil.getDefaultAngleUnit() + ")", "Base Elevation(" + SELVINIAUtil.getDefaultLengthUnit() + ")", 
									"Height(" + SELVINIAUtil.getDefaultLengthUnit() + ")", "Tilt Angle(" + SELVINIAUtil.getDefaultRotationUnit() + ")", "Comment" };
	}

	// The following 2 methods are invoked when the table modifies data or to obtain display results
	public Object getValueAt( int row, int col )
	{
		// the indices are hardcoded constants based on the table column layout
	    switch(col)
	    {
	    case TYPE:
	      		// Every entry in the group is cast to SCPlateDME. Any other plate type in the list
	      		// throws ClassCastException here.
	      		return ((SCPlateDME)scatGroup.getScattererPlates().get(row)).getFieldFlagStr();
	    case MATERIAL:
	    		return ((SCPlateDME)scatGroup.getScattererPlates().get(row)).getMaterial();
	    case RANGE:
				// The polar values are not stored on the DME plate. Each read builds a fresh VOR
				// copy from its current endpoints.
				return ((SCPlateDME)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR().getRangeFt();
	    case BEARING:
				// The bearing is shown exactly as the VOR copy returns it, with no 90 degree north
				// offset, unlike the vorN and VOR models.
				return ((SCPlateDME)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR().getBearingDeg();
	    case LENGTH:
				return ((SCPlateDME)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR().getPlateLengthFt();
	    case ANGLE:
				return ((SCPlateDME)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR().getPlateRotAngle();
	    case BASE_ELEVATION:
	    		return ((SCPlateDME)scatGroup.getScattererPlates().get(row)).getBaseElevationFt();
	    case HEIGHT:
	    		return ((SCPlateDME)scatGroup.getScattererPlates().get(row)).getHeightFt();
	   	case TILT_ANGLE:
	    		return ((SCPlateDME)scatGroup.getScattererPlates().get(row)).getTiltDeg();
	    case COMMENT:
	    		return ((SCPlateDME)scatGroup.getScattererPlates().get(row)).getComment();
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
	    	((SCPlateDME)scatGroup.getScattererPlates().get(row)).setFieldFlag( (String)value );
	    	break;
	    case MATERIAL:
	    	((SCPlateDME)scatGroup.getScattererPlates().get(row)).setMaterialCode( (String)value );
	    	break;
	    case RANGE:
		    {
				// note: the units might have changed when the value is modified directly -> need to convert to ft 
	    		double theVal = SELVINIAUtil.convertLengthValue( ((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft" );
	    		// The VOR copy starts from the current endpoints, so only the edited polar value
	    		// changes. Both endpoints are then read back and stored, because moving range
	    		// shifts A and B together.
	    		SCPlateVOR vor = ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).cloneMeToSCPlateVOR();
	    		vor.setRangeFt(theVal);
	    		Vec3 ptA = vor.getPtAFt();
	    		Vec3 ptB = vor.getPtBFt();
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtAFt(ptA);
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtBFt(ptB);
		    }
		    break;
	    case BEARING:
		    {
	    		// Bearing and angle are taken as given with no unit conversion. Only the length
	    		// columns pass through convertLengthValue.
	    		double theVal = ((StrValPair)value).getVal();
	    		SCPlateVOR vor = ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).cloneMeToSCPlateVOR();
	    		vor.setBearingDeg(theVal);
	    		Vec3 ptA = vor.getPtAFt();
	    		Vec3 ptB = vor.getPtBFt();
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtAFt(ptA);
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtBFt(ptB);
		    }
		    break;
	    case LENGTH:
		    {
				// note: the units might have changed when the value is modified directly -> need to convert to ft 
	    		double theVal = SELVINIAUtil.convertLengthValue( ((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft" );
	    		SCPlateVOR vor = ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).cloneMeToSCPlateVOR();
	    		vor.setPlateLengthFt(theVal);
	    		Vec3 ptA = vor.getPtAFt();
	    		Vec3 ptB = vor.getPtBFt();
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtAFt(ptA);
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtBFt(ptB);
		    }
		    break;
	    case ANGLE:
		    {
	    		double theVal = ((StrValPair)value).getVal();
	    		SCPlateVOR vor = ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).cloneMeToSCPlateVOR();
	    		vor.setPlateRotAngle(theVal);
	    		Vec3 ptA = vor.getPtAFt();
	    		Vec3 ptB = vor.getPtBFt();
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtAFt(ptA);
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtBFt(ptB);
		    }
		    break;
	    case BASE_ELEVATION:
		    {
				// note: the units might have changed when the value is modified directly -> need to convert to ft 
	    		double theVal = SELVINIAUtil.convertLengthValue( ((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft" );
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setBaseElevationFt( theVal );
		    }
		    break;
	    case HEIGHT:
		    {
				// note: the units might have changed when the value is modified directly -> need to convert to ft 
	    		double theVal = SELVINIAUtil.convertLengthValue( ((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft" );
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setHeightFt( theVal );
		    }
		    break;
	    case TILT_ANGLE:
			((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setTiltDeg( ((StrValPair)value).getVal() );
			break;
	    case COMMENT:
			((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setComment( (String)value );
			break;
		default:
			// An unknown column is only logged. The cell update and modification notice below
			// still fire.
			System.out.println("ERROR: SGTableModelRangeBearingDME::setValueAt(" + row + "," + col + "),\n   invalid param '" + value.toString() + "'...\n");
			break;
	    }

	    // Refreshes the edited cell, then tells the group it changed. This runs after every
	    // branch.
	    fireTableCellUpdated(row, col);
		onScattererGroupModified();
	}
	
	// erases a row from the table model list
	public void removeRow(int row)
	{
		// Every row after the removed one shifts up by one index, so the whole table is reported
		// as changed rather than a single cell.
		scatGroup.getScattererPlates().remove(row);
        fireTableDataChanged();
	}
	
}
