/*
 * Binds a length text field to the antenna setback of a localizer-or-glideslope array. The setback
 * is kept in both the course (CO) data and, when present, the clearance (CL) data. An accepted
 * edit is converted to feet and written to the course data. The same value goes to the clearance
 * data, and then the main view is notified. Reading back takes only the course value, which the
 * write path keeps equal to the clearance copy. Subscribed controllers are notified after every
 * action.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLGSAntennaSetbackCOCL extends selvinia.GUI.CTRL
{
	public CLGSAntennaSetbackCOCL(JComponent comp, NPPM navModel)
	{
		super(comp, navModel);
	}

	public void actionPerformed(ActionEvent e)
	{
		JTextField txt = (JTextField)comp;
		if(txt.getInputVerifier().shouldYieldFocus(txt))
			syncGUItoDataStruct();

		// Subscribers hear of the action even when the verifier rejected the text and nothing was
		// written.
		notifySubscripedControllers(e);
	}

	public void syncGUItoDataStruct()
	{
		double val = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue();
		String unit = ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidUnit();
		// Converting once here gives both the course and clearance copies the same feet value.
		double valFt = SELVINIAUtil.convertLengthValue(val, unit, "ft");

		//set the setback in both the CO and CL data structures.
		((FILocalizerOrGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().setSetbackFt(valFt);

		// Arrays without a clearance part receive only the course setback.
		if( ((FILocalizerOrGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray() )
			((FILocalizerOrGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().getAADataClearance().setSetbackFt(valFt);

		SELVINIAView nav_view = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
		nav_view.onNPPMParameterModified(this);
	}

	public void syncDataStructToGUI()
	{
		//get the 'setback ft from the CO', cuz they should match CL anyway
		double val = ((FILocalizerOrGlideslope)this.navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt();

		((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidValue(val);
		((SELVINIAInputVerifier) comp.getInputVerifier()).setLastValidUnit("ft");
		((SELVINIAInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
	}

	public void initializeDataStructWithGUI()
	{		
		// The verifier must be in place before the read-back casts it and sets its unit to "ft".
		comp.setInputVerifier(new SELVINIAInputVerifier((JTextField)comp));
		syncDataStructToGUI();
	}
}
