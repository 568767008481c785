/*
 * Parses and displays angles typed into a text field in degrees, and allows zero. getNumericValue
 * takes the signed number at the start of the text, and getUnitValue accepts at most one "d" or
 * "deg" qualifier and reports "deg". setTextFieldText rounds the value, saves it as the last valid
 * value and shows it with the default rotation unit.
 */
package selvinia.GUI;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;

/** SELVINIAInputVerifier for interpreting input text box values of degree.
 * Can input a zero value. To prevent zero input use
 * 'SELVINIADegreeInputVerifierNonZero' 
 */
public class SELVINIADegreeInputVerifier extends SELVINIAInputVerifier {
	public SELVINIADegreeInputVerifier(JTextField txt) {
		super(txt);
		lastValidUnit = "deg"; // default		
	}
	
	public SELVINIADegreeInputVerifier() {
		super();
		lastValidUnit = "deg"; // default
	}
	
	public void setLastValidValue(double val) {
		lastValidValue = val;
	}
	
	public void setLastValidUnit(String unit){
		// Only "d" or "deg", trimmed and in any case, replaces the stored unit; other strings are
		// ignored.
		unit = unit.trim().toLowerCase();
		if (unit.equals("d") || unit.equals("deg"))
			lastValidUnit = unit;
	}
	
	/** Sets text box text */
	protected void setTextFieldText(double val, String unit) {
		// The unit argument is not used, because values are already in degrees.
		double valDefault = SELVINIAUtil.roundToXDecimalPoints(val, getNumDecimalPlaces());
		lastValidValue = valDefault;
		lastValidUnit = "deg";
		txtField.setText(valDefault + " " + SELVINIAUtil.getDefaultRotationUnit());
	}

	/** Gets numerical value of input string text.
		@throws Exception for invalid input */
	public double getNumericValue(String text) throws Exception {
		
		try {
			
			// An empty field counts as 0 degrees.
			if (text.equals(""))
				return 0.0;
			
			// standardize input string
			String str = text.trim().replace(",", ".");
			
			
			// "-45.5 deg" yields -45.5. Input that starts with a letter finds no match, so start()
			// throws IllegalStateException and the catch rethrows it.
			Pattern regex = Pattern.compile("^\\s*[-+]?([0-9]*\\.[0-9]+|[0-9]+)", Pattern.CASE_INSENSITIVE);
	        Matcher regexMatcher = regex.matcher(str);
	        regexMatcher.find();
	        int start = regexMatcher.start();
	        int len = regexMatcher.end();
	        String numericVal = str.substring(start, len);
	        numericVal = numericVal.trim();
	        
	        double val = Double.parseDouble(numericVal);
	        
	        if (regexMatcher.find())
	        	throw new Exception("Too many '.' or ',' in input; expects a maximum of only one of either");
			return val;
			
		} catch (Exception e) {
			System.out.println("Invalid input to text box '" + text + "'");
			throw e;
		}
		
		
	}
	
	/** Gets unit value of input string text.
		@throws Exception for invalid input */
	public String getUnitValue(String text) throws Exception {
		try {
			// Because "d" comes first in the alternation, "45 deg" matches only its "d". The next
			// search scans "eg", finds nothing, and "deg" is returned. "45 dd" throws on the
			// second "d".
			Pattern regex = Pattern.compile("d|deg", Pattern.CASE_INSENSITIVE);
	        Matcher regexMatcher = regex.matcher(text);		
	        if (regexMatcher.find()) {
	        	int start = regexMatcher.start();
	 	        int len = regexMatcher.end();
	 	        String unit = text.substring(start, len);
	 	        unit = unit.trim().toLowerCase();
	 	       
	 	       if (regexMatcher.find())
	        		throw new Exception("Invalid unit qualifier, must be only 'd', 'deg' (case insensitive)");
	 	       return "deg";
	        } else {
	        	return "";
	        }
	        
			
		} catch (Exception e) {
			System.out.println("Invalid unit qualifier in SELVINIADegreeInputVerifier::getUnitValue...");
			throw e;
		}
		
	}
	

	/**
	 * For "  23.0 f" this prints 23.0 with an empty unit, since the text holds no "d".
	 */
	public static void main(String[] args) {
		ArrayList<String> input = new ArrayList<String>();
		input.add("  23.0 f");
		try {
			for (int i = 0; i < input.size(); i++) {
				SELVINIAInputVerifier v = new SELVINIADegreeInputVerifier(null);
				double numericVal = v.getNumericValue(input.get(i));
				String unit = v.getUnitValue(input.get(i));
				System.out.println("PASSED on input " + i + " '" + numericVal + "' '" + unit + "'");
			}			
		} catch (Exception e) {
			System.out.println("Failed to verify input" + e.toString());
			e.printStackTrace();
		}
	}
}
