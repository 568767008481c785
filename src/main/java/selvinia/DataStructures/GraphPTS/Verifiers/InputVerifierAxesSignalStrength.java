/*
 * Validates and displays signal-strength axis text in dB or norm units. Parsing and focus handling
 * come from InputVerifierAxes, while this class supplies unit detection, the accepted-unit check
 * and conversion into the last valid unit.
 */
package selvinia.DataStructures.GraphPTS.Verifiers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;

public class InputVerifierAxesSignalStrength extends InputVerifierAxes
{

	public InputVerifierAxesSignalStrength(JTextField txt)
	{
		super(txt);
	}

	@Override
	public void setTextFieldText(double val, String unit)
	{
		double newVal;

		// Converts from the caller's unit into the field's last valid unit, and updateText then
		// rounds and shows it.
		newVal = SELVINIAUtil.convertSignalStrengthValue(val, unit, lastValidUnit);

		updateText(newVal);
	}

	@Override
	public void setLastValidUnit(String unit)
	{
		String s = unit.trim();
		s = s.toLowerCase();

		if (SELVINIAUtil.resolveAllAliases(s).equals("dB")
				|| SELVINIAUtil.resolveAllAliases(s).equals("norm"))
		{
			// Reached only when the trimmed, lowercased text resolves to an accepted unit;
			// otherwise the old unit is kept.
			lastValidUnit = s;
		}
		else
		{
			System.out
					.println("INVALID input to setLastValidUnit in InputVerifierAxes '" + s
							+ "'" + "Not changing last valid unit...");
		}
	}

	@Override
	public String getUnitValue(String s) throws Exception
	{
		ArrayList<String> units = new ArrayList<String>();
		units.addAll(Arrays.asList(new String[]
		{ "dB" }));
		units.addAll(Arrays.asList(new String[]
		{ "norm" }));

		// Orders the units longest first so the most specific match wins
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
			// Case-insensitive, so "3 DB" returns "dB" as spelled in the list.
			if (s.toLowerCase().contains(units.get(i).toLowerCase()))
			{
				return units.get(i);
			}
		}

		return SELVINIAUtil.getDefaultSignalStrengthUnit();
	}

}
