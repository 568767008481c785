/*
 * Presents each VOR plate of the inherited scatterer group as one editable table row. A row holds
 * two endpoints, the ground-plate flag and elevation, base height, height, tilt angle and comment.
 * getValueAt reads one plate field per cell. setValueAt converts an edited length to feet, writes
 * it to the plate, fires a cell update and then calls onScattererGroupModified. Displayed north is
 * the stored x and displayed east is the stored y with its sign flipped, in both directions.
 */
package selvinia.DataStructures.Scatterers;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;

public class SGTableModel2PointsVOR extends SGTableModelVOR
{
	/**
	 * Column indices, which must match the header order in updateTableColumnNames; 0 and 1 (TYPE,
	 * MATERIAL) are inherited, and 6, the ground-plate checkbox column, has no named constant and
	 * is written as a literal below.
	 */
	public static final int X1 = 2;
	public static final int Y1 = 3;

	public static final int X2 = 4;
	public static final int Y2 = 5;

	public static final int GND_ELEV = 7;	
	public static final int BASE_HEIGHT = 8;
	public static final int HEIGHT = 9;
	public static final int TILT_ANGLE = 10;
	public static final int COMMENT = 11;
	

	public SGTableModel2PointsVOR(JTable parentTable)
	{
		super(parentTable);
	}

	/**
	 * Installs SGTableCellRenderer on columns 2 through 10 except 6. It reads columns from
	 * parentTable's column model, so it must run after the table has built its columns from this
	 * model.
	 */
	public void onCreateAfterModelInit()
	{
		super.onCreateAfterModelInit();
		for (int i=X1; i<=TILT_ANGLE; i++)
		{
			//the ground plate checkbox column keeps its default renderer
			if (i != 6)
			{
				parentTable.getColumnModel().getColumn(i).setCellRenderer(new SGTableCellRenderer(parentTable));
			}
		}
	}
 
	protected void updateTableColumnNames()
	{
		// The header order is the column layout: 2 is N1, 3 is E1, 4 is N2, 5 is E2, 6 is Gnd
		// Plate and 11 is Comment; length headers carry the default length unit and tilt carries
		// the rotation unit.
		colNames = new String[] { "Type", "Material", "N1("+SELVINIAUtil.getDefaultLengthUnit()+")", "E1("+SELVINIAUtil.getDefaultLengthUnit()+")", "N2("+SELVINIAUtil.getDefaultLengthUnit()+")", "E2("+SELVINIAUtil.getDefaultLengthUnit()+")", "Gnd Plate", "Gnd Elevation("+SELVINIAUtil.getDefaultLengthUnit()+")", "Base Height("+SELVINIAUtil.getDefaultLengthUnit()+")", "Height("+SELVINIAUtil.getDefaultLengthUnit()+")", "Tilt Angle("+SELVINIAUtil.getDefaultRotationUnit()+")", "Comment" };
	}

	public Object getValueAt(int row, int col)
	{
		switch (col)
		{
			case TYPE:
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getFieldFlagStr();

			case MATERIAL:
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getMaterialStr();

			case X1:
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getPtAFt().x;
			
			case Y1:
				// East is shown as the negated stored y, so a point whose stored y is 25 shows E1
				// = -25.
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getPtAFt().y * -1.0;
					
			case X2:
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getPtBFt().x;
			
			case Y2:
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getPtBFt().y * -1.0;

			case GND_ELEV:
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getGroundElevationFt();

			case 6:
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).hasGroundPlane();

			case BASE_HEIGHT:
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getBaseElevationFt();

			case HEIGHT:
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getHeightFt();

			case TILT_ANGLE:
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getTiltDeg();

			case COMMENT:
				return ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getComment();
		}

		return null;
	}

	/**
	 * Length cells arrive as a StrValPair (value plus unit) and are converted to feet before
	 * storing; TYPE, MATERIAL and COMMENT arrive as String and column 6 as Boolean.
	 */
	public void setValueAt(Object value, int row, int col)
	{
		switch (col)
		{
			case TYPE:
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setFieldFlag((String)value);
				break;

			case MATERIAL:
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setMaterialCode((String)value);
				break;

			case X1:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");

				// The point is fetched, one coordinate is changed, and the point is then passed
				// back through setPtAFt.
				Vec3 p = ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getPtAFt();
				p.x = theVal;
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setPtAFt(p);
				break;
			}

			case Y1:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");

				Vec3 p = ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getPtAFt();
				// Reverses the sign flip of getValueAt: entering E1 = 100 in feet stores y = -100.
				p.y = theVal * -1.0;
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setPtAFt(p);
				break;
			}

			case X2:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");

				Vec3 p = ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getPtBFt();
				p.x = theVal;
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setPtBFt(p);
				break;
			}

			case Y2:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");

				Vec3 p = ((SCPlateVOR)scatGroup.getScattererPlates().get(row)).getPtBFt();
				p.y = theVal * -1.0;
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setPtBFt(p);
				break;
			}

			case 6:
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).hasGroundPlane( ((Boolean)value).booleanValue() );
				break;

			case GND_ELEV:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setGroundElevationFt(theVal);
				break;
			}

			case BASE_HEIGHT:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setBaseElevationFt(theVal);
				break;
			}

			case HEIGHT:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setHeightFt(theVal);
				break;
			}

			// The tilt value is stored as given; unlike the length columns it gets no unit
			// conversion.
			case TILT_ANGLE:
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setTiltDeg( ((StrValPair)value).getVal() );
				break;

			case COMMENT:
				((SCPlateVOR)scatGroup.getScattererPlates().get(row)).setComment((String)value);
				break;

			// Unknown columns are only logged; the event and notification after the switch still
			// run.
			default:
				System.out.println("ERROR: SGTableModel2PointsVOR::setValueAt("+row+","+col+"),\n   invalid param '"  +value.toString()+"'...\n");
				break;
		}

		// Every edit ends with a cell event for the view and a call to onScattererGroupModified,
		// even when the value did not change.
		fireTableCellUpdated(row, col);
		
		onScattererGroupModified();
	}

	/**
	 * Removes the plate at that model index and fires a full data-changed event, because the
	 * indices of later rows shift; it does not call onScattererGroupModified.
	 */
	public void removeRow(int row)
	{
		scatGroup.getScattererPlates().remove(row);
		
		fireTableDataChanged();
	}
}
