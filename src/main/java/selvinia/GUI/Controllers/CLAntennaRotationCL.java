/*
 * Binds a text field to the antenna rotation, in degrees, of the localizer's clearance array data.
 * The field can follow a prerequisite controller. When the first prerequisite's component fires,
 * the course array's rotation is copied into the field in the default rotation unit, verified, and
 * stored into the clearance data. initializeDataStructWithGUI installs the degree verifier and
 * must come before the other methods.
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

public class CLAntennaRotationCL extends CTRL
{
    
    public CLAntennaRotationCL(JComponent component, NPPM model)
    {
        super(component, model);        
    }
    
    public void actionPerformed(ActionEvent e)
    {
        JComponent source = (JComponent)e.getSource();
        // preReqs must hold at least one controller, because its first entry is read before
        // enforcePrereqs is checked.
        JComponent preReq = preReqs.get(0).getJComponent();
        if(source == preReq && enforcePrereqs)
        {
            // Part of the power of using the component/input verifier methods!  next two lines, one to set value to new units one to process new value

            
            double deg = ((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getAntennaRotationDeg();
            // A course rotation of 2.5 gives the text "2.5 " followed by the default rotation
            // unit, which the verifier then parses as if it had been typed.
            String s = deg + " " + SELVINIAUtil.getDefaultRotationUnit();
            ((JTextField)comp).setText(s);
            ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).shouldYieldFocus((JTextField)comp);
            
        }
        else if(enforcePrereqs)
        {
            // For any other event source, the first prerequisite is asked to notify its
            // subscribers with a default event.
            preReqs.get(0).notifySubscripedControllersWithDefaultEvent();
        }
        // After either branch, the field text, copied or typed, is verified and stored if it is
        // accepted and the field is enabled.
        if(comp.isEnabled())
        {
            JTextField txt = (JTextField)comp;
            if(txt.getInputVerifier().shouldYieldFocus(txt))
            {
                syncGUItoDataStruct();
            }
        }
    }

    public void syncGUItoDataStruct()
    {
        // The value is written to the clearance data, while the prerequisite branch reads from the
        // course data.
        double val = ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).getLastValidValue();
        ((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setAntennaRotationDeg(val);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    /**
     * The clearance rotation is shown with unit "deg" so that the restored text matches how it is
     * stored.
     */
    public void syncDataStructToGUI()
    { 
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidValue(((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().getAntennaRotationDeg());
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidUnit("deg");
        ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();        
    }

    public void initializeDataStructWithGUI()
    {
        comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField)comp));
        syncDataStructToGUI();
    }
    
}
