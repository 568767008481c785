/*
 * Declares two abstract methods that subclasses implement to copy this model's group into a plain
 * wire group or a VOR wire group.
 */
package selvinia.DataStructures.Scatterers.Wires;

import selvinia.DataStructures.Scatterers.SGTableModelBase;
import selvinia.DataStructures.Scatterers.ScattererGroupVORWires;
import selvinia.DataStructures.Scatterers.ScattererGroupWires;

public abstract class SGWTableModelBase extends SGTableModelBase {

    public abstract ScattererGroupWires cloneGrpToWireScatGroup();
    
    public abstract ScattererGroupVORWires cloneGrpToVORWireScatGroup();
}
