/*
 * Checks localizer array element positions entered as a number plus an optional length unit, and
 * shows them in the localizer unit selected in the application view. An accepted value is
 * converted from its typed unit using the localizer antenna frequency, then rounded, stored as the
 * last valid value and unit, and written back. getUnitValue resolves the unit suffix through the
 * length alias table.
 */
package selvinia.GUI;

import java.util.ArrayList;

import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.SELVINIAApp;

public class SELVINIAArrayElementPosInputVerifierLoc extends
		SELVINIAInputVerifier {
	public SELVINIAArrayElementPosInputVerifierLoc() {		
		super();
		// Unlike the other constructor, this one writes no starting text into a field.
		lastValidUnit = "w";
	}
	
	public SELVINIAArrayElementPosInputVerifierLoc(JTextField txt) {
		super();
		txtField = txt;
		String localizerUnit = SELVINIAApp.getSELVINIAView().getAAEDLocalizerArrayUnit();
		txtField.setText("0 " + localizerUnit);
	}
	
	
	@Override
	public void setVerifierJTextField(JTextField ft) {
		txtField = ft;
		String localizerUnit = SELVINIAApp.getSELVINIAView().getAAEDLocalizerArrayUnit();
		txtField.setText("0 " + localizerUnit);
	}
	
	/** Sets the text field text */
	protected void setTextFieldText(double val, String unit) {
		String localizerUnit = SELVINIAApp.getSELVINIAView().getAAEDLocalizerArrayUnit();
		if (unit.equals(""))
			unit = localizerUnit;
		
		double freq = SELVINIAApp.getSELVINIAView().AAEDLocalizerAA.getFrequencyInMhz();
		// Multiplying MHz by 10^6 gives Hz, so 75 MHz becomes 75000000.
		freq *= Math.pow(10,6);
		double valDefault = SELVINIAUtil.convertLengthValue(val, unit, localizerUnit, freq);
		valDefault = SELVINIAUtil.roundToXDecimalPoints(valDefault, getNumDecimalPlaces());
		lastValidValue = valDefault;
		lastValidUnit = localizerUnit;
		txtField.setText(valDefault + " " + localizerUnit);		
	}
	
	/** Gets unit value of input string text.
		@throws Exception for invalid input */
	public String getUnitValue(String text) throws Exception {
		try {
			// A decimal comma is accepted, so "2,5 m" is read as "2.5 m".
			text = text.trim().replace(",", ".");
			
			// Split off the leading numeric value (positive or negative); the remainder is the unit
			String regex = "^\\s*[-+]?([0-9]*\\.[0-9]+|[0-9]+)";
			String[] parts = text.split(regex);
			if (parts.length == 2)	{
				String rhs = parts[1];
				rhs = rhs.trim();
				String theUnit = SELVINIAUtil.resolveLengthAliases(rhs);
				// An unrecognized unit raises an exception whose message lists every supported
				// alias. The catch below prints a note and rethrows it.
				if (theUnit == null) {
					ArrayList<String> supportedLenUnits = SELVINIAUtil.getAllLengthAliases();
					String error = "Invalid unit qualifier, must be only )";
					for (int j = 0; j < supportedLenUnits.size(); j++)
						error += "'" + supportedLenUnits.get(j) + "', ";
					throw new Exception(error);
				}
				return theUnit;
			}
			
			return SELVINIAApp.getSELVINIAView().getAAEDLocalizerArrayUnit();
			
		} catch (Exception e) {
			System.out.println("Invalid unit qualifier in SELVINIAArrayElementPosInputVerifierLoc::getUnitValue...");
			throw e;
		}
	}
}
