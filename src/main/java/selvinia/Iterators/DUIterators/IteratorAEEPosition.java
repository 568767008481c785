/*
 * Sweeps the x coordinate of one array element, which is stored in wavelengths, by distances given
 * in the default length unit. Each method reads the course wavelength and divides start, stop and
 * increment by it, copying y and z unchanged. sync captures x and moves it to the start offset.
 * nextIteration steps by increment until x reaches the original plus stop, then returns to the
 * start offset with true, and unsync restores x.
 */
package selvinia.Iterators.DUIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Vec3;
import selvinia.SELVINIAApp;

public class IteratorAEEPosition extends IteratorAEE
{


	public IteratorAEEPosition(String steepestCriterion, ArrayList<AEEntry> sg, NPPM nppm)
	{
		super(steepestCriterion, sg, nppm);
		if (entry != null)
			entry.setPositionIterator(this, nppm);
	}

	public IteratorAEEPosition(AEEntry entry)
	{
		super(entry);
	}

	@Override
	public JLabel getLabel()
	{
		JLabel label = new JLabel();
		if (entry == null)
			label.setText("X Position Iterator Group");
		else
			label.setText("X Position Iterator");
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
		// Converts the absolute x position, not the offset, to the default unit.
		double lamda = ((FILocalizerOrGlideslope) SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo())
				.getAntennaArray().getCourseWavelengthInDefaultUnit(true);
		return entry.getPosInWavelengths().x * lamda;
	}

	@Override
	public String toStringForTable()
	{

		String id = "N/A";
		if (entry == null)
			return "Position for group, start: " + start + ", stop: " + stop + ", inc: "
					+ increment;
		ArrayList<AEEntry> list = ((FILocalizerOrGlideslope) SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).
				getAntennaArray().getAADataCourse().getArrayEntries();
		for (int i = 0; i < list.size(); i++)
			if (list.get(i) == entry)
			{
				id = list.get(i).getEntryPosition() + "" + list.get(i).getEntrySide();
				break;
			}
		return "X Position for element" + id + ", start: " + start + ", stop: " + stop + ", inc: " + increment;
	}

	@Override
	public ArrayList getAllIteratedValues()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public boolean nextIteration()
	{
		Vec3 pos = entry.getPosInWavelengths();
		double lamda = ((FILocalizerOrGlideslope) SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo())
				.getAntennaArray().getCourseWavelengthInDefaultUnit(true);
		// Compared in length units. Example with wavelength 2, captured x of 3 wavelengths, start
		// -1, stop 1, inc 1: sync sets x to 2.5, and the next calls give 3.0 and 3.5, returning
		// false. Then 3.5 times 2 = 7 meets 6 + 1, so x returns to 2.5 and true is returned.
		if (entry.getPosInWavelengths().x * lamda >= original * lamda + stop)
		{
			entry.setPosInWavelengths(new Vec3(original + start / lamda, pos.y, pos.z));
			return true;
		}
		else
		{
			entry.setPosInWavelengths(new Vec3(pos.x + (increment / lamda), pos.y, pos.z));
			return false;
		}
	}

	@Override
	public void sync()
	{
		original = entry.getPosInWavelengths().x;
		double lamda = ((FILocalizerOrGlideslope) SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo())
				.getAntennaArray().getCourseWavelengthInDefaultUnit(true);
		Vec3 pos = entry.getPosInWavelengths();
		// The wavelength is read again on each call, so the sweep assumes it does not change
		// between sync and unsync.
		entry.setPosInWavelengths(new Vec3(original + start / lamda, pos.y, pos.z));
	}

	@Override
	public void unsync()
	{
		Vec3 pos = entry.getPosInWavelengths();
		entry.setPosInWavelengths(new Vec3(original, pos.y, pos.z));
	}

	@Override
	public boolean isDefault()
	{
		double epsilon = .00001;
		// Tests x in wavelengths against the captured x, so it holds at a zero offset.
		if (Math.abs(entry.getPosInWavelengths().x - original) < epsilon)
			return true;
		return false;
	}

	@Override
	public boolean hasDefault()
	{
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
