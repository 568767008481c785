/*
 * Binds a check box to the random DU error setting of both antenna array data sets (course and
 * clearance) of a localizer or glideslope facility. A user action writes the check state into the
 * model, tells the main view, and then forwards the event to subscribed controllers. Loading from
 * the model reads the course value, copies it to the clearance data, and sets the check box from
 * it.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLGSDUError extends CTRL
{
    public CLGSDUError(JComponent comp, NPPM navModel)
    {
        super(comp, navModel);
    }
    public void focusGained(FocusEvent e) {}
    public void focusLost(FocusEvent e) {} // Ignore
    public void actionPerformed(ActionEvent e)
    {
        // The model is updated before subscribers are notified, so they see the new value when
        // they react.
        syncGUItoDataStruct();
        notifySubscripedControllers(e);
    }   
    public void syncGUItoDataStruct()
    {        
        boolean isSelected = ((JCheckBox)comp).isSelected();
        // Checked maps to 1 and unchecked maps to 0, and both data sets get the same value.
        if(isSelected == true){
            // ON
            ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().setRandomDUErrors(1);
            ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setRandomDUErrors(1);
        }else{
            // OFF
            ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().setRandomDUErrors(0);
            ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setRandomDUErrors(0);
        }
        SELVINIAView mv = ((SELVINIAView)SELVINIAApp.getApplication().getMainView());
        mv.onNPPMParameterModified(this);
    }
    public void syncDataStructToGUI()
    {        
        // The course value is the source here, and copying it to the clearance data brings the two
        // back in step if they differed.
        int val = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getRandomDUErrors();
        ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setRandomDUErrors(val);        

        // Any nonzero value checks the box, not just 1.
        if(val != 0){
            ((JCheckBox)comp).setSelected(true); // Check box
        }else{
            ((JCheckBox)comp).setSelected(false); // Un check box
        }
    }
    public void initializeDataStructWithGUI()
    {
       // Initialization only pulls the model into the check box and does not write the box state
       // back.
       syncDataStructToGUI();
    }
}
