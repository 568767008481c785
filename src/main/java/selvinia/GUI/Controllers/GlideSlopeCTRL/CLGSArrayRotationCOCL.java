/*
 * Binds a degree text field to the array rotation shared by a localizer-or-glideslope array's
 * course data and its optional clearance data. An accepted edit stores the verifier's last valid
 * value in the course data and copies it into the clearance data when one exists. The main view is
 * then notified. The field is refreshed from the course value alone with unit "deg". Each action
 * ends by notifying subscribed controllers, whether or not the text passed verification.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLGSArrayRotationCOCL extends selvinia.GUI.CTRL
{
	public CLGSArrayRotationCOCL(JComponent comp, NPPM navModel)
	{
		super(comp, navModel);
	}

	public void actionPerformed(ActionEvent e)
	{
		JTextField txt = (JTextField)comp;
		if(txt.getInputVerifier().shouldYieldFocus(txt))
			syncGUItoDataStruct();

		// Runs after the optional write, so subscribers see the updated rotation when the edit was
		// accepted.
		notifySubscripedControllers(e);
	}

	public void syncGUItoDataStruct()
	{
		// Degrees are used directly; unlike the length fields, there is no unit conversion.
		double val = ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).getLastValidValue();

		//set the array rotation in both the CO and CL data structures.
		((FILocalizerOrGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().setArrayRotationDeg(val);

		// Without a clearance array only the course rotation exists, so only it is set.
		if( ((FILocalizerOrGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray() )
			((FILocalizerOrGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setArrayRotationDeg(val);

		SELVINIAView nav_view = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
		nav_view.onNPPMParameterModified(this);
	}

	public void syncDataStructToGUI()
	{
		//get the 'array rotation from the CO, cuz they should match CL anyway
		((SELVINIADegreeInputVerifier) comp.getInputVerifier()).setLastValidValue(((FILocalizerOrGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayRotationDeg());
		((SELVINIADegreeInputVerifier) comp.getInputVerifier()).setLastValidUnit("deg");
		((SELVINIADegreeInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
	}

	public void initializeDataStructWithGUI()
	{		
		// Installed before the read-back, which casts comp's verifier to
		// SELVINIADegreeInputVerifier.
		comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField)comp));
		syncDataStructToGUI();
	}
}
