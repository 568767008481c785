/*
 * Text-field cell editor whose SELVINIAInputVerifier holds the last valid number and unit, and
 * which hands edited values back as a StrValPair built from that verifier's state. One JTextField
 * serves every cell. The editor also listens to its own stop events, so that it can rewrite the
 * field with the verifier's text.
 */
package selvinia.DataStructures.Scatterers;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import selvinia.DataStructures.StrValPair;
import selvinia.GUI.SELVINIAInputVerifier;

public class SSGTableCellEditor extends AbstractCellEditor implements TableCellEditor,CellEditorListener
{

  	JTextField comp=new JTextField();
  	TableModel parentModel=null;

  	public SSGTableCellEditor(TableModel model)
  	{
    parentModel=model;
   	}

    /**
     * Seeds the verifier with the start value and unit and restores the field text from them, so
     * the field shows that value before any edit.
     */
    public SSGTableCellEditor(TableModel model,SELVINIAInputVerifier verifier,double initialValue,String initialUnit)
    {
       parentModel=model;
       comp.setInputVerifier(verifier);
       verifier.setVerifierJTextField(comp);

       SELVINIAInputVerifier compVerifier=(SELVINIAInputVerifier)comp.getInputVerifier();
       compVerifier.setLastValidValue(initialValue);
       compVerifier.setLastValidUnit(initialUnit);
       compVerifier.restoreInputToLastValidValue();
       
       addCellEditorListener(this);    
    }

    public SELVINIAInputVerifier getInputVerifier()
    {
      return (SELVINIAInputVerifier)comp.getInputVerifier();
    }

    /**
     * Forces row-only selection on the table and runs the verifier on the shared field; the
     * incoming value argument is not written into the field.
     */
    public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int rowIndex,int vColIndex)
    {

     	table.setColumnSelectionAllowed(false);
     	table.setRowSelectionAllowed(true);

		    boolean ok=comp.getInputVerifier().shouldYieldFocus(comp);

     	return comp;
 	  }

  	public Object getCellEditorValue()
    {
    	// Running the verifier first updates its last valid value, so the returned pair carries
    	// what the verifier holds after checking the current text.
    	comp.getInputVerifier().shouldYieldFocus(comp);
    	SELVINIAInputVerifier compVerifier=(SELVINIAInputVerifier)comp.getInputVerifier();
    	return new StrValPair(compVerifier.getTextFieldText(),compVerifier.getLastValidValue());
    }

  	 public void editingStopped(ChangeEvent e)
  	 {
  	  comp.getInputVerifier().shouldYieldFocus(comp);
  	  comp.setText(((SELVINIAInputVerifier)comp.getInputVerifier()).getTextFieldText());
  	 }

  	  public void editingCanceled(ChangeEvent e)
  	  {
  		 System.out.println("cancelled");
  	  }


}
