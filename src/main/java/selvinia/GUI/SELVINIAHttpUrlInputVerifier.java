/*
 * Validates a text field meant to hold an http, https or ftp address, keeping only the first such
 * address found in the typed text. It reuses the base verifier's shouldYieldFocus flow but
 * overrides checkField, so only getUrlValue decides validity. The accepted URL is kept as a String
 * last valid value, which restoreInputToLastValidValue writes back on rejection. Units play no
 * part: every unit accessor returns "".
 */
package selvinia.GUI;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SELVINIAHttpUrlInputVerifier extends SELVINIAInputVerifier
{

	/**
	 * These fields hide the base class fields of the same names, so inherited methods such as
	 * getLastValidValue read the base double, not this String.
	 */
	protected String lastValidValue = ""; 
	protected String lastValidUnit = "";
	
	protected JTextField txtField = null;	
	
	
	public SELVINIAHttpUrlInputVerifier(JTextField txt)
	{
		// The base no-argument constructor runs implicitly, so the field starts empty rather than
		// with the base's length default; txt must be non-null.
		txtField = txt;
		txtField.setText("");
		lastValidUnit = "";
	}
	
	public SELVINIAHttpUrlInputVerifier()
	{
		lastValidUnit = "";
	}
	
	
	/**
	 * Overloads rather than overrides the base double setter, storing into this class's String
	 * field.
	 */
	public void setLastValidValue(String val)
	{
		lastValidValue = val;
	}
	
	@Override
	public void setLastValidUnit(String unit)
	{
		
	}
	
	@Override
	public String getLastValidUnit()
	{
		return "";
	}
	
	
	
	protected void setTextFieldText(String val,String unit)
	{
		lastValidValue = val;
		lastValidUnit = "";
		
		txtField.setText(val);
	}

	
	
	@Override
	protected boolean checkField(JComponent comp, boolean changeIt) 
	{
		String raw = ((JTextField)comp).getText();
		
		try
		{
			String v = getUrlValue(raw);
			
			// On commit the field is rewritten to the extracted URL alone, discarding any text
			// around it.
			if(changeIt == true) setTextFieldText(v,"");
			
		}
		catch(Exception e)
		{
			return false;
		}
		
		return true;
	}
	
	
	@Override
	public void restoreInputToLastValidValue()
	{
		setTextFieldText(lastValidValue,"");
		System.out.println("Restored URL to '" + lastValidValue + "'...");
	}
	
	
	public String getUrlValue(String s) throws Exception
	{
		try
		{
			// Empty text is accepted and yields "", so a blank field passes verify.
			if(s.equals("")) return "";
			
			// Commas become dots before matching, the same normalisation the numeric verifiers
			// apply.
			String 	str = s.trim().replace(",",".");	
		
			// first http, https or ftp URL found in the input
			Pattern pattern = Pattern.compile("(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?",Pattern.CASE_INSENSITIVE);
			
			// The pattern needs a scheme, "://", and a host with at least one dot-separated part;
			// the optional path's last character cannot be '.', ',' or ':', so such a trailing
			// character is left out of the match.
			Matcher m = pattern.matcher(str); 
			
			if(m.find())
			{
				int start = m.start();
				int len = m.end();
		
				String url = str.substring(start,len);
				url = url.trim();
				
				System.out.println("'" + url + "'");
				
				return url;

			}
			else
			{
				// No URL anywhere in the text makes the input invalid; checkField turns this into
				// false.
				throw new Exception("Invalid URL '" + str + "'...");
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
		return "";
	}
	
	
	
	
	/**
	 * Runs the inherited numeric parser on a sample string, since this class does not override
	 * getNumericValue.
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
				SELVINIAInputVerifier 	v = new SELVINIAHttpUrlInputVerifier(myTextField); 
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
