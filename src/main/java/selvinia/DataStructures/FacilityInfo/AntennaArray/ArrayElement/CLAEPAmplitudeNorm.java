package selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIANumericInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Controller/Linkage object that connects the amplitude norm of the selected AEP entry with the "view"
 * portion of the application(JTextField).
 */
public class CLAEPAmplitudeNorm extends CTRL
{	
	protected JList list = null;
	
	/**
	 * Controller/Linkage Object connecting the View and the Model 
	 * @param comp The View.  TextBox in UI following input guidelines specified by the Model
	 * @param navModel The Model of the current SELVINIA File
	 * @param traceList The list whose selected index picks the AEP entry
	 */
	public CLAEPAmplitudeNorm(JComponent comp, NPPM navModel, JList traceList)
	{
		super();
		this.comp = comp;
		this.navModel = navModel;
		this.list = traceList;
		// The verifier must be installed before the focus listener is added, because
		// actionPerformed and both sync methods read it back by casting it. comp must be a
		// JTextField.
		initializeDataStructWithGUI();
		this.comp.addFocusListener(this);	
	}
	
	
	/**
	 * Callback override for CTRL Observer<Subject>
	 */
	public void actionPerformed(ActionEvent e)
	{
		JTextField txt = (JTextField)comp;
		if(txt.getInputVerifier().shouldYieldFocus(txt))
			syncGUItoDataStruct();
	}
	
	/**
	 * Copy GUI (JComponent) information --> selected AEP entry
	 */
	public void syncGUItoDataStruct()
	{
		int i = list.getSelectedIndex();
		// An index of -1 means no list row is selected, so there is no entry to write to.
		if(i < 0) return;
		
		// This stores the verifier's last accepted value, not the raw text, so text that failed to
		// parse never reaches the entry.
		double val = ((SELVINIANumericInputVerifier)comp.getInputVerifier()).getLastValidValue();
		
		SELVINIAApp.getSELVINIAView().AEPEntries.get(i).setAmplitudeNorm(val);
		
		SELVINIAView mainView = (SELVINIAView)(SELVINIAApp.getApplication().getMainView() );
		// Redraws row i so the list shows the edited amplitude.
		mainView.syncAEPListElementWithUpdatedAEPEntry(i, list);
		
	}
	
	/**
	 * Copy selected AEP entry --> GUI (JComponent)
	 */
	public void syncDataStructToGUI()
	{
		int i = list.getSelectedIndex();
		// Both checks must pass before get(i) is called.
		if(i < 0 || SELVINIAApp.getSELVINIAView().AEPEntries.size() == 0) return;

		
		((SELVINIANumericInputVerifier)comp.getInputVerifier()).setLastValidValue(
		SELVINIAApp.getSELVINIAView().AEPEntries.get(i).getAmplitudeNorm());

		((SELVINIANumericInputVerifier)comp.getInputVerifier()).setLastValidUnit("");	
		((SELVINIANumericInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
	}
	
	/**
	 * Installs the input verifier on the GUI (JComponent) and loads the selected entry into it
	 */
	public void initializeDataStructWithGUI()
	{
		SELVINIANumericInputVerifier verifier = new SELVINIANumericInputVerifier( (JTextField) comp );
		// Amplitude values are shown to six decimal places.
		verifier.setNumDecimalPlaces(6);
		comp.setInputVerifier(verifier);
		syncDataStructToGUI();
	}
}
