/*
 * Builds the localizer tab as a grid of paired widgets: a course column headed by jLabelCourse and
 * a clearance column headed by jLabelClearance, plus five iterator toggles and a read-only
 * datasheet panel. The constructor runs initComponents, which creates, names, labels and lays out
 * every widget and wires the toggles and datasheet buttons back to parent. createControllers must
 * come after that. It wraps each editable widget in a controller built on parent.navModel,
 * registers the controller as that widget's listener and appends it to the caller's list. The
 * toggles, the datasheet buttons and every controller reach the model and the rest of the main
 * window through parent.
 */
package selvinia;

import java.util.ArrayList;

import org.jdesktop.application.ResourceMap;

import selvinia.GUI.CTRL;
import selvinia.GUI.Controllers.CLAntennaClrCrsSeparation;
import selvinia.GUI.Controllers.CLAntennaClrWidth;
import selvinia.GUI.Controllers.CLAntennaRotationCL;
import selvinia.GUI.Controllers.CLAntennaRotationCO;
import selvinia.GUI.Controllers.CLAntennaSetbackCL;
import selvinia.GUI.Controllers.CLAntennaSetbackCO;
import selvinia.GUI.Controllers.CLArrayRotationCL;
import selvinia.GUI.Controllers.CLArrayRotationCO;
import selvinia.GUI.Controllers.CLArrayType;
import selvinia.GUI.Controllers.CLDUError;
import selvinia.GUI.Controllers.CLElementTypeCL;
import selvinia.GUI.Controllers.CLElementTypeCO;
import selvinia.GUI.Controllers.CLFrequencyCL;
import selvinia.GUI.Controllers.CLFrequencyCO;
import selvinia.GUI.Controllers.CLMainHeightCL;
import selvinia.GUI.Controllers.CLMainHeightCO;
import selvinia.GUI.Controllers.CLMainOffsetCL;
import selvinia.GUI.Controllers.CLMainOffsetCO;
import selvinia.GUI.Controllers.CLRecentArptSelviniaDatasheet;

/**
 * Tab of the main window that edits the localizer facility (tab 0).
 */
public class SELVINIAViewLocalizerModel extends javax.swing.JPanel {

	/**
	 * Owning main window, set once by the constructor. Its navModel is read by createControllers
	 * and by the datasheet remove button, and its methods receive the iterator-toggle clicks and
	 * the datasheet view and resync requests.
	 */
	SELVINIAView parent;

	/**
	 * Every widget exists once the constructor returns, so createControllers can be called on any
	 * instance. parent must be non-null by the time a toggle or datasheet button fires, because
	 * those listeners dereference it.
	 */
	public SELVINIAViewLocalizerModel(SELVINIAView parent) {
		this.parent = parent;

		// The anonymous listeners made here read the parent field only when clicked, not during
		// construction.
		initComponents();
	}

	/**
	 * Creates the controllers of this tab's widgets on parent.navModel and adds them to ctrls.
	 */
	void createControllers(ArrayList<CTRL> ctrls) {
		// c and co are reused for every pair. co always holds the latest course-column controller,
		// so the clearance controller built right after it is linked to it through addPreReq.
		CTRL c = null;
		CTRL co = null;
		// Gathers the clearance-column controllers: the seven CL ones plus clearance width and
		// course separation, nine in all. They are handed to the array-type controller at the end.
		// The course-column controllers, the DU-error box and the datasheet controller are not in
		// it.
		ArrayList<CTRL> clearanceWidgets = new ArrayList<CTRL>();

		// Each pair follows the same steps. Build the course controller on its widget and the
		// model read now, make it the widget's ActionListener and append it to ctrls; then do the
		// same for the clearance controller. In ctrls every CO therefore precedes its CL.
		co = new CLFrequencyCO(jCboFrequencyCO, parent.navModel);
		jCboFrequencyCO.addActionListener(co);
		// ctrls belongs to the caller and is only appended to, never cleared. Call this once per
		// panel: a second call on the same list would hold two controllers per widget, and each
		// widget would get a second listener.
		ctrls.add(co);

		// The clearance frequency is a free-text field while the course frequency is a combo box.
		// Both fire actionPerformed; the text field fires it when Enter is pressed.
		c = new CLFrequencyCL(jTxtFrequencyCL, parent.navModel);
		// Links this clearance controller to the course controller built just above. Rebuilding co
		// between these two lines would link it to the wrong widget.
		c.addPreReq(co);
		jTxtFrequencyCL.addActionListener(c);
		ctrls.add(c);
		clearanceWidgets.add(c);

		// Element type uses combo boxes in both columns, so both controllers hear selection
		// changes as action events.
		co = new CLElementTypeCO(jCboElementTypeCO, parent.navModel);
		jCboElementTypeCO.addActionListener(co);
		ctrls.add(co);

		c = new CLElementTypeCL(jCboElementTypeCL, parent.navModel);
		c.addPreReq(co);
		jCboElementTypeCL.addActionListener(c);
		ctrls.add(c);
		clearanceWidgets.add(c);

		// From here to main height, all five pairs are text fields, and each has a matching
		// iterator toggle in initComponents. The toggles get no controller in this method.
		co = new CLAntennaSetbackCO(jTxtAntSetbackCO, parent.navModel);
		jTxtAntSetbackCO.addActionListener(co);
		ctrls.add(co);

		c = new CLAntennaSetbackCL(jTxtAntSetbackCL, parent.navModel);
		c.addPreReq(co);
		jTxtAntSetbackCL.addActionListener(c);
		ctrls.add(c);
		clearanceWidgets.add(c);

		co = new CLAntennaRotationCO(jTxtAntRotationCO, parent.navModel);
		jTxtAntRotationCO.addActionListener(co);
		ctrls.add(co);

		c = new CLAntennaRotationCL(jTxtAntRotationCL, parent.navModel);
		c.addPreReq(co);
		jTxtAntRotationCL.addActionListener(c);
		ctrls.add(c);
		clearanceWidgets.add(c);

		// Array rotation is separate from the antenna rotation pair above; each has its own
		// controllers, widgets and toggle.
		co = new CLArrayRotationCO(jTxtArrayRotationCO, parent.navModel);
		jTxtArrayRotationCO.addActionListener(co);
		ctrls.add(co);

		c = new CLArrayRotationCL(jTxtArrayRotationCL, parent.navModel);
		c.addPreReq(co);
		jTxtArrayRotationCL.addActionListener(c);
		ctrls.add(c);
		clearanceWidgets.add(c);

		co = new CLMainOffsetCO(jTxtMainOffsetCO, parent.navModel);
		jTxtMainOffsetCO.addActionListener(co);
		ctrls.add(co);

		c = new CLMainOffsetCL(jTxtMainOffsetCL, parent.navModel);
		c.addPreReq(co);
		jTxtMainOffsetCL.addActionListener(c);
		ctrls.add(c);
		clearanceWidgets.add(c);

		// Last of the seven CO/CL pairs. After it, ctrls has gained fourteen controllers in this
		// call.
		co = new CLMainHeightCO(jTxtMainHeightCO, parent.navModel);
		jTxtMainHeightCO.addActionListener(co);
		ctrls.add(co);

		c = new CLMainHeightCL(jTxtMainHeightCL, parent.navModel);
		c.addPreReq(co);
		jTxtMainHeightCL.addActionListener(c);
		ctrls.add(c);
		clearanceWidgets.add(c);

		// Clearance width and course separation have only a clearance widget. They get no course
		// controller and no addPreReq link, yet both still go into clearanceWidgets.
		c = new CLAntennaClrWidth(jTxtClrWidth, parent.navModel);
		jTxtClrWidth.addActionListener(c);
		ctrls.add(c);
		clearanceWidgets.add(c);

		c = new CLAntennaClrCrsSeparation(jTxtClrCrsSeparation, parent.navModel);
		jTxtClrCrsSeparation.addActionListener(c);
		ctrls.add(c);
		clearanceWidgets.add(c);

		// The DU-error check box sits in the course column of the layout. It has no clearance
		// partner and stays out of clearanceWidgets.
		c = new CLDUError(jChkDUError, parent.navModel);
		jChkDUError.addActionListener(c);
		ctrls.add(c);

		// No listener is registered here. The text area is non-editable (see initComponents), so
		// the user cannot type into it, and the controller is only appended to ctrls.
		c = new CLRecentArptSelviniaDatasheet(jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet, parent.navModel);
		ctrls.add(c);

		// loading another array file reloads every other control of this tab
		c = new CLArrayType(jCboArrayType, parent.navModel, clearanceWidgets, new ArrayList<CTRL>(ctrls));
		// The copy passed to CLArrayType was taken before the append at the end of this method. It
		// holds the 18 controllers made above, plus anything ctrls held on entry, but not the
		// array-type controller itself, and later appends to ctrls do not reach it.
		jCboArrayType.addActionListener(c);
		// The cast is needed because c is declared as CTRL; it holds because c was just built as a
		// CLArrayType. One object serves as both the action and the mouse listener of the combo
		// box.
		jCboArrayType.addMouseListener((CLArrayType) c);
		// Appended last, so after this method ctrls ends with the array-type controller.
		ctrls.add(c);
	}

	/**
	 * Creates every widget and gives each a component name equal to its resource-key prefix, then
	 * pulls visible text from the resource map. It wires the toggle and datasheet buttons and
	 * builds two GroupLayouts, one inside the datasheet panel and one for the whole tab. Combo
	 * boxes and text fields get only a name here, no items or text.
	 */
	private void initComponents() {
		jLabelCourse = new javax.swing.JLabel();
		jLabelClearance = new javax.swing.JLabel();
		jLabelArrayType = new javax.swing.JLabel();
		jCboArrayType = new javax.swing.JComboBox();
		jLabelFrequency = new javax.swing.JLabel();
		jCboFrequencyCO = new javax.swing.JComboBox();
		jTxtFrequencyCL = new javax.swing.JTextField();
		jLabelElementType = new javax.swing.JLabel();
		jCboElementTypeCO = new javax.swing.JComboBox();
		jCboElementTypeCL = new javax.swing.JComboBox();
		jLabelAntSetback = new javax.swing.JLabel();
		jTxtAntSetbackCO = new javax.swing.JTextField();
		jTxtAntSetbackCL = new javax.swing.JTextField();
		jLabelAntRotation = new javax.swing.JLabel();
		jTxtAntRotationCO = new javax.swing.JTextField();
		jTxtAntRotationCL = new javax.swing.JTextField();
		jLabelArrayRotation = new javax.swing.JLabel();
		jTxtArrayRotationCO = new javax.swing.JTextField();
		jTxtArrayRotationCL = new javax.swing.JTextField();
		jLabelMainOffset = new javax.swing.JLabel();
		jTxtMainOffsetCO = new javax.swing.JTextField();
		jTxtMainOffsetCL = new javax.swing.JTextField();
		jLabelMainHeight = new javax.swing.JLabel();
		jTxtMainHeightCO = new javax.swing.JTextField();
		jTxtMainHeightCL = new javax.swing.JTextField();
		// The five iterator toggles are iteratorToggleButton instances. They are wired below to
		// parent rather than to controllers.
		jTglItAntSetback = new selvinia.Iterators.Widgets.iteratorToggleButton();
		jTglItAntRotation = new selvinia.Iterators.Widgets.iteratorToggleButton();
		jTglItArrayRotation = new selvinia.Iterators.Widgets.iteratorToggleButton();
		jTglItMainOffset = new selvinia.Iterators.Widgets.iteratorToggleButton();
		jTglItMainHeight = new selvinia.Iterators.Widgets.iteratorToggleButton();
		jLabelClrWidth = new javax.swing.JLabel();
		jTxtClrWidth = new javax.swing.JTextField();
		jLabelClrCrsSeparation = new javax.swing.JLabel();
		jTxtClrCrsSeparation = new javax.swing.JTextField();
		jChkDUError = new javax.swing.JCheckBox();
		jPanLocDatasheet = new javax.swing.JPanel();
		jToolBarLocDatasheet = new javax.swing.JToolBar();
		jButLocViewMostRecentArptSelviniaDatasheet = new javax.swing.JButton();
		jButLocRemoveMostRecentArptSelviniaDatasheet = new javax.swing.JButton();
		jScrollPaneLocDatasheet = new javax.swing.JScrollPane();
		jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet = new javax.swing.JTextArea();

		setName("Form"); // NOI18N

		// This is the resource map for this class in the SELVINIAApp context of the Swing
		// Application Framework. Every label text, button text, tool tip and the datasheet border
		// title is looked up from it by key, such as jLabelCourse.text.
		ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SELVINIAViewLocalizerModel.class);
		jLabelCourse.setText(resourceMap.getString("jLabelCourse.text")); // NOI18N
		jLabelCourse.setName("jLabelCourse"); // NOI18N

		jLabelClearance.setText(resourceMap.getString("jLabelClearance.text")); // NOI18N
		jLabelClearance.setName("jLabelClearance"); // NOI18N

		jLabelArrayType.setText(resourceMap.getString("jLabelArrayType.text")); // NOI18N
		jLabelArrayType.setName("jLabelArrayType"); // NOI18N
		// The array-type combo box is only named here; this method adds no items to it.
		jCboArrayType.setName("jCboArrayType"); // NOI18N

		jLabelFrequency.setText(resourceMap.getString("jLabelFrequency.text")); // NOI18N
		jLabelFrequency.setName("jLabelFrequency"); // NOI18N
		jCboFrequencyCO.setName("jCboFrequencyCO"); // NOI18N
		jTxtFrequencyCL.setName("jTxtFrequencyCL"); // NOI18N

		jLabelElementType.setText(resourceMap.getString("jLabelElementType.text")); // NOI18N
		jLabelElementType.setName("jLabelElementType"); // NOI18N
		jCboElementTypeCO.setName("jCboElementTypeCO"); // NOI18N
		jCboElementTypeCL.setName("jCboElementTypeCL"); // NOI18N

		jLabelAntSetback.setText(resourceMap.getString("jLabelAntSetback.text")); // NOI18N
		jLabelAntSetback.setName("jLabelAntSetback"); // NOI18N
		jTxtAntSetbackCO.setName("jTxtAntSetbackCO"); // NOI18N
		jTxtAntSetbackCL.setName("jTxtAntSetbackCL"); // NOI18N

		jLabelAntRotation.setText(resourceMap.getString("jLabelAntRotation.text")); // NOI18N
		jLabelAntRotation.setName("jLabelAntRotation"); // NOI18N
		jTxtAntRotationCO.setName("jTxtAntRotationCO"); // NOI18N
		jTxtAntRotationCL.setName("jTxtAntRotationCL"); // NOI18N

		jLabelArrayRotation.setText(resourceMap.getString("jLabelArrayRotation.text")); // NOI18N
		jLabelArrayRotation.setName("jLabelArrayRotation"); // NOI18N
		jTxtArrayRotationCO.setName("jTxtArrayRotationCO"); // NOI18N
		jTxtArrayRotationCL.setName("jTxtArrayRotationCL"); // NOI18N

		jLabelMainOffset.setText(resourceMap.getString("jLabelMainOffset.text")); // NOI18N
		jLabelMainOffset.setName("jLabelMainOffset"); // NOI18N
		jTxtMainOffsetCO.setName("jTxtMainOffsetCO"); // NOI18N
		jTxtMainOffsetCL.setName("jTxtMainOffsetCL"); // NOI18N

		jLabelMainHeight.setText(resourceMap.getString("jLabelMainHeight.text")); // NOI18N
		jLabelMainHeight.setName("jLabelMainHeight"); // NOI18N
		jTxtMainHeightCO.setName("jTxtMainHeightCO"); // NOI18N
		jTxtMainHeightCL.setName("jTxtMainHeightCL"); // NOI18N

		jTglItAntSetback.setText(resourceMap.getString("jTglItAntSetback.text")); // NOI18N
		jTglItAntSetback.setName("jTglItAntSetback"); // NOI18N
		// Each toggle passes itself and one IterateType to
		// parent.iteratorToggleButtonActionPerformed, so the same parent handler serves all five;
		// the ActionEvent itself is not passed on. Setback maps to FACILITY_SETBACK, antenna
		// rotation to FACILITY_ANTENNA_ROTATION, array rotation to FACILITY_ARRAY_ROTATION, offset
		// to FACILITY_OFFSET and main height to FACILITY_MAIN_HEIGHT.
		jTglItAntSetback.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				parent.iteratorToggleButtonActionPerformed(jTglItAntSetback, selvinia.Iterators.Widgets.FrameIterateStartStopInc.IterateType.FACILITY_SETBACK);
			}
		});

		jTglItAntRotation.setText(resourceMap.getString("jTglItAntRotation.text")); // NOI18N
		jTglItAntRotation.setName("jTglItAntRotation"); // NOI18N
		jTglItAntRotation.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				parent.iteratorToggleButtonActionPerformed(jTglItAntRotation, selvinia.Iterators.Widgets.FrameIterateStartStopInc.IterateType.FACILITY_ANTENNA_ROTATION);
			}
		});

		jTglItArrayRotation.setText(resourceMap.getString("jTglItArrayRotation.text")); // NOI18N
		jTglItArrayRotation.setName("jTglItArrayRotation"); // NOI18N
		jTglItArrayRotation.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				parent.iteratorToggleButtonActionPerformed(jTglItArrayRotation, selvinia.Iterators.Widgets.FrameIterateStartStopInc.IterateType.FACILITY_ARRAY_ROTATION);
			}
		});

		jTglItMainOffset.setText(resourceMap.getString("jTglItMainOffset.text")); // NOI18N
		jTglItMainOffset.setName("jTglItMainOffset"); // NOI18N
		jTglItMainOffset.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				parent.iteratorToggleButtonActionPerformed(jTglItMainOffset, selvinia.Iterators.Widgets.FrameIterateStartStopInc.IterateType.FACILITY_OFFSET);
			}
		});

		jTglItMainHeight.setText(resourceMap.getString("jTglItMainHeight.text")); // NOI18N
		jTglItMainHeight.setName("jTglItMainHeight"); // NOI18N
		jTglItMainHeight.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				parent.iteratorToggleButtonActionPerformed(jTglItMainHeight, selvinia.Iterators.Widgets.FrameIterateStartStopInc.IterateType.FACILITY_MAIN_HEIGHT);
			}
		});

		jLabelClrWidth.setText(resourceMap.getString("jLabelClrWidth.text")); // NOI18N
		jLabelClrWidth.setName("jLabelClrWidth"); // NOI18N
		jTxtClrWidth.setName("jTxtClrWidth"); // NOI18N

		jLabelClrCrsSeparation.setText(resourceMap.getString("jLabelClrCrsSeparation.text")); // NOI18N
		jLabelClrCrsSeparation.setName("jLabelClrCrsSeparation"); // NOI18N
		jTxtClrCrsSeparation.setName("jTxtClrCrsSeparation"); // NOI18N

		jChkDUError.setText(resourceMap.getString("jChkDUError.text")); // NOI18N
		jChkDUError.setName("jChkDUError"); // NOI18N

		// Titled border on the datasheet panel; its title comes from the key
		// jPanLocDatasheet.border.title.
		jPanLocDatasheet.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("jPanLocDatasheet.border.title"))); // NOI18N
		jPanLocDatasheet.setName("jPanLocDatasheet"); // NOI18N

		// A fixed toolbar that cannot float, with rollover on, holds the two datasheet buttons.
		// Both buttons are made non-focusable, so clicking them leaves keyboard focus on whatever
		// widget had it.
		jToolBarLocDatasheet.setFloatable(false);
		jToolBarLocDatasheet.setRollover(true);
		jToolBarLocDatasheet.setName("jToolBarLocDatasheet"); // NOI18N

		jButLocViewMostRecentArptSelviniaDatasheet.setText(resourceMap.getString("jButLocViewMostRecentArptSelviniaDatasheet.text")); // NOI18N
		jButLocViewMostRecentArptSelviniaDatasheet.setToolTipText(resourceMap.getString("jButLocViewMostRecentArptSelviniaDatasheet.toolTipText")); // NOI18N
		jButLocViewMostRecentArptSelviniaDatasheet.setFocusable(false);
		jButLocViewMostRecentArptSelviniaDatasheet.setName("jButLocViewMostRecentArptSelviniaDatasheet"); // NOI18N
		// The view button forwards to a private method that hands the event to parent.
		jButLocViewMostRecentArptSelviniaDatasheet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButLocViewMostRecentArptSelviniaDatasheetActionPerformed(evt);
			}
		});
		jToolBarLocDatasheet.add(jButLocViewMostRecentArptSelviniaDatasheet);

		jButLocRemoveMostRecentArptSelviniaDatasheet.setText(resourceMap.getString("jButLocRemoveMostRecentArptSelviniaDatasheet.text")); // NOI18N
		jButLocRemoveMostRecentArptSelviniaDatasheet.setToolTipText(resourceMap.getString("jButLocRemoveMostRecentArptSelviniaDatasheet.toolTipText")); // NOI18N
		jButLocRemoveMostRecentArptSelviniaDatasheet.setFocusable(false);
		jButLocRemoveMostRecentArptSelviniaDatasheet.setName("jButLocRemoveMostRecentArptSelviniaDatasheet"); // NOI18N
		// The remove button forwards to a private method that clears the model and resyncs.
		jButLocRemoveMostRecentArptSelviniaDatasheet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButLocRemoveMostRecentArptSelviniaDatasheetActionPerformed(evt);
			}
		});
		jToolBarLocDatasheet.add(jButLocRemoveMostRecentArptSelviniaDatasheet);

		jScrollPaneLocDatasheet.setName("jScrollPaneLocDatasheet"); // NOI18N
		// Read-only, word-wrapped text area of 30 columns by 12 rows, shown through the scroll
		// pane. This method puts no text in it; createControllers builds
		// CLRecentArptSelviniaDatasheet on it.
		jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet.setEditable(false);
		jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet.setColumns(30);
		jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet.setLineWrap(true);
		jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet.setRows(12);
		jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet.setWrapStyleWord(true);
		jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet.setName("jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet"); // NOI18N
		jScrollPaneLocDatasheet.setViewportView(jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet);

		// Inner layout: the toolbar sits above the scroll pane and both stretch to the panel's
		// width. The scroll pane prefers 360 wide by 240 high and takes any extra height, while
		// the toolbar stays at its preferred height.
		javax.swing.GroupLayout jPanLocDatasheetLayout = new javax.swing.GroupLayout(jPanLocDatasheet);
		jPanLocDatasheet.setLayout(jPanLocDatasheetLayout);
		jPanLocDatasheetLayout.setHorizontalGroup(
			jPanLocDatasheetLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jToolBarLocDatasheet, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(jScrollPaneLocDatasheet, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
		);
		jPanLocDatasheetLayout.setVerticalGroup(
			jPanLocDatasheetLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanLocDatasheetLayout.createSequentialGroup()
				.addComponent(jToolBarLocDatasheet, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jScrollPaneLocDatasheet, javax.swing.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE))
		);

		// Outer layout, left to right: a trailing-aligned label column, the course column, the
		// clearance column, the toggle column, a 30-pixel gap and the datasheet panel at its
		// preferred size. The two value columns are created non-resizable. The combo boxes prefer
		// 150 wide with a minimum of 0, and the frequency text field prefers 150 with its default
		// minimum.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
					.addComponent(jLabelArrayType)
					.addComponent(jLabelFrequency)
					.addComponent(jLabelElementType)
					.addComponent(jLabelAntSetback)
					.addComponent(jLabelAntRotation)
					.addComponent(jLabelArrayRotation)
					.addComponent(jLabelMainOffset)
					.addComponent(jLabelMainHeight)
					.addComponent(jLabelClrWidth)
					.addComponent(jLabelClrCrsSeparation))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
					.addComponent(jLabelCourse)
					.addComponent(jCboArrayType, 0, 150, Short.MAX_VALUE)
					.addComponent(jCboFrequencyCO, 0, 150, Short.MAX_VALUE)
					.addComponent(jCboElementTypeCO, 0, 150, Short.MAX_VALUE)
					.addComponent(jTxtAntSetbackCO)
					.addComponent(jTxtAntRotationCO)
					.addComponent(jTxtArrayRotationCO)
					.addComponent(jTxtMainOffsetCO)
					.addComponent(jTxtMainHeightCO)
					.addComponent(jChkDUError))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
					.addComponent(jLabelClearance)
					.addComponent(jTxtFrequencyCL, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
					.addComponent(jCboElementTypeCL, 0, 150, Short.MAX_VALUE)
					.addComponent(jTxtAntSetbackCL)
					.addComponent(jTxtAntRotationCL)
					.addComponent(jTxtArrayRotationCL)
					.addComponent(jTxtMainOffsetCL)
					.addComponent(jTxtMainHeightCL)
					.addComponent(jTxtClrWidth)
					.addComponent(jTxtClrCrsSeparation))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jTglItAntSetback)
					.addComponent(jTglItAntRotation)
					.addComponent(jTglItArrayRotation)
					.addComponent(jTglItMainOffset)
					.addComponent(jTglItMainHeight))
				.addGap(30, 30, 30)
				.addComponent(jPanLocDatasheet, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Vertically, each row is a baseline-aligned group of label, course widget, clearance
		// widget and, for five rows, its toggle, so the widgets for one quantity line up across
		// the columns. The DU-error box follows 18 pixels below the last row. The datasheet panel
		// runs beside the whole stack from the top.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelCourse)
							.addComponent(jLabelClearance))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelArrayType)
							.addComponent(jCboArrayType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelFrequency)
							.addComponent(jCboFrequencyCO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jTxtFrequencyCL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelElementType)
							.addComponent(jCboElementTypeCO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jCboElementTypeCL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelAntSetback)
							.addComponent(jTxtAntSetbackCO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jTxtAntSetbackCL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jTglItAntSetback))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelAntRotation)
							.addComponent(jTxtAntRotationCO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jTxtAntRotationCL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jTglItAntRotation))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelArrayRotation)
							.addComponent(jTxtArrayRotationCO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jTxtArrayRotationCL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jTglItArrayRotation))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelMainOffset)
							.addComponent(jTxtMainOffsetCO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jTxtMainOffsetCL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jTglItMainOffset))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelMainHeight)
							.addComponent(jTxtMainHeightCO, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jTxtMainHeightCL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jTglItMainHeight))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelClrWidth)
							.addComponent(jTxtClrWidth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabelClrCrsSeparation)
							.addComponent(jTxtClrCrsSeparation, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addComponent(jChkDUError))
					.addComponent(jPanLocDatasheet, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
	}

	/**
	 * Viewing is handled entirely by parent's wrapper; this panel only passes the event on.
	 */
	private void jButLocViewMostRecentArptSelviniaDatasheetActionPerformed(java.awt.event.ActionEvent evt) {
		parent.jButLocViewMostRecentArptSelviniaDatasheetActionPerformedWrapper(evt);
	}

	/**
	 * The stored datasheet is cleared in the model first, so the resync of all controllers parent
	 * reports as active runs against the cleared model.
	 */
	private void jButLocRemoveMostRecentArptSelviniaDatasheetActionPerformed(java.awt.event.ActionEvent evt) {
		parent.navModel.clearMostRecentlyAppliedAirportSelviniaDatasheet();
		parent.resync(parent.getAllCurrentlyActiveControllers());
	}

	// Variables declaration - do not modify
	javax.swing.JButton jButLocRemoveMostRecentArptSelviniaDatasheet;
	/**
	 * Package-private widgets like this one are used by createControllers and can be reached by
	 * other classes in the selvinia package. The labels, the panel, the scroll pane and the
	 * toolbar are private.
	 */
	javax.swing.JButton jButLocViewMostRecentArptSelviniaDatasheet;
	javax.swing.JComboBox jCboArrayType;
	javax.swing.JComboBox jCboElementTypeCL;
	javax.swing.JComboBox jCboElementTypeCO;
	javax.swing.JComboBox jCboFrequencyCO;
	javax.swing.JCheckBox jChkDUError;
	private javax.swing.JLabel jLabelAntRotation;
	private javax.swing.JLabel jLabelAntSetback;
	private javax.swing.JLabel jLabelArrayRotation;
	private javax.swing.JLabel jLabelArrayType;
	private javax.swing.JLabel jLabelClearance;
	private javax.swing.JLabel jLabelClrCrsSeparation;
	private javax.swing.JLabel jLabelClrWidth;
	private javax.swing.JLabel jLabelCourse;
	private javax.swing.JLabel jLabelElementType;
	private javax.swing.JLabel jLabelFrequency;
	private javax.swing.JLabel jLabelMainHeight;
	private javax.swing.JLabel jLabelMainOffset;
	private javax.swing.JPanel jPanLocDatasheet;
	private javax.swing.JScrollPane jScrollPaneLocDatasheet;
	private javax.swing.JToolBar jToolBarLocDatasheet;
	javax.swing.JTextField jTxtAntRotationCL;
	javax.swing.JTextField jTxtAntRotationCO;
	javax.swing.JTextField jTxtAntSetbackCL;
	javax.swing.JTextField jTxtAntSetbackCO;
	javax.swing.JTextField jTxtArrayRotationCL;
	javax.swing.JTextField jTxtArrayRotationCO;
	javax.swing.JTextField jTxtClrCrsSeparation;
	javax.swing.JTextField jTxtClrWidth;
	javax.swing.JTextField jTxtFrequencyCL;
	/**
	 * Holds the datasheet text shown by CLRecentArptSelviniaDatasheet. It is non-editable, so its
	 * text changes only from code.
	 */
	javax.swing.JTextArea jTxtLocMostRecentlyAppliedAirportSelviniaDatasheet;
	javax.swing.JTextField jTxtMainHeightCL;
	javax.swing.JTextField jTxtMainHeightCO;
	javax.swing.JTextField jTxtMainOffsetCL;
	javax.swing.JTextField jTxtMainOffsetCO;
	/**
	 * The five toggles, one per iterable quantity; each reports to parent with its own
	 * IterateType.
	 */
	selvinia.Iterators.Widgets.iteratorToggleButton jTglItAntSetback;
	selvinia.Iterators.Widgets.iteratorToggleButton jTglItAntRotation;
	selvinia.Iterators.Widgets.iteratorToggleButton jTglItArrayRotation;
	selvinia.Iterators.Widgets.iteratorToggleButton jTglItMainOffset;
	selvinia.Iterators.Widgets.iteratorToggleButton jTglItMainHeight;
	// End of variables declaration
}
