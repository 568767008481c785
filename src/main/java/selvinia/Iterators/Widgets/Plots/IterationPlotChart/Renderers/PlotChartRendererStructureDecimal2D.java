/*
 * Draws each 2D iterate as a text label of its absolute value, placed where its x and y map into
 * the drawing area through the parent chart. Each label is colored from the iterate's percentage:
 * clamped at 100, scaled into a hue of 0.33 to 1.0, and converted to RGB by SELVINIAUtil.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2D;

public class PlotChartRendererStructureDecimal2D implements PlotChartRenderer{
    /**
     * Points list is held by reference as given, and render reads it afresh on every call.
     */
    ArrayList<IterationPlotPanel2D.IterateData2D> points;
       
    public PlotChartRendererStructureDecimal2D(ArrayList<IterationPlotPanel2D.IterateData2D> points){
        this.points = points;         
    }

    @Override
    public void render(Graphics2D g2, Rectangle2D area, IterationPlotChart parent) {
        System.out.println("PlotChartRendererStructureDecimal2D Size of points: " + points.size());
        for (int i = 0; i < points.size(); i++) {
            float x = (float) parent.convertXCoordinateFromPlotSpaceToJavaSpace(points.get(i).x,  area);            
            float y = (float) parent.convertYCoordinateFromPlotSpaceToJavaSpace(points.get(i).y,  area);            
                        
            
            
            Double percentage = this.points.get(i).percentage;
            if(percentage > 100){
                percentage = 100.0;
            }
            
            percentage = (percentage) / 100;
            
            // Maps 0..100 onto 0.33..1.0: for 50, 0.5 * 0.67 + 0.33 = 0.665; values below 0 are
            // not clamped and fall under 0.33.
            percentage = (percentage) * 0.67 + 0.33;
                                    
            
            ArrayList<Double> hsv = new ArrayList();
            hsv.add(percentage);
            hsv.add(1.0);
            hsv.add(1.0);
            percentage = percentage - 0.33;
            ArrayList<Double> rgb = SELVINIAUtil.convertHSVtoRGB(hsv);
            
            float r, g, b;
            r = rgb.get(0).floatValue();    
            g = rgb.get(1).floatValue();    
            b = rgb.get(2).floatValue();    
                        
            // The float Color constructor needs each component in 0..1, so the converter's output
            // must stay in that range.
            g2.setColor(new Color(r,g,b,1f));
            
            Double value = this.points.get(i).absolute;
            value = SELVINIAUtil.roundToXDecimalPoints(value, 1);
            String s = value.toString();
            
            FontMetrics fm = g2.getFontMetrics();
            int width = fm.stringWidth(s);
            int height = fm.getHeight();
            // drawString takes the baseline, so x - width/2 centers the label horizontally and y +
            // height/2 puts the baseline half a line below the point.
            g2.drawString(s, x-width/2, y+height/2);
            
        }
    }
    
}
