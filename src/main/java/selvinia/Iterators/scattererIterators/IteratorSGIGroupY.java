/*
 * Moves every iterating scatterer instance held by an NPPM together along Y, in feet, stepping
 * from start to stop by increment relative to each instance's own recorded base. sync must run
 * first: it stores the current Y of every instance in originalGroup, indexed like the NPPM's
 * instance list, and moves the iterating ones to base plus start. Each nextIteration then adds
 * increment, or resets to base plus start and returns true once the first iterating instance has
 * reached base plus stop. unsync puts all instances back on their bases.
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

public class IteratorSGIGroupY extends IteratorStartStopIncGroupSGI
{
	/**
	 * Keeps only the range and the NPPM; unlike the string constructor it does not register itself
	 * with the NPPM.
	 */
	public IteratorSGIGroupY(float start, float stop, float increment, NPPM nppm)
	{
		super(start, stop, increment);
		this.nppm = nppm;
	}
	/**
	 * The range and instances come from the superclass reading of the string. The iterator then
	 * registers as the NPPM's Y iterator and, when it is active and a view exists, ticks the
	 * view's iterate-as-group button.
	 */
	public IteratorSGIGroupY(String s, ArrayList<ScattererGroupInstance> sg, NPPM nppm)
	{
		super(s, sg, nppm);
		this.nppm = nppm;
		if(nppm != null)
		{
			nppm.setYIterator(this);
			if(isActive() && SELVINIAApp.getSELVINIAView() != null)
				SELVINIAApp.getSELVINIAView().getIterateAsGroupButton().setSelected(true);
		}
		
	}
	/**
	 * Returns true for a wrap or an empty range, and false after a step. Example: base 5, start 0,
	 * stop 2, increment 1: sync puts Y at 5, and the false steps move it to 6 and then 7. At 7 the
	 * test 7 >= 5 + 2 holds, so Y resets to 5 and the call returns true.
	 */
	public boolean nextIteration()
	{
		// A zero-width range or a zero step has nothing to walk through, so it reports done at
		// once and moves nothing.
		if(start == stop || increment == 0)
			return true;
		// Stays 0 when no instance is iterating, so instance 0 then drives the wrap test.
		int firstOneThatIterates = 0;
		for(int i=0; i< nppm.getScattererGroupInstancesGeneric().size(); i++)
			if(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).isIterating())
			{
				firstOneThatIterates = i;
				break;
			}
		// The first iterating scatterer decides when the whole group wraps around
		if(((SGI) nppm.getScattererGroupInstancesGeneric().get(firstOneThatIterates)).getOffsetFt().y >= originalGroup.get(firstOneThatIterates) + stop)
		{
			System.out.println(this.getClass().toString() + " true.");
			for(int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++)
				if(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).isIterating())
					((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).setOffsetFt(new Vec3(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().x, 
							originalGroup.get(i) + start, 
							((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().z));
			return true;
		}
		// Only iterating instances move; the others keep their Y.
		for(int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++)
			if(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).isIterating())
			{
				((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).setOffsetFt(new Vec3(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().x, 
						((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().y + increment, 
						((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().z));
				System.out.println("False Y: "+ ((SGI) nppm.getScattererGroupInstancesGeneric().get(0)).getOffsetFt().y + increment);
			}
		return false;	
	}
	/**
	 * Records bases for all instances, including non-iterating ones, so that indices in
	 * originalGroup line up with the NPPM list that nextIteration and unsync walk.
	 */
	public void sync()
	{

		for(int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++)
		{
			// The list grows when the NPPM holds more instances than at the last sync; existing
			// slots are overwritten with fresh bases, so repeated syncs re-base rather than
			// append.
			if(originalGroup.size() <= i)
				originalGroup.add(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().y);	
			else
				originalGroup.set(i, ((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().y);
			if(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).isIterating())
			((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).setOffsetFt(new Vec3(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().x, 
					originalGroup.get(i) + start, 
					((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().z));
		}

	}
	/**
	 * Restores every instance's Y to its base, whether iterating or not. It returns early when
	 * there is one iteration and start is zero, the case where sync left the iterating instances
	 * on their bases.
	 */
	public void unsync()
	{
		if(this.getTotalIterations() == 1 && start == 0)
			return;
		for(int i=0; i<nppm.getScattererGroupInstancesGeneric().size(); i++)
			((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).setOffsetFt(new Vec3(((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().x, 
					originalGroup.get(i), 
					((SGI) nppm.getScattererGroupInstancesGeneric().get(i)).getOffsetFt().z));

	}

	public JLabel getLabel() 
	{
		JLabel label = new JLabel();
		label.setText("Y Iterator for All Scatterers.");
		return label;
	}

	public JCheckBox getCheckbox() 
	{
		JCheckBox cb = new JCheckBox();
		return cb;
	}
	
	/**
	 * Gives the displacement from its base of the first iterating instance, or of instance 0 if
	 * none iterate, converted from feet to the default length unit. Returns null before any sync
	 * has filled originalGroup.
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
		return (((SGI) nppm.getScattererGroupInstancesGeneric().get(c)).getOffsetFt().y - originalGroup.get(c))*convert;
	}
	/**
	 * Checks only instance 0's Y against its base, within 1e-5.
	 */
	public boolean isDefault()
	{
	    double epsilon = 0.00001;
	    if(Math.abs(((SGI) nppm.getScattererGroupInstancesGeneric().get(0)).getOffsetFt().y - originalGroup.get(0)) < epsilon)
		    return true;
	    return false;
	}
	/**
	 * True when some step start, start + increment, … up to stop lands within 1e-5 of zero,
	 * meaning the range passes through the base. Example: start -1, stop 1, increment 0.5 visits
	 * -1, -0.5, 0 and returns true. The epsilon added to stop lets a float-accumulated last step
	 * still count; a non-positive increment checks start only.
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
	 * The range is stored in feet. With metres as the default unit each value is scaled by 0.3048,
	 * so 10 ft shows as 3.048m; any other unit is labelled ft and left unscaled.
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
		return "Iterator Y, for all scatterers, start: "+start+unit+", stop: " + stop + unit + ", inc: " + inc + unit;
	}
}
