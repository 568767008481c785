/*
 * Lets the user drag out a rectangle aligned with the inherited axes line and overlays a grid of
 * step-sized cells inside it. Pixels and real units are converted using the inherited scale
 * segment and the value in the parent's scale-units field. A press stores the first corner and the
 * release stores the opposite one. While drawIterationRegion is set, paint draws the rectangle and
 * its grid. getRegionMinMax reports the corners' bounding box in scale units, measured from the
 * first axes point.
 */
package selvinia.GUI.PullFromImage;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;

import selvinia.GUI.SELVINIAInputVerifier;

public class PanelPullFromImageImagePanelIterationRegion
extends PanelPullFromImageImagePanel
{	
	public boolean SELECT_ITERATION_REGION;
	
	/**
	 * Grid cell size in the same units as the scale-units value, 50 by default; it is converted to
	 * pixels when drawing.
	 */
	double xStep = 50;
	double yStep = 50;
	public void setXStep(double x){ xStep = x; }
	public void setYStep(double y){ yStep = y; }
	
	boolean drawIterationRegion = false;
	/**
	 * regionFirst and regionSecond hold the press and release points, which are opposite corners
	 * of the region.
	 */
	Point2D.Double regionFirst  = new Point2D.Double();
	Point2D.Double regionSecond = new Point2D.Double();
	Point2D.Double regionThird  = new Point2D.Double();
	Point2D.Double regionFourth = new Point2D.Double();
	
	public PanelPullFromImageImagePanelIterationRegion(){
		super();
	}
	
	public PanelPullFromImageImagePanelIterationRegion(PanelPullFromImage parentPanel){
		super(parentPanel);
	}
	
	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
		if(drawIterationRegion)
			drawIterationRegion(g);
	}
	
	protected void drawIterationRegion(Graphics g)
	{
		g.setColor(Color.PINK);
		
		// Calculate the x direction of the axes
		double dx = axesSecond.x - axesFirst.x;
		double dy = axesSecond.y - axesFirst.y;
		double len = Math.sqrt(dx*dx + dy*dy);
		double xdx = dx/len;
		double xdy = dy/len;
		
		// Perpendicular y direction
		
		double ydx = xdy;
		// Rotating (xdx, xdy) by 90° gives the perpendicular; for a horizontal axis (1, 0) it is
		// (0, -1), pointing up the screen.
		double ydy = -xdx;
		
		// Vector from the first to the second region corner
		
		double ndx = regionSecond.x - regionFirst.x;
		double ndy = regionSecond.y - regionFirst.y;
		
		// Project it onto the x direction
		
		double ulen  = ndx*xdx + ndy*xdy;
		
		// ulen is the signed width along the axis, and the other two corners come from sliding
		// each known corner by it: with axis (1, 0), first (10, 10) and second (110, 60), ulen is
		// 100 and the corners are (110, 10) and (10, 60).
		int x1 = (int)regionFirst.x;
		int y1 = (int)regionFirst.y;
		int x2 = (int)(x1+ulen*xdx);
		int y2 = (int)(y1+ulen*xdy);
		int x3 = (int)regionSecond.x;
		int y3 = (int)regionSecond.y;
		int x4 = (int)(x3-ulen*xdx);
		int y4 = (int)(y3-ulen*xdy);
		
		g.drawLine(x1, y1, x2, y2);
		g.drawLine(x2, y2, x3, y3);
		g.drawLine(x3, y3, x4, y4);
		g.drawLine(x4, y4, x1, y1);
		
		// xlen equals ulen; ylen is the signed height along the perpendicular, which is -50 in the
		// example above.
		double xlen = ndx*xdx + ndy*xdy;
		double ylen = ndx*ydx + ndy*ydy;
		
		// Now take in the scale information
		
		int sdx = (int)(scaleSecond.x - scaleFirst.x);
		int sdy = (int)(scaleSecond.y - scaleFirst.y);
		double scaleLen = Math.sqrt(sdx*sdx + sdy*sdy);
		
		// Units per pixel: a scale value of 100 over a 200-pixel scale segment gives 0.5, so a
		// 50-unit step becomes 100 pixels. sdx and sdy are truncated to whole pixels first.
		double distancePerPixel = ((SELVINIAInputVerifier)parentPanel.getScaleUnits().getInputVerifier()).getLastValidValue()/scaleLen;
		
		// Now draw the actual iteration region
		
		System.out.println(scaleLen + " " + distancePerPixel + " " + ((SELVINIAInputVerifier)parentPanel.getScaleUnits().getInputVerifier()).getLastValidValue());
		
		double xStepPx = xStep/distancePerPixel;
		double yStepPx = yStep/distancePerPixel;
		
		System.out.println("Xstep:" + xStepPx + " xLen: " + xlen);
		System.out.println("Ystep:" + yStepPx + " yLen: " + ylen);
		
		double currentx, currenty, nextx, nexty;
		
		// Without a usable step size there is no grid to draw
		if(!(xStepPx > 0.0) || !(yStepPx > 0.0))
			return;
		
		// Flipping signs makes both directions point from the first corner toward the second; in
		// the example ylen is -50, so the y direction becomes (0, 1).
		int xsign = xlen<0.0?-1:1;
		int ysign = ylen<0.0?-1:1;
		
		xdx *= xsign;
		xdy *= xsign;
		ydx *= ysign;
		ydy *= ysign;
		
		// Each cell has its far corner at offset (x, y) and its near corner one step back on both
		// axes; the loops run while the far offset stays strictly below the region size, so with
		// xStepPx 100 and xlen 250, cells end at 100 and 200.
		for(double x = xStepPx; x < Math.abs(xlen); x += xStepPx)
		{
			for(double y = yStepPx; y < Math.abs(ylen); y += yStepPx)
			{
				currentx = x1 + x*xdx + y*ydx;
				currenty = y1 + x*xdy + y*ydy;
				
				nextx = x1 + (x-xStepPx)*xdx + (y-yStepPx)*ydx;
				nexty = y1 + (x-xStepPx)*xdy + (y-yStepPx)*ydy;
				
				int xx1 = (int)currentx;
				int yy1 = (int)currenty;				
				// xx2/yy2 and xx4/yy4 are the cell's remaining corners, each one x step from an
				// end of the diagonal.
				int xx2 = (int)(xx1 - xStepPx*xdx);
				int yy2 = (int)(yy1 - xStepPx*xdy);				
				int xx3 = (int)nextx;
				int yy3 = (int)nexty;				
				int xx4 = (int)(xx3 + xStepPx*xdx);
				int yy4 = (int)(yy3 + xStepPx*xdy);

				g.drawLine(xx1, yy1, xx2, yy2);
				g.drawLine(xx2, yy2, xx3, yy3);
				g.drawLine(xx3, yy3, xx4, yy4);
				g.drawLine(xx4, yy4, xx1, yy1);
			}
		}
	}
	
	/**
	 * Each press starts a new region from the press point and turns drawing on.
	 */
	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
		if(SELECT_ITERATION_REGION)
		{
			regionFirst.x = e.getX();
			regionFirst.y = e.getY();
			drawIterationRegion = true;
		}
	}
	
	public void mouseMoved(MouseEvent e)
	{
		super.mouseMoved(e);
	}
	
	public void mouseDragged(MouseEvent e)
	{
		super.mouseDragged(e);
		if(SELECT_ITERATION_REGION)
		{
			if(drawIterationRegion)
			{
				// Repaints during the drag; regionSecond changes only in mouseReleased.
				repaint();
			}
		}
	}
	
	public void mouseReleased(MouseEvent e)
	{
		super.mouseReleased(e);
		if(SELECT_ITERATION_REGION)
		{
			regionSecond.x = e.getX();
			regionSecond.y = e.getY();
			repaint();
		}
	}		
	
	/**
	 * Returns min x, max x, min y and max y of the four corners, in that order, in scale units
	 * measured from axesFirst along the screen axes (y grows downward), not along the rotated
	 * axes. Corners are truncated to whole pixels before conversion.
	 */
	public ArrayList<Double> getRegionMinMax()
	{
		ArrayList<Double> ret = new ArrayList<Double>();
		double dx = axesSecond.x - axesFirst.x;
		double dy = axesSecond.y - axesFirst.y;
		double len = Math.sqrt(dx*dx + dy*dy);
		double xdx = dx/len;
		double xdy = dy/len;
		
		double ndx = regionSecond.x - regionFirst.x;
		double ndy = regionSecond.y - regionFirst.y;
		double ulen  = ndx*xdx + ndy*xdy;
		int x1 = (int)regionFirst.x;
		int y1 = (int)regionFirst.y;
		int x2 = (int)(regionFirst.x +  ulen*xdx);
		int y2 = (int)(regionFirst.y +  ulen*xdy);
		int x3 = (int)regionSecond.x;
		int y3 = (int)regionSecond.y;
		int x4 = (int)(regionSecond.x -  ulen*xdx);
		int y4 = (int)(regionSecond.y -  ulen*xdy);
		
		// Same pixel-to-unit factor as in drawIterationRegion.
		int sdx = (int)(scaleSecond.x - scaleFirst.x);
		int sdy = (int)(scaleSecond.y - scaleFirst.y);
		double scaleLen = Math.sqrt(sdx*sdx + sdy*sdy);
		
		double distancePerPixel = ((SELVINIAInputVerifier)parentPanel.getScaleUnits().getInputVerifier()).getLastValidValue()/scaleLen;
		
		int xo = (int)axesFirst.x;
		int yo = (int)axesFirst.y;
		
		double x1d = (x1-xo)*distancePerPixel;
		double y1d = (y1-yo)*distancePerPixel;
		double x2d = (x2-xo)*distancePerPixel;
		double y2d = (y2-yo)*distancePerPixel;
		double x3d = (x3-xo)*distancePerPixel;
		double y3d = (y3-yo)*distancePerPixel;
		double x4d = (x4-xo)*distancePerPixel;
		double y4d = (y4-yo)*distancePerPixel;
		
		ArrayList<Double> xs = new ArrayList<Double>();
		xs.add(x1d);xs.add(x2d);xs.add(x3d);xs.add(x4d);
		
		ArrayList<Double> ys = new ArrayList<Double>();
		ys.add(y1d);ys.add(y2d);ys.add(y3d);ys.add(y4d);
		
		ret.add(Collections.min(xs));
		ret.add(Collections.max(xs));
		ret.add(Collections.min(ys));
		ret.add(Collections.max(ys));

		return ret;
	}
}
