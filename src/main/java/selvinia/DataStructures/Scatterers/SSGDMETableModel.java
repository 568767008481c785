package selvinia.DataStructures.Scatterers;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/** The table model for the DME section of SimScatterers */
public abstract class SSGDMETableModel extends SSGTableModelBase{
	
	/** the parent table whose model this instance is */
	JTable parentTable = null;
	
	/** names of table columns */
	String[] colNames = null;
	
	/** selvinia model that holds the DME scatterer group instances */
	NPPM navModel = null;
	
	/** constructor */
	SSGDMETableModel(JTable parentTable, NPPM navModel){
		// navModel is set before any row query, since getScattererGroups reads it.
		// updateTableColumnNames runs a subclass override, if any, before the subclass constructor
		// body.
		this.navModel = navModel;
		this.parentTable = parentTable;
		updateTableColumnNames();
	}
	
	/** initializes the plate type combo box. */
	public void onCreateAfterModelInit(){
		initPlateTypeComboBox();
	}
	
	/** initializes the plate type combo box. */
	protected void initPlateTypeComboBox(){
		//not needed for this table...
	}
	
	/** update name of table columns according to current unit selections for this page...*/
	protected void updateTableColumnNames(){
		//assume sole child must override to do...
		colNames =new String[] {
        	"In Use", "Type", "Scatterer", "Description", "Unspecified"
        };
	}
    
	/** Returns the name of the column at columnIndex. This is used to initialize the table's column header 
	 * name.
	 */
    @Override
	public String getColumnName(int col) {
		return colNames[col];
	}
	
	/** returns the number of rows in this table */	
	public int getRowCount() {
		//note: this function is sometimes called during the table creation, and since no scatterer information
		//has been passed in yet, so scattererGroups is null, return gracefully 0
		if( getScattererGroups() == null) return 0;
		else return getScattererGroups().size();
	}
	
	/** returns the number of columns in this table. */
	public int getColumnCount(){
		return colNames.length;
	}
	
    /** Returns the most specific superclass for all cell values in the column. This is used by the 
     * JTable to set up a default renderer and editor for the column */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    /** Returns isCellEditable which is always true for this JTable. */
    public boolean isCellEditable(int row, int col) {
        return true;
    }	
    
	/** append a new row to SScatterers */
	public void appendRow(ScattererGroupInstanceDME g){
		getScattererGroups().add(g);
		fireTableDataChanged();
	}
	
	/** update a row in the list. Note that angleDeg and offsetFt should be maintained from the previous values,
	 * these values are not gotten from the TableModel's version of the row but instead need to be retained from
	 * the old row's values.
	 */
	public void updateRow(int row, SGI g){
		// x and g are the same object; the cast requires a ScattererGroupInstanceDME.
		ScattererGroupInstanceDME x = (ScattererGroupInstanceDME)g;
		ScattererGroupInstanceDME old = (ScattererGroupInstanceDME)navModel.getScattererGroupInstancesDME().get(row);
		//for the below to work, the instance passed in needs to not have had offset/angle changed...
		g.setOffsetFt(old.getOffsetFt());
		// Offset and angle are copied from the row being replaced, so the new instance keeps the
		// placement already set in the table.
		g.setAngleDeg(old.getAngleDeg());
		// This is the same list getScattererGroups returns, so row matches the table's row index.
		navModel.getScattererGroupInstancesDME().set(row, x);
		fireTableDataChanged();
	}
	
	/** gets a reference to the selvinia model's arraylist of DME scatterer group instances. */
	public ArrayList<ScattererGroupInstanceDME> getScattererGroups(){ return navModel.getScattererGroupInstancesDME(); }
	
	/** update name of table columns according to current unit selections for this page...*/
	public void updateColumnNames(){
		updateTableColumnNames();
		// Loops over the new name count, so the table's column model must hold at least that many
		// columns.
		for(int i=0; i < getColumnCount(); i++){
			String colName = parentTable.getColumnName(i);
			TableColumn t = parentTable.getColumnModel().getColumn(i);
			String u = (String)t.getHeaderValue();
			t.setHeaderValue( colNames[i] );
			t.setWidth(1); //force it to resize header...
		}		
	}
    
	/** this method first calls fireTableRowsUpdated(0,0), so that the table cell editors are no longer active. 
	 * Once this is done, the table column names are updated by the local object through a call to 
	 * updateColumnNames() and finally fireTableDataChanged() is called.
	 */ 
	public void updateEntireTable(){
		//by doing this, table cell editor is no longer active, and you can refresh the cells (change unit...)
		fireTableRowsUpdated(0,0); 
		
		// Headers are refreshed after editing has stopped and before the data refresh redraws the
		// cells.
		updateColumnNames();
		fireTableDataChanged();
	}
	
    /** update steamie on changes to the scatterer groups in use */
	public void onScattererGroupModified(){
		if( getScattererGroups() == null){ 
			System.out.println("SSGDMETableModel has null scatterergroup...\n");
			return;
		}
		
		System.out.println("ScattererGroup Modified...");
		
		// Message layout, all in one list: the number of groups in use; for each in-use group, its
		// plate count, every vertex as x, y, z in meters, then the count and list of Add, Subtract
		// and Skip plate indices; last, the number of selected rows followed by each row index.
		// Plate indices restart at 0 in every group.
		ArrayList<Object> x = new ArrayList<Object>();
		
		//get updated fields for dme scatterer
		int a = getScattererGroups().size();
		for(int i=0; i < getScattererGroups().size(); i++){
			if(!((ScattererGroupInstanceDME)getScattererGroups().get(i)).isInUse()) a--;
		}
		// This count must equal the number of group blocks that follow, since groups not in use
		// add nothing. Example: 3 groups with one not in use gives 2.
		x.add(a);
		
		for(int i=0; i < getScattererGroups().size(); i++){
			ArrayList<Integer> addPlates = new ArrayList<Integer>();
			ArrayList<Integer> subtractPlates = new ArrayList<Integer>();
			ArrayList<Integer> skipPlates = new ArrayList<Integer>();
			
			if(((ScattererGroupInstanceDME)getScattererGroups().get(i)).isInUse()){
				// Vertices come from the group returned by transformToGlobalPosition, not from the
				// stored group.
				ScattererGroupDMEPlates sg = ((ScattererGroupInstanceDME)getScattererGroups().get(i)).transformToGlobalPosition(false);
				x.add( sg.getScattererPlates().size() );

				for(int j=0; j < sg.getScattererPlates().size(); j++){
					ArrayList<Vec3> verts = ((SCPlateDME)sg.getScattererPlates().get(j)).getVertices();
					//vertices are sent in meters
					for(int k=0; k < verts.size(); k++){
						// 0.3048 m per foot: a coordinate of 20 ft is sent as 6.096.
						x.add( verts.get(k).x * 0.3048 );
						x.add( verts.get(k).y * 0.3048 );
						x.add( verts.get(k).z * 0.3048 );
					}
					if(((SCPlateDME)sg.getScattererPlates().get(j)).getFieldFlagStr().equals("Add")) addPlates.add(j);
					else if(((SCPlateDME)sg.getScattererPlates().get(j)).getFieldFlagStr().equals("Subtract") ) subtractPlates.add(j);
					else if(((SCPlateDME)sg.getScattererPlates().get(j)).getFieldFlagStr().equals("Skip") ) skipPlates.add(j);
				}

				x.add( addPlates.size() );
				x.add( addPlates );
				x.add( subtractPlates.size() );
				x.add( subtractPlates );
				x.add( skipPlates.size() );
				x.add( skipPlates );
			}
		}
		
		//get selected row of scatterers
		int [] rows =  ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).getScattererTable().getSelectedRows();
		// Rows come from the main view's scatterer table, not from parentTable.
		int length = rows.length;
		x.add( length );
		for(int i=0; i < rows.length; i++){
			// Selected rows are added one value at a time, unlike the plate index lists, which are
			// added as whole lists.
			x.add( rows[i] );
		}
		
		// The whole list goes as the single element of the argument array.
		if( ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).ssc != null){
			((SELVINIAView) SELVINIAApp.getApplication().getMainView()).ssc.sendMessageToSTEAMiE("NetMsgUpdateInWorldScatterers", new Object[]{x});
			System.out.println("Sent " + x.size() + " things.");
		}
		else System.out.println("Steamie Sock Client Socket is null, cannot send message... Message discarded...");
		
		// Runs even when the socket client is null.
		SELVINIAApp.getSELVINIAView().sendIterationPositionsToVirtualWorld();
	}
	
	
	/** remove plate at row */
	abstract public void removeRow(int row);
}
