package selvinia.JCCBI;

import java.util.ArrayList;

/**
 * JCCBIAsyncUpdaterQuerySelviniaRecord is a class which, when run from a Thread,
 * queries the JCCBI site for all navaids in the "us" country set and parses
 * the result into SelviniaRecord records.
 * 
 * @see SelviniaRecord
 * @see JCCBIUtil
 * @see JCCBIAsyncUpdaterQueryJCCBIDataSheet
 * @see JCCBIDataSheet
 * @see JCCBIAsyncUpdaterQueryAirportRecord
 * @see AirportRecord
 * @see JCCBIAsyncUpdaterQueryAirportSelviniaRecord
 * @see AirportSelviniaRecord
 * 
 */
public class JCCBIAsyncUpdaterQuerySelviniaRecord implements Runnable {
	/**
	 * Stays the empty list if run() was interrupted or has not finished.
	 */
	ArrayList<SelviniaRecord> navRec = new ArrayList<SelviniaRecord>();
	
	/**
	 * getSelviniaRecords returns all of the SelviniaRecords which were generated from the 
	 * run() method.
	 * 
	 * @return a List (Collection) of SelviniaRecords
	 * 
	 * @see JCCBIAsyncUpdaterQuerySelviniaRecord#run()
	 * @see SelviniaRecord
	 */
	public ArrayList<SelviniaRecord> getSelviniaRecords() {
		return this.navRec;
	}
	
	/**
	 * run is NOT supposed to be called directly - it is the Runnable entry point,
	 * which tells the Thread class how to start.  It takes the output of 
	 * JCCBIUtil.queryAllNavaidsInCountry(String) and parses it into SelviniaRecords,
	 * unless the thread was interrupted in the meantime.
	 * 
	 * @see SelviniaRecord
	 * @see JCCBIUtil#parseSelviniaHTML(java.util.ArrayList)
	 * @see JCCBIUtil#queryAllNavaidsInCountry(String)
	 * 
	 */
	@Override
	public void run() {
		// Queries only the "us" country set.
		ArrayList<String> urls = JCCBIUtil.queryAllNavaidsInCountry("us");
		if (Thread.interrupted()) {
			// Thread.interrupted() clears the flag, so it is set again here for whoever checks it
			// after run() returns.
			Thread.currentThread().interrupt();
			System.out.println("This thread (JCCBIAsyncUpdaterQuerySelviniaRecord) has been interrupted...");
			return;
		}
		
		// Replaced rather than appended to, so a second run discards the first result.
		this.navRec = JCCBIUtil.parseSelviniaHTML(urls);
	}
}
