/*
 * Registers the clearance-orbit plot's defaults in XYPlotSELVINIA's shared static maps when the
 * class loads. These defaults are Degrees on X from -40 to 40, CDI/Flag/Sig Y limits, and titles
 * per navigation model. generateAxes rebuilds the domain and range axes from the current
 * descriptors and units, applies the inherited axis settings, and then restores auto-range bounds.
 * restoreRangeAxes resets each range axis to the limits given by the same getDefaultRange methods.
 * The hard-coded fallbacks repeat the values placed in the static maps.
 */
package selvinia.DataStructures.GraphPTS.Plots.ILS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selvinia.DataStructures.GraphPTS.Axes.NumberAxisHorizontalAtValueClampsToEdge;
import selvinia.DataStructures.GraphPTS.Axes.NumberAxisVerticalAtValueClampsToEdge;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.SELVINIAView;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

public class XYPlotNAVAIDILS1 extends XYPlotNAVAIDILS {
    static {
        // Runs before any put. Every entry below is keyed by this class's name, so the shared maps
        // hold each plot type's defaults side by side.
        confirmInitializationOfPlotMaps();

        XYPlotSELVINIA.mapOfClassToDefaultXUnit.put(XYPlotNAVAIDILS1.class.getName(), "Degrees");

        XYPlotSELVINIA.mapOfClassToCurrentXUnit.put(XYPlotNAVAIDILS1.class.getName(), "Degrees");

        // One unit per range axis by position: index 0 labels the first axis and index 1 the
        // second.
        ArrayList<String> yUnits = new ArrayList<>();
        yUnits.add("uAmps");
        yUnits.add("uAmps");
        XYPlotSELVINIA.mapOfClassToCurrentYUnit.put(XYPlotNAVAIDILS1.class.getName(), yUnits);

        XYPlotSELVINIA.mapOfClassToDefaultXmax.put(XYPlotNAVAIDILS1.class.getName(), 40.0);

        XYPlotSELVINIA.mapOfClassToDefaultXmin.put(XYPlotNAVAIDILS1.class.getName(), -40.0);

        XYPlotSELVINIA.mapOfClassToDescriptorToDefaultYmin.put(XYPlotNAVAIDILS1.class.getName(), new HashMap<>());
        XYPlotSELVINIA.mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDILS1.class.getName()).put("CDI", -500.0);
        XYPlotSELVINIA.mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDILS1.class.getName()).put("Flag", 0.0);
        XYPlotSELVINIA.mapOfClassToDescriptorToDefaultYmin.get(XYPlotNAVAIDILS1.class.getName()).put("Sig", -110.0);

        XYPlotSELVINIA.mapOfClassToDescriptorToDefaultYmax.put(XYPlotNAVAIDILS1.class.getName(), new HashMap<>());
        XYPlotSELVINIA.mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDILS1.class.getName()).put("CDI", 500.0);
        XYPlotSELVINIA.mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDILS1.class.getName()).put("Flag", 1000.0);
        XYPlotSELVINIA.mapOfClassToDescriptorToDefaultYmax.get(XYPlotNAVAIDILS1.class.getName()).put("Sig", 110.0);

        XYPlotSELVINIA.mapOfClassToTitle.put(XYPlotNAVAIDILS1.class.getName(), new HashMap<>());
        // Titles are picked by the navigation model's class name, so a localizer and a glide slope
        // get different titles on the same plot type.
        XYPlotSELVINIA.mapOfClassToTitle.get(XYPlotNAVAIDILS1.class.getName()).put(NPPMLocalizer.class.getName(), "Localizer Clearance Orbit");
        XYPlotSELVINIA.mapOfClassToTitle.get(XYPlotNAVAIDILS1.class.getName()).put(NPPMGlideslope.class.getName(), "Glide Slope Clearance Orbit");
    }

    public XYPlotNAVAIDILS1(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis, String xAxisDescriptor, Map<String, List<Integer>> yAxisDescriptors, XYItemRenderer renderer, SimulationResults sr, List<String> traceNames) {
        super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, yAxisDescriptors, sr, traceNames);
    }

    @Override
    protected Double getDefaultRangeMin(String unit, String descriptor) {
        if (SELVINIAView.getUseAxesPersistance()) {
            Double x = super.getDefaultRangeMin(unit, descriptor);
            if (x != null) return x;
        }
        // CDI falls back to -500 here, wider than the parent class's -100.
        if (descriptor.contains("CDI")) return -500.0;
        else if (descriptor.contains("Flag")) return 0.0;
        else if (descriptor.contains("Sig")) return -110.0;
        else return -100.0;
    }

    @Override
    protected Double getDefaultRangeMax(String unit, String descriptor) {
        if (SELVINIAView.getUseAxesPersistance()) {
            Double x = super.getDefaultRangeMax(unit, descriptor);
            if (x != null) return x;
        }
        if (descriptor.contains("CDI")) return 500.0;
        else if (descriptor.contains("Flag")) return 1000.0;
        else if (descriptor.contains("Sig")) return 110.0;
        else return -100.0;
    }

    /* Graph generation method -> defines the domain and range axes */
    @Override
    protected void generateAxes(double modifier) {
        // Labels read "descriptor (unit)"; for example, descriptor CDI with unit uAmps gives "CDI
        // (uAmps)". currentYAxisUnit needs an entry for every descriptor, or get(i) throws.
        String xAxisLabel = currentXAxisDescriptor + " (" + currentXAxisUnit + ")";
        List<String> yAxisLabels = new ArrayList<>();
        List<String> descriptors = new ArrayList<>(currentYAxisDescriptors.keySet());
        for (int i = 0; i < currentYAxisDescriptors.size(); i++) {
            yAxisLabels.add(descriptors.get(i) + " (" + currentYAxisUnit.get(i) + ")");
        }

        NumberAxisHorizontalAtValueClampsToEdge xAxis = new NumberAxisHorizontalAtValueClampsToEdge(xAxisLabel);
        // The new domain axis copies the current one's range, so a rebuild keeps the visible X
        // span.
        xAxis.setRange(getDomainAxis().getRange());
        this.setDomainAxis(xAxis);

        NumberAxisVerticalAtValueClampsToEdge ra1 = new NumberAxisVerticalAtValueClampsToEdge(yAxisLabels.get(0));

        // The domain axis and the first range axis are given each other as positioning axis. A
        // second range axis is a plain NumberAxis with no such link.
        xAxis.setPositioningAxis(ra1);
        ra1.setPositioningAxis(xAxis);

        if (currentYAxisDescriptors.size() > 1) {
            NumberAxis ra2 = new NumberAxis();
            ra2.setLabel(yAxisLabels.get(1));
            ValueAxis[] axes = {ra1, ra2};
            this.setRangeAxes(axes);
        } else {
            this.setRangeAxis(ra1);
        }
        // Must follow setRangeAxes or setRangeAxis, because setAxesParameters reads the newly
        // installed axes by index to decide their inversion.
        setAxesParameters();

        restoreAutoRangeBounds();
    }

    @Override
    public void restoreRangeAxes() {
        for (int i = 0; i < this.getRangeAxisCount(); i++) {
            ValueAxis v = this.getRangeAxis(i);
            String unit = currentYAxisUnit.get(i);
            ArrayList<String> descriptors = new ArrayList<>();
            descriptors.addAll(currentYAxisDescriptors.keySet());
            String descriptor = descriptors.get(i);
            // The fallbacks never return null, so this unboxing cannot fail. With persistence off,
            // a CDI axis gets -500 to 500 and a Sig axis -110 to 110.
            double min = this.getDefaultRangeMin(unit, descriptor);
            double max = this.getDefaultRangeMax(unit, descriptor);
            double range = max - min;
            double fullRange = range;
            max = min + fullRange;
            v.setRange(min, max);
        }
    }

    @Override
    protected Double getDefaultDomainMin(String unit, String descriptor) {
        if (SELVINIAView.getUseAxesPersistance()) {
            Double x = super.getDefaultDomainMin(unit, descriptor);
            if (x != null) return x;
        }
        // Unit and descriptor are ignored: without a stored value, the X span is always -40 to 40.
        return -40.0;
    }

    @Override
    protected Double getDefaultDomainMax(String unit, String descriptor) {
        if (SELVINIAView.getUseAxesPersistance()) {
            Double x = super.getDefaultDomainMax(unit, descriptor);
            if (x != null) return x;
        }
        return 40.0;
    }
}
