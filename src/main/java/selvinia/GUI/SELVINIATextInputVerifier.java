/*
 * InputVerifier for free text, where every string, including an empty one, is valid. It has its
 * own copy of the base verifier's focus flow rather than extending it. verify calls checkField
 * without changes, and commitNewValue stores the raw text as lastValidValue and writes it back
 * unchanged. The numeric and unit methods return 0.0 and "" whatever the input.
 */
package selvinia.GUI;

import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class SELVINIATextInputVerifier extends InputVerifier
{

	/*
	 * Any text is accepted, including a blank one.
	 * 
	 * The last valid input starts as "" (empty string).
	 */
	
	
	
	protected String lastValidValue = ""; 
	protected String lastValidUnit = "";
	
	/**
	 * Written by setTextFieldText, while checkField reads the component passed in, so both should
	 * be the same field.
	 */
	protected JTextField txtField = null;	
	
	
	public SELVINIATextInputVerifier(JTextField txt)
	{
		// txt must be non-null, because its text is cleared straight away.
		txtField = txt;
		txtField.setText("");
	}
	
	/**
	 * Leaves txtField null until setVerifierJTextField is called.
	 */
	public SELVINIATextInputVerifier()
	{
		
	}
	
	
	public void setVerifierJTextField(JTextField txtField)
	{
		this.txtField = txtField;
		
		// Attaching a field clears its text, but lastValidValue is kept.
		this.txtField.setText("");
	}
	
	
	public void setLastValidValue(String val)
	{
		lastValidValue = val;
	}
	
	
	public String getLastValidValue()
	{
		return lastValidValue;
	}
	
	
	/**
	 * Units are ignored by this verifier.
	 */
	public void setLastValidUnit(String unit)
	{
		
	}
	
	public String getLastValidUnit()
	{
		return "";
	}
	
	
	protected void setTextFieldText(String val)
	{
		txtField.setText(val);
	}

	
	public String getTextFieldText()
	{
		return txtField.getText();
	}
	
	
	@Override	
	public boolean shouldYieldFocus(JComponent input)
	{
		boolean validInput = verify(input);
		
		if(validInput)
		{
			commitNewValue(input);
			return true;
		}
		else
		{
			Toolkit.getDefaultToolkit().beep();
			JTextField txt = (JTextField)input;
			
			// Restoring before selectAll means the whole restored text is selected, ready to be
			// typed over.
			restoreInputToLastValidValue();
            txt.selectAll();
            txt.requestFocusInWindow();
            return false;
			
		}
	}

	
	
	@Override	
	public boolean verify(JComponent input)
	{		
		// With changeIt false the try block does nothing, so any JTextField verifies as true.
		return checkField(input,false);
	}
	
	
	protected void commitNewValue(JComponent input)
	{ 
		checkField(input, true);
	}
	
	
	protected boolean checkField(JComponent comp,boolean changeIt)
	{
		String raw = ((JTextField)comp).getText();
		
		try
		{
			if(changeIt == true)
			{
				// The raw text is stored untrimmed, so leading and trailing spaces survive a
				// commit.
				lastValidValue = raw;
				setTextFieldText(lastValidValue);
			}
		}
		catch(Exception e) 
		{
			return false;
		}
		
		return true;
	}
	
	
	
	public double getNumericValue(String s) throws Exception
	{
		// Always 0.0, since free text has no numeric value here.
		return 0.0;
	}
	
	public String getUnitValue(String s) throws Exception
	{
		return "";
	}
	
	
	public void restoreInputToLastValidValue()
	{
		// Writes back the text saved at the last commit, or "" if none.
		setTextFieldText(lastValidValue);
	}
	
	
	/**
	 * Parses sample strings with SELVINIAInputVerifier's number and unit parsers and prints each
	 * result, stopping at the first exception.
	 */
	public static void main(String args[])
	{
		ArrayList<String> input = new ArrayList<String>();
		input.add("  323.343 w "); 
		input.add("  -323.343w "); 
		input.add("  +323.343w ds"); 
		input.add("123.456"); 
		input.add(".456"); 
		input.add("0.456"); 
		input.add("789"); 
		input.add("-789"); 
		input.add("452."); 
		input.add("-452."); 
		input.add("9873,"); 
		input.add("9873,w"); 
		input.add("-9873,w"); 
		input.add("9873, w");
		input.add("3754.343a"); 
		input.add("383282,343");
		input.add("12,352 ft   ");
		input.add("12,352f");
		input.add("-12,352f");
		
		try
		{
			for(int i=0;i<input.size();i++)
			{
				SELVINIAInputVerifier 	v = new SELVINIAInputVerifier(null); 
				double 					numericVal = v.getNumericValue(input.get(i)); 
				String 					unit = v.getUnitValue(input.get(i));
				
				System.out.println("PASSED on input " + i + " '" + numericVal + "' '" + unit + "'"); 
			}
		}
		catch(Exception e)
		{
			System.out.println("Failed to verify input" + e.toString());
			e.printStackTrace();
		}
		
	}
	
}
