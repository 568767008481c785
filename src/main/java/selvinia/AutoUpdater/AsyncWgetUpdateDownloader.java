/*
 * Downloads one update on a background thread and reports the result. run() hands the URL prefix
 * and file name to an AutoUpdater, which saves the file and marks it for install. It then passes
 * the collected process results to the callback, whether or not the download succeeded.
 */
package selvinia.AutoUpdater;

import java.util.ArrayList;

import selvinia.AutoUpdateManager;
import selvinia.DataStructures.NPPMProcessExec;

public class AsyncWgetUpdateDownloader implements Runnable {
	IFaceOnCompleteAsyncWgetUpdateDownloader callback = null;
	String url = "";
	String fileName = "";
	
	public AsyncWgetUpdateDownloader(IFaceOnCompleteAsyncWgetUpdateDownloader callback, String urlUpToTheFileName, String fileName){
		this.callback   = callback;
		this.url 	    = urlUpToTheFileName;
		this.fileName   = fileName; 
	}

	@Override
	public void run() {
		System.out.println("Starting AsyncWgetUpdateDownloader...");
		//1. wake up 
		System.out.println("Waking up to work now...");
		//2. download and bootstrap
		ArrayList<NPPMProcessExec>dlAndUpdateProcesses = new ArrayList<NPPMProcessExec>(); 
		System.out.println("Async Downloading: '" + url + fileName + "'...");
		
		// The cast requires the callback to be an AutoUpdateManager, whose progress bar
		// AutoUpdater updates during the download.
		AutoUpdater au = new AutoUpdater((AutoUpdateManager)this.callback);
		if(au.downloadAndBootstrapUpdate(url, fileName, dlAndUpdateProcesses)){
			System.out.println("Update will be applied next time program is started.");
		} else {
			System.out.println("An error occurred while downloading and preparing update...\n");
		}
		callback.onCompleteAsyncWgetUpdateDownloader(dlAndUpdateProcesses);
	}

}
