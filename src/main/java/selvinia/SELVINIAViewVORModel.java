/*
 * Swing panel that edits a VOR facility and its list of flight segments, all stored in
 * parent.navModel. The constructor only builds and lays out the widgets. createControllers must
 * run afterwards, because it reads the widget fields: it attaches one CTRL per input widget, sorts
 * the segment controllers by flight type and by unit kind, and registers them in the parent's
 * shared FPVORMVCControllers and FPVORGUIJComponents lists. initializeFPVORFlightList rebuilds the
 * list model from the model's segments, and it must run before the add or remove buttons are used.
 * Those buttons change the model's flight list and flightListModel at the same index, so row i of
 * the list always describes flight i.
 */
package selvinia;

import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.jdesktop.application.ResourceMap;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.FlightParameters.FPVORFlight;
import selvinia.DataStructures.FlightParameters.FPVORFlightListModel;
import selvinia.GUI.CTRL;
import selvinia.GUI.Controllers.VORCTRL.CLVORAntHeight;
import selvinia.GUI.Controllers.VORCTRL.CLVORCounterpoiseHt;
import selvinia.GUI.Controllers.VORCTRL.CLVORCounterpoiseRadius;
import selvinia.GUI.Controllers.VORCTRL.CLVORFrequency;
import selvinia.GUI.Controllers.VORCTRL.CLVORGndElev;
import selvinia.GUI.Controllers.VORCTRL.CLVORPosEast;
import selvinia.GUI.Controllers.VORCTRL.CLVORPosNorth;
import selvinia.GUI.Controllers.VORCTRL.CLVORRecentArptSelviniaDatasheet;
import selvinia.GUI.Controllers.VORCTRL.CLVORType;
import selvinia.GUI.Controllers.VORCTRL.FPVORCTRL.*;

/**
 * Tab of the main window that edits the VOR facility and its flight segments.
 */
public class SELVINIAViewVORModel extends javax.swing.JPanel {

	/**
	 * Owning view. It supplies navModel, the shared controller and component lists, and the change
	 * and resync callbacks. The add and remove handlers read parent.navModel afresh on each call,
	 * so they act on whichever model is current at that moment.
	 */
	SELVINIAView parent;

	/** Model of jListFPVORFlights; it follows parent.navModel (see initializeFPVORFlightList). */
	protected FPVORFlightListModel flightListModel = null;

	/**
	 * The parent must be stored before initComponents runs, because the anonymous listener for the
	 * datasheet view button calls a method on parent. Controllers are not created here; the caller
	 * has to invoke createControllers separately.
	 */
	public SELVINIAViewVORModel(SELVINIAView parent) {
		this.parent = parent;

		initComponents();
	}

	/**
	 * Creates the controllers of this tab's widgets on parent.navModel and adds them to ctrls.
	 */
	void createControllers(ArrayList<CTRL> ctrls) {
		// This one model reference is read once and handed to every controller built below, so all
		// of them share it.
		NPPM m = parent.navModel;

		// VOR facility
		CTRL c = new CLVORType(jCboVORType, m);
		// Combo boxes are wired directly instead of through listen. listen casts the component to
		// JTextField, so passing it a combo would throw ClassCastException.
		jCboVORType.addActionListener(c);
		ctrls.add(c);
		c = new CLVORFrequency(jCboVORFrequency, m);
		jCboVORFrequency.addActionListener(c);
		ctrls.add(c);
		listen(new CLVORAntHeight(jTxtVORAntHeight, m), ctrls);
		listen(new CLVORCounterpoiseHt(jTxtVORCounterpoiseHt, m), ctrls);
		listen(new CLVORCounterpoiseRadius(jTxtVORCounterpoiseRadius, m), ctrls);
		listen(new CLVORGndElev(jTxtVORGndElev, m), ctrls);
		listen(new CLVORPosNorth(jTxtVORPosNorth, m), ctrls);
		listen(new CLVORPosEast(jTxtVORPosEast, m), ctrls);
		// The datasheet controller goes into ctrls but gets no listener. Its text area is made
		// non-editable in initComponents, so it only ever displays model data.
		ctrls.add(new CLVORRecentArptSelviniaDatasheet(jTxtAreaVORRecentArptSelviniaDatasheet, m));

		// flight segments: the fields of each flight type, and the fields each unit combo sets
		javax.swing.JList l = jListFPVORFlights;
		// orbital, radial, rnav and fix hold the fields of one flight type each; the type combo
		// receives them. alt, range and step hold the fields that a unit combo governs. A
		// controller can sit in two lists: for example, the orbital start range controller is in
		// both orbital and range.
		ArrayList<CTRL> orbital = new ArrayList<CTRL>();
		ArrayList<CTRL> radial = new ArrayList<CTRL>();
		ArrayList<CTRL> rnav = new ArrayList<CTRL>();
		ArrayList<CTRL> fix = new ArrayList<CTRL>();
		ArrayList<CTRL> alt = new ArrayList<CTRL>();
		ArrayList<CTRL> range = new ArrayList<CTRL>();
		ArrayList<CTRL> step = new ArrayList<CTRL>();

		// Every segment controller also receives jListFPVORFlights, the single-selection list
		// whose selected row identifies the segment being edited.
		listen(new CLVORFPOrbitalStartRadial(jTxtVORFPOrbitalStartRadial, m, l), orbital);
		listen(new CLVORFPOrbitalStopRadial(jTxtVORFPOrbitalStopRadial, m, l), orbital);
		listen(new CLVORFPOrbitalStartRange(jTxtVORFPOrbitalStartRange, m, l), orbital, range);
		listen(new CLVORFPOrbitalStopRange(jTxtVORFPOrbitalStopRange, m, l), orbital, range);
		listen(new CLVORFPOrbitalStartAlt(jTxtVORFPOrbitalStartAlt, m, l), orbital, alt);
		listen(new CLVORFPOrbitalStopAlt(jTxtVORFPOrbitalStopAlt, m, l), orbital, alt);
		listen(new CLVORFPOrbitalStepSize(jTxtVORFPOrbitalStepSize, m, l), orbital);

		listen(new CLVORFPRadialRadial(jTxtVORFPRadialRadial, m, l), radial);
		listen(new CLVORFPRadialStartRange(jTxtVORFPRadialStartRange, m, l), radial, range);
		listen(new CLVORFPRadialStopRange(jTxtVORFPRadialStopRange, m, l), radial, range);
		listen(new CLVORFPRadialStartAlt(jTxtVORFPRadialStartAlt, m, l), radial, alt);
		listen(new CLVORFPRadialStopAlt(jTxtVORFPRadialStopAlt, m, l), radial, alt);
		listen(new CLVORFPRadialStepSize(jTxtVORFPRadialStepSize, m, l), radial, step);

		listen(new CLVORFPRNAVStartRadial(jTxtVORFPRNAVStartRadial, m, l), rnav);
		listen(new CLVORFPRNAVStopRadial(jTxtVORFPRNAVStopRadial, m, l), rnav);
		listen(new CLVORFPRNAVStartRange(jTxtVORFPRNAVStartRange, m, l), rnav, range);
		listen(new CLVORFPRNAVStopRange(jTxtVORFPRNAVStopRange, m, l), rnav, range);
		listen(new CLVORFPRNAVStartAlt(jTxtVORFPRNAVStartAlt, m, l), rnav, alt);
		listen(new CLVORFPRNAVStopAlt(jTxtVORFPRNAVStopAlt, m, l), rnav, alt);
		listen(new CLVORFPRNAVStepSize(jTxtVORFPRNAVStepSize, m, l), rnav, step);

		listen(new CLVORFPFixRadial(jTxtVORFPFixRadial, m, l), fix);
		listen(new CLVORFPFixRange(jTxtVORFPFixRange, m, l), fix, range);
		listen(new CLVORFPFixAlt(jTxtVORFPFixAlt, m, l), fix, alt);

		// The flight-type controller gets all four type groups, so one combo reaches every
		// type-specific field.
		c = new CLVORFPFlightType(jCboVORFPFlightType, m, l, orbital, radial, rnav, fix);
		jCboVORFPFlightType.addActionListener(c);
		// Type and speed go straight into the parent's list, not into a group. ctrls receives them
		// together with everything else at the addAll further down.
		parent.FPVORMVCControllers.add(c);
		c = new CLVORFPSpeed(jTxtVORFPSpeed, m, l);
		jTxtVORFPSpeed.addActionListener(c);
		parent.FPVORMVCControllers.add(c);
		// Each segment text-field controller was placed in exactly one of the four type lists, so
		// these addAll calls add none twice. That gives 7 + 6 + 7 + 3 = 23 fields, plus type and
		// speed, for 25 entries. Because the parent lists are appended to and never cleared here,
		// this method must run only once per panel.
		parent.FPVORMVCControllers.addAll(orbital);
		parent.FPVORMVCControllers.addAll(radial);
		parent.FPVORMVCControllers.addAll(rnav);
		parent.FPVORMVCControllers.addAll(fix);
		// FPVORGUIJComponents receives each controller's component in the same order as
		// FPVORMVCControllers, which keeps the two lists index-aligned.
		for (int i = 0; i < parent.FPVORMVCControllers.size(); i++) {
			parent.FPVORGUIJComponents.add(parent.FPVORMVCControllers.get(i).getJComponent());
		}
		// The remove button joins the segment widgets, so it is enabled or disabled together with
		// them. The remove handler depends on this, because it needs a selected row.
		parent.FPVORGUIJComponents.add(jButRemoveFPVORFlight);
		ctrls.addAll(parent.FPVORMVCControllers);

		// Unit controllers are kept out of FPVORMVCControllers, so their combos are not in
		// FPVORGUIJComponents. Each one receives the group of field controllers whose values
		// follow its unit.
		CTRL[] units = {
			new CLVORFPUnitsAlt(jCboVORFPUnitsAlt, m, alt),
			new CLVORFPUnitsRange(jCboVORFPUnitsRange, m, range),
			new CLVORFPUnitsStep(jCboVORFPUnitsStep, m, step)
		};
		// The cast to JComboBox holds only because every unit controller here wraps a combo. The
		// listener is attached before syncing, and the controller is added to ctrls after the
		// sync.
		for (int i = 0; i < units.length; i++) {
			((javax.swing.JComboBox) units[i].getJComponent()).addActionListener(units[i]);
			// the fields start in the unit their combo shows
			units[i].syncGUItoDataStruct();
			ctrls.add(units[i]);
		}

		// no segment is selected yet
		parent.setFPVORListJComponentsEnabledStatusTo(false);
	}

	/**
	 * Points the flight-segment list at parent.navModel and fills it with that model's segments.
	 */
	void initializeFPVORFlightList() {
		// On the first call flightListModel is still null, so there is nothing to detach. On later
		// calls the old model is removed from the list's selection listeners before a replacement
		// tied to the current navModel is built.
		if (flightListModel != null) {
			jListFPVORFlights.removeListSelectionListener(flightListModel);
		}
		flightListModel = new FPVORFlightListModel(parent.navModel, jListFPVORFlights);
		// Precondition: navModel's flight parameters must be an FPVOR, otherwise this cast throws
		// ClassCastException. The add and remove handlers make the same cast.
		ArrayList<FPVORFlight> flights = ((FPVOR) parent.navModel.getFlightParameters()).getFlights();
		// Rows are appended in flight order, which establishes the rule that list row i describes
		// flights.get(i).
		for (int i = 0; i < flights.size(); i++) {
			flightListModel.addElement(flights.get(i).toStringListMenu());
		}
		// The model is installed only after it has been filled.
		jListFPVORFlights.setModel(flightListModel);
	}

	/**
	 * Makes c the action listener of its text field and adds it to each of lists.
	 */
	@SafeVarargs
	static void listen(CTRL c, ArrayList<CTRL>... lists) {
		((JTextField) c.getJComponent()).addActionListener(c);
		// Adds c to every list given. For example, listen(c, orbital, range) puts c into both
		// lists. With no lists, it only attaches c as the text field's action listener.
		for (int i = 0; i < lists.length; i++) {
			lists[i].add(c);
		}
	}

	/**
	 * Appends a default FPVORFlight and its label at the end of both the model and the list model,
	 * then selects the new row. With 3 flights, the new one is at index 3, the size becomes 4, and
	 * size - 1 = 3 selects it. Selection happens after both lists have grown, so the index is
	 * valid in each. The parent is told of the change last.
	 */
	private void jButAddFPVORFlightActionPerformed(java.awt.event.ActionEvent evt) {
		ArrayList<FPVORFlight> flights = ((FPVOR) parent.navModel.getFlightParameters()).getFlights();
		FPVORFlight f = new FPVORFlight();
		flights.add(f);
		flightListModel.addElement(f.toStringListMenu());
		jListFPVORFlights.setSelectedIndex(flights.size() - 1);
		parent.onNPPMParameterModified(null);
	}

	/**
	 * Reads the selected row. SINGLE_SELECTION guarantees at most one. The flight at that index is
	 * removed from the model first and then from the list model, which keeps row i matched to
	 * flight i for the remaining rows.
	 */
	private void jButRemoveFPVORFlightActionPerformed(java.awt.event.ActionEvent evt) {
		int i = jListFPVORFlights.getSelectedIndex();
		((FPVOR) parent.navModel.getFlightParameters()).getFlights().remove(i);
		flightListModel.remove(i);
		parent.onNPPMParameterModified(null);
	}

	/**
	 * Lays out panel as a grid: each row holds label/widget pairs, the columns line up across rows.
	 */
	private static void layoutRows(javax.swing.JPanel panel, JComponent[][] rows) {
		// Builds a grid in which column c of every row shares one horizontal parallel group. That
		// makes the columns line up across rows even when rows differ in length.
		GroupLayout layout = new GroupLayout(panel);
		panel.setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		// The column count is the length of the longest row. For the segment panel, rows of 4 and
		// 6 give 6 columns, and columns 4 and 5 then hold only the second row's step-unit label
		// and combo.
		int columns = 0;
		for (int r = 0; r < rows.length; r++) {
			columns = Math.max(columns, rows[r].length);
		}
		GroupLayout.SequentialGroup h = layout.createSequentialGroup();
		for (int col = 0; col < columns; col++) {
			GroupLayout.ParallelGroup g = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
			for (int r = 0; r < rows.length; r++) {
				// Shorter rows simply contribute nothing to the trailing columns.
				if (col < rows[r].length) {
					// Odd columns hold widgets: minimum 90, preferred 110 for text fields or the
					// component's own size otherwise, and a maximum of Short.MAX_VALUE so they
					// stretch. Even columns hold labels at their natural size.
					if (col % 2 == 1) {
						g.addComponent(rows[r][col], 90, rows[r][col] instanceof JTextField ? 110 : GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
					} else {
						g.addComponent(rows[r][col]);
					}
				}
			}
			h.addGroup(g);
		}
		// Vertically, each row is a baseline-aligned group fixed at preferred height, stacked top
		// to bottom. Every component appears on both axes, as GroupLayout requires, so each
		// component must appear in only one cell of rows.
		GroupLayout.SequentialGroup v = layout.createSequentialGroup();
		for (int r = 0; r < rows.length; r++) {
			GroupLayout.ParallelGroup g = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
			for (int col = 0; col < rows[r].length; col++) {
				g.addComponent(rows[r][col], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
			}
			v.addGroup(g);
		}
		layout.setHorizontalGroup(h);
		layout.setVerticalGroup(v);
	}

	/**
	 * Clears the model's datasheet, then resyncs every active controller so that all widgets,
	 * including the datasheet area, show the cleared state.
	 */
	private void jButVORRemoveMostRecentArptSelviniaDatasheetActionPerformed(java.awt.event.ActionEvent evt) {
		parent.navModel.clearMostRecentlyAppliedAirportSelviniaDatasheet();
		parent.resync(parent.getAllCurrentlyActiveControllers());
	}

	/**
	 * Creates every widget, names it, sets its texts from the ResourceMap of this class, and then
	 * lays out the sub-panels before the panel as a whole. layoutRows needs the components to
	 * exist before it is called.
	 */
	private void initComponents() {
		// Labels, titles and button captions are looked up under keys of the form "<component
		// name>.text" or "<panel name>.border.title".
		ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SELVINIAViewVORModel.class);

		jPanVORFacility = new javax.swing.JPanel();
		jLabelVORType = new javax.swing.JLabel();
		jCboVORType = new javax.swing.JComboBox();
		jLabelVORFrequency = new javax.swing.JLabel();
		jCboVORFrequency = new javax.swing.JComboBox();
		jLabelVORAntHeight = new javax.swing.JLabel();
		jTxtVORAntHeight = new javax.swing.JTextField();
		jLabelVORCounterpoiseHt = new javax.swing.JLabel();
		jTxtVORCounterpoiseHt = new javax.swing.JTextField();
		jLabelVORCounterpoiseRadius = new javax.swing.JLabel();
		jTxtVORCounterpoiseRadius = new javax.swing.JTextField();
		jLabelVORGndElev = new javax.swing.JLabel();
		jTxtVORGndElev = new javax.swing.JTextField();
		jLabelVORPosNorth = new javax.swing.JLabel();
		jTxtVORPosNorth = new javax.swing.JTextField();
		jLabelVORPosEast = new javax.swing.JLabel();
		jTxtVORPosEast = new javax.swing.JTextField();
		jPanVORDatasheet = new javax.swing.JPanel();
		jToolBarVORDatasheet = new javax.swing.JToolBar();
		jButVORViewMostRecentArptSelviniaDatasheet = new javax.swing.JButton();
		jButVORRemoveMostRecentArptSelviniaDatasheet = new javax.swing.JButton();
		jScrollPaneVORDatasheet = new javax.swing.JScrollPane();
		jTxtAreaVORRecentArptSelviniaDatasheet = new javax.swing.JTextArea();
		jPanFPVOR = new javax.swing.JPanel();
		jButAddFPVORFlight = new javax.swing.JButton();
		jButRemoveFPVORFlight = new javax.swing.JButton();
		jScrollPaneFPVOR = new javax.swing.JScrollPane();
		jListFPVORFlights = new javax.swing.JList();
		jPanVORFPSegment = new javax.swing.JPanel();
		jLabelVORFPFlightType = new javax.swing.JLabel();
		jCboVORFPFlightType = new javax.swing.JComboBox();
		jLabelVORFPSpeed = new javax.swing.JLabel();
		jTxtVORFPSpeed = new javax.swing.JTextField();
		jLabelVORFPUnitsAlt = new javax.swing.JLabel();
		jCboVORFPUnitsAlt = new javax.swing.JComboBox();
		jLabelVORFPUnitsRange = new javax.swing.JLabel();
		jCboVORFPUnitsRange = new javax.swing.JComboBox();
		jLabelVORFPUnitsStep = new javax.swing.JLabel();
		jCboVORFPUnitsStep = new javax.swing.JComboBox();
		jPanVORFPOrbital = new javax.swing.JPanel();
		jLabelVORFPOrbitalStartRadial = new javax.swing.JLabel();
		jTxtVORFPOrbitalStartRadial = new javax.swing.JTextField();
		jLabelVORFPOrbitalStopRadial = new javax.swing.JLabel();
		jTxtVORFPOrbitalStopRadial = new javax.swing.JTextField();
		jLabelVORFPOrbitalStartRange = new javax.swing.JLabel();
		jTxtVORFPOrbitalStartRange = new javax.swing.JTextField();
		jLabelVORFPOrbitalStopRange = new javax.swing.JLabel();
		jTxtVORFPOrbitalStopRange = new javax.swing.JTextField();
		jLabelVORFPOrbitalStartAlt = new javax.swing.JLabel();
		jTxtVORFPOrbitalStartAlt = new javax.swing.JTextField();
		jLabelVORFPOrbitalStopAlt = new javax.swing.JLabel();
		jTxtVORFPOrbitalStopAlt = new javax.swing.JTextField();
		jLabelVORFPOrbitalStepSize = new javax.swing.JLabel();
		jTxtVORFPOrbitalStepSize = new javax.swing.JTextField();
		jPanVORFPRadial = new javax.swing.JPanel();
		jLabelVORFPRadialRadial = new javax.swing.JLabel();
		jTxtVORFPRadialRadial = new javax.swing.JTextField();
		jLabelVORFPRadialStartRange = new javax.swing.JLabel();
		jTxtVORFPRadialStartRange = new javax.swing.JTextField();
		jLabelVORFPRadialStopRange = new javax.swing.JLabel();
		jTxtVORFPRadialStopRange = new javax.swing.JTextField();
		jLabelVORFPRadialStartAlt = new javax.swing.JLabel();
		jTxtVORFPRadialStartAlt = new javax.swing.JTextField();
		jLabelVORFPRadialStopAlt = new javax.swing.JLabel();
		jTxtVORFPRadialStopAlt = new javax.swing.JTextField();
		jLabelVORFPRadialStepSize = new javax.swing.JLabel();
		jTxtVORFPRadialStepSize = new javax.swing.JTextField();
		jPanVORFPRNAV = new javax.swing.JPanel();
		jLabelVORFPRNAVStartRadial = new javax.swing.JLabel();
		jTxtVORFPRNAVStartRadial = new javax.swing.JTextField();
		jLabelVORFPRNAVStopRadial = new javax.swing.JLabel();
		jTxtVORFPRNAVStopRadial = new javax.swing.JTextField();
		jLabelVORFPRNAVStartRange = new javax.swing.JLabel();
		jTxtVORFPRNAVStartRange = new javax.swing.JTextField();
		jLabelVORFPRNAVStopRange = new javax.swing.JLabel();
		jTxtVORFPRNAVStopRange = new javax.swing.JTextField();
		jLabelVORFPRNAVStartAlt = new javax.swing.JLabel();
		jTxtVORFPRNAVStartAlt = new javax.swing.JTextField();
		jLabelVORFPRNAVStopAlt = new javax.swing.JLabel();
		jTxtVORFPRNAVStopAlt = new javax.swing.JTextField();
		jLabelVORFPRNAVStepSize = new javax.swing.JLabel();
		jTxtVORFPRNAVStepSize = new javax.swing.JTextField();
		jPanVORFPFixed = new javax.swing.JPanel();
		jLabelVORFPFixRadial = new javax.swing.JLabel();
		jTxtVORFPFixRadial = new javax.swing.JTextField();
		jLabelVORFPFixRange = new javax.swing.JLabel();
		jTxtVORFPFixRange = new javax.swing.JTextField();
		jLabelVORFPFixAlt = new javax.swing.JLabel();
		jTxtVORFPFixAlt = new javax.swing.JTextField();

		setName("Form"); // NOI18N

		jPanVORFacility.setName("jPanVORFacility"); // NOI18N
		jLabelVORType.setName("jLabelVORType"); // NOI18N
		jCboVORType.setName("jCboVORType"); // NOI18N
		jLabelVORFrequency.setName("jLabelVORFrequency"); // NOI18N
		jCboVORFrequency.setName("jCboVORFrequency"); // NOI18N
		jLabelVORAntHeight.setName("jLabelVORAntHeight"); // NOI18N
		jTxtVORAntHeight.setName("jTxtVORAntHeight"); // NOI18N
		jLabelVORCounterpoiseHt.setName("jLabelVORCounterpoiseHt"); // NOI18N
		jTxtVORCounterpoiseHt.setName("jTxtVORCounterpoiseHt"); // NOI18N
		jLabelVORCounterpoiseRadius.setName("jLabelVORCounterpoiseRadius"); // NOI18N
		jTxtVORCounterpoiseRadius.setName("jTxtVORCounterpoiseRadius"); // NOI18N
		jLabelVORGndElev.setName("jLabelVORGndElev"); // NOI18N
		jTxtVORGndElev.setName("jTxtVORGndElev"); // NOI18N
		jLabelVORPosNorth.setName("jLabelVORPosNorth"); // NOI18N
		jTxtVORPosNorth.setName("jTxtVORPosNorth"); // NOI18N
		jLabelVORPosEast.setName("jLabelVORPosEast"); // NOI18N
		jTxtVORPosEast.setName("jTxtVORPosEast"); // NOI18N
		jPanVORDatasheet.setName("jPanVORDatasheet"); // NOI18N
		jScrollPaneVORDatasheet.setName("jScrollPaneVORDatasheet"); // NOI18N
		jTxtAreaVORRecentArptSelviniaDatasheet.setName("jTxtAreaVORRecentArptSelviniaDatasheet"); // NOI18N
		jPanFPVOR.setName("jPanFPVOR"); // NOI18N
		jButAddFPVORFlight.setName("jButAddFPVORFlight"); // NOI18N
		jButRemoveFPVORFlight.setName("jButRemoveFPVORFlight"); // NOI18N
		jScrollPaneFPVOR.setName("jScrollPaneFPVOR"); // NOI18N
		jListFPVORFlights.setName("jListFPVORFlights"); // NOI18N
		jPanVORFPSegment.setName("jPanVORFPSegment"); // NOI18N
		jLabelVORFPFlightType.setName("jLabelVORFPFlightType"); // NOI18N
		jCboVORFPFlightType.setName("jCboVORFPFlightType"); // NOI18N
		jLabelVORFPSpeed.setName("jLabelVORFPSpeed"); // NOI18N
		jTxtVORFPSpeed.setName("jTxtVORFPSpeed"); // NOI18N
		jLabelVORFPUnitsAlt.setName("jLabelVORFPUnitsAlt"); // NOI18N
		jCboVORFPUnitsAlt.setName("jCboVORFPUnitsAlt"); // NOI18N
		jLabelVORFPUnitsRange.setName("jLabelVORFPUnitsRange"); // NOI18N
		jCboVORFPUnitsRange.setName("jCboVORFPUnitsRange"); // NOI18N
		jLabelVORFPUnitsStep.setName("jLabelVORFPUnitsStep"); // NOI18N
		jCboVORFPUnitsStep.setName("jCboVORFPUnitsStep"); // NOI18N
		jPanVORFPOrbital.setName("jPanVORFPOrbital"); // NOI18N
		jLabelVORFPOrbitalStartRadial.setName("jLabelVORFPOrbitalStartRadial"); // NOI18N
		jTxtVORFPOrbitalStartRadial.setName("jTxtVORFPOrbitalStartRadial"); // NOI18N
		jLabelVORFPOrbitalStopRadial.setName("jLabelVORFPOrbitalStopRadial"); // NOI18N
		jTxtVORFPOrbitalStopRadial.setName("jTxtVORFPOrbitalStopRadial"); // NOI18N
		jLabelVORFPOrbitalStartRange.setName("jLabelVORFPOrbitalStartRange"); // NOI18N
		jTxtVORFPOrbitalStartRange.setName("jTxtVORFPOrbitalStartRange"); // NOI18N
		jLabelVORFPOrbitalStopRange.setName("jLabelVORFPOrbitalStopRange"); // NOI18N
		jTxtVORFPOrbitalStopRange.setName("jTxtVORFPOrbitalStopRange"); // NOI18N
		jLabelVORFPOrbitalStartAlt.setName("jLabelVORFPOrbitalStartAlt"); // NOI18N
		jTxtVORFPOrbitalStartAlt.setName("jTxtVORFPOrbitalStartAlt"); // NOI18N
		jLabelVORFPOrbitalStopAlt.setName("jLabelVORFPOrbitalStopAlt"); // NOI18N
		jTxtVORFPOrbitalStopAlt.setName("jTxtVORFPOrbitalStopAlt"); // NOI18N
		jLabelVORFPOrbitalStepSize.setName("jLabelVORFPOrbitalStepSize"); // NOI18N
		jTxtVORFPOrbitalStepSize.setName("jTxtVORFPOrbitalStepSize"); // NOI18N
		jPanVORFPRadial.setName("jPanVORFPRadial"); // NOI18N
		jLabelVORFPRadialRadial.setName("jLabelVORFPRadialRadial"); // NOI18N
		jTxtVORFPRadialRadial.setName("jTxtVORFPRadialRadial"); // NOI18N
		jLabelVORFPRadialStartRange.setName("jLabelVORFPRadialStartRange"); // NOI18N
		jTxtVORFPRadialStartRange.setName("jTxtVORFPRadialStartRange"); // NOI18N
		jLabelVORFPRadialStopRange.setName("jLabelVORFPRadialStopRange"); // NOI18N
		jTxtVORFPRadialStopRange.setName("jTxtVORFPRadialStopRange"); // NOI18N
		jLabelVORFPRadialStartAlt.setName("jLabelVORFPRadialStartAlt"); // NOI18N
		jTxtVORFPRadialStartAlt.setName("jTxtVORFPRadialStartAlt"); // NOI18N
		jLabelVORFPRadialStopAlt.setName("jLabelVORFPRadialStopAlt"); // NOI18N
		jTxtVORFPRadialStopAlt.setName("jTxtVORFPRadialStopAlt"); // NOI18N
		jLabelVORFPRadialStepSize.setName("jLabelVORFPRadialStepSize"); // NOI18N
		jTxtVORFPRadialStepSize.setName("jTxtVORFPRadialStepSize"); // NOI18N
		jPanVORFPRNAV.setName("jPanVORFPRNAV"); // NOI18N
		jLabelVORFPRNAVStartRadial.setName("jLabelVORFPRNAVStartRadial"); // NOI18N
		jTxtVORFPRNAVStartRadial.setName("jTxtVORFPRNAVStartRadial"); // NOI18N
		jLabelVORFPRNAVStopRadial.setName("jLabelVORFPRNAVStopRadial"); // NOI18N
		jTxtVORFPRNAVStopRadial.setName("jTxtVORFPRNAVStopRadial"); // NOI18N
		jLabelVORFPRNAVStartRange.setName("jLabelVORFPRNAVStartRange"); // NOI18N
		jTxtVORFPRNAVStartRange.setName("jTxtVORFPRNAVStartRange"); // NOI18N
		jLabelVORFPRNAVStopRange.setName("jLabelVORFPRNAVStopRange"); // NOI18N
		jTxtVORFPRNAVStopRange.setName("jTxtVORFPRNAVStopRange"); // NOI18N
		jLabelVORFPRNAVStartAlt.setName("jLabelVORFPRNAVStartAlt"); // NOI18N
		jTxtVORFPRNAVStartAlt.setName("jTxtVORFPRNAVStartAlt"); // NOI18N
		jLabelVORFPRNAVStopAlt.setName("jLabelVORFPRNAVStopAlt"); // NOI18N
		jTxtVORFPRNAVStopAlt.setName("jTxtVORFPRNAVStopAlt"); // NOI18N
		jLabelVORFPRNAVStepSize.setName("jLabelVORFPRNAVStepSize"); // NOI18N
		jTxtVORFPRNAVStepSize.setName("jTxtVORFPRNAVStepSize"); // NOI18N
		jPanVORFPFixed.setName("jPanVORFPFixed"); // NOI18N
		jLabelVORFPFixRadial.setName("jLabelVORFPFixRadial"); // NOI18N
		jTxtVORFPFixRadial.setName("jTxtVORFPFixRadial"); // NOI18N
		jLabelVORFPFixRange.setName("jLabelVORFPFixRange"); // NOI18N
		jTxtVORFPFixRange.setName("jTxtVORFPFixRange"); // NOI18N
		jLabelVORFPFixAlt.setName("jLabelVORFPFixAlt"); // NOI18N
		jTxtVORFPFixAlt.setName("jTxtVORFPFixAlt"); // NOI18N

		jLabelVORType.setText(resourceMap.getString("jLabelVORType.text")); // NOI18N
		jLabelVORFrequency.setText(resourceMap.getString("jLabelVORFrequency.text")); // NOI18N
		jLabelVORAntHeight.setText(resourceMap.getString("jLabelVORAntHeight.text")); // NOI18N
		jLabelVORCounterpoiseHt.setText(resourceMap.getString("jLabelVORCounterpoiseHt.text")); // NOI18N
		jLabelVORCounterpoiseRadius.setText(resourceMap.getString("jLabelVORCounterpoiseRadius.text")); // NOI18N
		jLabelVORGndElev.setText(resourceMap.getString("jLabelVORGndElev.text")); // NOI18N
		jLabelVORPosNorth.setText(resourceMap.getString("jLabelVORPosNorth.text")); // NOI18N
		jLabelVORPosEast.setText(resourceMap.getString("jLabelVORPosEast.text")); // NOI18N
		jPanVORFacility.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanVORFacility.border.title"))); // NOI18N
		// Four rows of two label and widget pairs: type and frequency first, then the three
		// height, radius and elevation values, each paired with a position value or ground
		// elevation.
		layoutRows(jPanVORFacility, new JComponent[][] {
			{ jLabelVORType, jCboVORType, jLabelVORFrequency, jCboVORFrequency },
			{ jLabelVORAntHeight, jTxtVORAntHeight, jLabelVORGndElev, jTxtVORGndElev },
			{ jLabelVORCounterpoiseHt, jTxtVORCounterpoiseHt, jLabelVORPosNorth, jTxtVORPosNorth },
			{ jLabelVORCounterpoiseRadius, jTxtVORCounterpoiseRadius, jLabelVORPosEast, jTxtVORPosEast }
		});

		jPanVORDatasheet.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanVORDatasheet.border.title"))); // NOI18N
		// The datasheet area is display-only, which matches its controller having no listener in
		// createControllers.
		jTxtAreaVORRecentArptSelviniaDatasheet.setEditable(false);
		jTxtAreaVORRecentArptSelviniaDatasheet.setColumns(30);
		jTxtAreaVORRecentArptSelviniaDatasheet.setRows(5);
		jScrollPaneVORDatasheet.setViewportView(jTxtAreaVORRecentArptSelviniaDatasheet);
		// BorderLayout gives the scrolled text all remaining space, with the toolbar added at
		// NORTH below.
		jPanVORDatasheet.setLayout(new java.awt.BorderLayout());
		jPanVORDatasheet.add(jScrollPaneVORDatasheet, java.awt.BorderLayout.CENTER);

		// A non-floatable toolbar stays fixed above the datasheet.
		jToolBarVORDatasheet.setFloatable(false);
		jToolBarVORDatasheet.setName("jToolBarVORDatasheet"); // NOI18N
		jButVORViewMostRecentArptSelviniaDatasheet.setText(resourceMap.getString("jButVORViewMostRecentArptSelviniaDatasheet.text")); // NOI18N
		jButVORViewMostRecentArptSelviniaDatasheet.setName("jButVORViewMostRecentArptSelviniaDatasheet"); // NOI18N
		jButVORViewMostRecentArptSelviniaDatasheet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Viewing the datasheet is handed to the parent.
				parent.jButLocViewMostRecentArptSelviniaDatasheetActionPerformedWrapper(evt);
			}
		});
		jToolBarVORDatasheet.add(jButVORViewMostRecentArptSelviniaDatasheet);
		jButVORRemoveMostRecentArptSelviniaDatasheet.setText(resourceMap.getString("jButVORRemoveMostRecentArptSelviniaDatasheet.text")); // NOI18N
		jButVORRemoveMostRecentArptSelviniaDatasheet.setName("jButVORRemoveMostRecentArptSelviniaDatasheet"); // NOI18N
		jButVORRemoveMostRecentArptSelviniaDatasheet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButVORRemoveMostRecentArptSelviniaDatasheetActionPerformed(evt);
			}
		});
		jToolBarVORDatasheet.add(jButVORRemoveMostRecentArptSelviniaDatasheet);
		jPanVORDatasheet.add(jToolBarVORDatasheet, java.awt.BorderLayout.NORTH);

		jPanFPVOR.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanFPVOR.border.title"))); // NOI18N
		jButAddFPVORFlight.setText(resourceMap.getString("jButAddFPVORFlight.text")); // NOI18N
		// The add and remove handlers are private methods of this panel and are reached only
		// through these two listeners.
		jButAddFPVORFlight.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButAddFPVORFlightActionPerformed(evt);
			}
		});
		jButRemoveFPVORFlight.setText(resourceMap.getString("jButRemoveFPVORFlight.text")); // NOI18N
		jButRemoveFPVORFlight.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButRemoveFPVORFlightActionPerformed(evt);
			}
		});
		// Single selection means getSelectedIndex names exactly one segment, which is what the
		// remove handler and the segment controllers work with.
		jListFPVORFlights.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		jScrollPaneFPVOR.setViewportView(jListFPVORFlights);

		jLabelVORFPFlightType.setText(resourceMap.getString("jLabelVORFPFlightType.text")); // NOI18N
		jLabelVORFPSpeed.setText(resourceMap.getString("jLabelVORFPSpeed.text")); // NOI18N
		jLabelVORFPUnitsAlt.setText(resourceMap.getString("jLabelVORFPUnitsAlt.text")); // NOI18N
		jLabelVORFPUnitsRange.setText(resourceMap.getString("jLabelVORFPUnitsRange.text")); // NOI18N
		jLabelVORFPUnitsStep.setText(resourceMap.getString("jLabelVORFPUnitsStep.text")); // NOI18N
		// The first row holds type and speed; the second holds the three unit combos, giving the
		// 6-column case computed in layoutRows.
		layoutRows(jPanVORFPSegment, new JComponent[][] {
			{ jLabelVORFPFlightType, jCboVORFPFlightType, jLabelVORFPSpeed, jTxtVORFPSpeed },
			{ jLabelVORFPUnitsAlt, jCboVORFPUnitsAlt, jLabelVORFPUnitsRange, jCboVORFPUnitsRange, jLabelVORFPUnitsStep, jCboVORFPUnitsStep }
		});

		jPanVORFPOrbital.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanVORFPOrbital.border.title"))); // NOI18N
		jLabelVORFPOrbitalStartRadial.setText(resourceMap.getString("jLabelVORFPOrbitalStartRadial.text")); // NOI18N
		jLabelVORFPOrbitalStopRadial.setText(resourceMap.getString("jLabelVORFPOrbitalStopRadial.text")); // NOI18N
		jLabelVORFPOrbitalStartRange.setText(resourceMap.getString("jLabelVORFPOrbitalStartRange.text")); // NOI18N
		jLabelVORFPOrbitalStopRange.setText(resourceMap.getString("jLabelVORFPOrbitalStopRange.text")); // NOI18N
		jLabelVORFPOrbitalStartAlt.setText(resourceMap.getString("jLabelVORFPOrbitalStartAlt.text")); // NOI18N
		jLabelVORFPOrbitalStopAlt.setText(resourceMap.getString("jLabelVORFPOrbitalStopAlt.text")); // NOI18N
		jLabelVORFPOrbitalStepSize.setText(resourceMap.getString("jLabelVORFPOrbitalStepSize.text")); // NOI18N
		// One label and field pair per row, so this becomes a two-column grid. The radial, RNAV
		// and fixed panels follow the same pattern.
		layoutRows(jPanVORFPOrbital, new JComponent[][] {
			{ jLabelVORFPOrbitalStartRadial, jTxtVORFPOrbitalStartRadial },
			{ jLabelVORFPOrbitalStopRadial, jTxtVORFPOrbitalStopRadial },
			{ jLabelVORFPOrbitalStartRange, jTxtVORFPOrbitalStartRange },
			{ jLabelVORFPOrbitalStopRange, jTxtVORFPOrbitalStopRange },
			{ jLabelVORFPOrbitalStartAlt, jTxtVORFPOrbitalStartAlt },
			{ jLabelVORFPOrbitalStopAlt, jTxtVORFPOrbitalStopAlt },
			{ jLabelVORFPOrbitalStepSize, jTxtVORFPOrbitalStepSize }
		});

		jPanVORFPRadial.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanVORFPRadial.border.title"))); // NOI18N
		jLabelVORFPRadialRadial.setText(resourceMap.getString("jLabelVORFPRadialRadial.text")); // NOI18N
		jLabelVORFPRadialStartRange.setText(resourceMap.getString("jLabelVORFPRadialStartRange.text")); // NOI18N
		jLabelVORFPRadialStopRange.setText(resourceMap.getString("jLabelVORFPRadialStopRange.text")); // NOI18N
		jLabelVORFPRadialStartAlt.setText(resourceMap.getString("jLabelVORFPRadialStartAlt.text")); // NOI18N
		jLabelVORFPRadialStopAlt.setText(resourceMap.getString("jLabelVORFPRadialStopAlt.text")); // NOI18N
		jLabelVORFPRadialStepSize.setText(resourceMap.getString("jLabelVORFPRadialStepSize.text")); // NOI18N
		layoutRows(jPanVORFPRadial, new JComponent[][] {
			{ jLabelVORFPRadialRadial, jTxtVORFPRadialRadial },
			{ jLabelVORFPRadialStartRange, jTxtVORFPRadialStartRange },
			{ jLabelVORFPRadialStopRange, jTxtVORFPRadialStopRange },
			{ jLabelVORFPRadialStartAlt, jTxtVORFPRadialStartAlt },
			{ jLabelVORFPRadialStopAlt, jTxtVORFPRadialStopAlt },
			{ jLabelVORFPRadialStepSize, jTxtVORFPRadialStepSize }
		});

		jPanVORFPRNAV.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanVORFPRNAV.border.title"))); // NOI18N
		jLabelVORFPRNAVStartRadial.setText(resourceMap.getString("jLabelVORFPRNAVStartRadial.text")); // NOI18N
		jLabelVORFPRNAVStopRadial.setText(resourceMap.getString("jLabelVORFPRNAVStopRadial.text")); // NOI18N
		jLabelVORFPRNAVStartRange.setText(resourceMap.getString("jLabelVORFPRNAVStartRange.text")); // NOI18N
		jLabelVORFPRNAVStopRange.setText(resourceMap.getString("jLabelVORFPRNAVStopRange.text")); // NOI18N
		jLabelVORFPRNAVStartAlt.setText(resourceMap.getString("jLabelVORFPRNAVStartAlt.text")); // NOI18N
		jLabelVORFPRNAVStopAlt.setText(resourceMap.getString("jLabelVORFPRNAVStopAlt.text")); // NOI18N
		jLabelVORFPRNAVStepSize.setText(resourceMap.getString("jLabelVORFPRNAVStepSize.text")); // NOI18N
		layoutRows(jPanVORFPRNAV, new JComponent[][] {
			{ jLabelVORFPRNAVStartRadial, jTxtVORFPRNAVStartRadial },
			{ jLabelVORFPRNAVStopRadial, jTxtVORFPRNAVStopRadial },
			{ jLabelVORFPRNAVStartRange, jTxtVORFPRNAVStartRange },
			{ jLabelVORFPRNAVStopRange, jTxtVORFPRNAVStopRange },
			{ jLabelVORFPRNAVStartAlt, jTxtVORFPRNAVStartAlt },
			{ jLabelVORFPRNAVStopAlt, jTxtVORFPRNAVStopAlt },
			{ jLabelVORFPRNAVStepSize, jTxtVORFPRNAVStepSize }
		});

		jPanVORFPFixed.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanVORFPFixed.border.title"))); // NOI18N
		jLabelVORFPFixRadial.setText(resourceMap.getString("jLabelVORFPFixRadial.text")); // NOI18N
		jLabelVORFPFixRange.setText(resourceMap.getString("jLabelVORFPFixRange.text")); // NOI18N
		jLabelVORFPFixAlt.setText(resourceMap.getString("jLabelVORFPFixAlt.text")); // NOI18N
		layoutRows(jPanVORFPFixed, new JComponent[][] {
			{ jLabelVORFPFixRadial, jTxtVORFPFixRadial },
			{ jLabelVORFPFixRange, jTxtVORFPFixRange },
			{ jLabelVORFPFixAlt, jTxtVORFPFixAlt }
		});

		// Top to bottom: add and remove buttons, the flight list (preferred 900 wide and 120 high,
		// stretchable), the segment settings, and then the four type panels side by side with
		// equal stretch.
		GroupLayout jPanFPVORLayout = new GroupLayout(jPanFPVOR);
		jPanFPVOR.setLayout(jPanFPVORLayout);
		jPanFPVORLayout.setHorizontalGroup(
			jPanFPVORLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanFPVORLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanFPVORLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(jPanFPVORLayout.createSequentialGroup()
						.addComponent(jButAddFPVORFlight)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButRemoveFPVORFlight))
					.addComponent(jScrollPaneFPVOR, GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
					.addComponent(jPanVORFPSegment, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGroup(jPanFPVORLayout.createSequentialGroup()
						.addComponent(jPanVORFPOrbital, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jPanVORFPRadial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jPanVORFPRNAV, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jPanVORFPFixed, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
				.addContainerGap())
		);
		jPanFPVORLayout.setVerticalGroup(
			jPanFPVORLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanFPVORLayout.createSequentialGroup()
				.addGroup(jPanFPVORLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jButAddFPVORFlight)
					.addComponent(jButRemoveFPVORFlight))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jScrollPaneFPVOR, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jPanVORFPSegment, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanFPVORLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(jPanVORFPOrbital, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(jPanVORFPRadial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(jPanVORFPRNAV, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(jPanVORFPFixed, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);

		// Facility and datasheet sit side by side above the segment area. The datasheet takes the
		// extra width (preferred 300), and the segment area takes the extra height.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jPanVORFacility, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jPanVORDatasheet, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
					.addComponent(jPanFPVOR, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addComponent(jPanVORFacility, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(jPanVORDatasheet, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jPanFPVOR, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
	}

	// Variables declaration - do not modify
	javax.swing.JButton jButAddFPVORFlight;
	/**
	 * Fields without private are package-visible, and createControllers hands them to controllers.
	 */
	javax.swing.JButton jButRemoveFPVORFlight;
	javax.swing.JComboBox jCboVORFPFlightType;
	javax.swing.JComboBox jCboVORFPUnitsAlt;
	javax.swing.JComboBox jCboVORFPUnitsRange;
	javax.swing.JComboBox jCboVORFPUnitsStep;
	javax.swing.JComboBox jCboVORFrequency;
	javax.swing.JComboBox jCboVORType;
	/**
	 * Labels, panels, scroll panes and the toolbar are private and are used only in
	 * initComponents.
	 */
	private javax.swing.JLabel jLabelVORAntHeight;
	private javax.swing.JLabel jLabelVORCounterpoiseHt;
	private javax.swing.JLabel jLabelVORCounterpoiseRadius;
	private javax.swing.JLabel jLabelVORFPFixAlt;
	private javax.swing.JLabel jLabelVORFPFixRadial;
	private javax.swing.JLabel jLabelVORFPFixRange;
	private javax.swing.JLabel jLabelVORFPFlightType;
	private javax.swing.JLabel jLabelVORFPOrbitalStartAlt;
	private javax.swing.JLabel jLabelVORFPOrbitalStartRadial;
	private javax.swing.JLabel jLabelVORFPOrbitalStartRange;
	private javax.swing.JLabel jLabelVORFPOrbitalStepSize;
	private javax.swing.JLabel jLabelVORFPOrbitalStopAlt;
	private javax.swing.JLabel jLabelVORFPOrbitalStopRadial;
	private javax.swing.JLabel jLabelVORFPOrbitalStopRange;
	private javax.swing.JLabel jLabelVORFPRNAVStartAlt;
	private javax.swing.JLabel jLabelVORFPRNAVStartRadial;
	private javax.swing.JLabel jLabelVORFPRNAVStartRange;
	private javax.swing.JLabel jLabelVORFPRNAVStepSize;
	private javax.swing.JLabel jLabelVORFPRNAVStopAlt;
	private javax.swing.JLabel jLabelVORFPRNAVStopRadial;
	private javax.swing.JLabel jLabelVORFPRNAVStopRange;
	private javax.swing.JLabel jLabelVORFPRadialRadial;
	private javax.swing.JLabel jLabelVORFPRadialStartAlt;
	private javax.swing.JLabel jLabelVORFPRadialStartRange;
	private javax.swing.JLabel jLabelVORFPRadialStepSize;
	private javax.swing.JLabel jLabelVORFPRadialStopAlt;
	private javax.swing.JLabel jLabelVORFPRadialStopRange;
	private javax.swing.JLabel jLabelVORFPSpeed;
	private javax.swing.JLabel jLabelVORFPUnitsAlt;
	private javax.swing.JLabel jLabelVORFPUnitsRange;
	private javax.swing.JLabel jLabelVORFPUnitsStep;
	private javax.swing.JLabel jLabelVORFrequency;
	private javax.swing.JLabel jLabelVORGndElev;
	private javax.swing.JLabel jLabelVORPosEast;
	private javax.swing.JLabel jLabelVORPosNorth;
	private javax.swing.JLabel jLabelVORType;
	/**
	 * The flight list shown by this panel, paired row for row with the model's FPVOR flights.
	 */
	javax.swing.JList jListFPVORFlights;
	private javax.swing.JPanel jPanFPVOR;
	private javax.swing.JButton jButVORRemoveMostRecentArptSelviniaDatasheet;
	private javax.swing.JButton jButVORViewMostRecentArptSelviniaDatasheet;
	private javax.swing.JPanel jPanVORDatasheet;
	private javax.swing.JToolBar jToolBarVORDatasheet;
	private javax.swing.JPanel jPanVORFPFixed;
	private javax.swing.JPanel jPanVORFPOrbital;
	private javax.swing.JPanel jPanVORFPRNAV;
	private javax.swing.JPanel jPanVORFPRadial;
	private javax.swing.JPanel jPanVORFPSegment;
	private javax.swing.JPanel jPanVORFacility;
	private javax.swing.JScrollPane jScrollPaneFPVOR;
	private javax.swing.JScrollPane jScrollPaneVORDatasheet;
	javax.swing.JTextArea jTxtAreaVORRecentArptSelviniaDatasheet;
	javax.swing.JTextField jTxtVORAntHeight;
	javax.swing.JTextField jTxtVORCounterpoiseHt;
	javax.swing.JTextField jTxtVORCounterpoiseRadius;
	javax.swing.JTextField jTxtVORFPFixAlt;
	javax.swing.JTextField jTxtVORFPFixRadial;
	javax.swing.JTextField jTxtVORFPFixRange;
	javax.swing.JTextField jTxtVORFPOrbitalStartAlt;
	javax.swing.JTextField jTxtVORFPOrbitalStartRadial;
	javax.swing.JTextField jTxtVORFPOrbitalStartRange;
	javax.swing.JTextField jTxtVORFPOrbitalStepSize;
	javax.swing.JTextField jTxtVORFPOrbitalStopAlt;
	javax.swing.JTextField jTxtVORFPOrbitalStopRadial;
	javax.swing.JTextField jTxtVORFPOrbitalStopRange;
	javax.swing.JTextField jTxtVORFPRNAVStartAlt;
	javax.swing.JTextField jTxtVORFPRNAVStartRadial;
	javax.swing.JTextField jTxtVORFPRNAVStartRange;
	javax.swing.JTextField jTxtVORFPRNAVStepSize;
	javax.swing.JTextField jTxtVORFPRNAVStopAlt;
	javax.swing.JTextField jTxtVORFPRNAVStopRadial;
	javax.swing.JTextField jTxtVORFPRNAVStopRange;
	javax.swing.JTextField jTxtVORFPRadialRadial;
	javax.swing.JTextField jTxtVORFPRadialStartAlt;
	javax.swing.JTextField jTxtVORFPRadialStartRange;
	javax.swing.JTextField jTxtVORFPRadialStepSize;
	javax.swing.JTextField jTxtVORFPRadialStopAlt;
	javax.swing.JTextField jTxtVORFPRadialStopRange;
	javax.swing.JTextField jTxtVORFPSpeed;
	javax.swing.JTextField jTxtVORGndElev;
	javax.swing.JTextField jTxtVORPosEast;
	javax.swing.JTextField jTxtVORPosNorth;
	// End of variables declaration
}
