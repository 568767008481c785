/*
 * Edits the x coordinate, in feet, of the DME position held by the facility's FIDME record through
 * a text field whose verifier accepts length units. Accepted entries are converted to feet,
 * written into the position object and reported to the main view. Loading from the model shows x
 * with the unit ft.
 */
package selvinia.GUI.Controllers.DMECTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLDMEPosX extends CTRL
{
    public CLDMEPosX(JComponent comp, NPPM navModel)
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
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        String u = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        // Converts from whatever length unit the verifier accepted into feet, the unit getPosFt
        // holds. The result is assigned straight into the x field of the object getPosFt returns;
        // no setter is called.
        double valFt = SELVINIAUtil.convertLengthValue(val, u, "ft");

        ((FIDME)navModel.getFacilityInfo()).getPosFt().x = valFt;
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI()
    {
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(((FIDME)navModel.getFacilityInfo()).getPosFt().x);
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit("ft");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI()
    {
        comp.setInputVerifier(new SELVINIAInputVerifier((JTextField) comp));
        syncDataStructToGUI();
    }
}
