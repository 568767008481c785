/*
 * Checks the update server for the newest release on a background thread and reports it through a
 * callback. startAsyncOUNPPMVersionChecker wraps the callback in an instance and starts a thread.
 * That thread's run() builds the URL from the persisted server URL and latest-version file name,
 * and fetches it with up to 3 retries. It parses the text after the first '=' as a version file
 * name and passes it to the callback along with the local version, or passes null for the server
 * version when the reply is null or empty.
 */
package selvinia.AutoUpdater;

import java.util.ArrayList;

import selvinia.JCCBI.JCCBIUtil;
import selvinia.SELVINIAApp;
import selvinia.Version;

import org.apache.http.impl.client.DefaultHttpClient;

public class AsyncOUNPPMVersionChecker implements Runnable{

	IFaceAsyncOUNPPMVersionChecker callback = null;
	
	public static void startAsyncOUNPPMVersionChecker(IFaceAsyncOUNPPMVersionChecker callback){
		try{
			AsyncOUNPPMVersionChecker v = new AsyncOUNPPMVersionChecker(callback);
			Thread t = new Thread(v);
			t.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Checks the server for the latest version and reports it, together with the app's version, to the callback.
	 */
	public AsyncOUNPPMVersionChecker(IFaceAsyncOUNPPMVersionChecker callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		DefaultHttpClient client = new DefaultHttpClient();
		
		String urlToLatestVersionInfo = SELVINIAApp.getPersistantSettings().getOUNPPM_UPDATE_SERVER_URL() 
						+ SELVINIAApp.getPersistantSettings().getOUNPPM_UPDATE_SERVER_LATEST_VERSION_FILE();
		
		ArrayList<String> httpStatus = new ArrayList<String>();
		
		String ret = JCCBIUtil.sendHttpGetRequestWithRetryOnError(urlToLatestVersionInfo,3/*numRetries*/, 
				client, httpStatus);
		
		// Released before parsing, so connections are closed whether or not the reply is usable.
		client.getConnectionManager().shutdown();
		
		if(ret != null && ret.length() > 0){
			//get the latest version from the server
			String s = ret.split("=")[1];
			
			OUNPPMVersion latestVersionOnServer = OUNPPMVersion.getVersionFromFileName(s);
			OUNPPMVersion clientVersion = Version.getVersion();
			
			callback.onAsyncOUNPPMVersionCheckerComplete(latestVersionOnServer, clientVersion);
			
		} else {
			callback.onAsyncOUNPPMVersionCheckerComplete(null, Version.getVersion());
		}
	}

}
