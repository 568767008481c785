/*
 * Keeps a length text field in step with the offset stored in the clearance data of a localizer
 * facility's antenna array, converting between the field's unit and feet. When prerequisites are
 * enforced and the event comes from the first prerequisite's component, the field is first filled
 * with the course offset, shown in the default length unit. When prerequisites are enforced and
 * the event comes from anywhere else, that prerequisite is asked to fire its default event
 * instead. In either case, an enabled field whose text passes verification is then written back to
 * the model. initializeDataStructWithGUI must run first, since every other method casts the
 * field's verifier to SELVINIAInputVerifier.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLMainOffsetCL extends CTRL
{
    public CLMainOffsetCL(JComponent c, NPPM m)
    {
        super(c,m);
    }

    public void actionPerformed(ActionEvent e)
    {
        JComponent source = (JComponent) e.getSource();
        JComponent preReq = preReqs.get(0).getJComponent();

        // Only an event raised by the prerequisite's own component copies the course offset into
        // the field; any other source reaches the else branch when enforcement is on.
        if(source == preReq && enforcePrereqs){

            // The course offset is held in feet and converted to the default length unit, then
            // shown as the number, a space and the unit name.
            double offset = ((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getOffsetFt();
            double offsetCL = SELVINIAUtil.convertLengthValue(offset,"ft", SELVINIAUtil.getDefaultLengthUnit());
            String s = offsetCL + " " + SELVINIAUtil.getDefaultLengthUnit();

            ((JTextField)comp).setText(s);
            ((SELVINIAInputVerifier)comp.getInputVerifier()).shouldYieldFocus((JTextField)comp);
        }else if(enforcePrereqs){
            // Rather than copying a value here, the prerequisite controller is told to notify its
            // subscribers with its default event.
            preReqs.get(0).notifySubscripedControllersWithDefaultEvent();
        }

        // A disabled field is never written back, and an enabled one only when the verifier
        // accepts its current text.
        if(comp.isEnabled()){
            JTextField txt = ((JTextField)comp);
            if(txt.getInputVerifier().shouldYieldFocus(txt))
                syncGUItoDataStruct();
        }


    }

    /**
     * Takes the verifier's last accepted value and unit rather than the raw text, converts them to
     * feet, stores the result as the clearance offset and then tells the main view which
     * controller changed the model.
     */
    public void syncGUItoDataStruct()
    {
        double val = (double)((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        String unit = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
        double valFt = SELVINIAUtil.convertLengthValue(val,unit,"ft");

        ((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setOffsetFt(valFt);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }

    /**
     * The model value is loaded in feet with unit "ft", so after a refresh the field shows feet
     * whatever unit was last typed.
     */
    public void syncDataStructToGUI()
    {
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(
                ((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().getOffsetFt());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("ft");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    public void initializeDataStructWithGUI()
    {
        comp.setInputVerifier(new SELVINIAInputVerifier(((JTextField)comp)));
        syncDataStructToGUI();
    }
}
