package selvinia.Iterators.Widgets;

import java.awt.Checkbox;

import selvinia.Iterators.facilityIterators.IteratorAntSetback;

/**Serves as a check box, while also storing the iterator it is associated with. This makes life easier..
 */
public class CheckboxIteratorAntSetback extends Checkbox {
    
    /**
     * Stays null until setIterator is called.
     */
    IteratorAntSetback ias = null;
    
    public IteratorAntSetback getIterator(){
        return(ias);
    }
    
    public void setIterator(IteratorAntSetback ias){
        this.ias = ias;
        
    }
}
