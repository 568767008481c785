package selvinia.Iterators.scattererIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceVOR;

/**
 * Ground elevation parameter iterator for only one SGI.
 */
public class IteratorSGIGroundElevation extends IteratorStartStopIncSGI {
    ScattererGroupInstanceVOR sgiVOR;
    public IteratorSGIGroundElevation(final float start, final float stop, final float inc, final SGI sgi) {
        super(start, stop,inc, sgi);
        // The cast requires the given instance to be a ScattererGroupInstanceVOR.
        this.sgiVOR = (ScattererGroupInstanceVOR) sgi;
    }
    public IteratorSGIGroundElevation(final String s, final ArrayList<ScattererGroupInstance> sg,final NPPM nppm) { // Construct an iterator from a String.
        super(s, sg, nppm);
        // The super constructor sets sgi. Casting null yields null, so only a non-null instance
        // gets this iterator registered with it.
        this.sgiVOR = (ScattererGroupInstanceVOR) sgi;
        if (sgi != null) sgiVOR.setGroundElevationIterator(this, nppm);
    }

    /** Calls the sgi's setter and sets it to a different value and returns
     * whether it's still within its bounds.
     * If it exceeds, resets the sgi's value back to its starting value.
     * @return   FALSE if within its bounds
     *           TRUE if bounds are exceeded
     */
    public boolean nextIteration() {     // Returns TRUE if done or iterator has no specified range; false otherwise.
        // With an empty range or a zero step the first call already reports done, and the ground
        // elevation stays where sync put it.
        if (start==stop || increment==0) return true;

        // Values run relative to the saved original. With original 10, start -2, stop 2 and inc 1
        // they go 8, 9, 10, 11, 12, and the call that sees 12 resets to 8 and returns true.
        if (sgiVOR.getGroundElevation() >= original + stop) {
            sgiVOR.setGroundElevation(original+start);
            return true;
        } else {
            sgiVOR.setGroundElevation(sgiVOR.getGroundElevation() + increment);
            return false;
        }
    }
    /**
     * Saves the sgi's current ground elevation and then sets it to the starting value (original + the start float)
     */
    public void sync() {
        // This must run before nextIteration, unsync or isDefault, since all of them read
        // original.
        original = sgiVOR.getGroundElevation();
        sgiVOR.setGroundElevation(original+start);
    }
    /**
     * Sets the sgi's ground elevation to the original ground elevation
     */
    public void unsync() {
        sgiVOR.setGroundElevation(original);
    }

    public JLabel getLabel() {
        JLabel label = new JLabel();
        int row = getScattererRow();
        label.setText("Ground Elevation iterator for scatterer in row " + row);
        return label;
    }
    public JCheckBox getCheckbox() {
        JCheckBox cb = new JCheckBox();
        return cb;
    }
    public Object getCurrentValue() {
        return (sgiVOR.getGroundElevation() );
    }
    public boolean isDefault() {
        final double epsilon = 0.00001;
        if (Math.abs(sgiVOR.getGroundElevation() - original) < epsilon) return true;
        else return false;
    }
    public boolean hasDefault() {
        final double epsilon = 0.00001;
        // Tests whether offset 0 lies on the start, start+inc, ... grid. Epsilon absorbs float
        // drift at stop, and a non-positive step tests only start, so the loop cannot run forever.
        for (double current=start; current<=stop+epsilon; current+=increment) {
            if (Math.abs(current)<epsilon) return true;
            if (increment<=0) break;
        }
        return false;
    }

    public String toStringForTable() {
        int row = getScattererRow();
        double start = this.start;
        double stop = this.stop;
        double inc = this.increment;
        String unit = SELVINIAUtil.getDefaultLengthUnit().equals("m") ? "m" : "ft";
        if (SELVINIAUtil.getDefaultLengthUnit().equals("m")) {
            // Range values are held in feet, so 10 ft shows as 3.048 m.
            start *= 0.3048;
            stop *= 0.3048;
            inc *= 0.3048;
        }
        return "Iterator Ground Elevation, for scatterer in row " +
                row + ", start: " + start + unit + ", stop: " + stop + unit + ", inc: " + inc + unit;
    }
}
