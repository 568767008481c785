/*
 * Marks each 1D iterate with a shape chosen from its percentage, placed where its value and
 * absolute map into the drawing area. A hue-based color from the clamped percentage is set on the
 * graphics context first. The rounded, unclamped percentage then picks a Renderable, which is
 * positioned in pixel space and rendered. Points in the lowest band are shown as a white box or
 * left blank, depending on a checkbox in the parent frame's lower panel.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers._1D;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelLocalizerOrGlideslope;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRenderer;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel1D;
import selvinia.renderables.Renderable;
import selvinia.renderables._2D.RenderableBlackRectangle;
import selvinia.renderables._2D.RenderableBlank;
import selvinia.renderables._2D.RenderableBlueX;
import selvinia.renderables._2D.RenderableGreenCross;
import selvinia.renderables._2D.RenderableGreenRectangle;
import selvinia.renderables._2D.RenderableRedRectangle;
import selvinia.renderables._2D.RenderableWhiteBox;

public class PlotChartRendererPercentage1D implements PlotChartRenderer{
    ArrayList<IterationPlotPanel1D.IterateData1D> points;
    public PlotChartRendererPercentage1D(ArrayList<IterationPlotPanel1D.IterateData1D> points){
        this.points = points; 
    }

    @Override
    public void render(Graphics2D g2, Rectangle2D area, IterationPlotChart parent) {
        for (int i = 0; i < points.size(); i++) {
            float x = (float) parent.convertXCoordinateFromPlotSpaceToJavaSpace(points.get(i).value,  area);            
            float y = (float) parent.convertYCoordinateFromPlotSpaceToJavaSpace(points.get(i).absolute,  area);            
            
            
            Double percentage = this.points.get(i).percentage;
            System.out.println("Percentage: " + percentage);
            if(percentage > 100){
                percentage = 100.0;
            }
            
            percentage = (percentage) / 100;
            
            // Scales 0..100 into a hue of 0.33..1.0; for example, 80 gives 0.8 * 0.67 + 0.33 =
            // 0.866.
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
                        
            g2.setColor(new Color(r,g,b,1f));
            
            // Re-read from the point, so the band choice below uses the unclamped value after
            // roundToXDecimalPoints with 2; for example, 75.004 rounds to 75.0, is not above 75,
            // and gets the blue X.
            percentage = this.points.get(i).percentage;
            percentage = SELVINIAUtil.roundToXDecimalPoints(percentage, 2);
                                 

            
            Renderable r1;
            // Checked first, so a point with passes95PercentRule set gets the green rectangle
            // whatever its percentage.
            if(this.greaterThan100ButPasses95(this.points.get(i))){
                r1 = new RenderableGreenRectangle();                    
            }
            else if(percentage > 100){
                r1 = new RenderableBlackRectangle(); 
            }
            else if(percentage > 75){
                r1 = new RenderableRedRectangle();
            }
            else if(percentage > 50){
                r1 = new RenderableBlueX();            
            }
            else if(percentage > 25){
                r1 = new RenderableGreenCross(); 
            }
            else {
                // this determines whether we draw the white box or not based on whether show all locations is checked
                if(!((IterationPlotLowerPanelLocalizerOrGlideslope)(parent.getParentFrame().getLowerPlotPanel())).jCheckBoxShowAllLocations.isSelected()){
                    r1 = new RenderableBlank(); 
                }                
                else{                    
                    r1 = new RenderableWhiteBox(); 
                }                                
            }
            
            
            
            // Position is in pixel space with a z of 0.
            r1.setPosition(new Vec3(x, y, 0));
            r1.render(g2);
        }
    }
    
    /**
     * Returns only the passes95PercentRule flag; the percentage is not tested here.
     */
    boolean greaterThan100ButPasses95(IterationPlotPanel1D.IterateData1D dat){        
        return dat.passes95PercentRule;        
    }
    
}
