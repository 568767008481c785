/*
 * Holds one set of navigation-aid trace results, loads it from PTS, PRN, DME or saved files, and
 * derives tolerance statistics and charts from it. Each loader fills flatTraces in file order and
 * also splits the same samples into primaryTraces and secondaryTraces by unit, with index lists
 * mapping flat positions to each group; numFlightPoints is the shared sample count that every loop
 * trusts. The analysis methods (pattern measures, zone maxima, alignment averages, interpolation)
 * read flatTraces, while toGraph turns the two unit groups into JFreeChart datasets and hands them
 * to the navigation model. Several results are memoised in fields keyed by trace or query, and no
 * method here clears those caches.
 */
package selvinia.DataStructures.Traces.Results;

import java.awt.geom.Point2D;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;

import selvinia.DataStructures.FlightParameters.FPDME;
import selvinia.DataStructures.FlightParameters.FPDMEFlightRadial;
import selvinia.DataStructures.FlightParameters.FPDMEFlightStraight;
import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FPLocalizerOrGlideslope;
import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.FlightParameters.FPVORFlight;
import selvinia.DataStructures.GraphPTS.Charts.VOR.XYLineChartNAVAIDVOR;
import selvinia.DataStructures.GraphPTS.DMEParser;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.XYLineChartSELVINIAWrapper;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.Traces.PostTrace;
import selvinia.DataStructures.Traces.PreTrace;
import selvinia.DataStructures.Traces.PreTraceVOR;
import selvinia.DataStructures.Vec3;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.Exceptions.TolerenceOutOfRangeException;
import selvinia.Exceptions.ValueOutOfRangeException;
import selvinia.SELVINIAApp;

import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Also the base type for DME results: the saved-file loader instantiates SimulationResultsDME for
 * DME models, and DMEGraph here only reports that the subtype is required.
 */
public class SimulationResults {

    /**
     * Converts between feet, the unit of trace x values in the zone and alignment code, and
     * nautical miles, the unit of zone limits and of the chart points built below.
     */
    private static final double FEET_PER_NM = 6076.11549;

    /**
     * Flat-trace positions that belong to the primary and secondary unit groups, in the same order
     * as primaryTraces and secondaryTraces. The PTS parser replaces these lists; the PRN parser
     * appends to them.
     */
    protected List<Integer> primaryTraceIndices = new ArrayList<Integer>();
    protected List<Integer> secondaryTraceIndices = new ArrayList<Integer>();

    /**
     * Glideslope models take symmetry from PatternB, all other models from PatternD. Each cache
     * holds the result for one trace only, so asking for another trace recomputes and replaces it.
     */
    public Float getSymmetry(int trace) {
        if (nppm instanceof NPPMGlideslope) {
            if (patternBcache != null && patternBcacheTrace == trace) {
                return patternBcache.sngSymmetry;
            }
            patternBcache = PatternB(trace);
            patternBcacheTrace = trace;
            return patternBcache.sngSymmetry;
        } else {
            if (patternDcache != null && patternDcacheTrace == trace) {
                return patternDcache.sngSymmetry;
            }
            patternDcache = PatternD(trace);
            patternDcacheTrace = trace;
            return patternDcache.sngSymmetry;
        }
    }

    /**
     * PatternB width is the x distance from the +75 crossing to the -75 crossing; PatternD width
     * is the narrowest ±150 crossing pair around the course angle.
     */
    public Float getWidth(int trace) {
        if (nppm instanceof NPPMGlideslope) {
            if (patternBcache != null && patternBcacheTrace == trace) {
                return patternBcache.sngWidth;
            }
            patternBcache = PatternB(trace);
            patternBcacheTrace = trace;
            return patternBcache.sngWidth;
        } else {
            if (patternDcache != null && patternDcacheTrace == trace) {
                return patternDcache.sngWidth;
            }
            patternDcache = PatternD(trace);
            patternDcacheTrace = trace;
            return patternDcache.sngWidth;
        }
    }

    /**
     * Uses the PatternD cache whatever the model type, unlike getSymmetry, getWidth and getAngle.
     */
    public Float get90HzValue(int trace) {
        if (patternDcache != null && patternDcacheTrace == trace) {
            return patternDcache.sng90HzMinCLRVal;
        }
        patternDcache = PatternD(trace);
        patternDcacheTrace = trace;
        return patternDcache.sng90HzMinCLRVal;
    }

    public Float get90HzLoc(int trace) {
        if (patternDcache != null && patternDcacheTrace == trace) {
            return patternDcache.sng90HzMinCLRLoc;
        }
        patternDcache = PatternD(trace);
        patternDcacheTrace = trace;
        return patternDcache.sng90HzMinCLRLoc;
    }

    public Float get150HzValue(int trace) {
        if (patternDcache != null && patternDcacheTrace == trace) {
            return patternDcache.sng150HzMinCLRVal;
        }
        patternDcache = PatternD(trace);
        patternDcacheTrace = trace;
        return patternDcache.sng150HzMinCLRVal;
    }

    public Float get150HzLoc(int trace) {
        if (patternDcache != null && patternDcacheTrace == trace) {
            return patternDcache.sng150HzMinCLRLoc;
        }
        patternDcache = PatternD(trace);
        patternDcacheTrace = trace;
        return patternDcache.sng150HzMinCLRLoc;
    }

    /**
     * For glideslope models the angle is the x where the trace first falls through zero; for other
     * models it is the interpolated zero crossing whose x is closest to zero.
     */
    public Float getAngle(int trace) {
        if (nppm instanceof NPPMGlideslope) {
            if (patternBcache != null && patternBcacheTrace == trace) {
                return patternBcache.sngAngle;
            }
            patternBcache = PatternB(trace);
            patternBcacheTrace = trace;
            return patternBcache.sngAngle;
        } else {
            if (patternDcache != null && patternDcacheTrace == trace) {
                return patternDcache.sngAngle;
            }
            patternDcache = PatternD(trace);
            patternDcacheTrace = trace;
            return patternDcache.sngAngle;
        }
    }

    /**
     * Loads one DME trace and stores it as trace 0 of both the flat and primary groups, after
     * choosing the domain unit label for the charts.
     */
    public void fromDMEFile(String filePath, String flightType, String outputType) {

        // "Orbit" takes precedence over the flight parameter type. Radial, straight and segmented
        // user-defined approach flights use nautical miles, and every other case falls back to
        // feet.
        if (flightType.equals("Orbit")) {
            domainUnit = "Degrees";
        } else if (nppm.getFlightParameters() instanceof FPDMEFlightRadial
                || nppm.getFlightParameters() instanceof FPDMEFlightStraight
                || (nppm.getFlightParameters() instanceof FPDMEUserDefinedApproach
                && ((FPDMEUserDefinedApproach) nppm.getFlightParameters()).getPlotType() == FPDMEUserDefinedApproach.PLOT_TYPE.SEGMENTED)) {
            domainUnit = "Nautical Miles";
        } else {
            domainUnit = "Feet";
        }
        primaryUnit = "Feet";
        secondaryUnit = "None";

        // numFlightPoints comes from the parsed series, so every later loop reads exactly these
        // points.
        XYSeries x = DMEParser.parse(filePath);
        numFlightPoints = x.getItemCount();
        // The loop below writes to index 0, so this method expects empty trace lists on entry.
        primaryTraces.add(new PostTrace());
        flatTraces.add(new PostTrace());

        ArrayList<Vec3> points = new ArrayList<Vec3>();
        ArrayList<Vec3> vels = new ArrayList<Vec3>();
        // Exceptions from point generation are printed and loading continues with the parsed
        // series.
        try {
            ((FPDME) nppm.getFlightParameters()).generatePoints(points, vels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // xOffset is zero here, so primary and flat traces receive identical x values.
        double xOffset = 0;
        for (int i = 0; i < x.getItemCount(); i++) {
            primaryTraces.get(0).addXCoordinate(x.getX(i).floatValue() + (float) xOffset);
            primaryTraces.get(0).addYCoordinate(x.getY(i).floatValue());

            flatTraces.get(0).addXCoordinate(x.getX(i).floatValue());
            flatTraces.get(0).addYCoordinate(x.getY(i).floatValue());
        }
        // Flat trace 0 is registered as the single primary trace.
        primaryTraceIndices.add(0);
    }

    /**
     * Returns the zero-based position of trace i among the traces that share its unit. For
     * example, units [ft, deg, ft, deg] and i = 2 count the ft entries at 0 and 2, giving 1.
     */
    private int getHierarchicalIndexForFlatIndexForPTSFiles(
            ArrayList<String> units, int i) {
        int counter = -1;
        String unit = units.get(i);
        for (int j = 0; j <= i; j++) {
            if (units.get(j).equals(unit)) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Counts traces whose unit string equals the given one exactly; the comparison is
     * case-sensitive and uses no alias resolution.
     */
    private int calculateNumTracesForUnitForPTSFile(ArrayList<String> units,
            String unit) {
        int counter = 0;
        for (int i = 0; i < units.size(); i++) {
            if (units.get(i).equals(unit)) {
                counter++;
            }
        }
        return counter;
    }

    public String getDomainUnit() {
        return domainUnit;
    }

    /**
     * Builds one series per trace, naming it after the model's PreTrace at the same list position,
     * so trace i of the given group must line up with the model's trace i. numFlightPoints samples
     * are read from each trace.
     */
    private XYSeriesCollection loadDataset(List<PostTrace> traces, NPPM useThisOne) {
        XYSeriesCollection dataset = new XYSeriesCollection();
        for (int i = 0; i < traces.size(); i++) {
            XYSeries series = new XYSeries(((PreTrace) useThisOne.getTraces().get(i)).getTraceName());

            for (int j = 0; j < numFlightPoints; j++) {
                // For ILS3 localizer or glideslope analyses, x is divided by
                // SELVINIAUtil.NAUTICAL_MILES_TO_FEET, and domainUnit is overwritten as a side
                // effect so the chart label matches.
                if (useThisOne.getFlightParameters() instanceof FPLocalizerOrGlideslope
                        && ((FPLocalizerOrGlideslope) useThisOne.getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS3) {
                    series.add((traces.get(i).getXAtIndex(j) / SELVINIAUtil.NAUTICAL_MILES_TO_FEET), traces.get(i).getYAtIndex(j));
                    domainUnit = "Nautical Miles";
                } else {
                    series.add(traces.get(i).getXAtIndex(j), traces.get(i).getYAtIndex(j));
                }
            }
            dataset.addSeries(series);
        }
        return dataset;
    }

    public List<Integer> getPrimaryTraceIndices() {
        return primaryTraceIndices;
    }

    public List<Integer> getSecondaryTraceIndices() {
        return secondaryTraceIndices;
    }

    /**
     * Both setters store the caller's list object itself, so later changes the caller makes to it
     * are visible here.
     */
    public void setPrimaryTraceIndices(List<Integer> x) {
        primaryTraceIndices = x;
    }

    public void setSecondaryTraceIndices(List<Integer> x) {
        secondaryTraceIndices = x;
    }

    public void setPrimaryUnit(String primaryUnit) {
        this.primaryUnit = primaryUnit;
    }

    public void setSecondaryUnit(String secondaryUnit) {
        this.secondaryUnit = secondaryUnit;
    }

    /**
     * These private setters let the saved-file parser build complete lists first and then install
     * them on the new instance.
     */
    private void setPrimaryTraces(List<PostTrace> primaryTraces) {
        this.primaryTraces = primaryTraces;
    }

    private void setSecondaryTraces(List<PostTrace> secondaryTraces) {
        this.secondaryTraces = secondaryTraces;
    }

    private void setFlatTraces(List<PostTrace> flatTraces) {
        this.flatTraces = flatTraces;
    }

    public void setDomainUnit(String domainUnit) {
        this.domainUnit = domainUnit;
    }

    /**
     * Computed once from flat trace 0 by getDMEMaximumValues and returned unchanged from then on.
     */
    ZoneMax cacheDME = null;

    /**
     * Requires at least one flat trace. The scan covers numFlightPoints samples of trace 0.
     */
    public ZoneMax getDMEMaximumValues() {
        if (cacheDME != null) {
            return cacheDME;
        }
        ZoneMax zm = extractMaximumValuesDME(flatTraces.get(0), numFlightPoints);
        cacheDME = zm;
        return zm;
    }

    /**
     * Measures every sample against a fixed symmetric band: percentage = |y| / halfBand * 100,
     * where halfBand equals the high limit. For example, y = 607.61 gives about 50 %. It keeps the
     * sample with the largest percentage, collects runs above 100 % as (start x, end x) pairs, and
     * applies the 95 % rule to those runs.
     */
    private ZoneMax extractMaximumValuesDME(PostTrace trace, int size) {
        boolean outOfTolerence = false;
        double outBegin = 0;
        ArrayList<Point2D> regionsOutOfBounds = new ArrayList<Point2D>();
        ZoneMax zm = new ZoneMax();
        if (size == 0) {
            return zm;
        }
        // The maxima start at the first sample with 0 %, so a trace that never rises above 0 %
        // reports the first sample's position and value.
        Double maxValue = (double) trace.getYAtIndex(0);
        Double maxDistance = (double) trace.getXAtIndex(0);
        Double maxPercentage = new Double(0.0);
        Double maxPercentageAligned = new Double(0.0);
        Double maxValueAligned = new Double(0.0);

        for (int i = 0; i < size; i++) {
            float x = trace.getXAtIndex(i);
            float y = trace.getYAtIndex(i);

            // No bias is subtracted here, so the absolute and relative fields of the result end up
            // equal.
            float yaligned = y;

            Double high = 1.0;
            Double low = 1.0;

            // fixed tolerance band of 0.2 NM expressed in feet
            high = 1215.2230980000002;
            low = -1215.2230980000002;

            Double percentage = 0.0;
            Double percentageAligned = 0.0;

            // The band is symmetric, so (high - low) / 2 is simply high.
            percentage = Math.abs(y) / ((high - low) / 2.0) * 100.0;
            percentageAligned = Math.abs(yaligned) / ((high - low) / 2.0) * 100.0;

            if (percentageAligned > maxPercentageAligned) {

                maxPercentageAligned = percentageAligned;
                maxPercentage = percentage;
                maxDistance = (double) x;
                maxValue = (double) y;
                maxValueAligned = (double) yaligned;
            }

            // A run opens when the percentage goes above 100 and closes at the first sample below
            // 100. A sample exactly at 100 leaves the current state unchanged.
            if (!outOfTolerence && percentageAligned > 100.0) {
                outOfTolerence = true;
                outBegin = trace.getXAtIndex(i);
            } else if (outOfTolerence && percentageAligned < 100.0) {
                outOfTolerence = false;
                regionsOutOfBounds.add(new Point2D.Double(outBegin, trace.getXAtIndex(i)));
            }
        }
        // A run still open at the end is closed at the last sample's x.
        if (outOfTolerence) {
            regionsOutOfBounds.add(new Point2D.Double(outBegin, trace.getXAtIndex(size - 1)));
        }

        zm.maxAbsolute = maxValue;
        zm.percentAbsolute = maxPercentage;
        zm.location = maxDistance;
        zm.maxRelative = maxValueAligned;
        zm.percentRelative = maxPercentageAligned;

        // Both sum and total are measured as end minus start, so with x decreasing along the trace
        // both are negative and the ratio still comes out positive. For example, runs 10→12 and
        // 20→21 give sum 3 and total 21 - 10 = 11, so the ratio is about 0.27 and the check
        // passes.
        double sum = 0;
        for (int i = 0; i < regionsOutOfBounds.size(); i++) {
            sum += regionsOutOfBounds.get(i).getY()
                    - regionsOutOfBounds.get(i).getX();
        }
        // With no runs, total is 1 and sum is 0, so the ratio is 0 and the check passes.
        double total = regionsOutOfBounds.isEmpty() ? 1.0 /* avoid NAN */
                : regionsOutOfBounds.get(regionsOutOfBounds.size() - 1).getY()
                - regionsOutOfBounds.get(0).getX();
        double percent = sum / total;

        if (percent < .95) {
            zm.passes95PercentRule = true;
        } else {
            zm.passes95PercentRule = false;
        }
        return zm;
    }

    /**
     * Reads the PatternB cache even for non-glideslope models, because no model-type check is made
     * here.
     */
    public Float getBPStruct(int trace) {
        if (patternBcache != null && patternBcacheTrace == trace) {
            return patternBcache.bpStruct;
        }
        patternBcache = PatternB(trace);
        patternBcacheTrace = trace;
        return patternBcache.bpStruct;
    }

    /**
     * Finds four downward crossings with getXValueForY. If high75 = 2.0, the zero crossing is at
     * 2.4 and low75 = 3.0, then width = 1.0 and symmetry = (2.4 - 3.0) / 1.0 = -0.6. The symmetry
     * here is a signed fraction, not a percentage as in PatternD. A missing crossing yields NaN,
     * which carries into width and symmetry.
     */
    private TolerencesB PatternB(int trace) {
        TolerencesB b = new TolerencesB();
        b.bpStruct = getXValueForY(trace, 190.0f);
        b.high75 = getXValueForY(trace, 75.0f);
        b.low75 = getXValueForY(trace, -75.0f);
        b.sngAngle = getXValueForY(trace, 0.0f);
        b.sngWidth = b.low75 - b.high75;
        b.sngSymmetry = (b.sngAngle - b.low75) / b.sngWidth;
        return b;
    }

    /**
     * Finds the first sample where the previous y is strictly above the target and the current y
     * is strictly below it, so only falling crossings count. A sample lying exactly on the target
     * is counted on neither side. Returns NaN when there is no crossing.
     */
    public float getXValueForY(int trace, float target) {
        float yPrev = Float.POSITIVE_INFINITY;
        for (int i = 0; i < numFlightPoints; i++) {
            float y = getFlatTraces().get(trace).getYAtIndex(i);
            if (i > 0 && yPrev > target && y < target) {
                // linear interpolation between the two points bracketing the target
                float x0 = getFlatTraces().get(trace).getXAtIndex(i);
                float x1 = getFlatTraces().get(trace).getXAtIndex(i - 1);
                float y0 = y;
                float y1 = getFlatTraces().get(trace).getYAtIndex(i - 1);
                // For example, the points (x=1, y=100) and (x=2, y=50) with target 75 give 2 + (1
                // - 2) * (75 - 50) / (100 - 50) = 1.5.
                return x0 + (x1 - x0) * (target - y0) / (y1 - y0);
            }
            yPrev = y;
        }
        return Float.NaN;
    }

    /**
     * Returns the +190 crossing (bpStruct) from PatternB, widened to double.
     */
    public double getNegative190uALoc(int trace) {
        if (patternBcache != null && patternBcacheTrace == trace) {
            return patternBcache.bpStruct.floatValue();
        }
        patternBcache = PatternB(trace);
        patternBcacheTrace = trace;
        return patternBcache.bpStruct.floatValue();
    }

    /**
     * Returns the x of the -75 crossing (low75).
     */
    public double getNegative75uALoc(int trace) {
        if (patternBcache != null && patternBcacheTrace == trace) {
            return patternBcache.low75.floatValue();
        }
        patternBcache = PatternB(trace);
        patternBcacheTrace = trace;
        return patternBcache.low75.floatValue();
    }

    /**
     * Returns the x of the +75 crossing (high75).
     */
    public double getPositive75uALoc(int trace) {
        if (patternBcache != null && patternBcacheTrace == trace) {
            return patternBcache.high75.floatValue();
        }
        patternBcache = PatternB(trace);
        patternBcacheTrace = trace;
        return patternBcache.high75.floatValue();
    }

    /**
     * Fields shared by both pattern results. Width and symmetry are primitives, while the angle is
     * boxed.
     */
    class Tolerences {

        public Float sngAngle;
        public float sngWidth;
        public float sngSymmetry;
    }

    /**
     * Clearance minima: the smallest |CDI| and its x inside the two windows 10 to 35 and -35 to
     * -10. The direction found by PatternD decides which window counts as 90 Hz and which as 150
     * Hz.
     */
    class TolerencesD extends Tolerences {

        public Float sng90HzMinCLRVal;
        public Float sng150HzMinCLRLoc;
        public Float sng150HzMinCLRVal;
        public Float sng90HzMinCLRLoc;
    }

    /**
     * The x positions where the trace falls through +190, +75 and -75.
     */
    class TolerencesB extends Tolerences {

        public Float bpStruct;
        public Float high75;
        public Float low75;
    }
    /**
     * Single-entry caches: each holds one pattern result together with the trace it was computed
     * for, and -1 means nothing has been computed yet.
     */
    TolerencesB patternBcache = null;
    TolerencesD patternDcache = null;
    int patternBcacheTrace = -1;
    int patternDcacheTrace = -1;

    String dataFile;                           // name of the input data file
    String outputFile;                         // name of the output data file
    int numFlightPoints;                       // number of flight points to trace/visualize
    int numPrimaryTracesWhileReading;             // number of traces to trace/visualize
    int numSecondaryTracesWhileReading;             // number of traces to trace/visualize
    /**
     * Trace count declared by a PTS file's "Traces:" header. It sets how many unit labels and how
     * many values per row are read.
     */
    int numFlatTracesWhileReading;

    /**
     * Trace names come from the stored model nppm, while the chart is built for useThisOne.
     * Parameters that are not a user-defined approach are read as localizer/glideslope parameters,
     * and the chart type follows their analysis type. An unmatched type is printed and leaves the
     * frame null.
     */
    public ChartFrameSELVINIA GlideslopeGraph(
            NPPM useThisOne, ArrayList<XYDataset> datasets) {
        ChartFrameSELVINIA frame = null;

        List<String> traceNames = new ArrayList<String>();
        for (int i = 0; i < nppm.getTraces().size(); i++) {
            traceNames.add(((PreTrace) nppm.getTraces().get(i)).getTraceName());
        }

        // User-defined approaches are checked first because the remaining branches cast the
        // parameters to FPLocalizerOrGlideslope.
        if (useThisOne.getFlightParameters() instanceof FPUserDefinedApproach) {
            System.out.println(((FPUserDefinedApproach) useThisOne.getFlightParameters()).getDomainVariable().toString());
            frame = XYLineChartSELVINIAWrapper.createXYLineChartSELVINIAUserDefined(useThisOne,
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    ((FPUserDefinedApproach) useThisOne.getFlightParameters()),
                    this,
                    traceNames);
        } else if (((FPLocalizerOrGlideslope) useThisOne.getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS3) {
            frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDILS3(useThisOne,
                    "Distance",
                    "CDI",
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    this, traceNames);
        } else if (((FPLocalizerOrGlideslope) useThisOne.getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS1) {
            frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDILS1(useThisOne,
                    "Azimuthal Angle (deg)",
                    "CDI (uA)",
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    this, traceNames);
        } else if (((FPLocalizerOrGlideslope) useThisOne.getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS2) {
            frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDILS2(useThisOne,
                    "Azimuthal Angle (deg)",
                    "CDI (uA)",
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    this, traceNames);
        } else {
            System.err.println("No plot for this FP yet. " + ((FPLocalizerOrGlideslope) useThisOne.getFlightParameters()).getFlightParamAnalysisType().toString());
        }
        return frame;
    }

    /**
     * Uses the same dispatch as GlideslopeGraph, but takes trace names from useThisOne.
     */
    public ChartFrameSELVINIA LocalizerGraph(NPPM useThisOne,
            ArrayList<XYDataset> datasets) {
        ChartFrameSELVINIA frame = null;
        List<String> traceNames = new ArrayList<String>();
        for (int i = 0; i < useThisOne.getTraces().size(); i++) {
            traceNames.add(((PreTrace) useThisOne.getTraces().get(i)).getTraceName());
        }

        if (useThisOne.getFlightParameters() instanceof FPUserDefinedApproach) {
            System.out.println(((FPUserDefinedApproach) useThisOne.getFlightParameters()).getDomainVariable().toString());
            frame = XYLineChartSELVINIAWrapper.createXYLineChartSELVINIAUserDefined(useThisOne,
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    ((FPUserDefinedApproach) useThisOne.getFlightParameters()),
                    this,
                    traceNames);
        } else if (((FPLocalizerOrGlideslope) useThisOne.getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS3) {
            frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDILS3(useThisOne,
                    "Distance",
                    "CDI",
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    this, traceNames);
        } else if (((FPLocalizerOrGlideslope) useThisOne.getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS1) {
            frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDILS1(useThisOne,
                    "Azimuthal Angle (deg)",
                    "CDI (uA)",
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    this, traceNames);
        } else if (((FPLocalizerOrGlideslope) useThisOne.getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS2) {
            frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDILS2(useThisOne,
                    "Azimuthal Angle (deg)",
                    "CDI (uA)",
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    this, traceNames);
        } else {
            System.err.println("No plot for this FP yet. " + ((FPLocalizerOrGlideslope) useThisOne.getFlightParameters()).getFlightParamAnalysisType().toString());
        }
        return frame;
    }

    /**
     * Chooses the chart from the flight type of the first flight only. Radial and RNAV flights get
     * the radial chart with a distance axis, while orbital and fixed flights get the orbital chart
     * with an angle axis. With no flights it returns null before reading any traces.
     */
    public ChartFrameSELVINIA VORGraph(NPPM useThisOne,
            ArrayList<XYDataset> datasets) {
        ChartFrameSELVINIA frame = null;
        if (((FPVOR) ((NPPMVOR) useThisOne).getFlightParameters()).getFlights().isEmpty()) {
            System.err.println("No flight paths, returning null.");
            return null;
        }
        List<String> traceNames = new ArrayList<String>();
        for (int i = 0; i < useThisOne.getTraces().size(); i++) {
            traceNames.add(((PreTraceVOR) useThisOne.getTraces().get(i)).getTraceName());
        }

        // The flight type is compared by reference (==) against the value that getFlightType
        // returns for each name.
        if (((FPVORFlight) ((FPVOR) ((NPPMVOR) useThisOne).getFlightParameters()).getFlights().get(0)).getFlightType() == ((FPVORFlight) ((FPVOR) ((NPPMVOR) useThisOne).getFlightParameters()).getFlights().get(0)).getFlightType("Radial")) {
            frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDVORRadial(useThisOne,
                    "Distance (nmi)",
                    "Bering Error (deg)",
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    this, traceNames);
        } else if (((FPVORFlight) ((FPVOR) ((NPPMVOR) useThisOne).getFlightParameters()).getFlights().get(0)).getFlightType() == ((FPVORFlight) ((FPVOR) ((NPPMVOR) useThisOne).getFlightParameters()).getFlights().get(0)).getFlightType("Orbital")) {
            frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDVOROrbital(useThisOne,
                    "Azimuthal Angle (deg)",
                    "Bering Error (deg)",
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    this, traceNames);
        } else if (((FPVORFlight) ((FPVOR) ((NPPMVOR) useThisOne).getFlightParameters()).getFlights().get(0)).getFlightType() == ((FPVORFlight) ((FPVOR) ((NPPMVOR) useThisOne).getFlightParameters()).getFlights().get(0)).getFlightType("RNAV")) {
            frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDVORRadial(useThisOne,
                    "Distance (nmi)",
                    "Bering Error (deg)",
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    this, traceNames);
        } else if (((FPVORFlight) ((FPVOR) ((NPPMVOR) useThisOne).getFlightParameters()).getFlights().get(0)).getFlightType() == ((FPVORFlight) ((FPVOR) ((NPPMVOR) useThisOne).getFlightParameters()).getFlights().get(0)).getFlightType("Fixed")) {
            frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDVOROrbital(useThisOne,
                    "Azimuthal Angle (deg)",
                    "Bering Error (deg)",
                    datasets,
                    PlotOrientation.VERTICAL,
                    true,
                    true,
                    false,
                    this, traceNames);
        } else {
            System.err.println("No plot for this FP yet. " + ((FPLocalizerOrGlideslope) useThisOne.getFlightParameters()).getFlightParamAnalysisType().toString());
        }
        return frame;
    }

    /**
     * Always returns null; SimulationResultsDME supplies the DME chart.
     */
    public ChartFrameSELVINIA DMEGraph(NPPM useThisOne,
            ArrayList<XYDataset> datasets) {
        System.err.println("Calling SimulationResults::DMEGraph -- not supported, use inherited type SimulationResultsDME");
        return null;
    }

    /**
     * Decides whether zone maxima are measured from the tolerance band midpoint instead of from an
     * alignment bias.
     */
    private boolean usesMax(ZoneRangeCalculator.Category catagory, Integer zone) {
        if (nppm instanceof NPPMLocalizer) {
            // && binds tighter than ||, so for localizers zone 1 always qualifies, while zones 2
            // and 3 qualify only for the LDA, localizer-only and SDF categories. For glideslopes,
            // zones 1 and 3 qualify.
            if (zone == 1 || (zone == 2 || zone == 3)
                    && (catagory == ZoneRangeCalculator.Category.LDA || catagory == ZoneRangeCalculator.Category.LOCALIZER_ONLY || catagory == ZoneRangeCalculator.Category.SDF_CENTERLINE || catagory == ZoneRangeCalculator.Category.SDF_OFFSET)) {
                return true;
            } else {
                return false;
            }
        } else if (nppm instanceof NPPMGlideslope) {
            if (zone == 1 || zone == 3) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the mean y of one trace from the degree-unit group. The index is a position within
     * that group, not a flat index.
     */
    private double getVORAlignment(int index) {
        double max = -Double.MAX_VALUE;
        double min = Double.MIN_VALUE;
        double mean = 0;
        boolean usePrimaryAxis = true;

        // The secondary group is used only when its unit resolves to "deg" and the primary's does
        // not; otherwise the primary group is assumed to hold the bearing traces.
        if ("deg".equals(SELVINIAUtil.resolveAllAliases(secondaryUnit)) &&
                !"deg".equals(SELVINIAUtil.resolveAllAliases(primaryUnit))) {
            usePrimaryAxis = false;
        }

        List<PostTrace> traces = primaryTraces;
        if (!usePrimaryAxis) {
            traces = secondaryTraces;
        }

        for (int i = 0; i < numFlightPoints; i++) {
            if (traces.get(index).getYAtIndex(i) > max) {
                max = traces.get(index).getYAtIndex(i);
            }
            if (traces.get(index).getYAtIndex(i) < min) {
                min = traces.get(index).getYAtIndex(i);
            }
            mean += traces.get(index).getYAtIndex(i);
        }

        // With numFlightPoints zero this double division yields NaN.
        return mean / numFlightPoints;
    }

    /**
     * Builds the chart without showing it, reads the bend maximum that the chart computed, then
     * disposes the frame. This is only meaningful when the model's graph is an
     * XYLineChartNAVAIDVOR.
     */
    public ZoneMax getBend(int i) {
        ChartFrameSELVINIA x = toGraph(nppm, false);
        ZoneMax m = new ZoneMax();
        m.maxRelative = ((XYLineChartNAVAIDVOR) x.getChartPanel().getChart()).getMaxBendValue();
        m.percentRelative = ((XYLineChartNAVAIDVOR) x.getChartPanel().getChart()).getMaxBendPercentage();
        m.location = ((XYLineChartNAVAIDVOR) x.getChartPanel().getChart()).getMaxBendPosition();

        x.dispose();

        return m;
    }

    /**
     * Same hidden-chart approach as getBend, but reads the roughness maximum.
     */
    public ZoneMax getRoughness(int trace) {
        ChartFrameSELVINIA x = toGraph(nppm, false);
        ZoneMax m = new ZoneMax();
        m.maxRelative = ((XYLineChartNAVAIDVOR) x.getChartPanel().getChart()).getMaxRoughnessValue();
        m.percentRelative = ((XYLineChartNAVAIDVOR) x.getChartPanel().getChart()).getMaxRoughnessPercentage();
        m.location = ((XYLineChartNAVAIDVOR) x.getChartPanel().getChart()).getMaxRoughnessPosition();
        x.dispose();

        return m;
    }

    /**
     * flatTraces holds every trace in file order. primaryTraces and secondaryTraces hold the same
     * samples regrouped by unit, so all three must be filled together.
     */
    protected List<PostTrace> flatTraces = new ArrayList<PostTrace>();
    protected List<PostTrace> primaryTraces = new ArrayList<PostTrace>();
    protected List<PostTrace> secondaryTraces = new ArrayList<PostTrace>();
    protected String primaryUnit = "";
    protected String secondaryUnit = "";
    protected String domainUnit = "";
    /**
     * The navigation model that drives tolerances, zone limits, trace names and chart creation.
     * toGraph falls back to the application's model when this is null.
     */
    NPPM nppm;
    /**
     * Stores the latest zone result per zone, category and inspection area. The area key is taken
     * after the localizer and glideslope remapping in getZoneMaximumValues.
     */
    HashMap<Integer, HashMap<ZoneRangeCalculator.Category, HashMap<ZoneRangeCalculator.InspectionArea, ZoneMax>>> cacheZoneToCatToAreaToMax = new HashMap();
    /**
     * Full-query cache keyed by the string built in getZoneMaximumValues from every argument.
     */
    HashMap<String, ZoneMax> cacheZoneMaxByQuery = new HashMap<String, ZoneMax>();

    public List<PostTrace> getFlatTraces() {
        return flatTraces;
    }

    public List<PostTrace> getRimaryTraces() {
        return primaryTraces;
    }

    public List<PostTrace> getEcondaryTraces() {
        return secondaryTraces;
    }

    /**
     * Only the model is set; traces stay empty until one of the from* loaders or the saved-file
     * parser fills them.
     */
    public SimulationResults(NPPM nppm) {
        this.nppm = nppm;
    }

    /**
     * Errors are printed rather than rethrown. If reading fails, parsing runs on empty text, and a
     * parse failure can leave the object partly filled.
     */
    public void fromPTSFile(String filePath) {
        String file = "";

        try {
            file = SELVINIAUtil.readASCIITextFile(filePath);
        } catch (Exception e) {
            System.out.println("Simulation Results failed in fromFile parsing file '" + filePath + "'");
            System.out.println(e.toString());
            e.printStackTrace();
        }

        try {
            parsePTSFileData(file);
        } catch (Exception e) {
            System.out.println("Invalid PTS file contents for file'" + filePath + "'");
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * types and units are parallel per-trace lists: the output parameter name and the display unit
     * of each trace. The same logging-only error handling as fromPTSFile applies.
     */
    public void fromPRNFile(String filePath, ArrayList<String> types, ArrayList<String> units) {
        String file = "";

        try {
            file = SELVINIAUtil.readASCIITextFile(filePath);
        } catch (Exception e) {
            System.out.println("Simulation Results failed in fromFile parsing file '" + filePath + "'");
            System.out.println(e.toString());
            e.printStackTrace();
        }

        try {
            parsePRNFileData(file, types, units);
        } catch (Exception e) {
            System.out.println("Invalid PTS file contents for file'" + filePath + "'");
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Reads VOR PRN output: it takes the test type from the header table, then appends the points
     * of every flight segment to the traces. Each trace takes bearing, direct, scattered or total
     * signal from each row, with signals normalised per segment and optionally converted to dB.
     * Degree-unit traces go to the primary group and all others to the secondary group.
     */
    protected void parsePRNFileData(String data, ArrayList<String> types, ArrayList<String> units) throws Exception {
        String[] rows = data.split("\n");
        System.out.println("File has " + rows.length + " lines");
        // Splits on the exact header row of the test-type table. The number after it is the test
        // type, and only the text after its first semicolon is parsed further.
        String[] headerParts = data.split("\" Test Type\"; \" St Radial\"; \"  St DME  \"; \" St Alt Ft\"; \"End Radial\"; \" End DME  \"; \"End Alt Ft\"; \"      Step\"");
        String[] testTypeParts = headerParts[1].split(";", 2);
        double testType = Double.parseDouble(testTypeParts[0]);
        int testTypeCode = (int) testType;
        data = testTypeParts[1];
        // Code 1 sets a degree domain and codes 2 and 3 set feet; any other code leaves domainUnit
        // unchanged.
        switch (testTypeCode) {
            case 1:
                domainUnit = "deg";
                break;
            case 2:
            case 3:
                domainUnit = "ft";
                break;
        }

        // Every piece after the first is one flight segment. A single piece means no segment
        // header was found.
        String[] lines = data.split("\"   Segment\"; \" Test Type\"; \"   Obs Pts\"");
        if (lines.length == 1) {
            System.out.println("Full content was: " + data);
            throw new Exception("Missing token: PRN Header, possibly no flight segments selected?");
        }

        int hasDegrees = 0;

        primaryUnit = "deg";
        // for each trace, the number of degree traces at or before it
        ArrayList<Integer> secondarySieve = new ArrayList<Integer>();
        // Builds secondarySieve, a running count of degree traces.
        for (int i = 0; i < units.size(); i++) {
            secondarySieve.add(0);
        }

        for (int i = 0; i < units.size(); i++) {
            if ("deg".equals(SELVINIAUtil.resolveAllAliases(units.get(i)))) {
                hasDegrees++;
                for (int j = i; j < units.size(); j++) {
                    secondarySieve.set(j, secondarySieve.get(j) + 1);
                }
                primaryTraceIndices.add(i);
            } else {
                // secondaryUnit ends up as the last non-degree unit seen, even when several
                // different non-degree units are present.
                secondaryUnit = units.get(i);
                secondaryTraceIndices.add(i);
            }
        }

        // Without degree traces, every trace becomes primary, and primaryUnit is replaced by the
        // first trace's unit below.
        if (hasDegrees == 0) {
            primaryTraceIndices.clear();
            for (int i = 0; i < secondaryTraceIndices.size(); i++) {
                primaryTraceIndices.add(secondaryTraceIndices.get(i));
            }
            secondaryTraceIndices.clear();
        }

        // Group sizes are computed from types.size(), so types and units must have the same
        // length.
        if (hasDegrees > 0) {
            for (int i = 0; i < hasDegrees; i++) {
                primaryTraces.add(new PostTrace());
            }
            for (int i = 0; i < types.size() - hasDegrees; i++) {
                secondaryTraces.add(new PostTrace());
            }
        } else {
            primaryUnit = units.get(0);
            for (int i = 0; i < types.size(); i++) {
                primaryTraces.add(new PostTrace());
            }
        }

        for (int i = 0; i < types.size(); i++) {
            PostTrace trace = new PostTrace();
            flatTraces.add(trace);
        }

        String[] segmentLines;

        // Starts at 1 because piece 0 is the text before the first segment header. Each segment
        // appends its points to the same traces, and numFlightPoints accumulates across segments,
        // so it must start at zero.
        for (int i = 1; i < lines.length; i++) {
            segmentLines = lines[i].split("\n");

            // Row 1 of the segment is its summary line, whose third field is the point count.
            // Parsing it through Double accepts text such as "25.0" before truncation.
            String[] fields = segmentLines[1].split(";");
            int numFlightPointsThisSegment = (int) Double.parseDouble(fields[2]);
            numFlightPoints += numFlightPointsThisSegment;

            System.out.println("NumPoints: " + numFlightPoints);
            System.out.println("found: " + segmentLines.length);

            ArrayList<Float> dist = new ArrayList<Float>();
            ArrayList<Float> brg = new ArrayList<Float>();
            ArrayList<Float> direct = new ArrayList<Float>();
            ArrayList<Float> scat = new ArrayList<Float>();
            ArrayList<Float> total = new ArrayList<Float>();

            // Point rows begin on the fourth line of the segment piece. Columns are distance,
            // bearing, direct, scattered and total, separated by semicolons.
            for (int j = 0; j < numFlightPointsThisSegment; j++) {
                fields = segmentLines[j + 3].split(";");

                float x = Float.parseFloat(fields[0].trim());
                Float bering = Float.parseFloat(fields[1].trim());
                Float directSS = Float.parseFloat(fields[2].trim());
                Float scatSS = Float.parseFloat(fields[3].trim());
                Float totalSS = Float.parseFloat(fields[4].trim());

                dist.add(x);
                brg.add(bering);
                direct.add(directSS);
                scat.add(scatSS);
                total.add(totalSS);
            }

            // Finds the largest value across all three signal columns of this segment. For
            // example, values 2, 4 and 8 become 0.25, 0.5 and 1.0. If every signal is zero, the
            // float divisions give NaN.
            Float max = -Float.MAX_VALUE;

            for (int j = 0; j < direct.size(); j++) {
                if (direct.get(j) > max) {
                    max = direct.get(j);
                }
                if (scat.get(j) > max) {
                    max = scat.get(j);
                }
                if (total.get(j) > max) {
                    max = total.get(j);
                }
            }

            for (int j = 0; j < direct.size(); j++) {
                direct.set(j, direct.get(j) / max);
                scat.set(j, scat.get(j) / max);
                total.set(j, total.get(j) / max);
            }

            int degreesSoFar = 0;

            // Maps each trace's type to its position in PreTraceVOR's valid output list: 0 is
            // bearing, 1 direct, 2 scattered, anything else total. A type not found keeps position
            // 0 and is read as bearing.
            for (int j = 0; j < flatTraces.size(); j++) {
                int pos = 0;
                for (int l = 0; l < PreTraceVOR.getAllValidOutputParams().toArray().length; l++) {
                    if (types.get(j).equals(PreTraceVOR.getAllValidOutputParams().get(l))) {
                        pos = l;

                        break;
                    }
                }
                // Set once any point of a degree trace is written, so degreesSoFar advances once
                // per degree trace and those traces fill consecutive primary slots. The counter
                // restarts for every segment.
                boolean finalPass = false;
                for (int k = 0; k < direct.size(); k++) {

                    Float y;

                    if (pos == 0) {
                        y = brg.get(k);
                    } else if (pos == 1) {
                        y = direct.get(k);
                    } else if (pos == 2) {
                        y = scat.get(k);
                    } else {
                        y = total.get(k);
                    }

                    // Only non-bearing traces with the unit exactly "dB" are converted. Magnitudes
                    // below 1e-7 get the floor value -140 instead of a logarithm.
                    if (pos != 0 && units.get(j).equals("dB")) {
                        if (Math.abs(y) < .0000001) {
                            y = -140F;
                        } else {
                            y = SELVINIAUtil.convertAmplitudeToDecibels(y).floatValue();
                        }
                        System.out.println("Converting to: " + y);
                    }

                    flatTraces.get(j).addXCoordinate(dist.get(k));
                    flatTraces.get(j).addYCoordinate(y);

                    if (hasDegrees > 0) {
                        if ("deg".equals(SELVINIAUtil.resolveAllAliases(units.get(j)))) {
                            primaryTraces.get(degreesSoFar).addXCoordinate(dist.get(k));
                            primaryTraces.get(degreesSoFar).addYCoordinate(y);
                            finalPass = true;
                        } else {
                            // j minus the number of degree traces up to j gives the position among
                            // non-degree traces. For example, units [dB, deg, dB, deg, V] give a
                            // sieve of [0, 1, 1, 2, 2], so trace 2 maps to 1 and trace 4 maps to
                            // 2.
                            secondaryTraces.get(j - secondarySieve.get(j)).addXCoordinate(dist.get(k));
                            secondaryTraces.get(j - secondarySieve.get(j)).addYCoordinate(y);
                        }
                    } else {
                        // With no degree traces, primary traces mirror flat traces index for
                        // index.
                        primaryTraces.get(j).addXCoordinate(dist.get(k));
                        primaryTraces.get(j).addYCoordinate(y);
                    }
                }
                if (finalPass) {
                    degreesSoFar++;
                }
            }
        }
    }

    /**
     * Consumes the text token by token in a fixed order: Data File, Output File, Flight Points,
     * Traces, the column header row, the per-trace CDI lines, the X label, the unit labels, two
     * header lines, then the rows. Each step splits once at its label and continues with the
     * remainder, so a missing or out-of-order label throws.
     */
    protected void parsePTSFileData(String data) throws Exception {
        // The pattern allows blank lines and spaces before the label and needs whitespace after
        // it. Limit 2 keeps everything after the first match.
        String[] lines = data.split("\\n*\\s*Data File:\\s+", 2);
        if (lines.length == 1) {
            throw new Exception("Missing token: 'Data File:'");
        }
        String[] fields = lines[1].trim().split("\\s+", 2);
        dataFile = fields[0];
        data = fields[1];

        lines = data.split("\\n*\\s*Output File:\\s+", 2);
        if (lines.length == 1) {
            throw new Exception("Missing token: 'Output File:'");
        }
        fields = lines[1].trim().split("\\s+", 2);
        outputFile = fields[0];
        data = fields[1];

        lines = data.split("\\n*\\s*Flight Points:\\s+", 2);
        if (lines.length == 1) {
            throw new Exception("Missing token: 'Flight Points:'");
        }
        fields = lines[1].trim().split("\\s+", 2);
        // Overwrites numFlightPoints; the row loop below reads exactly this many rows.
        numFlightPoints = SELVINIAUtil.toInt(fields[0]);
        data = fields[1];

        lines = data.split("\\n*\\s*Traces:\\s+", 2);
        if (lines.length == 1) {
            throw new Exception("Missing token: 'Traces:'");
        }
        fields = lines[1].trim().split("\\s+", 2);
        numFlatTracesWhileReading = SELVINIAUtil.toInt(fields[0]);
        data = fields[1];

        System.out.println(dataFile);
        System.out.println(outputFile);
        System.out.println(Integer.toString(numFlightPoints));
        System.out.println(Integer.toString(numFlatTracesWhileReading));

        // Skips ahead to the column header row; the per-trace parameter values that follow are not
        // stored.
        lines = data.split("\\n*\\s*Crs Wid  Mod Bal  SBO Phs  Clr/Crs  Cpt Ang\\s+", 2);
        if (lines.length == 1) {
            throw new Exception("Missing token: 'Crs Wid  Mod Bal  SBO Phs  Clr/Crs  Cpt Ang'");
        }
        data = lines[1];
        boolean done = false;
        // Steps past each per-trace line labelled "CDI CLR:" or "CDI CRS:" (the character class
        // also accepts CLS and CRR). Token counts other than 3 or 5 are only printed.
        while (!done) {
            lines = data.split("CDI C[LR][RS]:\\s+", 2);
            if (lines.length > 1) {
                fields = lines[0].split("Tr", 2);
                fields = fields[1].trim().split("\\s+");
                String[] tokens;
                fields = lines[1].trim().split("\\n", 2);
                tokens = fields[0].trim().split("\\s+");
                if (tokens.length != 3 && tokens.length != 5) {
                    System.out.println("LEngth of t" + tokens.length);
                }
            } else {
                done = true;
            }
            // When at least one CDI line was consumed, the final pass reassigns data to the same
            // remainder it already held: the text after the last CDI line.
            data = fields[1];
        }

        lines = data.split("\\n*\\s*X\\s+", 2);
        if (lines.length == 1) {
            throw new Exception("Missing token: 'X' on XY line");
        }

        data = lines[1];
        // "(feet)" is searched first, so it wins whenever it appears anywhere in the remaining
        // text; otherwise "(degrees)" is required.
        lines = data.split("\\n*\\s*\\(feet\\)\\s+", 2);
        if (lines.length == 2) {
            domainUnit = "feet";
        } else if (lines.length == 1) {
            lines = data.split("\\n*\\s*\\(degrees\\)\\s+", 2);
            if (lines.length == 1) {
                throw new Exception("Missing token: '(feet)' or '(degrees)' on label line");
            }
            domainUnit = "degrees";
        }
        data = lines[1];

        data.trim();
        ArrayList<String> units = new ArrayList<String>();
        // Reads one parenthesised unit label per declared trace, in column order. If fewer labels
        // follow, the array access fails and the whole parse fails.
        for (int i = 0; i < numFlatTracesWhileReading; i++) {
            String[] delims = data.split("\\(", 2);
            delims = delims[1].split("\\)", 2);
            units.add(delims[0].trim());
            data = delims[1];
        }

        for (int i = 0; i < units.size(); i++) {
            System.out.println("Unit: " + units.get(i));
        }
        // The primary unit is the first trace's unit, and the secondary unit is the first
        // different one. Traces with a third unit fall into neither group and trigger a one-time
        // dialog while rows are read.
        primaryUnit = units.get(0);
        for (int i = 1; i < units.size(); i++) {
            if (!units.get(i).equals(primaryUnit)) {
                secondaryUnit = units.get(i);
                break;
            }
        }

        // These counts size the group lists so that the positions from
        // getHierarchicalIndexForFlatIndexForPTSFiles are valid indices.
        numPrimaryTracesWhileReading = calculateNumTracesForUnitForPTSFile(units, primaryUnit);
        numSecondaryTracesWhileReading = calculateNumTracesForUnitForPTSFile(units, secondaryUnit);
        for (int i = 0; i < numFlatTracesWhileReading; i++) {
            PostTrace trace = new PostTrace();
            flatTraces.add(trace);
        }

        for (int i = 0; i < numPrimaryTracesWhileReading; i++) {
            PostTrace trace = new PostTrace();
            primaryTraces.add(trace);
        }

        for (int i = 0; i < numSecondaryTracesWhileReading; i++) {
            PostTrace trace = new PostTrace();
            secondaryTraces.add(trace);
        }

        // Unlike the PRN parser, this replaces any earlier index lists.
        primaryTraceIndices = new ArrayList<Integer>();
        secondaryTraceIndices = new ArrayList<Integer>();

        // skip the two remaining header lines
        lines = data.split("\\n", 2);
        data = lines[1];
        lines = data.split("\\n", 2);
        data = lines[1];
        System.out.println("Start reading flight points");
        boolean warnedThreeUnits = false;
        for (int i = 0; i < flatTraces.size(); i++) {
            if (units.get(i).equals(primaryUnit)) {
                primaryTraceIndices.add(i);
            } else if (units.get(i).equals(secondaryUnit)) {
                secondaryTraceIndices.add(i);
            }
        }
        // Values are consumed token by token rather than line by line: an x followed by one y per
        // flat trace. Line layout therefore does not matter, as long as the token counts match.
        for (int j = 0; j < numFlightPoints; j++) {
            fields = data.trim().split("\\s", 2);
            data = fields[1];
            float x = SELVINIAUtil.toFloat(fields[0]);
            for (int i = 0; i < flatTraces.size(); i++) {
                flatTraces.get(i).addXCoordinate(x);

                fields = data.trim().split("\\s", 2);
                // On the file's final token there is no remainder, so data is left unchanged.
                if (fields.length > 1) {
                    data = fields[1];
                }
                float y = SELVINIAUtil.toFloat(fields[0]);
                flatTraces.get(i).addYCoordinate(y);

                // The position within the unit group is also the index into primaryTraces or
                // secondaryTraces.
                int hierarchicalIndex = getHierarchicalIndexForFlatIndexForPTSFiles(units,
                        i);
                if (units.get(i).equals(primaryUnit)) {
                    primaryTraces.get(hierarchicalIndex).addXCoordinate(x);
                    primaryTraces.get(hierarchicalIndex).addYCoordinate(y);
                } else if (units.get(i).equals(secondaryUnit)) {
                    secondaryTraces.get(hierarchicalIndex)
                            .addXCoordinate(x);
                    secondaryTraces.get(hierarchicalIndex)
                            .addYCoordinate(y);
                } else if (!warnedThreeUnits) {
                    JOptionPane.showConfirmDialog(null, "Using three different units.  Plots may be in error.");
                    warnedThreeUnits = true;
                }
            }

        }
    }

    public ChartFrameSELVINIA toGraph(NPPM nppm) {
        return toGraph(nppm, true);
    }

    /**
     * Builds one dataset for each unit group and lets the model create the chart frame. The frame
     * is positioned, packed and shown only when show is true, so getBend and getRoughness can use
     * it hidden.
     */
    public ChartFrameSELVINIA toGraph(NPPM nppm, boolean show) {
        NPPM useThisOne = null;
        XYSeriesCollection primaryDataset = new XYSeriesCollection();
        XYSeriesCollection secondaryDataset = new XYSeriesCollection();
        // Model precedence: the argument, then the stored model, then the application view's
        // navModel.
        if (nppm == null) {
            if (this.nppm != null) {
                useThisOne = this.nppm;
            } else {
                useThisOne = SELVINIAApp.getSELVINIAView().navModel;
                if (useThisOne == null) {
                    System.out.println("Still null...");
                }
            }
        } else {
            useThisOne = nppm;
        }
        primaryDataset = loadDataset(primaryTraces, useThisOne);
        secondaryDataset = loadDataset(secondaryTraces, useThisOne);

        ArrayList<XYDataset> datasets = new ArrayList<XYDataset>();

        datasets.add(primaryDataset);
        // The secondary dataset is added only when it has series, so charts receive one or two
        // datasets.
        if (secondaryDataset.getSeriesCount() != 0) {
            datasets.add(secondaryDataset);
        }

        for (int i = 0; i < primaryTraces.size(); i++) {
        }

        ChartFrameSELVINIA frame = null;
        frame = useThisOne.graphSimulationResults(this, datasets);
        if (frame != null) {
            frame.setLocationByPlatform(true);
            frame.pack();
            frame.setVisible(show);
        }

        return frame;

    }

    /**
     * Computes course angle, width, symmetry and clearance minima for the given trace.
     */
    public TolerencesD PatternD(int trace) {

        // PatternD works in two passes. The first pass interpolates the x of every zero crossing
        // outside the clearance windows and of every +150 and -150 crossing. The course angle is
        // then the zero crossing nearest x = 0, the slope around it sets the direction, and the
        // width is the narrowest +150/-150 pair on opposite sides of the angle. A second pass
        // finds the clearance minima, with the window sides chosen by direction. Each crossing
        // array has 1000 slots.
        Float sngClrMin150HzLoc = 0.0f;
        Float sngClrMin90HzLoc = 0.0f;
        Float sngSymmetry = 0.0f;
        Integer intDirFlag;
        Integer intStartFlag;
        Float sngValPrev;
        Float sng90Width;
        Float sngXPrev;
        Integer lngPoint = 1;
        Float sngX;
        Float[] sngWidthX90 = new Float[1000];
        Float[] sngWidthX150 = new Float[1000];
        Float[] sngAngleX = new Float[1000];
        Integer[] lngAnglePointNumber = new Integer[1000];
        Float sngCDI;
        Float sngClrMin90HzVal;
        Float sngClrMin150HzVal;
        Float sngAngle;
        Float sngWidth;
        Integer lngN;
        Integer lngT;
        Integer lngAnglePoint = 0;
        Integer lngNumPoints = numFlightPoints;
        Integer lngWidth90Count;
        Integer lngWidth150Count;
        Integer lngAngleCount;

        intDirFlag = 0;
        intStartFlag = 0;
        sngXPrev = 0.0f;
        // The first pass starts at point 0 with sngValPrev set to that point's own y and sngXPrev
        // set to 0, so point 0 is compared with itself.
        sngValPrev = flatTraces.get(trace).getYAtIndex(0);
        lngPoint = 0;
        lngWidth90Count = 0;
        lngWidth150Count = 0;
        lngAngleCount = 0;
        sngClrMin150HzVal = 1000.0f;
        sngClrMin90HzVal = 1000.0f;
        lngAnglePoint = 1;
        lngAnglePointNumber[0] = lngAnglePoint;
        sngWidth = 1000.0f;
        sng90Width = 0.0f;
        System.err.println("Size: " + lngNumPoints + " ");
        while (lngPoint < lngNumPoints) {
            sngX = flatTraces.get(trace).getXAtIndex(lngPoint);
            sngCDI = flatTraces.get(trace).getYAtIndex(lngPoint);
            if (intStartFlag == 0) {
                intStartFlag = -1;
            }

            // Points in the windows (10, 35) and [-35, -10] update the clearance minima and skip
            // the zero-crossing test. The ±150 tests below still run for them.
            if (sngX < 35 && sngX > 10) {
                if (Math.abs(sngCDI) <= sngClrMin90HzVal) {
                    sngClrMin90HzVal = Math.abs(sngCDI);
                    sngClrMin90HzLoc = sngX;
                }
            } else if (sngX >= -35 && sngX <= -10) {
                if (Math.abs(sngCDI) <= sngClrMin150HzVal) {
                    sngClrMin150HzVal = Math.abs(sngCDI);
                    sngClrMin150HzLoc = sngX;
                }
            } else {
                // zero crossing: interpolate the course angle
                if ((sngCDI <= 0 && sngValPrev >= 0) || (sngCDI >= 0 && sngValPrev <= 0)) {
                    if (lngAngleCount == 1000) {
                        lngAngleCount = 1000;
                    }

                    // The fraction (0 - prev) / (cur - prev) places the crossing between the two
                    // samples. For example, x=1, y=20 followed by x=2, y=-20 gives 0.5, which is
                    // scaled by the x step and added to sngXPrev to give 1.5.
                    if (sngValPrev != sngCDI) {
                        if (sngCDI - sngValPrev != 0) {
                            sngAngleX[lngAngleCount] = (0 - sngValPrev) / (sngCDI - sngValPrev);
                        } else {
                            sngAngleX[lngAngleCount] = sngCDI;
                        }
                    } else {
                        // Two equal consecutive values, both zero to reach this branch, get the
                        // fraction 500 before scaling.
                        sngAngleX[lngAngleCount] = 500.0f;
                    }
                    if (sngXPrev > sngX) {
                        sngAngleX[lngAngleCount] = sngAngleX[lngAngleCount] * (sngXPrev - sngX) + sngXPrev;
                    } else {
                        sngAngleX[lngAngleCount] = sngAngleX[lngAngleCount] * (sngX - sngXPrev) + sngXPrev;
                    }
                    lngAngleCount++;
                }
                // Written after the count is incremented, so lngAnglePointNumber[k] ends up
                // holding the last point examined outside the windows before crossing k was found.
                // The angle search pairs that index with sngAngleX[k].
                lngAnglePointNumber[lngAngleCount] = lngPoint;
            }

            // The -150 test is an else branch, so a single step that passes both levels records
            // only the +150 crossing.
            if ((sngCDI <= 150 && sngValPrev >= 150) || (sngCDI >= 150 && sngValPrev <= 150)) {
                // Counts are incremented before storing, so both width arrays fill from index 1,
                // matching the 1-based loops in the width search.
                lngWidth150Count++;

                if (lngWidth150Count == 1000) {
                    lngWidth150Count = 1000;
                }

                if (sngValPrev != sngCDI) {
                    if (sngCDI - sngValPrev != 0) {
                        // For example, y=100 at x=3 and y=200 at x=4 give (150 - 100) / 100 = 0.5
                        // and a crossing at 3.5.
                        sngWidthX150[lngWidth150Count] = (150 - sngValPrev) / (sngCDI - sngValPrev);
                    } else {
                        sngWidthX150[lngWidth150Count] = sngCDI;
                    }
                } else {
                    sngWidthX150[lngWidth150Count] = 500.0f;
                }

                if (sngXPrev > sngX) {
                    sngWidthX150[lngWidth150Count] = sngWidthX150[lngWidth150Count] * (sngXPrev - sngX) + sngXPrev;
                } else {
                    sngWidthX150[lngWidth150Count] = sngWidthX150[lngWidth150Count] * (sngX - sngXPrev) + sngXPrev;
                }
            } else if ((sngCDI <= -150 && sngValPrev >= -150) || (sngCDI >= -150 && sngValPrev <= -150)) {
                lngWidth90Count++;
                if (lngWidth90Count == 1000) {
                    lngWidth90Count = 1000;
                }

                if (sngValPrev != sngCDI) {
                    if (sngCDI - sngValPrev != 0) {
                        sngWidthX90[lngWidth90Count] = (-150 - sngValPrev) / (sngCDI - sngValPrev);
                    } else {
                        sngWidthX90[lngWidth90Count] = sngCDI;
                    }
                } else {
                    sngWidthX90[lngWidth90Count] = 500.0f;
                }
                if (sngXPrev > sngX) {
                    sngWidthX90[lngWidth90Count] = sngWidthX90[lngWidth90Count] * (sngXPrev - sngX) + sngXPrev;
                } else {
                    sngWidthX90[lngWidth90Count] = sngWidthX90[lngWidth90Count] * (sngX - sngXPrev) + sngXPrev;
                }
            }

            sngXPrev = sngX;
            sngValPrev = sngCDI;

            lngPoint++;
        }

        // 99999 marks "no angle yet". If no zero crossing was found, the angle stays 99999 and
        // lngAnglePoint stays 1.
        sngAngle = 99999.00f;
        lngT = 0;

        // the course angle is the zero crossing closest to zero
        while (lngT < lngAngleCount) {
            if (sngAngle == 99999.00) {
                sngAngle = sngAngleX[lngT];
                lngAnglePoint = lngAnglePointNumber[lngT];
            } else if (Math.abs(sngAngleX[lngT]) < Math.abs(sngAngle)) {
                sngAngle = sngAngleX[lngT];
                lngAnglePoint = lngAnglePointNumber[lngT];
            }
            lngT++;
        }
        // A rising trace (the next sample higher than the previous one around the angle point)
        // gives direction +1 and a falling trace gives -1. Samples must exist on both sides of
        // lngAnglePoint.
        if (flatTraces.get(trace).getYAtIndex(lngAnglePoint + 1) > flatTraces.get(trace).getYAtIndex(lngAnglePoint - 1)) {
            intDirFlag = 1;
        } else {
            intDirFlag = -1;
        }

        // Compares every -150 crossing with every +150 crossing. For a rising trace the +150
        // crossing must lie above the angle and the -150 below it; for a falling trace the
        // reverse. The smallest separation wins, and sng90Width keeps |x| of its -150 crossing. If
        // no pair qualifies, width stays 1000.
        lngN = 1;

        while (lngN <= lngWidth90Count) {
            lngT = 1;
            while (lngT <= lngWidth150Count) {
                if (intDirFlag == 1 && (sngWidthX150[lngT] > sngAngle) && (sngWidthX90[lngN] < sngAngle)) {
                    if (Math.abs(sngWidthX150[lngT] - sngWidthX90[lngN]) < sngWidth) {
                        sngWidth = Math.abs(sngWidthX150[lngT] - sngWidthX90[lngN]);
                        sng90Width = Math.abs(sngWidthX90[lngN]);
                        float sngWidth150Position = Math.abs(sngWidthX150[lngT]);
                    }
                } else if (intDirFlag == -1 && (sngWidthX150[lngT] < sngAngle) && (sngWidthX90[lngN] > sngAngle)) {
                    if (Math.abs(sngWidthX150[lngT] - sngWidthX90[lngN]) < sngWidth) {
                        sngWidth = Math.abs(sngWidthX150[lngT] - sngWidthX90[lngN]);
                        sng90Width = Math.abs(sngWidthX90[lngN]);
                        float sngWidth150Position = Math.abs(sngWidthX150[lngT]);
                    }
                }
                lngT++;
            }

            lngN++;
        }

        // Symmetry is a percentage. For example, angle 0.2, a -150 crossing at -1.8 and a +150
        // crossing at 2.2 give width 4.0 and |(1.8 - 0.2) / 4.0| * 100 = 40.
        if (sngWidth != 0) {
            sngSymmetry = Math.abs((sng90Width - sngAngle) / sngWidth) * 100;
        }

        // Only the value minima are reset, so a location from the first pass survives when the
        // second pass finds no point in that window. In that case the value stays 1000.
        sngClrMin150HzVal = 1000.0f;
        sngClrMin90HzVal = 1000.0f;
        // The second pass starts at point 1 and swaps which window counts as 90 Hz or 150 Hz
        // according to the direction; the inclusive and exclusive bounds swap with them.
        sngXPrev = flatTraces.get(trace).getXAtIndex(0);
        sngValPrev = flatTraces.get(trace).getYAtIndex(0);
        lngPoint = 1;
        while (lngPoint < lngNumPoints) {
            sngX = flatTraces.get(trace).getXAtIndex(lngPoint);
            sngCDI = flatTraces.get(trace).getYAtIndex(lngPoint);

            if (intDirFlag == 1) {
                if (sngX < 35 && sngX > 10) {
                    if (Math.abs(sngCDI) <= sngClrMin90HzVal) {
                        sngClrMin90HzVal = Math.abs(sngCDI);
                        sngClrMin90HzLoc = sngX;
                    }
                } else if (sngX >= -35 && sngX <= -10) {
                    if (Math.abs(sngCDI) <= sngClrMin150HzVal) {
                        sngClrMin150HzVal = Math.abs(sngCDI);
                        sngClrMin150HzLoc = sngX;
                    }
                }
            } else if (intDirFlag == -1) {
                if (sngX > -35 && sngX < -10) {
                    if (Math.abs(sngCDI) <= sngClrMin90HzVal) {
                        sngClrMin90HzVal = Math.abs(sngCDI);
                        sngClrMin90HzLoc = sngX;
                    }
                } else if (sngX <= 35 && sngX >= 10) {
                    if (Math.abs(sngCDI) <= sngClrMin150HzVal) {
                        sngClrMin150HzVal = Math.abs(sngCDI);
                        sngClrMin150HzLoc = sngX;
                    }
                }
            }
            sngXPrev = sngX;
            sngValPrev = sngCDI;
            lngPoint++;
        }

        // Width and symmetry are stored as absolute values; the clearance results come from the
        // second pass.
        TolerencesD result = new TolerencesD();
        result.sngAngle = sngAngle;
        result.sngWidth = Math.abs(sngWidth);
        result.sngSymmetry = Math.abs(sngSymmetry);
        result.sng90HzMinCLRLoc = sngClrMin90HzLoc;
        result.sng90HzMinCLRVal = sngClrMin90HzVal;
        result.sng150HzMinCLRLoc = sngClrMin150HzLoc;
        result.sng150HzMinCLRVal = sngClrMin150HzVal;
        return result;
    }

    /**
     * Cache key for the category-based graphicalAverageShift: all five arguments must match
     * exactly.
     */
    class GraphicalAverageShiftCache {

        int index;
        double endFt, startFt, shift;
        ZoneRangeCalculator.Category cat;

        public GraphicalAverageShiftCache(int index, double endFt, double startFt, double shift, ZoneRangeCalculator.Category cat) {
            this.index = index;
            this.endFt = endFt;
            this.startFt = startFt;
            this.shift = shift;
            this.cat = cat;
        }

        /**
         * Doubles are compared with ==, so a NaN argument never matches a stored key and is
         * recomputed every time.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof GraphicalAverageShiftCache) {
                if (!(index == ((GraphicalAverageShiftCache) o).index && endFt == ((GraphicalAverageShiftCache) o).endFt && startFt == ((GraphicalAverageShiftCache) o).startFt && shift == ((GraphicalAverageShiftCache) o).shift && cat == ((GraphicalAverageShiftCache) o).cat)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        /**
         * The category ordinal is hashed through its double bit pattern, consistent with the other
         * fields.
         */
        @Override
        public int hashCode() {
            int hash = 3;
            hash = 31 * hash + this.index;
            hash = 31 * hash + (int) (Double.doubleToLongBits(this.endFt) ^ (Double.doubleToLongBits(this.endFt) >>> 32));
            hash = 31 * hash + (int) (Double.doubleToLongBits(this.startFt) ^ (Double.doubleToLongBits(this.startFt) >>> 32));
            hash = 31 * hash + (int) (Double.doubleToLongBits(this.shift) ^ (Double.doubleToLongBits(this.shift) >>> 32));
            hash = 31 * hash + (int) (Double.doubleToLongBits(this.cat.ordinal()) ^ (Double.doubleToLongBits(this.cat.ordinal()) >>> 32));
            return hash;
        }
    }
    /**
     * Holds one smoothed curve per argument combination; entries are never removed.
     */
    HashMap<GraphicalAverageShiftCache, ArrayList<Point2D.Double>> graphicalAverageCache = new HashMap();

    /**
     * Builds a moving-average curve in nautical miles for samples with endFt <= x <= startFt (the
     * last sample is excluded by the loop bound). Each point is the mean y of all samples within a
     * 1500 ft window centred on it and clipped to the range, plus shift. cat only affects the
     * cache key.
     */
    public ArrayList<Point2D.Double> graphicalAverageShift(int index, double endFt, double startFt, double shift, ZoneRangeCalculator.Category cat) {
        if (graphicalAverageCache.get(new GraphicalAverageShiftCache(index, endFt, startFt, shift, cat)) != null) {
            return graphicalAverageCache.get(new GraphicalAverageShiftCache(index, endFt, startFt, shift, cat));
        }

        ArrayList<Point2D.Double> list = new ArrayList<Point2D.Double>();

        double distance = 1500;

        for (int i = 0; i < numFlightPoints - 1; i++) {
            if (flatTraces.get(index).getXAtIndex(i) <= startFt && flatTraces.get(index).getXAtIndex(i) >= endFt) {
                // When the very first sample is in range, its raw value is emitted before its
                // averaged value, giving two points at the same x.
                if (i == 0) {
                    Double      y = (double) flatTraces.get(index).getYAtIndex(i)+shift;
                    Double x = (double) flatTraces.get(index).getXAtIndex(i)/ FEET_PER_NM;
                    list.add(new Point2D.Double(x, y));
                }
                // For example, with x=5000, startFt=5500 and endFt=0, the window runs from 4250 to
                // min(5750, 5500) = 5500, and samples in [4250, 5500] are averaged.
                double add = distance / 2.0;
                double subtract = distance / 2.0;
                double priorPosition = flatTraces.get(index).getXAtIndex(i) + add;
                double currentPosition = flatTraces.get(index).getXAtIndex(i) - subtract;
                // don't go past bounds
                if (flatTraces.get(index).getXAtIndex(i) + add >= startFt) {
                    priorPosition = startFt;
                } else {
                    priorPosition = flatTraces.get(index).getXAtIndex(i) + add;
                }
                if (flatTraces.get(index).getXAtIndex(i) - subtract <= endFt) {
                    currentPosition = endFt;
                } else {
                    currentPosition = flatTraces.get(index).getXAtIndex(i) - subtract;
                }

                double mean = 0;
                int counter = 0;
                for (int j = 0; j < numFlightPoints; j++) {
                    if (flatTraces.get(index).getXAtIndex(j) >= currentPosition && flatTraces.get(index).getXAtIndex(j) <= priorPosition) {
                        mean += flatTraces.get(index).getYAtIndex(j);
                        counter++;
                    }
                }
                System.out.println("Counter: " + counter);
                // The sample itself always lies inside its own window, so counter is at least 1
                // here.
                if (counter != 0) {
                    mean /= counter;
                }

                Double y = mean+shift;
                Double x = (double) flatTraces.get(index).getXAtIndex(i)/ FEET_PER_NM;
                list.add(new Point2D.Double(x, y));
            }
        }

        double EPSILON = .00001;
        double startScaled = startFt / FEET_PER_NM;
        // Ensures the curve starts exactly at startFt by prepending a point there with the first
        // averaged value.
        if (list.size() != 0 && Math.abs(list.get(0).x - startScaled) > EPSILON) {
            ArrayList<Point2D.Double> list2 = new ArrayList<Point2D.Double>();
            list2.add(new Point2D.Double(startScaled, list.get(0).y));
            list2.addAll(list);
            list = list2;
        }

        // With no samples in range, a flat zero line from start to end is returned instead.
        if (list.isEmpty()) {
            list.add(new Point2D.Double(startFt / FEET_PER_NM, 0));
            list.add(new Point2D.Double(endFt / FEET_PER_NM + 1.6457883357315845e-09, 0)); // tiny offset so the point is distinct
        }

        graphicalAverageCache.put(new GraphicalAverageShiftCache(index, endFt, startFt, shift, cat), list);

        return list;
    }

    /**
     * Returns a polyline in nautical miles: the interpolated value at start, midpoints of
     * consecutive sample pairs lying strictly between end and start, and the interpolated value at
     * end. Each point gets a shift that varies linearly from shiftStart to shiftEnd. start must be
     * greater than end, matching x decreasing along the trace. An endpoint outside the trace falls
     * back to the bare shift.
     */
    public ArrayList<Point2D.Double> graphicalAverageShift(int index, double start, double end, double shiftStart, double shiftEnd) {
        ArrayList<Point2D.Double> list = new ArrayList<Point2D.Double>();
        try {
            list.add(new Point2D.Double(start / FEET_PER_NM, getValueAt(start, index) + shiftStart));
        } catch (Exception e) {
            list.add(new Point2D.Double(start / FEET_PER_NM, shiftStart));
        }

        for (int i = 0; i < numFlightPoints - 1; i++) {
            // Both samples of a pair must lie strictly inside (end, start), so pairs straddling a
            // bound are skipped.
            if (!(flatTraces.get(index).getXAtIndex(i) < start && flatTraces.get(index).getXAtIndex(i) > end)) {
                continue;
            }
            if (!(flatTraces.get(index).getXAtIndex(i + 1) < start && flatTraces.get(index).getXAtIndex(i + 1) > end)) {
                continue;
            }

            Double x = (flatTraces.get(index).getXAtIndex(i) + flatTraces.get(index).getXAtIndex(i + 1)) / 2 / FEET_PER_NM;

            // shift is interpolated linearly between shiftStart and shiftEnd
            Double slope = (shiftStart - shiftEnd) / (start - end);
            // The shift is taken at the first sample of the pair, not at the midpoint. For
            // example, start=6000, end=2000, shiftStart=10 and shiftEnd=2 give a slope of 0.002,
            // so x=4000 gets a shift of 6.
            Double shift = shiftStart - (start - flatTraces.get(index).getXAtIndex(i)) * slope;

            Double y = (flatTraces.get(index).getYAtIndex(i) + flatTraces.get(index).getYAtIndex(i + 1)) / 2 + shift;

            list.add(new Point2D.Double(x, y));
        }

        try {
            list.add(new Point2D.Double(end / FEET_PER_NM, getValueAt(end, index) + shiftEnd));
        } catch (Exception e) {
            list.add(new Point2D.Double(end / FEET_PER_NM, shiftEnd));
        }

        return list;
    }

    /**
     * Turns a zone number into start and stop distances in nautical miles (start is the larger
     * value) and delegates. Zone 0 spans the whole trace and skips the area clamping. Zones above
     * 5 or below 0 return a NaN result.
     */
    public ZoneMax getZoneMaximumValues(int zone, int index, ZoneRangeCalculator.Category category, ZoneRangeCalculator.InspectionArea area,
            boolean useBias) {

        double max = 0;
        double min = 0;

        switch (zone) {
            case 0:
                return getZoneMaximumValues(zone, index, category, area,
                        useBias,
                        flatTraces.get(index).getXAtIndex(0) / FEET_PER_NM,
                        flatTraces.get(index).getXAtIndex(numFlightPoints - 1) / FEET_PER_NM);
            case 1:
                max = ZoneRangeCalculator.getZone1StartDistance(nppm);
                min = ZoneRangeCalculator.getZone1EndDistance(nppm);
                break;
            case 2:
                max = ZoneRangeCalculator.getZone2StartDistance(nppm);
                min = ZoneRangeCalculator.getZone2EndDistance(nppm);
                break;
            case 3:
                max = ZoneRangeCalculator.getZone3StartDistance(nppm);
                min = ZoneRangeCalculator.getZone3EndDistance(nppm, category);
                break;
            case 4:
                max = ZoneRangeCalculator.getZone4StartDistance(nppm);
                min = ZoneRangeCalculator.getZone4EndDistance(nppm);
                break;
            case 5:
                max = ZoneRangeCalculator.getZone5StartDistance(nppm);
                min = ZoneRangeCalculator.getZone5EndDistance(nppm);
                break;
        }

        if (!(zone >= 0 && zone <= 5)) {
            ZoneMax zm = new ZoneMax();
            zm.location = Double.NaN;
            zm.maxAbsolute = Double.NaN;
            zm.maxRelative = Double.NaN;
            zm.percentAbsolute = Double.NaN;
            zm.percentRelative = Double.NaN;
            return zm;
        }

        // CRITICAL limits the range to 4 down to 2 NM and SENSITIVE to 2 down to 0 NM. For
        // example, a 7 to 3.5 NM zone under CRITICAL becomes 4 to 3.5 NM.
        if (area == ZoneRangeCalculator.InspectionArea.CRITICAL) {
            if (max > 4) {
                max = 4;
            }
            if (min < 2) {
                min = 2;
            }
        } else if (area == ZoneRangeCalculator.InspectionArea.SENSITIVE) {
            if (max > 2) {
                max = 2;
            }
            if (min < 0) {
                min = 0;
            }
        }

        return getZoneMaximumValues(zone, index, category, area,
                useBias,
                max,
                min);


    }

    /**
     * Collects the interpolated value at startNM, every sample strictly between stopNM and
     * startNM, and the interpolated value at stopNM, then measures them against the tolerances.
     * Results are cached under the full query string before the area is remapped.
     */
    public ZoneMax getZoneMaximumValues(Integer zone, int index, ZoneRangeCalculator.Category category, ZoneRangeCalculator.InspectionArea area,
            boolean useBias,
            Double startNM, Double stopNM) {

        // The key uses Double.toString of the bounds, so bounds that differ by floating-point
        // rounding are cached separately.
        String queryKey = zone + "|" + index + "|" + category + "|" + area + "|" + useBias + "|" + startNM + "|" + stopNM;
        if (cacheZoneMaxByQuery.get(queryKey) != null) {
            return cacheZoneMaxByQuery.get(queryKey);
        }
        ArrayList<Point2D.Double> list = new ArrayList<Point2D.Double>();
        // Endpoints outside the trace's x range are left out silently, so the list may hold only
        // interior samples or nothing at all.
        try {
            list.add(new Point2D.Double(startNM, getValueAt(startNM * FEET_PER_NM, index)));
        } catch (ValueOutOfRangeException e) {
        }

        // startNM must exceed stopNM for any sample to be selected.
        for (int i = 0; i < numFlightPoints; i++) {
            Double x = flatTraces.get(index).getXAtIndex(i) / FEET_PER_NM;
            if (x < startNM && x > stopNM) {
                list.add(new Point2D.Double(x, flatTraces.get(index).getYAtIndex(i)));
            }
        }
        try {
            list.add(new Point2D.Double(stopNM, getValueAt(stopNM * FEET_PER_NM, index)));
        } catch (ValueOutOfRangeException e) {
        }

        if (cacheZoneToCatToAreaToMax.get(zone) == null) {
            cacheZoneToCatToAreaToMax.put(zone, new HashMap());
        }
        if (cacheZoneToCatToAreaToMax.get(zone).get(category) == null) {
            cacheZoneToCatToAreaToMax.get(zone).put(category, new HashMap());
        }

        double bias = 0.0;
        // The ALL area is narrowed to the zone's own area (localizer zones 4 and 5, glideslope
        // zone 2). The bias average then uses that zone's bounds through getAlignmentAverage.
        if (nppm instanceof NPPMLocalizer) {
            if (area == ZoneRangeCalculator.InspectionArea.ALL && zone == 4) {
                area = ZoneRangeCalculator.InspectionArea.FOUR;
            }
            if (area == ZoneRangeCalculator.InspectionArea.ALL && zone == 5) {
                area = ZoneRangeCalculator.InspectionArea.FIVE;
            }
        }
        if (nppm instanceof NPPMGlideslope && area == ZoneRangeCalculator.InspectionArea.ALL && zone == 2) {
            area = ZoneRangeCalculator.InspectionArea.TWO;
        }

        // In graphical-average mode bias stays 0 and distance is measured from the band midpoint;
        // otherwise the bias is the alignment average over the area.
        boolean graphicalAverage = usesMax(category, zone);
        if (!graphicalAverage) {
            bias = getAlignmentAverage(index, area);
        }
        ZoneMax zm = extractMaximumValues(list, category, useBias, bias, index, graphicalAverage);
        cacheZoneToCatToAreaToMax.get(zone).get(category).put(area, zm);
        cacheZoneMaxByQuery.put(queryKey, zm);

        return zm;
    }

    protected ZoneMax extractMaximumValues(ArrayList<Point2D.Double> list,
            ZoneRangeCalculator.Category category,
            boolean useBias,
            double bias, int index) {
        return extractMaximumValues(list, category, useBias, bias, index, false);
    }

    /**
     * Measures each point against the upper and lower tolerance from ZoneRangeCalculator, keeps
     * the point with the largest aligned percentage, and gathers runs above 100 %. Points whose
     * tolerance lookup is out of range are skipped; an invalid category is printed and the point
     * is skipped.
     */
    protected ZoneMax extractMaximumValues(ArrayList<Point2D.Double> list,
            ZoneRangeCalculator.Category category,
            boolean useBias,
            double bias, int index, boolean graphicalAverage) {
        boolean outOfTolerence = false;
        double outBegin = 0;
        double totalDistanceOutOfTolerence = 0;
        ArrayList<Point2D> regionsOutOfBounds = new ArrayList<Point2D>();
        ZoneMax zm = new ZoneMax();

        // An empty list returns a default ZoneMax, with no tolerance lookups made.
        if (list.isEmpty()) {
            return zm;
        }

        Double maxValue = list.get(0).y;
        Double maxDistance = list.get(0).x;
        Double maxPercentage = new Double(0);
        Double maxPercentageAligned = new Double(0);
        Double maxValueAligned = new Double(0);

        double epsilon = .00001;


        for (int i = 0; i < list.size(); i++) {
            try {
                Double x = list.get(i).x;
                // The first point, normally the interpolated zone start, is looked up 1e-5 NM
                // further along so that the lookup falls just inside the zone. The nudged x is
                // also what gets recorded as the location.
                if (i == 0) {
                    x -= epsilon;
                }
                Double high = ZoneRangeCalculator.getTolerenceAt(true, x, nppm, category, this, useBias, index);
                Double low = ZoneRangeCalculator.getTolerenceAt(false, x, nppm, category, this, useBias, index);

                Double y = list.get(i).y;

                Double yaligned = y - bias;

                Double percentage = 0.0;
                Double percentageAligned = 0.0;

                percentage = Math.abs(y) / ((high - low) / 2.0) * 100.0;

                // Graphical mode: for high=30, low=10 and y=25, the midpoint is 20 and the
                // half-range 10, giving 50 %. Otherwise, with bias 3, y=8 and a band of ±15, the
                // aligned value is 5 (33.3 %), while the absolute percentage is 53.3 %.
                if (graphicalAverage) {
                    double midpoint = (high + low) / 2.0;
                    double difference = y - midpoint;
                    double range = (high - low) / 2.0;
                    percentageAligned = Math.abs(difference) / range * 100.0;
                } else {
                    percentageAligned = Math.abs(yaligned) / ((high - low) / 2.0) * 100.0;
                }

                if (percentageAligned > maxPercentageAligned) {

                    maxPercentageAligned = percentageAligned;
                    maxPercentage = percentage;
                    maxDistance = x;
                    maxValue = y;
                    maxValueAligned = yaligned;
                }

                // A run opens above 100 % and closes at the first point below 100 %. Runs are
                // stored as (start x, end x).
                if (!outOfTolerence && percentageAligned > 100.0) {
                    outOfTolerence = true;
                    outBegin = list.get(i).x;
                } else if (outOfTolerence && percentageAligned < 100.0) {
                    outOfTolerence = false;
                    regionsOutOfBounds.add(new Point2D.Double(outBegin, list.get(i).x));
                }

            } catch (TolerenceOutOfRangeException e) {
            } catch (InvalidCategoryException e) {
                e.printStackTrace();
            }
        }
        if (outOfTolerence) {
            regionsOutOfBounds.add(new Point2D.Double(outBegin, list.get(list.size() - 1).x));
        }

        zm.maxAbsolute = maxValue;
        zm.percentAbsolute = maxPercentage;
        zm.location = maxDistance;
        zm.maxRelative = maxValueAligned;
        zm.percentRelative = maxPercentageAligned;

        // Runs are grouped into windows of length distanceFt measured downward from the start of
        // each window's first run. The lengths (start minus end) of runs ending inside a window
        // are summed; a run crossing the window's lower edge adds only its part inside and begins
        // a new window. The check fails as soon as a sum exceeds maxAllowedFt. When the maximum is
        // 100 % or less, passes95PercentRule is not set here.
        if (zm.percentRelative > 100.0) {
            double distanceFt = 1.1650535628643885;
            double maxAllowedFt = 0.05826090708489808;
            boolean pass = true;
            double accumulate = 0;
            double begin = Double.MAX_VALUE;
            double end = 0;

            for (int i = 0; i < regionsOutOfBounds.size(); i++) {
                if (begin - distanceFt > regionsOutOfBounds.get(i).getX()) {
                    accumulate = 0;
                    begin = regionsOutOfBounds.get(i).getX();
                }

                if (begin - distanceFt < regionsOutOfBounds.get(i).getY()) { // if ends are within
                    accumulate += (regionsOutOfBounds.get(i).getX() - regionsOutOfBounds.get(i).getY());
                    if (accumulate > maxAllowedFt) {
                        pass = false;
                        break;
                    }
                } else if (begin - distanceFt < regionsOutOfBounds.get(i).getX() && begin - distanceFt > regionsOutOfBounds.get(i).getY()) {
                    accumulate += (regionsOutOfBounds.get(i).getX() - (begin - distanceFt));
                    begin -= distanceFt;
                    if (accumulate > maxAllowedFt) {
                        pass = false;
                        break;
                    }
                    accumulate = 0;
                }
            }
            zm.passes95PercentRule = pass;

            return zm;
        }

        return zm;
    }

    /**
     * Averages samples strictly between the zone's end and start distances, converted to feet.
     * start receives the smaller value because the averaging requires start < x < end.
     */
    public double getZone1ActualAlignmentValue(int index) {
        double end = ZoneRangeCalculator.getZone1StartDistance(nppm) * FEET_PER_NM;
        double start = ZoneRangeCalculator.getZone1EndDistance(nppm) * FEET_PER_NM;
        return getAlignmentAverage(index, start, end);
    }

    public double getZone2ActualAlignmentValue(int index) {
        double end = ZoneRangeCalculator.getZone2StartDistance(nppm) * FEET_PER_NM;
        double start = ZoneRangeCalculator.getZone2EndDistance(nppm) * FEET_PER_NM;
        return getAlignmentAverage(index, start, end);
    }

    public double getZone3ActualAlignmentValue(int index, ZoneRangeCalculator.Category category) {
        double end = ZoneRangeCalculator.getZone3StartDistance(nppm) * FEET_PER_NM;
        double start = ZoneRangeCalculator.getZone3EndDistance(nppm, category) * FEET_PER_NM;
        return getAlignmentAverage(index, start, end);
    }

    public double getZone4ActualAlignmentValue(int index) {
        double end = ZoneRangeCalculator.getZone4StartDistance(nppm) * FEET_PER_NM;
        double start = ZoneRangeCalculator.getZone4EndDistance(nppm) * FEET_PER_NM;
        return getAlignmentAverage(index, start, end);
    }

    public double getZone5ActualAlignmentValue(int index) {
        double end = ZoneRangeCalculator.getZone5StartDistance(nppm) * FEET_PER_NM;
        double start = ZoneRangeCalculator.getZone5EndDistance(nppm) * FEET_PER_NM;
        return getAlignmentAverage(index, start, end);
    }


    /**
     * For localizers and glideslopes, averages the trace over the alignment area in feet. CRITICAL
     * clamps it to 2 to 4 NM (12152.23 to 24304.46 ft) and SENSITIVE to 0 to 2 NM, while FOUR,
     * FIVE and TWO replace the bounds with that zone's bounds. VOR models use the mean of the
     * degree trace, and DME models return 0.
     */
    public double getAlignmentAverage(int index, ZoneRangeCalculator.InspectionArea area) {
        if (nppm instanceof NPPMLocalizer || nppm instanceof NPPMGlideslope) {
            double start = ZoneRangeCalculator.getAlignmentAreaEnd(nppm) * FEET_PER_NM;
            double end = ZoneRangeCalculator.getAlignmentAreaStart(nppm) * FEET_PER_NM;

            if (area == ZoneRangeCalculator.InspectionArea.CRITICAL) {
                if (end > 4 * FEET_PER_NM) {
                    end = 4 * FEET_PER_NM;
                }
                if (start < 2 * FEET_PER_NM) {
                    start = 2 * FEET_PER_NM;
                }
            }

            if (area == ZoneRangeCalculator.InspectionArea.SENSITIVE) {

                if (end > 2 * FEET_PER_NM) {
                    end = 2 * FEET_PER_NM;
                }
                if (start < 0) {
                    start = 0;
                }
            }

            if (area == ZoneRangeCalculator.InspectionArea.FOUR) {
                start = ZoneRangeCalculator.getZone4EndDistance(nppm) * FEET_PER_NM;
                end = ZoneRangeCalculator.getZone4StartDistance(nppm) * FEET_PER_NM;
            }
            if (area == ZoneRangeCalculator.InspectionArea.FIVE) {
                start = ZoneRangeCalculator.getZone5EndDistance(nppm) * FEET_PER_NM;
                end = ZoneRangeCalculator.getZone5StartDistance(nppm) * FEET_PER_NM;
            }
            if (area == ZoneRangeCalculator.InspectionArea.TWO) {
                start = ZoneRangeCalculator.getZone2EndDistance(nppm) * FEET_PER_NM;
                end = ZoneRangeCalculator.getZone2StartDistance(nppm) * FEET_PER_NM;
            }

            double align = getAlignmentAverage(index, start, end);

            return align;
        } else if (nppm instanceof NPPMVOR) {
            return getVORAlignment(index);
        } else if (nppm instanceof NPPMDME) {
            return 0;
        } else {
            System.err.println("Bad SELVINIA passed into SimulationResults::getAlignmentAverage");
        }
        return 0;
    }

    /**
     * Same as the area overload but for an explicit model, and without the FOUR, FIVE and TWO
     * remapping. The VOR branch still reads this object's traces.
     */
    public double getAlignmentAverage(int index, NPPM nppm, ZoneRangeCalculator.InspectionArea area) {
        if (nppm instanceof NPPMLocalizer || nppm instanceof NPPMGlideslope) {
            double start = ZoneRangeCalculator.getAlignmentAreaEnd(nppm) * FEET_PER_NM;
            double end = ZoneRangeCalculator.getAlignmentAreaStart(nppm) * FEET_PER_NM;

            if (area == ZoneRangeCalculator.InspectionArea.CRITICAL) {
                if (end > 4 * FEET_PER_NM) {
                    end = 4 * FEET_PER_NM;
                }
                if (start < 2 * FEET_PER_NM) {
                    start = 2 * FEET_PER_NM;
                }
            }

            if (area == ZoneRangeCalculator.InspectionArea.SENSITIVE) {

                if (end > 2 * FEET_PER_NM) {
                    end = 2 * FEET_PER_NM;
                }
                if (start < 0) {
                    start = 0;
                }
            }
            return getAlignmentAverage(index, start, end);
        } else if (nppm instanceof NPPMVOR) {
            return getVORAlignment(index);
        } else if (nppm instanceof NPPMDME) {
            return 0;
        } else {
            System.err.println("Bad SELVINIA in SimulationResults::getAlignment");
        }
        return 0;
    }

    /**
     * Averages y over samples whose x lies strictly between start and end, both in feet, with
     * start below end. For example, samples at x=100, 200 and 300 with y=1, 2 and 6, and bounds
     * 150 to 350, give (2 + 6) / 2 = 4. With no samples in range it returns 0.
     */
    public double getAlignmentAverage(int index, double start, double end) {

        double total = 0;
        int counter = 0;
        for (int i = 0; i < numFlightPoints; i++) {
            if (flatTraces.get(index).getXAtIndex(i) > start && flatTraces.get(index).getXAtIndex(i) < end) {
                total += flatTraces.get(index).getYAtIndex(i);
                counter++;
            }
        }
        if (counter == 0) {
            return 0;
        }
        return (total / counter);
    }

    /**
     * Expects x to decrease along the trace, with index 0 the largest. It throws when the position
     * lies outside [last x, first x].
     */
    public double getValueAt(double position, int index) throws ValueOutOfRangeException {
        if (position > flatTraces.get(index).getXAtIndex(0)
                || position < flatTraces.get(index).getXAtIndex(numFlightPoints - 1)) {
            if (position < flatTraces.get(index).getXAtIndex(0)
                    || position > flatTraces.get(index).getXAtIndex(numFlightPoints - 1)) {
                throw new ValueOutOfRangeException(position, new Double(flatTraces.get(index).getXAtIndex(numFlightPoints - 1)), new Double(flatTraces.get(index).getXAtIndex(0)));
            }
        }

        // Finds the first sample below the position and interpolates linearly with the sample
        // before it.
        for (int i = 1; i < numFlightPoints; i++) {
            if (flatTraces.get(index).getXAtIndex(i) < position) {


                double alpha = position - flatTraces.get(index).getXAtIndex(i);
                double beta = flatTraces.get(index).getXAtIndex(i - 1) - position;
                double total = flatTraces.get(index).getXAtIndex(i - 1) - flatTraces.get(index).getXAtIndex(i);

                // For example, x = 300, 200, 100 with y = 3, 7, 5 and position 250 gives alpha =
                // beta = 50 and total 100, so the result is 0.5 * 7 + 0.5 * 3 = 5. A position
                // equal to the last x finds no smaller sample and throws.
                return (1 - alpha / total) * flatTraces.get(index).getYAtIndex(i) + (1 - beta / total) * flatTraces.get(index).getYAtIndex(i - 1);
            }
        }
        throw new ValueOutOfRangeException("Value not found at position: " + Double.toString(position));
    }

    public int getNumFlatTraces() {
        return flatTraces.size();
    }

    /**
     * Writes version 0.1: key=value header lines, then a block header followed by "x y" lines for
     * every primary trace back to back, a second block header with the secondary traces, and
     * finally the model text. parseVerion0_1File reads these rows by position, so the order and
     * line counts must stay in step with it.
     */
    public void toSavedFile(String filename) throws IOException {
        System.out.println(" Writing to " + filename);
        FileWriter writer = null;

        writer = new FileWriter(filename);

        // parseSavedFileData accepts only 0.1, so changing these numbers needs a matching parser
        // branch.
        int majorVersion = 0;
        int minorVersion = 1;

        writer.write("Version=" + majorVersion + "." + minorVersion + "\n");
        writer.write("DomainUnit=" + domainUnit + "\n");
        writer.write("PrimaryUnit=" + primaryUnit + "\n");
        writer.write("SecondaryUnit=" + secondaryUnit + "\n");
        writer.write("NumberOfFlightPoint=" + numFlightPoints + "\n");
        writer.write("NumberOfPrimaryTraces=" + primaryTraces.size() + "\n");
        writer.write("NumberOfSecondaryTraces=" + secondaryTraces.size() + "\n");

        writer.write("Primary Trace Block:\n");
        for (int i = 0; i < primaryTraces.size(); i++) {
            for (int j = 0; j < numFlightPoints; j++) {
                writer.write(primaryTraces.get(i).getXAtIndex(j) + " " + primaryTraces.get(i).getYAtIndex(j) + "\n");
            }
        }

        // The parser skips this header row by position, not by its text.
        writer.write("Primary Trace Block:\n");
        for (int i = 0; i < secondaryTraces.size(); i++) {
            for (int j = 0; j < numFlightPoints; j++) {
                writer.write(secondaryTraces.get(i).getXAtIndex(j) + " " + secondaryTraces.get(i).getYAtIndex(j) + "\n");
            }
        }

        writer.write("NPPM block:\n");
        writer.write(nppm.toStringILSCalc());

        System.out.println("Closing.");
        writer.close();
    }

    /**
     * Reads fixed row positions: 0 version, 1 domain unit, 2 primary unit, 3 secondary unit, 4
     * point count, 5 and 6 trace counts, 7 the first block header. Flat traces are rebuilt as
     * primary traces followed by secondary traces. The model type found in the trailing text
     * selects the result class.
     */
    private static SimulationResults parseVerion0_1File(String file) throws Exception {
        String rows[] = file.split("\n");

        int index = 1;
        String domainUnit = rows[index].split("=")[1];
        index++;
        String primaryUnit = rows[index].split("=")[1];
        index++;

        // split drops trailing empty strings, so "SecondaryUnit=" yields one element and becomes
        // "None".
        String[] secondLine = rows[index].split("=");
        String secondaryUnit = "";
        if (secondLine.length > 1) {
            secondaryUnit = secondLine[1];
        } else {
            secondaryUnit = "None";
        }
        index++;
        int numFlightPoints = Integer.parseInt(rows[index].split("=")[1]);
        index++;
        int numPrimaryTracesWhileReading = Integer.parseInt(rows[index].split("=")[1]);
        index++;
        int numSecondaryTracesWhileReading = Integer.parseInt(rows[index].split("=")[1]);
        index++;
        index++;

        List<PostTrace> primaryTraces = new ArrayList<PostTrace>();
        List<PostTrace> secondaryTraces = new ArrayList<PostTrace>();
        List<PostTrace> flatTraces = new ArrayList<PostTrace>();

        List<Integer> primaryTraceIndices = new ArrayList<Integer>();
        List<Integer> secondaryTraceIndices = new ArrayList<Integer>();

        // Each trace occupies exactly numFlightPoints rows of "x y", separated by a single space
        // as written by toSavedFile.
        for (int i = 0; i < numPrimaryTracesWhileReading; i++) {
            primaryTraces.add(new PostTrace());
            flatTraces.add(new PostTrace());

            for (int j = 0; j < numFlightPoints; j++) {
                String[] cells = rows[index].split(" ");
                Float x = Float.parseFloat(cells[0]);
                Float y = Float.parseFloat(cells[1]);

                primaryTraces.get(i).addXCoordinate(x);
                primaryTraces.get(i).addYCoordinate(y);

                flatTraces.get(flatTraces.size() - 1).addXCoordinate(x);
                flatTraces.get(flatTraces.size() - 1).addYCoordinate(y);

                index++;
            }
            primaryTraceIndices.add(i);
        }

        // Skips the second block header row.
        index++;

        for (int i = 0; i < numSecondaryTracesWhileReading; i++) {
            secondaryTraces.add(new PostTrace());
            flatTraces.add(new PostTrace());

            for (int j = 0; j < numFlightPoints; j++) {
                String[] cells = rows[index].split(" ");
                Float x = Float.parseFloat(cells[0]);
                Float y = Float.parseFloat(cells[1]);

                secondaryTraces.get(i).addXCoordinate(x);
                secondaryTraces.get(i).addYCoordinate(y);

                flatTraces.get(flatTraces.size() - 1).addXCoordinate(x);
                flatTraces.get(flatTraces.size() - 1).addYCoordinate(y);

                index++;
            }
            // Secondary traces follow the primary ones in flatTraces, so their flat indices are
            // offset by the primary count.
            secondaryTraceIndices.add(i + primaryTraceIndices.size());
        }

        // Skips the "NPPM block:" row; every row after it is model text.
        index++;

        String remaining = "";
        // Rows are rejoined with newlines so the model parsers see the text line by line, with a
        // trailing newline added.
        for (int i = index; i < rows.length; i++) {
            remaining = remaining + rows[i];
            remaining = remaining + "\n";
        }

        NPPM nppm = null;
        SimulationResults sr = null;
        if (NPPM.isLocalizerDataModel(remaining)) {
            nppm = NPPMLocalizer.New(remaining);
            sr = new SimulationResults(nppm);
        } else if (NPPM.isGlideslopeDataModel(remaining)) {
            nppm = NPPMGlideslope.New(remaining);
            sr = new SimulationResults(nppm);
        } else if (NPPM.isVORDataModel(remaining)) {
            nppm = NPPMVOR.New(remaining);
            sr = new SimulationResults(nppm);
        } else if (NPPM.isDMEDataModel(remaining)) {
            nppm = NPPMDME.New(remaining);

            // DME results need a prefix and suffix from the model's environment map to load their
            // graph data.
            String prefix = (String) nppm.getEnvironmentMap().getMap().get("DME_Prefix_For_Loading_Graph");
            String suffix = (String) nppm.getEnvironmentMap().getMap().get("DME_Suffix_For_Loading_Graph");
            sr = new SimulationResultsDME(nppm, prefix, suffix);
        } else {
            System.out.println("Not a valid nppm");
        }

        // When no model type matched, sr is still null here, and the resulting
        // NullPointerException propagates to fromSavedFile, which logs it and returns null.
        sr.setNumFlightPoints(numFlightPoints);

        sr.setPrimaryTraceIndices(primaryTraceIndices);
        sr.setSecondaryTraceIndices(secondaryTraceIndices);
        sr.setPrimaryTraces(primaryTraces);
        sr.setSecondaryTraces(secondaryTraces);
        sr.setPrimaryUnit(primaryUnit);
        sr.setSecondaryUnit(secondaryUnit);
        sr.setFlatTraces(flatTraces);
        sr.setDomainUnit(domainUnit);

        return sr;
    }

    /**
     * Returns null on any read or parse failure after printing the error. A failed read leads to
     * parsing empty text, which also ends in null.
     */
    public static SimulationResults fromSavedFile(String filename) throws FileNotFoundException {
        String file = "";

        try {
            file = SELVINIAUtil.readASCIITextFile(filename);
        } catch (Exception e) {
            System.out.println("Simulation Results failed in fromSaveFile parsing file '" + filename + "'");
            System.out.println(e.toString());
            e.printStackTrace();
        }

        try {
            return parseSavedFileData(file);
        } catch (Exception e) {
            System.out.println("Invalid PTS file contents for file'" + filename + "'");
            System.out.println(e.toString());
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Row 0 must be "Version=major.minor"; versions other than 0.1 return null.
     */
    protected static SimulationResults parseSavedFileData(String file) throws Exception {
        System.out.println("Parsing saved file data.");
        String[] rows = file.split("\n");

        String version = rows[0].split("=")[1];
        String majorVersion = version.split("\\.")[0];
        String minorVersion = version.split("\\.")[1];

        if (majorVersion.equals("0") && minorVersion.equals("1")) {
            return parseVerion0_1File(file);
        }

        return null;
    }

    /**
     * Every trace loop uses this count, so it must not exceed the length of any trace.
     */
    public void setNumFlightPoints(int x) {
        numFlightPoints = x;
    }

    public int getNumFlightPoints() {
        return numFlightPoints;
    }

    public String getPrimaryUnit() {
        return primaryUnit;
    }

    public String getSecondaryUnit() {
        return secondaryUnit;
    }

    public NPPM getNavModel() {
        return nppm;
    }
}
