/*
 * Stand-in for the USB hardware dongle that licenses OUNPPM (read by selvinia.SELVINIAConst.SELVINIAConst and
 * polled by selvinia.SELVINIAConst.AsyncHardwareDonglePoller). The dongle is a device and its driver library cannot
 * be had here, so this plain stand-in always reports that no dongle is present.
 */
package dongle;

/**
 * Reads the serial number of the licence dongle. This stand-in has no device to read: it always answers
 * {@link #NO_DONGLE}.
 */
public final class HardwareDongle
{
    /**
     * Serial number reported when no dongle is present. Real dongle serial numbers are positive. A negative value
     * can never be listed in an update whitelist (selvinia.DataStructures.SELVINIAUtil.parseIntListOfCSVsAndRanges
     * treats every '-' as a range separator, so "-1" is not accepted there) nor in the signed authorisation data
     * (selvinia.SELVINIAConst.OUNPPMClientAuthenticationInfo accepts positive IDs only).
     */
    public static final int NO_DONGLE = -1;

    private HardwareDongle()
    {
    }

    /**
     * Reads the serial number of the inserted dongle.
     *
     * @return the dongle's serial number (positive), or {@link #NO_DONGLE} if no dongle is present; this stand-in
     *         always returns {@link #NO_DONGLE}
     */
    public static int readSerialNumber()
    {
        return NO_DONGLE;
    }
}
