/*
 * Binds a text field to the elevation, in feet, of the radial flight parameters in the navigation
 * model. Verified input in any length unit the verifier reports is converted to feet before
 * storing, and the main view is told of the change. The reverse path writes the stored value into
 * the field in feet. initializeDataStructWithGUI installs a feet-default verifier that both sync
 * methods need.
 */
package selvinia.GUI.Controllers.DMECTRL.FPDMECTRL;

import java.awt.event.ActionEvent;

import selvinia.DataStructures.FlightParameters.FPDMEFlightRadial;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;

public class CLDMEFPRadialElevation extends CTRL {
    public CLDMEFPRadialElevation(javax.swing.JComponent comp, NPPM navModel){
        super(comp,navModel);
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        javax.swing.JTextField txt = (javax.swing.JTextField) comp;
        // Only accepted text updates the model, while subscribers are notified unconditionally.
        if(txt.getInputVerifier().shouldYieldFocus(txt))
        {
            syncGUItoDataStruct();
        }
        notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct() {
        // Non-radial flight parameters make the edit a no-op.
        if(!(navModel.getFlightParameters() instanceof FPDMEFlightRadial))
        {
            return;
        }
        double val = ((selvinia.GUI.SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        String u = ((selvinia.GUI.SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        // The elevation is normalised to feet so the model holds one unit; input already in ft is
        // unchanged.
        double valFt = selvinia.DataStructures.SELVINIAUtil.convertLengthValue(val, u, "ft");

        ((FPDMEFlightRadial)navModel.getFlightParameters()).setElevationFt(valFt);
        ((selvinia.SELVINIAView)selvinia.SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        // Without radial parameters, the field keeps what it shows.
        if(!(navModel.getFlightParameters() instanceof FPDMEFlightRadial))
        {
            return;
        }
        ((selvinia.GUI.SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FPDMEFlightRadial)navModel.getFlightParameters()).getElevationFT());
        ((selvinia.GUI.SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("ft");
        ((selvinia.GUI.SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // The verifier is configured and attached before syncing, because the sync reads it back
        // from the field.
        selvinia.GUI.SELVINIAInputVerifier v = new selvinia.GUI.SELVINIAInputVerifier((javax.swing.JTextField)comp);
        v.setDefaultUnitForThisVerifier("ft");
        comp.setInputVerifier(v);
        syncDataStructToGUI();
    }

}
