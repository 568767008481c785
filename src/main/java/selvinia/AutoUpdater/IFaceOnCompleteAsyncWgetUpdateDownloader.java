package selvinia.AutoUpdater;

import java.util.ArrayList;

import selvinia.DataStructures.NPPMProcessExec;

/**
 * Callback run when a background update download ends, with the collected process results.
 */
public interface IFaceOnCompleteAsyncWgetUpdateDownloader {

	public void onCompleteAsyncWgetUpdateDownloader(ArrayList<NPPMProcessExec>dlAndUpdateProcesses);
	
}
