/*
 * Stand-in for the outside library class DigitalFilters.SinglePoleLowPass (VOR roughness filtering, NAV CANADA
 * band-pass), which cannot be had here. A small working replacement written from its caller
 * (selvinia.DataStructures.GraphPTS.Charts.VOR.XYLineChartNAVAIDVORRadial): a single-pole recursive low-pass filter.
 */
package DigitalFilters;

import java.util.List;

/**
 * Single-pole recursive low-pass filter, the digital counterpart of an RC low-pass:
 * {@code y[n] = a0 x[n] + b1 y[n-1]} with {@code x = e^(-2 pi fc)}, {@code a0 = 1 - x}, {@code b1 = x}
 * (unit gain at DC). It starts at rest (y[-1] = 0), so callers prepend settling samples.
 */
public class SinglePoleLowPass
{
    public SinglePoleLowPass()
    {
    }

    /**
     * Filters the samples yIn (taken at the equally spaced positions xIn).
     *
     * @param xIn positions of the input samples; copied to xOut
     * @param yIn input sample values
     * @param xOut receives a copy of xIn (existing entries are replaced)
     * @param yOut receives the filtered values (existing entries are replaced)
     * @param fc cut-off (-3 dB for small fc) as a fraction of the sample rate; a negative fc counts as 0 (the
     *        output is 0), an infinite fc passes the input unchanged
     * @throws IllegalArgumentException for null lists, lists of different length or fc NaN
     */
    public void filter(List<Double> xIn, List<Double> yIn, List<Double> xOut, List<Double> yOut, double fc)
    {
        double[] y = FilterSupport.checkAndReadInput(xIn, yIn, xOut, yOut);
        FilterSupport.checkCutoff(fc);

        double x = Math.exp(-2.0 * Math.PI * Math.max(fc, 0.0));
        double a0 = 1.0 - x;
        double b1 = x;

        double ym1 = 0.0;
        for (int n = 0; n < y.length; n++)
        {
            ym1 = a0 * y[n] + b1 * ym1;
            y[n] = ym1;
        }

        FilterSupport.writeOutput(xIn, y, xOut, yOut);
    }
}
