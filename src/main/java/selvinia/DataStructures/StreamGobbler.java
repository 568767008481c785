package selvinia.DataStructures;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Drains a child process's stream on its own thread, so the child never blocks
 * on a full pipe, and then serves what it drained as an InputStream.
 */
public class StreamGobbler extends InputStream implements Runnable {
	InputStream is;
	ByteArrayOutputStream drained = new ByteArrayOutputStream();
	Thread drainer;
	byte[] data = null;
	int pos = 0;
	
	public StreamGobbler(InputStream is){
		this.is = is;
		drainer = new Thread(this);
		drainer.start();
	}
	
	@Override
	public void run(){
		byte[] b = new byte[4096];
		int n;
		try {
			while ((n = is.read(b)) != -1){
				drained.write(b, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** Waits until the whole stream has been drained, then returns its bytes one by one. */
	@Override
	public int read() throws IOException {
		if (data == null){
			try {
				drainer.join();
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			data = drained.toByteArray();
		}
		if (pos >= data.length)
			return -1;
		return data[pos++] & 0xff;
	}
}
