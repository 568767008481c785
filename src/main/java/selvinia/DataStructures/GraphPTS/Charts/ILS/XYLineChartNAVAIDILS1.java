/*
 * Draws ILS tolerance segments and a summary box for the first Y-axis descriptor whose name
 * contains "CDI". That descriptor's position in the key set is used as the trace index into sr.
 * drawTolerences clips to the plot area inside the axis space and, when nppm is an NPPMLocalizer,
 * draws fixed envelope segments and magenta markers at the 90Hz and 150Hz peaks. If the facility
 * info is an FILocalizer it then draws the box, and finally it restores the clip. The box shows
 * angle, width, symmetry and both peak readings on three rows.
 */
package selvinia.DataStructures.GraphPTS.Charts.ILS;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.Traces.Results.SimulationResults;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.plot.Plot;

public class XYLineChartNAVAIDILS1 extends XYLineChartNAVAIDILS {
    public XYLineChartNAVAIDILS1(String title, Font titleFont, Plot plot,
                                boolean createLegend, NPPM nppm, SimulationResults sr) {
        super(title, titleFont, plot, createLegend, nppm, sr);
    }

    

    /**
     * Empty override: no augments are drawn for this chart.
     */
    @Override
    protected void drawAugments(Graphics2D g2, Rectangle2D area) {}
    @Override
    protected void drawZoneTolerencePercentagesBox(Graphics2D g2, 
                                Point center, int index) {
        drawZoneTolerencePercentageBox(g2, center, useBias, index);
    }
    protected void drawZoneTolerencePercentageBox(Graphics2D g2, 
                                Point center, boolean useBias, int index) {

        // _90Hz and _150Hz start as placeholder text but are rebuilt before anything is drawn. The
        // other three strings are prefixes that get the rounded values appended.
        String angle = "Angle = ";
        String clearanceWidth = "Width = ";
        String symmetry = "Symmetry = ";
        String _90Hz = "90Hz = XXXuA @ XX XXX";
        String _150Hz = "150Hz = XXXuA @ XX XXX";
        XYPlotSELVINIA plot = (XYPlotSELVINIA)getPlot();
        // The index found here is the descriptor's position in the key set's iteration order. It
        // is used directly as the trace number in sr, so the two orders must match.
        ArrayList<String> list = new ArrayList<>(plot.getCurrentYAxisDescriptors().keySet());
        int trace = -1;
        for(int i = 0; i < list.size(); i++)
            if(list.get(i).contains("CDI"))
            {
                trace = i;
                break;
            }
        // If no descriptor contains "CDI", nothing is drawn, not even the box.
        if(trace == -1) return;
        Float symmetryValue = sr.getSymmetry(trace);
        symmetry += SELVINIAUtil.roundToXDecimalPoints(symmetryValue, 2);
        Float widthValue = sr.getWidth(trace);
        clearanceWidth += SELVINIAUtil.roundToXDecimalPoints(widthValue, 2);
        Double _90HzValue = SELVINIAUtil.roundToXDecimalPoints(sr.get90HzValue(trace), 2);
        Double _90HzLoc = SELVINIAUtil.roundToXDecimalPoints(sr.get90HzLoc(trace), 2);
        // For example, a rounded value of 12.5 at -3.25 gives "90Hz= 12.5uA @ -3.25°". The 150Hz
        // label has no space before '='.
        _90Hz = "90Hz= " + _90HzValue + "uA @ " + _90HzLoc + "\u00B0";
        Double _150HzValue = SELVINIAUtil.roundToXDecimalPoints(sr.get150HzValue(trace), 2);
        Double _150HzLoc = SELVINIAUtil.roundToXDecimalPoints(sr.get150HzLoc(trace), 2);
        _150Hz = "150Hz=" + _150HzValue + "uA @ " + _150HzLoc + "\u00B0";
        Float angleValue = sr.getAngle(trace);
        angle += SELVINIAUtil.roundToXDecimalPoints(angleValue, 2);
        // These rows are only measured. The box width is the widest row, so all three rows fit.
        String[] strings = { clearanceWidth + "   " + _150Hz, symmetry, angle + "   " + _90Hz };
        int maxLength = 0;
        FontMetrics fm = g2.getFontMetrics();
        for(int i = 0; i < strings.length; i++)
            if(fm.stringWidth(strings[i]) > maxLength)
                maxLength = fm.stringWidth(strings[i]);
        int width = maxLength;
        // Three font heights tall, with baselines at 1.5/6, 3.5/6 and 5.5/6 of the height. With a
        // font height of 15 the box is 45 high and the baselines fall 11.25, 26.25 and 41.25
        // pixels below the top.
        int height = 3 * fm.getHeight();
        Dimension size = new Dimension(width, height);
        Point location = calculateBoxPosition(g2, size);
        Rectangle rec = new Rectangle(location, size);
        g2.setPaint(Color.BLACK);
        // The fill uses 50% opacity, then full opacity is restored so the white text is solid.
        // This also keeps the 0.5 composite from carrying into later drawing on g2.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        g2.fill(rec);
        g2.setColor(Color.WHITE);
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
        // Rows are drawn top to bottom as angle with 90Hz, width with 150Hz, then symmetry, each 1
        // pixel in from the left edge.
        g2.drawString(angle + "   " + _90Hz, (float)(location.getX() + 1.0), 
            (float)(location.getY() + 1.5*size.getHeight()/6.0));
        g2.drawString(clearanceWidth + "   " + _150Hz, (float)(location.getX() + 1.0), 
            (float)(location.getY() + 3.5*size.getHeight()/6.0));
        g2.drawString(symmetry, (float)(location.getX() + 1.0), 
            (float)(location.getY() + 5.5*size.getHeight()/6.0));

    }

    /**
     * values[0] is the reading in uA, [1] its percentage and [2] its location. When [0] is NaN, a
     * "has no values" line is printed and [1] and [2] are never read. values needs at least one
     * element, or three when the first is a number, otherwise get throws. The row goes at
     * COLUMN_TWO_PERCENTAGE of the box width, with its baseline at heightProportion of the height
     * plus ROW_BUFFER.
     */
    protected void printZone(int zone, ArrayList<Double> values, Graphics2D g2, 
                        Dimension size, Point location, double heightProportion) {
        String x = "";
        if (Double.isNaN(values.get(0))) {
            x = "Zone " + Integer.toString(zone) + " has no values.";
        }
        else {
            x = "Zone " + Integer.toString(zone) + " " + SELVINIAUtil.roundToXDecimalPoints(values.get(0), 2) + " uA"
                + " (" + SELVINIAUtil.roundToXDecimalPoints(values.get(1), 2) + "%)"
                + " @" + SELVINIAUtil.roundToXDecimalPoints(values.get(2), 2);
        }
        float posX = (float)(location.getX() + size.getWidth() * COLUMN_TWO_PERCENTAGE ); //X location for column two
        float posY = (float)(location.getY() + size.getHeight() * heightProportion) + ROW_BUFFER;
        g2.drawString(x, posX, posY);
    }
    @Override
    protected void drawTolerences(Graphics2D g2){
        XYPlotSELVINIA plot = (XYPlotSELVINIA)getPlot();
        ArrayList<String> axisList = new ArrayList<>(plot.getCurrentYAxisDescriptors().keySet());
        int trace = -1;
        for(int i = 0; i < axisList.size(); i++)
            if(axisList.get(i).contains("CDI"))
            {
                trace = i;
                break;
            }
        // Same "CDI" lookup as the box. Without a match, the method returns before touching the
        // clip.
        if(trace == -1) return;
        int CDIAxis = 0;
        // The CDI trace is drawn against axis 1 when sr lists its index among the secondary
        // traces, otherwise against axis 0.
        if(sr.getSecondaryTraceIndices().contains(trace)) CDIAxis = 1;
        // Clipping to the plot area minus the axis space cuts lines that run past the data area.
        // The old clip is saved first and restored at the end.
        AxisSpace space = (
            (XYPlotSELVINIA)getPlot()).getAxisSpace(g2, plotArea);
        Rectangle2D area = space.shrink(plotArea, null);
        Shape clip = g2.getClip();
        g2.clip(area);
        // The fixed segments form a stepped envelope, symmetric about the origin: -150 for x from
        // -35 to -10 and -175 from -10 to 0, then +175 from 0 to 10 and +150 from 10 to 35.
        if(nppm instanceof NPPMLocalizer)
        {
            ArrayList<Point2D.Double> list = new ArrayList<>();
            list.add(new Point2D.Double(-35.0, -150));
            list.add(new Point2D.Double(-10.0, -150));
            drawConvertedPoints(list, g2, area, CDIAxis);
            // The list is cleared between segments so each drawConvertedPoints call gets exactly
            // one two-point segment.
            list.clear();
            list.add(new Point2D.Double(-10.0, -175));
            list.add(new Point2D.Double(0.0, -175));
            drawConvertedPoints(list, g2, area, CDIAxis);
            list.clear();
            list.add(new Point2D.Double(10.0, 175));
            list.add(new Point2D.Double(0.0, 175));
            drawConvertedPoints(list, g2, area, CDIAxis);
            list.clear();
            list.add(new Point2D.Double(10.0, 150));
            list.add(new Point2D.Double(35.0, 150));
            drawConvertedPoints(list, g2, area, CDIAxis);
            list.clear();
            // Vertical magenta line from the axis to the 90Hz peak at its location. The 150Hz
            // value is negated so its marker hangs below the axis.
            list.add(new Point2D.Double(sr.get90HzLoc(trace), sr.get90HzValue(trace)));
            list.add(new Point2D.Double(sr.get90HzLoc(trace), 0));
            drawConvertedPoints(list, g2, area, CDIAxis, Color.magenta);
            list.clear();
            list.add(new Point2D.Double(sr.get150HzLoc(trace), -1*sr.get150HzValue(trace)));
            list.add(new Point2D.Double(sr.get150HzLoc(trace), 0));
            drawConvertedPoints(list, g2, area, CDIAxis, Color.magenta);
            
            try {
                double y = sr.getValueAt(-29.0, 0);
                list.clear();
                list.add(new Point2D.Double(-29.0, 0.00));
                list.add(new Point2D.Double(-29.0, y));
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            
        
        }
        // This check is independent of the NPPMLocalizer test above. The box is drawn while the
        // clip is still active, so any part of it outside the data area is cut off.
        if(nppm.getFacilityInfo() instanceof FILocalizer) {
            drawZoneTolerencePercentagesBox(g2, new Point(150, 200), 0);
        }
        // Restores the clip saved before clipping, so later painting on g2 is unaffected.
        g2.setClip(clip);
    }
    
}
