/*
 * Plots VOR traces against distance in nautical miles, with the X axis defaulting to 0 to 20 NM.
 * Like the orbital plot, its static block registers units, X and Y defaults and the "VOR Radial
 * Pattern" title under this class's name in maps shared across the plot classes, while Y-range
 * fallbacks and unit labels come from the VOR base class. The domain overrides return a persisted
 * bound from the superclass when persistence is on and one exists, and otherwise the fixed 0 and
 * 20 also stored in the static block.
 */
package selvinia.DataStructures.GraphPTS.Plots.VOR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.SELVINIAView;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

public class XYPlotNAVAIDVORRadial extends XYPlotNAVAIDVOR
{   
    static
        {
        // Runs before any of the puts below write into the shared maps.
        confirmInitializationOfPlotMaps();
        mapOfClassToDefaultXUnit.put(XYPlotNAVAIDVORRadial.class.getName(),"Nautical Miles");
        mapOfClassToCurrentXUnit.put(XYPlotNAVAIDVORRadial.class.getName(),"Nautical Miles");
        // Two Y unit entries, both degrees.
        ArrayList<String> yUnits = new ArrayList();
        yUnits.add("deg");
        yUnits.add("deg");
        mapOfClassToCurrentYUnit.put(XYPlotNAVAIDVORRadial.class.getName(),yUnits);
        mapOfClassToDefaultXmax.put(XYPlotNAVAIDVORRadial.class.getName(),20.0);
        mapOfClassToDefaultXmin.put(XYPlotNAVAIDVORRadial.class.getName(),0.0);
        mapOfClassToDescriptorToDefaultYmin.put(XYPlotNAVAIDVORRadial.class.getName(), new HashMap());
        // Both signal descriptors get -100 to 100; "Brg Error" has no entry, so a lookup for it in
        // this inner map finds nothing.
        mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDVORRadial.class.getName()).put("Normalized Signal Strength",-100.0);
        mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDVORRadial.class.getName()).put("Signal Strength",-100.0);
        mapOfClassToDescriptorToDefaultYmax.put(XYPlotNAVAIDVORRadial.class.getName(), new HashMap());
        mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDVORRadial.class.getName()).put("Normalized Signal Strength",100.0);
        mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDVORRadial.class.getName()).put("Signal Strength",100.0);
        mapOfClassToTitle.put(XYPlotNAVAIDVORRadial.class.getName(), new HashMap());
        // Registered only for the VOR model class, so other navaid models get no title from this
        // map.
        mapOfClassToTitle.get(XYPlotNAVAIDVORRadial.class.getName()).put(NPPMVOR.class.getName(),"VOR Radial Pattern");
        }
    
    public XYPlotNAVAIDVORRadial(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis, String xAxisDescriptor, Map<String,List<Integer>> descriptors, XYItemRenderer renderer, SimulationResults sr, List<String> enabledPlanesOnThisPlot)
        {
        super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, descriptors, sr, enabledPlanesOnThisPlot);
        }
    
    @Override
    protected Double getDefaultDomainMin(String unit, String descriptor)
        {
        // With persistence off, or no persisted value, the minimum is 0 NM.
        if(SELVINIAView.getUseAxesPersistance())
            {
            Double x = super.getDefaultDomainMin(unit,descriptor);
            if(x!=null) return x;
            }
        return 0.0;
        }
    
    @Override
    protected Double getDefaultDomainMax(String unit, String descriptor)
        {
        // Same fallback rule, giving 20 NM as the far edge of the default view.
        if(SELVINIAView.getUseAxesPersistance())
            {
            Double x = super.getDefaultDomainMax(unit,descriptor);
            if(x!=null) return x;
            }
        return 20.0;
        }
    
}
