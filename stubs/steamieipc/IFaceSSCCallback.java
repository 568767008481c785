/*
 * Stand-in for the outside library interface steamieipc.IFaceSSCCallback (client library of the STEAMiE 3-D
 * viewer), which cannot be had here. Written from its callers: selvinia.SELVINIAApp hands the main window
 * (selvinia.SELVINIAView, which implements this interface) to SteamieSockClient.connectToSTEAMiEServerWithRetries.
 * The original method names are not known; these two are this stand-in's own.
 */
package steamieipc;

/**
 * Receives the outcome of {@link SteamieSockClient#connectToSTEAMiEServerWithRetries(String, int, IFaceSSCCallback)}.
 * Both methods are called on the Swing event dispatch thread.
 */
public interface IFaceSSCCallback
{
    /**
     * Called once the client has connected to the STEAMiE viewer. The implementer keeps the client (the main window
     * stores it in its {@code ssc} field) to send messages with.
     *
     * @param ssc the connected client
     */
    void onSTEAMiEConnected(SteamieSockClient ssc);

    /**
     * Called when the connection to the viewer is lost, or when every connection attempt failed and the client has
     * given up. Not called after {@link SteamieSockClient#closeSocket()}.
     *
     * @param ssc the client that lost (or never had) the connection; it is not connected any more and drops the
     *        messages it is asked to send
     */
    void onSTEAMiEDisconnected(SteamieSockClient ssc);
}
