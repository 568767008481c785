/*
 * Builds the Swing panel for runway data and flight-path parameters, and wires each input widget
 * to a controller built on the parent view's navModel. The constructor only creates and lays out
 * widgets through initComponents; createControllers must be called afterwards, because it reads
 * the widget fields that initComponents fills, and it appends every controller it makes to the
 * caller's list. A flight-type combo box sits above a tabbed pane of four parameter panels (three
 * ILS kinds and a user-defined path), and the controllers for those panels are gathered in a
 * separate list that is handed to the flight-type controller. Some controllers are registered with
 * others through addToNotifyXonLocalEvent. The user-defined panel also holds a control-point
 * table; its add and remove buttons edit the table model directly, recreate the table's cell
 * editors and then report the change to the parent view.
 */
package selvinia;

import java.util.ArrayList;

import org.jdesktop.application.ResourceMap;

import selvinia.DataStructures.NPPMLocalizerOrGlidelsope;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModel;
import selvinia.DataStructures.FlightParameters.FPUserDefinedTableModelCartesian;
import selvinia.GUI.CTRL;
import selvinia.GUI.JTablePerCellEditorFPUserDefined;
import selvinia.GUI.Controllers.CLField;
import selvinia.GUI.Controllers.CLFlightApproach;
import selvinia.GUI.Controllers.CLFlightType;
import selvinia.GUI.Controllers.CLILSPtC;
import selvinia.GUI.Controllers.CLRwyHeading;
import selvinia.GUI.Controllers.CLRwyLen;
import selvinia.GUI.Controllers.CLRwyWidth;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL1Altitude;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL1AngularIncrement;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL1AzimuthAtStart;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL1AzimuthAtStop;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL1Range;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL1Velocity;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL2Altitude;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL2AzimuthAngle;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL2ElevationAtStart;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL2ElevationAtStop;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL2LinearStep;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPIL2Velocity;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPILS3AltAtThreshold;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPILS3AzmithAngle;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPILS3ElevationAngle;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPILS3LinearIncrement;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPILS3MinAlt;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPILS3RangeAtIntercept;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPILS3RngAtStart;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPILS3RngAtStop;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPILS3Velocity;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedAnalyzeAsGeneric;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedAnalyzeAsILS1;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedAnalyzeAsILS2;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedAnalyzeAsILS3;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedAngularIncrement;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedCoordSys;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedDomainVariable;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedIncrementType;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedLinearIncrement;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedVelocity;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedXOffset;
import selvinia.GUI.Controllers.FlightParametersCTRL.CLFPUserDefinedYOffset;

/**
 * Tab of the main window that edits the runway and the ILS flight path shared by the localizer and the glideslope.
 */
public class SELVINIAViewFlightPath extends javax.swing.JPanel {

	/**
	 * Owning main view. Its navModel is the model every controller here is built on, and its
	 * onNPPMParameterModified is called after table rows are added or removed. It is set once in
	 * the constructor and never reassigned in this class.
	 */
	SELVINIAView parent;

	/**
	 * Stores the parent before building widgets. The parent is needed later by createControllers
	 * and by the two point-button handlers. After construction only the add and remove point
	 * buttons have listeners, because initComponents wires those itself; every other widget gets
	 * its listener only when createControllers runs.
	 */
	public SELVINIAViewFlightPath(SELVINIAView parent) {
		this.parent = parent;

		// Creates and lays out every widget field. All the fields that createControllers uses are
		// null until this returns, so it must run before any controller wiring, or the
		// addActionListener calls would throw NullPointerException.
		initComponents();
	}

	/**
	 * Creates the controllers of this tab's widgets on parent.navModel and adds them to ctrls.
	 */
	void createControllers(ArrayList<CTRL> ctrls) {
		// Holder that is reused for each controller whose only later use is being added to a list.
		// Controllers that others are registered with (rwyLen, coordSys, domainVar, incType) get
		// their own variables instead, because c is overwritten at the next step.
		CTRL c = null;
		// controllers of the flight-type tabs, resynced by CLFlightType when it makes a new flight path
		ArrayList<CTRL> fpControllers = new ArrayList<CTRL>();

		// Kept in its own variable because the ILS 3 stop-range controller is registered with it
		// further down, even though that controller belongs to the flight-path list. The runway,
		// field and flight-type controllers go straight into ctrls, so they come first in the
		// caller's list. The flight-path controllers follow only when fpControllers is appended at
		// the end.
		CTRL rwyLen = new CLRwyLen(jTxtRwyLen, parent.navModel);
		jTxtRwyLen.addActionListener(rwyLen);
		ctrls.add(rwyLen);

		// Each runway widget follows the same three steps. A controller is built on the widget and
		// the shared navModel. It is added as the widget's ActionListener, so it runs when the
		// field fires an action event (for a JTextField, when Enter is pressed). Finally it is
		// recorded in ctrls.
		c = new CLRwyWidth(jTxtRwyWidth, parent.navModel);
		jTxtRwyWidth.addActionListener(c);
		ctrls.add(c);

		c = new CLRwyHeading(jTxtRwyHeading, parent.navModel);
		jTxtRwyHeading.addActionListener(c);
		ctrls.add(c);

		c = new CLILSPtC(jTxtILSPtC, parent.navModel);
		jTxtILSPtC.addActionListener(c);
		ctrls.add(c);

		// navModel is cast to NPPMLocalizerOrGlidelsope for this controller only. If the parent's
		// model is not of that type, the cast throws ClassCastException here, and none of the
		// controllers after this point is created or added to ctrls.
		c = new CLField(jCboField, (NPPMLocalizerOrGlidelsope) parent.navModel);
		jCboField.addActionListener(c);
		ctrls.add(c);

		// Receives the tabbed pane and fpControllers while the list is still empty; the statements
		// below fill that same list object. A new flight-path controller should therefore be added
		// to fpControllers rather than to ctrls, so that it lands in the list this controller was
		// given and also reaches ctrls through the addAll at the end.
		c = new CLFlightType(jCboFlightType, parent.navModel, jTabbedPaneFlightType, fpControllers);
		jCboFlightType.addActionListener(c);
		ctrls.add(c);

		// The approach combo box sits on the selector row beside the flight-type combo, yet its
		// controller goes into the flight-path list rather than straight into ctrls.
		c = new CLFlightApproach(jCboFlightApproach, parent.navModel);
		jCboFlightApproach.addActionListener(c);
		fpControllers.add(c);

		// ILS 3 / Approach
		c = new CLFPILS3RngAtStart(jTxtILS3RngAtStart, parent.navModel);
		// ILS 3 tab. Each of the nine text fields gets its own controller as its listener, in the
		// same order as the rows on the tab, and every one goes to fpControllers.
		jTxtILS3RngAtStart.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPILS3RngAtStop(jTxtILS3RngAtStop, parent.navModel);
		jTxtILS3RngAtStop.addActionListener(c);
		// Registers the stop-range controller with the runway-length controller through
		// addToNotifyXonLocalEvent. This is the only place in this method where a runway-panel
		// controller and a flight-type tab controller are linked.
		rwyLen.addToNotifyXonLocalEvent(c);
		fpControllers.add(c);

		c = new CLFPILS3LinearIncrement(jTxtILS3LinearIncrement, parent.navModel);
		jTxtILS3LinearIncrement.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPILS3AzmithAngle(jTxtILS3AzimuthAngle, parent.navModel);
		jTxtILS3AzimuthAngle.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPILS3ElevationAngle(jTxtILS3ElevationAngle, parent.navModel);
		jTxtILS3ElevationAngle.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPILS3RangeAtIntercept(jTxtILS3RangeAtIntercept, parent.navModel);
		jTxtILS3RangeAtIntercept.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPILS3AltAtThreshold(jTxtILS3AltAtThreshold, parent.navModel);
		jTxtILS3AltAtThreshold.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPILS3MinAlt(jTxtILS3MinAlt, parent.navModel);
		jTxtILS3MinAlt.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPILS3Velocity(jTxtILS3Velocity, parent.navModel);
		jTxtILS3Velocity.addActionListener(c);
		fpControllers.add(c);

		// ILS 2 / Level Run
		c = new CLFPIL2ElevationAtStart(jTxtILS2ElevationAtStart, parent.navModel);
		// ILS 2 tab. Six fields are wired in the order of their rows on the tab. None of these
		// controllers is registered with another controller, and none has another registered with
		// it.
		jTxtILS2ElevationAtStart.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPIL2ElevationAtStop(jTxtILS2ElevationAtStop, parent.navModel);
		jTxtILS2ElevationAtStop.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPIL2LinearStep(jTxtILS2LinearStep, parent.navModel);
		jTxtILS2LinearStep.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPIL2AzimuthAngle(jTxtILS2AzimuthAngle, parent.navModel);
		jTxtILS2AzimuthAngle.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPIL2Altitude(jTxtILS2Altitude, parent.navModel);
		jTxtILS2Altitude.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPIL2Velocity(jTxtILS2Velocity, parent.navModel);
		jTxtILS2Velocity.addActionListener(c);
		fpControllers.add(c);

		// ILS 1 / Orbit
		c = new CLFPIL1AzimuthAtStart(jTxtILS1AzimuthAtStart, parent.navModel);
		// ILS 1 tab. The same pattern applies: six controllers, none linked to another through
		// addToNotifyXonLocalEvent.
		jTxtILS1AzimuthAtStart.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPIL1AzimuthAtStop(jTxtILS1AzimuthAtStop, parent.navModel);
		jTxtILS1AzimuthAtStop.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPIL1AngularIncrement(jTxtILS1AngularIncrement, parent.navModel);
		jTxtILS1AngularIncrement.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPIL1Range(jTxtILS1Range, parent.navModel);
		jTxtILS1Range.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPIL1Altitude(jTxtILS1Altitude, parent.navModel);
		jTxtILS1Altitude.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPIL1Velocity(jTxtILS1Velocity, parent.navModel);
		jTxtILS1Velocity.addActionListener(c);
		fpControllers.add(c);

		// User Defined: the control-point table follows the coordinate system
		jTableFPUserDefined.setModel(new FPUserDefinedTableModelCartesian(jTableFPUserDefined));
		((FPUserDefinedTableModel) jTableFPUserDefined.getModel()).onCreateAfterModelInit();

		// Before this controller exists, the table already holds a Cartesian model with
		// onCreateAfterModelInit called on it. That matches the combo box's starting selection,
		// because a DefaultComboBoxModel built from an array selects its first item, and Cartesian
		// is listed first. The coordinate-system controller also receives the table and the
		// increment-type combo box.
		CTRL coordSys = new CLFPUserDefinedCoordSys(jCboFPUDCoordSys, parent.navModel, jTableFPUserDefined, jCboFPUDIncrementType);
		jCboFPUDCoordSys.addActionListener(coordSys);
		fpControllers.add(coordSys);

		// Kept in a variable because the three ILS analyze-as radio controllers are registered
		// with it below.
		CTRL domainVar = new CLFPUserDefinedDomainVariable(jCboFPUDDomainVariable, parent.navModel);
		jCboFPUDDomainVariable.addActionListener(domainVar);
		// With the increment-type registration that follows, this makes coordSys the head of two
		// chains. One runs from coordSys to domainVar and then to the ILS 1, ILS 2 and ILS 3 radio
		// controllers. The other runs from coordSys to incType and then to the linear and angular
		// increment controllers.
		coordSys.addToNotifyXonLocalEvent(domainVar);
		fpControllers.add(domainVar);

		// Receives the coordinate-system combo box as well as its own. It is kept in a variable
		// because the linear and angular increment controllers are registered with it.
		CTRL incType = new CLFPUserDefinedIncrementType(jCboFPUDIncrementType, parent.navModel, jCboFPUDCoordSys);
		jCboFPUDIncrementType.addActionListener(incType);
		coordSys.addToNotifyXonLocalEvent(incType);
		fpControllers.add(incType);

		// Both increment controllers receive the increment-type combo box and are registered with
		// incType, so the two increment fields share one source.
		c = new CLFPUserDefinedLinearIncrement(jTxtFPUDLinearIncrement, parent.navModel, jCboFPUDIncrementType);
		jTxtFPUDLinearIncrement.addActionListener(c);
		incType.addToNotifyXonLocalEvent(c);
		fpControllers.add(c);

		c = new CLFPUserDefinedAngularIncrement(jTxtFPUDAngularIncrement, parent.navModel, jCboFPUDIncrementType);
		jTxtFPUDAngularIncrement.addActionListener(c);
		incType.addToNotifyXonLocalEvent(c);
		fpControllers.add(c);

		// Velocity and the X and Y offset controllers take no extra widgets and have no
		// registrations; each is tied only to its own field.
		c = new CLFPUserDefinedVelocity(jTxtFPUDVelocity, parent.navModel);
		jTxtFPUDVelocity.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPUserDefinedXOffset(jTxtFPUDXOffset, parent.navModel);
		jTxtFPUDXOffset.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPUserDefinedYOffset(jTxtFPUDYOffset, parent.navModel);
		jTxtFPUDYOffset.addActionListener(c);
		fpControllers.add(c);

		// The generic radio's controller is the only analyze-as controller that is not registered
		// with domainVar. Its radio button is passed as an extra argument to each of the three ILS
		// radio controllers.
		c = new CLFPUserDefinedAnalyzeAsGeneric(jRdoFPUDAnalyzeAsGeneric, parent.navModel);
		jRdoFPUDAnalyzeAsGeneric.addActionListener(c);
		fpControllers.add(c);

		c = new CLFPUserDefinedAnalyzeAsILS1(jRdoFPUDAnalyzeAsILS1, parent.navModel, jRdoFPUDAnalyzeAsGeneric);
		jRdoFPUDAnalyzeAsILS1.addActionListener(c);
		domainVar.addToNotifyXonLocalEvent(c);
		fpControllers.add(c);

		// The ILS 2 and ILS 3 radios repeat the ILS 1 pattern: each gets the generic radio as an
		// extra argument and is registered with domainVar.
		c = new CLFPUserDefinedAnalyzeAsILS2(jRdoFPUDAnalyzeAsILS2, parent.navModel, jRdoFPUDAnalyzeAsGeneric);
		jRdoFPUDAnalyzeAsILS2.addActionListener(c);
		domainVar.addToNotifyXonLocalEvent(c);
		fpControllers.add(c);

		c = new CLFPUserDefinedAnalyzeAsILS3(jRdoFPUDAnalyzeAsILS3, parent.navModel, jRdoFPUDAnalyzeAsGeneric);
		jRdoFPUDAnalyzeAsILS3.addActionListener(c);
		domainVar.addToNotifyXonLocalEvent(c);
		fpControllers.add(c);

		// Appends every flight-path controller after the runway, field and flight-type
		// controllers. ArrayList.addAll adds the same object references, so ctrls and
		// fpControllers share these controllers in creation order.
		ctrls.addAll(fpControllers);
	}

	/**
	 * Creates every widget, sets texts from the resource map and arranges everything with nested
	 * GroupLayouts. The runway panel sits on the left. The flight-parameters panel sits on the
	 * right, with its selector row above a tabbed pane of four parameter panels. Only the add and
	 * remove point buttons get listeners here; all other listeners come from createControllers.
	 */
	private void initComponents() {
		// All widgets are constructed before any property or layout call, so later steps can refer
		// to any of them regardless of order.
		buttonGroupFPUDAnalyzeAs = new javax.swing.ButtonGroup();
		jPanRunway = new javax.swing.JPanel();
		jLabelRwyLen = new javax.swing.JLabel();
		jTxtRwyLen = new javax.swing.JTextField();
		jLabelRwyWidth = new javax.swing.JLabel();
		jTxtRwyWidth = new javax.swing.JTextField();
		jLabelRwyHeading = new javax.swing.JLabel();
		jTxtRwyHeading = new javax.swing.JTextField();
		jLabelILSPtC = new javax.swing.JLabel();
		jTxtILSPtC = new javax.swing.JTextField();
		jLabelField = new javax.swing.JLabel();
		jCboField = new javax.swing.JComboBox();
		jPanFlightParameters = new javax.swing.JPanel();
		jLabelFlightType = new javax.swing.JLabel();
		jCboFlightType = new javax.swing.JComboBox();
		jLabelFlightApproach = new javax.swing.JLabel();
		jCboFlightApproach = new javax.swing.JComboBox();
		jTabbedPaneFlightType = new javax.swing.JTabbedPane();
		jPanILS3 = new javax.swing.JPanel();
		jPanILS2 = new javax.swing.JPanel();
		jPanILS1 = new javax.swing.JPanel();
		jPanUserDefined = new javax.swing.JPanel();
		jLabelILS3RngAtStart = new javax.swing.JLabel();
		jTxtILS3RngAtStart = new javax.swing.JTextField();
		jLabelILS3RngAtStop = new javax.swing.JLabel();
		jTxtILS3RngAtStop = new javax.swing.JTextField();
		jLabelILS3LinearIncrement = new javax.swing.JLabel();
		jTxtILS3LinearIncrement = new javax.swing.JTextField();
		jLabelILS3AzimuthAngle = new javax.swing.JLabel();
		jTxtILS3AzimuthAngle = new javax.swing.JTextField();
		jLabelILS3ElevationAngle = new javax.swing.JLabel();
		jTxtILS3ElevationAngle = new javax.swing.JTextField();
		jLabelILS3RangeAtIntercept = new javax.swing.JLabel();
		jTxtILS3RangeAtIntercept = new javax.swing.JTextField();
		jLabelILS3AltAtThreshold = new javax.swing.JLabel();
		jTxtILS3AltAtThreshold = new javax.swing.JTextField();
		jLabelILS3MinAlt = new javax.swing.JLabel();
		jTxtILS3MinAlt = new javax.swing.JTextField();
		jLabelILS3Velocity = new javax.swing.JLabel();
		jTxtILS3Velocity = new javax.swing.JTextField();
		jLabelILS2ElevationAtStart = new javax.swing.JLabel();
		jTxtILS2ElevationAtStart = new javax.swing.JTextField();
		jLabelILS2ElevationAtStop = new javax.swing.JLabel();
		jTxtILS2ElevationAtStop = new javax.swing.JTextField();
		jLabelILS2LinearStep = new javax.swing.JLabel();
		jTxtILS2LinearStep = new javax.swing.JTextField();
		jLabelILS2AzimuthAngle = new javax.swing.JLabel();
		jTxtILS2AzimuthAngle = new javax.swing.JTextField();
		jLabelILS2Altitude = new javax.swing.JLabel();
		jTxtILS2Altitude = new javax.swing.JTextField();
		jLabelILS2Velocity = new javax.swing.JLabel();
		jTxtILS2Velocity = new javax.swing.JTextField();
		jLabelILS1AzimuthAtStart = new javax.swing.JLabel();
		jTxtILS1AzimuthAtStart = new javax.swing.JTextField();
		jLabelILS1AzimuthAtStop = new javax.swing.JLabel();
		jTxtILS1AzimuthAtStop = new javax.swing.JTextField();
		jLabelILS1AngularIncrement = new javax.swing.JLabel();
		jTxtILS1AngularIncrement = new javax.swing.JTextField();
		jLabelILS1Range = new javax.swing.JLabel();
		jTxtILS1Range = new javax.swing.JTextField();
		jLabelILS1Altitude = new javax.swing.JLabel();
		jTxtILS1Altitude = new javax.swing.JTextField();
		jLabelILS1Velocity = new javax.swing.JLabel();
		jTxtILS1Velocity = new javax.swing.JTextField();
		jLabelFPUDCoordSys = new javax.swing.JLabel();
		jCboFPUDCoordSys = new javax.swing.JComboBox();
		jLabelFPUDDomainVariable = new javax.swing.JLabel();
		jCboFPUDDomainVariable = new javax.swing.JComboBox();
		jLabelFPUDIncrementType = new javax.swing.JLabel();
		jCboFPUDIncrementType = new javax.swing.JComboBox();
		jLabelFPUDLinearIncrement = new javax.swing.JLabel();
		jTxtFPUDLinearIncrement = new javax.swing.JTextField();
		jLabelFPUDAngularIncrement = new javax.swing.JLabel();
		jTxtFPUDAngularIncrement = new javax.swing.JTextField();
		jLabelFPUDVelocity = new javax.swing.JLabel();
		jTxtFPUDVelocity = new javax.swing.JTextField();
		jLabelFPUDXOffset = new javax.swing.JLabel();
		jTxtFPUDXOffset = new javax.swing.JTextField();
		jLabelFPUDYOffset = new javax.swing.JLabel();
		jTxtFPUDYOffset = new javax.swing.JTextField();
		jLabelFPUDAnalyzeAs = new javax.swing.JLabel();
		jRdoFPUDAnalyzeAsGeneric = new javax.swing.JRadioButton();
		jRdoFPUDAnalyzeAsILS1 = new javax.swing.JRadioButton();
		jRdoFPUDAnalyzeAsILS2 = new javax.swing.JRadioButton();
		jRdoFPUDAnalyzeAsILS3 = new javax.swing.JRadioButton();
		jScrollPaneFPUserDefined = new javax.swing.JScrollPane();
		// The control-point table is a JTablePerCellEditorFPUserDefined rather than a plain
		// JTable, because the button handlers call its recreateCellEditors.
		jTableFPUserDefined = new JTablePerCellEditorFPUserDefined();
		jButFPUDAddPoint = new javax.swing.JButton();
		jButFPUDRemovePoint = new javax.swing.JButton();

		setName("Form"); // NOI18N

		// Label texts, border titles, tab titles and button texts are looked up by key in the
		// Swing Application Framework resource map for this class, obtained through the
		// SELVINIAApp application context. Combo box items, by contrast, are hard-coded strings
		// set below.
		ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SELVINIAViewFlightPath.class);
		jPanRunway.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanRunway.border.title"))); // NOI18N
		jPanRunway.setName("jPanRunway"); // NOI18N

		jLabelRwyLen.setText(resourceMap.getString("jLabelRwyLen.text")); // NOI18N
		jLabelRwyLen.setName("jLabelRwyLen"); // NOI18N
		jTxtRwyLen.setName("jTxtRwyLen"); // NOI18N
		jLabelRwyWidth.setText(resourceMap.getString("jLabelRwyWidth.text")); // NOI18N
		jLabelRwyWidth.setName("jLabelRwyWidth"); // NOI18N
		jTxtRwyWidth.setName("jTxtRwyWidth"); // NOI18N
		jLabelRwyHeading.setText(resourceMap.getString("jLabelRwyHeading.text")); // NOI18N
		jLabelRwyHeading.setName("jLabelRwyHeading"); // NOI18N
		jTxtRwyHeading.setName("jTxtRwyHeading"); // NOI18N
		jLabelILSPtC.setText(resourceMap.getString("jLabelILSPtC.text")); // NOI18N
		jLabelILSPtC.setName("jLabelILSPtC"); // NOI18N
		jTxtILSPtC.setName("jTxtILSPtC"); // NOI18N
		jLabelField.setText(resourceMap.getString("jLabelField.text")); // NOI18N
		jLabelField.setName("jLabelField"); // NOI18N
		jCboField.setName("jCboField"); // NOI18N
		// Three fixed choices. DefaultComboBoxModel selects the first one, Automatic, at the
		// start.
		jCboField.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Automatic", "Near", "Far" }));

		// The runway panel uses two columns: a parallel group of right-aligned labels, then a
		// parallel group of left-aligned inputs.
		javax.swing.GroupLayout jPanRunwayLayout = new javax.swing.GroupLayout(jPanRunway);
		jPanRunway.setLayout(jPanRunwayLayout);
		// Each text field has a default minimum width, a preferred width of 150 and a maximum of
		// Short.MAX_VALUE, so the inputs absorb any extra width. The combo box uses 0 as its
		// minimum, so it may shrink below its content width.
		jPanRunwayLayout.setHorizontalGroup(
			jPanRunwayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanRunwayLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanRunwayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabelRwyLen)
					.addComponent(jLabelRwyWidth)
					.addComponent(jLabelRwyHeading)
					.addComponent(jLabelILSPtC)
					.addComponent(jLabelField))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanRunwayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jTxtRwyLen, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtRwyWidth, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtRwyHeading, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILSPtC, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jCboField, 0, 150, Short.MAX_VALUE))
				.addContainerGap())
		);
		// Rows are baseline-aligned label and input pairs separated by related gaps. Inputs are
		// held at preferred height, and the closing container gap is stretchable, so extra panel
		// height collects below the last row instead of enlarging the fields.
		jPanRunwayLayout.setVerticalGroup(
			jPanRunwayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanRunwayLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanRunwayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelRwyLen)
					.addComponent(jTxtRwyLen, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanRunwayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelRwyWidth)
					.addComponent(jTxtRwyWidth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanRunwayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelRwyHeading)
					.addComponent(jTxtRwyHeading, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanRunwayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILSPtC)
					.addComponent(jTxtILSPtC, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanRunwayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelField)
					.addComponent(jCboField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// Both section panels get titled borders whose titles come from the resource map.
		jPanFlightParameters.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanFlightParameters.border.title"))); // NOI18N
		jPanFlightParameters.setName("jPanFlightParameters"); // NOI18N

		jLabelFlightType.setText(resourceMap.getString("jLabelFlightType.text")); // NOI18N
		jLabelFlightType.setName("jLabelFlightType"); // NOI18N
		// The item order must stay in step with the order of the addTab calls below (ILS 3, ILS 2,
		// ILS 1, User Defined), so that item index i and tab index i name the same flight type.
		// Both the combo box and the tabbed pane are handed to the flight-type controller.
		jCboFlightType.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "ILS 3 / Approach", "ILS 2 / Level Run", "ILS 1 / Orbit", "User Defined" }));
		jCboFlightType.setName("jCboFlightType"); // NOI18N

		jLabelFlightApproach.setText(resourceMap.getString("jLabelFlightApproach.text")); // NOI18N
		jLabelFlightApproach.setName("jLabelFlightApproach"); // NOI18N
		// Two choices; Front Course is listed first and is therefore the initial selection.
		jCboFlightApproach.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Front Course", "Back Course" }));
		jCboFlightApproach.setName("jCboFlightApproach"); // NOI18N

		jTabbedPaneFlightType.setName("jTabbedPaneFlightType"); // NOI18N

		jPanILS3.setName("jPanILS3"); // NOI18N
		jLabelILS3RngAtStart.setText(resourceMap.getString("jLabelILS3RngAtStart.text")); // NOI18N
		jLabelILS3RngAtStart.setName("jLabelILS3RngAtStart"); // NOI18N
		jTxtILS3RngAtStart.setName("jTxtILS3RngAtStart"); // NOI18N
		jLabelILS3RngAtStop.setText(resourceMap.getString("jLabelILS3RngAtStop.text")); // NOI18N
		jLabelILS3RngAtStop.setName("jLabelILS3RngAtStop"); // NOI18N
		jTxtILS3RngAtStop.setName("jTxtILS3RngAtStop"); // NOI18N
		jLabelILS3LinearIncrement.setText(resourceMap.getString("jLabelILS3LinearIncrement.text")); // NOI18N
		jLabelILS3LinearIncrement.setName("jLabelILS3LinearIncrement"); // NOI18N
		jTxtILS3LinearIncrement.setName("jTxtILS3LinearIncrement"); // NOI18N
		jLabelILS3AzimuthAngle.setText(resourceMap.getString("jLabelILS3AzimuthAngle.text")); // NOI18N
		jLabelILS3AzimuthAngle.setName("jLabelILS3AzimuthAngle"); // NOI18N
		jTxtILS3AzimuthAngle.setName("jTxtILS3AzimuthAngle"); // NOI18N
		jLabelILS3ElevationAngle.setText(resourceMap.getString("jLabelILS3ElevationAngle.text")); // NOI18N
		jLabelILS3ElevationAngle.setName("jLabelILS3ElevationAngle"); // NOI18N
		jTxtILS3ElevationAngle.setName("jTxtILS3ElevationAngle"); // NOI18N
		jLabelILS3RangeAtIntercept.setText(resourceMap.getString("jLabelILS3RangeAtIntercept.text")); // NOI18N
		jLabelILS3RangeAtIntercept.setName("jLabelILS3RangeAtIntercept"); // NOI18N
		jTxtILS3RangeAtIntercept.setName("jTxtILS3RangeAtIntercept"); // NOI18N
		jLabelILS3AltAtThreshold.setText(resourceMap.getString("jLabelILS3AltAtThreshold.text")); // NOI18N
		jLabelILS3AltAtThreshold.setName("jLabelILS3AltAtThreshold"); // NOI18N
		jTxtILS3AltAtThreshold.setName("jTxtILS3AltAtThreshold"); // NOI18N
		jLabelILS3MinAlt.setText(resourceMap.getString("jLabelILS3MinAlt.text")); // NOI18N
		jLabelILS3MinAlt.setName("jLabelILS3MinAlt"); // NOI18N
		jTxtILS3MinAlt.setName("jTxtILS3MinAlt"); // NOI18N
		jLabelILS3Velocity.setText(resourceMap.getString("jLabelILS3Velocity.text")); // NOI18N
		jLabelILS3Velocity.setName("jLabelILS3Velocity"); // NOI18N
		jTxtILS3Velocity.setName("jTxtILS3Velocity"); // NOI18N
		javax.swing.GroupLayout jPanILS3Layout = new javax.swing.GroupLayout(jPanILS3);
		jPanILS3.setLayout(jPanILS3Layout);
		// Uses the same two-column scheme as the runway panel, with nine rows. The horizontal and
		// vertical groups must list the same components, because GroupLayout throws
		// IllegalStateException if a component appears in only one dimension.
		jPanILS3Layout.setHorizontalGroup(
			jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanILS3Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabelILS3RngAtStart)
					.addComponent(jLabelILS3RngAtStop)
					.addComponent(jLabelILS3LinearIncrement)
					.addComponent(jLabelILS3AzimuthAngle)
					.addComponent(jLabelILS3ElevationAngle)
					.addComponent(jLabelILS3RangeAtIntercept)
					.addComponent(jLabelILS3AltAtThreshold)
					.addComponent(jLabelILS3MinAlt)
					.addComponent(jLabelILS3Velocity))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jTxtILS3RngAtStart, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS3RngAtStop, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS3LinearIncrement, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS3AzimuthAngle, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS3ElevationAngle, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS3RangeAtIntercept, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS3AltAtThreshold, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS3MinAlt, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS3Velocity, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
				.addContainerGap())
		);
		// Nine baseline rows, in the same order as the horizontal label list. The flexible closing
		// gap keeps the fields at preferred height.
		jPanILS3Layout.setVerticalGroup(
			jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanILS3Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS3RngAtStart)
					.addComponent(jTxtILS3RngAtStart, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS3RngAtStop)
					.addComponent(jTxtILS3RngAtStop, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS3LinearIncrement)
					.addComponent(jTxtILS3LinearIncrement, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS3AzimuthAngle)
					.addComponent(jTxtILS3AzimuthAngle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS3ElevationAngle)
					.addComponent(jTxtILS3ElevationAngle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS3RangeAtIntercept)
					.addComponent(jTxtILS3RangeAtIntercept, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS3AltAtThreshold)
					.addComponent(jTxtILS3AltAtThreshold, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS3MinAlt)
					.addComponent(jTxtILS3MinAlt, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS3Velocity)
					.addComponent(jTxtILS3Velocity, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// First tab, index 0, matching the first item of jCboFlightType.
		jTabbedPaneFlightType.addTab(resourceMap.getString("jPanILS3.TabConstraints.tabTitle"), jPanILS3); // NOI18N

		jPanILS2.setName("jPanILS2"); // NOI18N
		jLabelILS2ElevationAtStart.setText(resourceMap.getString("jLabelILS2ElevationAtStart.text")); // NOI18N
		jLabelILS2ElevationAtStart.setName("jLabelILS2ElevationAtStart"); // NOI18N
		jTxtILS2ElevationAtStart.setName("jTxtILS2ElevationAtStart"); // NOI18N
		jLabelILS2ElevationAtStop.setText(resourceMap.getString("jLabelILS2ElevationAtStop.text")); // NOI18N
		jLabelILS2ElevationAtStop.setName("jLabelILS2ElevationAtStop"); // NOI18N
		jTxtILS2ElevationAtStop.setName("jTxtILS2ElevationAtStop"); // NOI18N
		jLabelILS2LinearStep.setText(resourceMap.getString("jLabelILS2LinearStep.text")); // NOI18N
		jLabelILS2LinearStep.setName("jLabelILS2LinearStep"); // NOI18N
		jTxtILS2LinearStep.setName("jTxtILS2LinearStep"); // NOI18N
		jLabelILS2AzimuthAngle.setText(resourceMap.getString("jLabelILS2AzimuthAngle.text")); // NOI18N
		jLabelILS2AzimuthAngle.setName("jLabelILS2AzimuthAngle"); // NOI18N
		jTxtILS2AzimuthAngle.setName("jTxtILS2AzimuthAngle"); // NOI18N
		jLabelILS2Altitude.setText(resourceMap.getString("jLabelILS2Altitude.text")); // NOI18N
		jLabelILS2Altitude.setName("jLabelILS2Altitude"); // NOI18N
		jTxtILS2Altitude.setName("jTxtILS2Altitude"); // NOI18N
		jLabelILS2Velocity.setText(resourceMap.getString("jLabelILS2Velocity.text")); // NOI18N
		jLabelILS2Velocity.setName("jLabelILS2Velocity"); // NOI18N
		jTxtILS2Velocity.setName("jTxtILS2Velocity"); // NOI18N
		// Six rows, in the same order as their controllers are created in createControllers.
		javax.swing.GroupLayout jPanILS2Layout = new javax.swing.GroupLayout(jPanILS2);
		jPanILS2.setLayout(jPanILS2Layout);
		jPanILS2Layout.setHorizontalGroup(
			jPanILS2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanILS2Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanILS2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabelILS2ElevationAtStart)
					.addComponent(jLabelILS2ElevationAtStop)
					.addComponent(jLabelILS2LinearStep)
					.addComponent(jLabelILS2AzimuthAngle)
					.addComponent(jLabelILS2Altitude)
					.addComponent(jLabelILS2Velocity))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jTxtILS2ElevationAtStart, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS2ElevationAtStop, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS2LinearStep, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS2AzimuthAngle, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS2Altitude, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS2Velocity, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
				.addContainerGap())
		);
		jPanILS2Layout.setVerticalGroup(
			jPanILS2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanILS2Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanILS2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS2ElevationAtStart)
					.addComponent(jTxtILS2ElevationAtStart, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS2ElevationAtStop)
					.addComponent(jTxtILS2ElevationAtStop, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS2LinearStep)
					.addComponent(jTxtILS2LinearStep, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS2AzimuthAngle)
					.addComponent(jTxtILS2AzimuthAngle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS2Altitude)
					.addComponent(jTxtILS2Altitude, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS2Velocity)
					.addComponent(jTxtILS2Velocity, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Second tab, index 1, matching ILS 2 / Level Run.
		jTabbedPaneFlightType.addTab(resourceMap.getString("jPanILS2.TabConstraints.tabTitle"), jPanILS2); // NOI18N

		jPanILS1.setName("jPanILS1"); // NOI18N
		jLabelILS1AzimuthAtStart.setText(resourceMap.getString("jLabelILS1AzimuthAtStart.text")); // NOI18N
		jLabelILS1AzimuthAtStart.setName("jLabelILS1AzimuthAtStart"); // NOI18N
		jTxtILS1AzimuthAtStart.setName("jTxtILS1AzimuthAtStart"); // NOI18N
		jLabelILS1AzimuthAtStop.setText(resourceMap.getString("jLabelILS1AzimuthAtStop.text")); // NOI18N
		jLabelILS1AzimuthAtStop.setName("jLabelILS1AzimuthAtStop"); // NOI18N
		jTxtILS1AzimuthAtStop.setName("jTxtILS1AzimuthAtStop"); // NOI18N
		jLabelILS1AngularIncrement.setText(resourceMap.getString("jLabelILS1AngularIncrement.text")); // NOI18N
		jLabelILS1AngularIncrement.setName("jLabelILS1AngularIncrement"); // NOI18N
		jTxtILS1AngularIncrement.setName("jTxtILS1AngularIncrement"); // NOI18N
		jLabelILS1Range.setText(resourceMap.getString("jLabelILS1Range.text")); // NOI18N
		jLabelILS1Range.setName("jLabelILS1Range"); // NOI18N
		jTxtILS1Range.setName("jTxtILS1Range"); // NOI18N
		jLabelILS1Altitude.setText(resourceMap.getString("jLabelILS1Altitude.text")); // NOI18N
		jLabelILS1Altitude.setName("jLabelILS1Altitude"); // NOI18N
		jTxtILS1Altitude.setName("jTxtILS1Altitude"); // NOI18N
		jLabelILS1Velocity.setText(resourceMap.getString("jLabelILS1Velocity.text")); // NOI18N
		jLabelILS1Velocity.setName("jLabelILS1Velocity"); // NOI18N
		jTxtILS1Velocity.setName("jTxtILS1Velocity"); // NOI18N
		// Same layout pattern for the six ILS 1 rows.
		javax.swing.GroupLayout jPanILS1Layout = new javax.swing.GroupLayout(jPanILS1);
		jPanILS1.setLayout(jPanILS1Layout);
		jPanILS1Layout.setHorizontalGroup(
			jPanILS1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanILS1Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanILS1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabelILS1AzimuthAtStart)
					.addComponent(jLabelILS1AzimuthAtStop)
					.addComponent(jLabelILS1AngularIncrement)
					.addComponent(jLabelILS1Range)
					.addComponent(jLabelILS1Altitude)
					.addComponent(jLabelILS1Velocity))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jTxtILS1AzimuthAtStart, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS1AzimuthAtStop, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS1AngularIncrement, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS1Range, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS1Altitude, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jTxtILS1Velocity, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
				.addContainerGap())
		);
		jPanILS1Layout.setVerticalGroup(
			jPanILS1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanILS1Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanILS1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS1AzimuthAtStart)
					.addComponent(jTxtILS1AzimuthAtStart, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS1AzimuthAtStop)
					.addComponent(jTxtILS1AzimuthAtStop, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS1AngularIncrement)
					.addComponent(jTxtILS1AngularIncrement, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS1Range)
					.addComponent(jTxtILS1Range, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS1Altitude)
					.addComponent(jTxtILS1Altitude, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanILS1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelILS1Velocity)
					.addComponent(jTxtILS1Velocity, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Third tab, index 2, matching ILS 1 / Orbit.
		jTabbedPaneFlightType.addTab(resourceMap.getString("jPanILS1.TabConstraints.tabTitle"), jPanILS1); // NOI18N

		jPanUserDefined.setName("jPanUserDefined"); // NOI18N
		jLabelFPUDCoordSys.setText(resourceMap.getString("jLabelFPUDCoordSys.text")); // NOI18N
		jLabelFPUDCoordSys.setName("jLabelFPUDCoordSys"); // NOI18N
		jCboFPUDCoordSys.setName("jCboFPUDCoordSys"); // NOI18N
		jLabelFPUDDomainVariable.setText(resourceMap.getString("jLabelFPUDDomainVariable.text")); // NOI18N
		jLabelFPUDDomainVariable.setName("jLabelFPUDDomainVariable"); // NOI18N
		jCboFPUDDomainVariable.setName("jCboFPUDDomainVariable"); // NOI18N
		jLabelFPUDIncrementType.setText(resourceMap.getString("jLabelFPUDIncrementType.text")); // NOI18N
		jLabelFPUDIncrementType.setName("jLabelFPUDIncrementType"); // NOI18N
		jCboFPUDIncrementType.setName("jCboFPUDIncrementType"); // NOI18N
		jLabelFPUDLinearIncrement.setText(resourceMap.getString("jLabelFPUDLinearIncrement.text")); // NOI18N
		jLabelFPUDLinearIncrement.setName("jLabelFPUDLinearIncrement"); // NOI18N
		jTxtFPUDLinearIncrement.setName("jTxtFPUDLinearIncrement"); // NOI18N
		jLabelFPUDAngularIncrement.setText(resourceMap.getString("jLabelFPUDAngularIncrement.text")); // NOI18N
		jLabelFPUDAngularIncrement.setName("jLabelFPUDAngularIncrement"); // NOI18N
		jTxtFPUDAngularIncrement.setName("jTxtFPUDAngularIncrement"); // NOI18N
		jLabelFPUDVelocity.setText(resourceMap.getString("jLabelFPUDVelocity.text")); // NOI18N
		jLabelFPUDVelocity.setName("jLabelFPUDVelocity"); // NOI18N
		jTxtFPUDVelocity.setName("jTxtFPUDVelocity"); // NOI18N
		jLabelFPUDXOffset.setText(resourceMap.getString("jLabelFPUDXOffset.text")); // NOI18N
		jLabelFPUDXOffset.setName("jLabelFPUDXOffset"); // NOI18N
		jTxtFPUDXOffset.setName("jTxtFPUDXOffset"); // NOI18N
		jLabelFPUDYOffset.setText(resourceMap.getString("jLabelFPUDYOffset.text")); // NOI18N
		jLabelFPUDYOffset.setName("jLabelFPUDYOffset"); // NOI18N
		jTxtFPUDYOffset.setName("jTxtFPUDYOffset"); // NOI18N
		// Cartesian is first and therefore selected at the start, which matches the Cartesian
		// table model that createControllers installs. Reordering these items would leave the
		// combo box and the starting table model disagreeing.
		jCboFPUDCoordSys.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Cartesian", "Spherical", "Cylindrical" }));
		// X is listed first, so it is the initial domain variable.
		jCboFPUDDomainVariable.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "X", "Y", "Z" }));
		// Linear is the initial increment type. This combo box is handed to the coordinate-system
		// controller and to both increment controllers.
		jCboFPUDIncrementType.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Linear", "Angular" }));

		jLabelFPUDAnalyzeAs.setText(resourceMap.getString("jLabelFPUDAnalyzeAs.text")); // NOI18N
		jLabelFPUDAnalyzeAs.setName("jLabelFPUDAnalyzeAs"); // NOI18N
		// Putting the four radios in one ButtonGroup makes their selection mutually exclusive.
		// None is selected here, so no analyze-as option is chosen until a click or a controller
		// selects one.
		buttonGroupFPUDAnalyzeAs.add(jRdoFPUDAnalyzeAsGeneric);
		jRdoFPUDAnalyzeAsGeneric.setText(resourceMap.getString("jRdoFPUDAnalyzeAsGeneric.text")); // NOI18N
		jRdoFPUDAnalyzeAsGeneric.setName("jRdoFPUDAnalyzeAsGeneric"); // NOI18N
		buttonGroupFPUDAnalyzeAs.add(jRdoFPUDAnalyzeAsILS1);
		jRdoFPUDAnalyzeAsILS1.setText(resourceMap.getString("jRdoFPUDAnalyzeAsILS1.text")); // NOI18N
		jRdoFPUDAnalyzeAsILS1.setName("jRdoFPUDAnalyzeAsILS1"); // NOI18N
		buttonGroupFPUDAnalyzeAs.add(jRdoFPUDAnalyzeAsILS2);
		jRdoFPUDAnalyzeAsILS2.setText(resourceMap.getString("jRdoFPUDAnalyzeAsILS2.text")); // NOI18N
		jRdoFPUDAnalyzeAsILS2.setName("jRdoFPUDAnalyzeAsILS2"); // NOI18N
		buttonGroupFPUDAnalyzeAs.add(jRdoFPUDAnalyzeAsILS3);
		jRdoFPUDAnalyzeAsILS3.setText(resourceMap.getString("jRdoFPUDAnalyzeAsILS3.text")); // NOI18N
		jRdoFPUDAnalyzeAsILS3.setName("jRdoFPUDAnalyzeAsILS3"); // NOI18N

		jScrollPaneFPUserDefined.setName("jScrollPaneFPUserDefined"); // NOI18N
		jTableFPUserDefined.setName("jTableFPUserDefined"); // NOI18N
		// Placing the table in the scroll pane's viewport lets JTable show its header in the
		// scroll pane's column header and scroll its rows.
		jScrollPaneFPUserDefined.setViewportView(jTableFPUserDefined);

		jButFPUDAddPoint.setText(resourceMap.getString("jButFPUDAddPoint.text")); // NOI18N
		jButFPUDAddPoint.setName("jButFPUDAddPoint"); // NOI18N
		// The anonymous listener forwards to the add-point handler. Because both point buttons are
		// wired here rather than in createControllers, they respond as soon as the panel exists.
		jButFPUDAddPoint.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButFPUDAddPointActionPerformed(evt);
			}
		});

		jButFPUDRemovePoint.setText(resourceMap.getString("jButFPUDRemovePoint.text")); // NOI18N
		jButFPUDRemovePoint.setName("jButFPUDRemovePoint"); // NOI18N
		jButFPUDRemovePoint.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButFPUDRemovePointActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jPanUserDefinedLayout = new javax.swing.GroupLayout(jPanUserDefined);
		jPanUserDefined.setLayout(jPanUserDefinedLayout);
		// On the left are the label and input columns, followed by the analyze-as label and a row
		// of four radios. An 18-pixel gap separates them from the right side, where the table
		// scroll pane (preferred width 360, stretchable) sits above the two buttons. Both the
		// inputs and the scroll pane can take extra width.
		jPanUserDefinedLayout.setHorizontalGroup(
			jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanUserDefinedLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(jPanUserDefinedLayout.createSequentialGroup()
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
							.addComponent(jLabelFPUDCoordSys)
							.addComponent(jLabelFPUDDomainVariable)
							.addComponent(jLabelFPUDIncrementType)
							.addComponent(jLabelFPUDLinearIncrement)
							.addComponent(jLabelFPUDAngularIncrement)
							.addComponent(jLabelFPUDVelocity)
							.addComponent(jLabelFPUDXOffset)
							.addComponent(jLabelFPUDYOffset))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(jCboFPUDCoordSys, 0, 150, Short.MAX_VALUE)
							.addComponent(jCboFPUDDomainVariable, 0, 150, Short.MAX_VALUE)
							.addComponent(jCboFPUDIncrementType, 0, 150, Short.MAX_VALUE)
							.addComponent(jTxtFPUDLinearIncrement, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
							.addComponent(jTxtFPUDAngularIncrement, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
							.addComponent(jTxtFPUDVelocity, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
							.addComponent(jTxtFPUDXOffset, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
							.addComponent(jTxtFPUDYOffset, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)))
					.addComponent(jLabelFPUDAnalyzeAs)
					.addGroup(jPanUserDefinedLayout.createSequentialGroup()
						.addComponent(jRdoFPUDAnalyzeAsGeneric)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jRdoFPUDAnalyzeAsILS1)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jRdoFPUDAnalyzeAsILS2)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jRdoFPUDAnalyzeAsILS3)))
				.addGap(18, 18, 18)
				.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jScrollPaneFPUserDefined, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
					.addGroup(jPanUserDefinedLayout.createSequentialGroup()
						.addComponent(jButFPUDAddPoint)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButFPUDRemovePoint)))
				.addContainerGap())
		);
		// The two sides stack in parallel. The left side has eight label rows, an 18-pixel gap,
		// the analyze-as label and the radio row. The right side has the scroll pane (preferred
		// height 240, stretchable) and then the buttons, so the table takes any extra height.
		jPanUserDefinedLayout.setVerticalGroup(
			jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanUserDefinedLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(jPanUserDefinedLayout.createSequentialGroup()
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelFPUDCoordSys)
							.addComponent(jCboFPUDCoordSys, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelFPUDDomainVariable)
							.addComponent(jCboFPUDDomainVariable, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelFPUDIncrementType)
							.addComponent(jCboFPUDIncrementType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelFPUDLinearIncrement)
							.addComponent(jTxtFPUDLinearIncrement, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelFPUDAngularIncrement)
							.addComponent(jTxtFPUDAngularIncrement, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelFPUDVelocity)
							.addComponent(jTxtFPUDVelocity, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelFPUDXOffset)
							.addComponent(jTxtFPUDXOffset, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelFPUDYOffset)
							.addComponent(jTxtFPUDYOffset, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addComponent(jLabelFPUDAnalyzeAs)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jRdoFPUDAnalyzeAsGeneric)
							.addComponent(jRdoFPUDAnalyzeAsILS1)
							.addComponent(jRdoFPUDAnalyzeAsILS2)
							.addComponent(jRdoFPUDAnalyzeAsILS3)))
					.addGroup(jPanUserDefinedLayout.createSequentialGroup()
						.addComponent(jScrollPaneFPUserDefined, javax.swing.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jButFPUDAddPoint)
							.addComponent(jButFPUDRemovePoint))))
				.addContainerGap())
		);
		// Fourth and last tab, index 3, matching User Defined.
		jTabbedPaneFlightType.addTab(resourceMap.getString("jPanUserDefined.TabConstraints.tabTitle"), jPanUserDefined); // NOI18N

		javax.swing.GroupLayout jPanFlightParametersLayout = new javax.swing.GroupLayout(jPanFlightParameters);
		jPanFlightParameters.setLayout(jPanFlightParametersLayout);
		// The flight-type and approach selectors share one row at preferred width, separated by an
		// 18-pixel gap, and the tabbed pane spans the full panel width below them.
		jPanFlightParametersLayout.setHorizontalGroup(
			jPanFlightParametersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanFlightParametersLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanFlightParametersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(jPanFlightParametersLayout.createSequentialGroup()
						.addComponent(jLabelFlightType)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jCboFlightType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(jLabelFlightApproach)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jCboFlightApproach, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addComponent(jTabbedPaneFlightType))
				.addContainerGap())
		);
		// The selector row is baseline-aligned above the tabbed pane, with only related and
		// container gaps between them.
		jPanFlightParametersLayout.setVerticalGroup(
			jPanFlightParametersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanFlightParametersLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanFlightParametersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelFlightType)
					.addComponent(jCboFlightType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelFlightApproach)
					.addComponent(jCboFlightApproach, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jTabbedPaneFlightType)
				.addContainerGap())
		);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// The runway panel is fixed at its preferred width on the left, followed by an 18-pixel
		// gap and then the flight-parameters panel, which takes all the remaining width.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jPanRunway, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18)
				.addComponent(jPanFlightParameters, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
		// Both panels sit at preferred height and are top-aligned. The stretchable bottom gap
		// leaves any extra height empty instead of growing either panel.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jPanRunway, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jPanFlightParameters, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
	}

	/**
	 * Appends a row to the table model, recreates the cell editors, then calls the parent's
	 * onNPPMParameterModified with null. The cast throws ClassCastException if the table's model
	 * is not an FPUserDefinedTableModel, which is the kind createControllers installs.
	 */
	private void jButFPUDAddPointActionPerformed(java.awt.event.ActionEvent evt) {
		((FPUserDefinedTableModel) jTableFPUserDefined.getModel()).appendRow();
		// Runs after the row count has changed and before the parent is notified, in the same
		// order in both handlers.
		jTableFPUserDefined.recreateCellEditors();
		// The parent is always notified after an append, with null as the argument.
		parent.onNPPMParameterModified(null);
	}

	private void jButFPUDRemovePointActionPerformed(java.awt.event.ActionEvent evt) {
		// An empty selection yields an empty array. The loop then does nothing, but the editors
		// are still recreated and the parent is still notified.
		int[] rows = jTableFPUserDefined.getSelectedRows();
		// Removes rows from the highest selected index down, so earlier removals cannot shift rows
		// still waiting to be removed. Example: with rows 1 and 3 selected, removing 3 and then 1
		// deletes both. Going upward, removing 1 would move the old row 3 to index 2, and
		// removeRow(3) would then delete what was row 4.
		for (int i = rows.length - 1; i >= 0; i--) {
			((FPUserDefinedTableModel) jTableFPUserDefined.getModel()).removeRow(rows[i]);
		}
		// As in the add handler, the editors are recreated only after every removal has finished.
		jTableFPUserDefined.recreateCellEditors();
		// Notifies the parent with null as the argument, in the same way as the add handler.
		parent.onNPPMParameterModified(null);
	}

	// Variables declaration - do not modify
	private javax.swing.ButtonGroup buttonGroupFPUDAnalyzeAs;
	/**
	 * Widget fields declared without private are package-private, so other classes in the selvinia
	 * package can reach them. The labels, panels, scroll pane and button group are private and are
	 * touched only inside this class.
	 */
	javax.swing.JButton jButFPUDAddPoint;
	javax.swing.JButton jButFPUDRemovePoint;
	/**
	 * Offers Automatic, Near and Far. Its controller is the only one built with navModel cast to
	 * NPPMLocalizerOrGlidelsope.
	 */
	javax.swing.JComboBox jCboField;
	javax.swing.JComboBox jCboFlightApproach;
	/**
	 * Its item order mirrors the tab order of jTabbedPaneFlightType.
	 */
	javax.swing.JComboBox jCboFlightType;
	/**
	 * The coordinate-system selector. Its controller also receives the table and the
	 * increment-type combo box, and it is the head of the registration chains for the user-defined
	 * panel.
	 */
	javax.swing.JComboBox jCboFPUDCoordSys;
	javax.swing.JComboBox jCboFPUDDomainVariable;
	javax.swing.JComboBox jCboFPUDIncrementType;
	private javax.swing.JLabel jLabelField;
	private javax.swing.JLabel jLabelFlightApproach;
	private javax.swing.JLabel jLabelFlightType;
	private javax.swing.JLabel jLabelFPUDAnalyzeAs;
	private javax.swing.JLabel jLabelFPUDAngularIncrement;
	private javax.swing.JLabel jLabelFPUDCoordSys;
	private javax.swing.JLabel jLabelFPUDDomainVariable;
	private javax.swing.JLabel jLabelFPUDIncrementType;
	private javax.swing.JLabel jLabelFPUDLinearIncrement;
	private javax.swing.JLabel jLabelFPUDVelocity;
	private javax.swing.JLabel jLabelFPUDXOffset;
	private javax.swing.JLabel jLabelFPUDYOffset;
	private javax.swing.JLabel jLabelILS1Altitude;
	private javax.swing.JLabel jLabelILS1AngularIncrement;
	private javax.swing.JLabel jLabelILS1AzimuthAtStart;
	private javax.swing.JLabel jLabelILS1AzimuthAtStop;
	private javax.swing.JLabel jLabelILS1Range;
	private javax.swing.JLabel jLabelILS1Velocity;
	private javax.swing.JLabel jLabelILS2Altitude;
	private javax.swing.JLabel jLabelILS2AzimuthAngle;
	private javax.swing.JLabel jLabelILS2ElevationAtStart;
	private javax.swing.JLabel jLabelILS2ElevationAtStop;
	private javax.swing.JLabel jLabelILS2LinearStep;
	private javax.swing.JLabel jLabelILS2Velocity;
	private javax.swing.JLabel jLabelILS3AltAtThreshold;
	private javax.swing.JLabel jLabelILS3AzimuthAngle;
	private javax.swing.JLabel jLabelILS3ElevationAngle;
	private javax.swing.JLabel jLabelILS3LinearIncrement;
	private javax.swing.JLabel jLabelILS3MinAlt;
	private javax.swing.JLabel jLabelILS3RangeAtIntercept;
	private javax.swing.JLabel jLabelILS3RngAtStart;
	private javax.swing.JLabel jLabelILS3RngAtStop;
	private javax.swing.JLabel jLabelILS3Velocity;
	private javax.swing.JLabel jLabelILSPtC;
	private javax.swing.JLabel jLabelRwyHeading;
	private javax.swing.JLabel jLabelRwyLen;
	private javax.swing.JLabel jLabelRwyWidth;
	private javax.swing.JPanel jPanFlightParameters;
	private javax.swing.JPanel jPanILS1;
	private javax.swing.JPanel jPanILS2;
	private javax.swing.JPanel jPanILS3;
	private javax.swing.JPanel jPanRunway;
	private javax.swing.JPanel jPanUserDefined;
	/**
	 * Four analyze-as radios in buttonGroupFPUDAnalyzeAs. The generic radio is also passed to each
	 * of the three ILS radio controllers.
	 */
	javax.swing.JRadioButton jRdoFPUDAnalyzeAsGeneric;
	javax.swing.JRadioButton jRdoFPUDAnalyzeAsILS1;
	javax.swing.JRadioButton jRdoFPUDAnalyzeAsILS2;
	javax.swing.JRadioButton jRdoFPUDAnalyzeAsILS3;
	private javax.swing.JScrollPane jScrollPaneFPUserDefined;
	/**
	 * Holds the four parameter panels in index order 0 to 3. It is passed to the flight-type
	 * controller together with fpControllers.
	 */
	javax.swing.JTabbedPane jTabbedPaneFlightType;
	/**
	 * Declared with its own type rather than JTable because the point-button handlers call
	 * recreateCellEditors on it.
	 */
	JTablePerCellEditorFPUserDefined jTableFPUserDefined;
	javax.swing.JTextField jTxtFPUDAngularIncrement;
	javax.swing.JTextField jTxtFPUDLinearIncrement;
	javax.swing.JTextField jTxtFPUDVelocity;
	javax.swing.JTextField jTxtFPUDXOffset;
	javax.swing.JTextField jTxtFPUDYOffset;
	javax.swing.JTextField jTxtILS1Altitude;
	javax.swing.JTextField jTxtILS1AngularIncrement;
	javax.swing.JTextField jTxtILS1AzimuthAtStart;
	javax.swing.JTextField jTxtILS1AzimuthAtStop;
	javax.swing.JTextField jTxtILS1Range;
	javax.swing.JTextField jTxtILS1Velocity;
	javax.swing.JTextField jTxtILS2Altitude;
	javax.swing.JTextField jTxtILS2AzimuthAngle;
	javax.swing.JTextField jTxtILS2ElevationAtStart;
	javax.swing.JTextField jTxtILS2ElevationAtStop;
	javax.swing.JTextField jTxtILS2LinearStep;
	javax.swing.JTextField jTxtILS2Velocity;
	javax.swing.JTextField jTxtILS3AltAtThreshold;
	javax.swing.JTextField jTxtILS3AzimuthAngle;
	javax.swing.JTextField jTxtILS3ElevationAngle;
	javax.swing.JTextField jTxtILS3LinearIncrement;
	javax.swing.JTextField jTxtILS3MinAlt;
	javax.swing.JTextField jTxtILS3RangeAtIntercept;
	javax.swing.JTextField jTxtILS3RngAtStart;
	/**
	 * Its controller is registered with the runway-length controller, unlike those of the other
	 * ILS 3 fields.
	 */
	javax.swing.JTextField jTxtILS3RngAtStop;
	javax.swing.JTextField jTxtILS3Velocity;
	javax.swing.JTextField jTxtILSPtC;
	javax.swing.JTextField jTxtRwyHeading;
	/**
	 * Its controller is the one the ILS 3 stop-range controller is registered with.
	 */
	javax.swing.JTextField jTxtRwyLen;
	javax.swing.JTextField jTxtRwyWidth;
	// End of variables declaration
}
