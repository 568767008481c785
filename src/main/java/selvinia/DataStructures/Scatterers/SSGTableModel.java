/*
 * Abstract base table model whose rows are the scatterer group instances held by navModel,
 * together with the code that sends those groups to the virtual world. Subclasses supply column
 * names, cell access and row removal. A change to a group ends in onScattererGroupModified, which
 * sends the in-use plate groups, then the in-use wire groups, then the iteration positions through
 * the main view. Each group is transformed to global position and its vertices are converted from
 * feet to metres before sending.
 */
package selvinia.DataStructures.Scatterers;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public abstract class SSGTableModel extends SSGTableModelBase
{

	JTable parentTable=null;
	String []colNames=null;
	NPPM navModel=null;

	/**
	 * updateTableColumnNames is called here, so a subclass override runs before that subclass's
	 * constructor body; it must therefore use only colNames and static helpers. This also fills
	 * colNames before Swing asks for the column count.
	 */
	SSGTableModel(JTable parentTable,NPPM navModel)
	{
		this.navModel=navModel;
		this.parentTable=parentTable;
		this.updateTableColumnNames();
	}

	public void onCreateAfterModelInit()
	{
		this.initPlateTypeComboBox();
	}

	protected void initPlateTypeComboBox()
	{
		// To Be overriden by descendant
	}

	protected void updateTableColumnNames()
	{
        this.colNames=new String[]{"In Use","Type","Scatterer","Description","Unspecified"};

	}

	public String getColumnName(int col)
	{
        return colNames[col];
    }

	public int getRowCount()
	{
		// A null instance list reads as an empty table.
		if(this.navModel.getScattererGroupInstances()==null)
			return 0;
		return this.navModel.getScattererGroupInstances().size();
	}

	public int getColumnCount(){return colNames.length;}

	public Class getColumnClass(int c)
	{
		// Column classes are taken from the values in row 0, so this needs at least one row to
		// answer.
		return getValueAt(0,c).getClass();
	}

	public boolean isCellEditable(int row, int col)
	{
        return true;
    }


	 // Appends new row to table, and model
	 public void appendRow(ScattererGroupInstance g)
	 {
        this.navModel.getScattererGroupInstances().add(g);
        this.fireTableDataChanged();
		    
	 }

	 // Replaces the row's instance, keeping the old offset and angle
	 public void updateRow(int row, SGI g)
	 {
		 // g and groupInst are the same object. The old row's offset and angle are copied onto it
		 // before it takes the row's place, so replacing a group keeps its placement.
		 ScattererGroupInstance groupInst=(ScattererGroupInstance)g;

		 ScattererGroupInstance old=(ScattererGroupInstance)(navModel.getScattererGroupInstances().get(row));

		 g.setOffsetFt(old.getOffsetFt());
		 g.setAngleDeg(old.getAngleDeg());

		 navModel.getScattererGroupInstances().set(row,groupInst);

		 this.fireTableDataChanged();
	 }


	 public ArrayList<ScattererGroupInstance> getScattererGroups()
	 {
        return this.navModel.getScattererGroupInstances();
	 }

	 public void updateColumnNames()
	 {
		 // colNames is rebuilt first so the headers pick up the current units; each name is then
		 // pushed into the live column header.
		 updateTableColumnNames();
		 for(int i=0;i<this.getColumnCount();i++)
	     {
    	    String colName= (String)parentTable.getColumnName(i);
	        TableColumn column = parentTable.getColumnModel().getColumn(i);
	        String oldName=(String)(column.getHeaderValue());
	        column.setHeaderValue(colNames[i]);
	        column.setWidth(1);
	     }
	 }

	// Sets all data to changed, and fires sgtablemodel changed event
	public void updateEntireTable()
	{
		this.fireTableRowsUpdated(0,0);updateColumnNames();this.fireTableDataChanged();
	}

	public void onScattererGroupModified()
	{
		// Nothing is sent when the instance list is null.
		if(this.getScattererGroups()==null)
		{
			System.out.println("SSGTableModel has null scatterergroup...\n");return;
		}
		System.out.println("ScattererGroup Modified...");
		this.sendPlateScatterers();
		this.sendWireScatterers();
		SELVINIAApp.getSELVINIAView().sendIterationPositionsToVirtualWorld();
	}

	public void sendPlateScatterers()
	{
		// feet to meters
		double scaleFactor = 0.3048;
		// The message is one flat list: the plate group count, then for each group its scatterer
		// count, every vertex as x, y, z in metres, and the Add, Subtract and Skip index lists,
		// each preceded by its size; the selected rows close the list, with their count first. For
		// example, one group of two 4-vertex plates, the first Add and the second Skip, gives 1,
		// 2, 24 coordinates, 1, [0], 0, [], 1, [1], then the rows.
		ArrayList<Object> data=new ArrayList<Object>();

		ArrayList<SGI> plates=new ArrayList<SGI>();
		//add plates from plate group instances into  plates list
		for(int i=0; i < this.getScattererGroups().size();i++)
		{
			// Only in-use instances of the three plate group classes go into this message.
			if(getScattererGroups().get(i).getScatGrp() instanceof ScattererGroupPlates
				|| getScattererGroups().get(i).getScatGrp() instanceof ScattererGroupVORPlates
				||this.getScattererGroups().get(i).getScatGrp() instanceof ScattererGroupDMEPlates)
			{
				if(getScattererGroups().get(i).isInUse())
				   plates.add(getScattererGroups().get(i));
			}

		}
		//Sends number of plates
		int count = plates.size();
		data.add((Object)count);

		for(int i = 0;i < plates.size();i++)
		 {
            ArrayList<Integer> addPlates = new ArrayList<Integer>();
            ArrayList<Integer> subtractPlates = new ArrayList<Integer>();
            ArrayList<Integer> skipPlates = new ArrayList<Integer>();
	        //forces the plate instances to be transformed to global positions(w.r.t. scenery)
			ScattererGroupBase sg = (ScattererGroupBase) plates.get(i).transformToGlobalPosition(false);

			//Sends number of plates in a scatterer group
			data.add((Object)sg.getScatterers().size());

			for(int j = 0; j < sg.getScatterers().size();j++)
			{
				// No per-plate vertex count is written, so the coordinates of successive plates
				// run straight on. At 0.3048 metres per foot, 10 ft becomes 3.048 m.
				ArrayList<Vec3> verts = ((Scatterer)sg.getScatterers().get(j)).getVertices();
				for(int k = 0; k < verts.size();k++)
				{
					data.add(verts.get(k).x*scaleFactor);
					data.add(verts.get(k).y*scaleFactor);
					data.add(verts.get(k).z*scaleFactor);
				}
				// Every scatterer in a plate group is cast to SCPlate. A flag other than Add,
				// Subtract or Skip puts the index in no list.
				SCPlate plate = ((SCPlate)sg.getScatterers().get(j));
				if(plate.getFieldFlagStr().equals("Add")) addPlates.add((Integer)j);
				else if( plate.getFieldFlagStr().equals("Subtract")) subtractPlates.add((Integer)j);
				else if( plate.getFieldFlagStr().equals("Skip")) skipPlates.add((Integer)j);

			}

			data.add((Object)addPlates.size());
			data.add((Object)addPlates);
			data.add((Object)subtractPlates.size());
			data.add((Object)subtractPlates);
			data.add((Object)skipPlates.size());
			data.add((Object)skipPlates);

		 }
		 // These are the view indices of the rows selected in the main scatterer table, read at
		 // send time.
		 int[] rows = ((SELVINIAView)(SELVINIAApp.getApplication()).getMainView()).getScattererTable().getSelectedRows();
		 int length = rows.length;
		 data.add((Object)length);
		 for(int i = 0; i < rows.length;i++)
		    data.add((Object)rows[i]);

		 System.out.println("Before LOC/GS Plate send");

		 // Without a socket client the data is printed as discarded and nothing is sent.
		 if(((SELVINIAView)(SELVINIAApp.getApplication()).getMainView()).ssc != null)
		 {
			((SELVINIAView)(SELVINIAApp.getApplication()).getMainView()).ssc.sendMessageToSTEAMiE("NetMsgUpdateInWorldScatterers",new Object[] {data});
		    System.out.println("Sent "+data.size()+" plate groups.");

		 }
		 else
		    System.out.println("Steamie Sock Client Socket is null, cannot send message... Message discarded...");


	}

    public void sendWireScatterers()
    {
    	// feet to meters
    	double scaleFactor = 0.3048;
    	// The layout matches the plate message but has no flag lists or selected rows: the group
    	// count, then for each group its scatterer count and every vertex as x, y, z in metres.
    	ArrayList<Object> data=new ArrayList<Object>();

    	ArrayList<SGI> wires=new ArrayList<SGI>();
    	//add wires from wire group instances into wires list
    	for(int i=0; i < this.getScattererGroups().size();i++)
    	{
    		if(getScattererGroups().get(i).getScatGrp() instanceof ScattererGroupWires
    		 ||getScattererGroups().get(i).getScatGrp() instanceof ScattererGroupVORWires)
    		{
    			if(getScattererGroups().get(i).isInUse())
    			   wires.add(getScattererGroups().get(i));
    		}
    	}
        //Sends number of wires
    	int count = wires.size();
    	data.add((Object)count);

    	for(int i = 0;i < wires.size();i++)
    	{
    		//forces the wires instances to be transformed to global positions(w.r.t. scenery)
    		ScattererGroupBase sg = (ScattererGroupBase) wires.get(i).transformToGlobalPosition(false);

    		//Sends number of wires in a scatterer group
    		data.add((Object)sg.getScatterers().size());

    		for(int j = 0; j < sg.getScatterers().size();j++)
    		{

    			ArrayList<Vec3> verts = ((Scatterer)sg.getScatterers().get(j)).getVertices();
    			for(int k = 0; k < verts.size();k++)
    			{
    				data.add(verts.get(k).x*scaleFactor);
    				data.add(verts.get(k).y*scaleFactor);
    				data.add(verts.get(k).z*scaleFactor);
    			}

    		}
    	 }

    	System.out.println("Before LOC/GS Wire send");

    	if(((SELVINIAView)(SELVINIAApp.getApplication()).getMainView()).ssc != null)
    	{
    		((SELVINIAView)(SELVINIAApp.getApplication()).getMainView()).ssc.sendMessageToSTEAMiE("NetMsgUpdateInWorldScatterersPolyline",new Object[] {data});
    	    System.out.println("Sent "+data.size()+" wire groups.");

    	}
    	else
    	   System.out.println("Steamie Sock Client Socket is null, cannot send message... Message discarded...");


    }

	public abstract void removeRow(int row);
}
