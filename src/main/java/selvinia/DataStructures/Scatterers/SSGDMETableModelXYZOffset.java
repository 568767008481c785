/*
 * Swing table model for DME scatterer group instances, with eight columns: in-use flag, file name,
 * comments, X/Y/Z offset, angle and iterate flag. Each row reads and writes the
 * ScattererGroupInstanceDME at the same index of the navModel list, so every row must hold that
 * subtype or the casts fail. An edit to an offset arrives as a StrValPair, is converted to feet
 * and is written into one axis of the instance's offset. Each edit then refreshes the cell and
 * resends the scatterers through onScattererGroupModified. There is no Type column, so every index
 * after IN_USE is one lower than in SSGTableModelXYZOffset.
 */
package selvinia.DataStructures.Scatterers;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.StrValPair;

public class SSGDMETableModelXYZOffset extends SSGDMETableModel
{
	/**
	 * Column indices must follow the order of the names built in updateTableColumnNames.
	 */
	public static final int IN_USE=0;
	public static final int SCATTERER=1;
	public static final int DESCRIPTION=2;
    public static final int XOFFSET=3;
    public static final int YOFFSET=4;
    public static final int ZOFFSET=5;
    public static final int ANGLE=6;
    public static final int ITERATE=7;

    public SSGDMETableModelXYZOffset(JTable parentTable,NPPM navModel)
	{
		super(parentTable,navModel);
	}

    /**
     * This must run after the JTable has its columns, because it fetches columns 3 to 6 (XOFFSET
     * to ANGLE, inclusive) from the column model to give them the SGTableCellRenderer. It then
     * refreshes every row and sends the current groups once.
     */
    public void onCreateAfterModelInit()
    {
       super.onCreateAfterModelInit();
       for(int i=XOFFSET;i<=ANGLE;i++)
       {
    	   parentTable.getColumnModel().getColumn(i).setCellRenderer(new selvinia.DataStructures.Scatterers.SGTableCellRenderer(parentTable));
       }

       this.fireTableDataChanged();
       this.onScattererGroupModified();


    }


	protected void updateTableColumnNames()
	{
		    // The unit labels are read on each call, so calling updateColumnNames after a unit
		    // change relabels the headers.
		    this.colNames=new String[]{"In Use","Scatterer","Description","X Offset ("+SELVINIAUtil.getDefaultLengthUnit()+")","Y Offset ("+SELVINIAUtil.getDefaultLengthUnit()+")",
		    		                   "Z Offset ("+SELVINIAUtil.getDefaultLengthUnit()+")","Angle("+SELVINIAUtil.getDefaultRotationUnit()+")",
		    		                   "Iterate"};

	}



	@Override
	public Object getValueAt(int row,int col)
	{
        // Offsets are returned as the stored feet values, and the angle as the stored degrees.
        switch(col)
        {
        case IN_USE:    return new Boolean(((ScattererGroupInstanceDME)getScattererGroups().get(row)).isInUse());
        case SCATTERER: return ((ScattererGroupInstanceDME)getScattererGroups().get(row)).getScatGrp().getFileName();
        case DESCRIPTION:return ((ScattererGroupInstanceDME)getScattererGroups().get(row)).getScatGrp().getComments();
        case XOFFSET: return new Double(((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().x);
        case YOFFSET: return new Double(((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().y);
        case ZOFFSET: return new Double(((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().z);
        case ANGLE:   return new Double(((ScattererGroupInstanceDME)getScattererGroups().get(row)).getAngleDeg());
        case ITERATE: return new Boolean(((ScattererGroupInstanceDME)getScattererGroups().get(row)).isIterating());
        default:
			return null;
        }
	}

	@Override
	public void setValueAt(Object val,int row,int col)
	{
		// With no groups there is no row to write, so the edit is dropped before any cast or
		// event.
		if(getScattererGroups().size()==0)
		{
			System.out.println("SSGDMETableModelXYZOffset::setValueAt(...): getScattererGroups().size() == 0, cannot perform setValueAt... Ignoring and returning...\n");
			return;
		}

        switch(col)
        {
        case IN_USE: ((ScattererGroupInstanceDME)getScattererGroups().get(row)).isInUse(((Boolean)val).booleanValue());break;
        case SCATTERER: String strVal=((ScattererGroupInstanceDME)getScattererGroups().get(row)).getScatGrp().getFileName();
                        break;

        case DESCRIPTION: // Read-only column
        	               break;
        // Offset editors deliver a StrValPair, whose value is converted from its own unit to feet.
        // Only the matching axis is overwritten: editing X leaves Y and Z as they were.
        case XOFFSET: StrValPair pair=(StrValPair)val;
                      double theVal=SELVINIAUtil.convertLengthValue(pair.getVal(),pair.getUnit(),"ft");
                      ((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().x=theVal;break;
        case YOFFSET: pair=(StrValPair)val;
                      theVal=SELVINIAUtil.convertLengthValue(pair.getVal(),pair.getUnit(),"ft");
                      ((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().y=theVal;break;
        case ZOFFSET: pair=(StrValPair)val;
                      theVal=SELVINIAUtil.convertLengthValue(pair.getVal(),pair.getUnit(),"ft");
                      ((ScattererGroupInstanceDME)getScattererGroups().get(row)).getOffsetFt().z=theVal;break;
        // The angle is stored from the pair's value as given, with no unit conversion.
        case ANGLE:   pair=(StrValPair)val;
                      ((ScattererGroupInstanceDME)getScattererGroups().get(row)).setAngleDeg(pair.getVal());break;

        case ITERATE:  ((ScattererGroupInstanceDME)getScattererGroups().get(row)).isIterating(((Boolean)val).booleanValue());break;
        default: System.out.println("ERROR: SSGDMETableModelXYZOffset::setValueAt("+row+","+col+"),\n   invalid param '"+val.toString()+"'...\n");break;
        }
		// This runs for every handled column, including Scatterer and Description, and is followed
		// by a full resend through onScattererGroupModified.
		this.fireTableCellUpdated(row,col);
		this.onScattererGroupModified();

	}

	 public boolean isCellEditable(int row, int col)
	 {
       if(col==DESCRIPTION)
        	return false;
        return true;
    }


	 /**
	  * Removes the row from the navModel list and refreshes the table; nothing is resent here.
	  */
	 public void removeRow(int row)
	 {
		 this.getScattererGroups().remove(row);
		 this.fireTableDataChanged();
	 }
}
