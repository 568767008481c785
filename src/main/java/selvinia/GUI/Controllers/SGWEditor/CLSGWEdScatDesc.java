/*
 * Keeps a text field and the scatterer group description in the editor's scatterer table model in
 * step. Unlike the controllers built on a navigation model, it takes the editor, sets comp itself
 * and registers its own focus and key listeners. Every typed key runs the same verify-then-store
 * path as an action, so the table model follows the text while it is being edited.
 */
package selvinia.GUI.Controllers.SGWEditor;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import selvinia.DataStructures.Scatterers.SGTableModelBase;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIATextInputVerifier;
import selvinia.SGWEditor;

/**
 * Controller for the scatterer group description of the scatterer table
 */
public class CLSGWEdScatDesc extends CTRL implements KeyListener
{
	protected JList list = null;
	protected SGWEditor sgwEditor = null;
	
	/**
	 * Initializes the control and registers focus and key listeners on it
	 * @param comp
	 * @param sgwEditor
	 */
	public CLSGWEdScatDesc(JComponent comp, SGWEditor sgwEditor)
	{
		this.comp = comp;
		this.sgwEditor = sgwEditor;
		// Runs before the listeners are added, so the text verifier is already on the field when
		// the first focus or key event arrives.
		initializeDataStructWithGUI();
		
		this.comp.addFocusListener(this);
		this.comp.addKeyListener(this);
	}
	
	
	
	@Override
	public void keyReleased(KeyEvent e)
	{
		// Don't care
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
		// Don't care
	}

	@Override
	public void keyTyped(KeyEvent e)
	{
		// On every key press carries out the action in real time
		ActionEvent x = new ActionEvent(this, 0, "keyTyped");
		// The synthetic event's id is 0 and its command is "keyTyped"; actionPerformed ignores
		// both and only checks and stores the text.
		actionPerformed(x);
		comp.requestFocusInWindow();
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		JTextField txt = (JTextField) comp;
		boolean isValid = txt.getInputVerifier().shouldYieldFocus(txt);
		
		if(isValid)
		{
			syncGUItoDataStruct();
		}
	}

	@Override
	public void syncGUItoDataStruct()
	{
		// The text verifier's last valid value is a String, and it is stored without any unit.
		String val = ((SELVINIATextInputVerifier) comp.getInputVerifier()).getLastValidValue();
		JTable t = sgwEditor.getScattererTable();
		((SGTableModelBase) t.getModel()).setScatGroupDescription(val);
	}

	@Override
	public void syncDataStructToGUI()
	{
		// The model is fetched fresh from the table on each call, so a model swapped into the
		// table later is still the one read.
		SGTableModelBase model = (SGTableModelBase) sgwEditor.getScattererTable().getModel();
		String desc = model.getScatGroupDescription();
		((SELVINIATextInputVerifier) comp.getInputVerifier()).setLastValidValue(desc);
		((SELVINIATextInputVerifier) comp.getInputVerifier()).setLastValidUnit("");
		((SELVINIATextInputVerifier) comp.getInputVerifier()).restoreInputToLastValidValue();
	}

	@Override
	public void initializeDataStructWithGUI()
	{
		comp.setInputVerifier(new SELVINIATextInputVerifier((JTextField) comp));
		syncDataStructToGUI();
	}
}
