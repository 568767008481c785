package selvinia.DataStructures.GraphPTS.Axes;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.ui.RectangleEdge;

/**
 * A number axis that crosses the plot at a value of the axis running across
 * it (its positioning axis), e.g. at a CDI of 0 uA or at the glide path angle,
 * instead of lying along the edge of the data area.
 * 
 * The axis line, its tick marks and tick labels are drawn where the
 * positioning axis has the value given by setPositionPlotSpace (0 unless set);
 * when that value lies outside the positioning axis' visible range, the axis
 * is clamped to the nearest edge of the data area. The axis label stays in the
 * space the plot keeps for it at its own edge. Without a positioning axis it
 * is drawn like any NumberAxis.
 */
public abstract class NumberAxisAtValueClampsToEdge extends NumberAxis {

  /** the value, in the positioning axis' units, at which this axis is drawn */
  protected Double positionPlotSpace = 0.0;

  public NumberAxisAtValueClampsToEdge(String label) {
    super(label);
  }

  /** the axis running across this one, whose value places this axis */
  protected abstract ValueAxis getPositioning();

  /**
   * Sets the value of the positioning axis at which this axis is drawn; null
   * means 0.
   */
  public void setPositionPlotSpace(Double positionPlotSpace) {
    this.positionPlotSpace = positionPlotSpace;
    fireChangeEvent();
  }

  public Double getPositionPlotSpace() {
    return positionPlotSpace;
  }

  /**
   * Returns the Java2D coordinate at which the axis line is drawn: the
   * position value on the positioning axis, clamped to the data area; the
   * plot's own cursor when the axis falls on (or beyond) its own edge.
   */
  protected double cursorAtPosition(double cursor, Rectangle2D dataArea,
      RectangleEdge edge) {
    ValueAxis across = getPositioning();
    if (across == null || edge == null) {
      return cursor;
    }
    boolean horizontal = RectangleEdge.isTopOrBottom(edge);
    double value = (positionPlotSpace == null) ? 0.0 : positionPlotSpace;
    double at = across.valueToJava2D(value, dataArea,
        horizontal ? RectangleEdge.LEFT : RectangleEdge.BOTTOM);
    if (Double.isNaN(at)) {
      return cursor;
    }
    double min = horizontal ? dataArea.getMinY() : dataArea.getMinX();
    double max = horizontal ? dataArea.getMaxY() : dataArea.getMaxX();
    at = Math.max(min, Math.min(max, at));
    if ((edge == RectangleEdge.BOTTOM || edge == RectangleEdge.RIGHT) && at >= max) {
      return cursor;
    }
    if ((edge == RectangleEdge.TOP || edge == RectangleEdge.LEFT) && at <= min) {
      return cursor;
    }
    return at;
  }

  @Override
  public AxisState draw(Graphics2D g2, double cursor, Rectangle2D plotArea,
      Rectangle2D dataArea, RectangleEdge edge, PlotRenderingInfo plotState) {
    double at = cursorAtPosition(cursor, dataArea, edge);
    if (!isVisible() || at == cursor) {
      return super.draw(g2, cursor, plotArea, dataArea, edge, plotState);
    }
    // line, tick marks and tick labels where the positioning axis has the value
    AxisState ticksState = drawTickMarksAndLabels(g2, at, plotArea, dataArea, edge);
    // the label goes where the plot reserved space for it, past the tick labels
    AxisState state = new AxisState(cursor + (ticksState.getCursor() - at));
    state.setTicks(ticksState.getTicks());
    state.setMax(ticksState.getMax());
    if (getAttributedLabel() != null) {
      state = drawAttributedLabel(getAttributedLabel(), g2, plotArea, dataArea, edge, state);
    } else {
      state = drawLabel(getLabel(), g2, plotArea, dataArea, edge, state);
    }
    createAndAddEntity(at, state, dataArea, edge, plotState);
    return state;
  }
}
