package selvinia.GUI;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;

/** SELVINIAInputVerifier for interpreting input text box values of db.
 * Does NOT allow zero value.
 */

public class SELVINIADecibelInputVerifierNonZero extends SELVINIADecibelInputVerifier{

	public SELVINIADecibelInputVerifierNonZero(JTextField txt) {
		super(txt);		
	}
	
	/** verifies the text box and returns true if it does not represent a zero value */
	protected boolean checkField(JComponent comp, boolean changeIt) {
		String s = ((JTextField) comp).getText();     
		try {
			Double v = getNumericValue(s);  
			String unit = getUnitValue(s); 
			if (SELVINIAUtil.isZero(v)) {
				return false; // zero is not allowed
			} else {
				// Successfully parsed a non zero value - we can commit it if told to.
				if (changeIt) {
					setTextFieldText(v, unit);
				}
				return true;
			}
		} catch (Exception e) {
			// Invalid text input
			return false;
		}
	}
}
