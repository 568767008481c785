/*
 * Shows, in a text area, a text summary of the data sheet most recently applied to the VOR. Any
 * action or initialization only refreshes the text from the model, and nothing flows from the area
 * back into the model.
 */
package selvinia.GUI.Controllers.VORCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextArea;

import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.JCCBI.SelviniaDataSheet;

public class CLVORRecentArptSelviniaDatasheet extends CTRL
{
	public CLVORRecentArptSelviniaDatasheet(JComponent comp, NPPM navModel)
	{
		super(comp, navModel);
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		syncDataStructToGUI();
	}

	@Override
	public void syncGUItoDataStruct()
	{
		// Do nothing
	}

	@Override
	public void syncDataStructToGUI()
	{
		// With no model or no facility info, the area keeps whatever text it already had.
		if(navModel != null && navModel.getFacilityInfo() != null)
		{
			// The stored sheet must be a SelviniaDataSheet, or this cast throws
			// ClassCastException.
			SelviniaDataSheet ds = (SelviniaDataSheet) navModel.getFacilityInfo().getMostRecentlyJCCBIDataSheet();
			
			if(ds != null)
			{
				((JTextArea) comp).setText(ds.toStringAppliedToVOR());
			}
			else
			{
				((JTextArea) comp).setText("No VOR Applied Record. Select from JCCBI Window.");
			}
		}
	}
	
	@Override
	public void initializeDataStructWithGUI()
	{
		syncDataStructToGUI();
	}
}
