/*
 * Edits one numeric cell of the DME scatterer table through a text field guarded by a
 * SELVINIAInputVerifier that keeps the last accepted value and unit. The constructor seeds that
 * verifier, and when editing stops the cell's value comes back as the verifier's text paired with
 * its last valid number.
 */
package selvinia.DataStructures.Scatterers;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.StrValPair;
import selvinia.GUI.SELVINIAInputVerifier;

public class SGTableCellEditorDME extends AbstractCellEditor implements TableCellEditor,CellEditorListener {


	JTextField comp = new JTextField();
	SGTableModelDME parentModel = null;
	
	/**
	 * The field and verifier are linked both ways before seeding, so restoring the input puts the
	 * initial value and unit into this field's text.
	 */
	public SGTableCellEditorDME(SGTableModelDME model, SELVINIAInputVerifier verifier,double initialValue,String initialUnit) {
		parentModel = model;
		comp.setInputVerifier(verifier);
		verifier.setVerifierJTextField(comp);
		SELVINIAInputVerifier v = (SELVINIAInputVerifier)comp.getInputVerifier();
		v.setLastValidValue(initialValue);
		v.setLastValidUnit(initialUnit);
		v.restoreInputToLastValidValue();
		// Registering as its own listener is what makes editingStopped run after each edit of this
		// cell.
		addCellEditorListener(this);
	}//end SGTableCellEditorDME()
	
	public SELVINIAInputVerifier getInputVerifier()
	{
		return (SELVINIAInputVerifier) comp.getInputVerifier();
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int rowIndex, int vColIndex) {
		
		if(!comp.getInputVerifier().shouldYieldFocus(comp))  
		{
			
		}
	
		return comp;
	}


	@Override
	public Object getCellEditorValue() {
		if(!comp.getInputVerifier().shouldYieldFocus(comp))  
		{
		}	
		
		// The number comes from the verifier's last valid value rather than from parsing the field
		// text here.
		return new StrValPair(((SELVINIAInputVerifier) comp.getInputVerifier()).getTextFieldText(),((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue());

	}

	@Override
	public void editingStopped(ChangeEvent e) {
		
		if(!comp.getInputVerifier().shouldYieldFocus(comp))  
		{
			
		}
		comp.setText(((SELVINIAInputVerifier) comp.getInputVerifier()).getTextFieldText());
		
	}

	@Override
	public void editingCanceled(ChangeEvent e) {
		System.out.println("cancelled");
	}
	
}
