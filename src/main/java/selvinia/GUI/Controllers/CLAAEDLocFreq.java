/*
 * Ties a combo box of localizer frequencies to the frequency held by the main view's
 * AAEDLocalizerAA object. Both initialization and refresh build a new NPPMLocalizer to get the
 * list of valid frequencies. Initialization selects that model's default and stores it. Refresh
 * instead selects whatever AAEDLocalizerAA already holds. A user choice is stored and handed to
 * subscribed controllers while the view's localizer array unit is set to "w", and the earlier unit
 * is restored afterwards.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLAAEDLocFreq extends CTRL
{
    
    public CLAAEDLocFreq(JComponent component, NPPM model)
    {
        super(component, model);        
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Saved so that the "w" setting lasts only through the sync and the subscriber
        // notification.
        String oldVal = ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).getAAEDLocalizerArrayUnit();
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).setAAEDLocalizerArrayUnit("w");
        syncGUItoDataStruct();
        // Subscribers run after the new frequency is stored, so they see the updated value.
        notifySubscripedControllers(e);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).setAAEDLocalizerArrayUnit(oldVal);
    }

    @Override
    public void syncGUItoDataStruct()
    {
        Double freq = (Double)((JComboBox)comp).getSelectedItem();
        SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.setFrequencyInMhz(freq, true);
    }

    @Override
    public void syncDataStructToGUI()
    {
        // Refresh offers the list from a newly built localizer model, so the stored frequency
        // decides only which entry is selected, not which entries are shown.
        double freq = SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getFrequencyInMhz();
        NPPMLocalizer model = null;
        try {
            model = NPPMLocalizer.New();
        } catch (Exception ex) {
           System.out.println("Failed to create an NPPM Localizer");
           ex.printStackTrace();
        }
        
        ((JComboBox)comp).setModel(new DefaultComboBoxModel(((FILocalizerOrGlideslope)model.getFacilityInfo()).getAllValidFrequencies().toArray()));
        
        
        Object[] freqList = ((FILocalizerOrGlideslope)model.getFacilityInfo()).getAllValidFrequencies().toArray();
        int selectedIndex = 0;
        for(int i=0; i<freqList.length; i++)
        {
            Double dc = (Double)freqList[i];
            double d = dc.doubleValue();
            // The 1e-4 tolerance absorbs floating-point noise. For example, a stored 108.35
            // matches 108.34999 because the gap of 0.00001 is under the limit. With no match, the
            // first entry (index 0) is selected.
            if(Math.abs(freq - d ) < 1e-4)
            {
                selectedIndex = i;
                break;
            }
        }
        
        ((JComboBox)comp).setSelectedIndex(selectedIndex);

    }

    @Override
    public void initializeDataStructWithGUI()
    {
        NPPMLocalizer model = null;
        try {
            model = NPPMLocalizer.New();
        } catch (Exception ex) {
           System.out.println("Failed to create an NPPM Localizer");
           ex.printStackTrace();
        }
        
        ((JComboBox)comp).setModel(new DefaultComboBoxModel(((FILocalizerOrGlideslope)model.getFacilityInfo()).getAllValidFrequencies().toArray()));
        
        
        Object[] freqList = ((FILocalizerOrGlideslope)model.getFacilityInfo()).getAllValidFrequencies().toArray();
        // The default comes from the same facility info that supplied the list, and it picks the
        // entry selected on start.
        double freq = ((FILocalizerOrGlideslope)model.getFacilityInfo()).getDefaultFrequencyMhz();
        int selectedIndex = 0;
        for(int i=0; i<freqList.length; i++)
        {
            Double dc = (Double)freqList[i];
            double d = dc.doubleValue();
            if(Math.abs(freq - d ) < 1e-4)
            {
                selectedIndex = i;
                break;
            }
        }
        
        ((JComboBox)comp).setSelectedIndex(selectedIndex);
        
        // The value is taken from the box rather than from the default itself, so the stored
        // frequency is a list entry even when the default was not found.
        freq = (Double)((JComboBox)comp).getSelectedItem();
        SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.setFrequencyInMhz(freq, true);
    }
    
}
