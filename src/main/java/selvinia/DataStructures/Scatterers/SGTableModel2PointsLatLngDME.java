package selvinia.DataStructures.Scatterers;

import javax.swing.JTable;

import selvinia.DataStructures.LatLongCoord;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

public class SGTableModel2PointsLatLngDME extends SGTableModelDME
{
	public static final int	   TYPE=0, MATERIAL=1, LNG1=2, LAT1=3, LNG2=4, LAT2=5, BASE_ELEVATION=6, HEIGHT=7, TILT_ANGLE=8, COMMENT=9;
	
	
	public SGTableModel2PointsLatLngDME(JTable parentTable) 
	{
		super(parentTable);
	}
	public void onCreateAfterModelInit()
	{
		super.onCreateAfterModelInit();

		//Make the table columns show latlng values to their full precision:
		for (int i=2; i<=8; ++i)
			parentTable.getColumnModel().getColumn(i).setCellRenderer(new SGTableCellRenderer(parentTable));	
	}
	protected void updateTableColumnNames()
	{
		colNames = new String[]{
				"Type",
				"Material",
				"Longitude 1("  + SELVINIAUtil.getDefaultRotationUnit()+" E)",
				"Latitude 1("   + SELVINIAUtil.getDefaultRotationUnit()+" N)",
				"Longitude 2("  + SELVINIAUtil.getDefaultRotationUnit()+" E)",
				"Latitude 2("   + SELVINIAUtil.getDefaultRotationUnit()+" N)",
				"Base Elevation("  + SELVINIAUtil.getDefaultLengthUnit()+")",
				"Height("  + SELVINIAUtil.getDefaultLengthUnit()+")",
				"Tilt Angle("+SELVINIAUtil.getDefaultRotationUnit()+")",
				"Comment"
			  };
	}
	
	
	public Object getValueAt(int row, int col) 
	{
		//We'll need to know the facility's threshold lat/lng, since plate points are stored as offsets from it...
		LatLongCoord threshold = null;
		if (SELVINIAApp.getSELVINIAView().navModel!=null && SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()!=null)
			threshold = SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo().getThresholdLatLng();
		if (threshold==null)
		{
			System.out.println("SGTableModel2PointsLatLngDME::getValueAt()... Can't get facility info threshold lat/lng val cuz navModel or facility info is null...");
			return null;
		}
		
		
		//The plate's two end points, as ft offsets in LTP space...
		Vec3	a=((SCPlateDME) scatGroup.getScattererPlates().get(row)).getPtAFt(),
				b=((SCPlateDME) scatGroup.getScattererPlates().get(row)).getPtBFt();
	
		
		//Get the latlng of coord A and B, given the threshold latlng val and the xy-offset to those pts:
		LatLongCoord 	llPtA=threshold.getLatLongCoordOfThisPointPlusVectorOffsetInLTPSpaceFT(a),
						llPtB=threshold.getLatLongCoordOfThisPointPlusVectorOffsetInLTPSpaceFT(b);
		
		
		switch (col) 
		{
			case TYPE: 			return ((SCPlateDME) scatGroup.getScattererPlates().get(row)).getFieldFlagStr();
			case MATERIAL: 		return ((SCPlateDME) scatGroup.getScattererPlates().get(row)).getMaterial();
			case LNG1:			return llPtA.getLongitude();
			case LAT1:			return llPtA.getLatitude();
			case LNG2:			return llPtB.getLongitude();
			case LAT2:			return llPtB.getLatitude();
			case BASE_ELEVATION:return ((SCPlateDME) scatGroup.getScattererPlates().get(row)).getBaseElevationFt();
			case HEIGHT:		return ((SCPlateDME) scatGroup.getScattererPlates().get(row)).getHeightFt();
			case TILT_ANGLE: 	return ((SCPlateDME) scatGroup.getScattererPlates().get(row)).getTiltDeg();
			case COMMENT: 		return ((SCPlateDME) scatGroup.getScattererPlates().get(row)).getComment();
		}
		return null;
	}
	public void setValueAt(Object value, int row, int col) 
	{
		//setValAt() is called whenever the user edits a table val...
		//Edited lat/lng vals are converted back into ft offsets from the threshold before being stored.
		LatLongCoord threshold = null;
		if (SELVINIAApp.getSELVINIAView().navModel!=null && SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()!=null)
			threshold = SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo().getThresholdLatLng();
		if (threshold==null)
		{
			System.out.println("SGTableModel2PointsLatLngDME::setValueAt()... Can't get facility info threshold lat/lng val cuz navModel or facility info is null...");
			return;
		}
		
		
		//Depending upon which val was edited, we'll have to get the corresponding Vec3...
		switch(col)
		{
			case TYPE: 			((SCPlateDME) scatGroup.getScattererPlates().get(row)).setFieldFlag((String) value); break;
			case MATERIAL: 		((SCPlateDME) scatGroup.getScattererPlates().get(row)).setMaterial((String) value); break; 
			case LNG1:			{
									Vec3 p = ((SCPlateDME) scatGroup.getScattererPlates().get(row)).getPtAFt();
									//Given the offset, get the lat-lng at such point...
									LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
									//Now, REPLACE the Longitude val with the Edited val...
									c.setLongitude(((StrValPair)value).getVal());
									//Now, we need to go from a latlng to an xy-offset:
									Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
									//And, now stick the newOffsetFt back into storage...
									((SCPlateDME) scatGroup.getScattererPlates().get(row)).setPtAFt(newOffsetFt);
								    break;
								}
			case LAT1:			{
									Vec3 p = ((SCPlateDME) scatGroup.getScattererPlates().get(row)).getPtAFt();
									//Given the offset, get the lat-lng at such point...
									LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
									//Now, REPLACE the Latitude val with the Edited val...
									c.setLatitude(((StrValPair)value).getVal());
									//Now, we need to go from a latlng to an xy-offset:
									Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
									//And, now stick the newOffsetFt back into storage...
									((SCPlateDME) scatGroup.getScattererPlates().get(row)).setPtAFt(newOffsetFt);
								    break;								    
								}
			case LNG2:			{
									Vec3 p = ((SCPlateDME) scatGroup.getScattererPlates().get(row)).getPtBFt();
									//Given the offset, get the lat-lng at such point...
									LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
									//Now, REPLACE the Longitude val with the Edited val...
									c.setLongitude(((StrValPair)value).getVal());
									//Now, we need to go from a latlng to an xy-offset:
									Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
									//And, now stick the newOffsetFt back into storage...
									((SCPlateDME) scatGroup.getScattererPlates().get(row)).setPtBFt(newOffsetFt);
								    break;
								}
			case LAT2:			{
									Vec3 p = ((SCPlateDME) scatGroup.getScattererPlates().get(row)).getPtBFt();
									//Given the offset, get the lat-lng at such point...
									LatLongCoord c = threshold.getLatLongCoordOfThisPointPlusLTPOffsetInFeetLTPSpaceAccountingForWGS84Curvature(p);
									//Now, REPLACE the Latitude val with the Edited val...
									c.setLatitude(((StrValPair)value).getVal());
									//Now, we need to go from a latlng to an xy-offset:
									Vec3 newOffsetFt = threshold.getXYOffsetFTInLTPSpaceBetween(c);
									//And, now stick the newOffsetFt back into storage...
									((SCPlateDME) scatGroup.getScattererPlates().get(row)).setPtBFt(newOffsetFt);
								    break;
								}
			case BASE_ELEVATION: ((SCPlateDME) scatGroup.getScattererPlates().get(row)).setBaseElevationFt(SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft"));
								    break;
			case HEIGHT:		((SCPlateDME) scatGroup.getScattererPlates().get(row)).setHeightFt(SELVINIAUtil.convertLengthValue(((StrValPair)value).getVal(), ((StrValPair)value).getUnit(), "ft"));
			 					break;
			case TILT_ANGLE: 	((SCPlateDME) scatGroup.getScattererPlates().get(row)).setTiltDeg( ((StrValPair)value).getVal());
								break;
			case COMMENT: 		((SCPlateDME) scatGroup.getScattererPlates().get(row)).setComment((String) value);
								break;
			default:	System.out.println("ERROR: SGTableModel2PointsLatLngDME::setValueAt("+row+","+col+"),\n   invalid param '"+value.toString()+"'...\n");
		}
		
		fireTableCellUpdated(row, col);
		onScattererGroupModified();
	}
	
	
	public void removeRow(int row) 
	{
		scatGroup.getScattererPlates().remove(row);
		fireTableDataChanged();
	}


}
