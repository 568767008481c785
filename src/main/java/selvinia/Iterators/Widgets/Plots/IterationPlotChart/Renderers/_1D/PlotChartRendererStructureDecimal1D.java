/*
 * Draws each iterate's absolute value as a text label above the point where its value and absolute
 * map into the drawing area, colored by its percentage. The percentage is clamped at 100, scaled
 * into a hue of 0.33 to 1.0 and converted to RGB by SELVINIAUtil. The hue and color of every point
 * are also printed to standard output.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers._1D;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRenderer;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel;

public class PlotChartRendererStructureDecimal1D implements PlotChartRenderer{
    /**
     * Accepts a list of any IterateData subtype and reads only value, absolute and percentage.
     */
    ArrayList<? extends IterationPlotPanel.IterateData> points;
    
    public PlotChartRendererStructureDecimal1D(ArrayList<? extends IterationPlotPanel.IterateData> points){
        this.points = points;         
    }

    @Override
    public void render(Graphics2D g2, Rectangle2D area, IterationPlotChart parent) {
        for (int i = 0; i < points.size(); i++) {
            float x = (float) parent.convertXCoordinateFromPlotSpaceToJavaSpace(points.get(i).value,  area);            
            float y = (float) parent.convertYCoordinateFromPlotSpaceToJavaSpace(points.get(i).absolute,  area);            
            
            Double percentage = (Double)this.points.get(i).percentage;
            if(percentage > 100){
                percentage = 100.0;
            }
            
            percentage = (percentage) / 100;
            
            // For example, 20 gives 0.2 * 0.67 + 0.33 = 0.464.
            percentage = (percentage) * 0.67 + 0.33;
                                    
            
            ArrayList<Double> hsv = new ArrayList();
            hsv.add(percentage);
            hsv.add(1.0);
            hsv.add(1.0);
            percentage = percentage - 0.33;
            
            ArrayList<Double> rgb = SELVINIAUtil.convertHSVtoRGB(hsv);
            
            float r, g, b;
            r = rgb.get(0).floatValue();    
            b = rgb.get(1).floatValue();    
            g = rgb.get(2).floatValue();                
            
            System.out.println(hsv.get(0) + " " + hsv.get(1) + " " + hsv.get(2));
            System.out.println(r + " " + g + " " + b);
            g2.setColor(new Color(r,g,b,1f));
            
            // The label text is the absolute value after roundToXDecimalPoints with 1, in
            // Double.toString form.
            String s = Double.toString(SELVINIAUtil.roundToXDecimalPoints(this.points.get(i).absolute, 1));
            
            FontMetrics fm = g2.getFontMetrics();
            int width = fm.stringWidth(s);
            int height = fm.getHeight();
            // drawString takes the baseline, so y - height/2 puts the label's baseline half a line
            // above the point, and x - width/2 centers it horizontally.
            g2.drawString(s, x-width/2, y-height/2);
            
        }
    }
    
}
