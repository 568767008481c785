/*
 * Verifies glideslope array element positions typed as a number with an optional length unit, and
 * shows the result in the glideslope unit currently chosen in the application view.
 * setTextFieldText converts an accepted value from its typed unit into that unit using the
 * glideslope antenna frequency. It then rounds the value, records it as the last valid value and
 * unit, and writes it back. getUnitValue resolves the typed unit suffix.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.SELVINIAApp;

public class SELVINIAArrayElementPosInputVerifierGs extends
		SELVINIAInputVerifier {
	public SELVINIAArrayElementPosInputVerifierGs() {		
		super();
		lastValidUnit = "w";
	}
	
	public SELVINIAArrayElementPosInputVerifierGs(JTextField txt) {
		super();
		txtField = txt;
		// The field starts at zero in the view's glideslope unit, and setVerifierJTextField
		// applies the same reset to a newly attached field.
		String GlideslopeUnit = SELVINIAApp.getSELVINIAView().getAAEDGlideslopeArrayUnit();
		txtField.setText("0 " + GlideslopeUnit);
	}
	
	
	@Override
	public void setVerifierJTextField(JTextField ft) {
		txtField = ft;
		String GlideslopeUnit = SELVINIAApp.getSELVINIAView().getAAEDGlideslopeArrayUnit();
		txtField.setText("0 " + GlideslopeUnit);
	}
	
	/** Sets the text field text */
	protected void setTextFieldText(double val, String unit) {
		String GlideslopeUnit = SELVINIAApp.getSELVINIAView().getAAEDGlideslopeArrayUnit();
		// An input without a unit is taken as already being in the glideslope unit.
		if (unit.equals(""))
			unit = GlideslopeUnit;
		
		double freq = SELVINIAApp.getSELVINIAView().AAEDGlideslopeAA.getFrequencyInMhz();
		// The frequency is scaled from MHz to Hz before the conversion; for example, 110.3 becomes
		// 110300000.
		freq *= Math.pow(10,6);
		double valDefault = SELVINIAUtil.convertLengthValue(val, unit, GlideslopeUnit, freq);
		valDefault = SELVINIAUtil.roundToXDecimalPoints(valDefault, getNumDecimalPlaces());
		lastValidValue = valDefault;
		lastValidUnit = GlideslopeUnit;
		txtField.setText(valDefault + " " + GlideslopeUnit);		
	}
	
	/** Gets unit value of input string text.
		@throws Exception for invalid input */
	public String getUnitValue(String text) throws Exception {
		try {
			text = text.trim().replace(",", ".");
			
			// Split off the leading numeric value (positive or negative); the remainder is the unit
			String regex = "^\\s*[-+]?([0-9]*\\.[0-9]+|[0-9]+)";
			// A leading number such as "12.5 m" splits into an empty part and " m", which gives
			// the two parts checked below. A bare number, or text that does not start with a
			// number, falls through to the view's glideslope unit.
			String[] parts = text.split(regex);
			if (parts.length == 2)	{
				String rhs = parts[1];
				rhs = rhs.trim();
				String theUnit = SELVINIAUtil.resolveLengthAliases(rhs);
				if (theUnit == null) {
					ArrayList<String> supportedLenUnits = SELVINIAUtil.getAllLengthAliases();
					String error = "Invalid unit qualifier, must be only )";
					for (int j = 0; j < supportedLenUnits.size(); j++)
						error += "'" + supportedLenUnits.get(j) + "', ";
					throw new Exception(error);
				}
				return theUnit;
			}
			
			return SELVINIAApp.getSELVINIAView().getAAEDGlideslopeArrayUnit();
			
		} catch (Exception e) {
			// The stack trace and a note are printed before the exception is rethrown to the
			// caller.
			e.printStackTrace();
			System.out.println("Invalid unit qualifier in SELVINIAArrayElementPosInputVerifierGs::getUnitValue...");
			throw e;
		}
	}
}
