/*
 * Binds a combo box to the approach type of a localizer-or-glideslope flight path. A selection
 * switches the flight parameters to front or back course, and reading the model selects the
 * matching label. After every write, whether or not the label matched, the main view is told the
 * model changed.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FlightParameters.FPLocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFlightApproach extends CTRL {

	public CLFlightApproach(JComponent comp, NPPM navModel) {
		super(comp, navModel);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		syncGUItoDataStruct();
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
	}

	@Override
	public void syncGUItoDataStruct() {
		String flightApproach = (String) ((JComboBox) comp).getSelectedItem();
		// The comparison is trimmed and case-insensitive, so " Front Course " matches;
		// syncDataStructToGUI writes back the capitalised form.
		if (flightApproach.trim().toLowerCase().equals("front course")) {
			((FPLocalizerOrGlideslope) (navModel.getFlightParameters()))
					.setApproachTypeToFrontCourse();
		} else if (flightApproach.trim().toLowerCase().equals("back course")) {
			((FPLocalizerOrGlideslope) (navModel.getFlightParameters()))
					.setApproachTypeToBackCourse();
		} else {
			// An unknown label leaves the flight parameters unchanged, but the notification below
			// still runs.
			System.out
					.println("WARNING: Invalid Flight Type '" + flightApproach
							+ "'... Not changing Flight Path...");
		}

		// notify Application and Views
		((SELVINIAView) SELVINIAApp.getApplication().getMainView())
				.onNPPMParameterModified(this);

	}

	@Override
	public void syncDataStructToGUI() {
		// Other flight-parameter types carry no approach type, so the box is left as it is.
		if (!(navModel.getFlightParameters() instanceof FPLocalizerOrGlideslope)) {
			return;
		}
		FPLocalizerOrGlideslope fp = (FPLocalizerOrGlideslope) (navModel
				.getFlightParameters());
		// Anything that is not front course is shown as back course.
		if (fp.isApproachTypeFrontCourse()) {
			((JComboBox) comp).setSelectedItem("Front Course");
		} else {
			((JComboBox) comp).setSelectedItem("Back Course");
		}
	}

	@Override
	public void initializeDataStructWithGUI() {
		syncDataStructToGUI();
	}

}
