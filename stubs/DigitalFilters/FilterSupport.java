/*
 * Stand-in helper for the outside library "DigitalFilters" (VOR bend and roughness filtering), which cannot
 * be had here. Written from its callers (selvinia.DataStructures.GraphPTS.Charts.VOR.XYLineChartNAVAIDVORRadial
 * and XYLineChartNAVAIDVOROrbital); not part of the original library's known API.
 */
package DigitalFilters;

import java.util.List;

/**
 * Argument checks and input/output handling shared by the filters of this package.
 * <p>
 * All filters take the same four lists: {@code xIn}/{@code yIn} are the positions and values of the
 * equally spaced input samples; {@code xOut}/{@code yOut} receive the positions (a copy of {@code xIn}) and the
 * filtered values. Callers pre-size the output lists, so existing entries are replaced with {@code set(i, ...)};
 * an output list shorter than the input is extended with {@code add(...)}, and entries past the input length are
 * left untouched.
 */
final class FilterSupport
{
    private FilterSupport()
    {
    }

    /**
     * Checks the four lists and returns the input values as an array (so an output list may be the input list).
     *
     * @throws IllegalArgumentException if a list is null or xIn and yIn differ in length
     */
    static double[] checkAndReadInput(List<Double> xIn, List<Double> yIn, List<Double> xOut, List<Double> yOut)
    {
        if (xIn == null || yIn == null || xOut == null || yOut == null)
            throw new IllegalArgumentException("Filter lists must not be null.");
        if (xIn.size() != yIn.size())
            throw new IllegalArgumentException("xIn and yIn differ in length: " + xIn.size() + " vs " + yIn.size() + ".");

        double[] y = new double[yIn.size()];
        for (int i = 0; i < y.length; i++)
            y[i] = yIn.get(i);
        return y;
    }

    /**
     * Checks a cut-off frequency given as a fraction of the sample rate.
     *
     * @throws IllegalArgumentException if fc is NaN
     */
    static void checkCutoff(double fc)
    {
        if (Double.isNaN(fc))
            throw new IllegalArgumentException("Cut-off frequency is NaN.");
    }

    /**
     * Writes the positions (a copy of xIn) and the filtered values to the output lists.
     */
    static void writeOutput(List<Double> xIn, double[] y, List<Double> xOut, List<Double> yOut)
    {
        double[] x = new double[xIn.size()];
        for (int i = 0; i < x.length; i++)
            x[i] = xIn.get(i);

        for (int i = 0; i < x.length; i++)
        {
            store(xOut, i, x[i]);
            store(yOut, i, y[i]);
        }
    }

    private static void store(List<Double> out, int i, double v)
    {
        if (i < out.size())
            out.set(i, v);
        else
            out.add(v);
    }
}
