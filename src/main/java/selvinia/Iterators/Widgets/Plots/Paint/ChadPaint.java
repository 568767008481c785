package selvinia.Iterators.Widgets.Plots.Paint;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * A three-colour gradient: the colour is c1 at p1, c2 at p2 and c3 at p3 and
 * varies linearly between them (along p1-p2 and along p1-p3), as a
 * GradientPaint does between two points. The contour renderers fill each
 * triangle of their grid with one, so that the colours of its three corners
 * blend over it. The pixels are filled by {@link ChadPaintContext}.
 */
public class ChadPaint implements Paint
{
	Point2D.Float p1;
	Point2D.Float p2;
	Point2D.Float p3;
	Color color1;
	Color color2;
	Color color3;

	public ChadPaint(float x1, float y1, Color color1, float x2, float y2, Color color2, float x3, float y3, Color color3)
	{
		if(color1 == null || color2 == null || color3 == null)
			throw new NullPointerException("Colors cannot be null");

		this.p1 = new Point2D.Float(x1, y1);
		this.p2 = new Point2D.Float(x2, y2);
		this.p3 = new Point2D.Float(x3, y3);
		this.color1 = color1;
		this.color2 = color2;
		this.color3 = color3;
	}

	public ChadPaint(Point2D pt1, Color color1, Point2D pt2, Color color2, Point2D pt3, Color color3)
	{
		this((float) pt1.getX(), (float) pt1.getY(), color1,
			 (float) pt2.getX(), (float) pt2.getY(), color2,
			 (float) pt3.getX(), (float) pt3.getY(), color3);
	}

	public Point2D getPoint1() { return new Point2D.Float(p1.x, p1.y); }
	public Point2D getPoint2() { return new Point2D.Float(p2.x, p2.y); }
	public Point2D getPoint3() { return new Point2D.Float(p3.x, p3.y); }
	public Color getColor1() { return color1; }
	public Color getColor2() { return color2; }
	public Color getColor3() { return color3; }

	@Override
	public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
			AffineTransform xform, RenderingHints hints)
	{
		return new ChadPaintContext(cm, p1, p2, p3, xform, color1, color2, color3);
	}

	@Override
	public int getTransparency()
	{
		int a1 = color1.getAlpha();
		int a2 = color2.getAlpha();
		int a3 = color3.getAlpha();
		return (((a1 & a2 & a3) == 0xff) ? Transparency.OPAQUE : Transparency.TRANSLUCENT);
	}
}
