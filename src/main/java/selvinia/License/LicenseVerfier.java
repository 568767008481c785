package selvinia.License;

import java.awt.GraphicsEnvironment;
import java.io.File;

import javax.swing.JOptionPane;

import selvinia.SELVINIAConst.OUNPPMAuthenticationClient;
import selvinia.SELVINIAConst.OUNPPMClientAuthenticationInfo;
import selvinia.SELVINIAConst.SELVINIAConst;

/**
 * Decides whether OUNPPM may run on this machine. SELVINIAApp.startup() exits when
 * {@link #validateLicenseOnThisMachine()} returns false.
 * <p>
 * The licence is valid only if all of these hold:
 * <ol>
 * <li>a hardware dongle is present ({@link SELVINIAConst#getSerialNumber()} is a dongle ID);</li>
 * <li>the authorisation file {@value #AUTH_FILE} exists and its signature verifies against the server's public key
 * in ./keys/serverpub.jks ({@link OUNPPMAuthenticationClient#getBlackList()});</li>
 * <li>its data parses ({@link OUNPPMClientAuthenticationInfo#OUNPPMClientAuthenticationInfo(String)});</li>
 * <li>the data is keyed to this dongle (its dongle ID is this dongle's ID) and authorises this dongle's ID;</li>
 * <li>the {@value OUNPPMClientAuthenticationInfo#GRACE_PERIOD_DAYS}-day grace period since the server time stamp
 * is still running.</li>
 * </ol>
 * There is no other way to pass: no setting, property or switch skips or weakens a check.
 */
public final class LicenseVerfier
{
    /** The signed authorisation file written by the authentication client. */
    public static final String AUTH_FILE = "./keys/ounppm.auth";

    private LicenseVerfier()
    {
    }

    /**
     * Checks the licence; when it is refused, explains why on the console and in a message dialog (no dialog in a
     * headless JVM).
     *
     * @return true if OUNPPM may run on this machine
     */
    public static boolean validateLicenseOnThisMachine()
    {
        String refusal = getLicenseRefusalReason();
        if (refusal == null)
        {
            System.out.println("LicenseVerfier: licence valid for hardware dongle " + SELVINIAConst.getSerialNumber() + ".");
            return true;
        }

        String msg = "OUNPPM is not licensed to run on this machine and will close.\n\n" + refusal;
        System.out.println("LicenseVerfier: licence refused. " + refusal);
        if (!GraphicsEnvironment.isHeadless())
        {
            JOptionPane.showMessageDialog(null, msg, "OUNPPM Licence", JOptionPane.ERROR_MESSAGE);
        }
        return false;
    }

    /**
     * Checks the licence without showing anything.
     *
     * @return null if the licence is valid, otherwise why it is refused (the first check that fails)
     */
    private static String getLicenseRefusalReason()
    {
        int serial = SELVINIAConst.getSerialNumber();
        if (!SELVINIAConst.isDongleID(serial))
            return "No hardware dongle is present. Insert the OUNPPM USB hardware dongle and start OUNPPM again.";

        if (!new File(AUTH_FILE).isFile())
            return "The authorisation file " + AUTH_FILE + " does not exist. OUNPPM creates it after authenticating "
                    + "with the online server.";

        String data = OUNPPMAuthenticationClient.getBlackList();
        if (data == null)
            return "The authorisation file " + AUTH_FILE + " failed its signature check against the server key in "
                    + "./keys/serverpub.jks (the file or the key is missing, damaged or altered).";

        OUNPPMClientAuthenticationInfo info;
        try
        {
            info = new OUNPPMClientAuthenticationInfo(data);
        }
        catch (Exception e)
        {
            return "The authorisation file " + AUTH_FILE + " holds unreadable data: " + e.getMessage();
        }

        if (info.getDongleID() != serial)
            return "The authorisation file " + AUTH_FILE + " is keyed to hardware dongle " + info.getDongleID()
                    + ", not to the dongle present (" + serial + ").";

        if (!info.containsID(serial))
            return "Hardware dongle " + serial + " is not authorised by the authentication server.";

        if (!info.isWithinGracePeriod())
            return "The authentication grace period has run out (server time stamp " + info.getServerTStoString()
                    + ", remaining: " + info.getTimeRemainingInGracePeriodHumanReadable()
                    + "). Run OUNPPM with an internet connection to renew it.";

        return null;
    }
}
