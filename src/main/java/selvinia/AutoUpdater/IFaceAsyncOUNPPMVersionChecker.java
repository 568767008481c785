package selvinia.AutoUpdater;

/**
 * Callback for a finished version check; the server version may be null.
 */
public interface IFaceAsyncOUNPPMVersionChecker {

	public void onAsyncOUNPPMVersionCheckerComplete(OUNPPMVersion latestVersionOnServer, OUNPPMVersion clientVersion);
	
}
