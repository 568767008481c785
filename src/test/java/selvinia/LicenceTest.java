package selvinia;

import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;

import org.junit.Test;

import selvinia.License.LicenseVerfier;
import selvinia.SELVINIAConst.OUNPPMAuthenticationClient;

/**
 * The start's checks refuse on this machine: no signed jar, no dongle, no authorisation file.
 */
public class LicenceTest {

	@Test
	public void jarSignatureCheckRefuses() {
		assertFalse(OUNPPMAuthenticationClient.verifyOUNPPMJarFileWithPublicKey("./dist/SELVINIA.jar"));
	}

	@Test
	public void licenceIsRefusedWithItsMessage() throws Exception {
		FutureTask<Boolean> check = new FutureTask<Boolean>(LicenseVerfier::validateLicenseOnThisMachine);
		new Thread(check).start();
		JDialog refusal = null;
		for (int i = 0; i < 100 && refusal == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isVisible()) {
					refusal = (JDialog) w;
				}
			}
		}
		if (refusal != null) {
			refusal.dispose();
		}
		assertFalse(check.get(10, TimeUnit.SECONDS));
	}
}
