/*
 * Abstract Swing table model that holds one ScattererGroupVORWires and exposes its SCWireVOR list
 * as rows of the parent JTable. Subclasses supply column names and removeRow; the constructor
 * calls updateTableColumnNames, so a subclass override fills colNames before the table reads any
 * header. Appends and group swaps fire table events, while onScattererGroupModified sends every
 * wire's vertices, converted from feet to meters, as polylines over the view's ssc connection when
 * one exists. Conversions to plate groups are not supported and return null.
 */
package selvinia.DataStructures.Scatterers.Wires;

import java.util.ArrayList;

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

// Used by GUI to interact with ScatterWire data structures
// Data stored in ArrayList<SCWireVOR>
public abstract class SGWTableModelVOR extends SGWTableModelBase
{
    /**
     * Header labels; the array length is the column count.
     */
    String[] colNames = null;
    /**
     * Rows come from this group's scatterer list; setScatterGroup, setScatterGroupWithAppend and
     * setScattererGroup replace it.
     */
    ScattererGroupVORWires scatGroup = new ScattererGroupVORWires();
    JTable parentTable = null;
    JCheckBox wireInUseBox = null;

    SGWTableModelVOR(JTable parentTable)
    {
        this.parentTable = parentTable;
        // Overridable call in a constructor: a subclass override runs before the subclass
        // constructor body, so it may rely only on static utilities, as both versions shown do.
        updateTableColumnNames();
    }

    public void onCreateAfterModelInit() {}
    protected void initPlateMatComboBox() {}
    protected void initPlateTypeComboBox() {}

    protected void updateTableColumnNames()
    {
        // Length headers use the current default length unit and the tilt header the default
        // rotation unit.
        colNames = new String[] {"In Use",
                                    "Not Specified",
                                    "Not Specified",
                                    "Not Specified",
                                    "Not Specified",
                                    "Base Elevation(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
                                    "Height(" + SELVINIAUtil.getDefaultLengthUnit() + ")",
                                    "Tilt Angle(" + SELVINIAUtil.getDefaultRotationUnit() + ")",
                                    "Comment"};
    }
    
    @Override
    public String getColumnName(int col)
    {
        return (colNames[col]);
    }

    @Override
    public int getRowCount()
    {
        return(scatGroup.getScattererCount());
    }

    @Override
    public int getColumnCount()
    {
        return(colNames.length);
    }

    @Override
    public Class getColumnClass(int col)
    {
        // The class comes from the value in row 0, so the JTable picks editors and renderers by
        // that value's runtime type.
        return getValueAt(0,col).getClass();
    }

    @Override
    public boolean isCellEditable(int row, int col)
    {
        // Every cell of every row is editable.
        return(true);
    }

    @Override
    public void appendRow()
    {
        // The new default wire goes at the end, at a row index equal to the previous row count.
        SCWireVOR w = new SCWireVOR();
        scatGroup.getScatterers().add(w);
        fireTableDataChanged();
    }

    @Override
    public void appendRow(Object VORScat)
    {
        // The Object overload passes wires on to the typed overload; anything else is logged and
        // not added.
        if (VORScat instanceof SCWireVOR)
        {
            appendRow((SCWireVOR)VORScat);
        }
        else
        {
            System.out.println("WARNING: SGWTableModelVOR::appendRow(Object ILSScat) was passed something other than an SCWire. " +
                    "It was passed '" + VORScat.toString() + "'\n");
        }
    }

    public void appendRow(SCWireVOR wire)
    {
        scatGroup.getScatterers().add(wire);
        fireTableDataChanged();
    }

    @Override
    public void setScatterGroup(ScattererGroupBase scatGrp)
    {
        // The cast requires a ScattererGroupVORWires; any other ScattererGroupBase throws
        // ClassCastException.
        scatGroup = (ScattererGroupVORWires)scatGrp;
        fireTableDataChanged();
    }

    @Override
    public void setScatterGroupWithAppend(ScattererGroupBase scatGrp)
    {
        // The old list is kept before the swap and its wires are appended after the new group's
        // own, e.g. a new group of 2 wires plus an old one of 3 gives 5 rows, the old wires at
        // rows 2 to 4; the same wire objects are shared.
        ArrayList<SCWireVOR> wires = scatGroup.getScatterers();
        scatGroup = (ScattererGroupVORWires) scatGrp;

        for (int i = 0; i < wires.size(); i++)
        {
            scatGroup.getScatterers().add(wires.get(i));
        }
        fireTableDataChanged();
    }

    public ArrayList<SCWireVOR> getScattererWires()
    {
        return scatGroup.getScatterers();
    }

    public void setScattererGroup(ScattererGroupVORWires sg)
    {
        // Unlike setScatterGroup, this fires no table event, so callers refresh the view
        // themselves.
        scatGroup = sg;
    }

    @Override
    public ScattererGroupBase getScatterers()
    {
        return scatGroup;
    }

    @Override
    public ScattererGroupWires cloneGrpToWireScatGroup()
    {
        return scatGroup.cloneMeToScattererGroupWires();
    }

    @Override
    public ScattererGroupVORWires cloneGrpToVORWireScatGroup()
    {
        return scatGroup.cloneMe();
    }

    @Override
    public ScattererGroupPlates cloneScatGrpToILSScatGroup()
    {
        // Wires cannot become plates, so this and the two methods below print a message and return
        // null, which callers must handle.
        System.out.println("SGWTableModelVOR::cloneScatGrpToILSScatGroup(): Cannot clone a wire to a plate...");
        return null;
    }

    @Override
    public ScattererGroupVORPlates cloneScatGrpToVORScatGroup()
    {
        System.out.println("SGWTableModelVOR::cloneScatGrpToVORScatGroup(): Cannot clone a wire to a plate...");
        return null;
    }

    @Override
    public ScattererGroupDMEPlates cloneScatGrpToDMEScatGroup()
    {
        System.out.println("SGWTableModelVOR::cloneScatGrpToDMEScatGroup(): Cannot clone a wire to a plate...");
        return null;
    }

    @Override
    public void setScatGroupDescription(String description)
    {
        scatGroup.setComments(description);
    }

    @Override
    public String getScatGroupDescription()
    {
        return(scatGroup.getComments());
    }

    @Override
    public void setScatGroupFileName(String filePath)
    {
        scatGroup.setFileName(filePath);
    }

    @Override
    public String getScatGroupFileName()
    {
        return(scatGroup.getFileName());
    }

    public void updateColumnNames()
    {
        updateTableColumnNames();
        // getColumnCount reflects the rebuilt colNames, so the parent table's column model needs
        // at least that many columns; labels are set on the existing TableColumn objects, keeping
        // the columns themselves.
        for (int i = 0; i < getColumnCount(); i++)
        {
            parentTable.getColumnName(i);
            TableColumn t = parentTable.getColumnModel().getColumn(i);
            String u = (String)t.getHeaderValue();
            t.setHeaderValue(colNames[i]);
            t.setWidth(1);
        }
    }

    @Override
    public void updateEntireTable()
    {
        // Headers are relabelled before the data-changed event, which makes the table repaint with
        // the new unit labels.
        fireTableRowsUpdated(0,0);
        updateColumnNames();
        fireTableDataChanged();
    }

    @Override
    public void onScattererGroupModified()
    {
        ArrayList<SCWireVOR> scats = scatGroup.getScatterers();

        // Viewer polylines are cleared first and then one is appended per wire, so the viewer
        // mirrors the whole group; messages are sent only when the view's ssc is non-null.
        if (SELVINIAApp.getSELVINIAView().ssc != null) ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).ssc.sendMessageToSTEAMiE("NetMsgClearEditableWOPolyline", new Object[0]);

        System.out.println("SGWTableModelVOR::onScattererGroupModified...");
        for (int i = 0; i < scats.size(); i++)
        {
            ArrayList<Vec3> verts = scats.get(i).getVertices();

            ArrayList<Double> x = new ArrayList<Double>();
            for (int j = 0; j < verts.size(); j++)
            {
                // Vertices are flattened into x, y, z triples in meters, e.g. vertex (10, 20, 0)
                // becomes 3.048, 6.096, 0.0, so n vertices give 3n entries.
                x.add(verts.get(j).x * 0.3048);    // convert feet to meters
                x.add(verts.get(j).y * 0.3048);
                x.add(verts.get(j).z * 0.3048);
            }

            // The message arguments are the number of doubles followed by the list itself.
            if (SELVINIAApp.getSELVINIAView().ssc != null) ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).ssc.sendMessageToSTEAMiE("NetMsgAppendEditableWOPolyline", new Object[] {x.size(), x});
        }
    }
    
    /**
     * Each subclass decides how a row leaves the group and which table event follows.
     */
    @Override
    public abstract void removeRow(int row);
}
