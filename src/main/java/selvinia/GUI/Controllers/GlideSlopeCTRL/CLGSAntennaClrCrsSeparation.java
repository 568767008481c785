/*
 * Binds a decibel text field to the clearance-to-course separation stored in a glideslope's
 * clearance array data. An action first sets the field's enabled state from whether the loaded
 * antenna array has a clearance array. Only an enabled field whose text passes the decibel
 * verifier is written back, after which the main view is notified. Reading back loads the stored
 * value into the verifier and restores the field text from it. Both directions skip arrays without
 * a clearance part.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.SELVINIADecibelInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLGSAntennaClrCrsSeparation extends selvinia.GUI.CTRL
{
	public CLGSAntennaClrCrsSeparation(JComponent comp, NPPM navModel)
	{
		super(comp, navModel);
	}

	public void actionPerformed(ActionEvent e)
	{
		// Enablement follows the array on every action, so the write below is never attempted for
		// an array with no clearance part.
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
		// This method is public and can be reached without actionPerformed, so the clearance check
		// is repeated here.
		if( ((FIGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray() )
		{
			double val = ((SELVINIADecibelInputVerifier)this.comp.getInputVerifier()).getLastValidValue();
			((SELVINIADecibelInputVerifier)this.comp.getInputVerifier()).getLastValidUnit();

			((FIGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setCLRCLSSeperationDB(val);
			SELVINIAView nav_view = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
			nav_view.onNPPMParameterModified(this);
		}
	}

	public void syncDataStructToGUI()
	{
		if( ((FIGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray() )
		{
			((SELVINIADecibelInputVerifier) this.comp.getInputVerifier()).setLastValidValue( ((FIGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().getCLRCLSSeperationDB() );
			((SELVINIADecibelInputVerifier) this.comp.getInputVerifier()).restoreInputToLastValidValue();
		}
	}

	public void initializeDataStructWithGUI()
	{		
		// The verifier has to exist before syncDataStructToGUI, which casts and uses it.
		this.comp.setInputVerifier(new SELVINIADecibelInputVerifier((JTextField)this.comp));
		syncDataStructToGUI();
	}
}
