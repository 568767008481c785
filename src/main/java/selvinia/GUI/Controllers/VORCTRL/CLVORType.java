/*
 * Keeps a combo box and the VOR type of the model's FIVOR facility info in step. A user action
 * writes the selection into the model and tells the main view a parameter changed, then notifies
 * subscribed controllers. The other two sync methods reload the combo items from the valid array
 * types before selecting the current or default type string.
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

public class CLVORType extends CTRL
{
	public CLVORType (JComponent comp, NPPM navModel)
	{
		super(comp, navModel);
	}
		
	public void actionPerformed(ActionEvent e)
	{
		syncGUItoDataStruct();
		
		notifySubscripedControllers(e);
	}
	
	
	@Override
	public void syncGUItoDataStruct ()
	{	
		String vorType = (String) ((JComboBox) comp).getSelectedItem();
			((FIVOR) navModel.getFacilityInfo()).setVORType(vorType);
		((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
	}	
	
	@Override
	public void syncDataStructToGUI()
	{
		((JComboBox)comp).setModel(new DefaultComboBoxModel(((FIVOR) navModel.getFacilityInfo()).getAllValidArrayTypes().toArray()));
			((FIVOR) navModel.getFacilityInfo()).getAllValidArrayTypes().toArray();
		// The items are replaced first because a non-editable JComboBox only selects a string that
		// is already among its items.
		String vorTypeStr = ((FIVOR) navModel.getFacilityInfo()).getVORTypeStr();
		((JComboBox) comp).setSelectedItem(vorTypeStr);
	}
	
	@Override
	public void initializeDataStructWithGUI()
	{	
		((JComboBox)comp).setModel(new DefaultComboBoxModel(((FIVOR) navModel.getFacilityInfo()).getAllValidArrayTypes().toArray()));
		String s = ((FIVOR) navModel.getFacilityInfo()).getDefaultArrayTypeStr();
		((JComboBox) comp).setSelectedItem(s);
	}
}
