package selvinia.DataStructures.GraphPTS.Charts.VOR;

import DigitalFilters.Chebyshev;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.GraphPTS.Tolerences.TolerencesVOROrbital;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeries;

/**
 * Subclass customised for VOR charts.
 * Offers the technical requirements as tolerances, and prints the overall bend, roughness and alignment figures.
 * It also offers ways to calculate bending data and roughness.
 * 
 * It is the customised version for the Orbital system.
 *
 */
public class XYLineChartNAVAIDVOROrbital extends XYLineChartNAVAIDVOR {

	/**
	 * Constructor - Calls the super class and sets a few internal zone specific variables accordingly.
	 * 
	 * @param title
	 * @param titleFont
	 * @param plot
	 * @param createLegend
	 * @param nppm
	 * @param sr
	 */
	public XYLineChartNAVAIDVOROrbital(String title, Font titleFont, Plot plot, boolean createLegend, NPPM nppm, SimulationResults sr) {
		super(title, titleFont, plot, createLegend, nppm, sr);
		
		this.nppm = nppm;
		this.sr = sr;
		
		anchorPoint = XYLineChartNAVAIDVOR.AnchorPoint.BOTTOM_CENTER;
		category = null;
		// Alignment is computed once here, from trace 0 over the whole inspection area, and
		// calculateBendsFAA compares the filtered curve against it, so it must be set before any
		// bend calculation.
		alignmentValue = sr.getAlignmentAverage(0, nppm, ZoneRangeCalculator.InspectionArea.ALL); 

	}

	/**
	 * Prints the Bending, Roughness, and Alignment figures. This is a customised version drawing only overall values of all bends, the whole course width.
	 * <b>Note: </b> This method is called by drawTolerences(), at the end.
	 * 
	 * @param g2
	 * @param center
	 * @param index
	 */
	@Override
	protected void drawZoneTolerencePercentagesBox(Graphics2D g2, Point center, int index) { 

		double bendValue = SELVINIAUtil.roundToXDecimalPoints(maxBendOverall, 2);
		double bendPercentage = SELVINIAUtil.roundToXDecimalPoints(maxBendPercentage, 2);
		double bendDistance = SELVINIAUtil.roundToXDecimalPoints(maxBendPositionOverall, 1);
		double roughnessValue = SELVINIAUtil.roundToXDecimalPoints(maxRoughnessOverall, 2);
		double roughnessPercentage = SELVINIAUtil.roundToXDecimalPoints(maxRoughnessPercentage, 2);
		double roughnessDistance = SELVINIAUtil.roundToXDecimalPoints(maxRoughnessPositionOverall, 2);
		// For example, an alignment of 0.5 gives 0.5 / 2.5 * 100 = 20%.
		double alignmentPercentage = SELVINIAUtil.roundToXDecimalPoints((alignmentValue/2.5*100),2);
		double alignment = SELVINIAUtil.roundToXDecimalPoints(alignmentValue,2);
		
		String roughnessString =  "Roughness/Scalloping = " + roughnessValue + '\u00B0' + " (" + roughnessPercentage + "%) at " + roughnessDistance + '\u00B0' + "";
		String alignmentString = "Alignment Error = " + alignment + '\u00B0' + " (" + alignmentPercentage + "%)" ;
		String bendString = "Maximum Bend = " + bendValue + '\u00B0' + " (" + bendPercentage + "%) at " + bendDistance + '\u00B0' +  "";

		String[] s = new String[3];
		
		s[0] = roughnessString;
		s[1] = alignmentString;
		s[2] = bendString;

		// Find length of the longest string
		FontMetrics m = g2.getFontMetrics();
		int col = 0;
		for (int i = 0; i < s.length; i++) {
			if (m.stringWidth(s[i]) > col) {
				col = m.stringWidth(s[i]);
			}
		}
		
		// This pads the box by 10% each way, e.g. a widest line of 200 px with a 15 px line height
		// gives 220 x 49.
		Dimension size = new Dimension((int) (col * 1.1), (int) (s.length * m.getHeight() * 1.1));
		Point location = calculateBoxPosition(g2, size);
		Rectangle rec = new Rectangle(location, size);
		g2.setPaint(Color.BLACK);
		// The background is half-transparent black, then opacity goes back to full so the text is
		// drawn opaque and later drawing is unaffected.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
		g2.fill(rec);
		g2.setColor(Color.WHITE);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));

		// The fractions 1/6, 3/6 and 5/6 are the centres of three equal bands of the box height.
		printZone(s[0], g2, size, location, 1.0 / 6.0);
		printZone(s[1], g2, size, location, 3.0 / 6.0);
		printZone(s[2], g2, size, location, 5.0 / 6.0);
				
	}
	
	/**
	  * Calculates the bendings. 
 	 * 
 	 * <b>Note:</b> This method just delegates the function to another method, maintaining architectural compatibility.
	  */
	@Override
	protected void calculateBends() {
		calculateBendsFAA();
		
		bendsCalculated = true;
	}
	
	/**
	 * Calculates the bendings by low-pass filtering the first series with the FAA bend cutoff frequency.
	 */
	protected void calculateBendsFAA() {
		// Create the filters
		int count = ((XYPlot) this.getPlot()).getDataset().getItemCount(0); // fix this to calculate one trace bends per set
		ArrayList<Double> xSignal = new ArrayList<Double>();
		ArrayList<Double> ySignal = new ArrayList<Double>();
		ArrayList<Double> xOutputLow = new ArrayList<Double>();
		ArrayList<Double> yOutputLow = new ArrayList<Double>();
		
		// Ten zero-valued samples at x = 0 to 9e-7 go ahead of the real data, so every output list
		// has count + 10 entries and the maximum scans include those leading points.
		for (int i = 0; i < 10; i++) {
			xSignal.add(1e-7*i);
			ySignal.add(0.0);
			xOutputLow.add(0.0);
			yOutputLow.add(0.0);
		}
		
		for (int i = 0; i < count; i++) {
			xSignal.add((((XYPlot) this.getPlot()).getDataset().getXValue(0, i)));
			ySignal.add((((XYPlot) this.getPlot()).getDataset().getYValue(0, i)));
			xOutputLow.add(0.0);
			yOutputLow.add(0.0);
		}
		
		NPPMVOR nppmvor = (NPPMVOR) nppm;
		double fcHertz = nppmvor.getFAABendCutoffFrequency();
		
		// With an infinite cutoff the previous maxima and bends series stay as they were, yet
		// calculateBends still marks the bends as calculated.
		if (Double.isInfinite(fcHertz)) {
			return;
		}
		double offset = nppmvor.getFAABendPhaseOffset();
		
		Chebyshev b = new Chebyshev();
		
		b.filter(xSignal, ySignal, xOutputLow, yOutputLow , fcHertz, false, 0.0, 4); 
		
		maxBendFromCenterline = 0;
		maxBendFromAlignment = 0;
		for (int i = 0; i < yOutputLow.size(); i++) {
			if (Math.abs(yOutputLow.get(i)) > maxBendFromCenterline) {
				maxBendFromCenterline = Math.abs(yOutputLow.get(i));
				// The strict comparison keeps the first sample reaching the maximum, and the
				// position is shifted back by the phase offset.
				maxBendPositionFromCenterline = xOutputLow.get(i) - offset;
			}
			if (Math.abs(yOutputLow.get(i) - alignmentValue) > maxBendFromAlignment) {
				maxBendFromAlignment = Math.abs(yOutputLow.get(i) - alignmentValue);
				maxBendPositionFromAlignment = xOutputLow.get(i) - offset;
			}
		}
		
		// Ties go to the centerline figures, and value and position always come from the same
		// source.
		maxBendOverall = maxBendFromAlignment > maxBendFromCenterline ? maxBendFromAlignment : maxBendFromCenterline;
		maxBendPositionOverall = maxBendFromAlignment > maxBendFromCenterline ? maxBendPositionFromAlignment : maxBendPositionFromCenterline;
		// For example, a maximum bend of 1.75 gives 1.75 / 3.5 * 100 = 50%.
		maxBendPercentage = maxBendOverall / 3.5 * 100;
		bends = new XYSeries("Bends"); 
		for (int i =0 ; i < xOutputLow.size(); i++) {
			bends.add(xOutputLow.get(i) - offset, yOutputLow.get(i));
		}
	}

	/**
	 * Calculates the roughness. This method just delegates the function to another method, maintaining compatibility.
	 */
	protected void calculateRoughnessFAA() {
		calculateRoughness();
	}
	
	/**
	  * Calculates the roughness/scalloping by high-pass filtering the first series with a Chebyshev filter at the FAA bend cutoff frequency.
	  */
	@Override
	protected void calculateRoughness() {
		// The flag is set before the infinite-cutoff return, so an early exit still counts as
		// calculated.
		roughnessCalculated = true;
		
		// Create the filters
		int count = ((XYPlot) this.getPlot()).getDataset().getItemCount(0); // fix this to calculate one trace bends per set
		ArrayList<Double> xSignal = new ArrayList<Double>();
		ArrayList<Double> ySignal = new ArrayList<Double>();
		ArrayList<Double> xOutputLow = new ArrayList<Double>();
		ArrayList<Double> yOutputLow = new ArrayList<Double>();
		double minFlightCourse = ((XYPlot) this.getPlot()).getDataset().getXValue(0, 0);
		// This is the x spacing of the first two samples, e.g. 0.5 and 1.0 give 0.5; series 0
		// needs at least two items.
		minFlightCourse = ((XYPlot) this.getPlot()).getDataset().getXValue(0, 1) - minFlightCourse; // calculates the resolution.
		
		for (int i = 0; i < 10; i++) {
			xSignal.add(1e-7*i);
			ySignal.add(0.0);
			xOutputLow.add(0.0);
			yOutputLow.add(0.0);
		}
		
		for (int i = 0; i < count; i++) {
			xSignal.add((((XYPlot) this.getPlot()).getDataset().getXValue(0, i)));
			ySignal.add((((XYPlot) this.getPlot()).getDataset().getYValue(0, i)));
			xOutputLow.add(0.0);
			yOutputLow.add(0.0);
		}
		
		NPPMVOR nppmvor = (NPPMVOR) nppm;
		double fcHertz = nppmvor.getFAABendCutoffFrequency();
		
		if (Double.isInfinite(fcHertz)) {
			return;
		}
		
		Chebyshev b = new Chebyshev();
		
		// This keeps the high-pass cutoff 1e-8 below the cutoff used for the bends.
		fcHertz -= 1e-8;
		b.filter(xSignal, ySignal, xOutputLow, yOutputLow , fcHertz, true, 0.0, 4);
		maxRoughnessFromCenterline = 0;
		maxRoughnessFromAlignment = 0;
		maxRoughnessFromBend = 0;
		for (int i = 0; i < yOutputLow.size(); i++) {
			if (Math.abs(yOutputLow.get(i)) > maxRoughnessFromCenterline) {
				maxRoughnessFromCenterline = Math.abs(yOutputLow.get(i));
				maxRoughnessPositionFromCenterline = xOutputLow.get(i);
			}
		}
		
		maxRoughnessOverall = maxRoughnessFromCenterline;	
		maxRoughnessPositionOverall = maxRoughnessPositionFromCenterline;
		// For example, a roughness of 1.5 gives 1.5 / 3.0 * 100 = 50%.
		maxRoughnessPercentage = maxRoughnessFromCenterline / 3.0 * 100;
		roughness = new XYSeries("Roughness"); 
		double offset = 0.0;
		// Unlike the bends, roughness positions are not shifted, since the offset is zero.
		for (int i =0 ; i < xOutputLow.size(); i++) {
			roughness.add(xOutputLow.get(i) - offset, yOutputLow.get(i));
		}
	}
	
	/**
	 * Customised drawTolerences.
	 * 
	 * @param g2
	 */
	@Override
	protected void drawTolerences(Graphics2D g2) {
		AxisSpace space = ((XYPlotSELVINIA) this.getPlot()).getAxisSpace(g2, plotArea);
		Rectangle2D area = space.shrink(plotArea, null);
		Shape clip = g2.getClip();
		// Tolerance drawing is limited to the data area inside the axes, and the previous clip is
		// restored before each return.
		g2.clip(area);
		
		int axis = whichAxisRequiresTolerences();
		
		if (axis == -1) {
			g2.setClip(clip);
			return;
		}
		
		List<Integer> indices = null;
					
		if (axis == 0) {
			indices = sr.getPrimaryTraceIndices();
		}
		else {
			indices = sr.getSecondaryTraceIndices();
		}
		try {
			for (int i = 0; i < indices.size(); i++) {
				this.draw(new TolerencesVOROrbital(), g2, area, indices.get(i), axis);
			}
		}
		catch (InvalidCategoryException e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
		
		// The box needs at least one trace index on the chosen axis.
		if (drawBox) { drawZoneTolerencePercentagesBox(g2, new Point(150, 200) , indices.get(0));	 } // need to fix the 150/200 here.
		
		g2.setClip(clip);		
	}
	
	/**
	 * Returns the index of the first range axis whose label contains "Error", or -1 if there is none.
	 * 
	 * @return
	 */
	private int whichAxisRequiresTolerences() {
		XYPlot plot = (XYPlot) getPlot();
		
		for (int i = 0; i < plot.getRangeAxisCount(); i++) {
			// The first range axis whose label contains "Error" wins.
			if (plot.getRangeAxis(i).getLabel().contains("Error")) {
				return i;
			}
		}
		
		return -1;
	}
}
