/*
 * Binds a plain numeric text field to the antenna height ratio of a glideslope antenna array. This
 * controller does not set enablement itself. Whatever disables the text field also silences it,
 * because actionPerformed skips disabled fields. Writes take the verifier's last accepted value
 * and then notify the main view. Reads push the stored ratio into the verifier and restore the
 * text. Both directions act only when the model is an NPPMGlideslope.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.GUI.SELVINIANumericInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLGSAntennaHeightRatio extends selvinia.GUI.CTRL
{
	public CLGSAntennaHeightRatio(JComponent comp, NPPM navModel)
	{
		super(comp, navModel);
	}

	public void actionPerformed(ActionEvent e)
	{
		//method of disabling this control is simply and just disabling the associated jtextfield
		if(this.comp.isEnabled())
		{
			JTextField txt = (JTextField)this.comp;
			// Verification failure leaves the stored ratio unchanged.
			if(txt.getInputVerifier().shouldYieldFocus(txt))
				syncGUItoDataStruct();
		}
	}

	public void syncGUItoDataStruct()
	{
		//this method should only be called if this.comp.isEnabled() == true
		if(this.navModel instanceof NPPMGlideslope)
		{
			// The ratio is unitless, so only the value is read and no unit conversion or unit
			// string is involved.
			double val = ((SELVINIANumericInputVerifier)this.comp.getInputVerifier()).getLastValidValue();
			
			((AAGlideslope)((FIGlideslope)this.navModel.getFacilityInfo()).getAntennaArray()).setAntennaHeightRatio(val);
			SELVINIAView nav_view = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
			nav_view.onNPPMParameterModified(this);
		}
	}

	public void syncDataStructToGUI()
	{
		//this method should only be called if this.comp.isEnabled() == true
		if(this.navModel instanceof NPPMGlideslope)
		{
			double val = ((AAGlideslope)((FIGlideslope)this.navModel.getFacilityInfo()).getAntennaArray()).getAntennaHeightRatio();
			((SELVINIANumericInputVerifier) this.comp.getInputVerifier()).setLastValidValue(val);
			((SELVINIANumericInputVerifier) this.comp.getInputVerifier()).restoreInputToLastValidValue();
		}
	}

	public void initializeDataStructWithGUI()
	{		
		// The numeric verifier is installed before the read-back because syncDataStructToGUI casts
		// comp's verifier to that type.
		this.comp.setInputVerifier(new SELVINIANumericInputVerifier((JTextField)this.comp));
		syncDataStructToGUI();
	}
}
