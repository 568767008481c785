/*
 * Sweeps an antenna array's main offset, in feet, through offsets from start to stop in steps of
 * increment, measured from the offset saved by sync. sync records the value in original and shifts
 * it by start, nextIteration steps it until it wraps back, and unsync restores original. Both
 * constructors register the iterator through setItMainOffset.
 */
package selvinia.Iterators.facilityIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray;
import selvinia.DataStructures.NPPM;

public class iteratorMainOffset extends IteratorFacility
{

    public iteratorMainOffset(String s, AntennaArray aa, NPPM nppm)
    {
        super(s, aa, nppm);
        this.aa = aa;
        this.aa.setItMainOffset(this);
    }

    public iteratorMainOffset(AntennaArray aa, float start, float stop, float increment)
    {
        super(start, stop, increment, aa);
        this.aa.setItMainOffset(this);
    }

    @Override
    public boolean nextIteration()
    {
        // if we have no iterations nothing will change.
        if (this.start == this.stop || this.increment == 0)
        {
            // Reports completion with no change when there is nothing to step through.
            return true;
        } else
        {
            // Original 10, start -5, stop 5, increment 5 gives 10 and 15 on false-returning calls;
            // the call that finds 15 resets to 5 and returns true.
            if (this.aa.getAADataCourse().getOffsetFt() >= (original + this.stop))
            {
                this.aa.getAADataCourse().setOffsetFt((original + this.start));
                return true;
            } else
            {
                this.aa.getAADataCourse().setOffsetFt(this.aa.getAADataCourse().getOffsetFt() + this.increment);
                return false;
            }
        }

    }

    @Override
    public void sync()
    {
        // Every later step, wrap and restore is measured from the value saved here.
        original = this.aa.getAADataCourse().getOffsetFt();
        this.aa.getAADataCourse().setOffsetFt(original + start);
    }

    @Override
    public void unsync()
    {
        this.aa.getAADataCourse().setOffsetFt(original);
    }

    @Override
    public JLabel getLabel()
    {
        JLabel label = new JLabel();
        label.setText("Main Offset");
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
        // Treats values within 1e-5 of original as unchanged, absorbing float rounding.
        double epsilon = (double) 1e-5;
        // if the current value is "original"
        if (Math.abs(this.aa.getAADataCourse().getOffsetFt() - original) < epsilon)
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
        return this.aa.getAADataCourse().getOffsetFt();
    }

    @Override
    public ArrayList getAllIteratedValues()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String toStringForTable()
    {
        // Reports the sweep range and step, not the current offset.
        return "Iterator Main Offset, start: "+this.start+", stop: "+this.stop+", inc: "+this.increment;
    }

    
    @Override
    public boolean hasDefault() {
		// Returns true if the offsets start, start plus increment and so on up to stop pass within
		// epsilon of zero; start -4, stop 4, increment 2 reaches 0 on its third value.
		double epsilon = (double)1e-5;
		double current = this.start;
		while( current <= this.stop + epsilon) {
			if( Math.abs(current) < epsilon) {
                return true;
            }
			// A zero or negative increment breaks out after start alone, which avoids an endless
			// loop.
			if( this.increment <= 0) {
				break;
			}
			current += this.increment;
		}
		return false;
		
	}
}
