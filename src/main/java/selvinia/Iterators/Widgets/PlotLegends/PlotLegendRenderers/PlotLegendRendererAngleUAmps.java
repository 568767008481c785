/*
 * Draws a legend for path-angle shift in microamps: a white box, a centred title, and a
 * five-segment hue scale whose height follows the panel.
 */
package selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import selvinia.Iterators.Widgets.PlotLegends.LegendPanel;
import selvinia.SELVINIAApp;
import selvinia.renderables._2D.RenderableHueLegend;

public class PlotLegendRendererAngleUAmps extends PlotLegendRenderer {

    public PlotLegendRendererAngleUAmps(LegendPanel parent) {
        this.parent = parent;
    }

    public void render(Graphics g) {
        int pad = 10;

        g.drawString("Legend", 20, 20);
        g.setColor(new Color(255, 255, 255, 255));
        g.fillRect(pad, pad, parent.getWidth() - pad * 2, parent.getHeight() - pad * 2);

        FontMetrics fm = g.getFontMetrics();

        String s;
        // The escape is the micro sign, so the title ends in µAmps.
        s = "# = Path Angle Shift in " + "\u00B5Amps";

        g.setColor(Color.black);

        // x is half the panel width minus half the title width, which centres the title.
        g.drawString(s, parent.getWidth() / 2 - fm.stringWidth(s) / 2, pad * 2 + fm.getHeight() / 2);

        int topPosition = 40;
        // A 120-high panel gives a bottom value of 70, and the scale starts at y 40.
        int bottomPosition = parent.getHeight() - topPosition - pad;
        int hueSegments = 5;
        float maxPercent = 0;

        if (SELVINIAApp.getSELVINIAView().navModel.getModelType().equals("localizer")
                || SELVINIAApp.getSELVINIAView().navModel.getModelType().equals("glideslope")) {

        }

        // The fixed percentage labels mark the six boundaries of the five hue segments.
        String[] labels = new String[]{"0%", "20%", "40%", "60%", "80%", "100%"};
        RenderableHueLegend h = new RenderableHueLegend(hueSegments, topPosition, bottomPosition, 40, labels, pad + pad);
        h.render(g);

    }

}
