/*
 * Binds a text field to the VOR facility's north position, which the model holds in feet. Accepted
 * text passes from the verifier, with its unit, into feet and then into the model, and the main
 * view is notified. The reverse sync shows the stored value in feet. Every action event also
 * reaches subscribed controllers, even when the text was rejected.
 */
package selvinia.GUI.Controllers.VORCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FIVOR;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLVORPosNorth extends CTRL
{	
	public CLVORPosNorth(JComponent comp, NPPM navModel)
	{
		super(comp, navModel);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		JTextField txt = (JTextField) comp;
		boolean isValid = txt.getInputVerifier().shouldYieldFocus(txt);
		
		if(isValid)
		{
			syncGUItoDataStruct();
		}
		
		// Notify the controllers subscribed to this one
		notifySubscripedControllers(e);
	}

	@Override
	public void syncGUItoDataStruct()
	{
		double val = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
		String u = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
		
		// Whatever unit the verifier accepted, the model receives feet.
		double valFt = SELVINIAUtil.convertLengthValue(val, u, "ft");
		((FIVOR) navModel.getFacilityInfo()).setPosNorthFt(valFt);
		((SELVINIAView) SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
	}

	@Override
	public void syncDataStructToGUI()
	{
		((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(((FIVOR) navModel.getFacilityInfo()).getPosNorthFt());
		((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("ft");
		((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
	}

	@Override
	public void initializeDataStructWithGUI()
	{
		comp.setInputVerifier(new SELVINIAInputVerifier((JTextField) comp));
		// The verifier comes first, because the sync reads and writes the field through it.
		syncDataStructToGUI();
	}
}
