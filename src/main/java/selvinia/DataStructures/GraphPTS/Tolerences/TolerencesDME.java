/*
 * Builds a pair of flat DME limit lines that span the x-range of one flat trace. getAllTolerences
 * calls getTolerences for the upper side and then the lower. The limits come only from the trace
 * and a fixed distance, and the category, nppm and useBias arguments are never read.
 */
package selvinia.DataStructures.GraphPTS.Tolerences;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PostTrace;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.DataStructures.SELVINIAUtil;

public class TolerencesDME extends Tolerences {
    @Override
    public ArrayList<Point2D.Double> getTolerences(boolean isUpper, ZoneRangeCalculator.Category category, NPPM nppm, SimulationResults sr, boolean useBias, int index) throws InvalidCategoryException {
        // The flat trace at index must be a PostTrace, or the cast fails. It must also hold at
        // least sr.getNumFlightPoints() samples.
        ArrayList<Point2D.Double> list = new ArrayList<>();
        // 0.2 NM expressed in feet
        list.add(new Point2D.Double(((PostTrace)sr.getFlatTraces().get(index)).getXAtIndex(0) ,((isUpper) ? 1 : -1) * .20  * SELVINIAUtil.NAUTICAL_MILES_TO_FEET));
        // The x values are the trace's first and last sample. The y is the same on both points:
        // +0.20 × NAUTICAL_MILES_TO_FEET for the upper line and the negative of that for the
        // lower.
        list.add(new Point2D.Double(((PostTrace)sr.getFlatTraces().get(index)).getXAtIndex(sr.getNumFlightPoints() - 1), ((isUpper) ? 1 : -1) * .20 * SELVINIAUtil.NAUTICAL_MILES_TO_FEET));

        return list;
    }

    @Override
    public ArrayList<ArrayList<Point2D.Double>> getAllTolerences(ZoneRangeCalculator.Category category, NPPM nppm, SimulationResults sr, boolean useBias, int index) throws InvalidCategoryException {
        ArrayList<ArrayList<Point2D.Double>> lists = new ArrayList<>();
        // Index 0 is the upper line and index 1 is the lower.
        lists.add(getTolerences(true, category, nppm, sr, useBias, index));
        lists.add(getTolerences(false, category, nppm, sr, useBias, index));
        return lists;
    }
}
