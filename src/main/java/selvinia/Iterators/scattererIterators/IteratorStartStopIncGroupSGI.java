/*
 * Base for iterators that drive a whole set of scatterer group instances instead of a single one,
 * marking which instances take part through their iterating flag. A saved text line is parsed to
 * flag the listed rows, and toStringILSIterationData writes the range and the rows currently
 * flagged.
 */
package selvinia.Iterators.scattererIterators;

import java.util.ArrayList;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.Iterators.IteratorStartStopInc;
import selvinia.SELVINIAApp;

public abstract class IteratorStartStopIncGroupSGI extends IteratorStartStopInc {
	
    NPPM nppm;
    
	ArrayList<Double> originalGroup = new ArrayList<Double>();
	
	public IteratorStartStopIncGroupSGI(String string, ArrayList<ScattererGroupInstance> sg, NPPM nppm) {
		super(string, nppm);

		// Fields from index 3 onward are read as row indices into sg, and each listed group is
		// flagged as iterating.
		String[] t = string.split(",");
		for(int i = 3; i < t.length; i++){
			sg.get(Integer.parseInt(t[i])).isIterating(true);
		}
	}
	
	public IteratorStartStopIncGroupSGI(float start, float stop, float inc) {
		super(start, stop, inc);
	
	}

	public  String toStringILSIterationData() {
		String s = "";
		//add the name of the class of this object, the starstop inc values, and the groups
		s+=this.getClass().toString()+","+this.start+","+this.stop+","+this.increment+","; 
		
		ArrayList<SGI> list = null;
		//add all the iterating scatterers by their row index in the scatterer table.
		
		boolean first = true;
		
		// A scatterer's row is its position in the navigation model's generic instance list.
		list = SELVINIAApp.getSELVINIAView().navModel.getScattererGroupInstancesGeneric();
		for(int i = 0; i < list.size() ; i++){
			if(list.get(i).isIterating()){
				// Commas go only between indices, so with none iterating the line ends right after
				// the increment's trailing comma.
				if(!first){s+=",";}else{first = false;}
				s+=i;
			}
		}
		s+="\n";
		return s;
	}
   
	public int getTotalIterations(){
		int c = 0;
		for(int i = 0 ; i < nppm.getScattererGroupInstances().size(); i++){
			if(((ScattererGroupInstance)nppm.getScattererGroupInstances().get(i)).isIterating()){
				c++;
			}
		}
		// With no group flagged there is nothing to step, so a single iteration is reported
		// instead of the range count from the superclass.
		if(c == 0){
			return 1;
		}
		return super.getTotalIterations();
		
	}
   
}
