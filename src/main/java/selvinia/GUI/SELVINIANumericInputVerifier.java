/*
 * Verifies a unitless number in a text field: getNumericValue reads only the leading signed
 * number, and getUnitValue always returns "". Through the base focus flow, a committed value is
 * rounded, saved as the last valid value and written back as a bare Double.toString string.
 * Rejected input is restored from that saved value.
 */
package selvinia.GUI;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;

public class SELVINIANumericInputVerifier extends SELVINIAInputVerifier
{

	/*
	 * Parses a plain signed integer or decimal number at the start of the string:
	 * 
	 * Ex)	"  -35 "  
	 * 		"+3.4" 
	 * 
	 * The unit is always "" (empty); an empty string is accepted as 0.0.
	 */
	
	
	public SELVINIANumericInputVerifier(JTextField txt)
	{
		// The base constructor writes a length default first; the first commit replaces it.
		super(txt);
		
		lastValidUnit = "";
	}
	
	
	/**
	 * Leaves the field unset; setVerifierJTextField is needed before use.
	 */
	public SELVINIANumericInputVerifier()
	{
		lastValidUnit = "";
	}
	
	
	@Override
	public void setLastValidValue(double val)
	{
		lastValidValue = val;
	}
	
	// no unit is possible...
	@Override
	public void setLastValidUnit(String unit)
	{
		// Any argument is discarded and the unit stays "".
		lastValidUnit = "";
		System.out.println("SELVINIANumericInputVerifier has a last valid unit of \"\" (empty)...");
	}
	
	
	@Override
	protected void setTextFieldText(double val,String unit)
	{
		// round string...
		double valDefault = SELVINIAUtil.roundToXDecimalPoints(val,getNumDecimalPlaces());
		
		lastValidValue = valDefault;
		lastValidUnit = ""; 
		
		// No unit suffix is added, so a committed or restored field shows only the number, e.g.
		// "3.4".
		txtField.setText(Double.toString(valDefault));
	}

	
	@Override
	public double getNumericValue(String s) throws Exception
	{
		try
		{
			// Empty input counts as 0.0.
			if(s.equals("")) return 0.0;
			
			String 	str = s.trim().replace(",",".");	
		
			// ^ ensures only a number at the front of the string is captured
			Pattern pattern = Pattern.compile("^\\s*[-+]?([0-9]*\\.[0-9]+|[0-9]+)",Pattern.CASE_INSENSITIVE); 
			
			Matcher m = pattern.matcher(str); 
	
			// If no number leads the string, m.start() throws and the input is rejected.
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
		// Never fails, so checkField's result depends on the number alone.
		return "";
	}
	
	
	/**
	 * Parses one sample with trailing text and prints the result.
	 */
	public static void main(String args[])
	{
		ArrayList<String> input = new ArrayList<String>();
		input.add("  23.0 f"); 
		
		JTextField myTextField = new JTextField();
		
		try
		{
			for(int i=0;i<input.size();i++)
			{
				SELVINIAInputVerifier 	v = new SELVINIANumericInputVerifier(myTextField); 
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
