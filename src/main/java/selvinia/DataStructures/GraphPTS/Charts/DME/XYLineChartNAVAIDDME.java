/*
 * Draws DME tolerance lines, then overlays a half-transparent black box with the maximum error and
 * a pass or fail line for the 95% rule. drawTolerences passes a new TolerencesDME to the inherited
 * draw before asking for the box, so the box paints over the lines. The box method reads the
 * maximum values from sr once, sizes the box from font metrics and places it with
 * calculateBoxPosition. It then prints each row through printZone at a fraction of the box height.
 */
package selvinia.DataStructures.GraphPTS.Charts.DME;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import selvinia.DataStructures.GraphPTS.Charts.XYLineChartSELVINIA;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences;
import selvinia.DataStructures.GraphPTS.Tolerences.TolerencesDME;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.Exceptions.UnimplementedException;

import org.jfree.chart.plot.Plot;

public abstract class XYLineChartNAVAIDDME extends XYLineChartSELVINIA {
    public XYLineChartNAVAIDDME(String title, Font titleFont, Plot plot,
        boolean createLegend, NPPM nppm, SimulationResults sr) {
        super(title, titleFont, plot, createLegend, nppm, sr);
    }

    

    /**
     * Cached maximum values: null until the first box is drawn, then reused on every later paint
     * of this chart without asking sr again.
     */
    protected ZoneMax error = null;
    final int SPACES_BETWEN_COLUMNS = 3;
    @Override
    protected void drawTolerences(Graphics2D g2, Rectangle2D area, int index, int axisIndex)
        throws InvalidCategoryException, UnimplementedException {
        Tolerences t = null;
        t = new TolerencesDME();
        draw(t, g2, area, index, axisIndex);
        // Called after draw, so the box lies on top of the tolerance lines.
        drawZoneTolerencePercentagesBox(g2, new Point(150, 200), axisIndex);
    }
    @Override
    protected void drawZoneTolerencePercentagesBox(Graphics2D g2, 
                                Point center, int index) {
        drawZoneTolerencePercentageBoxForDME(g2, center, useBias, index);
    }
    protected void drawZoneTolerencePercentageBoxForDME(Graphics2D g2, 
                                Point center, boolean useBias, int index) {
        if (error == null) {
            error = sr.getDMEMaximumValues();
        }
        String alignmentString = "";
        String buffer = "";
        for(int i = 0; i < SPACES_BETWEN_COLUMNS; i++) {
            buffer += " ";
        }
        // The box is exactly as wide as this one line, measured in the current font of g2.
        String zoneString =  "Max Error: " + SELVINIAUtil.roundToXDecimalPoints(error.maxRelative, 2) + " Feet" + 
            " (" + SELVINIAUtil.roundToXDecimalPoints(error.percentRelative, 2) + "%)" + " @"
                + SELVINIAUtil.roundToXDecimalPoints(error.location, 2);
        FontMetrics fm = g2.getFontMetrics();
        int width = fm.stringWidth(zoneString);
        // The box is three font heights tall but holds two rows. With a font height of 15 the box
        // is 45 pixels high, and the rows sit 7.5 and 22.5 pixels below its top, plus ROW_BUFFER.
        int height = 3 * fm.getHeight();
        Dimension size = new Dimension(width, height);
        Point location = calculateBoxPosition(g2, size);
        Rectangle rec = new Rectangle(location, size);
        g2.setPaint(Color.BLACK);
        // The fill uses 50% opacity so the plot shows through. Full opacity is restored before the
        // text so the white labels are solid and later drawing on g2 is not left at 0.5.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        g2.fill(rec);
        g2.setColor(Color.WHITE);
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
        g2.drawString(alignmentString, (float)(location.getX() + 1.0), 
            (float)(location.getY() + size.getHeight()/2.0));
        // 0.25 * 2/3.0 equals 1/6, which puts the max-error row above the pass/fail row at 1/2.
        printZone(zoneString, g2, size, location, 0.25 * 2/3.0);
        printZone(error.passes95PercentRule ? "Passes 95% test." 
            : "Fails 95% test.", g2, size, location, 1/2.0);
    }
    
    /**
     * Every row starts at the box's left edge (width factor 0.0). Only the baseline moves: to
     * heightProportion of the box height below the top, then down by ROW_BUFFER.
     */
    protected void printZone(String zoneString, Graphics2D g2, 
                        Dimension size, Point location, double heightProportion) {
        float posX = (float)(location.getX() + size.getWidth() * 0.0 ); //X location for the first column
        float posY = (float)(location.getY() + size.getHeight()* heightProportion) + ROW_BUFFER;
        g2.drawString(zoneString, posX, posY);
    }
}
