/*
 * Mirrors the X offset controller for the Y offset of a user-defined approach. The field is
 * verified, converted to feet, stored and reported to the main view on each accepted action. The
 * stored feet value is pushed back into the field with unit "ft". Nothing happens when the current
 * flight parameters are not a FPUserDefinedApproach.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLFPUserDefinedYOffset extends selvinia.GUI.CTRL
{
	public CLFPUserDefinedYOffset(JComponent comp, NPPM navModel)
	{
		super(comp, navModel);
	}

	public void actionPerformed(ActionEvent e)
	{
		JTextField txt = (JTextField)comp;
		// Only text the verifier accepts reaches the model; otherwise the old offset stays.
		if(txt.getInputVerifier().shouldYieldFocus(txt))
			syncGUItoDataStruct();
	}

	public void syncGUItoDataStruct()
	{
		// The guard keeps the cast below from running for approach types without a Y offset.
		if( !(navModel.getFlightParameters() instanceof FPUserDefinedApproach) )
			return;

		double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
		String unit = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
		// Normalising here means the data structure never has to track the unit that was typed.
		double valFt = SELVINIAUtil.convertLengthValue(val, unit, "ft");

		((FPUserDefinedApproach)navModel.getFlightParameters()).setYOffsetFt(valFt);
		SELVINIAView nav_view = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
		nav_view.onNPPMParameterModified(this);
	}

	public void syncDataStructToGUI()
	{
		if( !(navModel.getFlightParameters() instanceof FPUserDefinedApproach) )
			return;

		((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(((FPUserDefinedApproach)navModel.getFlightParameters()).getYOffsetFt());
		((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("ft");
		((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
	}

	public void initializeDataStructWithGUI()
	{		
		comp.setInputVerifier(new SELVINIAInputVerifier((JTextField)comp));
		syncDataStructToGUI();
	}
}
