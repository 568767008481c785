/*
 * Runs the Help menu's actions against a local HTTP server and a local socket server, both started
 * before the main window opens. A static initialiser writes a hosts file that maps the
 * issue-report host name to a random loopback address, and points jdk.net.hosts.file at it, so the
 * report server can listen there on its fixed port. startServersAndOpenMainWindow serves a version
 * file and a random-byte archive from a temp directory, and stores the update server's URL in the
 * persisted settings before the window opens. stopServers closes both servers. The tests check the
 * status bar, the issue reporter, the update manager, an AutoUpdater download, Update's failure
 * path and the authentication frame.
 */
package selvinia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.click;
import static selvinia.MainWindowFixture.clickForDialog;
import static selvinia.MainWindowFixture.find;
import static selvinia.MainWindowFixture.onEDT;
import static selvinia.MainWindowFixture.shownWindow;
import static selvinia.MainWindowFixture.view;

import java.awt.Frame;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import selvinia.AutoUpdater.AutoUpdater;
import selvinia.DataStructures.NPPMProcessExec;
import selvinia.update.Update;
import servers.IssueReportServerStandIn;
import servers.UpdateServerStandIn;

/**
 * Help menu: start-up version check, update check and download, issue report, authentication information;
 * with the update and issue-report stand-ins running, behind the licence check.
 */
public class HelpMenuTest {

	static final String ARCHIVE = "OUNPPM.SELVINIA.2099.Jan.01.00.00.00.UTC.zip";
	static final File DIR;
	static final InetAddress REPORT_ADDRESS;

	// the hard-coded issue-report host points at a random loopback address (its port 8181 is fixed)
	static {
		try {
			DIR = Files.createTempDirectory("helpmenutest").toFile();
			Random r = new Random();
			// Random third and fourth octets in 1..254 avoid 0 and 255 and make a clash with
			// another run on the same machine unlikely.
			String address = "127.18." + (1 + r.nextInt(254)) + "." + (1 + r.nextInt(254));
			File hosts = new File(DIR, "hosts");
			Files.write(hosts.toPath(), (address + " issue-reports.example\n").getBytes(StandardCharsets.UTF_8));
			// before the first use of InetAddress, which reads it once
			System.setProperty("jdk.net.hosts.file", hosts.getPath());
			// The address is resolved from its literal, so no lookup is involved; the setup later
			// compares it with a lookup of the host name to prove the hosts file took effect.
			REPORT_ADDRESS = InetAddress.getByName(address);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static HttpServer updateServer;
	static ServerSocket reportServer;
	static String baseURL;
	/**
	 * The archive is filled from a fixed seed during setup and later compared byte for byte with
	 * the downloaded copy.
	 */
	static byte[] archive = new byte[200000];
	/**
	 * The path is relative to the working directory and uses backslash separators. Both download
	 * tests check this exact path, and one of them removes it.
	 */
	static String localArchive = ".\\updates\\dl\\" + ARCHIVE;

	@BeforeClass
	public static void startServersAndOpenMainWindow() throws Exception {
		// Fails before any server starts if the JVM ignored the hosts-file property.
		assertEquals(REPORT_ADDRESS, InetAddress.getByName("issue-reports.example"));

		File files = new File(DIR, "update-files");
		files.mkdirs();
		// The whitelist lists serial ranges, and the update check test relies on serial -1 falling
		// outside them.
		Files.write(new File(files, "ounppmInfo.txt").toPath(), ("latestOUNPPMVersion=" + ARCHIVE + "\nwhitelist=1000-1999,2500\n").getBytes(StandardCharsets.UTF_8));
		new Random(7).nextBytes(archive);
		Files.write(new File(files, ARCHIVE).toPath(), archive);
		// Port 0 lets the system pick a free port, which is read back to build baseURL.
		updateServer = UpdateServerStandIn.start(0, files);
		baseURL = "http://127.0.0.1:" + updateServer.getAddress().getPort() + "/";
		SELVINIAApp.getPersistantSettings().setOUNPPM_UPDATE_SERVER_URL(baseURL);

		reportServer = IssueReportServerStandIn.start(REPORT_ADDRESS, new File(DIR, "reports"));

		MainWindowFixture.openMainWindow();
	}

	@AfterClass
	public static void stopServers() throws Exception {
		// stop(0) closes the HTTP server without waiting for exchanges in progress.
		updateServer.stop(0);
		reportServer.close();
	}

	@Test
	public void startUpVersionCheckShowsTheNewerVersionOnTheUpdateServer() throws Exception {
		final JLabel status = (JLabel) find(view.getStatusBar(), "statusMessageLabel");
		// The start-up version check is asynchronous, so the test polls the status label for up to
		// 100 × 100 ms = 10 s.
		for (int i = 0; i < 100 && !status.getText().contains("newer version"); i++) {
			Thread.sleep(100);
		}
		assertTrue(status.getText(), status.getText().contains("A newer version (released 2099 Jan 01"));
	}

	@Test
	public void issueReportReachesTheServerWithSubjectAndDescription() throws Exception {
		click("reportIssueMenuItem");
		// shownWindow waits for the reporter frame that the menu click opens.
		final Frame reporter = shownWindow(IssueReporter.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JTextComponent) find(reporter, "jTxtIsseDescription")).setText("Glideslope chart stays empty");
			}
		});
		// the send handler ends in a modal message
		JDialog message = clickForDialog((AbstractButton) find(reporter, "jButSendReport"));
		assertNotNull(message);
		assertEquals("Success", message.getTitle());
		// The modal message is disposed on the Swing thread so the send handler can finish.
		onEDT(() -> message.dispose());

		File kept = new File(new File(DIR, "reports"), "report-1.txt");
		// The report file may appear after the dialog, so the test polls for up to 50 × 100 ms = 5
		// s.
		for (int i = 0; i < 50 && !kept.isFile(); i++) {
			Thread.sleep(100);
		}
		String report = new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8);
		// The subject carries UID -1, the same -1 the authentication frame shows as the dongle ID,
		// followed by the file version info.
		assertTrue(report.startsWith("Subject: UID: -1 " + Version.getFileVersionInfo() + "\n"));
		assertTrue(report.contains("User Description:\nGlideslope chart stays empty\n"));
	}

	@Test
	public void updateCheckIsRefusedForThisMachinesSerial() throws Exception {
		click("checkForUpdatesMenuItem");
		final AutoUpdateManager manager = view.autoUpdateManager;
		JLabel downloadStatus = (JLabel) find(manager, "jLblAsyncDLStatus");
		String idle = downloadStatus.getText();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JComboBox) find(manager, "jCboUpdateServerURL")).setSelectedItem(baseURL);
				((AbstractButton) find(manager, "jButCheckForUpdate")).doClick();
				// Begin Download is clicked in the same Swing task right after the check, while
				// the latest version is still empty.
				manager.jButBeginUpdateDownload.doClick();
			}
		});
		// the server answered (no error shown), but the whitelist refuses serial -1: no version, no download
		assertEquals("", ((JTextComponent) find(manager, "jTxtLatestVersion")).getText());
		assertEquals("", ((JTextComponent) find(manager, "jTxtDownloadedUpdate")).getText());
		assertEquals("", ((JTextComponent) find(manager, "jTxtErrorLog")).getText());
		// The download status label keeps the text it had before the clicks.
		assertEquals(idle, downloadStatus.getText());
		// The half-second pause gives a background download time to create the archive, so its
		// absence means nothing was fetched.
		Thread.sleep(500);
		assertFalse(new File(localArchive).exists());
	}

	@Test
	public void autoUpdaterDownloadsTheArchiveTheServerServes() throws Exception {
		click("checkForUpdatesMenuItem");
		ArrayList<NPPMProcessExec> results = new ArrayList<NPPMProcessExec>();
		try {
			// Calling AutoUpdater directly with the archive name skips the whitelist check. The
			// call returns true and records one process result.
			assertTrue(new AutoUpdater(view.autoUpdateManager).downloadAndBootstrapUpdate(baseURL, ARCHIVE, results));
			assertEquals(1, results.size());
			assertArrayEquals(archive, Files.readAllBytes(new File(localArchive).toPath()));
			// Next to the archive, a .apply file holding "1" is written.
			assertEquals("1", new String(Files.readAllBytes(new File(localArchive + ".apply").toPath()), StandardCharsets.UTF_8));
		} finally {
			new File(localArchive).delete();
			new File(localArchive + ".apply").delete();
		}
	}

	@Test
	public void failedDownloadEndsAtFullProgressWithoutAFile() throws Exception {
		File target = new File(DIR, "missing.zip");
		Update u = new Update(new URL(baseURL + "missing.zip"), target.getPath());
		// Progress reaching 100 marks the end of the download even when the server has no such
		// file; the test polls for up to 100 × 50 ms = 5 s.
		for (int i = 0; i < 100 && u.getProgress() < 100f; i++) {
			Thread.sleep(50);
		}
		assertEquals(100f, u.getProgress(), 0f);
		assertFalse(target.exists());
	}

	@Test
	public void authenticationFrameReportsTheMissingAuthorisation() throws Exception {
		click("authenticationInfoMenuItem");
		Frame info = shownWindow(AuthenticationInfo.class);
		String text = ((JTextComponent) find(info, "jTxtAuthInfo")).getText();
		// Without a dongle or an authentication file, the frame reports dongle ID -1 and the
		// missing file.
		assertTrue(text.contains("Hardware Dongle ID: -1\n"));
		assertTrue(text.contains("Authentication File is not available"));
	}
}
