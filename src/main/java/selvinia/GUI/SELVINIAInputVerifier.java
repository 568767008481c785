/*
 * Base Swing InputVerifier for text fields holding a number with an optional length unit.
 * shouldYieldFocus calls verify, which parses without side effects through checkField(input,
 * false). On success commitNewValue parses again with changeIt true, and setTextFieldText
 * converts, rounds and rewrites the field, saving lastValidValue and lastValidUnit. On failure the
 * field is restored from those saved values. Subclasses override getNumericValue, getUnitValue or
 * setTextFieldText to change the accepted format while keeping this flow.
 */
package selvinia.GUI;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;

public class SELVINIAInputVerifier extends InputVerifier
{

	/**
	 * Null means SELVINIAUtil.getDefaultLengthUnit() is used; otherwise it holds an alias resolved
	 * by setDefaultUnitForThisVerifier.
	 */
	protected String localDefaultUnit = null;
	
	protected double lastValidValue = 0.0; 
	protected String lastValidUnit = "";
	
	/**
	 * Written by setTextFieldText, while checkField reads the component passed to it, so both are
	 * expected to be the same field.
	 */
	protected JTextField txtField = null;	
	
	protected int numDecimalPlaces = SELVINIAUtil.getDefaultNumDecimalPlaces();
	
	
	public SELVINIAInputVerifier(JTextField txt)
	{
		// txt must be non-null, because its text is set immediately.
		txtField = txt;
		
		txtField.setText("0 " + SELVINIAUtil.getDefaultLengthUnit()); // set to a default double i.e. 0.0
	}
	
	/**
	 * Leaves txtField null; setVerifierJTextField must be called before anything writes to the
	 * field.
	 */
	public SELVINIAInputVerifier()
	{
		
	}
	
	
	public void setNumDecimalPlaces(int numDecimalPlaces)
	{
		this.numDecimalPlaces = numDecimalPlaces;
	}
 
	public int getNumDecimalPlaces()
	{
		return numDecimalPlaces;
	}
	
	
	public void setVerifierJTextField(JTextField txtField)
	{
		this.txtField = txtField;
		
		this.txtField.setText("0 " + SELVINIAUtil.getDefaultLengthUnit()); // set to a default double i.e. 0.0		
	}
	
	
	public void setLastValidValue(double val)
	{
		lastValidValue = val;
	}
	
	public double getLastValidValue()
	{
		return lastValidValue;
	}
	
	public void setLastValidUnit(String unit)
	{
		String s = unit.trim().toLowerCase();
		
		// Stores the resolved alias as is, so an unknown unit becomes whatever
		// resolveLengthAliases returns for it; elsewhere in this class a null result is treated as
		// unknown.
		lastValidUnit = SELVINIAUtil.resolveLengthAliases(s);		
	}
	
	public String getLastValidUnit()
	{
		return lastValidUnit;
	}
	
	
	// By default all input verifiers assume the input to be a length, unless specified otherwise (e.g. uA)
	// units are assumed to be of 'length' unless otherwise explicitly set using this function...
	public void setDefaultUnitForThisVerifier(String s)
	{
		if(s == null) 
		{
			localDefaultUnit = null;
			return;
		}
		
		// An unknown alias leaves the current default unchanged instead of clearing it.
		String unit = SELVINIAUtil.resolveLengthAliases(s);
		
		if(unit == null) 
		{
			System.out.println("WARNING: SELVINIAInputVerifier::setDefaultUnitForThisVerifier() could not resovleLengthAlias of '" + s +"'. Not changing state...\n");
			return;
		}
		
		localDefaultUnit = unit;
	}
	
	
	protected void setTextFieldText(double val,String unit)
	{
		double 	valDefault = 0.0; 
		
		// convert whatever is given to the applications implied base unit (if local default has not set)...
		// or to the local verifier locally set default unit...
		if(localDefaultUnit == null)
		{
			valDefault = SELVINIAUtil.convertLengthValue(val,unit,SELVINIAUtil.getDefaultLengthUnit());
		}
		else
		{
			valDefault = SELVINIAUtil.convertLengthValue(val,unit,localDefaultUnit);
		}
		
		// Rounding comes after conversion, so the stored value matches the digits shown.
		valDefault = SELVINIAUtil.roundToXDecimalPoints(valDefault,getNumDecimalPlaces());
		
		lastValidValue = valDefault;
		if(localDefaultUnit == null)
		{
			lastValidUnit = SELVINIAUtil.getDefaultLengthUnit();
		}
		else
		{
			lastValidUnit = localDefaultUnit;
		}
			
		// The saved value and unit are updated before the write, so a later restore shows exactly
		// this text.
		txtField.setText(valDefault + " " + lastValidUnit);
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
			// Beep, restore, then select all so the user can type over the restored text;
			// returning false keeps focus in this field.
			Toolkit.getDefaultToolkit().beep();
			JTextField txt = (JTextField)input;
			
			restoreInputToLastValidValue();
            txt.selectAll();
            txt.requestFocusInWindow();
            return false;
			
		}
	}

	
	
	@Override	
	public boolean verify(JComponent input)
	{		
		// Only parses; the field is not touched until commitNewValue.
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
			// Both parts are parsed before anything is written, so a bad unit rejects the input
			// even when the number is fine.
			Double v 	= getNumericValue(raw);
			String unit = getUnitValue(raw);
			
			if(changeIt == true)
			{
				setTextFieldText(v, unit);
			}
		}
		catch(Exception e)
		{
			// Any parse error, including IllegalStateException from an unmatched pattern, means
			// invalid.
			return false;
		}
		
		return true;
	}
	
	
	
	public double getNumericValue(String s) throws Exception
	{
		try
		{
			if(s.equals("")) return 0.0;
			
			String 	str = s.trim().replace(",",".");	
		
			// signed integer or decimal value, only at the front of the string
			Pattern pattern = Pattern.compile("^\\s*[-+]?([0-9]*\\.[0-9]+|[0-9]+)",Pattern.CASE_INSENSITIVE); 
			
			Matcher m = pattern.matcher(str); 
		
			// When nothing matched, m.start() below throws and the catch reports it.
			m.find();
			int start = m.start();
			int len = m.end();
	
			String numericVal = str.substring(start,len);
			numericVal = numericVal.trim();
			
			double val = Double.parseDouble(numericVal);
				
			if(m.find())
			{
				throw new Exception("Too many '.' or ',' in input; expects a maximum of only one of either");
			}
			else
			{
				return val;
			}
		}
		catch(Exception e)
		{
			System.out.println("Invalid input to text box '" + s + "'");
			throw e;
		}
		
	}
	
	public String getUnitValue(String s) throws Exception
	{
		try
		{
			String 	str = s.trim().replace(",",".");	
			
			// Splitting on the leading number leaves "" plus the rest: "12.5 ft" gives ["", "
			// ft"], a bare "789" gives no pieces once trailing empties are dropped, and text with
			// no leading number gives one piece.
			String[] unit = str.split("^\\s*[-+]?([0-9]*\\.[0-9]+|[0-9]+)");
			
			if(unit.length == 2)
			{
				// "9873,w" becomes "9873.w"; the number part takes only "9873", so the rest is
				// ".w" and the dot stays in the unit text.
				String rhs = unit[1].trim();
				
				String theUnit = SELVINIAUtil.resolveLengthAliases(rhs); 
				
				if(theUnit == null)
				{
					ArrayList<String> supportedLenUnits = SELVINIAUtil.getAllLengthAliases();
					String error = "Invalid unit qualifier, must be only )";
					
					for(int j=0;j<supportedLenUnits.size();j++)
					{
						error += ("'" + supportedLenUnits.get(j) + "', ");  
					}
					
					throw new Exception(error);
				}
				else
				{
					return theUnit;
				}
			}
			else
			{
				// no unit qualifier: use the local default if set, otherwise SELVINIAUtil.getDefaultLengthUnit()
				if(localDefaultUnit == null)
				{
					return SELVINIAUtil.getDefaultLengthUnit();
				}
				else
				{
					return localDefaultUnit;
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("Invalid unit qualifier in SELVINIAInputVerifier::getUnitValue...");
			throw e;
		}
		
	}
	
	
	public void restoreInputToLastValidValue()
	{
		// Passes the saved unit back, so the saved value goes through the same conversion and
		// rounding again.
		setTextFieldText(lastValidValue,lastValidUnit);
	}
	
	
	/**
	 * Prints each sample's parsed value and unit, stopping at the first sample whose number or
	 * unit is rejected.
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
				JTextField txt = new JTextField();
				
				SELVINIAInputVerifier 	v = new SELVINIAInputVerifier(txt); 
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
