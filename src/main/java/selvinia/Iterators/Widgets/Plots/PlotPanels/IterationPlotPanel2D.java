package selvinia.Iterators.Widgets.Plots.PlotPanels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.IFaceIteratee;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.IterationPlot;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart2D;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * A 2D panel holds either a raw nested dataset or a processed cache. Wherever both are checked,
 * dataset takes precedence.
 */
public abstract class IterationPlotPanel2D extends IterationPlotPanel 
{
    HashMap<Object, HashMap<Object,SimulationResults>> dataset = null;// Dataset will have iteratee (X) value to (Y) value to Results
    ArrayList<SimulationResultsAnalysis2D> cache = null;
    
    @Override
    public Object getData()
    {
        // Returns null, after logging, when neither dataset nor cache is set.
        if(dataset != null)
            return dataset;
        if(cache != null)
            return cache;
        
        System.err.println("Both data and cache are null: " + getClass().toString());
        return null;
    }

    // Creates the X (domain) or Y (range) axis from the raw dataset or the processed cache
    private ValueAxis createAxis(boolean isDomainAxis)
    {
        // With no raw dataset, the axis is built numerically from the cache's X/Y extents.
        if(dataset != null)
            return createAxisRaw(isDomainAxis);
        return createAxisDouble(isDomainAxis);
    }
    // This method is used before we processed our data and it represents raw
    // data from the simulator.  
    private ValueAxis createAxisRaw(boolean isDomainAxis)
    {
        // Needs at least one outer key with a non-empty inner map, otherwise get(0) throws
        // IndexOutOfBoundsException. The axis type is decided from the first key alone, and
        // HashMap gives no order, so all keys should share one type.
        ArrayList<Object> keys     = new ArrayList<>(dataset.keySet());
        ArrayList<Object> values   = new ArrayList<>(dataset.get(keys.get(0)).keySet());
        Object template = null;
        
        if(isDomainAxis)
            template = keys.get(0);
        else
            template = values.get(0);
        //based on type, create a axis for domain (if isDomainAxis==true) or range (if isDomainAxis==false)
        if(template instanceof Double)
        {
            return createAxisDouble(isDomainAxis);
        }
        else if(template instanceof IFaceIteratee)
        {
            // An IFaceIteratee builds its own axis from the full key list. For X that is all outer
            // keys; for Y it is the inner keys of the first outer entry.
            return ((IFaceIteratee) template).createAxis(isDomainAxis, this, isDomainAxis ? keys : values);
        }
        else 
        {
            // Unsupported key types get a dialog and a null axis.
            JOptionPane.showMessageDialog(null, "Plot for this type: " + keys.get(0).getClass().getName() 
                    + " are currently unsupported.  Please contact the developers.");
            
            return null;
        }
    }
    
    /* Builds a numeric axis spanning the min/max values of the data,
     * padded by a tenth of the span on each side
     */
    private ValueAxis createAxisDouble(boolean isDomainAxis)
    {
        ArrayList<Object> values = new ArrayList<Object>();
        
        getMinMaxValues(values, isDomainAxis);
        // Index layout from getMinMaxValues: 0 min range, 1 max range, 2 min domain, 3 max domain,
        // 4 emptyZone.
        Double minDomain = (Double) values.get(2);
        Double maxDomain = (Double) values.get(3);
        Double minRange  = (Double) values.get(0);
        Double maxRange  = (Double) values.get(1);
        Boolean emptyZone= (Boolean) values.get(4);
        //Find the range
        double domainRange = maxDomain - minDomain;
        double rangeRange  = maxRange  - minRange; 
        System.out.println("DomainRange: " + domainRange + " max: " + maxDomain + " min "+ minDomain);
        System.out.println("RangeRange: " + rangeRange + " max: " + maxRange + " min "+ minRange);
        ValueAxis axis = null;
        
        // Labels are read from the chart currently set, so the new axis keeps the previous axis
        // label. The current chart must have an XYPlot.
        String xAxisLabel = ((XYPlot)getChart().getPlot()).getDomainAxis().getLabel();
        String yAxisLabel = ((XYPlot)getChart().getPlot()).getRangeAxis().getLabel();
        
        if(isDomainAxis)
            axis = new NumberAxis(xAxisLabel);
        else
            axis = new NumberAxis(yAxisLabel);
        
        // Pads each side by a tenth of the span. Example: min 2 and max 12 give a span of 10, so
        // the axis runs from 1 to 13. An empty zone sets no range and leaves NumberAxis at its
        // defaults.
        if(!emptyZone)
        {
            if(isDomainAxis)
                axis.setRange(minDomain - domainRange/10, maxDomain + domainRange/10);
            else
                axis.setRange(minRange  - rangeRange /10, maxRange  + rangeRange /10);
        }        

        return axis;
    }
    // A single plotted point: position (x,y) and its structure values
    public class IterateData2D extends IterationPlotPanel.IterateData
    {
        /**
         * toString and the String constructor mirror each other. Both use six comma-separated
         * fields: x, y, absolute, percentage, location, passes95PercentRule, e.g.
         * "1.0,2.0,3.0,50.0,4.0,true".
         */
        public IterateData2D(double x, double y, double absolute, double percentage, double location, Boolean passes95PercentRule)
        {
            this.x = x;
            this.y = y;
            
            this.absolute = absolute;
            this.percentage = percentage;
                        
            this.location   = location;
            this.passes95PercentRule = passes95PercentRule;
        }
        
        public IterateData2D(String s)
        {
            // Fewer than six fields throws ArrayIndexOutOfBoundsException, and a bad number throws
            // NumberFormatException. Any flag text other than "true" (case-insensitive) parses as
            // false.
            String t[] = s.split(",");
    
            x = Double.parseDouble(t[0]);
            y = Double.parseDouble(t[1]);
            
            absolute   = Double.parseDouble(t[2]);
            percentage = Double.parseDouble(t[3]);
            location   = Double.parseDouble(t[4]);
            passes95PercentRule = Boolean.parseBoolean(t[5]);
        }
        public double x;
        public double y;
        
        @Override
        public String toString()
        {
            String s = "";
            s += x + ",";
            s += y + ",";
            s += absolute + ",";
            s += percentage + ",";
            s += location + ",";
            s += passes95PercentRule;
            
            return s;
        }
        
    };
    
    /**
     * A HashMap goes to dataset and an ArrayList to cache, unchecked, so element types are not
     * verified here. Any other type leaves both null.
     */
    public IterationPlotPanel2D(JFreeChart chart, Object dataset, IterationPlotChartFrame parent)
    {
        super(chart, parent);
        
        if(dataset instanceof HashMap)
            this.dataset = (HashMap) dataset;
        else if(dataset instanceof ArrayList)
            this.cache = (ArrayList) dataset;
    }
    
    public IterationPlotPanel2D(JFreeChart chart, HashMap<Object, HashMap<Object, SimulationResults>> dataset, IterationPlotChartFrame parent)
    {
        super(chart, parent);
        
        this.dataset = dataset;
            
    }
    
    public IterationPlotPanel2D(JFreeChart chart, ArrayList<SimulationResultsAnalysis2D> dataset, IterationPlotChartFrame parent)
    {
        super(chart, parent);
        
        this.cache = dataset;
    }    
    
    /** 
     * This starts the process for this, this will interrogate the appropiate cache
     * and place any valid data into an ArrayList of points which can be turned into
     * a {@link XYSeries} for the {@link JFreeChart}. 
     */    
    @Override
    ArrayList calcPoints()
    {
        // Returns null, not an empty list, when there is neither a dataset nor a cache.
        ArrayList<IterateData2D> points = null;
                
        if(dataset != null)
            points = calcPointsDataset();
        else if(cache != null)
            points = calcPointsCache();
        else
            System.err.println("No dataset or cache: " + getClass().getName());
        
        return points;
        
    }
    
    // This method is called before we have processed all our raw data.  This raw
    // data is stored in a nested HashMap with 1st key -> x -> y -> (Results).
    ArrayList calcPointsDataset()
    {
        // Fills the inherited points field and returns the same list.
        points = new ArrayList<IterateData2D>();
        // this method calculates point from the raw dataset   

        for(Map.Entry<Object,HashMap<Object,SimulationResults>> outerEntry : dataset.entrySet())
        {
            for(Map.Entry<Object,SimulationResults> innerEntry : outerEntry.getValue().entrySet())
            {
                Object x   = (Object) outerEntry.getKey();
                Object y   = (Object) innerEntry.getKey();
                SimulationResults value = (SimulationResults) innerEntry.getValue();
                
                Double xPt = 0.0;
                Double yPt = 0.0;

                // IFaceIteratee keys supply their own plot coordinate and Numbers are widened.
                // Other types show a dialog, keep the coordinate at 0.0, and the point can still
                // be added.
                if(x instanceof IFaceIteratee)
                    xPt = ((IFaceIteratee) x).toDoubleIterationPlotXYPoint();
                else if(x instanceof Number)
                {
                    xPt =  ((Number) x).doubleValue();    
                }
                else
                    JOptionPane.showMessageDialog(null, "Iteration (X) Axis for this type: " + x.getClass().getName() 
                        + " are currently unsupported.  Please contact the developers.");
                if(y instanceof IFaceIteratee)
                    yPt = ((IFaceIteratee) y).toDoubleIterationPlotXYPoint();
                else if(y instanceof Number)
                    yPt =  ((Number) y).doubleValue();     
                else
                    JOptionPane.showMessageDialog(null, "Iteration (Y) Axis for this type: " + y.getClass().getName() 
                        + " are currently unsupported.  Please contact the developers.");
                
                ZoneMax max = getValue(value, valueInfo);

                // A NaN location means no result in this zone, so the entry is skipped.
                if(!max.location.isNaN())
                    points.add(new IterateData2D(xPt, yPt, max.maxRelative, max.percentRelative, max.location, max.passes95PercentRule));                                    
            }
        }

        return points;
    }
    
    ArrayList calcPointsCache()
    {
        points = new ArrayList<IterateData2D>();

        // Points keep the cache order.
        for(int i = 0; i < cache.size(); i++)
        {   ZoneMax max = getValue(i, valueInfo);

            Double x = cache.get(i).getX();
            Double y = cache.get(i).getY();
            //Only add a point if a result exists at this location
            if(!max.location.isNaN())
                points.add(new IterateData2D(x, y, max.maxRelative, max.percentRelative, max.location, max.passes95PercentRule));            
        }
        
        return points; 
    }
    
    /**
     * 
     * @param results the place to store the results: 0 - min range/y, 1 - max range/y, 2 - min domain/x, 3 - max domain/x, 4 - emptyZone
     * @param isDomainAxis this determines if the domain OR range axis will be evaluated.
     */
    void getMinMaxValuesRaw(ArrayList<Object> results, boolean isDomainAxis)
    {
        // Extremes start at opposite limits so the first value replaces them. With no entries they
        // stay at MAX_VALUE and -MAX_VALUE.
        double minDomain = Double.MAX_VALUE;
        double maxDomain = -Double.MAX_VALUE;
        
        double minRange  = Double.MAX_VALUE;
        double maxRange  = -Double.MAX_VALUE; 
        
        // Stays true unless at least one entry has a non-NaN location.
        boolean emptyZone = true;
        
        for(Map.Entry<Object,HashMap<Object,SimulationResults>> outterEntry : dataset.entrySet())
        {
            for(Map.Entry<Object,SimulationResults> innterEntry : outterEntry.getValue().entrySet())
            {
                Object o = null;
                
                if(isDomainAxis)
                    o = outterEntry.getKey();
                else
                    o = innterEntry.getKey();
                SimulationResults value = (SimulationResults) innterEntry.getValue();
                
                ZoneMax max = getValue(value, valueInfo);

                if(!max.location.isNaN())                
                    emptyZone = false;

                if((double) o < minDomain)
                    minDomain = (double) o;

                if ((double) o > maxDomain)
                    maxDomain = (double) o;    

                if((double) o < minRange)
                    minRange = (double) o;

                if ((double) o > maxRange)
                    maxRange = (double) o; 
            }    
        }
        results.add(minRange);
        results.add(maxRange);
        results.add(minDomain);
        results.add(maxDomain);
        results.add(emptyZone);
    }
    
    /**
     * Both axes' extents are always computed. Unlike the raw method, emptyZone depends only on the
     * cache being empty, not on locations.
     */
    void getMinMaxValuesProcessed(ArrayList<Object> results)
    {
        double minDomain = Double.MAX_VALUE;
        double maxDomain = -Double.MAX_VALUE;
        
        double minRange  = Double.MAX_VALUE;
        double maxRange  = -Double.MAX_VALUE; 
        
        boolean emptyZone = false;
        
        for(int i = 0; i < cache.size(); i++)
        {               
            Double x = cache.get(i).getX();
            Double y = cache.get(i).getY();

            if(x < minDomain)
                minDomain = x;

            if (x > maxDomain)
                maxDomain = x;    

            if(y < minRange)
                minRange = y;

            if (y > maxRange)
                maxRange = y; 
        }
        
        if(cache.isEmpty())
            emptyZone = true;  
        results.add(minRange);
        results.add(maxRange);
        results.add(minDomain);
        results.add(maxDomain);
        results.add(emptyZone);
    }
    /**
     * 
     * @param results the place to store the results: 0 - min range/y, 1 - max range/y, 2 - min domain/x, 3 - max domain/x, 4 - emptyZone
     * @param isDomainAxis determines if it looks for the min/max values for the domain (x axis) or range (y axis)
     */
    void getMinMaxValues(ArrayList<Object> results, boolean isDomainAxis)
    {
        // The raw dataset takes precedence over the cache, matching createAxis and calcPoints.
        if(dataset != null)
            getMinMaxValuesRaw(results, isDomainAxis);
        else if(cache != null)
            getMinMaxValuesProcessed(results);        
        else
            System.err.println("No data: " + getClass().toString());
    }  

    @Override
    void prepChart()
    {
        //the data = points, X axis = min/max X value, Y axis = min/max Y value
        XYSeriesCollection data  = new XYSeriesCollection();
        XYSeries          series = new XYSeries("Data");
        data.addSeries(series);
        //gets the domain and range axes
        ValueAxis xAxis = createAxis(true);
        ValueAxis yAxis = createAxis(false);
        //Draw shapes only, no connecting lines
        XYItemRenderer renderer = new XYLineAndShapeRenderer(false, true);
        
        //Create the plot designed with the above parameters
        IterationPlot plot = new IterationPlot(data, xAxis, yAxis, renderer);
        //Select vertical orientation
        plot.setOrientation(PlotOrientation.VERTICAL);
        //Create the chart using newly constructed plot object and set ChartPanel
        IterationPlotChart2D chart = new IterationPlotChart2D("Chart", JFreeChart.DEFAULT_TITLE_FONT, plot, false, parent);
        ((XYPlot)chart.getPlot()).setDomainPannable(true);
        ((XYPlot)chart.getPlot()).setRangePannable(true);
        //Update the ChartPanel at this point
        setChart(chart);
        System.out.println("Set chart");
    }      



}
