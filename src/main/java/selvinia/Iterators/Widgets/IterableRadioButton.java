/*
 * A radio button that holds the iterable it was built for and returns it through getIterable.
 */
package selvinia.Iterators.Widgets;

import javax.swing.JRadioButton;

import selvinia.Iterators.IFaceIterable;

public class IterableRadioButton extends JRadioButton {
    
    IFaceIterable itr;
    
    public IterableRadioButton(IFaceIterable itr) { 
        this.itr = itr;    
    }
    
    IFaceIterable getIterable() {
        return itr;
    }
}
