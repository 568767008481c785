/*
 * Builds zone 2 localizer tolerance lines whose half-width narrows from zone start to zone end,
 * picking the shape first by approach direction and then by category. The flight parameters are
 * cast to FPLocalizerOrGlideslope, so any other type fails with ClassCastException before the
 * category is checked. Some categories get a two-point list built here; others go to the
 * graphicalAverageShift overload that takes separate start and end offsets. getAllTolerences
 * returns upper then lower.
 */
package selvinia.DataStructures.GraphPTS.Tolerences;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.FlightParameters.FPLocalizerOrGlideslope;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.DataStructures.SELVINIAUtil;

public class Tolerences2Localizer extends Tolerences {

    @Override
    public ArrayList<Point2D.Double> getTolerences(boolean isUpper, Category catcode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException {
        ArrayList<Point2D.Double> list = new ArrayList<>();
        // Front-course categories not matched below, such as BACK_COURSE or a null catcode, fall
        // through and return an empty list rather than throwing.
        if(((FPLocalizerOrGlideslope) nppm.getFlightParameters()).isApproachTypeFrontCourse()){
            if(catcode == Category.CATI || catcode == Category.OFFSET){
                // CATI and OFFSET go from ±30 at zone 2 start to ±15 at the end, both shifted by
                // the ALL area average when useAyrs is set; x values are the distances as
                // ZoneRangeCalculator returns them, without the feet scaling used for
                // graphicalAverageShift.
                list.add(new Point2D.Double(
                        ZoneRangeCalculator.getZone2StartDistance(nppm),
                        (isUpper ? 1 : -1)*30.0 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.ALL): 0)
                ));
                list.add(new Point2D.Double(
                        ZoneRangeCalculator.getZone2EndDistance(nppm),
                        (isUpper ? 1 : -1)*15.0 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.ALL): 0)
                ));
            }
            else if(catcode == Category.LDA || catcode == Category.LOCALIZER_ONLY){
                // LDA and LOCALIZER_ONLY pass start then end in feet with offsets ±30 and ±15;
                // useAyrs is not applied on this path.
                return sr.graphicalAverageShift(
                        index,
                        ZoneRangeCalculator.getZone2StartDistance(nppm) * SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
                ZoneRangeCalculator.getZone2EndDistance(nppm)* SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
                (isUpper ? 1 : -1)*30.0,
                (isUpper ? 1 : -1)*15.0
                );
            }
            else if(catcode == Category.CATII || catcode == Category.CATIII){
                // CATII and CATIII tighten to ±5 at the zone end; with average 2 the upper line
                // runs from 32 to 7.
                list.add(new Point2D.Double(
                        ZoneRangeCalculator.getZone2StartDistance(nppm),
                        (isUpper ? 1 : -1)*30.0 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.ALL): 0)
                ));
                list.add(new Point2D.Double(
                        ZoneRangeCalculator.getZone2EndDistance(nppm),
                        (isUpper ? 1 : -1)*5.0 + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.ALL): 0)
                ));
            }
            else if(catcode == Category.SDF_CENTERLINE || catcode == Category.SDF_OFFSET){
                // SDF categories narrow from ±40 to ±20 through graphicalAverageShift, again
                // without the alignment average.
                return sr.graphicalAverageShift(
                        index,
                        ZoneRangeCalculator.getZone2StartDistance(nppm) * SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
                ZoneRangeCalculator.getZone2EndDistance(nppm)* SELVINIAUtil.NAUTICAL_MILES_TO_FEET,//convert to feet
                (isUpper ? 1 : -1)*40.0,
                (isUpper ? 1 : -1)*20.0
                );
            }
        }
        else{
            if(catcode == Category.BACK_COURSE){
                // Off the front course only BACK_COURSE is accepted, going from ±40 to ±20 with
                // the BACK average; the float literals widen exactly to 40.0 and 20.0.
                list.add(new Point2D.Double(
                        ZoneRangeCalculator.getZone2StartDistance(nppm),
                        (isUpper ? 1 : -1)*40.f + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.BACK): 0)
                ));
                list.add(new Point2D.Double(
                        ZoneRangeCalculator.getZone2EndDistance(nppm),
                        (isUpper ? 1 : -1)*20.f + (useAyrs ? sr.getAlignmentAverage(index, ZoneRangeCalculator.InspectionArea.BACK): 0)
                ));
            }
            else{
                throw new InvalidCategoryException(catcode.toString());
            }
        }
        return list;
    }

    @Override
    public ArrayList<ArrayList<Point2D.Double>> getAllTolerences(Category categoryCode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException {
        ArrayList<ArrayList<Point2D.Double>> lists = new ArrayList<>();
        lists.add(getTolerences(true, categoryCode, nppm, sr, useAyrs, index));

        lists.add(getTolerences(false, categoryCode, nppm, sr, useAyrs, index));

        return lists;
    }

}
