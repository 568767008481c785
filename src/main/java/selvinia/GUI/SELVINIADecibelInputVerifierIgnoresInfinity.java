/*
 * Reads decibel values from a text field, but lets focus leave a field whose text starts with
 * "infinity" or "-infinity" without parsing or committing it. For any other text, shouldYieldFocus
 * verifies the input, then either commits the value or beeps and puts the last valid value back.
 * The parsers take the leading signed number and at most one "d" or "dB" qualifier.
 * setTextFieldText shows the rounded value in the default decibel unit.
 */
package selvinia.GUI;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;

/** SELVINIAInputVerifier for interpreting input text box values of db.
 * Input starting with 'infinity' or '-infinity' is accepted without verification.
*/
public class SELVINIADecibelInputVerifierIgnoresInfinity extends SELVINIAInputVerifier {
	public SELVINIADecibelInputVerifierIgnoresInfinity(JTextField txt) {
		super(txt);
		lastValidUnit = "dB"; // default		
	}
	
	public SELVINIADecibelInputVerifierIgnoresInfinity() {
		super();
		lastValidUnit = "dB"; // default
	}
	
	public void setLastValidValue(double val) {
		lastValidValue = val;
	}
	
	public boolean shouldYieldFocus(JComponent comp) {
		String s = ((JTextField) comp).getText();
		// The check trims the text, ignores case and looks only at the start, so "Infinity dB" and
		// "  -INFINITY" both pass. The field keeps that text, and the last valid value stays as it
		// was.
		String t = s.trim().toLowerCase();
		if (t.startsWith("-infinity") || t.startsWith("infinity"))
			return true;
		
		boolean validInput = verify(comp);
		if (validInput) {
			commitNewValue(comp);
			return true;
		} else {
			Toolkit.getDefaultToolkit().beep();
			JTextField txt = (JTextField) comp;
			// On bad input the field is restored to the last valid value, fully selected and given
			// focus again. Returning false then keeps focus here.
			restoreInputToLastValidValue();
			txt.selectAll();
			txt.requestFocusInWindow();
			return false;
		}
	}
	
	
	public void setLastValidUnit(String unit){
		unit = unit.trim().toLowerCase();
		// Stores "d" or "db" in lower case and ignores any other unit.
		if (unit.equals("d") || unit.equals("db"))
			lastValidUnit = unit;
	}
	
	/** Sets text box text */
	protected void setTextFieldText(double val, String unit) {
		// Rounding happens before storing, so the recorded value matches the text shown.
		double valDefault = SELVINIAUtil.roundToXDecimalPoints(val, getNumDecimalPlaces());
		lastValidValue = valDefault;
		lastValidUnit = "dB";
		txtField.setText(valDefault + " " + SELVINIAUtil.getDefaultDecibelUnit());
	}

	/** Gets numerical value of input string text.
		@throws Exception for invalid input */
	public double getNumericValue(String text) throws Exception {
		
		try {
			
			// An empty field parses as 0.0.
			if (text.equals(""))
				return 0.0;
			
			// standardize input string
			String str = text.trim().replace(",", ".");
			
			
			// Matches only at the start of the text. "+12,5 dB" becomes "+12.5 dB" and yields
			// 12.5. Text such as "dB 3" has no match, so start() throws and the catch rethrows.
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

			Pattern regex = Pattern.compile("dB|d", Pattern.CASE_INSENSITIVE);
	        Matcher regexMatcher = regex.matcher(text);		
	        if (regexMatcher.find()) {
	        	int start = regexMatcher.start();
	 	        int len = regexMatcher.end();
	 	        String unit = text.substring(start, len);
	 	        unit = unit.trim().toLowerCase();
	 	       
	 	       // "10 dB" gives "dB", while "10 ddB" finds "d" and then "dB" and throws. Input
	 	       // without any "d" gives an empty unit.
	 	       if (regexMatcher.find())
	        		throw new Exception("Invalid unit qualifier, must be only 'd', 'db' for decibel (case insensitive)");
	 	       return "dB";
	        } else {
	        	return "";
	        }
	        
			
		} catch (Exception e) {
			System.out.println("Invalid unit qualifier in SELVINIADecibelInputVerifierIgnoresInfinity::getUnitValue...");
			throw e;
		}
		
	}
	
	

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
