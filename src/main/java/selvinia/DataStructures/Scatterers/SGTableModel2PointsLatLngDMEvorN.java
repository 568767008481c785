/*
 * Backs a Swing table in which each row is one plate from the scatterer group's plate list, cast
 * to SCPlateDME, and each column is one plate property. For reads, the plate's endpoints A and B
 * are converted into longitude and latitude around the facility threshold, which comes from the
 * app view's nav model. When a coordinate is edited, the new angle is converted back into an
 * offset before it is stored, and length edits are converted to feet first. Every edit then fires
 * a cell update and onScattererGroupModified. Both reads and writes need the threshold: without
 * it, reads return null and writes change nothing.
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
public class SGTableModel2PointsLatLngDMEvorN extends SGTableModelDME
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
	public static final int BASE_ELEVATION = 6;
	public static final int HEIGHT = 7;
	public static final int TILT_ANGLE = 8;
	public static final int COMMENT = 9;

	/////////////////////////////////////////////
	// FUNCTIONS...
	/////////////////////////////////////////////
	//Constructor
	public SGTableModel2PointsLatLngDMEvorN(JTable parentTable)
	{
		super(parentTable);
	}

	//When setting up the table..., last part of initiationLogic after the table model for the attached 
	//   JTable is initialized?
	//Used to customize things like col rendering or editing ability
	public void onCreateAfterModelInit()
	{
		// After the base setup, columns 2 through 8 (LNG1 to TILT_ANGLE) get the numeric renderer;
		// TYPE, MATERIAL and COMMENT keep the table's default.
		super.onCreateAfterModelInit();
		
		//Attach our custom cell rendered for all of the cols that have numberic vals...
		for(int i=2; i<=8; i++)
			parentTable.getColumnModel().getColumn(i).setCellRenderer(new SGTableCellRenderer(parentTable));
	}//end onCreateAfterModelInit()

	//Need to update these column header strings if the rotationUnit or lengthUnits are changed...
	protected void updateTableColumnNames()
	{
        // Ten headers, one per column constant; unit labels are read at the time of the call.
        colNames = new String[] {
        	"Type", "Material", "Longitude 1("+SELVINIAUtil.getDefaultRotationUnit()+" E)", "Latitude 1("+SELVINIAUtil.getDefaultRotationUnit()+" N)", "Longitude 2("+SELVINIAUtil.getDefaultRotationUnit()+" E)", "Latitude 2("+SELVINIAUtil.getDefaultRotationUnit()+" N)", 
        	"Base Elevation("+SELVINIAUtil.getDefaultLengthUnit()+")", "Height("+SELVINIAUtil.getDefaultLengthUnit()+")", "Tilt Angle("+SELVINIAUtil.getDefaultRotationUnit()+")", "Comment" };
		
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
	        System.out.println("SGTableModel2PointsLatLngDMEvorN::getValueAt()... Can't get facility info threshold lat/lng val cuz navModel or facility info is null...");
			// With no threshold, every cell of every row reads as null, text columns included.
			return null;
		}//end if...
	    
    	// Both endpoints are converted on every call, even when the requested column is TYPE or
    	// COMMENT.
    	Vec3 a = ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getPtAFt();
    	Vec3 b = ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getPtBFt();
    	LatLongCoord llPtA = threshold.getLatLongCoordOfThisPointPlusVectorOffsetInLTPSpaceFT(a);
    	LatLongCoord llPtB = threshold.getLatLongCoordOfThisPointPlusVectorOffsetInLTPSpaceFT(b);

		switch(col)
		{ 
			case(TYPE):
				return ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getFieldFlagStr();
			case(MATERIAL):
				return ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getMaterial();
			case(LNG1):
				return llPtA.getLongitude();
			case(LAT1):
				return llPtA.getLatitude();
			case(LNG2):
				return llPtB.getLongitude();
			case(LAT2):
				return llPtB.getLatitude();
			case(BASE_ELEVATION):
				return  ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getBaseElevationFt();
			case(HEIGHT):
				return  ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getHeightFt();
			case(TILT_ANGLE):
				return  ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getTiltDeg();
			case(COMMENT):
				return  ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getComment();
			default:
				// A column index outside 0 to 9 reads as null.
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
	        System.out.println("SGTableModel2PointsLatLngDMEvorN::setValueAt()... Can't get facility info threshold lat/lng val cuz navModel or facility info is null...");
			// With no threshold the whole edit is dropped, even for columns that do not need it,
			// and no update is fired.
			return;
		}//end if...
		switch(col)
		{
			// For TYPE, MATERIAL and COMMENT the value must be a String; for all other columns it
			// must be a StrValPair, or the cast throws.
			case(TYPE):
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setFieldFlag((String)value);
				break;
			case(MATERIAL):
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setMaterial(((String)(value)));
				break;
			// Round trip: point A's offset is turned into a lat/lng, only the longitude is
			// replaced, and the offset from the threshold is recomputed and stored. For example,
			// typing 12.5 keeps the current latitude and moves point A to longitude 12.5.
			case(LNG1):
			{
		    	Vec3 p = ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getPtAFt();				
		    	LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
		    			
				c.setLongitude(((StrValPair)(value)).getVal());
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtAFt(newOffsetFt);
			}
				break;
			// Same round trip as LNG1, but the latitude is replaced and the longitude is kept.
			case(LAT1):
			{
		    	Vec3 p = ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getPtAFt();				
		    	LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
		    			
				c.setLatitude(((StrValPair)(value)).getVal());
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtAFt(newOffsetFt);
			}
				break;
			// LNG2 and LAT2 do the same round trip on point B, leaving point A untouched.
			case(LNG2):
			{
		    	Vec3 p = ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getPtBFt();				
		    	LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
		    			
				c.setLongitude(((StrValPair)(value)).getVal());
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtBFt(newOffsetFt);
			}
				break;
			case(LAT2):
			{
		    	Vec3 p = ((SCPlateDME)(scatGroup.getScattererPlates().get(row))).getPtBFt();				
		    	LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
		    			
				c.setLatitude(((StrValPair)(value)).getVal());
				Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setPtBFt(newOffsetFt);
			}
				break;
			// The entered number is converted from its own unit to feet, so 3 entered in metres is
			// stored as the feet equivalent.
			case(BASE_ELEVATION):
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setBaseElevationFt(SELVINIAUtil.convertLengthValue(((StrValPair)(value)).getVal(), ((StrValPair)(value)).getUnit(), "ft"));
				break;
			case(HEIGHT):
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setHeightFt(SELVINIAUtil.convertLengthValue(((StrValPair)(value)).getVal(), ((StrValPair)(value)).getUnit(), "ft"));
				break;
			// The tilt value is stored exactly as entered, with no unit conversion.
			case(TILT_ANGLE):
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setTiltDeg(((StrValPair)(value)).getVal());
				break;
			case(COMMENT):
				((SCPlateDME)(scatGroup.getScattererPlates().get(row))).setComment(((String)(value)));
				break;
			default:
		        // An unknown column is only logged; the update and modified notice below still
		        // run.
		        System.out.println("ERROR: SGTableModel2PointsLatLngDMEvorN::setValueAt("+row+","+col+"),\n" +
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

}//end SGTableModel2PointsLatLngDMEvorN.java
