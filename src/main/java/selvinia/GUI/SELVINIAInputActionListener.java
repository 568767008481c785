/*
 * Re-runs a text field's InputVerifier focus check when the field fires an action, such as Enter,
 * so input is committed or restored without leaving the field.
 */
package selvinia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

public class SELVINIAInputActionListener implements ActionListener
{

	@Override
	public void actionPerformed(ActionEvent e)
	{
		JTextField txt = (JTextField)e.getSource(); 
		
		// The return value is ignored; the source must be a JTextField with a verifier set.
		txt.getInputVerifier().shouldYieldFocus(txt);
	}

}
