/*
 * Drives the flight type of the selected flight from a combo box and switches which input controls
 * are usable. A selection is stored in lower case on the flight and every controller in the four
 * groups is disabled. Only the group matching "orbital", "radial", "rnav" or "fixed" is then
 * re-enabled, after which the main view refreshes the flight's list entry and is told a parameter
 * changed. Loading from the model maps the stored type back to a combo label case-insensitively.
 */
package selvinia.GUI.Controllers.VORCTRL.FPVORCTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.FlightParameters.FPVORFlight;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLVORFPFlightType extends CTRL
{
	protected JList list = null;
	
	// only one set of these is enabled at any given time
	protected ArrayList<CTRL> orbitalCTRLs = null;
	protected ArrayList<CTRL> radialCTRLs = null;
	protected ArrayList<CTRL> RNAVCTRLs = null;
	protected ArrayList<CTRL> fixCTRLs = null;
	
	/**
	 * The four lists are kept by reference, so controllers added to them later are still switched
	 * by this class.
	 */
	public CLVORFPFlightType (
			JComponent comp, NPPM navModel, JList FPVORFlightList,
			ArrayList<CTRL> orbitalCTRLs, ArrayList<CTRL> radialCTRLs, ArrayList<CTRL> RNAVCTRLs, ArrayList<CTRL> fixCTRLs
		)
	{
		this.comp = comp;
		this.navModel = navModel;
		this.list = FPVORFlightList;
		
		this.orbitalCTRLs = orbitalCTRLs;
		this.radialCTRLs = radialCTRLs;
		this.RNAVCTRLs = RNAVCTRLs;
		this.fixCTRLs = fixCTRLs;
		
		initializeDataStructWithGUI();
		
		this.comp.addFocusListener(this);
		
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// Unlike the text-field controllers, this action writes the model without notifying
		// subscribed controllers.
		syncGUItoDataStruct();
	}
	
	/**
	 * Focus changes do nothing for the combo box.
	 */
	public void focusGained(FocusEvent e)
	{
	}
	
	public void focusLost(FocusEvent e)
	{
		
	}
	
	public void syncGUItoDataStruct ()
	{		
		int i = list.getSelectedIndex();
		if (i < 0) return;
		
		// Lower-casing makes the branch below independent of label case; for example, a label
		// "RNAV" becomes "rnav".
		String outputParam = ((JComboBox)comp).getSelectedItem().toString().toLowerCase();
		((FPVORFlight) ((FPVOR) navModel.getFlightParameters()).getFlights().get(i)).setFlightType(outputParam.toLowerCase());

		// disable all, re-enable only relevant
		for (CTRL e : orbitalCTRLs) e.getJComponent().setEnabled(false);
		for (CTRL e : radialCTRLs) e.getJComponent().setEnabled(false);
		for (CTRL e : RNAVCTRLs) e.getJComponent().setEnabled(false);
		for (CTRL e : fixCTRLs) e.getJComponent().setEnabled(false);
		
		// A string matching no branch leaves all four groups disabled and only prints an error,
		// although the flight has already received it.
		if (outputParam.equals("orbital")) {
			for (CTRL e : orbitalCTRLs) e.getJComponent().setEnabled(true);
		} else if (outputParam.equals("radial")) {
			for (CTRL e : radialCTRLs) e.getJComponent().setEnabled(true);
		} else if (outputParam.equals("rnav")) {
			for (CTRL e : RNAVCTRLs) e.getJComponent().setEnabled(true);
		} else if (outputParam.equals("fixed")) {
			for (CTRL e : fixCTRLs) e.getJComponent().setEnabled(true);
		} else System.out.println("ERROR: Invalid VORFP Flight Type value '" + outputParam + "'...");

		((SELVINIAView)SELVINIAApp.getApplication().getMainView()).syncFPVORListElementWithUpdatedFPVORFlight(i);
		((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
	}

	@Override
	public void syncDataStructToGUI()
	{		
		int i = list.getSelectedIndex();
		if (i < 0 || ((FPVOR) navModel.getFlightParameters()).getFlights().size() == 0)
			return;

		String s = ((FPVORFlight) ((FPVOR) navModel.getFlightParameters()).getFlights().get(i)).getFlightTypeStr();
		String t = "INVALID FPVORFlightType";
		// Lower-casing both sides lets the stored lower-case type find its display label. The last
		// match wins, and with no match t stays a placeholder that is not a combo item.
		for (String j : FPVORFlight.getAllValidVORFlightTypes())
		{
			if (j.toLowerCase().equals(s.toLowerCase()))
			{
				System.out.println("'" + j + "' '" + s + "'");
				t = j;
			}
		}
		
		((JComboBox)comp).setSelectedItem(t);
	}

	@Override
	public void initializeDataStructWithGUI()
	{
		((JComboBox)comp).setModel(new DefaultComboBoxModel<>(FPVORFlight.getAllValidVORFlightTypes().toArray()));		
		((JComboBox)comp).setSelectedItem(PreTraceLocalizerOrGlideslope.getDefaultArrayUsed());
	}
	
}
