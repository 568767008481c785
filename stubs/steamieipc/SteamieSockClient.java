/*
 * Stand-in for the outside library class steamieipc.SteamieSockClient (client library of the STEAMiE 3-D viewer),
 * which cannot be had here. A small working replacement written from its callers: selvinia.SELVINIAApp connects to
 * 127.0.0.1:12685 after spawning the viewer, about 28 sites send NetMsg... messages through SELVINIAView.ssc, and
 * selvinia.SELVINIAViewWindowAdapter checks isConnected() and closes the socket. The original wire format is not
 * known; the encoding below is this stand-in's own.
 */
package steamieipc;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * TCP client of the STEAMiE 3-D viewer. It connects on a background thread with bounded retries and hands itself to
 * the callback on the Swing thread; when nothing listens it gives up and the program goes on without the viewer.
 * Messages are encoded at once and written in order by a background thread, so Swing handlers never wait; a client
 * that is not connected drops them.
 * <p>
 * Wire format (big-endian, DataOutputStream): a message is its name (writeUTF) and its arguments as one list value.
 * A value is a tag byte, then: 0 null; 1 Integer (int32); 2 Double (float64); 3 String (writeUTF);
 * 4 list (int32 n, then n values).
 */
public class SteamieSockClient
{
    private final Socket socket;
    private final DataOutputStream out;
    private final IFaceSSCCallback callback;
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> daemon(r, "STEAMiE writer"));
    private volatile boolean connected = true;

    /** A message read by {@link #readMessage(DataInputStream)}; lists decode as ArrayLists. */
    public static final class Message
    {
        public final String name;
        public final List<Object> args;

        Message(String name, List<Object> args)
        {
            this.name = name;
            this.args = args;
        }
    }

    private SteamieSockClient(Socket socket, IFaceSSCCallback callback) throws IOException
    {
        this.socket = socket;
        this.callback = callback;
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        // The viewer sends nothing the program uses; reading only notices when it closes the connection.
        InputStream in = socket.getInputStream();
        daemon(() -> {
            try
            {
                while (in.read() >= 0)
                {
                }
            }
            catch (IOException e)
            {
            }
            connectionLost();
        }, "STEAMiE reader").start();
    }

    /** Connects in the background: 10 tries, 1 s apart. */
    public static void connectToSTEAMiEServerWithRetries(String host, int port, IFaceSSCCallback iface)
    {
        connectToSTEAMiEServerWithRetries(host, port, iface, 10, 1000);
    }

    /** Connects in the background with the given number of tries and pause between them. */
    public static void connectToSTEAMiEServerWithRetries(String host, int port, IFaceSSCCallback iface, int tries, long retryDelayMs)
    {
        daemon(() -> {
            for (int i = 0; i < tries; i++)
            {
                Socket s = new Socket();
                try
                {
                    s.connect(new InetSocketAddress(host, port), 1000);
                    SteamieSockClient c = new SteamieSockClient(s, iface);
                    SwingUtilities.invokeLater(() -> iface.onSTEAMiEConnected(c));
                    return;
                }
                catch (IOException e)
                {
                    try
                    {
                        s.close();
                        Thread.sleep(retryDelayMs);
                    }
                    catch (IOException | InterruptedException e2)
                    {
                        return;
                    }
                }
            }
            System.out.println("SteamieSockClient: no STEAMiE at " + host + ":" + port + " after " + tries + " tries; going on without the 3-D viewer.");
        }, "STEAMiE connect").start();
    }

    public void sendMessageToSTEAMiE(String msgName, Object... args)
    {
        if (!connected)
            return;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try
        {
            DataOutputStream b = new DataOutputStream(body);
            b.writeUTF(msgName);
            writeValue(b, Arrays.asList(args));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        writer.execute(() -> {
            try
            {
                body.writeTo(out);
                out.flush();
            }
            catch (IOException e)
            {
                connectionLost();
            }
        });
    }

    public boolean isConnected()
    {
        return connected;
    }

    /** Writes the messages still queued (waiting at most 2 s) and closes the connection. */
    public void closeSocket() throws IOException, InterruptedException
    {
        connected = false;
        writer.shutdown();
        writer.awaitTermination(2, TimeUnit.SECONDS);
        socket.close();
    }

    private void connectionLost()
    {
        if (connected)
        {
            connected = false;
            SwingUtilities.invokeLater(() -> callback.onSTEAMiEDisconnected(this));
        }
    }

    /** Reads one message; null when the stream ends before it. */
    @SuppressWarnings("unchecked")
    public static Message readMessage(DataInputStream in) throws IOException
    {
        String name;
        try
        {
            name = in.readUTF();
        }
        catch (EOFException e)
        {
            return null;
        }
        return new Message(name, (List<Object>) readValue(in));
    }

    private static void writeValue(DataOutputStream out, Object v) throws IOException
    {
        if (v == null)
        {
            out.writeByte(0);
        }
        else if (v instanceof Integer)
        {
            out.writeByte(1);
            out.writeInt((Integer) v);
        }
        else if (v instanceof Double)
        {
            out.writeByte(2);
            out.writeDouble((Double) v);
        }
        else if (v instanceof String)
        {
            out.writeByte(3);
            out.writeUTF((String) v);
        }
        else
        {
            Collection<?> c = (Collection<?>) v;
            out.writeByte(4);
            out.writeInt(c.size());
            for (Object o : c)
                writeValue(out, o);
        }
    }

    private static Object readValue(DataInputStream in) throws IOException
    {
        switch (in.readByte())
        {
            case 1:
                return in.readInt();
            case 2:
                return in.readDouble();
            case 3:
                return in.readUTF();
            case 4:
                int n = in.readInt();
                List<Object> list = new ArrayList<Object>(n);
                for (int i = 0; i < n; i++)
                    list.add(readValue(in));
                return list;
            default:
                return null;
        }
    }

    private static Thread daemon(Runnable r, String name)
    {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
