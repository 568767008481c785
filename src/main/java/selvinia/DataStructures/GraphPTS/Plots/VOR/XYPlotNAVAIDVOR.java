/*
 * Shared base for the VOR plots that supplies Y-axis bounds and unit labels chosen by descriptor
 * name. When axis persistence is on, a non-null bound from the superclass wins; otherwise a switch
 * picks fixed bounds. Subclasses supply the domain side.
 */
package selvinia.DataStructures.GraphPTS.Plots.VOR;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.SELVINIAView;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

public abstract class XYPlotNAVAIDVOR extends XYPlotSELVINIA
{
    public XYPlotNAVAIDVOR(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis, XYItemRenderer renderer, String xAxisDescriptor, Map<String,List<Integer>> descriptors, SimulationResults sr, List<String> enabledPlanesOnThisPlot)
    {
        super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, descriptors, sr, enabledPlanesOnThisPlot);

    }
    
    @Override
    protected Double getDefaultRangeMin(String unit, String descriptor)
        {
        if(SELVINIAView.getUseAxesPersistance())
            {
            Double x = super.getDefaultRangeMin(unit,descriptor);
            if(x!=null) return x;
            }
        // A switch on a String throws NullPointerException if descriptor is null. Example: "Signal
        // Strength" gives -110 here and 20 in the maximum, while any other name, including "Brg
        // Error", gives -40 to 40.
        switch(descriptor)
            {
            case "Normalized Signal Strength": return 0.0;
            case "Signal Strength": return -110.0;
            default: return -40.0;
            }
        }
    
    @Override
    protected Double getDefaultRangeMax(String unit, String descriptor) 
        {
        if(SELVINIAView.getUseAxesPersistance())
            {
            Double x = super.getDefaultRangeMax(unit,descriptor);
            if(x!=null) return x;
            }
        switch(descriptor)
            {
            // "Normalized Signal Strength" spans 0 to 1.
            case "Normalized Signal Strength": return 1.0;
            case "Signal Strength": return 20.0;
            default: return 40.0;
            }
        }

    @Override
    protected String getUnitForDescriptor(String descriptor)
        {
        // An unknown descriptor returns the text "bad descriptor" instead of throwing, so callers
        // receive it as a unit label.
        switch(descriptor)
            {
            case "Brg Error": return "deg";
            case "Signal Strength": return "dB";
            case "Normalized Signal Strength": return "norm";
            default: return "bad descriptor";
            }
        }
}
