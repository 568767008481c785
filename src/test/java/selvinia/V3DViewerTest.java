package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.clickAndChoose;
import static selvinia.MainWindowFixture.newModel;
import static selvinia.MainWindowFixture.onEDT;
import static selvinia.MainWindowFixture.view;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

import selvinia.DataStructures.NPPMLocalizer;
import servers.STEAMiEStandIn;
import steamieipc.SteamieSockClient;

/**
 * The main window and its editors drive the 3-D viewer (STEAMiE) through ssc, and go on
 * without it. The window is opened as SELVINIAApp.startup() does, behind the licence check. The
 * first test runs with nothing listening; the others connect, as startup() does, to the viewer
 * stand-in listening on 127.0.0.1:12685 and read the messages in its log.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class V3DViewerTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	static File log;

	@BeforeClass
	public static void openMainWindow() throws Exception {
		MainWindowFixture.openMainWindow();
	}

	/** Places the group in f with the scatterers tab's Add button. */
	static void place(File f) throws Exception {
		clickAndChoose(view.scatterersPanel.jButScatAdd, f);
	}

	/** Starts the stand-in and connects the window to it, once. */
	static void connectToTheViewerStandIn() throws Exception {
		if (log != null) {
			return;
		}
		log = tmp.newFile("steamie.log");
		STEAMiEStandIn.start(log.getPath());
		SteamieSockClient.connectToSTEAMiEServerWithRetries("127.0.0.1", 12685, view);
		// Waits up to 10 s (100 x 100 ms) for view.ssc to be set by the connection.
		for (int i = 0; i < 100 && view.ssc == null; i++) {
			Thread.sleep(100);
		}
		assertNotNull("connected to the viewer stand-in", view.ssc);
	}

	/** Waits for the stand-in to log a line starting with prefix and returns the last such line. */
	static String logged(String prefix) throws Exception {
		// Up to 50 reads 100 ms apart, about 5 s. Lines are searched from the end because earlier
		// tests' messages stay in the same log and the latest match is wanted.
		for (int i = 0; i < 50; i++) {
			List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
			for (int j = lines.size() - 1; j >= 0; j--) {
				if (lines.get(j).startsWith(prefix)) {
					return lines.get(j);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("the viewer stand-in logged no '" + prefix + "'");
	}

	@Test
	public void aWithNothingListeningTheWindowGoesOnAndEditsTheModel() throws Exception {
		SteamieSockClient.connectToSTEAMiEServerWithRetries("127.0.0.1", 12685, view, 1, 0);
		// Gives the connection attempt a second to end before ssc is checked to be still null.
		Thread.sleep(1000);
		newModel(NPPMLocalizer.class);
		place(new File("para/747.PSC"));
		onEDT(new Callable<Object>() {
			public Object call() {
				view.v3dNavigatorMenuItem.doClick();
				view.v3dNavigator.jListWorldObjects.setSelectedIndex(1);
				view.captureScreenShot();
				return null;
			}
		});

		assertNull(view.ssc);
		assertTrue(view.navModel.toStringILSCalc().contains("747.PSC"));
		assertTrue(view.v3dNavigator.isShowing());
	}

	@Test
	public void placedPlatesAreSentToTheViewerWithTheirPlateCount() throws Exception {
		connectToTheViewerStandIn();
		newModel(NPPMLocalizer.class);
		place(new File("para/747.PSC"));
		place(new File("para/727.PSC"));

		// two groups, the first one of one plate whose first vertex is at x = -115.8 ft
		logged("NetMsgUpdateInWorldScatterers [[2, 1, " + (-115.8 * 0.3048) + ", ");
	}

	@Test
	public void theNavigatorSwitchesTheProjectionAndMovesTheCameraToTheChosenObject() throws Exception {
		connectToTheViewerStandIn();
		newModel(NPPMLocalizer.class);
		onEDT(new Callable<Object>() {
			public Object call() {
				view.v3dNavigatorMenuItem.doClick();
				V3DWorldNavigator nav = view.v3dNavigator;
				// A new localizer model lists three world objects. Selecting 0 then 1 is expected
				// to log an orthographic, then a perspective projection. After the look-at button,
				// choosing 2 is expected to rotate the camera rather than move it.
				assertEquals(3, nav.jListWorldObjects.getModel().getSize());
				nav.jListWorldObjects.setSelectedIndex(0);
				nav.jListWorldObjects.setSelectedIndex(1);
				nav.jRdoCamMoLookAt.doClick();
				nav.jListWorldObjects.setSelectedIndex(2);
				return null;
			}
		});

		// Each check looks for a matching line anywhere in the log, so together they do not prove
		// the order of the messages.
		logged("NetMsgOrthographicProjection []");
		logged("NetMsgPerspectiveProjection []");
		logged("NetMsgMoveCameraToWO [Threshold]");
		logged("NetMsgRotateCameraToWO [Localizer]");
	}

	@Test
	public void theScreenshotIsAskedOfTheViewer() throws Exception {
		connectToTheViewerStandIn();
		onEDT(new Callable<Object>() {
			public Object call() {
				view.captureScreenShot();
				return null;
			}
		});
		logged("NetMsgCaptureScreenShot []");
	}
}
