/*
 * Binds a text field to the range-at-stop value of an FPILS3Approach, in feet, and also follows
 * runway-length changes. Ordinary actions verify the typed text, convert the accepted value to
 * feet and store it. An action whose source is a CLRwyLen with the command "Runway Length Changed"
 * instead sets range at stop to the negated runway length from the FILocalizer facility info. It
 * then refreshes the field from the model. Both write paths finish by calling
 * onNPPMParameterModified so the main view learns the parameters may be dirty.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FlightParameters.FPILS3Approach;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.Controllers.CLRwyLen;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFPILS3RngAtStop extends CTRL
{



    public CLFPILS3RngAtStop(JComponent comp, NPPM navModel)
    {
        super(comp, navModel);

    }



    @Override
    public void actionPerformed(ActionEvent e)
    {

        // Runway events are recognised by their source type and their command string. Any other
        // event, including one from CLRwyLen with a different command, falls through to normal
        // text verification.
        if(e.getSource() instanceof CLRwyLen)
        {
            if(e.getActionCommand().equals("Runway Length Changed"))
            {
                // Both the flight parameters and the facility info are cast below, so the event is
                // ignored unless each has the expected type.
                if(!(navModel.getFlightParameters() instanceof FPILS3Approach) || !(navModel.getFacilityInfo() instanceof FILocalizer))
                    return;

                // If the runway length is changed in the GUI, set the range at stop to the negative runway length
                double newRwyLenFt = ((FILocalizer)navModel.getFacilityInfo()).getRunway().getRwyLenFt();
                // Range at stop is the negated runway length; for example, a 9000 ft runway gives
                // -9000 ft.
                double newRngAtStopFt = -newRwyLenFt;
                ((FPILS3Approach) navModel.getFlightParameters()).setRangeAtStopFt(newRngAtStopFt);

                System.out.println("FPILS3Approach Updated to " + newRngAtStopFt + " because runway length was changed to " + newRwyLenFt);
                // Pushes the new feet value into the verifier and rewrites the field, so the text
                // matches the model.
                syncDataStructToGUI();

                // Inform the NPPM that its parameters may be dirty
                ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);

                // Returning here keeps the runway event from also being handled as text input,
                // which would re-verify the field and copy it back into the model.
                return;
            }
        }

        // comp must be a JTextField for this cast to succeed.
        JTextField txt = (JTextField) comp;
        if(txt.getInputVerifier().shouldYieldFocus(txt))
        {
            syncGUItoDataStruct();
        }
    }

    @Override
    public void syncGUItoDataStruct()
    {
        // Ignores the action unless the model holds FPILS3Approach parameters, since the setter
        // below needs that type.
        if(!(navModel.getFlightParameters() instanceof FPILS3Approach))
            return;



        // Convert the last valid input to feet
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        String u = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        // Converts the accepted value from whatever unit the user entered, so the model holds
        // feet.
        double valFt = SELVINIAUtil.convertLengthValue(val, u, "ft");

        ((FPILS3Approach)navModel.getFlightParameters()).setRangeAtStopFt(valFt);

        // Inform the NPPM that its parameters may be dirty
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);


    }

    @Override
    public void syncDataStructToGUI()
    {
        // Skipped for other flight-parameter kinds, leaving the field untouched.
        if(!(navModel.getFlightParameters() instanceof FPILS3Approach))
            return;



        // Calling setLastValidValue does not clear the input field - to do that, call restoreInputToLastValidValue()
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue( ((FPILS3Approach) navModel.getFlightParameters()).getRangeAtStopFt());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("ft");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI()
    {


        // Installed before the sync call, because syncDataStructToGUI casts the verifier.
        comp.setInputVerifier(new SELVINIAInputVerifier((JTextField) comp));

        // Shows the stored range at stop, in feet, once the verifier is in place.
        syncDataStructToGUI();
    }







}
