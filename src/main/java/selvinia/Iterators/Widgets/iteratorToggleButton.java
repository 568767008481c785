/*
 * A toggle button that holds an iteration range and, when one is set, shows whether it is active.
 */
package selvinia.Iterators.Widgets;

import javax.swing.JToggleButton;

import selvinia.Iterators.IteratorStartStopInc;

public class iteratorToggleButton extends JToggleButton {
	 IteratorStartStopInc iterator = null;
	 public void setIterator(IteratorStartStopInc iterator){
		 this.iterator=iterator;
		 // Selection is synced only here, so later changes to the iterator's state do not update
		 // the button; passing null throws.
		 if(this.iterator.isActive()){
			 this.setSelected(true);
		 }
		 else{
		 this.setSelected(false);
		 }
	 }
	 public IteratorStartStopInc getIterator(){
		 return iterator;
	 }
}
