/*
 * Connects a text field to the velocity of an FPILS2Approach model, which is kept in knots. Setup
 * installs a velocity verifier whose default unit is knots, then loads the field from the model. A
 * verified edit is converted to knots, stored, and announced to the main view. Nothing happens in
 * either sync direction for other flight-parameter types.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPILS2Approach;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.SELVINIAVelocityInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFPIL2Velocity extends CTRL
{
     public CLFPIL2Velocity(JComponent comp, NPPM navModel)
    {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // 1. Validate if its correct
        JTextField txt = (JTextField) comp;
        if (txt.getInputVerifier().shouldYieldFocus(txt))
        {
            syncGUItoDataStruct();
        }
    }

    @Override
    public void syncGUItoDataStruct()
    {
        if(navModel.getFlightParameters() instanceof FPILS2Approach)
        {
            double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
            String u = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
            // The model keeps knots, so the verifier's last value is converted from its accepted
            // unit to "knots" before it is stored.
            double valKnots = SELVINIAUtil.convertLengthValue(val, u, "knots");
            
            ((FPILS2Approach)navModel.getFlightParameters()).setVelocityKnots(valKnots);
            ((SELVINIAView)(SELVINIAApp.getApplication().getMainView())).onNPPMParameterModified(this);
        }
    }

    @Override
    public void syncDataStructToGUI()
    {
        if(navModel.getFlightParameters() instanceof FPILS2Approach)
        {
            ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPILS2Approach)navModel.getFlightParameters()).getVelocityKnots());
            ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("knots");
            ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
        }
    }

    @Override
    public void initializeDataStructWithGUI()
    {
        SELVINIAVelocityInputVerifier v = new SELVINIAVelocityInputVerifier((JTextField)comp);
        // The default unit is set on the verifier before it is installed and before the field is
        // filled from the model.
        v.setDefaultUnitForThisVerifier("knots");
        comp.setInputVerifier(v);
        syncDataStructToGUI();
    }

}
