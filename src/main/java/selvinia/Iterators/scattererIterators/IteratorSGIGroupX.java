/*
 * Shifts the x offset, held in feet, of every iterating scatterer in an NPPM together, each one
 * from its own saved x, and keeps each y and z as they were. sync records every scatterer's x in
 * the inherited originalGroup list, in the same order as the model's generic scatterer list, and
 * moves the iterating ones to original + start. Repeated nextIteration calls add increment until
 * the first iterating scatterer reaches its original + stop; at that point all iterating
 * scatterers return to original + start and the call returns true. unsync writes each saved x
 * back, and values are converted out of feet only for display.
 */
package selvinia.Iterators.scattererIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

// X offset iterator applied to all scatterers as a group.
public class IteratorSGIGroupX extends IteratorStartStopIncGroupSGI
{
    /**
     * Builds the iterator from numeric bounds only, without registering it with the model.
     */
    public IteratorSGIGroupX(final float start, final float stop, final float inc, final NPPM nppm) {
        super(start, stop,inc);
        this.nppm = nppm;
    }
    public IteratorSGIGroupX(final String s, final ArrayList<ScattererGroupInstance> sg, final NPPM nppm) { // Construct an iterator from a String.
        super(s, sg, nppm);
        this.nppm = nppm;
        if (nppm!=null) {
            // Registers this iterator as the model's x iterator, so the model can reach it later.
            nppm.setXIterator(this);

            // When the parsed iterator is active and the main view exists, selects the
            // iterate-as-group button to show group mode.
            if (isActive() && SELVINIAApp.getSELVINIAView()!=null) SELVINIAApp.getSELVINIAView().getIterateAsGroupButton().setSelected(true);
        }
    }


    public boolean nextIteration() {
        // Stays at index 0 when no scatterer is iterating, so the scatterer list must not be
        // empty.
        int firstOneThatIterates = 0;

        for (int i=0; i < nppm.getScattererGroupInstancesGeneric().size(); i++) {
            if (((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).isIterating()) {
                firstOneThatIterates = i;
                break;
            }
        }

        // Example: originals 0 and 4, start 0, stop 2, increment 1. sync leaves 0 and 4; the next
        // calls give 1/5 and then 2/6 and return false; on the third call 2 >= 0 + 2, so both
        // reset to 0 and 4 and it returns true.
        if (((SGI)nppm.getScattererGroupInstancesGeneric().get(firstOneThatIterates)).getOffsetFt().x >=
                originalGroup.get(firstOneThatIterates) + stop) {
            System.out.println(this.getClass().toString() + " true.");
            // Builds a new Vec3 for each scatterer that copies the current y and z, so only x
            // changes.
            for (int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++) {
                if (((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).isIterating())
                    ((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).setOffsetFt(new Vec3(originalGroup.get(i) + start,
                            ((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().y, ((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().z));
            }
            return true;
        }else {
            for (int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++)
            {
                // Scatterers that are not iterating keep their x through the whole run.
                if (((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).isIterating()) {
                    ((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).setOffsetFt(new Vec3(((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().x + increment,
                            ((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().y, ((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().z));
                    System.out.println("False X: " + ((SGI)nppm.getScattererGroupInstancesGeneric().get(0)).getOffsetFt().x + increment);
                }
            }
            return false;
        }


    }

    public void sync() { // Called once just before first iteration occurs; saves the scatterers' current x offsets and moves them to their start values.
        // With a single total iteration, sync and unsync do nothing, so originalGroup can stay
        // empty.
        if (getTotalIterations()==1) return;

        for (int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++) {
            // Appends on the first sync and overwrites afterwards, so index i always matches
            // scatterer i.
            if (originalGroup.size()<=i) originalGroup.add(((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().x);
            else originalGroup.set(i, ((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().x);
            // Only iterating scatterers move to the start value, but the x of every scatterer is
            // recorded so unsync can restore all of them.
            if (((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).isIterating())
            ((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).setOffsetFt(new Vec3(originalGroup.get(i) + start,
                    ((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().y, ((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().z));
        }
    }
    public void unsync() { // Puts all scatterers back to their original starting points.
        if (getTotalIterations()==1) return;

        // Restores x for every scatterer, whether or not it iterates, and keeps the current y and
        // z.
        for (int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++) {
            ((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).setOffsetFt(new Vec3(originalGroup.get(i),
                    ((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().y, ((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().z));
        }
    }

    public JLabel getLabel() {
        JLabel label = new JLabel();
        label.setText("X Iterator for All Scatterers.");
        return label;
    }
    public JCheckBox getCheckbox() {
        JCheckBox cb = new JCheckBox();
        return cb;
    }
    public Object getCurrentValue() { // Return a double representing the current x offset for the scatterer group.

        // The offset comes from the first iterating scatterer: its x minus its saved x, scaled
        // from feet to the default unit. The method returns null before sync has run.
        double convert = SELVINIAUtil.convert(1., "ft", SELVINIAUtil.getDefaultLengthUnit());
        if (originalGroup.isEmpty()) return null;

        int c = 0;
        for (int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++) {
            if (((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).isIterating()) {
                c = i;
                break;
            }
        }

        return (((SGI)nppm.getScattererGroupInstancesGeneric().get(c)).getOffsetFt().x - originalGroup.get(c)) * convert;
    }
    public boolean isDefault() {
        final double epsilon = 0.00001;
        // Uses scatterer 0 rather than the first iterating one, and compares within epsilon.
        if (Math.abs(((SGI)nppm.getScattererGroupInstancesGeneric().get(0)).getOffsetFt().x - originalGroup.get(0)) < epsilon) return true;
        else return false;
    }
    public boolean hasDefault() {
        final double epsilon = 0.00001;
        // Reports whether a zero offset lies on the start-to-stop grid; for example, start -1,
        // stop 1, increment 0.5 reaches 0 on the third step. A non-positive increment checks only
        // start.
        for (double current=start; current<=stop+epsilon; current+=increment) {
            if (Math.abs(current)<epsilon) return true;
            if (increment<=0) break;
        }
        return false;
    }

    public String toStringForTable() {
        double start = this.start;
        double stop = this.stop;
        double inc = this.increment;
        String unit = SELVINIAUtil.getDefaultLengthUnit().equals("m") ? "m" : "ft";
        // The bounds are held in feet and scaled by 0.3048 only when the default unit is metres,
        // so a start of 10 is shown as 3.048m.
        if (SELVINIAUtil.getDefaultLengthUnit().equals("m")) {
            start *= 0.3048;
            stop *= 0.3048;
            inc *= 0.3048;
        }
        return "Iterator X, for all scatterers, start: " + start + unit + ", stop: " + stop + unit + ", inc: " + inc + unit;
    }
}
