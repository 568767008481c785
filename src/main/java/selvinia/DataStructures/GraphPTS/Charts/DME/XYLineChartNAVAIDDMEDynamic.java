/*
 * DME chart that keeps the parent's tolerance lines and max-error box. Its constructor adds a
 * bottom-centre anchor and an alignmentValue from sr's alignment average, index 0, over
 * InspectionArea.ALL.
 */
package selvinia.DataStructures.GraphPTS.Charts.DME;

import java.awt.Font;

import selvinia.DataStructures.GraphPTS.Charts.XYLineChartSELVINIA;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;

import org.jfree.chart.plot.Plot;

public class XYLineChartNAVAIDDMEDynamic extends XYLineChartNAVAIDDME
{
    public XYLineChartNAVAIDDMEDynamic(String title, Font titleFont, Plot plot,
    		boolean createLegend, NPPM nppm, SimulationResults sr)
    {
        super(title, titleFont, plot, createLegend, nppm, sr);
        anchorPoint = XYLineChartSELVINIA.AnchorPoint.BOTTOM_CENTER;
        // sr is dereferenced here, so a null sr fails during construction.
        alignmentValue = sr.getAlignmentAverage(0, ZoneRangeCalculator.InspectionArea.ALL);
    }
}
