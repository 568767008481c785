/*
 * Binds a text field to the longitude of the facility threshold position in an NPPM model. It
 * mirrors the latitude controller: a degree verifier with seven decimal places accepts the text,
 * and a valid action stores it as decimal degrees and notifies the main view. Loading goes back
 * through the verifier with unit deg.
 */
package selvinia.GUI.Controllers.SGEditor;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLSGEdLongitudeDecDeg extends CTRL {
    
    public CLSGEdLongitudeDecDeg( JComponent      comp, 
                                  NPPM    model) {
        super(comp, model);
    }
    
    @Override
    public void actionPerformed ( ActionEvent e ) {
        JTextField txt = ((JTextField)comp);
        if ( txt.getInputVerifier().shouldYieldFocus(txt) )
            syncGUItoDataStruct();
    }
    
    @Override
    public void syncGUItoDataStruct() {
        double val = ( (SELVINIAInputVerifier) comp.getInputVerifier() ).getLastValidValue();
        String u=((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidUnit();
        // The verifier's number is written straight into the threshold position with no unit
        // conversion, and the main view is then told which controller changed a parameter.
        navModel.getFacilityInfo().getThresholdLatLng().setLongitude(val);
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified ( this );
    }
    
    @Override
    public void syncDataStructToGUI() {
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(navModel.getFacilityInfo().getThresholdLatLng().getLongitude());
        ((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("deg");
        ((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        SELVINIADegreeInputVerifier verifier = new SELVINIADegreeInputVerifier((JTextField)comp);
        // Seven decimal places keep a longitude to 0.0000001 degree, for example -122.3790001.
        verifier.setNumDecimalPlaces(7);
        comp.setInputVerifier(verifier);
        syncDataStructToGUI();
    }

}
