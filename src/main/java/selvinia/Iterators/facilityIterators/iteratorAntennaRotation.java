/*
 * Sweeps an antenna array's antenna rotation, in degrees, through offsets from start to stop in
 * steps of increment, relative to the rotation saved by sync. sync stores the current rotation in
 * original and applies the start offset, nextIteration steps or wraps it, and unsync writes
 * original back. Both constructors register the iterator with the array through setItAntRot.
 */
package selvinia.Iterators.facilityIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray;
import selvinia.DataStructures.NPPM;

public class iteratorAntennaRotation extends IteratorFacility
{
    public iteratorAntennaRotation(String s, AntennaArray aa, NPPM nppm)
    {
        super(s, aa, nppm);
        this.aa = aa;
        this.aa.setItAntRot(this);
    }

    public iteratorAntennaRotation(AntennaArray aa, float start, float stop, float increment)
    {
        super(start, stop, increment, aa);
        this.aa.setItAntRot(this);
    }

    @Override
    public boolean nextIteration()
    {
        // if we have no iterations nothing will change.
        if (this.start == this.stop || this.increment == 0)
        {
            // True tells the caller the sweep is finished; the rotation stays at original plus
            // start.
            return true;
        } else
        {
            // With original 0, start 0, stop 90, increment 30 the calls give 30, 60, 90 returning
            // false, then the call that finds 90 resets to 0 and returns true.
            if (this.aa.getAADataCourse().getAntennaRotationDeg() >= (original + this.stop))
            {
                this.aa.getAADataCourse().setAntennaRotationDeg((original + this.start));
                return true;
            } else
            {
                this.aa.getAADataCourse().setAntennaRotationDeg(this.aa.getAADataCourse().getAntennaRotationDeg() + this.increment);
                return false;
            }
        }

    }

    @Override
    public void sync()
    {
        // Must run before nextIteration and isDefault, since both compare against original.
        original = this.aa.getAADataCourse().getAntennaRotationDeg();
        this.aa.getAADataCourse().setAntennaRotationDeg(original + start);
    }

    @Override
    public void unsync()
    {
        this.aa.getAADataCourse().setAntennaRotationDeg(original);
    }

    @Override
    public JLabel getLabel()
    {
        JLabel label = new JLabel();
        label.setText("Antenna Rotation");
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
        // The tolerance lets rounding from repeated float additions still count as a match.
        double epsilon = (double) 1e-5;
        // if the current value is "original"
        if (Math.abs(this.aa.getAADataCourse().getAntennaRotationDeg() - original) < epsilon)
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
        return this.aa.getAADataCourse().getAntennaRotationDeg();
    }

    @Override
    public ArrayList getAllIteratedValues()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String toStringForTable()
    {
        // Only the sweep range is shown, not the current rotation.
        return "Iterator Antenna Rotation, start: "+this.start+", stop: "+this.stop+", inc: "+this.increment;
    }

    
    @Override
    public boolean hasDefault() {
		// Steps from start toward stop and returns true once an offset is within epsilon of zero;
		// start 5, stop 20, increment 5 visits 5, 10, 15, 20 and returns false.
		double epsilon = (double)1e-5;
		double current = this.start;
		while( current <= this.stop + epsilon) {
			if( Math.abs(current) < epsilon) {
                return true;
            }
			// Stops after testing start alone when the increment is zero or negative, which would
			// otherwise never end.
			if( this.increment <= 0) {
				break;
			}
			current += this.increment;
		}
		return false;
		
	}
    
}
