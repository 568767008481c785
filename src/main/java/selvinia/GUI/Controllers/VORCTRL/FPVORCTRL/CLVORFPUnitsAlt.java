package selvinia.GUI.Controllers.VORCTRL.FPVORCTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;

/**
 * Combo box that picks the display unit for a group of altitude fields. It has no model field of
 * its own.
 */
public class CLVORFPUnitsAlt extends CTRL
{
    // The altitude TextFields whose units we are setting
    protected ArrayList<CTRL> altCTRLs = null;

    public CLVORFPUnitsAlt(JComponent comp, NPPM navModel, ArrayList<CTRL> altCTRLs)
    {
        // altCTRLs is assigned only after the base constructor returns, so nothing run from that
        // constructor may use the list.
        super(comp, navModel);
        this.altCTRLs = altCTRLs;
    }

    /**
     * Applies the newly selected unit to the altitude TextFields
     * @param e The ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        syncGUItoDataStruct();
    }

    /**
     * Does nothing. CLVORFPUnitsAlt isn't associate with any VORFPModel field so
     * there is nothing to do here
     * @param e
     */
    @Override
    public void focusGained(FocusEvent e) {}

    /**
     * Does nothing. CLVORFPUnitsAlt isn't associate with any VORFPModel field so
     * there is nothing to do here
     * @param e
     */
    @Override
    public void focusLost(FocusEvent e) {}

    /**
     * Sets the selected unit as the default unit of each altitude TextField's
     * verifier and redisplays their last valid values
     */
    @Override
    public void syncGUItoDataStruct()
    {
        // The item is lower-cased so the verifiers always receive the same spelling of the unit.
        String unit = ((JComboBox)comp).getSelectedItem().toString().toLowerCase();
        for (CTRL e : altCTRLs)
        {
            // Null entries in the list are skipped.
            if (e != null)
            {
                ((SELVINIAInputVerifier)e.getJComponent().getInputVerifier()).setDefaultUnitForThisVerifier(unit);
                ((SELVINIAInputVerifier)e.getJComponent().getInputVerifier()).restoreInputToLastValidValue();
            }
        }
    }

    /**
     * Does nothing. CLVORFPUnitsAlt isn't associate with any VORFPModel field so
     * there is nothing to do here
     */
    @Override
    public void syncDataStructToGUI()
    {
        
    }

    /**
     * Sets up the ComboBox with the correct choices and a default selection
     */
    @Override
    public void initializeDataStructWithGUI()
    {
        // The order matters: index 1 below selects "ft" as the default altitude unit.
        String[] units = { "nmi", "ft", "km", "m" };
        ((JComboBox)comp).setModel(new DefaultComboBoxModel(units));
        ((JComboBox)comp).setSelectedIndex(1);
    }
}
