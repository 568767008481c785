/*
 * Binds a combo box of the facility's valid main frequencies to the antenna array frequency. A
 * selection writes the chosen value with the flag false, notifies the main view, and then notifies
 * subscribed controllers. Loading rebuilds the list and selects the entry within 0.0001 MHz of the
 * model frequency. Initialization does the same with the facility default and then writes the
 * selection back with the flag true.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLGSFrequencyCO extends CTRL
{
    public CLGSFrequencyCO(JComponent comp, NPPM navModel)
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
        // Items are Double objects, and a selection is expected to exist so that unboxing
        // succeeds.
        Double freq = (Double)((JComboBox)comp).getSelectedItem();
        ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().setFrequencyInMhz(freq.doubleValue(), false);

        SELVINIAView mv = ((SELVINIAView)SELVINIAApp.getApplication().getMainView());
        mv.onNPPMParameterModified(this);
    }
    public void syncDataStructToGUI()
    {
        ((JComboBox)comp).setModel(new DefaultComboBoxModel(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAllValidFrequencies().toArray()));

        // The list is fetched again to search it, so its order must match the model just
        // installed.
        Object[] freqList = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAllValidFrequencies().toArray();
        double freq = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getFrequencyInMhz();
        // Falls back to the first entry when nothing matches, and the last match wins when several
        // do. Example: 329.15 in the list [329.15, 330.95] selects index 0, and 331.0 matches
        // nothing and also selects index 0.
        int selectedIndex = 0;
        for(int i = 0; i < freqList.length; i++){
            double d = ((Double)freqList[i]).doubleValue();
            // A tolerance is used because exact double equality can fail on rounding.
            if(Math.abs(freq - d) < 0.0001){
                selectedIndex = i;
            }
        }
        ((JComboBox)comp).setSelectedIndex(selectedIndex);
    }
    public void initializeDataStructWithGUI()
    {
        ((JComboBox)comp).setModel(new DefaultComboBoxModel(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAllValidFrequencies().toArray()));
        
        Object[] freqList = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAllValidFrequencies().toArray();
        double freq = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getDefaultFrequencyMhz();
        int selectedIndex = 0;
        for(int i = 0; i < freqList.length; i++){
            double d = ((Double)freqList[i]).doubleValue();
            if(Math.abs(freq - d) < 0.0001){
                selectedIndex = i;
            }
        }
        ((JComboBox)comp).setSelectedIndex(selectedIndex);

        // The selection is read back rather than using the default directly, so the model gets a
        // listed value even when the default is not in the list.
        freq = ((Double)((JComboBox)comp).getSelectedItem()).doubleValue();
        ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().setFrequencyInMhz(freq, true);
    }
}
