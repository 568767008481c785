package selvinia.GUI.Controllers.VORCTRL.FPVORCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.FlightParameters.FPVORFlight;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * VORFPRadialStopRange: The JTextField for inputting the stopping range for a 
 * VOR Flight Radial
 */
public class CLVORFPRadialStopRange extends CTRL
{
    /**
     * The flight list whose selected index decides which VOR flight this field reads and writes.
     */
    JList list = null;

    /**
     * Constructor. Pass in the relevant parameters
     * @param comp The SELVINIAComponent this class controls
     * @param navModel A reference to the DataStructureModel
     * @param flightList The list to observe when setting data in this TextField. This
     *          will correspond to the current list of Range VOR Flights
     */
    public CLVORFPRadialStopRange(JComponent comp, NPPM navModel, JList flightList)
    {
        this.comp = comp;
        this.navModel = navModel;
       
        this.list = flightList;
        // This installs the verifier that the sync methods cast and read, so it has to run before
        // anything else uses comp.
        this.initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }

    /**
     * Gets fired whenever enter is struck in this text field. This will validate
     * and commit the new data into the VORFPModel
     * @param e The ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        JTextField txt = (JTextField)comp;
        // shouldYieldFocus validates the typed text, and only input that passes is committed to
        // the model.
        if (txt.getInputVerifier().shouldYieldFocus(txt))
        {
            syncGUItoDataStruct();
        }
        // Subscribed controllers are notified even when the input was rejected.
        notifySubscripedControllers(e);
    }

    /**
     * Sync the VORFPModel with what is in this GUI component
     */
    @Override
    public void syncGUItoDataStruct()
    {
        int i = this.list.getSelectedIndex();
        // With nothing selected there is no flight to write to.
        if (i < 0) return;

        double val = ((SELVINIAInputVerifier)(comp.getInputVerifier())).getLastValidValue();
        String u = ((SELVINIAInputVerifier)(comp.getInputVerifier())).getLastValidUnit();
        // The model holds the end range in nautical miles, so a value entered in another unit is
        // converted before it is stored.
        val = SELVINIAUtil.convertLengthValue(val, u, "NM");
        ((FPVORFlight)((FPVOR) navModel.getFlightParameters()).getFlights().get(i)).setEndRangeNMI(val);

        SELVINIAView window = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
        // Refresh the list entry so it shows the new range.
        window.syncFPVORListElementWithUpdatedFPVORFlight(i);
    }

    /**
     * Sync what's in this GUI component with the data in the VORFPModel
     */
    @Override
    public void syncDataStructToGUI()
    {
        int i = this.list.getSelectedIndex();
        // With no selection or no flights, the field keeps whatever it shows.
        if (i < 0 || ((FPVOR) navModel.getFlightParameters()).getFlights().size() == 0)
            return;

        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPVORFlight)(((FPVOR) navModel.getFlightParameters()).getFlights()).get(i)).getEndRangeNMI());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("NM");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    /**
     * This will sync the Data Structure with the GUI, as well as set up the 
     * custom input verifier for this TextField
     */
    @Override
    public void initializeDataStructWithGUI()
    {
        this.comp.setInputVerifier(new SELVINIAInputVerifier((JTextField)comp));
        this.syncDataStructToGUI();
    }

    
}
