/*
 * Fills rasters with a three-colour linear gradient. Each pixel's colour is c1, plus a ramp toward
 * c2 measured along the p1-to-p2 direction, plus a second ramp toward c3 measured along the
 * p1-to-p3 direction, with each ARGB channel clamped to 0..255. The constructor turns the two
 * user-space directions into steps per device pixel through the inverse transform. getRaster turns
 * the tile origin into starting distances, and clipFillRaster walks the tile pixel by pixel.
 * Output rasters use the default ARGB model and are recycled through one static, weakly held slot
 * shared by every instance: getRaster takes from it and dispose returns to it.
 */
package selvinia.Iterators.Widgets.Plots.Paint;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import sun.awt.image.IntegerComponentRaster;

class ChadPaintContext implements PaintContext {

    /**
     * Packed 24-bit RGB models, one with red in the high byte and one with blue in the high byte;
     * neither has an alpha channel.
     */
    static ColorModel xrgbmodel =
            new DirectColorModel(24, 0xff0000, 0x00ff00, 0x0000ff);

    static ColorModel xbgrmodel =
            new DirectColorModel(24, 0x0000ff, 0x00ff00, 0xff0000);

    /**
     * Single shared cache slot: the model the cached raster was made for, plus a weak reference so
     * the garbage collector can still reclaim the raster. Both are read and written only inside
     * the synchronized static helpers.
     */
    static ColorModel cachedModel;
    static WeakReference cached;

    /**
     * Hands out the cached raster only when it was made for the same model and is at least w by h.
     * The slot is then emptied, so the same raster is not given to a second caller until it is put
     * back. Otherwise, or if the referent was already collected, a new raster of exactly w by h is
     * created.
     */
    static synchronized Raster getCachedRaster(ColorModel cm, int w, int h) {
        if (cm == cachedModel) {
            if (cached != null) {
                Raster ras = (Raster) cached.get();
                if (ras != null &&
                        ras.getWidth() >= w &&
                        ras.getHeight() >= h) {
                    cached = null;
                    return ras;
                }
            }
        }
        return cm.createCompatibleWritableRaster(w, h);
    }

    /**
     * Keeps whichever raster is more useful. The current entry stays if it covers the offered
     * raster in both dimensions or has at least as many pixels; for example, a cached 100x10 beats
     * an offered 20x20 (1000 vs 400 pixels). Otherwise the offered raster and its model replace
     * it.
     */
    static synchronized void putCachedRaster(ColorModel cm, Raster ras) {
        if (cached != null) {
            Raster cras = (Raster) cached.get();
            if (cras != null) {
                int cw = cras.getWidth();
                int ch = cras.getHeight();
                int iw = ras.getWidth();
                int ih = ras.getHeight();
                if (cw >= iw && ch >= ih) {
                    return;
                }
                if (cw * ch >= iw * ih) {
                    return;
                }
            }
        }
        cachedModel = cm;
        cached = new WeakReference(ras);
    }


    public ChadPaintContext(ColorModel cm, Point2D p1, Point2D p2, Point2D p3, AffineTransform xform,
                            Color c1, Color c2, Color c3) {
        // One-device-pixel steps in x and y, later mapped back into user space; one pair is kept
        // for each gradient direction.
        Point2D xvec1 = new Point2D.Double(1, 0);
        Point2D yvec1 = new Point2D.Double(0, 1);
        Point2D xvec2 = new Point2D.Double(1, 0);
        Point2D yvec2 = new Point2D.Double(0, 1);

        // If the transform cannot be inverted, all steps become zero, so every pixel sits at
        // distance zero from p1 and gets c1.
        try {
            AffineTransform inverse = xform.createInverse();
            inverse.deltaTransform(xvec1, xvec1);
            inverse.deltaTransform(yvec1, yvec1);
            inverse.deltaTransform(xvec2, xvec2);
            inverse.deltaTransform(yvec2, yvec2);
        } catch (NoninvertibleTransformException e) {
            xvec1.setLocation(0, 0);
            yvec1.setLocation(0, 0);
            xvec2.setLocation(0, 0);
            yvec2.setLocation(0, 0);
        }
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
        double udx = (p2.getX() - p1.getX());
        double udy = (p2.getY() - p1.getY());
        double ulenSq = udx * udx + udy * udy;

        ulen = Math.sqrt(ulenSq);

        double vdx = (p3.getX() - p1.getX());
        double vdy = (p3.getY() - p1.getY());
        double vlenSq = vdx * vdx + vdy * vdy;

        vlen = Math.sqrt(vlenSq);

        // When p2 and p3 both coincide with p1, the steps are zeroed instead of dividing by a zero
        // length, which gives a flat c1 fill.
        if (ulenSq <= Double.MIN_VALUE && vlenSq <= Double.MIN_VALUE) {
            dx1 = dy1 = dx2 = dy2 = 0.0;
        } else {
            // Each step is the user-space pixel vector projected onto the unit direction, i.e. how
            // far along that direction one device pixel moves. Example: identity transform,
            // p1=(0,0) and p2=(100,0) give dx1=1, dy1=0 and ulen=100.
            dx1 = (xvec1.getX() * udx + xvec1.getY() * udy) / ulen;
            dy1 = (yvec1.getX() * udx + yvec1.getY() * udy) / ulen;
            dx2 = (xvec2.getX() * vdx + xvec2.getY() * vdy) / vlen;
            dy2 = (yvec2.getX() * vdx + yvec2.getY() * vdy) / vlen;
        }


        // Only the origin is moved into device space; getRaster measures pixel offsets from this
        // point.
        p1 = xform.transform(p1, null);

        x1 = p1.getX();
        y1 = p1.getY();

        int rgb1 = c1.getRGB();
        int rgb2 = c2.getRGB();
        int rgb3 = c3.getRGB();

        int a1 = (rgb1 >> 24) & 0xff;
        int r1 = (rgb1 >> 16) & 0xff;
        int g1 = (rgb1 >> 8) & 0xff;
        int b1 = rgb1 & 0xff;

        int a2 = (rgb2 >> 24) & 0xff;
        int r2 = (rgb2 >> 16) & 0xff;
        int g2 = (rgb2 >> 8) & 0xff;
        int b2 = rgb2 & 0xff;

        int a3 = (rgb3 >> 24) & 0xff;
        int r3 = (rgb3 >> 16) & 0xff;
        int g3 = (rgb3 >> 8) & 0xff;
        int b3 = rgb3 & 0xff;

        int au = a2 - a1;
        int ru = r2 - r1;
        int gu = g2 - g1;
        int bu = b2 - b1;

        int av = a3 - a1;
        int rv = r3 - r1;
        int gv = g3 - g1;
        int bv = b3 - b1;

        // Produced rasters always use the default non-premultiplied 8-bit ARGB model.
        this.model = ColorModel.getRGBdefault();

        interp = new ArrayList<>();

        // Builds a 257 by 257 table of packed ARGB values. Entry [i][j] is c1 + (c2-c1)*i/256 +
        // (c3-c1)*j/256 per channel, truncated but not clamped, so [256][0] is c2 and [0][256] is
        // c3.
        for(int i = 0; i < 257; i++) {
            interp.add(new ArrayList<>());
        }

        for(int i = 0; i < interp.size(); i++) {
            for (int j=0; j<257; ++j) {
                interp.get(i).add(0);
            }
        }

        for (int i = 0; i <= 256; ++i) {
            for (int j=0; j<=256; ++j) {
                float relu = i / 256.0f;

                float relv = j / 256.0f;

                int rgb = (((int) (a1 + au * relu + av * relv)) << 24) |
                        (((int) (r1 + ru * relu + rv * relv)) << 16) |
                        (((int) (g1 + gu * relu + gv * relv)) << 8) |
                        (((int) (b1 + bu * relu + bv * relv)) << 0);

                interp.get(i).set(j, rgb);

            }
        }
    }

    /**
     * Device-space position of p1.
     */
    double x1, y1;
    /**
     * Distance moved along the p1-to-p2 (suffix 1) and p1-to-p3 (suffix 2) directions per
     * device-pixel step in x and in y.
     */
    double dx1, dy1, dx2, dy2;
    Color c1, c2, c3;
    ArrayList<ArrayList<Integer>> interp;
    /**
     * Raster owned by this context; later getRaster calls reuse it while it is large enough, and
     * dispose returns it to the shared slot.
     */
    Raster saved;
    ColorModel model;
    /**
     * User-space lengths of p2-p1 and p3-p1; a channel reaches c2's or c3's value at these
     * distances.
     */
    double ulen, vlen;

    /**
     * Clearing saved after handing it back means a later getRaster fetches a raster again, rather
     * than writing into one that now sits in the shared slot.
     */
    public void dispose() {
        if (saved != null) {
            putCachedRaster(model, saved);
            saved = null;
        }
    }

    public ColorModel getColorModel() {
        return model;
    }

    public Raster getRaster(int x, int y, int w, int h) {
        // Distances along each direction from p1 to the tile's top-left pixel. With the example
        // numbers above and x=50, rowrel is 50, which is halfway from c1 to c2.
        double rowrel = (x - x1) * dx1 + (y - y1) * dy1;

        double colrel = (x - x1) * dx2 + (y - y1) * dy2;

        // The owned raster is reused if it is at least w by h. It may be larger, in which case
        // only its top-left w by h area is written.
        Raster rast = saved;
        if (rast == null ||
                rast.getWidth() < w || rast.getHeight() < h) {
            rast = getCachedRaster(model, w, h);
            saved = rast;
        }

        // The cast relies on the default ARGB model producing int-packed rasters; pixels are
        // written directly into the backing int array.
        IntegerComponentRaster irast = (IntegerComponentRaster)rast;
        int off = irast.getDataOffset(0);
        // Number of array elements to skip at the end of each row when the raster is wider than w.
        int adjust = irast.getScanlineStride() - w;
        int[] pixels = irast.getDataStorage();

        clipFillRaster(pixels, off, adjust, w, h, rowrel, colrel, dx1, dy1);
        // Marks the data as changed, because it was written through the array rather than through
        // the raster API.
        irast.markDirty();

        return rast;
    }

    /**
     * Fills h rows of w pixels, starting at off. For a pixel at offset (j, i) from the tile
     * corner, dx1*j+dy1*i and dx2*j+dy2*i are added to the starting distances. Each channel is
     * then c1's value plus its slope per unit distance times each distance.
     */
    void clipFillRaster(int pixels[], int off, int adjust, int w, int h, double rowrel, double colrel, double dx, double dy) {
        int rgb1 = c1.getRGB();
        int rgb2 = c2.getRGB();
        int rgb3 = c3.getRGB();

        int a1 = (rgb1 >> 24) & 0xff;
        int r1 = (rgb1 >> 16) & 0xff;
        int g1 = (rgb1 >> 8) & 0xff;
        int b1 = rgb1 & 0xff;

        int a2 = (rgb2 >> 24) & 0xff;
        int r2 = (rgb2 >> 16) & 0xff;
        int g2 = (rgb2 >> 8) & 0xff;
        int b2 = rgb2 & 0xff;

        int a3 = (rgb3 >> 24) & 0xff;
        int r3 = (rgb3 >> 16) & 0xff;
        int g3 = (rgb3 >> 8) & 0xff;
        int b3 = rgb3 & 0xff;

        // Per-channel change per unit of distance, so that at distance ulen along the first
        // direction the channel equals c2's value. Example: alpha going from 0 to 255 over ulen
        // 100 changes by 2.55 per unit.
        double au = (a2 - a1) / ulen;
        double ru = (r2 - r1) / ulen;
        double gu = (g2 - g1) / ulen;
        double bu = (b2 - b1) / ulen;

        double av = (a3 - a1) / vlen;
        double rv = (r3 - r1) / vlen;
        double gv = (g3 - g1) / vlen;
        double bv = (b3 - b1) / vlen;

        int alpha, red, green, blue;

        alpha = (int) (a1 + au * rowrel + av * colrel);
        red = (int) (r1 + ru * rowrel + rv * colrel);
        green = (int) (g1 + gu * rowrel + gv * colrel);
        blue = (int) (b1 + bu * rowrel + bv * colrel);

        for (int i = 0; i<h; ++i) {
            for (int j = 0; j<w; ++j) {
                double d1 = (dx1 * j + dy1 * i);
                double d2 = (dx2 * j + dy2 * i);

                alpha = (int) (a1 + au * (rowrel + d1) + av * (colrel + d2));
                red = (int) (r1 + ru * (rowrel + d1) + rv * (colrel + d2));
                green = (int) (g1 + gu * (rowrel + d1) + gv * (colrel + d2));
                blue = (int) (b1 + bu * (rowrel + d1) + bv * (colrel + d2));

                // Each channel is clamped to 0..255 before packing, since distances outside
                // 0..ulen or 0..vlen, or the sum of both ramps, extrapolate past the end colours.
                if (alpha > 255) alpha = 255;
                if (red > 255) red = 255;
                if (blue > 255) blue = 255;
                if (green > 255) green = 255;

                pixels[off] = (((alpha >= 0 ? alpha : 0) << 24) |
                        ((red >= 0 ? red : 0) << 16) |
                        ((green >= 0 ? green : 0) << 8) |
                        ((blue >= 0 ? blue : 0)));

                off++;
            }
            // Skips the unused tail of the row so that off lands on the first pixel of the next
            // scanline.
            off += adjust;
        }
    }
}
