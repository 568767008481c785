/*
 * Binds a degree text field to the clearance width of a glideslope's clearance array. On each
 * action the field is enabled only if the current antenna array has a clearance array. A disabled
 * field never writes. An enabled one writes the verifier's last accepted value once the text
 * passes verification, then notifies the main view. Reading back sets the stored width and unit
 * "deg" on the verifier and restores the text from them.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLGSAntennaClrWidth extends selvinia.GUI.CTRL
{
	public CLGSAntennaClrWidth(JComponent comp, NPPM navModel)
	{
		super(comp, navModel);
	}

	public void actionPerformed(ActionEvent e)
	{
		// Recomputing enablement here keeps the field in line with whatever array is loaded at the
		// moment of the action.
		if( ((FIGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray() )
			this.comp.setEnabled(true);
		else
			this.comp.setEnabled(false);

		if(this.comp.isEnabled())
		{
			JTextField txt = (JTextField)this.comp;
			if(txt.getInputVerifier().shouldYieldFocus(txt))
				syncGUItoDataStruct();
		}
	}

	public void syncGUItoDataStruct()
	{
		// Repeated guard for direct callers, since no clearance data should be touched when the
		// array lacks a clearance part.
		if( ((FIGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray() )
		{
			double val = ((SELVINIADegreeInputVerifier)this.comp.getInputVerifier()).getLastValidValue();
			((SELVINIADegreeInputVerifier)this.comp.getInputVerifier()).getLastValidUnit();

			((FIGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setClearanceWidthDeg(val);
			SELVINIAView nav_view = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
			nav_view.onNPPMParameterModified(this);
		}
	}

	public void syncDataStructToGUI()
	{
		// The width is always shown in degrees, which matches the unit the setter is fed.
		if( ((FIGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray() )
		{
			((SELVINIADegreeInputVerifier) this.comp.getInputVerifier()).setLastValidValue( ((FIGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().getClearanceWidthDeg() );
			((SELVINIADegreeInputVerifier) this.comp.getInputVerifier()).setLastValidUnit("deg");
			((SELVINIADegreeInputVerifier) this.comp.getInputVerifier()).restoreInputToLastValidValue();
		}
	}

	public void initializeDataStructWithGUI()
	{		
		// The degree verifier is installed first because the read-back below casts the verifier to
		// SELVINIADegreeInputVerifier.
		this.comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField)this.comp));
		syncDataStructToGUI();
	}
}
