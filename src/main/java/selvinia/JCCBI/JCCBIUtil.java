/*
 * Fetches JCCBI report pages over HTTP, follows their Next links, and turns the collected pages
 * into record lists that feed a JCCBICache saved to disk. Query methods build a report URL, get
 * the first page through the retrying GET, then recurse over further pages with the same client;
 * parse methods then split each page into table rows. A background cache update is guarded by a
 * shared status code read and written under the class lock. The country queries and the
 * airport-navaid update shut down clients they create, while clients passed in by a caller are
 * left open.
 */
package selvinia.JCCBI;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selvinia.DataStructures.SELVINIAUtil;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class JCCBIUtil {
	
	public final static String JCCBI_URL = "http://avnwww.jccbi.gov";
	
	protected static JCCBICache mostRecentAsyncJCCBIUpdate = null;
	
	

	/** Sends an http get HTTP request to the passed url and returns the html.
	 * If a connection could not be made, returns null.
	 */
	public static String sendHttpGetRequest( String httpGET ){
		// Declared outside the try so the finally block can release the request and shut down this
		// per-call client.
		DefaultHttpClient client = null;
		HttpGet            httpGet = null;
		HttpResponse       response = null;
		String             html = null;
		try{
			client = new DefaultHttpClient();
			httpGet = new HttpGet(httpGET);
			response = client.execute(httpGet);
			HttpEntity e = response.getEntity();
			// The body is returned whatever the status code; only an exception during execution or
			// reading gives null.
			html = EntityUtils.toString(e);
		}catch(Exception e){
			e.printStackTrace();
			return html;
		}finally{
			if(httpGet != null)
				httpGet.releaseConnection();
			client.getConnectionManager().shutdown();
		}
		
		return html;
	}

	
	public static String sendHttpGetRequestWithRetryOnError( String httpGET, DefaultHttpClient persistantClient ){
		// Zero retries means no limit: the request repeats on an error status until it succeeds,
		// the thread is interrupted, or an exception occurs.
		return sendHttpGetRequestWithRetryOnError(httpGET, 0, persistantClient);
	}
	/** Sends an http get HTTP request to the passed url and returns the html.
	 * If the server answers with an error status, sleeps and tries again, indefinitely or until
	 * max number of tries reached. Returns null if the request itself fails.
	 */
	public static String sendHttpGetRequestWithRetryOnError( String httpGET, int maxRetries, DefaultHttpClient persistantClient ){
		return sendHttpGetRequestWithRetryOnError(httpGET, maxRetries, persistantClient, null);
	}
	/**
	 * When httpMetaResponse is not null it receives every response body in order, error pages
	 * included, so a caller can inspect failed attempts.
	 */
	public static String sendHttpGetRequestWithRetryOnError( String httpGET, int maxRetries, DefaultHttpClient persistantClient, ArrayList<String> httpMetaResponse ){
		boolean successfullyProcessed = false;
		String html = null;
		// Starts at -1 so the first increment gives 0; with maxRetries 3 the counter reads 0, 1
		// and 2 on the three requests and the fourth pass breaks at 3, returning null if none
		// succeeded.
		int numberFailedAttempts = -1;
		
		while( ! successfullyProcessed ){
			// Thread.interrupted() clears the flag, so it is set again before returning to let
			// callers such as the page walkers see the interruption.
			if ( Thread.interrupted() ) {
		        Thread.currentThread().interrupt();
		    	System.out.println ( "This thread has been interrupted..." );
		        return html;
		    }
			
			numberFailedAttempts++;
			if( maxRetries > 0 && numberFailedAttempts >= maxRetries )
				break; //break out of loop to return html
			
			DefaultHttpClient client = null;
			HttpGet            httpGet = null;
			HttpResponse       response = null;
			try{
				// A passed client is reused across every attempt and is not shut down here; the
				// caller owns it.
				if(persistantClient == null)
					client = new DefaultHttpClient();
				else
					client = persistantClient;
				httpGet = new HttpGet(httpGET);
				response = client.execute(httpGet);
				HttpEntity e = response.getEntity();
				String httpResponseEntityToString = EntityUtils.toString(e);
				if(httpMetaResponse != null)
					httpMetaResponse.add(httpResponseEntityToString);
				// Any status of 300 or higher is retried after a random pause; the body is kept as
				// the result only on success.
				if(response.getStatusLine().getStatusCode() < 300){ //codes below 300 indicate success
					html = httpResponseEntityToString;
					successfullyProcessed = true;
				}else{
					Long sleepTimeL = JCCBIUtil.getRandomSleepTimeForHTTPRetry();
					System.out.println("HTML returned is:\n"+httpResponseEntityToString);
					
					/* if it failed, sleep for a moment, then re-loop */
					try{
						Thread.sleep(sleepTimeL);
					}catch( Exception ex ){
						ex.printStackTrace();
						//keep the interrupt visible to the check at the top of the loop
						if( ex instanceof InterruptedException )
							Thread.currentThread().interrupt();
					}
				}
			}catch(Exception e){
				// Exceptions are not retried: the method gives up and returns null, since html is
				// set only on success.
				e.printStackTrace();
				return html;
			}finally{
				// Releasing the request frees its connection so the next attempt, or the next call
				// sharing the persistent client, can use it.
				if(httpGet != null)
					httpGet.releaseConnection();
			}
		}
		
		return html;
	}
	
	
	/* Follows the "Next" links of a JCCBI result page, adding each further page to pages,
	 * and returns the total number of records reported on the page, e.g.
	 * * SELVINIA LIST - 1 - 10 of 38 records */
	public static int retrieveAdditionalPagesFromJCCBIQuery( String pageHtml, ArrayList<String> pages, DefaultHttpClient httpClient ){
		
		// Only the first page's total is returned; totals from the recursive calls are discarded,
		// so the count comes from the page the top-level caller passed in.
		int numNavaids = 0;
		int navaidsThisPage = 0;
		// For text such as "11 - 20 of 38 records" the groups give a total of 38 and 20 - 11 + 1 =
		// 10 rows on this page.
		Pattern p = Pattern.compile("(\\d+)\\s+-\\s+(\\d+)\\s+of\\s+(\\d+)\\s+records");
		Matcher m = p.matcher(pageHtml);
		if(m.find()){
			numNavaids = SELVINIAUtil.toInt(m.group(3));
			int domainStart  = SELVINIAUtil.toInt(m.group(1));
			int domainEnd    = SELVINIAUtil.toInt(m.group(2));
			navaidsThisPage = domainEnd - domainStart + 1;
		}
		 
		/* <p><a title="NEXT" alt="NEXT" href="/pls/datasheet_prd/pkg_reports.querrep?query=605819StFuEu&rptname=Airport+Navaids&page=2">Next</a></p> */
		p = Pattern.compile("<[^<>]+><a [^<>]*href=\"([^\"]+)\">(Next)<");
		m = p.matcher(pageHtml);
		if(m.find()){
			String url = m.group(1);
			String label = m.group(2);
			if(label.toLowerCase().equals("next")){
				System.out.println("Found Next Page... Retrieving now...");
				// The captured href is relative, so it is appended to JCCBI_URL before fetching
				// with the caller's client.
				String pageN = JCCBIUtil.sendHttpGetRequestWithRetryOnError(JCCBIUtil.JCCBI_URL + url, httpClient);
				// Checked again after the fetch, with the flag restored, so an interrupted walk
				// stops without requesting more pages.
				if ( Thread.interrupted() ) {
			        Thread.currentThread().interrupt();
			    	System.out.println ( "This thread has been interrupted..." );
			        return numNavaids;
			    }
				// A null page means the fetch failed or was interrupted; pages gathered so far
				// stay in the list.
				if(pageN == null)
					return numNavaids;
				pages.add(pageN);
				// The progress figure counts ten rows per page: after three pages it prints 30.
				System.out.println("Collected " + (pages.size()*10) + " rows of data...\n");
				// Recursion continues until a page has no Next link, so the call depth equals the
				// number of pages after the first.
				retrieveAdditionalPagesFromJCCBIQuery( pageN, pages, httpClient );
			}
		}
		
		return numNavaids;
	}

	/**
	 * The caller owns httpClient; it is reused for every page and not shut down here. An empty
	 * list means the first request gave nothing.
	 */
	public static ArrayList<String> queryAirportNavaids( String airportID, DefaultHttpClient httpClient ){
		String query = "http://avnwww.jccbi.gov/pls/datasheet_prd/pkg_reports.pro_dismantle?find="+airportID.toLowerCase()+"&selReport=Airport+Navaids&selDatasheet=ALL&selSort=Airport+Ident";
		String  page1 = sendHttpGetRequestWithRetryOnError(query, httpClient);
    	ArrayList<String> pages = new ArrayList<String>();
    	if(page1 != null)
    		pages.add(page1);
    	if(page1 != null)
    		retrieveAdditionalPagesFromJCCBIQuery(page1, pages, httpClient);
		return pages;
	}
	
	public static ArrayList<String> queryAllNavaidsInCountry( String countryCode ){
		//http://avnwww.jccbi.gov/pls/datasheet_prd/pkg_reports.pro_dismantle?find=fr&selReport=Navaids&selDatasheet=ALL&selSort=Country
		String query = "http://avnwww.jccbi.gov/pls/datasheet_prd/pkg_reports.pro_dismantle?find="+countryCode.toLowerCase()+"&selReport=Navaids&selDatasheet=ALL&selSort=Country";
		// One client serves the first request and every Next page, and is shut down once the walk
		// ends.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		String  page1 = sendHttpGetRequestWithRetryOnError(query, httpClient);
    	ArrayList<String> pages = new ArrayList<String>();
    	//page1 can be null due to interruption
    	if(page1 != null)
    		pages.add(page1);
    	// Re-sets the cleared flag and returns whatever pages were gathered before following any
    	// Next link.
    	if ( Thread.interrupted() ) {
	        Thread.currentThread().interrupt();
	    	System.out.println ( "This thread (queryAllNavaidsInCountry) has been interrupted..." );
	        return pages;
	    }
    	if(page1 != null)
    		retrieveAdditionalPagesFromJCCBIQuery(page1, pages, httpClient);
        
        httpClient.getConnectionManager().shutdown();
		return pages;
	}
	
	/** Query for the list of all airports in a given country.
	 * default: http://avnwww.jccbi.gov/pls/datasheet_prd/pkg_reports.pro_dismantle?find=us&selReport=Airports&selDatasheet=Airport+Detail&selSort=Country
	 */
	public static ArrayList<String> queryAllAirportsInCountry( String countryCode ){
		String query = "http://avnwww.jccbi.gov/pls/datasheet_prd/pkg_reports.pro_dismantle?find="+countryCode.toLowerCase()+"&selReport=Airports&selDatasheet=Airport+Detail&selSort=Country";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		String  page1 = sendHttpGetRequestWithRetryOnError(query, httpClient);
    	ArrayList<String> pages = new ArrayList<String>();
    	if(page1 != null)
    		pages.add(page1);
    	if(page1 != null)
    		retrieveAdditionalPagesFromJCCBIQuery(page1, pages, httpClient);
        httpClient.getConnectionManager().shutdown();
		return pages;
	}
	
	/**
	 * Only the first page is checked, by looking for the title text of a 503 error page.
	 */
	public static boolean jccbiHTMLAtCapacityErrorFromJCCBI( ArrayList<String> htmlPages ){
		if( htmlPages.size() > 0 && 
			htmlPages.get(0).contains("<TITLE>503 Service Temporarily Unavailable</TITLE>") )
			return true;
		else
			return false;
	}
	
	public static ArrayList<AirportSelviniaRecord> parseAirportSelviniaHTML( ArrayList<String> htmlPages ){
		ArrayList<AirportSelviniaRecord> airportNavaids = new ArrayList<AirportSelviniaRecord>();
		
		try{
			for(int j=0; j < htmlPages.size(); j++){
				// Rows start after the first <TBODY>; a page without one stops the loop, so any
				// later pages are skipped as well.
				String[]       a      = htmlPages.get(j).split("<TBODY>");
				if(a.length < 2) break;
				
				// Splitting on </tr> leaves the text after the last row as the final piece, which
				// the loop skips; three rows give four pieces and three parse attempts.
				String[] b = a[1].trim().split("</tr>");
				if(b.length > 0)
					for(int i=0; i < b.length-1; i++){
						AirportSelviniaRecord an = new AirportSelviniaRecord();
						// Rows that fail fromHTML are dropped without a message.
						if(an.fromHTML(b[i] ))
							airportNavaids.add(an);
					}
			}
		}catch(Exception e){
			// An exception ends parsing of all remaining pages but keeps the records already
			// added.
			e.printStackTrace();
		}
      
        return airportNavaids;
       	
	}
	
	
	/* <TBODY><tr  ><td><font size="-1" > LME </font></td> */
	public static ArrayList<SelviniaRecord> parseSelviniaHTML( ArrayList<String> htmlPages ){
		ArrayList<SelviniaRecord> navaids = new ArrayList<SelviniaRecord>();
		
		try{
			for(int j=0; j < htmlPages.size(); j++){
				String[]       a      = htmlPages.get(j).split("<TBODY>");
				
				// There is no <TBODY> check here: a page without one throws on a[1], which is
				// caught below and ends parsing of the remaining pages.
				String[] b = a[1].trim().split("</tr>");
				if(b.length > 0)
					for(int i=0; i < b.length-1; i++){
						SelviniaRecord n = new SelviniaRecord();
						if(n.fromHTML(b[i]))
							navaids.add(n);
						else
							System.out.println("Failed to parse (parseSelviniaHTML) '" + b[i] + "'...");
					}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
      
        return navaids;
	}
	
	
	/* <TBODY><tr  ><td><font size="-1" > 0LL </font></td> */
	public static ArrayList<AirportRecord> parseAirportHTML( ArrayList<String> htmlPages ){
		ArrayList<AirportRecord> airports = new ArrayList<AirportRecord>();
		
		try{
			for(int j=0; j < htmlPages.size(); j++){
				String[]       a      = htmlPages.get(j).split("<TBODY>");
				
				String[] b = a[1].trim().split("</tr>");
				if(b.length > 0)
					for(int i=0; i < b.length-1; i++){
						AirportRecord n = new AirportRecord();
						// Failed rows are logged with their raw HTML and skipped, so one bad row
						// does not stop the page.
						if(n.fromHTML(b[i]))
							airports.add(n);
						else
							System.out.println("Failed to parse (parseAirportHTML) '" + b[i] + "'...");
					}
			}
		}catch(Exception e){
			// Records parsed before the exception are still returned.
			System.out.println("JCCBIUtil::parseAirportHTML(...) failed to parse record...");
		}
		
        
        return airports;
	}
	
	
	/**
	 * Fetches the full US navaid and airport lists, parses them, and saves a new cache, writing to
	 * ./jccbi.cache when no path is given; the last two cache constructor arguments are passed as
	 * null.
	 */
	protected static void updateJCCBICache( String jccbiCacheFilePath ){
		ArrayList<String> y =  queryAllNavaidsInCountry("us");
		ArrayList<SelviniaRecord> lstNavaids = JCCBIUtil.parseSelviniaHTML( y );
		for(SelviniaRecord t : lstNavaids)
			System.out.println(t);
		
		ArrayList<String> z =  queryAllAirportsInCountry("us");
		ArrayList<AirportRecord> lstAirports = JCCBIUtil.parseAirportHTML( z );
		for(AirportRecord t : lstAirports)
			System.out.println(t);
		
		JCCBICache cache = new JCCBICache(lstNavaids, lstAirports, null, null);
		
		String fileName = "./jccbi.cache";
		if(jccbiCacheFilePath != null) fileName = jccbiCacheFilePath;
		if(cache.saveJCCBICacheToFile( fileName))
			System.out.println("Updated jccbi information successfully");
		else
			System.out.println("Failed to update jccbi information");

	}

	public static void updateJCCBICacheAirportNavaids( String jccbiCacheAirportNavaidsPath ){
		/* makes a call for every airport in the jccbi airports cache, 
		 * then saves all retrieved airport navaids to disk */
		
		JCCBICache c = JCCBICache.loadJCCBICacheFromFile();
		// The airport list comes from the previously saved cache, so the airport update in
		// updateJCCBICache has to have run before this.
		ArrayList<AirportRecord> a = c.getAirportRecords();
		
		
		ArrayList<AirportSelviniaRecord> cumulative = new ArrayList<AirportSelviniaRecord>();
		// One client is shared by all airport queries, which run one after another, each fetching
		// one or more pages.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		for(int i=0; i < a.size(); i++){
			ArrayList<String> y =  JCCBIUtil.queryAirportNavaids( a.get(i).getIdent(), httpClient );
			ArrayList<AirportSelviniaRecord> anr = JCCBIUtil.parseAirportSelviniaHTML( y );
			
			if(anr != null) cumulative.addAll(anr);
			System.out.print("got "+a.get(i).getIdent());
			System.out.println(" - retrieved total "+cumulative.size()+" airport navaids");
		}
		System.out.println("Found " + cumulative.size() + " airport navaids...");
		httpClient.getConnectionManager().shutdown();
		
		String s = "";
		// Each record's saved text goes on its own line, giving a newline-separated file of
		// toStringToFile entries.
		for(int i=0; i < cumulative.size(); i++){
			s += cumulative.get(i).toStringToFile() + "\n";
		}
		SELVINIAUtil.writeASCIITextFile(jccbiCacheAirportNavaidsPath, s);
	}
	
	/** Starts an update of the JCCBI cache in a background thread,
	 * unless an update is already running. */
	public static void updateJCCBICacheAsync( IFaceJCCBIAsyncUpdateCallback callback, boolean forceUpdateNow ){
		// Any status other than 1 (running) lets a new updater thread start.
		if( getAsyncJCCBISyncStatus() == 2 || getAsyncJCCBISyncStatus() == 0 || getAsyncJCCBISyncStatus() == 3 ){
			Runnable runAsyncUpdate = new JCCBIAsyncUpdater(callback, forceUpdateNow);
			Thread asyncUpdaterThread = new Thread( runAsyncUpdate );
			asyncUpdaterThread.start();
		}else
			System.out.println("Async Update already in progress, not starting another...");
	}
	
	/* status: 0 = not yet run, 1 = running, 2 = complete, 3 = complete with update error */
	private static int    AsyncJCCBISyncState       = 0;
	
	public static synchronized void setAsyncJCCBISyncStatusToCompleted(){ 
		AsyncJCCBISyncState = 2; 
	}
	public static synchronized void setAsyncJCCBISyncStatusToCompletedWithUpdateFailure(){ 
		AsyncJCCBISyncState = 3;
	}
	public static synchronized int getAsyncJCCBISyncStatus(){ return AsyncJCCBISyncState; }
	/**
	 * Test-and-set under the class lock: returns 0 if an update is already running, otherwise
	 * marks it running and returns 1, so only one caller claims the update.
	 */
	protected static synchronized int setAsyncJCCBISyncStatusToPending(){
		if(AsyncJCCBISyncState == 1) return 0;
		AsyncJCCBISyncState = 1; 
		return 1;
	}
	
	
	 /**Returns a time between 500 and 1500 ms.
	  */
	public static long getRandomSleepTimeForHTTPRetry(){
		// Math.random() lies in [0, 1), so the factor lies in [0.5, 1.5); a draw of 0.3 gives 800
		// ms after rounding.
		double sleepTime = (Math.random() + 0.5)*1000.0;
		Long sleepTimeL  = Math.round(sleepTime);
		return sleepTimeL;
	}
	
	/** Looks for duplicate entries in the arraylist and returns
	 * an array with them filtered.  Makes use of each records toStringToFile text.
	 * The order of the first occurrences is kept.
	 */
	public static <T extends JCCBIRecord> ArrayList<T> removeDuplicateEntriesFromRecordSet( ArrayList<T> l ){
		// Insertion-ordered set of saved texts seen so far; two records count as duplicates when
		// their toStringToFile output matches exactly, whatever equals says.
		LinkedHashSet<String> hs = new LinkedHashSet<String>();
		ArrayList<T> recs = new ArrayList<T>();
		for(int i=0; i < l.size(); i++){
			String s = l.get(i).toStringToFile();
			// For records A, B, A2 where A2 writes the same text as A, the result is A, B.
			if(hs.contains(s)) continue;
			hs.add(s);
			recs.add(l.get(i));
		}
		
		return recs;
	}
	
	
	
	public static void main ( String[] args ){
		// Loads the saved cache and writes it straight back out.
		JCCBICache cache = JCCBICache.loadJCCBICacheFromFile();
		cache.saveJCCBICacheToFile();
	}
}
