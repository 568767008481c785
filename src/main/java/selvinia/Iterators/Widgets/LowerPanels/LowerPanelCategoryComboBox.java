/*
 * Offers the categories CAT I, CAT II and CAT III, and on each selection passes the chosen item's
 * text to the owning panel's updateZoneBox.
 */
package selvinia.Iterators.Widgets.LowerPanels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class LowerPanelCategoryComboBox extends JComboBox implements ActionListener

   {
     IterationPlotLowerPanelLocalizerOrGlideslope parent;


    LowerPanelCategoryComboBox(IterationPlotLowerPanelLocalizerOrGlideslope parent)

       {
         this.parent = parent;
         addItem("CAT I");
         addItem("CAT II");
         addItem("CAT III");
         // Registered after the items are added, so the automatic selection of the first added
         // item does not call the parent.
         addActionListener(this);


        }

     @Override
     public void actionPerformed(ActionEvent event) { parent.updateZoneBox(this.getSelectedItem().toString());}



   }
