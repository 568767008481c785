package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.GUI.CTRL;

/**
 * Issue 5: the glideslope tab bound to a glideslope model.
 */
public class GlideslopeModelTest {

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

	interface Step {
		void run() throws Exception;
	}

	static void onEDT(final Step step) throws Exception {
		final Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					step.run();
				} catch (Exception e) {
					failure[0] = e;
				}
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	/** The button or menu item named name under c. */
	static AbstractButton find(Component c, String name) {
		if (c instanceof AbstractButton && name.equals(c.getName())) {
			return (AbstractButton) c;
		}
		Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (Component child : children) {
			AbstractButton b = find(child, name);
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	static AAGlideslope array() {
		return (AAGlideslope) ((FIGlideslope) view.navModel.getFacilityInfo()).getAntennaArray();
	}

	static double heightFt(int i) {
		AEEntry e = (AEEntry) array().getAADataCourse().getArrayEntries().get(i);
		return e.getPosInFt(array().getFrequencyInMhz()).z;
	}

	@Test
	public void typedGlidePathAngleAndSetbackReachTheModelFile() throws Exception {
		onEDT(new Step() {
			public void run() {
				find(view.getMenuBar(), "newGlideslopeMenuItem").doClick();
				assertTrue(view.navModel instanceof NPPMGlideslope);

				view.glideslopePanel.jtxtGSGlidePathAngle.setText("2.75 deg");
				view.glideslopePanel.jtxtGSGlidePathAngle.postActionEvent();
				view.glideslopePanel.jtxtAntSetbackCOGS.setText("1200 ft");
				view.glideslopePanel.jtxtAntSetbackCOGS.postActionEvent();

				String dat = view.navModel.toStringILSCalc();
				assertTrue(dat, dat.startsWith("SY System Parameters\n\tgs ce "));
				assertTrue(dat, dat.contains("\nCO CAPT_EFF\n\t3 wavelength mag deg CAPT_EFF\n\t-1200.0 "));
				assertTrue(dat, dat.contains("\nAAGlideslopeGlidePathAngleDeg=2.75\n"));
			}
		});
	}

	@Test
	public void autoAdjustButtonSetsTheArrayHeightsForANewAngle() throws Exception {
		onEDT(new Step() {
			public void run() {
				view.newModel(NPPMGlideslope.class);
				view.glideslopePanel.jCheckBoxAutoUpdatePosition.setSelected(false);
				view.glideslopePanel.jtxtGSGlidePathAngle.setText("2.5 deg");
				view.glideslopePanel.jtxtGSGlidePathAngle.postActionEvent();
				double middle = 492 / (Math.sin(Math.toRadians(2.5)) * array().getFrequencyInMhz());
				assertFalse(Math.abs(heightFt(1) - middle) < 0.5);

				find(view.glideslopePanel, "jtxtGsAutoAdjustWithSetback").doClick();

				assertEquals(middle / 2, heightFt(0), 0.01);
				assertEquals(middle, heightFt(1), 0.01);
				assertEquals(middle * 1.5, heightFt(2), 0.01);
				double setback = 55 / Math.toRadians(2.5);
				assertEquals(setback, array().getAADataCourse().getSetBackFt(), 0.01);
				assertEquals(setback, Double.parseDouble(view.glideslopePanel.jtxtAntSetbackCOGS.getText().split(" ")[0]), 0.01);
			}
		});
	}

	@Test
	public void switchingBackToALocalizerLeavesNoGlideslopeControllerActive() throws Exception {
		onEDT(new Step() {
			public void run() {
				view.newModel(NPPMGlideslope.class);
				assertEquals(13, view.glideslopeControllers.size());
				assertTrue(view.getAllCurrentlyActiveControllers().containsAll(view.glideslopeControllers));

				find(view.getMenuBar(), "newLocalizerMenuItem").doClick();

				assertTrue(view.navModel instanceof NPPMLocalizer);
				ArrayList<CTRL> active = view.getAllCurrentlyActiveControllers();
				for (CTRL c : view.glideslopeControllers) {
					assertFalse(c.getClass().getSimpleName(), active.contains(c));
				}
				assertFalse(view.getTabs().isEnabledAt(1));
			}
		});
	}

	@Test
	public void autoPositionFlagOfAGlideslopeFileReadWhileALocalizerIsCurrent() throws Exception {
		onEDT(new Step() {
			public void run() throws Exception {
				view.newModel(NPPMGlideslope.class);
				String dat = view.navModel.toStringILSCalc();
				assertTrue(dat, dat.contains("\nGlideslopeAutoPosition=true\n"));
				view.glideslopePanel.jCheckBoxAutoUpdatePosition.setSelected(false);
				view.newModel(NPPMLocalizer.class);

				NPPMGlideslope gs = NPPMGlideslope.New(dat);

				assertTrue(gs.isAutomaticallyUpdatingGlideslopePositionsOnOffsetChange());
				view.setNavModel(gs);
				assertTrue(view.glideslopePanel.jCheckBoxAutoUpdatePosition.isSelected());
			}
		});
	}

	@Test
	public void clearanceFrequencyFollowsTheCourseFrequency() throws Exception {
		onEDT(new Step() {
			public void run() {
				view.newModel(NPPMGlideslope.class);
				view.glideslopePanel.jCboFreqGS.setSelectedItem(Double.valueOf(329.3));

				assertEquals(329.3, array().getFrequencyInMhz(), 1e-9);
				assertEquals(329.296, array().getFrequencyCLInMhz(), 1e-9);
				assertTrue(view.navModel.toStringILSCalc().contains("\n\t329.3 8.0\n"));
			}
		});
	}
}
