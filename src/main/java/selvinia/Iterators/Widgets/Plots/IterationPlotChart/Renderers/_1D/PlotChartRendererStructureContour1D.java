/*
 * Fills a colored surface between 1D iterates grouped by location, with location on the horizontal
 * axis and percentage on the vertical. On the first render the points are bucketed by location
 * into a TreeMap, each bucket sorted by percentage, and copied into a list of columns that is
 * cached in sortedPoints. Each render then walks adjacent columns, pairs their entries by rank,
 * and fills each cell as two triangles painted by ChadPaint from the colors at their three
 * corners. Colors come from the percentage clamped at 100 and scaled into a hue of 0.33 to 1.0.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers._1D;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers.PlotChartRenderer;
import selvinia.Iterators.Widgets.Plots.Paint.ChadPaint;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel1D;

public class PlotChartRendererStructureContour1D implements PlotChartRenderer{
    /**
     * Source iterates; read only while sortedPoints is being built.
     */
    ArrayList<IterationPlotPanel1D.IterateData1D> points;
    int outerSize;
    

    
    
    /**
     * One entry in a column: a percentage used as the vertical coordinate and the color derived
     * from it. compareTo orders entries ascending by coordinate.
     */
    protected class InnerTree implements Comparable<Object>{
        public Double coordinate;
        public Color color;
        public int compareTo(Object o){
            if(coordinate == ((InnerTree)(o)).coordinate)
                return 0;            
            return (coordinate > (((InnerTree)(o)).coordinate) ? 1 : -1);            
        }
        
    }
    
    /**
     * One column of the grid: a distinct location and its entries sorted by ascending percentage.
     */
    protected class InnerGrid {
        public Double coordinate;
        public ArrayList<InnerTree> column;
        
    }
    /**
     * Null until the first render builds it; afterwards it is reused, so later changes to points
     * are not shown.
     */
    ArrayList<InnerGrid> sortedPoints = null;
    
    public PlotChartRendererStructureContour1D(ArrayList<IterationPlotPanel1D.IterateData1D> points, int outerSize){
        this.points = points;
        this.outerSize = outerSize;
    }

    @Override
    public void render(Graphics2D g2, Rectangle2D area, IterationPlotChart parent) {
        if(sortedPoints == null){
            sortedPoints = new ArrayList();

            TreeMap<Double, TreeSet<InnerTree>> temp = new TreeMap();

            for (int i = 0; i < points.size(); i++){                                               
                if(temp.get(points.get(i).location) == null){
                    temp.put(points.get(i).location, new TreeSet());
                }  
                
                InnerTree it = new InnerTree();                
                it.coordinate = points.get(i).percentage;
                Double percentage = this.points.get(i).percentage;
                if(percentage > 100){
                    percentage = 100.0;
                }

                percentage = (percentage) / 100;

                // Example: 60 gives 0.6 * 0.67 + 0.33 = 0.732.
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
            
                it.color = new Color(r,g,b);
                
                temp.get(points.get(i).location).add(it);
            }
            
            
            // build a sorted 2D array.
            for(Map.Entry<Double, TreeSet<InnerTree>> e : temp.entrySet()){
                System.out.println("Sorted cooreindate: " + e.getKey());
                InnerGrid ig = new InnerGrid();
                ig.coordinate = e.getKey();
                // Copying the TreeSet keeps its ascending order, so column entries can be indexed
                // by rank j.
                ig.column = new ArrayList<>(e.getValue());
                sortedPoints.add(ig);
            }
        }
        
        // Stops one short of the end because each step pairs column i with i + 1; fewer than two
        // locations draw nothing.
        for (int i = 0; i < this.sortedPoints.size()-1; i++){
            // Rows are paired by rank, so the shorter column sets the cell count: columns of 4 and
            // 3 entries give j = 0 and 1, which makes two cells and four triangles.
            for(int j = 0; j < Math.min(this.sortedPoints.get(i).column.size(), this.sortedPoints.get(i + 1).column.size())-1; j++){
                float x1 = (float) parent.convertXCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i).coordinate,  area);            
                float y1 = (float) parent.convertYCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i).column.get(j).coordinate,  area);            
                float x2 = (float) parent.convertXCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i).coordinate,  area);            
                float y2 = (float) parent.convertYCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i).column.get(j + 1).coordinate,  area);            
                float x3 = (float) parent.convertXCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i + 1).coordinate,  area);            
                float y3 = (float) parent.convertYCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i + 1).column.get(j ).coordinate,  area);            
                float x4 = (float) parent.convertXCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i + 1).coordinate,  area);            
                float y4 = (float) parent.convertYCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i + 1).column.get(j + 1).coordinate,  area);            
                
                Color Color1 = sortedPoints.get(i).column.get(j).color;
                Color Color2 = sortedPoints.get(i).column.get(j + 1).color;
                Color Color3 = sortedPoints.get(i + 1).column.get(j ).color;
                Color Color4 = sortedPoints.get(i + 1).column.get(j +1 ).color;
                
                // Triangle from column i's entries j and j + 1 and column i + 1's entry j.
                Polygon p1 = new Polygon();                
                p1.addPoint((int)x1, (int)y1);
                p1.addPoint((int)x2, (int)y2);
                p1.addPoint((int)x3, (int)y3);
                
                
                // The other half of the cell, sharing the edge between corners 3 and 2 so the two
                // triangles cover the quad.
                Polygon p2 = new Polygon();                
                p2.addPoint((int)x4, (int)y4);
                p2.addPoint((int)x3, (int)y3);
                p2.addPoint((int)x2, (int)y2);
                
                
                
                // The polygon gets vertices truncated to int, while ChadPaint gets the float
                // positions.
                g2.setPaint(new ChadPaint(x1, y1, Color1, x2, y2, Color2, x3, y3, Color3));
                g2.fill(p1);     
                g2.draw(p1);     
                
                
                g2.setPaint(new ChadPaint(x4, y4, Color4, x3, y3, Color3, x2, y2, Color2));
                g2.fill(p2);
                g2.draw(p2);                
                
            }
        }
        
        
    }
    
}
