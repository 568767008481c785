/*
 * Draws each 1D iterate as a filled 10-pixel square centered where its value (horizontal) and
 * absolute (vertical) map into the drawing area, colored from its percentage. The percentage is
 * clamped at 100 and scaled into a hue of 0.33 to 1.0 before SELVINIAUtil converts it to RGB.
 * Every point's values, hue and color are also printed to standard output on each render.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers._1D;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRenderer;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel1D;

public class PlotChartRendererAngleDecimal1D implements PlotChartRenderer{
    ArrayList<IterationPlotPanel1D.IterateData1D> points;
    IterationPlotChart parentChart;
    public PlotChartRendererAngleDecimal1D(ArrayList<IterationPlotPanel1D.IterateData1D> points, IterationPlotChart parentChart){
        this.points = points; 
        this.parentChart = parentChart;
    }

    @Override
    public void render(Graphics2D g2, Rectangle2D area, IterationPlotChart parent) {
        System.out.println("Size of points: " + points.size());
        for (int i = 0; i < points.size(); i++) {
            float x = (float) parent.convertXCoordinateFromPlotSpaceToJavaSpace(points.get(i).value,  area);            
            float y = (float) parent.convertYCoordinateFromPlotSpaceToJavaSpace(points.get(i).absolute,  area);            
            System.out.println("Value: "+points.get(i).value);
            System.out.println("Absolute: "+points.get(i).absolute);
            
            
            Double percentage = (Double)points.get(i).percentage;
            System.out.println("Percentage: " + percentage);
            if(percentage > 100){
                percentage = 100.0;
            }
            
            // Example: 40 becomes 0.4 here, and the next step gives 0.4 * 0.67 + 0.33 = 0.598.
            percentage = (percentage) / 100;
            System.out.println("Percentage after conversion: " + percentage); 
            percentage = (percentage) * 0.67 + 0.33;
            
            
            ArrayList<Double> hsv = new ArrayList();
            hsv.add(percentage);
            hsv.add(1.0);
            hsv.add(1.0);
            
            ArrayList<Double> rgb = SELVINIAUtil.convertHSVtoRGB(hsv);
            
            float r, g, b;
            r = rgb.get(0).floatValue();    
            b = rgb.get(1).floatValue();    
            g = rgb.get(2).floatValue();    
            
            
            System.out.println(hsv.get(0) + " " + hsv.get(1) + " " + hsv.get(2));
            System.out.println(r + " " + g + " " + b);
            // Side length in pixels; the square spans size/2 = 5 pixels each way from the point.
            int size = 10;
                        
            // Alpha 1f makes the square opaque; the float constructor needs each component within
            // 0..1.
            g2.setColor(new Color(r,g,b,1f));
            // x and y are truncated to int before the offset, so x = 100.7 gives a square from 95
            // to 105.
            g2.drawRect((int)x-size/2, (int)y-size/2, size, size);
            g2.fillRect((int)x-size/2, (int)y-size/2, size, size);
            System.out.println("X: "+x+" Y: "+y);
        }
    }
    
}
