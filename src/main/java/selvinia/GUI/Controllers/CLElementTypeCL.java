/*
 * Binds a combo box to the element pattern file of the clearance antenna array of a localizer. The
 * selected name becomes a path under ./para/ with the .lel extension and is handed to the
 * clearance data. A load failure is printed, and the main view is told either way. The first
 * controller in preReqs can drive the box: with enforcePrereqs set, its events copy its selection
 * here and events from elsewhere make it re-broadcast its default event. With enforcePrereqs
 * clear, its events are ignored.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLElementTypeCL extends CTRL
{
    public CLElementTypeCL(JComponent comp,NPPM navModel)
    {
        super(comp,navModel);
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Assumes preReqs is non-empty; the first prerequisite is consulted on every action.
        if (e.getSource() == preReqs.get(0).getJComponent() && enforcePrereqs)
        {
            // follow the element type selected in the prerequisite control
            String elementType = (String) (((JComboBox) preReqs.get(0).getJComponent()).getSelectedItem());
            ((JComboBox) comp).setSelectedItem(elementType);
        }
        else if (e.getSource() == preReqs.get(0).getJComponent() && !enforcePrereqs)
        {
            // This also skips the store, so an unenforced prerequisite never changes the clearance
            // pattern.
            return;
        }
        else if (enforcePrereqs)
        {
            (preReqs.get(0)).notifySubscripedControllersWithDefaultEvent();
        }
        syncGUItoDataStruct();
    }
    @Override
    public void syncGUItoDataStruct()
    {
        String filename = (String)((JComboBox)(this.comp)).getSelectedItem();
        // For example, selecting "abc" asks for "./para/abc.lel".
        filename = "./para/" + filename + ".lel";
        try
        {
            ((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setArrayElementPatternFileName(filename);
        }
        catch (Exception e)
        {
            System.out.println("Failed to load lel file '" + filename + "'...");
            e.printStackTrace();
        }
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }
    @Override
    public void syncDataStructToGUI()
    {
        // Rebuilding instead of only selecting also refreshes the list of valid element types.
        // Because initialization ends with a store, this writes the selection back and fires
        // onNPPMParameterModified.
        initializeDataStructWithGUI();
    }
    @Override
    public void initializeDataStructWithGUI()
    {
        // have to call this to set this combo box's model with the listing of available element types
        // to choose from and to rebuild its listing
        ((JComboBox)(this.comp)).setModel((new DefaultComboBoxModel(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAllValidElementTypes().toArray())));
        // select the currently loaded element pattern, or the default element type if none is loaded
        if (((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().getArrayElementPattern() == null)
        {
            ((JComboBox)(this.comp)).setSelectedItem(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getDefaultElementType());
        }
        else
        {
            String elementPatternFileName = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().getArrayElementPattern().getFileName();
            // The stored pattern keeps its path and extension, while the combo box lists bare
            // names, so the name is trimmed to match an entry.
            elementPatternFileName = SELVINIAUtil.trimFilePathToOnlyFileNameWithNoFileExtension(elementPatternFileName);
            ((JComboBox)(this.comp)).setSelectedItem(elementPatternFileName);
        }
        syncGUItoDataStruct();
    }
}
