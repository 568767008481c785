package selvinia.SELVINIAConst;

import dongle.HardwareDongle;

import selvinia.DataStructures.Vec3;

/**
 * The hardware dongle's ID and the licence start-up.
 */
public final class SELVINIAConst
{
  /**
   * @return the hardware dongle's serial number (the "UID"), -1 when no dongle is present; the poller's last reading
   *         while it runs
   */
  public static int getSerialNumber()
  {
    if (AsyncHardwareDonglePoller.polling)
      return AsyncHardwareDonglePoller.lastSerialNumber;
    return HardwareDongle.readSerialNumber();
  }


  /**
   * Called once from SELVINIAApp.main: starts the dongle poller.
   *
   * @return the noise vector kept in SELVINIAApp.NOISE_RND_VEC: zero (no noise)
   */
  public static Vec3 launchMe()
  {
    AsyncHardwareDonglePoller.startAsyncDonglePoll();
    return new Vec3(0.0, 0.0, 0.0);
  }
}
