package selvinia.DataStructures.Scatterers.Wires;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SGTableCellRenderer;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;

/**
 * Class for a Scatterer Group of wires represented by their two endpts
 */
public class SGWTableModel2Points extends SGWTableModel
{
	/** Data Structure column indices **/
	public static final int X1 = 0;				/** represents starting X coordinate */
	/**
	 * These indices must match the order of the names in updateTableColumnNames() below.
	 */
	public static final int Y1 = 1;				/** represents starting Y coordinate */
	public static final int Z1 = 2;				/** represents starting Z coordinate */
	public static final int X2 = 3;				/** represents ending X coordinate */
	public static final int Y2 = 4;				/** represents ending Y coordinate */
	public static final int Z2 = 5;				/** represents ending Z coordinate */
	public static final int DIAM = 6;			/** represents diameter of this wire */
	/**
	 * Comment is the last column, index 7, giving eight columns in all.
	 */
	public static final int COMMENT = 7;
	
	public SGWTableModel2Points(JTable parentTable)
	{
		super(parentTable);
	} /** end Constructor */

	
	/**
	 * Lets the base class do its setup first, then adds the renderers for this layout.
	 */
	@Override
	public void onCreateAfterModelInit()
	{
		super.onCreateAfterModelInit();

		/** Set a renderer for certain columns so that they display as faded if needed */
		for (int i = 0; i <= DIAM; i++)
		{
			// Columns 0 through DIAM (0 to 6) get the fading renderer; the Comment column keeps
			// the table's default renderer.
			parentTable.getColumnModel().getColumn(i).setCellRenderer(new SGTableCellRenderer(parentTable));
		}
		
	} /** end onCreateAfterModelInit() */
	
	/** Update the textual names of all table columns based upon specified units */
	@Override
	protected void updateTableColumnNames()
	{
		// The position of each name here must match the column index constants above.
		colNames = new String[]{"X1("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Y1("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Height 1("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"X2("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Y2("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Height 2("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Diameter("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Comment"};
	} /** end updateTableColumnNames() */
	
	/** returns the value of the given scatterer table cell */
	@Override
	public Object getValueAt(int row, int col)
	{
		switch (col)
		{
			// The values returned are stored in feet; getters for points A and B feed columns 0 to
			// 2 and 3 to 5.
			case X1: return ((SCWire)(scatGroup.getScatterers().get(row))).getPtAFt().x;
			case Y1: return ((SCWire)(scatGroup.getScatterers().get(row))).getPtAFt().y;
			case Z1: return ((SCWire)(scatGroup.getScatterers().get(row))).getPtAFt().z;
			case X2: return ((SCWire)(scatGroup.getScatterers().get(row))).getPtBFt().x;
			case Y2: return ((SCWire)(scatGroup.getScatterers().get(row))).getPtBFt().y;
			case Z2: return ((SCWire)(scatGroup.getScatterers().get(row))).getPtBFt().z;
			case DIAM: return ((SCWire)(scatGroup.getScatterers().get(row))).getDiameterFt();
			case COMMENT: return ((SCWire)(scatGroup.getScatterers().get(row))).getComment();
			// Out-of-range columns return null instead of throwing.
			default: return null;
		}
	} /** end getValueAt() */

	/** method for setting the value in the table */
	@Override
	public void setValueAt(Object value, int row, int col)
	{
		/**
		 * Based on what field is being updated, convert the value to feet
		 * and store it in the matching wire extent point
		 */
		switch (col)
		{
			// Every length case expects value to be a StrValPair carrying both a number and a
			// unit. The number is converted to feet before it is stored.
			case X1:
			{
				/** Convert the value into feet  */
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");

				/** Now apply the X offset in feet to extent point A */
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtAFt();
				// Only the edited axis changes; the other two coordinates of point A are written
				// back as read.
				p.x = theVal;
				((SCWire)(scatGroup.getScatterers().get(row))).setPtAFt(p);
				break;
			}

			case Y1:
			{
				/** Convert the value back into feet  */
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");

				/** Now apply the Y offset in feet to extent point A */
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtAFt();
				p.y = theVal;
				((SCWire)(scatGroup.getScatterers().get(row))).setPtAFt(p);
				break;
			}

			case Z1:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtAFt();
				p.z = theVal;
				((SCWire)(scatGroup.getScatterers().get(row))).setPtAFt(p);
				break;
			}
			
			case X2:
			{
				/** Convert the value into feet  */
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");

				/** Now apply the X offset in feet to extent point B */
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtBFt();
				p.x = theVal;
				((SCWire)(scatGroup.getScatterers().get(row))).setPtBFt(p);
				break;
			}

			case Y2:
			{
				/** Convert the value back into feet  */
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");

				/** Now apply the Y offset in feet to extent point B */
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtBFt();
				p.y = theVal;
				((SCWire)(scatGroup.getScatterers().get(row))).setPtBFt(p);
				break;
			}

			case Z2:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtBFt();
				p.z = theVal;
				((SCWire)(scatGroup.getScatterers().get(row))).setPtBFt(p);
				break;
			}

			case DIAM:
			{
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
				((SCWire)(scatGroup.getScatterers().get(row))).setDiameterFt(theVal);
				break;
			}
			// Only the comment column expects a plain String rather than a StrValPair.
			case COMMENT:
			{
				((SCWire)(scatGroup.getScatterers().get(row))).setComment((String)value);
				break;
			}
			default:
				// No wire is changed for an unknown column, but the cell-updated event and the
				// group resend below still run.
				System.out.println("ERROR: SGWTableModel2Points::setValueAt(" + row + "," + col + "),\n" + "   invalid param '"+value.toString()+"'...\n");
		} /** end switch(col) */

		// The single cell is repainted first; then the whole wire list is resent to the viewer,
		// not just the edited wire.
		fireTableCellUpdated(row, col);
		
		onScattererGroupModified();
		
	} /** end setValueAt() */
	
	/** removes a row from this table */
	@Override
	public void removeRow(int row)
	{
		// Throws IndexOutOfBoundsException if row is not a valid index into the list.
		scatGroup.getScatterers().remove(row);
		fireTableDataChanged();
	} /** end removeRow() */

	
}
