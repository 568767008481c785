package selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIADegreeInputVerifier;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Links the azimuth, in degrees, of the AEP entry selected in the list to a text field. Values
 * pass through a degree verifier.
 */
public class CLAEPAzimuthDeg  extends CTRL{
		
	protected JList list = null;
	
	/**
	 * Controller/Linkage Object connecting the View and the Model 
	 * @param comp The View.  TextBox in UI following input guidelines specified by the Model
	 * @param navModel The Model of the current SELVINIA File
	 * @param traceList The list whose selected index picks the AEP entry
	 */
	public CLAEPAzimuthDeg(JComponent comp, NPPM navModel, JList traceList)
	{
		super();
		this.comp = comp;
		this.navModel = navModel;
		this.list = traceList;
		initializeDataStructWithGUI();
		this.comp.addFocusListener(this);	
	}
	
	
	/**
	 * Callback override for CTRL Observer<Subject>
	 */
	public void actionPerformed(ActionEvent e)
	{
		JTextField txt = (JTextField)comp;
		// Writes to the entry only when the verifier accepts the current text.
		if(txt.getInputVerifier().shouldYieldFocus(txt))
			syncGUItoDataStruct();
	}
	
	/**
	 * Copy GUI (JComponent) information --> selected AEP entry
	 */
	public void syncGUItoDataStruct()
	{
		int i = list.getSelectedIndex();
		if(i < 0) return;
		
		double val = ((SELVINIADegreeInputVerifier)comp.getInputVerifier()).getLastValidValue();
		
		// The list index is used directly as an index into AEPEntries, so the two must stay in the
		// same order.
		SELVINIAApp.getSELVINIAView().AEPEntries.get(i).setAzimuthDeg(val);

		SELVINIAView mainView = (SELVINIAView)(SELVINIAApp.getApplication().getMainView() );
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

		((SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidValue(
		SELVINIAApp.getSELVINIAView().AEPEntries.get(i).getAzimuthDeg());

		((SELVINIADegreeInputVerifier)comp.getInputVerifier()).setLastValidUnit("deg");	
		((SELVINIADegreeInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();
	}
	
	/**
	 * Installs the input verifier on the GUI (JComponent) and loads the selected entry into it
	 */
	public void initializeDataStructWithGUI()
	{
		comp.setInputVerifier(new SELVINIADegreeInputVerifier((JTextField) comp));
		syncDataStructToGUI();
	}
}
