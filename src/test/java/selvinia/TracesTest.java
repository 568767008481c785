/*
 * Drives the traces tab for localizer, VOR and DME models, each with its own widgets, found by
 * component name inside the trace tab. Each test runs its clicks in one EDT task, starting from a
 * new model of the kind under test, then checks the model's traces, the list rows and the model
 * file text.
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.find;
import static selvinia.MainWindowFixture.onEDT;
import static selvinia.MainWindowFixture.view;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.Traces.PreTraceDME;
import selvinia.DataStructures.Traces.PreTraceVOR;

/**
 * Traces of each model kind are added, edited and removed from the traces tab.
 */
public class TracesTest {

	@BeforeClass
	public static void openMainWindow() throws Exception {
		MainWindowFixture.openMainWindow();
	}

	/**
	 * Lookup by component name, so renaming a widget in the trace tab breaks these tests.
	 */
	static Component widget(String name) {
		return find(view.getTraceTab(), name);
	}

	/**
	 * The named widget must be a JTextField, or the cast throws.
	 */
	static void type(String name, String text) {
		MainWindowFixture.type((JTextField) widget(name), text);
	}

	@Test
	public void localizerTracesAreAddedNamedAndWritten() throws Exception {
		onEDT(new Runnable() {
			public void run() {
				// A new model each time, so each test starts with no traces.
				view.newModel(NPPMLocalizer.class);
				((AbstractButton) widget("jButTraceAddTrace")).doClick();
				((AbstractButton) widget("jButTraceAddTrace")).doClick();
				((JList) widget("jListTraceList")).setSelectedIndex(0);
				// The name goes to the selected trace, index 0, not to the one added last.
				type("jtxtTraceTraceName", "Approach");
				((JComboBox) widget("jCboTraceOutputParam")).setSelectedIndex(3);
			}
		});
		assertEquals(2, view.navModel.getTraces().size());
		String dat = view.navModel.toStringILSCalc();
		// The trace name is written to the model file in double quotes.
		assertTrue(dat, dat.contains("\"Approach\""));
		String row = (String) ((JList) widget("jListTraceList")).getModel().getElementAt(0);
		// The list row shows the name and then the text of output item 3, read from the combo
		// rather than written out here.
		assertTrue(row, row.startsWith("Approach, " + ((JComboBox) widget("jCboTraceOutputParam")).getItemAt(3)));
	}

	@Test
	public void removingTheSelectedTraceRemovesItFromListAndModel() throws Exception {
		onEDT(new Runnable() {
			public void run() {
				view.newModel(NPPMLocalizer.class);
				((AbstractButton) widget("jButTraceAddTrace")).doClick();
				((AbstractButton) widget("jButTraceAddTrace")).doClick();
				((JList) widget("jListTraceList")).setSelectedIndex(0);
				// The renamed trace stays selected, so Remove takes it and leaves the other one.
				type("jtxtTraceTraceName", "First");
				((AbstractButton) widget("jButTraceRemoveTrace")).doClick();
			}
		});
		assertEquals(1, view.navModel.getTraces().size());
		JList list = (JList) widget("jListTraceList");
		assertEquals(1, list.getModel().getSize());
		// The remaining row is not the one named First.
		assertTrue(!((String) list.getModel().getElementAt(0)).startsWith("First"));
	}

	@Test
	public void vorTraceIsAddedAndEdited() throws Exception {
		onEDT(new Runnable() {
			public void run() {
				view.newModel(NPPMVOR.class);
				((AbstractButton) widget("jButAddVORTrace")).doClick();
				// VOR traces have their own add button, name field and output combo.
				type("jTextFieldVORTraceName", "Radial");
				((JComboBox) widget("jCboVOROutput")).setSelectedItem("Total SS");
			}
		});
		assertTrue(view.navModel instanceof NPPMVOR);
		PreTraceVOR t = (PreTraceVOR) view.navModel.getTraces().get(0);
		assertEquals("Total SS", t.getOutputType());
		String dat = view.navModel.toStringILSCalc();
		assertTrue(dat, dat.contains("Trace0=") && dat.contains(",Total SS,"));
		assertTrue(((String) ((JList) widget("jListTraceListVOR")).getModel().getElementAt(0)).startsWith("Radial, Total SS"));
		// For a VOR model only sub-tab 1 of the traces tabs is enabled and sub-tab 0 is off.
		assertTrue(view.getTraceTab().getTabbedPanTraces().isEnabledAt(1));
		assertTrue(!view.getTraceTab().getTabbedPanTraces().isEnabledAt(0));
	}

	@Test
	public void dmeTraceIsAddedAndEdited() throws Exception {
		onEDT(new Runnable() {
			public void run() {
				view.newModel(NPPMDME.class);
				((AbstractButton) widget("jButAddDMETrace")).doClick();
				((JComboBox) widget("jComboBoxDMELinkType")).setSelectedItem("Downlink");
				((JComboBox) widget("jComboBoxDMEPlotType")).setSelectedItem("PFE");
			}
		});
		PreTraceDME t = (PreTraceDME) view.navModel.getTraces().get(0);
		// A DME trace's list text joins the link type and the plot type.
		assertEquals("Downlink PFE", t.toStringListMenu());
		assertEquals("Downlink PFE", ((JList) widget("jListTraceListDME")).getModel().getElementAt(0));
	}
}
