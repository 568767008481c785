/*
 * Defines the contract shared by the zone tolerance classes: each builds boundary point lists for
 * a category from the flight parameters and simulation results.
 */
package selvinia.DataStructures.GraphPTS.Tolerences;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;

public abstract class Tolerences {

    /**
     * isUpper picks the positive or negative boundary; useAyrs and index decide whether, and from
     * which result, an alignment average shifts it.
     */
    public abstract ArrayList<Point2D.Double> getTolerences(boolean isUpper, Category catcode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException;
    public abstract ArrayList<ArrayList<Point2D.Double>> getAllTolerences(Category catcode, NPPM nppm, SimulationResults sr, boolean useAyrs, int index) throws InvalidCategoryException;
}
