/*
 * Charts a VOR radial flight trace and derives bend and roughness figures from its main series
 * using the filter standard currently selected in the application view (FAA or NAVCANADA).
 * calculateBends and calculateRoughness each pad the series with ten zero samples and derive a
 * sample rate from the first flight's speed and the x spacing. Each then filters, stores peak
 * values and positions in inherited fields and builds a plottable XYSeries. drawTolerences draws
 * tolerance bands for the range axis whose label contains "Error" and, when drawBox is set, a
 * summary box built from those stored peaks and the alignment average captured at construction.
 */
package selvinia.DataStructures.GraphPTS.Charts.VOR;

import DigitalFilters.Chebyshev;
import DigitalFilters.SinglePoleHighPass;
import DigitalFilters.SinglePoleLowPass;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.FlightParameters.FPVORFlight;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.GraphPTS.Tolerences.TolerencesVORRadial;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeries;

public class XYLineChartNAVAIDVORRadial extends XYLineChartNAVAIDVOR {

    /**
     * Anchors the chart at bottom centre and caches the alignment average of trace 0 over the
     * whole inspection area.
     */
    public XYLineChartNAVAIDVORRadial(String title, Font titleFont, Plot plot, boolean createLegend, NPPM nppm, SimulationResults sr) {
        super(title, titleFont, plot, createLegend, nppm, sr);

        this.nppm = nppm;
        this.sr = sr;

        this.anchorPoint = AnchorPoint.BOTTOM_CENTER;

        // Read once here, so later changes to the results are not reflected. It is the reference
        // line for bend-from-alignment and for the alignment percentage.
        alignmentValue = sr.getAlignmentAverage(0, ZoneRangeCalculator.InspectionArea.ALL);
    }

    @Override
    protected void drawTolerences(Graphics2D g2) {
        //Clip to axis space
        AxisSpace space = ((XYPlotSELVINIA) getPlot()).getAxisSpace(g2, plotArea);
        Rectangle2D area = space.shrink(plotArea, null);
        Shape clip = g2.getClip();
        // Painting is confined to the plot area minus axis space, and the original clip is put
        // back on both return paths.
        g2.clip(area);

        //Find which axis the error tolerences need to be created for
        int axis = whichAxisRequiresTolerences();

        // A value of -1 means no range axis label contains "Error".
        if (axis == -1) {
            //No tolerences need to be drawn so just return
            g2.setClip(clip);
            return;
        }

        List<Integer> indices = null;
        // Axis 0 takes the primary trace indices, and any other axis index takes the secondary
        // ones.
        if (axis == 0) {
            indices = sr.getPrimaryTraceIndices();
        } else {
            indices = sr.getSecondaryTraceIndices();
        }

        // An InvalidCategoryException from one draw skips the remaining indices but still reaches
        // the box and the clip restore.
        try {
            for (int i = 0; i < indices.size(); i++) {
                draw(new TolerencesVORRadial(), g2, area, indices.get(i), axis);
            }
        } catch (InvalidCategoryException e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }

        if (drawBox) {
            drawZoneTolerencePercentagesBox(g2, new Point(150, 200), indices.get(0));
        }

        // Restoring the clip keeps later painting from being limited to the shrunken area.
        g2.setClip(clip);
    }

    /**
     * Returns the axis index that needs to have the tolerence lines and areas
     * drawn and returns -1 if no axis needs error tolerences.
     *
     * @return - The axis index that needs tolerences or -1 if none needed.
     */
    private int whichAxisRequiresTolerences() {
        XYPlot plot = (XYPlot) getPlot();

        for (int i = 0; i < plot.getRangeAxisCount(); i++) {
            // The match is a case-sensitive substring test, and the lowest-indexed matching axis
            // wins.
            if (((XYPlot) getPlot()).getRangeAxis(i).getLabel().contains("Error")) {
                return i;
            }
        }

        return -1;
    }

    @Override
    protected void drawZoneTolerencePercentagesBox(Graphics2D g2, Point center, int index) {
        double bendValue = SELVINIAUtil.roundToXDecimalPoints(maxBendOverall, 2);
        double bendPercentage = SELVINIAUtil.roundToXDecimalPoints(maxBendPercentage, 2);
        double bendDistance = SELVINIAUtil.roundToXDecimalPoints(maxBendPositionOverall, 1);

        double roughnessValue = SELVINIAUtil.roundToXDecimalPoints(maxRoughnessOverall, 2);
        double roughnessPercentage = SELVINIAUtil.roundToXDecimalPoints(maxRoughnessPercentage, 2);
        double roughnessDistance = SELVINIAUtil.roundToXDecimalPoints(maxRoughnessPositionOverall, 2);

        // The alignment error is expressed against 2.5 degrees, so an alignment of 1.0 gives 40%.
        // A negative alignment yields a negative percentage.
        double alignmentPercentage = SELVINIAUtil.roundToXDecimalPoints((alignmentValue / 2.5) * 100, 2);
        double alignment = SELVINIAUtil.roundToXDecimalPoints((alignmentValue), 2);

        String roughnessString = "Roughness/Scalloping = " + roughnessValue + "\u00b0" + " (" + roughnessPercentage + "%) at " + roughnessDistance + "nmi";
        String alignmentString = "Alignment Error = " + alignment + "\u00b0" + " (" + alignmentPercentage + "%)";
        String bendString = "Maximum Bend = " + bendValue + "\u00b0" + " (" + bendPercentage + "%) at " + bendDistance + "nmi";

        String[] s = {roughnessString, alignmentString, bendString};

        FontMetrics m = g2.getFontMetrics();

        int col = 0;
        for (int i = 0; i < s.length; i++) {
            if (m.stringWidth(s[i]) > col) {
                col = m.stringWidth(s[i]);
            }
        }
        // The box is 10% wider than the widest line and 10% taller than three line heights. For
        // example, a 300 px widest string and a 15 px height give 330 x 49.
        Dimension size = new Dimension((int) (col * 1.1), (int) (s.length * m.getHeight() * 1.1));

        Point location = calculateBoxPosition(g2, size);

        Rectangle rec = new Rectangle(location, size);

        //draw a background
        g2.setPaint(Color.BLACK);
        // The backing uses a half-transparent black, then the composite is reset to opaque for the
        // text and left that way.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));

        g2.fill(rec);

        //Draw the text
        g2.setColor(Color.WHITE);
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));

        // The fractions 1/6, 3/6 and 5/6 are the centres of three equal bands of the box height.
        printZone(s[0], g2, size, location, 1.0 / 6.0);
        printZone(s[1], g2, size, location, 3.0 / 6.0);
        printZone(s[2], g2, size, location, 5.0 / 6.0);
    }

    @Override
    protected void calculateBends() {
        // The flag is set before any work, so it stays true even when the method returns early.
        bendsCalculated = true;

        int count = main.getItemCount();

        ArrayList<Double> xSignal = new ArrayList<>();
        ArrayList<Double> ySignal = new ArrayList<>();
        ArrayList<Double> xOutputLow = new ArrayList<>();
        ArrayList<Double> yOutputLow = new ArrayList<>();

        //Prepend 10 zero samples so the filter can settle before the data starts
        for (int i = 0; i < 10; i++) {
            // The padding x values increase by a tiny step so the series still rises from zero.
            // The output lists are pre-filled to the same length as the input.
            xSignal.add(0.0000001d * i);
            ySignal.add(0.0d);

            xOutputLow.add(0.0d);
            yOutputLow.add(0.0d);
        }

        //Add too the dataset
        for (int i = 0; i < count; i++) {
            xSignal.add(main.getX(i).doubleValue());
            ySignal.add(main.getY(i).doubleValue());

            xOutputLow.add(0.0d);
            yOutputLow.add(0.0d);
        }

        //Downsample calculation variables
        double value0 = ((XYPlot) getPlot()).getDataset().getXValue(0, 0);//Kinda hack they only have range and domain axis so this should be ok
        double value1 = ((XYPlot) getPlot()).getDataset().getXValue(0, 1);
        double fc = 2D / 70D;// = 0.0285714285714286
        double nmiperh = ((FPVORFlight) ((FPVOR) nppm.getFlightParameters()).getFlights().get(0)).getSpeed();
        double distancepersample = value1 - value0;

        // Speed divided by nmi per sample gives samples per hour. For example, 120 at 0.01 spacing
        // gives 12000 per hour, which is about 3.33 per second.
        double sampleperhour = nmiperh / distancepersample;
        double samplepersecond = sampleperhour / 3600D;

        // Zero spacing gives infinity. Returning here leaves bends and the maxima from any
        // previous run untouched.
        if (Double.isInfinite(samplepersecond)) {
            System.err.println("Samples per second is infinity, did you have a 0 range?");
            return;
        }

        //Apply the low pass filter of the selected VOR filter standard
        Chebyshev b = new Chebyshev();
        double offset = 0;
        if (SELVINIAApp.getSELVINIAView().vorFilter == SELVINIAView.VORFilter.FAA) {
            // At 3.33 samples/s the FAA cutoff is 1/(35*3.33), about 0.0086, for a 4th-order
            // filter. The offset simplifies to speed/3600*17.5, which is the distance flown in
            // 17.5 s (about 0.58 at 120).
            fc = (1.0 / (35.0 * samplepersecond));
            b.filter(xSignal, ySignal, xOutputLow, yOutputLow, fc, false, 0.0d, 4);

            offset = samplepersecond * distancepersample * 17.5;
        } else if (SELVINIAApp.getSELVINIAView().vorFilter == SELVINIAView.VORFilter.NAVCANADA) {
            fc = 0.02 / samplepersecond;
            b.filter(xSignal, ySignal, xOutputLow, yOutputLow, fc, false, 0.0d, 2);//Apply a low pass
            offset = samplepersecond * distancepersample * 12.5;
        }

        maxBendFromCenterline = 0;
        maxBendFromAlignment = 0;
        // The scan includes the ten padding samples. It tracks the largest absolute deviation from
        // zero and from the alignment value, together with the x of each.
        for (int i = 0; i < yOutputLow.size(); i++) {
            if (Math.abs(yOutputLow.get(i)) > maxBendFromCenterline) {
                maxBendFromCenterline = Math.abs(yOutputLow.get(i));
                maxBendPositionFromCenterline = xOutputLow.get(i);
            }
            if (Math.abs(yOutputLow.get(i) - alignmentValue) > maxBendFromAlignment) {
                maxBendFromAlignment = Math.abs(yOutputLow.get(i) - alignmentValue);
                maxBendPositionFromAlignment = xOutputLow.get(i);
            }
        }

        // On a tie the centerline value and position are used.
        maxBendOverall = maxBendFromAlignment > maxBendFromCenterline ? maxBendFromAlignment : maxBendFromCenterline;
        maxBendPositionOverall = maxBendFromAlignment > maxBendFromCenterline ? maxBendPositionFromAlignment : maxBendPositionFromCenterline;
        maxBendPositionOverall = maxBendPositionOverall - offset;

        //Percentage of a 3.5 degree bend tolerence
        maxBendPercentage = (maxBendOverall / 3.5) * 100;

        //Output bendline for graph
        bends = new XYSeries("Bends");
        for (int i = 0; i < xOutputLow.size(); i++) {
            // Plotted x is shifted back by the offset and then forward by one sample spacing.
            bends.add(xOutputLow.get(i) - offset + distancepersample, yOutputLow.get(i));
        }
    }

    @Override
    protected void calculateRoughness() {
        // As with bends, the flag is set even if the sample rate check returns early.
        roughnessCalculated = true;

        //TODO this and the other function should make abstract classes
        int count = main.getItemCount();

        ArrayList<Double> xSignal = new ArrayList<>();
        ArrayList<Double> ySignal = new ArrayList<>();
        ArrayList<Double> xOutputLow = new ArrayList<>();
        ArrayList<Double> yOutputLow = new ArrayList<>();
        ArrayList<Double> xOutputLow2 = new ArrayList<>();
        ArrayList<Double> yOutputLow2 = new ArrayList<>();

        //Prepend 10 zero samples so the filter can settle before the data starts
        double value0 = main.getX(0).doubleValue();
        double value1 = main.getX(1).doubleValue();
        for (int i = 0; i < 10; i++) {
            xSignal.add(0.0000001d * i);
            ySignal.add(0.0d);

            xOutputLow.add(0.0d);
            yOutputLow.add(0.0d);

            xOutputLow2.add(0.0d);
            yOutputLow2.add(0.0d);
        }

        //Add too the dataset
        for (int i = 0; i < count; i++) {
            xSignal.add(main.getX(i).doubleValue());
            ySignal.add(main.getY(i).doubleValue());

            xOutputLow.add(0.0d);
            yOutputLow.add(0.0d);

            xOutputLow2.add(0.0d);
            yOutputLow2.add(0.0d);

        }

        //Downsample calculation variables
        double fc = 2D / 70D;// = 0.0285714285714286
        double nmiperh = ((FPVORFlight) ((FPVOR) nppm.getFlightParameters()).getFlights().get(0)).getSpeed();
        double distancepersample = value1 - value0;

        double sampleperhour = nmiperh / distancepersample;
        double samplepersecond = sampleperhour / 3600D;

        if (Double.isInfinite(samplepersecond)) {
            System.err.println("Samples per second is infinity, did you have a 0 range?");
            return;
        }

        //Apply the roughness filter of the selected VOR filter standard
        double offset = 0;
        if (SELVINIAApp.getSELVINIAView().vorFilter == SELVINIAView.VORFilter.FAA) {
            // FAA roughness uses the same cutoff and order as the bend filter but passes true for
            // the boolean argument. The result therefore differs from the bend output.
            Chebyshev b = new Chebyshev();
            fc = (1. / (35. * samplepersecond));
            b.filter(xSignal, ySignal, xOutputLow, yOutputLow, fc, true, 0.0d, 4);
            offset = samplepersecond * distancepersample * 17.5;
        } else if (SELVINIAApp.getSELVINIAView().vorFilter == SELVINIAView.VORFilter.NAVCANADA) {
            // NAVCANADA high-passes at 0.02/sps into the second buffer and then low-passes that
            // result at 0.125/sps, leaving a band between the two cutoffs. The offset stays 0 on
            // this path.
            SinglePoleLowPass l = new SinglePoleLowPass();
            SinglePoleHighPass h = new SinglePoleHighPass();
            fc = 0.02 / samplepersecond;
            h.filter(xSignal, ySignal, xOutputLow2, yOutputLow2, fc);
            fc = 0.125 / samplepersecond;
            l.filter(xOutputLow2, yOutputLow2, xOutputLow, yOutputLow, fc);
        }

        maxRoughnessFromCenterline = 0;
        maxRoughnessFromAlignment = 0;
        maxRoughnessFromBend = 0;
        //Find max roughness values and locations
        for (int i = 0; i < yOutputLow.size(); i++) {
            if (Math.abs(yOutputLow.get(i)) > maxRoughnessFromCenterline) {
                maxRoughnessFromCenterline = Math.abs(yOutputLow.get(i));
                maxRoughnessPositionFromCenterline = xOutputLow.get(i) - offset;
            }
        }

        maxRoughnessOverall = maxRoughnessFromCenterline;
        maxRoughnessPositionOverall = maxRoughnessPositionFromCenterline;

        //Percentage of a 3 degree roughness tolerence
        maxRoughnessPercentage = (maxRoughnessFromCenterline / 3.0) * 100.0;

        //Output roughness line to graph
        roughness = new XYSeries("Roughness");
        for (int i = 0; i < xOutputLow.size(); i++) {
            // Unlike the bend line, the roughness x values are shifted only by the offset, with no
            // added sample spacing.
            roughness.add(xOutputLow.get(i) - offset, yOutputLow.get(i));
        }
    }

}
