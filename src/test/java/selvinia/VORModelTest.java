/*
 * Drives the VOR tab: facility fields, adding, editing and removing flight segments, and rebinding
 * when the model kind changes. Before each test the File menu makes a new VOR model, so the
 * segment list starts empty. Edits run on the EDT through the panel's own fields; checks read the
 * flight parameters and the model file text from toStringILSCalc().
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.button;
import static selvinia.MainWindowFixture.click;
import static selvinia.MainWindowFixture.onEDT;
import static selvinia.MainWindowFixture.type;
import static selvinia.MainWindowFixture.view;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.FacilityInfo.FIVOR;
import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.FlightParameters.FPVORFlight;
import selvinia.GUI.CTRL;

/**
 * The VOR tab, its facility widgets and its flight-segment editor.
 */
public class VORModelTest {

	/**
	 * One panel object serves every VOR model, so rebinding it to a new model is what the last
	 * test checks.
	 */
	static SELVINIAViewVORModel vor;

	@BeforeClass
	public static void openMainWindow() throws Exception {
		MainWindowFixture.openMainWindow();
		vor = view.vorPanel;
	}

	/** File > New VOR Model */
	@Before
	public void newVORModel() throws Exception {
		// Runs before every test, so each starts with a new VOR model and no segments.
		click("newVORMenuItem");
	}

	static ArrayList<FPVORFlight> flights() {
		// The cast holds only while a VOR model is loaded.
		return ((FPVOR) view.navModel.getFlightParameters()).getFlights();
	}

	@Test
	public void facilityAndOrbitalAndRadialSegmentsReachTheModelFile() throws Exception {
		// A one-element array lets the EDT lambda hand the shown text back to the test thread.
		final String[] shown = new String[1];
		onEDT(() -> {
			// The frequency combo takes the Double 113.5 as its item.
			vor.jCboVORFrequency.setSelectedItem(113.5);
			type(vor.jTxtVORAntHeight, "20");

			// A new segment starts as an orbital one, so the orbital ranges go to it; the second
			// is switched to Radial.
			vor.jButAddFPVORFlight.doClick();
			type(vor.jTxtVORFPOrbitalStartRange, "12");
			type(vor.jTxtVORFPOrbitalStopRange, "14");

			vor.jButAddFPVORFlight.doClick();
			vor.jCboVORFPFlightType.setSelectedItem("Radial");
			shown[0] = vor.jTxtVORFPRadialStartAlt.getText();
			type(vor.jTxtVORFPRadialRadial, "90");
			type(vor.jTxtVORFPRadialStartRange, "30");
			type(vor.jTxtVORFPRadialStopRange, "2");
		});

		assertTrue(view.navModel instanceof NPPMVOR);
		assertEquals(20.0, ((FIVOR) view.navModel.getFacilityInfo()).getAntennaHeightFt(), 1e-9);
		String dat = view.navModel.toStringILSCalc();
		// The file begins with the frequency, then 1, then the antenna height typed as 20.
		assertTrue(dat, dat.startsWith("113.5\t1\t20.0\t"));
		// The segment count 2 comes first, then the orbital row with the typed ranges 12.0 and
		// 14.0 and the values it was created with.
		assertTrue(dat, dat.contains("\t2\n\t1\t0.0\t12.0\t3000.0\t360.0\t14.0\t3000.0\t1.0\n"));
		// The radial row carries radial 90, start range 30 and stop range 2, with start altitude
		// 500 from the radial defaults.
		assertTrue(dat, dat.contains("\t2\t90.0\t30.0\t500.0\t90.0\t2.0\t50.0\t0.1\n"));
		// the radial fields show the radial defaults, and only they are editable
		assertEquals("500.0 ft", shown[0]);
		assertTrue(vor.jTxtVORFPRadialStopRange.isEnabled());
		assertFalse(vor.jTxtVORFPOrbitalStopRange.isEnabled());
		assertEquals(flights().get(1).toStringListMenu(), vor.jListFPVORFlights.getModel().getElementAt(1));

		// a stop range typed in feet is kept in nautical miles
		onEDT(() -> {
			// With range units set to ft, 12152.2310 ft divided by 6076.11549 ft per nmi gives 2.0
			// nmi.
			vor.jCboVORFPUnitsRange.setSelectedItem("ft");
			type(vor.jTxtVORFPRadialStopRange, "12152.2310");
		});
		assertEquals(2.0, flights().get(1).getEndRangeNMI(), 1e-6);
	}

	@Test
	public void removingTheSelectedSegmentRemovesItFromModelAndList() throws Exception {
		onEDT(() -> {
			vor.jButAddFPVORFlight.doClick();
			vor.jButAddFPVORFlight.doClick();
			// Adding selects the new segment, so Fixed goes to the second one, which is what
			// survives removing index 0.
			vor.jCboVORFPFlightType.setSelectedItem("Fixed");
			vor.jListFPVORFlights.setSelectedIndex(0);
			vor.jButRemoveFPVORFlight.doClick();
		});

		assertEquals(1, flights().size());
		assertEquals("Fixed", flights().get(0).getFlightTypeStr());
		assertEquals(1, vor.jListFPVORFlights.getModel().getSize());
		assertEquals(flights().get(0).toStringListMenu(), vor.jListFPVORFlights.getModel().getElementAt(0));
		// nothing is selected, so the segment widgets and the remove button are off
		assertFalse(vor.jButRemoveFPVORFlight.isEnabled());
		assertFalse(vor.jCboVORFPFlightType.isEnabled());
	}

	@Test
	public void switchingModelsRebindsTheVORTabAndItsSegmentList() throws Exception {
		// After switching to a localizer model, no active controller's component may lie inside
		// the VOR panel.
		onEDT(() -> {
			vor.jButAddFPVORFlight.doClick();
			button("newLocalizerMenuItem").doClick();
		});
		for (CTRL c : view.getAllCurrentlyActiveControllers()) {
			assertFalse(SwingUtilities.isDescendingFrom(c.getJComponent(), vor));
		}

		onEDT(() -> {
			button("newVORMenuItem").doClick();
			// The new VOR model brings an empty segment list into the same panel.
			assertEquals(0, vor.jListFPVORFlights.getModel().getSize());
			vor.jButAddFPVORFlight.doClick();
			type(vor.jTxtVORFPOrbitalStartAlt, "2500");
		});
		assertEquals(1, flights().size());
		assertEquals(2500.0, flights().get(0).getStartAltFT(), 1e-9);
		// The VOR segment controllers are active again after the switch back.
		assertTrue(view.getAllCurrentlyActiveControllers().containsAll(view.FPVORMVCControllers));
	}
}
