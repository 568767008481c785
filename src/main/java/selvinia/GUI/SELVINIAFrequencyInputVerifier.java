/*
 * Parses a frequency typed into a Swing text field as a leading signed number with an optional 'm'
 * or 'mhz' qualifier. Accepted input is rewritten as a rounded value followed by
 * SELVINIAUtil.getDefaultFrequencyUnit(). The inherited focus flow calls checkField, which feeds
 * getNumericValue and getUnitValue into setTextFieldText, and that records the rounded value as
 * the last valid one. No unit conversion takes place, so the typed number is kept whatever
 * qualifier follows it.
 */
package selvinia.GUI;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;

public class SELVINIAFrequencyInputVerifier extends SELVINIAInputVerifier 
{
	
	/*
	 * Parses a frequency value: a signed integer or decimal number at the start of the string,
	 * optionally followed by a unit qualifier 'm' or 'mhz' (case insensitive).
	 * 
	 * Ex)	"23 MHz" => 23.0, "MHz"
	 * 		"23" => 23.0, "" (no unit qualifier)
	 * 
	 * A ',' is accepted in place of the decimal point. The value is always treated as MHz.
	 */
	
	public SELVINIAFrequencyInputVerifier(JTextField txt)
	{
		super(txt);
		
		// The base constructor has already written its default length text into the field; this
		// only sets the unit remembered for restores.
		lastValidUnit = "MHz";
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
		
		// The unit is lower-cased first, then only 'm' or 'mhz' is stored; any other unit leaves
		// lastValidUnit unchanged.
		if(s.equals("m") || s.equals("mhz")) lastValidUnit = s;
	}
	
	@Override
	protected void setTextFieldText(double val,String unit)
	{
		// round string...
		double valDefault = SELVINIAUtil.roundToXDecimalPoints(val,getNumDecimalPlaces());
		
		lastValidValue = valDefault;
		// The unit argument is ignored and the stored unit is always "MHz", so a restore reuses
		// only the rounded value.
		lastValidUnit = "MHz"; 
		
		txtField.setText(valDefault + " " + SELVINIAUtil.getDefaultFrequencyUnit());
	}
	
	
	@Override
	public double getNumericValue(String s) throws Exception
	{
		try
		{
			// Empty text counts as 0.0 before any parsing, so a blank field passes verify.
			if(s.equals("")) return 0.0;
			
			String 	str = s.trim().replace(",",".");	
		
			// The pattern is anchored at the start, so only a leading number is read; e.g. "452.
			// mhz" fails the decimal branch (no digit after the dot), falls back to "452" and
			// gives 452.0.
			Pattern pattern = Pattern.compile("^\\s*[-+]?([0-9]*\\.[0-9]+|[0-9]+)",Pattern.CASE_INSENSITIVE); 
			Matcher m = pattern.matcher(str); 
			
			m.find();
			// If nothing matched, start() throws IllegalStateException, which the catch below logs
			// and rethrows.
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
			// Alternation tries 'm' first, so "mhz" is found as a single 'm' and "hz" holds no
			// further 'm'; "23 mhz" returns "MHz", while "mm" finds a second match and throws.
			Pattern pattern = Pattern.compile("m|mhz",Pattern.CASE_INSENSITIVE); 
			Matcher m = pattern.matcher(s);
			
			if(m.find())
			{
				int start = m.start();
				int len = m.end();
		
				String unit = s.substring(start,len);
				unit = unit.trim().toLowerCase();
				
				if(m.find())
				{
					throw new Exception("Invalid unit qualifier, must be only 'm', 'mhz' (case insensitive)");
				}
				else
				{
					return "MHz";
				}
			}
			else
			{
				// A missing qualifier is not an error; the caller gets "" as the unit.
				return "";
			}
		}
		catch(Exception e)
		{
			System.out.println("Invalid unit qualifier in SELVINIADegreeInputVerifier::getUnitValue...");
			throw e;
		}
		
	}
	
	/**
	 * Prints the parsed value and unit of each sample string, stopping at the first exception.
	 */
	public static void main(String args[])
	{
		ArrayList<String> input = new ArrayList<String>();

		input.add("  23.0 mhz"); 
		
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
