/*
 * Draws a two-column percentage-of-tolerance legend for structure plots. It first works out all
 * positions from the font metrics, then fills the white background, titles it with the panel's
 * category, and draws a box. Four icon rows fill the first column, and the second column holds one
 * extra icon on the first row. The second column's x depends on the widest first-column label, so
 * changing those strings moves it.
 */
package selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.Iterators.Widgets.PlotLegends.LegendPanel;
import selvinia.renderables.Renderable;
import selvinia.renderables._2D.RenderableBlackRectangle;
import selvinia.renderables._2D.RenderableBlueX;
import selvinia.renderables._2D.RenderableGreenCross;
import selvinia.renderables._2D.RenderableGreenRectangle;
import selvinia.renderables._2D.RenderableRedRectangle;

public class PlotLegendRendererStructurePercentage extends PlotLegendRenderer {

    public PlotLegendRendererStructurePercentage(LegendPanel parent) {
        this.parent = parent;
    }

    public void render(Graphics g) {
        int pad = 10;
        int iconSize = 16;
        FontMetrics fm = g.getFontMetrics();

        // Icons are placed at each row's y. Dropping the text baseline a quarter font height lines
        // the text up with the icon (4 pixels for a 16-pixel font).
        int textCenter = fm.getHeight()/4;

        // We want to know the maximum width of the strings in the first column
        String s_row1_col0 = " > 25%";
        String s_row2_col0 = " > 50%";
        String s_row3_col0 = " > 75%";
        String s_row4_col0 = " > 100%";

        String[] col0Strings = {s_row1_col0, s_row2_col0, s_row3_col0, s_row4_col0};

        String s_row1_col1 = " > 100%, but passes 95% rule.";

        // LOCATIONS!
        int col0Iconx = pad + pad + pad;
        int col0Textx = col0Iconx + iconSize;
        int col0width = 0;

        // Finds the widest first-column label, which sets where the second column begins.
        for(int i=0; i<col0Strings.length; i++) {
            if(fm.stringWidth(col0Strings[i]) > col0width) {
                col0width = fm.stringWidth(col0Strings[i]);
            }
        }

        // With pad 10 and icon 16, the first column has its icon at x 30 and text at 46. If the
        // widest label is 40 pixels wide, the second icon is at 106 and its text at 122.
        int col1Iconx = col0Textx + pad + col0width + pad;
        int col1Textx = col1Iconx + iconSize;

        int rowTitle = pad + pad;
        // With a 16-pixel font, rowTitle 20 gives row1 = 20 + 24 + 10 = 54; each later row adds
        // 26, giving 80, 106 and 132.
        int row1 = (int)(rowTitle + fm.getHeight() * 1.5 + pad);
        int row2 = row1 + fm.getHeight() + pad;
        int row3 = row2 + fm.getHeight() + pad;
        int row4 = row3 + fm.getHeight() + pad;

        // Layout is computed before any drawing. The white fill must come before the black
        // drawing, or it would cover it.
        g.setColor(new Color(255, 255, 255, 255));
        g.fillRect(pad, pad, parent.getWidth() - pad * 2, parent.getHeight() - pad * 2);

        String legendTitle;
        legendTitle = "Percentage of Category ";

        // A null category leaves the numeral out of the title.
        if (parent.cat == ZoneRangeCalculator.Category.CATI) {
            legendTitle += "I";
        } else if (parent.cat == ZoneRangeCalculator.Category.CATII) {
            legendTitle += "II";
        } else if (parent.cat == ZoneRangeCalculator.Category.CATIII) {
            legendTitle += "III";
        }

        legendTitle += " Tolerences";

        g.setColor(Color.black);
        g.drawString(legendTitle, parent.getWidth() / 2 - fm.stringWidth(legendTitle) / 2, pad * 2 + fm.getHeight() / 2);

        // With a 16-pixel font the box top is at 36 and its height is 70 + 64 = 134, so it ends at
        // 170, below row4 at 132.
        g.drawRect(pad * 2, fm.getHeight() + pad * 2, parent.getWidth() - pad * 4, pad * 7 + fm.getHeight() * 4);

        Renderable r;

        // Green Cross
        r = new RenderableGreenCross();
        r.setPosition(col0Iconx, row1);
        r.render(g);
        g.drawString(s_row1_col0, col0Textx, row1 + textCenter);

        // Blue X
        r = new RenderableBlueX();
        r.setPosition(col0Iconx, row2);
        r.render(g);
        g.drawString(s_row2_col0, col0Textx, row2 + textCenter);

        // Red Rectangle
        r = new RenderableRedRectangle();
        r.setPosition(col0Iconx, row3);
        r.render(g);
        g.drawString(s_row3_col0, col0Textx, row3 + textCenter);

        // Black Rectangle
        r = new RenderableBlackRectangle();
        r.setPosition(col0Iconx, row4);
        r.render(g);
        g.drawString(s_row4_col0, col0Textx, row4 + textCenter);

        // Green Rectangle
        r = new RenderableGreenRectangle();
        // The extra entry shares row1 but uses the second-column positions worked out above.
        r.setPosition(col1Iconx, row1);
        r.render(g);
        g.drawString(s_row1_col1, col1Textx, row1 + textCenter);
    }

}
