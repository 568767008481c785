/*
 * Supplies zone 4 glideslope tolerances as empty lines, without checking the category or reading
 * any input.
 */
package selvinia.DataStructures.GraphPTS.Tolerences;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;

public class Tolerences4Glideslope extends Tolerences {

    @Override
    public ArrayList<Point2D.Double> getTolerences(boolean isUpper, Category catcode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException {
        // Returns a new empty list on every call, so callers can add to it without affecting other
        // results; nothing is thrown, even for a null category.
        return new ArrayList<>();
    }

    @Override
    public ArrayList<ArrayList<Point2D.Double>> getAllTolerences(Category categoryCode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException {
        ArrayList<ArrayList<Point2D.Double>> lists = new ArrayList<>();
        // The result always holds two empty lists, upper then lower.
        lists.add(getTolerences(true, categoryCode, nppm, sr, useAyrs, index));
        lists.add(getTolerences(false, categoryCode, nppm, sr, useAyrs, index));
        return lists;
    }

}
