/*
 * Turns a length typed for the image's X extent into the X scale of a pull-from-image panel. An
 * action converts the verifier's last valid value to metres and passes it to the panel. When the
 * panel's aspect-ratio box is ticked, the same metre length also sets the Y scale, and the Y
 * field's verifier is given the X value and redrawn. syncDataStructToGUI shows the current X
 * extent, metres per pixel times pixel count, in m.
 */
package selvinia.GUI.Controllers.SGEditor;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.PullFromImage.PanelPullFromImage;

public class CLTextFieldScaleX extends CTRL {
    
    PanelPullFromImage parent;
    
    public CLTextFieldScaleX( JComponent                comp,
                                PanelPullFromImage      parent ) {
        super(comp, null);
        this.parent = parent;
    }
    
    @Override
    public void actionPerformed ( ActionEvent e ) {
        // No verification runs here, so the stored last valid value is used even if the current
        // text would be rejected.
        syncGUItoDataStruct();
    }
    
    @Override
    public void syncGUItoDataStruct() {
        double val = ( (SELVINIAInputVerifier) comp.getInputVerifier() ).getLastValidValue();
        // The panel's update methods expect metres, whatever unit the user typed.
        val = SELVINIAUtil.convert(val, ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit(), "m");
        
        parent.updateScaleXGivenLengthInMeters(val);
        if ( parent.jCheckBoxAspectRatio.isSelected() ) {
            parent.updateScaleYGivenLengthInMeters(val);
            ((SELVINIAInputVerifier)parent.jTextFieldScaleY.getInputVerifier()).setLastValidValue
                (((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue());
            ((SELVINIAInputVerifier)parent.jTextFieldScaleY.getInputVerifier()).restoreInputToLastValidValue();
        }
    }
    
    /**
     * For example, 0.05 m per pixel over 200 pixels shows as 10 m.
     */
    @Override
    public void syncDataStructToGUI() {
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue
            (parent.getScaleXPerPixelInMeters() * parent.getScaleXPixels());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("m");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    /**
     * This installs nothing, so the field must already carry a SELVINIAInputVerifier before the
     * other methods run, or their casts fail.
     */
    @Override
    public void initializeDataStructWithGUI() {
    }

}
