/*
 * Static factories that turn simulation results into JFreeChart line charts and wrap each chart in
 * a frame class for its navaid kind. Every public method rejects a null orientation, then builds
 * two number axes and a lines-only renderer, and calls addRangeDescriptors to group trace indices
 * by axis descriptor. It then builds a kind-specific plot, wraps it in a chart and the chart in a
 * frame. All but the user-defined factory take the title from the two-level map
 * XYPlotSELVINIA.mapOfClassToTitle. The DME factories choose between plain, segmented and orbit
 * plot variants from the x-axis label and the results' domain unit, while the user-defined factory
 * chooses by the flight-parameter analysis type. No state is kept between calls: each call creates
 * its own axes, renderer and descriptor map.
 */
package selvinia.DataStructures.GraphPTS;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.GraphPTS.Axes.NumberAxisHorizontalAtValueClampsToEdge;
import selvinia.DataStructures.GraphPTS.Axes.NumberAxisVerticalAtValueClampsToEdge;
import selvinia.DataStructures.GraphPTS.Charts.DME.XYLineChartNAVAIDDMECMN;
import selvinia.DataStructures.GraphPTS.Charts.DME.XYLineChartNAVAIDDMEDynamic;
import selvinia.DataStructures.GraphPTS.Charts.DME.XYLineChartNAVAIDDMEMDRatio;
import selvinia.DataStructures.GraphPTS.Charts.DME.XYLineChartNAVAIDDMEPFE;
import selvinia.DataStructures.GraphPTS.Charts.DME.XYLineChartNAVAIDDMEStatic;
import selvinia.DataStructures.GraphPTS.Charts.DME.XYLineChartNAVAIDDMETimeDelay;
import selvinia.DataStructures.GraphPTS.Charts.ILS.XYLineChartNAVAIDILS1;
import selvinia.DataStructures.GraphPTS.Charts.ILS.XYLineChartNAVAIDILS2;
import selvinia.DataStructures.GraphPTS.Charts.ILS.XYLineChartNAVAIDILS3;
import selvinia.DataStructures.GraphPTS.Charts.ILS.XYLineChartNAVAIDILSGeneric;
import selvinia.DataStructures.GraphPTS.Charts.VOR.XYLineChartNAVAIDVOROrbital;
import selvinia.DataStructures.GraphPTS.Charts.VOR.XYLineChartNAVAIDVORRadial;
import selvinia.DataStructures.GraphPTS.Charts.XYLineChartSELVINIA;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameNAVAIDILS1;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameNAVAIDILS2;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameNAVAIDILS3;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameVOROrbital;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameVORRadial;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMECMN;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMECMNOrbit;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMEDynamic;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMEDynamicOrbit;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMEMDRatio;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMEMDRatioOrbit;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMEPFE;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMEPFEOrbit;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMEStatic;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMEStaticOrbit;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMETimeDelay;
import selvinia.DataStructures.GraphPTS.Frames.DME.ChartFrameNAVAIDDMETimeDelayOrbit;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMECMN;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMECMNOrbit;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMECMNSegmented;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMEDynamic;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMEDynamicOrbit;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMEDynamicSegmented;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMEMDRatio;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMEMDRatioOrbit;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMEPFE;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMEPFEOrbit;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMEPFESegmented;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMEStatic;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMEStaticOrbit;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMEStaticSegmented;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMETimeDelay;
import selvinia.DataStructures.GraphPTS.Plots.DME.XYPlotNAVAIDDMETimeDelayOrbit;
import selvinia.DataStructures.GraphPTS.Plots.ILS.XYPlotNAVAIDILS1;
import selvinia.DataStructures.GraphPTS.Plots.ILS.XYPlotNAVAIDILS2;
import selvinia.DataStructures.GraphPTS.Plots.ILS.XYPlotNAVAIDILS3;
import selvinia.DataStructures.GraphPTS.Plots.ILS.XYPlotNAVAIDILSGeneric;
import selvinia.DataStructures.GraphPTS.Plots.VOR.XYPlotNAVAIDVOROrbital;
import selvinia.DataStructures.GraphPTS.Plots.VOR.XYPlotNAVAIDVORRadial;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTrace;
import selvinia.DataStructures.Traces.Results.SimulationResults;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.urls.StandardXYURLGenerator;
import org.jfree.data.xy.XYDataset;

/**
 * Holds only static methods; nothing in it is shared between calls, so the factories can be called
 * in any order.
 */
public class XYLineChartSELVINIAWrapper {

	/**
	 * Builds a VOR orbital chart. The plot receives the fixed label "Azimuth Angle" rather than
	 * xAxisLabel, and the result is wrapped in a ChartFrameVOROrbital titled "VOR Orbital".
	 */
	public static ChartFrameVOROrbital createXYLineChartNAVAIDVOROrbital(
			NPPM nppm, String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		// Each factory fails fast with IllegalArgumentException before any axis, renderer, plot or
		// frame is created, so a null orientation never reaches plot.setOrientation.
		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		// JFreeChart's NumberAxis includes zero in its auto range by default. Turning that off
		// lets data spanning 100 to 200 fill the axis instead of being drawn on 0 to 200.
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		// The first flag draws lines between points and the second hides point shapes, so each
		// series shows as a plain polyline.
		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		// Without these optional generators the renderer produces neither tooltips nor image-map
		// URLs.
		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		// A LinkedHashMap iterates keys in insertion order, which here is the order in which
		// traces first use each descriptor. A HashMap would give no such order.
		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		// The third argument is a fixed string in the VOR and ILS factories. The DME factories
		// pass xAxisLabel in this position.
		XYPlotSELVINIA plot = new XYPlotNAVAIDVOROrbital(datasets, xAxis, yAxis,
				"Azimuth Angle", descriptors, renderer, sr,
				traceNames);
		plot.setOrientation(orientation);
		// Two-level lookup: the outer key is the runtime class name of the plot and the inner key
		// is the runtime class name of nppm. A new plot or NPPM subclass therefore needs its own
		// entry before a title can be found.
		String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
				.getName()).get(nppm.getClass().getName());
		XYLineChartSELVINIA chart = new XYLineChartNAVAIDVOROrbital(title,
				JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

		// The frame receives the chart together with the same nppm and sr that the chart and plot
		// were built from.
		return new ChartFrameVOROrbital("VOR Orbital", chart, nppm, sr);
	}

	/**
	 * Same pipeline as the VOR orbital factory. The plot gets the fixed label "Distance", and the
	 * result goes into a ChartFrameVORRadial titled "VOR Radial".
	 */
	public static ChartFrameVORRadial createXYLineChartNAVAIDVORRadial(
			NPPM nppm, String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		// The renderer is handed to the plot here, before its tooltip and URL generators are
		// attached a few lines below; those calls act on this same renderer object.
		XYPlotSELVINIA plot = new XYPlotNAVAIDVORRadial(datasets, xAxis, yAxis,
				"Distance", descriptors, renderer, sr, traceNames);
		plot.setOrientation(orientation);

		// Runs after the plot is built, unlike in the VOR orbital factory. Both orders configure
		// the same renderer instance that the plot received.
		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}
		String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
				.getName()).get(nppm.getClass().getName());
		XYLineChartSELVINIA chart = new XYLineChartNAVAIDVORRadial(title,
				JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

		return new ChartFrameVORRadial("VOR Radial", chart, nppm, sr);
	}

	/**
	 * Chooses among three DME dynamic plots. Example: label "Distance" with domain unit "Feet"
	 * gives XYPlotNAVAIDDMEDynamic in a ChartFrameNAVAIDDMEDynamic. Label "Distance" with any
	 * other unit gives XYPlotNAVAIDDMEDynamicSegmented in the same frame class. Label "Angle"
	 * gives XYPlotNAVAIDDMEDynamicOrbit in a ChartFrameNAVAIDDMEDynamicOrbit.
	 */
	public static ChartFrameNAVAIDDMEDynamic createXYLineChartNAVAIDDMEDynamic(
			NPPM nppm, String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		XYPlotSELVINIA plot = null;
		XYLineChartSELVINIA chart = null;
		// The comparison is exact and case-sensitive, so only "Angle" reaches the orbit branch,
		// while "angle" or "Angle (deg)" take the distance path. A null xAxisLabel throws
		// NullPointerException here.
		if (!xAxisLabel.equals("Angle")) {
			// Only the exact string "Feet" selects the unsegmented plot; every other unit string
			// selects the segmented one. sr is dereferenced here, so it must be non-null on this
			// path.
			if (sr.getDomainUnit().equals("Feet")) {
				plot = new XYPlotNAVAIDDMEDynamic(datasets, xAxis, yAxis,
						xAxisLabel, descriptors, renderer, sr, traceNames);
			} else {
				plot = new XYPlotNAVAIDDMEDynamicSegmented(datasets, xAxis,
						yAxis, xAxisLabel, descriptors, renderer, sr,
						traceNames);
			}

			plot.setOrientation(orientation);
			// The lookup uses the class actually chosen above, so the plain and segmented plots
			// each need their own outer entry in mapOfClassToTitle.
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());
			chart = new XYLineChartNAVAIDDMEDynamic(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			// The plain and segmented plots share this frame class and the frame title "DME".
			return new ChartFrameNAVAIDDMEDynamic("DME", chart, nppm, sr);
		} else {
			// angular domain uses the orbit plot
			plot = new XYPlotNAVAIDDMEDynamicOrbit(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);
			// The orbit branch still builds an XYLineChartNAVAIDDMEDynamic chart; only the plot
			// class and the frame class differ from the other branch.
			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());
			chart = new XYLineChartNAVAIDDMEDynamic(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			return new ChartFrameNAVAIDDMEDynamicOrbit("DME", chart, nppm, sr);
		}
	}

	/**
	 * Fills descriptors with each distinct axis descriptor mapped to the indices of the traces
	 * that carry it, in trace-list order. Example: three traces with descriptors "A", "B", "A"
	 * produce {A=[0, 2], B=[1]}. Every caller passes a freshly created, empty map.
	 */
	private static void addRangeDescriptors(NPPM nppm,
			final Map<String, List<Integer>> descriptors) {
		// The stored value i is the trace's position in nppm.getTraces(). The list is fetched
		// again on each step, so it must not change size while this loop runs.
		for (int i = 0; i < nppm.getTraces().size(); ++i) {
			// The first time a descriptor is seen, a new list is created and i is added to it;
			// later sightings only append. Each index therefore appears in exactly one list. A
			// null descriptor becomes a null key, which LinkedHashMap accepts.
			if (!descriptors.containsKey(nppm.getTraces().get(i)
					.getAxisDescriptor())) {
				descriptors.put(nppm.getTraces().get(i).getAxisDescriptor(),
						new ArrayList<Integer>());
				descriptors.get(nppm.getTraces().get(i).getAxisDescriptor())
						.add(i);
			} else {
				descriptors.get(nppm.getTraces().get(i).getAxisDescriptor())
						.add(i);
			}
		}// end for i < nppm.getTraces().size()
		// With no traces the loop adds nothing, so a single "Error" key mapping to [0] is inserted
		// and the plot never receives an empty map. Index 0 then names no existing trace.
		if (nppm.getTraces().isEmpty()) { // placeholder descriptor when there
											// are no traces
			descriptors.put("Error", new ArrayList<Integer>());
			descriptors.get("Error").add(0);
		}
	}

	/**
	 * Builds a user-defined flight path chart. The plot and chart classes follow fp's analysis
	 * type rather than a separate factory, and the x label comes from fp. The y label is empty,
	 * and a fixed title is used instead of the class-name lookup.
	 */
	public static ChartFrameSELVINIA createXYLineChartSELVINIAUserDefined(
			NPPM nppm, ArrayList<XYDataset> datasets,
			PlotOrientation orientation, boolean legend, boolean tooltips,
			boolean urls, FPUserDefinedApproach fp, SimulationResults sr,
			List<String> traceNames) {
		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}
		// The domain label is read from the flight parameters, not from an argument, and serves
		// both as the axis label and as the plot's label argument.
		String xAxisLabel = fp.getDomainLabel();

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		// The y axis label is an empty string, so no range caption is drawn.
		NumberAxis yAxis = new NumberAxis("");

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);
		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		XYLineChartSELVINIA chart = null;

		// One title for every analysis type; mapOfClassToTitle is not consulted in this factory.
		String title = "User Defined Flight Path";
		SELVINIAUtil.FlightParamAnalysisType flightParamAnalysisType = fp
				.getFlightParamAnalysisType();

		// Enum constants are compared by identity. ILS3, ILS1 and ILS2 each build their matching
		// plot and chart pair, and GENERIC builds the generic ILS pair.
		if (flightParamAnalysisType == SELVINIAUtil.FlightParamAnalysisType.ILS3) {
			XYPlotSELVINIA plot = new XYPlotNAVAIDILS3(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);
			plot.setOrientation(orientation);

			chart = new XYLineChartNAVAIDILS3(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

		} else if (flightParamAnalysisType == SELVINIAUtil.FlightParamAnalysisType.ILS1) {
			XYPlotSELVINIA plot = new XYPlotNAVAIDILS1(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);
			plot.setOrientation(orientation);

			chart = new XYLineChartNAVAIDILS1(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

		} else if (flightParamAnalysisType == SELVINIAUtil.FlightParamAnalysisType.ILS2) {
			XYPlotSELVINIA plot = new XYPlotNAVAIDILS2(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);
			plot.setOrientation(orientation);

			chart = new XYLineChartNAVAIDILS2(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);
		} else if (flightParamAnalysisType == SELVINIAUtil.FlightParamAnalysisType.GENERIC) {
			XYPlotSELVINIA plot = new XYPlotNAVAIDILSGeneric(datasets, xAxis,
					yAxis, xAxisLabel, descriptors, renderer, sr, traceNames);

			chart = new XYLineChartNAVAIDILSGeneric(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);
		} else {
			// Any other value, including a null analysis type, which matches none of the identity
			// comparisons above, ends up here and only writes a message to standard error.
			System.err
					.println("Invalid analysis type: createXYLineChartSELVINIAUserDefined");
		}

		// Every analysis type is wrapped in a ChartFrameNAVAIDILS3 titled "User Defined",
		// whichever plot was built above.
		return new ChartFrameNAVAIDILS3("User Defined", chart, nppm, sr);
	}

	/**
	 * Uses the same plot, chart and frame classes as createXYLineChartNAVAIDDMEMDRatio but gives
	 * the frame the title "DME" and declares ChartFrameSELVINIA as its return type. There is no
	 * Feet/segmented split; only the "Angle" test picks between the ratio plot and its orbit
	 * variant.
	 */
	public static ChartFrameSELVINIA createXYLineChartNAVAIDDMEMD(
			NPPM nppm, String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		XYPlotSELVINIA plot = null;
		XYLineChartSELVINIA chart = null;
		// Exact match again: only "Angle" selects XYPlotNAVAIDDMEMDRatioOrbit, and every other
		// label uses XYPlotNAVAIDDMEMDRatio.
		if (!xAxisLabel.equals("Angle")) {
			plot = new XYPlotNAVAIDDMEMDRatio(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);

			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());
			chart = new XYLineChartNAVAIDDMEMDRatio(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			// The non-angular result is a ChartFrameNAVAIDDMEMDRatio, but callers see it only as
			// ChartFrameSELVINIA.
			return new ChartFrameNAVAIDDMEMDRatio("DME", chart, nppm, sr);
		} else {
			// angular domain uses the orbit plot
			plot = new XYPlotNAVAIDDMEMDRatioOrbit(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);
			// The orbit plot gets the same orientation treatment, and its title is looked up under
			// the orbit plot's own class name.
			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());
			chart = new XYLineChartNAVAIDDMEMDRatio(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			return new ChartFrameNAVAIDDMEMDRatioOrbit("DME", chart, nppm, sr);
		}
	}

	/**
	 * Shares its plot, chart and frame classes with createXYLineChartNAVAIDDMETimeDelay. Its frame
	 * title is "DME" instead of "Frame", and its return type is the base ChartFrameSELVINIA. There
	 * is no unit-based segmented variant.
	 */
	public static ChartFrameSELVINIA createXYLineChartNAVAIDDMETD(
			NPPM nppm, String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		XYPlotSELVINIA plot = null;
		XYLineChartSELVINIA chart = null;
		// With label "Angle" the result is a ChartFrameNAVAIDDMETimeDelayOrbit; any other label
		// gives a ChartFrameNAVAIDDMETimeDelay.
		if (!xAxisLabel.equals("Angle")) {
			plot = new XYPlotNAVAIDDMETimeDelay(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);

			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());
			chart = new XYLineChartNAVAIDDMETimeDelay(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			return new ChartFrameNAVAIDDMETimeDelay("DME", chart, nppm, sr);
		} else {
			// angular domain uses the orbit plot
			plot = new XYPlotNAVAIDDMETimeDelayOrbit(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);
			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());
			chart = new XYLineChartNAVAIDDMETimeDelay(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			return new ChartFrameNAVAIDDMETimeDelayOrbit("DME", chart, nppm, sr);
		}
	}

	/**
	 * Package-private and empty, so code outside this package cannot create instances; all
	 * factories are static anyway.
	 */
	XYLineChartSELVINIAWrapper() {

	}

	/**
	 * Builds an ILS3 chart with plain NumberAxis instances. The plot gets the fixed label
	 * "Distance from Threshold", and the chart's subtitles are cleared before it is wrapped in a
	 * ChartFrameNAVAIDILS3 titled "ILS3".
	 */
	public static ChartFrameNAVAIDILS3 createXYLineChartNAVAIDILS3(NPPM nppm,
			String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		// xAxisLabel labels only the axis itself. The plot's own label argument here is always
		// "Distance from Threshold".
		XYPlotSELVINIA plot = new XYPlotNAVAIDILS3(datasets, xAxis, yAxis,
				"Distance from Threshold", descriptors, renderer, sr,
				traceNames);
		plot.setOrientation(orientation);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}
		String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
				.getName()).get(nppm.getClass().getName());

		XYLineChartSELVINIA chart = new XYLineChartNAVAIDILS3(title,
				JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

		// setSubtitles replaces the chart's whole subtitle list with this empty one, so any
		// subtitle present after construction is removed. In JFreeChart the legend is held as a
		// subtitle, so a legend created because legend was true is dropped too.
		List subtitles = new ArrayList();
		chart.setSubtitles(subtitles);

		return new ChartFrameNAVAIDILS3("ILS3", chart, nppm, sr);
	}

	/**
	 * Builds an ILS2 chart on the edge-clamping axis classes instead of plain NumberAxis. It
	 * passes the fixed plot label "Elevation Angle" and returns a ChartFrameNAVAIDILS2 titled
	 * "ILS2".
	 */
	public static ChartFrameNAVAIDILS2 createXYLineChartNAVAIDILS2(NPPM nppm,
			String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxisHorizontalAtValueClampsToEdge xAxis = new NumberAxisHorizontalAtValueClampsToEdge(
				xAxisLabel);

		xAxis.setAutoRangeIncludesZero(false);
		NumberAxisVerticalAtValueClampsToEdge yAxis = new NumberAxisVerticalAtValueClampsToEdge(
				yAxisLabel);

		// Each axis is given the other as its positioning axis. Both axes must exist before either
		// call, which is why the links are made after both constructors.
		xAxis.setPositioningAxis(yAxis);
		yAxis.setPositioningAxis(xAxis);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		// The plot receives the cross-linked axes; the renderer's generators are added afterwards
		// on the same renderer instance.
		XYPlotSELVINIA plot = new XYPlotNAVAIDILS2(datasets, xAxis, yAxis,
				"Elevation Angle", descriptors, renderer, sr, traceNames);
		plot.setOrientation(orientation);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}
		String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
				.getName()).get(nppm.getClass().getName());

		XYLineChartSELVINIA chart = new XYLineChartNAVAIDILS2(title,
				JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);
		return new ChartFrameNAVAIDILS2("ILS2", chart, nppm, sr);
	}

	/**
	 * Builds an ILS1 chart on the same pair of cross-linked edge-clamping axes as ILS2. It uses
	 * the fixed plot label "Azimuth Angle" and returns a ChartFrameNAVAIDILS1 titled "ILS1".
	 */
	public static ChartFrameNAVAIDILS1 createXYLineChartNAVAIDILS1(NPPM nppm,
			String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxisHorizontalAtValueClampsToEdge xAxis = new NumberAxisHorizontalAtValueClampsToEdge(
				xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);

		NumberAxisVerticalAtValueClampsToEdge yAxis = new NumberAxisVerticalAtValueClampsToEdge(
				yAxisLabel);

		// The links go both ways, as in the ILS2 factory: x is positioned against y, and y against
		// x.
		xAxis.setPositioningAxis(yAxis);
		yAxis.setPositioningAxis(xAxis);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		// Declared with the concrete plot type rather than XYPlotSELVINIA; the title lookup below
		// still uses the runtime class name.
		XYPlotNAVAIDILS1 plot = new XYPlotNAVAIDILS1(datasets, xAxis, yAxis,
				"Azimuth Angle", descriptors, renderer, sr, traceNames);
		plot.setOrientation(orientation);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
				.getName()).get(nppm.getClass().getName());

		// Also declared with the concrete chart type; the frame constructor receives it unchanged.
		XYLineChartNAVAIDILS1 chart = new XYLineChartNAVAIDILS1(title,
				JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);
		return new ChartFrameNAVAIDILS1("ILS1", chart, nppm, sr);
	}

	/**
	 * Same three-way choice as the DME dynamic factory. "Angle" gives the static orbit plot in a
	 * ChartFrameNAVAIDDMEStaticOrbit. Otherwise the unit "Feet" gives XYPlotNAVAIDDMEStatic and
	 * any other unit gives XYPlotNAVAIDDMEStaticSegmented, both in a ChartFrameNAVAIDDMEStatic.
	 */
	public static ChartFrameNAVAIDDMEStatic createXYLineChartNAVAIDDMEStatic(
			NPPM nppm, String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		XYPlotSELVINIA plot = null;
		XYLineChartSELVINIA chart = null;
		if (!xAxisLabel.equals("Angle")) {
			// sr.getDomainUnit() must return a non-null string here, since equals is called on its
			// result.
			if (sr.getDomainUnit().equals("Feet")) {
				plot = new XYPlotNAVAIDDMEStatic(datasets, xAxis, yAxis,
						xAxisLabel, descriptors, renderer, sr, traceNames);
			} else {
				plot = new XYPlotNAVAIDDMEStaticSegmented(datasets, xAxis,
						yAxis, xAxisLabel, descriptors, renderer, sr,
						traceNames);
			}

			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());

			chart = new XYLineChartNAVAIDDMEStatic(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			// The plain and segmented plots share the frame class ChartFrameNAVAIDDMEStatic and
			// the title "DME".
			return new ChartFrameNAVAIDDMEStatic("DME", chart, nppm, sr);
		} else {
			// angular domain uses the orbit plot
			plot = new XYPlotNAVAIDDMEStaticOrbit(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);
			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());

			// The orbit plot still sits in an XYLineChartNAVAIDDMEStatic chart; the chart class
			// does not depend on the branch.
			chart = new XYLineChartNAVAIDDMEStatic(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			return new ChartFrameNAVAIDDMEStaticOrbit("DME", chart, nppm, sr);
		}
	}

	/**
	 * Same branching as the other DME factories for the PFE plots, but both frames are titled
	 * "Frame" instead of "DME".
	 */
	public static ChartFrameNAVAIDDMEPFE createXYLineChartNAVAIDDMEPFE(
			NPPM nppm, String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		XYPlotSELVINIA plot = null;
		XYLineChartSELVINIA chart = null;
		if (!xAxisLabel.equals("Angle")) {
			// Example: unit "Feet" gives XYPlotNAVAIDDMEPFE, while any other unit gives
			// XYPlotNAVAIDDMEPFESegmented. Both titles are then looked up under their own class
			// names.
			if (sr.getDomainUnit().equals("Feet")) {
				plot = new XYPlotNAVAIDDMEPFE(datasets, xAxis, yAxis,
						xAxisLabel, descriptors, renderer, sr, traceNames);
			} else {
				plot = new XYPlotNAVAIDDMEPFESegmented(datasets, xAxis, yAxis,
						xAxisLabel, descriptors, renderer, sr, traceNames);
			}

			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());

			chart = new XYLineChartNAVAIDDMEPFE(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			return new ChartFrameNAVAIDDMEPFE("Frame", chart, nppm, sr);
		} else {
			// angular domain uses the orbit plot
			plot = new XYPlotNAVAIDDMEPFEOrbit(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);
			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());

			chart = new XYLineChartNAVAIDDMEPFE(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			// The orbit branch returns ChartFrameNAVAIDDMEPFEOrbit, a different frame class from
			// the non-angular branch.
			return new ChartFrameNAVAIDDMEPFEOrbit("Frame", chart, nppm, sr);
		}
	}

	/**
	 * CMN counterpart of the static and PFE factories. "Angle" selects the orbit plot, "Feet" the
	 * plain plot and any other unit the segmented plot. Both frames are titled "Frame".
	 */
	public static ChartFrameNAVAIDDMECMN createXYLineChartNAVAIDDMECMN(
			NPPM nppm, String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		XYPlotSELVINIA plot = null;
		XYLineChartSELVINIA chart = null;
		if (!xAxisLabel.equals("Angle")) {
			// As in the other DME factories, the choice depends on an exact string match, so a
			// differently spelled or cased unit falls into the segmented branch.
			if (sr.getDomainUnit().equals("Feet")) {
				plot = new XYPlotNAVAIDDMECMN(datasets, xAxis, yAxis,
						xAxisLabel, descriptors, renderer, sr, traceNames);
			} else {
				plot = new XYPlotNAVAIDDMECMNSegmented(datasets, xAxis, yAxis,
						xAxisLabel, descriptors, renderer, sr, traceNames);
			}

			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());

			chart = new XYLineChartNAVAIDDMECMN(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			return new ChartFrameNAVAIDDMECMN("Frame", chart, nppm, sr);
		} else {
			// angular domain uses the orbit plot
			plot = new XYPlotNAVAIDDMECMNOrbit(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);
			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());

			chart = new XYLineChartNAVAIDDMECMN(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			// The orbit frame class differs from the plain/segmented one, while the chart class
			// XYLineChartNAVAIDDMECMN stays the same for all three plots.
			return new ChartFrameNAVAIDDMECMNOrbit("Frame", chart, nppm, sr);
		}
	}

	/**
	 * Two-way choice on the x label only: "Angle" gives the ratio orbit plot and frame, and every
	 * other label gives XYPlotNAVAIDDMEMDRatio with ChartFrameNAVAIDDMEMDRatio. The domain unit is
	 * not examined here.
	 */
	public static ChartFrameNAVAIDDMEMDRatio createXYLineChartNAVAIDDMEMDRatio(
			NPPM nppm, String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		XYPlotSELVINIA plot = null;
		XYLineChartSELVINIA chart = null;
		if (!xAxisLabel.equals("Angle")) {
			plot = new XYPlotNAVAIDDMEMDRatio(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);

			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());

			chart = new XYLineChartNAVAIDDMEMDRatio(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			// The frame title is "Frame"; createXYLineChartNAVAIDDMEMD builds the same objects
			// under the title "DME".
			return new ChartFrameNAVAIDDMEMDRatio("Frame", chart, nppm, sr);
		} else {
			// angular domain uses the orbit plot
			plot = new XYPlotNAVAIDDMEMDRatioOrbit(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);
			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());

			chart = new XYLineChartNAVAIDDMEMDRatio(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			return new ChartFrameNAVAIDDMEMDRatioOrbit("Frame", chart, nppm, sr);
		}
	}

	/**
	 * Two-way choice on the x label, as in the MD ratio factory. "Angle" yields a
	 * ChartFrameNAVAIDDMETimeDelayOrbit and any other label a ChartFrameNAVAIDDMETimeDelay, both
	 * titled "Frame".
	 */
	public static ChartFrameNAVAIDDMETimeDelay createXYLineChartNAVAIDDMETimeDelay(
			NPPM nppm, String xAxisLabel, String yAxisLabel,
			ArrayList<XYDataset> datasets, PlotOrientation orientation,
			boolean legend, boolean tooltips, boolean urls,
			SimulationResults sr, List<String> traceNames) {

		if (orientation == null) {
			throw new IllegalArgumentException("Null 'orientation' argument.");
		}

		NumberAxis xAxis = new NumberAxis(xAxisLabel);
		xAxis.setAutoRangeIncludesZero(false);
		NumberAxis yAxis = new NumberAxis(yAxisLabel);

		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);

		if (tooltips) {
			renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
		}
		if (urls) {
			renderer.setURLGenerator(new StandardXYURLGenerator());
		}

		final Map<String, List<Integer>> descriptors = new LinkedHashMap<String, List<Integer>>();
		addRangeDescriptors(nppm, descriptors);

		XYPlotSELVINIA plot = null;
		XYLineChartSELVINIA chart = null;
		// No segmented time-delay plot is chosen here, so the domain unit does not affect which
		// plot is built.
		if (!xAxisLabel.equals("Angle")) {
			plot = new XYPlotNAVAIDDMETimeDelay(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);

			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());

			chart = new XYLineChartNAVAIDDMETimeDelay(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			return new ChartFrameNAVAIDDMETimeDelay("Frame", chart, nppm, sr);
		} else {
			// angular domain uses the orbit plot
			plot = new XYPlotNAVAIDDMETimeDelayOrbit(datasets, xAxis, yAxis,
					xAxisLabel, descriptors, renderer, sr, traceNames);
			plot.setOrientation(orientation);
			String title = XYPlotSELVINIA.mapOfClassToTitle.get(plot.getClass()
					.getName()).get(nppm.getClass().getName());

			chart = new XYLineChartNAVAIDDMETimeDelay(title,
					JFreeChart.DEFAULT_TITLE_FONT, plot, legend, nppm, sr);

			// Same chart class as the non-angular branch; only the orbit plot and this orbit frame
			// class differ.
			return new ChartFrameNAVAIDDMETimeDelayOrbit("Frame", chart, nppm,
					sr);
		}
	}

}
