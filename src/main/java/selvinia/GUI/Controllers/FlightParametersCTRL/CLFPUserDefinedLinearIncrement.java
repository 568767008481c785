/*
 * Binds a text field to the user-defined approach's linear increment, which is stored in feet.
 * Input goes through a SELVINIAInputVerifier: actionPerformed stores the verifier's last valid
 * value converted to feet, and syncDataStructToGUI loads the stored feet value back into the
 * verifier and the field. An event from CLFPUserDefinedIncrementType instead reloads the field and
 * enables it only while index 0 (linear) is selected in the increment-type box.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;

public class CLFPUserDefinedLinearIncrement extends CTRL {
    // A reference to the FPUserDefinedIncrementType JComboBox, which lets
    // us know when this controller has been enabled/disabled.
    JComboBox jcboFPUDIncrementType = null;

    public CLFPUserDefinedLinearIncrement(JComponent comp, NPPM navModel,
        JComboBox jcboFPUDIncrementType) {
        super(comp, navModel);
        this.jcboFPUDIncrementType = jcboFPUDIncrementType;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The increment-type controller notifies only after storing its choice, so the reload
        // shows the current stored value before the enabled state is set.
        if( e.getSource() instanceof CLFPUserDefinedIncrementType ) {
            syncDataStructToGUI();
            if( jcboFPUDIncrementType.getSelectedIndex() != 0 ) {
                comp.setEnabled( false );
                return;
            }
            comp.setEnabled( true );
            return ;
        }

        JTextField txt = (JTextField)comp;

        // Only input the verifier accepts is stored; otherwise the flight parameters keep their
        // previous increment.
        if( txt.getInputVerifier().shouldYieldFocus( txt )) {
            syncGUItoDataStruct();
        }
    }

    @Override
    public void syncGUItoDataStruct() {
        if( !(navModel.getFlightParameters() instanceof
                FPUserDefinedApproach) )
                return;

        if( this.disableSyncGUItoDataStruct() )
            return;

        // The verifier keeps the number and unit of the last accepted entry, so a value typed in
        // another length unit is converted to feet before it is stored.
        double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).
                getLastValidValue();
        String u = ((SELVINIAInputVerifier)comp.getInputVerifier()).
                getLastValidUnit();
        double valFt = SELVINIAUtil.convertLengthValue(val, u, "ft");
        ((FPUserDefinedApproach)navModel.getFlightParameters()).
                setIncrementFt( valFt );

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
                getIncrementFt() );
        ((SELVINIAInputVerifier)comp.getInputVerifier()).
                setLastValidUnit("ft");
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
    }

    @Override
    public void initializeDataStructWithGUI() {
        // The verifier must be installed before the sync, because both sync methods cast the
        // field's verifier to SELVINIAInputVerifier.
        comp.setInputVerifier(new SELVINIAInputVerifier((JTextField)comp) );
        syncDataStructToGUI();
    }
}
