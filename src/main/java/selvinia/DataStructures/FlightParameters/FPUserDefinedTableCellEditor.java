/*
 * Swing cell editor for the user-defined approach table: a single JTextField checked by a
 * SELVINIAInputVerifier. The constructor links field and verifier both ways and seeds the verifier
 * with an initial value and unit, shown in the field at once. Before the table gets the component
 * or the value, and when editing stops, the verifier runs first. So the StrValPair returned holds
 * the verifier's text and its last valid number.
 */
package selvinia.DataStructures.FlightParameters;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.StrValPair;
import selvinia.GUI.SELVINIAInputVerifier;

public class FPUserDefinedTableCellEditor extends AbstractCellEditor implements
        TableCellEditor, CellEditorListener{
    JTextField comp;
    FPUserDefinedTableModel parentModel = null;

    public FPUserDefinedTableCellEditor(FPUserDefinedTableModel model, SELVINIAInputVerifier verifier, double initialValue, String initialUnit)
    {
        comp = new JTextField();
        parentModel = model;

        comp.setInputVerifier(verifier);
        verifier.setVerifierJTextField(comp);

        // start the editor with the initial value and unit
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidValue(initialValue);
        ((SELVINIAInputVerifier)comp.getInputVerifier()).setLastValidUnit(initialUnit);
        ((SELVINIAInputVerifier)comp.getInputVerifier()).restoreInputToLastValidValue();


        // Registers itself as its own listener, so editingStopped runs whenever this editor stops
        // editing.
        this.addCellEditorListener(this);
    }

    public SELVINIAInputVerifier getInputVerifier()
    {
        return (SELVINIAInputVerifier)comp.getInputVerifier();
    }



  


    @Override
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value, boolean isSelected, int rowIndex, int vColIndex)
    {
        // Called for its side effect of verifying the current text; the boolean result is ignored.
        if( comp.getInputVerifier().shouldYieldFocus(comp) ) {	}

        return comp;
    }

    @Override
    public Object getCellEditorValue()
    {
        comp.getInputVerifier().shouldYieldFocus(comp);

        return new StrValPair(((SELVINIAInputVerifier)comp.getInputVerifier()).getTextFieldText(),
                ((SELVINIAInputVerifier)comp.getInputVerifier()).getLastValidValue());
    }




    //
// >> CellEditorListener
    @Override
    public void editingStopped(ChangeEvent e)
    {
        // After verification the field shows the verifier's text, so rejected input is replaced by
        // what the verifier holds.
        comp.getInputVerifier().shouldYieldFocus(comp);

        // then get it's verified contents and write it to this text box
        comp.setText( ((SELVINIAInputVerifier)comp.getInputVerifier()).getTextFieldText() );
    }

    @Override
    public void editingCanceled(ChangeEvent e)
    {
        System.out.println("cancelled");
    }
// << CellEditorListener
//
}
