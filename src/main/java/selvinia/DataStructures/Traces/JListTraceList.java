package selvinia.DataStructures.Traces;

import java.util.ArrayList;

import javax.swing.JList;

import selvinia.GUI.CTRL;

/**
 *
 * Purpose is to allow controllers to make changes to the data structure even
 * if a new point is selected in the JList of traces.
 *
 */
public class JListTraceList extends JList
{

    /**
     * Null means selection changes go through with no controller sync first.
     */
    ArrayList<CTRL> notifyBeforeSelectionChange = null;
    public JListTraceList()
    {

    }

    //<editor-fold defaultstate="collapsed" desc=" Stuff added to JList to update controllers before interval changes ">
    public void setNotifyBeforeSelectionChange(ArrayList<CTRL> controllersToNotify)
    {
        this.notifyBeforeSelectionChange = controllersToNotify;
    }

    /**
     * Each controller copies its current GUI edits into the data structure before the selection
     * moves, so the edits land on the trace that was selected and not on the newly selected one.
     */
    @Override
    public void setSelectedIndex(int index) {
        if ( notifyBeforeSelectionChange != null )
        {
            for (int i = 0; i < notifyBeforeSelectionChange.size(); i++)
            {
                notifyBeforeSelectionChange.get(i).syncGUItoDataStruct();
            }
        }
        super.setSelectedIndex(index);
    }

    /**
     * This is the same sync before selection as setSelectedIndex, for changes that arrive as an
     * interval.
     */
    @Override
    public void setSelectionInterval(int anchor, int lead) {
        if ( notifyBeforeSelectionChange != null )
        {
            for (int i = 0; i < notifyBeforeSelectionChange.size(); i++)
            {
                notifyBeforeSelectionChange.get(i).syncGUItoDataStruct();
            }
        }
        super.setSelectionInterval(anchor, lead);
    }




    //</editor-fold>

}
