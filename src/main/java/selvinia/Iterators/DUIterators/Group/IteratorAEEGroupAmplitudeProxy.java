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
 * A proxy that steps the SBO and CSB amplitude of the array elements
 * in the proxied IterableGroupOneAtATime, one element at a time,
 * from start to stop by increment.
 */
public class IteratorAEEGroupAmplitudeProxy extends IteratorSSIGroupProxy {

    protected ArrayList<Double> originalValuesCSB;

    public IteratorAEEGroupAmplitudeProxy(IterableGroupOneAtATime proxy) {
        super(proxy);
    }

    public IteratorAEEGroupAmplitudeProxy(String params, NPPM model) {
        super(params, model);
        group = ((FILocalizerOrGlideslope)model.getFacilityInfo()).
                getAntennaArray().
                groupAmplitude;
        ((FILocalizerOrGlideslope)model.getFacilityInfo()).
                getAntennaArray().
                groupAmplitudeProxy = this;
    }

    /**
     * Steps the amplitude of the current array element of the group.
     * If the offset from the original value has reached the stop value,
     * counter is set back to start, the element is restored and true is returned,
     * otherwise counter is incremented and false is returned.
     */
    public boolean nextIteration() {
        // The element stepped is the one the group's counter points at. sync must have run first
        // so that originals are saved for that index.
        AEEntry entry = (AEEntry) group.getGroup().get(group.getCounter());

        double difference = entry.getSBOAmp() - originalValues.get(group.getCounter());
        // The 1E-6 margin absorbs rounding from repeated additions. Example: original 10, start
        // -1, stop 1, increment 0.5 steps SBO through 9, 9.5, 10, 10.5, 11. At 11 the offset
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
            originalValues.add(entry.getSBOAmp());
            originalValuesCSB.add(entry.getCSBAmp());
        }

        // only need to take the first and increment it by the proper amount
        AEEntry entry = (AEEntry) group.getGroup().get(0);
        entry.setSBOAmp(entry.getSBOAmp() + start);
        entry.setCSBAmp(entry.getCSBAmp() + start);
    }

    public void unsync() {
        // This walks the saved list, so the group must hold at least as many elements as it did at
        // sync.
        for (int i = 0; i < originalValues.size(); i++) {
            AEEntry entry = (AEEntry) group.getGroup().get(i);
            entry.setSBOAmp(originalValues.get(i));
            entry.setCSBAmp(originalValuesCSB.get(i));
        }
    }

    public JLabel getLabel() {
        return new JLabel("Array Element Amplitude");
    }

    public Object getCurrentValue() {
        // This is the offset from the original value, not the element's absolute amplitude.
        return counter;
    }

    public boolean isDefault() {
        for (int i = 0; i < group.getGroup().size(); i++) {
            AEEntry entry = (AEEntry) group.getGroup().get(i);
            // Only SBO is compared. This class always changes CSB by the same amount as SBO.
            if (!SELVINIAUtil.isZeroDiff(entry.getSBOAmp(), originalValues.get(i))) {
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
            // For example, -1 to 1 by 0.5 reaches 0, while 0.2 to 1 by 0.5 does not. Apart from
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
        return "Amp for array element group, " + "start: " + start + ", stop: " + stop + ", inc: " + increment;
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
        x.setSBOAmp(originalValues.get(group.getCounter()));
        x.setCSBAmp(originalValuesCSB.get(group.getCounter()));
    }

    protected void nextIterationEntry(AEEntry x) {
        x.setSBOAmp(x.getSBOAmp() + increment);
        x.setCSBAmp(x.getCSBAmp() + increment);
    }

    private void initializeNextEntryToStart(AEEntry x) {
        x.setSBOAmp(x.getSBOAmp() + start);
        x.setCSBAmp(x.getCSBAmp() + start);

    }
}
