/*
 * Keeps one radio button and the SS units of the trace selected in the trace list in step, in both
 * directions. The constructor fills the inherited fields, pushes the button's startup state into
 * the data, then registers this object for the button's focus events. Each sync call works only on
 * the trace at the list's selected index, and returns early when no valid index is selected.
 */
package selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JRadioButton;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceVOR;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLVORTraceSSUnitsRelative extends CLVORTrace
{
	public CLVORTraceSSUnitsRelative(JComponent comp, NPPM navModel, JList traceList)
	{
		this.comp						= comp;
		this.navModel					= navModel;	
		this.list						= traceList;
		//	set the values of the underlying data structure to match the values specified by the GUI - at startup
		initializeDataStructWithGUI();
				
		this.comp.addFocusListener(this);
	}

	public void syncGUItoDataStruct()
	{
		int i = list.getSelectedIndex();
		if(i < 0 || navModel.getTraces().size() <= i || navModel.getTraces().size() == 0)
			return;
				
		PreTraceVOR t = (PreTraceVOR)(navModel.getTraces().get(i));
		
		// Only a selected, enabled button writes "Relative"; an unselected or disabled button
		// leaves the stored units as they were.
		if( ((JRadioButton)comp).isSelected() && ((JRadioButton)comp).isEnabled() )
			t.setSSUnits("Relative");			
			
		((SELVINIAView)SELVINIAApp.getApplication().getMainView()).syncTraceListElementWithUpdatedPreTraceVOR(i);
	}	
	
	public void syncDataStructToGUI()
	{
		int i = list.getSelectedIndex();
		if(i < 0 || navModel.getTraces().size() <= i || navModel.getTraces().size() == 0)
			return;
		
		PreTraceVOR t = (PreTraceVOR)(navModel.getTraces().get(i));
		// equals is called on the stored units, so they must be non-null here.
		if( t.getSSUnits().equals("Relative") )
			((JRadioButton)comp).setSelected(true);
		else
			((JRadioButton)comp).setSelected(false);
	}

	public void initializeDataStructWithGUI()
	{
		int i = list.getSelectedIndex();
		if(i < 0 || navModel.getTraces().size() <= i)
			return;
		
		PreTraceVOR t = (PreTraceVOR)(navModel.getTraces().get(i));
		if( ((JRadioButton)comp).isSelected() )
			t.setSSUnits("Relative");

	}	
}
