/*
 * Fills a combo box with the VOR facility's valid frequencies and keeps its selection in step with
 * the model's frequency in MHz. Choosing an item stores it directly in the model and notifies the
 * main view and subscribed controllers. Syncing from the model rebuilds the list and selects the
 * entry matching the stored frequency. Initialization does the same against the default frequency
 * and then writes the chosen entry back.
 */
package selvinia.GUI.Controllers.VORCTRL;

import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.FIVOR;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLVORFrequency extends CTRL
{	
	public CLVORFrequency(JComponent comp, NPPM navModel)
	{
		super(comp, navModel);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The combo box only offers valid frequencies, so no verification is needed
		syncGUItoDataStruct();
		
		// Notify the controllers subscribed to this one
		notifySubscripedControllers(e);
	}

	@Override
	public void syncGUItoDataStruct()
	{
		// List entries are cast to Double, so getAllValidFrequencies must supply Double values.
		Double freq = (Double) ((JComboBox) comp).getSelectedItem();
		
		((FIVOR) navModel.getFacilityInfo()).setFreqMhz(freq);
		((SELVINIAView) SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
	}

	@Override
	public void syncDataStructToGUI()
	{		
		((JComboBox) comp).setModel(new DefaultComboBoxModel(((FIVOR) navModel.getFacilityInfo()).getAllValidFrequencies().toArray()));
		// The list is fetched again here, so the search runs against the same entries just put
		// into the box, provided the facility returns them in the same order.
		Object[] freqList = ((FIVOR) navModel.getFacilityInfo()).getAllValidFrequencies().toArray();
		double freq = ((FIVOR) navModel.getFacilityInfo()).getFreqMhz();
		// Index 0 is kept when no entry matches, so a stored frequency absent from the list is
		// shown as the first entry.
		int selectedIndex = 0;
		
		for(int i = 0; i < freqList.length; ++i)
		{
			double d = (Double) freqList[i], dc = freq;
			// Frequencies are compared within 1e-4 MHz rather than with ==, so a stored
			// 112.30000001 still selects a 112.3 entry, while 112.35 does not.
			if(Math.abs(dc - d) < 1e-4)
			{
				selectedIndex = i;
				break;
			}
		}
		
		((JComboBox) comp).setSelectedIndex(selectedIndex);
	}

	@Override
	public void initializeDataStructWithGUI()
	{
		((JComboBox) comp).setModel(new DefaultComboBoxModel(((FIVOR) navModel.getFacilityInfo()).getAllValidFrequencies().toArray()));
		Object[] freqList = ((FIVOR) navModel.getFacilityInfo()).getAllValidFrequencies().toArray();
		double freq = ((FIVOR) navModel.getFacilityInfo()).getDefaultFrequencyMhz();
		int selectedIndex = 0;
		
		for(int i = 0; i < freqList.length; ++i)
		{
			double d = (Double) freqList[i], dc = freq;
			if(Math.abs(dc - d) < 1e-4)
			{
				selectedIndex = i;
				break;
			}
		}
		
		((JComboBox) comp).setSelectedIndex(selectedIndex);
		// Reading the selection back leaves the model holding the exact list value, or the first
		// entry if the default frequency was not found. Unlike actionPerformed, this does not
		// notify the view or any subscribers.
		freq = (Double) ((JComboBox) comp).getSelectedItem();
		((FIVOR) navModel.getFacilityInfo()).setFreqMhz(freq);
	}
}
