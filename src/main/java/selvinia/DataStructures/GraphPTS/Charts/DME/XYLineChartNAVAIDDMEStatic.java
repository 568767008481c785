/*
 * DME chart built like its siblings, with a bottom-centre anchor and an alignmentValue read from
 * sr's alignment average, index 0, over InspectionArea.ALL. It also declares a three-argument
 * drawTolerences with an empty body.
 */
package selvinia.DataStructures.GraphPTS.Charts.DME;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import selvinia.DataStructures.GraphPTS.Charts.XYLineChartSELVINIA;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.Exceptions.UnimplementedException;

import org.jfree.chart.plot.Plot;

public class XYLineChartNAVAIDDMEStatic extends XYLineChartNAVAIDDME
{

    public XYLineChartNAVAIDDMEStatic(String title, Font titleFont, Plot plot,
                                      boolean createLegend, NPPM nppm, SimulationResults sr)
    {
        super(title, titleFont, plot, createLegend, nppm, sr);
        anchorPoint = XYLineChartSELVINIA.AnchorPoint.BOTTOM_CENTER;
        alignmentValue = sr.getAlignmentAverage(0, ZoneRangeCalculator.InspectionArea.ALL);
    }

    /**
     * This three-argument form has a different parameter list from the four-argument
     * drawTolerences inherited from XYLineChartNAVAIDDME. Calls made with four arguments still
     * reach the parent method.
     */
    protected void drawTolerences(Graphics2D g2, Rectangle2D area, int index)
            throws InvalidCategoryException, UnimplementedException{};

}
