package selvinia.Iterators.scattererIterators;

import java.util.ArrayList;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.Iterators.IteratorStartStopInc;
import selvinia.SELVINIAApp;

public abstract class IteratorStartStopIncSGI extends IteratorStartStopInc {
	
	/**
	 * The specific scatterer that this iterator works on
	 */
	protected SGI sgi = null;
	
	public IteratorStartStopIncSGI(float start, float stop,
			float inc, SGI sgi) {
		super(start, stop, inc);
		this.sgi = sgi;
	}
	
	
	public IteratorStartStopIncSGI(String string,ArrayList<ScattererGroupInstance> sg, NPPM nppm) {
		super(string, nppm);
		
		// Layout is class,start,stop,inc,row,iterating; with a null list sgi stays null.
		String[] t = string.split(",");
		//no scatterer list given
		if(sg != null){
			sgi = sg.get(Integer.parseInt(t[3]));
			sgi.isIterating(Boolean.parseBoolean(t[4]), nppm);
		}
		
	}

	public String toStringILSIterationData() {
		String s = "";
		//add the name of the class of this object, the starstop inc values, and the scatterer index.
		//where the scatterer index is its row in the scatterer table
		
		s+=this.getClass().toString()+","+this.start+","+this.stop+","+this.increment+","; 
		
		ArrayList list = null;
		list = SELVINIAApp.getSELVINIAView().navModel.getScattererGroupInstancesGeneric();
		//find this iterator's scatterer by its row index in the scatterer table.
		for(int i = 0; i < list.size() ; i++){
			// Matched by identity, not equality. If sgi is not in the list, neither row nor
			// newline is written.
			if(list.get(i) == this.sgi){
				s+=i+",";
				SGI instance = (SGI)(list.get(i));
				s+=instance.isIterating().toString()+"\n";
				

			}
		}
		return s;
	}

	
	/**
     * get the index representing the row in the scatterer table
     * that this scatterer is in.
     */
    protected int getScattererRow(){
    	// Stays -1 when the model is absent or the scatterer is not listed; if listed twice, the
    	// last row wins.
    	int row = -1;
    	int i = 0;
       if(SELVINIAApp.getSELVINIAView().navModel != null){
    	 for(i = 0; i < SELVINIAApp.getSELVINIAView().navModel.getScattererGroupInstancesGeneric().size(); i++){
		     if(this.sgi == SELVINIAApp.getSELVINIAView().navModel.getScattererGroupInstancesGeneric().get(i)){
			   row = i;
		     }
	     }
       }
	   return row;
    }

}
