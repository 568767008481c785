/*
 * Builds zone 3 glideslope tolerance lines through SimulationResults.graphicalAverageShift,
 * passing the category-dependent zone 3 end distance and the start distance, both in feet. CATI
 * uses ±30 and CATII or CATIII ±20, both shifted by the MILE alignment average; every other
 * category takes a final ±20 line shifted by the ALL average, so getTolerences itself never throws
 * InvalidCategoryException. getAllTolerences returns upper, center and lower lines.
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

public class Tolerences3Glideslope extends Tolerences {

    @Override
    public ArrayList<Point2D.Double> getTolerences(boolean isUpper, Category catcode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException {
        // With useAyrs and a MILE average of 0.5, the CATI upper offset is 30.5 and the lower is
        // -29.5.
        if(catcode == Category.CATI){
            return sr.graphicalAverageShift(
                    index,
                    ZoneRangeCalculator.getZone3EndDistance(nppm,catcode)* SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
            ZoneRangeCalculator.getZone3StartDistance(nppm)* SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
            (isUpper ? 1 : -1)*30.0 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.MILE) : 0),
                    catcode
            );
        }
        else if(catcode == Category.CATII || catcode == Category.CATIII){
            return sr.graphicalAverageShift(
                    index,
                    ZoneRangeCalculator.getZone3EndDistance(nppm,catcode)* SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
            ZoneRangeCalculator.getZone3StartDistance(nppm)* SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
            (isUpper ? 1 : -1)*20.0 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.MILE) : 0),
                    catcode
            );
        }
        // Reached by any category not matched above, with null passed on to getZone3EndDistance;
        // the shift here comes from the ALL area rather than MILE.
        return sr.graphicalAverageShift(
                index,
                ZoneRangeCalculator.getZone3EndDistance(nppm,catcode)* SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
        ZoneRangeCalculator.getZone3StartDistance(nppm)* SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
        (isUpper ? 1 : -1)*20.0 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.ALL) : 0),
                catcode
        );
    }

    @Override
    public ArrayList<ArrayList<Point2D.Double>> getAllTolerences(Category categoryCode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException {
        ArrayList<ArrayList<Point2D.Double>> lists = new ArrayList<>();
        lists.add(getTolerences(true, categoryCode, nppm, sr, useAyrs, index));

        // The center line is built here rather than through getTolerences: offset 0 plus the ALL
        // area average, even when the bounds use the MILE average, as for CATI.
        lists.add(sr.graphicalAverageShift(
                index,
                ZoneRangeCalculator.getZone3EndDistance(nppm,categoryCode)* SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
        ZoneRangeCalculator.getZone3StartDistance(nppm)* SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
        (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.ALL) : 0),
                categoryCode
        ));
        // The lower bound comes last, giving the order upper, center, lower.
        lists.add(getTolerences(false, categoryCode, nppm, sr, useAyrs, index));

        return lists;
    }


}
