package selvinia;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;

/**
 * The main window the tests open, behind the licence check, and the steps they drive it with.
 */
public class MainWindowFixture {

	/**
	 * This is shared by every test class in the JVM. Each openMainWindow replaces it with a new
	 * view.
	 */
	static SELVINIAView view;

	/** Opens the main window as SELVINIAApp.startup() does, short of the licence check. */
	static void openMainWindow() throws Exception {
		// The view is built and shown on the Swing thread, and onNAVIDViewConstructed runs only
		// after show.
		onEDT(() -> {
			SELVINIAApp app = SELVINIAApp.getApplication();
			view = new SELVINIAView(app);
			app.show(view);
			view.onNAVIDViewConstructed();
		});
	}

	/** Runs r on the Swing thread and waits for it. */
	static void onEDT(Runnable r) throws Exception {
		// invokeAndWait throws an Error when called on the Swing thread, so callers must not
		// already be on it.
		SwingUtilities.invokeAndWait(r);
	}

	/** Runs c on the Swing thread and returns its result. */
	static <T> T onEDT(Callable<T> c) throws Exception {
		// The FutureTask carries the result across threads. get rethrows a failure of c, wrapped
		// in an ExecutionException.
		FutureTask<T> task = new FutureTask<T>(c);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	/** Lets the Swing thread handle what is queued. */
	static void idle() throws Exception {
		// An empty task runs after everything queued before it. Events those handlers queue in
		// turn need another call.
		onEDT(() -> { });
	}

	/** Starts a new model of the kind, as the File menu's New ... Model items do. */
	static void newModel(Class<? extends NPPM> kind) throws Exception {
		onEDT(() -> view.newModel(kind));
	}

	/** The component named name under c, menu items included, or null. */
	static Component find(Container c, String name) {
		// A JMenu keeps its items in its popup, so they are reached through getMenuComponents, not
		// getComponents.
		for (Component child : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
			// The search is depth first and the first match wins, so names must be unique under c.
			if (name.equals(child.getName())) {
				return child;
			}
			if (child instanceof Container) {
				Component found = find((Container) child, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first cls that c is or holds, or null. */
	static <T extends Component> T findByClass(Component c, Class<T> cls) {
		if (cls.isInstance(c)) {
			return cls.cast(c);
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = findByClass(child, cls);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The menu item or the button named name of the main window. */
	static AbstractButton button(String name) {
		Component c = find(view.getMenuBar(), name);
		// The menu bar is searched first, then the content pane. The result is null if the name is
		// in neither, and the cast throws if the named component is not a button.
		return (AbstractButton) (c != null ? c : find(view.getFrame().getContentPane(), name));
	}

	/** Clicks the menu item or the button named name of the main window. */
	static void click(String name) throws Exception {
		// doClick runs the handler at once on the Swing thread. A handler that shows a modal
		// dialog blocks this call until the dialog closes; use clickAndWaitFor or clickForDialog
		// for those.
		onEDT(() -> button(name).doClick());
	}

	/** Types text into the field and presses Enter. */
	static void type(JTextField field, String text) {
		// setText alone fires no action, so postActionEvent delivers the action that Enter would.
		// Callers must be on the Swing thread.
		field.setText(text);
		field.postActionEvent();
	}

	/** Commits text in the cell's editor, as a user typing into the cell does. */
	static void editCell(JTable t, int row, int col, String text) {
		// The editor must be a JTextField. stopCellEditing commits the text to the table model.
		t.editCellAt(row, col);
		((JTextField) t.getEditorComponent()).setText(text);
		t.getCellEditor().stopCellEditing();
	}

	static Set<Window> openWindows() {
		// This is a copy, so windows opened later can be told apart from these.
		return new HashSet<Window>(Arrays.asList(Window.getWindows()));
	}

	/** The first visible window of the kind opened since before, waited for up to 30 s, or null. */
	static <T extends Window> T waitForWindow(Set<Window> before, Class<T> kind) throws Exception {
		return waitForWindow(before, kind, 300);
	}

	/** The first visible window of the kind opened since before, waited for up to tenths tenths of a second, or null. */
	static <T extends Window> T waitForWindow(Set<Window> before, Class<T> kind, int tenths) throws Exception {
		for (int i = 0; i < tenths; i++) {
			for (Window w : Window.getWindows()) {
				if (kind.isInstance(w) && w.isVisible() && !before.contains(w)) {
					return kind.cast(w);
				}
			}
			// The wait is in steps of 100 ms, so tenths = 100 waits up to 10 s.
			Thread.sleep(100);
		}
		return null;
	}

	/** The showing window of the kind. */
	static <T extends Window> T shownWindow(Class<T> kind) {
		for (Window w : Window.getWindows()) {
			// isShowing, unlike isVisible, also requires the window to be on screen.
			if (kind.isInstance(w) && w.isShowing()) {
				return kind.cast(w);
			}
		}
		throw new AssertionError("no " + kind.getSimpleName() + " showing");
	}

	/** Waits for a showing window that holds a cls and returns the cls. */
	static <T extends Component> T waitFor(Class<T> cls) throws Exception {
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			// The component trees are walked on the Swing thread.
			T c = onEDT(() -> {
				for (Window w : Window.getWindows()) {
					T found = w.isShowing() ? findByClass(w, cls) : null;
					if (found != null) {
						return found;
					}
				}
				return null;
			});
			if (c != null) {
				return c;
			}
		}
		throw new AssertionError("no " + cls.getSimpleName() + " showed");
	}

	/** Clicks button, whose handler shows a modal dialog, and returns the cls the dialog holds. */
	static <T extends Component> T clickAndWaitFor(AbstractButton button, Class<T> cls) throws Exception {
		// invokeLater is used because the modal dialog blocks doClick until it closes.
		// invokeAndWait would hang this thread.
		SwingUtilities.invokeLater(() -> button.doClick());
		return waitFor(cls);
	}

	/** Clicks button, whose handler shows a modal dialog, and returns the dialog, or null if none showed within 10 s. */
	static JDialog clickForDialog(AbstractButton button) throws Exception {
		Set<Window> before = openWindows();
		SwingUtilities.invokeLater(() -> button.doClick());
		return waitForWindow(before, JDialog.class, 100);
	}

	/** Chooses f in the showing chooser. */
	static void approve(JFileChooser chooser, File f) throws Exception {
		onEDT(() -> {
			chooser.setSelectedFile(f.getAbsoluteFile());
			chooser.approveSelection();
		});
	}

	/** Clicks button, whose handler opens a file chooser, chooses f in it and waits until the handler has finished. */
	static void clickAndChoose(AbstractButton button, File f) throws Exception {
		approve(clickAndWaitFor(button, JFileChooser.class), f);
		// Approving closes the modal chooser, and only then does the handler go on, so one idle is
		// not enough to wait for it.
		idle();
		idle();
	}

	/** Chooses f in the showing chooser, whose handler then shows a message, and returns the message. */
	static JOptionPane chooseForMessage(JFileChooser chooser, File f) throws Exception {
		// Approving makes the handler show a modal message, which would block an invokeAndWait
		// until it is answered.
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(f.getAbsoluteFile());
			chooser.approveSelection();
		});
		return waitFor(JOptionPane.class);
	}

	/** Clicks item, whose handler opens the main window's shared file chooser, and waits until it shows. */
	static void clickForChooser(AbstractButton item) throws Exception {
		SwingUtilities.invokeLater(() -> item.doClick());
		// This waits up to 100 × 50 ms = 5 s.
		for (int i = 0; i < 100 && !view.getFileChooser().isShowing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(view.getFileChooser().isShowing());
	}

	/** Clicks item, whose handler opens the shared file chooser, chooses f in it and waits until the handler has finished. */
	static void choose(AbstractButton item, File f) throws Exception {
		clickForChooser(item);
		approve(view.getFileChooser(), f);
		idle();
		idle();
	}

	/** Answers the showing message with value and waits until the handler that showed it has finished. */
	static void answer(JOptionPane message, Object value) throws Exception {
		// Setting a value on an option pane closes the dialog made from it.
		onEDT(() -> message.setValue(value));
		// This waits up to 5 s for the dialog to go.
		for (int i = 0; i < 100 && message.isShowing(); i++) {
			Thread.sleep(50);
		}
		idle();
		idle();
	}

	/** Run > Run Simulation, and the chart window it opens, or null if none within 30 s. */
	static ChartFrameSELVINIA runSimulation() throws Exception {
		Set<Window> before = openWindows();
		click("runSimulationMenuItem");
		// click returns once the handler has run. The chart window is then waited for up to 30 s.
		return waitForWindow(before, ChartFrameSELVINIA.class);
	}
}
