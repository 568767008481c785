/*
 * Plots ILS traces in microamps against a position axis in feet, sizing the X axis to the plotted
 * data rather than to a fixed window. The static block registers feet units, a ±40 X default and
 * per-descriptor Y defaults under this class's name, but registers no titles. Both domain-bound
 * overrides scan every series in every dataset for its smallest and largest X, then pad the span
 * by a tenth on their own side. Neither consults axis persistence nor the X defaults registered in
 * the static block.
 */
package selvinia.DataStructures.GraphPTS.Plots.ILS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selvinia.DataStructures.Traces.Results.SimulationResults;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeriesCollection;

public class XYPlotNAVAIDILSGeneric extends XYPlotNAVAIDILS
{
    static
    {
        confirmInitializationOfPlotMaps();
        mapOfClassToDefaultXUnit.put(XYPlotNAVAIDILSGeneric.class.getName(),"Feet");
        mapOfClassToCurrentXUnit.put(XYPlotNAVAIDILSGeneric.class.getName(),"Feet");
        ArrayList<String> yUnits = new ArrayList();
        yUnits.add("uAmps");
        yUnits.add("uAmps");
        mapOfClassToCurrentYUnit.put(XYPlotNAVAIDILSGeneric.class.getName(),yUnits);
        mapOfClassToDefaultXmax.put(XYPlotNAVAIDILSGeneric.class.getName(),40.0);
        mapOfClassToDefaultXmin.put(XYPlotNAVAIDILSGeneric.class.getName(),-40.0);
        mapOfClassToDescriptorToDefaultYmin.put(XYPlotNAVAIDILSGeneric.class.getName(), new HashMap());
        mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDILSGeneric.class.getName()).put("CDI",-500.0);
        // Flag runs from 0 to 1000 and Sig from -110 to 110, unlike the symmetric ±500 range given
        // to CDI.
        mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDILSGeneric.class.getName()).put("Flag",0.0);
        mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDILSGeneric.class.getName()).put("Sig",-110.0);
        mapOfClassToDescriptorToDefaultYmax.put(XYPlotNAVAIDILSGeneric.class.getName(), new HashMap());
        mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDILSGeneric.class.getName()).put("CDI",500.0);
        mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDILSGeneric.class.getName()).put("Flag",1000.0);
        mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDILSGeneric.class.getName()).put("Sig",110.0);
    }

    public XYPlotNAVAIDILSGeneric(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis, String xAxisDescriptor, Map<String,List<Integer>> descriptors, XYItemRenderer renderer, SimulationResults sr, List<String> enabledPlanesOnThisPlot)
    {
        super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, descriptors, sr, enabledPlanesOnThisPlot);
    }

    @Override
    protected Double getDefaultDomainMin(String unit, String descriptor)
        {
        // find position of furthest out point plotted and return that position as axis min with a /10 expand:
        double min=Double.MAX_VALUE;
        // Start from opposite extremes so the first non-empty series seen replaces both.
        double max=-Double.MAX_VALUE;
        // Each dataset is cast to XYSeriesCollection below, so a dataset of any other type throws
        // ClassCastException here.
        for(int i=0;i<getDatasetCount();i++)
            {
            for(int j=0;j<getDataset(i).getSeriesCount();j++)
                {
                // The k loop repeats the same whole-series comparison once per item; its only
                // effect is that a series with zero items is skipped and moves neither min nor
                // max.
                for(int k=0;k<((XYSeriesCollection)getDataset(i)).getSeries(j).getItemCount();k++)
                    {
                    if(((XYSeriesCollection)getDataset(i)).getSeries(j).getMinX()<min) min = ((XYSeriesCollection)getDataset(i)).getSeries(j).getMinX();
                    if(((XYSeriesCollection)getDataset(i)).getSeries(j).getMaxX()>max) max = ((XYSeriesCollection)getDataset(i)).getSeries(j).getMaxX();
                    }
                }
            }
        // Example: series spanning -30 to 50 ft give a range of 80, so the minimum becomes -30 - 8
        // = -38 ft.
        double range = max-min;
        return min-range/10.0;
        }

    @Override
    protected Double getDefaultDomainMax(String unit, String descriptor)
        {
        // find position of furthest out point plotted and return that position as axis max with a /10 expand:
        double min=Double.MAX_VALUE;
        double max=-Double.MAX_VALUE;
        // Same scan as getDefaultDomainMin; both must find the same span, or the two sides of the
        // axis would be padded from different ranges.
        for(int i=0;i<getDatasetCount();i++)
            {
            for(int j=0;j<getDataset(i).getSeriesCount();j++)
                {
                for(int k=0;k<((XYSeriesCollection)getDataset(i)).getSeries(j).getItemCount();k++)
                    {
                    if(((XYSeriesCollection)getDataset(i)).getSeries(j).getMinX()<min) min = ((XYSeriesCollection)getDataset(i)).getSeries(j).getMinX();
                    if(((XYSeriesCollection)getDataset(i)).getSeries(j).getMaxX()>max) max = ((XYSeriesCollection)getDataset(i)).getSeries(j).getMaxX();
                    }
                }
            }
        // With the same -30 to 50 ft data the maximum becomes 50 + 8 = 58 ft, so the axis runs
        // from -38 to 58.
        double range = max-min;
        return max+range/10.0;
        }

}
