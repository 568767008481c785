/*
 * Binds a text field to the approach velocity of an FPILS3Approach, which the model stores in
 * knots. A velocity verifier whose default unit is knots checks the typed text. Accepted input is
 * converted to knots and stored, and the main view is then told the parameters changed. The
 * reverse path loads the knots value into the verifier with the unit "knots" and rewrites the
 * field.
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
import selvinia.GUI.SELVINIAVelocityInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFPILS3Velocity extends CTRL
{



    public CLFPILS3Velocity(JComponent comp, NPPM navModel)
    {
        super(comp, navModel);

    }



    @Override
    public void actionPerformed(ActionEvent e)
    {

        JTextField txt = (JTextField) comp;
        // Only text the verifier accepts is copied into the model.
        if(txt.getInputVerifier().shouldYieldFocus(txt))
        {
            syncGUItoDataStruct();
        }
    }

    @Override
    public void syncGUItoDataStruct()
    {
        // Ignores the action unless the model holds FPILS3Approach parameters, because the setter
        // below needs that type.
        if(!(navModel.getFlightParameters() instanceof FPILS3Approach))
            return;



        // Convert the last valid input to knots
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        // The unit is the one recorded with the last accepted input, so a value entered in another
        // velocity unit is converted before it is stored.
        String u = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        double valKnts = SELVINIAUtil.convertVelocityValue(val, u, "knots");

        ((FPILS3Approach)navModel.getFlightParameters()).setVelocityKnots(valKnts);

        // Inform the NPPM that its parameters may be dirty
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);


    }

    @Override
    public void syncDataStructToGUI()
    {
        // Skipped for other flight-parameter kinds, leaving the field as it is.
        if(!(navModel.getFlightParameters() instanceof FPILS3Approach))
            return;



        // Calling setLastValidValue does not clear the input field - to do that, call restoreInputToLastValidValue()
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue( ((FPILS3Approach) navModel.getFlightParameters()).getVelocityKnots());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("knots");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI()
    {


        // Velocity verifier with knots as its default unit
        SELVINIAVelocityInputVerifier v = new SELVINIAVelocityInputVerifier((JTextField) comp);
        // Knots is set as this verifier's default unit, matching the unit the model stores and the
        // unit syncDataStructToGUI reports.
        v.setDefaultUnitForThisVerifier("knots");
        comp.setInputVerifier(v);


        // Runs after the verifier is set, since the sync call casts comp.getInputVerifier().
        syncDataStructToGUI();
    }







}
