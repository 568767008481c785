/*
 * Plots localizer and glide-slope low-approach traces against a distance axis in nautical miles,
 * with Y values in microamps. Its static block registers this class's defaults and titles under
 * its own class name in maps inherited from the plot hierarchy, so they are in place once the
 * class is loaded and before any instance asks for them. The two domain-bound overrides prefer a
 * persisted value from the superclass when axis persistence is on, and otherwise fall back to a
 * fixed -2 to 5 NM window.
 */
package selvinia.DataStructures.GraphPTS.Plots.ILS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.SELVINIAView;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

public class XYPlotNAVAIDILS3 extends XYPlotNAVAIDILS
{
    static
    {
        // Prints the class name to standard output when the class is initialised.
        System.out.println(XYPlotNAVAIDILS3.class.getName()+" static initializer block");
        // Runs before any of the puts below write into the shared maps.
        confirmInitializationOfPlotMaps();
        
        mapOfClassToDefaultXUnit.put(XYPlotNAVAIDILS3.class.getName(),"Nautical Miles");
        mapOfClassToCurrentXUnit.put(XYPlotNAVAIDILS3.class.getName(),"Nautical Miles");
        // Two Y unit entries, both microamps.
        ArrayList<String> yUnits = new ArrayList();
        yUnits.add("uAmps");
        yUnits.add("uAmps");
        mapOfClassToCurrentYUnit.put(XYPlotNAVAIDILS3.class.getName(),yUnits);
        mapOfClassToDefaultXmax.put(XYPlotNAVAIDILS3.class.getName(),5.0);
        mapOfClassToDefaultXmin.put(XYPlotNAVAIDILS3.class.getName(),-2.0);
        // Each descriptor, CDI, Flag and Sig, gets a symmetric -100 to 100 default; a descriptor
        // not listed has no entry in this inner map.
        mapOfClassToDescriptorToDefaultYmin.put(XYPlotNAVAIDILS3.class.getName(), new HashMap());
        mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDILS3.class.getName()).put("CDI",-100.0);
        mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDILS3.class.getName()).put("Flag",-100.0);
        mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDILS3.class.getName()).put("Sig",-100.0);
        mapOfClassToDescriptorToDefaultYmax.put(XYPlotNAVAIDILS3.class.getName(), new HashMap());
        mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDILS3.class.getName()).put("CDI",100.0);
        mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDILS3.class.getName()).put("Flag",100.0);
        mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDILS3.class.getName()).put("Sig",100.0);
        // Titles are looked up by the navaid model's class name, so a localizer and a glide slope
        // get different headings from the same plot class.
        mapOfClassToTitle.put(XYPlotNAVAIDILS3.class.getName(), new HashMap());
        mapOfClassToTitle.get(XYPlotNAVAIDILS3.class.getName()).put(NPPMLocalizer.class.getName(),"Localizer Low Approach");
        mapOfClassToTitle.get(XYPlotNAVAIDILS3.class.getName()).put(NPPMGlideslope.class.getName(),"Glide Slope Low Approach");
    }
    
    public XYPlotNAVAIDILS3(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis, String xAxisDescriptor, Map<String,List<Integer>> descriptors, XYItemRenderer renderer, SimulationResults sr, List<String> enabledPlanesOnThisPlot)
    {
        // This constructor takes the renderer after the descriptors, but the superclass expects it
        // right after the two axes, so the argument order is changed here.
        super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, descriptors, sr, enabledPlanesOnThisPlot);
    }
    
    @Override
    protected Double getDefaultDomainMin(String unit, String descriptor)
        {
        // Persistence switched off, or a null from the superclass, drops through to the fixed
        // minimum, the same -2.0 stored in the static block.
        if(SELVINIAView.getUseAxesPersistance())
            {
            Double x = super.getDefaultDomainMin(unit,descriptor);
            if(x!=null) return x;
            }
        return -2.0;
        }
    
    @Override
    protected Double getDefaultDomainMax(String unit, String descriptor)
        {
        // Same rule as the minimum: a persisted value when one exists, else 5.0 NM.
        if(SELVINIAView.getUseAxesPersistance())
            {
            Double x = super.getDefaultDomainMax(unit,descriptor);
            if(x!=null) return x;
            }
        return 5.0;
        }
}
