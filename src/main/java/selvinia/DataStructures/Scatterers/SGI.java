package selvinia.DataStructures.Scatterers;

import java.util.ArrayList;
import java.util.List;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Vec3;
import selvinia.Iterators.scattererIterators.IteratorSGIRotation;
import selvinia.Iterators.scattererIterators.IteratorSGIX;
import selvinia.Iterators.scattererIterators.IteratorSGIY;
import selvinia.Iterators.scattererIterators.IteratorSGIZ;

/**
 * A scattering group together with the iterators (x, y, z and rotation) that
 * place it in the world.
 * 
 * The top level position and angle offsets of the scattering group are stored here;
 * the concrete subclasses supply the scattering group and the iterators.
 * 
 */
public abstract class SGI {
	/**
	 * The top level position offset of the scattering group, in feet.
	 */
	Vec3 offsetFt = new Vec3(0.0,0.0,0.0);
	
	public abstract double getAngleDeg();
	public abstract void setAngleDeg(double angleDeg);
	
	/**
	 * The top level angle offset of the scattering group, in degrees.
	 */
	double angleDeg = 0.0;

	public Vec3 getOffsetFt() {return offsetFt;}
	public void setOffsetFt(Vec3 offsetFt) {this.offsetFt = offsetFt;}

	public abstract ScattererGroupBase getScatGrp();
	public abstract void setScattererGroup(ScattererGroupBase scatGrp);
	public abstract ScattererGroupBase transformToGlobalPosition(boolean offsetical);
	
	public abstract IteratorSGIX getXIterator(); 
	public abstract IteratorSGIY getYIterator(); 
	public abstract IteratorSGIZ getZIterator(); 
	public abstract IteratorSGIRotation getThetaIterator(); 


	public abstract void isIterating(boolean i);
	public abstract Boolean isIterating();
	public abstract void isIterating(boolean i, NPPM m);
	
	public abstract void setXIterator(IteratorSGIX xit,NPPM m);
	public abstract void setYIterator(IteratorSGIY yit,NPPM m);
	public abstract void setZIterator(IteratorSGIZ zit,NPPM m);
	public abstract void setThetaIterator(IteratorSGIRotation thit,NPPM m);

	/**
	 * These fields are package-private, so subclasses in this package assign the iterators
	 * directly.
	 */
	boolean isIterating = false;
	IteratorSGIX xit = null;
	IteratorSGIY yit = null;
	IteratorSGIZ zit = null;
	IteratorSGIRotation thit = null;
	
	boolean closed = false;
	
	
	/**
	 * 
	 * Gets all the iterated positions loaded in the iterator values,
	 * as consecutive x, y, z triples for every combination of the x, y and z values.
	 */
	public ArrayList getAllIteratedPositions(){
		ArrayList positions = new ArrayList();
		
		// Only xit is checked here, so the y and z iterators are assumed to be set whenever xit
		// is.
		if(xit == null){
			//If the xit is null, then they're all null, so we may as well return, since this will be an empty ArrayList
			return positions;
		}
		
		//get all iterator values:
		List x = getAllXIteratorPositions();
		List y = getAllYIteratorPositions();
		List z = getAllZIteratorPositions();
		
		// Positions are flattened into consecutive x, y, z entries, with z changing fastest. For
		// example, 2 x values, 3 y values and 1 z value give 6 triples, or 18 list entries.
		for(int i=0;i<x.size();i++){
			for(int j=0;j<y.size();j++){
				for(int k=0;k<z.size();k++){
					positions.add(x.get(i));
					positions.add(y.get(j));
					positions.add(z.get(k));
				}
			}
		}
		
		return positions;
		
	}
	
	/***
	 * return a list of all X position values
	 */
	public List getAllXIteratorPositions(){
		// Requires xit to be set. Unlike getAllIteratedPositions, this method has no null guard.
		return xit.getAllIteratedValues();
	}
	
	/***
	 * return a list of all Y position values
	 */
	public List getAllYIteratorPositions(){
		return yit.getAllIteratedValues();
	}

	/***
	 * return a list of all Z position values
	 */
	public List getAllZIteratorPositions(){
		return zit.getAllIteratedValues();
	}
	
	public boolean isInUse()
	{
		return inUse; 
	}
	boolean inUse = true;

	/**
	 * Activates every iterator that has more than one iteration,
	 * initializing the iterators first if they are not yet set up.
	 * @param m
	 */
	public void activateIterators(NPPM m){
        //If the iterators are not initialized, initialize them:
		if(xit == null){
			// The calls below dereference all four iterators, so initializeIterators must leave
			// every one of them set.
			initializeIterators(m);
		}
		
		// An iterator with exactly one iteration is left alone. A count of 0 still gets activated,
		// because the test is != 1 rather than > 1.
		if(xit.getTotalIterations() != 1){
			xit.activate(m);
		}
		if(yit.getTotalIterations() != 1){
			yit.activate(m);
		}
		if(zit.getTotalIterations() != 1){
			zit.activate(m);
		}
		if(thit.getTotalIterations() != 1){
			thit.activate(m);
		}
		
	}
	
	protected abstract void initializeIterators(NPPM m);
	/**
	 * Deactivation uses the same single-iteration skip as activateIterators, so a matching pair of
	 * calls touches the same iterators.
	 */
	public void deactivateIterators(NPPM m){
        //If the iterators are not initialized, initialize them:
		if(xit == null){
			initializeIterators(m);
		}
		if(xit.getTotalIterations() != 1){
			xit.deactivate(m);
		}
		if(yit.getTotalIterations() != 1){
			yit.deactivate(m);
		}
		if(zit.getTotalIterations() != 1){
			zit.deactivate(m);
		}
		if(thit.getTotalIterations() != 1){
			thit.deactivate(m);
		}
	}
	
}
