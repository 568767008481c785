package selvinia.DataStructures.GraphPTS.Verifiers;

import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.SELVINIAInputVerifier;

/**
 * Base for axis-range fields that take a number with an optional unit. Subclasses supply the unit
 * aliases, the allowed units and the conversion.
 */
public abstract class InputVerifierAxes extends SELVINIAInputVerifier
{

	public InputVerifierAxes(JTextField txt)
	{
		super(txt);
	}

	// This event is called when the user attempts to leave focus of the
	// JTextField. If it returns true, the focus is allowed to leave, if it
	// returns false, the focus will not be allowed to leave.
	@Override
	public boolean shouldYieldFocus(JComponent comp)
	{
		System.out.println("Axes should yeild focus");

		boolean validInput = verify(comp);

		if (validInput)
		{
			// If the input is valid, commit it to memory, then release focus
			System.out.println("Returning ture");
			commitNewValue(comp);
			return true;
		}
		else
		{
			// If the input is invalid, ring a bell and retain focus
			System.out.println("Returning false.");
			// Invalid input beeps, reverts to the last valid text and selects it all, so the next
			// keystroke replaces it.
			Toolkit.getDefaultToolkit().beep();
			JTextField txt = (JTextField) comp;

			// Additionally, set the field to the old valid version.
			restoreInputToLastValidValue();

			// Select all text:
			txt.selectAll();

			// Request focus:
			txt.requestFocusInWindow();

			return false;
		}
	}

	/**
	 * Sets the text field to the specified double value and current unit
	 */
	protected void updateText(double newVal)
	{
		// Rounding happens before storing, so lastValidValue always matches the number shown in
		// the field.
		newVal = SELVINIAUtil.roundToXDecimalPoints(newVal, SELVINIAUtil.getDefaultNumDecimalPlaces());

		lastValidValue = newVal;
		lastValidUnit = lastValidUnit;

		txtField.setText(newVal + " " + lastValidUnit);
	}

	@Override
	protected boolean checkField(JComponent comp, boolean changeIt)
	{
		String s = ((JTextField) comp).getText();

		try
		{
			Double v = getNumericValue(s);
			String unit = getUnitValue(s);
			System.out.println("v: " + v + " unit: " + unit + "*");

			// Text that parses as a bare double has no unit, so it keeps the last valid unit
			// instead of the one getUnitValue falls back to. For example, "5" keeps "ft".
			boolean unitless = true;

			try
			{
				Double.parseDouble(s);
			}
			catch (Exception e)
			{
				unitless = false;
			}

			if (unitless == true)
				unit = lastValidUnit;

			// With changeIt false this only validates. With true it also rewrites the field in the
			// last valid unit.
			if (changeIt == true)
				this.setTextFieldText(v, unit);
		}
		catch (Exception e)
		{
			// Any parse, unit or conversion exception, including one thrown by setTextFieldText,
			// marks the input invalid.
			return false; // If there is an exception, the new input is invalid
		}

		return true;
	}

}
