/*
 * Keeps a crawler form's search string in step with a text field and reruns the form's quick
 * search on every edit. The constructor installs a text input verifier and pushes the form's
 * current search string into it and the field. It then attaches focus and document listeners. Each
 * insert, remove or attribute change in the field's document calls actionPerformed with a null
 * event. That call stores the verifier's last valid value in the form when the text passes
 * verification, then asks the form to search its cache and fill the quick-search list.
 */
package selvinia.GUI.Controllers.JCCBICrawler;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIATextInputVerifier;
import selvinia.JCCBICrawler;

public class CLJCCBISearch extends CTRL implements DocumentListener {
    
    JCCBICrawler jForm = null;
    
    /**
     * The component must be a JTextField, because the constructor and every callback cast it to
     * one.
     */
    public CLJCCBISearch ( JComponent      comp,
                            JCCBICrawler    jForm
                        )
    {
        super();
                                
        this.comp = comp;
        this.jForm = jForm;
        
        // This runs before any listener is attached, so whatever the initial sync writes into the
        // field cannot start a search.
        initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
        
        ((JTextField)this.comp).getDocument().addDocumentListener(this);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        // Echoes the current text to standard output before syncing and searching, as do the other
        // two document callbacks.
        System.out.println("changedUpdate '" + ((JTextField)comp).getText() + "'");
        actionPerformed(null);
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        System.out.println("insertUpdate '" + ((JTextField)comp).getText() + "'");
        actionPerformed(null);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        System.out.println("removeUpdate '" + ((JTextField)comp).getText() + "'");
        actionPerformed(null);
    }
    
    /**
     * A null event, as sent by the document callbacks, skips the focusLost check. The search still
     * runs when the text fails verification, and then it works from the search string the form
     * already holds.
     */
    @Override
    public void actionPerformed ( ActionEvent e ) {
        // focusLost events do not trigger a search.
        if ( e != null && e.getActionCommand().equals("focusLost") )
            return;
        JTextField txt = ((JTextField)comp);
        if ( txt.getInputVerifier().shouldYieldFocus(txt) )
            syncGUItoDataStruct();
        jForm.searchCacheAndPopulateQuickSearchList();
    }
    
    @Override
    public void syncGUItoDataStruct() {
        String val = ( (SELVINIATextInputVerifier) comp.getInputVerifier() ).getLastValidValue();
        jForm.setSearchString(val);
    }
    
    @Override
    public void syncDataStructToGUI() {
        ((SELVINIATextInputVerifier) comp.getInputVerifier()).setLastValidValue(jForm.getSearchString());
        ((SELVINIATextInputVerifier) comp.getInputVerifier()).setLastValidUnit("");
        ((SELVINIATextInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        comp.setInputVerifier(new SELVINIATextInputVerifier((JTextField)comp));
        syncDataStructToGUI();
    }

}
