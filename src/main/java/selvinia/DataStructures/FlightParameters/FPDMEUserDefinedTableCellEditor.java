/*
 * Edits one table cell as text through a single shared JTextField whose SELVINIAInputVerifier
 * holds the last valid number and unit. The constructor seeds the verifier with those two values
 * and restores the field from them. Starting an edit, reading the value and stopping an edit each
 * run the verifier's shouldYieldFocus on the field first. The value handed back to the table is a
 * StrValPair of the verifier's text and its last valid number, which the table models' setValueAt
 * unpacks.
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

public class FPDMEUserDefinedTableCellEditor extends AbstractCellEditor implements TableCellEditor, CellEditorListener {

    /**
     * One field serves every cell; the other methods reach the verifier only by reading it back
     * from this field and casting it.
     */
    JTextField comp = new JTextField();
    FPDMEUserDefinedTableModel parentModel = null;

    /**
     * pv is attached to the field and linked back to it before the seeding below, because the
     * seeding reads the verifier from the field, not from pv.
     */
    public FPDMEUserDefinedTableCellEditor(FPDMEUserDefinedTableModel pm, SELVINIAInputVerifier pv, double initialValue, String initialUnit) {
        parentModel = pm;
        comp.setInputVerifier(pv);
        pv.setVerifierJTextField(comp);

        SELVINIAInputVerifier v = ((SELVINIAInputVerifier) comp.getInputVerifier());
        v.setLastValidValue(initialValue);
        v.setLastValidUnit(initialUnit);
        v.restoreInputToLastValidValue();

        // Registering itself as a listener makes editingStopped and editingCanceled run whenever
        // this editor fires those events.
        addCellEditorListener(this);
    }

    public SELVINIAInputVerifier getInputVerifier() {
        return ((SELVINIAInputVerifier) comp.getInputVerifier());
    }

    @Override // TableCellEditor
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) {
        // run the verifier on the current text before handing out the editor;
        // its result is not used here
        boolean discardme = comp.getInputVerifier().shouldYieldFocus(comp);
        return comp;
    }

    @Override
    public Object getCellEditorValue() {
        // Verification runs again here because a committing JTable reads this value, so text typed
        // since editing began is checked before the pair is built.
        boolean discardme = comp.getInputVerifier().shouldYieldFocus(comp);
        // Both parts come from the verifier; the table models keep only the number, through
        // getVal.
        return new StrValPair(((SELVINIAInputVerifier) comp.getInputVerifier()).getTextFieldText(), ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue());
    }

    @Override // CellEditorListener
    public void editingStopped(ChangeEvent e) {
        boolean discardme = comp.getInputVerifier().shouldYieldFocus(comp);
        // After verification the field is rewritten with the verifier's text, so the next edit
        // starts from it.
        comp.setText(((SELVINIAInputVerifier) comp.getInputVerifier()).getTextFieldText());
    }

    @Override // CellEditorListener
    public void editingCanceled(ChangeEvent e) {
        // Cancel only logs, and the field keeps its current text.
        System.out.println("cancelled");
    }
}
