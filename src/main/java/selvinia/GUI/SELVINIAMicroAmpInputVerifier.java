/*
 * Parses a current typed into a text field as a leading signed number with an optional 'ua'
 * qualifier. Accepted input is rewritten as a rounded value followed by
 * SELVINIAUtil.getDefaultAmpUnit(). It keeps the base class focus flow, in which checkField feeds
 * getNumericValue and getUnitValue into setTextFieldText. That method ignores the unit, so no
 * conversion takes place and lastValidUnit is reset to "uA" on each commit.
 */
package selvinia.GUI;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;

public class SELVINIAMicroAmpInputVerifier extends SELVINIAInputVerifier
{

	/*
	 * Parses a micro amp value: a signed integer or decimal number at the start of the string,
	 * optionally followed by the unit qualifier 'ua' (case insensitive).
	 * 
	 * Ex)	"  -35 ua" => -35.0, "ua"
	 * 		"+3.4" => 3.4, "" (no unit qualifier)
	 * 
	 * More than one 'ua' in the input is rejected with an Exception.
	 */
	
	
	public SELVINIAMicroAmpInputVerifier(JTextField txt)
	{
		// The base constructor first writes its length default into the field; the first commit
		// replaces it.
		super(txt);
		
		lastValidUnit = "uA";
	}
	
	
	/**
	 * Uses the base no-argument constructor, so a field must be supplied through
	 * setVerifierJTextField before use.
	 */
	public SELVINIAMicroAmpInputVerifier()
	{
		lastValidUnit = "uA";
	}
	
	
	@Override
	public void setLastValidValue(double val)
	{
		lastValidValue = val;
	}
	
	@Override
	public void setLastValidUnit(String unit)
	{
		String s = unit.trim().toLowerCase();
		
		// The input is lower-cased first; 'u' or 'ua' is stored, and anything else is ignored.
		if(s.equals("u") || s.equals("uA") || s.equals("ua")) lastValidUnit = s;
	}
	
	
	@Override
	protected void setTextFieldText(double val,String unit)
	{
		// round string...
		double valDefault = SELVINIAUtil.roundToXDecimalPoints(val,getNumDecimalPlaces());
		
		lastValidValue = valDefault;
		lastValidUnit = "uA"; 
		
		txtField.setText(valDefault + " " + SELVINIAUtil.getDefaultAmpUnit());
	}

	
	@Override
	public double getNumericValue(String s) throws Exception
	{
		try
		{
			// Empty text counts as 0.0, so a blank field passes verify.
			if(s.equals("")) return 0.0;
			
			// "-3,5 ua" becomes "-3.5 ua" and parses as -3.5.
			String 	str = s.trim().replace(",",".");	
		
			// ^ ensures only a number at the front of the string is captured, not one after the unit
			Pattern pattern = Pattern.compile("^\\s*[-+]?([0-9]*\\.[0-9]+|[0-9]+)",Pattern.CASE_INSENSITIVE); 
			
			Matcher m = pattern.matcher(str); 
	
			// If no number leads the string, start() throws, and the catch logs and rethrows.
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
	
	@Override
	public String getUnitValue(String s) throws Exception
	{
		try
		{
			// Searches the whole string, not just the text after the number, and matches any case
			// such as "UA" or "uA".
			Pattern pattern = Pattern.compile("ua",Pattern.CASE_INSENSITIVE); 
			Matcher m = pattern.matcher(s);
			
			if(m.find())
			{
				int start = m.start();
				int len = m.end();
		
				String unit = s.substring(start,len);
				unit = unit.trim().toLowerCase();
				
				// A second "ua" anywhere, e.g. "3 ua ua", rejects the input.
				if(m.find())
				{
					throw new Exception("Invalid unit qualifier, must be only 'u', 'ua', 'a' for micro amp (case insensitive)");
				}
				else
				{
					// Always returned in lower case, whatever case was typed.
					return "ua";
				}
			}
			else
			{
				// A missing qualifier is accepted.
				return "";
			}
		}
		catch(Exception e)
		{
			System.out.println("Invalid unit qualifier in SELVINIAMicroAmpInputVerifier::getUnitValue...");
			throw e;
		}
		
	}
	
	/**
	 * Prints each sample's parsed value and unit until one throws.
	 */
	public static void main(String args[])
	{
		ArrayList<String> input = new ArrayList<String>();
		input.add("  23.0 f"); 
		
		try
		{
			for(int i=0;i<input.size();i++)
			{
				SELVINIAInputVerifier 	v = new SELVINIADegreeInputVerifier(null); 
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
