/*
 * Parses a VOR datasheet page into AFIS, inquiry and VOR fields. fromHTML keeps the raw HTML and
 * URL, then runs three section parsers, each of which finds its section by a marker, cuts the text
 * at a </table>, and reads values with getJCCBIValueAtKey. A section that fails is only logged,
 * and fromHTML returns false only when an exception reaches it. fromStringToFile reverses the base
 * class's saved-text format by splitting out the URL and HTML and parsing again.
 */
package selvinia.JCCBI;

import selvinia.DataStructures.LatLongCoord;
import selvinia.DataStructures.SELVINIAUtil;

public class SelviniaDataSheet extends JCCBIDataSheet {
	
	/* AFIS DATA  */
	protected String AF_IDENT   = null;
	/**
	 * Section fields stay null until their parser fills them, and remain null when that section is
	 * missing from the page.
	 */
	protected String AF_TYPE    = null;
	protected Double AF_FREQ    = null;
	/* latitude, longitude */
	protected LatLongCoord AF_LATLON = null;
	
	/* VOR */
	protected Double VOR_ELEV = null;
	protected Boolean VOR_IS_DOPPLER = null;
	
	/* INQUIRY */
	protected String IN_LCTN    = null;
	protected String IN_ST      = null;
	
	

	
	public String getAF_IDENT(){ return AF_IDENT; }
	public String getAF_TYPE(){ return AF_TYPE; }
	public Double getAF_FREQ(){ return AF_FREQ; }

	public LatLongCoord getAF_LATLON(){ return AF_LATLON; }

	public Double getVOR_ELEV(){ return VOR_ELEV; }
	public Boolean getVOR_IS_DOPPLER(){ return VOR_IS_DOPPLER; }

	public String getIN_LCTN(){ return IN_LCTN; }
	public String getIN_ST(){ return IN_ST; }
	
	
	@Override
	public boolean fromHTML(String htmlTableEntryFromAirportSelviniaHttpGet, String urlToDatasheet ) {
		// The trimmed page is kept as origHtml, which toStringToFile writes back out with the URL.
		origHtml = htmlTableEntryFromAirportSelviniaHttpGet.trim();
		this.urlToDatasheet = urlToDatasheet;
		
		// AFIS runs first so the failure messages of the later parsers can name AF_IDENT.
		try{
			/* AFIS DATA  */
			if(!parseAFISData(origHtml))
				System.out.println("FAILED to parse AFIS Datasheet info..."+AF_IDENT+"'...");
			
			/* INQUIRY */
			if(!parseINQUIRYData(origHtml))
				System.out.println("FAILED to parse INQUIRY Datasheet info..."+AF_IDENT+"'...");
			
			
			/* VOR */
			if(!parseVOR(origHtml))
				System.out.println("FAILED to parse Localizer Datasheet info..."+AF_IDENT+"'...");
		
		}catch(Exception e){ e.printStackTrace(); return false; }
		return true;
	}
	
	protected boolean parseAFISData( String htmlTableEntryFromAirportSelviniaHttpGet ){
		/* AFIS DATA  */
		try{
			// The part after the first AFIS DATA marker, up to the next </table>, holds the AFIS
			// values.
			String[] a = htmlTableEntryFromAirportSelviniaHttpGet.split("\\*\\*\\* AFIS DATA \\*\\*\\*");
			if(a.length < 2){ System.out.print("No AFIS info found for '"+AF_IDENT+"'... "); return false; }
			String[] b = a[1].split("</table>");
			String afis = b[0];
			AF_IDENT   = getJCCBIValueAtKey( afis, "IDENT" );
			AF_TYPE    = getJCCBIValueAtKey( afis, "TYPE" );
			AF_FREQ    = SELVINIAUtil.toDoubleRetNullOnFail( getJCCBIValueAtKey( afis, "FREQ" ) );
			// LAT and LON are joined with a comma into one string for LatLongCoord.fromString.
			AF_LATLON  = LatLongCoord.fromString( getJCCBIValueAtKey( afis, "LAT" ) + "," + getJCCBIValueAtKey( afis, "LON" ) );
		}catch(Exception e){ return false; }
		return true;
	}
	
	protected boolean parseINQUIRYData( String htmlTableEntryFromAirportSelviniaHttpGet ){
		/* INQUIRY */
		try{
			String[] a = htmlTableEntryFromAirportSelviniaHttpGet.split(" INQUIRY -");
			if(a.length < 2){ System.out.print("No INQUIRY info found for '"+AF_IDENT+"'... "); return false; }
			String[] b = a[1].split("</table>");
			// b[1] is the text between the first and second </table> after the marker, so values
			// come from the table that follows the one containing the marker.
			String inquiryDat = b[1];
			IN_LCTN = getJCCBIValueAtKey(inquiryDat, "LCTN");
			IN_ST   = getJCCBIValueAtKey(inquiryDat, "ST");
		}catch(Exception e){ e.printStackTrace(); return false; }
		return true;
		
	}
	
	protected boolean parseVOR( String htmlTableEntryFromAirportSelviniaHttpGet ){
		/* VOR */
		try{
			String[] a = htmlTableEntryFromAirportSelviniaHttpGet.split(" VOR \\*\\*\\*");
			if(a.length < 2){ System.out.print("No Localizer info found for '"+AF_IDENT+"'... "); return false; }
			String[] b = a[1].split("</table>");
			String lcDat = b[0];
			
			VOR_ELEV = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(lcDat, "ELEV"));
			String strIsDoppler = getJCCBIValueAtKey(lcDat, "DOPPLER");
			// Trimmed and upper-cased before comparing, so " y " also counts; any other text,
			// empty included, gives false.
			if(strIsDoppler.trim().toUpperCase().equals("Y"))
				VOR_IS_DOPPLER = true;
			else
				VOR_IS_DOPPLER = false;
		}catch(Exception e){ return false; }
		return true;
	}
	
	/**
	 * Ident appears twice, first as a heading and then after ID, followed by location, state and
	 * type.
	 */
	public String toStringAppliedToVOR(){
	    StringBuilder sb = new StringBuilder();
	    sb.append(AF_IDENT);
	    sb.append("   ID: ");
	    sb.append(AF_IDENT);
	    sb.append("   LOC: ");
	    sb.append(IN_LCTN);
	    sb.append(", ");
	    sb.append(IN_ST);
	    sb.append("   Type: ");
	    sb.append(AF_TYPE);
	    return sb.toString();
	  }
	
	public static SelviniaDataSheet fromStringToFile( String toStringToFileText ){
		SelviniaDataSheet ds = null;
		try{
			// Expected input is <OUNPPMJCCBIDataSheet>url</OUNPPMJCCBIDataSheet>html as built by
			// toStringToFile; a[1] is everything after the opening tag.
			String[] a = toStringToFileText.trim().split("<OUNPPMJCCBIDataSheet>");
			String[] b = a[1].split("</OUNPPMJCCBIDataSheet>");
			String url = b[0];
			String html = b[1];
			ds = new SelviniaDataSheet();
			// The sheet is returned even when fromHTML reports failure; null comes back only if
			// splitting throws before it is created.
			if(!ds.fromHTML(html, url)){ return ds; }
		}catch(Exception e){ System.out.println("Could not create SelviniaDataSheet from input string '"+toStringToFileText+"'"); return ds; }
		return ds;
	}
}
