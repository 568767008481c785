/*
 * Connects a text field to the elevation angle, in degrees, of an FPILS3Approach model. A degree
 * verifier is installed at setup and the field is filled from the model. A confirmed, verified
 * edit goes straight into the model, and the main view is notified of the change. Both sync
 * methods skip all work when the model holds other flight parameters.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPILS3Approach;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFPILS3ElevationAngle extends CTRL
{
    public CLFPILS3ElevationAngle(JComponent comp, NPPM navModel)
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
        if(navModel.getFlightParameters() instanceof FPILS3Approach)
        {
            // The value is used without any unit conversion, because the degree verifier and the
            // model setter share one unit.
            double val = ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).getLastValidValue();

            // Still in Deg
            ((FPILS3Approach)navModel.getFlightParameters()).setElevationAngDeg(val);
            ((SELVINIAView)(SELVINIAApp.getApplication().getMainView())).onNPPMParameterModified(this);
        }
    }

    @Override
    public void syncDataStructToGUI()
    {
        if(navModel.getFlightParameters() instanceof FPILS3Approach)
        {
            ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPILS3Approach)navModel.getFlightParameters()).getElevationAngDeg());
            ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("deg");
            ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
        }
    }

    @Override
    public void initializeDataStructWithGUI()
    {
        // The degree verifier must be in place before syncDataStructToGUI, which casts it and
        // restores the field from the model.
        comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField)comp));
        syncDataStructToGUI();
    }
}
