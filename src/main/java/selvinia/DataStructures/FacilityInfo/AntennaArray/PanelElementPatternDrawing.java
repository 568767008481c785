package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Ellipse2D;

import javax.swing.JPanel;

import selvinia.SELVINIAGraphicsUtils;
import selvinia.SELVINIAView;

/**
 * Panel that shows the element angle pattern. The angle pattern can be
 * visualized in 3 formats, relative amplitude on a 1-0 scale where the max
 * amplitude is 1, relative amplitude on a log DB scale, or in a drawn format
 * (not yet supported).
 */
public class PanelElementPatternDrawing extends JPanel implements MouseListener
{
    /* -------------------------------------------------------------------------
     *  Members
     * -------------------------------------------------------------------------
     */
    /**
     * Reference to parent.
     */
    SELVINIAView parent;
    /**
     * Rendering Modes.
     */
    public static enum RenderMode
    {
        /**
         * Show element pattern normalized to the max amplitude.
         */
        NORMALIZED,
        /**
         * Show element pattern on a db scale.
         */
        DB,
        /**
         * Show element pattern as a drawing.
         */
        DRAW
    };
    /**
     * The render mode.
     */
    RenderMode renderMode;
    /* -------------------------------------------------------------------------
     *  Methods
     * -------------------------------------------------------------------------
     */
    /**
     * Sets the render mode of the panel.
     * @param renderMode The render mode to set.
     */
    public void setRenderMode(RenderMode renderMode)
    {
        // Only stores the mode. The new mode shows on the next paint, so callers repaint after
        // changing it.
        this.renderMode = renderMode;
    }

    /**
     * Primary constructor.
     * @param origParent Reference to parent.
     */
    public PanelElementPatternDrawing(SELVINIAView origParent)
    {
        parent = origParent;
        // Normalized is the mode until setRenderMode is called.
        renderMode = RenderMode.NORMALIZED;
    }

    /**
     * paint is overridden without calling super, so each mode fills the background itself. With a
     * null mode nothing is drawn. DRAW reaches paintDraw, which throws
     * UnsupportedOperationException on every repaint.
     */
    @Override
    public void paint(Graphics g)
    {
        if (renderMode == RenderMode.NORMALIZED)
        {
            paintNormalized(g);
        }
        else if (renderMode == RenderMode.DB)
        {
            paintDB(g);
        }
        else if (renderMode == RenderMode.DRAW)
        {
            paintDraw(g);
        }
    }

    /**
     * Paints the element pattern as a normalized a pattern.
     * <br><br>
     * Creates 10 evenly spaced rings, then angle labels, then minor angle
     * hasch marks, then major angle hasch marks, then plots the x and y data
     * for the element pattern as a function of angle and radius.
     * @param g The graphics to paint to.
     * @see SELVINIAGraphicsUtils#paintAngleLabels(java.awt.Graphics2D, int) 
     * @see SELVINIAGraphicsUtils#paintMajorAngles(java.awt.Graphics, int) 
     * @see SELVINIAGraphicsUtils#paintMinorAngles(java.awt.Graphics, int) 
     * @see paintPattern(Graphics) 
     */
    private void paintNormalized(Graphics g)
    {
        System.out.println("Repainign pattenr panel.");
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.black);
        g.fillRect(0, 0, getSize().width, getSize().height);


        g.setColor(Color.white);
         // Despite the name, this is the diameter of the outer ring: the panel width less 10
         // pixels on each side. Height is not considered. Example: a width of 420 gives 400, so
         // the ten rings are 40, 80, ... 400 pixels across.
         float radius = getSize().width - 20;
        for (int i = 1; i <= 10; i++)
        {
            Ellipse2D.Double ring = new Ellipse2D.Double();
            ring.width = radius / 10f * i;
            ring.height = radius / 10f * i;
            // Rings are centred in panel coordinates here because the origin is moved to the
            // centre only afterwards.
            ring.x = (getWidth() - ring.width) / 2;
            ring.y = (getHeight() - ring.height) / 2;
            System.out.println(ring.width + " " + ring.height);
            g2.draw(ring);
        }


        // From here on (0,0) is the panel centre. The angle helpers and paintPattern draw relative
        // to it.
        g2.translate(getWidth() / 2, getHeight() / 2);

        SELVINIAGraphicsUtils.paintAngleLabels(g2, (int) radius);
        SELVINIAGraphicsUtils.paintMinorAngles(g, (int) radius);
        SELVINIAGraphicsUtils.paintMajorAngles(g, (int) radius);

        // This rotates by -90 degrees after the labels and ticks are drawn, so they stay upright.
        // It puts azimuth 0 at the top, and because screen y points down, increasing azimuth runs
        // clockwise.
        g2.rotate(-Math.PI / 2);

        paintPattern(g);
    }

    /**
     * Creates 4 rings at relative amplitudes 1, 0.501, 0.3162 and 0.1 of the
     * full radius, then angle labels, then minor angle hasch marks, then major
     * angle hasch marks, then plots the x and y data for the element pattern
     * as a function of angle and radius.
     * @param g The graphics to paint to.
     * @see SELVINIAGraphicsUtils#paintAngleLabels(java.awt.Graphics2D, int) 
     * @see SELVINIAGraphicsUtils#paintMajorAngles(java.awt.Graphics, int) 
     * @see SELVINIAGraphicsUtils#paintMinorAngles(java.awt.Graphics, int) 
     * @see paintPattern(Graphics) 
     */
    private void paintDB(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.black);
        g.fillRect(0, 0, getSize().width, getSize().height);

        g.setColor(Color.white);

        // Same outer diameter as in paintNormalized. The origin is moved first, so each ring is
        // centred by setting x and y to minus half its width.
        float radius = getSize().width - 20;
        g2.translate(getWidth() / 2, getHeight() / 2);

        Ellipse2D.Double ring = new Ellipse2D.Double();
        ring.width = radius;
        ring.height = radius;
        ring.x = -ring.width / 2;
        ring.y = -ring.height / 2;
        g2.draw(ring);
        // 20·log10 of 0.501, 0.3162 and 0.1 gives about -6, -10 and -20 dB relative to the outer
        // ring.
        ring.width = radius * 0.5010;
        ring.height = radius * 0.5010;
        ring.x = -ring.width / 2;
        ring.y = -ring.height / 2;
        g2.draw(ring);
        ring.width = radius * 0.3162;
        ring.height = radius * 0.3162;
        ring.x = -ring.width / 2;
        ring.y = -ring.height / 2;
        g2.draw(ring);
        ring.width = radius * 0.1000;
        ring.height = radius * 0.1000;
        ring.x = -ring.width / 2;
        ring.y = -ring.height / 2;
        g2.draw(ring);

        SELVINIAGraphicsUtils.paintAngleLabels(g2, (int) radius);
        SELVINIAGraphicsUtils.paintMinorAngles(g, (int) radius);
        SELVINIAGraphicsUtils.paintMajorAngles(g, (int) radius);

        g2.rotate(-Math.PI / 2);

        paintPattern(g);
    }

    /**
     * Paints the element pattern as a drawing. Not supported yet.
     * @param g The graphics to paint to.
     */
    private void paintDraw(Graphics g)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Plots the x and y data
     * for the element pattern as a function of angle and radius. Consecutive
     * entries are joined with lines and the last entry is joined back to the
     * first to close the ring.
     * @param g The graphics to paint to.
     */
    protected void paintPattern(Graphics g)
    {
        g.setColor(Color.yellow);

        // Uses the same margin as the ring code, and amplitudeNorm 1 is scaled by radius / 2 onto
        // the outer ring. Example: with a width of 420, amplitude 0.5 at azimuth 0 lands 100
        // pixels above the centre. Assumes the caller has already translated and rotated g.
        float radius = getSize().width - 20;


        double x1 = 0;
        double y1 = 0;

        double angle;


        // With zero or one entry no line is drawn at all. Entry 0 seeds the start point, and its
        // amplitude is read through the AEP list model cast to AEPEntry.
        if (parent.AEPEntries.size() > 1)
        {
            System.out.println(parent.getAEPList().getModel().getElementAt(0).getClass().
                    toString());
            angle =
                    parent.AEPEntries.get(0).azimuthDeg * Math.PI / 180;
            x1 = Math.cos(angle) *
                    ((AEPEntry) parent.getAEPList().getModel().getElementAt(0)).amplitudeNorm;
            y1 = Math.sin(angle) *
                    ((AEPEntry) parent.getAEPList().getModel().getElementAt(0)).amplitudeNorm;
        }

        for (int i = 1; i < parent.AEPEntries.size(); i++)
        {
            angle = parent.AEPEntries.get(i).azimuthDeg * Math.PI / 180;
            double x2 = Math.cos(angle) * parent.AEPEntries.get(i).amplitudeNorm;
            double y2 = Math.sin(angle) * parent.AEPEntries.get(i).amplitudeNorm;

            // The int casts truncate toward zero, so a point can shift by up to one pixel.
            g.drawLine((int) (x1 * radius / 2),
                    (int) (y1 * radius / 2),
                    (int) (x2 * radius / 2),
                    (int) (y2 * radius / 2));

            x1 = x2;
            y1 = y2;
        }


        // Closes the outline from the last entry back to entry 0.
        if (parent.AEPEntries.size() > 1)
        {
            System.out.println(parent.getAEPList().getModel().getElementAt(0).getClass().
                    toString());
            angle =
                    parent.AEPEntries.get(0).azimuthDeg * Math.PI / 180;
            double x2 = Math.cos(angle) *
                    parent.AEPEntries.get(0).amplitudeNorm;
            double y2 = Math.sin(angle) *
                    parent.AEPEntries.get(0).amplitudeNorm;

            g.drawLine((int) (x1 * radius / 2),
                    (int) (y1 * radius / 2),
                    (int) (x2 * radius / 2),
                    (int) (y2 * radius / 2));

        }

    }

    /**
     * Every MouseListener method throws UnsupportedOperationException, so if this panel is
     * registered as a mouse listener, any mouse event on it throws.
     */
    @Override
    public void mouseClicked(MouseEvent me)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void mousePressed(MouseEvent me)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void mouseReleased(MouseEvent me)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void mouseEntered(MouseEvent me)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void mouseExited(MouseEvent me)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
