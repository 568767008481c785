/*
 * Category combo box that, on each action event, has its table repopulate from the current
 * category and area; any table type other than TableIterationFilenameViewerLocalizerOrGlideslope
 * makes the cast throw.
 */
package selvinia.Iterators.Widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTable;

public class ComboBoxCatagories extends JComboBox implements ActionListener{
    
    JTable table;
    
    public ComboBoxCatagories(JTable table){
        this.table = table;
        this.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        ((TableIterationFilenameViewerLocalizerOrGlideslope)table).populateFromCatAndArea();
        
    }

}
