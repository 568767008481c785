package selvinia.DataStructures;

/**
 * Map a string to a val
 * 
 *
 */
public class StrValPair  {
	
	protected String text = "";
	protected double val = 0.0;
	
	
	public StrValPair(String t, double val)
	{
		this.text = t;
		this.val = val;
	}
	
	public String toString()
	{
		return text;
	}
	/**
	 * The unit is the text after the first whitespace run, lowercased, so "10 Ft" gives "ft". Text
	 * without whitespace falls back to the default length unit.
	 */
	public String getUnit() {
		//split the thing and otherwise return default length
		
		String [] a = text.split("\\s+",2);
		if (a.length > 1)
		{
			return a[1].trim().toLowerCase();
		}
		else
		{
			System.out.println("StrValPair - getUnit() returning SELVINIAUtil.getDefaultLengthUnit()...\n");
			return SELVINIAUtil.getDefaultLengthUnit();
		}
	}
	public double getVal() {
		return val;
	}
	
}
