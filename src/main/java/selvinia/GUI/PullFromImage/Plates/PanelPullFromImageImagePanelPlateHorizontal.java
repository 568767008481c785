/*
 * Turns line segments drawn on a plate image into wire or plate rows in the editor's scatterer
 * table. In single-segment mode a press starts a segment, dragging moves its end, and release adds
 * it. In chained mode the end follows the cursor, and each left click after the first adds a
 * segment. Each added segment's end points are projected from pixels onto the user-set axes,
 * scaled to meters by the parent panel, converted to feet, and appended as a row whose type
 * matches the table's model. The live end points regionFirst and regionSecond and the stored lists
 * regionsFirst and regionsSecond come from the superclass and are drawn in paint.
 */
package selvinia.GUI.PullFromImage.Plates;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SCPlate;
import selvinia.DataStructures.Scatterers.SCPlateVOR;
import selvinia.DataStructures.Scatterers.SGTableModel;
import selvinia.DataStructures.Scatterers.SGTableModelBase;
import selvinia.DataStructures.Scatterers.SGTableModelVOR;
import selvinia.DataStructures.Scatterers.Wires.SCWire;
import selvinia.DataStructures.Scatterers.Wires.SCWireVOR;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModel;
import selvinia.DataStructures.Scatterers.Wires.SGWTableModelVOR;
import selvinia.DataStructures.Vec3;
import selvinia.GUI.PullFromImage.PanelPullFromImage;
import selvinia.SELVINIAApp;
import selvinia.SEditor;

/**
 * Class to hold a panel that allows users to pull plate/wire bounding box
 * information from a plate image.
 */

public class PanelPullFromImageImagePanelPlateHorizontal extends PanelPullFromImageImagePanelPlate
{

	/**
	 * True selects press-drag-release, one segment per drag; false selects chained clicking, where
	 * each click ends one segment and starts the next.
	 */
	public boolean addSingleSegment = true;

	public PanelPullFromImageImagePanelPlateHorizontal(SEditor editor, PanelPullFromImage parentPanel)
	{
		super(editor, parentPanel);
	}

	public PanelPullFromImageImagePanelPlateHorizontal(SEditor editor)
	{
		super(editor);
	}

	@Override
	public void paint(Graphics g)
	{
		super.paint(g);

		// The superclass sets this flag on a press only while plate-region selection is on, so the
		// segment overlay stays hidden until then.
		if (drawPlateRegion)
		{
			drawPlateRegion(g);
		}

	}

	@Override
	public void mouseMoved(MouseEvent e)
	{
		super.mouseMoved(e);

		// Only chained mode tracks the cursor without a button held; in single-segment mode the
		// inherited mouseDragged moves the end point instead.
		if (SELECT_PLATE_REGION && !addSingleSegment)
		{
			regionSecond.x = e.getX();
			regionSecond.y = e.getY();

			repaint();
		}
	}

	/**
	 * In chained mode the first left click only anchors a start point, which super.mousePressed
	 * sets below; every later left click adds a segment.
	 */
	private boolean firstClick = true;

	@Override
	public void mousePressed(MouseEvent e)
	{
		if (SELECT_PLATE_REGION && !addSingleSegment)
		{
			if (e.getButton() == MouseEvent.BUTTON1)
			{
				if (firstClick)
				{
					firstClick = false;
				}
				else
				{
					// Adds the segment from the previous anchor to this click. The call runs
					// before super.mousePressed, which then moves regionFirst to this click so the
					// next segment starts here.
					addNewPlateBasedOnRegionEndPoints();
				}
			}
			else if (e.getButton() == MouseEvent.BUTTON2)
			{
			}
		}


		super.mousePressed(e);
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{


		super.mouseReleased(e);

		// In single-segment mode the release closes the segment that the inherited mousePressed
		// started.
		if (SELECT_PLATE_REGION && addSingleSegment)
		{
			regionSecond.x = e.getX();
			regionSecond.y = e.getY();
			// Skips a click with no drag, which would make a zero-length segment, and skips the
			// add while the axes have zero length, since the axis unit vector divides by that
			// length.
			if ((regionSecond.x != regionFirst.x || regionSecond.y != regionFirst.y)
					&& Math.hypot(axesSecond.x - axesFirst.x, axesSecond.y - axesFirst.y) > 0)
			{
				addNewPlateBasedOnRegionEndPoints();
			}
		}

	}

	/**
	 * Collapses only the live segment to zero length, which hides it in drawPlateRegion; segments
	 * already stored in the lists and rows already added to the table stay.
	 */
	public void undoRegion()
	{
		regionSecond.x = regionFirst.x;
		regionSecond.y = regionFirst.y;

		repaint();
	}

	private void addNewPlateBasedOnRegionEndPoints()
	{
		// Copies are stored because later mouse events keep mutating regionFirst and regionSecond
		// in place.
		Point2D.Double first = new Point2D.Double(regionFirst.x, regionFirst.y);
		Point2D.Double second = new Point2D.Double(regionSecond.x, regionSecond.y);

		regionsFirst.add(first);
		regionsSecond.add(second);

		// now compute based on the axes....
		// first get unit vector along x axis

		double xaxisx = axesSecond.x - axesFirst.x;
		double xaxisy = axesSecond.y - axesFirst.y;

		double xaxismag = Math.sqrt(xaxisx * xaxisx + xaxisy * xaxisy);

		double xaxisxn = xaxisx / xaxismag;
		double xaxisyn = xaxisy / xaxismag;


		// 1st point and 2nd point in pixels are defined as
		// x1p = (x1 - xAxis) and x2p = (x2 - xAxis)
		// x1u = dot(x1p, xaxis)*xscale
		// y1u = dot(y1p, yaxis)*yscale
		// dot((a1,b1), (a2,b2)) = a1*a2 + b1 * b2

		double x1px = regionFirst.x - axesFirst.x;
		double x1py = regionFirst.y - axesFirst.y;

		double x2px = regionSecond.x - axesFirst.x;
		double x2py = regionSecond.y - axesFirst.y;

		// x is the projection onto the unit x axis, and y is the projection onto (xaxisyn,
		// -xaxisxn), which points up on screen because image y grows downward. For example, with
		// the axis from (100,200) to (200,200) the unit vector is (1,0), so the point (150,150)
		// gives offset (50,-50), x = 50 and y = 50, before each is scaled by meters per pixel.
		double x1u = (x1px * xaxisxn + x1py * xaxisyn);
		x1u *= parentPanel.getScaleXPerPixelInMeters();

		double y1u = x1px * xaxisyn + x1py * -xaxisxn;
		y1u *= parentPanel.getScaleYPerPixelInMeters();

		double x2u = (x2px * xaxisxn + x2py * xaxisyn);
		x2u *= parentPanel.getScaleXPerPixelInMeters();

		double y2u = x2px * xaxisyn + x2py * -xaxisxn;
		y2u *= parentPanel.getScaleYPerPixelInMeters();


		// The model's class picks which scatterer is built. Each branch passes the feet values,
		// appends the row, and then calls onScattererGroupModified.
		if ((SGTableModelBase) editor.getScattererTable().getModel() instanceof SGWTableModel)
		{
			SCWire wire = null;

			wire = new SCWire(
					SELVINIAUtil.convertLengthValue(x1u, "m", "ft"),
					SELVINIAUtil.convertLengthValue(y1u, "m", "ft"),
					SELVINIAUtil.convertLengthValue(x2u, "m", "ft"),
					SELVINIAUtil.convertLengthValue(y2u, "m", "ft"),
					0.0,
					0.0,
					"Pull From Image Wire");

			// update the table model with the wire...

			((SGTableModelBase) editor.getScattererTable().getModel()).appendRow(wire);

			((SGTableModelBase) editor.getScattererTable().getModel()).onScattererGroupModified();


		}
		else if ((SGTableModelBase) editor.getScattererTable().getModel() instanceof SGWTableModelVOR)
		{
			SCWireVOR wire = null;

			wire = new SCWireVOR(
					new Vec3(SELVINIAUtil.convertLengthValue(x1u, "m", "ft"),
							SELVINIAUtil.convertLengthValue(y1u, "m", "ft"),
							0.0),
							new Vec3(SELVINIAUtil.convertLengthValue(x2u, "m", "ft"),
									SELVINIAUtil.convertLengthValue(y2u, "m", "ft"),
									0.0),
									0.0, 0.0, "Pull From Image Wire");

			// update the table model with the wire...

			((SGTableModelBase) editor.getScattererTable().getModel()).appendRow(wire);

			((SGTableModelBase) editor.getScattererTable().getModel()).onScattererGroupModified();
		}
		else if ((SGTableModelBase) editor.getScattererTable().getModel() instanceof SGTableModel)
		{
			SCPlate plate = null;

			plate = new SCPlate(
					SELVINIAUtil.convertLengthValue(x1u, "m", "ft"),
					SELVINIAUtil.convertLengthValue(y1u, "m", "ft"),
					SELVINIAUtil.convertLengthValue(x2u, "m", "ft"),
					SELVINIAUtil.convertLengthValue(y2u, "m", "ft"),
					0.0, 0.0, 0.0, "Pull From Image Plate");

			// update the table model with the plate...

			((SGTableModelBase) editor.getScattererTable().getModel()).appendRow(plate);

			((SGTableModelBase) editor.getScattererTable().getModel()).onScattererGroupModified();

		}
		else if ((SGTableModelBase) editor.getScattererTable().getModel() instanceof SGTableModelVOR)
		{
			SCPlateVOR plate = null;

			plate = new SCPlateVOR(
					SELVINIAUtil.convertLengthValue(x1u, "m", "ft"),
					SELVINIAUtil.convertLengthValue(y1u, "m", "ft"),
					SELVINIAUtil.convertLengthValue(x2u, "m", "ft"),
					SELVINIAUtil.convertLengthValue(y2u, "m", "ft"),
					0.0, 0.0, 0.0, 0.0, 0, 1, "Pull From Image Plate");

			// update the table model with the plate...

			((SGTableModelBase) editor.getScattererTable().getModel()).appendRow(plate);

			((SGTableModelBase) editor.getScattererTable().getModel()).onScattererGroupModified();

		}
		else
		{
			// Any other model type gets no row, only this console message; the remove buttons
			// below are enabled either way.
			System.out.println("WARNING: PanelPullFromImageImagePanelPlateHorizontal:: add plate on table that was neither plate nor wire, but a '" + editor.getScattererTable().getModel().getClass().toString() + "'\n");
		}
		SELVINIAApp.getSELVINIAView().enableScatListRemoveButtons();

	}

	/**
	 * Draws the current segment and all added segments, each with
	 * perpendicular ticks at its end points.
	 *
	 * @param g
	 */
	protected void drawPlateRegion(Graphics g)
	{
		// Each end gets two 20-pixel ticks along the normal (-ny, nx). For a segment from (0,0) to
		// (10,0) the normal is (0,1), so the ticks at (0,0) reach (0,20) and (0,-20).
		g.setColor(Color.CYAN);

		// first get unit vector along the segment

		double dx = regionSecond.x - regionFirst.x;
		double dy = regionSecond.y - regionFirst.y;

		double len = Math.sqrt(dx * dx + dy * dy);

		double nx = dx / len;
		double ny = dy / len;

		// A zero-length live segment, for example after undoRegion or before any drag, gives 0/0
		// here, so the NaN check skips drawing it.
		if (!Double.isNaN(ny) && !Double.isNaN(nx))
		{
			g.drawLine((int) regionFirst.x, (int) regionFirst.y, (int) regionSecond.x, (int) regionSecond.y);
			g.drawLine((int) regionFirst.x, (int) regionFirst.y, (int) (regionFirst.x - ny * 20), (int) (regionFirst.y + nx * 20));
			g.drawLine((int) regionFirst.x, (int) regionFirst.y, (int) (regionFirst.x + ny * 20), (int) (regionFirst.y - nx * 20));

			g.drawLine((int) regionSecond.x, (int) regionSecond.y, (int) (regionSecond.x - ny * 20), (int) (regionSecond.y + nx * 20));
			g.drawLine((int) regionSecond.x, (int) regionSecond.y, (int) (regionSecond.x + ny * 20), (int) (regionSecond.y - nx * 20));
		}

		// REGIONS DRAW

		for (int i = 0; i < regionsFirst.size(); i++)
		{
			// Stored segments are redrawn on every paint from the copied points, so they stay
			// where they were added.
			g.setColor(Color.CYAN);

			// first get unit vector along the segment
			dx = regionsSecond.get(i).x - regionsFirst.get(i).x;
			dy = regionsSecond.get(i).y - regionsFirst.get(i).y;

			len = Math.sqrt(dx * dx + dy * dy);

			nx = dx / len;
			ny = dy / len;

			g.drawLine((int) regionsFirst.get(i).x, (int) regionsFirst.get(i).y, (int) regionsSecond.get(i).x, (int) regionsSecond.get(i).y);
			g.drawLine((int) regionsFirst.get(i).x, (int) regionsFirst.get(i).y, (int) (regionsFirst.get(i).x - ny * 20), (int) (regionsFirst.get(i).y + nx * 20));
			g.drawLine((int) regionsFirst.get(i).x, (int) regionsFirst.get(i).y, (int) (regionsFirst.get(i).x + ny * 20), (int) (regionsFirst.get(i).y - nx * 20));

			g.drawLine((int) regionsSecond.get(i).x, (int) regionsSecond.get(i).y, (int) (regionsSecond.get(i).x - ny * 20), (int) (regionsSecond.get(i).y + nx * 20));
			g.drawLine((int) regionsSecond.get(i).x, (int) regionsSecond.get(i).y, (int) (regionsSecond.get(i).x + ny * 20), (int) (regionsSecond.get(i).y - nx * 20));
		}
	}

	/**
	 * When the displayed image is rescaled, the live end points scale with it, each axis by its
	 * own ratio; for example, ratios 2 and 0.5 move (50,30) to (100,15).
	 */
	@Override
	protected void adjustInheritedComponentsPoints(double xRatio, double yRatio)
	{
		super.adjustInheritedComponentsPoints(xRatio, yRatio);

		regionFirst.x *= xRatio;
		regionFirst.y *= yRatio;
		regionSecond.x *= xRatio;
		regionSecond.y *= yRatio;
	}


}
