/*
 * Draws an ILS localizer or glideslope chart with colored zone bands along the x axis, tolerance
 * shapes over the CDI range axis, and a translucent box listing each zone's maximum deviation. The
 * category is fixed once in the constructor from the facility and flight parameters, and it
 * decides which zones and tolerance sets appear. On each repaint, drawAugments rebuilds the zone
 * markers and drawTolerences draws tolerances for every trace on the CDI axis, then the percentage
 * box for the first of those traces. Zone distances are in nautical miles and are scaled by
 * getCurrentXModifier into whatever unit the x axis currently shows.
 */
package selvinia.DataStructures.GraphPTS.Charts.ILS;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.FlightParameters.FPLocalizerOrGlideslope;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences1Glideslope;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences1Localizer;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences2Glideslope;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences2Localizer;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences3Glideslope;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences3Localizer;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences4Glideslope;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences4Localizer;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences5Glideslope;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences5Localizer;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.InspectionArea;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMLocalizerOrGlidelsope;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.Exceptions.UnimplementedException;
import selvinia.SELVINIAApp;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.TextAnchor;

/**
 * The alignment column is followed by SPACES_BETWEN_COLUMNS spaces before the zone column starts;
 * box width and printZone's x offset both use this count, so they stay in line only if both keep
 * using it.
 */
@SuppressWarnings("serial")
public class XYLineChartNAVAIDILS3 extends XYLineChartNAVAIDILS
{

	//keep the colum headers look nice when displayed in the box for zone max's
	int SPACES_BETWEN_COLUMNS = 3;

	public XYLineChartNAVAIDILS3(String title, Font labelFont, Plot plot,
			boolean legend, NPPM nppm, SimulationResults sr)
	{
		// The category is assigned only after the superclass constructor returns, because
		// determineCategory reads the nppm field that super receives.
		super(title, labelFont, plot, legend, nppm, sr);
		
		/**
		 * Determine this chart's category
		 */
		category = determineCategory();
	}

	/**
	 * Existing domain markers are cleared first, so repeated repaints don't stack duplicate bands.
	 * The bands are rebuilt each time with the current x modifier, so a change of x unit shows up
	 * on the next draw.
	 */
	@Override
	protected void drawAugments(Graphics2D g2, Rectangle2D chartArea)
	{
		((XYPlot)getPlot()).clearDomainMarkers();
		augmentZone1();
		augmentZone2();
		augmentZone3();
		// Glideslope charts get only zones 1–3. A localizer gets zone 4 under CATII when ICAO
		// tolerances are off, and zones 4 and 5 under CATIII.
		if (nppm instanceof NPPMLocalizer) {
			if(useCATII()) {
				augmentZone4();
			} else if(category == Category.CATIII) {
				augmentZone4();
				augmentZone5();
			}
		}
	}
	
	@Override
	protected void drawTolerences(Graphics2D g2) {
		// The axis space is removed from plotArea and the result is used as the clip. This keeps
		// tolerance shapes from spilling over the axes or the chart border.
		AxisSpace space = ((XYPlotSELVINIA)getPlot()).getAxisSpace(g2, plotArea);
		
		//Plot area without the space taken by the axes
		Rectangle2D area = space.shrink(plotArea, null);

		//Fixes border overlap
		Shape clip = g2.getClip();
		g2.clip(area);
		
		//Tolerences are drawn over the range axis that shows the CDI
		int axis = whichAxisRequiresTolerences();
		// The saved clip must be restored on this early exit as well, or later painting would stay
		// clipped to the data area.
		if(axis == -1) {
			//No axis needs tolerences
			g2.setClip(clip);
			return;
		}
		
		List<Integer> indices = null;
		// Axis 0 takes the traces plotted against the primary range axis. Any other index takes
		// the secondary ones.
		if(axis == 0) {
			indices = sr.getPrimaryTraceIndices();
		} else {
			indices = sr.getSecondaryTraceIndices();
		}
		
		try
		{
			// Tolerance sets 1–3 are drawn for every category. Set 4 is added under CATII without
			// ICAO, or under CATIII, and set 5 only under CATIII, matching the zone bands in
			// drawAugments.
			if(nppm instanceof NPPMLocalizer || nppm instanceof NPPMGlideslope) {
				for(int i = 0; i < indices.size(); i++) {
					//Draw all tolerences for the specified type of FlightParameter
					draw((nppm instanceof NPPMLocalizer) ? new Tolerences1Localizer() : new Tolerences1Glideslope(), g2, area, indices.get(i), axis);
					draw((nppm instanceof NPPMLocalizer) ? new Tolerences2Localizer() : new Tolerences2Glideslope(), g2, area, indices.get(i), axis);
					draw((nppm instanceof NPPMLocalizer) ? new Tolerences3Localizer() : new Tolerences3Glideslope(), g2, area, indices.get(i), axis);
					if(useCATII() || category == Category.CATIII)
						draw((nppm instanceof NPPMLocalizer) ? new Tolerences4Localizer() : new Tolerences4Glideslope(), g2, area, indices.get(i), axis);
					if(category == Category.CATIII)
						draw((nppm instanceof NPPMLocalizer) ? new Tolerences5Localizer() : new Tolerences5Glideslope(), g2, area, indices.get(i), axis);
				}
			} else {
				// This exception is caught just below and only printed, so drawing continues to
				// the percentage box.
				throw new UnimplementedException("XYLineChartNAVAIDILS3: Only has tolerences for Localizer and Glideslope: " + nppm.getClass().getName());
			}
		} 
		catch (InvalidCategoryException e)
		{
			//TODO throw new selvinia exception
			System.out.println(e.toString());
			e.printStackTrace();
		} catch (UnimplementedException e) {
			e.printStackTrace();
		}
		
		// The box is drawn before the clip is restored, so it is also limited to the data area. It
		// reports only the first trace on the CDI axis. The Point passed here is replaced inside
		// the box methods by calculateBoxPosition.
		drawZoneTolerencePercentagesBox(g2, new Point(150, 200), indices.get(0));
		g2.setClip(clip);
	}
	
	protected void augmentZone1()
	{
		double modifier = this.getCurrentXModifier();
		// The zone's end distance becomes the marker's start and its start distance becomes the
		// marker's end. Both are multiplied by the same modifier, so the band tracks the x axis
		// unit.
		IntervalMarker vm = new IntervalMarker(
				ZoneRangeCalculator.getZone1EndDistance(nppm) * modifier,
				ZoneRangeCalculator.getZone1StartDistance(nppm) * modifier);
		vm.setLabel("Zone 1");
		// Every zone band uses alpha 64 out of 255 so the traces underneath stay visible. Only the
		// hue tells the zones apart.
		vm.setPaint(new Color(0, 0, 255, 64));
		vm.setLabelFont(new Font("SansSerif", Font.ITALIC, 11));
		vm.setLabelAnchor(RectangleAnchor.TOP);
		vm.setLabelTextAnchor(TextAnchor.TOP_CENTER);

		((XYPlot) this.getPlot()).addDomainMarker(vm);
	}
	
	protected void augmentZone2()
	{
		double modifier = this.getCurrentXModifier();
		IntervalMarker vm = new IntervalMarker(
				ZoneRangeCalculator.getZone2EndDistance(nppm) * modifier,
				ZoneRangeCalculator.getZone2StartDistance(nppm) * modifier);
		vm.setLabel("Zone 2");
		vm.setPaint(new Color(255, 0, 0, 64));
		vm.setLabelFont(new Font("SansSerif", Font.ITALIC, 11));
		vm.setLabelAnchor(RectangleAnchor.TOP);
		vm.setLabelTextAnchor(TextAnchor.TOP_CENTER);

		((XYPlot) this.getPlot()).addDomainMarker(vm);
	}

	protected void augmentZone3()
	{
		double modifier = this.getCurrentXModifier();
		// Unlike the other zones, zone 3's end distance also depends on the category.
		IntervalMarker vm = new IntervalMarker(
				ZoneRangeCalculator.getZone3EndDistance(nppm, category) * modifier,
				ZoneRangeCalculator.getZone3StartDistance(nppm) * modifier);
		vm.setLabel("Zone 3");
		vm.setPaint(new Color(0, 255, 0, 64));
		vm.setLabelFont(new Font("SansSerif", Font.ITALIC, 11));
		vm.setLabelAnchor(RectangleAnchor.TOP);
		vm.setLabelTextAnchor(TextAnchor.TOP_CENTER);

		((XYPlot) this.getPlot()).addDomainMarker(vm);
	}
	
	protected void augmentZone4()
	{
		double modifier = this.getCurrentXModifier();
		IntervalMarker vm = new IntervalMarker(
				ZoneRangeCalculator.getZone4EndDistance(nppm) * modifier,
				ZoneRangeCalculator.getZone4StartDistance(nppm) * modifier);
		vm.setLabel("Zone 4");
		vm.setPaint(new Color(255, 255, 0, 64));
		vm.setLabelFont(new Font("SansSerif", Font.ITALIC, 11));
		vm.setLabelAnchor(RectangleAnchor.TOP);
		vm.setLabelTextAnchor(TextAnchor.TOP_CENTER);

		((XYPlot) this.getPlot()).addDomainMarker(vm);
	}
	
	protected void augmentZone5()
	{
		double modifier = this.getCurrentXModifier();
		IntervalMarker vm = new IntervalMarker(
				ZoneRangeCalculator.getZone5EndDistance(nppm) * modifier,
				ZoneRangeCalculator.getZone5StartDistance(nppm) * modifier);
		vm.setLabel("Zone 5");
		vm.setPaint(new Color(0, 255, 255, 64));
		vm.setLabelFont(new Font("SansSerif", Font.ITALIC, 11));
		vm.setLabelAnchor(RectangleAnchor.TOP);
		vm.setLabelTextAnchor(TextAnchor.TOP_CENTER);

		((XYPlot) this.getPlot()).addDomainMarker(vm);
	}
	
	/**
	 * getAllTolerences returns one list of points per shape for this trace, chosen by category and
	 * useBias. Each list is drawn separately against the given axis index, so shapes are not
	 * joined to each other.
	 */
	@Override
	protected void draw(Tolerences t, Graphics2D g2, Rectangle2D area,
			int traceIndex, int axisIndex) throws InvalidCategoryException
	{
		//Get ArrayList of Lists containing Points2D
		ArrayList<ArrayList<Point2D.Double>> lists =
			t.getAllTolerences(category, nppm, sr, useBias, traceIndex);
		for(int i = 0; i < lists.size(); i++) {
			//For each List of Point2Ds, draw the shape
			drawConvertedPoints(lists.get(i), g2, area, axisIndex);
		}
	}

	@Override
	protected void drawZoneTolerencePercentagesBox(Graphics2D g2, Point location, int index)
	{
		// These categories all use the three-zone box. CATII uses the CATII box whether or not
		// ICAO tolerances are selected. A null category, or any other one, draws no box.
		if (category == Category.CATI
				|| category == Category.BACK_COURSE
				|| category == Category.SDF_CENTERLINE
				|| category == Category.SDF_OFFSET || category == Category.LDA
				|| category == Category.OFFSET
				|| category == Category.LOCALIZER_ONLY)
		{
			drawZoneTolerencePercentageBoxForCatI(g2, location, useBias, index);
		}
		else
		{
			if(useCATII()) {
				drawZoneTolerencePercentageBoxForCatII(g2, location, useBias, index);
			} else if(category == Category.CATII) {
				drawZoneTolerencePercentageBoxForCatII(g2, location, useBias, index);
			} else if(category == Category.CATIII) {

				drawZoneTolerencePercentageBoxForCatIII(g2, location, useBias, index);
			}
		}
	}

	//TODO does not account for position
	protected void drawZoneTolerencePercentageBoxForCatI(Graphics2D g2,
			Point location, boolean useBias, int index)
	{
		// The zone maxima are computed on the first draw only and then reused while the list stays
		// non-empty. Later changes to useBias or the trace index do not refresh these numbers,
		// although getZoneString still reads useBias for its labels.
		if(cat1errors.isEmpty()) {
			cat1errors.add(sr.getZoneMaximumValues(1, index, category,
					InspectionArea.ALL, useBias));
			cat1errors.add(sr.getZoneMaximumValues(2, index, category,
					InspectionArea.ALL, useBias));
			cat1errors.add(sr.getZoneMaximumValues(3, index, category,
					InspectionArea.ALL, useBias));
		}
		
		String alignmentString = getAlignmentString();
		// Print Values
		String buffer = "";
		for (int i = 0; i < SPACES_BETWEN_COLUMNS; i++)
			buffer += " ";

		//Get the width of the box based on the width of the longest string.
		String zoneString = "";
		//Only use 3 zones for CATI
		int zones = 3;
		// The longest zone line is picked by character count, not by pixel width. It is then
		// measured with the alignment text and padding to set the box width.
		for(int i = 0; i < zones; i++) {
			String temp = getZoneString(i + 1, cat1errors.get(i), g2);
			if(temp.length() > zoneString.length()) {
				zoneString = temp;
			}
		}
		FontMetrics fm = g2.getFontMetrics();
		// The width is the pixel width of the longest zone line, plus the column spaces, the
		// alignment string and one trailing space. This matches printZone, which starts zone text
		// after the alignment string plus the spaces.
		int width = (int)fm.stringWidth(zoneString + buffer + alignmentString + " ");
		//Determine the height of the rectangle
		int height = (int) (zones * fm.getHeight());
		//Draw the rectangle
		Dimension size = new Dimension(width, height);
		//Get the location of the box
		location = calculateBoxPosition(g2, size);
		Rectangle rec = new Rectangle(location, size);
		g2.setPaint(Color.BLACK);
		// The box is filled black at 50% opacity and the composite is then set back to opaque for
		// the text. The graphics context keeps that opaque SRC_OVER composite and the white color
		// after this method returns.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .50f));
		g2.fill(rec);
		//Draw the text
		g2.setColor(Color.WHITE);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.00f));	
		// The alignment value is drawn once, at the vertical middle of the box, one pixel in from
		// the left edge.
		g2.drawString(alignmentString, (float)(location.getX() + 1.0), (float)(location.getY() + size.getHeight() / 2.0));
		// Row k sits at (2k−1)/(2·zones) of the box height, which is the middle of each of the
		// equal row bands. With 3 zones and a 15-pixel font height the box is 45 pixels tall, and
		// the rows fall at 7.5, 22.5 and 37.5, each shifted down by ROW_BUFFER.
		printZone(1, cat1errors.get(0), g2, size, location, 1.0/(zones*2)); 
		printZone(2, cat1errors.get(1), g2, size, location, 3.0/(zones*2)); 
		printZone(3, cat1errors.get(2), g2, size, location, 5.0/(zones*2));
	}
	
	protected void drawZoneTolerencePercentageBoxForCatII(Graphics2D g2,
			Point location, boolean useBias, int index)
	{
		if(cat2errors.isEmpty()) {
			cat2errors.add(sr.getZoneMaximumValues(1, index, category,
					InspectionArea.ALL, useBias));
			cat2errors.add(sr.getZoneMaximumValues(2, index, category,
					InspectionArea.ALL, useBias));
			cat2errors.add(sr.getZoneMaximumValues(3, index, category,
					InspectionArea.ALL, useBias));
			// Zone 4 maxima are fetched only for a localizer. A glideslope keeps three entries,
			// which matches zones being reduced to 3 below.
			if(nppm instanceof NPPMLocalizer)
				cat2errors.add(sr.getZoneMaximumValues(4, index, category,
					InspectionArea.ALL, useBias));
		}
		
		String alignmentString = getAlignmentString();
		// Print Values
		String buffer = "";
		for (int i = 0; i < SPACES_BETWEN_COLUMNS; i++)
			buffer += " ";

		//Get the width of the box based on the width of the longest string.
		String zoneString = "";
		//4 zones for Localizer and 3 for Glideslope
		int zones = 4;
		if(nppm instanceof NPPMGlideslope) {
			zones = 3;
		}
		for(int i = 0; i < zones; i++) {
			String temp = getZoneString(i + 1, cat2errors.get(i), g2);
			if(temp.length() > zoneString.length()) {
				zoneString = temp;
			}
		}
		FontMetrics fm = g2.getFontMetrics();
		int width = (int)fm.stringWidth(zoneString + buffer + alignmentString + " ");
		//Determine the height of the rectangle
		int height = (int) (zones * fm.getHeight());
		//Draw the rectangle
		Dimension size = new Dimension(width, height);
		//Get the location of the box
		location = calculateBoxPosition(g2, size);
		Rectangle rec = new Rectangle(location, size);
		g2.setPaint(Color.BLACK);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .50f));
		g2.fill(rec);
		//Draw the text
		g2.setColor(Color.WHITE);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.00f));	
		g2.drawString(alignmentString, (float)(location.getX() + 1.0), (float)(location.getY() + size.getHeight() / 2.0));
		printZone(1, cat2errors.get(0), g2, size, location, 1.0/(zones*2)); 
		printZone(2, cat2errors.get(1), g2, size, location, 3.0/(zones*2)); 
		printZone(3, cat2errors.get(2), g2, size, location, 5.0/(zones*2));
		// The zone 4 row uses 7/(2·4), or 7/8 of the height, which is the centre of the fourth
		// band.
		if(nppm instanceof NPPMLocalizer)
			printZone(4, cat2errors.get(3), g2, size, location, 7.0/(zones*2));
	}
	
	protected void drawZoneTolerencePercentageBoxForCatIII(Graphics2D g2,
			Point location, boolean useBias, int index)
	{
		if(cat3errors.isEmpty()) {
			cat3errors.add(sr.getZoneMaximumValues(1, index, category,
					InspectionArea.ALL, useBias));
			cat3errors.add(sr.getZoneMaximumValues(2, index, category,
					InspectionArea.ALL, useBias));
			cat3errors.add(sr.getZoneMaximumValues(3, index, category,
					InspectionArea.ALL, useBias));
			// For CATIII a localizer caches five zones and a glideslope caches three, matching the
			// zones value set just below.
			if(nppm instanceof NPPMLocalizer)
				cat3errors.add(sr.getZoneMaximumValues(4, index, category,
					InspectionArea.ALL, useBias));
			if(nppm instanceof NPPMLocalizer)
				cat3errors.add(sr.getZoneMaximumValues(5, index, category,
					InspectionArea.ALL, useBias));
		}
		
		String alignmentString = getAlignmentString();
		// Print Values
		String buffer = "";
		for (int i = 0; i < SPACES_BETWEN_COLUMNS; i++)
			buffer += " ";

		//Get the width of the box based on the width of the longest string.
		String zoneString = "";
		//5 zones for Localizer and 3 for Glideslope
		int zones = 5;
		if(nppm instanceof NPPMGlideslope) {
			zones = 3;
		}
		for(int i = 0; i < zones; i++) {
			String temp = getZoneString(i + 1, cat3errors.get(i), g2);
			if(temp.length() > zoneString.length()) {
				zoneString = temp;
			}
		}
		FontMetrics fm = g2.getFontMetrics();
		int width = (int)fm.stringWidth(zoneString + buffer + alignmentString + " ");
		//Determine the height of the rectangle
		int height = (int) (zones * fm.getHeight());
		//Draw the rectangle
		Dimension size = new Dimension(width, height);
		//Get the location of the box
		location = calculateBoxPosition(g2, size);
		Rectangle rec = new Rectangle(location, size);
		g2.setPaint(Color.BLACK);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .50f));
		g2.fill(rec);
		//Draw the text
		g2.setColor(Color.WHITE);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.00f));	
		g2.drawString(alignmentString, (float)(location.getX() + 1.0), (float)(location.getY() + size.getHeight() / 2.0));
		printZone(1, cat3errors.get(0), g2, size, location, 1.0/(zones*2)); 
		printZone(2, cat3errors.get(1), g2, size, location, 3.0/(zones*2)); 
		printZone(3, cat3errors.get(2), g2, size, location, 5.0/(zones*2));
		if(nppm instanceof NPPMLocalizer)
			printZone(4, cat3errors.get(3), g2, size, location, 7.0/(zones*2));
		// With 5 zones the rows fall at 1/10, 3/10, 5/10, 7/10 and 9/10 of the box height.
		if(nppm instanceof NPPMLocalizer)
			printZone(5, cat3errors.get(4), g2, size, location, 9.0/(zones*2));
	}
	
	@Override
	protected void printZone(int zone, ZoneMax values, Graphics2D g2,
			Dimension size, Point location, double heightProportion)
	{
		String x = getZoneString(zone, values, g2);
		String buffer = "";
		for (int i = 0; i < SPACES_BETWEN_COLUMNS; i++)
			buffer += " ";
		// The x position skips the alignment text and the column spaces, so every zone line starts
		// in the same column to the right of the alignment value.
		float posX = (float) (location.getX() + g2.getFontMetrics().stringWidth(getAlignmentString() + buffer));
		float posY = (float) (location.getY() + size.getHeight()*heightProportion) + ROW_BUFFER;
		g2.drawString(x, posX, posY);
	}
	
	
	/**
	 * Builds the text line showing the maximum values of a zone.
	 */
	protected String getZoneString(int zone, ZoneMax values, Graphics2D g2) {
		String x = new String();
		// A NaN location marks a zone with no samples. Any other value gives the maximum in uA,
		// its percentage and the distance where it occurs, each rounded to two places.
		if (Double.isNaN(values.location))
			x =  "Zone " + Integer.toString(zone) + " has no values.";
		else if (useBias) {
			// With bias in use, the relative maximum and percentage are shown. Otherwise the
			// absolute ones are shown. The location is shown the same way in both cases.
			x = "Zone " + Integer.toString(zone) + " "
					+ SELVINIAUtil.roundToXDecimalPoints(values.maxRelative, 2)
					+ " uA (" 
					+ SELVINIAUtil.roundToXDecimalPoints(values.percentRelative, 2)
					+ "%) @"
					+ SELVINIAUtil.roundToXDecimalPoints(values.location, 2);
		}
		else {
			x = "Zone " + Integer.toString(zone) + " "
					+ SELVINIAUtil.roundToXDecimalPoints(values.maxAbsolute, 2)
					+ " uA (" 
					+ SELVINIAUtil.roundToXDecimalPoints(values.percentAbsolute, 2)
					+ "%) @"
					+ SELVINIAUtil.roundToXDecimalPoints(values.location, 2);
		}
		
		return x;
	}

	protected String getAlignmentString() {
		//alignmentValue plus the current alignment bias
		double realValue = alignmentValue + ((NPPMLocalizerOrGlidelsope)nppm).getAlignmentBias();
		if(nppm instanceof NPPMLocalizer) {
			return "Align = " + Double.toString(SELVINIAUtil.roundToXDecimalPoints(realValue, 2)) + "uA";
		} else if(nppm instanceof NPPMGlideslope) {
			return "Align = " + Double.toString(SELVINIAUtil.roundToXDecimalPoints(realValue, 2)) + "deg";
		} else {
			return "Invalid class: " + nppm.getClass().toString() + " in getAlignmentString()";
		}
	}

	@Override
	protected double getCurrentXModifier()
	{
		//TODO this assumes the x axis is always a distance.
		String srcUnit = "nmi";
		// The source unit is fixed at nautical miles. The target unit is the plot's current x axis
		// unit, trimmed, lowercased and resolved through the alias table.
		String dstUnit = SELVINIAUtil
				.resolveAllAliases(((XYPlotSELVINIA) this.getPlot())
						.getCurrentXAxisUnit().trim().toLowerCase());

		//Convert frequency in MHz to Hz and pass into convertLengthValue
		double wavelength = ((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).
				getAntennaArray().getFrequencyInMhz() * 1E6;
		// Converting a value of 1 gives the factor that every zone distance is multiplied by. If
		// the axis is already in nautical miles, the factor should be 1.
		return SELVINIAUtil.convertLengthValue(1, srcUnit, dstUnit, wavelength);
	}
	
	/**
	 * Antenna checks run in order: aligned, then offset, then LDA. An aligned array gives CATI, or
	 * LOCALIZER_ONLY when the facility is marked localizer-only. A back course gives BACK_COURSE.
	 * A front course matching none of the array types leaves the category null, so no percentage
	 * box is drawn.
	 */
	private Category determineCategory() {
		Category cat = null;
		if (nppm instanceof NPPMLocalizer)
		{
			if (((FPLocalizerOrGlideslope) nppm.getFlightParameters()).isApproachTypeFrontCourse())
			{
				if (((AALocalizer) ((FILocalizer) nppm.getFacilityInfo())
						.getAntennaArray()).isAlignedLocalizer())
				{
					if (!((FILocalizer) nppm.getFacilityInfo()).isLocalizerOnly())
					{
						cat = Category.CATI;
					} else {
						cat = Category.LOCALIZER_ONLY;
					}
				}
				else if (((AALocalizer) ((FILocalizer) nppm.getFacilityInfo())
						.getAntennaArray()).isOffsetLocalizer())
				{
					cat = Category.OFFSET;
				}
				else if (((AALocalizer) ((FILocalizer) nppm.getFacilityInfo())
						.getAntennaArray()).isLDALocalizer())
				{
					cat = Category.LDA;
				}
				else
				{
					System.out
							.println("Warning: No Category Match Found for this Facility");
				}
			}
			else
			{
				cat = Category.BACK_COURSE;
			}
		}
		else
		{
			// Any non-localizer nppm, including a glideslope, is assigned CATI after a console
			// message.
			System.out
					.println("No support other than Localizer so far: XYLineChartSELVINIA::XYLineChartSELVINIA");
			cat = Category.CATI;
		}
		return cat;
	}
	
	private boolean useCATII() {
		// The ICAO checkbox is read live on every call. Toggling it changes the zones and
		// tolerances drawn on the next repaint without rebuilding the chart.
		return (category == Category.CATII) && !SELVINIAApp.getSELVINIAView().getTraceTab().useICAOTolerences.isSelected();
	}
	
	private int whichAxisRequiresTolerences() 
	{
		XYPlot plot = (XYPlot)getPlot();
		// The first range axis whose label contains "CDI" is chosen, even if later axes also
		// match. The result is -1 when none does.
		for(int i = 0; i < plot.getRangeAxisCount(); i++) {
			if(plot.getRangeAxis(i).getLabel().contains("CDI")) {
				return i;
			}
		}
		return -1;
	}
}
