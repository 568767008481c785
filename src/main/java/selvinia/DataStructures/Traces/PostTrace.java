/*
 * Holds one simulated trace as two separate lists of float coordinates. Callers fill the lists
 * point by point, then read or overwrite values by index.
 */
package selvinia.DataStructures.Traces;

import java.util.ArrayList;

/**
 * Data structure to store the results of a SELVINIA simulation for displaying as traces on a graph
 *
 */
public class PostTrace {
    /**
     * Nothing ties the two list sizes together, so adding one X and one Y per point is what keeps
     * the indices of a point aligned.
     */
    protected ArrayList<Float> XCoordinates = new ArrayList();
    protected ArrayList<Float> YCoordinates = new ArrayList();

    public PostTrace()
    {
        //do nothing...
    }

    public void addXCoordinate(float x)
    {
        XCoordinates.add( x );
    }
    public void addYCoordinate(float x)
    {
        YCoordinates.add( x );
    }
    public float getXAtIndex(int i)
    {
        return XCoordinates.get(i);
    }
    public float getYAtIndex(int i)
    {
        // An out-of-range index prints a message to standard error, and the list get below still
        // throws IndexOutOfBoundsException.
        if ( i < 0 || i >= YCoordinates.size() )
            System.err.println("Error, Index out of Bound: " + i + " max: " + YCoordinates.size() );

        return YCoordinates.get(i);
    }

    public void setXAtIndex(int i, float x)
    {
        XCoordinates.set(i,x);
    }

    public void setYAtIndex(int i, float y)
    {
        YCoordinates.set(i,y);
    }
}
