/*
 * Keeps a text field and the range-at-start value of an FPILS3Approach in step, with the model
 * always holding feet. An action on the field runs its input verifier. When the input is accepted,
 * the verifier's last valid value and unit are converted to feet, stored, and the main view is
 * notified. The reverse path loads the stored feet value into the verifier and rewrites the field
 * from it. Both sync methods cast comp.getInputVerifier() to SELVINIAInputVerifier, so they depend
 * on initializeDataStructWithGUI having installed one.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPILS3Approach;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * This controller links the FPILS3 range at start text field to the flight parameters.
 */
public class CLFPILS3RngAtStart extends CTRL
{



    public CLFPILS3RngAtStart(JComponent comp, NPPM navModel)
    {
        super(comp, navModel);

    }



    @Override
    public void actionPerformed(ActionEvent e)
    {
        JTextField txt = (JTextField) comp;
        // In Swing, shouldYieldFocus consults the verifier, so only accepted text is copied into
        // the model and rejected text never reaches it.
        if(txt.getInputVerifier().shouldYieldFocus(txt))
        {
            syncGUItoDataStruct();
        }
    }

    @Override
    public void syncGUItoDataStruct()
    {
        // This does nothing while the model holds a different kind of flight parameters, because
        // the cast to FPILS3Approach below would fail.
        if(!(navModel.getFlightParameters() instanceof FPILS3Approach))
            return;



        // Convert the last valid input to feet
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        // Value and unit come from the verifier's last accepted input, not from the raw field
        // text.
        String u = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        // Whatever length unit was accepted is converted here, so the model is written only in
        // feet.
        double valFt = SELVINIAUtil.convertLengthValue(val, u, "ft");

        ((FPILS3Approach)navModel.getFlightParameters()).setRangeAtStartFt(valFt);

        // Inform the NPPM that its parameters may be dirty
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);


    }

    @Override
    public void syncDataStructToGUI()
    {
        // Skipped for other flight-parameter kinds, which leaves the field showing whatever it
        // last held.
        if(!(navModel.getFlightParameters() instanceof FPILS3Approach))
            return;



        // Calling setLastValidValue does not clear the input field - to do that, call restoreInputToLastValidValue()
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue( ((FPILS3Approach) navModel.getFlightParameters()).getRangeAtStartFt());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("ft");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI()
    {


        // The verifier must be installed before the sync call below, which casts it.
        comp.setInputVerifier(new SELVINIAInputVerifier((JTextField) comp));

        // Fills the field from the model as soon as the verifier exists.
        syncDataStructToGUI();
    }







}
