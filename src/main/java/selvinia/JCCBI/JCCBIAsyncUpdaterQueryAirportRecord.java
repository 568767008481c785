package selvinia.JCCBI;

import java.util.ArrayList;

/**
 * Fetches every airport listed for country "us" and parses the rows into records.
 */
public class JCCBIAsyncUpdaterQueryAirportRecord implements Runnable
{
	ArrayList<AirportRecord> airRec = new ArrayList<AirportRecord>();

	public JCCBIAsyncUpdaterQueryAirportRecord()
	{
	}
	
	/**
	 * Gets the airport records that were crawled out.
	 * @return the Airport Records that were crawled
	 */
	public ArrayList<AirportRecord> getAirportRecords()
	{
		return this.airRec;
	}
	
	/**
	 * Get the list of airport idents from the airport records (this airportRecords MUST be crawled first)
	 * @return A list of airport idents (one entry for each airport in the tree that we crawled).
	 */
	public ArrayList<String> getAirportIdents()
	{
		ArrayList<String> idents = new ArrayList<String>();
		for(int i = 0; i < this.airRec.size();i++)
		{
			idents.add(this.airRec.get(i).getIdent());
		}
		return idents;
	}
	
	
	@Override
	public void run() 
	{
		ArrayList<String> html = JCCBIUtil.queryAllAirportsInCountry("us");
		// Replaces the list rather than adding to it.
		this.airRec = JCCBIUtil.parseAirportHTML(html);
	}
}
