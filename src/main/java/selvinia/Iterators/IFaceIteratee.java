package selvinia.Iterators;

import java.util.ArrayList;

import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2D;

import org.jfree.chart.axis.ValueAxis;

/**
 * A value produced by iterations that can be shown in the Iteration File Viewer and
 * plotted. It has three functions.
 */
public interface IFaceIteratee {

    /**
     * Returns a string representation of a value that can be plotted in the Iteration
     * File Viewer
     * 
     * @return a string representing the double.
     */
    String toStringIterationFileViewer();

    /**
     * Returns a double that can be used for plotting XY points.
     * 
     * @return the double value or null if invalid.
     */
    Double toDoubleIterationPlotXYPoint();

    /**
     * Builds the JFreeChart axis used when this value is plotted. isDomainAxis selects the domain
     * axis rather than the range axis.
     */
    ValueAxis createAxis(boolean isDomainAxis, IterationPlotPanel2D caller, ArrayList<Object> labels);

}
