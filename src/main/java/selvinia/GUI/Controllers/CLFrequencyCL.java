/*
 * Binds a text field to the clearance frequency of a localizer antenna array, with a frequency
 * input verifier checking and parsing the text. The first prerequisite controller acts as the
 * course-frequency source. An event from it recomputes the clearance frequency from the course
 * frequency and shows the result in the field. Input the verifier accepts is then stored on the
 * antenna array in MHz, and the main view is notified.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAFrequencyInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFrequencyCL extends CTRL {

    public CLFrequencyCL(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JComponent source = (JComponent) e.getSource();

        // preReqs must hold at least one controller even when enforcePrereqs is false, because
        // index 0 is read before the flag is checked.
        JComponent preReq = preReqs.get(0).getJComponent();

        if (source == preReq && enforcePrereqs) {
            // reapply the course frequency so the clearance frequency follows it
            double freq = ((FILocalizer) navModel.getFacilityInfo())
                    .getAntennaArray().getFrequencyInMhz();
            ((FILocalizer) navModel.getFacilityInfo()).getAntennaArray()
                    .setFrequencyInMhz(freq, true);
            // set the text field
            double freqCL = ((FILocalizer) navModel.getFacilityInfo())
                    .getAntennaArray().getFrequencyCLInMhz();
            // The value and the default frequency unit are joined with a space before the verifier
            // runs on the field.
            String s = freqCL + " "
                    + SELVINIAUtil.getDefaultFrequencyUnit();
            ((JTextField) comp).setText(s);
            // force the text field to yield
            ((SELVINIAInputVerifier) comp.getInputVerifier()).shouldYieldFocus(
                    (JTextField) comp);
        } else {
            // With prerequisites enforced, an event from any other source first sends the
            // prerequisite's default event on to its subscribers.
            if (enforcePrereqs) {
                preReqs.get(0).notifySubscripedControllersWithDefaultEvent();
            }
        }

        // A disabled field never writes to the model; an enabled one writes only when its verifier
        // accepts the current text.
        if (comp.isEnabled()) {
            JTextField txt = (JTextField) comp;
            if (txt.getInputVerifier().shouldYieldFocus(txt)) {
                syncGUItoDataStruct();
            }
        }
    }

    @Override
    public void syncGUItoDataStruct() {
        // The verifier's last valid value is stored as MHz directly; its unit is not read or
        // converted here.
        double val = ((SELVINIAInputVerifier) comp.getInputVerifier())
                .getLastValidValue();
        ((FILocalizer) navModel.getFacilityInfo()).getAntennaArray()
                .setFrequencyCLInMhz(val);

        ((SELVINIAView) SELVINIAApp.getApplication().getMainView())
                .onNPPMParameterModified(this);
    }

    @Override
    public void syncDataStructToGUI() {
        ((SELVINIAFrequencyInputVerifier) comp.getInputVerifier())
                .setLastValidValue(((FILocalizer) navModel.getFacilityInfo())
                .getAntennaArray().getFrequencyCLInMhz());
        ((SELVINIAFrequencyInputVerifier) comp.getInputVerifier())
                .setLastValidUnit("MHz");

        ((SELVINIAFrequencyInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // Initialisation installs a new frequency verifier, seeds it with the facility's default
        // clearance frequency in MHz, shows that value and writes it to the model, so field and
        // model start equal.
        comp.setInputVerifier(
                new SELVINIAFrequencyInputVerifier((JTextField) comp));
        ((SELVINIAFrequencyInputVerifier) comp.getInputVerifier())
                .setLastValidValue(
                        ((FILocalizer) navModel.getFacilityInfo())
                        .getDefaultFrequencyCL());
        ((SELVINIAFrequencyInputVerifier) comp.getInputVerifier())
                .setLastValidUnit("MHz");

        ((SELVINIAFrequencyInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
        syncGUItoDataStruct();
    }

}
