/*
 * Places scatterer groups through the scatterers tab and builds plate and wire groups in the
 * SGEditor and SGWEditor windows, checking the table, the model's instances, the ILS calculation
 * text and the messages sent to the viewer. Before any test runs, a loopback ServerSocket is
 * opened on a free port. A daemon thread decodes every message arriving on its one accepted
 * connection into viewerReceived, and the view is connected to it. Each test starts from a new
 * model and drives buttons, cells and dialogs on the event thread through the MainWindowFixture
 * helpers. After each test every window except the main frame is disposed. Files the tests write
 * go into a class-wide temporary folder, and sample groups are read from the para directory.
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.answer;
import static selvinia.MainWindowFixture.clickAndChoose;
import static selvinia.MainWindowFixture.chooseForMessage;
import static selvinia.MainWindowFixture.clickAndWaitFor;
import static selvinia.MainWindowFixture.editCell;
import static selvinia.MainWindowFixture.find;
import static selvinia.MainWindowFixture.idle;
import static selvinia.MainWindowFixture.newModel;
import static selvinia.MainWindowFixture.onEDT;
import static selvinia.MainWindowFixture.shownWindow;
import static selvinia.MainWindowFixture.view;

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

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Scatterers.SCPlate;
import selvinia.DataStructures.Scatterers.SGTableModel;
import selvinia.DataStructures.Scatterers.SGTableModel2PointsLatLng;
import selvinia.DataStructures.Scatterers.SSGTableModelXYZOffset;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Scatterers.ScattererGroupPlates;
import selvinia.DataStructures.Scatterers.ScattererPresetLocOrGsFrame;
import selvinia.GUI.Calculator.Calculator;
import steamieipc.SteamieSockClient;

/**
 * Placing scatterer groups in the scatterers tab and editing them in the
 * plate (SGEditor) and wire (SGWEditor) editors. The window is opened as
 * SELVINIAApp.startup() does, behind the licence check, and connected, as startup()
 * connects the 3-D viewer, to a listening socket that stands in for the viewer.
 */
public class ScatterersTest {

	/**
	 * A single folder for the whole class, created before the first test and deleted after the
	 * last one.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Synchronized because the reader thread appends while the test thread clears and copies the
	 * list.
	 */
	static final List<SteamieSockClient.Message> viewerReceived = Collections.synchronizedList(new ArrayList<SteamieSockClient.Message>());

	@BeforeClass
	public static void openMainWindowConnectedToAViewer() throws Exception {
		// Port 0 lets the system pick a free port, and binding to loopback keeps the socket local;
		// the backlog of 1 fits the single connection the reader accepts.
		final ServerSocket viewer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread reader = new Thread(new Runnable() {
			public void run() {
				try {
					// Blocks until the view connects, and accepts only that one connection.
					Socket s = viewer.accept();
					DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
					SteamieSockClient.Message m;
					// Reading stops when readMessage returns null or throws.
					while ((m = SteamieSockClient.readMessage(in)) != null) {
						viewerReceived.add(m);
					}
				} catch (Exception e) {
					// the viewer stand-in ends with the test JVM
				}
			}
		});
		// Daemon, so a reader blocked in accept or read does not keep the JVM alive after the
		// tests end.
		reader.setDaemon(true);
		reader.start();
		// The window must exist first, because the connect call below hands the view to the
		// client.
		MainWindowFixture.openMainWindow();
		onEDT(() -> SteamieSockClient.connectToSTEAMiEServerWithRetries("127.0.0.1", viewer.getLocalPort(), view, 1, 0));
		// Polls up to 100 times at 100 ms, about 10 seconds in all, because view.ssc may be set
		// only after the connect call has returned.
		for (int i = 0; i < 100 && view.ssc == null; i++) {
			Thread.sleep(100);
		}
		assertNotNull("connected to the viewer stand-in", view.ssc);
	}

	@After
	public void closeOtherWindows() throws Exception {
		onEDT(new Callable<Object>() {
			public Object call() {
				// Editors, the presets frame, the calculator and any dialog are closed, so the
				// next test cannot find a window left over from this one.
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
		newModel(NPPMLocalizer.class);
		place(new File("para/727.PSC"));
		final JTable table = view.getScattererTable();
		onEDT(new Callable<Object>() {
			public Object call() {
				// Offsets are typed as text with units, as a user would enter them in the table.
				editCell(table, 0, SSGTableModelXYZOffset.XOFFSET, "1500 ft");
				editCell(table, 0, SSGTableModelXYZOffset.YOFFSET, "-300 ft");
				return null;
			}
		});

		String dat = view.navModel.toStringILSCalc();
		assertTrue(dat, dat.contains("727.PSC   Placeholder, not aircraft data"));
		// The placed plate in the next check runs from 1423.5 to 1576.5, so it is centred on the
		// 1500.0 X offset with 76.5 ft either side.
		assertTrue(dat, dat.contains("CM   1   1500.0   -300.0   "));
		// the group's one plate, moved to the offset
		assertTrue(dat, dat.contains("1423.5 -300.0 1576.5 -300.0 0.0 34.0 0.0"));
		// Remove is enabled once the table holds a placed group.
		assertTrue(view.scatterersPanel.jButScatRemove.isEnabled());
	}

	@Test
	public void placedPlatesAreSentToTheViewer() throws Exception {
		newModel(NPPMLocalizer.class);
		// Cleared before placing, so the search below looks mostly at messages caused by this
		// placement.
		viewerReceived.clear();
		place(new File("para/747.PSC"));
		// Gives the reader thread time to receive the messages sent over the socket.
		Thread.sleep(500);

		SteamieSockClient.Message last = null;
		// Iterates over a copy, because iterating a synchronized list directly while the reader
		// thread appends could throw ConcurrentModificationException.
		for (SteamieSockClient.Message m : new ArrayList<SteamieSockClient.Message>(viewerReceived)) {
			// Keeps the last update, which reflects the latest state of the placed scatterers.
			if (m.name.equals("NetMsgUpdateInWorldScatterers")) {
				last = m;
			}
		}
		assertNotNull(last);
		List<?> data = (List<?>) last.args.get(0);
		assertEquals(1, data.get(0));  // one group
		assertEquals(1, data.get(1));  // of one plate
		// The viewer receives metres: -115.8 ft times 0.3048 is -35.29584.
		assertEquals(-115.8 * 0.3048, ((Number) data.get(2)).doubleValue(), 1e-6);
	}

	@Test
	public void aWindTurbinePresetMadeInSGEditorSavedAndPlacedAppearsInTheTable() throws Exception {
		newModel(NPPMLocalizer.class);
		onEDT(new Callable<Object>() {
			public Object call() {
				// The editor opens from its menu item, and its controls are looked up by component
				// name with find.
				view.sgEditorMenuItem.doClick();
				((AbstractButton) find(view.sgEditor, "buttonPresets")).doClick();
				// Fetches the visible presets frame opened by the Presets button.
				Container presets = shownWindow(ScattererPresetLocOrGsFrame.class);
				String[][] values = {{"jTxtPresetName", "Test turbine"}, {"jTxtXOffset", "0 ft"}, {"jTxtYOffset", "0 ft"},
						{"jTxtHeight", "262 ft"}, {"jTxtBaseElev", "0 ft"}, {"jTxtBaseWidth", "14 ft"}, {"jTxtBaseOffset", "0 ft"},
						{"jTxtTopWidth", "8 ft"}, {"jTxtHeading", "90"}, {"jTxtNacelleRadius", "7 ft"}, {"jTxtNacelleLength", "40 ft"},
						{"jTxtNumBlades", "3"}, {"jTxtRotationAngle", "0"}, {"jTxtBladeLength", "150 ft"}, {"jTxtBladeWidth", "10 ft"}, {"jTxtRPM", "15"}};
				// Each pair holds a component name and the text to put in that field.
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
		// Presses Save in the editor and answers the file dialog with psc.
		clickAndChoose((AbstractButton) find(view.sgEditor, "jButSaveScatterer"), psc);
		assertTrue(psc.exists());
		place(psc);

		JTable table = view.getScattererTable();
		assertEquals(1, table.getRowCount());
		// The scatterer column shows the group's file path, so only its ending is compared.
		assertTrue((String) table.getValueAt(0, SSGTableModelXYZOffset.SCATTERER), ((String) table.getValueAt(0, SSGTableModelXYZOffset.SCATTERER)).endsWith("turbine.psc"));
		assertEquals(6, view.navModel.getScattererGroupInstances().get(0).getScatGrp().getScattererCount());
		// The preset name is carried into the plate descriptions, numbered per blade.
		assertTrue(view.navModel.toStringILSCalc().contains("Test turbine blade 3"));
	}

	@Test
	public void aWireGroupMadeInSGWEditorAndSavedOpensAgainWithTheSameWires() throws Exception {
		newModel(NPPMLocalizer.class);
		// Each row lists the values of the table's seven columns in order, typed with units.
		final String[][] wires = {{"10 ft", "20 ft", "30 ft", "110 ft", "120 ft", "35 ft", "0.5 ft"}, {"-50 ft", "0 ft", "40 ft", "50 ft", "0 ft", "40 ft", "1 ft"}};
		onEDT(new Callable<Object>() {
			public Object call() {
				view.sgwEditorMenuItem.doClick();
				SGWEditor ed = view.sgwEditor;
				// Two clicks create the two rows that the loop below fills in.
				ed.jButAddWire.doClick();
				ed.jButAddWire.doClick();
				for (int r = 0; r < wires.length; r++) {
					for (int c = 0; c < wires[r].length; c++) {
						editCell(ed.getScattererTable(), r, c, wires[r][c]);
					}
				}
				ed.jtxtScatDescription.setText("power line");
				// setText fires no action event, so postActionEvent commits the description as if
				// Enter had been pressed.
				ed.jtxtScatDescription.postActionEvent();
				return null;
			}
		});
		File wrs = new File(tmp.getRoot(), "line.wrs");
		clickAndChoose(view.sgwEditor.jButSaveScatterer, wrs);
		assertTrue(wrs.exists());
		onEDT(new Callable<Object>() {
			public Object call() {
				// After dispose the view drops its editor reference, which the next lines check,
				// so reopening builds a new, empty editor.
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
				// Strips the unit, so "10 ft" is compared as 10.0 with the number the table holds.
				assertEquals(Double.parseDouble(wires[r][c].split(" ")[0]), ((Number) t.getValueAt(r, c)).doubleValue(), 1e-9);
			}
		}
		assertEquals("power line", view.sgwEditor.jtxtScatDescription.getText());
	}

	@Test
	public void aVORWireGroupSavedOpensAgainWithItsWiresAndDescription() throws Exception {
		// The same save and reopen round trip for a VOR model, with two wires left as added.
		newModel(NPPMVOR.class);
		onEDT(new Callable<Object>() {
			public Object call() {
				view.sgwEditorMenuItem.doClick();
				view.sgwEditor.jButAddWire.doClick();
				view.sgwEditor.jButAddWire.doClick();
				view.sgwEditor.jtxtScatDescription.setText("VOR line");
				view.sgwEditor.jtxtScatDescription.postActionEvent();
				return null;
			}
		});
		File wrs = new File(tmp.getRoot(), "vorline.wrs");
		clickAndChoose(view.sgwEditor.jButSaveScatterer, wrs);
		onEDT(new Callable<Object>() {
			public Object call() {
				view.sgwEditor.dispose();
				return null;
			}
		});
		idle();
		onEDT(new Callable<Object>() {
			public Object call() {
				view.sgwEditorMenuItem.doClick();
				return null;
			}
		});
		clickAndChoose(view.sgwEditor.jButOpenScatterer, wrs);

		assertEquals(2, view.sgwEditor.getScattererTable().getRowCount());
		assertEquals("VOR line", view.sgwEditor.jtxtScatDescription.getText());
	}

	@Test
	public void lengthsTypedInMetresInTheLatLngPlateTableAreKeptInFeet() throws Exception {
		newModel(NPPMLocalizer.class);
		// Changes the unit for the whole application; the finally block restores feet so later
		// tests still read feet.
		SELVINIAUtil.setDefaultLengthUnit("m");
		try {
			onEDT(new Callable<Object>() {
				public Object call() {
					view.sgEditorMenuItem.doClick();
					((AbstractButton) find(view.sgEditor, "jButAddPlate")).doClick();
					((AbstractButton) find(view.sgEditor, "jRdoModelLatLng")).doClick();
					editCell(view.sgEditor.getScattererTable(), 0, SGTableModel2PointsLatLng.BASE_ELEVATION, "3 m");
					editCell(view.sgEditor.getScattererTable(), 0, SGTableModel2PointsLatLng.HEIGHT, "10 m");
					return null;
				}
			});
			SCPlate plate = ((SGTableModel) view.sgEditor.getScattererTable().getModel()).getScattererPlates().get(0);
			// 3 m is 3 / 0.3048 ≈ 9.843 ft and 10 m is about 32.808 ft.
			assertEquals(3 / 0.3048, plate.getBaseElevationFt(), 1e-3);
			assertEquals(10 / 0.3048, plate.getHeightFt(), 1e-3);
		} finally {
			SELVINIAUtil.setDefaultLengthUnit("ft");
		}
	}

	@Test
	public void removingTheSelectedInstanceRemovesItFromTheModel() throws Exception {
		newModel(NPPMLocalizer.class);
		place(new File("para/727.PSC"));
		place(new File("para/747.PSC"));
		onEDT(new Callable<Object>() {
			public Object call() {
				// Selects the first row, the 727 group, so Remove acts on that row.
				view.getScattererTable().setRowSelectionInterval(0, 0);
				view.scatterersPanel.jButScatRemove.doClick();
				return null;
			}
		});
		assertEquals(1, view.navModel.getScattererGroupInstances().size());
		assertTrue(view.navModel.getScattererGroupInstances().get(0).getScatGrp().getFileName().endsWith("747.PSC"));
		// The removed group must vanish from the calculation text, not only from the table.
		assertFalse(view.navModel.toStringILSCalc().contains("727.PSC"));
		assertEquals(1, view.getScattererTable().getRowCount());
	}

	@Test
	public void aFileWithoutScatterersIsRefusedAndTheModelIsUnchanged() throws Exception {
		newModel(NPPMLocalizer.class);
		File empty = tmp.newFile("empty.psc");
		// The file holds only a header line and no plates.
		Files.write(empty.toPath(), "CM empty.psc   no plates\n".getBytes());
		// Clicks Add, waits for the file chooser, picks the file, then confirms the message dialog
		// that follows with OK.
		answer(chooseForMessage(clickAndWaitFor(view.scatterersPanel.jButScatAdd, JFileChooser.class), empty), JOptionPane.OK_OPTION);
		assertEquals(0, view.navModel.getScattererGroupInstances().size());
		assertEquals(0, view.getScattererTable().getRowCount());
	}

	@Test
	public void savingAGroupReloadsItsPlacedInstancesKeepingTheirOffset() throws Exception {
		newModel(NPPMLocalizer.class);
		File psc = new File(tmp.getRoot(), "hangar.psc");
		// Works on a copy, so rewriting the group does not change the file in para.
		Files.copy(new File("para/727.PSC").toPath(), psc.toPath());
		place(psc);
		final ScattererGroupInstance sgi = view.navModel.getScattererGroupInstances().get(0);
		// Sets the offset directly on the model instance, which the reload must keep.
		sgi.getOffsetFt().x = 800.0;

		// an editor saves the group with a second plate
		ScattererGroupPlates g = new ScattererGroupPlates(sgi.getScatGrp().getFileName());
		// Reads the group back from its file, clones its first plate and writes the two-plate
		// group to the same file.
		g.getScatterers().add(g.getScatterers().get(0).cloneMe());
		g.toFile(sgi.getScatGrp().getFileName());
		onEDT(new Callable<Object>() {
			public Object call() {
				// Reloads every group from its file while keeping each instance's offset.
				view.onUpdateScattererGroupsFromFilePreservingExistingInstanceInformation();
				return null;
			}
		});
		assertEquals(2, view.navModel.getScattererGroupInstances().get(0).getScatGrp().getScattererCount());
		// The offset must survive unchanged, so the tolerance is zero.
		assertEquals(800.0, view.navModel.getScattererGroupInstances().get(0).getOffsetFt().x, 0.0);
	}

	@Test
	public void theOffsetCalculatorPlacesAnInstanceAtARangeAndBearing() throws Exception {
		newModel(NPPMLocalizer.class);
		place(new File("para/727.PSC"));
		onEDT(new Callable<Object>() {
			public Object call() {
				JTable table = view.getScattererTable();
				Rectangle r = table.getCellRect(0, SSGTableModelXYZOffset.XOFFSET, true);
				// A right click on the X offset cell opens the offset calculator.
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
						r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON3));
				Container calc = shownWindow(Calculator.class);
				((JTextField) find(calc, "jTxtRange")).setText("1000 ft");
				((JTextField) find(calc, "jTxtBearing")).setText("30");
				((AbstractButton) find(calc, "jButApply")).doClick();
				return null;
			}
		});
		ScattererGroupInstance sgi = view.navModel.getScattererGroupInstances().get(0);
		// A range of 1000 ft at bearing 30 gives x = 1000·sin 30° = 500 and y = 1000·cos 30° ≈
		// 866.03.
		assertEquals(500.0, sgi.getOffsetFt().x, 1e-6);
		assertEquals(1000.0 * Math.cos(Math.toRadians(30)), sgi.getOffsetFt().y, 1e-6);
		// The table shows the new offset as well as the model.
		assertEquals(500.0, ((Number) view.getScattererTable().getValueAt(0, SSGTableModelXYZOffset.XOFFSET)).doubleValue(), 1e-6);
	}

	/*
	 * helpers
	 */

	/** Places the group in f with the scatterers tab's Add button. */
	static void place(File f) throws Exception {
		// Counts rows before clicking Add, so the assertion proves the file was accepted as
		// exactly one new group.
		int rows = view.getScattererTable().getRowCount();
		clickAndChoose(view.scatterersPanel.jButScatAdd, f);
		assertEquals(rows + 1, view.getScattererTable().getRowCount());
	}
}
