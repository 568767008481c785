/*
 * Drives the shared main window through the File menu to check several things: each kind of model
 * survives Save Model As followed by Open Model, Save Model rewrites the file last saved or
 * opened, a file of no known kind is refused, and the settings file and Preferences dialog set
 * units and decimal places. Every test acts on the one window in MainWindowFixture.view, so most
 * begin with a New menu item and can see state left by earlier tests. saveAsNewAndOpen and
 * editSetbackAndSave wrap the save steps. The settings written in openMainWindow fix ft and 4
 * places, which the preferences test puts back when it ends.
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.answer;
import static selvinia.MainWindowFixture.choose;
import static selvinia.MainWindowFixture.chooseForMessage;
import static selvinia.MainWindowFixture.click;
import static selvinia.MainWindowFixture.clickAndWaitFor;
import static selvinia.MainWindowFixture.clickForChooser;
import static selvinia.MainWindowFixture.editCell;
import static selvinia.MainWindowFixture.find;
import static selvinia.MainWindowFixture.idle;
import static selvinia.MainWindowFixture.onEDT;
import static selvinia.MainWindowFixture.type;
import static selvinia.MainWindowFixture.view;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;
import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.FlightParameters.FPDMEFlightStraight;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FIVOR;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModelSpherical;

/**
 * File > Open Model, Save Model and Save Model As for the four kinds of model, and
 * File > Preferences (length unit, decimal places). The settings are loaded from a file and the
 * window is opened as SELVINIAApp.startup() does, behind the licence check. The tests run in name
 * order: the first opens a VOR file before any VOR model was shown.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ModelFileTest {

	/**
	 * Holds the settings file and every model file the tests save; JUnit creates it before
	 * openMainWindow and removes it after the last test.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void openMainWindow() throws Exception {
		// startup() loads the settings file before it shows the view
		File ini = tmp.newFile("ounppm.ini");
		// The 4 places written here are what decimalPlacesOfTheSettingsFileApplyAtStart checks,
		// and ft with 4 places is what the preferences test restores in its finally block.
		Files.write(ini.toPath(), "PREFERRED_LENGTH_UNIT=ft\nPREFERRED_NUM_DECIMAL_POINTS=4\n".getBytes("UTF-8"));
		SELVINIAApp.getPersistantSettings().loadFromFile(ini.getPath());
		MainWindowFixture.openMainWindow();
	}

	@Test
	public void aVORFileOpenedBeforeAnyVORModelKeepsItsFrequencyAndType() throws Exception {
		File f = tmp.newFile("doppler.dat");
		// The file is written by hand so a VOR model is loaded before the VOR panel has shown one;
		// the test checks that the 112.3 at its start becomes the frequency and that the panel
		// shows the type Doppler.
		Files.write(f.toPath(), "112.3\t2\t4.0\t26.0\t12.0\t0.0\t0.0\t0.0   1\n\t1\n\t1\t0.0\t10.0\t3000.0\t360.0\t10.0\t3000.0\t1.0\n".getBytes("UTF-8"));
		choose(view.openMenuItem, f);

		assertTrue(view.navModel instanceof NPPMVOR);
		assertEquals(112.3, ((FIVOR) view.navModel.getFacilityInfo()).getCurrentFrequencyMhz(), 1e-9);
		// The frequency is checked both in the model's facility info and in the panel's combo box,
		// so the file's value must reach the view as well as the model.
		assertEquals(112.3, (Double) view.vorPanel.jCboVORFrequency.getSelectedItem(), 1e-9);
		assertEquals("Doppler", view.vorPanel.jCboVORType.getSelectedItem());
	}

	@Test
	public void localizerModelIsSavedAndOpenedAgain() throws Exception {
		click("newLocalizerMenuItem");
		onEDT(() -> type(view.localizerPanel.jTxtAntSetbackCO, "1234.5 ft"));
		saveAsNewAndOpen("newDMEMenuItem");

		assertTrue(view.navModel instanceof NPPMLocalizer);
		assertEquals("1234.5 ft", view.localizerPanel.jTxtAntSetbackCO.getText());
		// The text field keeps the unit as typed, while the model holds the same setback in feet.
		assertEquals(1234.5, ((FILocalizer) view.navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt(), 1e-9);
	}

	@Test
	public void glideslopeModelIsSavedAndOpenedAgain() throws Exception {
		click("newGlideslopeMenuItem");
		onEDT(() -> type(view.glideslopePanel.jtxtGSGlidePathAngle, "2.75 deg"));
		saveAsNewAndOpen("newLocalizerMenuItem");

		assertTrue(view.navModel instanceof NPPMGlideslope);
		assertEquals("2.75 deg", view.glideslopePanel.jtxtGSGlidePathAngle.getText());
		assertEquals(2.75, ((AAGlideslope) ((FIGlideslope) view.navModel.getFacilityInfo()).getAntennaArray()).getGlidePathAngleDeg(), 1e-9);
	}

	@Test
	public void vorModelIsSavedAndOpenedAgain() throws Exception {
		click("newVORMenuItem");
		onEDT(() -> type(view.vorPanel.jTxtVORAntHeight, "7.5 ft"));
		saveAsNewAndOpen("newGlideslopeMenuItem");

		assertTrue(view.navModel instanceof NPPMVOR);
		assertEquals("7.5 ft", view.vorPanel.jTxtVORAntHeight.getText());
		assertEquals(7.5, ((FIVOR) view.navModel.getFacilityInfo()).getAntennaHeightFt(), 1e-9);
	}

	@Test
	public void dmeModelIsSavedAndOpenedAgain() throws Exception {
		click("newDMEMenuItem");
		onEDT(() -> {
			type(view.dmePanel.jtxtDMEPosZ, "12.5 ft");
			// Straight is chosen before its minimum glide path field is typed, and the later cast
			// to FPDMEFlightStraight needs that flight type to come back from the file too.
			view.dmePanel.jCboDMEFlightType.setSelectedItem("Straight");
			// Typed without a unit, the 4 is read back as 4.0 degrees.
			type(view.dmePanel.jtxtDMEFPStraightMinGlidePathAngle, "4");
		});
		saveAsNewAndOpen("newVORMenuItem");

		assertTrue(view.navModel instanceof NPPMDME);
		assertEquals("12.5 ft", view.dmePanel.jtxtDMEPosZ.getText());
		assertEquals(12.5, ((FIDME) view.navModel.getFacilityInfo()).getPosFt().z, 1e-9);
		assertEquals(4.0, ((FPDMEFlightStraight) view.navModel.getFlightParameters()).getMinGlidePathAngleDeg(), 1e-9);
	}

	@Test
	public void userDefinedFlightPathKeepsItsControlPointsAndCoordinateSystem() throws Exception {
		click("newLocalizerMenuItem");
		final JTable table = view.flightPathPanel.jTableFPUserDefined;
		onEDT(() -> {
			view.flightPathPanel.jCboFlightType.setSelectedItem("User Defined");
			view.flightPathPanel.jCboFPUDCoordSys.setSelectedItem("Spherical");
			view.flightPathPanel.jButFPUDAddPoint.doClick();
			view.flightPathPanel.jButFPUDAddPoint.doClick();
			editCell(table, 0, 0, "20000 ft");
			editCell(table, 0, 1, "4 deg");
			editCell(table, 1, 0, "10000 ft");
			editCell(table, 1, 1, "3 deg");
		});
		// A fresh folder per call lets tests reuse file names without finding an earlier test's
		// file.
		File dat = new File(tmp.newFolder(), "approach.dat");
		choose(view.saveAsMenuItem, dat);
		// a new localizer model whose user-defined flight path is Cartesian
		click("newLocalizerMenuItem");
		onEDT(() -> view.flightPathPanel.jCboFlightType.setSelectedItem("User Defined"));
		// The new model starts Cartesian, so seeing Spherical after the open proves the coordinate
		// system was read from the file.
		assertEquals("Cartesian", view.flightPathPanel.jCboFPUDCoordSys.getSelectedItem());
		choose(view.openMenuItem, dat);

		// Saving a user-defined path also writes a .flt file with the same base name beside the
		// .dat.
		assertTrue(new File(dat.getPath().replace(".dat", ".flt")).isFile());
		assertTrue(view.navModel.getFlightParameters() instanceof FPUserDefinedApproach);
		ArrayList<Vec3> points = ((FPUserDefinedApproach) view.navModel.getFlightParameters()).getControlPoints();
		assertEquals(2, points.size());
		// The second control point's x is the 10000 ft typed into row 1, column 0.
		assertEquals(10000.0, points.get(1).x, 1e-9);
		assertEquals("Spherical", view.flightPathPanel.jCboFPUDCoordSys.getSelectedItem());
		assertTrue(table.getModel() instanceof FPUserDefinedTableModelSpherical);
		assertEquals(2, table.getRowCount());
		assertEquals(20000.0, (Double) table.getValueAt(0, 0), 1e-9);
		assertEquals(4.0, (Double) table.getValueAt(0, 1), 1e-9);
	}

	@Test
	public void saveWritesTheFileTheModelWasLastSavedToOrOpenedFrom() throws Exception {
		click("newLocalizerMenuItem");
		File dat = new File(tmp.newFolder(), "model.dat");
		choose(view.saveAsMenuItem, dat);
		// Save Model, used after Save As, must write the same model.dat again; the check looks for
		// the setback's text in the saved file.
		editSetbackAndSave("987.5 ft");
		assertTrue(new String(Files.readAllBytes(dat.toPath()), "UTF-8").contains("\t-10987.5 "));

		click("newGlideslopeMenuItem");
		// Opening the file from a glideslope model switches back to a localizer, and the next Save
		// must target the opened file.
		choose(view.openMenuItem, dat);
		editSetbackAndSave("876.5 ft");
		assertTrue(new String(Files.readAllBytes(dat.toPath()), "UTF-8").contains("\t-10876.5 "));
	}

	/** Types setback into the localizer tab and clicks Save Model, which shows no file chooser. */
	static void editSetbackAndSave(String setback) throws Exception {
		onEDT(() -> type(view.localizerPanel.jTxtAntSetbackCO, setback));
		// The click is queued rather than run with onEDT: if Save showed a modal chooser, a
		// synchronous click would not return until it closed, and the assertion below could never
		// run.
		SwingUtilities.invokeLater(() -> view.saveMenuItem.doClick());
		// Waits for the queued click to be handled before checking that no chooser is showing.
		idle();
		assertFalse(view.getFileChooser().isShowing());
	}

	@Test
	public void aFileOfNoKnownKindIsRefusedAndTheModelStays() throws Exception {
		File f = tmp.newFile("notes.dat");
		Files.write(f.toPath(), "hello world\n".getBytes("UTF-8"));
		NPPM before = view.navModel;
		clickForChooser(view.openMenuItem);
		// The refusal message appears only after the file is picked in the chooser, so the chooser
		// is handed over to chooseForMessage.
		JOptionPane message = chooseForMessage(view.getFileChooser(), f);
		assertTrue(message.getMessage().toString().contains("is not a localizer, glideslope, VOR or DME model"));
		answer(message, JOptionPane.OK_OPTION);

		// assertSame proves no new model object replaced the old one, not just that an equal one
		// was loaded.
		assertSame(before, view.navModel);
	}

	@Test
	public void decimalPlacesOfTheSettingsFileApplyAtStart() throws Exception {
		click("newLocalizerMenuItem");
		onEDT(() -> type(view.localizerPanel.jTxtAntSetbackCO, "1234.56789 ft"));

		assertEquals(4, SELVINIAUtil.getDefaultNumDecimalPlaces());
		// With 4 places from the settings file, 1234.56789 ft is shown rounded to 1234.5679 ft.
		assertEquals("1234.5679 ft", view.localizerPanel.jTxtAntSetbackCO.getText());
	}

	@Test
	public void preferencesSetTheLengthUnitAndDecimalPlacesAndSaveThem() throws Exception {
		File ini = new File(OUNPPMPersistantSettings.iniFilePath);
		// Preferences writes to the real settings file, so its bytes are kept, or its absence
		// noted, for the finally block.
		byte[] iniBefore = ini.isFile() ? Files.readAllBytes(ini.toPath()) : null;
		try {
			JOptionPane dialog = clickAndWaitFor(view.preferencesMenuItem, JOptionPane.class);
			onEDT(() -> {
				((JComboBox) find(dialog, "jCboPreferredLengthUnit")).setSelectedItem("m");
				((JSpinner) find(dialog, "jSpinPreferredDecimalPlaces")).setValue(2);
			});
			// OK both saves the settings file and applies the new unit and places at once.
			answer(dialog, JOptionPane.OK_OPTION);

			String saved = new String(Files.readAllBytes(ini.toPath()), "UTF-8");
			assertTrue(saved, saved.contains("PREFERRED_LENGTH_UNIT=m\n"));
			assertTrue(saved, saved.contains("PREFERRED_NUM_DECIMAL_POINTS=2\n"));
			assertEquals(2, SELVINIAUtil.getDefaultNumDecimalPlaces());
			// a length typed without a unit is in the preferred unit
			onEDT(() -> type(view.localizerPanel.jTxtAntSetbackCO, "100"));
			// 100 typed with no unit is 100 m, which is 100 / 0.3048 ≈ 328.084 ft in the model.
			assertEquals(100 / 0.3048, ((FILocalizer) view.navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt(), 1e-3);
			// the fields show the new number of places at once
			onEDT(() -> type(view.localizerPanel.jTxtAntSetbackCO, "1.23456"));
			// 1.23456 is shown with 2 places and the preferred unit m appended: 1.23 m.
			assertEquals("1.23 m", view.localizerPanel.jTxtAntSetbackCO.getText());
		} finally {
			if (iniBefore == null) {
				ini.delete();
			} else {
				Files.write(ini.toPath(), iniBefore);
			}
			// The settings object and SELVINIAUtil both hold the unit and places, so both are
			// reset for the tests that run after this one in name order.
			SELVINIAApp.getPersistantSettings().setPREFERRED_LENGTH_UNIT("ft");
			SELVINIAApp.getPersistantSettings().setPREFERRED_NUM_DECIMAL_POINTS(4);
			SELVINIAUtil.setDefaultLengthUnit("ft");
			SELVINIAUtil.setDefaultNumDecimalPoints(4);
		}
	}

	/**
	 * Saves the model with Save Model As into a new file, starts a new model with the File menu
	 * item newItem and opens the file with Open Model.
	 */
	static File saveAsNewAndOpen(String newItem) throws Exception {
		// Each call gets a fresh folder, so the fixed name model.dat never meets an older file.
		File dat = new File(tmp.newFolder(), "model.dat");
		// The chooser gets the name without .dat, and the next assertion checks that Save Model As
		// adds the extension.
		choose(view.saveAsMenuItem, new File(dat.getPath().replace(".dat", "")));
		assertTrue(dat.isFile());
		// newItem should name a different kind of model than the one saved, so the model checked
		// afterwards can only have come from the file.
		click(newItem);
		choose(view.openMenuItem, dat);
		return dat;
	}
}
