package selvinia.GUI.PullFromImage.Plates;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;

import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.PullFromImage.PanelPullFromImage;
import selvinia.GUI.PullFromImage.PanelPullFromImageImagePanel;
import selvinia.SEditor;

/**
 * Class to hold a panel that allows users to pull plate bounding box
 * information from a plate. That information is either plates or wires,
 * depending on what the user has enabled.
 */

public class PanelPullFromImageImagePanelPlate extends PanelPullFromImageImagePanel
{

	SEditor editor;

	public boolean SELECT_PLATE_REGION;

	boolean drawPlateRegion = false;

	/**
	 * The parentPanel given here supplies the scale units read by getRegionMinMax.
	 */
	public PanelPullFromImageImagePanelPlate(SEditor editor, PanelPullFromImage parentPanel)
	{
		super(parentPanel);
		this.editor = editor;
	}

	public PanelPullFromImageImagePanelPlate(SEditor editor)
	{
		this.editor = editor;
	}

	@Override
	public void mouseDragged(MouseEvent e)
	{
		super.mouseDragged(e);

		regionSecond.x = e.getX();
		regionSecond.y = e.getY();

		repaint();
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		super.mousePressed(e);

		// A press records the region start only in plate-region mode. Any other press hides the
		// in-progress region.
		if (SELECT_PLATE_REGION)
		{
			regionFirst.x = e.getX();
			regionFirst.y = e.getY();

			drawPlateRegion = true;
		}
		else
		{
			drawPlateRegion = false;
		}
	}

	Point2D.Double regionFirst = new Point2D.Double();
	Point2D.Double regionSecond = new Point2D.Double();

	// holds regions for plates

	protected ArrayList<Point2D.Double> regionsFirst = new ArrayList<Point2D.Double>();
	protected ArrayList<Point2D.Double> regionsSecond = new ArrayList<Point2D.Double>();


	/**
	 * Get the min and max x and y extents of the selected region's corners,
	 * relative to the axes origin and scaled by the scale value per pixel.
	 *
	 * @return min x, max x, min y, max y
	 */
	public ArrayList<Double> getRegionMinMax()
	{
		ArrayList<Double> ret = new ArrayList<Double>();

		// first get unit vector along x axis

		double dx = axesSecond.x - axesFirst.x;
		double dy = axesSecond.y - axesFirst.y;

		// If the axes end points coincide, len is zero and the unit vector below becomes NaN.
		double len = Math.sqrt(dx * dx + dy * dy);

		double xdx = dx / len;
		double xdy = dy / len;

		double ndx = regionSecond.x - regionFirst.x;
		double ndy = regionSecond.y - regionFirst.y;

		// ulen projects the region diagonal onto the x axis. Corners 2 and 4 step along that axis,
		// which gives a rectangle aligned to the axes. Example: with the axis along (1,0) and a
		// region from (10,10) to (40,30), ulen is 30, corner 2 is (40,10) and corner 4 is (10,30).
		double ulen = ndx * xdx + ndy * xdy;

		int x1 = (int) (regionFirst.x);
		int y1 = (int) (regionFirst.y);

		int x2 = (int) (regionFirst.x + (ulen * xdx));
		int y2 = (int) (regionFirst.y + (ulen * xdy));

		int x3 = (int) (regionSecond.x);
		int y3 = (int) (regionSecond.y);


		int x4 = (int) (regionSecond.x - (ulen * xdx));
		int y4 = (int) (regionSecond.y - (ulen * xdy));

		// now compute distance per pixel

		int sdx = (int) (scaleSecond.x - scaleFirst.x);
		int sdy = (int) (scaleSecond.y - scaleFirst.y);

		double scaleLen = Math.sqrt(sdx * sdx + sdy * sdy);

		// Units per pixel is the last valid scale value divided by the pixel length of the scale
		// segment. Example: 100 over a 50 px segment gives 2 per pixel.
		double distancePerPixel = ((SELVINIAInputVerifier)parentPanel.getScaleUnits().getInputVerifier()).getLastValidValue() / scaleLen;

		// Corners are measured from the axes origin, truncated to whole pixels, and are not
		// rotated into axis coordinates.
		int xo = (int)axesFirst.x;
		int yo = (int)axesFirst.y;

		double x1d = (x1 - xo) * distancePerPixel;
		double y1d = (y1 - yo) * distancePerPixel;

		double x2d = (x2 - xo) * distancePerPixel;
		double y2d = (y2 - yo) * distancePerPixel;

		double x3d = (x3 - xo) * distancePerPixel;
		double y3d = (y3 - yo) * distancePerPixel;

		double x4d = (x4 - xo) * distancePerPixel;
		double y4d = (y4 - yo) * distancePerPixel;

		ArrayList<Double> xs = new ArrayList<Double>();
		xs.add(new Double(x1d));
		xs.add(new Double(x2d));
		xs.add(new Double(x3d));
		xs.add(new Double(x4d));

		ArrayList<Double> ys = new ArrayList<Double>();
		ys.add(new Double(y1d));
		ys.add(new Double(y2d));
		ys.add(new Double(y3d));
		ys.add(new Double(y4d));

		ret.add(Collections.min(xs));
		ret.add(Collections.max(xs));
		ret.add(Collections.min(ys));
		ret.add(Collections.max(ys));

		return ret;
	}

	/**
	 * Hides the axes and collapses both axis points onto (0,0).
	 */
	public void resetAxes() {
	    drawAxes = false;
	    axesFirst = new Point2D.Double(0,0);
	    axesSecond = new Point2D.Double(0,0);
	    repaint();
	}

}
