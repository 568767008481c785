/*
 * Fills a vertical bar at column x from top to bottom with a hue gradient and writes labels evenly
 * spaced beside it. Each render rebuilds the colors and stop fractions from hueSegments, which
 * must be at least two since LinearGradientPaint needs two or more colors.
 */
package selvinia.renderables._2D;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.renderables.Renderable;

public class RenderableHueLegend extends Renderable
{
   int hueSegments;
   int top;
   int bottom;
   int widthPreText;
   String[] labels;
   int x;
   
   public RenderableHueLegend(int hueSegments, int top, int bottom, int widthPreText, String[] labels, int x)
   {
      this.hueSegments = hueSegments;
      this.top =  top;
      this.bottom = bottom;
      this.widthPreText = widthPreText;
      this.labels = labels;
      this.x = x;
   }
   
   @Override
   public void render(Graphics g) 
   {
      Color[] colors = new Color[hueSegments];
      for (int i = 0; i < hueSegments; i++)
      {
         // Maps segment i to a hue from 0.33 to 1.0 at full saturation and value; three segments
         // give hues 0.33, 0.665 and 1.0.
         double percentage = i / (double)(hueSegments - 1);
         percentage = percentage * .67 + .33;
         
         ArrayList<Double> hsv = new ArrayList<Double>();
         
         hsv.add(percentage);
         hsv.add(1.0);
         hsv.add(1.0);
         
         percentage = percentage - .33;
         
         ArrayList<Double> rgb = SELVINIAUtil.convertHSVtoRGB(hsv);
         
         // Entries 0, 1 and 2 go to Color's red, green and blue arguments in that order, whatever
         // the local names say.
         float red = rgb.get(0).floatValue();
         float blue = rgb.get(1).floatValue();
         float green = rgb.get(2).floatValue();
         
         colors[i] = new Color(red, blue, green);
         System.out.println("Color" + i + " " + colors[i].toString());
      }
      
      float[] dist = new float[hueSegments];
      for (int i = 0; i < hueSegments; i++)
      {
         // Stops are evenly spaced from 0 to 1, e.g. 0, 0.5 and 1 for three segments, one per
         // color.
         dist[i] = (i * 1.0f) / ((hueSegments - 1));
         System.out.println("Dist" + i + " " + dist[i]);
      }
      
      Point2D start = new Point2D.Float(x, top);
      Point2D end = new Point2D.Float(x, bottom);
      
      LinearGradientPaint p = new LinearGradientPaint(start, end, dist, colors);
      
      ((Graphics2D) g).setPaint(p);
      g.fillRect(x, top, widthPreText, bottom - top);
      
      for (int i = 0; i < labels.length; i++)
      {
         // Labels sit 10 pixels right of the bar; three labels with top 0 and bottom 100 land at y
         // 0, 50 and 100.
         g.drawString(labels[i], x + widthPreText + 10, (int)(top + i * (bottom - top) / ((double)labels.length - 1)));
      }
   }
}
