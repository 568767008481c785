/*
 * Swing panel that gives its whole drawing to a swappable PlotLegendRenderer. Each paint draws the
 * normal panel first and then the renderer's legend on top. The category set here is read by the
 * percentage renderers to build their titles. The renderer starts as the absolute structure legend
 * and can be replaced at any time.
 */
package selvinia.Iterators.Widgets.PlotLegends;

import java.awt.Graphics;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRenderer;
import selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers.PlotLegendRendererStructureAbsolute;

public class LegendPanel extends JPanel {

    // Category of the zones shown; read by the legend renderers for their titles
    public ZoneRangeCalculator.Category cat;
    /**
     * Never null after construction; paint calls it with no check.
     */
    PlotLegendRenderer legendRenderer = null;
    int zone;

    public LegendPanel() {
        initComponents();
        legendRenderer = new PlotLegendRendererStructureAbsolute(this);
    }

    /**
     * Gaps of 0, 317 and Short.MAX_VALUE give a preferred size of 317 by 120 with free growth.
     */
    private void initComponents() {
        this.setName("Form");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 317, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 120, Short.MAX_VALUE));
    }

    /**
     * Only stores the values and does not repaint, so the new category appears on the next paint.
     */
    public void setCategoryAndZone(ZoneRangeCalculator.Category cat, int zone) {
        this.cat = cat;
        this.zone = zone;
    }

    /**
     * super.paint runs first so the renderer draws over the cleared panel.
     */
    public void paint(Graphics g) {
        super.paint(g);
        legendRenderer.render(g);
    }

    public void setLegendRenderer(PlotLegendRenderer renderer) {
        legendRenderer = renderer;
        // Repaints at once so the new legend style replaces the old one.
        repaint();
    }

}
