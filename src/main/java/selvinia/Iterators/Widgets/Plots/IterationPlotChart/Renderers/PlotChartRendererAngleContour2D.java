/*
 * Paints a colour-shaded surface from scattered 2D points. On the first render it groups the
 * points into columns by x, sorts each column by y, maps each point's absolute percentage to a
 * colour, and caches the resulting grid. Each render then walks neighbouring pairs of columns and
 * fills two triangles per cell, using a paint built from the three corner colours.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers;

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
import selvinia.Iterators.Widgets.Plots.Paint.ChadPaint;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2D;

public class PlotChartRendererAngleContour2D implements PlotChartRenderer
{
	ArrayList<IterationPlotPanel2D.IterateData2D> points;
	int outerSize;
	
	/**
	 * One grid node holding a y value and its colour. compareTo orders nodes by y, so a TreeSet
	 * keeps each column sorted.
	 */
	protected class InnerTree implements Comparable<Object>
	{
		public Double coordinate;
		public Color color;
		
		public int compareTo(Object o)
		{
			if(this.coordinate == ((InnerTree)o).coordinate)
				return 0;
			else if(this.coordinate > ((InnerTree)o).coordinate)
				return 1;
			else
				return -1;
		}
	}
	
	/**
	 * One column of the grid, holding its x value and its nodes in ascending y.
	 */
	protected class InnerGrid
	{
		public Double coordinate;
		public ArrayList<InnerTree> column;
	}
	
	/**
	 * Built on the first render and reused afterwards, so later changes to points are not picked
	 * up.
	 */
	ArrayList<InnerGrid> sortedPoints = null;
	
	public PlotChartRendererAngleContour2D(ArrayList points, int outerSize)
	{
		this.points = points;
		this.outerSize = outerSize;
	}
	
	public void render(Graphics2D g2, Rectangle2D area, IterationPlotChart c)
	{
		if(sortedPoints == null)
		{
			sortedPoints = new ArrayList<InnerGrid>();
			TreeMap<Double, TreeSet<InnerTree> > temp = new TreeMap<Double, TreeSet<InnerTree> >();
			for(int i = 0; i < points.size(); i++)
			{
				if(temp.get(points.get(i).x) == null)
				{
					temp.put(points.get(i).x, new TreeSet<InnerTree>());
				}
				InnerTree it = new InnerTree();
				it.coordinate = points.get(i).y;
				
				// Example: a percentage of -40 becomes 40, then 0.4, then 0.4*0.67+0.33 = 0.598; 0
				// maps to 0.33 and anything at or above 100 maps to 1.0.
				Double percentage = Math.abs(points.get(i).percentage);
				
				if(percentage > 100)
					percentage = 100.0;
				
				percentage = percentage/100.0;
				//project between 0.33 and 1 on hue
				percentage = percentage * 0.67 + 0.33;
				// The hue goes first in the list, with saturation and value fixed at 1.0.
				ArrayList<Double> hsv = new ArrayList<Double>();
				hsv.add(percentage);
				hsv.add(1.0);
				hsv.add(1.0);
				
				percentage = percentage - 0.33;
				
				ArrayList<Double> rgb = SELVINIAUtil.convertHSVtoRGB(hsv);
				float red = rgb.get(0).floatValue();
				float blue = rgb.get(1).floatValue();
				float green = rgb.get(2).floatValue();
				// The three components go to the Color constructor in list order, so element 0 is
				// its red argument, element 1 green and element 2 blue.
				it.color = new Color(red, blue, green);
				
				temp.get(points.get(i).x).add(it);
			}
	
			// TreeMap iteration yields the columns in ascending x.
			for(Map.Entry<Double, TreeSet<InnerTree>> e : temp.entrySet())
			{
				System.out.println("Sorted cooreindate: " + e.getKey());
				InnerGrid ig = new InnerGrid();
				ig.coordinate = e.getKey();
				ig.column = new ArrayList<InnerTree>(e.getValue());
				sortedPoints.add(ig);
			}
		}
		
		
		
		// Stopping one short of the end pairs column i with column i+1, so fewer than two columns
		// draw nothing.
		for(int i = 0; i<sortedPoints.size()-1; i++)
		{
			// Rows are paired by index, not by y, and only as far as the shorter column allows.
			// Sizes 3 and 2 give min 2, so j takes only the value 0 and one cell is formed.
			for(int j = 0;j<Math.min(sortedPoints.get(i).column.size(), sortedPoints.get(i+1).column.size())-1; j++)
			{
				// x1 and x2 share column i's x, while x3 and x4 share column i+1's x.
				float x1 = c.convertXCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i).coordinate, area);
				float y1 = c.convertYCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i).column.get(j).coordinate, area);
				float x2 = c.convertXCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i).coordinate, area);
				float y2 = c.convertYCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i).column.get(j+1).coordinate, area);
				float x3 = c.convertXCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i+1).coordinate, area);
				float y3 = c.convertYCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i+1).column.get(j).coordinate, area);
				float x4 = c.convertXCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i+1).coordinate, area);
				float y4 = c.convertYCoordinateFromPlotSpaceToJavaSpace(sortedPoints.get(i+1).column.get(j+1).coordinate, area);
								
				Color Color1 = sortedPoints.get(i).column.get(j).color;
				Color Color2 = sortedPoints.get(i).column.get(j+1).color;
				Color Color3 = sortedPoints.get(i+1).column.get(j).color;
				Color Color4 = sortedPoints.get(i+1).column.get(j+1).color;
				
				// Each cell splits into two triangles that share the edge between node (i, j+1)
				// and node (i+1, j). Vertices are truncated to whole pixels.
				Polygon p1 = new Polygon();
				p1.addPoint((int)x1, (int)y1);
				p1.addPoint((int)x2, (int)y2);
				p1.addPoint((int)x3, (int)y3);
				Polygon p2 = new Polygon();
				p2.addPoint((int)x4, (int)y4);
				p2.addPoint((int)x3, (int)y3);
				p2.addPoint((int)x2, (int)y2);
				// ChadPaint receives each triangle vertex together with that vertex's colour.
				g2.setPaint(new ChadPaint(x1, y1, Color1, x2, y2, Color2, x3, y3, Color3 ));
				g2.fill(p1);
				// Stroking the outline with the same paint makes neighbouring triangles overlap
				// along their shared edges.
				g2.draw(p1);
				g2.setPaint(new ChadPaint(x4, y4, Color4, x3, y3, Color3, x2, y2, Color2 ));
				g2.fill(p2);
				g2.draw(p2);
			}
		}
	}
}
