/*
 * Binds a text field to the description of the scatterer group held in the SGEditor's scatterer
 * table model. The constructor installs a text input verifier, loads the current description into
 * it and the field, then listens for focus and key events. Each typed key becomes a keyTyped
 * action. When the text passes verification, that action stores the verifier's last valid value as
 * the group description, and focus is then requested back for the field.
 */
package selvinia.GUI.Controllers.SGEditor;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import selvinia.DataStructures.Scatterers.SGTableModelBase;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIATextInputVerifier;
import selvinia.SGEditor;

public class CLSGEdScatDesc extends CTRL implements KeyListener {
    
    protected JList list = null;
    protected SGEditor sgEditor = null;
    
    public CLSGEdScatDesc ( JComponent      comp,
                            SGEditor     sgEditor )
    {
        super();
                                
        this.comp = comp;
        this.sgEditor = sgEditor;
        initializeDataStructWithGUI();
        // The focus listener is added after the initial sync, so loading the description does not
        // arrive as a focus event.
        this.comp.addFocusListener(this);
        this.comp.addKeyListener(this);
    }
    
    /**
     * Presses and releases are ignored; only keyTyped drives the sync.
     */
    @Override
    public void keyReleased ( KeyEvent e ) { return; }

    @Override
    public void keyPressed ( KeyEvent e ) { return; }
    
    @Override
    public void keyTyped ( KeyEvent e ) {
        // The event is built with this controller as its source and the command keyTyped, so
        // actionPerformed sees a non-null event.
        ActionEvent x = new ActionEvent(this, 0, "keyTyped");
        actionPerformed(x);
        // Focus is requested back so that further typing stays in this field.
        comp.requestFocusInWindow();
    }
  
    @Override
    public void actionPerformed ( ActionEvent e ) {
        JTextField txt = ((JTextField)comp);
        if ( txt.getInputVerifier().shouldYieldFocus(txt) )
            syncGUItoDataStruct();
    }
    
    @Override
    public void syncGUItoDataStruct() {
        String val = ( (SELVINIATextInputVerifier) comp.getInputVerifier() ).getLastValidValue();
        // The table's model must be an SGTableModelBase, or the cast below throws a
        // ClassCastException.
        JTable t = sgEditor.getScattererTable();
        ((SGTableModelBase)t.getModel()).setScatGroupDescription(val);
    }
    
    @Override
    public void syncDataStructToGUI() {
        String desc = ((SGTableModelBase)sgEditor.getScattererTable().getModel()).getScatGroupDescription();
        ((SELVINIATextInputVerifier) comp.getInputVerifier()).setLastValidValue(desc);
        ((SELVINIATextInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        comp.setInputVerifier(new SELVINIATextInputVerifier((JTextField)comp));
        syncDataStructToGUI();
    }

}
