/*
 * Drives the antenna-array and element-pattern editor tabs of the shared main window through Swing
 * calls, then checks what reaches the model or the disk. The array test edits the first course
 * row, saves it under ./para with a unique name, and reselects that name in the localizer tab's
 * array-type combo so the localizer model loads it back. The pattern test adds two points, saves a
 * .lel file and reparses it with AEPLocOrGS. The last test types unparsable text into a cell and
 * checks that the entry is untouched. Each test that writes a file deletes it in finally.
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static selvinia.MainWindowFixture.clickAndChoose;
import static selvinia.MainWindowFixture.editCell;
import static selvinia.MainWindowFixture.onEDT;
import static selvinia.MainWindowFixture.view;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAEDLocalizerTableModel;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEPLocOrGS;

/**
 * The antenna-array and element-pattern editor tabs, behind the licence check.
 */
public class AntennaArrayAndElementPatternEditorTest {

	@BeforeClass
	public static void openMainWindow() throws Exception {
		MainWindowFixture.openMainWindow();
	}

	@Test
	public void editedLocalizerArraySavedInParaIsLoadedByTheLocalizerTabsArrayTypeCombo() throws Exception {
		// nanoTime keeps the name unique between runs, so a file left behind by an earlier run
		// cannot satisfy the combo lookup.
		final String name = "ZZAAEDTest" + System.nanoTime();
		File ldu = new File("para", name + ".ldu").getAbsoluteFile();
		try {
			final SELVINIAViewAntennaArrayEditor p = view.antennaArrayPanel;
			onEDT(() -> editCell(p.jTableAAEDLocCO, 0, AAEDLocalizerTableModel.Y, "0.3 w"));
			onEDT(() -> editCell(p.jTableAAEDLocCO, 0, AAEDLocalizerTableModel.CSB_AMP, "0.8"));
			// The chooser is given the name without an extension, while cleanup deletes name.ldu,
			// so the save adds the extension itself.
			clickAndChoose(p.jButAAEDLocSave, new File(ldu.getParentFile(), name));

			onEDT(new Runnable() {
				public void run() {
					javax.swing.JComboBox combo = view.localizerPanel.jCboArrayType;
					// the combo lists ./para again when the mouse enters it
					combo.dispatchEvent(new MouseEvent(combo, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 1, 1, 0, false));
					// Selecting by name only works after the mouse-entered event has put the new
					// file among the combo's items.
					combo.setSelectedItem(name);
				}
			});
			// The model is read after onEDT has returned, so the combo's selection has already
			// been applied.
			ArrayList<AEEntry> co = ((FILocalizer) view.navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayEntries();
			assertEquals(name, view.localizerPanel.jCboArrayType.getSelectedItem());
			// The cell was typed as "0.3 w", and the loaded entry holds the position in
			// wavelengths, so it reads back as 0.3.
			assertEquals(0.3, co.get(0).getPosInWavelengths().y, 1e-9);
			assertEquals(0.8, co.get(0).getCSBAmp(), 1e-9);
			// The loaded array has as many course entries as the editor's array, which shows that
			// every row was saved, not only the edited one.
			assertEquals(view.AAEDLocalizerAA.getAADataCourse().getArrayEntries().size(), co.size());
		} finally {
			ldu.delete();
		}
	}

	@Test
	public void addedPatternPointsAreSavedToALelFileThePatternParserReadsBack() throws Exception {
		final SELVINIAViewElementPatternEditor p = view.elementPatternPanel;
		onEDT(new Runnable() {
			public void run() {
				p.jButAEPAdd.doClick();
				p.jTxtAEPAzimuthDeg.setText("-90");
				p.jTxtAEPAzimuthDeg.postActionEvent();
				p.jTxtAEPAmplitudeNorm.setText("0.5");
				p.jTxtAEPAmplitudeNorm.postActionEvent();
				p.jButAEPAdd.doClick();
				p.jTxtAEPAzimuthDeg.setText("90");
				p.jTxtAEPAzimuthDeg.postActionEvent();
				p.jTxtAEPAmplitudeDB.setText("0 dB");
				p.jTxtAEPAmplitudeDB.postActionEvent();
			}
		});
		// Each Add click creates one point, and the field edits that follow it apply to that
		// newest point, which gives two points here.
		assertEquals(2, p.jListAEP.getModel().getSize());

		File lel = new File("para", "ZZAEPTest" + System.nanoTime() + ".lel").getAbsoluteFile();
		try {
			clickAndChoose(p.jButAEPSave, lel);
			AEPLocOrGS read = new AEPLocOrGS(lel.getPath());
			assertEquals(2, read.getNumPatternDataPts());
			assertEquals(-90.0, read.getAngles().get(0), 1e-9);
			assertEquals(90.0, read.getAngles().get(1), 1e-9);
			assertEquals(0.5, read.getAmplitudes().get(0), 1e-9);
			// 0 dB is 10^(0/20) = 1.0 in linear amplitude; the looser tolerance allows for
			// rounding in the dB-to-linear conversion.
			assertEquals(1.0, read.getAmplitudes().get(1), 1e-6);
		} finally {
			lel.delete();
		}
	}

	@Test
	public void aBadValueInAnArrayTableCellIsRefused() throws Exception {
		final SELVINIAViewAntennaArrayEditor p = view.antennaArrayPanel;
		// Row 1 of the course table is entry index 1, and its x is kept to compare after the
		// refused edits.
		AEEntry e = view.AAEDLocalizerAA.getAADataCourse().getArrayEntries().get(1);
		double x = e.getPosInWavelengths().x;
		onEDT(() -> editCell(p.jTableAAEDLocCO, 1, AAEDLocalizerTableModel.X, "abc"));
		// A delta of 0.0 requires x to stay exactly the same, both for non-numeric text and for a
		// number with an unknown unit.
		assertEquals(x, e.getPosInWavelengths().x, 0.0);
		onEDT(() -> editCell(p.jTableAAEDLocCO, 1, AAEDLocalizerTableModel.X, "2 parsecs"));
		assertEquals(x, e.getPosInWavelengths().x, 0.0);
	}
}
