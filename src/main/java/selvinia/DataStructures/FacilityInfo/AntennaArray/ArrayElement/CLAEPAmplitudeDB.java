/*
 * Binds a text field to the dB amplitude of the AEPEntries element at the index selected in the
 * given list. The constructor sets the fields, installs a decibel input verifier and loads the
 * selected value into the field. A commit happens on an action event when the verifier accepts the
 * text. It writes the verifier's last valid value to the entry and then refreshes that entry's
 * list element in the view.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADecibelInputVerifierIgnoresInfinity;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * CLAEPAmplitudeDB
 * controller class that controls the array element pattern amplitude in dB for
 * the currently selected AEPListElement.
 */
public class CLAEPAmplitudeDB extends CTRL
{
    protected JList list = null;
    
    // uses traceList for the selection
    public CLAEPAmplitudeDB(JComponent comp, NPPM navModel, JList traceList)
    {
        this.comp = comp;
        this.navModel = navModel;
        this.list = traceList;
        // Must run after comp and list are set, since it installs the verifier on comp and reads
        // the list selection.
        initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        JTextField txt = (JTextField)comp;
        // Text the verifier rejects is not written, and the entry keeps its previous value.
        if( txt.getInputVerifier().shouldYieldFocus( txt ) )
        {
            syncGUItoDataStruct();
        }
    }
    
    @Override
    public void syncGUItoDataStruct()
    {
        int i = list.getSelectedIndex();
        if(i < 0) return;
        
        double val = ((SELVINIADecibelInputVerifierIgnoresInfinity)comp.getInputVerifier()).getLastValidValue();
        SELVINIAApp.getSELVINIAView().AEPEntries.get(i).setAmplitudeDB(val);
        
        ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).syncAEPListElementWithUpdatedAEPEntry(i, list);

    }
    @Override
    public void syncDataStructToGUI()
    {
        int i = list.getSelectedIndex();
        // With no selection (index -1) or no entries, the field is left as it is.
        if(i < 0 || SELVINIAApp.getSELVINIAView().AEPEntries.size() == 0) return;
        
        ((SELVINIADecibelInputVerifierIgnoresInfinity)comp.getInputVerifier()).setLastValidValue( SELVINIAApp.getSELVINIAView().AEPEntries.get(i).getAmplitudeDB() );
        ((SELVINIADecibelInputVerifierIgnoresInfinity)comp.getInputVerifier()).setLastValidUnit( "" );
        ((SELVINIADecibelInputVerifierIgnoresInfinity)comp.getInputVerifier()).restoreInputToLastValidValue();
    }
    @Override
    public void initializeDataStructWithGUI()
    {
        SELVINIADecibelInputVerifierIgnoresInfinity verifier = new SELVINIADecibelInputVerifierIgnoresInfinity( (JTextField)comp );
        verifier.setNumDecimalPlaces(6);
        comp.setInputVerifier(verifier);
        
        // Runs after the verifier is installed, because syncDataStructToGUI casts comp's verifier
        // to the decibel type.
        syncDataStructToGUI();
    }
}
