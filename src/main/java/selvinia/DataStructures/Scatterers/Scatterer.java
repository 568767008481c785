package selvinia.DataStructures.Scatterers;

import Jama.Matrix;

import java.util.ArrayList;

import selvinia.DataStructures.BoundingBox;
import selvinia.DataStructures.Vec3;
import selvinia.DataStructures.SELVINIAUtil;


/**
 * A scatterer defined by points A and B in feet, plus the vertices its subclass reports.
 */
public abstract class Scatterer
{
    public abstract String toString();

    public abstract Scatterer cloneMe();

    public abstract ArrayList<Vec3> getVertices();

    public abstract Vec3 getPtAFt();

    public abstract Vec3 getPtBFt();

    public abstract void setPtAFt( Vec3 pt );

    public abstract void setPtBFt( Vec3 pt );

    /**
     * Set the elevation of the base(s) of this scatterer
     * @param elevationFt elevation to set, in feet
     */
    public abstract void setBaseElevationFt( double elevationFt );

    public abstract double getBaseElevationFt();

    /**
     * Get the center point of this scatterer
     *
     * @return Returns the center point of the bounding box of this scatterer's vertices
     */
    public Vec3 getCenterPoint()
    {
        // The vertices are gathered into a new list before the bounding box is built from them.
        ArrayList<Vec3> vertsObjSpace = new ArrayList<Vec3>();
        vertsObjSpace.addAll(this.getVertices());
	BoundingBox bbox = new BoundingBox( vertsObjSpace );

	Vec3 centerPt = bbox.getCenterPt();
        return centerPt;
    }

    /**
     * Rotate this scatterer
     *
     * @param rotPt Point to rotate about
     * @param degCCW Counter-clockwise angle in degrees to rotate the Scatterer
     * @return A new rotated Scatterer
     */
    public Scatterer rotateScattererCCWAboutPt( Vec3 rotPt, double degCCW )
    {

        // Works on a clone, so this scatterer is left unchanged. Only points A and B are rotated
        // and written back onto the clone.
        Scatterer s = cloneMe();
        ArrayList<Vec3> ptsAB = new ArrayList<Vec3>();
        ptsAB.add( getPtAFt().cloneMe() );
        ptsAB.add( getPtBFt().cloneMe() );

        Matrix R = new Matrix( 3, 3 );
        Matrix v = new Matrix( 3, 1 );
        Vec3 xdir = new Vec3( 1.0, 0.0, 0.0 );
        Vec3 zdir = new Vec3( 0.0, 0.0, 1.0 );
        // degrees to radians
        xdir = xdir.rotate( zdir, degCCW * SELVINIAUtil.DEGREES_TO_RADIANS );
        Vec3 ydir = zdir.crossProduct( xdir );
        // Rotated axes go in the columns
        R.set( 0, 0, xdir.x );
        R.set( 0, 1, ydir.x );
        R.set( 0, 2, zdir.x );
        R.set( 1, 0, xdir.y );
        R.set( 1, 1, ydir.y );
        R.set( 1, 2, zdir.y );
        R.set( 2, 0, xdir.z );
        R.set( 2, 1, ydir.z );
        R.set( 2, 2, zdir.z );

        ArrayList<Vec3> vertsWorldSpace = new ArrayList<Vec3>();

        for( int i = 0; i < ptsAB.size(); i++ )
        {
            // Points are shifted so rotPt is the origin, rotated, then shifted back.
            Vec3 vecToTransform = (ptsAB.get( i ).subtract( rotPt ));
            v.set( 0, 0, vecToTransform.x );
            v.set( 1, 0, vecToTransform.y );
            v.set( 2, 0, vecToTransform.z );

            v = R.times( v );

            Vec3 vecTransformed = new Vec3( v.get( 0, 0 ), v.get( 1, 0 ), v.get( 2, 0 ) );
            Vec3 resultantPoint = vecTransformed.add( rotPt );
            vertsWorldSpace.add( resultantPoint );
        }

        s.setPtAFt( vertsWorldSpace.get( 0 ) );
        s.setPtBFt( vertsWorldSpace.get( 1 ) );

        return s;
    }
}
