/*
 * Binds a start/stop/increment sweep to one antenna array element and writes it back as a
 * comma-separated line. The string constructor lets the parent read start, stop and increment from
 * fields 0 to 2. When field 3 is 0, it takes the element at the index in field 4 of the given list
 * and the active flag from field 5. Otherwise the element stays null, and subclasses treat the
 * iterator as a group.
 */
package selvinia.Iterators.DUIterators;

import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.Iterators.IteratorStartStopInc;
import selvinia.SELVINIAApp;

public abstract class IteratorAEE extends IteratorStartStopInc
{

    AEEntry entry;
    NPPM nppm;

    public IteratorAEE(String steepestCriterion, ArrayList<AEEntry> sg, NPPM nppm)
    {
        super(steepestCriterion, nppm);
        try
        {
            String[] t = steepestCriterion.split(",");
            if (Integer.parseInt(t[3]) == 0) {
                entry = sg.get(Integer.parseInt(t[4]));
                // Replaces the flag that the parent constructor already set to true; the
                // registration with nppm is kept.
                active = Boolean.parseBoolean(t[5]);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw e;
        }
        this.nppm = nppm;
    }

    public IteratorAEE(AEEntry entry)
    {
        this.entry = entry;
    }

    @Override
    public String toStringILSIterationData()
    {
        String s="";
        AntennaArray aa = ((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getAntennaArray();
        ArrayList<AEEntry> list = aa.getAADataCourse().getArrayEntries();
                s+=this.getClass().toString()+","+this.start+","+
                this.stop+","+this.increment+",";

        s+="0,";

                int i;
                for (i = 0; i < list.size(); i++)
                {
                    if (list.get(i) == entry)
                    {
                        s += i + ",";
                        s += this.isActive().toString() +"\n";
                        break;
                    }

                }

                // The loop ran to the end without an identity match, so the entry is not in the
                // course array and no line is written for it.
                if (i == list.size())
                    return "";

        return s;
    }
}
