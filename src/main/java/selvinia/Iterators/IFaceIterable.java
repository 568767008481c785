package selvinia.Iterators;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import selvinia.DataStructures.NPPM;
import selvinia.Iterators.Widgets.IterableRadioButton;

/**
 * Something the user can iterate over. Activated instances register themselves in the nav model's
 * iterable list.
 */
public abstract class IFaceIterable {
    /**
     * Boxed so it can be written out with toString when saving.
     */
    protected Boolean active = false;

    protected ArrayList<IFaceIterable> prerequisites = new ArrayList<IFaceIterable>();

    public ArrayList<IFaceIterable> getPrerequisites() {
        return prerequisites;
    }

    /**
     * Makes the next sequence of changes that this iterator is containing to the
     * FILocalizerAntennaArray, the ModelInterface (UserInterface), etc.
     * 
     * 
     * @return True if next iteration is the same as the default configuration.
     */
    public abstract boolean nextIteration();

    public abstract void sync();

    public abstract void unsync();

    public abstract int getTotalIterations();

    public abstract JLabel getLabel();

    public abstract Object getCurrentValue();

    public abstract boolean isDefault();

    public abstract boolean hasDefault();

    public abstract String toStringForTable();

    
    public abstract String toStringILSIterationData();

    /**
     * Returns a new, unchecked box on every call.
     */
    public JCheckBox getCheckbox() {
        JCheckBox cb = new JCheckBox();
        return cb;
    }

    /**
     * The button is bound to this iterable.
     */
    public JRadioButton getRadioButton() {
        JRadioButton rb = new IterableRadioButton(this);
        return rb;
    }

    /**
     * This is called when the user enables an iterator. It should be implemented by
     * calling super.activate()
     */
    public void activate(NPPM navModel) {
        active = true;
        // A null model is allowed here. The contains check keeps the same iterable from being
        // added twice.
        if(navModel!=null&&!navModel.getIterables().contains(this))
            navModel.getIterables().add(this);
    }

    /**
     * Unlike activate, this needs a non-null model.
     */
    public void deactivate(NPPM navModel) {
        active = false;
        navModel.getIterables().remove(this);
        // Refreshes the text field after removal so it no longer lists this iterable.
        navModel.getIterables().updateTextField();
    }

    public Boolean isActive() {
        return active;
    }

    public abstract List getAllIteratedValues();
}
