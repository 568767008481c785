/*
 * Swing panel that shows a loaded image stretched to at least the panel size and lets the user
 * mark an axes origin and direction, then one or two scale lengths in pixels, by
 * press-drag-release gestures. The public SELECT_* flags choose which mode a gesture serves.
 * mousePressed stores the first point. mouseDragged moves the second point and repaints.
 * mouseReleased finishes the mode, clears its flag and reports to the parent panel through the
 * axes origin, scale pixels, the completion callback and button states. paint draws the image
 * under imageScale and then the overlays, and resizeCallback rescales stored points and the
 * parent's values when the panel size changes.
 */
package selvinia.GUI.PullFromImage;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.GroupLayout;
import javax.swing.JPanel;

import selvinia.DataStructures.Vec3;

/**
 * Image panel on which the user marks the axes and the scale of a loaded image.
 */
public class PanelPullFromImageImagePanel extends JPanel implements MouseListener,MouseMotionListener{
	protected PanelPullFromImage parentPanel;

	/**
	 * Mode flags are set from outside; mouseReleased tests axes first, then the scale modes in
	 * declaration order, so when several are set the earliest one wins.
	 */
	public boolean SELECT_AXES;
	public boolean SELECT_SCALE_BOTH_CONCURRENT;
	public boolean SELECT_SCALE_BOTH_CONSECUTIVE_X;
	public boolean SELECT_SCALE_BOTH_CONSECUTIVE_Y;
	public boolean SELECT_SCALE_X;
	public boolean SELECT_SCALE_Y;

	/**
	 * Only ever set to true within this class, when a gesture finishes the axes mode or a scale
	 * mode that completes the sequence.
	 */
	public boolean SELECT_COMPLETE=false;

	/** Creates new form PullFromImageImagePanel */
	public PanelPullFromImageImagePanel() {
		initComponents();
		init();
	}
    /**
     * The no-argument constructor leaves parentPanel null, so this must be called before loadImage
     * or any mouse release, since both dereference it.
     */
    void setParentPanel(PanelPullFromImage parentPanel){
	this.parentPanel=parentPanel;
    }
    public PanelPullFromImageImagePanel(PanelPullFromImage parentPanel) {
		initComponents();
		init();
		this.parentPanel=parentPanel;
    }
	/**
	 * Subclasses overriding init must still register these listeners, or no gesture reaches the
	 * panel.
	 */
	protected void init(){
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}

	private void initComponents() {//GEN-BEGIN:initComponents
		setName("Form"); // NOI18N

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 400, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 300, Short.MAX_VALUE)
		);
	}//GEN-END:initComponents
	/**
	 * The two setters keep these flags exclusive: setting one clears the other and repaints.
	 */
	boolean drawElementMarkingsAsNormalized=false;
	boolean drawElementMarkingsAsDb=false;
	boolean isUserDrawingEnabled=false;
	public void enableUserDrawing(){
		isUserDrawingEnabled=true;
	}
	public void setDrawElementMarkingsAsNormalized(){
		drawElementMarkingsAsNormalized=true;
		drawElementMarkingsAsDb=false;
		this.repaint();
	}
	public void setDrawElementMarkingsAsDb(){
		drawElementMarkingsAsDb=true;
		drawElementMarkingsAsNormalized=false;
		this.repaint();
	}
	protected int originPosX=0,originPosY=0;
	public void disableUserDrawing(){
		isUserDrawingEnabled=false;
	}

	protected boolean drawAxes=false;
	protected boolean drawScale=false;
	protected BufferedImage bi=null;
	protected File imageFile=null;
	/**
	 * Maps image pixels to panel pixels; loadImage and resizeCallback set it to drawn size divided
	 * by image size in each dimension.
	 */
	protected AffineTransform imageScale=new AffineTransform();
	/**
	 * Size the image is drawn at and the area cleared by paint; both stay 0 until an image loads,
	 * which resizeCallback checks.
	 */
	int clipWidth,clipHeight;
	public void paint(Graphics g) {
		((Graphics2D)g).setStroke(new BasicStroke(5.0f));
		g.setColor(this.getBackground());
		g.fillRect(0,0,clipWidth,clipHeight);
		try {
			if (imageFile!=null) {
				Vec3 v=new Vec3(scaleSecond.x-scaleFirst.x,scaleSecond.y-scaleFirst.y,0.0);
				v=v.normalize();
				Double angle=Math.acos(v.y);
				if(angle.isNaN()){
					angle=0.0;
				}
				AffineTransform before=((Graphics2D)g).getTransform();
				AffineTransform newTransform=new AffineTransform(before);
				// Keeps the current translation but swaps in imageScale's scale factors with no
				// shear; e.g. a 200x100 image in a 400x300 panel gets clip 400x300 and draws at
				// scale 2.0 by 3.0.
				newTransform.setTransform(imageScale.getScaleX(),0d,0d,imageScale.getScaleY(),before.getTranslateX(),before.getTranslateY());
				((Graphics2D)g).setTransform(newTransform);
				// Yellow fills behind any transparent pixels of the image.
				g.drawImage(bi,0,0,Color.yellow,null);
				((Graphics2D)g).setTransform(before);
			} else {
				System.out.println("imageFile is null");
			}
			if(drawAxes){
				drawAxes(g);
			}
			if(drawScale){
				drawScale(g);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Draws a red ray from axesFirst along the drag and a green ray turned 90 degrees ((dx,dy) to
	 * (dy,-dx)), both stretched to sqrt(2) times the larger side of the loaded image. Example:
	 * drag (3,4) has length 5; with a 500x300 image the multiplier is 500/5*1.414=141.4, so the
	 * red end offset is (424,565), about 707 long.
	 */
	protected void drawAxes(Graphics g){
		g.setColor(Color.MAGENTA);
		int dx=((int)axesSecond.x)-((int)axesFirst.x);
		int dy=((int)axesSecond.y)-((int)axesFirst.y);
		double length=Math.sqrt(dx*dx+dy*dy);
		double multiplier=(Math.max(bi.getWidth(),bi.getHeight())/length)*Math.sqrt(2.0);
		g.setColor(Color.RED);
		g.drawLine((int)axesFirst.x,(int)axesFirst.y,(int)(axesFirst.x+dx*multiplier),(int)(axesFirst.y+dy*multiplier));
		g.setColor(Color.GREEN);
		g.drawLine((int)axesFirst.x,(int)axesFirst.y,(int)(axesFirst.x+dy*multiplier),(int)(axesFirst.y-dx*multiplier));
	}
	/**
	 * Draws the scale bar with 20-pixel end ticks. X modes draw it horizontal at scaleFirst.y and
	 * Y modes vertical at scaleFirst.x. Any other mode follows the dragged segment, with ticks
	 * perpendicular to it.
	 */
	protected void drawScale(Graphics g){
		g.setColor(Color.PINK);
		if(SELECT_SCALE_BOTH_CONSECUTIVE_X||SELECT_SCALE_X){
			g.drawLine((int)scaleFirst.x,(int)scaleFirst.y,(int)scaleSecond.x,(int)scaleFirst.y);
			g.drawLine((int)scaleFirst.x,(int)scaleFirst.y,(int)scaleFirst.x,(int)(scaleFirst.y+20));
			g.drawLine((int)scaleFirst.x,(int)scaleFirst.y,(int)scaleFirst.x,(int)(scaleFirst.y-20));
			g.drawLine((int)scaleSecond.x,(int)scaleFirst.y,(int)scaleSecond.x,(int)(scaleFirst.y+20));
			g.drawLine((int)scaleSecond.x,(int)scaleFirst.y,(int)scaleSecond.x,(int)(scaleFirst.y-20));
		} else if (SELECT_SCALE_BOTH_CONSECUTIVE_Y||SELECT_SCALE_Y){
			g.drawLine((int)scaleFirst.x,(int)scaleFirst.y,(int)scaleFirst.x,(int)scaleSecond.y);
			g.drawLine((int)scaleFirst.x,(int)scaleFirst.y,(int)(scaleFirst.x-20),(int)scaleFirst.y);
			g.drawLine((int)scaleFirst.x,(int)scaleFirst.y,(int)(scaleFirst.x+20),(int)scaleFirst.y);
			g.drawLine((int)scaleFirst.x,(int)scaleSecond.y,(int)(scaleFirst.x-20),(int)scaleSecond.y);
			g.drawLine((int)scaleFirst.x,(int)scaleSecond.y,(int)(scaleFirst.x+20),(int)scaleSecond.y);
		} else {
			// Unit direction (nx,ny); ticks run along (-ny,nx), so a drag of (0,10) gives n=(0,1)
			// and ticks 20 pixels left and right of each end.
			double dx=scaleSecond.x-scaleFirst.x;
			double dy=scaleSecond.y-scaleFirst.y;
			double len=Math.sqrt(dx*dx+dy*dy);
			double nx=dx/len;
			double ny=dy/len;
			g.drawLine((int)scaleFirst.x,(int)scaleFirst.y,(int)scaleSecond.x,(int)scaleSecond.y);
			g.drawLine((int)scaleFirst.x,(int)scaleFirst.y,(int)(scaleFirst.x-ny*20),(int)(scaleFirst.y+nx*20));
			g.drawLine((int)scaleFirst.x,(int)scaleFirst.y,(int)(scaleFirst.x+ny*20),(int)(scaleFirst.y-nx*20));
			g.drawLine((int)scaleSecond.x,(int)scaleSecond.y,(int)(scaleSecond.x-ny*20),(int)(scaleSecond.y+nx*20));
			g.drawLine((int)scaleSecond.x,(int)scaleSecond.y,(int)(scaleSecond.x+ny*20),(int)(scaleSecond.y-nx*20));
		}
	}
	/**
	 * In each dimension the drawn size is the larger of the image size and the current panel size,
	 * so the image is stretched but never shrunk. The panel then takes that size, and the parent
	 * frame and this panel are repainted. Read failures are printed, and ImageIO returning null
	 * for an unsupported format makes bi.getWidth throw into the same catch. imageFile is assigned
	 * before the read, so it stays set even when the read fails.
	 */
	public void loadImage(File file) {
		this.imageFile = file;
		try {
			bi=ImageIO.read(imageFile);
			clipWidth=bi.getWidth()>this.getWidth()?bi.getWidth():this.getWidth();
			clipHeight=bi.getHeight()>this.getHeight()?bi.getHeight():this.getHeight();
			imageScale.setToScale((double)clipWidth/bi.getWidth(),(double)clipHeight/bi.getHeight());
			this.setPreferredSize(new Dimension(clipWidth,clipHeight));
			this.setSize(new Dimension(clipWidth,clipHeight));

			System.out.println("Setting size to "+clipWidth+" "+clipHeight);
			// Needs parentPanel and its parentFrame to be non-null.
			parentPanel.revalidate();
			System.out.println("size: "+this.getSize().toString());
			// Repaint the enclosing frame
			parentPanel.parentFrame.repaint();
			System.out.println("size: "+this.getSize().toString());
			// Repaint the internal canvas component
			this.repaint();
			System.out.println("size: "+this.getSize().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.repaint();
		// Clears the old axes overlay; repaint only queues a paint, so that paint already sees the
		// flag cleared, while drawScale is left unchanged.
		this.drawAxes=false;
	}

	/**
	 * Every scale mode shares scaleSecond, so the bar follows the cursor the same way in each of
	 * them.
	 */
	public void mouseDragged(MouseEvent e) {
		if(SELECT_AXES){
			this.axesSecond.x=e.getX();
			this.axesSecond.y=e.getY();
			this.repaint();
		} else if (SELECT_SCALE_BOTH_CONCURRENT||SELECT_SCALE_BOTH_CONSECUTIVE_X||SELECT_SCALE_BOTH_CONSECUTIVE_Y||SELECT_SCALE_X||SELECT_SCALE_Y){
			this.scaleSecond.x=e.getX();
			this.scaleSecond.y=e.getY();
			this.repaint();
		}
	}
	public void mouseMoved(MouseEvent e){
	}
	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * Turns on the matching overlay once a first point exists; without an active mode the press
	 * does nothing.
	 */
	public void mousePressed(MouseEvent e) {
		if(SELECT_AXES){
			System.out.println("SELECT_AXES"+e.toString());
			this.axesFirst.x=e.getX();
			this.axesFirst.y=e.getY();
			this.drawAxes=true;
		} else if (SELECT_SCALE_BOTH_CONCURRENT||SELECT_SCALE_BOTH_CONSECUTIVE_X||SELECT_SCALE_BOTH_CONSECUTIVE_Y||SELECT_SCALE_X||SELECT_SCALE_Y){
			this.scaleFirst.x=e.getX();
			this.scaleFirst.y=e.getY();
			this.drawScale=true;
		}
	}
	/**
	 * Ends the active mode. The axes branch hands the parent the origin, truncated to int, and
	 * enables the free and locked scale buttons while disabling the X-only and Y-only ones. Scale
	 * modes go to their own update methods.
	 */
	public void mouseReleased(MouseEvent e) {
		if(SELECT_AXES){
			this.axesSecond.x=e.getX();
			this.axesSecond.y=e.getY();
			this.drawAxes=true;
			SELECT_AXES=false;
			// Only the origin is passed on; the direction stays in axesFirst and axesSecond for
			// getAxisRotation.
			parentPanel.updateAxesPositionImageSpace((int)this.axesFirst.x,(int)this.axesFirst.y);
			SELECT_COMPLETE=true;
			parentPanel.butSelectScale.setEnabled(true);
			parentPanel.jButtonLockedScale.setEnabled(true);
			parentPanel.jButtonXScale.setEnabled(false);
			parentPanel.jButtonYScale.setEnabled(false);
			parentPanel.jLabelTip.setText("Tip: Select Scale");
			this.repaint();
		} else if (SELECT_SCALE_BOTH_CONCURRENT){
			this.mouseReleasedUpdateScaleBothConcurrent(e);
		} else if (SELECT_SCALE_BOTH_CONSECUTIVE_X){
			this.mouseReleasedUpdateScaleBothConsecutiveX(e);
		} else if (SELECT_SCALE_BOTH_CONSECUTIVE_Y){
			this.mouseReleasedUpdateScaleBothConsecutiveY(e);
		} else if (SELECT_SCALE_X){
			this.mouseReleasedUpdateScaleX(e);
		} else if (SELECT_SCALE_Y){
			this.mouseReleasedUpdateScaleY(e);
		}
	}

	public void mouseEntered(MouseEvent e) {
		System.out.println("Mouse entered");
	}
	public void mouseExited(MouseEvent e) {
		System.out.println("Mouse exited");
	}



	protected Point2D.Double axesFirst=new Point2D.Double();
	protected Point2D.Double axesSecond=new Point2D.Double();

	protected Point2D.Double scaleFirst=new Point2D.Double();
	protected Point2D.Double scaleSecond=new Point2D.Double();

	/**
	 * Angle in radians between the axis drag and +x, from acos of dx over length, so the result
	 * lies in 0 to pi and the sign of dy is lost: drags (1,1) and (1,-1) both give pi/4. A
	 * zero-length drag gives NaN.
	 */
	public Double getAxisRotation(){
		double dx=axesSecond.x-axesFirst.x;
		double dy=axesSecond.y-axesFirst.y;
		System.out.println("Second: "+this.axesSecond.x+" First: "+this.axesFirst.x);
		return Math.acos(dx/Math.sqrt(dx*dx+dy*dy));
	}
	/**
	 * Treats the panel's current size as the new size and the clip size as the old one. Their
	 * ratio rescales the parent's axes origin and scale lengths, and the clip size and imageScale
	 * then follow the panel exactly. Example: width 400 to 800 gives xRatio 2.0, so a 50-pixel X
	 * scale becomes 100.
	 */
	public void resizeCallback(ComponentEvent ce){
		// Before any image loads the clip size is 0, so returning avoids dividing by zero.
		if(clipWidth==0||clipHeight==0)return;
		double xRatio=((double)this.getWidth())/clipWidth;
		double yRatio=((double)this.getHeight())/clipHeight;
		parentPanel.updateAxesPositionImageSpace((int)(parentPanel.axesPositionImageSpace.x*xRatio),(int)(parentPanel.axesPositionImageSpace.y*yRatio));
		parentPanel.setScaleXPixels(parentPanel.getScaleXPixels()*xRatio);
		parentPanel.setScaleYPixels(parentPanel.getScaleYPixels()*yRatio);
		clipHeight=this.getHeight();
		clipWidth=this.getWidth();
		if(bi!=null){
			imageScale.setToScale((double)this.getWidth()/bi.getWidth(),(double)this.getHeight()/bi.getHeight());
			System.out.println("Setting size to "+clipWidth+" "+clipHeight);
		}
		// The base version rescales only the axes points, not the scale points; subclasses
		// override it to rescale their own points.
		adjustInheritedComponentsPoints(xRatio,yRatio);
	}
	protected void adjustInheritedComponentsPoints(double xRatio,double yRatio){
		axesFirst.x*=xRatio;
		axesFirst.y*=yRatio;
		axesSecond.x*=xRatio;
		axesSecond.y*=yRatio;
	}

	/**
	 * The length of the free-direction drag becomes the X scale, and the Y scale too when the
	 * parent locks the aspect ratio; e.g. a drag of (30,40) gives 50, truncated to int.
	 */
	protected void mouseReleasedUpdateScaleBothConcurrent(MouseEvent e){
		int dx=e.getX()-(int)scaleFirst.x;
		int dy=e.getY()-(int)scaleFirst.y;
		double len=Math.sqrt(dx*dx+dy*dy);
		this.drawScale=false;
		parentPanel.setScaleXPixels((int)(len));
		if(parentPanel.lockAspectRatio){
			parentPanel.setScaleYPixels((int)(len));
		}
		this.SELECT_SCALE_BOTH_CONCURRENT=false;
		this.SELECT_COMPLETE=true;
		parentPanel.selectCompleteCallback();
		//update ui elements and repaint
		parentPanel.butOrientXAxis.setEnabled(true);
		this.repaint();
	}
	/**
	 * First step of the consecutive pair: only horizontal distance counts. The mode moves on to
	 * consecutive Y, while drawScale stays on and completion waits for the second gesture.
	 */
	protected void mouseReleasedUpdateScaleBothConsecutiveX(MouseEvent e){
		int dx=e.getX()-(int)scaleFirst.x;
		int dy=0;
		double len=Math.abs(dx);
		parentPanel.setScaleXPixels((int)len);
		this.SELECT_SCALE_BOTH_CONSECUTIVE_X=false;
		this.SELECT_SCALE_BOTH_CONSECUTIVE_Y=true;
		//update ui elements and repaint
		parentPanel.jLabelTip.setText("Tip: Left Click and Drag Scale Pixels for Y axis.");
		this.repaint();
	}
	/**
	 * Second step: vertical distance becomes the Y scale, which ends the sequence and triggers the
	 * completion callback.
	 */
	protected void mouseReleasedUpdateScaleBothConsecutiveY(MouseEvent e){
		int dx=0;
		int dy=e.getY()-(int)scaleFirst.y;
		double len=Math.abs(dy);
		this.drawScale=false;
		parentPanel.setScaleYPixels((int)len);
		this.SELECT_SCALE_BOTH_CONSECUTIVE_Y=false;
		//update ui elements and repaint
		parentPanel.butOrientXAxis.setEnabled(true);
		this.SELECT_COMPLETE=true;
		parentPanel.selectCompleteCallback();
		this.repaint();
	}
	/**
	 * Single-axis mode: only horizontal distance becomes the X scale, e.g. a press at x=100 and a
	 * release at x=40 give 60.
	 */
	protected void mouseReleasedUpdateScaleX(MouseEvent e){
		double len=Math.abs(e.getX()-(int)scaleFirst.x);
		this.drawScale=false;
		parentPanel.setScaleXPixels((int)len);
		this.SELECT_SCALE_X=false;
		this.SELECT_COMPLETE=true;
		parentPanel.selectCompleteCallback();
		this.repaint();
	}
	/**
	 * Y counterpart of mouseReleasedUpdateScaleX, but unlike the concurrent and consecutive paths
	 * it does not enable the orient-X button.
	 */
	protected void mouseReleasedUpdateScaleY(MouseEvent e){
		double len=Math.abs(e.getY()-(int)scaleFirst.y);
		this.drawScale=false;
		parentPanel.setScaleYPixels((int)len);
		this.SELECT_SCALE_Y=false;

		//update ui elements and repaint
		this.SELECT_COMPLETE=true;
		parentPanel.selectCompleteCallback();
		this.repaint();
	}
}
