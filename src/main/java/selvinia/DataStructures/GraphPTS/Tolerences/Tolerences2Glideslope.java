/*
 * Builds zone 2 glideslope tolerance lines as two-point lists spanning the zone 2 start and end
 * distances, without calling graphicalAverageShift. CATI draws a flat ±30 line, while CATII and
 * CATIII narrow from ±30 to ±20 across the zone. getAllTolerences returns three lists in the order
 * upper, center, lower, where the center is the alignment average alone.
 */
package selvinia.DataStructures.GraphPTS.Tolerences;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;

public class Tolerences2Glideslope extends Tolerences {

    @Override
    public ArrayList<Point2D.Double> getTolerences(boolean isUpper, Category catcode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException {
        ArrayList<Point2D.Double> list = new ArrayList<>();
        // Each y value is the signed half-width plus, when useAyrs is set, the TWO area alignment
        // average; for an upper CATI line with average 1.5 both points sit at 31.5.
        if(catcode == Category.CATI){//flat
            list.add(new Point2D.Double(
                    ZoneRangeCalculator.getZone2StartDistance(nppm),
                    (isUpper ? 1 : -1)*30.0 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.TWO) : 0)
            ));
            list.add(new Point2D.Double(
                    ZoneRangeCalculator.getZone2EndDistance(nppm),
                    (isUpper ? 1 : -1)*30.0 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.TWO) : 0)
            ));
        }
        else if(catcode == Category.CATII || catcode == Category.CATIII){
            // Example for the lower CATII line with average 1: the start point is -29 and the end
            // point -19.
            list.add(new Point2D.Double(
                    ZoneRangeCalculator.getZone2StartDistance(nppm),
                    (isUpper ? 1 : -1)*30.0 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.TWO) : 0)
            ));
            list.add(new Point2D.Double(
                    ZoneRangeCalculator.getZone2EndDistance(nppm),
                    (isUpper ? 1 : -1)*20.0 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.TWO) : 0)
            ));
        }
        else{
            // Any other category throws here, and a null catcode throws NullPointerException, so
            // no partial list is returned.
            throw new InvalidCategoryException(catcode.toString());
        }
        return list;
    }

    @Override
    public ArrayList<ArrayList<Point2D.Double>> getAllTolerences(Category categoryCode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException {
        ArrayList<ArrayList<Point2D.Double>> lists = new ArrayList<>();
        lists.add(getTolerences(true, categoryCode, nppm, sr, useAyrs, index));

        // The center line is 0 plus the same TWO area average, so it is the zero line when useAyrs
        // is false; it sits between the two bounds, making three elements.
        ArrayList<Point2D.Double> list = new ArrayList<>();
        list.add(new Point2D.Double(
                ZoneRangeCalculator.getZone2StartDistance(nppm),
                (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.TWO) : 0)
        ));
        list.add(new Point2D.Double(
                ZoneRangeCalculator.getZone2EndDistance(nppm),
                (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.TWO) : 0)
        ));
        lists.add(list);

        lists.add(getTolerences(false, categoryCode, nppm, sr, useAyrs, index));

        return lists;
    }

}
