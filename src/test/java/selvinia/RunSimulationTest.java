package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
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

	static Component find(Container c, String name) {
		for (Component child : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
			if (name.equals(child.getName())) {
				return child;
			}
			if (child instanceof Container) {
				Component found = find((Container) child, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void click(final String name) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Component c = find(view.getMenuBar(), name);
				if (c == null) {
					c = find(view.getFrame().getContentPane(), name);
				}
				((AbstractButton) c).doClick();
			}
		});
	}

	/** Clicks a button that opens a modal dialog, and returns the dialog. */
	static JDialog clickForDialog(final AbstractButton b) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isVisible()) {
					return (JDialog) w;
				}
			}
		}
		return null;
	}

	static void chooseFile(JDialog d, final File f) throws Exception {
		final JFileChooser chooser = (JFileChooser) d.getContentPane().getComponent(0);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				chooser.setSelectedFile(f);
				chooser.approveSelection();
			}
		});
	}

	static Set<Window> openWindows() {
		return new HashSet<Window>(Arrays.asList(Window.getWindows()));
	}

	static ChartFrameSELVINIA waitForNewChart(Set<Window> before) throws Exception {
		for (int i = 0; i < 300; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w instanceof ChartFrameSELVINIA && w.isVisible() && !before.contains(w)) {
					return (ChartFrameSELVINIA) w;
				}
			}
		}
		return null;
	}

	static ChartFrameSELVINIA runWithOneTrace(String newModelItem) throws Exception {
		click(newModelItem);
		click("jButTraceAddTrace");
		Set<Window> before = openWindows();
		click("runSimulationMenuItem");
		return waitForNewChart(before);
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
		assertEquals(pos.size(), cdi.getItemCount(0));
		// X is the distance from the threshold in nautical miles, from the start range (24304 ft) to the stop range (-10000 ft)
		double[] x = new double[pos.size()];
		double[] expected = new double[pos.size()];
		for (int i = 0; i < x.length; i++) {
			x[i] = cdi.getXValue(0, i);
			expected[i] = pos.get(i).x / 6076.11549;
			// the default path flies down the course line: no deviation
			assertEquals(0.0, cdi.getYValue(0, i), 1e-3);
		}
		Arrays.sort(x);
		Arrays.sort(expected);
		assertEquals(-10000 / 6076.11549, x[0], 1e-4);
		assertEquals(24304 / 6076.11549, x[x.length - 1], 1e-4);
		for (int i = 0; i < x.length; i++) {
			assertEquals(expected[i], x[i], 1e-4);
		}
		assertTrue(new File("data/temp.dat").isFile());
	}

	@Test
	public void glideslopeILS2RunCrossesTheGlidePath() throws Exception {
		click("newGlideslopeMenuItem");
		click("jButTraceAddTrace");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// ILS 2 runs only with unfiltered traces
				((JComboBox) find(view.getTraceTab(), "jCboTraceSwitchFilter")).setSelectedItem("None");
				((JComboBox) find(view.getFrame().getContentPane(), "jCboFlightType")).setSelectedItem("ILS 2 / Level Run");
			}
		});
		Set<Window> before = openWindows();
		click("runSimulationMenuItem");
		ChartFrameSELVINIA chart = waitForNewChart(before);
		assertTrue(chart instanceof ChartFrameNAVAIDILS2);
		XYDataset cdi = chart.getChartPanel().getChart().getXYPlot().getDataset(0);
		int n = cdi.getItemCount(0);
		assertEquals(flightPoints().size(), n);
		// X is the elevation angle, 1.5 to 4 deg; below the 3 deg glide path the 150 Hz side (positive), above it 90 Hz
		assertEquals(1.5, cdi.getXValue(0, 0), 1e-3);
		assertEquals(4.0, cdi.getXValue(0, n - 1), 1e-3);
		assertTrue(cdi.getYValue(0, 0) > 150);
		assertTrue(cdi.getYValue(0, n - 1) < -150);
		int onPath = 0;
		for (int i = 0; i < n; i++) {
			if (Math.abs(cdi.getXValue(0, i) - 3.0) < Math.abs(cdi.getXValue(0, onPath) - 3.0)) {
				onPath = i;
			}
		}
		assertEquals(0.0, cdi.getYValue(0, onPath), 5.0);
	}

	@Test
	public void runWithoutATraceIsRefusedWithTheModelsMessage() throws Exception {
		click("newLocalizerMenuItem");
		new File("data/temp.dat").delete();
		JDialog refusal = clickForDialog((AbstractButton) find(view.getMenuBar(), "runSimulationMenuItem"));
		assertNotNull(refusal);
		String message = (String) ((JOptionPane) refusal.getContentPane().getComponent(0)).getMessage();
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
		JDialog refusal = clickForDialog((AbstractButton) find(view.getMenuBar(), "runSimulationMenuItem"));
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
		File gph = new File(System.getProperty("java.io.tmpdir"), "RunSimulationTest-" + System.nanoTime() + ".gph");

		JMenuItem save = null;
		for (Component c : chart.getChartPanel().getPopupMenu().getComponents()) {
			if (c instanceof JMenuItem && "Save to File...".equals(((JMenuItem) c).getText())) {
				save = (JMenuItem) c;
			}
		}
		chooseFile(clickForDialog(save), gph);
		for (int i = 0; i < 100 && !gph.isFile(); i++) {
			Thread.sleep(100);
		}
		Set<Window> before = openWindows();
		chooseFile(clickForDialog((AbstractButton) find(view.getMenuBar(), "openChartMenuItem")), gph);
		ChartFrameSELVINIA opened = waitForNewChart(before);
		gph.delete();

		assertTrue(opened instanceof ChartFrameNAVAIDILS3);
		XYDataset reopened = opened.getChartPanel().getChart().getXYPlot().getDataset(0);
		assertEquals(ran.getSeriesKey(0), reopened.getSeriesKey(0));
		assertEquals(ran.getItemCount(0), reopened.getItemCount(0));
		for (int i = 0; i < ran.getItemCount(0); i++) {
			assertEquals(ran.getXValue(0, i), reopened.getXValue(0, i), 1e-6);
			assertEquals(ran.getYValue(0, i), reopened.getYValue(0, i), 1e-6);
		}
	}
}
