/*
 * Binds a text field to the runway heading, in degrees, of a localizer or glideslope facility,
 * using the degree verifier. On an action, a heading that passes verification is stored and the
 * main view is notified. Subscribers then receive the original event in every case.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLRwyHeading extends CTRL {
    public CLRwyHeading(JComponent comp, NPPM navModel)
    {
        super(comp, navModel);
    }

    public void actionPerformed(ActionEvent e)
    {
        JTextField txt = ((JTextField)comp);
        if(txt.getInputVerifier().shouldYieldFocus(txt))
            syncGUItoDataStruct();

        // Subscribers are notified even when the text failed verification.
        notifySubscripedControllers(e);
    }

    public void syncGUItoDataStruct()
    {
        // The heading is stored as the verifier's last valid value with no unit conversion, unlike
        // the length fields.
        double val = (double)((SELVINIADegreeInputVerifier)comp.getInputVerifier()).getLastValidValue();

        ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getRunway().setRwyHeadingDeg(val);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    /**
     * The unit is set to "deg" so that the restored text matches the degree verifier.
     */
    public void syncDataStructToGUI()
    {
        ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).setLastValidValue(
                ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getRunway().getRwyHeadingDeg());
        ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).setLastValidUnit("deg");
        ((SELVINIADegreeInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    public void initializeDataStructWithGUI()
    {
        // Must run before the other methods, which cast the verifier to
        // SELVINIADegreeInputVerifier.
        comp.setInputVerifier(new SELVINIADegreeInputVerifier(((JTextField)comp)));
        syncDataStructToGUI();
    }
}
