/*
 * Binds a text field to the setback, in feet, of the course antenna array in the facility model. A
 * value is stored only when the field's input verifier accepts the text, and subscribed
 * controllers are notified after every action. Reading back shows the stored setback with the unit
 * "ft".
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

public class CLAntennaSetbackCO extends CTRL
{
    public CLAntennaSetbackCO(JComponent comp,NPPM navModel)
    {
        super(comp,navModel);
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        JTextField txt = ((JTextField) comp);
        if (txt.getInputVerifier().shouldYieldFocus(txt))
        {
            syncGUItoDataStruct();
        }
        notifySubscripedControllers(e);
    }
    @Override
    public void syncGUItoDataStruct()
    {
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        String unit = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        // The verifier keeps whatever unit was typed with the value, so it is converted to feet
        // before it is stored. Reading back always labels the value "ft", so a field entered in
        // another unit is redisplayed in feet.
        double valFt = SELVINIAUtil.convertLengthValue(val, unit, "ft");
        ((FILocalizerOrGlideslope)(navModel.getFacilityInfo())).getAntennaArray().getAADataCourse().setSetbackFt(valFt);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }
    @Override
    public void syncDataStructToGUI()
    {
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FILocalizerOrGlideslope)(navModel.getFacilityInfo())).getAntennaArray().getAADataCourse().getSetBackFt());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("ft");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }
    @Override
    public void initializeDataStructWithGUI()
    {
        // The verifier must be installed before the first sync, because every other method reads
        // or writes the value through comp's input verifier.
        comp.setInputVerifier(new SELVINIAInputVerifier((JTextField)comp));
        syncDataStructToGUI();
    }
}
