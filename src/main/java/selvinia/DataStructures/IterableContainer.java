package selvinia.DataStructures;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AntennaArray;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.Traces.Results.IterationResultMaps;
import selvinia.Iterators.DUIterators.IteratorAEE;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.IFaceIteratee;
import selvinia.Iterators.facilityIterators.IteratorFacility;
import selvinia.Iterators.scattererIterators.IteratorStartStopIncGroupSGI;
import selvinia.Iterators.scattererIterators.IteratorStartStopIncSGI;
import selvinia.SELVINIAApp;

/*
 * Container of IFaceIterable objects and the JList representation of them.
 */
public class IterableContainer
{

    /**
     * After every add, this list is in topological order: each element comes before the elements
     * it lists as prerequisites. Removal keeps the relative order, so the order still holds.
     */
    ArrayList<IFaceIterable> list = new ArrayList<IFaceIterable>();
    JList field;
    IterationResultMaps results = new IterationResultMaps();

    public IterableContainer(JList field)
    {
        this.field = field;
    }

    public void setField(JList field)
    {
        this.field = field;
        updateTextField();
    }

    public IterationResultMaps getResults()
    {
        return results;
    }

    /**
     * returns the size of the container
     */
    public int size()
    {
        return list.size();
    }

    /**
     * Obtains the element at position i
     */
    public IFaceIterable get(int i)
    {
        return list.get(i);
    }

    /**
     * Adds an IFaceIterable to the list of iterables. Updates the text field
     *
     * @param x
     */
    public void add(IFaceIterable x)
    {
        list.add(x);
        // The container re-sorts on every add. The order in which callers add elements does not
        // affect the final order.
        topologicalSort();
        updateTextField();
    }

    /**
     * Removes the IFaceIterable x.
     *
     * @param x
     */
    public void remove(IFaceIterable x)
    {
        list.remove(x);
        updateTextField();
    }

    /**
     * Unlike remove(IFaceIterable), this does not refresh the JList.
     */
    public void remove(int i)
    {
        list.remove(i);
    }

    /**
     * Updates the text field to contain the elements of the container
     */
    public void updateTextField()
    {
        System.out.println("Updating Text Field!");
        if (field == null)
        {
            return;//nothing to update.
        }
        DefaultListModel lm = new DefaultListModel();
        System.out.println("Total elements: " + list.size());
        for (int i = 0; i < list.size(); i++)
        {
            // Iterables with exactly one iteration are not listed. Ones reporting 0 iterations are
            // still listed.
            if (list.get(i).isActive() && list.get(i).getTotalIterations() != 1 )
            {//only list active iterables that have more than one iteration
                System.out.println("Found active at index: " + i);
                lm.addElement(list.get(i).toStringForTable());
            }
        }
        System.out.println("Active elements: " + lm.getSize());
        field.setModel(lm);

        // The product covers every element, active or not, and is an int. Any element with 0
        // iterations makes the total 0.
        int combinationalTotal = 1;

         for (int i = 0; i < size(); i++)
         {
         combinationalTotal *= get(i).getTotalIterations();
         }
        
        // This needs the application view to exist. A null field returns before reaching it.
        SELVINIAApp.getSELVINIAView().jLabelTotalIterations.setText("Total Iterations: " + combinationalTotal);
    }

    /**
     * Concatenates the table representation of each element.
     */
    @Override
    public String toString()
    {
        String temp = "";
        for (int i = 0; i < list.size(); i++)
        {
            temp += get(i).toStringForTable();
        }
        return temp;
    }

    /**
     * returns true if the container contains o.... returns false otherwise.
     */
    public boolean contains(Object o)
    {
        return list.contains(o);
    }

    /**
     * returns the result of the toString() function of the iterable at index i.
     */
    public String toString(int i)
    {
        return list.get(i).toString();
    }

    public boolean isDefault(int i)
    {
        return list.get(i).isDefault();
    }

    public boolean isActive(int i)
    {
        return list.get(i).isActive();
    }

    public void sync(int i)
    {
        list.get(i).sync();
    }

    /**
     * Orders the list by prerequisites using a depth-first topological sort.
     */
    private void topologicalSort()
    {
        ArrayList<IFaceIterable> result = new ArrayList<IFaceIterable>();
        ArrayList<Boolean> visited = new ArrayList<Boolean>();

        //set all elements to false
        for (int i = 0; i < list.size(); i++)
        {
            visited.add(false);
        }

        // Each pass starts a depth-first visit at the first index not yet visited.
        while (visited.contains(false))
        {
            int n = 0;
            for (n = 0; n < visited.size() && visited.get(n) == true; n++);
            visit(n, result, visited);
        }
        // Visiting places each element before its dependents. Reversing puts dependents first.
        // Example: B has A as prerequisite, so [A,B] becomes [B,A].
        Collections.reverse(result);
        list = result;
    }

    void visit(int n, ArrayList<IFaceIterable> l, ArrayList<Boolean> visited)
    {
        // An element is marked before its dependents are visited, so a prerequisite cycle ends
        // instead of recursing forever.
        if (visited.get(n) == false)
        {
            visited.set(n, true);
            for (int i = 0; i < list.size(); i++)
            {
                // Prerequisites are matched with contains(), i.e. with equals. The loop recurses
                // into every element that depends on element n.
                if (list.get(i).getPrerequisites().contains(list.get(n)))
                {
                    visit(i, l, visited);
                }
            }
            l.add(0, list.get(n));
        }
    }

    /**
     * Serializes the iteration data of all iterables as iteratorN=... entries, last element first.
     */
    public String toStringILSCalc()
    {
        String s = "";
        for (int i = 0; i < list.size(); i++)
        {
            // Walks from the end, so prerequisites get the lower numbers. Example: with [B,A], A
            // is written as iterator0 and B as iterator1.
            String s2 = list.get(list.size() - 1 - i).toStringILSIterationData();
            // Empty data still uses up its number, so the numbers can have gaps. No separator is
            // added between entries.
            if (!s2.isEmpty())
            {
                s += "iterator" + i + "=" + s2;
            }
        }
        return s;
    }

    /**
     * Each "iterator" value must look like "<word> <fully.qualified.Class>,<constructor text>".
     * s[1] is read outside the try, so the comma is required.
     */
    public void useEnvironmentMapToInitializeIterators(DatEnvironmentMap env, NPPM nppm)
    {
        // HashMap order is arbitrary, so add() re-sorting decides the final order, not the file.
        for (Map.Entry<String, String> e : env.getEntries()) //for each .dat environment key value pair
        {
            if (e.getKey().contains("iterator")) //if the key contains the word iterator (prefix used in the serialization)
            {
                String[] s = e.getValue().split(",", 2); //split off the class part at the first comma only
            

                System.out.println("Creating iterator of class " + s[0] + " with parameters " + s[1]);
                
                String[] t = s[0].split(" ");
                
                try
                {
                    Class<?> c = Class.forName(t[1]);
                
                 System.out.println(c.toString());


                try
                {
                Constructor<?> ctr;
                Object o = null;
                
                // Each family needs a different second constructor argument. When nppm is null,
                // null is passed in its place.
                if ( IteratorStartStopIncSGI.class.isAssignableFrom(c) || IteratorStartStopIncGroupSGI.class.isAssignableFrom(c))
                {
                    ctr = c.getConstructor( String.class, ArrayList.class , NPPM.class);
                    o = ctr.newInstance(s[1], (nppm==null?null:nppm.sgLOCorGS), nppm);
                 
                   // contains relies on the iterable's equals. add() also re-sorts the list and
                   // refreshes the JList.
                   if (!contains(o))
                   {//prevents duplicates from being added
                       add ((IFaceIterable)o );
                   }
                }
                else if ( IteratorAEE.class.isAssignableFrom(c) )
                {
                     ctr = c.getConstructor( String.class, ArrayList.class , NPPM.class);
                     o = ctr.newInstance(s[1], (nppm==null?null:((FILocalizerOrGlideslope)nppm.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayEntries()), nppm);
                   
                     if (!contains(o))
                   {//prevents duplicates from being added
                       add ((IFaceIterable)o );
                   }
                }
                else if ( IteratorFacility.class.isAssignableFrom(c) )
                {
                    ctr = c.getConstructor( String.class, AntennaArray.class , NPPM.class);
                    o = ctr.newInstance(s[1], (nppm==null?null:((FILocalizerOrGlideslope)nppm.getFacilityInfo()).getAntennaArray()), nppm);
                  
                    if (!contains(o))
                   {//prevents duplicates from being added
                       add ((IFaceIterable)o );
                   }
                }
                else if ( IFaceIterable.class.isAssignableFrom(c) ) 
                {//this has to go last, otherwise it would catch the more specific subclasses above.
                    ctr = c.getConstructor( String.class, NPPM.class);
                    o = ctr.newInstance(s[1], nppm);
               
                    if (!contains(o))
                    {//prevents duplicates from being added
                        add ((IFaceIterable)o );
                    }
                }
                }catch (Exception ee)
                {
                ee.printStackTrace();
                } 
                
                } catch ( Exception ex )
                {
                    ex.printStackTrace();
                }
                
            }
        }
    }
    
    /**
     * Converts the object o into a double that can be displayed on graphs of iterations.
     * IFaceIteratee objects provide their own conversion, Numbers use their double value.
     */
    public static Double toDoubleIterationPlotXYPoint(Object o)
    {
        // Unsupported types show a dialog and return 0.0. A null argument reaches o.getClass() and
        // throws NullPointerException.
        Double d = 0.0;
        if (o instanceof IFaceIteratee)
        {
            d = ((IFaceIteratee) o).toDoubleIterationPlotXYPoint();
        } 
        else if ( o instanceof Number )
        {
            d  = ((Number)o).doubleValue();
        }
        else
            JOptionPane.showMessageDialog(null, "Converting Iteratable Value to Double: " + o.getClass().getName() + " are currently unsupported.  Please contact the developers.");
       
        return d;
    }

    public void resetMaps()
    {
        results.reset();
    }

    /**
     * This neither refreshes the JList nor resets the result maps.
     */
    public void clear()
    {
        list.clear();
    }

}
