package selvinia.DataStructures.Scatterers;

import java.util.ArrayList;

import selvinia.DataStructures.BoundingBox;
import selvinia.DataStructures.Vec3;

/**
 * A group of scatterers kept with a file name, comments and a rotation anchor.
 */
public abstract class ScattererGroupBase
{
    public enum ScatterGroupRotationAnchor
    {

        UPPER_LEFT, UPPER_CENTER, UPPER_RIGHT,
        CENTER_LEFT, CENTER_CENTER, CENTER_RIGHT,
        LOWER_LEFT, LOWER_CENTER, LOWER_RIGHT,
        ORIGIN
    };
    /**
     * Groups rotate about their centre unless another anchor is set.
     */
    ScatterGroupRotationAnchor anchor = ScatterGroupRotationAnchor.CENTER_CENTER;

    /**
     * Replace the current anchor with the anchor provided.
     *
     * @param anchor New anchor to set
     */
    public void setAnchor( ScatterGroupRotationAnchor anchor )
    {
        this.anchor = anchor;
    }

    /**
     * Returns the contents of the ScatterGroup in human-editable ASCII format
     * @return file text to save
     */
    public abstract String toStringToFile();

    /**
     * Set the filename associated with this ScattererGroup
     * @param fileName the file name to associate with this scattergroup
     */
    public abstract void setFileName( String fileName );
    /**
     * Get the filename associated with this ScattererGroup
     * @return the file name associated with this scattergroup
     */
    public abstract String getFileName();

    /**
     * Reloads the scatterer group for the object from file, using the current filename.
     * Useful when you've modified the data in the file and you'd like to have the
     * latest viewed data reloaded
     * @return true if reloaded ok, false if not
     */
    public abstract boolean reloadFromFile();

    /**
     * Get the scatterer count contained in this group
     * @return
     */
    public abstract int getScattererCount();

    /**
     *
     * @return The scatterers in this group
     */
    public abstract ArrayList getScatterers();

    /**
     *
     * @return Type of this ScattererGroup
     */
    public abstract String getType();

    /**
     * Set user comment text for this group
     *
     * @param comments User comment text for this group
     */
    public abstract void setComments( String comments );

    /**
     * Get user comment text for this group
     *
     * @return User comment text for this group
     */
    public abstract String getComments();

    /**
     * Called to transfer the coordinates (position and rotation) of this ScatterterGroup to a global position
     *
     * @param useGreenAxis true if we should transform to coordinates where green axis = north, false if use local coords
     * @param offset Offset to use
     * @param angleDeg Angle to use
     * @return A new ScatterterGroup at the position provided
     */
    public abstract ScattererGroupBase transformToGlobalPosition( boolean useGreenAxis, Vec3 offset, double angleDeg );

    /**
     * Get the contents of this group in the format used by ILS Calc
     * @return
     */
    public abstract String toStringToILSCalc();

    /**
     * Get the scatterer with that index from the group
     * @param i
     * @return
     */
    public abstract Scatterer get( int i );

    /**
     * Get the bounding box of all scatterer vertices in this ScattererGroup
     * @return
     */
    public BoundingBox getBoundingBox()
    {
        ArrayList<Vec3> vertsObjSpace = new ArrayList<Vec3>();
        // Unchecked assignment from a raw list: every element must be a Scatterer, or get() throws
        // a ClassCastException.
        ArrayList<Scatterer> scatterers = getScatterers();

        for( int i = 0; i < getScatterers().size(); i++ )
        {
            vertsObjSpace.addAll( scatterers.get( i ).getVertices() );
        }

        for( int i = 0; i < vertsObjSpace.size(); i++ )
        {
            // Prints every vertex to standard output on each call.
            System.out.println( "vObjSpace[" + i + "]=" + vertsObjSpace.get( i ) );
        }

        // The box covers the vertices of all scatterers in the group.
        BoundingBox bbox = new BoundingBox( vertsObjSpace );

        Vec3 centerPt = bbox.getCenterPt();
        
        return bbox;
    }
}
