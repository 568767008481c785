package selvinia.GUI.Controllers.VORCTRL.FPVORCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.FlightParameters.FPVORFlight;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Controller for FPVOR range end radial degree text box inputs
 *
 */
public class CLVORFPRNAVStopRadial extends CTRL
{
	/**
	 * The selected index must line up with the model's flight order, because it picks the flight
	 * that gets edited.
	 */
	JList list = null;
	/**
	 * Creates instance of CTRL. Then assigns parameters to attributes.
	 * Input textbox is set to check for degree range and number validity.
	 *
	 * @param comp The observer component being controlled.
	 * @param navModel The data structure being updated by this controller.
	 * @param flightList the list of flights to watch.
	 */
	public CLVORFPRNAVStopRadial (JComponent comp, NPPM navModel, JList flightList)
	{
		//Basic initializion
		super();

		//Assign parameters to attributes
		this.comp = comp;
		this.navModel = navModel;
		// This must be assigned before initializeDataStructWithGUI runs, since that method reads
		// the selection.
		list = flightList;

		//Set input verifier and sync initial values
		initializeDataStructWithGUI();

		//Listen for focus changes
		this.comp.addFocusListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		JTextField txt = (JTextField)comp;
		// Requires comp to be a JTextField. An invalid entry leaves the model untouched, but
		// subscribers are still notified.
		if(txt.getInputVerifier().shouldYieldFocus(txt))
				syncGUItoDataStruct();

		notifySubscripedControllers(e);
	}

	@Override
	/**
	 * Updates data structure with valid GUI values.
	 */
	public void syncGUItoDataStruct()
	{
		int i = list.getSelectedIndex();
		// Without a selection, nothing is written.
		if(i < 0)
			return;

 		// Degrees are stored as entered, with no unit conversion, unlike the length fields.
 		double val = ((SELVINIAInputVerifier)(comp.getInputVerifier())).getLastValidValue();

		((FPVORFlight)(((FPVOR)(navModel.getFlightParameters())).getFlights().get(i))).setEndRadialDeg(val);
		((SELVINIAView)SELVINIAApp.getApplication().getMainView()).syncFPVORListElementWithUpdatedFPVORFlight(i);
	}

	@Override
	/**
	 * Updates GUI with valid data structure values.
	 */
	public void syncDataStructToGUI()
	{
		int i = list.getSelectedIndex();

		// Returns early so that get(i) is never called on an empty flight list.
		if(i < 0 || ( ( ((FPVOR)(navModel.getFlightParameters())).getFlights()).size() == 0))
			return; //No flights in list

		((SELVINIAInputVerifier)(comp.getInputVerifier())).setLastValidValue( ((FPVORFlight)(((FPVOR)(navModel.getFlightParameters())).getFlights().get(i))).getEndRadialDeg() );
		((SELVINIAInputVerifier)(comp.getInputVerifier())).setLastValidUnit("deg");

		((SELVINIAInputVerifier)(comp.getInputVerifier())).restoreInputToLastValidValue();
	}

	@Override
	/**
	 * Sets input verifier for text box, then syncs GUI with data structure values
	 */
	public void initializeDataStructWithGUI()
	{
		// The degree verifier must be in place before syncDataStructToGUI casts and reads it.
		comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField)comp));

		syncDataStructToGUI();
	}

}
