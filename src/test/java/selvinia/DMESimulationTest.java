package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.button;
import static selvinia.MainWindowFixture.find;
import static selvinia.MainWindowFixture.openWindows;
import static selvinia.MainWindowFixture.view;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.jfree.data.xy.XYDataset;
import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.FlightParameters.FPDMEFlightRadial;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMEDynamicOrbit;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMEStatic;

/**
 * Run > Run Simulation runs the DME engine (its stand-in, the scripts under '".'/DME) on a DME model
 * and charts the link and plot type of its first trace; the traces tab's "open recent" charts the files left.
 */
public class DMESimulationTest {

	/**
	 * Feet per nautical mile: 1852 m / 0.3048 m per foot.
	 */
	static final double FT_PER_NM = 6076.11549;

	@BeforeClass
	public static void openMainWindow() throws Exception {
		MainWindowFixture.openMainWindow();
	}

	/** New DME model with one trace of the given link and plot type. */
	static void newDMEModelWithTrace(final String link, final String plot) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button("newDMEMenuItem").doClick();
				((AbstractButton) find(view.getTraceTab(), "jButAddDMETrace")).doClick();
				((JComboBox) find(view.getTraceTab(), "jComboBoxDMELinkType")).setSelectedItem(link);
				((JComboBox) find(view.getTraceTab(), "jComboBoxDMEPlotType")).setSelectedItem(plot);
			}
		});
	}

	/** Clicks a button on the Swing thread and returns the n chart windows it opens. */
	static List<ChartFrameSELVINIA> clickForCharts(final AbstractButton b, int n) throws Exception {
		Set<Window> before = openWindows();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		List<ChartFrameSELVINIA> charts = new ArrayList<ChartFrameSELVINIA>();
		// The loop polls for up to 300 × 100 ms = 30 s and stops as soon as n charts are seen. The
		// list is rebuilt on each pass, so only windows visible now are counted.
		for (int i = 0; i < 300 && charts.size() < n; i++) {
			Thread.sleep(100);
			charts.clear();
			for (Window w : Window.getWindows()) {
				// Windows open before the click are excluded, since charts from earlier tests stay
				// open.
				if (w instanceof ChartFrameSELVINIA && w.isVisible() && !before.contains(w)) {
					charts.add((ChartFrameSELVINIA) w);
				}
			}
		}
		// A window count other than n fails here, including more charts than expected.
		assertEquals(n, charts.size());
		return charts;
	}

	static ChartFrameSELVINIA run() throws Exception {
		return clickForCharts(button("runSimulationMenuItem"), 1).get(0);
	}

	static String title(ChartFrameSELVINIA chart) {
		return chart.getChartPanel().getChart().getTitle().getText();
	}

	static XYDataset data(ChartFrameSELVINIA chart) {
		return chart.getChartPanel().getChart().getXYPlot().getDataset(0);
	}

	/** The distance flown per data interval (0.2 s) that the model file gives the engine, in feet. */
	static double incrementFt(double knots) {
		// 1.68780986 ft/s per knot (6076.11549 / 3600). For example, 118.5 kt × 1.68780986 × 0.2 s
		// ≈ 40.0 ft per point.
		return knots * 1.68780986 * 0.2;
	}

	@Test
	public void orbitRunChartsTheUplinkDynamicErrorWithOnePointPerIncrement() throws Exception {
		newDMEModelWithTrace("Uplink", "Dynamic");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view.dmePanel.jtxtDMEFPOrbitRadius.setText("7 nmi");
				view.dmePanel.jtxtDMEFPOrbitRadius.postActionEvent();
				view.dmePanel.jtxtDMEFPOrbitElevation.setText("1500 ft");
				view.dmePanel.jtxtDMEFPOrbitElevation.postActionEvent();
			}
		});
		ChartFrameSELVINIA chart = run();
		assertTrue(chart instanceof ChartFrameNAVAIDDMEDynamicOrbit);
		assertEquals("Uplink DME Dynamic Error", title(chart));

		XYDataset d = data(chart);
		double radiusFt = 7 * FT_PER_NM;
		// The velocity is left at its default, taken here as 118.5 kt. A 40.0 ft arc on a 42532.8
		// ft radius is about 0.0539 deg.
		double stepDeg = Math.toDegrees(incrementFt(118.5) / radiusFt);
		// the default orbit runs from -30 to 30 deg; X is the azimuth in degrees
		assertEquals((int) (60 / stepDeg) + 1, d.getItemCount(0));
		// The engine's height difference is the orbit elevation minus the antenna's z, not the
		// elevation alone.
		double antennaZ = ((NPPMDME) view.navModel).getFacilityInfo().getPosFt().z;
		for (int i = 0; i < d.getItemCount(0); i++) {
			assertEquals(-30 + i * stepDeg, d.getXValue(0, i), 1e-3);
			// round the antenna the slant range exceeds the ground range by the same amount everywhere
			assertEquals(Math.hypot(radiusFt, 1500 - antennaZ) - radiusFt, d.getYValue(0, i), 1e-3);
		}
	}

	@Test
	public void radialRunChartsTheDownlinkStaticErrorAgainstTheDistanceInNauticalMiles() throws Exception {
		newDMEModelWithTrace("Downlink", "Static");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				view.dmePanel.jCboDMEFlightType.setSelectedItem("Radial");
			}
		});
		ChartFrameSELVINIA chart = run();
		assertTrue(chart instanceof ChartFrameNAVAIDDMEStatic);
		assertEquals("Downlink DME Static Error", title(chart));

		FPDMEFlightRadial fp = (FPDMEFlightRadial) view.navModel.getFlightParameters();
		// Elevation relative to the antenna, the height that enters the slant range.
		double elevationFt = fp.getElevationFT() - ((NPPMDME) view.navModel).getFacilityInfo().getPosFt().z;
		double stepNm = incrementFt(fp.getVelocityKnots()) / FT_PER_NM;
		XYDataset d = data(chart);
		int n = d.getItemCount(0);
		// The +1 counts the starting point; the last point falls short of the end distance when
		// the span is not a whole number of steps.
		assertEquals((int) ((fp.getStartDistNMI() - fp.getEndDistNMI()) / stepNm) + 1, n);
		// inbound from 5 NM towards 0.1 NM, charted in increasing distance
		for (int i = 0; i < n; i++) {
			// Points are counted back from the start distance, so the last item is exactly the
			// start and the first is the nearest point reached.
			double x = fp.getStartDistNMI() - (n - 1 - i) * stepNm;
			assertEquals(x, d.getXValue(0, i), 1e-4);
			// the nearer the antenna, the more the slant range exceeds the ground range
			assertEquals(Math.hypot(x * FT_PER_NM, elevationFt) - x * FT_PER_NM, d.getYValue(0, i), 1e-2);
		}
	}

	@Test
	public void linkAllRunsEveryLinkAndChartsEach() throws Exception {
		// Link type All yields three charts: uplink, downlink and their mean.
		newDMEModelWithTrace("All", "PFE");
		List<ChartFrameSELVINIA> charts = clickForCharts(button("runSimulationMenuItem"), 3);
		Set<String> titles = new HashSet<String>();
		for (ChartFrameSELVINIA c : charts) {
			titles.add(title(c));
			// All three come from the same run, so each has as many points as the first.
			assertEquals(data(charts.get(0)).getItemCount(0), data(c).getItemCount(0));
		}
		assertEquals(new HashSet<String>(Arrays.asList("Uplink DME Path Following Error", "Downlink DME Path Following Error",
				"Mean DME Path Following Error")), titles);
	}

	@Test
	public void openRecentChartsTheFilesOfTheLastRunOnly() throws Exception {
		newDMEModelWithTrace("Uplink", "Dynamic");
		// This first run leaves uplink result files behind, which the downlink run must clear.
		run();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JComboBox) find(view.getTraceTab(), "jComboBoxDMELinkType")).setSelectedItem("Downlink");
			}
		});
		XYDataset ran = data(run());

		// the downlink run cleared the uplink results: only its own four charts open again
		List<ChartFrameSELVINIA> charts = clickForCharts((AbstractButton) find(view.getTraceTab(), "jButOpenRecentDME"), 4);
		ChartFrameSELVINIA dynamic = null;
		Set<String> titles = new HashSet<String>();
		for (ChartFrameSELVINIA c : charts) {
			titles.add(title(c));
			if (c instanceof ChartFrameNAVAIDDMEDynamicOrbit) {
				dynamic = c;
			}
		}
		assertEquals(new HashSet<String>(Arrays.asList("Downlink DME Control Motion Noise Error", "Downlink DME Static Error",
				"Downlink DME Dynamic Error", "Downlink DME Path Following Error")), titles);
		assertNotNull(dynamic);
		XYDataset opened = data(dynamic);
		// The reopened file must reproduce the charted data point for point, to within 1e-9.
		assertEquals(ran.getItemCount(0), opened.getItemCount(0));
		for (int i = 0; i < ran.getItemCount(0); i++) {
			assertEquals(ran.getXValue(0, i), opened.getXValue(0, i), 1e-9);
			assertEquals(ran.getYValue(0, i), opened.getYValue(0, i), 1e-9);
		}
	}
}
