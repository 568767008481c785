package selvinia.DataStructures.Scatterers;

import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/** 
 * Scatterer table model for VOR scatterers
 */
public abstract class SGTableModelVOR extends SGTableModelBase{
	
	/** names of table columns */
	String[] colNames = null;
	
	/** scatterers */
	ScattererGroupVORPlates scatGroup = new ScattererGroupVORPlates();	
	
	/** parent JTable containing this table model. */
	JTable parentTable = null;
	
	/** field flag (type) combo box */
	JComboBox plateFieldFlag = null;
	
	/** plate material combo box */
	JComboBox plateMat = null;
	
	/**
	 * Editor component for the GND_PLANE column, created in initGndPlaneCheckBox.
	 */
	JCheckBox gndPlaneChkBox = null;
	
	/** index of each column of the table */
	public static final int TYPE = 0;
	/**
	 * These indices must match positions in colNames: "Material" is entry 1 and "Gnd Plane" is
	 * entry 6.
	 */
	public static final int MATERIAL = 1;
	public static final int GND_PLANE = 6;
	
	/** constructor */
	SGTableModelVOR(JTable parentTable){
		// parentTable is set before anything reads it, and the names are built here so
		// getColumnCount has a value as soon as the table asks.
		this.parentTable = parentTable;
		updateTableColumnNames();
		ListSelectionModel lstSelModel = this.parentTable.getSelectionModel();
		lstSelModel.addListSelectionListener(this);
	}
	
	/** this method calls the initializer methods that initialize the scattererGroup array as well as and various
	 * GUI elements. This method should be called immediately AFTER the creation of this table model...
	 */
	public void onCreateAfterModelInit(){
		// Each init looks up a column by index in parentTable's column model, so the table must
		// already have its columns built from this model, or getColumn throws.
		initPlateTypeComboBox();
		initPlateMatComboBox();
		initGndPlaneCheckBox();
	}
	
	/** initializes the plate material combo box. */
	protected void initPlateMatComboBox(){
		TableColumn materialColumn = parentTable.getColumnModel().getColumn(MATERIAL);
		plateMat = new JComboBox();
        // Items are added in index order, so combo position i shows the material string for index
        // i.
        for (int i = 0; i < SCPlateVOR.getNumSupportedMaterials(); i++)
            plateMat.addItem(SCPlateVOR.getMaterialStr(i));
		materialColumn.setCellEditor(new DefaultCellEditor(plateMat));
	}
	
	/** initializes the field flag (type) combo box */
    protected void initPlateTypeComboBox(){
        TableColumn fieldFlags = parentTable.getColumnModel().getColumn(TYPE);
        plateFieldFlag = new JComboBox();
        // Same ordering rule as the material combo: position i is field flag i.
        for (int i = 0; i < SCPlateVOR.getNumSupportedFieldFlags(); i++)
            plateFieldFlag.addItem(SCPlateVOR.getFieldFlagStr(i));                
        fieldFlags.setCellEditor(new DefaultCellEditor(plateFieldFlag));        
    }
    
    /** initializes the gnd Plane column check box */
    protected void initGndPlaneCheckBox(){

    	TableColumn gndPlaneColumn = parentTable.getColumnModel().getColumn(GND_PLANE);
    	gndPlaneChkBox = new JCheckBox();
    	DefaultCellEditor ced = new DefaultCellEditor(gndPlaneChkBox);
    	gndPlaneColumn.setCellEditor(ced);
    	// DefaultCellEditor edits with this check box, so centering it here centers the box while
    	// a cell is being edited.
    	gndPlaneChkBox.setHorizontalAlignment(JCheckBox.CENTER);
    }
    
    /** update name of table columns according to current unit selections for this page...*/
    protected void updateTableColumnNames(){
            
        // Rebuilt whenever units change; only the header text carries the unit. The order must
        // agree with TYPE, MATERIAL and GND_PLANE.
        colNames =new String[] {
        	"Type", "Material", "Not Specified", "Not Specified", "Not Specified", "Not Specified",
        	"Gnd Plane", "Gnd Elevation(" +  SELVINIAUtil.getDefaultLengthUnit() + ")", 
        	"Base Height(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
        	"Height(" + SELVINIAUtil.getDefaultLengthUnit() + ")", 
        	"Tilt Angle("  + SELVINIAUtil.getDefaultRotationUnit()+ ")",
        	"Comment"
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
		return scatGroup.getScattererPlates().size();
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
    
	/** append a new VOR plate to SScatterers. */
	public void appendRow(){
		SCPlateVOR p = new SCPlateVOR();
		scatGroup.getScattererPlates().add(p);
		fireTableDataChanged();
	}
	
	/** append a new VOR plate to scat group. */
	public void appendRow(Object VORScat){
		// Anything other than an SCPlateVOR is only logged; the table is not changed.
		if(VORScat instanceof SCPlateVOR) appendRow( (SCPlateVOR)VORScat);
		else System.out.println("WARNING: SGTableModel::appendRow(Object VORScat) was passed " +
				"something other than an SCPlateVOR. It was passed '" + VORScat.toString() + "'\n");
	}
	
	/** append a new plate to scat group. */
	public void appendRow(SCPlateVOR p){
		scatGroup.getScattererPlates().add(p);
		fireTableDataChanged();
	}
	
	/** set new scatterer group */
	public void setScatterGroup(ScattererGroupBase scatGrp){
		
		if(!(scatGrp instanceof ScattererGroupVORPlates)){
			System.out.println("WARNING: SGTableModelVOR::setScattererGroup");
		}
		
		scatGroup = (ScattererGroupVORPlates)scatGrp;
		
		fireTableDataChanged();
	}
    
	/** Appends the plates in the arg passed to this member to the current plate list. */
	public void setScatterGroupWithAppend(ScattererGroupBase scatGrpToAddIntoList){
		
		if(!(scatGrpToAddIntoList instanceof ScattererGroupVORPlates) ){ 
			System.out.println("WARNING: SGTableModelVOR::setScattererGroup");
		}
		
		for(int i=0; i < scatGrpToAddIntoList.getScattererCount(); i++){
			// Plates are added by reference, so the source group and this group share the same
			// plate objects afterwards.
			scatGroup.getScattererPlates().add( (SCPlateVOR)(scatGrpToAddIntoList.get(i)) );
		}
		
		fireTableDataChanged();
	}
	
	/** returns the scatterer plate list */
	public ArrayList<SCPlateVOR> getScattererPlates(){
		// Returns the live list; changes made through it raise no table events.
		return scatGroup.getScattererPlates();
	}
	
	public ScattererGroupVORPlates getScattererGroupVOR(){
		return scatGroup;
	}
	
	/**
	 * Unlike setScatterGroup, this fires no table event, so the caller must refresh the table.
	 */
	public void setScattererGroupVOR(ScattererGroupVORPlates sg){
		scatGroup = sg;
	}
	
	public ScattererGroupBase getScatterers(){
		return scatGroup;
	}
	
	/** converts field of scattererGroup into a ScattererGroup and returns it. */
	public ScattererGroupPlates cloneScatGrpToILSScatGroup(){
		return scatGroup.cloneMeToScattererGroup();
	}
	
	/** converts field of SScatterers scattererGroup into a ScattererGroupVORPlates and return it. */
	public ScattererGroupVORPlates cloneScatGrpToVORScatGroup(){
		return scatGroup.cloneMe();
	}
	
	/** converts field of sscatterers scatterergroup into a ScattererGroupDME and return it. */
	public ScattererGroupDMEPlates cloneScatGrpToDMEScatGroup(){
		return scatGroup.cloneMeToScattererGroupDME();
	}
	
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
	
	/** call this when the scatGroup's description is modified */
	public void setScatGroupDescription(String description){
		scatGroup.setComments( description );
	}
	
	/** returns the scatterer group's description */
	public String getScatGroupDescription(){
		return ( scatGroup.getComments() );
	}
	
	/** call this when the scatGroup's file name is modified */
	public void setScatGroupFileName(String filePath){
		scatGroup.setFileName(filePath);
	}
	
	/** returns the scatterer group's filePath */
	public String getScatGroupFileName(){
		return scatGroup.getFileName();
	}	
	
	/** update steamie on changes to scatterer group */
	public void onScattererGroupModified(){
		// Message layout: x holds every vertex as x, y, z in meters, plates in row order; then the
		// count and row indices of plates flagged Add, Subtract and Skip; then the selected rows.
		// A plate with any other flag appears in no index list.
		ArrayList<Double> x = new ArrayList<Double>();
		ArrayList<Integer> addPlates = new ArrayList<Integer>();
		ArrayList<Integer> subPlates = new ArrayList<Integer>();
		ArrayList<Integer> skipPlates = new ArrayList<Integer>();
		ArrayList<Integer> selectedPlates = new ArrayList<Integer>();
		ArrayList<SCPlateVOR> scats = getScattererGroupVOR().getScattererPlates();
		
		System.out.println("SGTableModelVOR::onScattererGroupModified...");
		
		for(int i=0; i < scats.size(); i++){
			ArrayList<Vec3> verts = scats.get(i).getVertices();
			//vertices are sent in meters
			for(int j=0; j < verts.size(); j++){
				// Feet to meters: 10 ft * 0.3048 = 3.048 m. Two plates of 4 vertices each give 24
				// values in x.
				x.add( verts.get(j).x * 0.3048 );
				x.add( verts.get(j).y * 0.3048 );
				x.add( verts.get(j).z * 0.3048 );
			}
			if(scats.get(i).getFieldFlagStr().equals("Add")) addPlates.add(i);
			else if(scats.get(i).getFieldFlagStr().equals("Subtract") ) subPlates.add(i);
			else if(scats.get(i).getFieldFlagStr().equals("Skip") ) skipPlates.add(i);
		}
		
		// Indices come straight from parentTable's selection and are sent as row numbers.
		int [] selRows = parentTable.getSelectedRows();
		for(int i=0; i < selRows.length; i++) selectedPlates.add(selRows[i]);
		// Nothing is sent when the socket client is null, and nothing is logged in that case.
		if (SELVINIAApp.getSELVINIAView().ssc != null) ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).ssc.sendMessageToSTEAMiE("NetMsgUpdateEditableWO", 
				new Object[]{ x.size(), x, addPlates.size(), addPlates, 
					subPlates.size(), subPlates, skipPlates.size(), skipPlates,
					selectedPlates.size(), selectedPlates 
        		} 
				);
	}
	
	/** remove plate at row */
	abstract public void removeRow(int row);
}
