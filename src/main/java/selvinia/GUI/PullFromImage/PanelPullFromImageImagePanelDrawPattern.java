/*
 * Traces a closed polygon of clicked points around a user-placed origin on top of the image panel
 * and turns it into angle and magnitude entries for a SELVINIAView. setOrigin must be called
 * first. It switches the mode on, after which the origin follows the mouse until the next press
 * fixes it, and each press then adds a vertex if user drawing is enabled. paint draws the origin
 * cross and one of two ring grids, chosen by inherited flags and sized by the parent's
 * scaleXPixels, and then the polygon. syncPatternToParent expresses each vertex as an angle and a
 * fraction of that same radius.
 */
package selvinia.GUI.PullFromImage;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AEPEntry;
import selvinia.SELVINIAGraphicsUtils;
import selvinia.SELVINIAView;

public class PanelPullFromImageImagePanelDrawPattern
extends PanelPullFromImageImagePanel
{
	
	/**
	 * Public mode switch that setOrigin turns on; the mouse handlers add nothing beyond the
	 * superclass while it is false.
	 */
	public boolean DRAW_ELEMENT_PATTERN;
	
	/**
	 * Clicked vertices in panel pixel coordinates, kept in click order; paintPattern joins them
	 * into a closed polygon and syncPatternToParent reads them.
	 */
	ArrayList<Point2D.Double> pattern = new ArrayList<Point2D.Double>();
	boolean drawElementPattern = false;
	boolean drawOrigin = false;
	
	/**
	 * True from setOrigin until the next mouse press; while it is set, mouseMoved drags the origin
	 * along with the cursor.
	 */
	boolean stillSelectingOrigin = false;

	public PanelPullFromImageImagePanelDrawPattern(){
		super();
	}
	
	public PanelPullFromImageImagePanelDrawPattern(PanelPullFromImage parentPanel)
	{
		super(parentPanel);		
	}

	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if(drawElementPattern)
			drawElementPattern(g);
	}
	
	public void mouseMoved(MouseEvent e) {
		super.mouseMoved(e);
		if(DRAW_ELEMENT_PATTERN && stillSelectingOrigin){
			System.out.println("upgrading origin position.");
			// The origin lives in inherited fields that every drawing routine and
			// syncPatternToParent read.
			originPosX = e.getX();
			originPosY = e.getY();
			repaint();
		}
	}

	public void setOrigin() {
		System.out.println("Set origin");
		DRAW_ELEMENT_PATTERN = true;
		stillSelectingOrigin = true;
		drawOrigin = true;
		drawElementPattern = true;
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
		if(DRAW_ELEMENT_PATTERN){
			// The press that fixes the origin falls through and also adds a vertex when drawing is
			// enabled.
			if(stillSelectingOrigin)
				stillSelectingOrigin = false;
			
			if(isUserDrawingEnabled){
				System.out.println("Adding point");
				pattern.add(new Point2D.Double(e.getX(),e.getY()));
				repaint();
			}
			else{
				System.out.println("User drawing not enabled.");
			}
		}
	}
	
	private void drawElementPattern(Graphics g){
		if(drawOrigin){
			// Two 20-pixel diagonals form an X centred on the origin.
			g.drawLine(originPosX-10, originPosY-10, originPosX+10, originPosY+10);
			g.drawLine(originPosX-10, originPosY+10, originPosX+10, originPosY-10);
		}
		// Normalized wins when both flags are set; with neither set, only the cross and the
		// polygon are drawn.
		if(drawElementMarkingsAsNormalized)
		{
			System.out.println("Painting normalzied");
			paintNormalized(g);
		}
		else if(drawElementMarkingsAsDb){
			paintDB(g);
		}
	
		paintPattern(g);
	}
	
	private void paintNormalized(Graphics g)
	{
		System.out.println("Repainign pattenr panel.");
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
				RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor( Color.white );
		// The grid radius in pixels is the parent's scaleXPixels, the same length that
		// syncPatternToParent treats as a fraction of 1.
		double radius = parentPanel.scaleXPixels;
		g2.translate(originPosX,originPosY);
		// Ten evenly spaced rings: with a radius of 100 their radii are 10, 20, … 100 pixels, each
		// centred on the translated origin.
		for(int i=1;i<=10;i++)
		{
			Ellipse2D.Double ring = new Ellipse2D.Double();
			ring.width = radius*2.0/10.0*i;
			ring.height = radius*2.0/10.0*i;
			ring.x = - ring.width/2.0;
			ring.y = - ring.height/2.0;
			g2.draw(ring);
		}
		g2.translate(-originPosX,-originPosY);
		g2.translate(originPosX,originPosY);
		SELVINIAGraphicsUtils.paintAngleLabels(g2, (int)radius*2);
		SELVINIAGraphicsUtils.paintMinorAngles(g, (int)radius*2);
		SELVINIAGraphicsUtils.paintMajorAngles(g, (int)radius*2);
		g2.translate(-originPosX,-originPosY);

	}
	
	private void paintDB(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
				RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor( Color.white );
		double radius = parentPanel.scaleXPixels;		
		// Four rings at 1, 0.501, 0.3162 and 0.100 of the full radius; the single Ellipse2D is
		// reused and recentred each time by setting x and y to minus half its size.
		g2.translate(originPosX,originPosY);
		Ellipse2D.Double ring = new Ellipse2D.Double();
		ring.width = radius*2;
		ring.height = radius*2;
		ring.x = - ring.width/2.0;
		ring.y = - ring.height/2.0;
		g2.draw(ring);
		ring.width = radius*2*0.501;
		ring.height = radius*2*0.501;
		ring.x = - ring.width/2.0;
		ring.y = - ring.height/2.0;
		g2.draw(ring);
		ring.width = radius*2*0.3162;
		ring.height = radius*2*0.3162;
		ring.x = - ring.width/2.0;
		ring.y = - ring.height/2.0;
		g2.draw(ring);
		ring.width = radius*2*0.100;
		ring.height = radius*2*0.100;
		ring.x = - ring.width/2.0;
		ring.y = - ring.height/2.0;
		g2.draw(ring);
		g2.translate(-originPosX,-originPosY);
		g2.translate(originPosX,originPosY);
		SELVINIAGraphicsUtils.paintAngleLabels(g2, (int)radius*2);	
		SELVINIAGraphicsUtils.paintMinorAngles(g, (int)radius*2);
		SELVINIAGraphicsUtils.paintMajorAngles(g, (int)radius*2);
		g2.translate(-originPosX,-originPosY);
	}
	
	private void paintPattern(Graphics g){
		g.setColor( Color.yellow );
        double x1 = 0, y1 = 0, x2, y2;
        System.out.println("Paint patern of " + pattern.size() + " elements");
        // Fewer than two vertices draws nothing; with exactly two, the same segment is drawn out
        // and back.
        if( pattern.size() > 1 )
        {
        	x1 = pattern.get(0).x;
        	y1 = pattern.get(0).y;
        }
        for( int i = 1; i < pattern.size(); i++ )
        {
        	x2 = pattern.get(i).x;
        	y2 = pattern.get(i).y;
            g.drawLine( (int)x1, (int)y1, (int)x2, (int)y2 );
        	x1 = x2;
            y1 = y2;
        }
        // Closing edge from the last vertex back to the first.
        if( pattern.size() > 1 )
        {
        	x2 = pattern.get(0).x;
        	y2 = pattern.get(0).y;
            g.drawLine( (int)x1, (int)y1, (int)x2, (int)y2 );
        }
	}
	
	public void syncPatternToParent(SELVINIAView parent)
	{
		// Entries are appended to parent.AEPEntries, and existing entries are not cleared here.
		for(int i=0;i<pattern.size();i++)
		{
			double full = parentPanel.scaleXPixels;
			
			double length = ((originPosX - pattern.get(i).x)*(originPosX-pattern.get(i).x)+
							 ((originPosY - pattern.get(i).y)*(originPosY-pattern.get(i).y)));
			length = Math.sqrt(length);
			
			// Fraction of the grid radius: with scaleXPixels 200, a vertex 100 pixels from the
			// origin gives 0.5.
			double percent = length/full;
			
			// The x difference is passed first, so a vertex directly above the origin gives 0°,
			// one directly left gives 90°, one directly right gives -90° and one directly below
			// gives 180°.
			double angle = Math.atan2(originPosX-pattern.get(i).x, originPosY-pattern.get(i).y);
			parent.AEPEntries.add(new AEPEntry(angle*(180/Math.PI),percent));
		}
		System.out.println("After sync: " + parent.AEPEntries.size());
		// After appending, the parent's list editor and its pattern drawing are refreshed.
		parent.syncAEPEntriesToAEPListEditor(-1, parent.getAEPList());
		parent.redrawAzimuthalElementPattern();
	}
	
	/**
	 * Removes the most recent vertex; on an empty pattern it only repaints.
	 */
	public void undoPattern(){
		if(!pattern.isEmpty())
			pattern.remove(pattern.size()-1);
		repaint();
	}
	
	public void clearPattern(){
		pattern.clear();
		repaint();
	}
	
}
