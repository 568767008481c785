/*
 * Shows each plate of the inherited group by range, bearing, length and rotation angle instead of
 * by endpoints. Each of these four columns is computed by converting the plate to an SCPlateVOR
 * copy and reading the value from that copy. An edit to one of them goes the other way: the copy
 * takes the new value, its two endpoints are read back and written to the stored plate, and the
 * copy is dropped. Other columns read and write the plate directly, and every edit ends with a
 * cell event and onScattererGroupModified.
 */
package selvinia.DataStructures.Scatterers;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;

public class SGTableModelRangeBearing extends SGTableModel
{
	/**
	 * Column indices in the same order as the headers built in updateTableColumnNames; TYPE and
	 * MATERIAL are declared again here as 0 and 1.
	 */
	public static final int TYPE = 0;
	public static final int MATERIAL = 1;
	public static final int RANGE = 2;
	public static final int BEARING = 3;
	public static final int LENGTH = 4;

	public static final int ANGLE = 5;
	public static final int BASE_ELEVATION = 6;
	public static final int HEIGHT = 7;
	public static final int TILT_ANGLE = 8;
	public static final int COMMENT = 9;

	public SGTableModelRangeBearing(JTable parentTable)
	{
		super(parentTable);
	}

	/**
	 * Installs SGTableCellRenderer on every column from RANGE (2) through TILT_ANGLE (8); the
	 * table's columns must already exist.
	 */
	public void onCreateAfterModelInit()
	{
		super.onCreateAfterModelInit();
		for (int i=RANGE; i<=TILT_ANGLE; i++)
		{
			parentTable.getColumnModel().getColumn(i).setCellRenderer(new SGTableCellRenderer(parentTable));
		}
	}
 
	protected void updateTableColumnNames()
	{
		// The Bearing and Angle headers use the default angle unit, while Tilt Angle uses the
		// rotation unit.
		colNames = new String[] { "Type", "Material", "Range("+SELVINIAUtil.getDefaultLengthUnit()+")", "Bearing("+SELVINIAUtil.getDefaultAngleUnit()+")", "Length("+SELVINIAUtil.getDefaultLengthUnit()+")", "Angle("+SELVINIAUtil.getDefaultAngleUnit()+")", "Base Elevation("+SELVINIAUtil.getDefaultLengthUnit()+")", "Height("+SELVINIAUtil.getDefaultLengthUnit()+")", "Tilt Angle("+SELVINIAUtil.getDefaultRotationUnit()+")", "Comment" };
	}

	public Object getValueAt(int row, int col)
	{
		switch (col)
		{
			case TYPE:
			{
				return ((SCPlate)scatGroup.getScattererPlates().get(row)).getFieldFlagStr();
			}

			case MATERIAL:
			{
				return ((SCPlate)scatGroup.getScattererPlates().get(row)).getMaterialStr();
			}

			case RANGE:
			{
				// A new SCPlateVOR copy is made for each such cell read, so showing range,
				// bearing, length and angle for one row builds four copies.
				return ((SCPlate)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR().getRangeFt();
			}

			case BEARING:
			{
				return ((SCPlate)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR().getBearingDeg();
			}

			case LENGTH:
			{
				return ((SCPlate)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR().getPlateLengthFt();
			}

			case ANGLE:
			{
				return ((SCPlate)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR().getPlateRotAngle();
			}

			case BASE_ELEVATION:
			{
				return ((SCPlate)scatGroup.getScattererPlates().get(row)).getBaseElevationFt();
			}

			case HEIGHT:
			{
				return ((SCPlate)scatGroup.getScattererPlates().get(row)).getHeightFt();
			}

			case TILT_ANGLE:
			{
				return ((SCPlate)scatGroup.getScattererPlates().get(row)).getTiltDeg();
			}

			case COMMENT:
			{
				return ((SCPlate)scatGroup.getScattererPlates().get(row)).getComment();
			}
		}

		return null;
	}

	public void setValueAt(Object value, int row, int col)
	{
		switch (col)
		{
			case TYPE:
			{
				((SCPlate)scatGroup.getScattererPlates().get(row)).setFieldFlag( (String)value );
				break;
			}

			case MATERIAL:
			{
				((SCPlate)scatGroup.getScattererPlates().get(row)).setMaterialCode( (String)value );
				break;
			}
	
			case RANGE:
			{
				// Range and length are converted to feet; bearing and angle are passed on with no
				// unit conversion.
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");

				// The copy recomputes its endpoints from the new range. Both endpoints are then
				// copied to the stored plate, because changing one quantity can move both ends.
				SCPlateVOR vor = ((SCPlate)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR();
				vor.setRangeFt(theVal);

				Vec3 ptA = vor.getPtAFt();
				Vec3 ptB = vor.getPtBFt();

				//new values are changed within vor object
				((SCPlate)scatGroup.getScattererPlates().get(row)).setPtAFt(ptA);
				((SCPlate)scatGroup.getScattererPlates().get(row)).setPtBFt(ptB);
				break;
			}

			case BEARING:
			{
				// Bearing is taken as given, without unit conversion.
				double theVal = ((StrValPair)value).getVal();

				SCPlateVOR vor = ((SCPlate)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR();
				vor.setBearingDeg(theVal);

				Vec3 ptA = vor.getPtAFt();
				Vec3 ptB = vor.getPtBFt();

				//new values are changed within vor object
				((SCPlate)scatGroup.getScattererPlates().get(row)).setPtAFt(ptA);
				((SCPlate)scatGroup.getScattererPlates().get(row)).setPtBFt(ptB);
				break;
			}

			case LENGTH:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");

				SCPlateVOR vor = ((SCPlate)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR();
				vor.setPlateLengthFt(theVal);

				Vec3 ptA = vor.getPtAFt();
				Vec3 ptB = vor.getPtBFt();

				//new values are changed within vor object
				((SCPlate)scatGroup.getScattererPlates().get(row)).setPtAFt(ptA);
				((SCPlate)scatGroup.getScattererPlates().get(row)).setPtBFt(ptB);
				break;
			}

			case ANGLE:
			{
				double theVal = ((StrValPair)value).getVal();

				SCPlateVOR vor = ((SCPlate)scatGroup.getScattererPlates().get(row)).cloneMeToSCPlateVOR();
				vor.setPlateRotAngle(theVal);

				Vec3 ptA = vor.getPtAFt();
				Vec3 ptB = vor.getPtBFt();

				//new values are changed within vor object
				((SCPlate)scatGroup.getScattererPlates().get(row)).setPtAFt(ptA);
				((SCPlate)scatGroup.getScattererPlates().get(row)).setPtBFt(ptB);
				break;
			}

			case BASE_ELEVATION:
			{
				// Base elevation, height, tilt and comment are written straight to the plate, with
				// no VOR copy.
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
				((SCPlate)scatGroup.getScattererPlates().get(row)).setBaseElevationFt(theVal);
				break;
			}

			case HEIGHT:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
				((SCPlate)scatGroup.getScattererPlates().get(row)).setHeightFt(theVal);
				break;
			}

			case TILT_ANGLE:
			{
				((SCPlate)scatGroup.getScattererPlates().get(row)).setTiltDeg( ((StrValPair)value).getVal() );
				break;
			}

			case COMMENT:
			{
				((SCPlate)scatGroup.getScattererPlates().get(row)).setComment((String)value);
				break;
			}

			// Unknown columns are only logged; the event and notification below still run.
			default:
			{
				System.out.println("ERROR: SGTableModelRangeBearing::setValueAt("+row+","+col+"),\n   invalid param '"  +value.toString()+"'...\n");
				break;
			}
		}

		fireTableCellUpdated(row, col);

		onScattererGroupModified();
	}

	/**
	 * Removes the plate at that model index and redraws all rows; no call to
	 * onScattererGroupModified follows.
	 */
	public void removeRow(int row)
	{
		scatGroup.getScattererPlates().remove(row);

		fireTableDataChanged();
	}
}
