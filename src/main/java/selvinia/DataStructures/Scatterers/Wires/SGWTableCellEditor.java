/*
 * Edits a numeric table cell through one JTextField guarded by a SELVINIAInputVerifier, which
 * tracks the last valid value and unit. The constructor seeds the verifier with the cell's initial
 * value and registers the editor as its own listener. As a result, stopping an edit reruns the
 * verifier and rewrites the field from it. getCellEditorValue runs the verifier first and returns
 * the field text paired with the last valid value.
 */
package selvinia.DataStructures.Scatterers.Wires;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.StrValPair;
import selvinia.GUI.SELVINIAInputVerifier;

public class SGWTableCellEditor extends AbstractCellEditor
        implements TableCellEditor, CellEditorListener {
    JTextField comp = new JTextField();
    SGWTableModelBase parentModel = null;

    public SGWTableCellEditor(SGWTableModelBase model, SELVINIAInputVerifier verifier, double initialValue, String initialUnit) {
        parentModel = model;
        comp.setInputVerifier(verifier);
        verifier.setVerifierJTextField(comp);
        // make sure last input verifier value is set to the value of editor at instantiation
        SELVINIAInputVerifier v = (SELVINIAInputVerifier) comp.getInputVerifier();
        // Seeding makes the last valid value and unit equal the cell's before any typing, and the
        // restore writes them into the field.
        v.setLastValidValue(initialValue);
        v.setLastValidUnit(initialUnit);
        v.restoreInputToLastValidValue();

        addCellEditorListener(this);
    }

    public SELVINIAInputVerifier getInputVerifier() {
        return (SELVINIAInputVerifier) comp.getInputVerifier();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected, int rowIndex, int vColIndex) {
        if (comp.getInputVerifier().shouldYieldFocus(comp)) {

        }

        // The same field is returned for every cell and the value argument is not copied into it,
        // so its text is whatever the verifier last left there.
        return comp;
    }

    @Override
    public Object getCellEditorValue() {
        // check if there are any errors
        comp.getInputVerifier().shouldYieldFocus(comp);

        // now return correct values and units
        return new StrValPair(((SELVINIAInputVerifier) comp.getInputVerifier()).getTextFieldText(),
                ((SELVINIAInputVerifier) comp.getInputVerifier()).getLastValidValue());
    }

    @Override
    public void editingStopped(ChangeEvent e) {
        comp.getInputVerifier().shouldYieldFocus(comp);
        // refresh the field text from the verifier
        comp.setText(((SELVINIAInputVerifier) comp.getInputVerifier()).getTextFieldText());
    }

    @Override
    public void editingCanceled(ChangeEvent e) {
        System.out.println("cancelled");
    }
}
