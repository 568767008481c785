/*
 * Binds a text field to the clockwise rotation, in degrees, of the SGEditor's current plate. It
 * leaves the NPPM model null and works only through the editor. The constructor installs a degree
 * input verifier, loads the editor's rotation into it with unit deg, then listens for focus. On an
 * action, text that passes verification is handed to the editor as the new rotation.
 */
package selvinia.GUI.Controllers.SGEditor;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SGEditor;

public class CLSGEdScatRotDeg extends CTRL {
    
    SGEditor    ed = null;
    
    public CLSGEdScatRotDeg(JComponent comp,
                            SGEditor ed) {
        super();                
        this.comp = comp;
        // This controller reads and writes only the SGEditor, so no NPPM model is held.
        this.navModel = null;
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
        String u=((SELVINIADegreeInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        // The value reaches the editor as is, with no unit conversion.
        ed.setCurrentPlateRotCWDeg(val);
    }
    
    @Override
    public void syncDataStructToGUI() {
        ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).setLastValidValue(ed.getCurrentPlateRotCWDeg());
        ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).setLastValidUnit("deg");
        ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        SELVINIADegreeInputVerifier verifier = new SELVINIADegreeInputVerifier ((JTextField)comp);
        // No decimal place count is set here, so the verifier's own default precision applies.
        comp.setInputVerifier(verifier);
        syncDataStructToGUI();
    }
}
