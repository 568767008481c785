package selvinia.DataStructures.GraphPTS.Verifiers;

import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Traces.PreTraceDME;
import selvinia.SELVINIAApp;

/**
 * Length field for DME. The wavelength frequency comes from the facility's up or down link, chosen
 * from the first trace.
 */
public class InputVerifierAxesLengthDME extends InputVerifierAxesLength
{

	public InputVerifierAxesLengthDME(JTextField txt)
	{
		super(txt);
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
	@Override
	public boolean convertLength(String newUnit)
	{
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

			double freq;

			// The first trace must be a PreTraceDME. An empty trace list or another trace type
			// throws, and the method returns false.
			String type = (((PreTraceDME) SELVINIAApp.getSELVINIAView().navModel.getTraces().get(0))
					.getLinkType()).toLowerCase();

			// The wavelength depends on which link of the DME is being plotted
			if (type.startsWith("up"))
			{
				freq = ((FIDME) SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo())
						.getFreqMhzUP() * 1e6;
			}
			else if (type.startsWith("down"))
			{
				freq = ((FIDME) SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo())
						.getFreqMhzDN() * 1e6;
			}
			else
			{
				// A link type that is neither up nor down uses the midpoint, e.g. 1025 and 962 MHz
				// → 993.5 MHz → 9.935e8 Hz.
				freq = ((((FIDME) SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo())
						.getFreqMhzUP() + ((FIDME) SELVINIAApp.getSELVINIAView().navModel
						.getFacilityInfo()).getFreqMhzDN()) / 2.0)
						* 1e6;
			}

			double newVal = SELVINIAUtil.convertLengthValue(v, unit, newUnit, freq);
			newVal = SELVINIAUtil.roundToXDecimalPoints(newVal, SELVINIAUtil.getDefaultNumDecimalPlaces());

			// State changes only after conversion and rounding succeed.
			lastValidValue = newVal;
			lastValidUnit = newUnit;

			System.out.println("Converting old value of " + v + " with old unit " + unit
					+ " to new value " + newVal + " with new unit " + newUnit);

			txtField.setText(newVal + " " + newUnit);

			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

}
