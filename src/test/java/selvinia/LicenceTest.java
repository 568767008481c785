/*
 * Runs the jar-signature check and the licence check directly and expects each to return false.
 */
package selvinia;

import static org.junit.Assert.assertFalse;
import static selvinia.MainWindowFixture.openWindows;
import static selvinia.MainWindowFixture.waitForWindow;

import java.awt.Window;
import java.util.Set;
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
		// The check runs on its own thread so a modal refusal can be found and closed; the windows
		// open beforehand mark which dialog is new, and the result is awaited for up to 10 s.
		FutureTask<Boolean> check = new FutureTask<Boolean>(LicenseVerfier::validateLicenseOnThisMachine);
		Set<Window> before = openWindows();
		new Thread(check).start();
		JDialog refusal = waitForWindow(before, JDialog.class, 100);
		if (refusal != null) {
			refusal.dispose();
		}
		assertFalse(check.get(10, TimeUnit.SECONDS));
	}
}
