/*
 * Draws glideslope overlays on an ILS XY line chart. These are drawn only when the compared NPPM
 * is an NPPMGlideslope. drawTolerences first adds a translucent box showing angle, width, symmetry
 * and BP structure for the given axis index. It then draws three vertical marker lines at
 * locations read from trace 0 of the simulation results, scaled by the chart's current axis
 * modifiers. drawAugments adds nothing for this chart, and printString lays the box text out in
 * four rows.
 */
package selvinia.DataStructures.GraphPTS.Charts.ILS;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.Exceptions.UnimplementedException;

import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

public class XYLineChartNAVAIDILS2 extends XYLineChartNAVAIDILS{
    /**
     * Create a new JFreeChart with the given title. This constructor specifies in a more detailed call for the plot used and the font of the title and legend, whether or not to display a legend and what SELVINIA to compare to.
     *
     * @param title        The title.
     * @param titleFont    The font of the title.
     * @param plot         The plot used.
     * @param createLegend Whether to create a legend or not.
     * @param nppm         The SELVINIA to compare to.
     * @param sr           The simulation results to draw.
     */

    public XYLineChartNAVAIDILS2(String title, Font titleFont, Plot plot, boolean createLegend, NPPM nppm, SimulationResults sr) {
        super(title, titleFont, plot, createLegend, nppm, sr);
    }

    /**
     * Only glideslope comparisons get a values box; for any other NPPM kind nothing is drawn, and
     * the inherited useBias flag is passed through unchanged.
     */
    @Override
    protected void drawZoneTolerencePercentagesBox(Graphics2D g2, Point center, int index){
        if(nppm instanceof NPPMGlideslope)
            drawZoneTolerencePercentageBox(g2, center, useBias, index);
    }

    @Override
    protected void drawTolerences(Graphics2D g2, Rectangle2D area, int traceIndex, int AxisIndex) throws InvalidCategoryException, UnimplementedException {
        if(nppm instanceof NPPMGlideslope)
            drawZoneTolerencePercentagesBox(g2, new Point(150, 200), AxisIndex);

        if(nppm instanceof NPPMGlideslope){
            // The incoming color is saved here and restored after the markers, so later drawing
            // sees the graphics color as it was.
            Color color = g2.getColor();
            g2.setColor(Color.MAGENTA);
            // Trace locations are multiplied by the x modifier and marker heights by the y
            // modifier before they are converted to screen space.
            double xModifier = getCurrentXModifier();
            double yModifier = getCurrentYModifier(0);

            // Each marker converts a data x and two data y values into Java2D pixels using the
            // plot's axes and edges, then draws a vertical line from the zero level up or down to
            // the given height; this magenta line runs from 0 to 190 times yModifier at the −190
            // location.
            double x = ((XYPlot) getPlot()).getDomainAxis().valueToJava2D(sr.getNegative190uALoc(0) * xModifier, area, ((XYPlot) getPlot()).getDomainAxisEdge());
            double y1 = ((XYPlot) getPlot()).getRangeAxis().valueToJava2D(0.0, area, ((XYPlot) getPlot()).getRangeAxisEdge());
            double y2 = ((XYPlot) getPlot()).getRangeAxis().valueToJava2D(190.0*yModifier, area, ((XYPlot) getPlot()).getRangeAxisEdge());
            g2.drawLine((int)x, (int)y1, (int)x, (int)y2);

            // Green is used for both 75 markers: the negative-location line extends down to −75
            // times yModifier and the positive one up to +75.
            g2.setColor(Color.GREEN);
            x = ((XYPlot) getPlot()).getDomainAxis().valueToJava2D(sr.getNegative75uALoc(0)*xModifier, area, ((XYPlot) getPlot()).getDomainAxisEdge());
            y1 = ((XYPlot) getPlot()).getRangeAxis().valueToJava2D(0.0, area, ((XYPlot) getPlot()).getRangeAxisEdge());
            y2 = ((XYPlot) getPlot()).getRangeAxis().valueToJava2D(-75*yModifier, area, ((XYPlot) getPlot()).getRangeAxisEdge());
            g2.drawLine((int)x, (int)y1, (int)x, (int)y2);

            x = ((XYPlot) getPlot()).getDomainAxis().valueToJava2D(sr.getPositive75uALoc(0)*xModifier, area, ((XYPlot) getPlot()).getDomainAxisEdge());
            y1 = ((XYPlot) getPlot()).getRangeAxis().valueToJava2D(0.0, area, ((XYPlot) getPlot()).getRangeAxisEdge());
            y2 = ((XYPlot) getPlot()).getRangeAxis().valueToJava2D(75*yModifier, area, ((XYPlot) getPlot()).getRangeAxisEdge());
            g2.drawLine((int)x, (int)y1, (int)x, (int)y2);

            g2.setColor(color);
        }
    }

    /**
     * Overridden with an empty body, so no augments are drawn on this chart.
     */
    @Override
    protected void drawAugments(Graphics2D g2, Rectangle2D area){

    }

    /**
     * Each label is rounded to two decimals; symmetry is multiplied by 100 and shown as an
     * absolute percentage, so −0.0123 becomes 1.23%.
     */
    protected void drawZoneTolerencePercentageBox(Graphics2D g2, Point center, boolean useBias, int index){
        String angleString = "Angle = " + SELVINIAUtil.roundToXDecimalPoints(sr.getAngle(index).floatValue(), 2) + '\u00B0';
        String widthString = "Width = " + SELVINIAUtil.roundToXDecimalPoints(sr.getWidth(index).floatValue(), 2) + '\u00B0';
        String symmetryString = "Symmetry = " + Math.abs(SELVINIAUtil.roundToXDecimalPoints(sr.getSymmetry(index).floatValue()*100.0f, 2)) + "%";
        String bpStructString = "BP Structure = " + SELVINIAUtil.roundToXDecimalPoints(sr.getBPStruct(index).floatValue(), 2) + '\u00B0';

        // Width is measured from the BP structure label alone, and height holds four rows of the
        // current font.
        Dimension size = new Dimension(g2.getFontMetrics().stringWidth(bpStructString), 4 * g2.getFontMetrics().getHeight());
        Point location = calculateBoxPosition(g2, size);

        Rectangle rec = new Rectangle(location, size);

        g2.setPaint(Color.BLACK);
        // The black box is filled at 50% alpha so the chart shows through, and the composite is
        // then reset to opaque so the text is drawn solid.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        g2.fill(rec);

        g2.setColor(Color.WHITE);
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));

        // The four baselines sit at 1/8, 3/8, 5/8 and 7/8 of the box height, the middles of four
        // equal bands; a 60-pixel box gives offsets 7.5, 22.5, 37.5 and 52.5.
        printString(angleString, g2, size, location, 1.0 / 8.0);
        printString(widthString, g2, size, location, 3.0 / 8.0);
        printString(symmetryString, g2, size, location, 5.0 / 8.0);
        printString(bpStructString, g2, size, location, 7.0 / 8.0);
    }

    /**
     * Text starts at the box's left edge; y is the box top plus the given fraction of its height
     * plus ROW_BUFFER.
     */
    protected void printString(String s, Graphics2D g2, Dimension size, Point location, double heightProportion){
        float posX = (float)location.getX(), posY = (float)(location.getY() + size.getHeight() * heightProportion) + ROW_BUFFER;
        g2.drawString(s, posX, posY);
    }
}
