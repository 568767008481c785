/*
 * Binds a text field to the Z translation of the SGEditor's current plate, which the editor stores
 * in feet. The constructor installs a SELVINIA input verifier, shows the current value in ft and
 * registers for focus. A valid action converts the verifier's last value from its accepted unit to
 * feet before passing it to the editor.
 */
package selvinia.GUI.Controllers.SGEditor;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SGEditor;

public class CLSGEdScatTransZ extends CTRL {
    
    SGEditor    ed = null;
    
    public CLSGEdScatTransZ(JComponent comp,
                            SGEditor ed) {
        super();                
        this.comp = comp;
        this.navModel = null;    // Not used.
        this.ed = ed;
        initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }
    
    @Override
    public void actionPerformed ( ActionEvent e ) {
        JTextField txt = ((JTextField)comp);
        if ( txt.getInputVerifier().shouldYieldFocus(txt) )
            syncGUItoDataStruct();
    }
    
    @Override
    public void syncGUItoDataStruct() {
        double val = ( (SELVINIAInputVerifier) comp.getInputVerifier() ).getLastValidValue();
        String u=((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        // Without this conversion, a number typed in another length unit would be stored unchanged
        // as feet.
        double valFt = SELVINIAUtil.convertLengthValue(val, u, "ft");
        ed.setCurrentPlateTransZFt(valFt);
    }
    
    /**
     * The field is reloaded with unit ft, so a value entered in another unit reappears in feet
     * after a resync.
     */
    @Override
    public void syncDataStructToGUI() {
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(ed.getCurrnetPlateTransZFt());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("ft");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        SELVINIAInputVerifier verifier = new SELVINIAInputVerifier( (JTextField)comp);
        comp.setInputVerifier(verifier);
        syncDataStructToGUI();
    }

}
