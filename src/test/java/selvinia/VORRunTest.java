/*
 * Runs simulations on VOR models and checks the charts they produce. newVORModelWithATrace builds
 * each model on the EDT: a new VOR model, a bearing-error trace and, when given, a radial segment;
 * tests may then add orbital segments or change fields before runSimulation returns the chart
 * frame. bends presses key 1 on the chart to add its Bends series, and assertNoRunAfterClosing
 * answers a run's message and checks that no new window follows. Refused or warned runs are driven
 * through clickForDialog on the run menu item.
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.answer;
import static selvinia.MainWindowFixture.button;
import static selvinia.MainWindowFixture.clickForDialog;
import static selvinia.MainWindowFixture.find;
import static selvinia.MainWindowFixture.openWindows;
import static selvinia.MainWindowFixture.runSimulation;
import static selvinia.MainWindowFixture.type;
import static selvinia.MainWindowFixture.view;
import static selvinia.MainWindowFixture.waitForWindow;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameVOROrbital;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameVORRadial;
import selvinia.DataStructures.GraphPTS.Panels.ChartPanelSELVINIA;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;

/**
 * Run > Run Simulation on a VOR model runs the VOR engine (its stand-in, lib./VOR_Mod3_old_64.so)
 * and shows the radial or orbital chart, whose bends follow the FAA or NAV CANADA filter.
 */
public class VORRunTest {

	/**
	 * One VOR panel serves every VOR model made here.
	 */
	static SELVINIAViewVORModel vor;

	@BeforeClass
	public static void openMainWindow() throws Exception {
		MainWindowFixture.openMainWindow();
		vor = view.vorPanel;
	}

	/** File > New VOR Model, a bearing-error trace on the Traces tab and, if given, a radial segment on the VOR tab. */
	static void newVORModelWithATrace(final String[] radialStartStopStep) throws Exception {
		// invokeAndWait, so the model is complete before the test goes on to run it.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button("newVORMenuItem").doClick();
				((AbstractButton) find(view.getTraceTab(), "jButAddVORTrace")).doClick();
				// Null skips the radial segment; such tests add an orbital segment themselves or
				// none at all.
				if (radialStartStopStep != null) {
					vor.jButAddFPVORFlight.doClick();
					vor.jCboVORFPFlightType.setSelectedItem("Radial");
					// Start range, stop range and step are typed in that order from the array.
					type(vor.jTxtVORFPRadialStartRange, radialStartStopStep[0]);
					type(vor.jTxtVORFPRadialStopRange, radialStartStopStep[1]);
					type(vor.jTxtVORFPRadialStepSize, radialStartStopStep[2]);
				}
			}
		});
	}

	/** Answers the run's message with value; then no chart (nor any other window) is to follow. */
	static void assertNoRunAfterClosing(JOptionPane pane, Object value) throws Exception {
		// Windows open before the answer, so only a newly opened window counts as a run going
		// ahead.
		Set<Window> before = openWindows();
		answer(pane, value);
		assertNull(waitForWindow(before, Window.class, 30));
	}

	/** The chart's "Bends" series, drawn as its user does it: key 1 on the chart. */
	static XYSeries bends(final ChartFrameSELVINIA chart) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ChartPanelSELVINIA panel = chart.getChartPanel();
				// The key release is sent on the EDT straight to the panel, as a user's key 1
				// would be.
				panel.keyReleased(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_1, '1'));
			}
		});
		// Dataset 0 holds the bearing series and, after the key press, the Bends series.
		XYSeriesCollection c = (XYSeriesCollection) chart.getChartPanel().getChart().getXYPlot().getDataset(0);
		return c.getSeries("Bends");
	}

	@Test
	public void radialRunShowsOnePointPerStepWithTheBearingErrorOfAnOffsetVOR() throws Exception {
		newVORModelWithATrace(new String[] {"10", "2", "0.1"});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// the VOR 1 nmi east of the origin the segment is flown about
				type(vor.jTxtVORPosEast, "6076.11549");
			}
		});
		// runSimulation returns the chart frame the run opens.
		ChartFrameSELVINIA chart = runSimulation();
		assertTrue(chart instanceof ChartFrameVORRadial);
		XYDataset brg = chart.getChartPanel().getChart().getXYPlot().getDataset(0);
		// 10 to 2 nmi, one point every 0.1 nmi
		assertEquals(81, brg.getItemCount(0));
		// Radial segment from 10 to 2 nmi in 0.1 nmi steps: (10 - 2) / 0.1 + 1 = 81 points.
		for (int i = 0; i < 81; i++) {
			// the chart's series keeps its points in ascending X
			double range = 2 + 0.1 * i;
			assertEquals(range, brg.getXValue(0, i), 1e-4);
			// flying north along radial 0, the VOR 1 nmi east sees the aircraft west of its own radial 0
			assertEquals(-Math.toDegrees(Math.atan(1 / range)), brg.getYValue(0, i), 1e-4);
		}
	}

	@Test
	public void radialChartWithItsBendsRedrawsBothSeriesInTheChosenBearingUnit() throws Exception {
		newVORModelWithATrace(new String[] {"10", "2", "0.1"});
		final ChartFrameSELVINIA chart = runSimulation();
		// Bends are drawn first, so the unit change has to redraw two series.
		bends(chart);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Set<Window> before = openWindows();
				// The Adjust Axes item is found in the chart's popup menu by its text.
				for (Component item : chart.getChartPanel().getPopupMenu().getComponents()) {
					if (item instanceof JMenuItem && ((JMenuItem) item).getText().equals("Adjust Axes...")) {
						((JMenuItem) item).doClick();
					}
				}
				// Only the axes frame opened by that click is set to degrees and closed.
				for (Window w : openWindows()) {
					if (w instanceof AdjustAxesFrame && !before.contains(w)) {
						((JComboBox) find(w, "jComboBoxYAxisUnit")).setSelectedItem("deg");
						w.dispose();
					}
				}
			}
		});
		XYSeriesCollection c = (XYSeriesCollection) chart.getChartPanel().getChart().getXYPlot().getDataset(0);
		// After the redraw both series remain, the bearing series still with 81 points.
		assertEquals(2, c.getSeriesCount());
		assertEquals(81, c.getSeries(0).getItemCount());
		assertTrue(c.getSeries("Bends").getItemCount() > 0);
	}

	@Test
	public void orbitalRunShowsOnePointPerDegreeOfTheOrbit() throws Exception {
		newVORModelWithATrace(null);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				vor.jButAddFPVORFlight.doClick();
				// Orbital from radial 90 to 180 at a step of 1 degree gives 180 - 90 + 1 = 91
				// points.
				type(vor.jTxtVORFPOrbitalStartRadial, "90");
				type(vor.jTxtVORFPOrbitalStopRadial, "180");
			}
		});
		ChartFrameSELVINIA chart = runSimulation();
		assertTrue(chart instanceof ChartFrameVOROrbital);
		XYDataset brg = chart.getChartPanel().getChart().getXYPlot().getDataset(0);
		assertEquals(91, brg.getItemCount(0));
		for (int i = 0; i < 91; i++) {
			// X is the radial in degrees, rising by one per point from 90.
			assertEquals(90 + i, brg.getXValue(0, i), 1e-4);
			// the VOR sits at the origin of the orbit
			assertEquals(0.0, brg.getYValue(0, i), 1e-4);
		}
	}

	@Test
	public void runWithoutAFlightSegmentIsRefusedWithItsMessage() throws Exception {
		newVORModelWithATrace(null);
		// With no segment, the run opens a message dialog instead of a chart.
		JDialog refusal = clickForDialog(button("runSimulationMenuItem"));
		assertNotNull(refusal);
		// The JOptionPane is the first component of the dialog's content pane.
		final JOptionPane pane = (JOptionPane) refusal.getContentPane().getComponent(0);
		assertTrue((String) pane.getMessage(), ((String) pane.getMessage()).startsWith("Model will not run without at least one active flight segment."));
		// After OK no chart or other window may open.
		assertNoRunAfterClosing(pane, JOptionPane.OK_OPTION);
	}

	@Test
	public void runWhoseBendFilterCutOffIsAboveHalfCanBeCancelled() throws Exception {
		newVORModelWithATrace(null);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				vor.jButAddFPVORFlight.doClick();
				// 5 degrees a sample on a 10 nmi orbit at 140 knots: the FAA cut-off is 0.64 of the sample rate
				type(vor.jTxtVORFPOrbitalStepSize, "5");
			}
		});
		// The step of 5 degrees makes the run warn before going on.
		JDialog warning = clickForDialog(button("runSimulationMenuItem"));
		assertNotNull(warning);
		JOptionPane pane = (JOptionPane) warning.getContentPane().getComponent(0);
		assertTrue((String) pane.getMessage(), ((String) pane.getMessage()).contains("Bend and Roughness filters will not function properly"));
		// Cancel is answered with the option's text, and no chart may follow.
		assertNoRunAfterClosing(pane, "Cancel");
	}

	@Test
	public void faaAndNavCanadaFiltersGiveDifferentBendsOfTheSameRun() throws Exception {
		// Same radial run and offset VOR as above, first with the FAA filter.
		newVORModelWithATrace(new String[] {"10", "2", "0.1"});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				type(vor.jTxtVORPosEast, "6076.11549");
				((AbstractButton) find(view.getTraceTab(), "jRadioButtonFilterFAA")).doClick();
			}
		});
		// The FAA run's bends are kept before the filter is switched and the run is repeated.
		XYSeries faa = bends(runSimulation());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((AbstractButton) find(view.getTraceTab(), "jRadioButtonNavFilterCanada")).doClick();
			}
		});
		XYSeries navCanada = bends(runSimulation());

		// Both runs sample the same points, so bends can be compared index by index.
		assertEquals(faa.getItemCount(), navCanada.getItemCount());
		double largest = 0;
		for (int i = 0; i < faa.getItemCount(); i++) {
			largest = Math.max(largest, Math.abs(faa.getY(i).doubleValue() - navCanada.getY(i).doubleValue()));
		}
		// The filters must differ by more than 0.5 at some point of the run.
		assertTrue("largest difference " + largest, largest > 0.5);
	}

	@Test
	public void bearingErrorAndSignalStrengthTracesShowOnOneChart() throws Exception {
		newVORModelWithATrace(null);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				vor.jButAddFPVORFlight.doClick();
				// An orbital segment from 0 to 90 gives 91 points for each trace.
				type(vor.jTxtVORFPOrbitalStopRadial, "90");
				((AbstractButton) find(view.getTraceTab(), "jButAddVORTrace")).doClick();
				((JComboBox) find(view.getTraceTab(), "jCboVOROutput")).setSelectedItem("Direct SS");
			}
		});
		ChartFrameSELVINIA chart = runSimulation();
		assertNotNull(chart);
		XYPlot plot = chart.getChartPanel().getChart().getXYPlot();
		// bearing error on the left axis, signal strength on the right one
		assertEquals(91, plot.getDataset(0).getItemCount(0));
		// Both traces are plotted on one chart, each in its own dataset.
		assertEquals(91, plot.getDataset(1).getItemCount(0));
	}

	@Test
	public void aSegmentUntickedOnTheTracesTabIsLeftOutOfTheModelFile() throws Exception {
		newVORModelWithATrace(null);
		// The traces tab keeps its own list of VOR segments, each of which can be ticked for the
		// run.
		final JList segments = (JList) find(view.getTraceTab(), "jListFlightSegmentsVOR");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Two segments; the stop radial 90 goes to the second, the one selected after
				// adding.
				vor.jButAddFPVORFlight.doClick();
				vor.jButAddFPVORFlight.doClick();
				type(vor.jTxtVORFPOrbitalStopRadial, "90");
				((AbstractButton) find(view.getTraceTab(), "jRadioButtonOrbital")).doClick();
				Rectangle first = segments.getCellBounds(0, 0);
				// A press near the left edge, at mid-height, of row 0 unticks the first segment.
				segments.dispatchEvent(new MouseEvent(segments, MouseEvent.MOUSE_PRESSED, 0, 0, first.x + 5, first.y + first.height / 2, 1, false));
			}
		});
		String dat = view.navModel.toStringILSCalc();
		// The file lists one segment: the orbital row stopping at radial 90.
		assertTrue(dat, dat.contains("\t1\n\t1\t0.0\t10.0\t3000.0\t90.0\t10.0\t3000.0\t1.0\n"));
		// No 360.0 appears, so the unticked segment, still stopping at 360, is left out.
		assertTrue(dat, !dat.contains("\t360.0\t"));
	}
}
