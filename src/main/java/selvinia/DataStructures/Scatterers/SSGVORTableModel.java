/*
 * A Swing table model over the VOR scatterer-group instances held by an NPPM navigation model,
 * where each row is one entry of navModel's list and edits change that list directly. Subclasses
 * supply the column layout through updateTableColumnNames, plus the cell values and row removal.
 * Whenever group data changes, onScattererGroupModified pushes the plate scatterers, the wire
 * polylines and the iteration positions outward through the application's view, in that order. The
 * constructor builds the column names, and onCreateAfterModelInit runs later to fill combo boxes
 * once the model exists.
 */
package selvinia.DataStructures.Scatterers;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public abstract class SSGVORTableModel extends SSGTableModelBase
{
    /**
     * The table whose column headers updateColumnNames rewrites; subclasses also use it to install
     * cell renderers.
     */
    JTable parentTable = null;
    /**
     * Header texts, indexed by column; getColumnCount returns its length, so this array alone
     * fixes the number of columns.
     */
    String[] colNames = null;
    /**
     * Owner of the row list; every row read, add, replace and remove goes through
     * navModel.getScattererGroupInstancesVOR().
     */
    NPPM navModel = null;

    SSGVORTableModel( JTable parentTable, NPPM navModel )
    {
        this.navModel = navModel;
        this.parentTable = parentTable;
        // This calls an overridable method from the constructor, so a subclass override runs
        // before the subclass constructor body and must not rely on instance fields that body
        // sets.
        updateTableColumnNames();
    }

    /************************************************************************
     **
     ** onCreateAfterModelInit()
     **
     ** Called after the model is fully created, to initialize things like
     ** combobox values.
     **
     *************************************************************************/
    public void onCreateAfterModelInit()
    {
        // The base hook does nothing; subclasses that need combo box values override
        // initPlateTypeComboBox.
        initPlateTypeComboBox();
    }

    /************************************************************************
     **
     ** initPlateTypeComboBox()
     **
     ** Initialize the combo box's permitted values.
     **
     *************************************************************************/
    protected void initPlateTypeComboBox()
    {
    }

    /************************************************************************
     **
     ** updateTableColumnNames()
     **
     *************************************************************************/
    protected void updateTableColumnNames()
    {
        // Default five-column layout; subclasses replace the whole array with their own.
        colNames = new String[]
        {
            "In Use",
            "Type",
            "Scatterer",
            "Description",
            "Unspecified"
        };
    }

    public String getColumnName( int col )
    {
        return colNames[col];
    }

    //////////////////////////////////////////////////////////////////////////
    //
    // PUBLIC INTERFACE METHODS
    //
    //////////////////////////////////////////////////////////////////////////
    public int getRowCount()
    {
        // A null list counts as zero rows instead of failing.
        if( navModel.getScattererGroupInstancesVOR() == null )
        {
            return 0;
        }
        else
        {
            return navModel.getScattererGroupInstancesVOR().size();
        }
    }

    public int getColumnCount()
    {
        return this.colNames.length;
    }

    /**
     * The class is taken from the value in row 0, so this depends on row 0 existing and returning
     * a non-null value for column c.
     */
    public Class getColumnClass( int c )
    {
        return getValueAt( 0, c ).getClass();
    }

    public boolean isCellEditable( int row, int col )
    {
        // Base default makes every cell editable; subclasses narrow this.
        return true;
    }

    //////////////////////////////////////////////////////////////////////////
    /************************************************************************
     **
     ** appendRow( ScattererGroupInstanceVOR g )
     **
     *************************************************************************/
    public void appendRow( ScattererGroupInstanceVOR g )
    {
        // Adds to the list owned by navModel, then refreshes the whole table rather than firing a
        // single-row insert.
        navModel.getScattererGroupInstancesVOR().add( g );
        fireTableDataChanged();
    }

    /************************************************************************
     **
     ** updateRow( int row, SGI g )
     **
     *************************************************************************/
    public void updateRow( int row, SGI g )
    {
        // The cast requires g to be a ScattererGroupInstanceVOR; any other SGI throws
        // ClassCastException here.
        ScattererGroupInstanceVOR newVor = (ScattererGroupInstanceVOR) g;
        ScattererGroupInstanceVOR old = navModel.getScattererGroupInstancesVOR().get( row );
        // The old row's offset and angle are copied onto the replacement, so swapping in a new
        // group keeps the row's placement. g and newVor are the same object, so these values are
        // on what gets stored.
        g.setOffsetFt( old.getOffsetFt() );
        g.setAngleDeg( old.getAngleDeg() );
        navModel.getScattererGroupInstancesVOR().set( row, newVor );
        fireTableDataChanged();
    }

    /************************************************************************
     **
     ** getScattererGroups()
     **
     *************************************************************************/
    public ArrayList<ScattererGroupInstanceVOR> getScattererGroups()
    {
        // Returns navModel's list as given; this class indexes and changes rows through it.
        return( navModel.getScattererGroupInstancesVOR() );
    }

    /**
     * Overload for non-VOR instances: it only prints an error and adds nothing.
     */
    public void appendRow( ScattererGroupInstance g )
    {
        System.out.println( "ERROR: SSGVORTableModel::appendRow( ScattererGroupInstance )... Should be ScattererGroupInstanceVOR...\n" );
    }

    //////////////////////////////////////////////////////////////////////////
    /************************************************************************
     **
     ** updateColumnNames()
     **
     *************************************************************************/
    public void updateColumnNames()
    {
        // Rebuilds colNames first so the headers pick up the current default units.
        this.updateTableColumnNames();

        // The bound comes from colNames, so parentTable must have at least that many columns in
        // its column model.
        for( int i = 0; i < this.getColumnCount(); i++ )
        {
            String header = parentTable.getColumnName( i );
            TableColumn column = parentTable.getColumnModel().getColumn( i );
            String oldHeader = (String) column.getHeaderValue();
            column.setHeaderValue( colNames[i] );
            column.setWidth( 1 );
        }
    }

    /************************************************************************
     **
     ** updateEntireTable()
     **
     *************************************************************************/
    public void updateEntireTable()
    {
        // Fires an update for row 0, renames the headers, then fires a full data change so every
        // cell redraws.
        this.fireTableRowsUpdated( 0, 0 );
        updateColumnNames();
        this.fireTableDataChanged();
    }

    /**
     * Called when the ScattererGroup has been modified in some way, so that the Model can propagate changes to update the
     * scatterer(s) definitions on the server
     */
    @Override
    public void onScattererGroupModified()
    {
        // A null group list stops here, so nothing is sent.
        if( getScattererGroups() == null )
        {
            System.out.println( "SSGVORTableModel has null scatterergroup...\n" );
            return;
        }

        System.out.println( "ScattererGroupVOR Modified..." );

        // Order of sending: plate scatterers, then wire polylines, then iteration positions.
        sendPlateScatterers();
        sendWireScatterers();
        // send iteration positions
        SELVINIAApp.getSELVINIAView().sendIterationPositionsToVirtualWorld();
    }

    public void sendPlateScatterers()
    {
        // Sending plate scatterers is handed entirely to the view.
        SELVINIAApp.getSELVINIAView().sendScatterersVORtoSTEAMIE();
    }

    public void sendWireScatterers()
    {
        // Flat message layout: the wire group count, then for each group its scatterer count
        // followed by x, y, z of every vertex of each scatterer in turn.
        ArrayList<Object> message = new ArrayList<Object>();
        ArrayList<SGI> wires = new ArrayList<SGI>();

        for( int i = 0; i < getScattererGroups().size(); i++ )
        {
            // Only in-use groups whose scatterer group is a ScattererGroupWires or
            // ScattererGroupVORWires are sent.
            if( (getScattererGroups().get( i ).getScatGrp() instanceof ScattererGroupWires
                 || getScattererGroups().get( i ).getScatGrp() instanceof ScattererGroupVORWires)
                && getScattererGroups().get( i ).isInUse() )
            {
                wires.add( getScattererGroups().get( i ) );
            }
        }

        int wireCount = wires.size();
        // The count goes first so a reader knows how many groups follow.
        message.add( wireCount );

        for( int i = 0; i < wires.size(); i++ )
        {
            // Each group is transformed to its global position, with both flags false, before its
            // vertices are read.
            ScattererGroupBase sg = ((ScattererGroupInstanceVOR) wires.get( i ))
            .transformToGlobalPosition( false, false );
            // Only the scatterer count is written; the number of vertices per scatterer is not.
            message.add( sg.getScatterers().size() );

            for( int j = 0; j < sg.getScatterers().size(); j++ )
            {
                ArrayList<Vec3> verts = ((Scatterer) sg.getScatterers().get( j )).getVertices();

                for( int k = 0; k < verts.size(); k++ )
                {
                    // 0.30480 is the feet-to-metres factor, so a vertex coordinate of 10 ft is
                    // sent as 3.048.
                    message.add( verts.get( k ).x * 0.30480 );
                    message.add( verts.get( k ).y * 0.30480 );
                    message.add( verts.get( k ).z * 0.30480 );
                }
            }
        }

        // Send message here...
        System.out.println( "Before LOC/GS Wire send" );

        // The message is sent only if the main view's socket client exists; otherwise it is
        // dropped after a printout.
        if( ((SELVINIAView) (SELVINIAApp.getApplication().getMainView())).ssc != null )
        {
            ((SELVINIAView) (SELVINIAApp.getApplication().getMainView())).ssc.sendMessageToSTEAMiE(
            "NetMsgUpdateInWorldScatterersPolyline", new Object[]
                {
                    message
                } );
            System.out.println( "Sent " + message.size() + " wire groups." );
        }
        else
            System.out.println( "Steamie Sock Client Socket is null, cannot send message... Message discarded..." );
    }

    /**
     * Each subclass decides how a row is removed.
     */
    public abstract void removeRow( int row );
}
