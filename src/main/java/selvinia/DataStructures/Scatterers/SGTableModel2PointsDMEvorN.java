/*
 * Backs a Swing table of SCPlateDME rows from the inherited scatGroup list, labelling the four
 * point columns N1, E1, N2 and E2. The first and third of these show each point's stored x, and
 * the second and fourth show the stored y with its sign flipped. setValueAt flips the sign of
 * those two columns again before storing, so a value typed in reads back unchanged. All lengths
 * are converted to and stored in feet, and each edit fires a cell update and
 * onScattererGroupModified. The renderer setup in onCreateAfterModelInit needs the superclass
 * setup to have run first.
 */
package selvinia.DataStructures.Scatterers;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;

/*
    The Table Model class for SCPlateDME scatterers defined by two points,
    shown as N/E columns; lengths are stored in feet
    *** NOTE: the Y values are inverted as displayed in the table and as entered
*/
public class SGTableModel2PointsDMEvorN extends SGTableModelDME
{
	// The column indices
    public static final int TYPE = 0;
    /**
     * Column positions shared by the header array, both accessors and the renderer loop; they keep
     * the X and Y names even though the headers read N and E.
     */
    public static final int MATERIAL = 1;
    public static final int X1 = 2;
    public static final int Y1 = 3;
    public static final int X2 = 4;
    public static final int Y2 = 5;
    public static final int BASE_ELEVATION = 6;
    public static final int HEIGHT = 7;
    public static final int TILT_ANGLE = 8;
	public static final int COMMENT = 9;    
  
    
    public SGTableModel2PointsDMEvorN(JTable thisProvider)
    {
    	super(thisProvider);
    }
   
	
	// override cell renderer for extra fields
    public void onCreateAfterModelInit()
    {
   	 	// Superclass setup goes first so that the numeric renderers set next are the ones that
   	 	// stay.
   	 	super.onCreateAfterModelInit();
    	
   	 	// Covers the seven numeric columns at indices 2 to 8; the Type, Material and Comment
   	 	// columns keep the renderer the superclass set.
   	 	for (int i=2; i<=8; i++)
   	 	{
   	 		parentTable.getColumnModel().getColumn(i).setCellRenderer(new SGTableCellRenderer(parentTable));
   	 	}
	}
    
    
   
    
    
    
  
    /////////////////////////////////////////////////////////////////////////////////
    // Update table column names
    /////////////////////////////////////////////////////////////////////////////////
    protected void updateTableColumnNames()
	{
	    // Position 2 is titled N1 but shows x, and position 3 is titled E1 but shows negated y;
	    // the unit text comes from SELVINIAUtil and the values stay in feet.
	    colNames = new String[]
	    {
	     	"Type",
	        "Material",
	        "N1(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
	        "E1(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
	        "N2(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
	        "E2(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
	        "Base Elevation(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
	        "Height(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
 	     	"Tilt Angle(" + SELVINIAUtil.getDefaultRotationUnit() + ")",
	        "Comment" 
	    };
	}
    
    
    
    /////////////////////////////////////////////////////////////////////////////////
    // get data value at specified cell
    /////////////////////////////////////////////////////////////////////////////////
    public Object getValueAt(int row, int col)
    {
    	// Every branch casts the row's plate to SCPlateDME, so row must exist and the list must
    	// hold that type; other columns return null.
    	switch (col)
    	{
    		case TYPE: return (((SCPlateDME)scatGroup.getScattererPlates().get(row)).getFieldFlagStr());
    		case MATERIAL: return (((SCPlateDME)scatGroup.getScattererPlates().get(row)).getMaterial());
    		case X1: return (((SCPlateDME)scatGroup.getScattererPlates().get(row)).getPtAFt().x);
    		// Shown with its sign flipped, so a stored y of 250 ft appears in the E1 cell as -250.
    		case Y1: return (((SCPlateDME)scatGroup.getScattererPlates().get(row)).getPtAFt().y * -1.0);
    		case X2: return (((SCPlateDME)scatGroup.getScattererPlates().get(row)).getPtBFt().x);
    		case Y2: return (((SCPlateDME)scatGroup.getScattererPlates().get(row)).getPtBFt().y * -1.0);
    		case BASE_ELEVATION: return (((SCPlateDME)scatGroup.getScattererPlates().get(row)).getBaseElevationFt());
    		case HEIGHT: return (((SCPlateDME)scatGroup.getScattererPlates().get(row)).getHeightFt());
    		case TILT_ANGLE: return (((SCPlateDME)scatGroup.getScattererPlates().get(row)).getTiltDeg());
    		case COMMENT: return (((SCPlateDME)scatGroup.getScattererPlates().get(row)).getComment());
    	}
        return (null);
    }
    
    
    
    /////////////////////////////////////////////////////////////////////////////////
    // set data value at specified cell
    /////////////////////////////////////////////////////////////////////////////////
    public void setValueAt(Object col_value, int row, int col)
    {
        // theVal is the entered length in feet before any negation; p is the point whose one
        // coordinate is replaced.
        double theVal;
        Vec3 p;
        
    	switch (col)
    	{
    		case TYPE:
    			((SCPlateDME)scatGroup.getScattererPlates().get(row)).setFieldFlag((String)col_value);
    			break;
    			
    		case MATERIAL:
    			((SCPlateDME)scatGroup.getScattererPlates().get(row)).setMaterial((String)col_value);
    			break;
    			
    		case X1:
    			// Converts from the StrValPair's unit to feet; x is stored as entered, with no
    			// sign change.
    			theVal = SELVINIAUtil.convertLengthValue(((StrValPair)col_value).getVal(), ((StrValPair)col_value).getUnit(), "ft");
    			p = ((SCPlateDME)scatGroup.getScattererPlates().get(row)).getPtAFt();
    			p.x = theVal;
    			((SCPlateDME)scatGroup.getScattererPlates().get(row)).setPtAFt(p);
    			break;
    			
    		case Y1:
    			theVal = SELVINIAUtil.convertLengthValue(((StrValPair)col_value).getVal(), ((StrValPair)col_value).getUnit(), "ft");
    			// Point A is fetched so that only its y changes and its other coordinates are
    			// kept.
    			p = ((SCPlateDME)scatGroup.getScattererPlates().get(row)).getPtAFt();
    			// Undoes the display flip: typing -250 ft in E1 stores y = 250, which getValueAt
    			// shows again as -250.
    			p.y = theVal * -1.0; // negate
    			((SCPlateDME)scatGroup.getScattererPlates().get(row)).setPtAFt(p);
    			break;
    			
    		case X2:
    			theVal = SELVINIAUtil.convertLengthValue(((StrValPair)col_value).getVal(), ((StrValPair)col_value).getUnit(), "ft");
    			// Point B takes the same route as point A, with x unchanged and y negated in the
    			// next case.
    			p = ((SCPlateDME)scatGroup.getScattererPlates().get(row)).getPtBFt();
    			p.x = theVal;
    			((SCPlateDME)scatGroup.getScattererPlates().get(row)).setPtBFt(p);
    			break;
    			
    		case Y2:
    			theVal = SELVINIAUtil.convertLengthValue(((StrValPair)col_value).getVal(), ((StrValPair)col_value).getUnit(), "ft");
    			p = ((SCPlateDME)scatGroup.getScattererPlates().get(row)).getPtBFt();
    			// Same negation as for Y1, keeping both E columns consistent with getValueAt.
    			p.y = theVal * -1.0; // negate
    			((SCPlateDME)scatGroup.getScattererPlates().get(row)).setPtBFt(p);
    			break;
    			
    		case BASE_ELEVATION:
    			// Elevation and height are not negated; they are only converted to feet.
    			theVal = SELVINIAUtil.convertLengthValue(((StrValPair)col_value).getVal(), ((StrValPair)col_value).getUnit(), "ft");
    			((SCPlateDME)scatGroup.getScattererPlates().get(row)).setBaseElevationFt(theVal);
    			break;
    			
    		case HEIGHT:
    			theVal = SELVINIAUtil.convertLengthValue(((StrValPair)col_value).getVal(), ((StrValPair)col_value).getUnit(), "ft");
    			((SCPlateDME)scatGroup.getScattererPlates().get(row)).setHeightFt(theVal);
    			break;
    			
    		// Tilt is stored as typed, with no unit conversion and no sign change.
    		case TILT_ANGLE:
    			((SCPlateDME)scatGroup.getScattererPlates().get(row)).setTiltDeg(((StrValPair)col_value).getVal());
    			break;
    			
    		case COMMENT:
    			((SCPlateDME)scatGroup.getScattererPlates().get(row)).setComment((String)col_value);
    			break;
    			
    		default:
    			// Only logs an unknown column; a null col_value throws NullPointerException at
    			// this toString call.
    			System.out.println("ERROR: SGTableModel2PointsDMEvorN::setValueAt(" + row + "," + col + "),\n   invalid param '" + col_value.toString() + "'...\n");
    			break;
    	}
    		
        // Runs after every branch, including the error branch, then notifies the group that it was
        // modified.
        fireTableCellUpdated(row, col);
        onScattererGroupModified();
    }
    

    
    /////////////////////////////////////////////////////////////////////////////////
    // Remove row
    /////////////////////////////////////////////////////////////////////////////////
    public void removeRow(int row)
    {
    	// Later rows move up one index after the removal, so the whole table is refreshed.
    	scatGroup.getScattererPlates().remove(row);
    	fireTableDataChanged();
    }
}
