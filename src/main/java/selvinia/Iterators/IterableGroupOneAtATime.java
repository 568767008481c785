/*
 * Steps through a list of values one element at a time, using counter as the index. A counter of
 * -1 means not synced and makes getCurrentValue return null. sync points the counter at element 0,
 * which isDefault treats as the default.
 */
package selvinia.Iterators;

import java.util.List;

import selvinia.DataStructures.NPPM;

/**
 * IterableGroups iterate through iterable values one at a time.
 * 
 */
public  abstract class IterableGroupOneAtATime extends IFaceIterable
{
	protected List group;
	protected int counter=-1;


	public IterableGroupOneAtATime(List group)
	{
		super();
		this.group=group;
	}

    public IterableGroupOneAtATime(String steepestCriterion, NPPM navModel) {
        super();
        activate(navModel);
    }

	@Override
	public boolean nextIteration()
	{
		if(group.isEmpty())
			return true;
		// Example with three elements: after sync, calls move to index 1 and 2, returning false,
		// then wrap to 0 and return true.
		if(counter==group.size()-1)
		{
			System.out.println(this.getClass().toString()+" true.");
			counter=0;
			return true;
		}
		else
		{
			counter++;
			System.out.println("False X: "+counter);
			return false;
		}
	}

	@Override
	public void sync()
	{
		counter=0;
	}

	@Override
	public void unsync()
	{
		counter=-1;
	}
	
	@Override
	public int getTotalIterations()
	{
		// A null or empty group still counts as one iteration.
		if(group==null)
			return 1;
		if(!group.isEmpty())
			return group.size();
		else
			return 1;
	}

	@Override
	public Object getCurrentValue()
	{
		if(counter==-1)
			return null;
		return group.get(counter);

	}

	@Override
	public boolean isDefault()
	{
	    if(counter==0)
	        return true;
		return false;
	}

	@Override
	public boolean hasDefault()
	{
		return true;
	}

	@Override
	public List getAllIteratedValues()
	{
		return group;
	}
	
	public void setGroup(List group)
	{
		this.group=group;
	}

	public List getGroup()
	{
		return group;
	}
	
	public Integer getCounter()
	{
		return counter;
	}
}
