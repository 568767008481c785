/*
 * Rebuilds the owning lower panel's plot on each widget action and then repaints the parent frame.
 * The two switch listeners extend this class and call it after changing the plot type.
 */
package selvinia.Iterators.Widgets.LowerPanels.LowerPanelListeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanel;

public class IterationPlotLowerPanelWidgetActionListener implements ActionListener {

    IterationPlotLowerPanel parent;

    public IterationPlotLowerPanelWidgetActionListener(IterationPlotLowerPanel parent) {
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        // The order matters: the plot must change before the frame is repainted.
        parent.updatePlot();
        parent.getParentFrame().repaint();
    }

}
