package selvinia;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAEDLocalizerTableModel;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEPLocOrGS;
import selvinia.GUI.SELVINIAFileChooser;

/**
 * Issue 15: the antenna-array and element-pattern editor tabs, behind the licence check.
 */
public class AntennaArrayAndElementPatternEditorTest {

	static SELVINIAView view;

	@BeforeClass
	public static void openMainWindow() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				SELVINIAApp app = SELVINIAApp.getApplication();
				view = new SELVINIAView(app);
				app.show(view);
				view.onNAVIDViewConstructed();
			}
		});
	}

	static void onEDT(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Types text into the table's cell as a user does and ends the edit. */
	static void editCell(final javax.swing.JTable table, final int row, final int col, final String text) throws Exception {
		onEDT(new Runnable() {
			public void run() {
				table.editCellAt(row, col);
				((JTextField) table.getEditorComponent()).setText(text);
				table.getCellEditor().stopCellEditing();
			}
		});
	}

	/** Clicks button, picks file in the file chooser it opens and waits until the click has been handled. */
	static void clickAndChoose(final javax.swing.JButton button, final SELVINIAFileChooser chooser, final File file) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		while (!chooser.isShowing()) {
			Thread.sleep(50);
		}
		onEDT(new Runnable() {
			public void run() {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		onEDT(new Runnable() {
			public void run() {
			}
		});
	}

	@Test
	public void editedLocalizerArraySavedInParaIsLoadedByTheLocalizerTabsArrayTypeCombo() throws Exception {
		final String name = "ZZAAEDTest" + System.nanoTime();
		File ldu = new File("para", name + ".ldu").getAbsoluteFile();
		try {
			final SELVINIAViewAntennaArrayEditor p = view.antennaArrayPanel;
			editCell(p.jTableAAEDLocCO, 0, AAEDLocalizerTableModel.Y, "0.3 w");
			editCell(p.jTableAAEDLocCO, 0, AAEDLocalizerTableModel.CSB_AMP, "0.8");
			clickAndChoose(p.jButAAEDLocSave, p.fileChooser, new File(ldu.getParentFile(), name));

			onEDT(new Runnable() {
				public void run() {
					javax.swing.JComboBox combo = view.localizerPanel.jCboArrayType;
					// the combo lists ./para again when the mouse enters it
					combo.dispatchEvent(new MouseEvent(combo, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 1, 1, 0, false));
					combo.setSelectedItem(name);
				}
			});
			ArrayList<AEEntry> co = ((FILocalizer) view.navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayEntries();
			assertEquals(name, view.localizerPanel.jCboArrayType.getSelectedItem());
			assertEquals(0.3, co.get(0).getPosInWavelengths().y, 1e-9);
			assertEquals(0.8, co.get(0).getCSBAmp(), 1e-9);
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
		assertEquals(2, p.jListAEP.getModel().getSize());

		File lel = new File("para", "ZZAEPTest" + System.nanoTime() + ".lel").getAbsoluteFile();
		try {
			clickAndChoose(p.jButAEPSave, p.fileChooser, lel);
			AEPLocOrGS read = new AEPLocOrGS(lel.getPath());
			assertEquals(2, read.getNumPatternDataPts());
			assertEquals(-90.0, read.getAngles().get(0), 1e-9);
			assertEquals(90.0, read.getAngles().get(1), 1e-9);
			assertEquals(0.5, read.getAmplitudes().get(0), 1e-9);
			assertEquals(1.0, read.getAmplitudes().get(1), 1e-6);
		} finally {
			lel.delete();
		}
	}

	@Test
	public void aBadValueInAnArrayTableCellIsRefused() throws Exception {
		final SELVINIAViewAntennaArrayEditor p = view.antennaArrayPanel;
		AEEntry e = view.AAEDLocalizerAA.getAADataCourse().getArrayEntries().get(1);
		double x = e.getPosInWavelengths().x;
		editCell(p.jTableAAEDLocCO, 1, AAEDLocalizerTableModel.X, "abc");
		assertEquals(x, e.getPosInWavelengths().x, 0.0);
		editCell(p.jTableAAEDLocCO, 1, AAEDLocalizerTableModel.X, "2 parsecs");
		assertEquals(x, e.getPosInWavelengths().x, 0.0);
	}
}
