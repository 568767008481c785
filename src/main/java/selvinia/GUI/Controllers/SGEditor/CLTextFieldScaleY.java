/*
 * Turns a length typed for the image's Y extent into the Y scale of a pull-from-image panel. An
 * action converts the verifier's last valid value to metres and passes it to the panel.
 * syncDataStructToGUI shows the current Y extent, metres per pixel times pixel count, in m.
 */
package selvinia.GUI.Controllers.SGEditor;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.PullFromImage.PanelPullFromImage;

public class CLTextFieldScaleY extends CTRL {
    
    PanelPullFromImage parent;
    
    public CLTextFieldScaleY( JComponent                comp,
                                PanelPullFromImage      parent ) {
        super(comp, null);
        this.parent = parent;
    }
    
    @Override
    public void actionPerformed ( ActionEvent e ) {
        // The sync runs without a verification check, so it uses whatever value the verifier last
        // accepted.
        syncGUItoDataStruct();
    }
    
    @Override
    public void syncGUItoDataStruct() {
        double val = ( (SELVINIAInputVerifier) comp.getInputVerifier() ).getLastValidValue();
        // This converts to metres, which is the unit the panel's update method takes.
        val = SELVINIAUtil.convert(val, ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit(), "m");
        
        parent.updateScaleYGivenLengthInMeters ( val );
    }
    
    /**
     * For example, 0.02 m per pixel over 150 pixels shows as 3 m.
     */
    @Override
    public void syncDataStructToGUI() {
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue
                (parent.getScaleYPerPixelInMeters() * parent.getScaleYPixels());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("m");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    /**
     * This installs nothing, so a SELVINIAInputVerifier must already be on the field or the casts
     * above fail.
     */
    @Override
    public void initializeDataStructWithGUI() {
    }

}
