package selvinia.DataStructures.Scatterers;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.StrValPair;

/** 
 * Scatterer table model for DME scatterer, for SimScatterers
 */
public class SSGDMENTableModelXYZOffset extends SSGDMETableModel{
	
	/**
	 * Indices run 0 to 7 and must match the order of names in updateTableColumnNames; NOFFSET
	 * through ANGLE are columns 3 to 6.
	 */
	public static final int IN_USE = 0;
	public static final int SCATTERER = IN_USE + 1;
	public static final int DESCRIPTION = SCATTERER + 1;
	public static final int NOFFSET = DESCRIPTION + 1;
	public static final int EOFFSET = NOFFSET + 1;
	public static final int ZOFFSET = EOFFSET + 1;
	public static final int ANGLE = ZOFFSET + 1;
	public static final int ITERATE = ANGLE + 1;
	
	/** initializer method
	 * @param parentTable the parent JTable that contains this TableModel.
	 */
	public SSGDMENTableModelXYZOffset(JTable parentTable, NPPM navModel){
		// The base constructor calls updateTableColumnNames, which runs this class's override, so
		// colNames holds these eight names before construction finishes.
		super(parentTable, navModel);
	}
	
	/** this method calls the initializer methods that initialize the scattererGroup array as well as and various
	 * GUI elements. This method should be called immediately AFTER the creation of this table model...
	 */
	@Override
    public void onCreateAfterModelInit(){
		super.onCreateAfterModelInit();
		// Columns 3 to 6 are NOFFSET, EOFFSET, ZOFFSET and ANGLE; they get SGTableCellRenderer
		// instead of the default renderer picked from getColumnClass.
		for(int i=3; i < 7; i++) parentTable.getColumnModel().getColumn( i ).setCellRenderer( new SGTableCellRenderer( parentTable ) );
		fireTableDataChanged();
		// Sends the initial state once the table is set up.
		onScattererGroupModified();
	}
	
	/** update name of table columns according to current unit selections for this page...*/
	@Override
    protected void updateTableColumnNames(){
		colNames =new String[] {
				"In Use", "Scatterer", "Description", 
				"N Offset (" + SELVINIAUtil.getDefaultLengthUnit() + ")", 
				"E Offset (" + SELVINIAUtil.getDefaultLengthUnit() + ")",
				"Z Offset (" + SELVINIAUtil.getDefaultLengthUnit() + ")", 
				"Angle("  + SELVINIAUtil.getDefaultRotationUnit()+ ")", "Iterate"
        };
	}
    
	/** Returns the value at cell row, col.
	 * @param row the row (starting at 0) whose value is to be queried.
	 * @param col the column (starting at 0) whose value is to be queried.
	 * @return the value at cell row, col.
	 */
	@Override
    public Object getValueAt(int row, int col) {
        switch (col) {
            case IN_USE:
            	return ((ScattererGroupInstanceDME)getScattererGroups().get(row)).isInUse();
            case SCATTERER:                
                return ((ScattererGroupInstanceDME)getScattererGroups().get(row)).getScatGrp().getFileName();
            case DESCRIPTION:                
                return ((ScattererGroupInstanceDME)getScattererGroups().get(row)).getScatGrp().getComments();
            case NOFFSET:
            	return ((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().x;
            case EOFFSET:
            	// East is stored as negative y. getValueAt and setValueAt both flip the sign, so
            	// entering 25 stores y = -25 and shows 25 again; change both together.
            	return ((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().y * -1.0;
            case ZOFFSET:
            	return ((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().z;
            case ANGLE:
            	return ((ScattererGroupInstanceDME)getScattererGroups().get(row)).getAngleDeg();
            case ITERATE:
            	return ((ScattererGroupInstanceDME)getScattererGroups().get(row)).isIterating();
            default:
                    return null;
        }
    }	
	
	/** Sets the value in the scatterer table's cell at row, col. row and col ranges from 0, and row-col interface
	 * maps directly onto data structures containing scatterer calibration parameters, hence row-col directly 
	 * corresponds to a cell in the JTable.
	 * 
	 * @param val cell value to be set at row, col.
	 * @param row ranges from 0, row maps directly to Object[] arrays used to hold scatterer calibration params.
	 * @param col ranges from 0, col maps directly to Object[] arrays used to hold scatterer calibration params.
	 */
	@Override
    public void setValueAt(Object val, int row, int col) {
        StrValPair p;
        double theVal = 0;
        
        // With no groups, the method returns before any cast and no update is sent.
        if( getScattererGroups().size() == 0){
        	System.out.println("SSGDMENTableModelXYZOffset::setValueAt(...): getScattererGroups().size() == 0, cannot " +
        			"perform setValueAt... Ignoring and returning...\n");
        	return;
        }
        
        switch (col) {
        case IN_USE:
        	((ScattererGroupInstanceDME)getScattererGroups().get(row)).isInUse( ((Boolean)val).booleanValue() );
        	break;
        case SCATTERER:
        	getScattererGroups().get(row).getScatGrp().getFileName();
        	break;
        case DESCRIPTION:
        	break;            
        case NOFFSET:
        	// Offsets are converted from the unit carried by the StrValPair to feet, the unit
        	// getOffsetFt holds.
        	p = (StrValPair)val;
        	//convert to feet
        	theVal = SELVINIAUtil.convertLengthValue(p.getVal(), p.getUnit(), "ft");
        	((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().x = theVal;
        	break;
        case EOFFSET:
        	p = (StrValPair)val;
        	//convert to feet
        	theVal = SELVINIAUtil.convertLengthValue(p.getVal(), p.getUnit(), "ft");
        	((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().y = theVal *-1.0;
        	break;
        case ZOFFSET:
        	p = (StrValPair)val;
        	//convert to feet
        	theVal = SELVINIAUtil.convertLengthValue(p.getVal(), p.getUnit(), "ft");
        	((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().z = theVal;
        	break;
        case ANGLE:
        	// The angle is stored as given, with no unit conversion, unlike the offsets.
        	p = (StrValPair)val;
        	//set angle
        	((ScattererGroupInstanceDME)getScattererGroups().get(row)).setAngleDeg( p.getVal() );
        	break;     
        case ITERATE:	
        	((ScattererGroupInstanceDME)getScattererGroups().get(row)).isIterating( ((Boolean)val).booleanValue() );
    		break;
        default:
            System.out.println("ERROR: SSGDMENTableModelXYZOffset::setValueAt(" + row + "," + col +
            		"),\n   invalid param '" + val.toString() + "'...\n");
        }
        // Runs for every column, including the default branch, so every edit ends with a full
        // update being sent.
        fireTableCellUpdated(row, col);
        
        onScattererGroupModified();
        
    }
    
	/** Returns a flag indicating whether a particular cell may be edited. All cells are editable except
	 * those of the description column.
	 * @param row ranges from 0, row maps directly to Object[] arrays used to hold scatterer calibration params.
	 * @param col ranges from 0, col maps directly to Object[] arrays used to hold scatterer calibration params.
	 */
	@Override
    public boolean isCellEditable(int row, int col) {
		//description should NOT be editable as it is tied to the scatterer type instance...
		if(col == DESCRIPTION) return false;
		else return true;
    }
	
	/** remove the scatterer instance at row */
	@Override
	public void removeRow(int row){
		// Removes directly from navModel's list, which this model shares. No update is sent here.
		getScattererGroups().remove(row);
		fireTableDataChanged();
	}
	
	
}
