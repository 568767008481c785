package selvinia.DataStructures.Scatterers.Wires;

import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.ScattererGroupBase;
import selvinia.DataStructures.Scatterers.ScattererGroupDMEPlates;
import selvinia.DataStructures.Scatterers.ScattererGroupPlates;
import selvinia.DataStructures.Scatterers.ScattererGroupVORPlates;
import selvinia.DataStructures.Scatterers.ScattererGroupVORWires;
import selvinia.DataStructures.Scatterers.ScattererGroupWires;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Abstract super-class of any table model for displaying info on a Scatterer Group of wires
 */
public abstract class SGWTableModel extends SGWTableModelBase
{
	/** A string of header names for this data table */
	String[] colNames = null;

	/** The "scattererGroup" of all scatterers displayed in this Table */
	ScattererGroupWires scatGroup = new ScattererGroupWires();

	/**
	 * Table this model serves; column editors, renderers and headers are installed on its column
	 * model.
	 */
	JTable parentTable = null;
	
	JCheckBox wireInUseBox = null;

	/** Data Structure column indices **/
	public static final int IN_USE = 0;			/** represents whether a record is in use, i.e. whether the wire is active in the simulation */
	
	
	/** Constructor: holds on to the parent table and initializes the column header names */
	SGWTableModel(JTable parentTable)
	{
		// The base constructor runs before this class's field initializers, so colNames can only
		// be built after super() returns.
		super();

		this.parentTable = parentTable;
		
		// Calls the subclass override when there is one, so a subclass override must not rely on
		// its own instance fields, which are still unset here.
		updateTableColumnNames();		/** Initialize our header names for this data table */
	} /** end Constructor */

	public void onCreateAfterModelInit()
	{
		/** Do nothing here for the base class case */
	}
	
	
	/** Initiate the material combo box */
	protected void initPlateMatComboBox()
	{
		// do nothing for base class
	} /** end initPlateMatComboBox() */
	
	/** Initiate the type combo box */
	protected void initPlateTypeComboBox()
	{
		// we have to get the CellEditor, which is a JCheckBox, and make sure that the cell editor
		// acquires JCheckBoxes
		TableColumn column = parentTable.getColumnModel().getColumn(0);

		//	Quick and dirty way to design checkbox
		wireInUseBox = new JCheckBox();
		// Cells in column 0 of the parent table are then edited through a check box instead of a
		// text field.
		column.setCellEditor(new DefaultCellEditor(wireInUseBox));
	} /** end initPlateTypeComboBox() */
	
	/** Update the textual names of all table columns based upon specified units */
	protected void updateTableColumnNames()
	{
		// Placeholder layout with nine columns; each concrete subclass replaces it with its own
		// list, and getColumnCount() follows whichever list is current.
		colNames = new String[]{"In Use",
								"Not Specified",
								"Not Specified",
								"Not Specified",
								"Not Specified",
								"Base Elevation("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Height("+SELVINIAUtil.getDefaultLengthUnit()+")",
								"Tilt Angle("+SELVINIAUtil.getDefaultRotationUnit()+")",
								"Comment"};
	} /** end updateTableColumnNames() */
	
	/** Returns the name of the given column */
	@Override
	public String getColumnName(int col)
	{
		return colNames[col];
	}

	/** Returns the total number of scatter table rows displayed in this table */
	@Override
	public int getRowCount()
	{
		// One row per wire, so every row index is a direct index into the group's scatterer list.
		return scatGroup.getScattererCount();
	}

	/** Returns the total number of scatter table columns displayed in this table */
	@Override
	public int getColumnCount()
	{
		return colNames.length;
	}

	/** Returns the class for this column */
	@Override
	public Class getColumnClass(int c)
	{
		// The class is taken from the value in row 0, so this depends on the table's first row.
		return getValueAt(0, c).getClass();
	}

	/** every cell is editable */
	@Override
	public boolean isCellEditable(int row, int col)
	{
		// Every column is editable, including the comment column.
		return true;
	} /** end isCellEditable() */

	/** Appends a blank row to the table */
	@Override
	public void appendRow()
	{
		SCWire w = new SCWire();
		scatGroup.getScatterers().add(w);
		// A full data-changed event is sent rather than a rows-inserted event, so the view
		// rebuilds all rows.
		fireTableDataChanged();
	} /** end appendRow() */

	/** Appends a row to the table that contains the given data */
	@Override
	public void appendRow(Object ILSScat)
	{
		/** Verify we were passed a valid object */
		if(ILSScat instanceof SCWire)
		{
			/** Bypass the type checking system with a temporary cast object, then add the item */
			SCWire p = (SCWire)ILSScat;
			// p has the static type SCWire, so this resolves to appendRow(SCWire) and does not
			// call this method again.
			appendRow(p);
		}
		else
			System.out.println("WARNING: SGWTableModel::appendRow(Object ILSScat) was passed something other than an SCWire. It was passed '" + ILSScat.toString() + "'\n");
	} /** end appendRow(Object ILSScat) */

	/** Appends a row to the table that contains the given data */
	public void appendRow(SCWire p)
	{
		scatGroup.getScatterers().add(p);
		fireTableDataChanged();
	} /** end appendRow(SCWire p) */

	/** Replaces current scatterer group with the given one */
	@Override
	public void setScatterGroup(ScattererGroupBase scatGrp)
	{
		// Replace our current scatter group with the given one (held by reference)
		scatGroup = (ScattererGroupWires) scatGrp;
		
		// The model now shares the given group, so later edits here also change the caller's
		// object. Throws ClassCastException if scatGrp is not a ScattererGroupWires.
		fireTableDataChanged();
	} /** end setScatterGroup() */

	/** appends all scatterers from the given group to those currently in the table */
	@Override
	public void setScatterGroupWithAppend(ScattererGroupBase scatGrp)
	{
		// The current wires are captured before the field is reassigned; without this they would
		// be lost.
		ArrayList<SCWire> wires = scatGroup.getScatterers();
		scatGroup = (ScattererGroupWires) scatGrp;
		for (int i=0; i<wires.size(); i++)
		{
			// The old wires go after the wires already in the new group, and they are added to the
			// caller's group object itself.
			scatGroup.getScatterers().add(wires.get(i));
		}
		fireTableDataChanged();
	} /** end setScatterGroupWithAppend(ScattererGroupBase scatGrp) */
	
	/** Returns the list of wires in the scatterer group for this model */
	public ArrayList<SCWire> getScattererWires()
	{
		return scatGroup.getScatterers();
	} /** end getScattererWires() */
	
	/** sets the scatGroup for this table to given object */
	public void setScattererGroup(ScattererGroupWires sg)
	{
		// No table event is fired here, so the view is not repainted until something else notifies
		// it.
		scatGroup = sg;
	} /** end setScattererGroup(ScattererGroupWires sg) */
	
	/** return the scatterer group for this Table, to be held by a base scattergroup pointer */
	@Override
	public ScattererGroupBase getScatterers()
	{
		return scatGroup;
	} /** end getScatterers() */
	
	/** return a clone of the scatterer group for this table, but in the form of a ScattererGroupWires */
	@Override
	public ScattererGroupWires cloneGrpToWireScatGroup()
	{
		// These converters return a copy, unlike getScatterers(), which returns the live group.
		return scatGroup.cloneMe();
	} /** end cloneGrpToWireScatGroup() */
	
	/** return a clone of the scatterer group for this table, but in the form of a ScattererGroupVORWires */
	@Override
	public ScattererGroupVORWires cloneGrpToVORWireScatGroup()
	{
		return scatGroup.cloneMeToScattererGroupVORWires();
	} /** end cloneGrpToVORWireScatGroup() */
	
	/** return a clone of the scatterer group for this table, but in the form of a ScattererGroupPlates */
	@Override
	public ScattererGroupPlates cloneScatGrpToILSScatGroup()
	{
		System.out.println("SGWTableModel::cloneScatGrpToILSScatGroup(): Cannot clone a wire to a plate...");
		// Callers must be ready for null; a wire group has no plate form.
		return null;
	} /** end cloneScatGrpToILSScatGroup() */
	
	/** return a clone of the scatterer group for this table, but in the form of a ScattererGroupVORPlates */
	@Override
	public ScattererGroupVORPlates cloneScatGrpToVORScatGroup()
	{
		System.out.println("SGWTableModel::cloneScatGrpToVORScatGroup(): Cannot clone a wire to a plate...");
		// Returns null for the same reason as the ILS case.
		return null;
	} /** end cloneScatGrpToVORScatGroup() */
	
	/** return a clone of the scatterer group for this table, but in the form of a ScattererGroupDMEPlates */
	@Override
	public ScattererGroupDMEPlates cloneScatGrpToDMEScatGroup()
	{
		System.out.println("SGWTableModel::cloneScatGrpToDMEScatGroup(): Cannot clone a wire to a plate...");
		// Returns null for the same reason as the ILS case.
		return null;
	} /** end cloneScatGrpToDMEScatGroup() */
	
	/** sets the "description" for this scatterer group */
	@Override
	public void setScatGroupDescription(String description)
	{
		scatGroup.setComments(description);
	} /** end setScatGroupDescription() */
	
	/** returns the "description" for this scatterer group */
	@Override
	public String getScatGroupDescription()
	{
		return scatGroup.getComments();
	} /** end getScatGroupDescription() */
	
	/** sets the file name for this scatterer group */
	@Override
	public void setScatGroupFileName(String filePath)
	{
		scatGroup.setFileName(filePath);
	} /** end setScatGroupFileName() */
	
	/** returns the file name for this scatterer group */
	@Override
	public String getScatGroupFileName()
	{
		return scatGroup.getFileName();
	} /** end getScatGroupFileName() */
	
	/** Updates the names of the columns displayed in our parent table */
	public void updateColumnNames()
	{
		/** Get new units and update all table column titles if there's been a change in units */
		updateTableColumnNames();

		/** Update our column header names */
		for (int i = 0; i < getColumnCount(); i++)
		{
			/** get the column item from the table and replace its old value */
			parentTable.getColumnName(i);
			// The loop bound comes from colNames, so the parent table must have at least that many
			// columns in its column model.
			TableColumn column = parentTable.getColumnModel().getColumn(i);
			
			String header = (String) column.getHeaderValue();

			column.setHeaderValue(colNames[i]);
			// The header text is replaced in place; existing columns are neither rebuilt nor
			// reordered.
			column.setWidth(1);
		} /** end for int i */
	} /** end updateColumnNames() */
	
	/** Forces an update of the entire table */
	@Override
	public void updateEntireTable()
	{
		/** Send notification to redraw our rows if the parent has updated our selected differentiation system */
		fireTableRowsUpdated(0, 0);

		/** update our column names */
		updateColumnNames();

		/** Update the actual data in the table */
		fireTableDataChanged();
	} /** end updateEntireTable() */
	
	/** removes a row from this table */
	@Override
	public abstract void removeRow(int row);
	
	/** called upon an action which could potentially have changed a scatterer group's values */
	@Override
	public void onScattererGroupModified()
	{
		ArrayList<SCWire> scats = scatGroup.getScatterers();
		
		// The viewer's editable polylines are cleared first, so each wire is appended once after
		// the clear rather than added on top of the last set.
		if (SELVINIAApp.getSELVINIAView().ssc != null) ((SELVINIAView)(SELVINIAApp.getApplication().getMainView())).ssc.sendMessageToSTEAMiE("NetMsgClearEditableWOPolyline");
		
		System.out.println("SGWTableModle::onScattererGroupModified...");
		
		for(int i = 0; i < scats.size(); i++)
		{
			ArrayList<Vec3> verts = scats.get(i).getVertices();
			// vertices are sent in meters
			ArrayList<Double> x = new ArrayList<Double>();
			for(int j = 0; j < verts.size(); j++)
			{
				// Wire vertices are held in feet and converted to meters at 0.3048 m/ft. For
				// example, 10 ft becomes 3.048 m.
				x.add(verts.get(j).x * 0.3048);
				x.add(verts.get(j).y * 0.3048);
				x.add(verts.get(j).z * 0.3048);
			}
			// x holds x, y, z for each vertex, so its size is three times the vertex count. For
			// example, 2 vertices give 6 doubles. Nothing is sent when the view's ssc is null.
			if (SELVINIAApp.getSELVINIAView().ssc != null) ((SELVINIAView)(SELVINIAApp.getApplication().getMainView())).ssc.sendMessageToSTEAMiE("NetMsgAppendEditableWOPolyline", x.size(), x);
		}
	} /** end onScattererGroupModified() */
   
}
