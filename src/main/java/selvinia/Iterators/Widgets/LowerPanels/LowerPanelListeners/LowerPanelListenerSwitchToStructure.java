/*
 * Switches a localizer-or-glideslope lower panel to structure plots when an action fires. It then
 * calls the inherited handler to rebuild the plot and repaint the parent frame.
 */
package selvinia.Iterators.Widgets.LowerPanels.LowerPanelListeners;

import java.awt.event.ActionEvent;

import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanelLocalizerOrGlideslope;

public class LowerPanelListenerSwitchToStructure extends IterationPlotLowerPanelWidgetActionListener {

    public LowerPanelListenerSwitchToStructure(IterationPlotLowerPanelLocalizerOrGlideslope parent) {
        super(parent);
    }

    public void actionPerformed(ActionEvent e) {
        ((IterationPlotLowerPanelLocalizerOrGlideslope) parent).reinitializeToStructurePlots();
        // Must follow the reinitialization so the refresh draws the structure plots, not the
        // previous ones.
        super.actionPerformed(e);
    }

}
