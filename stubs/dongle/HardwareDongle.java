/*
 * Stand-in for the USB hardware dongle that licenses OUNPPM (read by selvinia.SELVINIAConst.SELVINIAConst and
 * polled by selvinia.SELVINIAConst.AsyncHardwareDonglePoller). The dongle is a device and its driver library cannot
 * be had here, so this plain stand-in always reports that no dongle is present.
 */
package dongle;

public final class HardwareDongle
{
    /**
     * @return the serial number of the inserted dongle (positive), or -1 when none is present: always -1 here
     */
    public static int readSerialNumber()
    {
        return -1;
    }
}
