package selvinia.DataStructures.GraphPTS.Verifiers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.SELVINIAApp;

/**
 * Axis field accepting degree and microamp aliases. Typed values are shown without conversion.
 */
public class InputVerifierAxesDegrees extends InputVerifierAxes
{

	public InputVerifierAxesDegrees(JTextField txt)
	{
		super(txt);
	}

	/**
	 * Sets the text field to the specified double value. The value is shown
	 * unconverted in the last valid unit.
	 */
	@Override
	public void setTextFieldText(double val, String unit)
	{
		double newVal;
		{
			// The typed unit is ignored and the number is taken as already in the last valid unit.
			// For example, "2 ua" typed while "deg" is current is shown as 2 deg.
			newVal = val;
		}

		updateText(newVal);
	}

	/**
	 * Converts the current text displayed in the text field to the specified
	 * unit. Will only perform the conversion if the unit is known and the
	 * currently displayed data is valid. If successful, the data will be
	 * converted and the newUnit will be saved.
	 * 
	 * Returns true if the conversion was performed, returns false if it was
	 * not.
	 */
	public boolean convertCourseWidth(String newUnit)
	{
		// Resolves the target unit, then converts using the current facility's course width.
		newUnit = (newUnit.trim()).toLowerCase();
		newUnit = SELVINIAUtil.resolveAllAliases(newUnit);

		String s = txtField.getText();

		try
		{
			Double v = getNumericValue(s);
			String unit = getUnitValue(s);

			if (unit.length() == 0)
			{
				unit = this.lastValidUnit;
			}

			double newVal = SELVINIAUtil.convertCourseWidthValue(
					v,
					unit,
					newUnit,
					((FILocalizerOrGlideslope) SELVINIAApp.getSELVINIAView().navModel
							.getFacilityInfo()).getCourseWidth());
			newVal = SELVINIAUtil.roundToXDecimalPoints(newVal, SELVINIAUtil.getDefaultNumDecimalPlaces());

			lastValidValue = newVal;
			lastValidUnit = newUnit;

			System.out.println("Converting old value of " + v + " with old unit " + unit
					+ " to new value " + newVal + " with new unit " + newUnit);

			txtField.setText(newVal + " " + newUnit);

			return true;
		}
		catch (Exception e)
		{
			// Value, unit and text stay as they were on failure.
			return false;
		}

	}

	@Override
	public void setLastValidUnit(String unit)
	{
		String s = unit.trim().toLowerCase();

		if (SELVINIAUtil.resolveAllAliases(s).equals("deg")
				|| SELVINIAUtil.resolveAllAliases(s).equals("uA"))
		{
			// Only units resolving to deg or uA are stored, in their lower-cased spelling.
			lastValidUnit = s;
		}
		else
		{
			System.out.println("INVALID input to setLastValidUnit in InputVerifierAxesDegrees '"
					+ s + "'" + "Not changing last valid unit...");
		}
	}

	@Override
	public String getUnitValue(String s) throws Exception
	{
		ArrayList<String> units = new ArrayList<String>();
		units.addAll(Arrays.asList(SELVINIAUtil.DEGREE_ALIASES));
		units.addAll(Arrays.asList(SELVINIAUtil.MICROAMP_ALIASES));

		// Orders the aliases longest first so the most specific match wins
		class MyComparator implements Comparator<String>
		{
			@Override
			public int compare(String s1, String s2)
			{
				return s2.length() - s1.length();
			}
		}
		Collections.sort(units, new MyComparator());

		for (int i = 0; i < units.size(); i++)
		{
			if (s.toLowerCase().contains(units.get(i)))
			{
				return units.get(i);
			}
		}

		// No alias found yields an empty string. The conversion then uses lastValidUnit.
		return "";
	}

}
