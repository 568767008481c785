/*
 * Base type for the legend strategies that LegendPanel calls from paint. Each subclass stores
 * parent in its constructor and reads the panel's size and category from it.
 */
package selvinia.Iterators.Widgets.PlotLegends.PlotLegendRenderers;

import java.awt.Graphics;

import selvinia.Iterators.Widgets.PlotLegends.LegendPanel;

public abstract class PlotLegendRenderer {

    LegendPanel parent;

    public abstract void render(Graphics g);

}
