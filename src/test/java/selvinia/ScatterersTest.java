package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.Scatterers.SSGTableModelXYZOffset;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Scatterers.ScattererGroupPlates;
import steamieipc.SteamieSockClient;

/**
 * Issue 13: placing scatterer groups in the scatterers tab and editing them in the
 * plate (SGEditor) and wire (SGWEditor) editors. The window is opened as
 * SELVINIAApp.startup() does, behind the licence check, and connected, as startup()
 * connects the 3-D viewer, to a listening socket that stands in for the viewer.
 */
public class ScatterersTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	static SELVINIAView view;
	static final List<SteamieSockClient.Message> viewerReceived = Collections.synchronizedList(new ArrayList<SteamieSockClient.Message>());

	@BeforeClass
	public static void openMainWindowConnectedToAViewer() throws Exception {
		final ServerSocket viewer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread reader = new Thread(new Runnable() {
			public void run() {
				try {
					Socket s = viewer.accept();
					DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
					SteamieSockClient.Message m;
					while ((m = SteamieSockClient.readMessage(in)) != null) {
						viewerReceived.add(m);
					}
				} catch (Exception e) {
					// the viewer stand-in ends with the test JVM
				}
			}
		});
		reader.setDaemon(true);
		reader.start();
		onEDT(new Callable<Object>() {
			public Object call() {
				SELVINIAApp app = SELVINIAApp.getApplication();
				view = new SELVINIAView(app);
				app.show(view);
				view.onNAVIDViewConstructed();
				SteamieSockClient.connectToSTEAMiEServerWithRetries("127.0.0.1", viewer.getLocalPort(), view, 1, 0);
				return null;
			}
		});
		for (int i = 0; i < 100 && view.ssc == null; i++) {
			Thread.sleep(100);
		}
		assertNotNull("connected to the viewer stand-in", view.ssc);
	}

	@After
	public void closeOtherWindows() throws Exception {
		onEDT(new Callable<Object>() {
			public Object call() {
				for (Window w : Window.getWindows()) {
					if (w != view.getFrame()) {
						w.dispose();
					}
				}
				return null;
			}
		});
	}

	@Test
	public void placesAPlateGroupFromAPscAtAnOffsetAndWritesItToTheDat() throws Exception {
		newLocalizerModel();
		place(new File("para/727.PSC"));
		final JTable table = view.getScattererTable();
		onEDT(new Callable<Object>() {
			public Object call() {
				editCell(table, 0, SSGTableModelXYZOffset.XOFFSET, "1500 ft");
				editCell(table, 0, SSGTableModelXYZOffset.YOFFSET, "-300 ft");
				return null;
			}
		});

		String dat = view.navModel.toStringILSCalc();
		assertTrue(dat, dat.contains("727.PSC   Placeholder, not aircraft data"));
		assertTrue(dat, dat.contains("CM   1   1500.0   -300.0   "));
		// the group's one plate, moved to the offset
		assertTrue(dat, dat.contains("1423.5 -300.0 1576.5 -300.0 0.0 34.0 0.0"));
		assertTrue(view.scatterersPanel.jButScatRemove.isEnabled());
	}

	@Test
	public void placedPlatesAreSentToTheViewer() throws Exception {
		newLocalizerModel();
		viewerReceived.clear();
		place(new File("para/747.PSC"));
		Thread.sleep(500);

		SteamieSockClient.Message last = null;
		for (SteamieSockClient.Message m : new ArrayList<SteamieSockClient.Message>(viewerReceived)) {
			if (m.name.equals("NetMsgUpdateInWorldScatterers")) {
				last = m;
			}
		}
		assertNotNull(last);
		List<?> data = (List<?>) last.args.get(0);
		assertEquals(1, data.get(0));  // one group
		assertEquals(1, data.get(1));  // of one plate
		assertEquals(-115.8 * 0.3048, ((Number) data.get(2)).doubleValue(), 1e-6);
	}

	@Test
	public void aWindTurbinePresetMadeInSGEditorSavedAndPlacedAppearsInTheTable() throws Exception {
		newLocalizerModel();
		onEDT(new Callable<Object>() {
			public Object call() {
				view.sgEditorMenuItem.doClick();
				((AbstractButton) find(view.sgEditor, "buttonPresets")).doClick();
				Container presets = window("selvinia.DataStructures.Scatterers.ScattererPresetLocOrGsFrame");
				String[][] values = {{"jTxtPresetName", "Test turbine"}, {"jTxtXOffset", "0 ft"}, {"jTxtYOffset", "0 ft"},
						{"jTxtHeight", "262 ft"}, {"jTxtBaseElev", "0 ft"}, {"jTxtBaseWidth", "14 ft"}, {"jTxtBaseOffset", "0 ft"},
						{"jTxtTopWidth", "8 ft"}, {"jTxtHeading", "90"}, {"jTxtNacelleRadius", "7 ft"}, {"jTxtNacelleLength", "40 ft"},
						{"jTxtNumBlades", "3"}, {"jTxtRotationAngle", "0"}, {"jTxtBladeLength", "150 ft"}, {"jTxtBladeWidth", "10 ft"}, {"jTxtRPM", "15"}};
				for (String[] v : values) {
					((JTextField) find(presets, v[0])).setText(v[1]);
				}
				((AbstractButton) find(presets, "jButAdd")).doClick();
				return null;
			}
		});
		// two tower plates, the nacelle and three blades
		assertEquals(6, view.sgEditor.getScattererTable().getRowCount());

		File psc = new File(tmp.getRoot(), "turbine.psc");
		clickAndChoose((AbstractButton) find(view.sgEditor, "jButSaveScatterer"), psc);
		assertTrue(psc.exists());
		place(psc);

		JTable table = view.getScattererTable();
		assertEquals(1, table.getRowCount());
		assertTrue((String) table.getValueAt(0, SSGTableModelXYZOffset.SCATTERER), ((String) table.getValueAt(0, SSGTableModelXYZOffset.SCATTERER)).endsWith("turbine.psc"));
		assertEquals(6, view.navModel.getScattererGroupInstances().get(0).getScatGrp().getScattererCount());
		assertTrue(view.navModel.toStringILSCalc().contains("Test turbine blade 3"));
	}

	@Test
	public void aWireGroupMadeInSGWEditorAndSavedOpensAgainWithTheSameWires() throws Exception {
		newLocalizerModel();
		final String[][] wires = {{"10 ft", "20 ft", "30 ft", "110 ft", "120 ft", "35 ft", "0.5 ft"}, {"-50 ft", "0 ft", "40 ft", "50 ft", "0 ft", "40 ft", "1 ft"}};
		onEDT(new Callable<Object>() {
			public Object call() {
				view.sgwEditorMenuItem.doClick();
				SGWEditor ed = view.sgwEditor;
				ed.jButAddWire.doClick();
				ed.jButAddWire.doClick();
				for (int r = 0; r < wires.length; r++) {
					for (int c = 0; c < wires[r].length; c++) {
						editCell(ed.getScattererTable(), r, c, wires[r][c]);
					}
				}
				ed.jtxtScatDescription.setText("power line");
				ed.jtxtScatDescription.postActionEvent();
				return null;
			}
		});
		File wrs = new File(tmp.getRoot(), "line.wrs");
		clickAndChoose(view.sgwEditor.jButSaveScatterer, wrs);
		assertTrue(wrs.exists());
		onEDT(new Callable<Object>() {
			public Object call() {
				view.sgwEditor.dispose();
				return null;
			}
		});
		idle();
		assertEquals(null, view.sgwEditor);

		onEDT(new Callable<Object>() {
			public Object call() {
				view.sgwEditorMenuItem.doClick();
				return null;
			}
		});
		assertEquals(0, view.sgwEditor.getScattererTable().getRowCount());
		clickAndChoose(view.sgwEditor.jButOpenScatterer, wrs);

		JTable t = view.sgwEditor.getScattererTable();
		assertEquals(2, t.getRowCount());
		for (int r = 0; r < wires.length; r++) {
			for (int c = 0; c < wires[r].length; c++) {
				assertEquals(Double.parseDouble(wires[r][c].split(" ")[0]), ((Number) t.getValueAt(r, c)).doubleValue(), 1e-9);
			}
		}
		assertEquals("power line", view.sgwEditor.jtxtScatDescription.getText());
	}

	@Test
	public void removingTheSelectedInstanceRemovesItFromTheModel() throws Exception {
		newLocalizerModel();
		place(new File("para/727.PSC"));
		place(new File("para/747.PSC"));
		onEDT(new Callable<Object>() {
			public Object call() {
				view.getScattererTable().setRowSelectionInterval(0, 0);
				view.scatterersPanel.jButScatRemove.doClick();
				return null;
			}
		});
		assertEquals(1, view.navModel.getScattererGroupInstances().size());
		assertTrue(view.navModel.getScattererGroupInstances().get(0).getScatGrp().getFileName().endsWith("747.PSC"));
		assertFalse(view.navModel.toStringILSCalc().contains("727.PSC"));
		assertEquals(1, view.getScattererTable().getRowCount());
	}

	@Test
	public void aFileWithoutScatterersIsRefusedAndTheModelIsUnchanged() throws Exception {
		newLocalizerModel();
		File empty = tmp.newFile("empty.psc");
		Files.write(empty.toPath(), "CM empty.psc   no plates\n".getBytes());
		clickAndChooseExpectingMessage(view.scatterersPanel.jButScatAdd, empty);
		assertEquals(0, view.navModel.getScattererGroupInstances().size());
		assertEquals(0, view.getScattererTable().getRowCount());
	}

	@Test
	public void savingAGroupReloadsItsPlacedInstancesKeepingTheirOffset() throws Exception {
		newLocalizerModel();
		File psc = new File(tmp.getRoot(), "hangar.psc");
		Files.copy(new File("para/727.PSC").toPath(), psc.toPath());
		place(psc);
		final ScattererGroupInstance sgi = view.navModel.getScattererGroupInstances().get(0);
		sgi.getOffsetFt().x = 800.0;

		// an editor saves the group with a second plate
		ScattererGroupPlates g = new ScattererGroupPlates(sgi.getScatGrp().getFileName());
		g.getScatterers().add(g.getScatterers().get(0).cloneMe());
		g.toFile(sgi.getScatGrp().getFileName());
		onEDT(new Callable<Object>() {
			public Object call() {
				view.onUpdateScattererGroupsFromFilePreservingExistingInstanceInformation();
				return null;
			}
		});
		assertEquals(2, view.navModel.getScattererGroupInstances().get(0).getScatGrp().getScattererCount());
		assertEquals(800.0, view.navModel.getScattererGroupInstances().get(0).getOffsetFt().x, 0.0);
	}

	@Test
	public void theOffsetCalculatorPlacesAnInstanceAtARangeAndBearing() throws Exception {
		newLocalizerModel();
		place(new File("para/727.PSC"));
		onEDT(new Callable<Object>() {
			public Object call() {
				JTable table = view.getScattererTable();
				Rectangle r = table.getCellRect(0, SSGTableModelXYZOffset.XOFFSET, true);
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
						r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON3));
				Container calc = window("selvinia.GUI.Calculator.Calculator");
				((JTextField) find(calc, "jTxtRange")).setText("1000 ft");
				((JTextField) find(calc, "jTxtBearing")).setText("30");
				((AbstractButton) find(calc, "jButApply")).doClick();
				return null;
			}
		});
		ScattererGroupInstance sgi = view.navModel.getScattererGroupInstances().get(0);
		assertEquals(500.0, sgi.getOffsetFt().x, 1e-6);
		assertEquals(1000.0 * Math.cos(Math.toRadians(30)), sgi.getOffsetFt().y, 1e-6);
		assertEquals(500.0, ((Number) view.getScattererTable().getValueAt(0, SSGTableModelXYZOffset.XOFFSET)).doubleValue(), 1e-6);
	}

	/*
	 * helpers
	 */

	static <T> T onEDT(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	static void newLocalizerModel() throws Exception {
		onEDT(new Callable<Object>() {
			public Object call() {
				view.newModel(NPPMLocalizer.class);
				return null;
			}
		});
	}

	/** Lets the Swing thread handle what is queued. */
	static void idle() throws Exception {
		onEDT(new Callable<Object>() {
			public Object call() {
				return null;
			}
		});
	}

	/** Places the group in f with the scatterers tab's Add button. */
	static void place(File f) throws Exception {
		int rows = view.getScattererTable().getRowCount();
		clickAndChoose(view.scatterersPanel.jButScatAdd, f);
		assertEquals(rows + 1, view.getScattererTable().getRowCount());
	}

	/** Commits text in the cell's editor, as a user typing into the cell does. */
	static void editCell(JTable t, int row, int col, String text) {
		t.editCellAt(row, col);
		((JTextField) t.getEditorComponent()).setText(text);
		t.getCellEditor().stopCellEditing();
	}

	/** Clicks button, whose handler opens a file chooser, and chooses f in it. */
	static void clickAndChoose(final AbstractButton button, final File f) throws Exception {
		final JFileChooser fc = clickAndWaitFor(button, JFileChooser.class);
		onEDT(new Callable<Object>() {
			public Object call() {
				fc.setSelectedFile(f.getAbsoluteFile());
				fc.approveSelection();
				return null;
			}
		});
		idle();
	}

	/** As clickAndChoose, then closes the message the handler shows. */
	static void clickAndChooseExpectingMessage(final AbstractButton button, final File f) throws Exception {
		final JFileChooser fc = clickAndWaitFor(button, JFileChooser.class);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				fc.setSelectedFile(f.getAbsoluteFile());
				fc.approveSelection();
			}
		});
		final JOptionPane message = waitFor(JOptionPane.class);
		onEDT(new Callable<Object>() {
			public Object call() {
				message.setValue(JOptionPane.OK_OPTION);
				return null;
			}
		});
		idle();
	}

	static <T extends Component> T clickAndWaitFor(final AbstractButton button, Class<T> cls) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		return waitFor(cls);
	}

	/** Waits for a showing window that holds a cls. */
	static <T extends Component> T waitFor(final Class<T> cls) throws Exception {
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			T c = onEDT(new Callable<T>() {
				public T call() {
					for (Window w : Window.getWindows()) {
						T c = w.isShowing() ? findByClass(w, cls) : null;
						if (c != null) {
							return c;
						}
					}
					return null;
				}
			});
			if (c != null) {
				return c;
			}
		}
		throw new AssertionError("no " + cls.getSimpleName() + " showed");
	}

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

	/** The showing window of the class named. */
	static Container window(String className) {
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && w.getClass().getName().equals(className)) {
				return w;
			}
		}
		throw new AssertionError("no " + className + " showing");
	}

	/** The component named name in c. */
	static Component find(Container c, String name) {
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName())) {
				return child;
			}
			if (child instanceof Container) {
				try {
					return find((Container) child, name);
				} catch (AssertionError notThere) {
					// look on
				}
			}
		}
		throw new AssertionError("no component " + name);
	}
}
