package selvinia.SELVINIAConst;

/**
 * Background thread that reads the hardware dongle every {@value #POLL_INTERVAL_MS} ms and keeps the last reading,
 * so that {@link SELVINIAConst#getSerialNumber()} stays cheap. It prints a line when the dongle is inserted, removed
 * or swapped. Started by {@link SELVINIAConst#launchMe()}, stopped by {@link #stopAsyncDonglePoll()} when the main
 * window closes. It is a daemon thread, so it never keeps the program alive.
 */
public class AsyncHardwareDonglePoller implements Runnable
{
  /** Time between two readings of the dongle, in milliseconds. */
  public static final long POLL_INTERVAL_MS = 2000;

  private static final Object LOCK = new Object();
  private static Thread pollThread = null;
  private static volatile boolean polling = false;
  private static volatile int lastSerialNumber = SELVINIAConst.NO_DONGLE_ID;


  protected AsyncHardwareDonglePoller()
  {
  }


  /**
   * Reads the dongle once and starts the poller thread, unless it is already running.
   */
  public static void startAsyncDonglePoll()
  {
    synchronized (LOCK)
    {
      if (pollThread != null)
        return;

      lastSerialNumber = SELVINIAConst.readDongleSerialNumber();
      report(SELVINIAConst.NO_DONGLE_ID, lastSerialNumber, true);

      pollThread = new Thread(new AsyncHardwareDonglePoller(), "Hardware dongle poller");
      pollThread.setDaemon(true);
      polling = true;
      pollThread.start();
    }
  }


  /**
   * Stops the poller thread (if running) and waits briefly for it to end. Afterwards
   * {@link SELVINIAConst#getSerialNumber()} reads the dongle directly again.
   */
  public static void stopAsyncDonglePoll()
  {
    Thread t;
    synchronized (LOCK)
    {
      t = pollThread;
      pollThread = null;
      polling = false;
    }
    if (t == null)
      return;

    t.interrupt();
    try
    {
      t.join(POLL_INTERVAL_MS);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    System.out.println("AsyncHardwareDonglePoller: stopped.");
  }


  /**
   * @return true while the poller thread runs
   */
  public static boolean isPolling()
  {
    return polling;
  }


  /**
   * @return the poller's last reading: the dongle's serial number, or {@link SELVINIAConst#NO_DONGLE_ID}
   */
  public static int getLastSerialNumber()
  {
    return lastSerialNumber;
  }


  @Override
  public void run()
  {
    while (polling && !Thread.currentThread().isInterrupted())
    {
      try
      {
        Thread.sleep(POLL_INTERVAL_MS);
      }
      catch (InterruptedException e)
      {
        return;
      }

      int previous = lastSerialNumber;
      int now = SELVINIAConst.readDongleSerialNumber();
      lastSerialNumber = now;
      if (now != previous)
        report(previous, now, false);
    }
  }


  private static void report(int previous, int now, boolean first)
  {
    if (first)
    {
      if (SELVINIAConst.isDongleID(now))
        System.out.println("AsyncHardwareDonglePoller: hardware dongle " + now + " present.");
      else
        System.out.println("AsyncHardwareDonglePoller: no hardware dongle present.");
    }
    else if (!SELVINIAConst.isDongleID(now))
      System.out.println("AsyncHardwareDonglePoller: hardware dongle " + previous + " removed.");
    else if (!SELVINIAConst.isDongleID(previous))
      System.out.println("AsyncHardwareDonglePoller: hardware dongle " + now + " inserted.");
    else
      System.out.println("AsyncHardwareDonglePoller: hardware dongle changed from " + previous + " to " + now + ".");
  }
}
