/*
 * Sends an issue report to a fixed server over a socket as a short line-based exchange, and offers
 * date formatting helpers. A client holds one subject and body; run opens the connection with
 * UTF-8 reader and writer, has sendIssueReport write the lines, records success in a flag and
 * closes everything. startAsyncAuthentication runs this on a new thread and returns at once, while
 * sendReportAndWaitForStatus runs it on the calling thread and returns the flag.
 */
package selvinia.SELVINIAConst;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.codec.binary.Base64;

public class OUNPPMIssueReporterClient implements Runnable
{
   protected Socket socket = null;
   protected String callback = null;
   protected String subject = null;
   protected String msg = null;
   /**
    * Set only by run after sendIssueReport returns true; sendReportAndWaitForStatus clears it
    * before and after so each call reports just its own attempt.
    */
   boolean lastIssuedReportWasProperlySentToServer = false;
   /**
    * Pattern gives day, short English month name, year, a literal @, 24-hour time with
    * milliseconds and zone; Locale.US keeps month names fixed whatever the default locale is.
    */
   public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat ("dd MMM y '@' HH:mm:ss:SSS zzz", Locale.US);
   
   /**
    * Returns before the report is sent; the outcome is only printed by run, never returned to the
    * caller.
    */
   public static void startAsyncAuthentication(String subject, String msg)
   {
      try
      {
         OUNPPMIssueReporterClient c = new OUNPPMIssueReporterClient(subject, msg);
         
         Thread t = new Thread(c);
         
         t.start();
      }
      catch(Exception e)
      {
         System.out.println("ERROR Spawning Authentication Client Thread...");
         e.printStackTrace();
      }
   }
   
   public OUNPPMIssueReporterClient(String subject, String msg)
   {
      this.subject = subject;
      this.msg = msg;
   }
   
   public boolean sendReportAndWaitForStatus()
   {
      lastIssuedReportWasProperlySentToServer = false;
      run();
      boolean retVal = lastIssuedReportWasProperlySentToServer;
      lastIssuedReportWasProperlySentToServer = false;
      return retVal;
   }
      
   @Override
   public void run()
	{
		BufferedReader in = null;
		BufferedWriter out = null;
		try
		{
			// connect to issue reporting server
         this.socket = new Socket("issue-reports.example", 8181);
			
			// When something happens where strings should be expected,
			// the UTF-8 character set should be used for encoding and
			// decoding strings (and their byte array representations)
			
			out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"));
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			
			// True here means all three lines were written and flushed without an exception;
			// nothing is read back from the server.
			if (sendIssueReport(subject, msg, in, out))
			{
			   lastIssuedReportWasProperlySentToServer = true;
			}
		}
		catch (Exception e)
      {
		   System.out.println("WARNING: Failed to connect to issue reporting server... Stack Trace is below:\n");
		   e.printStackTrace();
      }
      finally
      {
         // Closing runs whether or not sending failed; an exception on one close skips the closes
         // after it.
         try
         {
            if (in != null)
               in.close();
            if (out != null)
               out.close();
            if (socket != null)
               socket.close();
         }
         catch (Exception e)
         {
            System.out.println("OUNPPMIssueReporterClient could not report issue!!!");
            e.printStackTrace();
         }
      }
	}
   
	protected boolean sendIssueReport(String subject, String body, BufferedReader in, BufferedWriter out) throws Exception
	{
	   // A null subject or body sends nothing, not even the header line, and leaves the success
	   // flag false.
	   if (subject != null && body != null)
	   {
	      // Tell the server that an issue report is incoming
   	   out.write("SendingIssueReport\n");
   	   out.flush();
   	   
   	   // Send the subject line (in base 64)
         byte[] subbase64 = Base64.encodeBase64URLSafe(subject.getBytes("UTF8"));
         String strSubBase64 = new String(subbase64, "UTF8");
         out.write(strSubBase64 + "\n");
         out.flush();
         
         // Send the message body (in base 64)
         byte[] msgBase64 = Base64.encodeBase64URLSafe(body.getBytes("UTF8"));
         String strMsgBase64 = new String(msgBase64, "UTF8");
         out.write(strMsgBase64 + "\n");
         out.flush();
         
         // Everything was in order!
   		return true;
	   }
	   return false;
	}
	
	public static String getTimeNow()
	{
	   Date d = new Date();
	   return DATE_FORMAT.format(d);
	}
	
	public static Date getTimeFromString(String time)
	{
	   Date d;
      try
      {
         // When the text does not parse with DATE_FORMAT the trace is printed and null is
         // returned, so callers must check for null.
         d = DATE_FORMAT.parse(time);
         return d;
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      return null;
	}
	
	public static String getTimeFromDate(Date time)
	{
      return DATE_FORMAT.format(time);
	}
	
	/**
	 * Tester main
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception
	{
	   String s = "Here is my awesome message...\n Woot!!!\n";
	   
      try
      {
         // Sends a fixed test report on the main thread and ignores the status.
         OUNPPMIssueReporterClient c = new OUNPPMIssueReporterClient("subject here", "body here");
         c.run();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
	}
}
