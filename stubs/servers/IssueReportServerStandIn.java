/*
 * Stand-in for the OUNPPM issue-report server (hard-coded issue-reports.example:8181 in
 * selvinia.SELVINIAConst.OUNPPMIssueReporterClient), which cannot be had here. A small working TCP server that takes
 * the client's three lines (SendingIssueReport, the subject and the body, each URL-safe Base64 of UTF-8 text), decodes
 * them and keeps each report as a text file. The host name is pointed at this machine by the JVM option
 * -Djdk.net.hosts.file=stubs/servers/issue-reports.hosts (the code keeps its host name).
 */
package servers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Receives issue reports and keeps each one as folder/report-N.txt: a line {@code Subject: <subject>}, a blank line,
 * then the body.
 * <p>
 * Usage: {@code java -cp target/classes servers.IssueReportServerStandIn [address [folder]]} (defaults 127.0.0.1 and
 * issue-reports in the system's temporary folder); it listens on port 8181 of that address, the port the client uses.
 */
public final class IssueReportServerStandIn
{
    /** The port the issue reporter connects to. */
    public static final int PORT = 8181;

    private IssueReportServerStandIn()
    {
    }

    /**
     * Starts receiving reports on a daemon thread.
     *
     * @param address the (loopback) address to listen on, port {@link #PORT}
     * @param folder the folder that keeps the reports; created if missing
     * @return the listening socket; closing it stops the server
     */
    public static ServerSocket start(InetAddress address, final File folder) throws IOException
    {
        folder.mkdirs();
        final ServerSocket server = new ServerSocket();
        server.bind(new InetSocketAddress(address, PORT));
        Thread t = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                while (!server.isClosed())
                {
                    try (Socket s = server.accept())
                    {
                        receive(s, folder);
                    }
                    catch (IOException e)
                    {
                        if (!server.isClosed())
                            e.printStackTrace();
                    }
                }
            }
        }, "IssueReportServerStandIn");
        t.setDaemon(true);
        t.start();
        return server;
    }

    private static void receive(Socket s, File folder) throws IOException
    {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        String command = in.readLine();
        String subject = in.readLine();
        String body = in.readLine();
        if (!"SendingIssueReport".equals(command) || subject == null || body == null)
        {
            System.out.println("IssueReportServerStandIn: ignored a connection that sent no issue report");
            return;
        }
        String report = "Subject: " + decode(subject) + "\n\n" + decode(body);
        File file = new File(folder, "report-" + (folder.list().length + 1) + ".txt");
        Files.write(file.toPath(), report.getBytes(StandardCharsets.UTF_8));
        System.out.println("IssueReportServerStandIn: kept " + file);
    }

    private static String decode(String base64)
    {
        return new String(Base64.getUrlDecoder().decode(base64.trim()), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception
    {
        InetAddress address = InetAddress.getByName(args.length > 0 ? args[0] : "127.0.0.1");
        File folder = args.length > 1 ? new File(args[1]) : new File(System.getProperty("java.io.tmpdir"), "issue-reports");
        start(address, folder);
        System.out.println("IssueReportServerStandIn: keeping reports in '" + folder + "', listening on "
                + address.getHostAddress() + ":" + PORT);
        Thread.currentThread().join();
    }
}
