/*
 * Sweeps an antenna array's main height, in feet, through offsets from start to stop in steps of
 * increment, relative to the height saved when sync ran. sync stores the height in original and
 * applies the start offset, each nextIteration call raises or wraps it, and unsync puts original
 * back. Both constructors register the iterator through setItMainHeight.
 */
package selvinia.Iterators.facilityIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray;
import selvinia.DataStructures.NPPM;

public class iteratorMainHeight extends IteratorFacility
{
    public iteratorMainHeight(String s, AntennaArray aa, NPPM nppm)
    {
        super(s, aa, nppm);
        this.aa = aa;
        this.aa.setItMainHeight(this);
    }

    public iteratorMainHeight(AntennaArray aa, float start, float stop, float increment)
    {
        super(start, stop, increment, aa);
        this.aa.setItMainHeight(this);
    }

    @Override
    public boolean nextIteration()
    {
        // if we have no iterations nothing will change.
        if (this.start == this.stop || this.increment == 0)
        {
            // Ends the sweep at once without touching the height.
            return true;
        } else
        {
            // Original 50, start 0, stop 20, increment 10 gives 60 and 70 on false-returning
            // calls; the call that finds 70 resets to 50 and returns true.
            if (this.aa.getAADataCourse().getHeightFt() >= (original + this.stop))
            {
                this.aa.getAADataCourse().setHeightFt((original + this.start));
                return true;
            } else
            {
                this.aa.getAADataCourse().setHeightFt(this.aa.getAADataCourse().getHeightFt() + this.increment);
                return false;
            }
        }

    }

    @Override
    public void sync()
    {
        // Needed before stepping, because nextIteration and isDefault measure from original.
        original = this.aa.getAADataCourse().getHeightFt();
        this.aa.getAADataCourse().setHeightFt(original + start);
    }

    @Override
    public void unsync()
    {
        this.aa.getAADataCourse().setHeightFt(original);
    }

    @Override
    public JLabel getLabel()
    {
        JLabel label = new JLabel();
        label.setText("Main Height");
        return label;
    }

    @Override
    public JCheckBox getCheckbox()
    {
        JCheckBox cb = new JCheckBox();
        return cb;
    }

    @Override
    public boolean isDefault()
    {
        // The tolerance covers rounding from repeated float additions.
        double epsilon = (double) 1e-5;
        // if the current value is "original"
        if (Math.abs(this.aa.getAADataCourse().getHeightFt() - original) < epsilon)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public Object getCurrentValue()
    {
        return this.aa.getAADataCourse().getHeightFt();
    }

    @Override
    public ArrayList getAllIteratedValues()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String toStringForTable()
    {
        // Shows only the sweep settings, not the current height.
        return "Iterator Main Height, start: "+this.start+", stop: "+this.stop+", inc: "+this.increment;
    }

    
    @Override
    public boolean hasDefault() {
		// Tests each offset from start up to stop, stepping by increment, and returns true if one
		// is within epsilon of zero; start 2, stop 10, increment 4 visits 2, 6, 10 and returns
		// false.
		double epsilon = (double)1e-5;
		double current = this.start;
		while( current <= this.stop + epsilon) {
			if( Math.abs(current) < epsilon) {
                return true;
            }
			// With a zero or negative increment only start is tested, since the loop could not
			// advance.
			if (this.increment <= 0) {
				break;
			}
			current += this.increment;
		}
		return false;
		
	}
}
