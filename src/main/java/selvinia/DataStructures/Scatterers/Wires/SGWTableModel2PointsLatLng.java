package selvinia.DataStructures.Scatterers.Wires;

import javax.swing.JTable;

import selvinia.DataStructures.LatLongCoord;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SGTableCellRenderer;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

/**
 * Class for a Scatterer Group of wires represented by their two endpts
 */
public class SGWTableModel2PointsLatLng extends SGWTableModel
{
	/** Data Structure column indices **/
	public static final int LNG1 = 0;			/* represents starting longitude coordinate            */
	/**
	 * These indices must match the order of the names in updateTableColumnNames() below.
	 */
	public static final int LAT1 = 1;			/* represents starting latitude coordinate             */
	public static final int H1   = 2;			/* represents starting height above ground coordinate  */
	public static final int LNG2 = 3;			/* represents ending longitude coordinate              */
	public static final int LAT2 = 4;			/* represents ending latitude coordinate               */
	public static final int H2   = 5;			/* represents ending height above ground coordinate    */
	public static final int DIAM = 6;			/* represents wire diameter                            */
	/**
	 * Comment is the last column, index 7, giving eight columns in all.
	 */
	public static final int COMMENT = 7;		/* comments are whatever junk user wants to add        */
	
	/** Constructor: holds on to the passed in table pointer */
	public SGWTableModel2PointsLatLng(JTable parentTable)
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
		// Latitude and longitude headers carry the rotation unit, while heights and diameter carry
		// the length unit.
		colNames = new String[]{"Longitude 1("+SELVINIAUtil.getDefaultRotationUnit()+" E)",
								"Latitude 1("+SELVINIAUtil.getDefaultRotationUnit()+" N)",
								"Height 1("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Longitude 2("+SELVINIAUtil.getDefaultRotationUnit()+" E)",
								"Latitude 2("+SELVINIAUtil.getDefaultRotationUnit()+" N)",
								"Height 2("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Diameter("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Comment"};
	} /** end updateTableColumnNames() */
	
	/** returns the value of the given scatterer table cell */
	@Override
	public Object getValueAt(int row, int col)
	{
		/** get access to our threshold Lat Lng coords */
		LatLongCoord threshold = null;
		// Wires are stored as feet offsets from the runway threshold, so no latitude or longitude
		// can be shown without the facility info.
		if( (SELVINIAApp.getSELVINIAView().navModel != null) && (SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo() != null) )
		{
			/** Get a pointer to the main LTP origin */
			threshold = SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo().getThresholdLatLng();
		}
		if(threshold == null)
		{
			System.out.println("SGWTableModel2PointsLatLng::getValueAt()... Can't get facility info threshold lat/lng val cuz navModel or facility info is null...");
			// Every cell reads as null while no threshold is available.
			return null;
		}
		
		// =================================================================================================== //
		// === get feet equivalents of the two wire extent points before actually converting to Lat/Lng coords === //
		// =================================================================================================== //
		Vec3 ptA = ((SCWire)(scatGroup.getScatterers().get(row))).getPtAFt();
		// Both points are converted on every call, even when the DIAM or COMMENT column is the one
		// asked for.
		Vec3 ptB = ((SCWire)(scatGroup.getScatterers().get(row))).getPtBFt();
		
		// --- pt A
		LatLongCoord llPtA = threshold.getLatLongCoordOfThisPointPlusVectorOffsetInFeetLTPSpace(ptA, ptA.z);
		
		// --- pt B
		LatLongCoord llPtB = threshold.getLatLongCoordOfThisPointPlusVectorOffsetInFeetLTPSpace(ptB, ptB.z);
		
		// ================================================================== //
		// === now switch on which table column is being requested by table === //
		// ================================================================== //
		switch (col)
		{
			case LNG1: return llPtA.getLongitude();
			case LAT1: return llPtA.getLatitude();
			// Heights are returned straight from the stored z in feet; they do not go through the
			// geographic conversion.
			case H1: return ptA.z;
			
			case LNG2: return llPtB.getLongitude();
			case LAT2: return llPtB.getLatitude();
			case H2: return ptB.z;
			
			// Diameter is returned in feet, the unit it is stored in.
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
		 * Based on what field is being updated, convert the value to an
		 * LTP offset in feet and store it in the matching wire extent point
		 */
		
		/** get access to our threshold Lat Lng coords */
		LatLongCoord threshold = null;
		if( (SELVINIAApp.getSELVINIAView().navModel != null) && (SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo() != null) )
		{
			/** Get a pointer to the main LTP origin */
			threshold = SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo().getThresholdLatLng();
		}
		if(threshold == null)
		{
			System.out.println("SGWTableModel2PointsLatLng::setValueAt()... Can't get facility info threshold lat/lng val cuz navModel or facility info is null...");
			// The edit is dropped without firing any event, so the model and the viewer stay
			// unchanged.
			return;
		}
		
		switch (col)
		{
			case LNG1:
			{
				// round off wire extent point A to nearest WGS84 coordinate in feet so we know what Lat/Lng we're dealing with
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtAFt();
				// The height is kept aside so that only the horizontal position goes through the
				// geographic round trip.
				double origHeight = p.z;
				p.z = 0;
				// The conversion accounts for WGS84 curvature, so the untouched latitude can shift
				// slightly when it is converted back.
				LatLongCoord coord = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
				
				// now update the coordinate with the new Lng value
				coord.setLongitude( ((StrValPair)value).getVal() );
				
				// and now convert the offset in Lat/Lng space to an equivalent offset in LTP space measured in feet
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(coord);
				
				// apply original height in feet
				newOffsetFt.z = origHeight;
				
				// and finally apply the new A extent point
				((SCWire)(scatGroup.getScatterers().get(row))).setPtAFt(newOffsetFt);
				
				// Steps: zero the height, convert to latitude and longitude, replace one angle,
				// convert back to a feet offset, then restore the height. Changing this order
				// would mix the height into the horizontal conversion.
				break;
			}

			case LAT1:
			{
				// round off wire extent point A to nearest WGS84 coordinate in feet so we know what Lat/Lng we're dealing with
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtAFt();
				double origHeight = p.z;
				p.z = 0;
				// This follows the same round trip as LNG1, but replaces only the latitude.
				LatLongCoord coord = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
				
				// now update the coordinate with the new Lat value
				coord.setLatitude( ((StrValPair)value).getVal() );
				
				// and now convert the offset in Lat/Lng space to an equivalent offset in LTP space measured in feet
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(coord);
				
				// apply original height in feet
				newOffsetFt.z = origHeight;
				
				// and finally apply the new A extent point
				((SCWire)(scatGroup.getScatterers().get(row))).setPtAFt(newOffsetFt);
				
				break;
			}

			case H1:
			{
				/** Convert the value back into feet  */
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtAFt();
				// Heights are lengths, so they are converted to feet; the angle columns use
				// getVal() as given.
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
				p.z = theVal;
				((SCWire)(scatGroup.getScatterers().get(row))).setPtAFt(p);
				break;
			}

			case LNG2:
			{
				// round off wire extent point B to nearest WGS84 coordinate in feet so we know what Lat/Lng we're dealing with
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtBFt();
				double origHeight = p.z;
				p.z = 0;
				// This follows the same round trip as LNG1, applied to point B.
				LatLongCoord coord = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
				
				// now update the coordinate with the new Lng value
				coord.setLongitude( ((StrValPair)value).getVal() );
				
				// and now convert the offset in Lat/Lng space to an equivalent offset in LTP space measured in feet
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(coord);
				
				// apply original height in feet
				newOffsetFt.z = origHeight;
				
				// and finally apply the new B extent point
				((SCWire)(scatGroup.getScatterers().get(row))).setPtBFt(newOffsetFt);
				
				break;
			}

			case LAT2:
			{
				// round off wire extent point B to nearest WGS84 coordinate in feet so we know what Lat/Lng we're dealing with
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtBFt();
				double origHeight = p.z;
				p.z = 0;
				// This follows the same round trip as LAT1, applied to point B.
				LatLongCoord coord = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
				
				// now update the coordinate with the new Lat value
				coord.setLatitude( ((StrValPair)value).getVal() );
				
				// and now convert the offset in Lat/Lng space to an equivalent offset in LTP space measured in feet
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(coord);
				
				// apply original height in feet
				newOffsetFt.z = origHeight;
				
				// and finally apply the new B extent point
				((SCWire)(scatGroup.getScatterers().get(row))).setPtBFt(newOffsetFt);
				
				break;
			}

			case H2:
			{
				/** Convert the value back into feet  */
				Vec3 p = ((SCWire)(scatGroup.getScatterers().get(row))).getPtBFt();
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
				p.z = theVal;
				((SCWire)(scatGroup.getScatterers().get(row))).setPtBFt(p);
				break;
			}

			case DIAM:
			{
				// Diameter is converted to feet, the unit the wire stores.
				double theVal = SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft");
				((SCWire)(scatGroup.getScatterers().get(row))).setDiameterFt(theVal);
				break;
			}
			case COMMENT:
			{
				((SCWire)(scatGroup.getScatterers().get(row))).setComment((String)value);
				break;
			}
			default:
				// No wire is changed for an unknown column, but the cell-updated event and the
				// group resend below still run.
				System.out.println("ERROR: SGWTableModel2PointsLatLng::setValueAt(" + row + "," + col + "),\n" + "   invalid param '"+value.toString()+"'...\n");
		} /** end switch(col) */

		fireTableCellUpdated(row, col);
		
		// Every successful edit resends all wires' polylines to the viewer.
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
