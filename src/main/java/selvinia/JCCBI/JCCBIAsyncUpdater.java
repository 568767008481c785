/*
 * Decides whether the saved JCCBI cache is used or rebuilt from the web site, then hands a cache
 * or null to the callback. A rebuild crawls on separate threads. Airport and Selvinia records are
 * fetched in parallel, then airport Selvinia records for every airport ident found. Finally one
 * fetch runs for every collected datasheet URL. dispatchUpdateThreads fills the four result
 * fields, which run reads after it returns. A null field signals that no airports were found.
 */
package selvinia.JCCBI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import selvinia.SELVINIAApp;

public class JCCBIAsyncUpdater implements Runnable
{
	/**
	 * These lists start empty and are replaced by the crawlers' lists after a rebuild, or by null
	 * on failure.
	 */
	ArrayList<SelviniaRecord> navRec = new ArrayList<SelviniaRecord>();
	ArrayList<AirportRecord> airRec = new ArrayList<AirportRecord>();
	ArrayList<AirportSelviniaRecord> airNavRec = new ArrayList<AirportSelviniaRecord>();
	HashMap<String,JCCBIDataSheet> jccbiDatasheetMap = new HashMap<String,JCCBIDataSheet>();
	
	public static int getCACHE_AGE_PRIOR_TO_EXPIRATION_DAYS()
	{
		return SELVINIAApp.getPersistantSettings().getJCCBI_CACHE_AGE_PRIOR_TO_EXPIRATION_DAYS();
	}
	
	public static void setCACHE_AGE_PRIOR_TO_EXPIRATION_DAYS(int numDays)
	{
		SELVINIAApp.getPersistantSettings().setJCCBI_CACHE_AGE_PRIOR_TO_EXPIRATION_DAYS(numDays);
	}

	IFaceJCCBIAsyncUpdateCallback callback = null;
	boolean forceUpdateNow = false;
	
	static final SimpleDateFormat sdf = new SimpleDateFormat("dd MMM y '@' HH:mm:ss zzz",Locale.US);
	
	public JCCBIAsyncUpdater(IFaceJCCBIAsyncUpdateCallback callback, boolean forceUpdateNow)
	{
		this.callback = callback;
		this.forceUpdateNow = forceUpdateNow;
	}
	
	ArrayList<SelviniaRecord> getSelviniaRecords()
	{
		return this.navRec;
	}
	
	ArrayList<AirportRecord> getAirportRecords()
	{
		return this.airRec;
	}
	
	ArrayList<AirportSelviniaRecord> getAirportSelviniaRecords()
	{
		return this.airNavRec;
	}
	
	HashMap<String,JCCBIDataSheet> getJCCBIDatasheets()
	{
		return this.jccbiDatasheetMap;
	}
	

	@Override
	public void run() 
	{
		// The age stays 0 when forceUpdateNow is set, so only the flag decides the branches below.
		long cacheAgeDays = 0;
		JCCBICache cache = null;
		
		if(this.forceUpdateNow == false)
		{
			cache  = JCCBICache.loadJCCBICacheFromFile();
			if(cache == null)
			{
				System.out.println("Couldn't load JCCBI Cache From File... Need to retrieve database now...");
			}
			
			Date now = new java.util.Date();
			// With no cache or no stored time, the age counts from the epoch and so exceeds any
			// ordinary limit.
			Date lastUpdate = new Date(0);
			if(cache != null && cache.getLastUpdatedTime() != null)
			{
				 lastUpdate = cache.getLastUpdatedTime();
			}

			long numMSPerDay = (1000*60*60*24);
			// This counts UTC day boundaries crossed, not full 24-hour spans. An update at 23:00
			// and a check at 01:00 the next day give an age of 1.
			cacheAgeDays = (now.getTime() / numMSPerDay) - (lastUpdate.getTime() / numMSPerDay);
		}
		
		// When the update is not forced and the age is above the setting, the loaded cache is
		// passed on as is, possibly null, and nothing is fetched.
		if(this.forceUpdateNow == false && cacheAgeDays > SELVINIAApp.getPersistantSettings().getJCCBI_CACHE_AGE_PRIOR_TO_EXPIRATION_DAYS())
		{
			System.out.println("User did NOT opt to update JCCBI Cache...");
			System.out.println("Not updating JCCBI Cache...");
			
			JCCBIUtil.setAsyncJCCBISyncStatusToCompleted();
			this.callback.onJCCBIAsyncUpdateHasCompleted(cache);
			return;
		}
		else if( 
				  (cacheAgeDays <= SELVINIAApp.getPersistantSettings().getJCCBI_CACHE_AGE_PRIOR_TO_EXPIRATION_DAYS())
				 &&
				  (this.forceUpdateNow == false)
				 && (cache != null)
				)
		{
			// This branch is reached only for a cache that loaded and is within the age limit.
			System.out.println("Cache is less than " + SELVINIAApp.getPersistantSettings().getJCCBI_CACHE_AGE_PRIOR_TO_EXPIRATION_DAYS() + " days old... Not updating...");
			
			JCCBIUtil.setAsyncJCCBISyncStatusToCompleted();
			this.callback.onJCCBIAsyncUpdateHasCompleted(cache);
		}
		else //We have to go get it now...
		{
			// Fetching happens when forceUpdateNow is set, or when no cache loaded but the age is
			// within the setting. Only a status result of 1 starts the crawl. Any other result
			// returns the current cache as is.
			int asyncSyncStatus = JCCBIUtil.setAsyncJCCBISyncStatusToPending();
			if(asyncSyncStatus == 1)
			{
				if(cache != null)
				{
					System.out.println("Updating cache now. In the mean time, the application will use the old cache from disk...");
					// With an old cache, the callback fires now and again after the rebuild, so it
					// can be called twice in one run.
					this.callback.onJCCBIAsyncUpdateHasCompleted(cache);
				}
				
				dispatchUpdateThreads();
			}
			else
			{
				this.callback.onJCCBIAsyncUpdateHasCompleted(cache);
				return;
			}
			
			// Null fields come only from dispatchUpdateThreads when the airport crawl returned no
			// idents.
			if(this.jccbiDatasheetMap == null || this.airNavRec==null || this.airRec==null || this.navRec==null)
			{
				System.out.println("WARNING: JCCBIAsyncUpdater failed to retrieve JCCBI data...");
				JCCBIUtil.setAsyncJCCBISyncStatusToCompletedWithUpdateFailure();
				this.callback.onJCCBIAsyncUpdateHasCompleted(null);
				return;
			}
			else
			{
				cache = new JCCBICache(this.navRec,this.airRec,this.airNavRec,this.jccbiDatasheetMap);
				Date now = new Date();
				System.out.println("Right now is " + sdf.format(now));
				System.out.println("Right now22 is " + sdf.format(new Date()));
				// The time is stamped before saving so the file records this rebuild. A failed
				// save still hands the new cache to the callback.
				cache.setLastUpdatedTime(now);
				System.out.println("Cache thinks now is " + cache.getJCCBILastUpdateDate());
				
				if(cache.saveJCCBICacheToFile())
				{
					System.out.println("Wrote Updated JCCBI Cache to disk...");
				}
				else
				{
					System.out.println("Failed to write updated JCCBI Cache to disk...");
				}
				JCCBIUtil.setAsyncJCCBISyncStatusToCompleted();
				this.callback.onJCCBIAsyncUpdateHasCompleted(cache);
			}
		}
	}
	
	
	protected void dispatchUpdateThreads()
	{
		//Dispatching the airport HTML crawler child thread.
		JCCBIAsyncUpdaterQueryAirportRecord airRecRunnable = new JCCBIAsyncUpdaterQueryAirportRecord();
		Thread airRecThread = new Thread(airRecRunnable);
		airRecThread.start();
		
		//Dispatching the Selvinia HTML crawler child thread.
		JCCBIAsyncUpdaterQuerySelviniaRecord navRecRunnable = new JCCBIAsyncUpdaterQuerySelviniaRecord();
		Thread navRecThread = new Thread(navRecRunnable);
		navRecThread.start();
		
		try
		{
			//We have to block and wait for airports to download. They are the key to then grabbing AirportSelvinia records:
			airRecThread.join();
			
			//OK, now we have airport records.. get the idents so AirportSelvinia crawler can work:
			ArrayList<String> airportIdents = airRecRunnable.getAirportIdents();
			// With no idents, all four fields are nulled for run to detect. The Selvinia thread is
			// interrupted instead of joined.
			if(airportIdents.size() == 0)
			{
				System.out.println("JCCBIAsyncUpdater... JCCBIAsyncUpdaterQuerySelviniaRecord found 0 records. Retrival failed... Aborting update");
				
				this.jccbiDatasheetMap = null;
				this.airNavRec = null;
				this.airRec = null;
				this.navRec = null;
				
				navRecThread.interrupt();
				
				return;
			}
			else
			{
				System.out.println("Getting Airport Navaids Now..");
				
				// Passing true makes this a master runnable that splits the idents among its own
				// worker threads.
				JCCBIAsyncUpdaterQueryAirportSelviniaRecord airNavRecRunnable = new JCCBIAsyncUpdaterQueryAirportSelviniaRecord(airportIdents,true);
				Thread airNavThread = new Thread(airNavRecRunnable);
				airNavThread.start();
				
				//OK, now we have Navaids records.. 
				navRecThread.join();
				
				//AirportSelvinia might still not have been cached yet.. go ahead and block for it to finish
				airNavThread.join();

				
				// Results are read only after all three joins, so each list is complete here.
				this.navRec = navRecRunnable.getSelviniaRecords();
				this.airRec = airRecRunnable.getAirportRecords();
				this.airNavRec = airNavRecRunnable.getAirportSelviniaRecords();
				
				//Collect all Selvinia and AirportSelvinia urls so we can fetch each one... 
				ArrayList<String> dataSheetUrls = new ArrayList<String>();
				// Airport Selvinia URLs are listed first, then Selvinia URLs, and one fetch thread
				// handles both.
				for(int i = 0; i < this.airNavRec.size();i++)
				{
					dataSheetUrls.add(this.airNavRec.get(i).getURL());
				}
				
				for(int i = 0; i < this.navRec.size();i++)
				{
					dataSheetUrls.add(this.navRec.get(i).getURL());
				}
				
				//Navaids and AirportNavaids use this one master thread:
				boolean inheritHttpErrors = true;
				JCCBIAsyncUpdaterQueryJCCBIDataSheet airNavDatasheetRunnable = 
						new JCCBIAsyncUpdaterQueryJCCBIDataSheet(dataSheetUrls,inheritHttpErrors);
				Thread airNavDatasheetThread = new Thread (airNavDatasheetRunnable);
				airNavDatasheetThread.start();
				System.out.println("ANRec size is " + this.airNavRec.size());
				System.out.println("Finished updating JCCBI Cache... Downloading Datasheets now...");
				
				airNavDatasheetThread.join();
				// This replaces the initial empty map with the fetched datasheets, keyed as the
				// fetcher builds them.
				this.jccbiDatasheetMap = airNavDatasheetRunnable.getJCCBIDatasheetMap();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
	}
}
