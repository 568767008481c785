/*
 * Adds VOR-specific transforms to scatterer groups: global placement with a VOR-axis flag and an
 * elevation, and green-axis-as-north.
 */
package selvinia.DataStructures.Scatterers;

import selvinia.DataStructures.Vec3;

public abstract class ScattererGroupBaseVOR extends ScattererGroupBase
{
    public abstract ScattererGroupBaseVOR transformToGlobalPosition( boolean useGreenAxis, boolean useVorAxis, Vec3 offset, double angleDeg, double elevationFt );

    public abstract ScattererGroupBaseVOR transformToGreenAxisAsNorth();
}
