package selvinia.SELVINIAConst;

import dongle.HardwareDongle;

import selvinia.DataStructures.Vec3;

/**
 * Licence constants and the hardware dongle's ID.
 * <p>
 * The dongle is read through {@link HardwareDongle} (a stand-in in stubs/dongle that reports that no dongle is
 * present). While the {@link AsyncHardwareDonglePoller} runs, {@link #getSerialNumber()} answers from its last
 * reading, so the frequent calls stay cheap; otherwise it reads the dongle itself.
 */
public final class SELVINIAConst
{
  /** Serial number reported when no dongle is present; never a valid ID (see {@link HardwareDongle#NO_DONGLE}). */
  public static final int NO_DONGLE_ID = HardwareDongle.NO_DONGLE;


  private SELVINIAConst()
  {
  }


  /**
   * Gets the hardware dongle's ID (the "UID" shown in the title, sent to the authentication server, matched against
   * the update whitelist and written into models).
   *
   * @return the dongle's serial number, or {@link #NO_DONGLE_ID} when no dongle is present
   */
  public static int getSerialNumber()
  {
    if (AsyncHardwareDonglePoller.isPolling())
      return AsyncHardwareDonglePoller.getLastSerialNumber();
    return readDongleSerialNumber();
  }


  /**
   * Reads the dongle now, bypassing the poller's last reading.
   *
   * @return the dongle's serial number, or {@link #NO_DONGLE_ID} when no dongle is present
   */
  public static int readDongleSerialNumber()
  {
    return HardwareDongle.readSerialNumber();
  }


  /**
   * @param serial a serial number as returned by {@link #getSerialNumber()}
   * @return true if it is the ID of a present dongle (a positive number)
   */
  public static boolean isDongleID(int serial)
  {
    return serial != NO_DONGLE_ID && serial > 0;
  }


  /**
   * Called once from SELVINIAApp.main before the GUI exists: starts the dongle poller and returns the noise vector
   * kept in SELVINIAApp.NOISE_RND_VEC. The vector is zero (no noise), the same as that field's initial value;
   * nothing in the program reads it.
   *
   * @return a zero vector
   */
  public static Vec3 launchMe()
  {
    AsyncHardwareDonglePoller.startAsyncDonglePoll();
    return new Vec3(0.0, 0.0, 0.0);
  }
}
