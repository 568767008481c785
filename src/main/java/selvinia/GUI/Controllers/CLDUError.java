/*
 * Binds a check box to the random DU error setting of both the course and the clearance antenna
 * arrays, stored as 1 when the box is checked and 0 when it is not. Each action writes the box to
 * both arrays, tells the main view, and then notifies subscribed controllers. Reading back treats
 * the course array as the source.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLDUError extends CTRL
{
    public CLDUError(JComponent comp,NPPM navModel)
    {
        super(comp,navModel);
    }
    /**
     * Focus changes are ignored, so the model changes only through actions.
     */
    @Override
    public void focusGained(FocusEvent e)
    {
        
    }
    @Override
    public void focusLost(FocusEvent e)
    {
        
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        syncGUItoDataStruct();
        notifySubscripedControllers(e);
    }
    @Override
    public void syncGUItoDataStruct()
    {
        boolean isSelected = ((JCheckBox)comp).isSelected();
        if (isSelected)
        {
            ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().setRandomDUErrors(1);
            ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setRandomDUErrors(1);
        }
        else
        {
            ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().setRandomDUErrors(0);
            ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setRandomDUErrors(0);
        }
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }
    @Override
    public void syncDataStructToGUI()
    {
        // The course value is copied into the clearance data so that the two arrays agree even if
        // they differed. Any non-zero value, not only 1, shows as checked.
        int val = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getRandomDUErrors();
        ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setRandomDUErrors(val);
        if (val != 0)
        {
            ((JCheckBox)comp).setSelected(true);
        }
        else
        {
            ((JCheckBox)comp).setSelected(false);
        }
    }
    @Override
    public void initializeDataStructWithGUI()
    {
        // A check box has no input verifier, so initialization only shows the stored state.
        syncDataStructToGUI();
    }
}
