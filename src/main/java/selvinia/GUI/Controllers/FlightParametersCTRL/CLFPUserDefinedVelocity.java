/*
 * Binds a text field to the user-defined approach's velocity, which is stored in knots, using the
 * same verifier round trip as the linear-increment controller. Accepted input is converted from
 * its entered unit to knots and stored. The stored knots value is written back through the
 * verifier to refresh the field.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.GUI.SELVINIAVelocityInputVerifier;

public class CLFPUserDefinedVelocity extends CTRL {

    public CLFPUserDefinedVelocity(JComponent comp, NPPM navModel) {
        super(comp, navModel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JTextField txt = (JTextField)comp;

        // Only input the verifier accepts is stored; rejected text leaves the stored velocity
        // unchanged.
        if( txt.getInputVerifier().shouldYieldFocus( txt )) {
            syncGUItoDataStruct();
        }
    }

    @Override
    public void syncGUItoDataStruct() {
        if( !(navModel.getFlightParameters() instanceof
                FPUserDefinedApproach) )
                return;

        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).
                getLastValidValue();
        String u = ((SELVINIAInputVerifier)comp.getInputVerifier()).
                getLastValidUnit();
        // The unit comes from the last accepted entry, so a value typed with another velocity unit
        // is converted to knots before it is stored.
        double valKnots = SELVINIAUtil.convertVelocityValue(val, u, "knots");
        ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setVelocityKnots(valKnots);

        ((selvinia.SELVINIAView)selvinia.SELVINIAApp.getApplication().
                getMainView()).onNPPMParameterModified( this );
    }

    @Override
    public void syncDataStructToGUI() {
        if( !(navModel.getFlightParameters() instanceof
                FPUserDefinedApproach) )
                return;

        ((SELVINIAInputVerifier)comp.getInputVerifier()).
                setLastValidValue(((FPUserDefinedApproach)navModel.getFlightParameters()).
                getVelocityKnots() );
        ((SELVINIAInputVerifier)comp.getInputVerifier()).
                setLastValidUnit("knots");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // Knots is set as this verifier's default unit, matching the unit syncDataStructToGUI
        // writes back. The verifier is installed before the sync because the sync casts the
        // field's verifier to SELVINIAInputVerifier.
        SELVINIAVelocityInputVerifier v = new SELVINIAVelocityInputVerifier((JTextField)comp);
        v.setDefaultUnitForThisVerifier("knots");

        comp.setInputVerifier(v);
        syncDataStructToGUI();
    }
}
