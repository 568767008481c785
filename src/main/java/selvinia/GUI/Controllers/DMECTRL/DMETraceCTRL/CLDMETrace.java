/*
 * Base for trace controllers: each action event pushes GUI state into the data structure, while
 * focus handlers here are empty.
 */
package selvinia.GUI.Controllers.DMECTRL.DMETraceCTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JList;

import selvinia.GUI.CTRL;

public abstract class CLDMETrace extends CTRL{

    
    /**
     * Trace list whose selected index subclasses use to pick the trace they read or write.
     */
    protected JList list = null;
    
    @Override
    public void actionPerformed(ActionEvent e) {
        syncGUItoDataStruct();
    } 
    
    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
    }
    

}
