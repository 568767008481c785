/*
 * Keeps a combo box of glideslope frequencies in step with the frequency held by the main view's
 * AAEDGlideslopeAA object. Initialization fills the box from a newly created NPPMGlideslope,
 * selects that model's default frequency and writes the choice back. Later refreshes rebuild the
 * list from the static FIGlideslope frequency list and reselect the value AAEDGlideslopeAA already
 * holds. A user selection is written to AAEDGlideslopeAA and passed on to subscribed controllers
 * while the view's glideslope array unit is held at "w".
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLAAEDGsFreq extends CTRL
{
    
    public CLAAEDGsFreq(JComponent component, NPPM model)
    {
        super(component, model);        
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The current unit is saved so it can be put back after the subscribers have run, which
        // keeps "w" in force only for the sync and the notification.
        String oldVal = ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).getAAEDGlideslopeArrayUnit();
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).setAAEDGlideslopeArrayUnit("w");
        syncGUItoDataStruct();
        notifySubscripedControllers(e);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).setAAEDGlideslopeArrayUnit(oldVal);
    }

    @Override
    public void syncGUItoDataStruct()
    {    
        // The box model is filled by this class from the valid frequency list, so its items are
        // Double values.
        Double freq = (Double)((JComboBox)comp).getSelectedItem();
        SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.setFrequencyInMhz(freq, true);
        
    }

    @Override
    public void syncDataStructToGUI()
    {
        double freq = SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getFrequencyInMhz();
        ((JComboBox)comp).setModel(new DefaultComboBoxModel(FIGlideslope.getAllValidFrequenciesStatic().toArray()));
        
        
        // Refresh matches against the static list, while initialization uses the list from a newly
        // built model's facility info.
        Object[] freqList = FIGlideslope.getAllValidFrequenciesStatic().toArray();
        int selectedIndex = 0;
        for(int i=0; i<freqList.length; i++)
        {
            Double dc = (Double)freqList[i];
            double d = dc.doubleValue();
            // Frequencies are compared within 1e-4, not exactly, so a stored 110.1 still matches a
            // list entry of 110.10001. If nothing matches, index 0 stays selected.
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
        NPPMGlideslope model = null;
        try {
            // The new NPPMGlideslope is used only to supply the valid frequency list and its
            // default frequency.
            model = NPPMGlideslope.New();
        } catch (Exception ex) {
           System.out.println("Failed to create an NPPMGlideslope");
           ex.printStackTrace();
        }
        
        ((JComboBox)comp).setModel(new DefaultComboBoxModel(((FILocalizerOrGlideslope)model.getFacilityInfo()).getAllValidFrequencies().toArray()));
        
        
        Object[] freqList = ((FILocalizerOrGlideslope)model.getFacilityInfo()).getAllValidFrequencies().toArray();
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
        
        
        // The stored value is read back from the box, so it is the matched list entry, or the
        // first entry when the default was not found.
        freq = (Double)((JComboBox)comp).getSelectedItem();
        SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.setFrequencyInMhz(freq, true);
    }
}
