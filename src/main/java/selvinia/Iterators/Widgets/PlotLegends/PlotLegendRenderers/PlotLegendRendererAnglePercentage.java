/*
 * Draws a percentage-of-tolerance legend for angle plots. The title names the panel's category,
 * and a box holds four icon rows from 25% to 100%. Each row's icon is placed half an icon above
 * the row line, and its text baseline is a quarter icon above it.
 */
package selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.Vec3;
import selvinia.Iterators.Widgets.PlotLegends.LegendPanel;
import selvinia.renderables.Renderable;
import selvinia.renderables._2D.RenderableBlackRectangle;
import selvinia.renderables._2D.RenderableBlueX;
import selvinia.renderables._2D.RenderableGreenCross;
import selvinia.renderables._2D.RenderableRedRectangle;

public class PlotLegendRendererAnglePercentage extends PlotLegendRenderer {

    public PlotLegendRendererAnglePercentage(LegendPanel parent) {
        this.parent = parent;
    }

    public void render(Graphics g) {
        int pad = 10;
        int iconSize = 16;

        g.drawString("Legend", 20, 20);
        g.setColor(new Color(255, 255, 255, 255));
        g.fillRect(pad, pad, parent.getWidth() - pad * 2, parent.getHeight() - pad * 2);

        FontMetrics fm = g.getFontMetrics();

        String s;
        s = "Percentage of Category ";

        // A null or unlisted category leaves no numeral, so the title reads with a double space
        // before "Tolerences".
        if (parent.cat == ZoneRangeCalculator.Category.CATI) {
            s += "I";
        } else if (parent.cat == ZoneRangeCalculator.Category.CATII) {
            s += "II";
        } else if (parent.cat == ZoneRangeCalculator.Category.CATIII) {
            s += "III";
        }

        s += " Tolerences";

        // Writes the panel width, the title width and the font height to standard output on every
        // repaint.
        System.out.println(parent.getWidth() + " " + fm.stringWidth(s) + " " + fm.getHeight());

        g.setColor(Color.black);

        g.drawString(s, parent.getWidth() / 2 - fm.stringWidth(s) / 2, pad * 2 + fm.getHeight() / 2);

        // The box starts one font height plus 30 down. With a 16-pixel font its top is at 46 and
        // its height is 50 + 120 = 170.
        g.drawRect(pad * 2, fm.getHeight() + pad * 3, parent.getWidth() - pad * 4, (int) (pad * 5 + fm.getHeight() * 7.5));

        Renderable r;

        // Green Cross
        r = new RenderableGreenCross();
        // Rows sit at 30 plus 2.5, 4.5, 6.5 and 8.5 font heights. With a 16-pixel font these are
        // 70, 102, 134 and 166, and the icon y is 8 less.
        r.setPosition(new Vec3(pad * 2 + iconSize, (int) (pad * 3 + fm.getHeight() * 2.5 - iconSize / 2), 0.0));
        r.render(g);
        // The text starts at x 44, just past the icon at x 36.
        g.drawString(" > 25%", (int) (pad * 2 + iconSize * 1.5), (int) (pad * 3 + fm.getHeight() * 2.5 - iconSize / 4));

        // Blue X
        r = new RenderableBlueX();
        // Uses the two-int setPosition overload, but the point follows the same formula as the
        // Vec3 rows.
        r.setPosition(pad * 2 + iconSize, (int) (pad * 3 + fm.getHeight() * 4.5) - iconSize / 2);
        r.render(g);
        g.drawString(" > 50%", (int) (pad * 2 + iconSize * 1.5), (int) (pad * 3 + fm.getHeight() * 4.5 - iconSize / 4));

        // Red Rectangle
        r = new RenderableRedRectangle();
        r.setPosition(new Vec3(pad * 2 + iconSize, (int) (pad * 3 + fm.getHeight() * 6.5) - iconSize / 2, 0.0));
        r.render(g);
        g.drawString(" > 75%", (int) (pad * 2 + iconSize * 1.5), (int) (pad * 3 + fm.getHeight() * 6.5 - iconSize / 4));

        // Black Rectangle
        r = new RenderableBlackRectangle();
        r.setPosition(new Vec3(pad * 2 + iconSize, (int) (pad * 3 + fm.getHeight() * 8.5 - iconSize / 2), 0.0));
        r.render(g);
        g.drawString(" > 100%", (int) (pad * 2 + iconSize * 1.5), (int) (pad * 3 + fm.getHeight() * 8.5 - iconSize / 4));
    }

}
