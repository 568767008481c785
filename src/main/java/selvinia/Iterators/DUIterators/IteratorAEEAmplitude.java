/*
 * Sweeps the amplitude of one array element in decibel steps, moving its SBO and CSB amplitudes
 * together. sync captures both amplitudes and offsets them by start dB. Each nextIteration adds
 * increment dB until the SBO amplitude reaches the original plus stop dB; it then puts both back
 * at the start offset and reports the wrap. unsync restores the captured values, and with no
 * element the iterator acts as a group and reports only its counter.
 */
package selvinia.Iterators.DUIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.SELVINIAApp;

public class IteratorAEEAmplitude extends IteratorAEE
{


    /**
     * CSB amplitude captured by sync; the base for the start offset and the value unsync restores.
     */
    Double originalCSBAmplitude;

    public IteratorAEEAmplitude(String steepestCriterion, ArrayList<AEEntry> sg, NPPM nppm)
    {
        super(steepestCriterion, sg, nppm);
        if (entry != null)
            entry.setAmplitudeIterator(this, nppm);
    }

    public IteratorAEEAmplitude(AEEntry entry) {
        super(entry);
    }

	@Override
	public JLabel getLabel()
	{
        JLabel label = new JLabel();
        if (entry == null)
            label.setText("Amplitude Iterator Group");
        else
            label.setText("Amplitude Iterator");
        return label;
	}

	@Override
	public JCheckBox getCheckbox()
	{
        JCheckBox cb = new JCheckBox();
		return cb;
	}

	@Override
	public Object getCurrentValue()
	{
        if (entry == null)
            return counter;
        return entry.getSBOAmp();
	}

	@Override
	public String toStringForTable()
	{

        String id="N/A";
        if (entry == null)
            return "Amplitude for group, start: " + start + ", stop: " + stop + ", inc: "
                + increment;
        ArrayList<AEEntry> list = ((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayEntries();
                for (int i = 0; i < list.size(); i++)
                    if (list.get(i) == entry) 
                    {
                        // The id is the position and side joined with no separator; it stays N/A
                        // when the entry is not found by identity in the course array.
                        id = list.get(i).getEntryPosition() + "" + list.get(i).getEntrySide();
                        break;
                    }
		return "Amplitude for array element "+id+ ", start: " + start + ", stop: " + stop + ", inc: "
				+ increment;
	}

    protected void resetIterationEntry(AEEntry x, int i) //sets to start
    {
        x.setSBOAmp(SELVINIAUtil.addDecibelsToAmplitudeReturningAmplitude(original, start));
        x.setCSBAmp(SELVINIAUtil.addDecibelsToAmplitudeReturningAmplitude(originalCSBAmplitude, start));
    }

    protected void nextIterationEntry(AEEntry x)
    {
        x.setSBOAmp(SELVINIAUtil.addDecibelsToAmplitudeReturningAmplitude(x.getSBOAmp(), increment));
        x.setCSBAmp(SELVINIAUtil.addDecibelsToAmplitudeReturningAmplitude(x.getCSBAmp(), increment));
    }

    @Override
    public ArrayList getAllIteratedValues() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean nextIteration()
    {//THIS NEEDS WORK
        // The wrap test uses the SBO amplitude only. Example with start -2, stop 2, inc 1: sync
        // puts SBO at -2 dB, and calls then step to -1, 0, 1 and 2 dB, returning false. The call
        // that finds 2 dB resets both amplitudes to -2 dB and returns true.
        if(entry.getSBOAmp()>=SELVINIAUtil.addDecibelsToAmplitudeReturningAmplitude(original, stop))
        {
            counter=start;
            resetIterationEntry(entry,-1);//reset to start
            return true;
        }
        else
        {
            counter+=increment;
            nextIterationEntry(entry);//set the relative db of each one.
            return false;
        }
    }

    @Override
    public void sync()
    {
        original = entry.getSBOAmp();
        originalCSBAmplitude = entry.getCSBAmp();
        entry.setSBOAmp(SELVINIAUtil.addDecibelsToAmplitudeReturningAmplitude(original, start));
        entry.setCSBAmp(SELVINIAUtil.addDecibelsToAmplitudeReturningAmplitude(originalCSBAmplitude, start));
    }

    @Override
    public void unsync()
    {
        entry.setSBOAmp(original);
        entry.setCSBAmp(originalCSBAmplitude);
    }

    @Override
    public boolean isDefault()
    {
		// Compares only the SBO amplitude with the captured original, so it holds at a 0 dB
		// offset, within 1e-5 in amplitude.
		double epsilon = .00001;
		if (Math.abs(entry.getSBOAmp() - original) < epsilon)
			return true;
		return false;
    }


	@Override
	public boolean hasDefault()
	{
		// Checks whether the offsets include 0 dB, the unchanged amplitude. Start -1, stop 1, inc
		// 0.5 reaches 0 and gives true, while start 0.3, inc 0.5 gives false. A non-positive
		// increment stops after the first offset.
		double epsilon = .00001;
		for (double current = start; current <= stop + epsilon; current += increment)
		{
			if (Math.abs(current) < epsilon)
				return true;
			if (increment <= 0)
				break;
		}
		return false;
	}
}
