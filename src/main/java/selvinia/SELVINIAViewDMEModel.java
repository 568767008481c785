/*
 * Lays out a Swing panel of DME settings in four titled groups: facility, ground and runway,
 * uplink and downlink, and a flight path with four tabbed variants. Each input widget is then
 * bound to a controller from the DMECTRL packages that works on the parent view's navModel.
 * Building the panel attaches no controllers; createControllers must be called afterwards, once
 * parent.navModel is available, and it appends the controllers to the caller's list in a fixed
 * order. In that order, the DME type controller comes before the four pulse-shape and filter
 * controllers registered on it, and the flight type controller comes before the flight-path
 * controllers it receives. The add-point and remove-point buttons change the user-defined table's
 * model directly and then notify the parent, without passing through any controller.
 */
package selvinia;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.jdesktop.application.ResourceMap;

import selvinia.DataStructures.FlightParameters.FPDMEUserDefinedTableModel;
import selvinia.GUI.CTRL;
import selvinia.GUI.JTablePerCellEditorFPDMEUserDefined;
import selvinia.GUI.Controllers.DMECTRL.*;
import selvinia.GUI.Controllers.DMECTRL.FPDMECTRL.*;

/**
 * Tab of the main window that edits the DME facility and its flight path.
 */
public class SELVINIAViewDMEModel extends javax.swing.JPanel {

	/**
	 * Holds the view that owns this tab, set once by the constructor. createControllers reads
	 * parent.navModel when it runs, not at construction, so every controller binds to whatever
	 * model the parent holds at that moment. Both table-button handlers call
	 * parent.onNPPMParameterModified(null) after changing the table. Like most input widgets below
	 * it is package-private, so other classes in the package can reach it.
	 */
	SELVINIAView parent;

	/**
	 * Stores parent and builds the widgets, but attaches no controllers. Until the caller runs
	 * createControllers, the text fields, combos and type and scatterer radio buttons can be
	 * edited, but no listener from this class hears them. The constructor only stores parent and
	 * initComponents never reads it, so a null parent fails only later, when createControllers or
	 * one of the table buttons dereferences it.
	 */
	public SELVINIAViewDMEModel(SELVINIAView parent) {
		this.parent = parent;

		// Has to run before createControllers, because every widget field stays null until this
		// call creates it. createControllers passes those fields to controller constructors and
		// calls addActionListener on them, and addActionListener on a null field throws a
		// NullPointerException.
		initComponents();
	}

	/**
	 * Creates the controllers of this tab's widgets on parent.navModel and adds them to ctrls.
	 */
	void createControllers(ArrayList<CTRL> ctrls) {
		// Appends 51 controllers to ctrls, counted from the calls below. There are 10 for facility
		// and ground, 14 for the seven uplink and downlink pairs, 5 for the DME type and its four
		// dependents, and 22 for the flight path including the flight type. ctrls must be
		// non-null, and nothing is cleared from it. A second call builds fresh controllers and
		// adds them as listeners to the same widgets again, so every widget would then notify two
		// controllers. Every controller is passed parent.navModel as read during this call.
		CTRL c = null;

		// facility
		c = new CLDMEArrayType(jCboDMEArrayType, parent.navModel); // adds itself as the combo's mouse listener
		// A JComboBox fires an ActionEvent when its selection changes, whether the user picks an
		// item or code calls setSelectedItem or setSelectedIndex. This controller therefore also
		// hears selections made programmatically, including any made while the combo's items are
		// being filled. Because a controller is passed to addActionListener, each one created here
		// must be an ActionListener.
		jCboDMEArrayType.addActionListener(c);
		ctrls.add(c);

		c = new CLDMEPosX(jtxtDMEPosX, parent.navModel);
		// A JTextField fires its ActionEvent when the user presses Enter in it. Typing alone, or
		// tabbing to another field, fires none, so a value typed into the X position and then left
		// behind does not reach this controller through this listener.
		jtxtDMEPosX.addActionListener(c);
		ctrls.add(c);

		c = new CLDMEPosY(jtxtDMEPosY, parent.navModel);
		jtxtDMEPosY.addActionListener(c);
		ctrls.add(c);

		c = new CLDMEPosZ(jtxtDMEPosZ, parent.navModel);
		jtxtDMEPosZ.addActionListener(c);
		ctrls.add(c);

		// One controller serves all three radio buttons of buttonGroupDMEModelScatterersAs. It is
		// built with the Both button as its primary widget and takes Scatterers and Shadowers as
		// extra arguments. A JRadioButton fires an ActionEvent on a user click, even a click on
		// the button that is already selected. It fires none when setSelected is called in code,
		// so selections made programmatically do not reach this controller through these
		// listeners.
		c = new CLDMEModelScattererAs(jRdoDMEModelBoth, parent.navModel, jRdoDMEModelScatterers, jRdoDMEModelShadowers);
		jRdoDMEModelBoth.addActionListener(c);
		jRdoDMEModelScatterers.addActionListener(c);
		jRdoDMEModelShadowers.addActionListener(c);
		// Added to ctrls once, although it listens on three buttons, so ctrls holds one entry for
		// the whole scatterer group rather than one per button.
		ctrls.add(c);

		// The real and imaginary dielectric parts get separate controllers and separate fields.
		// Pressing Enter in the real-part field sends only that field's event, and the imaginary
		// part reaches its own controller only when Enter is pressed in its own field.
		c = new CLDMEGndDielectricReal(jtxtDMEGndDielectricReal, parent.navModel);
		jtxtDMEGndDielectricReal.addActionListener(c);
		ctrls.add(c);

		c = new CLDMEGndDielectricImaginary(jtxtDMEGndDielectricImaginary, parent.navModel);
		jtxtDMEGndDielectricImaginary.addActionListener(c);
		ctrls.add(c);

		c = new CLDMEGndRoughnessHeight(jtxtDMEGndRoughnessHeight, parent.navModel);
		jtxtDMEGndRoughnessHeight.addActionListener(c);
		ctrls.add(c);

		// The runway length and width fields get their own controllers here and are also put into
		// runwayComps below, which is handed to the DME type controller. Each runway field is
		// therefore referenced by two controllers at once.
		c = new CLDMERunwayLength(jtxtDMERunwayLength, parent.navModel);
		jtxtDMERunwayLength.addActionListener(c);
		ctrls.add(c);

		c = new CLDMERunwayWidth(jtxtDMERunwayWidth, parent.navModel);
		jtxtDMERunwayWidth.addActionListener(c);
		ctrls.add(c);

		// uplink and downlink
		c = new CLDMEFreqUP(jtxtDMEFreqUP, parent.navModel);
		// The uplink and downlink settings are wired in UP and DN pairs. Each pair shares one row
		// label in the links panel but uses two separate controller classes, so an uplink field's
		// events go only to its UP controller and a downlink field's only to its DN controller.
		jtxtDMEFreqUP.addActionListener(c);
		ctrls.add(c);

		c = new CLDMEFreqDN(jtxtDMEFreqDN, parent.navModel);
		jtxtDMEFreqDN.addActionListener(c);
		ctrls.add(c);

		c = new CLDMEFITriggerPointUP(jCboDMETriggerPointUP, parent.navModel);
		// initComponents sets no items on the trigger-point combos, and the same is true of the
		// array-type, pulse-shape, filter-type and domain-variable combos. A plain JComboBox
		// starts with an empty model, so these have no selection until something fills them. Since
		// filling and selecting fire ActionEvents, that work also reaches these controllers.
		jCboDMETriggerPointUP.addActionListener(c);
		ctrls.add(c);

		c = new CLDMEFITriggerPointDN(jCboDMETriggerPointDN, parent.navModel);
		jCboDMETriggerPointDN.addActionListener(c);
		ctrls.add(c);

		c = new CLDMESWinUP(jtxtDMESWinUP, parent.navModel);
		jtxtDMESWinUP.addActionListener(c);
		ctrls.add(c);

		c = new CLDMESWinDN(jtxtDMESWinDN, parent.navModel);
		jtxtDMESWinDN.addActionListener(c);
		ctrls.add(c);

		// The AS1, TRS1, SigMin and RMI rows repeat the pattern above: one text field per
		// direction, each with its own controller class. Each is added to ctrls in the same
		// UP-then-DN order as its row.
		c = new CLDMEAS1UP(jtxtDMEAS1UP, parent.navModel);
		jtxtDMEAS1UP.addActionListener(c);
		ctrls.add(c);

		c = new CLDMEAS1DN(jtxtDMEAS1DN, parent.navModel);
		jtxtDMEAS1DN.addActionListener(c);
		ctrls.add(c);

		c = new CLDMETRS1UP(jtxtDMETRS1UP, parent.navModel);
		jtxtDMETRS1UP.addActionListener(c);
		ctrls.add(c);

		c = new CLDMETRS1DN(jtxtDMETRS1DN, parent.navModel);
		jtxtDMETRS1DN.addActionListener(c);
		ctrls.add(c);

		c = new CLDMESigMinUP(jtxtDMESigMinUP, parent.navModel);
		jtxtDMESigMinUP.addActionListener(c);
		ctrls.add(c);

		c = new CLDMESigMinDN(jtxtDMESigMinDN, parent.navModel);
		jtxtDMESigMinDN.addActionListener(c);
		ctrls.add(c);

		c = new CLDMERMIUP(jtxtDMERMIUP, parent.navModel);
		jtxtDMERMIUP.addActionListener(c);
		ctrls.add(c);

		c = new CLDMERMIDN(jtxtDMERMIDN, parent.navModel);
		jtxtDMERMIDN.addActionListener(c);
		ctrls.add(c);

		// pulse shapes and filters: their item lists follow the DME type
		ArrayList<CTRL> typeDependent = new ArrayList<CTRL>();

		// These four controllers go into the temporary typeDependent list instead of ctrls. They
		// have to be registered on the DME type controller, which is only created after them, and
		// they enter ctrls once that controller is in place. Their list order is uplink pulse
		// shape, downlink pulse shape, uplink filter, downlink filter.
		c = new CLDMEFIPulseShapeUP(jCboDMEPulseShapeUP, parent.navModel);
		jCboDMEPulseShapeUP.addActionListener(c);
		typeDependent.add(c);

		c = new CLDMEFIPulseShapeDN(jCboDMEPulseShapeDN, parent.navModel);
		jCboDMEPulseShapeDN.addActionListener(c);
		typeDependent.add(c);

		c = new CLDMEFIFilterTypeUP(jCboDMEFilterTypeUP, parent.navModel);
		jCboDMEFilterTypeUP.addActionListener(c);
		typeDependent.add(c);

		c = new CLDMEFIFilterTypeDN(jCboDMEFilterTypeDN, parent.navModel);
		jCboDMEFilterTypeDN.addActionListener(c);
		typeDependent.add(c);

		// runwayComps, pulseShapes and filterTypes are new lists built only for the type
		// controller's constructor. runwayComps holds the two runway fields typed as JComponent.
		// Each combo list puts the uplink combo before the downlink combo.
		ArrayList<JComponent> runwayComps = new ArrayList<JComponent>();
		runwayComps.add(jtxtDMERunwayLength);
		runwayComps.add(jtxtDMERunwayWidth);
		ArrayList<JComboBox> pulseShapes = new ArrayList<JComboBox>();
		pulseShapes.add(jCboDMEPulseShapeUP);
		pulseShapes.add(jCboDMEPulseShapeDN);
		ArrayList<JComboBox> filterTypes = new ArrayList<JComboBox>();
		filterTypes.add(jCboDMEFilterTypeUP);
		filterTypes.add(jCboDMEFilterTypeDN);

		// Built with jRdoDMETypeN as its primary widget plus both type buttons, the runway fields
		// and all four pulse-shape and filter combos. When it is created, N is the selected
		// button, as set in initComponents, so the panel starts with type N showing.
		c = new CLDMETypeNorP(jRdoDMETypeN, parent.navModel, jRdoDMETypeN, jRdoDMETypeP, runwayComps, pulseShapes, filterTypes);
		// One controller serves both type buttons. Because they share buttonGroupDMEType, a click
		// on P deselects N without N firing an ActionEvent, so only the clicked button reports to
		// the controller, once per click.
		jRdoDMETypeN.addActionListener(c);
		jRdoDMETypeP.addActionListener(c);
		// a change of type stores the newly selected pulse shapes and filters in the model
		for (int i = 0; i < typeDependent.size(); i++) {
			// c still holds the type controller here, because it has not been reassigned since
			// construction. Each of the four type-dependent controllers is registered on it in
			// list order, so the uplink pulse shape is registered first and the downlink filter
			// last.
			c.addToNotifyXonLocalEvent(typeDependent.get(i));
		}
		// the type goes first so that a rebind sets the item lists before the selections
		ctrls.add(c);
		// The type controller was added just before, so the four dependents fill the next four
		// positions of ctrls, after the 24 facility and link controllers. For example, if ctrls
		// was empty on entry, the type controller sits at index 24 and its dependents at indices
		// 25 to 28.
		ctrls.addAll(typeDependent);

		// flight path
		ArrayList<CTRL> fpCtrls = new ArrayList<CTRL>();

		// The flight-path controllers collect in fpCtrls rather than ctrls. The flight type
		// controller, built last, receives this list, and these controllers enter ctrls only after
		// it.
		c = new CLDMEFPDatumPosX(jtxtDMEFPDatumPosX, parent.navModel);
		jtxtDMEFPDatumPosX.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPDatumPosY(jtxtDMEFPDatumPosY, parent.navModel);
		jtxtDMEFPDatumPosY.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPDatumPosZ(jtxtDMEFPDatumPosZ, parent.navModel);
		jtxtDMEFPDatumPosZ.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPFinalApproachFix(jtxtDMEFPFinalApproachFix, parent.navModel);
		jtxtDMEFPFinalApproachFix.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPOrbitRadius(jtxtDMEFPOrbitRadius, parent.navModel);
		jtxtDMEFPOrbitRadius.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPOrbitElevation(jtxtDMEFPOrbitElevation, parent.navModel);
		jtxtDMEFPOrbitElevation.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPOrbitLowerAzimuthalBound(jtxtDMEFPOrbitLowerAzimuthalBound, parent.navModel);
		jtxtDMEFPOrbitLowerAzimuthalBound.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPOrbitUpperAzimuthalBound(jtxtDMEFPOrbitUpperAzimuthalBound, parent.navModel);
		jtxtDMEFPOrbitUpperAzimuthalBound.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPOrbitVelocity(jtxtDMEFPOrbitVelocity, parent.navModel);
		jtxtDMEFPOrbitVelocity.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPRadialAzimuth(jtxtDMEFPRadialAzimuth, parent.navModel);
		jtxtDMEFPRadialAzimuth.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPRadialElevation(jtxtDMEFPRadialElevation, parent.navModel);
		jtxtDMEFPRadialElevation.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPRadialStartDist(jtxtDMEFPRadialStartDist, parent.navModel);
		jtxtDMEFPRadialStartDist.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPRadialEndDist(jtxtDMEFPRadialEndDist, parent.navModel);
		jtxtDMEFPRadialEndDist.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPRadialVelocity(jtxtDMEFPRadialVelocity, parent.navModel);
		jtxtDMEFPRadialVelocity.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPStraightMinGlidePathAngle(jtxtDMEFPStraightMinGlidePathAngle, parent.navModel);
		jtxtDMEFPStraightMinGlidePathAngle.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPStraightVelocity(jtxtDMEFPStraightVelocity, parent.navModel);
		jtxtDMEFPStraightVelocity.addActionListener(c);
		fpCtrls.add(c);

		// The coordinate-system controller is kept in its own variable, coordSys, because c is
		// reassigned while the next two controllers are registered on it. Besides its own combo,
		// it receives the user-defined table and the increment-type combo. Its combo's items are
		// Cartesian, Spherical and Cylindrical, set in initComponents, and it starts on Cartesian,
		// the first item of the model.
		CTRL coordSys = new CLFPDMEUserDefinedCoordSys(jCboDMEFPUserDefinedCoordSys, parent.navModel, jTableDMEFPUserDefined, jCboDMEFPUserDefinedIncrementType);
		jCboDMEFPUserDefinedCoordSys.addActionListener(coordSys);
		fpCtrls.add(coordSys);

		c = new CLFPDMEUserDefinedDomainVariable(jCboDMEFPUserDefinedDomainVariable, parent.navModel);
		jCboDMEFPUserDefinedDomainVariable.addActionListener(c);
		// Registered on coordSys before it is added to fpCtrls. It is the first of the two
		// registrations on coordSys, and the increment type is the second.
		coordSys.addToNotifyXonLocalEvent(c);
		fpCtrls.add(c);

		// Also receives the coordinate-system combo. The two controllers therefore each hold the
		// other's combo: coordSys has the increment-type combo, and this one has the
		// coordinate-system combo. Its own combo lists Linear and Angular, with Linear selected at
		// start.
		c = new CLFPDMEUserDefinedIncrementType(jCboDMEFPUserDefinedIncrementType, parent.navModel, jCboDMEFPUserDefinedCoordSys);
		jCboDMEFPUserDefinedIncrementType.addActionListener(c);
		coordSys.addToNotifyXonLocalEvent(c);
		fpCtrls.add(c);

		c = new CLDMEFPUserDefinedNumSamplesPerSegment(jtxtDMEFPUserDefinedNumSamplesPerSegment, parent.navModel);
		jtxtDMEFPUserDefinedNumSamplesPerSegment.addActionListener(c);
		fpCtrls.add(c);

		c = new CLDMEFPUserDefinedVelocity(jtxtDMEFPUserDefinedVelocity, parent.navModel);
		jtxtDMEFPUserDefinedVelocity.addActionListener(c);
		fpCtrls.add(c);

		// Created last so that it receives the complete fpCtrls list of 21 controllers, together
		// with the tabbed pane. The tabs are orbit, radial, straight and user defined, in the same
		// order as its combo's items Orbit, Radial, Straight and User Defined. For example,
		// Straight is combo index 2, and the straight panel is tab index 2.
		c = new CLDMEFPFlightType(jCboDMEFlightType, parent.navModel, jTabbedPaneDMEFlightPath, fpCtrls);
		jCboDMEFlightType.addActionListener(c);
		// As with the DME type, the controller that receives a list is added to ctrls before the
		// list's members. If ctrls was empty on entry, it lands at index 29, and the 21
		// flight-path controllers fill indices 30 to 50, for 51 entries in all.
		ctrls.add(c);
		ctrls.addAll(fpCtrls);
	}

	/**
	 * Creates every widget and names each after its field. Label texts, border titles and tab
	 * titles come from this class's resource map. The widgets are arranged with GroupLayout in
	 * four titled panels, facility above ground on the left and links above flight path on the
	 * right. Only the two table buttons get listeners here; every other listener comes from
	 * createControllers.
	 */
	private void initComponents() {
		// The map is obtained for SELVINIAViewDMEModel.class through the SELVINIAApp application
		// context. Each getString key below, such as jLabelDMEType.text or
		// jPanDMEFlightPath.border.title, is looked up against the resources tied to this class.
		// The same map serves every label, border and tab title in this method.
		ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SELVINIAViewDMEModel.class);

		// All widgets are created before any is configured or laid out. The layout blocks below
		// refer to many widgets at once, including ones from other panels in the outer layout, so
		// every field must already be non-null when GroupLayout receives it.
		buttonGroupDMEType = new javax.swing.ButtonGroup();
		buttonGroupDMEModelScatterersAs = new javax.swing.ButtonGroup();
		jPanDMEFacility = new javax.swing.JPanel();
		jLabelDMEType = new javax.swing.JLabel();
		jRdoDMETypeN = new javax.swing.JRadioButton();
		jRdoDMETypeP = new javax.swing.JRadioButton();
		jLabelDMEArrayType = new javax.swing.JLabel();
		jCboDMEArrayType = new javax.swing.JComboBox();
		jLabelDMEPosX = new javax.swing.JLabel();
		jtxtDMEPosX = new javax.swing.JTextField();
		jLabelDMEPosY = new javax.swing.JLabel();
		jtxtDMEPosY = new javax.swing.JTextField();
		jLabelDMEPosZ = new javax.swing.JLabel();
		jtxtDMEPosZ = new javax.swing.JTextField();
		jLabelDMEModelScatterersAs = new javax.swing.JLabel();
		jRdoDMEModelScatterers = new javax.swing.JRadioButton();
		jRdoDMEModelShadowers = new javax.swing.JRadioButton();
		jRdoDMEModelBoth = new javax.swing.JRadioButton();
		jPanDMEGround = new javax.swing.JPanel();
		jLabelDMEGndDielectricReal = new javax.swing.JLabel();
		jtxtDMEGndDielectricReal = new javax.swing.JTextField();
		jLabelDMEGndDielectricImaginary = new javax.swing.JLabel();
		jtxtDMEGndDielectricImaginary = new javax.swing.JTextField();
		jLabelDMEGndRoughnessHeight = new javax.swing.JLabel();
		jtxtDMEGndRoughnessHeight = new javax.swing.JTextField();
		jLabelDMERunwayLength = new javax.swing.JLabel();
		jtxtDMERunwayLength = new javax.swing.JTextField();
		jLabelDMERunwayWidth = new javax.swing.JLabel();
		jtxtDMERunwayWidth = new javax.swing.JTextField();
		jPanDMELinks = new javax.swing.JPanel();
		jLabelDMEUplink = new javax.swing.JLabel();
		jLabelDMEDownlink = new javax.swing.JLabel();
		jLabelDMEFreq = new javax.swing.JLabel();
		jtxtDMEFreqUP = new javax.swing.JTextField();
		jtxtDMEFreqDN = new javax.swing.JTextField();
		jLabelDMEPulseShape = new javax.swing.JLabel();
		jCboDMEPulseShapeUP = new javax.swing.JComboBox();
		jCboDMEPulseShapeDN = new javax.swing.JComboBox();
		jLabelDMETriggerPoint = new javax.swing.JLabel();
		jCboDMETriggerPointUP = new javax.swing.JComboBox();
		jCboDMETriggerPointDN = new javax.swing.JComboBox();
		jLabelDMEFilterType = new javax.swing.JLabel();
		jCboDMEFilterTypeUP = new javax.swing.JComboBox();
		jCboDMEFilterTypeDN = new javax.swing.JComboBox();
		jLabelDMESWin = new javax.swing.JLabel();
		jtxtDMESWinUP = new javax.swing.JTextField();
		jtxtDMESWinDN = new javax.swing.JTextField();
		jLabelDMEAS1 = new javax.swing.JLabel();
		jtxtDMEAS1UP = new javax.swing.JTextField();
		jtxtDMEAS1DN = new javax.swing.JTextField();
		jLabelDMETRS1 = new javax.swing.JLabel();
		jtxtDMETRS1UP = new javax.swing.JTextField();
		jtxtDMETRS1DN = new javax.swing.JTextField();
		jLabelDMESigMin = new javax.swing.JLabel();
		jtxtDMESigMinUP = new javax.swing.JTextField();
		jtxtDMESigMinDN = new javax.swing.JTextField();
		jLabelDMERMI = new javax.swing.JLabel();
		jtxtDMERMIUP = new javax.swing.JTextField();
		jtxtDMERMIDN = new javax.swing.JTextField();
		jPanDMEFlightPath = new javax.swing.JPanel();
		jLabelDMEFlightType = new javax.swing.JLabel();
		jCboDMEFlightType = new javax.swing.JComboBox();
		jLabelDMEFPDatumPosX = new javax.swing.JLabel();
		jtxtDMEFPDatumPosX = new javax.swing.JTextField();
		jLabelDMEFPDatumPosY = new javax.swing.JLabel();
		jtxtDMEFPDatumPosY = new javax.swing.JTextField();
		jLabelDMEFPDatumPosZ = new javax.swing.JLabel();
		jtxtDMEFPDatumPosZ = new javax.swing.JTextField();
		jLabelDMEFPFinalApproachFix = new javax.swing.JLabel();
		jtxtDMEFPFinalApproachFix = new javax.swing.JTextField();
		jTabbedPaneDMEFlightPath = new javax.swing.JTabbedPane();
		jPanDMEFPOrbit = new javax.swing.JPanel();
		jLabelDMEFPOrbitRadius = new javax.swing.JLabel();
		jtxtDMEFPOrbitRadius = new javax.swing.JTextField();
		jLabelDMEFPOrbitElevation = new javax.swing.JLabel();
		jtxtDMEFPOrbitElevation = new javax.swing.JTextField();
		jLabelDMEFPOrbitLowerAzimuthalBound = new javax.swing.JLabel();
		jtxtDMEFPOrbitLowerAzimuthalBound = new javax.swing.JTextField();
		jLabelDMEFPOrbitUpperAzimuthalBound = new javax.swing.JLabel();
		jtxtDMEFPOrbitUpperAzimuthalBound = new javax.swing.JTextField();
		jLabelDMEFPOrbitVelocity = new javax.swing.JLabel();
		jtxtDMEFPOrbitVelocity = new javax.swing.JTextField();
		jPanDMEFPRadial = new javax.swing.JPanel();
		jLabelDMEFPRadialAzimuth = new javax.swing.JLabel();
		jtxtDMEFPRadialAzimuth = new javax.swing.JTextField();
		jLabelDMEFPRadialElevation = new javax.swing.JLabel();
		jtxtDMEFPRadialElevation = new javax.swing.JTextField();
		jLabelDMEFPRadialStartDist = new javax.swing.JLabel();
		jtxtDMEFPRadialStartDist = new javax.swing.JTextField();
		jLabelDMEFPRadialEndDist = new javax.swing.JLabel();
		jtxtDMEFPRadialEndDist = new javax.swing.JTextField();
		jLabelDMEFPRadialVelocity = new javax.swing.JLabel();
		jtxtDMEFPRadialVelocity = new javax.swing.JTextField();
		jPanDMEFPStraight = new javax.swing.JPanel();
		jLabelDMEFPStraightMinGlidePathAngle = new javax.swing.JLabel();
		jtxtDMEFPStraightMinGlidePathAngle = new javax.swing.JTextField();
		jLabelDMEFPStraightVelocity = new javax.swing.JLabel();
		jtxtDMEFPStraightVelocity = new javax.swing.JTextField();
		jPanDMEFPUserDefined = new javax.swing.JPanel();
		jLabelDMEFPUserDefinedCoordSys = new javax.swing.JLabel();
		jCboDMEFPUserDefinedCoordSys = new javax.swing.JComboBox();
		jLabelDMEFPUserDefinedDomainVariable = new javax.swing.JLabel();
		jCboDMEFPUserDefinedDomainVariable = new javax.swing.JComboBox();
		jLabelDMEFPUserDefinedIncrementType = new javax.swing.JLabel();
		jCboDMEFPUserDefinedIncrementType = new javax.swing.JComboBox();
		jLabelDMEFPUserDefinedNumSamplesPerSegment = new javax.swing.JLabel();
		jtxtDMEFPUserDefinedNumSamplesPerSegment = new javax.swing.JTextField();
		jLabelDMEFPUserDefinedVelocity = new javax.swing.JLabel();
		jtxtDMEFPUserDefinedVelocity = new javax.swing.JTextField();
		jScrollPaneDMEFPUserDefined = new javax.swing.JScrollPane();
		// Created as the JTablePerCellEditorFPDMEUserDefined subclass, which is the field's
		// declared type. The remove handler calls recreateCellEditors on it. No model is set on it
		// in this method, yet both handlers cast its model to FPDMEUserDefinedTableModel.
		jTableDMEFPUserDefined = new JTablePerCellEditorFPDMEUserDefined();
		jButDMEFPUserDefinedAddPoint = new javax.swing.JButton();
		jButDMEFPUserDefinedRemovePoint = new javax.swing.JButton();

		setName("Form"); // NOI18N

		// facility
		jPanDMEFacility.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanDMEFacility.border.title"))); // NOI18N
		jPanDMEFacility.setName("jPanDMEFacility"); // NOI18N

		jLabelDMEType.setText(resourceMap.getString("jLabelDMEType.text")); // NOI18N
		jLabelDMEType.setName("jLabelDMEType"); // NOI18N

		buttonGroupDMEType.add(jRdoDMETypeN);
		// Joining buttonGroupDMEType makes N and P mutually exclusive, and N starts selected. This
		// setSelected call fires no ActionEvent, and no controller exists yet in any case, so the
		// initial state is just what the panel shows when createControllers attaches the type
		// controller.
		jRdoDMETypeN.setSelected(true);
		jRdoDMETypeN.setText(resourceMap.getString("jRdoDMETypeN.text")); // NOI18N
		jRdoDMETypeN.setName("jRdoDMETypeN"); // NOI18N

		buttonGroupDMEType.add(jRdoDMETypeP);
		jRdoDMETypeP.setText(resourceMap.getString("jRdoDMETypeP.text")); // NOI18N
		jRdoDMETypeP.setName("jRdoDMETypeP"); // NOI18N

		jLabelDMEArrayType.setText(resourceMap.getString("jLabelDMEArrayType.text")); // NOI18N
		jLabelDMEArrayType.setName("jLabelDMEArrayType"); // NOI18N
		jCboDMEArrayType.setName("jCboDMEArrayType"); // NOI18N

		jLabelDMEPosX.setText(resourceMap.getString("jLabelDMEPosX.text")); // NOI18N
		jLabelDMEPosX.setName("jLabelDMEPosX"); // NOI18N
		jtxtDMEPosX.setName("jtxtDMEPosX"); // NOI18N

		jLabelDMEPosY.setText(resourceMap.getString("jLabelDMEPosY.text")); // NOI18N
		jLabelDMEPosY.setName("jLabelDMEPosY"); // NOI18N
		jtxtDMEPosY.setName("jtxtDMEPosY"); // NOI18N

		jLabelDMEPosZ.setText(resourceMap.getString("jLabelDMEPosZ.text")); // NOI18N
		jLabelDMEPosZ.setName("jLabelDMEPosZ"); // NOI18N
		jtxtDMEPosZ.setName("jtxtDMEPosZ"); // NOI18N

		jLabelDMEModelScatterersAs.setText(resourceMap.getString("jLabelDMEModelScatterersAs.text")); // NOI18N
		jLabelDMEModelScatterersAs.setName("jLabelDMEModelScatterersAs"); // NOI18N

		buttonGroupDMEModelScatterersAs.add(jRdoDMEModelScatterers);
		jRdoDMEModelScatterers.setText(resourceMap.getString("jRdoDMEModelScatterers.text")); // NOI18N
		jRdoDMEModelScatterers.setName("jRdoDMEModelScatterers"); // NOI18N

		buttonGroupDMEModelScatterersAs.add(jRdoDMEModelShadowers);
		jRdoDMEModelShadowers.setText(resourceMap.getString("jRdoDMEModelShadowers.text")); // NOI18N
		jRdoDMEModelShadowers.setName("jRdoDMEModelShadowers"); // NOI18N

		buttonGroupDMEModelScatterersAs.add(jRdoDMEModelBoth);
		// Both is the initially selected scatterer option among the three buttons of
		// buttonGroupDMEModelScatterersAs. It is also the button passed first to the scatterer
		// controller in createControllers.
		jRdoDMEModelBoth.setSelected(true);
		jRdoDMEModelBoth.setText(resourceMap.getString("jRdoDMEModelBoth.text")); // NOI18N
		jRdoDMEModelBoth.setName("jRdoDMEModelBoth"); // NOI18N

		javax.swing.GroupLayout jPanDMEFacilityLayout = new javax.swing.GroupLayout(jPanDMEFacility);
		jPanDMEFacility.setLayout(jPanDMEFacilityLayout);
		// Each row is a label column and a widget column. The labels sit in a TRAILING-aligned
		// group so their right edges meet the widgets, and the widgets sit in a LEADING group.
		// Passing PREFERRED_SIZE as both minimum and maximum around a preferred size of 130 fixes
		// each field and the array-type combo at 130 pixels wide. The final container gap, with
		// maximum Short.MAX_VALUE, takes any extra width instead.
		jPanDMEFacilityLayout.setHorizontalGroup(
			jPanDMEFacilityLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFacilityLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMEFacilityLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabelDMEType)
					.addComponent(jLabelDMEArrayType)
					.addComponent(jLabelDMEPosX)
					.addComponent(jLabelDMEPosY)
					.addComponent(jLabelDMEPosZ)
					.addComponent(jLabelDMEModelScatterersAs))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFacilityLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(jPanDMEFacilityLayout.createSequentialGroup()
						.addComponent(jRdoDMETypeN)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jRdoDMETypeP))
					.addComponent(jCboDMEArrayType, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEPosX, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEPosY, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEPosZ, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jRdoDMEModelScatterers)
					.addComponent(jRdoDMEModelShadowers)
					.addComponent(jRdoDMEModelBoth))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Each label and its widget share a BASELINE group, so their text lines up. An UNRELATED
		// gap, wider than the RELATED gaps elsewhere, separates the scatterer rows from the
		// position rows. Only the Scatterers button shares a row with its label. Shadowers and
		// Both follow directly beneath it in the sequence with no gap, because no gap is added
		// between them.
		jPanDMEFacilityLayout.setVerticalGroup(
			jPanDMEFacilityLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFacilityLayout.createSequentialGroup()
				.addGroup(jPanDMEFacilityLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEType)
					.addComponent(jRdoDMETypeN)
					.addComponent(jRdoDMETypeP))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFacilityLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEArrayType)
					.addComponent(jCboDMEArrayType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFacilityLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEPosX)
					.addComponent(jtxtDMEPosX, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFacilityLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEPosY)
					.addComponent(jtxtDMEPosY, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFacilityLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEPosZ)
					.addComponent(jtxtDMEPosZ, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(jPanDMEFacilityLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEModelScatterersAs)
					.addComponent(jRdoDMEModelScatterers))
				.addComponent(jRdoDMEModelShadowers)
				.addComponent(jRdoDMEModelBoth)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// ground and runway
		jPanDMEGround.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanDMEGround.border.title"))); // NOI18N
		jPanDMEGround.setName("jPanDMEGround"); // NOI18N

		jLabelDMEGndDielectricReal.setText(resourceMap.getString("jLabelDMEGndDielectricReal.text")); // NOI18N
		jLabelDMEGndDielectricReal.setName("jLabelDMEGndDielectricReal"); // NOI18N
		jtxtDMEGndDielectricReal.setName("jtxtDMEGndDielectricReal"); // NOI18N

		jLabelDMEGndDielectricImaginary.setText(resourceMap.getString("jLabelDMEGndDielectricImaginary.text")); // NOI18N
		jLabelDMEGndDielectricImaginary.setName("jLabelDMEGndDielectricImaginary"); // NOI18N
		jtxtDMEGndDielectricImaginary.setName("jtxtDMEGndDielectricImaginary"); // NOI18N

		jLabelDMEGndRoughnessHeight.setText(resourceMap.getString("jLabelDMEGndRoughnessHeight.text")); // NOI18N
		jLabelDMEGndRoughnessHeight.setName("jLabelDMEGndRoughnessHeight"); // NOI18N
		jtxtDMEGndRoughnessHeight.setName("jtxtDMEGndRoughnessHeight"); // NOI18N

		jLabelDMERunwayLength.setText(resourceMap.getString("jLabelDMERunwayLength.text")); // NOI18N
		jLabelDMERunwayLength.setName("jLabelDMERunwayLength"); // NOI18N
		jtxtDMERunwayLength.setName("jtxtDMERunwayLength"); // NOI18N

		jLabelDMERunwayWidth.setText(resourceMap.getString("jLabelDMERunwayWidth.text")); // NOI18N
		jLabelDMERunwayWidth.setName("jLabelDMERunwayWidth"); // NOI18N
		jtxtDMERunwayWidth.setName("jtxtDMERunwayWidth"); // NOI18N

		javax.swing.GroupLayout jPanDMEGroundLayout = new javax.swing.GroupLayout(jPanDMEGround);
		jPanDMEGround.setLayout(jPanDMEGroundLayout);
		// Uses the same two-column pattern as the facility panel, with five fields fixed at 130
		// pixels each. The labels are right-aligned in one TRAILING group, so the longest label
		// sets where the field column starts.
		jPanDMEGroundLayout.setHorizontalGroup(
			jPanDMEGroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEGroundLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMEGroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabelDMEGndDielectricReal)
					.addComponent(jLabelDMEGndDielectricImaginary)
					.addComponent(jLabelDMEGndRoughnessHeight)
					.addComponent(jLabelDMERunwayLength)
					.addComponent(jLabelDMERunwayWidth))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEGroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jtxtDMEGndDielectricReal, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEGndDielectricImaginary, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEGndRoughnessHeight, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMERunwayLength, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMERunwayWidth, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// An UNRELATED gap separates the three ground rows from the two runway rows. The runway
		// length and width fields, which the DME type controller also receives, therefore appear
		// as their own block.
		jPanDMEGroundLayout.setVerticalGroup(
			jPanDMEGroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEGroundLayout.createSequentialGroup()
				.addGroup(jPanDMEGroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEGndDielectricReal)
					.addComponent(jtxtDMEGndDielectricReal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEGroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEGndDielectricImaginary)
					.addComponent(jtxtDMEGndDielectricImaginary, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEGroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEGndRoughnessHeight)
					.addComponent(jtxtDMEGndRoughnessHeight, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(jPanDMEGroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMERunwayLength)
					.addComponent(jtxtDMERunwayLength, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEGroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMERunwayWidth)
					.addComponent(jtxtDMERunwayWidth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// uplink and downlink
		jPanDMELinks.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanDMELinks.border.title"))); // NOI18N
		jPanDMELinks.setName("jPanDMELinks"); // NOI18N

		// The Uplink and Downlink labels are placed at the top of the two widget columns, not in
		// the row-label column, and they share the first vertical row.
		jLabelDMEUplink.setText(resourceMap.getString("jLabelDMEUplink.text")); // NOI18N
		jLabelDMEUplink.setName("jLabelDMEUplink"); // NOI18N
		jLabelDMEDownlink.setText(resourceMap.getString("jLabelDMEDownlink.text")); // NOI18N
		jLabelDMEDownlink.setName("jLabelDMEDownlink"); // NOI18N

		jLabelDMEFreq.setText(resourceMap.getString("jLabelDMEFreq.text")); // NOI18N
		jLabelDMEFreq.setName("jLabelDMEFreq"); // NOI18N
		jtxtDMEFreqUP.setName("jtxtDMEFreqUP"); // NOI18N
		jtxtDMEFreqDN.setName("jtxtDMEFreqDN"); // NOI18N

		jLabelDMEPulseShape.setText(resourceMap.getString("jLabelDMEPulseShape.text")); // NOI18N
		jLabelDMEPulseShape.setName("jLabelDMEPulseShape"); // NOI18N
		jCboDMEPulseShapeUP.setName("jCboDMEPulseShapeUP"); // NOI18N
		jCboDMEPulseShapeDN.setName("jCboDMEPulseShapeDN"); // NOI18N

		jLabelDMETriggerPoint.setText(resourceMap.getString("jLabelDMETriggerPoint.text")); // NOI18N
		jLabelDMETriggerPoint.setName("jLabelDMETriggerPoint"); // NOI18N
		jCboDMETriggerPointUP.setName("jCboDMETriggerPointUP"); // NOI18N
		jCboDMETriggerPointDN.setName("jCboDMETriggerPointDN"); // NOI18N

		jLabelDMEFilterType.setText(resourceMap.getString("jLabelDMEFilterType.text")); // NOI18N
		jLabelDMEFilterType.setName("jLabelDMEFilterType"); // NOI18N
		jCboDMEFilterTypeUP.setName("jCboDMEFilterTypeUP"); // NOI18N
		jCboDMEFilterTypeDN.setName("jCboDMEFilterTypeDN"); // NOI18N

		jLabelDMESWin.setText(resourceMap.getString("jLabelDMESWin.text")); // NOI18N
		jLabelDMESWin.setName("jLabelDMESWin"); // NOI18N
		jtxtDMESWinUP.setName("jtxtDMESWinUP"); // NOI18N
		jtxtDMESWinDN.setName("jtxtDMESWinDN"); // NOI18N

		jLabelDMEAS1.setText(resourceMap.getString("jLabelDMEAS1.text")); // NOI18N
		jLabelDMEAS1.setName("jLabelDMEAS1"); // NOI18N
		jtxtDMEAS1UP.setName("jtxtDMEAS1UP"); // NOI18N
		jtxtDMEAS1DN.setName("jtxtDMEAS1DN"); // NOI18N

		jLabelDMETRS1.setText(resourceMap.getString("jLabelDMETRS1.text")); // NOI18N
		jLabelDMETRS1.setName("jLabelDMETRS1"); // NOI18N
		jtxtDMETRS1UP.setName("jtxtDMETRS1UP"); // NOI18N
		jtxtDMETRS1DN.setName("jtxtDMETRS1DN"); // NOI18N

		jLabelDMESigMin.setText(resourceMap.getString("jLabelDMESigMin.text")); // NOI18N
		jLabelDMESigMin.setName("jLabelDMESigMin"); // NOI18N
		jtxtDMESigMinUP.setName("jtxtDMESigMinUP"); // NOI18N
		jtxtDMESigMinDN.setName("jtxtDMESigMinDN"); // NOI18N

		jLabelDMERMI.setText(resourceMap.getString("jLabelDMERMI.text")); // NOI18N
		jLabelDMERMI.setName("jLabelDMERMI"); // NOI18N
		jtxtDMERMIUP.setName("jtxtDMERMIUP"); // NOI18N
		jtxtDMERMIDN.setName("jtxtDMERMIDN"); // NOI18N

		javax.swing.GroupLayout jPanDMELinksLayout = new javax.swing.GroupLayout(jPanDMELinks);
		jPanDMELinks.setLayout(jPanDMELinksLayout);
		// Lays out three columns: row labels right-aligned, then an uplink column and a downlink
		// column. Each widget is fixed at 120 pixels, since minimum and maximum are PREFERRED_SIZE
		// around a preferred 120, which is 10 less than the 130 used by the other panels. A
		// widget's column group, not where it appears in this code, decides which side it shows
		// on. Moving a widget between the UP and DN groups moves it on screen without changing
		// which controller it feeds.
		jPanDMELinksLayout.setHorizontalGroup(
			jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMELinksLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabelDMEFreq)
					.addComponent(jLabelDMEPulseShape)
					.addComponent(jLabelDMETriggerPoint)
					.addComponent(jLabelDMEFilterType)
					.addComponent(jLabelDMESWin)
					.addComponent(jLabelDMEAS1)
					.addComponent(jLabelDMETRS1)
					.addComponent(jLabelDMESigMin)
					.addComponent(jLabelDMERMI))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelDMEUplink)
					.addComponent(jtxtDMEFreqUP, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jCboDMEPulseShapeUP, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jCboDMETriggerPointUP, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jCboDMEFilterTypeUP, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMESWinUP, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEAS1UP, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMETRS1UP, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMESigMinUP, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMERMIUP, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelDMEDownlink)
					.addComponent(jtxtDMEFreqDN, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jCboDMEPulseShapeDN, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jCboDMETriggerPointDN, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jCboDMEFilterTypeDN, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMESWinDN, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEAS1DN, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMETRS1DN, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMESigMinDN, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMERMIDN, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Each row's BASELINE group holds the row label plus the UP and DN widgets for that
		// setting. That gives 10 aligned rows, the heading row plus nine settings from frequency
		// to RMI. The layout pairs only the widgets named in the same row group, so a row's label
		// and both of its fields stay at one height.
		jPanDMELinksLayout.setVerticalGroup(
			jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMELinksLayout.createSequentialGroup()
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEUplink)
					.addComponent(jLabelDMEDownlink))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFreq)
					.addComponent(jtxtDMEFreqUP, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEFreqDN, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEPulseShape)
					.addComponent(jCboDMEPulseShapeUP, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jCboDMEPulseShapeDN, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMETriggerPoint)
					.addComponent(jCboDMETriggerPointUP, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jCboDMETriggerPointDN, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFilterType)
					.addComponent(jCboDMEFilterTypeUP, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jCboDMEFilterTypeDN, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMESWin)
					.addComponent(jtxtDMESWinUP, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMESWinDN, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEAS1)
					.addComponent(jtxtDMEAS1UP, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEAS1DN, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMETRS1)
					.addComponent(jtxtDMETRS1UP, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMETRS1DN, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMESigMin)
					.addComponent(jtxtDMESigMinUP, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMESigMinDN, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMELinksLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMERMI)
					.addComponent(jtxtDMERMIUP, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMERMIDN, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// flight path: the tabs follow the order of the flight types
		jPanDMEFlightPath.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanDMEFlightPath.border.title"))); // NOI18N
		jPanDMEFlightPath.setName("jPanDMEFlightPath"); // NOI18N

		jLabelDMEFlightType.setText(resourceMap.getString("jLabelDMEFlightType.text")); // NOI18N
		jLabelDMEFlightType.setName("jLabelDMEFlightType"); // NOI18N
		// The item order Orbit, Radial, Straight, User Defined matches the order of the four
		// addTab calls below, so combo index i and tab i name the same path type for i from 0 to
		// 3. Reordering only one side would pair, for example, Radial at index 1 with the straight
		// panel.
		jCboDMEFlightType.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Orbit", "Radial", "Straight", "User Defined" }));
		jCboDMEFlightType.setName("jCboDMEFlightType"); // NOI18N

		jLabelDMEFPDatumPosX.setText(resourceMap.getString("jLabelDMEFPDatumPosX.text")); // NOI18N
		jLabelDMEFPDatumPosX.setName("jLabelDMEFPDatumPosX"); // NOI18N
		jtxtDMEFPDatumPosX.setName("jtxtDMEFPDatumPosX"); // NOI18N

		jLabelDMEFPDatumPosY.setText(resourceMap.getString("jLabelDMEFPDatumPosY.text")); // NOI18N
		jLabelDMEFPDatumPosY.setName("jLabelDMEFPDatumPosY"); // NOI18N
		jtxtDMEFPDatumPosY.setName("jtxtDMEFPDatumPosY"); // NOI18N

		jLabelDMEFPDatumPosZ.setText(resourceMap.getString("jLabelDMEFPDatumPosZ.text")); // NOI18N
		jLabelDMEFPDatumPosZ.setName("jLabelDMEFPDatumPosZ"); // NOI18N
		jtxtDMEFPDatumPosZ.setName("jtxtDMEFPDatumPosZ"); // NOI18N

		jLabelDMEFPFinalApproachFix.setText(resourceMap.getString("jLabelDMEFPFinalApproachFix.text")); // NOI18N
		jLabelDMEFPFinalApproachFix.setName("jLabelDMEFPFinalApproachFix"); // NOI18N
		jtxtDMEFPFinalApproachFix.setName("jtxtDMEFPFinalApproachFix"); // NOI18N

		// The tabbed pane gets its tabs one by one, each addTab running right after that
		// sub-panel's layout is finished. Tab order is therefore the order of those four calls:
		// orbit, radial, straight, user defined.
		jTabbedPaneDMEFlightPath.setName("jTabbedPaneDMEFlightPath"); // NOI18N

		// orbit
		jPanDMEFPOrbit.setName("jPanDMEFPOrbit"); // NOI18N

		jLabelDMEFPOrbitRadius.setText(resourceMap.getString("jLabelDMEFPOrbitRadius.text")); // NOI18N
		jLabelDMEFPOrbitRadius.setName("jLabelDMEFPOrbitRadius"); // NOI18N
		jtxtDMEFPOrbitRadius.setName("jtxtDMEFPOrbitRadius"); // NOI18N

		jLabelDMEFPOrbitElevation.setText(resourceMap.getString("jLabelDMEFPOrbitElevation.text")); // NOI18N
		jLabelDMEFPOrbitElevation.setName("jLabelDMEFPOrbitElevation"); // NOI18N
		jtxtDMEFPOrbitElevation.setName("jtxtDMEFPOrbitElevation"); // NOI18N

		jLabelDMEFPOrbitLowerAzimuthalBound.setText(resourceMap.getString("jLabelDMEFPOrbitLowerAzimuthalBound.text")); // NOI18N
		jLabelDMEFPOrbitLowerAzimuthalBound.setName("jLabelDMEFPOrbitLowerAzimuthalBound"); // NOI18N
		jtxtDMEFPOrbitLowerAzimuthalBound.setName("jtxtDMEFPOrbitLowerAzimuthalBound"); // NOI18N

		jLabelDMEFPOrbitUpperAzimuthalBound.setText(resourceMap.getString("jLabelDMEFPOrbitUpperAzimuthalBound.text")); // NOI18N
		jLabelDMEFPOrbitUpperAzimuthalBound.setName("jLabelDMEFPOrbitUpperAzimuthalBound"); // NOI18N
		jtxtDMEFPOrbitUpperAzimuthalBound.setName("jtxtDMEFPOrbitUpperAzimuthalBound"); // NOI18N

		jLabelDMEFPOrbitVelocity.setText(resourceMap.getString("jLabelDMEFPOrbitVelocity.text")); // NOI18N
		jLabelDMEFPOrbitVelocity.setName("jLabelDMEFPOrbitVelocity"); // NOI18N
		jtxtDMEFPOrbitVelocity.setName("jtxtDMEFPOrbitVelocity"); // NOI18N

		javax.swing.GroupLayout jPanDMEFPOrbitLayout = new javax.swing.GroupLayout(jPanDMEFPOrbit);
		jPanDMEFPOrbit.setLayout(jPanDMEFPOrbitLayout);
		// Uses the same label-and-field pattern as the outer panels, with the five orbit fields
		// fixed at 130 pixels and spare width taken by the closing container gap.
		jPanDMEFPOrbitLayout.setHorizontalGroup(
			jPanDMEFPOrbitLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFPOrbitLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMEFPOrbitLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabelDMEFPOrbitRadius)
					.addComponent(jLabelDMEFPOrbitElevation)
					.addComponent(jLabelDMEFPOrbitLowerAzimuthalBound)
					.addComponent(jLabelDMEFPOrbitUpperAzimuthalBound)
					.addComponent(jLabelDMEFPOrbitVelocity))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPOrbitLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jtxtDMEFPOrbitRadius, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEFPOrbitElevation, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEFPOrbitLowerAzimuthalBound, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEFPOrbitUpperAzimuthalBound, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEFPOrbitVelocity, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Unlike the four outer panels, whose vertical sequences begin directly with the first
		// row, each tab's vertical sequence begins with a container gap. Tab content therefore
		// starts a standard margin below the top of the tab area.
		jPanDMEFPOrbitLayout.setVerticalGroup(
			jPanDMEFPOrbitLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFPOrbitLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMEFPOrbitLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPOrbitRadius)
					.addComponent(jtxtDMEFPOrbitRadius, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPOrbitLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPOrbitElevation)
					.addComponent(jtxtDMEFPOrbitElevation, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPOrbitLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPOrbitLowerAzimuthalBound)
					.addComponent(jtxtDMEFPOrbitLowerAzimuthalBound, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPOrbitLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPOrbitUpperAzimuthalBound)
					.addComponent(jtxtDMEFPOrbitUpperAzimuthalBound, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPOrbitLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPOrbitVelocity)
					.addComponent(jtxtDMEFPOrbitVelocity, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// The orbit panel becomes tab 0, titled by the resource key
		// jPanDMEFPOrbit.TabConstraints.tabTitle.
		jTabbedPaneDMEFlightPath.addTab(resourceMap.getString("jPanDMEFPOrbit.TabConstraints.tabTitle"), jPanDMEFPOrbit); // NOI18N

		// radial
		jPanDMEFPRadial.setName("jPanDMEFPRadial"); // NOI18N

		jLabelDMEFPRadialAzimuth.setText(resourceMap.getString("jLabelDMEFPRadialAzimuth.text")); // NOI18N
		jLabelDMEFPRadialAzimuth.setName("jLabelDMEFPRadialAzimuth"); // NOI18N
		jtxtDMEFPRadialAzimuth.setName("jtxtDMEFPRadialAzimuth"); // NOI18N

		jLabelDMEFPRadialElevation.setText(resourceMap.getString("jLabelDMEFPRadialElevation.text")); // NOI18N
		jLabelDMEFPRadialElevation.setName("jLabelDMEFPRadialElevation"); // NOI18N
		jtxtDMEFPRadialElevation.setName("jtxtDMEFPRadialElevation"); // NOI18N

		jLabelDMEFPRadialStartDist.setText(resourceMap.getString("jLabelDMEFPRadialStartDist.text")); // NOI18N
		jLabelDMEFPRadialStartDist.setName("jLabelDMEFPRadialStartDist"); // NOI18N
		jtxtDMEFPRadialStartDist.setName("jtxtDMEFPRadialStartDist"); // NOI18N

		jLabelDMEFPRadialEndDist.setText(resourceMap.getString("jLabelDMEFPRadialEndDist.text")); // NOI18N
		jLabelDMEFPRadialEndDist.setName("jLabelDMEFPRadialEndDist"); // NOI18N
		jtxtDMEFPRadialEndDist.setName("jtxtDMEFPRadialEndDist"); // NOI18N

		jLabelDMEFPRadialVelocity.setText(resourceMap.getString("jLabelDMEFPRadialVelocity.text")); // NOI18N
		jLabelDMEFPRadialVelocity.setName("jLabelDMEFPRadialVelocity"); // NOI18N
		jtxtDMEFPRadialVelocity.setName("jtxtDMEFPRadialVelocity"); // NOI18N

		javax.swing.GroupLayout jPanDMEFPRadialLayout = new javax.swing.GroupLayout(jPanDMEFPRadial);
		jPanDMEFPRadial.setLayout(jPanDMEFPRadialLayout);
		// Uses the same layout as the orbit tab: five label rows, with the azimuth, elevation,
		// start and end distance and velocity fields fixed at 130 pixels.
		jPanDMEFPRadialLayout.setHorizontalGroup(
			jPanDMEFPRadialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFPRadialLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMEFPRadialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabelDMEFPRadialAzimuth)
					.addComponent(jLabelDMEFPRadialElevation)
					.addComponent(jLabelDMEFPRadialStartDist)
					.addComponent(jLabelDMEFPRadialEndDist)
					.addComponent(jLabelDMEFPRadialVelocity))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPRadialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jtxtDMEFPRadialAzimuth, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEFPRadialElevation, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEFPRadialStartDist, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEFPRadialEndDist, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEFPRadialVelocity, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		jPanDMEFPRadialLayout.setVerticalGroup(
			jPanDMEFPRadialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFPRadialLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMEFPRadialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPRadialAzimuth)
					.addComponent(jtxtDMEFPRadialAzimuth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPRadialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPRadialElevation)
					.addComponent(jtxtDMEFPRadialElevation, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPRadialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPRadialStartDist)
					.addComponent(jtxtDMEFPRadialStartDist, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPRadialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPRadialEndDist)
					.addComponent(jtxtDMEFPRadialEndDist, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPRadialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPRadialVelocity)
					.addComponent(jtxtDMEFPRadialVelocity, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// The radial panel becomes tab 1, matching Radial at combo index 1.
		jTabbedPaneDMEFlightPath.addTab(resourceMap.getString("jPanDMEFPRadial.TabConstraints.tabTitle"), jPanDMEFPRadial); // NOI18N

		// straight
		jPanDMEFPStraight.setName("jPanDMEFPStraight"); // NOI18N

		jLabelDMEFPStraightMinGlidePathAngle.setText(resourceMap.getString("jLabelDMEFPStraightMinGlidePathAngle.text")); // NOI18N
		jLabelDMEFPStraightMinGlidePathAngle.setName("jLabelDMEFPStraightMinGlidePathAngle"); // NOI18N
		jtxtDMEFPStraightMinGlidePathAngle.setName("jtxtDMEFPStraightMinGlidePathAngle"); // NOI18N

		jLabelDMEFPStraightVelocity.setText(resourceMap.getString("jLabelDMEFPStraightVelocity.text")); // NOI18N
		jLabelDMEFPStraightVelocity.setName("jLabelDMEFPStraightVelocity"); // NOI18N
		jtxtDMEFPStraightVelocity.setName("jtxtDMEFPStraightVelocity"); // NOI18N

		javax.swing.GroupLayout jPanDMEFPStraightLayout = new javax.swing.GroupLayout(jPanDMEFPStraight);
		jPanDMEFPStraight.setLayout(jPanDMEFPStraightLayout);
		// The straight tab has only two rows, with the glide-path angle and velocity fields fixed
		// at 130 pixels. The container gaps around them leave the rest of the tab empty.
		jPanDMEFPStraightLayout.setHorizontalGroup(
			jPanDMEFPStraightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFPStraightLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMEFPStraightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabelDMEFPStraightMinGlidePathAngle)
					.addComponent(jLabelDMEFPStraightVelocity))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPStraightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jtxtDMEFPStraightMinGlidePathAngle, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jtxtDMEFPStraightVelocity, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		jPanDMEFPStraightLayout.setVerticalGroup(
			jPanDMEFPStraightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFPStraightLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMEFPStraightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPStraightMinGlidePathAngle)
					.addComponent(jtxtDMEFPStraightMinGlidePathAngle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPStraightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPStraightVelocity)
					.addComponent(jtxtDMEFPStraightVelocity, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// The straight panel becomes tab 2, matching Straight at combo index 2.
		jTabbedPaneDMEFlightPath.addTab(resourceMap.getString("jPanDMEFPStraight.TabConstraints.tabTitle"), jPanDMEFPStraight); // NOI18N

		// user defined
		jPanDMEFPUserDefined.setName("jPanDMEFPUserDefined"); // NOI18N

		jLabelDMEFPUserDefinedCoordSys.setText(resourceMap.getString("jLabelDMEFPUserDefinedCoordSys.text")); // NOI18N
		jLabelDMEFPUserDefinedCoordSys.setName("jLabelDMEFPUserDefinedCoordSys"); // NOI18N
		// Sets Cartesian, Spherical and Cylindrical as the coordinate-system items, at indices 0
		// to 2. Setting the model here runs before any controller is attached, so the initial
		// selection of Cartesian reaches no listener.
		jCboDMEFPUserDefinedCoordSys.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Cartesian", "Spherical", "Cylindrical" }));
		jCboDMEFPUserDefinedCoordSys.setName("jCboDMEFPUserDefinedCoordSys"); // NOI18N

		jLabelDMEFPUserDefinedDomainVariable.setText(resourceMap.getString("jLabelDMEFPUserDefinedDomainVariable.text")); // NOI18N
		jLabelDMEFPUserDefinedDomainVariable.setName("jLabelDMEFPUserDefinedDomainVariable"); // NOI18N
		// The domain-variable combo gets no items here, unlike the coordinate-system and
		// increment-type combos beside it, so it starts empty.
		jCboDMEFPUserDefinedDomainVariable.setName("jCboDMEFPUserDefinedDomainVariable"); // NOI18N

		jLabelDMEFPUserDefinedIncrementType.setText(resourceMap.getString("jLabelDMEFPUserDefinedIncrementType.text")); // NOI18N
		jLabelDMEFPUserDefinedIncrementType.setName("jLabelDMEFPUserDefinedIncrementType"); // NOI18N
		jCboDMEFPUserDefinedIncrementType.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Linear", "Angular" }));
		jCboDMEFPUserDefinedIncrementType.setName("jCboDMEFPUserDefinedIncrementType"); // NOI18N

		jLabelDMEFPUserDefinedNumSamplesPerSegment.setText(resourceMap.getString("jLabelDMEFPUserDefinedNumSamplesPerSegment.text")); // NOI18N
		jLabelDMEFPUserDefinedNumSamplesPerSegment.setName("jLabelDMEFPUserDefinedNumSamplesPerSegment"); // NOI18N
		jtxtDMEFPUserDefinedNumSamplesPerSegment.setName("jtxtDMEFPUserDefinedNumSamplesPerSegment"); // NOI18N

		jLabelDMEFPUserDefinedVelocity.setText(resourceMap.getString("jLabelDMEFPUserDefinedVelocity.text")); // NOI18N
		jLabelDMEFPUserDefinedVelocity.setName("jLabelDMEFPUserDefinedVelocity"); // NOI18N
		jtxtDMEFPUserDefinedVelocity.setName("jtxtDMEFPUserDefinedVelocity"); // NOI18N

		jScrollPaneDMEFPUserDefined.setName("jScrollPaneDMEFPUserDefined"); // NOI18N
		jTableDMEFPUserDefined.setName("jTableDMEFPUserDefined"); // NOI18N
		// Placing the table as the scroll pane's viewport view puts the table header in the scroll
		// pane's column header. Rows beyond the pane's fixed height, set in the layout below,
		// scroll rather than enlarge the tab.
		jScrollPaneDMEFPUserDefined.setViewportView(jTableDMEFPUserDefined);

		jButDMEFPUserDefinedAddPoint.setText(resourceMap.getString("jButDMEFPUserDefinedAddPoint.text")); // NOI18N
		jButDMEFPUserDefinedAddPoint.setName("jButDMEFPUserDefinedAddPoint"); // NOI18N
		// The add-point and remove-point buttons are the only widgets given listeners in this
		// method. The anonymous listeners forward to the private handlers further down, so clicks
		// on these buttons do not pass through any controller in ctrls.
		jButDMEFPUserDefinedAddPoint.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButDMEFPUserDefinedAddPointActionPerformed(evt);
			}
		});

		jButDMEFPUserDefinedRemovePoint.setText(resourceMap.getString("jButDMEFPUserDefinedRemovePoint.text")); // NOI18N
		jButDMEFPUserDefinedRemovePoint.setName("jButDMEFPUserDefinedRemovePoint"); // NOI18N
		jButDMEFPUserDefinedRemovePoint.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButDMEFPUserDefinedRemovePointActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jPanDMEFPUserDefinedLayout = new javax.swing.GroupLayout(jPanDMEFPUserDefined);
		jPanDMEFPUserDefined.setLayout(jPanDMEFPUserDefinedLayout);
		// The form column and the table share one row. The labels are right-aligned and the
		// widgets fixed at 130 pixels, followed by a fixed 18-pixel gap from addGap(18, 18, 18)
		// and then the scroll pane. The scroll pane's preferred width is 250 and its maximum
		// Short.MAX_VALUE, so widening the tab widens only the table. The buttons sit in a
		// TRAILING-aligned sequence, which places them at the right edge under the table.
		jPanDMEFPUserDefinedLayout.setHorizontalGroup(
			jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFPUserDefinedLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(jPanDMEFPUserDefinedLayout.createSequentialGroup()
						.addGroup(jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
							.addComponent(jLabelDMEFPUserDefinedCoordSys)
							.addComponent(jLabelDMEFPUserDefinedDomainVariable)
							.addComponent(jLabelDMEFPUserDefinedIncrementType)
							.addComponent(jLabelDMEFPUserDefinedNumSamplesPerSegment)
							.addComponent(jLabelDMEFPUserDefinedVelocity))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(jCboDMEFPUserDefinedCoordSys, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jCboDMEFPUserDefinedDomainVariable, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jCboDMEFPUserDefinedIncrementType, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jtxtDMEFPUserDefinedNumSamplesPerSegment, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jtxtDMEFPUserDefinedVelocity, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addComponent(jScrollPaneDMEFPUserDefined, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE))
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanDMEFPUserDefinedLayout.createSequentialGroup()
						.addComponent(jButDMEFPUserDefinedAddPoint)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButDMEFPUserDefinedRemovePoint)))
				.addContainerGap())
		);
		// The form rows and the scroll pane sit in one LEADING parallel group, so both start at
		// the top, and the buttons row follows the taller of the two. The scroll pane's height is
		// fixed at 140 pixels, with minimum and maximum PREFERRED_SIZE, so added points scroll
		// instead of making the tab taller.
		jPanDMEFPUserDefinedLayout.setVerticalGroup(
			jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFPUserDefinedLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(jPanDMEFPUserDefinedLayout.createSequentialGroup()
						.addGroup(jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelDMEFPUserDefinedCoordSys)
							.addComponent(jCboDMEFPUserDefinedCoordSys, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelDMEFPUserDefinedDomainVariable)
							.addComponent(jCboDMEFPUserDefinedDomainVariable, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelDMEFPUserDefinedIncrementType)
							.addComponent(jCboDMEFPUserDefinedIncrementType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelDMEFPUserDefinedNumSamplesPerSegment)
							.addComponent(jtxtDMEFPUserDefinedNumSamplesPerSegment, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelDMEFPUserDefinedVelocity)
							.addComponent(jtxtDMEFPUserDefinedVelocity, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
					.addComponent(jScrollPaneDMEFPUserDefined, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFPUserDefinedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jButDMEFPUserDefinedAddPoint)
					.addComponent(jButDMEFPUserDefinedRemovePoint))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// The user-defined panel becomes tab 3, the last, matching User Defined at combo index 3.
		jTabbedPaneDMEFlightPath.addTab(resourceMap.getString("jPanDMEFPUserDefined.TabConstraints.tabTitle"), jPanDMEFPUserDefined); // NOI18N

		javax.swing.GroupLayout jPanDMEFlightPathLayout = new javax.swing.GroupLayout(jPanDMEFlightPath);
		jPanDMEFlightPath.setLayout(jPanDMEFlightPathLayout);
		// The header fields block ends with addGap(0, 0, Short.MAX_VALUE), a gap that can grow
		// from zero. The labels and fields keep their width at the left, while the tabbed pane, in
		// the same parallel group, spans the panel's inner width.
		jPanDMEFlightPathLayout.setHorizontalGroup(
			jPanDMEFlightPathLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFlightPathLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanDMEFlightPathLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(jPanDMEFlightPathLayout.createSequentialGroup()
						.addGroup(jPanDMEFlightPathLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
							.addComponent(jLabelDMEFlightType)
							.addComponent(jLabelDMEFPDatumPosX)
							.addComponent(jLabelDMEFPDatumPosY)
							.addComponent(jLabelDMEFPDatumPosZ)
							.addComponent(jLabelDMEFPFinalApproachFix))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanDMEFlightPathLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(jCboDMEFlightType, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jtxtDMEFPDatumPosX, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jtxtDMEFPDatumPosY, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jtxtDMEFPDatumPosZ, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jtxtDMEFPFinalApproachFix, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addGap(0, 0, Short.MAX_VALUE))
					.addComponent(jTabbedPaneDMEFlightPath))
				.addContainerGap())
		);
		// The five header rows come first, and an UNRELATED gap separates them from the tabbed
		// pane below. Every tab therefore shows under the same shared flight type, datum and final
		// approach fix fields.
		jPanDMEFlightPathLayout.setVerticalGroup(
			jPanDMEFlightPathLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanDMEFlightPathLayout.createSequentialGroup()
				.addGroup(jPanDMEFlightPathLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFlightType)
					.addComponent(jCboDMEFlightType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFlightPathLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPDatumPosX)
					.addComponent(jtxtDMEFPDatumPosX, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFlightPathLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPDatumPosY)
					.addComponent(jtxtDMEFPDatumPosY, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFlightPathLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPDatumPosZ)
					.addComponent(jtxtDMEFPDatumPosZ, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanDMEFlightPathLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelDMEFPFinalApproachFix)
					.addComponent(jtxtDMEFPFinalApproachFix, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(jTabbedPaneDMEFlightPath)
				.addContainerGap())
		);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// The left column is a parallel group created with resizable set to false, so it stays at
		// its preferred width, the larger of the facility and ground panels' preferred widths.
		// Both panels have maximum Short.MAX_VALUE, so the narrower one is stretched to that width
		// and their borders line up. The right column holds the links panel at its preferred width
		// and the flight path panel, whose maximum lets it grow into any extra width.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
					.addComponent(jPanDMEFacility, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(jPanDMEGround, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jPanDMELinks, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jPanDMEFlightPath, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		// The two columns are independent sequences within one parallel group. On the left,
		// facility and ground keep their preferred heights. On the right, links keeps its
		// preferred height and the flight path panel, with maximum Short.MAX_VALUE, absorbs any
		// extra height of this tab.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jPanDMEFacility, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jPanDMEGround, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addGroup(layout.createSequentialGroup()
						.addComponent(jPanDMELinks, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jPanDMEFlightPath, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
				.addContainerGap())
		);
	}

	/**
	 * Appends a row through the table's model, and the row is added whether or not any row is
	 * selected. The cast needs the table's model to be a FPDMEUserDefinedTableModel; any other
	 * model makes the cast throw ClassCastException.
	 */
	private void jButDMEFPUserDefinedAddPointActionPerformed(java.awt.event.ActionEvent evt) {
		((FPDMEUserDefinedTableModel) jTableDMEFPUserDefined.getModel()).appendRow();
		// Runs only after appendRow returns, so if the cast or appendRow throws, the parent is not
		// told of any change. The argument passed is null.
		parent.onNPPMParameterModified(null);
	}

	private void jButDMEFPUserDefinedRemovePointActionPerformed(java.awt.event.ActionEvent evt) {
		// getSelectedRow returns the lowest selected row's view index, or -1 when nothing is
		// selected. With several rows selected, one click removes only the lowest; for example,
		// with rows 2 and 3 selected, only row 2 is removed.
		int row = jTableDMEFPUserDefined.getSelectedRow();
		// With no selection, the click does nothing: no removal, no call to recreateCellEditors
		// and no notification of the parent.
		if (row >= 0) {
			((FPDMEUserDefinedTableModel) jTableDMEFPUserDefined.getModel()).removeRow(row);
			// Called after removeRow, so it runs against a model with one row fewer. The parent is
			// notified only once it returns, so the table's editors have been recreated by the
			// time onNPPMParameterModified runs.
			jTableDMEFPUserDefined.recreateCellEditors();
			parent.onNPPMParameterModified(null);
		}
	}

	// Variables declaration - do not modify
	private javax.swing.ButtonGroup buttonGroupDMEModelScatterersAs;
	/**
	 * Holds jRdoDMETypeN and jRdoDMETypeP so that only one type is selected. The group itself is
	 * private; other classes see the type only through the two package-private buttons.
	 */
	private javax.swing.ButtonGroup buttonGroupDMEType;
	/**
	 * Both point buttons are package-private like the input widgets but have no controller. Their
	 * only listeners are the anonymous ones from initComponents.
	 */
	javax.swing.JButton jButDMEFPUserDefinedAddPoint;
	javax.swing.JButton jButDMEFPUserDefinedRemovePoint;
	javax.swing.JComboBox jCboDMEArrayType;
	/**
	 * Referenced by two controllers: CLFPDMEUserDefinedCoordSys, which owns it, and
	 * CLFPDMEUserDefinedIncrementType, which receives it as an extra argument.
	 */
	javax.swing.JComboBox jCboDMEFPUserDefinedCoordSys;
	javax.swing.JComboBox jCboDMEFPUserDefinedDomainVariable;
	/**
	 * Likewise shared, between its own CLFPDMEUserDefinedIncrementType controller and the
	 * coordinate-system controller, which receives it as an extra argument.
	 */
	javax.swing.JComboBox jCboDMEFPUserDefinedIncrementType;
	/**
	 * Both filter combos are passed twice in createControllers: to their own controllers, and
	 * through filterTypes to the DME type controller.
	 */
	javax.swing.JComboBox jCboDMEFilterTypeDN;
	javax.swing.JComboBox jCboDMEFilterTypeUP;
	/**
	 * Its items, Orbit, Radial, Straight and User Defined, line up with the four tabs of
	 * jTabbedPaneDMEFlightPath, and its controller receives both this combo's events and the
	 * tabbed pane.
	 */
	javax.swing.JComboBox jCboDMEFlightType;
	/**
	 * Both pulse-shape combos, like the filter combos, are passed to their own controllers and,
	 * through pulseShapes, to the DME type controller.
	 */
	javax.swing.JComboBox jCboDMEPulseShapeDN;
	javax.swing.JComboBox jCboDMEPulseShapeUP;
	javax.swing.JComboBox jCboDMETriggerPointDN;
	javax.swing.JComboBox jCboDMETriggerPointUP;
	/**
	 * Labels and panels are private because only initComponents uses them. Their texts and border
	 * titles come from the resource map alone, and no controller receives them.
	 */
	private javax.swing.JLabel jLabelDMEAS1;
	private javax.swing.JLabel jLabelDMEArrayType;
	private javax.swing.JLabel jLabelDMEDownlink;
	private javax.swing.JLabel jLabelDMEFPDatumPosX;
	private javax.swing.JLabel jLabelDMEFPDatumPosY;
	private javax.swing.JLabel jLabelDMEFPDatumPosZ;
	private javax.swing.JLabel jLabelDMEFPFinalApproachFix;
	private javax.swing.JLabel jLabelDMEFPOrbitElevation;
	private javax.swing.JLabel jLabelDMEFPOrbitLowerAzimuthalBound;
	private javax.swing.JLabel jLabelDMEFPOrbitRadius;
	private javax.swing.JLabel jLabelDMEFPOrbitUpperAzimuthalBound;
	private javax.swing.JLabel jLabelDMEFPOrbitVelocity;
	private javax.swing.JLabel jLabelDMEFPRadialAzimuth;
	private javax.swing.JLabel jLabelDMEFPRadialElevation;
	private javax.swing.JLabel jLabelDMEFPRadialEndDist;
	private javax.swing.JLabel jLabelDMEFPRadialStartDist;
	private javax.swing.JLabel jLabelDMEFPRadialVelocity;
	private javax.swing.JLabel jLabelDMEFPStraightMinGlidePathAngle;
	private javax.swing.JLabel jLabelDMEFPStraightVelocity;
	private javax.swing.JLabel jLabelDMEFPUserDefinedCoordSys;
	private javax.swing.JLabel jLabelDMEFPUserDefinedDomainVariable;
	private javax.swing.JLabel jLabelDMEFPUserDefinedIncrementType;
	private javax.swing.JLabel jLabelDMEFPUserDefinedNumSamplesPerSegment;
	private javax.swing.JLabel jLabelDMEFPUserDefinedVelocity;
	private javax.swing.JLabel jLabelDMEFilterType;
	private javax.swing.JLabel jLabelDMEFlightType;
	private javax.swing.JLabel jLabelDMEFreq;
	private javax.swing.JLabel jLabelDMEGndDielectricImaginary;
	private javax.swing.JLabel jLabelDMEGndDielectricReal;
	private javax.swing.JLabel jLabelDMEGndRoughnessHeight;
	private javax.swing.JLabel jLabelDMEModelScatterersAs;
	private javax.swing.JLabel jLabelDMEPosX;
	private javax.swing.JLabel jLabelDMEPosY;
	private javax.swing.JLabel jLabelDMEPosZ;
	private javax.swing.JLabel jLabelDMEPulseShape;
	private javax.swing.JLabel jLabelDMERMI;
	private javax.swing.JLabel jLabelDMERunwayLength;
	private javax.swing.JLabel jLabelDMERunwayWidth;
	private javax.swing.JLabel jLabelDMESWin;
	private javax.swing.JLabel jLabelDMESigMin;
	private javax.swing.JLabel jLabelDMETRS1;
	private javax.swing.JLabel jLabelDMETriggerPoint;
	private javax.swing.JLabel jLabelDMEType;
	private javax.swing.JLabel jLabelDMEUplink;
	private javax.swing.JPanel jPanDMEFPOrbit;
	private javax.swing.JPanel jPanDMEFPRadial;
	private javax.swing.JPanel jPanDMEFPStraight;
	private javax.swing.JPanel jPanDMEFPUserDefined;
	private javax.swing.JPanel jPanDMEFacility;
	private javax.swing.JPanel jPanDMEFlightPath;
	private javax.swing.JPanel jPanDMEGround;
	private javax.swing.JPanel jPanDMELinks;
	/**
	 * The three scatterer buttons share one group and one controller, and Both starts selected.
	 */
	javax.swing.JRadioButton jRdoDMEModelBoth;
	javax.swing.JRadioButton jRdoDMEModelScatterers;
	javax.swing.JRadioButton jRdoDMEModelShadowers;
	/**
	 * N starts selected in buttonGroupDMEType. Both type buttons feed the same CLDMETypeNorP
	 * controller, which receives N as its primary widget.
	 */
	javax.swing.JRadioButton jRdoDMETypeN;
	javax.swing.JRadioButton jRdoDMETypeP;
	private javax.swing.JScrollPane jScrollPaneDMEFPUserDefined;
	/**
	 * Passed to the flight type controller. Tabs 0 to 3 are the orbit, radial, straight and
	 * user-defined panels, in that order.
	 */
	javax.swing.JTabbedPane jTabbedPaneDMEFlightPath;
	/**
	 * Declared with the subclass type so that the remove handler can call recreateCellEditors. It
	 * is also passed to the coordinate-system controller, and both handlers cast its model to
	 * FPDMEUserDefinedTableModel.
	 */
	JTablePerCellEditorFPDMEUserDefined jTableDMEFPUserDefined;
	javax.swing.JTextField jtxtDMEAS1DN;
	javax.swing.JTextField jtxtDMEAS1UP;
	/**
	 * The datum and final approach fix fields sit above the tabs, and their controllers are among
	 * the 21 in fpCtrls handed to the flight type controller.
	 */
	javax.swing.JTextField jtxtDMEFPDatumPosX;
	javax.swing.JTextField jtxtDMEFPDatumPosY;
	javax.swing.JTextField jtxtDMEFPDatumPosZ;
	javax.swing.JTextField jtxtDMEFPFinalApproachFix;
	/**
	 * The orbit fields, like those of the other three tabs, each have one controller in fpCtrls
	 * and appear only on their own tab.
	 */
	javax.swing.JTextField jtxtDMEFPOrbitElevation;
	javax.swing.JTextField jtxtDMEFPOrbitLowerAzimuthalBound;
	javax.swing.JTextField jtxtDMEFPOrbitRadius;
	javax.swing.JTextField jtxtDMEFPOrbitUpperAzimuthalBound;
	javax.swing.JTextField jtxtDMEFPOrbitVelocity;
	javax.swing.JTextField jtxtDMEFPRadialAzimuth;
	javax.swing.JTextField jtxtDMEFPRadialElevation;
	javax.swing.JTextField jtxtDMEFPRadialEndDist;
	javax.swing.JTextField jtxtDMEFPRadialStartDist;
	javax.swing.JTextField jtxtDMEFPRadialVelocity;
	javax.swing.JTextField jtxtDMEFPStraightMinGlidePathAngle;
	javax.swing.JTextField jtxtDMEFPStraightVelocity;
	/**
	 * Shown on the user-defined tab beside the table. Its controller, like the velocity field's
	 * below, is in fpCtrls and is not registered on the coordinate-system controller.
	 */
	javax.swing.JTextField jtxtDMEFPUserDefinedNumSamplesPerSegment;
	javax.swing.JTextField jtxtDMEFPUserDefinedVelocity;
	/**
	 * The frequency fields head the links panel's nine settings, and each direction has its own
	 * controller class.
	 */
	javax.swing.JTextField jtxtDMEFreqDN;
	javax.swing.JTextField jtxtDMEFreqUP;
	javax.swing.JTextField jtxtDMEGndDielectricImaginary;
	javax.swing.JTextField jtxtDMEGndDielectricReal;
	javax.swing.JTextField jtxtDMEGndRoughnessHeight;
	javax.swing.JTextField jtxtDMEPosX;
	javax.swing.JTextField jtxtDMEPosY;
	javax.swing.JTextField jtxtDMEPosZ;
	javax.swing.JTextField jtxtDMERMIDN;
	javax.swing.JTextField jtxtDMERMIUP;
	/**
	 * Referenced by two controllers each: their own runway controller and the DME type controller,
	 * which receives both runway fields through runwayComps.
	 */
	javax.swing.JTextField jtxtDMERunwayLength;
	javax.swing.JTextField jtxtDMERunwayWidth;
	javax.swing.JTextField jtxtDMESWinDN;
	javax.swing.JTextField jtxtDMESWinUP;
	javax.swing.JTextField jtxtDMESigMinDN;
	javax.swing.JTextField jtxtDMESigMinUP;
	javax.swing.JTextField jtxtDMETRS1DN;
	/**
	 * The last of the uplink and downlink fields. Like every text field here, it reaches its
	 * controller only through the ActionEvent fired when Enter is pressed.
	 */
	javax.swing.JTextField jtxtDMETRS1UP;
	// End of variables declaration
}
