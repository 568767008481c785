/*
 * Edits the clearance frequency of the antenna array through a text field whose input verifier
 * parses the text and keeps the last valid value. The field is enabled only while a clearance
 * array exists. With prerequisite enforcement on, an event from the first prerequisite re-sets the
 * main frequency with the flag true and shows the resulting clearance frequency. An event from
 * anywhere else instead makes that prerequisite fire its default event. A verified value is then
 * stored in the model and the main view is notified.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAFrequencyInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLGSFrequencyCL extends CTRL
{
    public CLGSFrequencyCL(JComponent comp, NPPM navModel)
    {
        super(comp, navModel);
    }
    public void actionPerformed(ActionEvent e)
    {
        // Glide slope clearance array may or may not be in use
        if(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray() == false)
        {
            comp.setEnabled(false);
            return;
        }
        comp.setEnabled(true);
        
        // Enforce Prereqs
        JComponent source = (JComponent)e.getSource();
        // At least one prerequisite must be registered, because get(0) throws on an empty list.
        JComponent preReq = (JComponent)preReqs.get(0).getJComponent();

        if(source == preReq && enforcePrereqs == true)
        {
            // The current main frequency is re-set with the flag true before the clearance
            // frequency is read back for display.
            double freq = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getFrequencyInMhz();
            ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().setFrequencyInMhz(freq, true);
            double freqCL = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getFrequencyCLInMhz();
            // The text is the number, a space, and the default frequency unit.
            String s = freqCL + " " + SELVINIAUtil.getDefaultFrequencyUnit();
            ((JTextField)comp).setText(s);
            ((SELVINIAInputVerifier)comp.getInputVerifier()).shouldYieldFocus((JTextField)comp);
        }else if(enforcePrereqs == true){
            // Enforce Prereqs
            preReqs.get(0).notifySubscripedControllersWithDefaultEvent();
        }

        if(comp.isEnabled() == true){
            JTextField txt = (JTextField)comp;
            // The value is written only when the verifier accepts the text; otherwise the model
            // keeps its previous value.
            if(txt.getInputVerifier().shouldYieldFocus(txt) == true)
            {
                syncGUItoDataStruct();
            }
        }
    }
    public void syncGUItoDataStruct()
    {
        // The stored value is passed as MHz, and the verifier's unit is not read here.
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
        ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().setFrequencyCLInMhz(val);

        SELVINIAView mv = ((SELVINIAView)SELVINIAApp.getApplication().getMainView());
        mv.onNPPMParameterModified(this);
    }
    /**
     * Loads the model value into the verifier as MHz and lets the verifier rewrite the field text
     * from it.
     */
    public void syncDataStructToGUI()
    {
        ((SELVINIAFrequencyInputVerifier)comp.getInputVerifier()).setLastValidValue(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getFrequencyCLInMhz());
        ((SELVINIAFrequencyInputVerifier)comp.getInputVerifier()).setLastValidUnit("MHz");

        ((SELVINIAFrequencyInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }
    public void initializeDataStructWithGUI()
    {
        // A new verifier replaces any existing one and is seeded with the class default clearance
        // frequency, not the model's current value.
        comp.setInputVerifier(new SELVINIAFrequencyInputVerifier((JTextField)comp));
        SELVINIAFrequencyInputVerifier  inputVerifier = (SELVINIAFrequencyInputVerifier)comp.getInputVerifier();
        FIGlideslope facilityInfo = (FIGlideslope)navModel.getFacilityInfo();

        inputVerifier.setLastValidValue(FIGlideslope.getDefaultFrequencyCL());
        ((SELVINIAFrequencyInputVerifier)comp.getInputVerifier()).setLastValidUnit("MHz");

        ((SELVINIAFrequencyInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
        
        // Pushing the default into the model makes the model match the field after setup.
        syncGUItoDataStruct();
    }
}
