/*
 * Abstract JFreeChart XY plot that converts its series from per-class default units into the
 * currently chosen units and builds a labelled domain axis plus up to two range axes. Static maps
 * keyed by the runtime class name share units and default ranges across all plots of one subclass.
 * The constructor reads this class's entries without null checks. Construction runs in a fixed
 * order: attach datasets, let a subclass regroup them, pick y units, reconcile them with the
 * stored units, rescale every point, then build axes and colour the series. Subclasses supply each
 * y descriptor's default unit.
 */
package selvinia.DataStructures.GraphPTS.Plots;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Traces.Results.SimulationResults;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public abstract class XYPlotSELVINIA extends XYPlot {
    /**
     * Supplies the domain unit, the primary trace indices and the trace counts used for naming and
     * colouring.
     */
    protected SimulationResults sr;
    protected String currentXAxisDescriptor;
    protected String currentXAxisUnit;
    /**
     * Maps each y descriptor to the dataset indices it plots. The iteration order decides which
     * descriptor drives range axis 0 and which drives axis 1.
     */
    protected Map<String, List<Integer>> currentYAxisDescriptors;
    /**
     * Holds one unit per range axis, at most two, indexed like the range axes.
     */
    protected ArrayList<String> currentYAxisUnit;

    /**
     * Primary trace names come first. Other traces are looked up after an offset equal to the
     * primary count.
     */
    protected List<String> traceNames;

    /**
     * Keyed by getClass().getName(), so every instance of a subclass reads and writes the same
     * unit choice.
     */
    public static Map<String, String> mapOfClassToCurrentXUnit = new HashMap<String, String>();
    /**
     * Each list is indexed by range axis, like currentYAxisUnit.
     */
    public static Map<String, ArrayList<String>> mapOfClassToCurrentYUnit = new HashMap<String, ArrayList<String>>();
    public static Map<String, String> mapOfClassToDefaultXUnit = new HashMap<String, String>();
    public static Map<String, Double> mapOfClassToDefaultXmin = new HashMap<String, Double>();
    public static Map<String, Double> mapOfClassToDefaultXmax = new HashMap<String, Double>();
    public static Map<String, Map<String, Double>> mapOfClassToDescriptorToCurrentYmin = new HashMap<String, Map<String, Double>>();
    public static Map<String, Map<String, Double>> mapOfClassToDescriptorToCurrentYmax = new HashMap<String, Map<String, Double>>();
    /**
     * Defaults are per class and per descriptor, in the descriptor's default unit;
     * restoreRangeAxes converts them before use.
     */
    public static Map<String, Map<String, Double>> mapOfClassToDescriptorToDefaultYmin = new HashMap<String, Map<String, Double>>();
    public static Map<String, Map<String, Double>> mapOfClassToDescriptorToDefaultYmax = new HashMap<String, Map<String, Double>>();
    public static Map<String, Map<String, String>> mapOfClassToTitle = new HashMap<String, Map<String, String>>();

    public XYPlotSELVINIA(ArrayList<XYDataset> data, ValueAxis domainAxis, ValueAxis rangeAxis, XYItemRenderer renderer, String xAxisDescriptor, Map<String, List<Integer>> yAxisDescriptors, SimulationResults sr, List<String> traceNames){
        // data must be non-empty. Dataset 0 goes to the superclass and the rest are attached at
        // indices 1 and up.
        super(data.get(0), domainAxis, rangeAxis, renderer);
        for(int i = 1; i < data.size(); i++){
            setDataset(i, data.get(i));
        }

        this.traceNames = traceNames;
        this.sr = sr;
        currentXAxisDescriptor = xAxisDescriptor;
        currentYAxisDescriptors = yAxisDescriptors;
        // Runs before units are chosen so a subclass can regroup descriptors first.
        resplitDatasetsForAxesWithTheSameUnits();
        currentYAxisUnit = new ArrayList<String>();

        // One unit per descriptor, in map order. A third descriptor shows the dialog and stops the
        // loop, so at most two units are kept.
        for(Map.Entry e: currentYAxisDescriptors.entrySet()){
            if(currentYAxisUnit.size() == 2){
                JOptionPane.showMessageDialog(null, "More than two axes required for this many different trace types.\nIgnoring some traces.");
                break;
            }
            currentYAxisUnit.add(getUnitForDescriptor((String) e.getKey()));
        }
        // The stored X unit is kept only when SELVINIAUtil.convert yields a value converting from
        // it to the results' domain unit. Otherwise the domain unit is used.
        if(SELVINIAUtil.convert(1, mapOfClassToCurrentXUnit.get(getClass().getName()), sr.getDomainUnit()) != null){
            currentXAxisUnit = mapOfClassToCurrentXUnit.get(getClass().getName());
        } else {
            currentXAxisUnit = sr.getDomainUnit();
        }

        // When the descriptor's unit converts to the stored unit, the stored unit is adopted.
        // Otherwise the stored entry is overwritten, so later plots of this class start from a
        // compatible unit.
        for(int i = 0; i < currentYAxisUnit.size(); i++){
            String src = currentYAxisUnit.get(i);
            String dst = mapOfClassToCurrentYUnit.get(getClass().getName()).get(i);
            if(SELVINIAUtil.convert(1, src, dst) != null){
                currentYAxisUnit.set(i, mapOfClassToCurrentYUnit.get(getClass().getName()).get(i));
            } else {
                mapOfClassToCurrentYUnit.get(getClass().getName()).set(i, currentYAxisUnit.get(i));
            }
        }

        // scaleDataset needs the reconciled units and setAxes labels with them, so this order is
        // required.
        scaleDataset();
        setAxes();
    }

    protected abstract String getUnitForDescriptor(String descriptor);

    public AxisSpace getAxisSpace(Graphics2D g, Rectangle2D area){
        // Exposes the protected calculateAxisSpace for callers outside the plot.
        return calculateAxisSpace(g, area);
    }

    public void setCurrentXAxisUnit(String unit){
        // Records the unit only. Existing data and axis labels are not converted here.
        mapOfClassToCurrentXUnit.put(getClass().getName(), unit);
        currentXAxisUnit = unit;
    }
    public void setCurrentYAxisUnit(String unit, int axisIndex){
        mapOfClassToCurrentYUnit.get(getClass().getName()).set(axisIndex, unit);
        currentYAxisUnit.set(axisIndex, unit);
    }
    public String getCurrentXAxisUnit(){
        return currentXAxisUnit;
    }
    public List<String> getCurrentYAxisUnit(){
        return currentYAxisUnit;
    }

    protected String getTraceName(int index){
        return traceNames.get(index);
    }

    /**
     * Rebuilds each dataset as a new collection. X is converted from the class default unit to the
     * current X unit, and Y from the descriptor's default unit to its axis's current unit.
     */
    private void scaleDataset(){
        System.out.println("Scaling data for set: " + this.getClass().toString() + " " + mapOfClassToDefaultXUnit.get(this.getClass().getName()) + " " + mapOfClassToDefaultXUnit.size());
        ArrayList<String> descriptors = new ArrayList<String>(currentYAxisDescriptors.keySet());
        ArrayList<List<Integer>> descriptorsLists = new ArrayList<List<Integer>>(currentYAxisDescriptors.values());
        // Datasets 0 and 1 are tied to range axes 0 and 1. Any further dataset keeps its default
        // mapping.
        mapDatasetToRangeAxis(0, 0);
        mapDatasetToRangeAxis(1, 1);
        // Counts series across all datasets and is checked against the primary trace indices to
        // choose a name.
        int traceCounter = 0;
        for(int j = 0; j < getDatasetCount(); j++) {
            XYSeriesCollection newCollection = new XYSeriesCollection();
            XYSeriesCollection currentCollection = (XYSeriesCollection) getDataset(j);
            String xsrc = mapOfClassToDefaultXUnit.get(getClass().getName());
            String xdst = mapOfClassToCurrentXUnit.get(getClass().getName());
            String ysrc = "";
            String ydst = "";


            // A dataset listed under the first descriptor uses axis 0 units. Any other dataset
            // uses the second descriptor, so one must exist.
            if(descriptorsLists.get(0).contains(j)){
                ysrc = getUnitForDescriptor(descriptors.get(0));
                ydst = mapOfClassToCurrentYUnit.get(getClass().getName()).get(0);
            } else {
                ysrc = getUnitForDescriptor(descriptors.get(1));
                ydst = mapOfClassToCurrentYUnit.get(getClass().getName()).get(1);
            }
            for (int k = 0; k < currentCollection.getSeriesCount(); k++) {
                String name = "";
                // Example: with 2 primary traces, a non-primary series at k = 0 takes name index 0
                // + 2 = 2.
                if(sr.getPrimaryTraceIndices().contains(traceCounter)){
                    name = getTraceName(k);
                } else {
                    name = getTraceName(k + sr.getPrimaryTraceIndices().size());
                }
                XYSeries newSeries = new XYSeries(name);
                for (int i = 0; i < currentCollection.getSeries(k).getItemCount(); i++) {
                    XYSeries currentSeries = currentCollection.getSeries(k);
                    // Points must hold Double values, or these casts fail.
                    Double x = (Double) currentSeries.getX(i);
                    x = SELVINIAUtil.convert(x, xsrc, xdst);
                    Double y = (Double) currentSeries.getY(i);
                    y = SELVINIAUtil.convert(y, ysrc, ydst);
                    XYDataItem item = new XYDataItem(x, y);
                    newSeries.add(item);
                }
                newCollection.addSeries(newSeries);
                traceCounter++;
            }
            setDataset(j, newCollection);
        }
    }

    public static void confirmInitializationOfPlotMaps(){
        // Recreates only the three unit maps, and only when they are null. The range and title
        // maps are left untouched.
        if(mapOfClassToCurrentXUnit == null){
            mapOfClassToCurrentXUnit = new HashMap<String, String>();
        }
        if(mapOfClassToCurrentYUnit == null){
            mapOfClassToCurrentYUnit = new HashMap<String, ArrayList<String>>();
        }
        if(mapOfClassToDefaultXUnit == null){
            mapOfClassToDefaultXUnit = new HashMap<String, String>();
        }
    }

    public void setAxes(){
        double modifier = 1;

        generateAxes(modifier);
        mapAxes();
    }

    protected void generateAxes(double modifier){
        //this function assumes that appropriate unit conversions are performed before the axes are drawn
        String xAxisLabel = currentXAxisDescriptor + " (" + currentXAxisUnit + ")";
        List<String> yAxisLabels  = new ArrayList<String>();
        List<String> descriptors = new ArrayList<String>(currentYAxisDescriptors.keySet());
        // The i != 2 check caps labels at two, matching the unit list.
        for(int i = 0; i < currentYAxisDescriptors.size() && i != 2; i++){
            yAxisLabels.add(descriptors.get(i) + " (" + currentYAxisUnit.get(i) + ")");
        }
        getDomainAxis().setLabel(xAxisLabel);

        NumberAxis ra1 = new NumberAxis();
        ra1.setLabel(yAxisLabels.get(0));

        // A second NumberAxis is created only when more than one descriptor exists.
        if(currentYAxisDescriptors.size() > 1){
            NumberAxis ra2 = new NumberAxis();
            ra2.setLabel(yAxisLabels.get(1));
            ValueAxis[] axes = new ValueAxis[]{ra1, ra2};
            setRangeAxes(axes);
        } else {
            setRangeAxis(ra1);
        }
        // Inversion is decided from the labels set just above, and the range restore then reads
        // that inversion, so this order matters.
        setAxesParameters();
        restoreAutoRangeBounds();
    }

    protected void mapAxes(){
        // One hue per trace. The counter runs across datasets so each series gets its own colour,
        // which requires at least as many traces as series.
        int total = sr.getRimaryTraces().size() + sr.getEcondaryTraces().size();
        Paint colors[] = SELVINIAUtil.getEvenlySpacedHues(total, 0, 1);
        int counter = 0;
        for(int i = 0; i < getDatasetCount(); i++){
            //set each group with it's own set of bright, distinguishable colors
            XYSeriesCollection dataset = (XYSeriesCollection)getDataset(i);
            // Replaces any renderer given at construction with lines and no shapes.
            setRenderer(i, new XYLineAndShapeRenderer(true, false));
            for(int j = 0; j < dataset.getSeriesCount(); j++){
                getRendererForDataset(dataset).setSeriesPaint(j, colors[counter]);
                counter++;
            }
        }
    }

    protected Double getDefaultRangeMin(String unit, String descriptor){
        // Returns the stored default for this class and descriptor, in the descriptor's default
        // unit.
        return mapOfClassToDescriptorToDefaultYmin.get(this.getClass().getName()).get(descriptor);
    }
    protected Double getDefaultRangeMax(String unit, String descriptor){
        return mapOfClassToDescriptorToDefaultYmax.get(this.getClass().getName()).get(descriptor);
    }
    protected Double getDefaultDomainMin(String unit, String descriptor){
        return mapOfClassToDefaultXmin.get(this.getClass().getName());
    }

    protected Double getDefaultDomainMax(String unit, String descriptor){
        return mapOfClassToDefaultXmax.get(this.getClass().getName());
    }

    public void restoreAutoRangeBounds(){
        restoreRangeAxes();
        restoreDomainAxes();
    }
    protected void setAxesParameters() {
        setDomainPannable(true);
        setRangePannable(true);
        for(int i = 0; i < getRangeAxisCount(); i++){
            // Any axis whose label contains "CDI" is drawn inverted; all others are set upright.
            if(getRangeAxis(i).getLabel().contains("CDI")){
                getRangeAxis(i).setInverted(true);
            } else {
                getRangeAxis(i).setInverted(false);
            }
        }
    }
    /**
     * percent is reassigned inside the loop, so a flip carries into later axes. Example: axis 0
     * inverted and axis 1 upright gives -p for axis 0, then the mismatch flips it back to p for
     * axis 1. Axis 0 upright and axis 1 inverted gives p, then -p.
     */
    public void panRangeAxes(double percent, PlotRenderingInfo info, Point2D source){
        if(!isRangePannable()){
            return;
        }
        int rangeAxisCount = getRangeAxisCount();
        for(int i = 0; i < rangeAxisCount; i++){
            ValueAxis axis = getRangeAxis(i);
            if(axis != null){
                if(axis.isInverted()) {
                    percent = -percent;
                } else if(i == 1 && getRangeAxis(0).isInverted() != getRangeAxis(1).isInverted()){
                    percent = -percent;
                }
                axis.pan(percent);
            }
        }
    }
    /**
     * Hook that does nothing here. Subclasses may regroup currentYAxisDescriptors before units are
     * chosen.
     */
    protected void resplitDatasetsForAxesWithTheSameUnits(){
    }

    /**
     * Each axis spans its default range times the axis count, shifted so each axis's data sits in
     * its own band. Example: two upright axes, each with defaults 0..10. Axis 0 gets 0..20 (data
     * in the lower half), and axis 1 gets -10..10 (data in the upper half). Inverted axes reverse
     * the offset.
     */
    protected void restoreRangeAxes(){
        for(int i = 0; i < getRangeAxisCount(); i++){
            ValueAxis v = getRangeAxis(i);
            String unit = currentYAxisUnit.get(i);
            ArrayList<String> descriptors = new ArrayList<String>();
            descriptors.addAll(currentYAxisDescriptors.keySet());
            String descriptor = descriptors.get(i);
            String defaultUnit = getUnitForDescriptor(descriptor);

            // Defaults must exist and convert, since a null result cannot unbox to double.
            double min = SELVINIAUtil.convert(getDefaultRangeMin(unit, descriptor), defaultUnit, currentYAxisUnit.get(i));
            double max = SELVINIAUtil.convert(getDefaultRangeMax(unit, descriptor), defaultUnit, currentYAxisUnit.get(i));
            double range = max - min;
            double fullRange = range * getRangeAxisCount();
            int offset;
            if(v.isInverted()){
                offset = getRangeAxisCount() - i - 1;
            } else {
                offset = i;
            }
            min = min - (range * offset);
            max = min + fullRange;
            v.setRange(min, max);
        }
    }
    protected void restoreDomainAxes(){
        // Uses the stored class defaults as they are, with no conversion to the current X unit in
        // this method.
        double min = getDefaultDomainMin(currentXAxisUnit, currentXAxisDescriptor);
        double max = getDefaultDomainMax(currentXAxisUnit, currentXAxisDescriptor);
        getDomainAxis().setRange(min, max);
    }
    public Map<String, List<Integer>> getCurrentYAxisDescriptors() {
        // Returns the live map, not a copy.
        return currentYAxisDescriptors;
    }
    public String getCurrentXAxisDescriptor(){
        return currentXAxisDescriptor;
    }


}
