package selvinia.DataStructures.Scatterers;

import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * This is the tabular model the table uses to hold plates.  This is the bridge linking the GUI and the scattering data itself.
 *
 */
public abstract class SGTableModel extends  SGTableModelBase {
	String[] colNames = null;
	ScattererGroupPlates scatGroup = new ScattererGroupPlates();
	JTable parentTable = null;
    JComboBox plateFieldFlag = null;
    JComboBox plateMat = null;
	/**
	 * These are column indices into colNames, and they must stay in step with its order ("Type"
	 * first, "Material" second).
	 */
	public static final int TYPE = 0; 
	public static final int MATERIAL = 1;

	
	SGTableModel(JTable parentTable){
		this.parentTable = parentTable;
		// Column names must exist before the table asks for getColumnCount or getColumnName.
		updateTableColumnNames();
		ListSelectionModel lstSelModel = this.parentTable.getSelectionModel();
	    lstSelModel.addListSelectionListener(this);
	}
	
	/**
	 * The combo editors look up columns in the table's column model, so this must run only after
	 * the table has taken this model. Before that, getColumn fails.
	 */
	public void onCreateAfterModelInit(){
		initPlateTypeComboBox();
		initPlateMatComboBox();
	}//end onCreateAfterModelInit
	
	//set up our flag comboboxes in our columns
	protected void initPlateMatComboBox(){
		TableColumn materialColumn = parentTable.getColumnModel().getColumn(SGTableModel.MATERIAL);
		plateMat = new JComboBox();
        // A combo entry's position equals the SCPlate material index it names.
        for(int i = 0; i < SCPlate.getNumSupportedMaterials(); i++) plateMat.addItem(SCPlate.getMaterialStr(i));
        materialColumn.setCellEditor(new DefaultCellEditor(plateMat));
	}
	
	protected void initPlateTypeComboBox(){
        //Set up the editor for the type cell.
		TableColumn fieldFlags = parentTable.getColumnModel().getColumn(SGTableModel.TYPE);
        plateFieldFlag = new JComboBox();
        for(int i = 0; i < SCPlate.getNumSupportedFieldFlags(); i++) plateFieldFlag.addItem(SCPlate.getFieldFlagStr(i));
        fieldFlags.setCellEditor(new DefaultCellEditor(plateFieldFlag));
	}
	
	protected void updateTableColumnNames(){
		// Unit labels are read only when this runs, so headers show a new unit only after
		// updateColumnNames.
		colNames = new String[]{"Type", "Material", "Not Specified", "Not Specified", "Not Specified", "Not Specified", 
				"Base Elevation("+SELVINIAUtil.getDefaultLengthUnit()+")",
				"Height("+SELVINIAUtil.getDefaultLengthUnit()+")",
				"Tilt Angle("+SELVINIAUtil.getDefaultRotationUnit()+")",
				"Comment"
				};
	}
	
	public String getColumnName(int col) {
		return colNames[col];
	}
	
	
	public int getRowCount() { return scatGroup.getScattererPlates().size(); }
	
	public int getColumnCount() { return colNames.length;}

	
	
	public Class getColumnClass(int c) {
		// The column class is taken from the value in row 0.
		return getValueAt(0, c).getClass();
	}

	/*
	 * Don't need to implement this method unless your table's
	 * editable.
	 */
	@Override
	public boolean isCellEditable(int row, int col) {
		//Note that the data/cell address is constant,
		//no matter where the cell appears onscreen.
		return true;
	}
	
	@Override
	public void appendRow(){
		SCPlate p = new SCPlate();
		scatGroup.getScattererPlates().add(p);
		fireTableDataChanged();
	}
	
	@Override
	public void appendRow(Object ILSScat){
		if(ILSScat instanceof SCPlate){
			appendRow((SCPlate)ILSScat);
		}else{
			// Anything other than an SCPlate is not added; only a warning is printed.
			System.out.println("WARNING: SGTableModel::appendRow(Object ILSScat) was passed something other than an SCPlate. It was passed '"+ILSScat.toString()+"'\n");
		}
	}

	public void appendRow(SCPlate p){
		scatGroup.getScattererPlates().add(p);
		fireTableDataChanged();
	}

	public void setScatterGroup(ScattererGroupBase scatGrp){
		if(scatGrp instanceof ScattererGroupPlates){}
		else{System.out.println("WARNING: SGTableModel::setScattererGroup");}
		// The cast runs even after the warning, so the argument must be a ScattererGroupPlates.
		scatGroup = (ScattererGroupPlates)scatGrp;
		fireTableDataChanged();
	}
	
	@Override
	public void setScatterGroupWithAppend(ScattererGroupBase scatGrpToAddIntoList){
		if(scatGrpToAddIntoList instanceof ScattererGroupPlates){}
		else{System.out.println("WARNING: SGTableModel::setScattererGroup");}
		// The given group's scatterers are appended to the current group; the given group itself
		// is not adopted.
		for(int i = 0; i < scatGrpToAddIntoList.getScattererCount();i++){
			scatGroup.getScattererPlates().add((SCPlate)scatGrpToAddIntoList.get(i));
		}
		fireTableDataChanged();
	}
	@Override
	public ScattererGroupBase getScatterers(){ return scatGroup; }
	
	public ArrayList<SCPlate> getScattererPlates(){ return scatGroup.getScattererPlates(); }
	public ScattererGroupPlates getScattererGroup() { return scatGroup;}
	public void setScattererGroup(ScattererGroupPlates sg) { scatGroup = sg;}
	
	@Override
	public ScattererGroupPlates cloneScatGrpToILSScatGroup(){
		return scatGroup.cloneMe();
	}
	
	@Override
	public ScattererGroupVORPlates cloneScatGrpToVORScatGroup(){
		return scatGroup.cloneMeToScattererGroupVOR();
	}

	@Override
	public ScattererGroupDMEPlates cloneScatGrpToDMEScatGroup(){
		return scatGroup.cloneMeToScattererGroupDME();
	}

	@Override
	public void setScatGroupDescription(String description){	scatGroup.setComments(description);	}

	@Override
	public String getScatGroupDescription(){ return scatGroup.getComments();	}	

	@Override
	public void setScatGroupFileName(String filePath){	scatGroup.setFileName(filePath); }

	@Override
	public String getScatGroupFileName(){ return scatGroup.getFileName(); }	
	
	//updateColumnNames() -- function should only be called by processes that modify units.
	public void updateColumnNames(){
		updateTableColumnNames();
		for(int i = 0; i < getColumnCount(); i++){
			String u = parentTable.getColumnName(i);
			TableColumn t = parentTable.getColumnModel().getColumn(i);
			String u2 = (String)t.getHeaderValue();
			t.setHeaderValue(colNames[i]);
			t.setWidth(1);
		}	
	}
	
	@Override
	public void updateEntireTable() {
		// The existing rows are announced as updated before the headers are rebuilt and the full
		// data change is fired.
		fireTableRowsUpdated(0,parentTable.getRowCount()-1);
		updateColumnNames();
		fireTableDataChanged();
	}

	@Override
	public void onScattererGroupModified() {
		//We use the scatterer group and the selected items from the tables to figure out what to make parts of the GUI editable.
		ArrayList<Double> x = new ArrayList<Double>();
		ArrayList<Integer> addPlates = new ArrayList<Integer>();
		ArrayList<Integer> subPlates = new ArrayList<Integer>();
		ArrayList<Integer> skipPlates = new ArrayList<Integer>();
		ArrayList<Integer> selectedPlates = new ArrayList<Integer>();
		
		ArrayList<SCPlate> scats = getScattererGroup().getScattererPlates();
		for(int i = 0; i < scats.size(); i++){
			ArrayList<Vec3> verts = scats.get(i).getVertices();
			//vertices are stored in feet; convert them to meters
			for(int j = 0; j < verts.size(); j++){
				// One foot is 0.3048 m, so a vertex at x = 10 ft is sent as 3.048.
				x.add(verts.get(j).x * 0.3048);
				x.add(verts.get(j).y * 0.3048);
				x.add(verts.get(j).z * 0.3048);
			}
			
			//Note that if we could enforce "fieldFlags" are strictly ints, then we could remove unnecessary parameters from future function calls.
			if(scats.get(i).getFieldFlagStr().equals("Add")){
				addPlates.add(i);
			}else if(scats.get(i).getFieldFlagStr().equals("Subtract")){
				subPlates.add(i);
			}else if(scats.get(i).getFieldFlagStr().equals("Skip")){
				skipPlates.add(i);
			}
		}
		
		//Get the selected plates from the table.
		int[] selRows = parentTable.getSelectedRows();
		for(int i = 0; i < selRows.length; i++){
			selectedPlates.add(selRows[i]);
		}
		
		//send to the SSC:
		SELVINIAView v = (((SELVINIAView) SELVINIAApp.getApplication().getMainView()));
		// Without an ssc nothing is sent, and the lists built above are dropped.
		if(v.ssc != null){
			// Each list is preceded by its size. The x list holds 3 entries per vertex, so two
			// plates of 4 vertices give a size of 24.
			v.ssc.sendMessageToSTEAMiE("NetMsgUpdateEditableWO", new Object[]{x.size(),x,addPlates.size(),addPlates,subPlates.size(),subPlates,skipPlates.size(),skipPlates,selectedPlates.size(),selectedPlates});
		}
	}//end onScattererGroupModified()
	
	public abstract void removeRow(int row);
	
}//end SGTableModel
