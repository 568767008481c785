/*
 * Sweeps the phase of one array element while keeping the difference between its CSB and SBO
 * phases fixed. sync captures both phases and sets the SBO phase to start itself, not to an
 * offset. It sets the CSB phase to start plus the captured CSB-minus-SBO difference. nextIteration
 * adds increment to both until the SBO phase reaches stop, then returns both to those start values
 * and reports the wrap, and unsync restores the captured phases.
 */
package selvinia.Iterators.DUIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.SELVINIAApp;

public class IteratorAEEPhase extends IteratorAEE {

    Double originalCSBPhase;

    ArrayList<Double> groupOriginalCSBPhases=new ArrayList<>();

    public IteratorAEEPhase(String steepestCriterion, ArrayList<AEEntry> sg, NPPM nppm) {
        super(steepestCriterion, sg, nppm);
        if (entry != null) {
            entry.setPhaseIterator(this, nppm);
        }
    }

    public IteratorAEEPhase(AEEntry entry) {
        super(entry);
    }

    @Override
    public JLabel getLabel() {
        JLabel label = new JLabel();
        if (entry == null) {
            label.setText("Phase Iterator Group");
        } else {
            label.setText("Phase Iterator");
        }
        return label;
    }

    @Override
    public JCheckBox getCheckbox() {
        JCheckBox cb = new JCheckBox();
        return cb;
    }

    @Override
    public Object getCurrentValue() {//always reports the SBO phase, not the CSB phase
        return entry.getSBOPhase();
    }

    /**
     * Treats start as an offset from the captured phases, while sync and nextIteration treat it as
     * an absolute SBO phase.
     */
    protected void resetIterationEntryToStart(AEEntry x, int i) //sets to start
    {
        x.setSBOPhase(original + start);
        x.setCSBPhase(originalCSBPhase + start);
    }
    
    protected void resetIterationEntryToOriginal(AEEntry x, int i) //sets to original
    {
        x.setSBOPhase(original);
        x.setCSBPhase(originalCSBPhase);
    }

    protected void nextIterationEntry(AEEntry x) {
        x.setSBOPhase(x.getSBOPhase() + increment);
        x.setCSBPhase(x.getCSBPhase() + increment);
    }

    @Override
    public String toStringForTable() {

        String id = "N/A";
        ArrayList<AEEntry> list = ((FILocalizerOrGlideslope) SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayEntries();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == entry) {
                id = list.get(i).getEntryPosition() + "" + list.get(i).getEntrySide();
                break;
            }
        }
        return "Phase for array element " + id + ", start: " + start + ", stop: " + stop + ", inc: "
                + increment;
    }

    @Override
    public ArrayList getAllIteratedValues() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean nextIteration() {//THIS NEEDS WORK
        // Example with captured SBO 10 and CSB 30, start 0, stop 20, inc 5: sync gives SBO/CSB
        // 0/20, and calls step to 5/25, 10/30, 15/35 and 20/40, returning false. The next call
        // resets to 0/20 and returns true.
        if (entry.getSBOPhase() >= stop) {
            counter = start;
            entry.setSBOPhase(start);//reset to start
            entry.setCSBPhase(originalCSBPhase - original + start);
            return true;
        } else {
            counter+=increment;
            nextIterationEntry(entry);//advance the phase of the entry
            return false;
        }
    }

    @Override
    public void sync() {
        original = entry.getSBOPhase();
        originalCSBPhase = entry.getCSBPhase();
        entry.setSBOPhase(start);
        entry.setCSBPhase(originalCSBPhase - original + start);
    }

    @Override
    public void unsync() {
        entry.setSBOPhase(original);
        entry.setCSBPhase(originalCSBPhase);
    }

    @Override
    public boolean isDefault() {
        //compares the CSB phase against its original value
        if (Math.abs(entry.getCSBPhase() - originalCSBPhase) < .00001) {
            return true;
        }
        return false;
    }

    @Override
    public boolean hasDefault() {
        // Looks for the captured SBO phase among the absolute steps start, start+inc, and so on,
        // strictly below stop. With original 10, start 0, stop 20, inc 5, the steps 0, 5, 10 give
        // true; with stop 10 the loop ends before 10 and gives false.
        for (double i = start; i < stop; i += increment) {
            if (Math.abs(original - i) < .00001) {
                return true;
            }
        }
        return false;
    }
}
