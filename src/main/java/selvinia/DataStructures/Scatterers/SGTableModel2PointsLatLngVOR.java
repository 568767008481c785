/*
 * Backs a Swing table in which each row is one plate from the scatterer group's plate list, cast
 * to SCPlateVOR, and each column is one plate property, including ground-plane fields. For reads,
 * the plate's endpoints A and B are converted into longitude and latitude around the facility
 * threshold, which comes from the app view's nav model. When a coordinate is edited, the new angle
 * is converted back into an offset before it is stored, and length edits are converted to feet
 * first. Every edit then fires a cell update and onScattererGroupModified. Both reads and writes
 * need the threshold: without it, reads return null and writes change nothing.
 */
package selvinia.DataStructures.Scatterers;

import javax.swing.JTable;

import selvinia.DataStructures.LatLongCoord;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

/**
 * Works on the inherited scatGroup plate list in place, so a row index is the plate's position in
 * that list.
 */
public class SGTableModel2PointsLatLngVOR extends SGTableModelVOR
{
	//Constants needed for access into column/property fields..
	public static final int TYPE = 0;
	/**
	 * These indices must stay in the same order as colNames in updateTableColumnNames and the case
	 * labels below, or headers and values drift apart.
	 */
	public static final int MATERIAL = 1;
	public static final int LNG1 = 2;
	public static final int LAT1 = 3;
	public static final int LNG2 = 4;
	public static final int LAT2 = 5;
	public static final int GND_PLANE = 6;
	public static final int GND_ELEV = 7;
	public static final int BASE_HEIGHT = 8;
	public static final int HEIGHT = 9;
	public static final int TILT_ANGLE = 10;
	public static final int COMMENT = 11;

	/////////////////////////////////////////////
	// FUNCTIONS...
	/////////////////////////////////////////////
	//Constructor
	public SGTableModel2PointsLatLngVOR(JTable parentTable)
	{
		super(parentTable);
	}

	//When setting up the table..., last part of initiationLogic after the table model for the attached 
	//   JTable is initialized?
	//Used to customize things like col rendering or editing ability
	public void onCreateAfterModelInit()
	{
		// After the base setup, the numeric renderer goes on columns 2 to 5 and 7 to 10; column 6
		// (GND_PLANE) holds a boolean and is skipped, as are TYPE, MATERIAL and COMMENT.
		super.onCreateAfterModelInit();
		//Attach our custom cell rendered for all of the cols that have numberic vals...
        parentTable.getColumnModel().getColumn(2).setCellRenderer(new SGTableCellRenderer(parentTable));
        parentTable.getColumnModel().getColumn(3).setCellRenderer(new SGTableCellRenderer(parentTable));
        parentTable.getColumnModel().getColumn(4).setCellRenderer(new SGTableCellRenderer(parentTable));
        parentTable.getColumnModel().getColumn(5).setCellRenderer(new SGTableCellRenderer(parentTable));
        parentTable.getColumnModel().getColumn(7).setCellRenderer(new SGTableCellRenderer(parentTable));
        parentTable.getColumnModel().getColumn(8).setCellRenderer(new SGTableCellRenderer(parentTable));
        parentTable.getColumnModel().getColumn(9).setCellRenderer(new SGTableCellRenderer(parentTable));
        parentTable.getColumnModel().getColumn(10).setCellRenderer(new SGTableCellRenderer(parentTable));
    }//end onCreateAfterModelInit()

	//Need to update these column header strings if the rotationUnit or lengthUnits are changed...
	protected void updateTableColumnNames()
	{
        // Twelve headers, one per column constant; unit labels are read at the time of the call.
        colNames = new String[] {
        	"Type", "Material", "Longitude 1("+SELVINIAUtil.getDefaultRotationUnit()+" E)", "Latitude 1("+SELVINIAUtil.getDefaultRotationUnit()+" N)", "Longitude 2("+SELVINIAUtil.getDefaultRotationUnit()+" E)", "Latitude 2("+SELVINIAUtil.getDefaultRotationUnit()+" N)", 
            "Gnd Plane", "Gnd Elev("+SELVINIAUtil.getDefaultLengthUnit()+")", "Base Height("+SELVINIAUtil.getDefaultLengthUnit()+")", "Height("+SELVINIAUtil.getDefaultLengthUnit()+")", "Tilt Angle("+SELVINIAUtil.getDefaultRotationUnit()+")", "Comment" };
		
	}//end updateTableColumnNames()
	
	/////////////////////////////////////////////
	// OPTIONAL FUNCTIONS FROM TABLEMODEL To Set cols, numrows, and populate grid...
	/////////////////////////////////////////////
	//Returns the value shown in the given cell; plate points are converted to lat/lng relative to the facility threshold
	public Object getValueAt(int row, int col) 
	{		
        // The threshold stays null when there is no nav model or no facility info.
        LatLongCoord threshold = null;
		//Get the facility threshold LatLng...
		if((SELVINIAApp.getSELVINIAView().navModel != null) && (SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo() != null))
			threshold = SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo().getThresholdLatLng();
	    if(threshold == null)
		{
	        System.out.println("SGTableModel2PointsLatLngVOR::getValueAt()... Can't get facility info threshold lat/lng val cuz navModel or facility info is null...");
			// With no threshold, every cell of every row reads as null, text and boolean columns
			// included.
			return null;
		}//end if...
	    
    	// Both endpoints are converted on every call, even when the requested column is TYPE or
    	// GND_PLANE.
    	Vec3 a = ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getPtAFt();
    	Vec3 b = ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getPtBFt();
    	LatLongCoord llPtA = threshold.getLatLongCoordOfThisPointPlusVectorOffsetInLTPSpaceFT(a);
    	LatLongCoord llPtB = threshold.getLatLongCoordOfThisPointPlusVectorOffsetInLTPSpaceFT(b);

		switch(col)
		{ 
			case(TYPE):
				return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getFieldFlagStr();
			case(MATERIAL):
				// The material is read through getMaterialStr but written through setMaterialCode,
				// so the two must accept the same text.
				return ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getMaterialStr();
			case(LNG1):
				return llPtA.getLongitude();
			case(LAT1):
				return llPtA.getLatitude();
			case(LNG2):
				return llPtB.getLongitude();
			case(LAT2):
				return llPtB.getLatitude();
			// Returns the plate's boolean through the no-argument hasGroundPlane; the one-argument
			// form sets it in setValueAt.
			case(GND_PLANE):
				return  ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).hasGroundPlane();
			case(GND_ELEV):
				return  ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getGroundElevationFt();
			// The Base Height column reads and writes the plate's base elevation.
			case(BASE_HEIGHT):
				return  ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getBaseElevationFt();
			case(HEIGHT):
				return  ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getHeightFt();
			case(TILT_ANGLE):
				return  ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getTiltDeg();
			case(COMMENT):
				return  ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getComment();
			default:
				// A column index outside 0 to 11 reads as null.
				return null;
		} 
    }//end getValueAt()

	/////////////////////////////////////////////
	//Writes an edited cell value back into the plate
	/////////////////////////////////////////////
	public void setValueAt(Object value, int row, int col) 
    { 
		LatLongCoord threshold = null;
		//Get the facility threshold LatLng...
		if((SELVINIAApp.getSELVINIAView().navModel != null) && (SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo() != null))
			threshold = SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo().getThresholdLatLng();
	    if(threshold == null)
		{
	        System.out.println("SGTableModel2PointsLatLngVOR::setValueAt()... Can't get facility info threshold lat/lng val cuz navModel or facility info is null...");
			// With no threshold the whole edit is dropped, even for columns that do not need it,
			// and no update is fired.
			return;
		}//end if...
		switch(col)
		{
			// For TYPE, MATERIAL and COMMENT the value must be a String, for GND_PLANE a Boolean,
			// and for all other columns a StrValPair, or the cast throws.
			case(TYPE):
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setFieldFlag((String)value);
				break;
			case(MATERIAL):
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setMaterialCode((String)value);
				break;
			// Round trip: point A's offset is turned into a lat/lng, only the longitude is
			// replaced, and the offset from the threshold is recomputed and stored. For example,
			// typing 12.5 keeps the current latitude and moves point A to longitude 12.5.
			case(LNG1):
			{
		    	Vec3 p = ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getPtAFt();				
		    	LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
		    			
				c.setLongitude(((StrValPair)(value)).getVal());
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setPtAFt(newOffsetFt);
			}
				break;
			// Same round trip as LNG1, but the latitude is replaced and the longitude is kept.
			case(LAT1):
			{
		    	Vec3 p = ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getPtAFt();				
		    	LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
		    			
				c.setLatitude(((StrValPair)(value)).getVal());
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setPtAFt(newOffsetFt);
			}
				break;
			// LNG2 and LAT2 do the same round trip on point B, leaving point A untouched.
			case(LNG2):
			{
		    	Vec3 p = ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getPtBFt();				
		    	LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
		    			
				c.setLongitude(((StrValPair)(value)).getVal());
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setPtBFt(newOffsetFt);
			}
				break;
			case(LAT2):
			{
		    	Vec3 p = ((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).getPtBFt();				
		    	LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
		    			
				c.setLatitude(((StrValPair)(value)).getVal());
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setPtBFt(newOffsetFt);
			}
				break;
			case(GND_PLANE):
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).hasGroundPlane(((Boolean)value).booleanValue());
				break;
			// GND_ELEV, BASE_HEIGHT and HEIGHT all convert the entered number from its own unit to
			// feet, so 3 entered in metres is stored as the feet equivalent.
			case(GND_ELEV):
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setGroundElevationFt(SELVINIAUtil.convertLengthValue(((StrValPair)(value)).getVal(), ((StrValPair)(value)).getUnit(), "ft"));
				break;
			case(BASE_HEIGHT):
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setBaseElevationFt(SELVINIAUtil.convertLengthValue(((StrValPair)(value)).getVal(), ((StrValPair)(value)).getUnit(), "ft"));
				break;
			case(HEIGHT):
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setHeightFt(SELVINIAUtil.convertLengthValue(((StrValPair)(value)).getVal(), ((StrValPair)(value)).getUnit(), "ft"));
				break;
			case(TILT_ANGLE):
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setTiltDeg(((StrValPair)(value)).getVal());
				break;
			case(COMMENT):
				((SCPlateVOR)(scatGroup.getScattererPlates().get(row))).setComment(((String)(value)));
				break;
			default:
		        // An unknown column is only logged; the update and modified notice below still
		        // run.
		        System.out.println("ERROR: SGTableModel2PointsLatLngVOR::setValueAt("+row+","+col+"),\n" +
		        				   "   invalid param '"+value.toString()+"'...\n"); 	
				break;
		}//end switch()...
		// The table repaints the cell first, then the group is told it changed.
		fireTableCellUpdated(row, col);
		onScattererGroupModified();
    }//end setValueAt()...
	
	/**
	 * A full data change is fired because every row after the removed one shifts up one index.
	 */
	public void removeRow(int row) 
	{
		scatGroup.getScattererPlates().remove(row);
		fireTableDataChanged();
	}//end removeRow()

}//end SGTableModel2PointsLatLngVOR.java
