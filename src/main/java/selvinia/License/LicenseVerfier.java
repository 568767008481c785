package selvinia.License;

import javax.swing.JOptionPane;

import selvinia.SELVINIAConst.OUNPPMAuthenticationClient;
import selvinia.SELVINIAConst.OUNPPMClientAuthenticationInfo;
import selvinia.SELVINIAConst.SELVINIAConst;

/**
 * Decides whether OUNPPM may run on this machine; SELVINIAApp.startup() exits when it may not. The licence needs a
 * hardware dongle, a signed ./keys/ounppm.auth that verifies against ./keys/serverpub.jks and parses, is keyed to
 * this dongle, authorises it, and whose 30-day grace period is running.
 */
public final class LicenseVerfier
{
    /**
     * @return true if OUNPPM may run; otherwise shows why and returns false
     */
    public static boolean validateLicenseOnThisMachine()
    {
        String refusal = getLicenseRefusalReason();
        if (refusal == null)
            return true;

        System.out.println("LicenseVerfier: licence refused. " + refusal);
        JOptionPane.showMessageDialog(null, "OUNPPM is not licensed to run on this machine and will close.\n\n" + refusal,
                "OUNPPM Licence", JOptionPane.ERROR_MESSAGE);
        return false;
    }

    /**
     * @return null if the licence is valid, otherwise why it is refused
     */
    private static String getLicenseRefusalReason()
    {
        int serial = SELVINIAConst.getSerialNumber();
        if (serial <= 0)
            return "No hardware dongle is present. Insert the OUNPPM USB hardware dongle and start OUNPPM again.";

        String data = OUNPPMAuthenticationClient.getBlackList();
        if (data == null)
            return "The authorisation file ./keys/ounppm.auth is missing or failed its signature check against "
                    + "./keys/serverpub.jks. OUNPPM creates it after authenticating with the online server.";

        OUNPPMClientAuthenticationInfo info;
        try
        {
            info = new OUNPPMClientAuthenticationInfo(data);
        }
        catch (Exception e)
        {
            return "The authorisation file ./keys/ounppm.auth holds unreadable data: " + e;
        }

        if (info.getDongleID() != serial)
            return "The authorisation file is keyed to hardware dongle " + info.getDongleID() + ", not to this one (" + serial + ").";
        if (!info.containsID(serial))
            return "Hardware dongle " + serial + " is not authorised by the authentication server.";
        if (!info.isWithinGracePeriod())
            return "The authentication grace period has run out (server time stamp " + info.getServerTStoString()
                    + "). Run OUNPPM with an internet connection to renew it.";
        return null;
    }
}
