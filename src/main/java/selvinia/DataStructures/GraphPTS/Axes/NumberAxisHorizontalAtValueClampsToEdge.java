package selvinia.DataStructures.GraphPTS.Axes;

import org.jfree.chart.axis.ValueAxis;

/**
 * A horizontal number axis drawn across the plot where its positioning
 * (vertical) axis has the value set by setPositionPlotSpace, 0 unless set,
 * and clamped to the edge of the data area when that value is out of range.
 */
public class NumberAxisHorizontalAtValueClampsToEdge extends NumberAxisAtValueClampsToEdge {

  /** the vertical axis whose value places this axis */
  protected NumberAxisVerticalAtValueClampsToEdge positioningAxis;

  public NumberAxisHorizontalAtValueClampsToEdge(String label) {
    super(label);
  }

  public void setPositioningAxis(NumberAxisVerticalAtValueClampsToEdge positioningAxis) {
    this.positioningAxis = positioningAxis;
    fireChangeEvent();
  }

  public NumberAxisVerticalAtValueClampsToEdge getPositioningAxis() {
    return positioningAxis;
  }

  @Override
  protected ValueAxis getPositioning() {
    return positioningAxis;
  }
}
