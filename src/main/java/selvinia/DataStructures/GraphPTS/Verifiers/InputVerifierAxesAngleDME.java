/*
 * Inherits all angle axis verification unchanged, adding no behavior.
 */
package selvinia.DataStructures.GraphPTS.Verifiers;

import javax.swing.JTextField;

public class InputVerifierAxesAngleDME extends InputVerifierAxesAngle
{

	public InputVerifierAxesAngleDME(JTextField txt)
	{
		super(txt);
	}

}
