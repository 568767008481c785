package selvinia.JCCBI;

import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * As master, it splits the idents into chunks and merges the records from one leaf thread per
 * chunk. As a leaf, it fetches and parses each ident in turn.
 */
public class JCCBIAsyncUpdaterQueryAirportSelviniaRecord implements Runnable
{
	ArrayList<AirportSelviniaRecord> airNavRec = new ArrayList<AirportSelviniaRecord>();
	ArrayList<String> airportIdents = null;
	boolean isMasterThread = false;
	
	//This will be used to keep track of threads that we dispatched to do the work in parallel
	ArrayList<Thread> threads = null; //As long as each thread is instantiated on its own runnable, threads == children.size()
	ArrayList<JCCBIAsyncUpdaterQueryAirportSelviniaRecord> children = null;
	
	//This will keep track of the requests we made to JCCBI and had them 
	//NOT return what we wanted.
	ArrayList<String> failedRetrievals = new ArrayList<String>();
	
	static final int NUM_CRAWLER_THREADS = 16;
			
	
	/**
	 * This constructor will yield a runnable that will crawl off the airportIdents given
	 * @param airportIdents list of Airport identifiers to associate with SELVINIA at that airport
	 */
	public JCCBIAsyncUpdaterQueryAirportSelviniaRecord(ArrayList<String> airportIdents)
	{
		this.airportIdents = airportIdents;
		this.isMasterThread = false;
	}
	
	
	/**
	 * This constructor will yield MASTER runnable that will go off and crawl ALL the 
	 * AirportSelvinia JCCBI datasheets for all the airportIdents found in airport HTML pages
	 */
	public JCCBIAsyncUpdaterQueryAirportSelviniaRecord(ArrayList<String> airportIdents, boolean isMasterThread)
	{
		this.airportIdents = airportIdents;
		this.isMasterThread = isMasterThread;
		if(this.isMasterThread)
		{
			this.threads = new ArrayList<Thread>();
			this.children = new ArrayList<JCCBIAsyncUpdaterQueryAirportSelviniaRecord>();
		}
	}
	
	/**
	 * Gets the airport selvinia records that were crawled out. These can equal the AirportSelvinia Url
	 * The idea of this AirportSelvinia Url is  that you can use it to update the JCCBIDataSheetMap.
	 * or it can be used directly when viewing a single record.
	 * @return the Airport Selvinia Records that were crawled
	 */
	public ArrayList<AirportSelviniaRecord> getAirportSelviniaRecords()
	{
		return this.airNavRec;
	}
	
	@Override
	public void run() 
	{
		if(this.isMasterThread == true)
		{
			ArrayList<Thread> crawlerThreads = new ArrayList<Thread>();
						
			//Let's Dispatch a bunch of threads to go crawl... 
			int sizePerWorkSet = this.airportIdents.size() / NUM_CRAWLER_THREADS;
			System.out.println("Dispatching AirportSelvinia crawlers in units of " + sizePerWorkSet);
			
			ArrayList<String> localIdents = new ArrayList<String>();
			for(int i = 0; i < this.airportIdents.size();i++)
			{
				localIdents.add(this.airportIdents.get(i));
				
				
				if(localIdents.size() >= sizePerWorkSet)
				{
					JCCBIAsyncUpdaterQueryAirportSelviniaRecord runnable = 
											new JCCBIAsyncUpdaterQueryAirportSelviniaRecord(localIdents);
					System.out.println("Spawning on size of " + localIdents.size());
					Thread t = new Thread(runnable);
					t.start();
					this.threads.add(t);
					this.children.add(runnable);
					
					// A fresh list is needed because the child keeps a reference to the one it was
					// given.
					localIdents = new ArrayList<String>();
				}
			}
			
			if(localIdents.size() > 0)
			{
				JCCBIAsyncUpdaterQueryAirportSelviniaRecord runnable = 
						new JCCBIAsyncUpdaterQueryAirportSelviniaRecord(localIdents);
				System.out.println("LEFT OVER work after integer divison of jobs... Spawning on size of " + localIdents.size());
				Thread t = new Thread(runnable);
				t.start();
				this.threads.add(t);
				this.children.add(runnable);
				
				
				localIdents = new ArrayList<String>();
			}
			
			System.out.println("Spawned " + this.threads.size() + " threads to crawl Airport Navaids... Now joining...");
			
			try
			{
				for(int i = 0; i < this.threads.size();i++)
				{
					this.threads.get(i).join();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				System.out.println("Failed to join threads in JCCBIAsyncUpdaterQueryAirportSelviniaRecord master thread...\n");
			}
			
			System.out.println("Join completed...");
			
			// Merged in chunk order after all joins, so the records follow the order of the input
			// idents.
			for(int c = 0; c < this.children.size();c++)
			{
				this.airNavRec.addAll(this.children.get(c).getAirportSelviniaRecords());
			}
			
			System.out.println("Master AirportSelviniaRecord thread now contains " + this.airNavRec.size() + " AirportNavaids...");
			
			this.children.clear();
			this.threads.clear();
		}
		else //we are a leaf... go get some data.... 
		{
			// One client per leaf, reused for all its requests and shut down in finally even after
			// an exception.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			
			try
			{	
				for(int i = 0; i < this.airportIdents.size();i++)
				{
					//retry code for too many connections message:
					ArrayList<String> html = JCCBIUtil.queryAirportNavaids(this.airportIdents.get(i),httpClient);
					boolean isAtCapacity = JCCBIUtil.jccbiHTMLAtCapacityErrorFromJCCBI(html);
					if(isAtCapacity)
					{
						Long sleepTimeL = JCCBIUtil.getRandomSleepTimeForHTTPRetry();
						
						// Each failed attempt is added, so the same ident can appear here more
						// than once.
						this.failedRetrievals.add(this.airportIdents.get(i));
						System.out.println("Failed retrieval for " + this.airportIdents.get(i) + " this thread now has " + this.failedRetrievals.size() + " fails... Sleeping for a " + sleepTimeL + "ms...");
						try {Thread.sleep(sleepTimeL);} catch (Exception e) {e.printStackTrace();}
						
						// Retries the same ident with no limit, sleeping a random time between
						// attempts.
						i--; //go back and do this one again
					}
					
					//normal code:
					this.airNavRec.addAll(JCCBIUtil.parseAirportSelviniaHTML(html));
				}
			}
			catch(Exception e)
			{
				System.out.println("A child thread getting an AirportSelvinia had this exception:");
				e.printStackTrace();
			}
			finally
			{
				httpClient.getConnectionManager().shutdown();
			}
			System.out.println("Finished Crawling " + this.airportIdents.size() + " Airports and found " + this.airNavRec.size() + " Airport Navaids... Failed to retrieve " + this.failedRetrievals.size());
		}
	}
}
