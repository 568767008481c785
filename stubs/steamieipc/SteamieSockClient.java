/*
 * Stand-in for the outside library class steamieipc.SteamieSockClient (client library of the STEAMiE 3-D viewer),
 * which cannot be had here. A small working replacement written from its callers: selvinia.SELVINIAApp connects to
 * 127.0.0.1:12685 after spawning the viewer, about 28 sites send NetMsg... messages through SELVINIAView.ssc, and
 * selvinia.SELVINIAViewWindowAdapter checks isConnected() and closes the socket. The original wire format is not
 * known; the encoding below is this stand-in's own (see the class javadoc).
 */
package steamieipc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.SwingUtilities;

/**
 * TCP client of the STEAMiE 3-D viewer.
 * <p>
 * <b>Connecting.</b> {@link #connectToSTEAMiEServerWithRetries(String, int, IFaceSSCCallback)} returns at once and
 * connects on a daemon thread, trying {@value #DEFAULT_CONNECT_TRIES} times {@value #DEFAULT_RETRY_DELAY_MS} ms
 * apart (each try waits at most {@value #CONNECT_TIMEOUT_MS} ms). On success the callback's
 * {@link IFaceSSCCallback#onSTEAMiEConnected(SteamieSockClient)} gets the client; when every try failed, or later
 * when the viewer closes the connection, {@link IFaceSSCCallback#onSTEAMiEDisconnected(SteamieSockClient)} is called.
 * Both run on the Swing event dispatch thread. So the program goes on when no viewer listens.
 * <p>
 * <b>Sending.</b> {@link #sendMessageToSTEAMiE(String, Object...)} encodes the message on the calling thread and
 * queues it; a daemon writer thread sends the queue in order, so Swing handlers never wait for the network. A client
 * that is not connected drops messages (the method returns false). Whatever the viewer sends back is read and
 * discarded: the program uses no incoming message; the reader only notices when the connection ends.
 * <p>
 * <b>Wire format</b> (big-endian, as written by {@link DataOutputStream}). Each message is one frame:
 * <pre>
 * frame   := int32 L, then L bytes of body
 * body    := name (DataOutput.writeUTF: uint16 byte count + modified UTF-8), int32 argc, argc x value
 * value   := byte tag, then
 *   0 NULL     nothing
 *   1 INT      int32            (Integer, Short, Byte)
 *   2 DOUBLE   float64          (Double, Float)
 *   3 STRING   int32 n, n bytes of UTF-8   (String, Character)
 *   4 BOOLEAN  byte 0 or 1
 *   5 LIST     int32 n, n x value          (any Collection, Object[] or primitive array, nested freely)
 *   6 LONG     int64            (Long)
 * </pre>
 * Any other argument type is refused with an IllegalArgumentException before anything is sent.
 * {@link #writeMessage(DataOutputStream, String, Object...)} and {@link #readMessage(DataInputStream)} implement the
 * format for both ends (a viewer stand-in can decode with readMessage).
 */
public class SteamieSockClient
{
    /** Number of connection attempts made by {@link #connectToSTEAMiEServerWithRetries(String, int, IFaceSSCCallback)}. */
    public static final int DEFAULT_CONNECT_TRIES = 10;

    /** Pause between two connection attempts, in milliseconds. */
    public static final long DEFAULT_RETRY_DELAY_MS = 1000;

    /** Longest wait for one connection attempt, in milliseconds. */
    public static final int CONNECT_TIMEOUT_MS = 1000;

    /** Longest wait, in milliseconds, for queued messages to be written when the socket is closed. */
    public static final long CLOSE_FLUSH_TIMEOUT_MS = 2000;

    /** Largest frame body accepted by {@link #readMessage(DataInputStream)}, in bytes. */
    public static final int MAX_FRAME_BYTES = 256 * 1024 * 1024;

    public static final byte TAG_NULL = 0;
    public static final byte TAG_INT = 1;
    public static final byte TAG_DOUBLE = 2;
    public static final byte TAG_STRING = 3;
    public static final byte TAG_BOOLEAN = 4;
    public static final byte TAG_LIST = 5;
    public static final byte TAG_LONG = 6;

    /** Marks the end of the send queue. */
    private static final byte[] END_OF_QUEUE = new byte[0];

    private final String host;
    private final int port;
    private final IFaceSSCCallback callback;
    private final LinkedBlockingQueue<byte[]> sendQueue = new LinkedBlockingQueue<byte[]>();

    private volatile Socket socket = null;
    private volatile boolean connected = false;
    private volatile boolean closed = false;
    private Thread writerThread = null;

    /**
     * A decoded message: its name and its arguments (lists decode as {@code ArrayList<Object>}).
     */
    public static final class Message
    {
        public final String name;
        public final List<Object> args;

        public Message(String name, List<Object> args)
        {
            this.name = name;
            this.args = Collections.unmodifiableList(new ArrayList<Object>(args));
        }

        @Override
        public String toString()
        {
            return name + args;
        }
    }

    protected SteamieSockClient(String host, int port, IFaceSSCCallback callback)
    {
        this.host = host;
        this.port = port;
        this.callback = callback;
    }

    /**
     * Connects to the viewer in the background, {@value #DEFAULT_CONNECT_TRIES} tries
     * {@value #DEFAULT_RETRY_DELAY_MS} ms apart, and reports the outcome to iface on the Swing thread.
     *
     * @param host host name or address of the viewer
     * @param port TCP port of the viewer
     * @param iface receives the connected client, or the news that the client gave up; may be null
     */
    public static void connectToSTEAMiEServerWithRetries(String host, int port, IFaceSSCCallback iface)
    {
        connectToSTEAMiEServerWithRetries(host, port, iface, DEFAULT_CONNECT_TRIES, DEFAULT_RETRY_DELAY_MS);
    }

    /**
     * Connects to the viewer in the background with the given number of tries and pause between them.
     *
     * @param host host name or address of the viewer
     * @param port TCP port of the viewer
     * @param iface receives the connected client, or the news that the client gave up; may be null
     * @param tries number of connection attempts, at least 1
     * @param retryDelayMs pause between two attempts, in milliseconds
     */
    public static void connectToSTEAMiEServerWithRetries(final String host, final int port, IFaceSSCCallback iface,
            final int tries, final long retryDelayMs)
    {
        if (tries < 1)
            throw new IllegalArgumentException("tries must be at least 1: " + tries);

        final SteamieSockClient client = new SteamieSockClient(host, port, iface);
        Thread t = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                client.connectWithRetries(tries, retryDelayMs);
            }
        }, "STEAMiE connect " + host + ":" + port);
        t.setDaemon(true);
        t.start();
    }

    private void connectWithRetries(int tries, long retryDelayMs)
    {
        IOException last = null;
        for (int attempt = 1; attempt <= tries && !closed; attempt++)
        {
            Socket s = new Socket();
            try
            {
                s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
                s.setTcpNoDelay(true);
                if (startSession(s))
                {
                    System.out.println("SteamieSockClient: connected to STEAMiE at " + host + ":" + port + " (try " + attempt + ").");
                    notifyCallback(true);
                }
                return;
            }
            catch (IOException e)
            {
                last = e;
                closeQuietly(s);
            }

            if (attempt < tries)
            {
                try
                {
                    Thread.sleep(retryDelayMs);
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }

        if (!closed)
        {
            System.out.println("SteamieSockClient: gave up connecting to STEAMiE at " + host + ":" + port + " after " + tries
                    + " tries" + (last != null ? " (" + last.getMessage() + ")" : "") + "; continuing without the 3-D viewer.");
            notifyCallback(false);
        }
    }

    /**
     * Starts the writer and reader threads on a connected socket.
     *
     * @return false if the client was closed meanwhile
     */
    private synchronized boolean startSession(final Socket s) throws IOException
    {
        if (closed)
        {
            closeQuietly(s);
            return false;
        }

        final DataOutputStream out = new DataOutputStream(new java.io.BufferedOutputStream(s.getOutputStream()));
        final InputStream in = s.getInputStream();
        socket = s;
        connected = true;

        writerThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                writeLoop(out);
            }
        }, "STEAMiE writer");
        writerThread.setDaemon(true);
        writerThread.start();

        Thread reader = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                readLoop(in);
            }
        }, "STEAMiE reader");
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    private void writeLoop(DataOutputStream out)
    {
        try
        {
            while (true)
            {
                byte[] body = sendQueue.take();
                if (body == END_OF_QUEUE)
                {
                    out.flush();
                    return;
                }
                out.writeInt(body.length);
                out.write(body);
                if (sendQueue.isEmpty())
                    out.flush();
            }
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        catch (IOException e)
        {
            connectionLost(e);
        }
    }

    private void readLoop(InputStream in)
    {
        byte[] buf = new byte[8192];
        try
        {
            while (in.read(buf) >= 0)
            {
                // Incoming data is not used by the program; it is discarded.
            }
            connectionLost(null);
        }
        catch (IOException e)
        {
            connectionLost(e);
        }
    }

    private void connectionLost(IOException cause)
    {
        synchronized (this)
        {
            if (!connected || closed)
                return;
            connected = false;
        }
        System.out.println("SteamieSockClient: connection to STEAMiE at " + host + ":" + port + " lost"
                + (cause != null ? " (" + cause.getMessage() + ")" : "") + ".");
        sendQueue.clear();
        sendQueue.offer(END_OF_QUEUE);
        closeQuietly(socket);
        notifyCallback(false);
    }

    private void notifyCallback(final boolean isConnectedEvent)
    {
        if (callback == null)
            return;
        final SteamieSockClient self = this;
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                if (isConnectedEvent)
                    callback.onSTEAMiEConnected(self);
                else
                    callback.onSTEAMiEDisconnected(self);
            }
        });
    }

    /**
     * Sends a message without arguments.
     *
     * @param msgName message name, e.g. "NetMsgMainGainFocus"
     * @return true if the message was queued for sending, false if the client is not connected (message dropped)
     */
    public boolean sendMessageToSTEAMiE(String msgName)
    {
        return sendMessageToSTEAMiE(msgName, new Object[0]);
    }

    /**
     * Sends a message with arguments (see the class javadoc for the types allowed). Returns at once; the message is
     * written by the writer thread.
     *
     * @param msgName message name, e.g. "NetMsgUpdateEditableWO"
     * @param args the arguments; a null array counts as no arguments
     * @return true if the message was queued for sending, false if the client is not connected (message dropped)
     * @throws IllegalArgumentException if the name is null or an argument has a type the format cannot carry
     */
    public boolean sendMessageToSTEAMiE(String msgName, Object... args)
    {
        byte[] body = encodeMessage(msgName, args);
        if (!connected)
            return false;
        return sendQueue.offer(body);
    }

    /**
     * @return true while the connection to the viewer is open
     */
    public boolean isConnected()
    {
        return connected;
    }

    /**
     * Writes the messages still queued (waiting at most {@value #CLOSE_FLUSH_TIMEOUT_MS} ms) and closes the
     * connection. Later messages are dropped. The callback is not told.
     */
    public void closeSocket()
    {
        Thread writer;
        boolean wasConnected;
        synchronized (this)
        {
            if (closed)
                return;
            closed = true;
            wasConnected = connected;
            writer = writerThread;
        }

        if (wasConnected && writer != null)
        {
            sendQueue.offer(END_OF_QUEUE);
            try
            {
                writer.join(CLOSE_FLUSH_TIMEOUT_MS);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
        }
        connected = false;
        closeQuietly(socket);
    }

    private static void closeQuietly(Socket s)
    {
        if (s == null)
            return;
        try
        {
            s.close();
        }
        catch (IOException e)
        {
            // nothing left to do with a socket that cannot be closed
        }
    }

    // ------------------------------------------------------------------------------------------------
    // Wire format
    // ------------------------------------------------------------------------------------------------

    /**
     * Encodes the body of a frame (name, argument count, arguments) without the length prefix.
     *
     * @throws IllegalArgumentException if the name is null or an argument has a type the format cannot carry
     */
    public static byte[] encodeMessage(String msgName, Object... args)
    {
        if (msgName == null)
            throw new IllegalArgumentException("Message name must not be null.");
        if (args == null)
            args = new Object[0];

        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(msgName);
            out.writeInt(args.length);
            for (Object a : args)
                writeValue(out, a);
            out.flush();
            return bytes.toByteArray();
        }
        catch (IOException e)
        {
            // a ByteArrayOutputStream does not throw; writeUTF does for names longer than 65535 bytes
            throw new IllegalArgumentException("Cannot encode message '" + msgName + "': " + e.getMessage(), e);
        }
    }

    /**
     * Writes one whole frame (length prefix and body).
     */
    public static void writeMessage(DataOutputStream out, String msgName, Object... args) throws IOException
    {
        byte[] body = encodeMessage(msgName, args);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    /**
     * Reads one whole frame.
     *
     * @return the message, or null if the stream ended cleanly before a frame
     * @throws IOException if the stream ends inside a frame or the frame is malformed
     */
    public static Message readMessage(DataInputStream in) throws IOException
    {
        int length;
        try
        {
            length = in.readInt();
        }
        catch (EOFException e)
        {
            return null;
        }
        if (length < 0 || length > MAX_FRAME_BYTES)
            throw new IOException("Bad frame length " + length + ".");

        byte[] body = new byte[length];
        in.readFully(body);
        DataInputStream b = new DataInputStream(new ByteArrayInputStream(body));
        String name = b.readUTF();
        int argc = b.readInt();
        if (argc < 0 || argc > length)
            throw new IOException("Bad argument count " + argc + ".");
        List<Object> args = new ArrayList<Object>(argc);
        for (int i = 0; i < argc; i++)
            args.add(readValue(b, length));
        if (b.available() != 0)
            throw new IOException("Frame of message '" + name + "' has " + b.available() + " bytes left over.");
        return new Message(name, args);
    }

    private static void writeValue(DataOutputStream out, Object v) throws IOException
    {
        if (v == null)
        {
            out.writeByte(TAG_NULL);
        }
        else if (v instanceof Integer || v instanceof Short || v instanceof Byte)
        {
            out.writeByte(TAG_INT);
            out.writeInt(((Number) v).intValue());
        }
        else if (v instanceof Double || v instanceof Float)
        {
            out.writeByte(TAG_DOUBLE);
            out.writeDouble(((Number) v).doubleValue());
        }
        else if (v instanceof Long)
        {
            out.writeByte(TAG_LONG);
            out.writeLong((Long) v);
        }
        else if (v instanceof String || v instanceof Character)
        {
            byte[] utf8 = v.toString().getBytes(StandardCharsets.UTF_8);
            out.writeByte(TAG_STRING);
            out.writeInt(utf8.length);
            out.write(utf8);
        }
        else if (v instanceof Boolean)
        {
            out.writeByte(TAG_BOOLEAN);
            out.writeByte(((Boolean) v) ? 1 : 0);
        }
        else if (v instanceof Collection)
        {
            Collection<?> c = (Collection<?>) v;
            Object[] items = c.toArray();
            out.writeByte(TAG_LIST);
            out.writeInt(items.length);
            for (Object item : items)
                writeValue(out, item);
        }
        else if (v.getClass().isArray())
        {
            int n = Array.getLength(v);
            out.writeByte(TAG_LIST);
            out.writeInt(n);
            for (int i = 0; i < n; i++)
                writeValue(out, Array.get(v, i));
        }
        else
        {
            throw new IllegalArgumentException("STEAMiE messages cannot carry a " + v.getClass().getName() + ".");
        }
    }

    private static Object readValue(DataInputStream in, int frameLength) throws IOException
    {
        byte tag = in.readByte();
        switch (tag)
        {
            case TAG_NULL:
                return null;
            case TAG_INT:
                return in.readInt();
            case TAG_DOUBLE:
                return in.readDouble();
            case TAG_LONG:
                return in.readLong();
            case TAG_STRING:
            {
                int n = in.readInt();
                if (n < 0 || n > frameLength)
                    throw new IOException("Bad string length " + n + ".");
                byte[] utf8 = new byte[n];
                in.readFully(utf8);
                return new String(utf8, StandardCharsets.UTF_8);
            }
            case TAG_BOOLEAN:
                return in.readByte() != 0;
            case TAG_LIST:
            {
                int n = in.readInt();
                if (n < 0 || n > frameLength)
                    throw new IOException("Bad list length " + n + ".");
                ArrayList<Object> list = new ArrayList<Object>(n);
                for (int i = 0; i < n; i++)
                    list.add(readValue(in, frameLength));
                return list;
            }
            default:
                throw new IOException("Unknown value tag " + tag + ".");
        }
    }
}
