package selvinia.DataStructures.GraphPTS.Axes;

import org.jfree.chart.axis.ValueAxis;

/**
 * A vertical number axis drawn across the plot where its positioning
 * (horizontal) axis has the value set by setPositionPlotSpace, e.g. the glide
 * path angle, 0 unless set, and clamped to the edge of the data area when that
 * value is out of range.
 */
public class NumberAxisVerticalAtValueClampsToEdge extends NumberAxisAtValueClampsToEdge {

  /** the horizontal axis whose value places this axis */
  protected NumberAxisHorizontalAtValueClampsToEdge positioningAxis;

  public NumberAxisVerticalAtValueClampsToEdge(String label) {
    super(label);
  }

  public void setPositioningAxis(NumberAxisHorizontalAtValueClampsToEdge positioningAxis) {
    this.positioningAxis = positioningAxis;
    fireChangeEvent();
  }

  public NumberAxisHorizontalAtValueClampsToEdge getPositioningAxis() {
    return positioningAxis;
  }

  @Override
  protected ValueAxis getPositioning() {
    return positioningAxis;
  }
}
