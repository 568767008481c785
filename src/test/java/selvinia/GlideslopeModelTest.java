/*
 * Checks that the glideslope tab and its controllers keep a glideslope model in step. Results are
 * read from the model's toStringILSCalc text and from its antenna array. Each test replaces the
 * model, through the menu or view.newModel on the Swing thread. It types values with setText
 * followed by postActionEvent, so the field's action listener commits them, and then inspects the
 * array, another tab or the controller list. The helpers array and heightFt read the current model
 * on every call, so they follow whichever model the test installed last.
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.button;
import static selvinia.MainWindowFixture.onEDT;
import static selvinia.MainWindowFixture.view;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.GUI.CTRL;

/**
 * The glideslope tab bound to a glideslope model.
 */
public class GlideslopeModelTest {

	@BeforeClass
	public static void openMainWindow() throws Exception {
		MainWindowFixture.openMainWindow();
	}

	static AAGlideslope array() {
		// The casts only hold while a glideslope model is current; called under a localizer they
		// throw ClassCastException.
		return (AAGlideslope) ((FIGlideslope) view.navModel.getFacilityInfo()).getAntennaArray();
	}

	static double heightFt(int i) {
		AEEntry e = (AEEntry) array().getAADataCourse().getArrayEntries().get(i);
		// getPosInFt takes the array's frequency to turn the stored element position into feet, so
		// a height follows the frequency in use.
		return e.getPosInFt(array().getFrequencyInMhz()).z;
	}

	@Test
	public void typedGlidePathAngleAndSetbackReachTheModelFile() throws Exception {
		onEDT(new Runnable() {
			public void run() {
				button("newGlideslopeMenuItem").doClick();
				assertTrue(view.navModel instanceof NPPMGlideslope);

				view.glideslopePanel.jtxtGSGlidePathAngle.setText("2.75 deg");
				view.glideslopePanel.jtxtGSGlidePathAngle.postActionEvent();
				view.glideslopePanel.jtxtAntSetbackCOGS.setText("1200 ft");
				view.glideslopePanel.jtxtAntSetbackCOGS.postActionEvent();

				String dat = view.navModel.toStringILSCalc();
				// The file opens with the system section naming gs and ce, and the typed 1200 ft
				// setback appears negated, as -1200.0, at the start of the course CAPT_EFF row.
				assertTrue(dat, dat.startsWith("SY System Parameters\n\tgs ce "));
				assertTrue(dat, dat.contains("\nCO CAPT_EFF\n\t3 wavelength mag deg CAPT_EFF\n\t-1200.0 "));
				assertTrue(dat, dat.contains("\nAAGlideslopeGlidePathAngleDeg=2.75\n"));
			}
		});
	}

	@Test
	public void fieldChosenOnTheGlideslopeTabReachesTheModelAndTheRunwayTab() throws Exception {
		onEDT(new Runnable() {
			public void run() {
				// newModel installs a glideslope model directly, without going through the menu
				// item.
				view.newModel(NPPMGlideslope.class);
				view.glideslopePanel.jComboBox2.setSelectedItem("Far");

				// The chosen Far is written in lower case on the system line, and the runway tab's
				// field combo shows the same choice.
				assertTrue(view.navModel.toStringILSCalc().startsWith("SY System Parameters\n\tgs ce far ground\n"));
				assertEquals("Far", view.flightPathPanel.jCboField.getSelectedItem());
			}
		});
	}

	@Test
	public void autoAdjustButtonSetsTheArrayHeightsForANewAngle() throws Exception {
		onEDT(new Runnable() {
			public void run() {
				view.newModel(NPPMGlideslope.class);
				// Auto-update is unticked so that the angle change alone leaves the heights where
				// they were; the assertFalse below confirms the middle height is still off target.
				view.glideslopePanel.jCheckBoxAutoUpdatePosition.setSelected(false);
				view.glideslopePanel.jtxtGSGlidePathAngle.setText("2.5 deg");
				view.glideslopePanel.jtxtGSGlidePathAngle.postActionEvent();
				// Expected middle height is 492 / (sin 2.5 deg × f), with sin 2.5 deg ≈ 0.043619.
				// At 329.3 MHz that gives 492 / 14.364 ≈ 34.25 ft.
				double middle = 492 / (Math.sin(Math.toRadians(2.5)) * array().getFrequencyInMhz());
				assertFalse(Math.abs(heightFt(1) - middle) < 0.5);

				button("jtxtGsAutoAdjustWithSetback").doClick();

				// The lower element goes to half and the upper element to 1.5 times the middle
				// height.
				assertEquals(middle / 2, heightFt(0), 0.01);
				assertEquals(middle, heightFt(1), 0.01);
				assertEquals(middle * 1.5, heightFt(2), 0.01);
				// slant = 55 / tan 2.5 deg ≈ 55 / 0.043661 ≈ 1259.7 ft. The expected setback is
				// the ground leg left after the array's lateral offset, sqrt(slant² − offset²).
				double slant = 55 / Math.tan(Math.toRadians(2.5));
				double offset = array().getAADataCourse().getOffsetFt();
				double setback = Math.sqrt(slant * slant - offset * offset);
				assertEquals(setback, array().getAADataCourse().getSetBackFt(), 0.01);
				// The field shows the value, a space and a unit, so the number is the first
				// space-separated token.
				assertEquals(setback, Double.parseDouble(view.glideslopePanel.jtxtAntSetbackCOGS.getText().split(" ")[0]), 0.01);
			}
		});
	}

	@Test
	public void switchingBackToALocalizerLeavesNoGlideslopeControllerActive() throws Exception {
		onEDT(new Runnable() {
			public void run() {
				view.newModel(NPPMGlideslope.class);
				// A glideslope model registers 14 controllers, and all of them must be among the
				// active ones.
				assertEquals(14, view.glideslopeControllers.size());
				assertTrue(view.getAllCurrentlyActiveControllers().containsAll(view.glideslopeControllers));

				button("newLocalizerMenuItem").doClick();

				assertTrue(view.navModel instanceof NPPMLocalizer);
				ArrayList<CTRL> active = view.getAllCurrentlyActiveControllers();
				for (CTRL c : view.glideslopeControllers) {
					// The controller's simple class name is the failure message, so a controller
					// left active after the switch is named.
					assertFalse(c.getClass().getSimpleName(), active.contains(c));
				}
				// Tab 1 is disabled once a localizer is current.
				assertFalse(view.getTabs().isEnabledAt(1));
			}
		});
	}

	@Test
	public void autoPositionFlagOfAGlideslopeFileReadWhileALocalizerIsCurrent() throws Exception {
		// A Callable is used because NPPMGlideslope.New declares a checked exception, which
		// Runnable cannot throw.
		onEDT(new Callable<Object>() {
			public Object call() throws Exception {
				view.newModel(NPPMGlideslope.class);
				String dat = view.navModel.toStringILSCalc();
				// The flag is true in the saved text, and the checkbox is then unticked and the
				// model swapped for a localizer.
				assertTrue(dat, dat.contains("\nGlideslopeAutoPosition=true\n"));
				view.glideslopePanel.jCheckBoxAutoUpdatePosition.setSelected(false);
				view.newModel(NPPMLocalizer.class);

				// The text is parsed while a localizer is current and the checkbox is unticked, so
				// a true flag can only come from the text.
				NPPMGlideslope gs = NPPMGlideslope.New(dat);

				assertTrue(gs.isAutomaticallyUpdatingGlideslopePositionsOnOffsetChange());
				view.setNavModel(gs);
				// setNavModel pushes the parsed model's flag back into the checkbox.
				assertTrue(view.glideslopePanel.jCheckBoxAutoUpdatePosition.isSelected());
				return null;
			}
		});
	}

	@Test
	public void clearanceFrequencyFollowsTheCourseFrequency() throws Exception {
		onEDT(new Runnable() {
			public void run() {
				view.newModel(NPPMGlideslope.class);
				view.glideslopePanel.jCboFreqGS.setSelectedItem(Double.valueOf(329.3));

				assertEquals(329.3, array().getFrequencyInMhz(), 1e-9);
				// Choosing 329.3 MHz for the course sets the clearance frequency to 329.296 MHz,
				// 0.004 below it, and the file carries the course frequency on its own
				// tab-indented line.
				assertEquals(329.296, array().getFrequencyCLInMhz(), 1e-9);
				assertTrue(view.navModel.toStringILSCalc().contains("\n\t329.3 8.0\n"));
			}
		});
	}
}
