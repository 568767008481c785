/*
 * Builds the two horizontal limit lines drawn over a front-course localizer trace across zone 4,
 * for CATII and CATIII only. getAllTolerences calls getTolerences once for the upper limit and
 * once for the lower. Each call checks the approach type before anything else, then takes the zone
 * 4 start and end distances from ZoneRangeCalculator.
 */
package selvinia.DataStructures.GraphPTS.Tolerences;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.FlightParameters.FPLocalizerOrGlideslope;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;

public class Tolerences4Localizer extends Tolerences {
    @Override
    public ArrayList<Point2D.Double> getTolerences(boolean isUpper, ZoneRangeCalculator.Category category, NPPM nppm, SimulationResults sr, boolean useBias, int index) throws InvalidCategoryException {
        ArrayList<Point2D.Double> list = new ArrayList<>();
        // The approach-type check runs before the category test, so a non-front-course approach
        // throws for every category. If the flight parameters are not an FPLocalizerOrGlideslope,
        // the cast raises ClassCastException.
        if (!((FPLocalizerOrGlideslope)nppm.getFlightParameters()).isApproachTypeFrontCourse()) throw new InvalidCategoryException(category.toString());
        // Any other category gives an empty list, so nothing is drawn for it.
        if (category == ZoneRangeCalculator.Category.CATII || category == ZoneRangeCalculator.Category.CATIII) {
            // Both points get the same y, so the line is flat: for example, with bias on and a
            // zone-four alignment average of 1.2, the upper line sits at 6.2 and the lower at
            // -3.8.
            list.add(new Point2D.Double(ZoneRangeCalculator.getZone4StartDistance(nppm), ((isUpper) ? 5 : -5) + (useBias ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.FOUR) : 0)));
            list.add(new Point2D.Double(ZoneRangeCalculator.getZone4EndDistance(nppm), ((isUpper) ? 5 : -5) + (useBias ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.FOUR) : 0)));
        }
        return list;
    }

    @Override
    public ArrayList<ArrayList<Point2D.Double>> getAllTolerences(ZoneRangeCalculator.Category category, NPPM nppm, SimulationResults sr, boolean useBias, int index) throws InvalidCategoryException {
        ArrayList<ArrayList<Point2D.Double>> lists = new ArrayList<>();
        // Upper is added first, so index 0 is upper and index 1 is lower.
        lists.add(getTolerences(true, category, nppm, sr, useBias, index));
        lists.add(getTolerences(false, category, nppm, sr, useBias, index));
        return lists;
    }
}
