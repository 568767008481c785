/*
 * Binds a degree text field to the array rotation of the course antenna array. An action stores
 * the verified value and tells the main view, then notifies subscribed controllers. Reading back
 * sets the verifier's last valid value with unit "deg" and restores the text from it.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLArrayRotationCO extends CTRL
{
    public CLArrayRotationCO(JComponent comp,NPPM navModel)
    {
        super(comp,navModel);        
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {        
        JTextField txt = ((JTextField) comp);
        // Rejected text leaves the model unchanged, but subscribers are still notified below.
        if (txt.getInputVerifier().shouldYieldFocus(txt))
        {
            syncGUItoDataStruct();
        }
        notifySubscripedControllers(e);
    }
    @Override
    public void syncGUItoDataStruct()
    {
        double val = ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).getLastValidValue();
        ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().setArrayRotationDeg(val);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }
    @Override
    public void syncDataStructToGUI()
    {
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidValue(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayRotationDeg());
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidUnit("deg");
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }
    @Override
    public void initializeDataStructWithGUI()
    {
        // The verifier must exist before syncing, because every other method works through it.
        comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField)comp));
        syncDataStructToGUI();
    }
}
