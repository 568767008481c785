package selvinia.AutoUpdater;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JProgressBar;

import selvinia.AutoUpdateManager;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPMProcessExec;
import selvinia.OUNPPMPersistantSettings;
import selvinia.Version;
import selvinia.update.Update;

public class AutoUpdater {
	AutoUpdateManager parent = null;

	public AutoUpdater(AutoUpdateManager parent) {
		this.parent = parent;	
	}
	
	public static Date checkForLatestVersion(String httpUrl){
		return null;
	}
	
	public boolean downloadAndBootstrapUpdate(String serverURL, String updateFileName, ArrayList<NPPMProcessExec>dlAndUpdateProcesses){
		String url = serverURL + updateFileName;
		String saveTo = ".\\updates\\dl\\" + updateFileName;
		if(downloadFileViaWGET(url, saveTo, dlAndUpdateProcesses)){
			System.out.println("Downloaded patch to '" + saveTo + "'...");
			
			if(markForExtractionAndInstall(saveTo, dlAndUpdateProcesses)){
				return true;
			} else {
				return false;
			}
			
		}
		
		return false;
	}

	public static boolean markForExtractionAndInstall(String saveTo,ArrayList<NPPMProcessExec>dlAndUpdateProcesses) {
		//write a file to the pending install location
		//mark the file for extraction later 
		if(SELVINIAUtil.writeASCIITextFile(saveTo+".apply","1")){
			return true;
		}
		
		return false;
	}

	public static boolean extractAndBootstrapPatch(String patchFileName){
		System.out.println("extractAndBootstrap '" + patchFileName + "'...");
		String[] s = {"\".\\updates\\unzip.exe",
			" -o " + patchFileName + " -d .\\"};
		NPPMProcessExec p = NPPMProcessExec.execute(s);
		System.out.println(p.toString());
		
		//0 exitval == success for unzip
		if(p.getExitVal() == 0){
			return true; 
		}
		
		return false;
	}

	
	public boolean downloadFileViaWGET(String httpUrl, String filePathToSaveFile,ArrayList<NPPMProcessExec>dlAndApplyProcessResults ){
		// Converted to backslashes to match the Windows-style paths used elsewhere here.
		filePathToSaveFile = filePathToSaveFile.replace('/','\\');
		
		final JProgressBar progressBar = parent.progressBar;
		final String path = httpUrl;
		final String pathLocal = filePathToSaveFile;
		// A one-element array lets the anonymous thread report a malformed URL back into this
		// method's return value.
		final boolean[] urlOk = {true};
		Thread outer = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Update u = new Update(new URL(path),pathLocal);
					while (u.getProgress() < 100f) {
						progressBar.setValue((int)u.getProgress());
						progressBar.setString(new Double(SELVINIAUtil.roundToXDecimalPoints(u.getProgress(),2)).toString() + "%");
					}
				} catch (MalformedURLException ex) {
					urlOk[0] = false;
					ex.printStackTrace();
				}
			}
		});
		outer.start();
		try{
			// join() blocks until the download thread ends, so the flag is settled before it is
			// returned.
			outer.join();
			if(dlAndApplyProcessResults != null){
				// One null entry is appended per download, so code reading this list must tolerate
				// nulls.
				dlAndApplyProcessResults.add(null);
			}
		} catch (InterruptedException ex){
			ex.printStackTrace();
		}
		System.out.println("AutoUpdater::downloadFileViaWGET(...) file download Complete...");
		return urlOk[0];
	}
	
	/**
	 * TEST HARNESS
	 * @param args
	 */
	public static void main(String[] args){

		System.out.println("Current version is: " + Version.getCompileTime() + "...\n");

		OUNPPMPersistantSettings p = new OUNPPMPersistantSettings();
		p.loadFromFile();
		
		AutoUpdater au = new AutoUpdater(null);
		au.downloadAndBootstrapUpdate(p.getOUNPPM_UPDATE_SERVER_URL(), "OUNPPM.svn1135x1138.2013.May.21.13.22.51.EDT.zip", null);
	}
}
