package selvinia.DataStructures.Traces.Results;

/**
 *	-The maximum values relative to the threshold, along with their percentage values
 *	-The maximum absolute value, along with its percentage
 *	-The distance from the start along the curve, at which the maximum absolute value occurs
 *	-Passes the 95th percentile rule.
 *
 */
public class ZoneMax {
	
	/**
	 * NaN defaults survive a round trip, because toStringCAS writes "NaN" and parseDouble accepts
	 * it.
	 */
	public Double maxAbsolute, maxRelative, percentAbsolute, percentRelative, location;
	public Boolean passes95PercentRule;
	
	
	public ZoneMax(){
		maxRelative=maxAbsolute=location=percentRelative=percentAbsolute=Double.NaN;
		passes95PercentRule=false;
	}
	
	public ZoneMax( String string ){
		System.out.println( "ZoneMax: "+string );
		// Field order must match toStringCAS, where percentRelative comes before percentAbsolute.
		// Anything other than "true" (case ignored) in the sixth field parses as false.
		String[] s = string.split(",");
		maxAbsolute=Double.parseDouble(s[0]);
		maxRelative=Double.parseDouble(s[1]);
		percentRelative=Double.parseDouble(s[2]);
		percentAbsolute=Double.parseDouble(s[3]);
		location=Double.parseDouble(s[4]);
		passes95PercentRule=Boolean.parseBoolean( s[5] );
	}
	public String toStringCAS(){
		StringBuilder sb = new StringBuilder();
		sb.append( maxAbsolute ).append(",")
		.append( maxRelative ).append(",")
		.append( percentRelative ).append(",")
		.append( percentAbsolute ).append(",")
		.append( location ).append(",")
		.append( passes95PercentRule );
		return sb.toString();
	}
	
	@Override
	public String toString(){
		String x = "";
		
		x+="Absolute: "+maxAbsolute+"\n";
		x+="Relative: "+maxRelative+"\n";
		x+="Percentage: "+percentRelative+"\n";
		x+="Percent Ab:"+percentAbsolute+"\n";
		x+="Location: "+location+"\n";
		// Throws NullPointerException if passes95PercentRule was set to null.
		x+="Passes 95%"+passes95PercentRule.toString()+"\n";
		
		return x;
		
	}

}
