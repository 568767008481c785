/*
 * Drives a combo box that lists the element pattern types valid for a localizer or glideslope
 * facility, and applies the chosen type to the antenna array. Initialization fills the list and
 * selects the type already loaded on the course data, or the facility default when none is loaded.
 * It then pushes that choice back into the model. Each selection builds a file path from the item
 * name and sets it on the course data. It sets it on the clearance data only when a clearance
 * array exists, and then notifies the main view.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLGSElementTypeCOCL extends CTRL
{
    public CLGSElementTypeCOCL(JComponent comp, NPPM navModel)
    {
        super(comp, navModel);
    }
    public void actionPerformed(ActionEvent e)
    {
        syncGUItoDataStruct();
        notifySubscripedControllers(e);
    }
    public void syncGUItoDataStruct()
    {
        // When the inherited flag is set, the method returns early, so neither the model nor the
        // main view is touched.
        if(DisableSyncGUItoDataStruct)
        {
            System.out.println("CLGSElementTypeCOCL::syncGUItoDataStruct - No Action performed, DisableSyncGUItoDataStruct is true...");
            return;
        }

        String filename = (String)((JComboBox)comp).getSelectedItem();
        // Example: the item "abc" becomes "./para/abc.gel", a path relative to the working
        // directory.
        filename = "./para/" + filename + ".gel";
        try{
            // Course
            ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().setArrayElementPatternFileName(filename);
            if(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray()){
                // Clearance
                ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setArrayElementPatternFileName(filename);
            }
        }
        catch (Exception e){
            // Any exception while setting the pattern is printed and swallowed, so the main view
            // is still notified below.
            System.out.println("Failed to load gel file '" + filename + "'...");
            e.printStackTrace();
        }

        SELVINIAView mv = ((SELVINIAView)SELVINIAApp.getApplication().getMainView());
        mv.onNPPMParameterModified(this);
    }
    public void syncDataStructToGUI()
    {
        // A refresh from the model runs the full initialization, which also writes the selection
        // back into the model.
        initializeDataStructWithGUI();
    }
    public void initializeDataStructWithGUI()
    {
        ((JComboBox)comp).setModel(new DefaultComboBoxModel(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAllValidElementTypes().toArray()));
        // A null pattern on the course data means no element file is loaded, so the facility
        // default is shown instead.
        if(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayElementPattern() == null)
        {
            String elementPatternFileName = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getDefaultElementType();
            // The name is trimmed with the utility so it can match a combo item; if no item equals
            // it, the new model's first entry stays selected.
            elementPatternFileName = SELVINIAUtil.trimFilePathToOnlyFileNameWithNoFileExtension(elementPatternFileName);
            ((JComboBox)comp).setSelectedItem(elementPatternFileName);
        }
        else // Extract filename
        {
            String elementPatternFileName = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayElementPattern().getNameAbbrev();
            elementPatternFileName = SELVINIAUtil.trimFilePathToOnlyFileNameWithNoFileExtension(elementPatternFileName);
            ((JComboBox)comp).setSelectedItem(elementPatternFileName);
        }
        // Writing back re-applies the shown type, so the course data and any clearance data use
        // the same element file after initialization.
        syncGUItoDataStruct();
    }
}
