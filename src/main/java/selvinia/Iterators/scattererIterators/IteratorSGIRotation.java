/*
 * Steps one scatterer instance's angle in degrees, from its recorded angle plus start toward plus
 * stop by increment. sync records the angle and applies start; nextIteration advances the angle,
 * or resets it and returns true at the end of the range; unsync restores the recorded angle.
 */
package selvinia.Iterators.scattererIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;

public class IteratorSGIRotation extends IteratorStartStopIncSGI
{
	public IteratorSGIRotation(float min, float max, float increment, SGI sgi)
	{
		super(min, max, increment, sgi);
	}
	/**
	 * After the superclass reads the string, the iterator registers as the instance's theta
	 * iterator, but only if an instance was found.
	 */
	public IteratorSGIRotation(String s, ArrayList<ScattererGroupInstance> sg, NPPM nppm)
	{
		super(s, sg, nppm);
		if(sgi != null)
			sgi.setThetaIterator(this, nppm);
	}
	/**
	 * Example: original 30, start 0, stop 20, increment 10 gives 30, 40, 50. At 50 the test 50 >=
	 * 30 + 20 resets the angle to 30 and returns true.
	 */
	public boolean nextIteration()
	{
	
		if(start == stop || increment == 0)
			return true;
		if(sgi.getAngleDeg() >= original + stop)
		{
			sgi.setAngleDeg(original + start);
			return true;
		}
		sgi.setAngleDeg(sgi.getAngleDeg() + increment);
		return false;
	}
	public void sync()
	{
		original = sgi.getAngleDeg();
		sgi.setAngleDeg(original + start);
	}
	public void unsync()
	{
		sgi.setAngleDeg(original);
	}
	public JLabel getLabel()
	{
		JLabel label = new JLabel();
		int row = getScattererRow();
		label.setText("Rotation iterator for scatterer in row " + row);
		return label;
	}
	public JCheckBox getCheckbox() 
	{
		JCheckBox cb = new JCheckBox();
		return cb;
	}
	
	/**
	 * Returns the absolute angle in degrees, not the offset from the original angle.
	 */
	public Object getCurrentValue()
	{
		return sgi.getAngleDeg();
	}
	public boolean isDefault()
	{
	    double epsilon = 0.00001;
	    if(Math.abs(sgi.getAngleDeg() - original) < epsilon)
		    return true;
	    return false;
	}
	/**
	 * True when a step from start to stop lands within 1e-5 of zero, meaning the original angle is
	 * visited.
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
	public String toStringForTable()
	{
		String unit = "\u00b0";
		return "Iterator Theta, for all scatterers, start: "+start+unit+", stop: " + stop + unit + ", inc: " + increment + unit;
	}
}
