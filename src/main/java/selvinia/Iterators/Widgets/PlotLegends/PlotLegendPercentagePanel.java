/*
 * A LegendPanel fixed at 220 by 220 pixels, as both current and preferred size, that otherwise
 * paints exactly like its parent class.
 */
package selvinia.Iterators.Widgets.PlotLegends;

import java.awt.Dimension;
import java.awt.Graphics;

public class PlotLegendPercentagePanel extends LegendPanel {

    public PlotLegendPercentagePanel() {
        super();
        this.setSize(220, 220);
        this.setPreferredSize(new Dimension(220, 220));
    }

    public void paint(Graphics g) {
        super.paint(g);

    }

}
