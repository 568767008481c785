package selvinia.Iterators;

import java.util.ArrayList;

import selvinia.DataStructures.NPPM;

/**
 * This class does not actual do any iteration. It solely proxies the actual iterator which
 * must have sub iterators. If the proxied iterator only has default values, there is no
 * iteration.
 * 
 */
public abstract class IteratorSSIGroupProxy extends IteratorStartStopInc
{

	/**
	 * Supplies the sub-values; this proxy only reports how many passes are needed.
	 */
	protected IterableGroupOneAtATime group;
	protected ArrayList<Double> originalValues;

    public IteratorSSIGroupProxy(IterableGroupOneAtATime group)
    {
        super();
        this.group=group;
    }

    public IteratorSSIGroupProxy(String steepestCriterion, NPPM navModel) {
        super(steepestCriterion, navModel);
    }

   public void setGroup(IterableGroupOneAtATime group)
    {
        this.group=group;
    }

    @Override
    public int getTotalIterations()
    {
        // No group, or a group with only one value, means a single pass. Otherwise the
        // start/stop/inc count applies.
        if (group == null) {
            return 1;
        }
        if (group.getTotalIterations() == 1) {
            return 1;
        }
        return super.getTotalIterations();
    }
}
