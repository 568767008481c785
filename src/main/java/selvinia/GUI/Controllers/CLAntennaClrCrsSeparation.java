/*
 * Binds a text field holding a decibel value to the clearance separation of the localizer's
 * antenna array in the NPPM model. initializeDataStructWithGUI must run first, because it installs
 * the SELVINIADecibelInputVerifier that the other methods cast and read. Text the verifier accepts
 * is stored, the main view is told of the change, and traces with a different separation are
 * offered an overwrite. A refresh shows the stored value and runs the same trace check. Nothing is
 * read or written when the antenna array has no clearance array.
 */
package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADecibelInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLAntennaClrCrsSeparation extends CTRL
{

    public CLAntennaClrCrsSeparation(JComponent component,NPPM model)
    {
        super(component, model);
    }

    public void actionPerformed(ActionEvent e)
    {
        // Events from a disabled field are ignored, so pressing Enter in a greyed-out field
        // changes nothing.
        if(comp.isEnabled())
        {
            JTextField txt = (JTextField)comp;
            // shouldYieldFocus runs the verifier on the typed text. Only when it accepts does the
            // parsed number become the last valid value that syncGUItoDataStruct reads.
            if(txt.getInputVerifier().shouldYieldFocus(txt))
            {
                syncGUItoDataStruct();
            }
        }
    }

    public void initializeDataStructWithGUI()
    {
        // The verifier must be installed before syncDataStructToGUI, which casts and writes to it.
        comp.setInputVerifier(new SELVINIADecibelInputVerifier((JTextField)comp));
        syncDataStructToGUI();
    }

    @Override
    public void syncGUItoDataStruct()
    {

        if(((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray())
        {
            // The number stored is the verifier's last accepted value, not the raw field text.
            double val = ((SELVINIADecibelInputVerifier)comp.getInputVerifier()).getLastValidValue();
            String unit = ((SELVINIADecibelInputVerifier)comp.getInputVerifier()).getLastValidUnit();

            ((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setCLRCLSSeperationDB(val);
            ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
            // The trace check runs after the model update and the view notification, so answering
            // No still leaves the new separation stored.
            adjustTraces();
        }
    }

    @Override
    public void syncDataStructToGUI()
    {
        if(((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray())
        {
            
            ((SELVINIADecibelInputVerifier)comp.getInputVerifier()).setLastValidValue(((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().getCLRCLSSeperationDB());
            ((SELVINIADecibelInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();          
            // Because the trace check also runs on refresh, showing model data can open the
            // overwrite dialog.
            adjustTraces();
        }
    }

    /**
     * This method checks if the Course Clearance Sep needs adjustment
     * and adjusts the traces as needed
     */
    private void adjustTraces()
    {
        //Get new Crs Clearance Sep
        double val = ((SELVINIADecibelInputVerifier)comp.getInputVerifier()).getLastValidValue();

        //Check if any of the traces have a matching separation, if
        //so then do nothing
        for(int i=0; i<navModel.getTraces().size(); i++)
        {
            // Each trace is compared with the value now held by the verifier.
            double x = ((PreTraceLocalizerOrGlideslope)navModel.getTraces().get(i)).getCrsClrSeperation();
            if(SELVINIAUtil.isZeroDiff(x, val))
            {
                //do nothing
            }
            else
            {
                //prompt for overwrite
                Object[] options = {"Yes", "No"};
                // With traces holding 6.0, 6.0 and 8.0 dB and a new value of 6.0, the loop passes
                // the first two traces and asks here at the third.
                int n = JOptionPane.showOptionDialog(null,
                    "At least one existing trace has a different Crs/Clr Separation value.  Replace existing traces?",
                    "Replace Traces",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[1]);
                // On Yes, every trace, matching or not, takes the new value, and its entry in the
                // view's trace list is refreshed by index.
                if(n == JOptionPane.YES_OPTION)
                {
                    for(int j=0; j<navModel.getTraces().size(); j++)
                    {
                        ((PreTraceLocalizerOrGlideslope)navModel.getTraces().get(j)).setCrsClrSeperation(val);
                        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).syncTraceListElementWithUpdatedPreTraceLocalizerOrGlideslope(j);
                    }
                }
                // Returning after the first mismatch means the question is asked at most once per
                // call, whatever the answer.
                return;
            }
        }
    }

}
