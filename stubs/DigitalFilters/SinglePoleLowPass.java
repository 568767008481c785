/*
 * Stand-in for the outside library class DigitalFilters.SinglePoleLowPass (VOR roughness filtering, NAV CANADA
 * band-pass), which cannot be had here. A small working replacement written from its caller
 * (selvinia.DataStructures.GraphPTS.Charts.VOR.XYLineChartNAVAIDVORRadial): a single-pole recursive low-pass filter.
 */
package DigitalFilters;

import java.util.List;

/**
 * Single-pole recursive low-pass filter: y[n] = a0 x[n] + b1 y[n-1] with x = e^(-2 pi fc), a0 = 1 - x, b1 = x,
 * fc a fraction of the sample rate. It starts at rest, so callers prepend settling samples.
 */
public class SinglePoleLowPass
{
    /**
     * Filters yIn into yOut and copies xIn to xOut; the output lists are pre-sized by the caller.
     */
    public void filter(List<Double> xIn, List<Double> yIn, List<Double> xOut, List<Double> yOut, double fc)
    {
        double x = Math.exp(-2.0 * Math.PI * fc);
        double y = 0.0;
        for (int i = 0; i < yIn.size(); i++)
        {
            y = (1.0 - x) * yIn.get(i) + x * y;
            xOut.set(i, xIn.get(i));
            yOut.set(i, y);
        }
    }
}
