/*
 * Mouse listener for a table header that copies the selected cell's value down the clicked column.
 * On a click it takes the selected cell's editor and reads the last valid unit and value held by
 * its input verifier. It writes that pair into every other row of the clicked column and updates
 * each row's verifier to match. Then it tells the model its data changed and repaints.
 */
package selvinia.GUI.Listeners;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;

import selvinia.DataStructures.StrValPair;
import selvinia.GUI.SELVINIAInputVerifier;

public class MoustListenerJTableHeaderCopyEntireColumn extends MouseAdapter
{
	JTable parent;
	JTableHeader header;
	
	public MoustListenerJTableHeaderCopyEntireColumn(JTable parent, JTableHeader header)
	{
		this.parent = parent;
		this.header = header;				
	}
	
    public void mouseClicked(MouseEvent e)
    {
    	int col = header.columnAtPoint( e.getPoint() );        	            	
    	System.out.printf("click cursor = %d%n", header.getCursor().getType() );
    	
    	// A click while the header shows the east-resize cursor is a column border drag, so it is
    	// consumed and nothing is copied.
    	if( header.getCursor().getType() == Cursor.E_RESIZE_CURSOR )
    	{
    		e.consume();
    		return;
    	}    	    	
    	
    	//	copy the selected cell's value to every other row
    	//	make sure not to copy to the column's parent row
    	
    	int c, r;
    	c = parent.getSelectedColumn();
    	r = parent.getSelectedRow();

    	// No selected row means there is no source value to copy.
    	if(r == -1)
    		return;
    			    	    	    	

    	TableCellEditor ce = parent.getCellEditor(r, c);		
		Component comp = ce.getTableCellEditorComponent(parent, null, true, r, c);
    	    		
		if(comp instanceof JTextField)
		{
			JTextField f = (JTextField)comp;
			SELVINIAInputVerifier v = (SELVINIAInputVerifier)f.getInputVerifier();
			StrValPair val = new StrValPair(v.getLastValidUnit(), v.getLastValidValue());
					
			for(int i = 0; i < parent.getRowCount(); i++)
			{
				if(i != r)//parent row doesn't change!
				{					
					ce = parent.getCellEditor(i, col);		
					Component comp2 = ce.getTableCellEditorComponent(parent, null, false, i, c);
					JTextField f2 = (JTextField)comp2;
					SELVINIAInputVerifier v2 = (SELVINIAInputVerifier)f2.getInputVerifier();
					
					// The model gets the unit/value pair, and the row's verifier gets the same
					// value so its text field shows it.
					parent.setValueAt(val, i, col);
					v2.setLastValidValue( v.getLastValidValue() );
					v2.restoreInputToLastValidValue();						
				}
			}
			
			((AbstractTableModel)(parent.getModel())).fireTableDataChanged();
	    	parent.repaint();													
		}		    	
    }
}
