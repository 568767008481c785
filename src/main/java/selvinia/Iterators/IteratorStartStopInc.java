/*
 * Holds a numeric sweep from start to stop by increment, with original and counter left for
 * subclasses to maintain. The string constructor reads start, stop and increment from the first
 * three comma-separated fields and activates the iterator with the given model. The other
 * constructors do not activate it.
 */
package selvinia.Iterators;

import java.util.ArrayList;
import java.util.List;

import selvinia.DataStructures.NPPM;

/**
 * Iterates a value from start to stop by a fixed increment.
 */
public abstract class IteratorStartStopInc
        extends IFaceIterable {

    protected double start, stop, increment, original, counter;

    public IteratorStartStopInc(String s, NPPM navModel) {
        String[] t = s.split(",");
        // Parsed as float and then widened, so a decimal such as 0.1 keeps only float precision.
        start = Float.parseFloat(t[0]);
        stop = Float.parseFloat(t[1]);
        increment = Float.parseFloat(t[2]);
        activate(navModel);
    }

    public IteratorStartStopInc() {
        increment = 0;
        stop = 0;
        start = 0;

    }

    public IteratorStartStopInc(float start, float stop, float inc) {
        this.start = start;
        this.stop = stop;
        this.increment = inc;
    }

    @Override
    public int getTotalIterations() {
        // Counts the steps with stop included, e.g. start 0, stop 10, inc 3 gives ceil(3.33) + 1 =
        // 5.
        double d = Math.ceil((stop - start) / increment) + 1;
        return (int) d;
    }

    public double getStart() {
        return start;
    }

    public void setStart(double d) {
        start = d;
    }

    public void setStop(double d) {
        stop = d;
    }

    public void setInc(double d) {
        increment = d;
    }

    public double getStop() {
        return stop;
    }

    public double getInc() {
        return increment;
    }

    @Override
    public String toStringILSIterationData() {
        String s = "";
        s += this.getClass().toString() + "," + start + "," + stop + "," + increment + "," + active.toString() + "\n";
        return s;
    }

    @Override
    public boolean hasDefault() {
        double epsilon = .00001;
        // Stop is included, within 1e-5, when searching the steps for the original value.
        for (double current = start; current <= stop + epsilon; current += increment) {
            if (Math.abs(current - original) < epsilon) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List getAllIteratedValues() {
        ArrayList a = new ArrayList();
        if (Math.abs(stop - start) < .000001) {
            a.add(start);
            return a;
        }
        // Stop is excluded here: start 0, stop 1, inc 0.25 gives 0, 0.25, 0.5, 0.75.
        for (double i = start; i < stop; i += increment) {
            a.add(i);
        }
        return a;
    }

}
