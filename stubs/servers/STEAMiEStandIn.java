/*
 * Stand-in for the STEAMiE 3-D viewer (started by selvinia.SELVINIAApp as ./RunViznppm.BAT, a Windows program that
 * cannot be had here). It renders nothing: it listens where the program connects (127.0.0.1:12685, hard-coded in
 * SELVINIAApp), decodes the NetMsg... messages of the steamieipc client with SteamieSockClient.readMessage and logs
 * each one with its arguments, so the program's side of the 3-D viewer runs.
 */
package servers;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import steamieipc.SteamieSockClient;

/**
 * Logs every message the program sends to the 3-D viewer, one line each: the message name, a space and its
 * arguments, lists in brackets (e.g. {@code NetMsgEditorScattererModeSwitched [ils]}). The program connects once;
 * when it disconnects the stand-in waits for the next connection.
 * <p>
 * Usage: {@code java -cp target/classes servers.STEAMiEStandIn [logFile]}; it listens on 127.0.0.1:12685 and logs to
 * standard output and, if given, appends to logFile.
 */
public final class STEAMiEStandIn
{
    /** The port the program connects to. */
    public static final int PORT = 12685;

    private STEAMiEStandIn()
    {
    }

    /**
     * Starts listening on 127.0.0.1:{@link #PORT} and logging on a daemon thread.
     *
     * @param logFile the file the messages are appended to, or null for standard output only
     * @return the listening socket; closing it stops accepting connections
     */
    public static ServerSocket start(String logFile) throws IOException
    {
        final PrintWriter log = logFile == null ? null
                : new PrintWriter(new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8), true);
        final ServerSocket server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
        Thread t = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                while (!server.isClosed())
                {
                    try (Socket s = server.accept())
                    {
                        receive(s, log);
                    }
                    catch (IOException e)
                    {
                        if (!server.isClosed())
                            e.printStackTrace();
                    }
                }
            }
        }, "STEAMiEStandIn");
        t.setDaemon(true);
        t.start();
        return server;
    }

    private static void receive(Socket s, PrintWriter log) throws IOException
    {
        System.out.println("STEAMiEStandIn: connected to " + s.getRemoteSocketAddress());
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        SteamieSockClient.Message m;
        while ((m = SteamieSockClient.readMessage(in)) != null)
        {
            String line = m.name + " " + m.args;
            System.out.println(line);
            if (log != null)
                log.println(line);
        }
        System.out.println("STEAMiEStandIn: the program disconnected");
    }

    public static void main(String[] args) throws Exception
    {
        String logFile = args.length > 0 ? args[0] : null;
        start(logFile);
        System.out.println("STEAMiEStandIn: listening on 127.0.0.1:" + PORT + (logFile != null ? ", logging to '" + logFile + "'" : ""));
        Thread.currentThread().join();
    }
}
