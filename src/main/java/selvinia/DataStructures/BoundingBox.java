package selvinia.DataStructures;

import java.util.ArrayList;

/**
 * Axis-aligned bounding box of a set of vertices
 */
public class BoundingBox
{
    protected Vec3 min = new Vec3();
    protected Vec3 max = new Vec3();

    /**
     * Build the bounding box enclosing all the given vertices
     * @param verts vertices to enclose
     */
    public BoundingBox( ArrayList<Vec3> verts )
    {
        if (verts.size() > 0)
        {
            min = new Vec3(verts.get(0));
            max = new Vec3(verts.get(0));
        }
        for (int i = 1; i < verts.size(); i++)
        {
            Vec3 v = verts.get(i);
            min.x = Math.min(min.x, v.x);
            min.y = Math.min(min.y, v.y);
            min.z = Math.min(min.z, v.z);
            max.x = Math.max(max.x, v.x);
            max.y = Math.max(max.y, v.y);
            max.z = Math.max(max.z, v.z);
        }
    }

    public Vec3 getMin() { return min; }
    public Vec3 getMax() { return max; }

    /**
     * @return the center point of the box
     */
    public Vec3 getCenterPt()
    {
        return min.lerp(max, 0.5);
    }

    /**
     * @return the lengths of the box along x, y and z
     */
    public Vec3 getlxlylz()
    {
        return max.subtract(min);
    }
}
