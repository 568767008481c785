/*
 * Steps the vertical (z) offset of one scatterer instance, held in feet, through a
 * start/stop/increment range measured from the offset it had when sync was called. sync saves that
 * offset and moves to the first value, nextIteration advances or wraps back, and unsync restores
 * the saved offset. The remaining methods report the current value in the default length unit and
 * build display text.
 */
package selvinia.Iterators.scattererIterators;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Vec3;

public class IteratorSGIZ extends IteratorStartStopIncSGI {



	public IteratorSGIZ(float start, float stop, float increment, SGI sgi) {
		super(start, stop, increment, sgi);
	
	}//end constructor

	/**
	 * Parsing of the string happens in the superclass, and sgi stays null when no scatterer list
	 * is given, so the instance registers itself as the scatterer's z iterator only when one was
	 * resolved.
	 */
	public IteratorSGIZ(String string, ArrayList<ScattererGroupInstance> sg, NPPM nppm){
		super(string, sg, nppm);
		if( sgi != null ){
			sgi.setZIterator(this, nppm);
		}

	}//end constructor

	public boolean nextIteration() {
		// A zero-width range or zero step has nothing to visit, so it reports the end of the cycle
		// at once without moving the offset.
		if(start == stop || increment == 0){return true;}
		// For example, original 10, start -2, stop 2, increment 1: sync sets 8, then calls give 9,
		// 10, 11, 12 returning false, and the next call sees 12 >= 12, resets to 8 and returns
		// true.
		if(this.sgi.getOffsetFt().z >= (original + stop)){
           System.out.println(this.getClass().toString() +" true.");
           sgi.setOffsetFt(new Vec3(sgi.getOffsetFt().x, sgi.getOffsetFt().y, original + start));
	       return true;
		}
		else{
			sgi.setOffsetFt(new Vec3(sgi.getOffsetFt().x, sgi.getOffsetFt().y, sgi.getOffsetFt().z + increment));
			System.out.println(this.getClass().toString() +" false.");
		    return false;
		}
	}//end nextIteration

	/**
	 * Must run before iterating, because original is the base of every offset nextIteration and
	 * isDefault use.
	 */
	public void sync(){
		original = sgi.getOffsetFt().z;
		sgi.setOffsetFt(new Vec3(sgi.getOffsetFt().x, sgi.getOffsetFt().y, original + start ));
	}
	
	public void unsync(){
		sgi.setOffsetFt(new Vec3(sgi.getOffsetFt().x, sgi.getOffsetFt().y, original ));
	}

	public JLabel getLabel() {
		JLabel label = new JLabel();
		int row = getScattererRow();
		label.setText("Z Iterator for scatterer in row "+row);
		return label;
	}

	public JCheckBox getCheckbox() {

		JCheckBox cb = new JCheckBox();
	
		return cb;
	}

	@Override
	public Object getCurrentValue() {
		
		// The offset is stored in feet, so it is scaled by one foot expressed in the default unit.
		double convert = SELVINIAUtil.convert(1.0, "ft", SELVINIAUtil.getDefaultLengthUnit());
		
		return (this.sgi.getOffsetFt().z * convert);
	}

	public boolean isDefault(){
	    double epsilon = 0.00001;
	    if(Math.abs(sgi.getOffsetFt().z  - original) < epsilon){
	    	return true;
	    }
	    return false;
	}
	
	@Override
	public boolean hasDefault() {
	    double epsilon = 0.00001;
		// Checks whether zero lies among start, start+increment, … up to stop, with epsilon
		// absorbing floating-point drift; for example, -1 to 1 by 0.5 reaches 0.
		for(double current = start; current <= stop + epsilon; current += increment){
			if(Math.abs(current) < epsilon){
				return true;
			}
			// A non-positive increment would never reach stop, so only start is tested.
			if(increment <= 0){
				break;
			}
		}
		return false;
	}
	
	public String toStringForTable(){
		int row = getScattererRow() ;
		double start = this.start, stop= this.stop, inc = increment;
		String unit= (SELVINIAUtil.getDefaultLengthUnit().equals("m"))? "m" : "ft";
		
		// Values are kept in feet; 0.3048 converts feet to metres for display.
		if(SELVINIAUtil.getDefaultLengthUnit().equals("m")){
			start *= 0.3048d;
			stop *= 0.3048d;
			inc *= 0.3048d;
		}
		
		return  "Iterator Z, for scatterer in row "+row+", start: "+start+unit+", stop: "+stop+unit+", inc: "+inc+unit;
	}
}
