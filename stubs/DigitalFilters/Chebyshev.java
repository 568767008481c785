/*
 * Stand-in for the outside library class DigitalFilters.Chebyshev (VOR bend and roughness filtering), which
 * cannot be had here. A small working replacement written from its callers
 * (selvinia.DataStructures.GraphPTS.Charts.VOR.XYLineChartNAVAIDVORRadial and XYLineChartNAVAIDVOROrbital):
 * a recursive (IIR) Chebyshev type I low-pass or high-pass filter, Butterworth when the ripple is 0 %.
 */
package DigitalFilters;

import java.util.List;

/**
 * Chebyshev filter as a cascade of 2-pole stages, one per pole pair, each starting at rest (callers prepend
 * settling samples). The cut-off fc is a fraction of the sample rate.
 */
public class Chebyshev
{
    /**
     * Filters yIn into yOut and copies xIn to xOut; the output lists are pre-sized by the caller.
     */
    public void filter(List<Double> xIn, List<Double> yIn, List<Double> xOut, List<Double> yOut, double fc,
            boolean highPass, double percentRipple, int numPoles)
    {
        double[] y = new double[yIn.size()];
        for (int i = 0; i < y.length; i++)
            y[i] = yIn.get(i);

        // At or above half the sample rate the whole band is pass band (low-pass) or stop band (high-pass).
        if (fc >= 0.5)
        {
            if (highPass)
                y = new double[y.length];
        }
        else
        {
            for (int p = 1; p <= numPoles / 2; p++)
                runStage(y, fc, highPass, percentRipple, numPoles, p);
        }

        for (int i = 0; i < y.length; i++)
        {
            xOut.set(i, xIn.get(i));
            yOut.set(i, y[i]);
        }
    }

    /**
     * Runs the 2-pole stage of pole pair p (1..numPoles/2) over v in place:
     * y[n] = a0 x[n] + a1 x[n-1] + a2 x[n-2] + b1 y[n-1] + b2 y[n-2].
     */
    private static void runStage(double[] v, double fc, boolean highPass, double percentRipple, int numPoles, int p)
    {
        // Pole of the analogue prototype (cut-off 1 rad/s) on the unit circle, moved onto an ellipse for a ripple.
        double angle = Math.PI / (2.0 * numPoles) + (p - 1) * Math.PI / numPoles;
        double rp = -Math.cos(angle);
        double ip = Math.sin(angle);
        if (percentRipple > 0.0)
        {
            double es = Math.sqrt(Math.pow(100.0 / (100.0 - percentRipple), 2.0) - 1.0);
            double vx = Math.log(1.0 / es + Math.sqrt(1.0 / (es * es) + 1.0)) / numPoles;
            double kx = Math.cosh(Math.log(1.0 / es + Math.sqrt(1.0 / (es * es) - 1.0)) / numPoles);
            rp = rp * Math.sinh(vx) / kx;
            ip = ip * Math.cosh(vx) / kx;
        }

        // Bilinear transform: a 2-pole low-pass with cut-off 1 rad/sample.
        double t = 2.0 * Math.tan(0.5);
        double m = rp * rp + ip * ip;
        double d = 4.0 - 4.0 * rp * t + m * t * t;
        double x0 = t * t / d;
        double x1 = 2.0 * t * t / d;
        double x2 = t * t / d;
        double y1 = (8.0 - 2.0 * m * t * t) / d;
        double y2 = (-4.0 - 4.0 * rp * t - m * t * t) / d;

        // Low-pass to low-pass (or to high-pass) transform to w = 2 pi fc.
        double w = 2.0 * Math.PI * fc;
        double k = highPass ? -Math.cos(w / 2.0 + 0.5) / Math.cos(w / 2.0 - 0.5)
                : Math.sin(0.5 - w / 2.0) / Math.sin(0.5 + w / 2.0);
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

        // Unit gain at DC (low-pass) or at the Nyquist frequency (high-pass).
        double gain = highPass ? (a0 - a1 + a2) / (1.0 + b1 - b2) : (a0 + a1 + a2) / (1.0 - b1 - b2);
        a0 /= gain;
        a1 /= gain;
        a2 /= gain;

        double xm1 = 0.0, xm2 = 0.0, ym1 = 0.0, ym2 = 0.0;
        for (int n = 0; n < v.length; n++)
        {
            double y = a0 * v[n] + a1 * xm1 + a2 * xm2 + b1 * ym1 + b2 * ym2;
            xm2 = xm1;
            xm1 = v[n];
            ym2 = ym1;
            ym1 = y;
            v[n] = y;
        }
    }
}
