/*
 * Binds a length text field to the course offset in a localizer or glideslope antenna array,
 * stored in feet. On an action, text that passes verification is converted to feet and saved, and
 * the main view is told of the change. Subscribed controllers then receive the same event whether
 * or not the text passed. initializeDataStructWithGUI installs the verifier and loads the model
 * value, and must run before the other methods.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLMainOffsetCO extends CTRL
{
    public CLMainOffsetCO(JComponent c, NPPM m)
    {
        super(c,m);
    }

    public void actionPerformed(ActionEvent e)
    {
        JTextField txt = ((JTextField)comp);
        if(txt.getInputVerifier().shouldYieldFocus(txt))
            syncGUItoDataStruct();

        // Runs even when verification failed, so subscribers may see an unchanged model.
        notifySubscripedControllers(e);
    }

    /**
     * Converts the last accepted value from its own unit to feet before storing it, then notifies
     * the main view.
     */
    public void syncGUItoDataStruct()
    {
        double val = (double)((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        String u = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        double valFt = SELVINIAUtil.convertLengthValue(val,u,"ft");

        ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().setOffsetFt(valFt);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    /**
     * The stored feet value becomes the verifier's last valid value with unit "ft", and the field
     * text is restored from it.
     */
    public void syncDataStructToGUI()
    {
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(
                ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getOffsetFt());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("ft");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    public void initializeDataStructWithGUI()
    {
        comp.setInputVerifier(new SELVINIAInputVerifier(((JTextField)comp)));
        syncDataStructToGUI();
    }
}
