/*
 * Binds a degree text field to the array rotation of the clearance antenna array of a localizer,
 * which the first controller in preReqs can drive. With enforcePrereqs set, an event from that
 * prerequisite refills the field from the course array's rotation, and an event from anywhere else
 * makes the prerequisite re-broadcast its default event. The value then reaches the model only if
 * the field is enabled and its verifier accepts the text.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLArrayRotationCL extends CTRL
{
    public CLArrayRotationCL(JComponent comp,NPPM navModel)
    {
        super(comp,navModel);        
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        JComponent source = (JComponent)e.getSource();
        
        // Assumes preReqs holds at least one controller; an empty list throws here even when
        // enforcePrereqs is false.
        JComponent preReq = ((JComponent)(preReqs.get(0).getJComponent()));
        if (source == preReq && enforcePrereqs)
        {
            double deg = ((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayRotationDeg();
            // The text carries the default rotation unit so that the degree verifier can parse it,
            // and the verifier is run right after to check the copied text.
            final String text = deg + " " + SELVINIAUtil.getDefaultRotationUnit();
            ((JTextField)comp).setText(text);
            ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).shouldYieldFocus(((JTextField)comp));
        }
        else if (enforcePrereqs)
        {
            (preReqs.get(0)).notifySubscripedControllersWithDefaultEvent();
        }
        
        // A disabled field is never written back, so a rotation copied from the course array
        // reaches the clearance data only while the field is enabled.
        if (comp.isEnabled())
        {
            JTextField txt = ((JTextField) comp);
            if (txt.getInputVerifier().shouldYieldFocus(txt))
            {
                syncGUItoDataStruct();
            }
        }
    }
    @Override
    public void syncGUItoDataStruct()
    {
        double val = ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).getLastValidValue();
        ((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setArrayRotationDeg(val);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }
    @Override
    public void syncDataStructToGUI()
    {
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidValue(((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().getArrayRotationDeg());
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidUnit("deg");
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }
    @Override
    public void initializeDataStructWithGUI()
    {
        // Installed before the first sync, since every other method casts comp's input verifier to
        // the degree verifier.
        comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField)comp));
        syncDataStructToGUI();
    }
}
