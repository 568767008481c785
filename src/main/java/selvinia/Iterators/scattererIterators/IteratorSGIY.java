/*
 * Steps one scatterer instance's Y offset, in feet, from its recorded Y plus start toward plus
 * stop by increment. sync stores the current Y in original and applies start. nextIteration moves
 * by increment until Y reaches original plus stop, then resets to original plus start and returns
 * true. unsync restores original; X and Z pass through unchanged.
 */
package selvinia.Iterators.scattererIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Vec3;

public class IteratorSGIY extends IteratorStartStopIncSGI
{
	public IteratorSGIY(float min, float max, float increment, SGI sgi)
	{
		super(min, max, increment, sgi);
	}
	/**
	 * Registers as the instance's Y iterator, but only if the superclass found an instance for
	 * this string.
	 */
	public IteratorSGIY(String s, ArrayList<ScattererGroupInstance> sg, NPPM nppm)
	{
		super(s, sg, nppm);
		if(sgi != null)
			sgi.setYIterator(this, nppm);
	}
	/**
	 * Example: original 0, start 0, stop 3, increment 1.5 gives Y values 0, 1.5, 3. At 3 the test
	 * 3 >= 0 + 3 resets Y to 0 and returns true.
	 */
	public boolean nextIteration()
	{
	
		// Nothing to step through when the range is empty or the increment is zero, so the call
		// reports done without moving.
		if(start == stop || increment == 0)
			return true;
		if(sgi.getOffsetFt().y >= original + stop)
		{
			System.out.println(this.getClass().toString() + " true.");
			sgi.setOffsetFt(new Vec3(sgi.getOffsetFt().x, original + start,sgi.getOffsetFt().z));
			return true;
		}
		sgi.setOffsetFt(new Vec3(sgi.getOffsetFt().x, sgi.getOffsetFt().y + increment, sgi.getOffsetFt().z));
		System.out.println(this.getClass().toString() + " false. Y:" + sgi.getOffsetFt().y);
		return false;
	}
	public void sync()
	{
		original = sgi.getOffsetFt().y;
		sgi.setOffsetFt(new Vec3(sgi.getOffsetFt().x, original + start, sgi.getOffsetFt().z));
	}
	public void unsync()
	{
		sgi.setOffsetFt(new Vec3(sgi.getOffsetFt().x, original, sgi.getOffsetFt().z));
	}
	public JLabel getLabel()
	{
		JLabel label = new JLabel();
		int row = getScattererRow();
		label.setText("Y Iterator for Scatterer in row " + row);
		return label;
	}
	public JCheckBox getCheckbox() 
	{
		JCheckBox cb = new JCheckBox();
		return cb;
	}
	
	/**
	 * Gives the absolute Y converted from feet to the default length unit, not the offset from
	 * original.
	 */
	public Object getCurrentValue()
	{
		double convert = 1;
		convert = SELVINIAUtil.convert(1, "ft", SELVINIAUtil.getDefaultLengthUnit());
		return sgi.getOffsetFt().y*convert;
	}
	public boolean isDefault()
	{
	    double epsilon = 0.00001;
	    if(Math.abs(sgi.getOffsetFt().y - original) < epsilon)
		    return true;
	    return false;
	}
	/**
	 * True when some step from start to stop comes within 1e-5 of zero; the epsilon added to stop
	 * lets an accumulated final step still be checked.
	 */
	public boolean hasDefault()
	{
		 double epsilon = 0.00001;
		 for(double i = start; i <= stop + epsilon; i+=increment)
		 {
			 if(Math.abs(i) < epsilon)
				 return true;
			 if(increment <= 0)
				 break;
		 }
		 return false;
	}
	/**
	 * Feet are converted to metres by 0.3048 only when the default unit is "m"; otherwise the
	 * values are labelled ft as stored.
	 */
	public String toStringForTable()
	{
		int row = getScattererRow();
		double start = this.start;
		double stop = this.stop;
		double inc = increment;
		String unit = SELVINIAUtil.getDefaultLengthUnit().equals("m") ? "m" : "ft";
		if(SELVINIAUtil.getDefaultLengthUnit().equals("m"))
		{
			start *= 0.3048;
			stop *= 0.3048;
			inc *= 0.3048;
		}
		return "Iterator Y, for scatterer in row "+row+", start: "+start+unit+", stop: " + stop + unit + ", inc: " + inc + unit;
	}
}
