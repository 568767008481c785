/*
 * Binds a text field to the angular increment of an FPUserDefinedApproach, in degrees, and enables
 * the field only when index 1 is selected in the increment-type combo box. Events from
 * CLFPUserDefinedIncrementType refresh the field from the model and then set its enabled state.
 * Other events verify the typed text and store the accepted value unconverted, then notify the
 * main view. Stores are skipped while disableSyncGUItoDataStruct() returns true.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFPUserDefinedAngularIncrement extends CTRL
{
    /**
     * Read only for its selected index, and it must be non-null when an increment-type event
     * arrives.
     */
    JComboBox jcboFPUDIncrementType = null;
    public CLFPUserDefinedAngularIncrement(JComponent comp, NPPM navModel, JComboBox jcboFPUDIncrementType)
    {
        super(comp, navModel);
        this.jcboFPUDIncrementType = jcboFPUDIncrementType;

    }



    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Increment-type changes are recognised by their source class, not by an action command.
        if(e.getSource() instanceof CLFPUserDefinedIncrementType)
        {
            // The field is refreshed from the model before its enabled state is set, so a newly
            // disabled field still shows the stored value.
            syncDataStructToGUI();
            // Only index 1 enables the field. Any other index, including -1 when nothing is
            // selected, disables it.
            if(jcboFPUDIncrementType.getSelectedIndex() != 1)
            {
                // Disabling the field leaves the stored increment unchanged.
                comp.setEnabled(false);
                // Do NOT call syncGUItoDataStruct()!
            }
            else
            {
                comp.setEnabled(true);

            }

        }
        else
        {
            JTextField txt = (JTextField) comp;
            // Only verified text is copied into the model.
            if(txt.getInputVerifier().shouldYieldFocus(txt))
            {
                syncGUItoDataStruct();
            }
        }
    }

    @Override
    public void syncGUItoDataStruct()
    {
        // The action is ignored unless the model holds FPUserDefinedApproach parameters.
        if(!(navModel.getFlightParameters() instanceof FPUserDefinedApproach))
            return;

        // When this returns true, the value is not stored and the main view is not notified.
        if (disableSyncGUItoDataStruct() ) return;

        //NOTE Use getInputVerifier().getLastValidValue() because angular value is in degrees
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();

        ((FPUserDefinedApproach)navModel.getFlightParameters()).setAngularIncrementDeg(val);

        // Inform the NPPM that its parameters may be dirty
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);


    }

    @Override
    public void syncDataStructToGUI()
    {
        // Skipped for other flight-parameter kinds, leaving the field untouched.
        if(!(navModel.getFlightParameters() instanceof FPUserDefinedApproach))
            return;



        // Calling setLastValidValue does not clear the input field - to do that, call restoreInputToLastValidValue()
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue( ((FPUserDefinedApproach) navModel.getFlightParameters()).getAngularIncrementDeg());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("deg");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();


    }

    @Override
    public void initializeDataStructWithGUI()
    {

        // The degree verifier matches the "deg" unit recorded in syncDataStructToGUI, and the
        // accepted value is stored without conversion.
        comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField) comp));
        // Runs after the verifier is installed, because the sync casts it.
        syncDataStructToGUI();
    }







}
