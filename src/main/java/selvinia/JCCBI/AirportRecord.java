/*
 * Holds one airport entry as seven text fields. The fields are filled either from an HTML table
 * row or from a '<val>'-delimited line, and are written back in that delimited form. Equality
 * compares the delimited form, and search checks the display string.
 */
package selvinia.JCCBI;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AirportRecord extends JCCBIRecord
{
	String origHtml = "";
	String ident  = "";
	String name = "";
	String location = "";
	String state = "";
	String country = "";
	String region = "";
	String status = "";
	
	
	@Override
	public boolean equals(Object o)
	{
		if( ! (o instanceof AirportRecord) )
		{
			return false;
		}
		else
		{
			AirportRecord ar = (AirportRecord)o;
			// Two records are equal when all seven fields match; origHtml takes no part.
			if(this.toStringToFile().equals(ar.toStringToFile()))
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean matchesSearchString(String str)
	{
		// This is a case-sensitive substring test on the display text, which includes the 'A: '
		// prefix and the spaced separators, so a query can match across two fields.
		if(this.toString().contains(str))
		{
			return true;
		}
		return false;
	}
	
	@Override
	public String getIdent()
	{
		return ident;
	}
	
	
	@Override
	public boolean fromHTML(String htmlTableEntryFromAirportHttpGet) 
	{
		this.origHtml = htmlTableEntryFromAirportHttpGet;
		
		try
		{
			String []lines = htmlTableEntryFromAirportHttpGet.trim().split("\\n"); //must escape newline!
			
			// Group 2 is the first non-empty text between '>' and '<'. For '<td><a
			// href=x>KUSE</a></td>' the empty gap after '<td>' is skipped and the result is
			// 'KUSE'. A line with no match leaves its field unchanged.
			Pattern p = Pattern.compile("(>)([^<]+)(<)");
			Matcher m = null;
			
			m = p.matcher(lines[1]);
			if(m.find())
			{
				ident = m.group(2);
			}
			
			m = p.matcher(lines[2]);
			if(m.find())
			{
				name = m.group(2);
			}
			
			m = p.matcher(lines[3]);
			if(m.find())
			{
				location = m.group(2);
			}
			
			m = p.matcher(lines[4]);
			if(m.find())
			{
				state = m.group(2);
			}
			
			m = p.matcher(lines[5]);
			if(m.find())
			{
				country = m.group(2);
			}
			
			m = p.matcher(lines[6]);
			if(m.find())
			{
				region = m.group(2);
			}
			
			m = p.matcher(lines[7]);
			if(m.find())
			{
				status = m.group(2);
			}
			
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public String toStringToFile() 
	{
		String s = "<val>" + ident + "<val>" + name + "<val>"  + location + "<val>"  
				+ state + "<val>" + country + "<val>" + region + "<val>" + status;
		return s;
	}

	
	@Override
	public String toString() 
	{
		String s = "A: " + ident + "   " + name + "   "  + location + "   "  
				+ state + "   " + country + "   " + region + "   " + status;
		String t = String.format(java.util.Locale.ENGLISH,"%1$-8s %2$-50s %3$-20s %4$-3s %5$-5s %6$-3s %7$-2s ",
						ident  ,name , location   ,state, country, region, status);
		return s;
	}
	
	@Override
	public boolean fromStringFromFile(String record) 
	{
		// The -1 limit keeps trailing empty values. The leading '<val>' gives an empty fields[0],
		// so seven values make eight entries. A value containing '<val>' changes the count, and
		// the line is rejected with no field changed.
		String[] fields = record.trim().split("<val>", -1);
		if(fields.length != 8)
		{
			return false;
		}
		else
		{
			ident = fields[1];
			name = fields[2];
			location = fields[3];
			state = fields[4];
			country = fields[5];
			region = fields[6];
			status = fields[7];
			return true;
		}
	}
	
	
	public static void main(String[] args)
	{
		AirportRecord ra = new AirportRecord();
		AirportRecord rb = new AirportRecord();
		
		ra.fromStringFromFile("<val>KUSE<val>FULTON COUNTY<val>WAUSEON<val>OH<val>US<val>GL<val>A");
		rb.fromStringFromFile("<val>KUYF<val>MADISON COUNTY<val>LONDONadsf<val>OH<val>US<val>GL<val>A");
		
		formatIt(ra);
		formatIt(rb);
	}
	
	public static void formatIt(AirportRecord r)
	{
		// Columns are left-justified, with ident padded to 8 and name to 50. Longer values are not
		// cut and push later columns right.
		String t = String.format(java.util.Locale.ENGLISH,"%1$-8s %2$-50s %3$-20s %4$-3s %5$-5s %6$-3s %7$-2s ",
				r.ident  ,r.name , r.location   ,r.state, r.country, r.region, r.status);
		System.out.println(t);
		
	}
}
