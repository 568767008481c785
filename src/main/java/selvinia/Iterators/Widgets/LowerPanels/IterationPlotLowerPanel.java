/*
 * Abstract Swing panel that pairs a reference to an iteration chart frame with a plot refresh
 * defined by each subclass.
 */
package selvinia.Iterators.Widgets.LowerPanels;

import javax.swing.JPanel;

import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;

public abstract class IterationPlotLowerPanel extends JPanel
{
	/**
	 * Package-private and not assigned here, so it stays null until code in this package sets it.
	 */
	IterationPlotChartFrame parentFrame;

	public abstract void updatePlot();

	public IterationPlotChartFrame getParentFrame() { return parentFrame; }

}
