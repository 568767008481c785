package selvinia.Iterators.scattererIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.SELVINIAApp;

// Theta iterator applied to all scatterers as a group.

public class IteratorSGIGroupTheta extends IteratorStartStopIncGroupSGI
{
    public IteratorSGIGroupTheta(final float start, final float stop, final float inc, final NPPM nppm) {
        super(start, stop, inc);
        this.nppm = nppm;
    }
    public IteratorSGIGroupTheta(final String s, final ArrayList<ScattererGroupInstance> sg, final NPPM nppm) { // Construct an iterator from a String.
        super(s, sg, nppm);
        this.nppm = nppm;
        if (nppm!=null) {
            // This registers the iterator with the parameter set it was loaded for.
            nppm.setThetaIterator(this);

            // An active iterator loaded from a string also turns on the view's iterate-as-group
            // button, when a view exists.
            if (isActive() && SELVINIAApp.getSELVINIAView()!=null) SELVINIAApp.getSELVINIAView().getIterateAsGroupButton().setSelected(true);
        }
    }

    /** Uses the first scatterer that iterates (or the first one if none does) to decide
     * when the iterator should end. The scatterers can start at different original thetas,
     * so each one moves from its own original theta + start; once the deciding scatterer
     * passes its own original theta + stop, all iterating scatterers are reset to their
     * starting values.
     */
    public boolean nextIteration() {
        // This stays 0 when no scatterer iterates, so scatterer 0 then decides when the run ends.
        int firstOneThatIterates = 0;

        for (int i=0; i < nppm.getScattererGroupInstancesGeneric().size(); i++) {
            if (((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).isIterating()) {
                firstOneThatIterates = i;
                break;
            }
        }

        // With original 30, start 0, stop 90 and inc 45 the angles go 30, 75, 120. The call that
        // sees 120 resets to 30 and returns true.
        if (((SGI)nppm.getScattererGroupInstancesGeneric().get(firstOneThatIterates)).getAngleDeg() >=
                originalGroup.get(firstOneThatIterates) + stop) {
            for (int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++) {
                if (((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).isIterating())
                    ((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).setAngleDeg(originalGroup.get(i) + start);
            }
            return true;
        }else {
            for (int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++)
            {
                if (((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).isIterating())
                    ((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).setAngleDeg(((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).getAngleDeg() + increment);
            }
            return false;
        }
    }

    public void sync() { // Called once just before first iteration occurs; saves the scatterers' current thetas and moves them to their start values.
        // A single-iteration run neither saves nor moves angles. unsync has the same guard, so the
        // two must stay paired.
        if (getTotalIterations()==1) return;

        for (int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++) {
            // The list grows on the first sync and is overwritten afterwards, which keeps
            // originalGroup indices aligned with the scatterer list.
            if (originalGroup.size()<=i) originalGroup.add(((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).getAngleDeg());
            else originalGroup.set(i, ((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).getAngleDeg());
            if (((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).isIterating())
            ((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).setAngleDeg(originalGroup.get(i) + start);
        }
    }
    public void unsync() { // Puts all scatterers back to their original starting points.
        if (getTotalIterations()==1) return;

        // This restores every scatterer, not only iterating ones. Those that did not iterate get
        // back the angle they had at sync.
        for (int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++) {
            ((SGI)(nppm.getScattererGroupInstancesGeneric().get(i))).setAngleDeg(originalGroup.get(i));
        }
    }

    public JLabel getLabel() {
        JLabel label = new JLabel();
        label.setText("Theta Iterator for All Scatterers.");
        return label;
    }
    public JCheckBox getCheckbox() {
        JCheckBox cb = new JCheckBox();
        return cb;
    }
    public Object getCurrentValue() { // Return a double representing the current theta offset for the scatterer group.

        // The result is null until sync has filled originalGroup.
        if (originalGroup.isEmpty()) return null;

        int c = 0;
        for (int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++) {
            if (((SGI)nppm.getScattererGroupInstancesGeneric().get(i)).isIterating()) {
                c = i;
                break;
            }
        }

        // This returns the offset in degrees from the deciding scatterer's original, with no unit
        // scaling. Original 30 and current 75 give 45.
        return ((SGI)nppm.getScattererGroupInstancesGeneric().get(c)).getAngleDeg() - originalGroup.get(c);
    }
    public boolean isDefault() {
        final double epsilon = 0.00001;
        // Only scatterer 0 is checked, whether or not it iterates.
        if (Math.abs(((SGI)nppm.getScattererGroupInstancesGeneric().get(0)).getAngleDeg() - originalGroup.get(0)) < epsilon) return true;
        else return false;
    }
    public boolean hasDefault() {
        final double epsilon = 0.00001;
        // A non-positive step tests only start, which keeps the loop finite. Epsilon lets a stop
        // reached through float steps still count.
        for (double current=start; current<=stop+epsilon; current+=increment) {
            if (Math.abs(current)<epsilon) return true;
            if (increment<=0) break;
        }
        return false;
    }

    public String toStringForTable() {
        return "Iterator Theta, for all scatterers, start: " + start + ", stop: " + stop + ", inc: " + increment;
    }
}
