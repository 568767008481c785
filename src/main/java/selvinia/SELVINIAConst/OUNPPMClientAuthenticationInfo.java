package selvinia.SELVINIAConst;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

/**
 * Authentication information: the data the authentication server signs, kept in ./keys/ounppm.auth and read after
 * its signature is checked ({@link OUNPPMAuthenticationClient#getBlackList()}). One key=value a line, time stamps
 * as {@link OUNPPMAuthenticationClient#DATE_FORMAT}:
 * <pre>
 * ServerTS=21 May 2013 @ 13:22:51:000 EDT
 * ClientTS=21 May 2013 @ 13:20:07:513 EDT
 * DongleID=1234
 * AuthorizedIDs=1000-1999,2500
 * Hyperpoint=0.0,0.0,1.0
 * </pre>
 */
public class OUNPPMClientAuthenticationInfo
{
  /** The grace period runs 30 days from the server time stamp. */
  private static final long GRACE_PERIOD_MSEC = 30L * 24L * 60L * 60L * 1000L;

  /** How far this machine's clock may lag behind the server time stamp (as verifyClientTimeStamp allows). */
  private static final long CLOCK_LAG_MSEC = 25L * 60L * 60L * 1000L;

  protected Date serverTS = null;
  protected Date clientTS = null;
  protected int dongleID;
  protected ArrayList<Integer> authorizedIDs = new ArrayList<Integer>();
  protected Vec3 hyperpoint = new Vec3();


  /**
   * The degraded state kept when no valid authentication data exists: no authorised ID, no grace period.
   */
  public OUNPPMClientAuthenticationInfo()
  {
  }


  /**
   * @param blackListText the signature-checked data; null (which throws) when ./keys/ounppm.auth is missing or fails
   *        its check
   * @throws ParseException (or an unchecked exception) when the data does not parse
   */
  public OUNPPMClientAuthenticationInfo(String blackListText) throws ParseException
  {
    HashMap<String, String> values = new HashMap<String, String>();
    for (String line : blackListText.split("\n"))
    {
      String[] kv = line.split("=", 2);
      if (kv.length == 2)
        values.put(kv[0].trim(), kv[1].trim());
    }
    serverTS = OUNPPMAuthenticationClient.DATE_FORMAT.parse(values.get("ServerTS"));
    clientTS = OUNPPMAuthenticationClient.DATE_FORMAT.parse(values.get("ClientTS"));
    dongleID = Integer.parseInt(values.get("DongleID"));
    authorizedIDs = SELVINIAUtil.parseIntListOfCSVsAndRanges(values.get("AuthorizedIDs"));
    if (!hyperpoint.fromString(values.get("Hyperpoint")))
      throw new ParseException("Hyperpoint is not three numbers", 0);
  }


  public Date getServerTS()
  {
    return serverTS;
  }


  public String getServerTStoString()
  {
    return OUNPPMAuthenticationClient.DATE_FORMAT.format(serverTS);
  }


  public String getClientTStoString()
  {
    return OUNPPMAuthenticationClient.DATE_FORMAT.format(clientTS);
  }


  /**
   * @return client minus server time stamp, in milliseconds
   */
  public long getTimeOffsetMSec()
  {
    return clientTS.getTime() - serverTS.getTime();
  }


  /**
   * @return the dongle ID the data is keyed to
   */
  public int getDongleID()
  {
    return dongleID;
  }


  /**
   * @return true if the server authorises this dongle ID
   */
  public boolean containsID(int id)
  {
    return authorizedIDs.contains(id);
  }


  /**
   * @return true from the server time stamp (less the clock lag allowed) up to 30 days after it
   */
  public boolean isWithinGracePeriod()
  {
    if (serverTS == null)
      return false;
    long sinceServer = System.currentTimeMillis() - serverTS.getTime();
    return sinceServer >= -CLOCK_LAG_MSEC && sinceServer <= GRACE_PERIOD_MSEC;
  }


  public String getTimeRemainingInGracePeriodHumanReadable()
  {
    if (!isWithinGracePeriod())
      return "none";
    long minutes = (serverTS.getTime() + GRACE_PERIOD_MSEC - System.currentTimeMillis()) / 60000L;
    return minutes / 1440L + " days, " + minutes / 60L % 24L + " hours, " + minutes % 60L + " minutes";
  }


  public Vec3 getHyperpoint()
  {
    return hyperpoint;
  }


  public void setHyperplanePt(Vec3 p)
  {
    hyperpoint = p;
  }


  public OUNPPMClientAuthenticationInfo cloneMe()
  {
    OUNPPMClientAuthenticationInfo c = new OUNPPMClientAuthenticationInfo();
    c.serverTS = serverTS;
    c.clientTS = clientTS;
    c.dongleID = dongleID;
    c.authorizedIDs = new ArrayList<Integer>(authorizedIDs);
    c.hyperpoint = hyperpoint.cloneMe();
    return c;
  }
}
