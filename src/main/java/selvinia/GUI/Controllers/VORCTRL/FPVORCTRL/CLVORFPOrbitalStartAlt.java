/*
 * Binds a text field to the start altitude of the flight selected in a flight list, stored in
 * feet. Verified entries are read from the field's SELVINIAInputVerifier and converted from its
 * last valid unit to feet. Loading sets the verifier to the model's value with unit "ft" and
 * restores it into the text. Each store is followed by a refresh of the flight's row in the main
 * view's list.
 */
package selvinia.GUI.Controllers.VORCTRL.FPVORCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.FlightParameters.FPVORFlight;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLVORFPOrbitalStartAlt extends CTRL
{
	JList list = null;
	
	public CLVORFPOrbitalStartAlt (JComponent comp, NPPM navModel, JList flightList)
	{
		this.comp = comp;
		this.navModel = navModel;
		this.list = flightList;
		
		initializeDataStructWithGUI();
		
		this.comp.addFocusListener(this);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		JTextField txt = ((JTextField) comp);
		// shouldYieldFocus runs the verifier, and the model is written only when it accepts the
		// text, while subscribers are notified either way.
		if (txt.getInputVerifier().shouldYieldFocus(txt) == true)
			syncGUItoDataStruct();

		notifySubscripedControllers(e);
	}
	
	public void syncGUItoDataStruct ()
	{
		int i = list.getSelectedIndex();
		if (i < 0) return;
		
		double val = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue();
		String u = ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
		val = SELVINIAUtil.convertLengthValue(val, u, "ft");
		
		((FPVORFlight) ((FPVOR) navModel.getFlightParameters()).getFlights().get(i)).setStartAltFT(val);
		
		((SELVINIAView)SELVINIAApp.getApplication().getMainView()).syncFPVORListElementWithUpdatedFPVORFlight(i);
	}

	@Override
	public void syncDataStructToGUI()
	{		
		int i = list.getSelectedIndex();
		// Nothing is shown when no row is selected or the flight list is empty, so the field keeps
		// its current text.
		if (i < 0 || ((FPVOR) navModel.getFlightParameters()).getFlights().size() == 0)
			return;

		((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPVORFlight) ((FPVOR)navModel.getFlightParameters()).getFlights().get(i)).getStartAltFT());
		((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("ft");
		((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
	}

	@Override
	public void initializeDataStructWithGUI()
	{		
		((JTextField)comp).setInputVerifier(new SELVINIAInputVerifier((JTextField) comp));
		syncDataStructToGUI();
	}

}
