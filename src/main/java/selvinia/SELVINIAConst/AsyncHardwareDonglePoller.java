package selvinia.SELVINIAConst;

import dongle.HardwareDongle;

/**
 * Reads the hardware dongle every 2 s on a daemon thread and keeps the last reading, so that
 * {@link SELVINIAConst#getSerialNumber()} stays cheap. Started by {@link SELVINIAConst#launchMe()}, stopped when the
 * main window closes.
 */
public class AsyncHardwareDonglePoller
{
  static volatile boolean polling = false;
  static volatile int lastSerialNumber;
  private static Thread pollThread = null;


  static void startAsyncDonglePoll()
  {
    lastSerialNumber = HardwareDongle.readSerialNumber();
    polling = true;
    pollThread = new Thread(() -> {
      while (polling)
      {
        try
        {
          Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
          return;
        }
        lastSerialNumber = HardwareDongle.readSerialNumber();
      }
    }, "Hardware dongle poller");
    pollThread.setDaemon(true);
    pollThread.start();
  }


  public static void stopAsyncDonglePoll()
  {
    polling = false;
    if (pollThread != null)
      pollThread.interrupt();
  }
}
