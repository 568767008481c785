/*
 * Presents the array entries of the view's AAEDGlideslopeAA data course as the rows of a JTable,
 * with columns for number, side, X/Y/Z position, and CSB and SBO amplitude and phase. Every read
 * and write goes straight to that shared entry list through SELVINIAApp.getSELVINIAView(), so the
 * model keeps no copy of its rows. onCreateAfterModelInit must run once the table's column model
 * exists, because it fetches columns by index to install renderers and the side editor. Position
 * edits are converted to wavelengths before they are stored, and each in-range edit fires a cell
 * update and then onAntennaArrayEditorModified.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SGTableCellRenderer;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

public class AAEDGlideslopeTableModel extends AAEDTableModel {
	
	/**
	 * Each index is one more than the one before, so NUM through SBO_PHASE run from 0 to 8. This
	 * order must match the header order in updateTableColumnNames and the cases in getValueAt and
	 * setValueAt.
	 */
	public final static int NUM =0;
	public final static int SIDE =NUM+1;	
	public final static int X = SIDE+1;
	public final static int Y=X+1;		
	public final static int Z=Y+1;
	
	public final static int  CSB_AMP=Z+1;
	public final static int  CSB_PHASE=CSB_AMP+1;		
	public final static int  SBO_AMP=CSB_PHASE+1;
	public final static int  SBO_PHASE=SBO_AMP+1;	
	
	/**
	 * Editor for the side column; it stays null until createElementSizeDropdown runs.
	 */
	protected JComboBox sideDropDown = null;	
	
	public AAEDGlideslopeTableModel(JTable parentTable)
	{
		super(parentTable);
	}
	
	@Override
	public void onCreateAfterModelInit()
	{
		super.onCreateAfterModelInit();	
		
		// Columns X through SBO_PHASE (indexes 2 to 8) get SGTableCellRenderer, while NUM and SIDE
		// keep the table's default renderer. Fetching a column by index throws if the column model
		// has fewer than nine columns.
		for (int i = X; i <= SBO_PHASE; i++)
		{		
			parentTable.getColumnModel().getColumn(i).setCellRenderer(new SGTableCellRenderer(parentTable));
		}		
		createElementSizeDropdown();
		fireTableDataChanged();
	}
	
	/********************************************************************************
	 * Installs a drop-down editor listing the glideslope sides in the side column.
	 ********************************************************************************/
	protected void createElementSizeDropdown()
	{
		TableColumn sideColumn = parentTable.getColumnModel().getColumn(SIDE);
		sideDropDown = new JComboBox();
		// The choices are read once, in index order, so sides added to AEEntry later will not
		// appear in this drop-down.
		for (int i = 0; i < AEEntry.getNumGlideslopeSides(); i++)
			sideDropDown.addItem(AEEntry.getGlideslopeSideAtIndex(i));
		sideColumn.setCellEditor(new DefaultCellEditor(sideDropDown));
	}
	
	@Override
	protected void updateTableColumnNames()
	{
		// Units are read when this runs, so the headers only reflect a unit change once this
		// method is called again. Position cells still hold wavelengths whatever the header unit.
		colNames = new String[] 
		{ 
			"Num",
			"Side",
			"X(" + SELVINIAApp.getSELVINIAView().getAAEDGlideslopeArrayUnit() + ")",
			"Y(" + SELVINIAApp.getSELVINIAView().getAAEDGlideslopeArrayUnit() + ")",
			"Z(" + SELVINIAApp.getSELVINIAView().getAAEDGlideslopeArrayUnit() + ")",
			"CSB Amplitude(norm)",			
			"CSB Phase(" + SELVINIAUtil.getDefaultRotationUnit() + ")",
			"SBO Amplitude(norm)",			
			"SBO Phase(" + SELVINIAUtil.getDefaultRotationUnit() + ")"
		};
	}	
	
	@Override
	public int getRowCount() {
		// The count is the live size of the shared list, so changes made elsewhere need a
		// fireTableDataChanged call before the table shows them.
		return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().size();
	}	
	
	@Override
	public ArrayList<AEEntry> getEntries() {
		return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries();
	}
	
	@Override
	public void appendRow()
	{
		// The new entry's number is the row count before it is added; with three rows it gets 3
		// and lands at index 3.
		AEEntry e =new AEEntry(getRowCount()); 
		
		SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().add(e);			
		fireTableDataChanged();
	}
	
	@Override
	public void appendRow(AEEntry e)
	{	
		// The entry is added at the end as given, and its entry number is left unchanged.
		SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().add(e);			
		fireTableDataChanged();
	}
	
	@Override
	public Object getValueAt(int row, int col)
	{
		switch(col)
		{
			case NUM:
				// Each case reads the entry at the given row; a row past the end of the ArrayList
				// throws IndexOutOfBoundsException. Positions are returned in stored wavelengths,
				// not in the header unit.
				return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getEntryPosition();	
			case SIDE:
				return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getEntrySide();
			case X:
				return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getPosInWavelengths().x;
			case Y:
				return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getPosInWavelengths().y;
			case Z:
				return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getPosInWavelengths().z;		
			case  CSB_AMP:
				return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getCSBAmp();		
			case  CSB_PHASE:
				return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getCSBPhase();	
			case  SBO_AMP:
				return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getSBOAmp();		
			case  SBO_PHASE:
				return SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getSBOPhase();				
		}		
		// Columns outside 0 to 8 read as null.
		return null;
	}
	
	/********************************************************************************
	 * Position edits are converted to wavelengths at the array frequency before storing.
	 ********************************************************************************/	
	@Override
	public void setValueAt(Object value, int row, int col)
	{	
		// An out-of-range row is only logged, so no event fires and the modification callback is
		// not called.
		if (row >= SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().size())
		{
			System.out.println("AAEDGlideslopeTableModel::setValueAt row is out of array entry bounds...");
			System.out.println("row is " + row + " col is " + col + " val is " + value);
			return;
		}
		double freq = SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getFrequencyInMhz();
		// The MHz value is scaled by 10^6 before it is passed to the length conversion; 330
		// becomes 330,000,000.
		freq *= Math.pow(10,6);
		
		double convVal = 0;
		switch (col)
		{
			case NUM:	
				// The NUM cell expects an Integer; any other type throws ClassCastException.
				int val = ((Integer)value).intValue();
				SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).setEntryPosition(val);
				break;
			case SIDE:
				SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).setEntrySide((String) value);		
				break;				
			case X:
				// The value pair carries its own unit. It is converted to "w" at freq and rounded
				// to the default number of decimal places, for example 2.123456 becomes 2.123 if
				// that default is 3. The stored Vec3 is changed on one axis and then set back, so
				// the other two axes keep their values.
				StrValPair p = (StrValPair)value;	
				Vec3 pos = SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getPosInWavelengths();
				convVal = SELVINIAUtil.convertLengthValue(p.getVal(),p.getUnit(),"w",freq);				
				convVal = SELVINIAUtil.roundToXDecimalPoints(convVal,SELVINIAUtil.getDefaultNumDecimalPlaces());				
				pos.x = convVal;
				SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).setPosInWavelengths(pos);;				
				break;
			case Y:				
				p = (StrValPair)value;	
				pos = SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getPosInWavelengths();
				convVal = SELVINIAUtil.convertLengthValue(p.getVal(),p.getUnit(),"w",freq);
				convVal = SELVINIAUtil.roundToXDecimalPoints(convVal,SELVINIAUtil.getDefaultNumDecimalPlaces());					
				pos.y = convVal;
				SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).setPosInWavelengths(pos);;				
				break;
			case Z:				
				p = (StrValPair)value;	
				pos = SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).getPosInWavelengths();
				convVal = SELVINIAUtil.convertLengthValue(p.getVal(),p.getUnit(),"w",freq);
				convVal = SELVINIAUtil.roundToXDecimalPoints(convVal,SELVINIAUtil.getDefaultNumDecimalPlaces());					
				
				pos.z = convVal;
				SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).setPosInWavelengths(pos);;				
				break;					
			// Amplitude and phase store the pair's value as given, with no unit conversion.
			case CSB_AMP:
				p = (StrValPair)value;
				SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).setCSBAmp(p.getVal());
				break;
				
			case CSB_PHASE:
				p = (StrValPair)value;
				SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).setCSBPhase(p.getVal());
				break;
			case SBO_AMP:
				p = (StrValPair)value;
				SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).setSBOAmp(p.getVal());
				break;
			case SBO_PHASE:
				p = (StrValPair)value;
				SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().get(row).setSBOPhase(p.getVal());
				break;				
			default:
				System.out.println("ERROR: AAEDGlideslopeTableModel::setValueAt(" + row + "," + col + "),\n   invalid param '" + value.toString() + "'...\n");
		} 

		// Runs after every in-range edit, including the unknown-column case.
		fireTableCellUpdated(row, col);			
		onAntennaArrayEditorModified();	
	}
	
	@Override
	public void removeRow(int row)
	{	
		// Removing a row shifts the later rows up without renumbering their entry numbers.
		SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getAADataCourse().getArrayEntries().remove(row);
		fireTableDataChanged();
	}
}
