/*
 * An abstract JFreeChart line chart that draws its plot through its own drawMain, then overlays
 * tolerance lines clipped to the data area inside the axes. It can add the main, bend and
 * roughness series to the plot's first XYSeriesCollection and remove them again. It tracks where
 * each series sits in that collection with an index, and lowers that index whenever an earlier
 * series is removed. Subclasses compute the bend and roughness series, which are built on first
 * use by the toggles or getters. An anchor setting places the description box within the current
 * clip bounds.
 */
package selvinia.DataStructures.GraphPTS.Charts.VOR;

import java.awt.AlphaComposite;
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

import selvinia.DataStructures.GraphPTS.Charts.XYLineChartSELVINIA;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.entity.JFreeChartEntity;
import org.jfree.chart.event.ChartProgressEvent;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.Title;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.Align;

public abstract class XYLineChartNAVAIDVOR extends XYLineChartSELVINIA{

	XYLineChartNAVAIDVOR(String title, Font titleFont, Plot plot, boolean createLegend, NPPM nppm, SimulationResults sr) {
		
		super(title, titleFont, plot, createLegend, nppm, sr);
		// The plot must be an XYPlot whose dataset is an XYSeriesCollection; its first series is
		// kept as the main line so that it can be removed and re-added later.
		main = ((XYSeriesCollection)((XYPlot)getPlot()).getDataset()).getSeries(0);
		mainIndex = 0;	
	}

	protected Boolean drawBox = false;
	/**
	 * Must be set before calculateBoxPosition runs, because both switches there dereference it.
	 */
	protected AnchorPoint anchorPoint;
	
	@Override
	public void draw(Graphics2D g2, Rectangle2D area, Point2D anchor, ChartRenderingInfo info)
	{
		// This must run first, because it sets plotArea, which the axis-space shrink below depends
		// on.
		drawMain(g2, area, anchor, info);
		AxisSpace space = ((XYPlotSELVINIA)getPlot()).getAxisSpace(g2, plotArea);
		((XYPlot)getPlot()).clearDomainMarkers();
		// Removing the axis space from plotArea leaves the data rectangle, so the tolerance lines
		// cannot spill over the axes or labels.
		Rectangle2D area2 = space.shrink(plotArea, null);
		// The caller's clip is saved and restored around the tolerance drawing, so later painting
		// is not confined to the data area.
		Shape tempClip = g2.getClip();
		g2.clip(area2);
		drawTolerences(g2);
		g2.setClip(tempClip);
		
	}
	
	//////////////////////////////////
	//METHODS FOR 'MAIN' LINE
	//////////////////////////////////
	XYSeries main;
	int mainIndex;
	
	@Override
	protected void drawMain(Graphics2D g2, Rectangle2D area, Point2D anchor, ChartRenderingInfo info)
	{
		notifyListeners(new ChartProgressEvent(this, this, ChartProgressEvent.DRAWING_STARTED, 0));
		EntityCollection entities = null;
		// With no rendering info, no entities are collected and the titles are drawn without
		// entity tracking.
		if (info != null) {
			info.clear();
			info.setChartArea(area);
			entities = info.getEntityCollection();
		}
		if (entities != null) {
			entities.add(new JFreeChartEntity((Rectangle2D) area.clone(),
					this));
		}
		Shape savedClip = g2.getClip();
		g2.clip(area);
		g2.addRenderingHints(getRenderingHints());
		if (getBackgroundPaint() != null) {
			g2.setPaint(getBackgroundPaint());
			g2.fill(area);
		}
		if (getBackgroundImage() != null) {
			Composite originalComposite = g2.getComposite();
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getBackgroundImageAlpha()));
			Rectangle2D dest = new Rectangle2D.Double(0.0, 0.0,
					getBackgroundImage().getWidth(null), getBackgroundImage().getHeight(null));
			Align.align(dest, area, getBackgroundImageAlignment());
			g2.drawImage(getBackgroundImage(), (int) dest.getX(),
					(int) dest.getY(), (int) dest.getWidth(), (int) dest.getHeight(), null);
			g2.setComposite(originalComposite);
		}
		if (isBorderVisible()) {
			Paint paint = getBorderPaint();
			Stroke stroke = getBorderStroke();
			if ((paint != null) && (stroke != null)) {
				// The width and height are reduced by one pixel so the right and bottom border
				// edges fall inside the area.
				Rectangle2D borderArea = new Rectangle2D.Double(area.getX(), area.getY(), area.getWidth() - 1.0, area.getHeight() - 1.0);
				g2.setPaint(paint);
				g2.setStroke(stroke);
				g2.draw(borderArea);
			}
		}
		Rectangle2D nonTitleArea = new Rectangle2D.Double();
		nonTitleArea.setRect(area);
		getPadding().trim(nonTitleArea);
		// JFreeChart's drawTitle trims nonTitleArea by the space each title uses, so the plot
		// receives only what the title and subtitles leave.
		if (getTitle() != null) {
			EntityCollection e = drawTitle(getTitle(), g2, nonTitleArea,
					(entities != null));
			if (e != null) {
				// The returned collection is non-null only when entity tracking was requested,
				// which in turn requires entities to be non-null.
				entities.addAll(e);
			}
		}
		//draws the subtitles in forward order
		Iterator iterator = (Iterator) getSubtitles().iterator();
        while(iterator.hasNext()) {
              Title currentTitle = (Title)iterator.next();
              if (currentTitle.isVisible()) {
        	      EntityCollection e = drawTitle(currentTitle, g2, nonTitleArea, 
                     (entities != null));
        	      if (e != null) {
                      entities.addAll(e); 
        	      }
              }
        }
        // The field shares the rectangle with nonTitleArea; draw later reads it to find the data
        // area.
        plotArea = nonTitleArea;
		PlotRenderingInfo plotInfo = null;
		if (info != null) {
			plotInfo = info.getPlotInfo();
		}
		getPlot().draw(g2, plotArea, anchor, null, plotInfo);
		g2.setClip(savedClip);
		notifyListeners(new ChartProgressEvent(this, this, ChartProgressEvent.DRAWING_FINISHED, 100));
	}
	
	
	/////////////////////
	//SHARED METHODS
	/////////////////////
	
	protected void drawConvertedPoints(ArrayList<Point2D.Double> list, Graphics2D g2, Rectangle2D area){
		// Consecutive points are joined, so a list with fewer than two points draws nothing.
		// Coordinates are cut to whole pixels.
		for(int i = 0; i < list.size() - 1; i++){
			double x1 = ((XYPlot)getPlot()).getDomainAxis().valueToJava2D(list.get(i).x, area, ((XYPlot)getPlot()).getDomainAxisEdge());
			double x2 = ((XYPlot)getPlot()).getDomainAxis().valueToJava2D(list.get(i + 1).x, area, ((XYPlot)getPlot()).getDomainAxisEdge());
			double y1 = ((XYPlot)getPlot()).getRangeAxis().valueToJava2D(list.get(i).y, area, ((XYPlot)getPlot()).getRangeAxisEdge());
			double y2 = ((XYPlot)getPlot()).getRangeAxis().valueToJava2D(list.get(i + 1).y, area, ((XYPlot)getPlot()).getRangeAxisEdge());
			g2.drawLine((int)x1,(int)y1,(int)x2,(int)y2);
		}
	}
	
	/**
	 * The tolerance set is fetched twice, once with the flag true and once with it false, and each
	 * resulting curve is drawn as its own polyline.
	 */
	protected void draw(Tolerences t, Graphics2D g2, Rectangle2D area, int index) throws InvalidCategoryException{
		ArrayList<Point2D.Double> list = t.getTolerences(true, category, nppm, sr, useBias, index);
		drawConvertedPoints(list, g2, area);
		list = t.getTolerences(false, category, nppm, sr, useBias, index);	
		drawConvertedPoints(list, g2, area);
	}
	
	//////////////////////////////
	//DRAW THE DESCRIPTION BOX
	//////////////////////////////
	
	@Override
	protected abstract void drawZoneTolerencePercentagesBox(Graphics2D g2, Point location, int numberOfTabs);
	protected void printZone(String type, Graphics2D g2, Dimension dim, Point location, double y){
		float x1 = (float)location.getX();
		// The row offset is a fraction of the box height plus ROW_BUFFER. For example, with
		// location y 10, height 100 and y 0.25, the text baseline is 35 + ROW_BUFFER.
		float y1 = (float)(location.getY() + dim.getHeight()*y) + ROW_BUFFER;
		g2.drawString(type, x1, y1);
	}
	
	/////////////////////
	//BEND METHDOS
	/////////////////////
	
	boolean mainShown = true;
	boolean bendsCalculated = false;
	/**
	 * Stays null until calculateBends fills it; bendValueAt reads it.
	 */
	XYSeries bends;
	boolean bendsShown = false;
	int bendIndex = 0;
	double maxBendOverall;
	
	public void drawBends(boolean draw){
		System.out.println("Draw bends: " + draw);
		// The bends are computed only once, however often this toggle is called.
		if(!bendsCalculated){
			this.calculateBends();
			bendsCalculated = true;
		}
		if(!roughnessCalculated){
			this.calculateRoughness();
		}
		// A series is added or removed only when the requested state differs from the current one,
		// so it is never added twice.
		if(draw && !bendsShown){
			this.showBends();
		}else if(!draw && bendsShown){
			this.unshowBends();
		}
	}
	public double bendValueAt(double position){
		if(!bendsCalculated){
			this.calculateBends();
			bendsCalculated = true;
		}
		// This is linear interpolation on half-open intervals. With points (0,2) and (10,6),
		// position 5 gives 2 + 4 * 5/10 = 4. A position before the first x, at or past the last x,
		// or a series with one point yields 0.
		for(int i = 0; i < bends.getItemCount() - 1; i++){
			if(position >= bends.getX(i).doubleValue() && position < bends.getX(i + 1).doubleValue()){
				double first = bends.getY(i).doubleValue();
				double value = bends.getY(i + 1).doubleValue() - bends.getY(i).doubleValue();
				double bottom = bends.getX(i + 1).doubleValue() - bends.getX(i).doubleValue();
				double top = position - bends.getX(i).doubleValue();
				double div = top/bottom;
				return first + value*div;
			}
		}
		return 0;
	}
	@Override
	protected Point calculateBoxPosition(Graphics2D g2, Dimension dim){
		Point location = new Point(0,0);
		// The Graphics2D needs a clip set; the box is placed within its bounds.
		Rectangle r = g2.getClipBounds();
		switch(anchorPoint){
		case TOP_LEFT:
		case TOP_CENTER:
		case TOP_RIGHT:
			location.y = r.y;
			break;
		case CENTER_LEFT:
		case CENTER_CENTER:
		case CENTER_RIGHT:
			 // The integer division halves the box height. For example, with clip y 0, height 400
			 // and box height 100, the result is 200 - 50 = 150.
			 location.y = (int)(r.y  + r.getHeight()/2.0 - dim.height/2);
			break;
		case BOTTOM_LEFT:
		case BOTTOM_CENTER:
		case BOTTOM_RIGHT:
			 location.y = (int)(r.y + r.getHeight() - dim.height);
			break;
		
		}
		// The horizontal placement is chosen separately from the vertical one, so the nine anchors
		// combine three rows with three columns.
		switch(anchorPoint){
		case TOP_LEFT:
		case CENTER_LEFT:
		case BOTTOM_LEFT:
			location.x = r.x;
			break;
		case TOP_CENTER:
		case CENTER_CENTER:
		case BOTTOM_CENTER:
			location.x = (int)(r.x  + r.getWidth()/2.0 - dim.width/2);
			break;
		case TOP_RIGHT:
		case CENTER_RIGHT:
		case BOTTOM_RIGHT:
			location.x = (int)(r.x + r.getWidth() - dim.width);
			break;
		
		}
		return location;
	}
	
	public void drawMain(boolean draw){
		System.out.println("Draw main: " + draw);
		if(draw && !mainShown){
			this.showMain();
		}else if(!draw && mainShown){
			this.unshowMain();
		}
	
	}
	
	public void showMain(){
		((XYSeriesCollection)((XYPlot)getPlot()).getDataset()).addSeries(main);
		// addSeries appends at the end, so the new series is at count - 1.
		mainIndex = ((XYSeriesCollection)((XYPlot)getPlot()).getDataset()).getSeriesCount() - 1;
		this.mainShown = true;
	}
	public void unshowMain(){
		System.out.println("Removing index: " + mainIndex);
		((XYSeriesCollection)((XYPlot)getPlot()).getDataset()).removeSeries(mainIndex);
			decrementAllIndices(mainIndex);
		this.mainShown = false;
	}
	
	public enum AnchorPoint{
		TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER_CENTER, CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT
	}
	protected void showBends(){
		((XYSeriesCollection)((XYPlot)getPlot()).getDataset()).addSeries(bends);
		bendIndex = ((XYSeriesCollection)((XYPlot)getPlot()).getDataset()).getSeriesCount() - 1;
		bendsShown = true;
		// The series count has changed, so the hues are spread again over the new total.
		updateColors();
	}
	
	protected void unshowBends(){
		((XYSeriesCollection)((XYPlot)getPlot()).getDataset()).removeSeries(bendIndex);
		decrementAllIndices(bendIndex);
		bendsShown = false;
	}
	public void drawBox(boolean bool){
		this.drawBox = bool;
	}
	
	//Shifts down every series index above the removed one so the indices stay in line with the dataset.
	private void decrementAllIndices(int greatest){
		// Only indices strictly above the removed one move; the removed series keeps its old index
		// until it is shown again.
		if(bendIndex > greatest){
			bendIndex--;
		}
		if(roughnessIndex > greatest){
			roughnessIndex--;
		}
		if(mainIndex > greatest){
			mainIndex--;
		}
	}
	
	/**
	 * These bend statistics are package-visible for the subclass calculateBends; the getters below
	 * return the overall maximum, its position and the percentage.
	 */
	double maxBendFromCenterline = 0;
	double maxBendFromAlignment = 0;
	double maxBendPositionOverall;
	double maxBendPositionFromCenterline = 0;
	double maxBendPositionFromAlignment = 0;
	double maxBendPercentage = 0;

	protected abstract void calculateBends();
	
	public double getMaxBendValue(){
		if(!bendsCalculated){
			// The bends are computed on demand so that the maximum is filled in before it is
			// returned.
			this.calculateBends();
		}
		return maxBendOverall;
	}
	public double getMaxBendPercentage(){
		if(!bendsCalculated){
			this.calculateBends();
		}
		return maxBendPercentage;
	}
	public double getMaxBendPosition(){
		if(!bendsCalculated){
			this.calculateBends();
		}
		return maxBendPositionOverall;
	}
	private void updateColors(){
		int total = ((XYSeriesCollection)((XYPlot)getPlot()).getDataset()).getSeriesCount();
		// One hue is made for each series in the first dataset, and counter assigns them in series
		// order across the datasets.
		Paint[] colors = SELVINIAUtil.getEvenlySpacedHues(total, 0, 1);
		int counter = 0;
		for(int i = 0; i < ((XYPlot)getPlot()).getDatasetCount(); i++){
			XYSeriesCollection dataset = (XYSeriesCollection)((XYPlot)getPlot()).getDataset(i);
			((XYPlot)getPlot()).setRenderer(i, new XYLineAndShapeRenderer(true, false));
			for(int j = 0; j < dataset.getSeriesCount(); j++){
				((XYPlot)getPlot()).getRendererForDataset(dataset).setSeriesPaint(j, colors[counter]);
				counter++;
			}
		}
	}
	
	/////////////////////
	//ROUGHNESS METHODS
	/////////////////////
	
	boolean roughnessCalculated = false;
	XYSeries roughness;
	boolean roughnessShown = false;
	int roughnessIndex = 0;
	double maxRoughnessOverall;
	
	public double getMaxRoughnessValue(){
		if(!roughnessCalculated){
			this.calculateRoughness();
		}
		return maxRoughnessOverall;
	}
	
	public double getMaxRoughnessPercentage(){
		if(!roughnessCalculated){
			this.calculateRoughness();
		}
		return maxRoughnessPercentage;
	}
	
	public double getMaxRoughnessPosition(){
		if(!roughnessCalculated){
			this.calculateRoughness();
		}
		return maxRoughnessPositionOverall;
	}
	
	/**
	 * This works like drawBends: both series are made ready, and the roughness series is toggled
	 * only when the requested state differs.
	 */
	public void drawRoughness(boolean draw){
		System.out.println("Draw roughness: " + draw);
		if(!roughnessCalculated){
			this.calculateRoughness();
		}
		if(!bendsCalculated){
			this.calculateBends();
		}
		if(draw && !roughnessShown){
			this.showRoughness();
		}else if(!draw && roughnessShown){
			this.unshowRoughness();
		}
	}
	
	protected void showRoughness(){
		((XYSeriesCollection)((XYPlot)getPlot()).getDataset()).addSeries(roughness);
		// As with bends, the appended series is at the last index, and showing it recolors every
		// series.
		roughnessIndex = ((XYSeriesCollection)((XYPlot)getPlot()).getDataset()).getSeriesCount() - 1;
		roughnessShown = true;
		updateColors();
	}
	
	protected void unshowRoughness(){
		((XYSeriesCollection)((XYPlot)getPlot()).getDataset()).removeSeries(roughnessIndex);
		decrementAllIndices(roughnessIndex);
		roughnessShown = false;
	}

	/**
	 * These roughness statistics are package-visible for the subclass calculateRoughness; the
	 * getters above return the overall maximum, its position and the percentage.
	 */
	double maxRoughnessFromCenterline = 0;
	double maxRoughnessFromAlignment = 0;
	double maxRoughnessPositionOverall;
	double maxRoughnessPositionFromCenterline = 0;
	double maxRoughnessPositionFromAlignment = 0;
	double maxRoughnessPercentage = 0;
	
	double maxRoughnessFromBend = 0;
	double maxRoughnessPositionFromBend = 0;
	
	/**
	 * The roughness getters and toggles call this when roughnessCalculated is false; it must fill
	 * the roughness series and the maxima they read.
	 */
	protected abstract void calculateRoughness();
	
}
