/*
 * Shows the glideslope text of the most recent airport datasheet in a text area, refreshing on
 * every action event and at initialization. Data flows one way, from the nav model to the
 * component, since the reverse sync does nothing.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextArea;

import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.JCCBI.AirportSelviniaDataSheet;

public class CLGSRecentArptSelviniaDatasheet extends CTRL {

    public CLGSRecentArptSelviniaDatasheet(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    public void actionPerformed(ActionEvent e) {
        syncDataStructToGUI();
    }

    public void syncGUItoDataStruct() {
    }

    public void syncDataStructToGUI() {
        // If the model or its facility info is null, the text area keeps its previous text.
        if (navModel != null && navModel.getFacilityInfo() != null) {
            // The comp passed to the constructor must be a JTextArea, or the cast below fails.
            AirportSelviniaDataSheet ds = (AirportSelviniaDataSheet) navModel.getFacilityInfo().getMostRecentlyJCCBIDataSheet();
            if (ds != null) {
                ((JTextArea) comp).setText(ds.toStringAppliedToGlideslope());
            } else {
                ((JTextArea) comp).setText("No Glideslope Applied Record. Select from JCCBI Window.");
            }
        }
    }

    public void initializeDataStructWithGUI() {
        syncDataStructToGUI();
    }
}
