/*
 * Runs the simulation from the main window on fresh localizer and glideslope models. It checks the
 * chart's first dataset against the flight points the model itself generates, so the expected
 * values come from the same flight parameters the run used. Two tests check that a run the model
 * cannot do is refused with a message and leaves no data/temp.dat. One saves a chart through its
 * popup menu and reopens it with File > Open Chart....
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.button;
import static selvinia.MainWindowFixture.click;
import static selvinia.MainWindowFixture.clickAndChoose;
import static selvinia.MainWindowFixture.clickForDialog;
import static selvinia.MainWindowFixture.find;
import static selvinia.MainWindowFixture.openWindows;
import static selvinia.MainWindowFixture.runSimulation;
import static selvinia.MainWindowFixture.view;
import static selvinia.MainWindowFixture.waitForWindow;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jfree.data.xy.XYDataset;
import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.Vec3;
import selvinia.DataStructures.FlightParameters.FPLocalizerOrGlideslope;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameNAVAIDILS2;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameNAVAIDILS3;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;

/**
 * Run > Run Simulation writes the model, runs the ILS engine (its stand-in, lib./ILS_Mod3_64.so) and shows
 * the chart; File > Open Chart... shows a chart saved from a chart window.
 */
public class RunSimulationTest {

	@BeforeClass
	public static void openMainWindow() throws Exception {
		MainWindowFixture.openMainWindow();
	}

	static ChartFrameSELVINIA runWithOneTrace(String newModelItem) throws Exception {
		// A trace is added because a run with none is refused, as
		// runWithoutATraceIsRefusedWithTheModelsMessage checks.
		click(newModelItem);
		click("jButTraceAddTrace");
		return runSimulation();
	}

	static ArrayList<Vec3> flightPoints() throws Exception {
		ArrayList<Vec3> pos = new ArrayList<Vec3>();
		((FPLocalizerOrGlideslope) view.navModel.getFlightParameters()).generatePoints(pos, new ArrayList<Vec3>());
		return pos;
	}

	@Test
	public void localizerRunShowsAnILS3ChartAlongTheFlightProfile() throws Exception {
		ChartFrameSELVINIA chart = runWithOneTrace("newLocalizerMenuItem");
		assertTrue(chart instanceof ChartFrameNAVAIDILS3);
		XYDataset cdi = chart.getChartPanel().getChart().getXYPlot().getDataset(0);
		ArrayList<Vec3> pos = flightPoints();
		// The chart holds one item per generated flight point.
		assertEquals(pos.size(), cdi.getItemCount(0));
		// X is the distance from the threshold in nautical miles, from the start range (24304 ft) to the stop range (-10000 ft)
		double[] x = new double[pos.size()];
		double[] expected = new double[pos.size()];
		for (int i = 0; i < x.length; i++) {
			x[i] = cdi.getXValue(0, i);
			// Feet to nautical miles, at 6076.11549 ft per nautical mile.
			expected[i] = pos.get(i).x / 6076.11549;
			// the default path flies down the course line: no deviation
			assertEquals(0.0, cdi.getYValue(0, i), 1e-3);
		}
		// Sorting both arrays compares the X values without relying on the order the chart stores
		// them in.
		Arrays.sort(x);
		Arrays.sort(expected);
		// The ends work out to -10000 / 6076.11549 ≈ -1.6458 nm and 24304 / 6076.11549 ≈ 4.0 nm.
		assertEquals(-10000 / 6076.11549, x[0], 1e-4);
		assertEquals(24304 / 6076.11549, x[x.length - 1], 1e-4);
		for (int i = 0; i < x.length; i++) {
			assertEquals(expected[i], x[i], 1e-4);
		}
		// A successful run leaves the model it wrote in data/temp.dat.
		assertTrue(new File("data/temp.dat").isFile());
	}

	@Test
	public void glideslopeILS2RunCrossesTheGlidePath() throws Exception {
		click("newGlideslopeMenuItem");
		click("jButTraceAddTrace");
		// The combo boxes are set on the EDT, and invokeAndWait makes sure they are set before the
		// run starts.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// ILS 2 runs only with unfiltered traces
				((JComboBox) find(view.getTraceTab(), "jCboTraceSwitchFilter")).setSelectedItem("None");
				((JComboBox) find(view.getFrame().getContentPane(), "jCboFlightType")).setSelectedItem("ILS 2 / Level Run");
			}
		});
		ChartFrameSELVINIA chart = runSimulation();
		assertTrue(chart instanceof ChartFrameNAVAIDILS2);
		XYDataset cdi = chart.getChartPanel().getChart().getXYPlot().getDataset(0);
		int n = cdi.getItemCount(0);
		assertEquals(flightPoints().size(), n);
		// X is the elevation angle, 1.5 to 4 deg; below the 3 deg glide path the 150 Hz side (positive), above it 90 Hz
		assertEquals(1.5, cdi.getXValue(0, 0), 1e-3);
		assertEquals(4.0, cdi.getXValue(0, n - 1), 1e-3);
		// The ends lie well away from zero: above +150 at 1.5 deg and below -150 at 4 deg.
		assertTrue(cdi.getYValue(0, 0) > 150);
		assertTrue(cdi.getYValue(0, n - 1) < -150);
		int onPath = 0;
		for (int i = 0; i < n; i++) {
			// Keeps the index of the point whose angle is nearest 3 deg; on a tie the earlier
			// point stays.
			if (Math.abs(cdi.getXValue(0, i) - 3.0) < Math.abs(cdi.getXValue(0, onPath) - 3.0)) {
				onPath = i;
			}
		}
		assertEquals(0.0, cdi.getYValue(0, onPath), 5.0);
	}

	@Test
	public void runWithoutATraceIsRefusedWithTheModelsMessage() throws Exception {
		click("newLocalizerMenuItem");
		// Deleting the file first lets the final check prove that the refused run wrote nothing.
		new File("data/temp.dat").delete();
		JDialog refusal = clickForDialog(button("runSimulationMenuItem"));
		assertNotNull(refusal);
		String message = (String) ((JOptionPane) refusal.getContentPane().getComponent(0)).getMessage();
		// The dialog is closed before the assertion, so a failed check does not leave it open on
		// the shared window.
		refusal.dispose();
		assertTrue(message, message.startsWith("Model will not run without at least one trace."));
		assertFalse(new File("data/temp.dat").exists());
	}

	@Test
	public void levelRunWithAFilteredTraceIsRefused() throws Exception {
		click("newLocalizerMenuItem");
		click("jButTraceAddTrace");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JComboBox) find(view.getFrame().getContentPane(), "jCboFlightType")).setSelectedItem("ILS 2 / Level Run");
			}
		});
		new File("data/temp.dat").delete();
		JDialog refusal = clickForDialog(button("runSimulationMenuItem"));
		assertNotNull(refusal);
		String message = (String) ((JOptionPane) refusal.getContentPane().getComponent(0)).getMessage();
		refusal.dispose();
		assertTrue(message, message.contains("filter of every trace set to \"None\""));
		assertFalse(new File("data/temp.dat").exists());
	}

	@Test
	public void savedChartOpensAgainWithTheSameSeries() throws Exception {
		ChartFrameSELVINIA chart = runWithOneTrace("newGlideslopeMenuItem");
		XYDataset ran = chart.getChartPanel().getChart().getXYPlot().getDataset(0);
		// The nanoTime suffix gives each run its own file name in the system temp folder.
		File gph = new File(System.getProperty("java.io.tmpdir"), "RunSimulationTest-" + System.nanoTime() + ".gph");

		JMenuItem save = null;
		// Finds the popup item by its text; if none matched, save stays null.
		for (Component c : chart.getChartPanel().getPopupMenu().getComponents()) {
			if (c instanceof JMenuItem && "Save to File...".equals(((JMenuItem) c).getText())) {
				save = (JMenuItem) c;
			}
		}
		clickAndChoose(save, gph);
		// Polls for up to 100 × 100 ms, 10 seconds, because the file may appear only after the
		// chooser has closed.
		for (int i = 0; i < 100 && !gph.isFile(); i++) {
			Thread.sleep(100);
		}
		// The snapshot lets waitForWindow return the newly opened chart rather than the one from
		// the run.
		Set<Window> before = openWindows();
		clickAndChoose(button("openChartMenuItem"), gph);
		ChartFrameSELVINIA opened = waitForWindow(before, ChartFrameSELVINIA.class);
		gph.delete();

		assertTrue(opened instanceof ChartFrameNAVAIDILS3);
		XYDataset reopened = opened.getChartPanel().getChart().getXYPlot().getDataset(0);
		// The reopened chart must match the run's series key, item count and every X and Y value
		// within 1e-6.
		assertEquals(ran.getSeriesKey(0), reopened.getSeriesKey(0));
		assertEquals(ran.getItemCount(0), reopened.getItemCount(0));
		for (int i = 0; i < ran.getItemCount(0); i++) {
			assertEquals(ran.getXValue(0, i), reopened.getXValue(0, i), 1e-6);
			assertEquals(ran.getYValue(0, i), reopened.getYValue(0, i), 1e-6);
		}
	}
}
