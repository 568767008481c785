/*
 * Builds the upper and lower limit lines for a VOR orbital trace as flat bands over x from 0 to
 * 360. getAllTolerences calls getTolerences for each side. The band is ±3.5, optionally shifted by
 * the alignment average over the whole inspection. Category and nppm are ignored, so this never
 * throws.
 */
package selvinia.DataStructures.GraphPTS.Tolerences;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;

public class TolerencesVOROrbital extends Tolerences {
    @Override
    public ArrayList<Point2D.Double> getTolerences(boolean isUpper, ZoneRangeCalculator.Category category, NPPM nppm, SimulationResults sr, boolean useBias, int index) throws InvalidCategoryException {
        ArrayList<Point2D.Double> list = new ArrayList<>();
        // With bias on, the ALL-area alignment average moves both limits together: for example, an
        // average of -0.5 gives an upper limit of 3.0 and a lower one of -4.0.
        list.add(new Point2D.Double(0, (isUpper ? 1 : -1) * 3.5  + (useBias ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.ALL) : 0)));
        // The average is fetched again here with the same arguments, so both points share one y
        // and the line stays horizontal.
        list.add(new Point2D.Double(360, (isUpper ? 1 : -1) * 3.5 + (useBias ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.ALL) : 0)));

        return list;
    }

    @Override
    public ArrayList<ArrayList<Point2D.Double>> getAllTolerences(ZoneRangeCalculator.Category category, NPPM nppm, SimulationResults sr, boolean useBias, int index) throws InvalidCategoryException {
        ArrayList<ArrayList<Point2D.Double>> lists = new ArrayList<>();
        // Index 0 is the upper limit and index 1 is the lower.
        lists.add(getTolerences(true, category, nppm, sr, useBias, index));
        lists.add(getTolerences(false, category, nppm, sr, useBias, index));
        return lists;
    }
}
