package selvinia.JCCBI;

/** A JCCBI data sheet that is neither a VOR nor an ILS data sheet.
 * Its HTML is kept as it is, so it can still be viewed, but nothing is parsed from it.
 */
public class UnparsedDataSheet extends JCCBIDataSheet {
	
	public UnparsedDataSheet(){ }
	
	@Override
	public boolean fromHTML(String htmlTableEntryFromAirportSelviniaHttpGet, String urlToDatasheet ) {
		if(htmlTableEntryFromAirportSelviniaHttpGet == null)
			return false;
		origHtml = htmlTableEntryFromAirportSelviniaHttpGet.trim();
		this.urlToDatasheet = urlToDatasheet;
		return true;
	}
}
