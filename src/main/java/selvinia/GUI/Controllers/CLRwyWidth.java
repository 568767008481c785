/*
 * Binds a length text field to the runway width of a localizer or glideslope facility, stored in
 * feet. On an action, the field's last accepted value and unit are converted to feet and saved
 * when verification passes, and the main view is notified. No other controllers are notified from
 * here. initializeDataStructWithGUI installs the verifier and must run before the other methods.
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

public class CLRwyWidth extends CTRL {
    public CLRwyWidth(JComponent comp, NPPM navModel)
    {
        super(comp, navModel);
    }

    public void actionPerformed(ActionEvent e)
    {
        JTextField txt = ((JTextField)comp);
        if(txt.getInputVerifier().shouldYieldFocus(txt))
            syncGUItoDataStruct();
    }

    /**
     * The conversion uses the unit that was recorded with the last valid value, not a fixed one.
     */
    public void syncGUItoDataStruct()
    {
        double val = (double)((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        String u = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        double valFt = SELVINIAUtil.convertLengthValue(val,u,"ft");

        ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getRunway().setRwyWidthFt(valFt);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    /**
     * The field is restored from the stored width in feet, so a refresh replaces any other unit
     * with "ft".
     */
    public void syncDataStructToGUI()
    {
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(
                ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getRunway().getRwyWidthFt());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("ft");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    public void initializeDataStructWithGUI()
    {
        comp.setInputVerifier(new SELVINIAInputVerifier(((JTextField)comp)));
        syncDataStructToGUI();
    }
}
