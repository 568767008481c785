package selvinia.Iterators.facilityIterators;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray;
import selvinia.DataStructures.NPPM;
import selvinia.Iterators.IteratorStartStopInc;

public abstract class IteratorFacility extends IteratorStartStopInc
{

    /**
     * The array whose value a subclass reads and writes. Both constructors set it before any
     * subclass code runs.
     */
    protected AntennaArray aa;
	// in inherrited class get/sets the value of the item being iterated.
	
	public IteratorFacility(String s, AntennaArray aa, NPPM nppm)
	{
		super(s, nppm);
		this.aa = aa;
	}
	public IteratorFacility(float start, float stop, float inc, AntennaArray aa)
	{
		super(start, stop, inc);
		this.aa = aa;
	}
}
