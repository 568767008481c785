/*
 * Moves every iterating scatterer instance of an NPPM together along Z, in feet, from each
 * instance's recorded base plus start toward base plus stop in steps of increment. sync fills
 * originalGroup with the current Z of every instance, in the NPPM list's order, and places the
 * iterating ones at base plus start. nextIteration then steps them, or wraps them back and returns
 * true once the first iterating instance reaches base plus stop. unsync returns every instance to
 * its base.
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
import selvinia.SELVINIAApp;

public class IteratorSGIGroupZ extends IteratorStartStopIncGroupSGI
{
	/**
	 * Stores only the range and NPPM; no registration with the NPPM happens here.
	 */
	public IteratorSGIGroupZ(float start, float stop, float increment, NPPM nppm)
	{
		super(start, stop, increment);
		this.nppm = nppm;
	}
	/**
	 * Built through the superclass from the string and instance list, then registered as the
	 * NPPM's Z iterator. When it is active and a view exists, it also selects the view's
	 * iterate-as-group button.
	 */
	public IteratorSGIGroupZ(String s, ArrayList<ScattererGroupInstance> sg, NPPM nppm)
	{
		super(s, sg, nppm);
		this.nppm = nppm;
		if(nppm != null)
		{
			nppm.setZIterator(this);
			if(isActive() && SELVINIAApp.getSELVINIAView() != null)
				SELVINIAApp.getSELVINIAView().getIterateAsGroupButton().setSelected(true);
		}		
	}
	/**
	 * Example: base 2, start -1, stop 1, increment 1: sync puts Z at 1, and false steps move it to
	 * 2 and then 3. At 3 the test 3 >= 2 + 1 resets Z to 1 and returns true, acting as the carry
	 * for whatever drives the iterators.
	 */
	public boolean nextIteration()
	{
		// Equal start and stop, or a zero increment, means a single position, so the call reports
		// completion without moving anything.
		if(start == stop || increment == 0)
			return true;
		// Defaults to 0 when nothing iterates, so instance 0 is then the one tested.
		int firstOneThatIterates = 0;
		for(int i=0; i< nppm.getScattererGroupInstancesGeneric().size(); i++)
			if(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).isIterating())
			{
				firstOneThatIterates = i;
				break;
			}
		// The first iterating scatterer decides when the whole group wraps around
		if(((SGI) nppm.getScattererGroupInstancesGeneric().get(firstOneThatIterates)).getOffsetFt().z >= originalGroup.get(firstOneThatIterates) + stop)
		{
			System.out.println(this.getClass().toString() + " true.");
			for(int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++)
				if(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).isIterating())
					((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).setOffsetFt(new Vec3(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().x, 
							((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().y, 
							originalGroup.get(i) + start));
			return true;
		}
		// Non-iterating instances are skipped and keep their Z.
		for(int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++)
			if(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).isIterating())
				((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).setOffsetFt(new Vec3(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().x, 
																					((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().y, 
																					((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().z + increment));
				
		return false;	
	}
	/**
	 * Bases are taken for every instance so that originalGroup indices match the NPPM list that
	 * nextIteration and unsync walk.
	 */
	public void sync()
	{

		for(int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++)
		{
			// Appends when the NPPM now has more instances than recorded, otherwise overwrites, so
			// calling sync again re-bases on current positions.
			if(originalGroup.size() <= i)
				originalGroup.add(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().z);	
			else
				originalGroup.set(i, ((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().z);
			if(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).isIterating())
			((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).setOffsetFt(new Vec3(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().x, 
					((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().y, 
					originalGroup.get(i) + start));
		}

	}
	/**
	 * Writes the recorded base Z back into every instance, iterating or not. It skips this when
	 * there is one iteration and start is zero, where sync already left the iterating instances at
	 * their bases.
	 */
	public void unsync()
	{
		if(this.getTotalIterations() == 1 && start == 0)
			return;
		for(int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++)
			((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).setOffsetFt(new Vec3(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().x, 
					((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().y,
					originalGroup.get(i)));

	}

	public JLabel getLabel() 
	{
		JLabel label = new JLabel();
		label.setText("Z Iterator for All Scatterers.");
		return label;
	}

	public JCheckBox getCheckbox() 
	{
		JCheckBox cb = new JCheckBox();
		return cb;
	}
	
	/**
	 * Reports the first iterating instance's offset from its base, or instance 0's if none
	 * iterate, in the default length unit. Returns null until sync has run.
	 */
	public Object getCurrentValue()
	{
		double convert = 1;
		convert = SELVINIAUtil.convert(1, "ft", SELVINIAUtil.getDefaultLengthUnit());
		if(originalGroup.isEmpty())
			return null;
		int c=0;
		for(int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++)
			if(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).isIterating())
			{
				c = i;
				break;
			}
		return (((SGI) nppm.getScattererGroupInstancesGeneric().get(c)).getOffsetFt().z - originalGroup.get(c))*convert;
	}
	/**
	 * Only instance 0 is compared with its base, within 1e-5.
	 */
	public boolean isDefault()
	{
	    double epsilon = 0.00001;
	    if(Math.abs(((SGI) nppm.getScattererGroupInstancesGeneric().get(0)).getOffsetFt().z - originalGroup.get(0)) < epsilon)
		    return true;
	    return false;
	}
	/**
	 * Walks start to stop by increment and is true if some step is within 1e-5 of zero, so the
	 * base position is part of the range. Example: start 0.5, stop 2, increment 0.5 never reaches
	 * zero and returns false. A non-positive increment checks only start.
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
	 * Stored feet are shown as metres, multiplied by 0.3048, only when the default unit is "m";
	 * otherwise the values are shown as ft.
	 */
	public String toStringForTable()
	{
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
		return "Iterator Z, for all scatterers, start: "+start+unit+", stop: " + stop + unit + ", inc: " + inc + unit;
	}
}
