package selvinia.SELVINIAConst;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import selvinia.DataStructures.Vec3;

/**
 * Authentication information: the content of the data that the authentication server signs and that is kept in
 * ./keys/ounppm.auth (line 1 Base64 of the data, line 2 Base64 of its SHA1withRSA signature; see
 * {@link OUNPPMAuthenticationClient#getBlackList()}). Objects are made from the decoded data <b>after</b> its
 * signature has been checked; this class does no cryptography itself.
 * <p>
 * <b>Format of the signed data</b> (UTF-8 text, one {@code key=value} per line; spaces around keys and values are
 * ignored, as are blank lines and lines starting with {@code #}). Every key below must appear exactly once; any other
 * key, a repeated key or a bad value makes the constructor throw:
 * <pre>
 * ServerTS=21 May 2013 @ 13:22:51:000 EDT
 * ClientTS=21 May 2013 @ 13:20:07:513 EDT
 * DongleID=1234
 * AuthorizedIDs=1000-1999,2500
 * Hyperpoint=0.0,0.0,1.0
 * </pre>
 * <ul>
 * <li>{@code ServerTS}: the server's time when it signed the data; the {@value #GRACE_PERIOD_DAYS}-day grace period
 * runs from it. {@code ClientTS}: the client's time that the client sent in the same session ("ClientTimeNow"). Both
 * in the format {@code dd MMM y '@' HH:mm:ss:SSS zzz} (US English), as OUNPPMAuthenticationClient.DATE_FORMAT.</li>
 * <li>{@code DongleID}: the hardware dongle ID ("UID") the client reported; the data is keyed to this dongle.
 * A positive integer.</li>
 * <li>{@code AuthorizedIDs}: the dongle IDs the server authorises, a comma-separated list of positive integers and
 * ranges {@code a-b} (a &lt;= b, both ends included); may be empty.</li>
 * <li>{@code Hyperpoint}: three finite numbers separated by commas or spaces, handed on through
 * {@link #getHyperpoint()}; OUNPPMAuthenticationClient.enforceBlackList flips its sign for a dongle that is not
 * authorised.</li>
 * </ul>
 * The no-argument constructor gives the degraded state used when no valid data exists: no authorised ID, dongle
 * ID {@link SELVINIAConst#NO_DONGLE_ID}, outside any grace period, zero hyperpoint.
 */
public class OUNPPMClientAuthenticationInfo
{
  /** Length of the grace period after the server time stamp, in days. */
  public static final int GRACE_PERIOD_DAYS = 30;

  /** Length of the grace period after the server time stamp, in milliseconds. */
  public static final long GRACE_PERIOD_MSEC = GRACE_PERIOD_DAYS * 24L * 60L * 60L * 1000L;

  /**
   * How far this machine's clock may lag behind the server time stamp and still count as within the grace period:
   * 25 hours, the tolerance OUNPPMAuthenticationClient.verifyClientTimeStamp allows between client and server.
   */
  public static final long CLOCK_LAG_TOLERANCE_MSEC = 25L * 60L * 60L * 1000L;

  /** Format of the time stamps in the signed data. */
  public static final String DATE_PATTERN = "dd MMM y '@' HH:mm:ss:SSS zzz";

  public static final String KEY_SERVER_TS = "ServerTS";
  public static final String KEY_CLIENT_TS = "ClientTS";
  public static final String KEY_DONGLE_ID = "DongleID";
  public static final String KEY_AUTHORIZED_IDS = "AuthorizedIDs";
  public static final String KEY_HYPERPOINT = "Hyperpoint";

  private static final String[] KEYS = { KEY_SERVER_TS, KEY_CLIENT_TS, KEY_DONGLE_ID, KEY_AUTHORIZED_IDS, KEY_HYPERPOINT };

  protected boolean fromServerData = false;
  protected Date serverTS = new Date(0L);
  protected Date clientTS = new Date(0L);
  protected int dongleID = SELVINIAConst.NO_DONGLE_ID;
  /** Authorised IDs as inclusive ranges {low, high}. */
  protected List<int[]> authorizedIDs = new ArrayList<int[]>();
  protected Vec3 hyperpoint = new Vec3(0.0, 0.0, 0.0);


  /**
   * Creates the degraded state used when no valid authentication data exists: no authorised ID, outside any grace
   * period.
   */
  public OUNPPMClientAuthenticationInfo()
  {
  }


  /**
   * Parses the decoded, signature-checked data (format in the class javadoc).
   *
   * @param blackListText the data as returned by {@link OUNPPMAuthenticationClient#getBlackList()}; null when the
   *        authentication file is missing or failed its signature check
   * @throws IllegalArgumentException if the text is null or not valid authentication data
   */
  public OUNPPMClientAuthenticationInfo(String blackListText)
  {
    if (blackListText == null)
      throw new IllegalArgumentException("Authentication data is not available: ./keys/ounppm.auth is missing or failed its signature check.");

    String[] values = new String[KEYS.length];
    String[] lines = blackListText.split("\\r?\\n", -1);
    for (int i = 0; i < lines.length; i++)
    {
      String line = lines[i].trim();
      if (line.isEmpty() || line.startsWith("#"))
        continue;

      int eq = line.indexOf('=');
      if (eq < 0)
        throw bad(i, "expected key=value");
      String key = line.substring(0, eq).trim();
      String value = line.substring(eq + 1).trim();

      int k = indexOfKey(key);
      if (k < 0)
        throw bad(i, "unknown key '" + key + "'");
      if (values[k] != null)
        throw bad(i, "key '" + key + "' given twice");
      values[k] = value;
    }
    for (int k = 0; k < KEYS.length; k++)
    {
      if (values[k] == null)
        throw new IllegalArgumentException("Authentication data lacks the key '" + KEYS[k] + "'.");
    }

    serverTS = parseDate(KEY_SERVER_TS, values[0]);
    clientTS = parseDate(KEY_CLIENT_TS, values[1]);
    dongleID = parsePositiveInt(KEY_DONGLE_ID, values[2]);
    authorizedIDs = parseIDList(values[3]);
    hyperpoint = parseVec3(KEY_HYPERPOINT, values[4]);
    fromServerData = true;
  }


  /**
   * @return the server's time stamp (a copy); the epoch for the degraded state
   */
  public Date getServerTS()
  {
    return new Date(serverTS.getTime());
  }


  /**
   * @return the client's time stamp sent in the same session (a copy); the epoch for the degraded state
   */
  public Date getClientTS()
  {
    return new Date(clientTS.getTime());
  }


  /**
   * @return the server time stamp formatted as in the signed data, or "none" for the degraded state
   */
  public String getServerTStoString()
  {
    return fromServerData ? format(serverTS) : "none";
  }


  /**
   * @return the client time stamp formatted as in the signed data, or "none" for the degraded state
   */
  public String getClientTStoString()
  {
    return fromServerData ? format(clientTS) : "none";
  }


  /**
   * @return client time stamp minus server time stamp, in milliseconds (how far this machine's clock was ahead)
   */
  public long getTimeOffsetMSec()
  {
    return clientTS.getTime() - serverTS.getTime();
  }


  /**
   * @return the dongle ID the data is keyed to; {@link SELVINIAConst#NO_DONGLE_ID} for the degraded state
   */
  public int getDongleID()
  {
    return dongleID;
  }


  /**
   * @param id a dongle ID
   * @return true if the server authorises this ID; always false for a non-positive ID (such as
   *         {@link SELVINIAConst#NO_DONGLE_ID}) and for the degraded state
   */
  public boolean containsID(int id)
  {
    if (id <= 0)
      return false;
    for (int[] r : authorizedIDs)
    {
      if (id >= r[0] && id <= r[1])
        return true;
    }
    return false;
  }


  /**
   * @return true if now lies within the grace period: from the server time stamp (less a clock lag of
   *         {@link #CLOCK_LAG_TOLERANCE_MSEC}) up to {@value #GRACE_PERIOD_DAYS} days after it; false for the degraded
   *         state
   */
  public boolean isWithinGracePeriod()
  {
    return isWithinGracePeriodAt(new Date());
  }


  /**
   * @param now the time to judge
   * @return true if the given time lies within the grace period (see {@link #isWithinGracePeriod()})
   */
  public boolean isWithinGracePeriodAt(Date now)
  {
    if (!fromServerData)
      return false;
    long sinceServer = now.getTime() - serverTS.getTime();
    return sinceServer >= -CLOCK_LAG_TOLERANCE_MSEC && sinceServer <= GRACE_PERIOD_MSEC;
  }


  /**
   * @return the time left in the grace period, e.g. "29 days, 4 hours, 12 minutes", or "none" with the reason
   */
  public String getTimeRemainingInGracePeriodHumanReadable()
  {
    if (!fromServerData)
      return "none (no valid authentication data)";

    Date now = new Date();
    long sinceServer = now.getTime() - serverTS.getTime();
    if (sinceServer < -CLOCK_LAG_TOLERANCE_MSEC)
      return "none (the server time stamp " + format(serverTS) + " lies ahead of this machine's clock; check the clock)";
    if (sinceServer > GRACE_PERIOD_MSEC)
      return "none (the grace period ended on " + format(new Date(serverTS.getTime() + GRACE_PERIOD_MSEC)) + ")";

    long left = GRACE_PERIOD_MSEC - Math.max(sinceServer, 0L);
    long minutes = left / (60L * 1000L);
    long days = minutes / (24L * 60L);
    long hours = (minutes / 60L) % 24L;
    minutes = minutes % 60L;
    return days + (days == 1 ? " day, " : " days, ") + hours + (hours == 1 ? " hour, " : " hours, ") + minutes
        + (minutes == 1 ? " minute" : " minutes");
  }


  /**
   * @return the hyperplane point (a copy)
   */
  public Vec3 getHyperpoint()
  {
    return new Vec3(hyperpoint);
  }


  /**
   * @param p the new hyperplane point (copied)
   */
  public void setHyperplanePt(Vec3 p)
  {
    if (p == null)
      throw new IllegalArgumentException("Hyperplane point must not be null.");
    hyperpoint = new Vec3(p);
  }


  /**
   * @return an independent copy
   */
  public OUNPPMClientAuthenticationInfo cloneMe()
  {
    OUNPPMClientAuthenticationInfo c = new OUNPPMClientAuthenticationInfo();
    c.fromServerData = fromServerData;
    c.serverTS = new Date(serverTS.getTime());
    c.clientTS = new Date(clientTS.getTime());
    c.dongleID = dongleID;
    c.authorizedIDs = new ArrayList<int[]>();
    for (int[] r : authorizedIDs)
      c.authorizedIDs.add(new int[] { r[0], r[1] });
    c.hyperpoint = new Vec3(hyperpoint);
    return c;
  }


  @Override
  public String toString()
  {
    StringBuilder ids = new StringBuilder();
    for (int[] r : authorizedIDs)
    {
      if (ids.length() > 0)
        ids.append(',');
      ids.append(r[0] == r[1] ? Integer.toString(r[0]) : r[0] + "-" + r[1]);
    }
    return "OUNPPMClientAuthenticationInfo[server " + getServerTStoString() + ", client " + getClientTStoString()
        + ", dongle " + dongleID + ", authorised " + ids + "]";
  }


  private static int indexOfKey(String key)
  {
    for (int k = 0; k < KEYS.length; k++)
    {
      if (KEYS[k].equals(key))
        return k;
    }
    return -1;
  }


  private static IllegalArgumentException bad(int lineIndex, String why)
  {
    return new IllegalArgumentException("Bad authentication data, line " + (lineIndex + 1) + ": " + why + ".");
  }


  private static String format(Date d)
  {
    return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(d);
  }


  private static Date parseDate(String key, String value)
  {
    SimpleDateFormat f = new SimpleDateFormat(DATE_PATTERN, Locale.US);
    f.setLenient(false);
    ParsePosition pos = new ParsePosition(0);
    Date d = f.parse(value, pos);
    if (d == null || pos.getIndex() != value.length())
      throw new IllegalArgumentException("Bad authentication data: " + key + " '" + value + "' is not a time stamp like '"
          + format(new Date(0L)) + "'.");
    return d;
  }


  private static int parsePositiveInt(String key, String value)
  {
    int v;
    try
    {
      v = Integer.parseInt(value.trim());
    }
    catch (NumberFormatException e)
    {
      throw new IllegalArgumentException("Bad authentication data: " + key + " '" + value + "' is not an integer.");
    }
    if (v <= 0)
      throw new IllegalArgumentException("Bad authentication data: " + key + " " + v + " is not a positive ID.");
    return v;
  }


  private static List<int[]> parseIDList(String value)
  {
    List<int[]> ranges = new ArrayList<int[]>();
    if (value.trim().isEmpty())
      return ranges;

    String[] entries = value.split(",", -1);
    for (String e : entries)
    {
      String entry = e.trim();
      int dash = entry.indexOf('-');
      if (dash < 0)
      {
        int id = parsePositiveInt(KEY_AUTHORIZED_IDS, entry);
        ranges.add(new int[] { id, id });
      }
      else
      {
        int low = parsePositiveInt(KEY_AUTHORIZED_IDS, entry.substring(0, dash));
        int high = parsePositiveInt(KEY_AUTHORIZED_IDS, entry.substring(dash + 1));
        if (low > high)
          throw new IllegalArgumentException("Bad authentication data: " + KEY_AUTHORIZED_IDS + " range '" + entry + "' runs backwards.");
        ranges.add(new int[] { low, high });
      }
    }
    return ranges;
  }


  private static Vec3 parseVec3(String key, String value)
  {
    String[] parts = value.trim().split("[,\\s]+");
    if (parts.length != 3)
      throw new IllegalArgumentException("Bad authentication data: " + key + " '" + value + "' is not three numbers.");
    double[] v = new double[3];
    for (int i = 0; i < 3; i++)
    {
      try
      {
        v[i] = Double.parseDouble(parts[i]);
      }
      catch (NumberFormatException e)
      {
        throw new IllegalArgumentException("Bad authentication data: " + key + " '" + value + "' is not three numbers.");
      }
      if (Double.isNaN(v[i]) || Double.isInfinite(v[i]))
        throw new IllegalArgumentException("Bad authentication data: " + key + " '" + value + "' is not three finite numbers.");
    }
    return new Vec3(v[0], v[1], v[2]);
  }
}
