package selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JList;

import selvinia.GUI.CTRL;

/**
 * Base class for the VOR trace controllers. Subclasses act on the VOR pre-trace
 * that is selected in the trace list.
 */
public abstract class CLVORTrace extends CTRL
{
    // The JList of traces whose selection these controllers follow
    protected JList list = null;

    /**
     * Whenever any CLVORTrace subclass hears from an Action Event, it should
     * sync the TraceGUI to the DataStructModel. So, make sure this happens in 
     * the superclass.
     * @param e The ActionEvent that fired this call
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Any action commits the GUI state at once. CLVORTraceName overrides this so it can
        // validate first.
        syncGUItoDataStruct();
    }
}
