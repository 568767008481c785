/*
 * Steps the ground elevation of every iterating VOR scatterer in an NPPMVOR together, each one
 * starting from its own saved elevation. sync saves every scatterer's current elevation in the
 * inherited originalGroup list, in the same order as the model's scatterer list, and moves the
 * iterating ones to original + start. nextIteration is then called repeatedly; each call adds
 * increment, until a call resets the scatterers to original + start and returns true. unsync
 * writes every saved elevation back. The first iterating scatterer alone decides when the range is
 * finished.
 */
package selvinia.Iterators.scattererIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceVOR;
import selvinia.SELVINIAApp;

// Ground elevation iterator applied to all scatterers as a group.

public class IteratorSGIGroupGroundElevation extends IteratorStartStopIncGroupSGI
{
    /**
     * Builds the iterator from numeric bounds only; unlike the string constructor, it does not
     * register itself with the model.
     */
    public IteratorSGIGroupGroundElevation(final float start, final float stop, final float inc, final NPPMVOR nppm) {
        super(start, stop, inc);
        this.nppm = nppm;
    }
    public IteratorSGIGroupGroundElevation(final String s, final ArrayList<ScattererGroupInstance> sg, final NPPMVOR nppm) { // Construct an iterator from a String.
        super(s, sg, nppm);
        this.nppm = nppm;
        if (nppm!=null) {
            // Registers this iterator as the model's ground elevation iterator; with a null model
            // nothing is registered.
            nppm.setGroundElevationIterator(this);

            // When the parsed iterator is active and the main view exists, selects the view's
            // iterate-as-group button so the interface shows group mode.
            if (isActive() && SELVINIAApp.getSELVINIAView()!=null) SELVINIAApp.getSELVINIAView().getIterateAsGroupButton().setSelected(true);
        }
        
    }


    public boolean nextIteration() {
        // Stays at index 0 when no scatterer is iterating, so the list must hold at least one
        // scatterer.
        int firstOneThatIterates = 0;

        for (int i=0; i < nppm.getScattererGroupInstancesVOR().size(); i++) {
            if (((ScattererGroupInstanceVOR)nppm.getScattererGroupInstancesVOR().get(i)).isIterating()) {
                firstOneThatIterates = i;
                break;
            }
        }

        // Example: originals 10 and 20, start -5, stop 5, increment 5. sync sets 5 and 15; the
        // next two calls give 10/20 and then 15/25 and return false; on the third call 15 >= 10 +
        // 5, so both reset to 5 and 15 and it returns true.
        if (((ScattererGroupInstanceVOR)nppm.getScattererGroupInstancesVOR().get(firstOneThatIterates)).getGroundElevation()
                >= originalGroup.get(firstOneThatIterates) + stop) {
            for (int i=0; i<nppm.getScattererGroupInstancesVOR().size(); i++) {
                if (((ScattererGroupInstanceVOR)(nppm.getScattererGroupInstancesVOR().get(i))).isIterating())
                    ((ScattererGroupInstanceVOR)(nppm.getScattererGroupInstancesVOR().get(i))).setGroundElevation(originalGroup.get(i) + start);
            }
            return true;
        }else {
            for (int i=0; i<nppm.getScattererGroupInstancesVOR().size(); i++)
            {
                if (((ScattererGroupInstanceVOR)(nppm.getScattererGroupInstancesVOR().get(i))).isIterating())
                    ((ScattererGroupInstanceVOR)nppm.getScattererGroupInstancesVOR().get(i)).setGroundElevation(((ScattererGroupInstanceVOR)nppm.getScattererGroupInstancesVOR().get(i)).getGroundElevation() + increment);
            }
            return false;
        }
    }

    public void sync() { // Called once just before first iteration occurs; saves the scatterers' current ground elevations and moves them to their start values.
        // With a single total iteration, nothing is moved and originalGroup stays unfilled.
        if (getTotalIterations()==1) return;

        for (int i=0; i<nppm.getScattererGroupInstancesVOR().size(); i++) {
            // Appends on the first sync and overwrites on later ones, which keeps originalGroup
            // index-aligned with the scatterer list.
            if (originalGroup.size()<=i) originalGroup.add(((ScattererGroupInstanceVOR)nppm.getScattererGroupInstancesVOR().get(i)).getGroundElevation());
            else originalGroup.set(i, ((ScattererGroupInstanceVOR)nppm.getScattererGroupInstancesVOR().get(i)).getGroundElevation());
            if (((ScattererGroupInstanceVOR)(nppm.getScattererGroupInstancesVOR().get(i))).isIterating())
                ((ScattererGroupInstanceVOR)(nppm.getScattererGroupInstancesVOR().get(i))).setGroundElevation(originalGroup.get(i) + start);
        }
    }
    public void unsync() { // Puts all scatterers back to their original starting points.
        if (getTotalIterations()==1) return;

        // Restores every scatterer, iterating or not, so sync must have filled an entry for each
        // index first.
        for (int i=0; i<nppm.getScattererGroupInstancesVOR().size(); i++) {
            ((ScattererGroupInstanceVOR)(nppm.getScattererGroupInstancesVOR().get(i))).setGroundElevation(originalGroup.get(i));
        }
    }

    public JLabel getLabel() {
        JLabel label = new JLabel();
        label.setText("Ground Elevation Iterator for All Scatterers.");
        return label;
    }
    public JCheckBox getCheckbox() {
        JCheckBox cb = new JCheckBox();
        return cb;
    }
    public Object getCurrentValue() { // Return a double representing the current ground elevation offset for the scatterer group.

        // Returns the first iterating scatterer's elevation minus its saved elevation, scaled from
        // feet to the default length unit; it returns null until sync has stored originals.
        double convert = SELVINIAUtil.convert(1., "ft", SELVINIAUtil.getDefaultLengthUnit());
        if (originalGroup.isEmpty()) return null;

        int c = 0;
        for (int i=0; i<nppm.getScattererGroupInstancesVOR().size(); i++) {
            if (((ScattererGroupInstanceVOR)nppm.getScattererGroupInstancesVOR().get(i)).isIterating()) {
                c = i;
                break;
            }
        }

        return (((ScattererGroupInstanceVOR)nppm.getScattererGroupInstancesVOR().get(c)).getGroundElevation() - originalGroup.get(c)) * convert;
    }
    public boolean isDefault() {
        final double epsilon = 0.00001;
        // Compares scatterer 0, not the first iterating one, with its saved elevation to within
        // epsilon.
        if (Math.abs(((ScattererGroupInstanceVOR)nppm.getScattererGroupInstancesVOR().get(0)).getGroundElevation() - originalGroup.get(0)) < epsilon) return true;
        else return false;
    }
    public boolean hasDefault() {
        final double epsilon = 0.00001;
        // Walks from start to stop by increment and reports whether a zero offset lies on that
        // grid; for example, start -2, stop 2, increment 1 reaches 0 on the third step. A zero or
        // negative increment tests only start.
        for (double current=start; current<=stop+epsilon; current+=increment) {
            if (Math.abs(current)<epsilon) return true;
            if (increment<=0) break;
        }
        return false;
    }

    public String toStringForTable() {
        return "Iterator Ground Elevation, for all scatterers, start: " + start + ", stop: " + stop + ", inc: " + increment;
    }
}
