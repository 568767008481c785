package selvinia.JCCBI;

import java.io.BufferedReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import selvinia.DataStructures.SELVINIAUtil;

/**
 * JCCBICache is the in-memory store of SelviniaRecords, AirportRecords,
 * AirportSelviniaRecords and JCCBIDataSheets.  It offers search methods over
 * those records and can be loaded from and saved to a bzip2 cache file.
 * 
 * @see AirportRecord
 * @see SelviniaRecord
 * 
 */
public class JCCBICache {
	/**
	 * These three lists hold what removeDuplicateEntriesFromRecordSet returned in the constructor.
	 */
	ArrayList<SelviniaRecord> navaids = null;
	ArrayList<AirportRecord> airports = null;
	ArrayList<AirportSelviniaRecord> airNavRecords = null;
	
	HashMap<String, JCCBIDataSheet> jccbiDataSheetMap = null;
	/**
	 * Save and load share this pattern, both with Locale.US, so a written date parses back.
	 */
	final static String dateFormatString = "dd MMM y '@' HH:mm:ss zzz";
	Date lastUpdated = null;
	
	// BEGIN getters
	
	/**
	 * getSelviniaRecords gets all of the SelviniaRecords added into this, 
	 * in the constructor
	 * 
	 * @return all SelviniaRecords in this class
	 * 
	 * @see SelviniaRecord
	 */
	public ArrayList<SelviniaRecord> getSelviniaRecords() { return this.navaids; }
	
	/**
	 * getAirportRecords gets all of the AirportRecords added into this,
	 * in the constructor
	 * 
	 * @return all AirportRecord in this class
	 * 
	 * @see AirportRecord
	 */
	public ArrayList<AirportRecord> getAirportRecords() { return this.airports; }
	
	/**
	 * getAirportSelviniaRecords gets all of the AirportSelviniaRecords 
	 * added into this, in the constructor
	 * 
	 * @return all AirportSelviniaRecords in this class
	 * 
	 * @see AirportSelviniaRecord
	 */
	public ArrayList<AirportSelviniaRecord> getAirportSelviniaRecords() { return this.airNavRecords; }
	
	// END getters
	
	// BEGIN public class searches
	// Unless specified otherwise, the results will be ADDED TO THE RESULTS ARRAY
	// You can append your searches together, and they will give and ADD results
	// to your passed in records.
	
	/**
	 * searchAirportRecords performs a search on all of the AirportRecords in this
	 * class for the passed in search string.
	 * 
	 * @param searchString is the string to search all the AirportRecords for, can be empty string
	 * @param results is the empty array list which will get AirportRecords added to it which match
	 * 					a search criteria
	 * @param searchWithinInPassedResults allows you to search WITHIN the results of the passed in
	 * 					set, rather than grabbing all AirportRecords in the cache
	 * 
	 * @see SharedRecord
	 * @see AirportRecord
	 * 
	 */
	public void searchAirportRecords(String searchString, 
							ArrayList<JCCBIRecord> results,
							boolean searchWithinInPassedResults) {
		// Brute-Force search approach in Arraylist<..>
		if ((results.size() == 0) && (!searchWithinInPassedResults)){
			// A fresh search runs only when results is empty. A non-empty list with
			// searchWithinInPassedResults false is left exactly as it is.
			for (int i = 0; i < airports.size(); i++) {
				if (airports.get(i).matchesSearchString(searchString)) {
					results.add(airports.get(i));
				}
			}
		}
		else if (searchWithinInPassedResults){// User wants their passed in results searched 
			// Filters in place: matches are collected first and then replace the contents of
			// results, so the caller keeps the same list object.
			ArrayList<JCCBIRecord> newResults = new ArrayList<JCCBIRecord>();
			for (int i = 0; i < results.size(); i++) {
				if (results.get(i).matchesSearchString(searchString)) {
					newResults.add(results.get(i));
				}
			}
			results.clear(); // Destructive
			results.addAll(newResults);
		}
		
	}
	
	/**
	 * searchSelviniaRecords performs a search on all of the SelviniaRecords in this class
	 * for the passed in search string.
	 * 
	 * @param searchString is the string to search all the SelviniaRecords for, can be empty string
	 * @param results is the empty array list which will get SelviniaRecord records added to it which match
	 * 					a search criteria
	 * @param searchWithinInPassedResults allows you to search WITHIN the results of the passed in
	 * 					set, rather than grabbing all SelviniaRecord records in the cache
	 * 
	 * @see SharedRecord
	 * @see SelviniaRecord
	 */
	public void searchSelviniaRecords(String searchString,
							ArrayList<JCCBIRecord> results,
							boolean searchWithinInPassedResults) {
		// Brute-Force search approach in Arraylist<..>
		
		if ((results.size() == 0) && (!searchWithinInPassedResults)) {
			// Same rule as searchAirportRecords: only an empty list is filled, and any other list
			// is untouched unless searching within.
			for (int i = 0; i < navaids.size(); i++) {
				if (navaids.get(i).matchesSearchString(searchString)) {
					results.add(navaids.get(i));
				}
			}
		}
		else if (searchWithinInPassedResults) { // The user wants only results of the previously passed results
			ArrayList<JCCBIRecord> newResults = new ArrayList<JCCBIRecord>();
			for (int i = 0; i < results.size(); i++) {
				if (results.get(i).matchesSearchString(searchString)) {
					newResults.add(results.get(i));
				}
			}
			// Replace the passed in "results" list with the newResults list
			results.clear(); // Destructive
			results.addAll(newResults);
		}
	}
	
	/**
	 * searchAirportSelviniaRecords searches the AirportSelviniaRecords.  With an empty
	 * results list and no search within the passed results, every record of the cache
	 * matching the search string is added.  When searching within the passed results,
	 * those results are reduced to the ones matching the string as airport ident.
	 * This method will NOT remove duplicate values in any way.
	 * 
	 * @param searchString is the string to search all the AirportSelviniaRecords for, can be empty string
	 * @param results is the empty array list which will get AirportSelviniaRecord added to it which match
	 * 					a search criteria
	 * @param searchWithinInPassedResults allows you to search WITHIN the results of the passed in
	 * 					set, rather than grabbing all AirportSelviniaRecord records in the cache
	 * 
	 * @see SharedRecord
	 * @see AirportSelviniaRecord
	 */
	public void searchAirportSelviniaRecords(String searchString,
										ArrayList<AirportSelviniaRecord>results, 
										boolean searchWithinInPassedResults) {
		// Brute-Force search approach in Arraylist<..>
		if ((results.size() == 0) && (!searchWithinInPassedResults)) {
			// A fresh search uses matchesSearchString; narrowing below uses matchesAirportIdent
			// instead.
			for (int i = 0; i < airNavRecords.size(); i++) {
				if (airNavRecords.get(i).matchesSearchString(searchString)) {
					results.add(airNavRecords.get(i));
				}
			}	
		}
		else if (searchWithinInPassedResults){
			ArrayList<AirportSelviniaRecord> newResults = new ArrayList<AirportSelviniaRecord>();
			for (int i = 0; i < results.size(); i++) {
				if (results.get(i).matchesAirportIdent(searchString)) {
					newResults.add(results.get(i));
				}
			}
			// Replace the passed in "results" list with the newResults list
			results.clear(); // Destructive
			results.addAll(newResults);
		}
	}
	
	/**
	 * This is an referential/glue function which will search BOTH Airports and Navaids
	 * depending on the passed in parameters.  The JCCBIRecord will contain the search
	 * term and will contain any JCCBIRecord which match that search term.  For example
	 * search on "con" will bring ALL of the Airports + Navaids which have "con" in their data
	 * fields.
	 * 
	 * @param str is the string which you want to search for (For example "con")
	 * @param matchSubstringExactly allows to match just the literal substring so DO NOT split
	 * @return a list of JCCBIRecords (polymorphic) which match the passed in search parameters
	 * 
	 * @see JCCBIRecord
	 * @see SharedRecord#matchesSearchString(String)
	 * @see JCCB#updateUIAirportListAndSelviniaList(String, boolean)
	 */
	public ArrayList<JCCBIRecord> searchAirportAndSelviniaRecords(String str, boolean matchSubstringExactly) {
		ArrayList<JCCBIRecord> airportResults = new ArrayList<JCCBIRecord>();
		ArrayList<JCCBIRecord> selviniaResults = new ArrayList<JCCBIRecord>();
		
		// A leading space gives an empty first term.
		String[] terms = str.split("\\s+");
		
		// Whitespace-only input yields no terms
		if ((terms.length == 0) || (matchSubstringExactly)) {
			terms = new String[1];
			terms[0] = " "; // Go through the entities as a space - SharedRecord will handle this
			
			if (matchSubstringExactly) {
				// Exact mode keeps the whole string, spaces included, as one term.
				terms[0] = str;
			}
		}
		
		// The first term fills the lists and each later term narrows them, so a record must match
		// every term. For example, "con field" keeps only records matching both "con" and "field".
		for (int i = 0; i < terms.length; i++) {
			boolean searchWithinExistingResults = true;
			if (i == 0) {
				searchWithinExistingResults = false;
			}
			
			searchAirportRecords(terms[i], airportResults, searchWithinExistingResults);
			searchSelviniaRecords(terms[i], selviniaResults, searchWithinExistingResults);
		}
		
		// Airports come before navaids in the result.
		ArrayList<JCCBIRecord> ret = new ArrayList<JCCBIRecord>();
		for (int i = 0; i < airportResults.size(); i++) {
			ret.add(airportResults.get(i));
		}
		
		for (int i = 0; i < selviniaResults.size(); i++) {
			ret.add(selviniaResults.get(i));
		}
		return ret;
	}
	
	/**
	 * searchAirportSelviniaRecordsAtAirport searches the appropriate AirportSelviniaRecords and
	 * returns them to the user
	 * 
	 * @param airportIdent effectually is the ANCHOR when searching because it is used to resolve
	 * 			 the AirportSelviniaRecords
	 * @return those Airport Selvinia records which match the passed in search parameters 
	 * 
	 * @see AirportSelviniaRecord
	 * @see JCCB#updateUIAirportListAndSelviniaList(String, boolean)
	 */
	public ArrayList<AirportSelviniaRecord> searchAirportSelviniaRecordsAtAirport(String airportIdent) {
		ArrayList<AirportSelviniaRecord> airNavRec = new ArrayList<AirportSelviniaRecord>();
		// Passes false with an empty list, so this always searches the whole cache.
		searchAirportSelviniaRecords(airportIdent, airNavRec, false);

		return airNavRec;
	}
	
	/**
	 * searchJCCBIDatasheets allows you to search for the JCCBIDataSheet which contains
	 * more information on each AirportRecord and SelviniaRecord.  The datasheets are
	 * looked up by their URL.
	 * 
	 * @param url is the URL which matches a JCCBIDataSheet in this class
	 * @return a matching JCCBIDataSheet, or otherwise null
	 * 
	 */
	public JCCBIDataSheet searchJCCBIDatasheets(String url) {
		JCCBIDataSheet ds = this.jccbiDataSheetMap.get(url);
		return ds;
	}
	// END public class searches
	
	// BEGIN Constructors + Serialization Methods
	
	/**
	 * The constructor for this structure takes in navaids, airports, and airportNavaids
	 * and removes duplicate entries from all of them.
	 * 
	 * @param navaids a list of SelviniaRecords to store in this struct
	 * @param airports a list of AirportRecords to store in this struct
	 * @param airportNavaids a list of AirportSelviniaRecords to store in this struct
	 * @param JCCBIDataSheetMap a hashmap which takes a unique url string and returns the
	 * 				corresponding JCCBIDataSheet
	 * 
	 * @see SelviniaRecord
	 * @see AirportRecord
	 * @see AirportSelviniaRecord
	 * @see JCCBIDataSheet
	 * @see JCCBIUtil#removeDuplicateEntriesFromRecordSet(ArrayList)
	 */
	public JCCBICache(ArrayList<SelviniaRecord> navaids, 
			ArrayList<AirportRecord> airports, 
			ArrayList<AirportSelviniaRecord> airportNavaids,
			HashMap<String, JCCBIDataSheet> JCCBIDataSheetMap) {
		// The logs below compare the passed sizes with the deduplicated ones.
		this.navaids = JCCBIUtil.removeDuplicateEntriesFromRecordSet(navaids);
		System.out.println("SelviniaRecords - Reduced Set size from " + navaids.size() + " to " + this.navaids.size());
		this.airports = JCCBIUtil.removeDuplicateEntriesFromRecordSet(airports);
		System.out.println("AirportRecords - Reduced Set size from " + airports.size() + " to " + this.airports.size());
		this.airNavRecords = JCCBIUtil.removeDuplicateEntriesFromRecordSet(airportNavaids);
		System.out.println("airportSelviniaRecords - Reduced Set size from " + airportNavaids.size() + " to " + this.airNavRecords.size());
		// Stored as passed, not copied, so later changes to the caller's map show here.
		this.jccbiDataSheetMap = JCCBIDataSheetMap;
	}
	// END Constructors + Serialization Methods
	
	public void setLastUpdatedTime(Date lastUpdatedTime) {
		this.lastUpdated = lastUpdatedTime;
	}
	
	public Date getLastUpdatedTime() { 
		return this.lastUpdated;
	}
	
	// BEGIN Save + Load
	public static JCCBICache loadJCCBICacheFromFile() {
		return JCCBICache.loadJCCBICacheFromFile("./jccbi.cache.bz2");
	}

	public static JCCBICache loadJCCBICacheFromFile(String cacheFilePath) {
		ArrayList<SelviniaRecord> selviniaRecords = new ArrayList<SelviniaRecord>();
		ArrayList<AirportRecord> airportRecords = new ArrayList<AirportRecord>();
		ArrayList<AirportSelviniaRecord> airportSelviniaRecords = new ArrayList<AirportSelviniaRecord>();
		Date cacheUpdatedDate = null;
		
		// The sections are read from one reader in the order saveJCCBICacheToFile writes them:
		// date line, SelviniaRecords, AirportRecords, AirportSelviniaRecords, JCCBIDatasheets.
		// Changing the order on either side breaks loading.
		try {
			
			// Read in the BZip and then break the file up to identify the pieces of
			// the JCCBI Cache file we are looking for...
			 
			BufferedReader br = SELVINIAUtil.readBZip2CompressedFileAsStringFromBufferedReader(cacheFilePath);
			// The first line is consumed even when the date fails to parse, so the section parsers
			// still start on the next line.
			cacheUpdatedDate = JCCBICache.parseCacheUpdatedDateFromBZipReader(br);
			
			String lastLine = "";
			String[] bSplit = null, cSplit = null, dSplit = null;
			String afterOpenTag = null, dateText = null;
			
			
			/*****************************
			 * SelviniaRecords loading
			 ****************************/
			JCCBICache.parseSelviniaRecordsFromBZipReader(br,selviniaRecords);
			
			/*****************************
			 * AirportRecords loading
			 ****************************/
			JCCBICache.parseAirportRecordsFromBZipReader(br, airportRecords);
			

			/*****************************
			 * AirportSelviniaRecords loading
			 ****************************/
			JCCBICache.parseAirportSelviniaRecordsFromBZipReader(br, airportSelviniaRecords);

			/*****************************
			 * JCCBIDataSheet loading
			 ****************************/
			HashMap<String, JCCBIDataSheet> JCCBIDataSheetMap = new HashMap<String, JCCBIDataSheet>();
			// Each section parser catches its own errors, so a bad section leaves a partial
			// collection and the next parser reads on from wherever that one stopped.
			JCCBICache.parseJCCBIDataSheetFromBZipReader(br, JCCBIDataSheetMap);

			/*****************************
			 * Return the completed JCCBI Cache 
			 * Object
			 ****************************/
			JCCBICache jccbi = new JCCBICache(selviniaRecords, airportRecords, airportSelviniaRecords, JCCBIDataSheetMap);
			jccbi.setLastUpdatedTime(cacheUpdatedDate);
			return jccbi;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached only if building the reader or the cache throws.
		return null;
	}
	
	public static Date parseCacheUpdatedDateFromBZipReader(BufferedReader br) { 
		try {
			// The first line must be the tag pair wrapping a date in dateFormatString. An empty
			// date, as written when lastUpdated is null, fails to parse and yields null.
			String s = br.readLine();
			String[] bSplit = s.split("<Last Updated>"); // [ text before the tag, date + "</Last Updated>" ]
			String afterOpenTag = bSplit[1];
			String[] cSplit = afterOpenTag.split("</Last Updated>");
			String dateText = cSplit[0];
			Date d = new SimpleDateFormat(dateFormatString, Locale.US).parse(dateText);
			return d;
		}
		catch (Exception e) {
			e.printStackTrace();
			System.out.println("JCCBICache::parseCacheUpdatedDateFromBZipReader()...");
			int startIdx = 0, endIdx = 0;
		}
		
		return null;
	}
	
	public static void parseSelviniaRecordsFromBZipReader(BufferedReader br, ArrayList<SelviniaRecord> selviniaRecords) {
		try {
			String s = "";
			s = br.readLine();
			// The opening tag must be the very next line; otherwise that line is consumed and the
			// section is skipped.
			if (s.equals("<SelviniaRecords>")) {
				// Every line up to and including the closing tag is passed to fromStringFromFile.
				while (!s.equals("</SelviniaRecords>")) {
					s = br.readLine();
					SelviniaRecord nr = new SelviniaRecord();
					if (nr.fromStringFromFile(s)) {
						selviniaRecords.add(nr);
					}
					else {
						System.out.println("JCCBICache::loadJCCBICacheFromFile()... Failed to parse a SelviniaRecord with contents '" + s + "'...");
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			System.out.println("JCCBICache::parseSelviniaRecordsFromBZipReader()...");		
		}
	}
	public static void parseAirportRecordsFromBZipReader(BufferedReader br, ArrayList<AirportRecord> airportRecords) {
		try {
			String s = "";
			s = br.readLine();
			if (s.equals("<AirportRecords>")) {
				while (!s.equals("</AirportRecords>")) {
					s = br.readLine();
					AirportRecord ar = new AirportRecord();
					if (ar.fromStringFromFile(s)) {
						airportRecords.add(ar);
					}
					else {
						System.out.println("JCCBICache::loadJCCBICacheFromFile()... Failed to parse a AirportRecord");
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			System.out.println("JCCBICache::parseAirportRecordsFromBZipReader()...");
		}
	}
	
	public static void parseAirportSelviniaRecordsFromBZipReader(BufferedReader br, ArrayList<AirportSelviniaRecord> airportSelviniaRecords) {
		try {
			String s = "";
			s = br.readLine();
			if (s.equals("<AirportSelviniaRecords>")) {
				while (!s.equals("</AirportSelviniaRecords>")) {
					s = br.readLine();
					AirportSelviniaRecord anr = new AirportSelviniaRecord();
					if (anr.fromStringFromFile(s)) {
						airportSelviniaRecords.add(anr);
					}
					else {
						System.out.println("JCCBICache::loadJCCBICacheFromFile()... Failed to parse a AirportRecord");
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			System.out.println("JCCBICache::parseAirportRecordsFromBZipReader()...");
		}
	}
	
	public static void parseJCCBIDataSheetFromBZipReader(BufferedReader br, HashMap<String, JCCBIDataSheet> JCCBIDataSheetMap) {
		try {
			String s = "";
			s = br.readLine();
			int count = 0;
			// Lines that do not start with the datasheet tag are skipped; count is used only in
			// log messages.
			if (s.equals("<JCCBIDatasheets>")) {
				while (!s.equals("</JCCBIDatasheets>")) {
					s = br.readLine();
					if (s.startsWith("<OUNPPMJCCBIDataSheet>")) {
						parseOneOUNPPMJCCBIDataSheetFromBZipReader(s, br, JCCBIDataSheetMap, count);
						count++;
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void parseOneOUNPPMJCCBIDataSheetFromBZipReader(String s, BufferedReader br, 
																HashMap<String, JCCBIDataSheet> JCCBIDataSheetMap,
																int count) {
		try {
			// The first line is the opening tag, the URL and the closing tag, followed by the
			// start of the HTML; ary[1] is that start.
			String[] ary = s.split("</OUNPPMJCCBIDataSheet>");
			String url = ary[0].split("<OUNPPMJCCBIDataSheet>")[1];
			StringBuilder sb = new StringBuilder(ary[1]);
			String a = "";
			// Reads at least one more line and stops after one equal to "</html>", ignoring case,
			// so that tag must sit alone on a later line. Line breaks are not added back.
			while (!(a.toLowerCase().equals("</html>"))) {
				a = br.readLine();
				sb.append(a);
			}
			String html = sb.toString();
			
			JCCBIDataSheet ds = JCCBIDataSheet.createFromRawHTMLandURL(html, url);
			if (ds != null) {
				// Keyed by the datasheet's own URL, not the one parsed from the tag.
				String myurl = ds.getURL();
				
				JCCBIDataSheet myds = JCCBIDataSheetMap.get(myurl);
				if (myds != null) {
					System.out.println("duplicate at " + count + ": " + myurl);
				}
				
				// put returns the replaced value, so this fires for the same duplicates as above;
				// the later datasheet is kept.
				if (JCCBIDataSheetMap.put(myurl, ds) != null) {
					System.out.println("Insertion failed on " + count);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			System.out.println("JCCBICache::parseOneOUNPPMJCCBIDataSheetFromBZipReader.");
		}
	}
	
	public boolean saveJCCBICacheToFile() {
		return this.saveJCCBICacheToFile("./jccbi.cache.bz2");
	}
	
	public boolean saveJCCBICacheToFile(String cacheFilePath) {
		System.out.println("Current Date: " + this.getJCCBILastUpdateDate());
		
		StringBuilder sb = new StringBuilder();
		// Written even when the date is empty; see getJCCBILastUpdateDate.
		sb.append("<Last Updated>" + this.getJCCBILastUpdateDate() + "</Last Updated>" + "\n");
		
		sb.append("<SelviniaRecords>" + "\n");
		for (SelviniaRecord e: this.navaids) {
			sb.append(e.toStringToFile() + "\n");
		}
		sb.append("</SelviniaRecords>" + "\n");
		
		sb.append("<AirportRecords>" + "\n");
		for (AirportRecord e: this.airports) {
			sb.append(e.toStringToFile() + "\n");
		}
		sb.append("</AirportRecords>" + "\n");
	
		sb.append("<AirportSelviniaRecords>" + "\n");
		for (AirportSelviniaRecord e: this.airNavRecords) {
			sb.append(e.toStringToFile() + "\n");
		}
		sb.append("</AirportSelviniaRecords>" + "\n");
		
		
		sb.append("<JCCBIDatasheets>\n");
		// Iterates in HashMap order, so datasheets are written in no fixed order.
		for (Map.Entry <String, JCCBIDataSheet> e: this.jccbiDataSheetMap.entrySet()) {
			sb.append(e.getValue().toStringToFile());
			sb.append("\n");
		}
		sb.append("</JCCBIDatasheets>\n");
		
		if (SELVINIAUtil.writeBZip2CompressedFile(cacheFilePath, sb.toString())) {
			System.out.println("Successfully wrote JCCBI Cache to '" + cacheFilePath + "'...");
			return true;
		}
		else {
			System.out.println("Failed to write JCCBI cache to '" + cacheFilePath + "'...");
			return false;
		}
	}
	
	public String getJCCBILastUpdateDate() {
		// An empty string keeps the date line well formed; loading it gives a null date.
		if (this.lastUpdated == null) {
			return "";
		}
		String s =  new SimpleDateFormat(dateFormatString, Locale.US).format(this.lastUpdated);
		return s;
	}
	
	// END Save + Load
}
