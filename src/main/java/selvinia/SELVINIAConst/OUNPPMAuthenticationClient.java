package selvinia.SELVINIAConst;

import com.sun.corba.se.impl.orbutil.concurrent.Mutex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.Version;

import org.apache.commons.codec.binary.Base64;

public class OUNPPMAuthenticationClient implements HandshakeCompletedListener, Runnable
{
  protected SSLSocket socket = null;
  protected OUNPPMClientAuthenticationInfo info = null;
  protected IFaceOUNPPMAuthenticationClientCallback callback = null;
  protected String blackListDataBase64 = "";
  protected String blackListSignatureBase64 = "";
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM y '@' HH:mm:ss:SSS zzz", Locale.US);
  /**
   * Locale.US keeps the "MMM" month names in English, so text written here parses the same way on
   * machines with any default locale.
   */
  protected Mutex mutexHYPERPLANE_NRM_VEC = new Mutex();


  /**
   * Returns at once. The result only arrives through the callback, which runs on the new thread. A
   * failure to start the thread is printed and the callback is never called.
   */
  public static void startAsyncAuthentication(IFaceOUNPPMAuthenticationClientCallback callback)
  {
    try
    {
      OUNPPMAuthenticationClient c = new OUNPPMAuthenticationClient(callback);
      Thread t = new Thread(c);
      t.start();
    }
    catch (Exception e)
    {
      System.out.println("ERROR Spawning Authentication Client Thread...");
      e.printStackTrace();
    }
  }


  public OUNPPMAuthenticationClient(IFaceOUNPPMAuthenticationClientCallback callback)
  {
    this.callback = callback;
  }


  /**
   * Order matters here. The lines from the server are collected first, and the local list file is
   * rewritten only if the clock check passes. The finally block always rebuilds info from the file
   * on disk and calls the callback, even when the connection failed, so callers always hear back.
   */
  @Override
  public void run()
  {
    BufferedReader in = null;
    BufferedWriter out = null;
    try
    {
      // Create and initialize a key management factory for the client
      KeyStore clientKeys = KeyStore.getInstance("JKS");
      // The key store paths are relative to the process working directory, not to the jar.
      clientKeys.load(new FileInputStream("./keys/OUNPPMClient.jks"), "CLIENT_STORE_PASSWORD".toCharArray());

      KeyManagerFactory clientKeyManager = KeyManagerFactory.getInstance("SunX509");
      clientKeyManager.init(clientKeys, "CLIENT_KEY_PASSWORD".toCharArray());

      // Create and initialize the trust manager factory based on the server public key.
      KeyStore serverPub = KeyStore.getInstance("JKS");
      serverPub.load(new FileInputStream("./keys/serverpub.jks"), "SERVER_STORE_PASSWORD".toCharArray());

      TrustManagerFactory trustManager = TrustManagerFactory.getInstance("SunX509");
      trustManager.init(serverPub);

      // Create the SSL context and the SSL socket to the server.
      SSLContext ssl = SSLContext.getInstance("TLS");
      ssl.init(clientKeyManager.getKeyManagers(), trustManager.getTrustManagers(), SecureRandom.getInstance("SHA1PRNG"));
      // The client identity from OUNPPMClient.jks and the server certificates in serverpub.jks are
      // both used in this handshake.
      socket = (SSLSocket) ssl.getSocketFactory().createSocket("auth.example", 443);

      // Start the handshake manually.
      System.out.println("   Attemping Secure Session Handshake now...");
      socket.startHandshake();
      System.out.println("   Secure Session Established...");
      out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"));
      in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
      String s;
      do
      {
        // A null line means the stream has ended. processMessage returns true for it, so only
        // "TerminateSession" ends this loop.
        s = in.readLine();
      } while (processMessage(s, in, out));

      // See if the black list needs to be updated
      if (verifyClientTimeStamp(blackListDataBase64, blackListSignatureBase64))
        updateBlackList(blackListDataBase64, blackListSignatureBase64);
      else
        System.out.println("OUNPPMAuthenticationClient:: This machine's time is incorrect");

    }
    catch (Exception e)
    {
      System.out.println("WARNING: Failed to connect to authentication server... Stack Trace is below:\n");
      StringWriter stackTrace = new StringWriter();
      e.printStackTrace(new PrintWriter(stackTrace));
      System.out.println(stackTrace.toString());
      e.printStackTrace();
    }
    finally
    {
      try
      {
        try
        {
          if (in != null) in.close();
          if (out != null) out.close();
          if (socket != null) socket.close();
        }
        catch (Exception e)
        {
          System.out.println("WARNING: Exception in closing the Secure Socket...");
          e.printStackTrace();
        }
      }
      finally
      {
        // Finally perform the task to enforce the black list
        info = new OUNPPMClientAuthenticationInfo();
        // This reads the list from ./keys/ounppm.auth, so the result reflects the last
        // successfully verified download, not just this session.
        enforceBlackList();
        if (callback != null)
          callback.onOUNPPMAuthenticationClientCheckComplete(info.cloneMe());
        else
          System.out.println("OUNPPMAuthenticationClient has null callback, not invoking callback.");
      }
    }
  }


  /**
   * Processes a string received on the network and possibly writes back as needed to keep the
   * conversation going.
   *
   * @param s String received on the network
   * @param in An initialized BufferedReader that can be used to read data from.
   * @param out An initialized BufferedWriter to write responses to.
   * @return If true, the socket connection should remain open indefinitely to continue talking to the server.
   *         If false, the connection should be closed.
   */
  protected boolean processMessage(String s, BufferedReader in, BufferedWriter out) throws Exception
  {
    // Each command is one line. For the two black list commands the payload is the next single
    // line, so a payload containing a newline would be cut short. Unknown commands are ignored and
    // the conversation goes on.
    if (s == null)
    {
      return true;
    }
    else
    if (s.equals("GetOUNPPMVersionInfo"))
    {
      System.out.println("Processing GetOUNPPMVersionInfo...");
      String v = Version.getFileVersionInfo() + "\nUID: " + SELVINIAConst.getSerialNumber() + "\nClientTimeNow: " + DATE_FORMAT.format(new Date()) + "\n";
      out.write(v);
      out.flush();
    }
    else
    if (s.equals("SendingBlackListData"))
    {
      System.out.println("Processing SendingBlackListData");
      blackListDataBase64 = in.readLine();
      System.out.println("Black List Data base 64 is:\n" + blackListDataBase64);
    }
    else
    if (s.startsWith("SendingBlackListSignature"))
    {
      System.out.println("Processing SendingBlackListSignature");
      blackListSignatureBase64 = in.readLine();
      System.out.println("Black List Sig base 64 is:\n" + blackListSignatureBase64);
    }
    else
    if (s.equals("TerminateSession"))
    {
      System.out.println("Processing TerminateSession...");
      return false;
    }

    return true;
  }


  /**
   * Modifies the info field (class member) to appropriately represent the state of being on the black list.
   * If the system is black listed, the info parameters will be set to a degraded state and unusable.
   */
  protected void enforceBlackList()
  {
    try
    {
      Date now = new Date();
      // If the file is missing or fails verification, getBlackList() returns null and that null
      // goes to the constructor. Any exception from that ends up in the catch below.
      info = new OUNPPMClientAuthenticationInfo(getBlackList());

      if (info != null)
      {
        // diff is only printed. The decision below depends on containsID and isWithinGracePeriod
        // alone.
        long diff = now.getTime() - info.getServerTS().getTime();
        double diffHours = (diff / (60.0 * 60.0 * 1000.0));
        System.out.println("DiffHours is " + diffHours);
        if (!info.containsID(info.getDongleID()) && info.isWithinGracePeriod())
        {
          // The point is negated only when the dongle ID is absent from the list and the grace
          // period still holds. In every other case the values stay as the constructor set them.
          info.setHyperplanePt(info.getHyperpoint().multiply(-1.0));
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.out.println("Mandatory Authentication update required. Software is unusable until updates are complete.");
    }
  }


  /**
   * Verifies the signature given to ensure that the data given was signed by our known and trusted server signing
   * certificate. Remember, a SHA1withRSA specification is required for the signature matching.
   *
   * @param dataBase64 All of the data that was signed, but does not need to be secret.
   * @param signatureBase64 The signature generated by the data.
   * @param key Known and trusted public key of the server signature.
   * @return The authenticity of the signature.
   */
  public static boolean verifySignatureAuthenticityWithPublicKey(String dataBase64, String signatureBase64, PublicKey key)
  {
    // decodeBase64 accepts both the standard and the URL-safe alphabet, so data encoded by
    // encodeBase64URLSafeString also round-trips here.
    byte[] dataBytes = Base64.decodeBase64(dataBase64);
    byte[] signatureBytes = Base64.decodeBase64(signatureBase64);
    return verifySignatureAuthenticityWithPublicKey(dataBytes, signatureBytes, key);
  }


  /**
   * Verifies that the receive timestamp of the server is within acceptance range of this machine's time.
   *
   * @return True if the time seems to be within acceptable range (within 25 hours either way).
   */
  protected boolean verifyClientTimeStamp(String blackListDataBase64, String blackListSignatureBase64)
  {
    try
    {
      OUNPPMClientAuthenticationInfo info = new OUNPPMClientAuthenticationInfo(getBlackList(blackListDataBase64, blackListSignatureBase64));
      long diff = info.getTimeOffsetMSec();
      double diffHours = (diff / (60.0 * 60.0 * 1000.0));
      System.out.println("DiffHours is " + diffHours);
      // The limit is 25 h = 90,000,000 ms. An offset of exactly 90,000,000 ms still passes, and
      // 90,000,001 ms fails. The check is symmetric, so a fast clock and a slow clock are treated
      // alike.
      if (Math.abs(diffHours) > 25.0)
      {
        System.out.println("OUNPPMAuthenticationClient:: This machine's time is incorrect. " +
                           "This machines says the time is " + info.getClientTStoString() + " but " +
                           "the time should be closer to " + info.getServerTStoString() + ".\n" +
                           "Set your machine's time to the correct time and try again. Authentication Update failed.");
        return false;
      }
      else
        return true;
    }
    catch (Exception e)
    {
      // A missing or unverifiable list lands here, since the constructor gets a null list. It
      // counts as a wrong clock.
      System.out.println("OUNPPMAuthenticationClient::verifyClientTimeStampMalformed encoutered an error...\n");
      return false;
    }
  }


  /**
   * Verifies the signature files to ensure that we trust the new file we will write to disk as authentic
   * downloads from the server.
   *
   * @param blackListDataBase64 Text of the black list in base 64 format
   * @param blackListSignatureBase64 Text of the signature for the file in base 64 format
   */
  protected void updateBlackList(String blackListDataBase64, String blackListSignatureBase64)
  {
    try
    {
      PublicKey serverPublicKey = getServerPublicKey();
      // The signature is checked a second time right before writing, so this method does not
      // depend on the caller having verified it.
      if (verifySignatureAuthenticityWithPublicKey(blackListDataBase64, blackListSignatureBase64, serverPublicKey))
      {
        System.out.println("Signature is good");
        // The file holds two lines, the data first and the signature second. getBlackList() reads
        // it back in exactly that order.
        SELVINIAUtil.writeASCIITextFile("./keys/ounppm.auth", blackListDataBase64 + "\n" + blackListSignatureBase64);
        System.out.println("Updated Auth List");
      }
      else
      {
        System.out.println("Black List Signature failed...\n");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.out.println("Failed to update ./keys/ounppm.auth");
    }
  }


  @Override
  public void handshakeCompleted(HandshakeCompletedEvent event)
  {
    System.out.println("handshake completed");
    try
    {
      System.out.println("getCipherSuite: " + event.getCipherSuite());
      SSLSession session = event.getSession();
      System.out.println("getProtocol: " + session.getProtocol());
      System.out.println("getPeerHost: " + session.getPeerHost());

      Certificate[] certs = event.getPeerCertificates();
      // Certificates that are not X.509 are skipped silently.
      for (int i = 0; i < certs.length; i++)
      {
        if (certs[i] instanceof X509Certificate)
        {
          X509Certificate cert = (X509Certificate) certs[i];
          System.out.println("Cert #" + i + ": " + cert.getSubjectDN().getName());
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("handshakeCompleted: " + e);
    }
  }


  /**
   * Gets the current time as a data formatted string with specified format.
   *
   * @return Current date.
   */
  public static String getTimeNow()
  {
    Date d = new Date();
    return DATE_FORMAT.format(d);
  }


  /**
   * Returns the date object for parsed based on the format string of the expiration data.
   *
   * @param time String representation of time.
   * @return null if time invalid, time parsed otherwise.
   */
  public static Date getTimeFromString(String time)
  {
    try
    {
      // The input must match DATE_FORMAT exactly, the same pattern getTimeNow and getTimeFromDate
      // write. Any mismatch gives null, not an exception.
      Date d = DATE_FORMAT.parse(time);
      return d;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }


  /**
   * Formats the given date with the format string of the expiration data.
   *
   * @param time Date to format.
   * @return String representation of time.
   */
  public static String getTimeFromDate(Date time)
  {
    return DATE_FORMAT.format(time);
  }


  public static void doOtherTest(String[] args)
  {
    SSLSocket socket = null;
    BufferedReader in = null;
    try
    {
      // Create and initialize a key management factory for the client
      KeyStore clientKeys = KeyStore.getInstance("JKS");
      clientKeys.load(new FileInputStream("./keys/OUNPPMClient.jks"), "CLIENT_STORE_PASSWORD".toCharArray());

      KeyManagerFactory clientKeyManager = KeyManagerFactory.getInstance("SunX509");
      clientKeyManager.init(clientKeys, "CLIENT_KEY_PASSWORD".toCharArray());

      // Create and initialize the trust manager factory based on the server public key.
      KeyStore serverPub = KeyStore.getInstance("JKS");
      serverPub.load(new FileInputStream("./keys/serverpub.jks"), "SERVER_STORE_PASSWORD".toCharArray());

      TrustManagerFactory trustManager = TrustManagerFactory.getInstance("SunX509");
      trustManager.init(serverPub);

      // Create the SSL context and the SSL socket to the server.
      SSLContext ssl = SSLContext.getInstance("TLS");
      ssl.init(clientKeyManager.getKeyManagers(), trustManager.getTrustManagers(), SecureRandom.getInstance("SHA1PRNG"));
      socket = (SSLSocket) ssl.getSocketFactory().createSocket("test.example", 8889);
      socket.startHandshake();
      in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
      String data;
      // This prints every line until the server closes the stream.
      while ((data = in.readLine()) != null)
      {
        System.out.println(data);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      System.out.println("Client exiting...");
      try
      {
        // This blocks until a byte arrives on standard input before closing, so the console stays
        // open.
        System.in.read();
        if (in != null) in.close();
        if (socket != null) socket.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }


  public static void signatureTest()
  {
    SSLSocket socket = null;
    BufferedReader in = null;
    try
    {
      // Create and initialize a key management factory for the client
      KeyStore clientKeys = KeyStore.getInstance("JKS");
      clientKeys.load(new FileInputStream("./keys/OUNPPMClient.jks"), "CLIENT_STORE_PASSWORD".toCharArray());

      KeyManagerFactory clientKeyManager = KeyManagerFactory.getInstance("SunX509");
      clientKeyManager.init(clientKeys, "CLIENT_KEY_PASSWORD".toCharArray());

      // Create and initialize the trust manager factory based on the server public key.
      KeyStore serverPub = KeyStore.getInstance("JKS");
      serverPub.load(new FileInputStream("./keys/serverpub.jks"), "SERVER_STORE_PASSWORD".toCharArray());

      TrustManagerFactory trustManager = TrustManagerFactory.getInstance("SunX509");
      trustManager.init(serverPub);

      serverPub.getKey("OUNPPMServerKeys", "SERVER_STORE_PASSWORD".toCharArray());

      // Load the server private key store.
      KeyStore serverPri = KeyStore.getInstance("JKS");
      serverPri.load(new FileInputStream("./keys/OUNPPMServer.jks"), "SERVER_STORE_PASSWORD".toCharArray());

      TrustManagerFactory serverPriTrustManager = TrustManagerFactory.getInstance("SunX509");
      serverPriTrustManager.init(serverPri);

      // The signing key needs its own key password, which is separate from the store password.
      PrivateKey serverPriKey = (PrivateKey) serverPri.getKey("OUNPPMServerKeys", "SERVER_KEY_PASSWORD".toCharArray());

      System.out.println("Server Private Key is: " + serverPriKey.getAlgorithm());

      String data = "Here is a signed string with important stuff that can't be faked, but openly readable\n" +
                    "Here is a signed string with important stuff that can't be faked, but openly readable\n" +
                    "Here is a signed string with important stuff that can't be faked, but openly readable\n" +
                    "Here is a signed string with important stuff that can't be faked, but openly readable\n" +
                    "Here is a signed string with important stuff that can't be faked, but openly readable\n" +
                    "Here is a signed string with important stuff that can't be faked, but openly readable\n" +
                    "Here is a signed string with important stuff that can't be faked, but openly readable\n" +
                    "Here is a signed string with important stuff that can't be faked, but openly readable\n" +
                    "Here is a signed string with important stuff that can't be faked, but openly readable\n" +
                    "Here is a signed string with important stuff that can't be faked, but openly readable\n";
      byte[] ba = data.getBytes("UTF8");
      Signature sig = Signature.getInstance("SHA1withRSA");
      sig.initSign(serverPriKey);
      sig.update(ba);
      byte[] signedData = sig.sign();

      System.out.println("Original plain text was : " + data);
      System.out.println("Signature is : " + new String(signedData));

      String hex = SELVINIAUtil.convertStringToHex(signedData.toString());

      System.out.println("Signature is : " + hex);

      System.out.println("Signature is : " + SELVINIAUtil.convertHexToString(hex));


      // #### NOW TEST SERVER SIG ## //

      System.out.println("=== Now trying to verify signature ===");
      String data2 = data;
      byte[] array = data2.getBytes("UTF8");
      // The first byte is changed on purpose, so the verification below is expected to print
      // "Signature failed...". It shows that altered data is rejected.
      array[0] = 'a';
      data2 = new String(array, "UTF8");
      ba = data2.getBytes("UTF8");
      Signature verifier = Signature.getInstance("SHA1withRSA");
      verifier.initVerify(serverPub.getCertificate("OUNPPMServerKeys"));
      verifier.update(ba);
      boolean signIsGood = verifier.verify(signedData);
      if (signIsGood)
        System.out.println("Signature is good");
      else
        System.out.println("Signature failed...");

    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      System.out.println("Client exiting...");
      try
      {
        if (in != null) in.close();
        if (socket != null) socket.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }


  /**
   * Gets the public key of the server for cryptographic uses.
   *
   * @return A public key that should be trusted.
   */
  public static PublicKey getServerPublicKey()
  {
    try
    {
      // Create and initialize the trust manager factory based on the server public key.
      KeyStore serverPub = KeyStore.getInstance("JKS");
      serverPub.load(new FileInputStream("./keys/serverpub.jks"), "SERVER_STORE_PASSWORD".toCharArray());

      TrustManagerFactory trustManager = TrustManagerFactory.getInstance("SunX509");
      trustManager.init(serverPub);

      // The key comes from the certificate under the alias "OUNPPMServerKeys". Any failure returns
      // null, and the verify methods then return false.
      PublicKey serverPublicKey = serverPub.getCertificate("OUNPPMServerKeys").getPublicKey();
      return serverPublicKey;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }


  /**
   * Verifies and decodes the black list received from the server.
   *
   * @param blackListDataBase64 The black list data. this file should be text and is BASE64 encoded.
   * @param blackListSignatureBase64 The signature of the black list, BASE64 encoded.
   * @return Text of the black list. If the signature fails, or encoding fails, the list will be null.
   */
  public static String getBlackList(String blackListDataBase64, String blackListSignatureBase64)
  {
    String blackList = null;
    // The data is decoded only after its signature checks out, so an unverified list is never
    // returned.
    if (verifySignatureAuthenticityWithPublicKey(blackListDataBase64, blackListSignatureBase64, getServerPublicKey()))
    {
      byte[] blackListDat = Base64.decodeBase64(blackListDataBase64);
      try {blackList = new String(blackListDat, "UTF8");} catch (Exception e) {e.printStackTrace();}
    }
    return blackList;
  }


  /**
   * Retrieves and returns the black list from the disk and verifies its content.
   *
   * @return Text of the black list. If the signature fails, or encoding fails, the list will be null.
   */
  public static String getBlackList()
  {
    String blackList = null;

    String s = SELVINIAUtil.readASCIITextFile("./keys/ounppm.auth");
    String blackListDataBase64 = null;
    String blackListSignatureBase64 = null;
    try
    {
      // Any input with fewer than two lines, or no file at all, ends up in the catch and yields
      // null. Lines after the second are ignored.
      String[] a = s.split("\n");
      blackListDataBase64 = a[0].trim();
      blackListSignatureBase64 = a[1].trim();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.out.println("./keys/ounppm.auth does not exist or was tampered with, returning a null blacklist...");
      return blackList;
    }

    if (verifySignatureAuthenticityWithPublicKey(blackListDataBase64, blackListSignatureBase64, getServerPublicKey()))
    {
      byte[] blackListDat = Base64.decodeBase64(blackListDataBase64);
      try {blackList = new String(blackListDat, "UTF8");} catch (Exception e) {e.printStackTrace();}
    }
    return blackList;
  }


  /**
   * Verifies the given file's authenticity by matching the signature in the auth file with the data in the file.
   * This method will load these data files from disk, so relative pathing is important. An absolute path is
   * suggested.
   *
   * @param pathToFile The path to the file that is being check for proper signature on disk.
   * @param pathToAuthFile The path to the auth file for the pathToFile. The os walk should look like ./dist/SELVINIA.jar.auth
   * @return True if the signature was authentic and matches data.
   */
  public static boolean verifyFileWithPublicKey(String pathToFile, String pathToAuthFile)
  {
    byte[] dat = SELVINIAUtil.readBinaryFile(pathToFile);
    // The URL-safe encoding is decoded back to the same bytes before verifying, so the raw file
    // contents are what get checked.
    String datBase64 = Base64.encodeBase64URLSafeString(dat);
    // The auth file here must have the signature on its second line.
    // verifyOUNPPMJarFileWithPublicKey instead treats the whole .auth file as the signature.
    String[] base64 = SELVINIAUtil.readASCIITextFile(pathToAuthFile).split("\\n");
    if (verifySignatureAuthenticityWithPublicKey(datBase64, base64[1], getServerPublicKey()))
    {
      return true;
    }
    return false;
  }


  /**
   * Convenience method for a common purpose required by the jar files.
   */
  public static boolean verifyOUNPPMJarFileWithPublicKey(String pathToJar)
  {
    byte[] dat = SELVINIAUtil.readBinaryFile(pathToJar);
    // The signature file is always the jar path with ".auth" appended.
    String sigBase64 = SELVINIAUtil.readASCIITextFile(pathToJar + ".auth");

    if (dat == null)
    {
      System.out.println("./dist/SELVINIA.jar could not be read. Cannot verify authenticity.");
      return false;
    }
    if (sigBase64 == null)
    {
      System.out.println("./dist/SELVINIA.jar.auth could not be read. Cannot verify authenticity without signature.");
      return false;
    }

    byte[] sig = Base64.decodeBase64(sigBase64);
    if (verifySignatureAuthenticityWithPublicKey(dat, sig, getServerPublicKey()))
    {
      return true;
    }
    return false;
  }


  /**
   * Verifies the signature given to ensure that the data given was signed by our known and trusted server signing
   * certificate. Remember, a SHA1withRSA specification is required for the signature matching.
   *
   * @param data All of the data that was signed, but does not need to be secret.
   * @param signature The signature generated by the data.
   * @param key Known and trusted public key of the server signature.
   * @return The authenticity of the signature.
   */
  public static boolean verifySignatureAuthenticityWithPublicKey(byte[] data, byte[] signature, PublicKey key)
  {
    try
    {
      Signature verifier = Signature.getInstance("SHA1withRSA");
      // A null key makes initVerify throw, which the catch turns into false. Every failure reads
      // as "not authentic".
      verifier.initVerify(key);
      verifier.update(data);
      boolean signIsGood = verifier.verify(signature);
      if (!signIsGood)
        return false;
      return true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }
  }


  /**
   * Only for testing purposes, not for deployment.
   * @param args Not used.
   * @throws Exception All exceptions are thrown out of main.
   */
  public static void main(String[] args) throws Exception
  {
    System.out.println("Verify of jar is " + verifyFileWithPublicKey("./dist/SELVINIA.jar", "./dist/SELVINIA.jar.auth"));
  }
}
