/*
 * Length verifier that also rejects any value SELVINIAUtil.isZero reports as zero, including an
 * empty field, which parses as 0.0.
 */
package selvinia.GUI;

import javax.swing.JComponent;
import javax.swing.JTextField;

import selvinia.DataStructures.SELVINIAUtil;

public class SELVINIAInputVerifierNonZero extends SELVINIAInputVerifier
{

	public SELVINIAInputVerifierNonZero(JTextField txt)
	{
		super(txt);		
	}
	
	
	@Override
	protected boolean checkField(JComponent comp,boolean changeIt)
	{
		String raw = ((JTextField)comp).getText();
		
		try
		{
			Double v 	= getNumericValue(raw);
			String unit = getUnitValue(raw);
			
			// Zero fails even during verify, so shouldYieldFocus restores the last valid value.
			if(SELVINIAUtil.isZero(v) == false)
			{
				if(changeIt == true)
				{
					setTextFieldText(v, unit);
				}
			}
			else
			{
				return false;
			}
				
		}
		catch(Exception e)
		{
			return false;
		}
		
		return true;
		
	}
	
}
