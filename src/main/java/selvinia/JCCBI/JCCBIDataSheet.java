package selvinia.JCCBI;

/** This class contains either an Airport-specific 
 * AFIS data sheet (which is usually related to an ILS/Localizer) 
 * or a VOR data sheet.  It does not cover all possible Datasheet 
 * types available through the JCCBI website.
 * 
 * It can be created from the raw HTML output/page of the JCCBI site.
 */
public abstract class JCCBIDataSheet {
	protected String origHtml       = "";
	protected String urlToDatasheet = ""; //url pointing to the auxiliary datasheet that this record derives from
	
	public String getURL(){ return urlToDatasheet; }
	public String getOrigHTML(){ return origHtml; }
	
	/** Set up this object from an HTML string returned from an HTTP query to the 
	 * Airport Selvinia information pages of JCCBI, i.e. a page containing, for example,
	 * a VOR or ILS datasheet.
	 */
	public abstract boolean fromHTML( String htmlTableEntryFromAirportSelviniaHttpGet, String urlToDatasheet );
	
	
	
	/**
	 * Chooses the subclass from keywords in the page title. VOR is tested before ILS, so a title
	 * matching both is parsed as a VOR sheet. Returns null when the chosen parser fails. Any other
	 * page falls back to UnparsedDataSheet.
	 */
	public static JCCBIDataSheet createFromRawHTMLandURL( String htmlTableEntryFromAirportSelviniaHttpGet, String urlToDatasheet ){
		
		if(isVORDataSheetHtml(htmlTableEntryFromAirportSelviniaHttpGet)){
			/*  VOR DATASHEET        FOR EGPG */
			SelviniaDataSheet ds = new SelviniaDataSheet();
			if(ds.fromHTML(htmlTableEntryFromAirportSelviniaHttpGet, urlToDatasheet))
				return ds;
			else
				return null;
		}else if(isILSDataSheetHtml(htmlTableEntryFromAirportSelviniaHttpGet)){
			/*  ILS DATASHEET        FOR EGPG */
			AirportSelviniaDataSheet ds = new AirportSelviniaDataSheet();
			if(ds.fromHTML(htmlTableEntryFromAirportSelviniaHttpGet, urlToDatasheet))
				return ds;
			else
				return null;
		}else{
			UnparsedDataSheet ds = new UnparsedDataSheet();
			if(ds.fromHTML(htmlTableEntryFromAirportSelviniaHttpGet, urlToDatasheet))
				return ds; 
		}
		
		// Reached only when UnparsedDataSheet.fromHTML fails. It prints the text before the first
		// </TITLE> to help diagnosis, then returns null.
		try{
		String[] a = htmlTableEntryFromAirportSelviniaHttpGet.split("</TITLE>");
		System.out.println(a[0]);
		}catch(Exception e){ System.out.println("Error parsing if JCCBIDataSheet::createFromRawHTML: "+urlToDatasheet+"\n"+htmlTableEntryFromAirportSelviniaHttpGet); }
		
		return null;
	}
	
	
	
	/** Generates a String suitable for writing to a file and re-parsing
	 * using JCCBIDataSheet::fromStringToFile(...).
	 */
	public String toStringToFile(){
		// The url sits between the marker tags, with the HTML after them, so fromStringToFile can
		// split both back out. A url containing the closing marker would break that split.
		String s = "<OUNPPMJCCBIDataSheet>" + urlToDatasheet + "</OUNPPMJCCBIDataSheet>" + origHtml;
		return s;
	}
	/**
	 * Only VOR and ILS sheets can be read back. UnparsedDataSheet text gives null here.
	 */
	public static JCCBIDataSheet fromStringToFile( String toStringToFileText ){
		
		if(isVORDataSheetHtml(toStringToFileText))
			return SelviniaDataSheet.fromStringToFile(toStringToFileText);
		else if(isILSDataSheetHtml(toStringToFileText))
			return AirportSelviniaDataSheet.fromStringToFile(toStringToFileText);
		else{
			System.out.println("ERROR: JCCBIDataSheet::fromStringToFile - in passed string is NOT VOR or ILS, cannot parse...");
			return null;
		}
	}
	
	public static boolean isVORDataSheetHtml(String s){
		try{
		// Only the text before the first </TITLE> is searched. Without that tag, the whole string
		// is searched.
		String[] a = s.split("</TITLE>");
		if(a[0].contains("VORTAC") || a[0].contains("VOR") || a[0].contains("VDME"))
			return true;
		else
			return false;
		}catch(Exception e){ System.out.println("Error determining if JCCBIDataSheet::isVORDataSheetHtml for string:\n"+s); return false; }
	}
	
	public static boolean isILSDataSheetHtml(String s){
		try{
		String[] a = s.split("</TITLE>");
		if(a[0].contains("ILS") || a[0].contains("LOC"))
			return true;
		else
			return false;
		}catch(Exception e){ System.out.println("Error determining if JCCBIDataSheet::isILSDataSheetHtml for string:\n"+s); return false; }
	}
	
	/**
	 * Finds the first cell whose text is exactly key and returns the body of the next <font
	 * size=...> element. For example, ">FREQ</td><td><font size=\"-1\"> 112.5 </font>" gives
	 * "112.5 ": leading space trimmed, trailing kept. Returns "" when key is absent. key is used
	 * inside a regex.
	 */
	public static String getJCCBIValueAtKey(String jccbiHTML, String key){
		String htmlKey = ">"+key+"<";
		String[] s = jccbiHTML.split(htmlKey);
		if(s.length > 1){
			String[] t = s[1].trim().split("<font size=.*?>");
			String[] u = t[1].trim().split("</font>");
			String w = u[0];
			return w;
		}else
			return "";
	}
}
