/*
 * Swing Application Framework entry point for the main window. main checks the jar with a public
 * key and exits on failure, handles a "version" argument, sets NOISE_RND_VEC from
 * SELVINIAConst.launchMe, and then calls launch, which leads the framework to call startup.
 * startup loads the persistent settings or recreates them, shows the SELVINIAView, sets the title
 * and checks the license. It then starts an external STEAMiE process through a batch file and
 * connects to it over a local socket. Focus changes of the main frame are forwarded to STEAMiE
 * through the view's ssc client.
 */
package selvinia;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JOptionPane;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;
import selvinia.License.LicenseVerfier;
import selvinia.SELVINIAConst.SELVINIAConst;
import selvinia.SELVINIAConst.OUNPPMAuthenticationClient;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

import steamieipc.IFaceSSCCallback;
import steamieipc.SteamieSockClient;

/**
 * The main class of the application.
 */
public class SELVINIAApp extends SingleFrameApplication implements WindowFocusListener {
	/**
	 * Persistent settings class for storing application settings.
	 */
	protected static OUNPPMPersistantSettings persistantSettings = new OUNPPMPersistantSettings();

	/**
	 * Get the persistent settings class.
	 * 
	 * @return OUNPPMPersistantSettings
	 */
	public static OUNPPMPersistantSettings getPersistantSettings() {
		return persistantSettings;
	}

	protected Process stmVirtualWorld = null;
	protected boolean licenseHasBeenValidated = false;

	public static Vec3 NORMAL_VEC = new Vec3(0.0, 0.0, 1.0);
	public static Vec3 NOISE_RND_VEC = new Vec3(0.0, 0.0, 0.0);

	/**
	 * At startup create and show the main frame of the application.
	 */
	@Override
	protected void startup() {
		// Points native library lookup at the working directory, matching the "./" paths that
		// VORJNAEntryPoints passes to JNA.
		System.setProperty("jna.library.path", ".");
		System.setProperty("java.library.path", ".");

		System.out.println("SELVINIAApp::startup()");

		// Load/create persistant settings.
		if (persistantSettings.loadFromFile()) {
			persistantSettings.toString();
			System.out.println("Loaded Persistant Settings from OUNPPMPersistantSettings file '"
					+ persistantSettings.getIniFilePath() + "'...\n");
		} else {
			System.out.println("Could not find OUNPPMPersistantSettings file '" + persistantSettings.getIniFilePath()
					+ "'... Recreating...\n");
			// On a missing or empty file, saving writes the constructor defaults and reloading
			// reads them back, so the onPersistantSettingsLoaded hook runs as it would on a normal
			// load.
			persistantSettings.saveToFile();
			persistantSettings.loadFromFile();
		}

		// The view must be shown first, because the title update, onNAVIDViewConstructed and the
		// STEAMiE connection all fetch getMainView() and cast it to SELVINIAView.
		show(new SELVINIAView(this));

		System.out.println("Serial Number is: " + SELVINIAConst.getSerialNumber());
		getApplication().getMainFrame().setTitle(
				"OU Navaids Performance Prediction Model, Version:" + " " + Version.getFileVersionInfo() + ", "
						+ "UID" + ": " + SELVINIAConst.getSerialNumber());

		((SELVINIAView) (getApplication().getMainView())).onNAVIDViewConstructed();

		if (!LicenseVerfier.validateLicenseOnThisMachine()) {
			exit();
		}

		// spawn STEAMiE
		showSTEAMiEVirtualWorld();

		// The listener is registered last, so focus messages are only attempted after the STEAMiE
		// connection step has run.
		getMainFrame().addWindowFocusListener(this);
	}

	/**
	 * Order matters: the external process is started first, and then the client connects to the
	 * local port it serves.
	 */
	public void showSTEAMiEVirtualWorld() {
		// spawn STEAMiE
		spawnSTEAMiEVirtualWorld();

		// connect to STEAMiE
		connectToSTEAMiEVirtualWorld();
	}

	protected void spawnSTEAMiEVirtualWorld() {
		try {
			Runtime rt = Runtime.getRuntime();
			String s = "\"./RunViznppm.BAT\"";
			// The process handle is kept in stmVirtualWorld; a spawn failure is only logged, and
			// the "Spawned" line prints either way, so startup continues.
			stmVirtualWorld = rt.exec(s);
		} catch (Exception ex) {
			System.out.println("Failed to spawn STEAMiE instance:\n");
			ex.printStackTrace();
		}
		System.out.println("STEAMiE Spawned show");
	}

	protected void connectToSTEAMiEVirtualWorld() {
		IFaceSSCCallback iface = (SELVINIAView) (getApplication().getMainView());
		// Connects to localhost port 12685 with the main view as the callback, so the view must
		// implement IFaceSSCCallback or the cast throws.
		SteamieSockClient.connectToSTEAMiEServerWithRetries("127.0.0.1", 12685, iface);
	}

	/**
	 * This method is to initialize the specified window by injecting resources.
	 * No additional configuration is done here.
	 * 
	 * @param root the window to configure
	 */
	@Override
	protected void configureWindow(Window root) {
	}

	public void setLicenseToValid() {
		licenseHasBeenValidated = true;
	}

	/**
	 * A convenient static getter for the application instance.
	 * 
	 * @return the instance of SELVINIAApp
	 */
	public static SELVINIAApp getApplication() {
		return Application.getInstance(SELVINIAApp.class);
	}

	/**
	 * Convenience function to return the main view.
	 * 
	 * @return the main view, or null if it is unavailable
	 */
	public static SELVINIAView getSELVINIAView() {
		// Returns null instead of throwing when there is no application instance or when the main
		// view is some other FrameView than SELVINIAView.
		try {
			if (getApplication() == null)
				return null;
			else
				return (SELVINIAView) (getApplication().getMainView());
		} catch (java.lang.ClassCastException e) {
			System.out
					.println("SELVINIAApp::getSELVINIAView() FAILED to cast: 'org.jdesktop.application.FrameView cannot be cast to selvinia.SELVINIAView'");
			return null;
		}
	}

	/**
	 * Main method launching the application.
	 */
	public static void main(String[] args) {

		// verify the JAR file has not been modified.
		System.out.println("System Time: " + OUNPPMAuthenticationClient.getTimeNow());
		System.out.println(SELVINIAUtil.convertHexToString("5665726966696E67204A41522066696C652061757468656E7469636974792E2E2E"));
		
		// On a failed jar check, the decoded message goes to a dialog and to stdout, and the JVM
		// exits with status 0 before any window is created.
		if (!OUNPPMAuthenticationClient.verifyOUNPPMJarFileWithPublicKey("./dist/SELVINIA.jar")) {
			String msg = "2020204641494C454420746F20766572696679204A415220696E746567726974792E2054686520696E7374616C6C6174696F6E206D61792068617665206265656E2074616D706572656420776974682E20446F776E6C6F616420616E64206578747261637420746865206C61746573742076657273696F6E2066726F6D20687474703A2F2F6F756E70706D2E656563732E6F68696F2E6564752F6F756E70706D2F757064617465732F";
			JOptionPane.showMessageDialog(null, SELVINIAUtil.convertHexToString(msg));
			System.out.println(SELVINIAUtil.convertHexToString(msg));
			System.exit(0);
		}

		System.out.println(SELVINIAUtil.convertHexToString("2020205645524946494544204A41522066696C652061757468656E7469636974792E2E2E"));

		// A first argument containing "version" prints the release file name and exits; this
		// happens only after the jar check has passed.
		if (args.length > 0) {
			// version check command
			if (args[0].contains("version")) {
				System.out.println(Version.getFileVersionInfo());
				System.exit(0);
			}
		}

		for (int i = 0; i < args.length; i++) {
			System.out.println("arg[" + i + "] is '" + args[i] + "'\n");
		}

		System.out.println("Current Version is " + Version.getCompileTimeStr());
		System.out.println("Corresponding File Version is " + Version.getFileVersionInfo());

		// Set before launch, so the vector is already assigned when startup and the view run.
		NOISE_RND_VEC = SELVINIAConst.launchMe();

		System.out.println("Auth info:\n" + AuthenticationInfo.getAuthInfoStringWithoutUserDescriptions() + "\n");
		launch(SELVINIAApp.class, args);
	}

	@Override
	public void windowGainedFocus(WindowEvent e) {
		// Sending is skipped while ssc is null, which is the case until the view's socket client
		// has been assigned.
		if (((SELVINIAView) (getApplication().getMainView())).ssc != null) {
			((SELVINIAView) (getApplication().getMainView())).ssc.sendMessageToSTEAMiE("NetMsgMainGainFocus");
		}
	}

	@Override
	public void windowLostFocus(WindowEvent e) {
		if (((SELVINIAView) (getApplication().getMainView())).ssc != null) {
			((SELVINIAView) (getApplication().getMainView())).ssc.sendMessageToSTEAMiE("NetMsgMainLostFocus");
		}
	}
}
