package selvinia.Iterators.DUIterators.Group;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.Iterators.IterableGroupOneAtATime;
import selvinia.Iterators.IteratorSSIGroupProxy;

/**
 * A proxy that steps the SBO and CSB phase of the array elements
 * in the proxied IterableGroupOneAtATime, one element at a time,
 * from start to stop by increment.
 */
public class IteratorAEEGroupPhaseProxy extends IteratorSSIGroupProxy {

    protected ArrayList<Double> originalValuesCSB;

    public IteratorAEEGroupPhaseProxy(IterableGroupOneAtATime proxy) {
        super(proxy);
    }

    public IteratorAEEGroupPhaseProxy(String params, NPPM model) {
        super(params, model);
        group = ((FILocalizerOrGlideslope)model.getFacilityInfo()).
                getAntennaArray().
                groupPhase;
        ((FILocalizerOrGlideslope)model.getFacilityInfo()).
                getAntennaArray().
                groupPhaseProxy = this;
    }

    /**
     * Steps the phase of the current array element of the group.
     * If the offset from the original value has reached the stop value,
     * counter is set back to start, the element is restored and true is returned,
     * otherwise counter is incremented and false is returned.
     */
    public boolean nextIteration() {
        // The element stepped is the one the group's counter points at. sync must have run first
        // so that originals are saved for that index.
        AEEntry entry = (AEEntry) group.getGroup().get(group.getCounter());

        double difference = entry.getSBOPhase() - originalValues.get(group.getCounter());
        // The 1E-6 margin absorbs rounding from repeated additions. Example: original phase 20,
        // start -2, stop 2, increment 1 steps SBO through 18, 19, 20, 21, 22. At 22 the offset
        // equals stop and the element is restored. Only SBO is tested because CSB always moves by
        // the same steps.
        if (difference - stop >= -1E-6) {
            counter = start; //reset iterator
            resetIterationEntryToOriginal(entry, -1);

            // if the group has one more element, set it to the start value
            if (group.getGroup().size() > group.getCounter().intValue() + 1) {
                // The next element gets its start offset here because sync offsets only the first
                // element.
                initializeNextEntryToStart((AEEntry) group.getGroup().get(group.getCounter().intValue() + 1));
            }

            return true;
        } else {
            // below stop, increment
            counter += increment;
            nextIterationEntry(entry);
            return false;
        }
    }

    public void sync() {
        if (group.getGroup().isEmpty()) {
            return;
        }
        counter = start;

        // Originals are captured again on every sync, so stepping starts from whatever the
        // elements hold now. An empty group returns before this point and keeps any earlier saved
        // values.
        originalValues = new ArrayList<Double>();
        originalValuesCSB = new ArrayList<Double>();

        //
        // save the original values and always sync to this one
        //
        for (int i = 0; i < group.getGroup().size(); i++) {
            AEEntry entry = (AEEntry) group.getGroup().get(i);
            originalValues.add(entry.getSBOPhase());
            originalValuesCSB.add(entry.getCSBPhase());
        }

        // only need to take the first and increment it by the proper amount
        AEEntry entry = (AEEntry) group.getGroup().get(0);
        entry.setSBOPhase(entry.getSBOPhase() + start);
        entry.setCSBPhase(entry.getCSBPhase() + start);
    }

    public void unsync() {
        // This walks the saved list, so the group must hold at least as many elements as it did at
        // sync.
        for (int i = 0; i < originalValues.size(); i++) {
            AEEntry entry = (AEEntry) group.getGroup().get(i);
            entry.setSBOPhase(originalValues.get(i));
            entry.setCSBPhase(originalValuesCSB.get(i));
        }
    }

    public JLabel getLabel() {
        return new JLabel("Array Element Phase");
    }

    public Object getCurrentValue() {
        // This is the offset from the original value, not the element's absolute phase.
        return counter;
    }

    public boolean isDefault() {
        for (int i = 0; i < group.getGroup().size(); i++) {
            AEEntry entry = (AEEntry) group.getGroup().get(i);
            // Only SBO is compared. This class always changes CSB by the same amount as SBO.
            if (!SELVINIAUtil.isZeroDiff(entry.getSBOPhase(), originalValues.get(i))) {
                return false;
            }
        }
        return true;
    }

    public boolean hasDefault() {
        // check every entry in group, return false on one that does not have default value
        for (int i = 0; i < group.getGroup().size(); i++) {
            boolean thisOne = false;
            // This finds a match only if start to stop by increment passes through a zero offset.
            // For example, -2 to 2 by 1 reaches 0, while 0.5 to 2 by 1 does not. Apart from
            // rounding, the result is the same for every element.
            for (double j = start; j <= stop; j += increment) {
                if (SELVINIAUtil.isZeroDiff(originalValues.get(i) + j, originalValues.get(i))) {
                    thisOne = true;
                    break;
                }
            }
            if (!thisOne) {
                return false;
            }
        }
        return true;
    }

    public String toStringForTable() {
        return "Phase for array element group, " + "start: " + start + ", stop: " + stop + ", inc: " + increment;
    }

    public List getAllIteratedValues() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String toStringILSIterationData() {
        return getClass() + "," + start + "," + stop + "," + increment + "\n";
    }

    protected void resetIterationEntryToOriginal(AEEntry x, int index) {
        // The index argument is not used. The group's counter picks the saved values, so it must
        // still point at x.
        x.setSBOPhase(originalValues.get(group.getCounter()));
        x.setCSBPhase(originalValuesCSB.get(group.getCounter()));
    }

    protected void nextIterationEntry(AEEntry x) {
        x.setSBOPhase(x.getSBOPhase() + increment);
        x.setCSBPhase(x.getCSBPhase() + increment);
    }

    private void initializeNextEntryToStart(AEEntry x) {
        x.setSBOPhase(x.getSBOPhase() + start);
        x.setCSBPhase(x.getCSBPhase() + start);

    }

}
