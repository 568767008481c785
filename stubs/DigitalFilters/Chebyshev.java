/*
 * Stand-in for the outside library class DigitalFilters.Chebyshev (VOR bend and roughness filtering), which
 * cannot be had here. A small working replacement written from its callers
 * (selvinia.DataStructures.GraphPTS.Charts.VOR.XYLineChartNAVAIDVORRadial and XYLineChartNAVAIDVOROrbital):
 * a recursive (IIR) Chebyshev type I low-pass or high-pass filter, Butterworth when the ripple is 0 %.
 */
package DigitalFilters;

import java.util.List;

/**
 * Recursive Chebyshev type I filter, low-pass or high-pass, with 0 % ripple giving a Butterworth response.
 * <p>
 * Design: the {@code numPoles} poles of the analogue prototype (cut-off 1 rad/s) lie on the left half of the unit
 * circle, at angles {@code pi/(2 NP) + (p-1) pi/NP} from the negative real axis, p = 1..NP/2 (one conjugate pair
 * each); a non-zero ripple moves them onto an ellipse. Each pair is taken to the z-plane with the bilinear transform
 * ({@code s = (2/T)(z-1)/(z+1)}, {@code T = 2 tan(1/2)}), which gives a 2-pole low-pass stage with cut-off
 * 1 rad/sample, then moved to the requested cut-off with the low-pass to low-pass (or low-pass to high-pass)
 * all-pass substitution. The stages are run one after the other (a cascade of 2-pole sections, which stays
 * accurate for small cut-offs), each scaled to unit gain at DC (low-pass) or at the Nyquist frequency (high-pass).
 * Every stage starts at rest (zero history), so callers prepend settling samples.
 * <p>
 * Each stage computes {@code y[n] = a0 x[n] + a1 x[n-1] + a2 x[n-2] + b1 y[n-1] + b2 y[n-2]}.
 */
public class Chebyshev
{
    /** Largest ripple in percent for which the pole warping is defined (the ellipse needs (100/(100-PR))^2 <= 2). */
    public static final double MAX_PERCENT_RIPPLE = 29.0;

    /** Largest number of poles accepted. */
    public static final int MAX_POLES = 20;

    public Chebyshev()
    {
    }

    /**
     * Filters the samples yIn (taken at the equally spaced positions xIn).
     *
     * @param xIn positions of the input samples; copied to xOut
     * @param yIn input sample values
     * @param xOut receives a copy of xIn (existing entries are replaced)
     * @param yOut receives the filtered values (existing entries are replaced)
     * @param fc cut-off frequency as a fraction of the sample rate (cycles per sample, 0 &lt; fc &lt; 0.5). At or
     *        above 0.5 the whole band is pass band for a low-pass (output = input) and stop band for a high-pass
     *        (output = 0); at or below 0 the reverse. A warning is printed in those cases.
     * @param highPass true for a high-pass filter, false for a low-pass filter
     * @param percentRipple pass-band ripple in percent, 0 (Butterworth) to 29
     * @param numPoles even number of poles, 2 to 20
     * @throws IllegalArgumentException for null lists, lists of different length, fc NaN, an odd or out of range
     *         numPoles, or a ripple out of range
     */
    public void filter(List<Double> xIn, List<Double> yIn, List<Double> xOut, List<Double> yOut, double fc,
            boolean highPass, double percentRipple, int numPoles)
    {
        double[] y = FilterSupport.checkAndReadInput(xIn, yIn, xOut, yOut);
        FilterSupport.checkCutoff(fc);
        if (numPoles < 2 || numPoles > MAX_POLES || numPoles % 2 != 0)
            throw new IllegalArgumentException("numPoles must be even and between 2 and " + MAX_POLES + ": " + numPoles);
        if (!(percentRipple >= 0.0 && percentRipple <= MAX_PERCENT_RIPPLE))
            throw new IllegalArgumentException("percentRipple must be between 0 and " + MAX_PERCENT_RIPPLE + ": " + percentRipple);

        if (fc >= 0.5 || fc <= 0.0)
        {
            boolean passAll = (fc >= 0.5) != highPass;
            System.out.println("Chebyshev: cut-off " + fc + " is outside (0, 0.5) of the sample rate; the "
                    + (highPass ? "high" : "low") + "-pass filter " + (passAll ? "passes every sample unchanged." : "removes every sample."));
            if (!passAll)
                java.util.Arrays.fill(y, 0.0);
        }
        else
        {
            for (int p = 1; p <= numPoles / 2; p++)
            {
                double[] c = designStage(fc, highPass, percentRipple, numPoles, p);
                runStage(y, c);
            }
        }

        FilterSupport.writeOutput(xIn, y, xOut, yOut);
    }

    /**
     * Computes the coefficients {a0, a1, a2, b1, b2} of the 2-pole stage for pole pair p (1..NP/2), scaled to unit
     * gain at DC (low-pass) or at the Nyquist frequency (high-pass).
     */
    static double[] designStage(double fc, boolean highPass, double percentRipple, int numPoles, int p)
    {
        // Pole of the analogue prototype on the unit circle.
        double angle = Math.PI / (2.0 * numPoles) + (p - 1) * Math.PI / numPoles;
        double rp = -Math.cos(angle);
        double ip = Math.sin(angle);

        // Chebyshev: move the pole from the circle onto the ellipse.
        if (percentRipple > 0.0)
        {
            double es = Math.sqrt(Math.pow(100.0 / (100.0 - percentRipple), 2.0) - 1.0);
            double vx = (1.0 / numPoles) * Math.log(1.0 / es + Math.sqrt(1.0 / (es * es) + 1.0));
            double kx = (1.0 / numPoles) * Math.log(1.0 / es + Math.sqrt(1.0 / (es * es) - 1.0));
            kx = Math.cosh(kx);
            rp = rp * Math.sinh(vx) / kx;
            ip = ip * Math.cosh(vx) / kx;
        }

        // Bilinear transform of 1 / ((s - pole)(s - conj(pole))): low-pass with cut-off 1 rad/sample.
        double t = 2.0 * Math.tan(0.5);
        double m = rp * rp + ip * ip;
        double d = 4.0 - 4.0 * rp * t + m * t * t;
        double x0 = t * t / d;
        double x1 = 2.0 * t * t / d;
        double x2 = t * t / d;
        double y1 = (8.0 - 2.0 * m * t * t) / d;
        double y2 = (-4.0 - 4.0 * rp * t - m * t * t) / d;

        // Move the cut-off from 1 rad/sample to w = 2 pi fc: z^-1 -> (z^-1 - k) / (1 - k z^-1) for low-pass,
        // z^-1 -> -(z^-1 + k) / (1 + k z^-1) for high-pass.
        double w = 2.0 * Math.PI * fc;
        double k;
        if (highPass)
            k = -Math.cos(w / 2.0 + 0.5) / Math.cos(w / 2.0 - 0.5);
        else
            k = Math.sin(0.5 - w / 2.0) / Math.sin(0.5 + w / 2.0);

        d = 1.0 + y1 * k - y2 * k * k;
        double a0 = (x0 - x1 * k + x2 * k * k) / d;
        double a1 = (-2.0 * x0 * k + x1 + x1 * k * k - 2.0 * x2 * k) / d;
        double a2 = (x0 * k * k - x1 * k + x2) / d;
        double b1 = (2.0 * k + y1 + y1 * k * k - 2.0 * y2 * k) / d;
        double b2 = (-k * k - y1 * k + y2) / d;
        if (highPass)
        {
            a1 = -a1;
            b1 = -b1;
        }

        // Unit gain at DC (z = 1) for low-pass, at Nyquist (z = -1) for high-pass.
        double gain;
        if (highPass)
            gain = (a0 - a1 + a2) / (1.0 + b1 - b2);
        else
            gain = (a0 + a1 + a2) / (1.0 - b1 - b2);

        return new double[] { a0 / gain, a1 / gain, a2 / gain, b1, b2 };
    }

    /**
     * Runs one 2-pole stage over the samples in place, starting at rest.
     */
    static void runStage(double[] v, double[] c)
    {
        double a0 = c[0], a1 = c[1], a2 = c[2], b1 = c[3], b2 = c[4];
        double xm1 = 0.0, xm2 = 0.0, ym1 = 0.0, ym2 = 0.0;
        for (int n = 0; n < v.length; n++)
        {
            double x = v[n];
            double y = a0 * x + a1 * xm1 + a2 * xm2 + b1 * ym1 + b2 * ym2;
            xm2 = xm1;
            xm1 = x;
            ym2 = ym1;
            ym1 = y;
            v[n] = y;
        }
    }
}
