/*
 * Switches the flight path between three ILS approach kinds and a user-defined approach, driven by
 * a combo box. Choosing an entry builds a new flight-parameter object from the current facility
 * info and installs it on the model. It then enables only the matching approach tab and has every
 * controller in the flight-parameter list reload its widget from the new object. Reading the model
 * back picks the combo index and tab from the runtime class of the stored flight parameters. The
 * combo, the tabs and updateTabState share one index order: 0 ILS 3, 1 ILS 2, 2 ILS 1, 3 user
 * defined.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.FlightParameters.FPILS1Approach;
import selvinia.DataStructures.FlightParameters.FPILS2Approach;
import selvinia.DataStructures.FlightParameters.FPILS3Approach;
import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FlightParameters;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFlightType extends CTRL {

	/**
	 * May be null; updateTabState then does nothing.
	 */
	protected JTabbedPane fpTabbedApproaches = null;
	// stores the tabs in the following order:
	// [ILS 3 index=0],[ILS 2 index=1], [ILS 1 index=2],
	// [User-Defined index=3]
	protected ArrayList<CTRL> FPMVCcontrollers = null;

	public CLFlightType(JComponent comp, NPPM navModel,
			JTabbedPane fpApproachTabs, ArrayList<CTRL> FPMVCcontrollers) {
		super(comp, navModel);
		this.fpTabbedApproaches = fpApproachTabs;
		this.FPMVCcontrollers = FPMVCcontrollers;
		// A new controller starts with only the ILS 3 tab enabled and selected.
		updateTabState(0);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		syncGUItoDataStruct();
		// Subscribers are notified after the new flight parameters are installed, so they see the
		// replaced object.
		notifySubscripedControllers(e);
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
	}

	@Override
	public void syncGUItoDataStruct() {

		// Flag inherited from CTRL; while it is set, a selection neither replaces the flight path
		// nor notifies the view.
		if (DisableSyncGUItoDataStruct) {
			System.out.println("Skipping CLFlightType syncGUItoDataStruct as it is disabled...");
			return;
		}

		String flightType = (String) ((JComboBox) comp).getSelectedItem();

		if (flightType.equals("ILS 3 / Approach")) {
			// Each branch replaces the whole flight-parameter object, so values entered for the
			// previous type are not carried over.
			FlightParameters fp = new FPILS3Approach(
					((FILocalizerOrGlideslope) (navModel.getFacilityInfo())));
			navModel.setFlightParameters(fp);
			updateTabState(0);
			// Every flight-parameter controller is reloaded after the swap so its widget shows the
			// new object's values and not the discarded one's.
			for (int i = 0; i < FPMVCcontrollers.size(); i++) {
				FPMVCcontrollers.get(i).syncDataStructToGUI();
			}
			System.out.println("Created a new ILS 3 / Approach flight path");
		} else if (flightType.equals("ILS 2 / Level Run")) {
			FlightParameters fp = new FPILS2Approach(
					((FILocalizerOrGlideslope) (navModel.getFacilityInfo())));
			navModel.setFlightParameters(fp);
			updateTabState(1);
			for (int i = 0; i < FPMVCcontrollers.size(); i++) {
				FPMVCcontrollers.get(i).syncDataStructToGUI();
			}
			System.out.println("Created a new ILS 2 / Level Run flight path");
		}
		else if (flightType.equals("ILS 1 / Orbit")) {
			FlightParameters fp = new FPILS1Approach(
					((FILocalizerOrGlideslope) (navModel.getFacilityInfo())));
			navModel.setFlightParameters(fp);
			updateTabState(2);
			for (int i = 0; i < FPMVCcontrollers.size(); i++) {
				FPMVCcontrollers.get(i).syncDataStructToGUI();
			}
			System.out.println("Created a new ILS 1 / Orbit flight path");
		}
		else if (flightType.equals("User Defined")) {
			new ArrayList<>();
			FlightParameters fp = new FPUserDefinedApproach(
					((FILocalizerOrGlideslope) (navModel.getFacilityInfo())));
			navModel.setFlightParameters(fp);
			updateTabState(3);
			for (int i = 0; i < FPMVCcontrollers.size(); i++) {
				FPMVCcontrollers.get(i).syncDataStructToGUI();
			}
			System.out.println("Created a new User Defined Approach flight path");
		}
		else {
			// An unrecognised label shows the ILS 3 tab but keeps the existing flight parameters.
			updateTabState(0);
			System.out
					.println("WARNING: Invalid Flight Type '" + flightType
							+ "'... Not changing Flight Path...");
		}

		// notify Application and Views
		((SELVINIAView) SELVINIAApp.getApplication().getMainView())
				.onNPPMParameterModified(this);

	}

	@Override
	public void syncDataStructToGUI() {
		FlightParameters fp = navModel.getFlightParameters();
		// The combo index and tab follow the class of the stored flight parameters; an unmatched
		// class leaves both untouched.
		if (fp instanceof FPILS3Approach) {
			((JComboBox) comp).setSelectedIndex(0);
			updateTabState(0);
		} else if (fp instanceof FPILS2Approach) {
			((JComboBox) comp).setSelectedIndex(1);
			updateTabState(1);
		} 
		else if (fp instanceof FPILS1Approach) {
			((JComboBox) comp).setSelectedIndex(2);
			updateTabState(2);
		}
		else if (fp instanceof FPUserDefinedApproach) {
			((JComboBox) comp).setSelectedIndex(3);
			updateTabState(3);
		}
		else {
			System.out
					.println("CLFlightType::syncDataStructuToGUI, not ILS3 or 2...");
		}
	}

	@Override
	public void initializeDataStructWithGUI() {
		syncDataStructToGUI();
	}

	/**
	 * Disables every tab, then enables and selects only the given one, so only the active flight
	 * type's parameters can be edited. An index outside the tab count makes setEnabledAt throw
	 * IndexOutOfBoundsException.
	 */
	public void updateTabState(int activeTabIndex) {
		if (fpTabbedApproaches != null) {
			for (int i = 0; i < fpTabbedApproaches.getTabCount(); i++) {
				fpTabbedApproaches.setEnabledAt(i, false);
			}
			fpTabbedApproaches.setEnabledAt(activeTabIndex, true);
			fpTabbedApproaches.setSelectedIndex(activeTabIndex);
		}
	}

}
