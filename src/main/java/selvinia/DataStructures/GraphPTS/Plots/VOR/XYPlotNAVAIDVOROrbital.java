/*
 * Plots VOR traces against bearing in degrees, with the X axis defaulting to a full 0 to 360
 * circle. Its static block registers units, X and Y defaults and the "VOR Orbital Pattern" title
 * under this class's name in maps shared across the plot classes, while Y-range fallbacks and unit
 * labels come from the VOR base class. The domain overrides prefer a persisted bound from the
 * superclass and otherwise return the same 0 and 360 stored in the static block.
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

public class XYPlotNAVAIDVOROrbital extends XYPlotNAVAIDVOR
{
    static
        {
        // Runs before any of the puts below write into the shared maps.
        confirmInitializationOfPlotMaps();
        mapOfClassToDefaultXUnit.put(XYPlotNAVAIDVOROrbital.class.getName(),"deg");
        mapOfClassToCurrentXUnit.put(XYPlotNAVAIDVOROrbital.class.getName(),"deg");
        // Two Y unit entries, both degrees.
        ArrayList<String> yUnits = new ArrayList();
        yUnits.add("deg");
        yUnits.add("deg");
        mapOfClassToCurrentYUnit.put(XYPlotNAVAIDVOROrbital.class.getName(),yUnits);
        mapOfClassToDefaultXmax.put(XYPlotNAVAIDVOROrbital.class.getName(),360.0);
        mapOfClassToDefaultXmin.put(XYPlotNAVAIDVOROrbital.class.getName(),0.0);
        mapOfClassToDescriptorToDefaultYmin.put(XYPlotNAVAIDVOROrbital.class.getName(), new HashMap());
        // Both signal descriptors get -100 to 100 here; the VOR base class's switch fallbacks do
        // not read these entries and give different bounds.
        mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDVOROrbital.class.getName()).put("Normalized Signal Strength",-100.0);
        mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDVOROrbital.class.getName()).put("Signal Strength",-100.0);
        mapOfClassToDescriptorToDefaultYmax.put(XYPlotNAVAIDVOROrbital.class.getName(), new HashMap());
        mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDVOROrbital.class.getName()).put("Normalized Signal Strength",100.0);
        mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDVOROrbital.class.getName()).put("Signal Strength",100.0);
        // The title is keyed by navaid model class, so only a VOR model has a title registered for
        // this plot.
        mapOfClassToTitle.put(XYPlotNAVAIDVOROrbital.class.getName(), new HashMap());
        mapOfClassToTitle.get(XYPlotNAVAIDVOROrbital.class.getName()).put(NPPMVOR.class.getName(),"VOR Orbital Pattern");
        }
    
    public XYPlotNAVAIDVOROrbital(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis, String xAxisDescriptor, Map<String,List<Integer>> descriptors, XYItemRenderer renderer, SimulationResults sr, List<String> enabledPlanesOnThisPlot)
        {
        super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, descriptors, sr, enabledPlanesOnThisPlot);
        }
    
    @Override
    protected Double getDefaultDomainMin(String unit, String descriptor)
        {
        // Persistence off, or a null from the superclass, falls through to 0 degrees.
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
        // Likewise falls through to 360 degrees, so the default view covers one full turn.
        if(SELVINIAView.getUseAxesPersistance())
            {
            Double x = super.getDefaultDomainMax(unit,descriptor);
            if(x!=null) return x;
            }
        return 360.0;
        }
}
