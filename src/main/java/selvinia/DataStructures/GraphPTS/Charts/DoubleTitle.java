/*
 * Extends the text title so a second line of text can be shown under the wrapped main title.
 * arrangeRR rebuilds the parent's private text block through reflection and appends the secondary
 * line to it. The parent's own draw then renders both lines.
 */
package selvinia.DataStructures.GraphPTS.Charts;

import java.awt.Font;
import java.awt.Graphics2D;
import java.lang.reflect.Field;

import org.jfree.chart.title.TextTitle;
import org.jfree.chart.title.Title;
import org.jfree.data.Range;
import org.jfree.text.G2TextMeasurer;
import org.jfree.text.TextBlock;
import org.jfree.text.TextUtilities;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.Size2D;

public class DoubleTitle extends TextTitle {

  /**
   * An empty string means no second line. It must not be null, because arrangeRR calls equals on
   * it.
   */
  public String secondaryTitle = "";

  public void setSecondaryTitle(String secondaryTitle) {
    this.secondaryTitle = secondaryTitle;
  }

  // TextTitle's own draw reads its private 'content': reach it by reflection
  protected TextBlock getContent() {
    return content(false, null);
  }

  protected void setContent(TextBlock content) {
    content(true, content);
  }

  /**
   * Writes the field only when set is true, and always returns its current value. Any reflective
   * failure is rethrown as IllegalStateException.
   */
  private TextBlock content(boolean set, TextBlock value) {
    try {
      Field f = TextTitle.class.getDeclaredField("content");
      f.setAccessible(true);
      if (set) {
        f.set(this, value);
      }
      return (TextBlock) f.get(this);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public DoubleTitle(String text, Font font) {
    super(text, font, TextTitle.DEFAULT_TEXT_PAINT,
        Title.DEFAULT_POSITION, Title.DEFAULT_HORIZONTAL_ALIGNMENT,
        Title.DEFAULT_VERTICAL_ALIGNMENT, Title.DEFAULT_PADDING);
  }

  protected Size2D arrangeRR(Graphics2D g2, Range widthRange,
      Range heightRange) {
    RectangleEdge position = getPosition();
    if (position == RectangleEdge.TOP
        || position == RectangleEdge.BOTTOM) {

      // Text wraps to the upper bound of the width range the layout allows.
      float maxWidth = (float) widthRange.getUpperBound();

      g2.setFont(getFont());
      setContent(TextUtilities.createTextBlock(getText(), getFont(),
          getPaint(), maxWidth, getMaximumLinesToDisplay(),
          new G2TextMeasurer(g2)));

      if (!secondaryTitle.equals("")) {
        getContent().addLine(secondaryTitle, getFont(), getPaint());
      }

      getContent().setLineAlignment(getTextAlignment());
      Size2D contentSize = getContent().calculateDimensions(g2);
      if (getExpandToFitSpace()) {
        return new Size2D(maxWidth, contentSize.getHeight());
      } else {
        return contentSize;
      }
    } else if (position == RectangleEdge.LEFT
        || position == RectangleEdge.RIGHT) {
      // A title on a left or right edge is laid out against the height range. Its result swaps
      // width and height, so a block 120 wide and 30 high reports 30 by 120.
      float maxWidth = (float) heightRange.getUpperBound();
      g2.setFont(getFont());
      setContent(TextUtilities.createTextBlock(getText(), getFont(),
          getPaint(), maxWidth, getMaximumLinesToDisplay(),
          new G2TextMeasurer(g2)));
      getContent().setLineAlignment(getTextAlignment());
      if (!secondaryTitle.equals("")) {
        getContent().addLine(secondaryTitle, getFont(), getPaint());
      }
      Size2D contentSize = getContent().calculateDimensions(g2);
      if (getExpandToFitSpace()) {
        // When expanding, the title keeps its text height as its width and takes the full
        // available height.
        return new Size2D(contentSize.getHeight(), maxWidth);
      } else {
        return new Size2D(contentSize.height, contentSize.width);
      }
    } else {
      // Any edge other than the four sides fails here.
      throw new RuntimeException("Unrecognised exception.");
    }
  }

}
