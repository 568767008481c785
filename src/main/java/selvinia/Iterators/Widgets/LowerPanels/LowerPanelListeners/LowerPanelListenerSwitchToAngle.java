/*
 * Switches a localizer-or-glideslope lower panel to angle plots when an action fires. It then
 * reuses the inherited refresh to rebuild the plot and repaint the frame.
 */
package selvinia.Iterators.Widgets.LowerPanels.LowerPanelListeners;

import java.awt.event.ActionEvent;

import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelLocalizerOrGlideslope;

public class LowerPanelListenerSwitchToAngle extends IterationPlotLowerPanelWidgetActionListener {

    /**
     * The constructor only accepts the narrower panel type, which keeps the cast in
     * actionPerformed from failing.
     */
    public LowerPanelListenerSwitchToAngle(IterationPlotLowerPanelLocalizerOrGlideslope parent) {
        super(parent);
    }

    public void actionPerformed(ActionEvent e) {
        ((IterationPlotLowerPanelLocalizerOrGlideslope) parent).reinitializeToAnglePlots();
        // Runs after the switch, so updatePlot draws the angle plots just chosen.
        super.actionPerformed(e);
    }

}
