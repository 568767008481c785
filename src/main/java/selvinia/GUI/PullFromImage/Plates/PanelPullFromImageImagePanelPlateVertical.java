package selvinia.GUI.PullFromImage.Plates;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPMLocalizerOrGlidelsope;
import selvinia.DataStructures.Scatterers.SCPlate;
import selvinia.DataStructures.Scatterers.SCPlateVOR;
import selvinia.DataStructures.Scatterers.SGTableModelBase;
import selvinia.GUI.PullFromImage.PanelPullFromImage;
import selvinia.SELVINIAApp;
import selvinia.SGEditor;

/**
 * Class to hold a panel that allows users to pull plate/wire bounding box
 * information from a plate image.
 */

public class PanelPullFromImageImagePanelPlateVertical extends PanelPullFromImageImagePanelPlate
{
	/**
	 * The SGEditor is passed to the superclass constructor, which takes an SEditor.
	 */
	public PanelPullFromImageImagePanelPlateVertical(SGEditor editor, PanelPullFromImage parentPanel)
	{
		super(editor, parentPanel);
	}

	public PanelPullFromImageImagePanelPlateVertical(SGEditor editor)
	{
		super(editor);
	}

	@Override
	public void mouseDragged(MouseEvent e)
	{

		// There is no super call, so this replaces the base drag handling. The second axis point
		// is always 1 px right of the origin, which fixes the x axis direction to (1,0).
		if (SELECT_AXES)
		{
			axesFirst.x = e.getX();
			axesFirst.y = e.getY();
			axesSecond.x = e.getX() + 1;
			axesSecond.y = e.getY();
			repaint();
		}
		else if (SELECT_SCALE_BOTH_CONCURRENT || SELECT_SCALE_BOTH_CONSECUTIVE_X
				|| SELECT_SCALE_BOTH_CONSECUTIVE_Y
				|| SELECT_SCALE_X || SELECT_SCALE_Y)
		{

			scaleSecond.x = e.getX();
			scaleSecond.y = e.getY();
			repaint();
		}

		// The region end tracks every drag, whatever the mode.
		regionSecond.x = e.getX();
		regionSecond.y = e.getY();

		repaint();

	}

	/**
	 * Does not call super; draws a vertical axis upward and a horizontal
	 * axis to the right from the axes origin.
	 */
	@Override
	protected void drawAxes(Graphics g)
	{
		int dx = 0;
		int dy = 1;

		double length = (double) Math.sqrt(dx * dx + dy * dy);
		// The multiplier is the longest image side times sqrt(2), so the axis lines reach past the
		// image. Example: an 800x600 image gives about 1131 px.
		double multiplier = (int) Math.max(bi.getWidth(), bi.getHeight()) / length * Math.sqrt(2);

		g.setColor(Color.BLUE);
		// Blue is drawn straight up from the origin and red straight right, whatever the axis
		// points are.
		g.drawLine((int) (axesFirst.x), (int) (axesFirst.y), (int) (axesFirst.x - dx * multiplier), (int) (axesFirst.y - dy * multiplier));

		g.setColor(Color.RED);
		g.drawLine((int) axesFirst.x, (int) axesFirst.y, (int) (axesFirst.x + dy * multiplier), (int) (axesFirst.y - dx * multiplier));

	}

	@Override
	protected void mouseReleasedUpdateScaleBothConsecutiveX(MouseEvent e)
	{
		// Only horizontal distance counts. Example: a press at x=100 and a release at x=250 give
		// 150 px. The next step is the Y scale.
		int dx = e.getX() - (int) scaleFirst.x;
		int dy = 0;

		double len = (double) Math.abs(dx);
		parentPanel.setScaleXPixels((int) len);

		SELECT_SCALE_BOTH_CONSECUTIVE_X = false;
		SELECT_SCALE_BOTH_CONSECUTIVE_Y = true;
		parentPanel.jLabelTip.setText("Tip: Left Click and Drag Scale Pixels for Y axis.");
		repaint();
	}

	@Override
	protected void mouseReleasedUpdateScaleBothConsecutiveY(MouseEvent e)
	{
		int dx = 0;
		// Only vertical distance counts. This step ends setup, and SELECT_COMPLETE is what lets
		// mouseReleased add plates.
		int dy = e.getY() - (int) scaleFirst.y;

		double len = (double) Math.abs(dy);
		drawScale = false;
		parentPanel.setScaleYPixels((int) len);

		SELECT_SCALE_BOTH_CONSECUTIVE_Y = false;
		parentPanel.jLabelTip.setText("Tip: You may now add plates.");

		SELECT_COMPLETE = true;

		parentPanel.selectCompleteCallback();

		repaint();
	}

	@Override
	public void paint(Graphics g)
	{
		super.paint(g);

		if (drawPlateRegion)
		{
			drawPlateRegion(g);
		}

	}

	/**
	 * Chooses between adding and subtracting plates. The choice is stored per region and passed as
	 * flag 0 for add or 1 for subtract.
	 */
	public boolean ADD_PLATE = true;

	/**
	 * Draws the current region and all added regions as axis-aligned
	 * rectangles, cyan for added plates and red for subtracted ones.
	 *
	 * @param g
	 */
	protected void drawPlateRegion(Graphics g)
	{

		if (ADD_PLATE)
		{

			g.setColor(Color.CYAN);
		}
		else
		{
			g.setColor(Color.RED);
		}

		// The rectangle is drawn from two opposite corners, so the drag may go in any direction.
		g.drawLine((int) regionFirst.x, (int) regionFirst.y, (int) regionFirst.x, (int) regionSecond.y);

		g.drawLine((int) regionFirst.x, (int) regionFirst.y, (int) regionSecond.x, (int) regionFirst.y);
		g.drawLine((int) regionSecond.x, (int) regionFirst.y, (int) regionSecond.x, (int) regionSecond.y);

		g.drawLine((int) regionFirst.x, (int) regionSecond.y, (int) regionSecond.x, (int) regionSecond.y);

		// NOW DRAW REGIONS

		for (int i = 0; i < regionsFirst.size(); i++)
		{
			if (regionsAdd.get(i).booleanValue())
			{
				// ADD NEW PLATE
				g.setColor(Color.CYAN);
			}
			else
			{
				// SUBTRACT A REGION IN THIS CASE
				g.setColor(Color.RED);
			}

			g.drawLine((int) regionsFirst.get(i).x, (int) regionsFirst.get(i).y, (int) regionsFirst.get(i).x, (int) regionsSecond.get(i).y);
			g.drawLine((int) regionsFirst.get(i).x, (int) regionsFirst.get(i).y, (int) regionsSecond.get(i).x, (int) regionsFirst.get(i).y);
			g.drawLine((int) regionsSecond.get(i).x, (int) regionsFirst.get(i).y, (int) regionsSecond.get(i).x, (int) regionsSecond.get(i).y);

			g.drawLine((int) regionsFirst.get(i).x, (int) regionsSecond.get(i).y, (int) regionsSecond.get(i).x, (int) regionsSecond.get(i).y);
		}

	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		super.mousePressed(e);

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

	// holds regions of a plate...

	ArrayList<Point2D.Double> regionsFirst = new ArrayList<Point2D.Double>();
	ArrayList<Point2D.Double> regionsSecond = new ArrayList<Point2D.Double>();
	ArrayList<Boolean> regionsAdd = new ArrayList<Boolean>();

	@Override
	public void mouseReleased(MouseEvent e)
	{

		super.mouseReleased(e);

		// we only add once selection is complete, otherwise
		// the axes and scales wont be ready

		if (SELECT_PLATE_REGION && SELECT_COMPLETE && (e.getX() != regionFirst.x || e.getY() != regionFirst.y))
		{
			regionSecond.x = e.getX();
			regionSecond.y = e.getY();

			regionsFirst.add(new Point2D.Double(regionFirst.x, regionFirst.y));
			regionsSecond.add(new Point2D.Double(regionSecond.x, regionSecond.y));

			regionsAdd.add(new Boolean(ADD_PLATE));

			// 1st point and 2nd point in pixels are defined as
			// x1p = (x1 - xAxis) and x2p = (x2 - xAxis)
			// x1u = dot(x1p, xaxis)*xscale
			// y1u = dot(y1p, yaxis)*yscale
			// dot((a1,b1), (a2,b2)) = a1*a2 + b1 * b2

			double x1px = regionFirst.x - axesFirst.x;
			double x1py = regionFirst.y - axesFirst.y;

			double x2px = regionSecond.x - axesFirst.x;
			double x2py = regionSecond.y - axesFirst.y;

			// the axes are fixed here: x runs right and y runs vertically
			// up, while image y grows downward, so y is negated

			double x1u = (x1px * 1 + x1py * 0);
			x1u *= parentPanel.getScaleXPerPixelInMeters();

			// The axes are fixed, so the projection reduces to x = px and y = -py.
			double y1u = x1px * 0 + x1py * -1;
			y1u *= parentPanel.getScaleYPerPixelInMeters();

			double x2u = (x2px * 1 + x2py * 0);
			x2u *= parentPanel.getScaleXPerPixelInMeters();

			double y2u = x2px * 0 + x2py * -1;
			y2u *= parentPanel.getScaleYPerPixelInMeters();

			// The plate spans from the lower y upward. Example: with y1u=2 and y2u=5, the base is
			// 2 and the height is 3.
			double height = Math.abs(y2u - y1u);
			double baseHeight = y2u < y1u ? y2u : y1u;

			// The type of navModel picks the plate class. Both place the plate along x with y set
			// to 0, and take the vertical extent from the base and height.
			if (SELVINIAApp.getSELVINIAView().navModel instanceof NPPMLocalizerOrGlidelsope)
			{
				SCPlate plate = null;

				plate = new SCPlate(
						SELVINIAUtil.convertLengthValue(x1u, "m", "ft"),
						0.0,
						SELVINIAUtil.convertLengthValue(x2u, "m", "ft"),
						0.0,
						SELVINIAUtil.convertLengthValue(baseHeight, "m", "ft"),
						SELVINIAUtil.convertLengthValue(height, "m", "ft"),
						0.0,
						"Pull From Image Plate",
						ADD_PLATE ? 0 : 1,
						0);

				// update the table model with the plate...

				((SGTableModelBase) editor.getScattererTable().getModel()).appendRow(plate);
			}
			else
			{
				SCPlateVOR plate = null;

				plate = new SCPlateVOR(
						SELVINIAUtil.convertLengthValue(x1u, "m", "ft"),
						0.0,
						SELVINIAUtil.convertLengthValue(x2u, "m", "ft"),
						0.0,
						0.0,
						SELVINIAUtil.convertLengthValue(baseHeight, "m", "ft"),
						SELVINIAUtil.convertLengthValue(height, "m", "ft"),
						0.0,
						0,
						ADD_PLATE ? 0 : 1,
						"Pull From Image Plate");

				// update the table model with the plate...

				((SGTableModelBase) editor.getScattererTable().getModel()).appendRow(plate);
			}

			((SGTableModelBase) editor.getScattererTable().getModel()).onScattererGroupModified();

		}

	}

	@Override
	protected void adjustInheritedComponentsPoints(double xRatio, double yRatio)
	{
		super.adjustInheritedComponentsPoints(xRatio, yRatio);

		// Only the in-progress region is rescaled here. The super call handles the inherited
		// points.
		regionFirst.x *= xRatio;
		regionFirst.y *= yRatio;
		regionSecond.x *= xRatio;
		regionSecond.y *= yRatio;
	}


}
