package selvinia.GUI;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;

/**
 * Verifies velocity text such as "16.343 m/s": a number with an optional unit, where a bare number
 * takes this verifier's default unit, or the global default when none is set.
 */
public class SELVINIAVelocityInputVerifier extends SELVINIAInputVerifier {
	
	/*********************************************************************************/
	/*************************** CONSTRUCTORS ****************************************/
	/*********************************************************************************/
	
	public SELVINIAVelocityInputVerifier(JTextField txt)  { 
		super( txt );
		lastValidUnit = "knots";
	}
	
	public SELVINIAVelocityInputVerifier()  { 
		lastValidUnit = "knots";
	}


	/*********************************************************************************/
	/*************************** METHODS *********************************************/
	/*********************************************************************************/
	@Override
	public void setLastValidValue(double val) {
		lastValidValue = val;
	}
	
	@Override
	public void setLastValidUnit(String unit) {
		// A null unit throws here; any unit that is not a knot alias leaves lastValidUnit
		// unchanged.
		unit = unit.trim().toLowerCase();
		// Only knot aliases change the last valid unit
		if (unit.equals("k") || unit.equals("knots") || unit.equals("kn") || unit.equals("knts") || unit.equals("knt")){
			lastValidUnit = "knots";
		}
	} // end setLastValidUnit()
	
	
	@Override
	protected void setTextFieldText(double val, String unit)  {
		double valDefault = 0.0;
		// With no local default the global velocity default applies, both for converting and for
		// the unit written back below.
		if( localDefaultUnit==null ) {
			valDefault = SELVINIAUtil.convertVelocityValue( val, unit, SELVINIAUtil.getDefaultVelocityUnit() );
		}
		else {
			// Convert the velocity to the default unit
			valDefault = SELVINIAUtil.convertVelocityValue( val, unit, localDefaultUnit );
		}
		// Round to the configured number of decimal places
		valDefault = SELVINIAUtil.roundToXDecimalPoints( valDefault, getNumDecimalPlaces() );
		lastValidValue = valDefault;
		// The stored unit always becomes the converted-to unit, so the field shows the converted
		// value, for example "12.35 knots" at two decimal places.
		if( localDefaultUnit==null ) {
			lastValidUnit = SELVINIAUtil.getDefaultVelocityUnit();
		}
		else {
			lastValidUnit = localDefaultUnit;
		}
		
		// Set the new text of this textfield
		txtField.setText( valDefault + " " + lastValidUnit );
	}// end setTextFieldText()
	
	@Override
	public void setDefaultUnitForThisVerifier( String unitName ) {
		// Null clears the local default; an unresolvable name keeps the previous one.
		if( unitName==null ) {
			localDefaultUnit = null;
		}
		else {
			// First perform an alias call
			String unit = SELVINIAUtil.resolveVelocityAliases( unitName );
			if( unit==null ) {
				System.out.println("WARNING: SELVINIAVelocityInputVerifier::setDefaultUnitForThisVerifier() could not resovleVelocityAlias of '" + unitName + "'. Not changing state...\n");
				return;
			}
			else {
				localDefaultUnit = unit;
			}
		}
	}//end setDefaultUnitForThisVerifier()
	
	@Override
	public double getNumericValue( String text ) throws Exception {
		try{
			// Only the exact empty string yields 0.0; whitespace-only text has no numeric match
			// and throws.
			if( text.equals("") )
				return 0.0;
			// Replace all ',' with '.'
			String str = text.trim().replace(",", ".");
			// The comma swap lets "23,5 kn" read as 23.5; "16.343m/s" gives "16.343".
			Pattern pattern = Pattern.compile("^\\s*[-+]?([0-9]*\\.[0-9]+|[0-9]+)", Pattern.CASE_INSENSITIVE);
			Matcher m = pattern.matcher(str);
			// If nothing matches, start() throws, so text without a leading number always ends in
			// an exception.
			m.find();
			// Get the starting and ending position of the match
			int start = m.start();
			int len = m.end();
			String numericVal = str.substring(start,len);
			numericVal = numericVal.trim();
			
			// Grab the new double value
			double val = Double.parseDouble(numericVal);
			
			/// Continue to match the string to make sure only one numeral group match
			if( m.find() ) {
				throw new Exception ("Too many '.' or ',' in input; expects a maximum of only one of either");
			}
			return val;
		}
		catch(Exception e) {
			System.out.println("Invalid input to text box '" + text + "'");
			throw e;
		}// end try/catch
	} //end getNumericValue()

	@Override
	public String getUnitValue( String text ) throws Exception {
		try {
			// Replace all ',' with '.'
			String str = text.trim().replace(",", ".");

			// Use pattern matching to strip the unit qualifier from the string
			String[] unit = str.split( "^\\s*[-+]?([0-9]*\\.[0-9]+|[0-9]+)" );
			// Grab the string without the numeric part 
			if( unit.length==2 ) {
				// Strip the leading/trailing whitespaces
				String rhs = unit[1].trim();
				// Check the alias to see if it is a velocity alias
				String theUnit = SELVINIAUtil.resolveVelocityAliases( rhs );	
				if( theUnit==null ) {
					// Build an error listing all supported velocity aliases
					ArrayList<String> supportedVelUnits = SELVINIAUtil.getAllVelocityAliases();
					String error = "Invalid unit qualifier, must be only )";
					for(int j=0; j<supportedVelUnits.size(); j++ ) {
						error += "'" + supportedVelUnits.get(j) + "', ";
					}
					throw new Exception( error );
				}
				else {
					return theUnit;
				}
			}//end if 
 			else {
 				// This is how we handle if only a raw number is entered without units...
 				if( localDefaultUnit!=null ) {
 					return localDefaultUnit;
 				}
 				else {
 					return SELVINIAUtil.getDefaultVelocityUnit();
 				}
			}
		}//end try
		catch( Exception e ) {
			System.out.println("Invalid unit qualifier in SELVINIAVelocityInputVerifier::getUnitValue...");
			throw e;
		}// end try/catch
	}//end getUnitValue()
	
	
	// Main Tester method for verifier
	public static void main( String[] args  ) {
		// This list of input strings should pass...
		ArrayList<String> input = new ArrayList<String>();
		input.add("  23.0 k");
		input.add("16.343 m/s");
		input.add("16.343 ms");
		input.add("16.343ms");
		input.add("16.343m/s");
		input.add("16.343m/sec");
		input.add("16.343msec");
		
		try {
			for(int i=0; i<input.size(); i++ ) {
				// A fresh verifier has no local default, so unitless input would report the global
				// default; the first failure stops the remaining inputs.
				SELVINIAInputVerifier v = new SELVINIAVelocityInputVerifier();
				double numericVal = v.getNumericValue( input.get(i) );
				String unit = v.getUnitValue( input.get(i) );
				System.out.println("PASSED on input " + i + " '" + numericVal + "' '" + unit + "'" );
			}
		}
		catch( Exception e ) {
			System.out.println("Failed to verify input" + e.toString());
			e.printStackTrace();
		}
	}
	
}//end class
