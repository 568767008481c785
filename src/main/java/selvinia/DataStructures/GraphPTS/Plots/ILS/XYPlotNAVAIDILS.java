/*
 * Supplies the fallbacks shared by the ILS plots: Y-axis limits and unit labels chosen by whether
 * the Y descriptor contains "CDI", "Flag" or "Sig", inversion of every CDI range axis, and a split
 * of a two-descriptor plot into two datasets. Range axes, descriptors and the index lists in
 * currentYAxisDescriptors are matched by position, so the map's iteration order decides which axis
 * gets which descriptor.
 */
package selvinia.DataStructures.GraphPTS.Plots.ILS;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.SELVINIAView;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeriesCollection;

public abstract class XYPlotNAVAIDILS extends XYPlotSELVINIA {
    public XYPlotNAVAIDILS(ArrayList<XYDataset> datasets, ValueAxis domainAxis, ValueAxis rangeAxis, XYItemRenderer renderer, String xAxisDescriptor, Map<String, List<Integer>> yAxisRessources, SimulationResults sr, List<String> traceNames) {
        super(datasets, domainAxis, rangeAxis, renderer, xAxisDescriptor, yAxisRessources, sr, traceNames);
    }

    @Override
    protected Double getDefaultRangeMin(String unit, String descriptor) {
        // A stored limit is used only when persistence is on and the parent returns non-null.
        // Otherwise the tests below run in order, so a descriptor containing both "CDI" and "Flag"
        // gets the CDI limits.
        if (SELVINIAView.getUseAxesPersistance()) {
            Double x = super.getDefaultRangeMin(unit, descriptor);
            if (x != null) return x;
        }
        if (descriptor.contains("CDI")) return -100.0;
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
        if (descriptor.contains("CDI")) return 100.0;
        else if (descriptor.contains("Flag")) return 1000.0;
        else if (descriptor.contains("Sig")) return 0.0;
        else return -100.0;
    }

    @Override
    protected void setAxesParameters() {
        // Put setting axis operation that one wants to do here.
        this.setDomainPannable(true);
        this.setRangePannable(true);

        // Descriptor i belongs to range axis i, so there must be at least as many descriptors as
        // range axes. The explicit false branch resets an axis that an earlier call inverted once
        // its descriptor no longer contains CDI.
        ArrayList<String> descriptors = new ArrayList<>(currentYAxisDescriptors.keySet());
        // Inverse axis of "CDI"
        for (int i=0;  i < this.getRangeAxisCount(); i++) {
            if (descriptors.get(i).contains("CDI")) {
                this.getRangeAxis(i).setInverted(true);
            } else {
                this.getRangeAxis(i).setInverted(false);
            }
        }
    }

    // Unit shown on the axis for a Y descriptor.
    @Override
    protected String getUnitForDescriptor(String descriptor) {
        // Flag descriptors share the CDI unit string. An unmatched descriptor gets the text "No
        // Match for Descriptor" rather than null or an exception.
        if (descriptor.contains("CDI")) {
            return "uA";
        } else if (descriptor.contains("Sig")) {
            return "dB";
        } else if (descriptor.contains("Flag")) {
            return "uA";
        } else return "No Match for Descriptor";
    }

    @Override
    protected void resplitDatasetsForAxesWithTheSameUnits() {
        // Only a plot with exactly two Y descriptors and no secondary traces is re-split. Dataset
        // 0 must be an XYSeriesCollection, and each index list picks series from it by position;
        // for example, lists [0, 2] and [1] put series 0 and 2 in dataset 0 and series 1 in
        // dataset 1.
        if (currentYAxisDescriptors.size() == 2 && sr.getEcondaryTraces().isEmpty()) {
            XYSeriesCollection primaryDataset = new XYSeriesCollection();
            XYSeriesCollection secondaryDataset = new XYSeriesCollection();
            XYSeriesCollection currentDataset = (XYSeriesCollection) this.getDataset();
            List<List<Integer>> values = new ArrayList<>(currentYAxisDescriptors.values());

            for (int i = 0; i < values.get(0).size(); i++) {
                primaryDataset.addSeries(currentDataset.getSeries(values.get(0).get(i).intValue()));
            }
            for (int i = 0; i < values.get(1).size(); i++) {
                secondaryDataset.addSeries(currentDataset.getSeries(values.get(1).get(i).intValue()));
            }
            this.setDataset(0, primaryDataset);
            this.setDataset(1, secondaryDataset);

            // The same index lists are written back to sr, so the results object records which
            // traces sit in which dataset.
            sr.setPrimaryTraceIndices(values.get(0));
            sr.setSecondaryTraceIndices(values.get(1));
        }
    }
}
