/*
 * Links a numeric text field to the DMERMIMinDN value stored in the facility's FIDME record.
 * initializeDataStructWithGUI installs a numeric verifier and loads the model value into it. After
 * that, an accepted entry from actionPerformed is written back and the main view is notified.
 */
package selvinia.GUI.Controllers.DMECTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.SELVINIANumericInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLDMERMIDN extends CTRL
{
    public CLDMERMIDN(JComponent comp, NPPM navModel)
    {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        {
            JTextField txt = (JTextField) comp;
            if (txt.getInputVerifier().shouldYieldFocus(txt))
                syncGUItoDataStruct();
        }
        this.notifySubscripedControllers(e);
    }

    @Override
    public void syncGUItoDataStruct()
    {
        // The verifier's stored number goes to setDMERMIMinDN unchanged; no unit conversion is
        // applied.
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        String u = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();

        ((FIDME)navModel.getFacilityInfo()).setDMERMIMinDN(val);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    /**
     * Only the value is loaded; no unit is set on this numeric verifier before the field is
     * restored.
     */
    @Override
    public void syncDataStructToGUI()
    {
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FIDME)navModel.getFacilityInfo()).getDMERMIMinDN());
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI()
    {
        comp.setInputVerifier(new SELVINIANumericInputVerifier((JTextField) comp));
        syncDataStructToGUI();
    }
}
