/*
 * Builds the zone 1 glideslope tolerance lines for CATI, CATII and CATIII as ±30 bands, passing
 * the zone range and offset to SimulationResults.graphicalAverageShift to produce the points.
 * getAllTolerences calls getTolerences twice, upper first and lower second, so callers get a
 * two-element list.
 */
package selvinia.DataStructures.GraphPTS.Tolerences;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.DataStructures.SELVINIAUtil;

public class Tolerences1Glideslope extends Tolerences {

    @Override
    public ArrayList<Point2D.Double> getTolerences(boolean isUpper, Category catcode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException {
        // Any other category reaches the else branch; a null catcode fails with
        // NullPointerException from toString before the exception is built.
        if(catcode == Category.CATI || catcode == Category.CATII || catcode == Category.CATIII){
            // Distances go in as zone 1 end then start, scaled by NAUTICAL_MILES_TO_FEET; the
            // offset is +30 or -30, plus the MILE alignment average when useAyrs is set, e.g.
            // average 2.5 gives 32.5 upper and -27.5 lower.
            return sr.graphicalAverageShift(
                    index,
                    ZoneRangeCalculator.getZone1EndDistance(nppm) * SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
            ZoneRangeCalculator.getZone1StartDistance(nppm)* SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
            (isUpper ? 1 : -1)*30 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.MILE) : 0),
                    catcode
            );
        }
        else{
            throw new InvalidCategoryException(catcode.toString());
        }
    }

    @Override
    public ArrayList<ArrayList<Point2D.Double>> getAllTolerences(Category categoryCode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException {
        ArrayList<ArrayList<Point2D.Double>> lists = new ArrayList<>();
        lists.add(getTolerences(true, categoryCode, nppm, sr, useAyrs, index));
        lists.add(getTolerences(false, categoryCode, nppm, sr, useAyrs, index));
        return lists;
    }


}
