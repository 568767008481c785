/*
 * Abstract chart that renders an XY line plot and overlays tolerance lines and zone summaries on
 * it. draw runs three stages in order: the drawAugments hook, then drawMain (background, border,
 * titles, then the plot), then drawTolerences. drawTolerences clips to the data area and calls the
 * per-trace hook once per flat trace. drawMain stores the area left after the titles in plotArea,
 * and the later stage reads it, so the stages must keep that order. Tolerance points are scaled
 * from the results' units into the plot's current axis units before being mapped to screen
 * coordinates.
 */
package selvinia.DataStructures.GraphPTS.Charts;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMLocalizerOrGlidelsope;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.Exceptions.UnimplementedException;
import selvinia.SELVINIAApp;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.entity.JFreeChartEntity;
import org.jfree.chart.event.ChartProgressEvent;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.title.Title;
import org.jfree.ui.Align;

public abstract class XYLineChartSELVINIA extends JFreeChart {
  protected NPPM nppm;
  protected ZoneRangeCalculator.Category category;
  protected Rectangle2D plotArea;
  protected SimulationResults sr;
  protected static int PIXELS_PER_ROW = 10;
  protected static int PIXELS_PER_COLUMN = 220;
  /**
   * printZone places text at this fraction of the box width. For a box at x 150 that is 300 wide,
   * the text starts at x 249.
   */
  protected static double COLUMN_TWO_PERCENTAGE = 0.33;
  protected static int ROW_BUFFER = 2;
  /**
   * Read once, when the instance is created, and passed to every tolerance calculation.
   */
  protected boolean useBias =
      SELVINIAApp.getSELVINIAView().getDefaultReference0();
  protected Double alignmentValue;

  /**
   * Stays null until drawMain has run at least once.
   */
  public Rectangle2D getPlotArea() {
    return plotArea;
  }

  // top left, top center, etc
  public enum AnchorPoint {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER_CENTER, CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT
  }

  /**
   * Picks which corner, edge or centre of the clip calculateBoxPosition aligns a box to.
   */
  protected AnchorPoint anchorPoint;

  /**
   * The parent is built with the default title font. titleFont only takes effect through the
   * DoubleTitle that replaces the title at the end.
   */
  public XYLineChartSELVINIA(String title, Font titleFont, Plot plot,
      boolean createLegend, NPPM nppm, SimulationResults sr) {
    super(title, JFreeChart.DEFAULT_TITLE_FONT, plot, createLegend);
    this.nppm = nppm;
    this.sr = sr;
    anchorPoint = AnchorPoint.BOTTOM_CENTER;
    // The category comes from the facility data when the NPPM is the localizer-or-glideslope type;
    // otherwise it falls back to CATI.
    if (nppm instanceof NPPMLocalizerOrGlidelsope) {
      category = ((NPPMLocalizerOrGlidelsope) nppm)
          .getDefaultCategoryForPlotsBasedOnFacilityInfo();
    } else {
      category = ZoneRangeCalculator.Category.CATI;
    }
    alignmentValue = sr.getAlignmentAverage(0, nppm,
        ZoneRangeCalculator.InspectionArea.ALL);

    // Replacing the title with a DoubleTitle lets subclasses add a secondary title line.
    this.setTitle(new DoubleTitle(title, titleFont));
  }

  // draws line segments between consecutive points, converted to the
  // current axis units
  protected void drawConvertedPoints(ArrayList<Point2D.Double> list,
      Graphics2D g2, Rectangle2D area, int axisIndex,
      Color drawAsThisColor) {
    // The colour is restored only when an override was given. A list of n points draws n-1
    // segments, so a list with fewer than two points draws nothing.
    Color color = g2.getColor();
    if (drawAsThisColor != null) {
      g2.setColor(drawAsThisColor);
    }
    double xModifier = this.getCurrentXModifier();
    double yModifier = this.getCurrentYModifier(axisIndex);
    for (int i = 0; i < list.size() - 1; i++) {
      // Each coordinate is multiplied by its unit factor, mapped to screen space by the matching
      // axis, and truncated to an int. With a factor of 2, a point at x 5 is plotted where the
      // axis shows 10.
      double x1 = ((XYPlot) getPlot()).getDomainAxis().valueToJava2D(
          list.get(i).x * xModifier, area,
          ((XYPlot) getPlot()).getDomainAxisEdge());
      double x2 = ((XYPlot) getPlot()).getDomainAxis().valueToJava2D(
          list.get(i + 1).x * xModifier, area,
          ((XYPlot) getPlot()).getDomainAxisEdge());
      double y1 = ((XYPlot) getPlot()).getRangeAxis(axisIndex)
          .valueToJava2D(list.get(i).y * yModifier, area,
              ((XYPlot) getPlot()).getRangeAxisEdge(axisIndex));
      double y2 = ((XYPlot) getPlot()).getRangeAxis(axisIndex)
          .valueToJava2D(list.get(i + 1).y * yModifier, area,
              ((XYPlot) getPlot()).getRangeAxisEdge(axisIndex));
      g2.drawLine((int) x1, (int) y1, (int) x2, (int) y2);
    }
    if (drawAsThisColor != null) {
      g2.setColor(color);
    }
  }

  protected void drawConvertedPoints(ArrayList<Point2D.Double> list,
      Graphics2D g2, Rectangle2D area, int axisIndex) {
    drawConvertedPoints(list, g2, area, axisIndex, null);
  }

  protected void draw(Tolerences t, Graphics2D g2, Rectangle2D area,
      int traceIndex, int axisIndex) throws InvalidCategoryException {
    // The flag is true for the first list and false for the second. Each list is drawn as a
    // separate polyline, so the two are never joined.
    ArrayList<Point2D.Double> list = t.getTolerences(true, category, nppm,
        sr, this.useBias, traceIndex);
    drawConvertedPoints(list, g2, area, axisIndex);
    list = t.getTolerences(false, category, nppm, sr, this.useBias,
        traceIndex);
    drawConvertedPoints(list, g2, area, axisIndex);
  }

  public void setCategory(ZoneRangeCalculator.Category category) {
    this.category = category;
  }

  public ZoneRangeCalculator.Category getCategory() {
    return category;
  }

  protected void printZone(int zone, ZoneMax values, Graphics2D g2,
      Dimension size, Point location, double heightProportion) {
    String x = "";
    // A NaN location marks a zone with no data. Otherwise the maximum, the percentage and the
    // location are each rounded to two decimals.
    if (Double.isNaN(values.location)) {
      x = "Zone " + Integer.toString(zone) + " has no values.";
    } else {
      x = "Zone " + Integer.toString(zone) + " "
          + SELVINIAUtil.roundToXDecimalPoints(values.maxRelative, 2)
          + " uA (" + SELVINIAUtil
              .roundToXDecimalPoints(values.percentRelative, 2)
          + "%) @" + SELVINIAUtil.roundToXDecimalPoints(values.location, 2);
    }
    float posX = (float) (location.getX() + size.getWidth()
        * COLUMN_TWO_PERCENTAGE);
    // The row offset is a fraction of the box height plus ROW_BUFFER. For a box at y 200 that is
    // 100 high, a proportion of 0.5 gives y 252.
    float posY =
        (float) (location.getY() + size.getHeight() * heightProportion)
            + ROW_BUFFER;

    g2.drawString(x, posX, posY);
  }

  // does nothing by default
  protected void drawTolerences(Graphics2D g2, Rectangle2D area,
      int traceIndex, int AxisIndex)
      throws InvalidCategoryException, UnimplementedException {
  }

  /**
   * Returns the factor that converts one unit of the results' domain unit into the plot's current
   * x-axis unit. Every x value is multiplied by it.
   */
  protected double getCurrentXModifier() {
    // need to know axis units
    String src = sr.getDomainUnit();
    String dst = ((XYPlotSELVINIA) this.getPlot()).getCurrentXAxisUnit();
    return SELVINIAUtil.convert(1.0, src, dst);
  }

  /**
   * Index 0 uses the results' primary unit and any other index uses the secondary unit. The target
   * unit is the entry at that index in the plot's y-unit list.
   */
  protected double getCurrentYModifier(int index) {
    String src = "";
    if (index == 0) {
      src = sr.getPrimaryUnit();
    } else {
      src = sr.getSecondaryUnit();
    }
    String dst = (String) ((XYPlotSELVINIA) this.getPlot())
        .getCurrentYAxisUnit()
        .get(index);
    Double result = SELVINIAUtil.convert(1.0, src, dst);
    return result;
  }

  protected abstract void drawZoneTolerencePercentagesBox(Graphics2D g2,
      Point location, int zoneNumber);

  protected Point calculateBoxPosition(Graphics2D g2, Dimension size) {
    Point location = new Point(0, 0);
    // Requires a clip on g2; with no clip, getClipBounds returns null and the fields below fail.
    // Integer halving applies, so with a clip of 0,0,600,400, a 200x100 box and BOTTOM_CENTER, the
    // result is x 200 and y 300.
    Rectangle r = g2.getClipBounds();
    // java coordinate origin (0,0) is top left
    // vertical location
    switch (anchorPoint) {
    case TOP_LEFT:
    case TOP_CENTER:
    case TOP_RIGHT:
      location.y = r.y;
      break;
    case CENTER_LEFT:
    case CENTER_CENTER:
    case CENTER_RIGHT:
      location.y = (int) (r.y + r.getHeight() / 2.0 - size.height / 2);
      break;
    case BOTTOM_LEFT:
    case BOTTOM_CENTER:
    case BOTTOM_RIGHT:
      location.y = (int) (r.y + r.getHeight() - size.height);
      break;
    default:
      // never happens
    }
    // horizontal location
    switch (anchorPoint) {
    case TOP_LEFT:
    case CENTER_LEFT:
    case BOTTOM_LEFT:
      location.x = r.x;
      break;
    case TOP_CENTER:
    case CENTER_CENTER:
    case BOTTOM_CENTER:
      location.x = (int) (r.x + r.getWidth() / 2.0 - size.width / 2);
      break;
    case TOP_RIGHT:
    case CENTER_RIGHT:
    case BOTTOM_RIGHT:
      location.x = (int) (r.x + r.getWidth() - size.width);
      break;
    default:
      // never happens
    }
    return location;
  }

  /**
   * Called with the full chart area before drawMain.
   */
  protected void drawAugments(Graphics2D g2, Rectangle2D area) {
    // doesnt do anything by default.
  }

  // runs the main chart drawing code
  protected void drawMain(Graphics2D g2, Rectangle2D chartArea,
      Point2D anchor, ChartRenderingInfo info) {
    // Draws the chart background, border, titles and plot. It records the area left after the
    // titles in plotArea for the tolerance stage.
    notifyListeners(
        new ChartProgressEvent(this, this, ChartProgressEvent.DRAWING_STARTED, 0));
    // record the chart area if the ChartRenderingInfo is not null...
    EntityCollection entities = null;
    if (info != null) {
      info.clear();
      info.setChartArea(chartArea);
      entities = info.getEntityCollection();
    }
    // adding a new CollectionEntity for the chart...
    if (entities != null) {
      entities.add(new JFreeChartEntity((Rectangle2D) chartArea.clone(),
          this));
    }
    // The clip is saved here and restored after the plot, so clipping to chartArea does not leak
    // to the caller.
    Shape savedClip = g2.getClip();

    g2.clip(chartArea);

    g2.addRenderingHints(this.getRenderingHints());

    // paint a background for the chart...
    if (this.getBackgroundPaint() != null) {
      g2.setPaint(this.getBackgroundPaint());
      g2.fill(chartArea);
    }
    // draw the background image if there is one...
    if (this.getBackgroundImage() != null) {
      Composite originalComposite = g2.getComposite();
      g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
          this.getBackgroundImageAlpha()));
      Rectangle2D dest = new Rectangle2D.Double(0.0, 0.0,
          this.getBackgroundImage().getWidth(null),
          this.getBackgroundImage().getHeight(null));
      Align.align(dest, chartArea, this.getBackgroundImageAlignment());
      g2.drawImage(this.getBackgroundImage(), (int) dest.getX(),
          (int) dest.getY(), (int) dest.getWidth(),
          (int) dest.getHeight(), null);
      g2.setComposite(originalComposite);
    }

    if (this.isBorderVisible()) {
      // need to pull back the drawing area in case the border is
      // drawn using a wide stroke
      Paint paint = this.getBorderPaint();
      Stroke stroke = this.getBorderStroke();
      if ((paint != null) && (stroke != null)) {
        // The border is drawn one pixel inside, so its right and bottom edges fall within the
        // clip.
        Rectangle2D borderArea = new Rectangle2D.Double(
            chartArea.getX(), chartArea.getY(),
            chartArea.getWidth() - 1.0, chartArea.getHeight() - 1.0);
        g2.setPaint(paint);
        g2.setStroke(stroke);
        g2.draw(borderArea);
      }
    }
    // draw the title and subtitles...
    Rectangle2D nonTitleArea = new Rectangle2D.Double();
    nonTitleArea.setRect(chartArea);
    // Starting from the padded area, each drawTitle call removes the space its title uses. What
    // remains is the plot area.
    this.getPadding().trim(nonTitleArea);

    // draw the general chart title if there is one...
    if (this.getTitle() != null) {
      EntityCollection e = drawTitle(this.getTitle(), g2, nonTitleArea,
          (entities != null));
      // The entities are null whenever no rendering info was passed, and drawTitle is then asked
      // not to collect any.
      if (e != null) {
        entities.addAll(e);
      }
    }
    Iterator iterator = this.getSubtitles().iterator();
    while (iterator.hasNext()) {
      Title currentTitle = (Title) iterator.next();
      if (currentTitle.isVisible()) {
        EntityCollection e = drawTitle(currentTitle, g2, nonTitleArea,
            (entities != null));
        if (e != null) {
          entities.addAll(e);
        }
      }
    }

    // Stored for drawTolerences, which must therefore run after this method.
    plotArea = nonTitleArea;
    // draw the plot (axes and data visualisation)
    PlotRenderingInfo plotInfo = null;
    if (info != null) {
      plotInfo = info.getPlotInfo();
    }
    this.getPlot().draw(g2, plotArea, anchor, null, plotInfo);
    g2.setClip(savedClip);
    notifyListeners(
        new ChartProgressEvent(this, this, ChartProgressEvent.DRAWING_FINISHED, 100));
  }

  /**
   * The order is fixed: augments, then the main chart, then tolerance overlays, each drawn on top
   * of the previous stage.
   */
  public void draw(Graphics2D g2, Rectangle2D chartArea, Point2D anchor,
      ChartRenderingInfo info) {
    drawAugments(g2, chartArea);
    drawMain(g2, chartArea, anchor, info);
    drawTolerences(g2);
  }

  // tolerences for zones;
  // called only from draw(g2, chartArea, point2D, chartrenderinginfo)
  protected void drawTolerences(Graphics2D g2) {
    ((XYPlot) this.getPlot()).clearDomainMarkers();

    // without this manual setting, clip region would be entire chart
    // area during the drawTolerences following a Main draw call
    AxisSpace space = ((XYPlotSELVINIA) this.getPlot()).getAxisSpace(g2,
        plotArea);
    // The shrunk rectangle is the data area inside the axes. The tolerance lines and the zone box
    // are clipped to it.
    Rectangle2D area = space.shrink(plotArea, null);
    Shape clip = g2.getClip();
    g2.clip(area);
    try {
      // The per-trace hook always uses range axis 0. An exception stops the remaining traces, but
      // the zone box and the clip restore below still run.
      for (int i = 0; i < sr.getNumFlatTraces(); i++) {
        this.drawTolerences(g2, area, i, 0);
      }
    } catch (InvalidCategoryException e) {
      System.out.println(e.toString());
      e.printStackTrace();
    } catch (UnimplementedException e) {
      e.printStackTrace();
    }
    // The zone box is drawn only for localizer facilities, always for zone 0 at the fixed point
    // 150, 200.
    if (nppm.getFacilityInfo() instanceof FILocalizer) {
      this.drawZoneTolerencePercentagesBox(g2, new Point(150, 200), 0);
    }
    // Restores the clip saved before clipping to the data area.
    g2.setClip(clip);
  }
}
