/*
 * Drives the localizer panel and the shared flight-path panel of one main window, then checks what
 * reaches the model. Each test types or selects values on the Swing event thread through the
 * MainWindowFixture helpers. The same runnable reads the model's ILS calculation text or
 * post-processing data into the static field dat, and the JUnit thread asserts on fragments of
 * that text once invokeAndWait returns. The window is opened once for the class, and every test
 * starts from a fresh localizer model.
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.choose;
import static selvinia.MainWindowFixture.newModel;
import static selvinia.MainWindowFixture.type;
import static selvinia.MainWindowFixture.view;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMLocalizerOrGlidelsope;
import selvinia.DataStructures.FacilityInfo.FILocalizer;

/**
 * The localizer tab and the runway / ILS flight-path tab edit the model through their controllers.
 */
public class LocalizerFlightPathTest {

	/**
	 * Written inside the invokeAndWait runnables and read afterwards; invokeAndWait blocks until
	 * run() has finished, so the assertions see the value just stored.
	 */
	static String dat;

	@BeforeClass
	public static void openMainWindow() throws Exception {
		// One window is shared by all tests in the class, so each test relies on the fresh model
		// from the @Before method rather than on a new window.
		MainWindowFixture.openMainWindow();
	}

	@Before
	public void newLocalizerModel() throws Exception {
		// Replaces the model before every test, so text typed by one test does not leak into the
		// next test's model.
		newModel(NPPMLocalizer.class);
	}

	@Test
	public void typedSetbackFrequencyAndILS3RangeReachTheModelFile() throws Exception {
		// Typing and reading the model both happen on the event thread, so the controllers have
		// handled every edit before toStringILSCalc runs.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				type(view.flightPathPanel.jTxtRwyLen, "8000 ft");
				type(view.localizerPanel.jTxtAntSetbackCO, "250 ft");
				view.localizerPanel.jCboFrequencyCO.setSelectedItem(109.1);
				type(view.flightPathPanel.jTxtILS3RngAtStart, "60000 ft");
				dat = view.navModel.toStringILSCalc();
			}
		});
		assertTrue(dat, dat.startsWith("SY System Parameters\n\tloc sc auto ground\n\t109.1\n"));
		// course array origin: minus runway length minus setback
		assertTrue(dat, dat.contains("\n\t-8250.0 0.0 5.57 0.0 0\n"));
		// range at start as typed, range at stop follows the runway length
		assertTrue(dat, dat.contains("FP Flight Profile\n\tA\tf\tf\tfront\n\t8000.0\t-8250.0\t0.0\n\t60000.0\t-8000.0\t50.0\t"));
		// The accepted entry is written back to the field in the formatted "250.0 ft" form, not as
		// it was typed.
		assertEquals("250.0 ft", view.localizerPanel.jTxtAntSetbackCO.getText());

		// Choosing "Near" in the field combo changes the token that reads "auto" above into
		// "near", with the rest of the header unchanged.
		SwingUtilities.invokeAndWait(() -> view.flightPathPanel.jCboField.setSelectedItem("Near"));
		assertTrue(view.navModel.toStringILSCalc().startsWith("SY System Parameters\n\tloc sc near ground\n"));
	}

	/**
	 * "abc" and "300 parsecs" must both be rejected, leaving the last valid entry of 250 ft in
	 * both the text field and the model.
	 */
	@Test
	public void badValueIsRefusedAndTheLastValidOneKept() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				type(view.localizerPanel.jTxtAntSetbackCO, "250 ft");
				type(view.localizerPanel.jTxtAntSetbackCO, "abc");
				type(view.localizerPanel.jTxtAntSetbackCO, "300 parsecs");
			}
		});
		assertEquals("250.0 ft", view.localizerPanel.jTxtAntSetbackCO.getText());
		// Checks the model as well as the field, so a refused entry cannot have reached the
		// antenna array's course data.
		assertEquals(250.0, ((FILocalizer) view.navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt(), 1e-9);
	}

	@Test
	public void ils1FlightTypeWritesADFlightProfile() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Selecting this flight type moves the flight-type tabs to index 2 and switches
				// the profile letter from A to D.
				view.flightPathPanel.jCboFlightType.setSelectedItem("ILS 1 / Orbit");
				type(view.flightPathPanel.jTxtILS1Range, "30000 ft");
				dat = view.navModel.toStringILSCalc();
			}
		});
		assertEquals(2, view.flightPathPanel.jTabbedPaneFlightType.getSelectedIndex());
		assertTrue(dat, dat.contains("FP Flight Profile\n\tD\tf\tf\tfront\n"));
		// The typed 30000 ft range appears in the D profile line right after the three values
		// before it.
		assertTrue(dat, dat.contains("\t-40.0\t40.0\t0.5\t30000.0\t"));
	}

	@Test
	public void userDefinedOffsetsBothReachThePostProcessingData() throws Exception {
		// The flight-path tab serves both model kinds, so the same steps run once for a localizer
		// and once for a glideslope model, and both cast to NPPMLocalizerOrGlidelsope.
		for (final Class<? extends NPPM> kind : Arrays.asList(NPPMLocalizer.class, NPPMGlideslope.class)) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// Called directly on the view because this already runs on the event thread.
					view.newModel(kind);
					view.flightPathPanel.jCboFlightType.setSelectedItem("User Defined");
					type(view.flightPathPanel.jTxtFPUDXOffset, "100 ft");
					type(view.flightPathPanel.jTxtFPUDYOffset, "-50 ft");
					dat = ((NPPMLocalizerOrGlidelsope) view.navModel).getILSPostFacilityData();
				}
			});
			// The typed X and Y offsets must be the last two values of the post-processing data,
			// in that order.
			assertTrue(dat, dat.endsWith(" 100.0 -50.0"));
		}
	}

	@Test
	public void sharedFlightPathTabEditsAGlideslopeModel() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Swaps the localizer model from the @Before method for a glideslope model, which
				// the same panel then edits.
				view.newModel(NPPMGlideslope.class);
				type(view.flightPathPanel.jTxtILS3RngAtStart, "50000 ft");
				type(view.flightPathPanel.jTxtRwyWidth, "160 ft");
				dat = view.navModel.toStringILSCalc();
			}
		});
		assertTrue(view.navModel instanceof NPPMGlideslope);
		// a glideslope approach stops at the origin
		assertTrue(dat, dat.contains("FP Flight Profile\n\tA\tf\tf\tfront\n\t10000.0\t-1000.0\t400.0\n\t50000.0\t0.0\t"));
		assertTrue(dat, dat.contains("\n1000.0  0.0  160.0\n"));
	}

	@Test
	public void exportFlightPathWritesTheILS3ParametersToAnFltFile() throws Exception {
		// The base name has no extension; the export adds ".flt" to it, as the next lines expect.
		final File base = new File(Files.createTempDirectory("selvinia").toFile(), "approach");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				type(view.flightPathPanel.jTxtILS3RngAtStart, "60000 ft");
			}
		});
		// Triggers the Export Flight Path menu item with base as the file to write.
		choose(view.exportFlightPathMenuItem, base);
		File flt = new File(base.getPath() + ".flt");
		// A single comma-separated line with no trailing newline; its first value is the 60000 ft
		// range typed above.
		assertEquals("60000.0,-10000.0,50.0,60000.0,0.0,3.0,24304.0,55.0,20.0,118.5", new String(Files.readAllBytes(flt.toPath()), "UTF-8"));
	}
}
