/*
 * Presents the user-defined approach's control points in spherical form: range, elevation and
 * azimuth. The Vec3 of each point carries the numbers as typed, with range in x, elevation in y
 * and azimuth in z, and this class does no conversion. Rows are not cached: every access goes
 * through the navigation model to the FPUserDefinedApproach control-point list. An edit fires a
 * single-cell event before the base modification hook.
 */
package selvinia.DataStructures.FlightParameters;

import javax.swing.JTable;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.StrValPair;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

public class FPUserDefinedTableModelSpherical extends FPUserDefinedTableModel{
	
	
	
	
	
	// indices into the column vector
	public static final int X=0;
	public static final int Y=1;
	public static final int Z=2;

	

	public FPUserDefinedTableModelSpherical(JTable parentTable){
		super(parentTable);
	}

	/**
	 * Renderers for columns 0 to 2 are installed after the base setup, when the table's three
	 * columns must already exist.
	 */
	@Override
	public void onCreateAfterModelInit() {
		super.onCreateAfterModelInit();
		
		// install custom renderers for the table
		for(int i=0;i<=2; i++) {
			parentTable.getColumnModel().getColumn(i).setCellRenderer(
										new FPUserDefinedTableCellRenderer(parentTable));
		}
		
		
	}


	/**
	 * Only column 0 is labelled with the length unit; both angle columns use the rotation unit
	 * current at call time.
	 */
	@Override
	protected void updateTableColumnNames(){
		colNames = new String[] {"Rho (Range) ("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Theta (Elevation) ("+SELVINIAUtil.getDefaultRotationUnit()+")",
								"Phi (Azimuth) ("+SELVINIAUtil.getDefaultRotationUnit()+")"};
		
	}

	// return the selected cells value
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Column 2 returns the azimuth kept in z; columns outside 0 to 2 give null, and rows are
		// not checked here.
		Object o = null;
		switch (columnIndex) {
			case X:
				o = ((Vec3)((FPUserDefinedApproach)
						SELVINIAApp.getSELVINIAView().navModel.getFlightParameters())
						.getControlPoints().get(rowIndex)).x;
				break;
			case Y:
				o = ((Vec3)((FPUserDefinedApproach)
						SELVINIAApp.getSELVINIAView().navModel.getFlightParameters())
						.getControlPoints().get(rowIndex)).y;
				break;
			case Z:
				o = ((Vec3)((FPUserDefinedApproach)
						SELVINIAApp.getSELVINIAView().navModel.getFlightParameters())
						.getControlPoints().get(rowIndex)).z;
				break;
		}
		return o;
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		// ensure row is a vaild index, if not, ignore
		if (row >= ((FPUserDefinedApproach)
					(SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()))
							.getControlPoints().size() ) {
			System.out.println("Cannot access row "+row+", out of bounds...");
			return;
		}
		
		// From here on the row is below the list size; value is cast to StrValPair and its getVal
		// result replaces one component.
		Vec3 p;
		
		switch (col) {
		case X:
			p = (Vec3)((FPUserDefinedApproach)
					(SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()))
						.getControlPoints().get(row);
			p.x = ((StrValPair)value).getVal();
			((FPUserDefinedApproach)
					(SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()))
						.getControlPoints().set(row,p);	
			break;
		case Y:
			p = (Vec3)((FPUserDefinedApproach)
					(SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()))
						.getControlPoints().get(row);
			p.y = ((StrValPair)value).getVal();
			((FPUserDefinedApproach)
					(SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()))
						.getControlPoints().set(row,p);
			break;
		case Z:
			p = (Vec3)((FPUserDefinedApproach)
					(SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()))
						.getControlPoints().get(row);
			p.z = ((StrValPair)value).getVal();
			((FPUserDefinedApproach)
					(SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()))
						.getControlPoints().set(row,p);
			break;
		// An invalid column is only printed, and the notifications after the switch run
		// regardless.
		default:
			System.out.println("ERROR: FPUserDefinedTableModelSpherical::setValueAt("
					+ row + "," + col + "),\n   invalid param '"+value.toString()+"'...\n");
		}
		
		fireTableCellUpdated(row,col);
		onFlightParameterModified();
		
		return;
			
		
	}

	@Override
	public void removeRow(int row){
		((FPUserDefinedApproach)
			(SELVINIAApp.getSELVINIAView().navModel.getFlightParameters()))
				.getControlPoints().remove(row);
		// Every row after the removed one moves up, so the whole table is told its data changed.
		fireTableDataChanged();
	}


}
