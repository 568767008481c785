/*
 * Collects the antenna-array entries whose signed positions appear in a comma-separated parameter
 * string, registers the group on the array as its phase group, and returns the member the counter
 * points at. IteratorAEEGroupPhaseProxy takes this registered group in its string constructor, so
 * this must be constructed from the same model before it; the proxy then varies each member's
 * phase one after another.
 */
package selvinia.Iterators.DUIterators.Group;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.IterableGroupOneAtATime;
import selvinia.SELVINIAApp;

public class IteratorAEEGroupPhase extends IterableGroupOneAtATime {

    public IteratorAEEGroupPhase(List<IFaceIterable> group) {
        super(group);
    }

    public IteratorAEEGroupPhase(String params, NPPM model) {
        super(params, model);

        // params holds the signed entry positions of the group members, comma separated
        String[] indicesStr = params.split(",");

        ArrayList<Integer> indices = new ArrayList<Integer>();

        for (int i = 0; i < indicesStr.length; i++) {
            indices.add(Integer.parseInt(indicesStr[i]));
        }

        group = new ArrayList<IFaceIterable>();

        AntennaArray aa = ((FILocalizerOrGlideslope) model.getFacilityInfo()).getAntennaArray();

        // Scanning the array rather than the indices keeps members in array order and adds each
        // matching entry once, however often its position is listed.
        for (int i = 0; i < aa.getAADataCourse().getArrayEntries().size(); i++) {
            if (indices.contains(((AEEntry) aa.getAADataCourse().getArrayEntries().get(i)).
                    getEntryPositionSigned())) {
                group.add(aa.getAADataCourse().getArrayEntries().get(i));
            }
        }

        // Replaces any earlier phase group on this array.
        aa.groupPhase = this;
    }

    public JLabel getLabel() {
        return new JLabel("Array Element Group");
    }

    public String toStringForTable() {
        String temp = "Phase group of array elements: ";

        if (group == null || group.size() == 0) {
            temp += "None.";
            return temp;
        }

        // Entries come from the application's current navigation model, not the one passed to the
        // constructor; each member prints as position plus side with a trailing comma.
        ArrayList<AEEntry> array = ((FILocalizerOrGlideslope) SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).
                getAntennaArray().getAADataCourse().getArrayEntries();

        for (int i = 0; i < array.size(); i++) {
            if (group.contains(array.get(i))) {
                temp += array.get(i).getEntryPosition() + array.get(i).getEntrySide() + ",";
            }
        }

        return temp;
    }

    @Override
    public String toStringILSIterationData() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass()).append(",");

        // Writes the signed positions in group order, each followed by a comma, which the string
        // constructor can read back.
        for (int i = 0; i < group.size(); i++) {
            sb.append(((AEEntry) group.get(i)).getEntryPositionSigned()).append(",");
        }
        sb.append("\n");

        return sb.toString();
    }

    public Object getCurrentValue() {
        // Null means no member is current: counter is -1 or there are no members.
        if (counter == -1 || group.isEmpty()) {
            return null;
        }
        AEEntry entry = (AEEntry) group.get(counter);

        return entry;
    }
}
