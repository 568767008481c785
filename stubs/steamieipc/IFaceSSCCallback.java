/*
 * Stand-in for the outside library interface steamieipc.IFaceSSCCallback (client library of the STEAMiE 3-D
 * viewer), which cannot be had here. Written from its callers: selvinia.SELVINIAApp hands the main window
 * (selvinia.SELVINIAView, which implements this interface) to SteamieSockClient.connectToSTEAMiEServerWithRetries.
 * The original method names are not known; these two are this stand-in's own.
 */
package steamieipc;

/**
 * Told on the Swing thread when the client has connected to the viewer, and when that connection is lost.
 */
public interface IFaceSSCCallback
{
    void onSTEAMiEConnected(SteamieSockClient ssc);

    void onSTEAMiEDisconnected(SteamieSockClient ssc);
}
