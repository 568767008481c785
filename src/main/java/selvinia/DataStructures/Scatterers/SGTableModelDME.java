/*
 * Abstract table model that holds a group of DME scatterer plates and exposes it to a JTable, with
 * drop-down editors for the type and material columns. The constructor builds the header names and
 * registers the model as a selection listener; onCreateAfterModelInit must be called separately
 * once the table has its columns. Row and group changes go through scatGroup and fire Swing table
 * events. onScattererGroupModified flattens every plate's vertices into metres, sorts the plates
 * by field flag and sends these lists, with the selected rows, as one network message.
 */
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
	Table model for editing a group of DME scatterer plates
*/
public abstract class SGTableModelDME extends SGTableModelBase
{
	/**
	 * Header text per column; its length also fixes the column count.
	 */
	String[] colNames = null;
	/**
	 * The group being edited; setScatterGroup and setScattererGroup replace it, so references
	 * taken earlier may point to an old group.
	 */
	ScattererGroupDMEPlates scatGroup = new ScattererGroupDMEPlates();
	JTable parentTable = null;

	JComboBox plateFieldFlag = null;
	JComboBox plateMat = null;

	public static final int TYPE = 0;
	public static final int MATERIAL = 1;

	/**
	 * Package-private, so only classes in this package can construct it; colNames is filled here
	 * because getColumnCount and getColumnName dereference it.
	 */
	SGTableModelDME(JTable parentTable)
	{
		this.parentTable = parentTable;

		updateTableColumnNames();

		//get the selection model
      ListSelectionModel lstSelModel = this.parentTable.getSelectionModel();
      lstSelModel.addListSelectionListener(this);
	}

	public void onCreateAfterModelInit()
	{
		initPlateTypeComboBox();
		initPlateMatComboBox();
	}

	/**
	 * Fills the material drop-down from SCPlateDME's supported list in index order and makes it
	 * the editor for column MATERIAL, so the selected String becomes the edited cell value.
	 */
	protected void initPlateMatComboBox()
	{
		javax.swing.table.TableColumn materialColumn = parentTable.getColumnModel().getColumn(MATERIAL);

		//set up the dropdown for the plate material field

		plateMat = new JComboBox();

		for (int i=0; i<SCPlateDME.getNumSupportedMaterials(); i++)
		{
			plateMat.addItem(SCPlateDME.getMaterialStr(i));
		}

		materialColumn.setCellEditor(new DefaultCellEditor(plateMat));
	}

	/**
	 * Does the same for the TYPE column, using SCPlateDME's field-flag strings.
	 */
	protected void initPlateTypeComboBox()
	{
				javax.swing.table.TableColumn fieldFlags = parentTable.getColumnModel().getColumn(TYPE);

		//set up the dropdown for the plate type field

		plateFieldFlag = new JComboBox();

		for (int i=0; i<SCPlateDME.getNumSupportedFieldFlags(); i++)
		{
			plateFieldFlag.addItem(SCPlateDME.getFieldFlagStr(i));
		}

		fieldFlags.setCellEditor(new DefaultCellEditor(plateFieldFlag));
	}


	protected void updateTableColumnNames()
	{
		// Columns 2 to 5 carry the placeholder header Not Specified.
		colNames = new String[] { "Type", "Material", "Not Specified", "Not Specified", "Not Specified", "Not Specified", "Base Elevation("+SELVINIAUtil.getDefaultLengthUnit()+")", "Height("+SELVINIAUtil.getDefaultLengthUnit()+")", "Tilt Angle("+SELVINIAUtil.getDefaultRotationUnit()+")", "Comment" };
	}

	@Override  //derives from AbstractTableModel
	public String getColumnName(int col)
	{
		return colNames[col];
	}

	@Override  //derives from AbstractTableModel
	public int getRowCount()
	{
		return scatGroup.getScattererPlates().size();
	}

	@Override  //derives from AbstractTableModel
	public int getColumnCount()
	{
		return colNames.length;
	}

	/**
	 * The column type is taken from row 0, so at least one row must exist, with a non-null value
	 * in that column, whenever the table asks for it.
	 */
	@Override  //derives from AbstractTableModel
	public Class getColumnClass(int c)
	{
		return getValueAt(0, c).getClass();
	}

	@Override  //derives from AbstractTableModel
	public boolean isCellEditable(int row, int col)
	{
		return true;
	}

	public void appendRow()
	{
		SCPlateDME p = new SCPlateDME();
		
		scatGroup.getScattererPlates().add(p);
		
		fireTableDataChanged();
	}

	/**
	 * Only SCPlateDME objects are added, through the typed overload; anything else is logged and
	 * the table is left unchanged.
	 */
	public void appendRow(Object DMEScat)
	{
		if (DMEScat instanceof SCPlateDME)
		{
			appendRow((SCPlateDME)DMEScat);
			
		}
		else
		{
			System.out.println("WARNING: SGTableModelDME::appendRow(Object ILSScat) was passed something other than an SCPlate. It was passed '"+DMEScat.toString()+"'\n");
		}
	}

	public void appendRow(SCPlateDME p)
	{
		scatGroup.getScattererPlates().add(p);
		
		fireTableDataChanged();
	}

	public void setScatterGroup(ScattererGroupBase scatGrp)
	{
		// The check only logs; the cast below still runs, and a group of another type makes it
		// throw ClassCastException.
		if (!(scatGrp instanceof ScattererGroupDMEPlates))
		{
			System.out.println("WARNING: SGTableModelDME::setScattererGroup");
		}

		scatGroup = (ScattererGroupDMEPlates)scatGrp;
		fireTableDataChanged();
	}

	public void setScatterGroupWithAppend(ScattererGroupBase scatGrpToAddIntoList)
	{
		if (!(scatGrpToAddIntoList instanceof ScattererGroupDMEPlates))
		{
			System.out.println("WARNING: SGTableModelDME::setScattererGroup");
		}

		// Appends each member of the given group in order, casting each one to SCPlateDME; the
		// current group object is kept, not replaced.
		for (int i=0; i<scatGrpToAddIntoList.getScattererCount(); i++)
		{
			scatGroup.getScattererPlates().add( (SCPlateDME)(scatGrpToAddIntoList.get(i)) );
		}

		fireTableDataChanged();
	}

	public ScattererGroupBase getScatterers()
	{
		return scatGroup;
	}

	/**
		@return The list of scatterer plates
	*/
	public ArrayList<SCPlateDME> getScattererPlates()
	{
		return scatGroup.getScattererPlates();
	}

	/**
		@return The scatterer group that stores the DME plates
	*/
	public ScattererGroupDMEPlates getScattererGroup()
	{
		return scatGroup;
	}

	/**
		@param sg The scatterer group that stores the DME plates
	*/
	public void setScattererGroup(ScattererGroupDMEPlates sg)
	{
		scatGroup = sg;
	}

	public ScattererGroupPlates cloneScatGrpToILSScatGroup()
	{
		return scatGroup.cloneMeToScattererGroupILS();
	}

	public ScattererGroupVORPlates cloneScatGrpToVORScatGroup()
	{
		// Converts by way of an ILS group, then from that ILS group to a VOR group.
		ScattererGroupPlates g = scatGroup.cloneMeToScattererGroupILS();

		return g.cloneMeToScattererGroupVOR();
	}

	public ScattererGroupDMEPlates cloneScatGrpToDMEScatGroup()
	{
		return scatGroup.cloneMe();
	}

	public void setScatGroupDescription(String description)
	{
		scatGroup.setComments(description);
	}

	public String getScatGroupDescription()
	{
		return scatGroup.getComments();
	}
	public void setScatGroupFileName(String filePath)
	{
		scatGroup.setFileName(filePath);
	}

	public String getScatGroupFileName()
	{
		return scatGroup.getFileName();
	}

	/**
	 * Rebuilding colNames alone does not relabel the table's existing columns, because each
	 * TableColumn keeps its own header value, so each column's header is set here in turn.
	 */
	public void updateColumnNames()
	{
		updateTableColumnNames();

		for (int i=0; i<getColumnCount(); i++)
		{
			String iStr = parentTable.getColumnName(i);

			javax.swing.table.TableColumn t = parentTable.getColumnModel().getColumn(i);
			String u = (String)(t.getHeaderValue());
			t.setHeaderValue(colNames[i]);

			t.setWidth(1);
		}
	}

	public void updateEntireTable()
	{
		// Fires a row-update event, relabels the headers, then fires a full data change so every
		// cell is read again.
		fireTableRowsUpdated(0, 0);
		updateColumnNames();
		fireTableDataChanged();
	}

	/**
	 * Builds the viewer update. x holds every vertex of every plate in row order, so two plates
	 * with four vertices each give 24 values. Plates flagged Add, Subtract or Skip go to the
	 * matching index list; a plate with any other flag goes into none of them.
	 */
	public void onScattererGroupModified()
	{
		ArrayList<Double> x = new ArrayList<Double>();			//a list of coordinates, with triplets of (x,y,z)

		ArrayList<Integer> addPlates = new ArrayList<Integer>();
		ArrayList<Integer> subPlates = new ArrayList<Integer>();
		ArrayList<Integer> skipPlates = new ArrayList<Integer>();
		ArrayList<Integer> selectedPlates = new ArrayList<Integer>();

		ArrayList<SCPlateDME> scats = getScattererGroup().getScattererPlates();

		System.out.println("SGTableModelDME::onScattererGroupModified...");

		for (int i=0; i<scats.size(); i++)
		{
			ArrayList<Vec3> verts = scats.get(i).getVertices();

			//put all of the coordinates for each scatterer into the list
			for (int j=0; j<verts.size(); j++)
			{
				//multiply values by 0.3048 to convert feet to meters

				x.add(verts.get(j).x * 0.3048);
				x.add(verts.get(j).y * 0.3048);
				x.add(verts.get(j).z * 0.3048);
			}

			if (scats.get(i).getFieldFlagStr().equals("Add"))
			{
				addPlates.add(i);
			}
			else if (scats.get(i).getFieldFlagStr().equals("Subtract"))
			{
				subPlates.add(i);
			}
			else if (scats.get(i).getFieldFlagStr().equals("Skip"))
			{
				skipPlates.add(i);
			}
		}

		// Selected rows are taken as the table reports them, as view indices.
		int[] selRows = parentTable.getSelectedRows();
		for (int i=0; i<selRows.length; i++)
		{
			selectedPlates.add(selRows[i]);
		}

		// The message is sent only when ssc exists; each list is preceded by its size, and the
		// size of x counts doubles, three per vertex.
		if (SELVINIAApp.getSELVINIAView().ssc != null) ( (SELVINIAView)(SELVINIAApp.getApplication().getMainView()) ).ssc.sendMessageToSTEAMiE(
			"NetMsgUpdateEditableWO",
			new Object[] {x.size(), x,
			              addPlates.size(), addPlates,
			              subPlates.size(), subPlates,
			              skipPlates.size(), skipPlates,
			              selectedPlates.size(), selectedPlates});
	}

	/**
	 * Row removal is left to concrete subclasses.
	 */
	public abstract void removeRow(int row);
}
