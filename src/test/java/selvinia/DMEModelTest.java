/*
 * Exercises the DME tab against a fresh DME model in each test. Each model is built with File /
 * New DME Model on the Swing thread, and the test reads back the model type and the text from
 * toStringILSCalc. Typed antenna position and orbit values are checked in that text. The DME/N and
 * DME/P radio buttons are checked for switching the model type, the pulse-shape lists and whether
 * runway length is enabled. The user-defined flight path is checked for its tab, its
 * coordinate-system table model, and adding and removing control points.
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.button;
import static selvinia.MainWindowFixture.view;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableModelSpherical;

/**
 * The DME tab models a DME facility and its flight path.
 */
public class DMEModelTest {

	@BeforeClass
	public static void openMainWindow() throws Exception {
		MainWindowFixture.openMainWindow();
	}

	/** Clicks File / New DME Model and returns the DME tab. */
	static SELVINIAViewDMEModel newDMEModel() {
		// Must run on the Swing thread, and every caller is inside invokeAndWait. It replaces the
		// current model, so each test starts from default values.
		button("newDMEMenuItem").doClick();
		assertTrue(view.navModel instanceof NPPMDME);
		return view.dmePanel;
	}

	@Test
	public void antennaPositionAndOrbitGoIntoTheModelFile() throws Exception {
		// The one-element array lets the anonymous Runnable hand the text back, and invokeAndWait
		// makes sure it is filled before the asserts read it.
		final String[] dat = new String[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				SELVINIAViewDMEModel dme = newDMEModel();
				dme.jtxtDMEPosX.setText("1200 ft");
				dme.jtxtDMEPosX.postActionEvent();
				dme.jtxtDMEFPOrbitRadius.setText("7 nmi");
				dme.jtxtDMEFPOrbitRadius.postActionEvent();
				dme.jtxtDMEFPOrbitElevation.setText("1500 ft");
				dme.jtxtDMEFPOrbitElevation.postActionEvent();
				dat[0] = view.navModel.toStringILSCalc();
			}
		});
		// the engine's x is measured from the runway's far end (default runway 10000 ft)
		assertTrue(dat[0], dat[0].contains("DME/P    : 11200.0 "));
		assertTrue(dat[0], dat[0].contains("TYPE     : ORBIT"));
		// The typed 7 nmi appears as 7.00000, so the file carries the orbit radius in nautical
		// miles with five decimals.
		assertTrue(dat[0], dat[0].contains("RADIUS:  7.00000"));
		// The typed 1500 ft appears as 1500.00, so the elevation is written in feet with two
		// decimals.
		assertTrue(dat[0], dat[0].contains("ELEV  :  1500.00"));
	}

	@Test
	public void switchingBetweenDMENAndDMEPChangesTheTypeAndThePulseShapes() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				SELVINIAViewDMEModel dme = newDMEModel();
				assertEquals("dmen", view.navModel.getModelType());
				// DME/N offers three uplink pulse shapes and leaves runway length disabled, while
				// DME/P offers six downlink shapes and enables it.
				assertEquals(3, dme.jCboDMEPulseShapeUP.getItemCount());
				assertFalse(dme.jtxtDMERunwayLength.isEnabled());

				dme.jRdoDMETypeP.doClick();
				assertEquals("dmep", view.navModel.getModelType());
				assertEquals(6, dme.jCboDMEPulseShapeDN.getItemCount());
				assertTrue(dme.jtxtDMERunwayLength.isEnabled());

				// back to DME/N: the model takes the DME/N pulse shape the combos now show
				dme.jRdoDMETypeN.doClick();
				assertEquals("dmen", view.navModel.getModelType());
				// The UPLINK line must show the same shape as the combo, so the switch back copies
				// the combo's current selection into the model.
				assertEquals("ICOC22000", dme.jCboDMEPulseShapeUP.getSelectedItem());
				assertTrue(view.navModel.toStringILSCalc().contains("UPLINK   : 1215.0000 ICOC22000 "));
			}
		});
	}

	@Test
	public void userDefinedFlightPathGetsItsTabAndEditableControlPoints() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				SELVINIAViewDMEModel dme = newDMEModel();
				dme.jCboDMEFlightType.setSelectedItem("User Defined");
				// Index 3 is the user-defined tab. Choosing User Defined enables it and disables
				// tab 0.
				assertTrue(dme.jTabbedPaneDMEFlightPath.isEnabledAt(3));
				assertFalse(dme.jTabbedPaneDMEFlightPath.isEnabledAt(0));

				dme.jCboDMEFPUserDefinedCoordSys.setSelectedItem("Spherical");
				// Choosing Spherical swaps in the spherical table model, which offers three domain
				// variables with Range selected.
				assertTrue(dme.jTableDMEFPUserDefined.getModel() instanceof FPDMEUserDefinedTableModelSpherical);
				assertEquals(3, dme.jCboDMEFPUserDefinedDomainVariable.getItemCount());
				assertEquals("Range", dme.jCboDMEFPUserDefinedDomainVariable.getSelectedItem());
				assertTrue(view.navModel.toStringILSCalc().contains("COORD_SYS_TYPE=SPHERICAL"));

				dme.jButDMEFPUserDefinedAddPoint.doClick();
				dme.jButDMEFPUserDefinedAddPoint.doClick();
				assertEquals(2, dme.jTableDMEFPUserDefined.getRowCount());
				// Remove acts on the selected row, so row 0 is selected first and one of the two
				// points is left.
				dme.jTableDMEFPUserDefined.setRowSelectionInterval(0, 0);
				dme.jButDMEFPUserDefinedRemovePoint.doClick();
				assertEquals(1, dme.jTableDMEFPUserDefined.getRowCount());
			}
		});
	}
}
