package selvinia.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a URL to a local file on its own thread, started by the constructor.
 * The progress runs from 0 to 100 (percent) and reaches 100 when the download ends,
 * also when it fails; a failed download leaves no file behind.
 */
public class Update {
	protected URL url = null;
	protected String localPath = "";
	protected volatile float progress = 0f;

	/**
	 * Starts downloading url to localPath.
	 * 
	 * @param url the file to download
	 * @param localPath where to save it
	 */
	public Update(URL url, String localPath) {
		this.url = url;
		this.localPath = localPath;

		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				download();
			}
		});
		t.start();
	}

	/**
	 * @return the share of the file downloaded so far, in percent; 100 once the download has ended (or failed)
	 */
	public float getProgress() {
		return progress;
	}

	protected void download() {
		File file = new File(localPath);
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			URLConnection connection = url.openConnection();
			long length = connection.getContentLengthLong();
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				long done = 0;
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
					done += n;
					if (length > 0) {
						//stays below 100 until the file is complete and closed
						progress = Math.min(99.9f, 100f * done / length);
					}
				}
			}
			System.out.println("Update: downloaded '" + url + "' to '" + localPath + "'...");
		} catch (Exception e) {
			System.out.println("Update: FAILED to download '" + url + "' to '" + localPath + "'...");
			e.printStackTrace();
			file.delete();
		}
		progress = 100f;
	}
}
