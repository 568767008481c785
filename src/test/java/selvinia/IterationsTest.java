/*
 * Drives the iteration feature end to end on the shared main window. Iterator toggles on the
 * localizer, glideslope and scatterer controls open start/stop/increment frames, and the Total
 * Iterations label shows the product of the value counts. Run Iterations writes runs into a fresh
 * temp directory, and the iteration file viewer's Plot button charts them. Helpers wrap each UI
 * step: they snapshot openWindows before a click and then wait for a new window of the expected
 * class, and they run component calls on the Swing thread through onEDT. Tests check per-run file
 * names, the model's setback after a run, plot data keyed by iterated value, drawn pixels, axis
 * bounds, reopening a saved .itl and cancelling mid-queue.
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.approve;
import static selvinia.MainWindowFixture.button;
import static selvinia.MainWindowFixture.clickAndChoose;
import static selvinia.MainWindowFixture.clickAndWaitFor;
import static selvinia.MainWindowFixture.find;
import static selvinia.MainWindowFixture.findByClass;
import static selvinia.MainWindowFixture.idle;
import static selvinia.MainWindowFixture.onEDT;
import static selvinia.MainWindowFixture.openWindows;
import static selvinia.MainWindowFixture.view;
import static selvinia.MainWindowFixture.waitFor;
import static selvinia.MainWindowFixture.waitForWindow;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.InspectionArea;
import selvinia.DataStructures.Scatterers.SSGTableModelXYZOffset;
import selvinia.DataStructures.Scatterers.SSGVORTableModelXYZOffset;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.Widgets.ButtonIteratorPlot;
import selvinia.Iterators.Widgets.FrameIterateStartStopInc;
import selvinia.Iterators.Widgets.FrameIteratorScattererXYZAngle;
import selvinia.Iterators.Widgets.FrameIteratorSelector;
import selvinia.Iterators.Widgets.IterationFileViewer;
import selvinia.Iterators.Widgets.IterationFileViewerVOR;
import selvinia.Iterators.Widgets.IterationProgressFrame;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelLocalizerOrGlideslope;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame1DLocalizer;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame2DLocalizer;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame2DVOR;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2DVORRoughness;

/**
 * Iterations: the localizer tab's toggles switch iterators on, Run > Run Iterations... runs every
 * combination on the ILS engine stand-in into the iteration file viewer, whose Plot... draws them.
 */
public class IterationsTest {

	/**
	 * nanoTime gives each test run its own directory, so assertions on file names cannot see files
	 * from earlier runs.
	 */
	static File dir = new File(System.getProperty("java.io.tmpdir"), "IterationsTest-" + System.nanoTime());

	@BeforeClass
	public static void openMainWindow() throws Exception {
		// The directory is created before any test writes an .itl or run file into it.
		dir.mkdirs();
		MainWindowFixture.openMainWindow();
	}

	static void click(final AbstractButton b) throws Exception {
		onEDT(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	/** Switches an iterator of the localizer tab on over start, stop and increment, as a user types them. */
	static void iterate(String toggle, final String start, final String stop, final String inc) throws Exception {
		// The snapshot is taken before the click, so waitForWindow only accepts the frame that
		// this click opens.
		Set<Window> before = openWindows();
		click(button(toggle));
		final FrameIterateStartStopInc f = waitForWindow(before, FrameIterateStartStopInc.class);
		onEDT(new Runnable() {
			public void run() {
				type((JTextField) find(f.getContentPane(), "min"), start);
				type((JTextField) find(f.getContentPane(), "max"), stop);
				type((JTextField) find(f.getContentPane(), "inc"), inc);
				((AbstractButton) find(f.getContentPane(), "okay")).doClick();
			}
		});
	}

	static void type(JTextField t, String text) {
		t.setText(text);
		// The field's verifier is run as leaving the field would run it, and the action event then
		// commits the text.
		t.getInputVerifier().shouldYieldFocus(t);
		t.postActionEvent();
	}

	/** Runs Run > Run Iterations... into dir/name.itl and returns the progress frame. */
	static IterationProgressFrame runIterations(String name) throws Exception {
		Set<Window> before = openWindows();
		// The save chooser is approved with dir/name.itl, and that base name is then used for the
		// numbered run files.
		approve(clickAndWaitFor(button("runIterationsMenuItem"), JFileChooser.class), new File(dir, name + ".itl"));
		return waitForWindow(before, IterationProgressFrame.class);
	}

	/** Ticks Iterate of the scatterer table's first row and returns the frame it opens. */
	static FrameIteratorScattererXYZAngle tickIterate(final int column) throws Exception {
		Set<Window> before = openWindows();
		onEDT(new Runnable() {
			public void run() {
				view.getScattererTable().setValueAt(Boolean.TRUE, 0, column);
			}
		});
		// Ticking the Iterate cell opens the scatterer iterator frame, which is caught by diffing
		// the open windows.
		return waitForWindow(before, FrameIteratorScattererXYZAngle.class);
	}

	static void waitUntilClosed(Window w) throws Exception {
		// Waits up to 600 × 100 ms = 60 s for the window to be disposed, then lets the Swing queue
		// drain.
		for (int i = 0; i < 600 && w.isDisplayable(); i++) {
			Thread.sleep(100);
		}
		idle();
	}

	static IterationFileViewer viewer(Set<Window> before) throws Exception {
		return waitForWindow(before, IterationFileViewer.class);
	}

	static int rows(IterationFileViewer v) {
		// The viewer's table has one row per run.
		return ((JTable) find(v.getContentPane(), "tableOfIterationFilenames")).getRowCount();
	}

	/** Plot... in the viewer, then Plot in the axis selector. */
	static IterationPlotChartFrame plot(JFrame v) throws Exception {
		Set<Window> before = openWindows();
		// jButton1 is the viewer's Plot... button.
		click((AbstractButton) find(v.getContentPane(), "jButton1"));
		FrameIteratorSelector selector = waitForWindow(before, FrameIteratorSelector.class);
		// The plot button is found by its class, not by a component name.
		click((AbstractButton) findByClass(selector.getContentPane(), ButtonIteratorPlot.class));
		return waitForWindow(before, IterationPlotChartFrame.class);
	}

	static double setbackFt() {
		// Reads the current localizer model's course setback, which the tests compare before and
		// after a run.
		return ((FILocalizer) view.navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt();
	}

	static void newLocalizerWithATrace() throws Exception {
		click(button("newLocalizerMenuItem"));
		// Every test that runs iterations starts from a new localizer with one trace.
		click(button("jButTraceAddTrace"));
	}

	@Test
	public void setbackIteratedOverThreeValuesRunsThreeTimesAndPlotsThreePoints() throws Exception {
		newLocalizerWithATrace();
		double original = setbackFt();
		// From 0 to 10 in steps of 5 gives 0, 5 and 10, which is three iterations.
		iterate("jTglItAntSetback", "0", "10", "5");
		assertTrue(button("jTglItAntSetback").isSelected());
		assertEquals("Total Iterations: 3", view.jLabelTotalIterations.getText());
		assertEquals(1, view.jListIterables.getModel().getSize());

		Set<Window> before = openWindows();
		waitUntilClosed(runIterations("setback"));
		IterationFileViewer v = viewer(before);
		assertEquals(3, rows(v));
		for (int i = 0; i < 3; i++) {
			// Run files are named name_index, with indices 0 to 2 for three runs.
			assertTrue(new File(dir, "setback_" + i + ".gph").isFile());
		}
		assertTrue(new File(dir, "setback.itl").isFile());
		// After the queue finishes, the model's setback is back to its value before the run.
		assertEquals(original, setbackFt(), 1e-9);

		IterationPlotChartFrame chart = plot(v);
		assertTrue(chart instanceof IterationPlotChartFrame1DLocalizer);
		// The plot data maps each run's iterated setback to that run's results.
		HashMap<?, ?> points = (HashMap<?, ?>) chart.getChartPanel().getData();
		TreeSet<Double> x = new TreeSet<Double>();
		for (Object o : points.keySet()) {
			x.add((Double) o);
		}
		// The iterated values are offsets added to the model's setback: original, original + 5 and
		// original + 10.
		assertEquals(new TreeSet<Double>(Arrays.asList(original, original + 5, original + 10)), x);

		// with every inspection point shown, each run's point (all 0 uA) is drawn as a white box outlined in black
		((IterationPlotLowerPanelLocalizerOrGlideslope) chart.getLowerPlotPanel()).jCheckBoxShowAllLocations.setSelected(true);
		IterationPlotChart drawn = (IterationPlotChart) chart.getChartPanel().getChart();
		// The chart is drawn into an off-screen 600 × 400 image so that pixels can be counted.
		BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		ChartRenderingInfo info = new ChartRenderingInfo();
		drawn.draw(image.createGraphics(), new Rectangle(600, 400), info);
		Rectangle2D area = info.getPlotInfo().getDataArea();
		for (double setback : x) {
			// Each run's point at 0 uA is converted to a pixel position within the plot's data
			// area.
			int px = (int) drawn.convertXCoordinateFromPlotSpaceToJavaSpace(setback, area);
			int py = (int) drawn.convertYCoordinateFromPlotSpaceToJavaSpace(0, area);
			int black = 0;
			// Counts opaque-black pixels in the 21 × 21 square around the point; at least 40 of
			// them indicate the black outline of the marker.
			for (int i = px - 10; i <= px + 10; i++) {
				for (int j = py - 10; j <= py + 10; j++) {
					black += image.getRGB(i, j) == 0xff000000 ? 1 : 0;
				}
			}
			assertTrue(setback + ": " + black, black >= 40);
		}
	}

	/** The lower plot panel's radio button that reads text. */
	static AbstractButton radio(Container panel, String text) {
		for (Component c : panel.getComponents()) {
			if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(text)) {
				return (AbstractButton) c;
			}
		}
		// Returns null when no button has that text, and clicking that null then fails the test.
		return null;
	}

	@Test
	public void theAngleViewOfAOneParameterPlotShowsTheCourseAlignmentOfEachRun() throws Exception {
		newLocalizerWithATrace();
		// From 0 to 0.4 in steps of 0.2 gives three rotations: 0, 0.2 and 0.4.
		iterate("jTglItArrayRotation", "0", "0.4", "0.2");
		Set<Window> before = openWindows();
		waitUntilClosed(runIterations("angle"));
		IterationPlotChartFrame chart = plot(viewer(before));
		Container lower = chart.getLowerPlotPanel();

		click(radio(lower, "Angle"));
		// the alignments run from 0 to 150 * 0.4 / 1.8224325 uA, and the axes add a tenth of their span at each end
		XYPlot plot = (XYPlot) chart.getChartPanel().getChart().getPlot();
		// max = 60 / 1.8224325 ≈ 32.92 uA, so the range axis spans −3.29 to 36.21; the domain
		// spans 0 to 0.4 and ends at 0.4 + 0.04 = 0.44.
		double max = 150 * 0.4 / 1.8224325;
		assertEquals(-max / 10, plot.getRangeAxis().getLowerBound(), 1e-3);
		assertEquals(max * 1.1, plot.getRangeAxis().getUpperBound(), 1e-3);
		assertEquals(0.44, plot.getDomainAxis().getUpperBound(), 1e-9);

		click(radio(lower, "Structure"));
		// These display options are only clicked through, so the test checks that switching to
		// each of them raises no exception.
		for (String display : new String[] { ".N", "N%", "Contour" }) {
			click(radio(lower, display));
		}
	}

	/** The iterated value of each of the plot's runs to its largest course deviation (uA) over all zones. */
	static TreeMap<Double, Double> points(IterationPlotChartFrame chart) {
		TreeMap<Double, Double> points = new TreeMap<Double, Double>();
		for (Map.Entry<?, ?> run : ((HashMap<?, ?>) chart.getChartPanel().getData()).entrySet()) {
			ZoneMax max = ((SimulationResults) run.getValue()).getZoneMaximumValues(0, 0, Category.CATI, InspectionArea.ALL, false);
			// maxAbsolute ignores the sign of the deviation, so each point is a magnitude.
			points.put((Double) run.getKey(), max.maxAbsolute);
		}
		return points;
	}

	@Test
	public void glideslopeSetbackToggleIteratesOverThreeValues() throws Exception {
		click(button("newGlideslopeMenuItem"));
		iterate("jTglItAntSetbackGS", "0", "10", "5");
		assertTrue(button("jTglItAntSetbackGS").isSelected());
		assertEquals("Total Iterations: 3", view.jLabelTotalIterations.getText());
	}

	@Test
	public void savedIterationListOpensWithItsRuns() throws Exception {
		newLocalizerWithATrace();
		// From 0 to 0.2 in steps of 0.1 gives three rotations, and the 0.1 run is used below.
		iterate("jTglItArrayRotation", "0", "0.2", "0.1");
		Set<Window> before = openWindows();
		waitUntilClosed(runIterations("saved"));
		IterationFileViewer ranViewer = viewer(before);
		JTable ran = (JTable) find(ranViewer.getContentPane(), "tableOfIterationFilenames");
		TreeMap<Double, Double> ranPoints = points(plot(ranViewer));

		before = openWindows();
		clickAndChoose(button("openIterationFileMenuItem"), new File(dir, "saved.itl"));
		IterationFileViewer openedViewer = viewer(before);
		JTable opened = (JTable) find(openedViewer.getContentPane(), "tableOfIterationFilenames");
		assertEquals(3, opened.getRowCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(ran.getValueAt(i, 0), opened.getValueAt(i, 0));
			// Columns 0 and 7 of each row must match between the table of the run and the reopened
			// table.
			assertEquals(ran.getValueAt(i, 7), opened.getValueAt(i, 7));
		}
		// the array rotated by 0.1 deg in a 3.644865 deg course shifts the course by 150 * 0.1 / 1.8224325 uA
		assertEquals(150 * 0.1 / 1.8224325, ranPoints.get(0.1), 1e-3);
		// The reopened plot gives the same points, so the results are read back from disk
		// unchanged.
		assertEquals(ranPoints, points(plot(openedViewer)));
	}

	@Test
	public void anIteratorIsOnOnlyOnceItsFrameConfirmsIt() throws Exception {
		newLocalizerWithATrace();
		iterate("jTglItMainHeight", "0", "2", "1");
		assertEquals("Total Iterations: 3", view.jLabelTotalIterations.getText());
		// A second click switches the iterator off, which brings the count back to 1 and empties
		// the list.
		click(button("jTglItMainHeight"));
		assertEquals("Total Iterations: 1", view.jLabelTotalIterations.getText());
		assertEquals(0, view.jListIterables.getModel().getSize());

		Set<Window> before = openWindows();
		click(button("jTglItMainHeight"));
		final FrameIterateStartStopInc f = waitForWindow(before, FrameIterateStartStopInc.class);
		onEDT(new Runnable() {
			public void run() {
				// Closing the frame without OK leaves the toggle off and the count unchanged.
				f.dispatchEvent(new java.awt.event.WindowEvent(f, java.awt.event.WindowEvent.WINDOW_CLOSING));
			}
		});
		idle();
		assertTrue(!button("jTglItMainHeight").isSelected());
		assertEquals("Total Iterations: 1", view.jLabelTotalIterations.getText());
	}

	@Test
	public void twoIteratorsRunTheirGridAndPlotIt2D() throws Exception {
		newLocalizerWithATrace();
		iterate("jTglItAntSetback", "0", "10", "5");
		// From 0 to 4 in steps of 4 gives 2 offsets, and with 3 setbacks that makes 3 × 2 = 6
		// runs.
		iterate("jTglItMainOffset", "0", "4", "4");
		assertEquals("Total Iterations: 6", view.jLabelTotalIterations.getText());

		Set<Window> before = openWindows();
		waitUntilClosed(runIterations("grid"));
		IterationFileViewer v = viewer(before);
		assertEquals(6, rows(v));

		IterationPlotChartFrame chart = plot(v);
		assertTrue(chart instanceof IterationPlotChartFrame2DLocalizer);
		// setback (x) to main offset (y) to the run
		HashMap<?, ?> grid = (HashMap<?, ?>) chart.getChartPanel().getData();
		// The outer map has 3 setback keys, and each of them holds a map with 2 offsets.
		assertEquals(3, grid.size());
		for (Object y : grid.values()) {
			assertEquals(2, ((HashMap<?, ?>) y).size());
		}
	}

	@Test
	public void aScattererTickedToIterateInTheTableIsSetUpInItsFrame() throws Exception {
		newLocalizerWithATrace();
		clickAndChoose(view.scatterersPanel.jButScatAdd, new File("para/727.PSC"));
		// The column constant of the localizer scatterer table model picks the Iterate cell of row
		// 0.
		final FrameIteratorScattererXYZAngle f = tickIterate(SSGTableModelXYZOffset.ITERATE);
		onEDT(new Runnable() {
			public void run() {
				((JTextField) find(f.getContentPane(), "jTxtXStop")).setText("100 ft");
				((JTextField) find(f.getContentPane(), "jTxtXInc")).setText("50 ft");
				((AbstractButton) find(f.getContentPane(), "jButOK")).doClick();
			}
		});
		// X from 0 to 100 ft in steps of 50 ft gives 3 runs.
		assertEquals("Total Iterations: 3", view.jLabelTotalIterations.getText());
		assertEquals(1, view.jListIterables.getModel().getSize());
	}

	@Test
	public void aVORScattererIteratedOverXAndYPlotsItsRoughness2D() throws Exception {
		click(button("newVORMenuItem"));
		click(button("jButAddVORTrace"));
		click(view.vorPanel.jButAddFPVORFlight);
		// a localizer .PSC is converted to a VOR one, saved where the user chooses
		approve(clickAndWaitFor(view.scatterersPanel.jButScatAdd, JFileChooser.class), new File("para/727.PSC"));
		// A second chooser asks where to save the converted VOR file, and the file goes into the
		// test directory.
		approve(waitFor(JFileChooser.class), new File(dir, "727vor.psc"));
		final FrameIteratorScattererXYZAngle f = tickIterate(SSGVORTableModelXYZOffset.ITERATE);
		onEDT(new Runnable() {
			public void run() {
				((JTextField) find(f.getContentPane(), "jTxtXStop")).setText("100 ft");
				((JTextField) find(f.getContentPane(), "jTxtXInc")).setText("50 ft");
				((JTextField) find(f.getContentPane(), "jTxtYStop")).setText("100 ft");
				((JTextField) find(f.getContentPane(), "jTxtYInc")).setText("100 ft");
				((AbstractButton) find(f.getContentPane(), "jButOK")).doClick();
			}
		});
		// X has 3 values (0, 50 and 100 ft) and Y has 2 (0 and 100 ft), which gives 6 runs.
		assertEquals("Total Iterations: 6", view.jLabelTotalIterations.getText());

		Set<Window> before = openWindows();
		waitUntilClosed(runIterations("vor"));
		IterationFileViewerVOR v = waitForWindow(before, IterationFileViewerVOR.class);
		assertEquals(6, ((JTable) find(v.getContentPane(), "tableOfIterationFilenames")).getRowCount());
		// Column 1 shows the flight added above as Orbital.
		assertEquals("Orbital", ((JTable) find(v.getContentPane(), "tableOfIterationFilenames")).getValueAt(0, 1));

		IterationPlotChartFrame chart = plot(v);
		assertTrue(chart instanceof IterationPlotChartFrame2DVOR);
		assertTrue(chart.getChartPanel() instanceof IterationPlotPanel2DVORRoughness);
		// The roughness panel holds one point per run.
		assertEquals(6, chart.getChartPanel().getPoints().size());
	}

	@Test
	public void cancelStopsTheQueueAndTheModelKeepsItsSetback() throws Exception {
		newLocalizerWithATrace();
		double original = setbackFt();
		// From 0 to 200 in steps of 5 gives 41 runs, indices 0 to 40, which leaves time to cancel.
		iterate("jTglItAntSetback", "0", "200", "5");
		Set<Window> before = openWindows();
		IterationProgressFrame progress = runIterations("cancelled");
		click((AbstractButton) find(progress.getContentPane(), "jButCancel"));
		waitUntilClosed(progress);

		IterationFileViewer v = viewer(before);
		assertNotNull(v);
		// Fewer than 41 rows shows that the cancel stopped the queue early.
		assertTrue(rows(v) < 41);
		// Cancelling also leaves the model with its setback from before the run.
		assertEquals(original, setbackFt(), 1e-9);
		// The input .dat exists for the last index while its .gph does not, so inputs are written
		// for the whole queue ahead of the runs, and the cancel stopped before run 40 produced
		// output.
		assertTrue(new File(dir, "cancelled_40.dat").isFile());
		assertTrue(!new File(dir, "cancelled_40.gph").exists());
	}
}
