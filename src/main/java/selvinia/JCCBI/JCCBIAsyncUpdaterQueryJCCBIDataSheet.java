/*
 * Downloads datasheet HTML pages in parallel and turns them into JCCBIDataSheet objects. A master
 * instance cuts the URL list into chunks and runs one child instance per chunk on its own thread.
 * It joins every thread, then appends the children's sheets into one list and a map keyed by URL.
 * Each child fetches its URLs one by one through its own HTTP client. Results are complete only
 * after the master's run() returns, so callers join its thread before reading the getters.
 */
package selvinia.JCCBI;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.SELVINIAUtil;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * JCCBIAsyncUpdaterQueryJCCBIDataSheet is a subclass of a Runnable,
 * meaning, that it can be passed into a Thread.  The use of this is to 
 * PARALLELIZE JCCBI DataSheet Retrieval across several child threads.
 * 
 * @see JCCBIDataSheet
 * @see Thread
 * 
 */
public class JCCBIAsyncUpdaterQueryJCCBIDataSheet implements Runnable {
	/**
	 * A child fills this in its own run(). A master fills it after the join, from all children in
	 * spawn order.
	 */
	ArrayList<JCCBIDataSheet> jccbiDatSheets = new ArrayList<JCCBIDataSheet>();
	ArrayList<String> datasheetUrls = null;
	/**
	 * Keyed by ds.getURL(). If two sheets share a URL, the later one wins, so this map can hold
	 * fewer entries than the list.
	 */
	HashMap<String, JCCBIDataSheet> jccbiDatasheetMap = new HashMap<String, JCCBIDataSheet>();
	
	/**
	 * threads and children are created only when this is true, and only the master branch of run()
	 * touches them.
	 */
	boolean isMasterThread = false;
	ArrayList<Thread> threads = null;
	ArrayList<JCCBIAsyncUpdaterQueryJCCBIDataSheet> children = null;
	/**
	 * Used as the divisor for chunk size, not as an exact thread count. For example, 100 URLs give
	 * a chunk size of 3, so there are 33 full chunks plus 1 leftover, which makes 34 threads. With
	 * fewer than 32 URLs the chunk size is 0, so every URL gets its own thread.
	 */
	static final int NUM_CRAWLER_THREADS = 32;
	
	public JCCBIAsyncUpdaterQueryJCCBIDataSheet(ArrayList<String> datasheetUrls) {
		this.datasheetUrls = datasheetUrls;
		this.isMasterThread = false; // We are a slave
	}
	
	public JCCBIAsyncUpdaterQueryJCCBIDataSheet(ArrayList<String> datasheetUrls, boolean isMasterThread) {
		this.datasheetUrls = datasheetUrls;
		this.isMasterThread = isMasterThread;
		
		if (this.isMasterThread) {
			this.threads = new ArrayList<Thread>();
			this.children = new ArrayList<JCCBIAsyncUpdaterQueryJCCBIDataSheet>();
		}
	}
	
	public ArrayList<JCCBIDataSheet> getJCCBIDataSheets() {
		return this.jccbiDatSheets;
	}
	
	public HashMap<String, JCCBIDataSheet> getJCCBIDatasheetMap() {
		return this.jccbiDatasheetMap;
	}
	
	@Override
	public void run() {
		if (this.isMasterThread) {
			// Create a BUNCH of child threads and dispatch... then have 
			// each one spawn, delegate to appropriate child threads,
			// and join
			int sizePerWorkSet = this.datasheetUrls.size() / NUM_CRAWLER_THREADS;
			System.out.println("Dispatching AirportSelvinia crawlers in units of " + sizePerWorkSet);
			
			ArrayList<String> localIdents = new ArrayList<String>();
			for (int i = 0; i < this.datasheetUrls.size(); i++) {
				localIdents.add(this.datasheetUrls.get(i));
				// The check comes after the add, so no chunk is ever empty, even when
				// sizePerWorkSet is 0.
				if (localIdents.size() >= sizePerWorkSet) {
					JCCBIAsyncUpdaterQueryJCCBIDataSheet runnable = new JCCBIAsyncUpdaterQueryJCCBIDataSheet(localIdents);
					System.out.println("Spawning on size of " + localIdents.size());
					Thread t = new Thread(runnable);
					t.start();
					
					threads.add(t);
					children.add(runnable);
					// A fresh list is needed because the child just started keeps a reference to
					// the old one.
					localIdents = new ArrayList<String>();
					
				}
			}
			
			// Handles URLs left over after the integer division. For example, the single last URL
			// of 100.
			if (localIdents.size() > 0) {
				JCCBIAsyncUpdaterQueryJCCBIDataSheet runnable = new JCCBIAsyncUpdaterQueryJCCBIDataSheet(localIdents);
				System.out.println("LEFT OVER work after integer divison of jobs... Spawning on size of " + localIdents.size());
				Thread t = new Thread(runnable);
				t.start();
				
				threads.add(t);
				children.add(runnable);
				localIdents = new ArrayList<String>();
			}
			
			System.out.println("Spawned " + threads.size() + " threads to crawl Airport Navaids... Now joining...");
			try {
				for (int i = 0; i < threads.size(); i++) {
					threads.get(i).join();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				System.out.println("Failed to join threads in JCCBIAsyncUpdaterQueryAirportSelviniaDataSheet master thread...\n");
			}
			System.out.println("Join completed...");
			
			// Now get the underlying data structures and add them to the
			// one mega-structure...
			for (int i = 0; i < children.size(); i++) {
				// Children are appended in spawn order, so the merged list keeps the input URL
				// order, minus pages that failed to parse.
				this.jccbiDatSheets.addAll(children.get(i).getJCCBIDataSheets());
			}
			
			for (int i = 0; i < this.jccbiDatSheets.size(); i++) {
				JCCBIDataSheet ds = this.jccbiDatSheets.get(i);
				this.jccbiDatasheetMap.put(ds.getURL(), ds);
			}

			System.out.println("Master JCCBIDataSheet thread now contains " + jccbiDatSheets.size() + " JCCBIDatasheets...");
			System.out.println("Master JCCBIDataSheet thread inserted into HashMap contains " + jccbiDatasheetMap.size() + " Unique JCCBIDatasheets...");
			
			// Drops the references to child threads. The merged results stay in this master's
			// fields.
			children.clear();
			threads.clear();
		}
		else {
			// One client per child thread, reused for all of that child's requests and shut down
			// once its loop ends.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			
			// We are a slave, then accept child work and spawn retrievals from it...
			for (int i = 0; i < this.datasheetUrls.size(); i++) {
				// The stored URLs are paths, so the host is prepended here.
				String rawHtml = JCCBIUtil.sendHttpGetRequestWithRetryOnError(
										"http://avnwww.jccbi.gov" + this.datasheetUrls.get(i), 
										httpClient);
				JCCBIDataSheet ds = JCCBIDataSheet.createFromRawHTMLandURL(rawHtml, this.datasheetUrls.get(i));
				
				// A null result means the page did not parse. It is dropped, so the found count
				// can be lower than the crawled count.
				if (ds != null) {
					this.jccbiDatSheets.add(ds);					
				}
			}
		
			httpClient.getConnectionManager().shutdown();
			System.out.println("Finished Crawling " + datasheetUrls.size() + " Datasheets and found " + this.jccbiDatSheets.size() + " JCCBI Datasheets...");
		}
	}
	
	
	public static void main(String[] args) {
		compressJCCBIDatToFile();
	}
	
	/**
	 * downloadAndBuildDataFile to generate the entire datasheets.txt
	 */
	public static void downloadAndBuildDataFile() {
		// The URLs to crawl come from the AirportSelviniaRecords of the cache on disk.
		JCCBICache cache = JCCBICache.loadJCCBICacheFromFile();
		ArrayList<String> urls = new ArrayList<String>();
		ArrayList<AirportSelviniaRecord> recs = cache.getAirportSelviniaRecords();
		for (int i = 0; i < recs.size(); i++) {
			urls.add(recs.get(i).getURL());
		}
		JCCBIAsyncUpdaterQueryJCCBIDataSheet crawler = new JCCBIAsyncUpdaterQueryJCCBIDataSheet(
				urls, true);
		// The master is started and joined here, so getJCCBIDataSheets() below sees the merged
		// result.
		Thread t = new Thread(crawler);
		t.start();
		try {
			t.join();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("Done getting datasheets...\n");
		StringBuilder sb = new StringBuilder();
		ArrayList<JCCBIDataSheet> datasheets = crawler.getJCCBIDataSheets();
		for (int i = 0; i < datasheets.size(); i++) {
			sb.append(datasheets.get(i).toStringToFile());
			sb.append("\n");
		}
		
		SELVINIAUtil.writeASCIITextFile("./datasheets.txt", sb.toString());
	}
	
	public static void loadFromDiskAndMakeMap() {
		JCCBICache cache = JCCBICache.loadJCCBICacheFromFile();
		HashMap<String, AirportSelviniaDataSheet> map = new HashMap<String, AirportSelviniaDataSheet>();
		try {
			String s = SELVINIAUtil.readBZip2CompressedFileAsString("./jccbi.cache.bz2");
			System.out.println("loaded datasheets.txt");
			// Section 0 is the text before the first tag, which is why the loop starts at 1. Each
			// later section splits into the URL and then the HTML.
			String[] sections = s.split("<OUNPPMJCCBIDataSheet>");
			System.out.println("Done split - found " + sections.length + " records");
			
			for (int i = 1; i < sections.length; i++) {
				String[] fields = sections[i].split("</OUNPPMJCCBIDataSheet>");
				String url = fields[0];
				String html = fields[1];
				AirportSelviniaDataSheet ds = new AirportSelviniaDataSheet();
				if (ds.fromHTML(html, url)) {
					String aurl = ds.getURL();
					AirportSelviniaDataSheet ands = map.get(aurl);
					if (ands != null) {
						System.out.println("duplicate at " + i + ": " + aurl);
					}
				
					// put returns the replaced sheet, so a duplicate reported above also prints
					// this line. The newer sheet replaces the older one.
					if (map.put(aurl, ds) != null) {
						System.out.println("Insertion failed on " + i);
					}
				}
			}
			
			System.out.println("Created " + map.size() + " datasheets...");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// Uses the URL of the fifth cached record (index 4) as a sample key to print one sheet.
		String key = cache.getAirportSelviniaRecords().get(4).getURL();
		
		System.out.println("Getting '" + key);
		AirportSelviniaDataSheet dat = map.get(key);
		System.out.println("Gottedd '" + dat.getURL() + "\n" + dat.toString());
	}
	
	public static void compressJCCBIDatToFile() {
		try {
		// Reads the plain-text cache and writes a bzip2 copy of it under a different name.
		String s = SELVINIAUtil.readASCIITextFile("./jccbi.cache");
		System.out.println("S size is " + s.length() + "..." + s.trim().length());
		if (SELVINIAUtil.writeBZip2CompressedFile("./jccbi.bzip2", s)) {
			System.out.println("Wrote bzip file...");
		}
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	
	public static void decompressJCCBIDatToFile() {
		// The reverse step: it decompresses a bzip2 file into a plain text file.
		String ret = SELVINIAUtil.readBZip2CompressedFileAsString("./jc.bzip2");
		SELVINIAUtil.writeASCIITextFile("./jc.txt.outted.txt", ret);
	}
	
}
