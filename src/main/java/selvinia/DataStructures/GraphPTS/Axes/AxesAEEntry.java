/*
 * Builds a number axis whose ticks come from a fixed list of label strings rather than from the
 * axis range. Each string sets both a tick's label and its numeric position.
 */
package selvinia.DataStructures.GraphPTS.Axes;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTick;
import org.jfree.chart.axis.Tick;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.TextAnchor;

public class AxesAEEntry extends NumberAxis {
  ArrayList<String> ticks;

  public AxesAEEntry(ArrayList<String> ticks, String label) {
    super(label);
    this.ticks = ticks;
  }

  @Override
  public List refreshTicks(Graphics2D gd, AxisState as, Rectangle2D rd,
      RectangleEdge re) {
    super.refreshTicks(gd, as, rd, re);
    ArrayList<Tick> test = new ArrayList<>();
    // first character is the value, second character 'L' makes it negative
    for (int i = 0; i < ticks.size(); i++) {
      // The tick value is the first character as a digit, negated when the second character is
      // 'L'. For example, "3L" gives -3 and "3X" gives 3. Each string needs at least two
      // characters and a leading digit, or parsing throws.
      test.add(new NumberTick(Integer.valueOf(
          (ticks.get(i).charAt(1) == 'L' ? -1 : 1)
              * Integer.parseInt(ticks.get(i).substring(0, 1))),
          ticks.get(i), TextAnchor.TOP_LEFT, TextAnchor.TOP_LEFT, 0.0));
    }
    return test;
  }
}
