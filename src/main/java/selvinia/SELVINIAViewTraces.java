/*
 * Builds a three-tab Swing panel for editing the plot traces of the parent view's navigation
 * model. The tabs cover localizer or glideslope traces, VOR traces and DME traces, and each is
 * wired to that model. The trace lists show parent.navModel.getTraces() through TraceListModel, so
 * each add or remove handler edits that one list, asks the parent to resync the list, and then
 * recomputes which remove buttons are enabled. Per-trace fields are edited by controller objects
 * built in the three create...Controllers methods; each widget is registered with the parent and
 * its controller becomes the widget's ActionListener. Check boxes and radio buttons for axes,
 * precision, reference and filtering write flags straight into the parent view. Handlers depend on
 * parent.navModel being set, and the course-width button depends on the localizer/glideslope
 * controllers having been created.
 */
package selvinia;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizer;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.FlightParameters.FPVOR;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.Traces.JListTraceList;
import selvinia.DataStructures.Traces.PreTraceDME;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.DataStructures.Traces.PreTraceVOR;
import selvinia.DataStructures.Traces.TraceListModel;
import selvinia.GUI.CTRL;
import selvinia.GUI.Controllers.CLTraceCLRCRSSep;
import selvinia.GUI.Controllers.CLTraceCapAngle;
import selvinia.GUI.Controllers.CLTraceCourseWidthCL;
import selvinia.GUI.Controllers.CLTraceCourseWidthCO;
import selvinia.GUI.Controllers.CLTraceCrsModBalance;
import selvinia.GUI.Controllers.CLTraceCrsSBOPhase;
import selvinia.GUI.Controllers.CLTraceModBalanceCL;
import selvinia.GUI.Controllers.CLTraceOutputParameter;
import selvinia.GUI.Controllers.CLTraceSBOPhaseCL;
import selvinia.GUI.Controllers.CLTraceSwitchField;
import selvinia.GUI.Controllers.CLTraceSwitchFiltering;
import selvinia.GUI.Controllers.CLTraceTraceName;
import selvinia.GUI.Controllers.CLTraceUseCLRCRS;
import selvinia.GUI.Controllers.DMECTRL.DMETraceCTRL.CLDMETraceLinkType;
import selvinia.GUI.Controllers.DMECTRL.DMETraceCTRL.CLDMETracePlotType;
import selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL.CLVORTraceName;
import selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL.CLVORTraceNewModel;
import selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL.CLVORTraceOldModel;
import selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL.CLVORTraceOutput;
import selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL.CLVORTraceSSUnitsDB;
import selvinia.GUI.Controllers.VORCTRL.VORTraceCTRL.CLVORTraceSSUnitsRelative;
import selvinia.Iterators.Widgets.FPCheckboxList;

/**
 * A JPanel whose widgets are all created in initComponents. Every handler below reaches model and
 * view state through the parent field, so the panel only works when it is built with the
 * one-argument constructor.
 */
public class SELVINIAViewTraces extends javax.swing.JPanel {
    
	/**
	 * Owning view. It supplies navModel, the trace controller lists, the GUI component lists and
	 * the flags the handlers write (axes persistence, fixed precision, reference and VOR filter).
	 * It is null after the no-argument constructor, and any handler that reads it then throws
	 * NullPointerException.
	 */
	SELVINIAView parent;
	/**
	 * Starts true and is cleared the first time the new-model radio button is clicked, so the
	 * validation warning dialog appears at most once per panel instance.
	 */
	boolean warningAlfordLoop = true;
	
	
	
	

	/**
	 * Stores the parent before building the widgets. initComponents itself never reads parent, so
	 * the order only matters for handlers that fire later.
	 */
	public SELVINIAViewTraces(SELVINIAView parent) {
		this.parent = parent;
		
		initComponents();
	}

	
	
	/**
	 * Builds the same widgets but leaves parent null, so the panel can be displayed but any
	 * handler that reads parent fails with NullPointerException.
	 */
	public SELVINIAViewTraces() {
		super();
		initComponents();
	}



	/**
	 * Creates every widget and gives it a name plus text, icons and colors from resources.
	 * Listeners are attached that forward to the private handler methods below, and the three tabs
	 * are laid out with GroupLayout. Widgets are all constructed first and configured afterwards
	 * because button groups and layouts refer to many of them at once. No listener fires during
	 * construction, so nothing here touches parent.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
        // Four groups keep radio buttons mutually exclusive: buttonGroup1 holds the flight-segment
        // types, buttonGroup2 the VOR model type, buttonGroup3 the signal-strength units and
        // buttonGroupFilters the VOR filter choice.
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        buttonGroup3 = new javax.swing.ButtonGroup();
        buttonGroupFilters = new javax.swing.ButtonGroup();
        jPanTraces = new javax.swing.JPanel();
        jTabbedPanTraces = new javax.swing.JTabbedPane();
        jPanTracesLocOrGs = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        // The localizer/glideslope and VOR trace lists are created as JListTraceList so
        // initializeTraceListEditor can attach a controller list to be told before each selection
        // change. The DME list created further down is a plain JList and gets no such hook.
        jListTraceList = new JListTraceList();
        jToolBar4 = new javax.swing.JToolBar();
        jButTraceAddTrace = new javax.swing.JButton();
        jButTraceRemoveTrace = new javax.swing.JButton();
        jButTraceRemoveAllTraces = new javax.swing.JButton();
        jPanel5Output = new javax.swing.JPanel();
        jLabel20Filtering = new javax.swing.JLabel();
        jCboTraceSwitchFilter = new javax.swing.JComboBox<>();
        jCboTraceSwitchField = new javax.swing.JComboBox<>();
        jLabel21Fields = new javax.swing.JLabel();
        jPanel6Switches = new javax.swing.JPanel();
        jLabel20 = new javax.swing.JLabel();
        jtxtTraceTraceName = new javax.swing.JTextField();
        jPanel8 = new javax.swing.JPanel();
        jLabel28 = new javax.swing.JLabel();
        jtxtTraceClsCourseWidth = new javax.swing.JTextField();
        jLabel29 = new javax.swing.JLabel();
        jtxtTraceClsModBalance = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        jtxtTraceClsSBOPhase = new javax.swing.JTextField();
        jLabel31 = new javax.swing.JLabel();
        jtxtTraceCLRCRSSep = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        jtxtTraceCaptureAngle = new javax.swing.JTextField();
        jPanel7 = new javax.swing.JPanel();
        jLabel24 = new javax.swing.JLabel();
        jtxtTraceCourseWidth = new javax.swing.JTextField();
        jLabel25 = new javax.swing.JLabel();
        jtxtTraceCrsModBalance = new javax.swing.JTextField();
        jLabel26 = new javax.swing.JLabel();
        jtxtTraceCrsSBOPhase = new javax.swing.JTextField();
        jbutTraceCalcCourseWidth = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        useICAOTolerences = new javax.swing.JCheckBox();
        jCheckBoxReference0 = new javax.swing.JCheckBox();
        jChkboxMaintainAxes = new javax.swing.JCheckBox();
        jCheckBoxFixedPrecisionILS = new javax.swing.JCheckBox();
        jLabel36 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        jLabel38 = new javax.swing.JLabel();
        jLabel39 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel22UseClsCrs = new javax.swing.JLabel();
        jCboTraceOutputParam = new javax.swing.JComboBox<>();
        jCboTraceUseCLRCRS = new javax.swing.JComboBox<>();
        jLabel40 = new javax.swing.JLabel();
        jLabel41 = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        jPanTracesVOR = new javax.swing.JPanel();
        jScrollPane5 = new javax.swing.JScrollPane();
        jListTraceListVOR = new JListTraceList();
        jRadioButtonOrbital = new javax.swing.JRadioButton();
        jRadioButtonRNAV = new javax.swing.JRadioButton();
        jRadioButtonRadial = new javax.swing.JRadioButton();
        jRadioButtonFix = new javax.swing.JRadioButton();
        jScrollPane6 = new javax.swing.JScrollPane();
        // Created as FPCheckboxList although the field is declared as JList.
        // activeFlightSegmentsOfType casts it back to call setCurrentType, so replacing this class
        // breaks that cast.
        jListFlightSegmentsVOR = new FPCheckboxList();
        jToolBar15 = new javax.swing.JToolBar();
        jButAddVORTrace = new javax.swing.JButton();
        jButRemoveVORTrace = new javax.swing.JButton();
        jButRemoveAllVORTraces = new javax.swing.JButton();
        jChkboxMaintainAxesVOR = new javax.swing.JCheckBox();
        jLabel35 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jCboVOROutput = new javax.swing.JComboBox<>();
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jVORTraceSSUnitsDB = new javax.swing.JRadioButton();
        jVORTraceSSUnitsRelative = new javax.swing.JRadioButton();
        jLabel27 = new javax.swing.JLabel();
        jRdoVORTraceModelTypeOldModel = new javax.swing.JRadioButton();
        jRdoVORTraceModelTypeNewModel = new javax.swing.JRadioButton();
        jLabel34 = new javax.swing.JLabel();
        jTextFieldVORTraceName = new javax.swing.JTextField();
        jLabel43 = new javax.swing.JLabel();
        jLabel44 = new javax.swing.JLabel();
        jLabel45 = new javax.swing.JLabel();
        jCheckBoxFixedPrecisionVOR = new javax.swing.JCheckBox();
        jLabel46 = new javax.swing.JLabel();
        jRadioButtonFilterFAA = new javax.swing.JRadioButton();
        jRadioButtonNavFilterCanada = new javax.swing.JRadioButton();
        jPanTracesDME = new javax.swing.JPanel();
        jToolBar23 = new javax.swing.JToolBar();
        jButAddDMETrace = new javax.swing.JButton();
        jButRemoveDMETrace = new javax.swing.JButton();
        jButRemoveAllDMETraces = new javax.swing.JButton();
        jScrollPane10 = new javax.swing.JScrollPane();
        // Plain JList, unlike the other two trace lists, so initializeTraceListEditor does not
        // cast it to JListTraceList.
        jListTraceListDME = new javax.swing.JList<>();
        jComboBoxDMELinkType = new javax.swing.JComboBox<>();
        jComboBoxDMEPlotType = new javax.swing.JComboBox<>();
        jButOpenRecentDME = new javax.swing.JButton();
        jLabel33 = new javax.swing.JLabel();

        setName("Form"); // NOI18N

        jPanTraces.setName("jPanTraces"); // NOI18N
        jPanTraces.setPreferredSize(new java.awt.Dimension(790, 600));

        jTabbedPanTraces.setName("jTabbedPanTraces"); // NOI18N

        jPanTracesLocOrGs.setName("jPanTracesLocOrGs"); // NOI18N

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        // Single selection keeps getSelectedIndex unambiguous for the remove handler and the
        // per-trace controllers. The VOR and DME lists keep JList's default mode, so their
        // getSelectedIndex reports the lowest of possibly several selected rows.
        jListTraceList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jListTraceList.setName("jListTraceList"); // NOI18N
        // Each time the list gains focus, enabled state of the remove buttons is recomputed from
        // the current row count.
        jListTraceList.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jListTraceListFocusGained(evt);
            }
        });
        jScrollPane2.setViewportView(jListTraceList);

        jToolBar4.setFloatable(false);
        jToolBar4.setRollover(true);
        jToolBar4.setName("jToolBar4"); // NOI18N

        // Text, tooltips, icons and colors are looked up under literal keys made of the component
        // name and the property, such as jButTraceAddTrace.icon. Renaming a component here
        // therefore also requires renaming its keys in the resources of this class.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(SELVINIAViewTraces.class);
        jButTraceAddTrace.setIcon(resourceMap.getIcon("jButTraceAddTrace.icon")); // NOI18N
        // Alt+A presses the add button; it is the only mnemonic set anywhere in the panel.
        jButTraceAddTrace.setMnemonic('A');
        jButTraceAddTrace.setToolTipText(resourceMap.getString("jButTraceAddTrace.toolTipText")); // NOI18N
        jButTraceAddTrace.setFocusable(false);
        jButTraceAddTrace.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButTraceAddTrace.setName("jButTraceAddTrace"); // NOI18N
        jButTraceAddTrace.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Every button forwards its click to a private handler of the same name; the anonymous
        // classes hold no state of their own.
        jButTraceAddTrace.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButTraceAddTraceActionPerformed(evt);
            }
        });
        jToolBar4.add(jButTraceAddTrace);

        jButTraceRemoveTrace.setIcon(resourceMap.getIcon("jButTraceRemoveTrace.icon")); // NOI18N
        jButTraceRemoveTrace.setToolTipText(resourceMap.getString("jButTraceRemoveTrace.toolTipText")); // NOI18N
        // Both remove buttons start disabled because the list starts empty.
        // enableTraceListRemoveButtons turns them on once the list model reports rows.
        jButTraceRemoveTrace.setEnabled(false);
        jButTraceRemoveTrace.setFocusable(false);
        jButTraceRemoveTrace.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButTraceRemoveTrace.setName("jButTraceRemoveTrace"); // NOI18N
        jButTraceRemoveTrace.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButTraceRemoveTrace.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButTraceRemoveTraceActionPerformed(evt);
            }
        });
        jToolBar4.add(jButTraceRemoveTrace);

        jButTraceRemoveAllTraces.setIcon(resourceMap.getIcon("jButTraceRemoveAllTraces.icon")); // NOI18N
        jButTraceRemoveAllTraces.setToolTipText(resourceMap.getString("jButTraceRemoveAllTraces.toolTipText")); // NOI18N
        jButTraceRemoveAllTraces.setEnabled(false);
        jButTraceRemoveAllTraces.setFocusable(false);
        jButTraceRemoveAllTraces.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButTraceRemoveAllTraces.setName("jButTraceRemoveAllTraces"); // NOI18N
        jButTraceRemoveAllTraces.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButTraceRemoveAllTraces.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButTraceRemoveAllTracesActionPerformed(evt);
            }
        });
        jToolBar4.add(jButTraceRemoveAllTraces);

        jPanel5Output.setName("jPanel5Output"); // NOI18N

        jLabel20Filtering.setText(resourceMap.getString("jLabel20Filtering.text")); // NOI18N
        jLabel20Filtering.setName("jLabel20Filtering"); // NOI18N

        jCboTraceSwitchFilter.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jCboTraceSwitchFilter.setName("jCboTraceSwitchFilter"); // NOI18N

        jCboTraceSwitchField.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jCboTraceSwitchField.setName("jCboTraceSwitchField"); // NOI18N

        jLabel21Fields.setText(resourceMap.getString("jLabel21Fields.text")); // NOI18N
        jLabel21Fields.setName("jLabel21Fields"); // NOI18N

        // Filter and field selectors sit in two baseline-aligned rows. The filter combo is fixed
        // at 120 pixels wide, while the field combo may stretch to fill the remaining width.
        javax.swing.GroupLayout jPanel5OutputLayout = new javax.swing.GroupLayout(jPanel5Output);
        jPanel5Output.setLayout(jPanel5OutputLayout);
        jPanel5OutputLayout.setHorizontalGroup(
            jPanel5OutputLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5OutputLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel5OutputLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel5OutputLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jLabel21Fields)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jCboTraceSwitchField, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel5OutputLayout.createSequentialGroup()
                        .addComponent(jLabel20Filtering)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jCboTraceSwitchFilter, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel5OutputLayout.setVerticalGroup(
            jPanel5OutputLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5OutputLayout.createSequentialGroup()
                .addGap(3, 3, 3)
                .addGroup(jPanel5OutputLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jCboTraceSwitchFilter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel20Filtering))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5OutputLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel21Fields)
                    .addComponent(jCboTraceSwitchField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel6Switches.setName("jPanel6Switches"); // NOI18N

        jLabel20.setText(resourceMap.getString("jLabel20.text")); // NOI18N
        jLabel20.setName("jLabel20"); // NOI18N

        jtxtTraceTraceName.setText(resourceMap.getString("jtxtTraceTraceName.text")); // NOI18N
        jtxtTraceTraceName.setName("jtxtTraceTraceName"); // NOI18N

        // Trace-name label and a name field fixed at 116 pixels, pushed right by a 58-pixel
        // leading gap.
        javax.swing.GroupLayout jPanel6SwitchesLayout = new javax.swing.GroupLayout(jPanel6Switches);
        jPanel6Switches.setLayout(jPanel6SwitchesLayout);
        jPanel6SwitchesLayout.setHorizontalGroup(
            jPanel6SwitchesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel6SwitchesLayout.createSequentialGroup()
                .addGap(58, 58, 58)
                .addComponent(jLabel20)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jtxtTraceTraceName, javax.swing.GroupLayout.PREFERRED_SIZE, 116, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel6SwitchesLayout.setVerticalGroup(
            jPanel6SwitchesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6SwitchesLayout.createSequentialGroup()
                .addGap(3, 3, 3)
                .addGroup(jPanel6SwitchesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jtxtTraceTraceName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel20))
                .addContainerGap())
        );

        jPanel8.setName("jPanel8"); // NOI18N

        jLabel28.setText(resourceMap.getString("jLabel28.text")); // NOI18N
        jLabel28.setName("jLabel28"); // NOI18N

        jtxtTraceClsCourseWidth.setText(resourceMap.getString("jtxtTraceClsCourseWidth.text")); // NOI18N
        jtxtTraceClsCourseWidth.setName("jtxtTraceClsCourseWidth"); // NOI18N

        jLabel29.setText(resourceMap.getString("jLabel29.text")); // NOI18N
        jLabel29.setName("jLabel29"); // NOI18N

        jtxtTraceClsModBalance.setText(resourceMap.getString("jtxtTraceClsModBalance.text")); // NOI18N
        jtxtTraceClsModBalance.setName("jtxtTraceClsModBalance"); // NOI18N

        jLabel30.setText(resourceMap.getString("jLabel30.text")); // NOI18N
        jLabel30.setName("jLabel30"); // NOI18N

        jtxtTraceClsSBOPhase.setText(resourceMap.getString("jtxtTraceClsSBOPhase.text")); // NOI18N
        jtxtTraceClsSBOPhase.setName("jtxtTraceClsSBOPhase"); // NOI18N

        jLabel31.setText(resourceMap.getString("jLabel31.text")); // NOI18N
        jLabel31.setName("jLabel31"); // NOI18N

        jtxtTraceCLRCRSSep.setText(resourceMap.getString("jtxtTraceCLRCRSSep.text")); // NOI18N
        jtxtTraceCLRCRSSep.setName("jtxtTraceCLRCRSSep"); // NOI18N

        jLabel32.setText(resourceMap.getString("jLabel32.text")); // NOI18N
        jLabel32.setName("jLabel32"); // NOI18N

        jtxtTraceCaptureAngle.setText(resourceMap.getString("jtxtTraceCaptureAngle.text")); // NOI18N
        jtxtTraceCaptureAngle.setName("jtxtTraceCaptureAngle"); // NOI18N

        // Clearance labels form a right-aligned column with the text fields in a column beside
        // them. The capture-angle field is pinned to 116 pixels and the other fields follow its
        // width.
        javax.swing.GroupLayout jPanel8Layout = new javax.swing.GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                .addContainerGap(39, Short.MAX_VALUE)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel30)
                    .addComponent(jLabel29)
                    .addComponent(jLabel31)
                    .addComponent(jLabel32)
                    .addComponent(jLabel28))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jtxtTraceCLRCRSSep, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jtxtTraceClsSBOPhase, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jtxtTraceClsModBalance, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jtxtTraceClsCourseWidth, javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jtxtTraceCaptureAngle, javax.swing.GroupLayout.PREFERRED_SIZE, 116, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addGap(3, 3, 3)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jtxtTraceClsCourseWidth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel28))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel29)
                    .addComponent(jtxtTraceClsModBalance, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel30)
                    .addComponent(jtxtTraceClsSBOPhase, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel31)
                    .addComponent(jtxtTraceCLRCRSSep, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel32)
                    .addComponent(jtxtTraceCaptureAngle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel7.setName("jPanel7"); // NOI18N

        jLabel24.setText(resourceMap.getString("jLabel24.text")); // NOI18N
        jLabel24.setName("jLabel24"); // NOI18N

        jtxtTraceCourseWidth.setText(resourceMap.getString("jtxtTraceCourseWidth.text")); // NOI18N
        jtxtTraceCourseWidth.setName("jtxtTraceCourseWidth"); // NOI18N

        jLabel25.setText(resourceMap.getString("jLabel25.text")); // NOI18N
        jLabel25.setName("jLabel25"); // NOI18N

        jtxtTraceCrsModBalance.setText(resourceMap.getString("jtxtTraceCrsModBalance.text")); // NOI18N
        jtxtTraceCrsModBalance.setName("jtxtTraceCrsModBalance"); // NOI18N

        jLabel26.setText(resourceMap.getString("jLabel26.text")); // NOI18N
        jLabel26.setName("jLabel26"); // NOI18N

        jtxtTraceCrsSBOPhase.setText(resourceMap.getString("jtxtTraceCrsSBOPhase.text")); // NOI18N
        jtxtTraceCrsSBOPhase.setName("jtxtTraceCrsSBOPhase"); // NOI18N

        jbutTraceCalcCourseWidth.setText(resourceMap.getString("jbutTraceCalcCourseWidth.text")); // NOI18N
        jbutTraceCalcCourseWidth.setToolTipText(resourceMap.getString("jbutTraceCalcCourseWidth.toolTipText")); // NOI18N
        jbutTraceCalcCourseWidth.setName("jbutTraceCalcCourseWidth"); // NOI18N
        jbutTraceCalcCourseWidth.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbutTraceCalcCourseWidthActionPerformed(evt);
            }
        });

        // The calculate button sits under the three course fields, right-aligned with them; the
        // course mod-balance field sets the column width, preferring 121 pixels.
        javax.swing.GroupLayout jPanel7Layout = new javax.swing.GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                .addContainerGap(48, Short.MAX_VALUE)
                .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jbutTraceCalcCourseWidth)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel25)
                            .addComponent(jLabel24)
                            .addComponent(jLabel26))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(jtxtTraceCrsModBalance, javax.swing.GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                            .addComponent(jtxtTraceCourseWidth)
                            .addComponent(jtxtTraceCrsSBOPhase))))
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addGap(3, 3, 3)
                .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel24)
                    .addComponent(jtxtTraceCourseWidth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel25)
                    .addComponent(jtxtTraceCrsModBalance, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel26)
                    .addComponent(jtxtTraceCrsSBOPhase, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jbutTraceCalcCourseWidth)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel1.setName("jPanel1"); // NOI18N

        useICAOTolerences.setText(resourceMap.getString("useICAOTolerences.text")); // NOI18N
        useICAOTolerences.setName("useICAOTolerences"); // NOI18N

        jCheckBoxReference0.setText(resourceMap.getString("jCheckBoxReference0.text")); // NOI18N
        jCheckBoxReference0.setName("jCheckBoxReference0"); // NOI18N
        // Both listeners are attached, but only the item listener does work. It fires for
        // programmatic setSelected calls as well as clicks, whereas the action listener only fires
        // when the button is pressed.
        jCheckBoxReference0.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCheckBoxReference0ItemStateChanged(evt);
            }
        });
        jCheckBoxReference0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxReference0ActionPerformed(evt);
            }
        });

        // The item listener mirrors this box into parent.useAxesPersistance; the action listener
        // has an empty body.
        jChkboxMaintainAxes.setText(resourceMap.getString("jChkboxMaintainAxes.text")); // NOI18N
        jChkboxMaintainAxes.setName("jChkboxMaintainAxes"); // NOI18N
        jChkboxMaintainAxes.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jChkboxMaintainAxesItemStateChanged(evt);
            }
        });
        jChkboxMaintainAxes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jChkboxMaintainAxesActionPerformed(evt);
            }
        });

        // The item listener mirrors this box into parent.fixedPrecisionILS.
        jCheckBoxFixedPrecisionILS.setText(resourceMap.getString("jCheckBoxFixedPrecisionILS.text")); // NOI18N
        jCheckBoxFixedPrecisionILS.setName("jCheckBoxFixedPrecisionILS"); // NOI18N
        jCheckBoxFixedPrecisionILS.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCheckBoxFixedPrecisionILSItemStateChanged(evt);
            }
        });

        // Four option check boxes stacked in one left-aligned column with standard related spacing
        // between them.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(10, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jCheckBoxFixedPrecisionILS)
                    .addComponent(jChkboxMaintainAxes)
                    .addComponent(jCheckBoxReference0)
                    .addComponent(useICAOTolerences))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(3, 3, 3)
                .addComponent(useICAOTolerences)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxReference0)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jChkboxMaintainAxes)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxFixedPrecisionILS)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Section header style used throughout: bold Tahoma at 11 points over a background color
        // from resources. setOpaque(true) is required, because a JLabel does not paint its
        // background otherwise.
        jLabel36.setBackground(resourceMap.getColor("jLabel36.background")); // NOI18N
        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText(resourceMap.getString("jLabel36.text")); // NOI18N
        jLabel36.setName("jLabel36"); // NOI18N
        jLabel36.setOpaque(true);

        jLabel37.setBackground(resourceMap.getColor("jLabel37.background")); // NOI18N
        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText(resourceMap.getString("jLabel37.text")); // NOI18N
        jLabel37.setName("jLabel37"); // NOI18N
        jLabel37.setOpaque(true);

        jLabel38.setBackground(resourceMap.getColor("jLabel38.background")); // NOI18N
        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel38.setText(resourceMap.getString("jLabel38.text")); // NOI18N
        jLabel38.setName("jLabel38"); // NOI18N
        jLabel38.setOpaque(true);

        jLabel39.setBackground(resourceMap.getColor("jLabel39.background")); // NOI18N
        jLabel39.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel39.setText(resourceMap.getString("jLabel39.text")); // NOI18N
        jLabel39.setName("jLabel39"); // NOI18N
        jLabel39.setOpaque(true);

        jLabel18.setText(resourceMap.getString("jLabel18.text")); // NOI18N
        jLabel18.setName("jLabel18"); // NOI18N

        jLabel22UseClsCrs.setText(resourceMap.getString("jLabel22UseClsCrs.text")); // NOI18N
        jLabel22UseClsCrs.setName("jLabel22UseClsCrs"); // NOI18N

        // The output-parameter and use-clearance combos get their real behavior from the
        // controllers attached in createLocalizerAndGlideslopeTraceParametersControllers.
        jCboTraceOutputParam.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jCboTraceOutputParam.setName("jCboTraceOutputParam"); // NOI18N

        jCboTraceUseCLRCRS.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jCboTraceUseCLRCRS.setName("jCboTraceUseCLRCRS"); // NOI18N

        jLabel40.setBackground(resourceMap.getColor("jLabel40.background")); // NOI18N
        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText(resourceMap.getString("jLabel40.text")); // NOI18N
        jLabel40.setName("jLabel40"); // NOI18N
        jLabel40.setOpaque(true);

        jLabel41.setBackground(resourceMap.getColor("jLabel41.background")); // NOI18N
        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel41.setText(resourceMap.getString("jLabel41.text")); // NOI18N
        jLabel41.setName("jLabel41"); // NOI18N
        jLabel41.setOpaque(true);

        jLabel42.setBackground(resourceMap.getColor("jLabel42.background")); // NOI18N
        jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel42.setText(resourceMap.getString("jLabel42.text")); // NOI18N
        jLabel42.setName("jLabel42"); // NOI18N
        jLabel42.setOpaque(true);

        // Localizer/glideslope tab: header, toolbar and trace list across the top. Below them sit
        // a left column of name, output, switching and option groups and a right column of course
        // and clearance groups. Every header label is fixed at 363 pixels wide.
        javax.swing.GroupLayout jPanTracesLocOrGsLayout = new javax.swing.GroupLayout(jPanTracesLocOrGs);
        jPanTracesLocOrGs.setLayout(jPanTracesLocOrGsLayout);
        jPanTracesLocOrGsLayout.setHorizontalGroup(
            jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                        .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                                .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                                            .addGap(32, 32, 32)
                                            .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                .addComponent(jPanel6Switches, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jPanel5Output, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                                            .addGap(91, 91, 91)
                                            .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(jLabel22UseClsCrs)
                                                .addComponent(jLabel18))
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                .addComponent(jCboTraceUseCLRCRS, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jCboTraceOutputParam, javax.swing.GroupLayout.PREFERRED_SIZE, 116, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                                            .addContainerGap()
                                            .addComponent(jLabel40, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanTracesLocOrGsLayout.createSequentialGroup()
                                            .addContainerGap()
                                            .addComponent(jLabel41, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                                        .addGap(68, 68, 68)
                                        .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(18, 18, 18)
                                .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jPanel8, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel42, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                                        .addComponent(jLabel37, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(jLabel38, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                                        .addComponent(jLabel39, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(jPanel7, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                            .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel36, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                                .addGap(30, 30, 30)
                                .addComponent(jToolBar4, javax.swing.GroupLayout.PREFERRED_SIZE, 193, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 171, Short.MAX_VALUE))
                    .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addComponent(jScrollPane2)))
                .addGap(30, 30, 30))
        );
        // Vertically the toolbar is fixed at 25 pixels and the trace list at 130 pixels. The two
        // columns start on the same row, directly under the paired headers jLabel37 and jLabel38.
        jPanTracesLocOrGsLayout.setVerticalGroup(
            jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(jLabel36)
                .addGap(11, 11, 11)
                .addComponent(jToolBar4, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(26, 26, 26)
                .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel37)
                    .addComponent(jLabel38))
                .addGap(15, 15, 15)
                .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                        .addComponent(jPanel6Switches, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(15, 15, 15)
                        .addComponent(jLabel39)
                        .addGap(18, 18, 18)
                        .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel18)
                            .addComponent(jCboTraceOutputParam, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanTracesLocOrGsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel22UseClsCrs)
                            .addComponent(jCboTraceUseCLRCRS, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(26, 26, 26)
                        .addComponent(jLabel40)
                        .addGap(15, 15, 15)
                        .addComponent(jPanel5Output, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(15, 15, 15)
                        .addComponent(jLabel41)
                        .addGap(18, 18, 18)
                        .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanTracesLocOrGsLayout.createSequentialGroup()
                        .addComponent(jPanel7, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(16, 16, 16)
                        .addComponent(jLabel42)
                        .addGap(15, 15, 15)
                        .addComponent(jPanel8, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Tabs are added in the order localizer/glideslope, VOR, DME, which gives them indices 0,
        // 1 and 2 in the pane returned by getTabbedPanTraces.
        jTabbedPanTraces.addTab(resourceMap.getString("jPanTracesLocOrGs.TabConstraints.tabTitle"), jPanTracesLocOrGs); // NOI18N

        jPanTracesVOR.setName("jPanTracesVOR"); // NOI18N

        jScrollPane5.setName("jScrollPane5"); // NOI18N

        jListTraceListVOR.setName("jListTraceListVOR"); // NOI18N
        // Gaining focus refreshes the VOR remove buttons. Pressing the mouse loads the clicked
        // trace's output type and unit settings into the widgets below.
        jListTraceListVOR.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jListTraceListVORFocusGained(evt);
            }
        });
        jListTraceListVOR.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jListTraceListVORMousePressed(evt);
            }
        });
        jScrollPane5.setViewportView(jListTraceListVOR);

        // Orbital is the preselected segment type, matching the reset in
        // initializeTraceListEditor. Each of the four type buttons rebuilds the flight-segment
        // list for its own type when clicked.
        buttonGroup1.add(jRadioButtonOrbital);
        jRadioButtonOrbital.setSelected(true);
        jRadioButtonOrbital.setText(resourceMap.getString("jRadioButtonOrbital.text")); // NOI18N
        jRadioButtonOrbital.setName("jRadioButtonOrbital"); // NOI18N
        jRadioButtonOrbital.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonOrbitalActionPerformed(evt);
            }
        });

        buttonGroup1.add(jRadioButtonRNAV);
        jRadioButtonRNAV.setText(resourceMap.getString("jRadioButtonRNAV.text")); // NOI18N
        jRadioButtonRNAV.setName("jRadioButtonRNAV"); // NOI18N
        jRadioButtonRNAV.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonRNAVActionPerformed(evt);
            }
        });

        buttonGroup1.add(jRadioButtonRadial);
        jRadioButtonRadial.setText(resourceMap.getString("jRadioButtonRadial.text")); // NOI18N
        jRadioButtonRadial.setName("jRadioButtonRadial"); // NOI18N
        jRadioButtonRadial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonRadialActionPerformed(evt);
            }
        });

        buttonGroup1.add(jRadioButtonFix);
        jRadioButtonFix.setText(resourceMap.getString("jRadioButtonFix.text")); // NOI18N
        jRadioButtonFix.setName("jRadioButtonFix"); // NOI18N
        jRadioButtonFix.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonFixActionPerformed(evt);
            }
        });

        jScrollPane6.setName("jScrollPane6"); // NOI18N

        // A DefaultListModel is installed because activeFlightSegmentsOfType casts the model to
        // DefaultListModel to clear and fill it. Any other model class would fail that cast.
        jListFlightSegmentsVOR.setModel(new javax.swing.DefaultListModel<>());
        jListFlightSegmentsVOR.setName("jListFlightSegmentsVOR"); // NOI18N
        jScrollPane6.setViewportView(jListFlightSegmentsVOR);

        jToolBar15.setFloatable(false);
        jToolBar15.setRollover(true);
        jToolBar15.setName("jToolBar15"); // NOI18N

        // The VOR add button is enabled from the start; both VOR remove buttons start disabled,
        // like those on the localizer tab.
        jButAddVORTrace.setIcon(resourceMap.getIcon("jButAddVORTrace.icon")); // NOI18N
        jButAddVORTrace.setToolTipText(resourceMap.getString("jButAddVORTrace.toolTipText")); // NOI18N
        jButAddVORTrace.setName("jButAddVORTrace"); // NOI18N
        jButAddVORTrace.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButAddVORTraceActionPerformed(evt);
            }
        });
        jToolBar15.add(jButAddVORTrace);

        jButRemoveVORTrace.setIcon(resourceMap.getIcon("jButRemoveVORTrace.icon")); // NOI18N
        jButRemoveVORTrace.setToolTipText(resourceMap.getString("jButRemoveVORTrace.toolTipText")); // NOI18N
        jButRemoveVORTrace.setEnabled(false);
        jButRemoveVORTrace.setName("jButRemoveVORTrace"); // NOI18N
        jButRemoveVORTrace.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButRemoveVORTraceActionPerformed(evt);
            }
        });
        jToolBar15.add(jButRemoveVORTrace);

        jButRemoveAllVORTraces.setIcon(resourceMap.getIcon("jButRemoveAllVORTraces.icon")); // NOI18N
        jButRemoveAllVORTraces.setToolTipText(resourceMap.getString("jButRemoveAllVORTraces.toolTipText")); // NOI18N
        jButRemoveAllVORTraces.setEnabled(false);
        jButRemoveAllVORTraces.setName("jButRemoveAllVORTraces"); // NOI18N
        jToolBar15.add(jButRemoveAllVORTraces);

        jChkboxMaintainAxesVOR.setText(resourceMap.getString("jChkboxMaintainAxesVOR.text")); // NOI18N
        jChkboxMaintainAxesVOR.setName("jChkboxMaintainAxesVOR"); // NOI18N
        // Writes the same parent.useAxesPersistance flag as jChkboxMaintainAxes. Toggling either
        // box sets the shared flag, and the other box's check mark does not follow.
        jChkboxMaintainAxesVOR.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jChkboxMaintainAxesVORItemStateChanged(evt);
            }
        });

        jLabel35.setBackground(resourceMap.getColor("jLabel35.background")); // NOI18N
        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText(resourceMap.getString("jLabel35.text")); // NOI18N
        jLabel35.setName("jLabel35"); // NOI18N
        jLabel35.setOpaque(true);

        jLabel21.setText(resourceMap.getString("jLabel21.text")); // NOI18N
        jLabel21.setName("jLabel21"); // NOI18N

        // These labels are compared against each VOR trace's output type.
        // jListTraceListVORMousePressed compares them ignoring case, and
        // adjustGUIStateForNewlySelectedVORTrace tests exactly for Brg Error, so editing them
        // changes which traces match.
        jCboVOROutput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Brg Error", "Direct SS", "Reflected SS", "Total SS" }));
        jCboVOROutput.setName("jCboVOROutput"); // NOI18N

        jLabel22.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel22.setText(resourceMap.getString("jLabel22.text")); // NOI18N
        jLabel22.setName("jLabel22"); // NOI18N

        jLabel23.setText(resourceMap.getString("jLabel23.text")); // NOI18N
        jLabel23.setName("jLabel23"); // NOI18N

        // dB is the default unit. For bearing-error traces, adjustGUIStateForNewlySelectedVORTrace
        // disables both unit buttons.
        buttonGroup3.add(jVORTraceSSUnitsDB);
        jVORTraceSSUnitsDB.setSelected(true);
        jVORTraceSSUnitsDB.setText(resourceMap.getString("jVORTraceSSUnitsDB.text")); // NOI18N
        jVORTraceSSUnitsDB.setName("jVORTraceSSUnitsDB"); // NOI18N

        buttonGroup3.add(jVORTraceSSUnitsRelative);
        jVORTraceSSUnitsRelative.setText(resourceMap.getString("jVORTraceSSUnitsRelative.text")); // NOI18N
        jVORTraceSSUnitsRelative.setName("jVORTraceSSUnitsRelative"); // NOI18N

        jLabel27.setText(resourceMap.getString("jLabel27.text")); // NOI18N
        jLabel27.setName("jLabel27"); // NOI18N

        // The old model is preselected. Clicking the new model runs the one-time warning handler
        // as well as the controller added later in createVORTraceParametersControllers.
        buttonGroup2.add(jRdoVORTraceModelTypeOldModel);
        jRdoVORTraceModelTypeOldModel.setSelected(true);
        jRdoVORTraceModelTypeOldModel.setText(resourceMap.getString("jRdoVORTraceModelTypeOldModel.text")); // NOI18N
        jRdoVORTraceModelTypeOldModel.setName("jRdoVORTraceModelTypeOldModel"); // NOI18N

        buttonGroup2.add(jRdoVORTraceModelTypeNewModel);
        jRdoVORTraceModelTypeNewModel.setText(resourceMap.getString("jRdoVORTraceModelTypeNewModel.text")); // NOI18N
        jRdoVORTraceModelTypeNewModel.setName("jRdoVORTraceModelTypeNewModel"); // NOI18N
        jRdoVORTraceModelTypeNewModel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRdoVORTraceModelTypeNewModelActionPerformed(evt);
            }
        });

        jLabel34.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel34.setText(resourceMap.getString("jLabel34.text")); // NOI18N
        jLabel34.setName("jLabel34"); // NOI18N

        jTextFieldVORTraceName.setText(resourceMap.getString("jTextFieldVORTraceName.text")); // NOI18N
        jTextFieldVORTraceName.setName("jTextFieldVORTraceName"); // NOI18N

        jLabel43.setBackground(resourceMap.getColor("jLabel43.background")); // NOI18N
        jLabel43.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel43.setText(resourceMap.getString("jLabel43.text")); // NOI18N
        jLabel43.setName("jLabel43"); // NOI18N
        jLabel43.setOpaque(true);

        jLabel44.setBackground(resourceMap.getColor("jLabel44.background")); // NOI18N
        jLabel44.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel44.setText(resourceMap.getString("jLabel44.text")); // NOI18N
        jLabel44.setName("jLabel44"); // NOI18N
        jLabel44.setOpaque(true);

        jLabel45.setBackground(resourceMap.getColor("jLabel45.background")); // NOI18N
        jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel45.setText(resourceMap.getString("jLabel45.text")); // NOI18N
        jLabel45.setName("jLabel45"); // NOI18N
        jLabel45.setOpaque(true);

        // The item listener writes parent.fixedPrecisionVOR; the action listener has an empty
        // body.
        jCheckBoxFixedPrecisionVOR.setText(resourceMap.getString("jCheckBoxFixedPrecisionVOR.text")); // NOI18N
        jCheckBoxFixedPrecisionVOR.setName("jCheckBoxFixedPrecisionVOR"); // NOI18N
        jCheckBoxFixedPrecisionVOR.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCheckBoxFixedPrecisionVORItemStateChanged(evt);
            }
        });
        jCheckBoxFixedPrecisionVOR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxFixedPrecisionVORActionPerformed(evt);
            }
        });

        jLabel46.setBackground(resourceMap.getColor("jLabel46.background")); // NOI18N
        jLabel46.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel46.setText(resourceMap.getString("jLabel46.text")); // NOI18N
        jLabel46.setName("jLabel46"); // NOI18N
        jLabel46.setOpaque(true);

        // The FAA filter is preselected. Each filter button only acts on its own SELECTED event,
        // and the shared group guarantees one such event whenever the choice switches.
        buttonGroupFilters.add(jRadioButtonFilterFAA);
        jRadioButtonFilterFAA.setSelected(true);
        jRadioButtonFilterFAA.setText(resourceMap.getString("jRadioButtonFilterFAA.text")); // NOI18N
        jRadioButtonFilterFAA.setName("jRadioButtonFilterFAA"); // NOI18N
        jRadioButtonFilterFAA.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jRadioButtonFilterFAAItemStateChanged(evt);
            }
        });

        buttonGroupFilters.add(jRadioButtonNavFilterCanada);
        jRadioButtonNavFilterCanada.setText(resourceMap.getString("jRadioButtonNavFilterCanada.text")); // NOI18N
        jRadioButtonNavFilterCanada.setName("jRadioButtonNavFilterCanada"); // NOI18N
        jRadioButtonNavFilterCanada.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jRadioButtonNavFilterCanadaItemStateChanged(evt);
            }
        });

        // VOR tab from top to bottom: header, toolbar, trace list, the segment-type radios and a
        // segment list 115 pixels high, then rows for name, filter, output, model type, units and
        // the two check boxes. The segment list prefers a width of 897 pixels and may grow beyond
        // it.
        javax.swing.GroupLayout jPanTracesVORLayout = new javax.swing.GroupLayout(jPanTracesVOR);
        jPanTracesVOR.setLayout(jPanTracesVORLayout);
        jPanTracesVORLayout.setHorizontalGroup(
            jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanTracesVORLayout.createSequentialGroup()
                .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanTracesVORLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel35, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanTracesVORLayout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel44, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(jScrollPane6, javax.swing.GroupLayout.DEFAULT_SIZE, 897, Short.MAX_VALUE)
                                .addComponent(jScrollPane5)
                                .addComponent(jToolBar15, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanTracesVORLayout.createSequentialGroup()
                                    .addComponent(jLabel21)
                                    .addGap(4, 4, 4)
                                    .addComponent(jRadioButtonOrbital)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(jRadioButtonRadial)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jRadioButtonRNAV)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jRadioButtonFix))
                                .addGroup(jPanTracesVORLayout.createSequentialGroup()
                                    .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel43, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(jPanTracesVORLayout.createSequentialGroup()
                                            .addGap(30, 30, 30)
                                            .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(jLabel34)
                                                .addComponent(jLabel22)
                                                .addComponent(jLabel27)
                                                .addComponent(jLabel23))
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addGroup(jPanTracesVORLayout.createSequentialGroup()
                                                    .addComponent(jRdoVORTraceModelTypeOldModel)
                                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(jRdoVORTraceModelTypeNewModel))
                                                .addComponent(jTextFieldVORTraceName, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jCboVOROutput, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGroup(jPanTracesVORLayout.createSequentialGroup()
                                                    .addComponent(jVORTraceSSUnitsDB)
                                                    .addGap(18, 18, 18)
                                                    .addComponent(jVORTraceSSUnitsRelative))
                                                .addComponent(jChkboxMaintainAxesVOR)
                                                .addComponent(jCheckBoxFixedPrecisionVOR))))
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jRadioButtonFilterFAA)
                                        .addComponent(jLabel46, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jRadioButtonNavFilterCanada))))
                            .addComponent(jLabel45, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(28, Short.MAX_VALUE))
        );
        jPanTracesVORLayout.setVerticalGroup(
            jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanTracesVORLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel35, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(11, 11, 11)
                .addComponent(jToolBar15, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6)
                .addComponent(jScrollPane5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jRadioButtonOrbital)
                    .addComponent(jRadioButtonRadial)
                    .addComponent(jRadioButtonRNAV)
                    .addComponent(jRadioButtonFix)
                    .addComponent(jLabel21))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane6, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel43)
                    .addComponent(jLabel46))
                .addGap(9, 9, 9)
                .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldVORTraceName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel34)
                    .addComponent(jRadioButtonFilterFAA))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRadioButtonNavFilterCanada)
                .addGap(1, 1, 1)
                .addComponent(jLabel44)
                .addGap(10, 10, 10)
                .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jCboVOROutput, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel22))
                .addGap(4, 4, 4)
                .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jRdoVORTraceModelTypeOldModel)
                    .addComponent(jRdoVORTraceModelTypeNewModel)
                    .addComponent(jLabel27))
                .addGap(26, 26, 26)
                .addComponent(jLabel45)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanTracesVORLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel23)
                    .addComponent(jVORTraceSSUnitsDB)
                    .addComponent(jVORTraceSSUnitsRelative))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jChkboxMaintainAxesVOR)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxFixedPrecisionVOR)
                .addGap(235, 235, 235))
        );

        jTabbedPanTraces.addTab(resourceMap.getString("jPanTracesVOR.TabConstraints.tabTitle"), jPanTracesVOR); // NOI18N

        jPanTracesDME.setName("jPanTracesDME"); // NOI18N

        jToolBar23.setFloatable(false);
        jToolBar23.setRollover(true);
        jToolBar23.setName("jToolBar23"); // NOI18N

        // The DME toolbar follows the other tabs: add is enabled, and both remove buttons stay
        // disabled until enableTraceListDMERemoveButtons sees rows.
        jButAddDMETrace.setIcon(resourceMap.getIcon("jButAddDMETrace.icon")); // NOI18N
        jButAddDMETrace.setToolTipText(resourceMap.getString("jButAddDMETrace.toolTipText")); // NOI18N
        jButAddDMETrace.setName("jButAddDMETrace"); // NOI18N
        jButAddDMETrace.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButAddDMETraceActionPerformed(evt);
            }
        });
        jToolBar23.add(jButAddDMETrace);

        jButRemoveDMETrace.setIcon(resourceMap.getIcon("jButRemoveDMETrace.icon")); // NOI18N
        jButRemoveDMETrace.setToolTipText(resourceMap.getString("jButRemoveDMETrace.toolTipText")); // NOI18N
        jButRemoveDMETrace.setEnabled(false);
        jButRemoveDMETrace.setFocusable(false);
        jButRemoveDMETrace.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButRemoveDMETrace.setName("jButRemoveDMETrace"); // NOI18N
        jButRemoveDMETrace.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButRemoveDMETrace.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButRemoveDMETraceActionPerformed(evt);
            }
        });
        jToolBar23.add(jButRemoveDMETrace);

        jButRemoveAllDMETraces.setIcon(resourceMap.getIcon("jButRemoveAllDMETraces.icon")); // NOI18N
        jButRemoveAllDMETraces.setToolTipText(resourceMap.getString("jButRemoveAllDMETraces.toolTipText")); // NOI18N
        jButRemoveAllDMETraces.setEnabled(false);
        jButRemoveAllDMETraces.setFocusable(false);
        jButRemoveAllDMETraces.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButRemoveAllDMETraces.setName("jButRemoveAllDMETraces"); // NOI18N
        jButRemoveAllDMETraces.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButRemoveAllDMETraces.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButRemoveAllDMETracesActionPerformed(evt);
            }
        });
        jToolBar23.add(jButRemoveAllDMETraces);

        jScrollPane10.setName("jScrollPane10"); // NOI18N

        jListTraceListDME.setName("jListTraceListDME"); // NOI18N
        jScrollPane10.setViewportView(jListTraceListDME);

        // Link-type and plot-type choices. Each combo gets the local handler here and, once
        // createDMETraceParametersControllers runs, a controller that receives the same events.
        jComboBoxDMELinkType.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Uplink", "Downlink", "Mean", "All" }));
        jComboBoxDMELinkType.setName("jComboBoxDMELinkType"); // NOI18N
        jComboBoxDMELinkType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxDMELinkTypeActionPerformed(evt);
            }
        });

        jComboBoxDMEPlotType.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Static", "Dynamic", "CMN", "PFE", "All" }));
        jComboBoxDMEPlotType.setName("jComboBoxDMEPlotType"); // NOI18N
        jComboBoxDMEPlotType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxDMEPlotTypeActionPerformed(evt);
            }
        });

        // Loads a fixed set of twelve result files in one go; the work is done in
        // jButOpenRecentDMEActionPerformed.
        jButOpenRecentDME.setText(resourceMap.getString("jButOpenRecentDME.text")); // NOI18N
        jButOpenRecentDME.setName("jButOpenRecentDME"); // NOI18N
        jButOpenRecentDME.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButOpenRecentDMEActionPerformed(evt);
            }
        });

        jLabel33.setBackground(resourceMap.getColor("jLabel33.background")); // NOI18N
        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText(resourceMap.getString("jLabel33.text")); // NOI18N
        jLabel33.setName("jLabel33"); // NOI18N
        jLabel33.setOpaque(true);

        javax.swing.GroupLayout jPanTracesDMELayout = new javax.swing.GroupLayout(jPanTracesDME);
        jPanTracesDME.setLayout(jPanTracesDMELayout);
        // DME tab: header, toolbar, a trace list that prefers 895 pixels of width, and a row
        // holding the two combos and the open-recent button.
        jPanTracesDMELayout.setHorizontalGroup(
            jPanTracesDMELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanTracesDMELayout.createSequentialGroup()
                .addGroup(jPanTracesDMELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanTracesDMELayout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(jPanTracesDMELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jToolBar23, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanTracesDMELayout.createSequentialGroup()
                                .addComponent(jComboBoxDMELinkType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jComboBoxDMEPlotType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButOpenRecentDME))
                            .addComponent(jScrollPane10, javax.swing.GroupLayout.DEFAULT_SIZE, 895, Short.MAX_VALUE)))
                    .addGroup(jPanTracesDMELayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel33, javax.swing.GroupLayout.PREFERRED_SIZE, 363, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(30, 30, 30))
        );
        jPanTracesDMELayout.setVerticalGroup(
            jPanTracesDMELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanTracesDMELayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel33)
                .addGap(11, 11, 11)
                .addComponent(jToolBar23, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6)
                .addComponent(jScrollPane10, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanTracesDMELayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jComboBoxDMELinkType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jComboBoxDMEPlotType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButOpenRecentDME))
                .addContainerGap(428, Short.MAX_VALUE))
        );

        jTabbedPanTraces.addTab(resourceMap.getString("jPanTracesDME.TabConstraints.tabTitle"), jPanTracesDME); // NOI18N

        // The tabbed pane fills jPanTraces horizontally and prefers 681 pixels of height while
        // still allowing it to grow.
        javax.swing.GroupLayout jPanTracesLayout = new javax.swing.GroupLayout(jPanTraces);
        jPanTraces.setLayout(jPanTracesLayout);
        jPanTracesLayout.setHorizontalGroup(
            jPanTracesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPanTraces)
        );
        jPanTracesLayout.setVerticalGroup(
            jPanTracesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPanTraces, javax.swing.GroupLayout.PREFERRED_SIZE, 681, Short.MAX_VALUE)
        );

        // The outer layout centers jPanTraces at a fixed 960 by 681 pixels, using zero-minimum
        // gaps on each side that absorb any extra space.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 960, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jPanTraces, javax.swing.GroupLayout.PREFERRED_SIZE, 960, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 681, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jPanTraces, javax.swing.GroupLayout.PREFERRED_SIZE, 681, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
    }//GEN-END:initComponents

	
	
	
	
	/**
	 * Appends a new localizer or glideslope trace to the model, redraws the list from the model
	 * and selects the new last row.
	 */
	private void jButTraceAddTraceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButTraceAddTraceActionPerformed
		// The trace is initialized to localizer or glideslope defaults from the facility info,
		// chosen by the model's concrete class. For any other model class the trace is appended
		// without either initialization.
		PreTraceLocalizerOrGlideslope t = new PreTraceLocalizerOrGlideslope();
		if (parent.navModel instanceof NPPMLocalizer) t.initializeToLocalizerDefaults((FILocalizer)parent.navModel.getFacilityInfo());
		else if (parent.navModel instanceof NPPMGlideslope) t.initializeToGlideslopeDefaults((FIGlideslope)parent.navModel.getFacilityInfo());
		// List rows mirror parent.navModel.getTraces() one to one, so after this add the new
		// trace's row is size() - 1. For example, with two existing traces the new one lands at
		// index 2.
		parent.navModel.getTraces().add(t);
		// The resync must run before setSelectedIndex; otherwise the list model would not yet
		// contain the row being selected.
		parent.syncTraceListEditorWithNavModelForLocalizerOrGlideslope();
		jListTraceList.setSelectedIndex(parent.navModel.getTraces().size() - 1);
		if (jListTraceList.getSelectedIndex() == -1) parent.setTraceListJComponentsEnabledStatusTo(true);
		
		// After an add the list has at least one row, so this call enables both remove buttons.
		enableTraceListRemoveButtons();
	}//GEN-LAST:event_jButTraceAddTraceActionPerformed

	/**
	 * Removes the selected trace from the model, then refreshes the list, the editing widgets and
	 * the buttons.
	 */
	private void jButTraceRemoveTraceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButTraceRemoveTraceActionPerformed
		int i = jListTraceList.getSelectedIndex();
		// Guards against an empty selection. The remove buttons are enabled by row count rather
		// than by selection, so a click with nothing selected removes nothing but still resyncs.
		// Example: with three traces and row 1 selected, the former rows 0 and 2 remain as rows 0
		// and 1.
		if (i >= 0) parent.navModel.getTraces().remove(i);
		parent.syncTraceListEditorWithNavModelForLocalizerOrGlideslope();
		// After the resync, no selected row means there is no trace to edit, so the parent
		// disables the per-trace widgets.
		if (jListTraceList.getSelectedIndex() == -1) parent.setTraceListJComponentsEnabledStatusTo(false);
		enableTraceListRemoveButtons();
	}//GEN-LAST:event_jButTraceRemoveTraceActionPerformed

	private void jButTraceRemoveAllTracesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButTraceRemoveAllTracesActionPerformed
		// Empties the model's trace list. Because the list model reads that same list, the resync
		// shows zero rows, and the button update that follows disables both remove buttons.
		parent.navModel.getTraces().clear();
		parent.syncTraceListEditorWithNavModelForLocalizerOrGlideslope();
		if (jListTraceList.getSelectedIndex() == -1) parent.setTraceListJComponentsEnabledStatusTo(false);
		enableTraceListRemoveButtons();
	}//GEN-LAST:event_jButTraceRemoveAllTracesActionPerformed

	/**
	 * Derives a suggested course width for the current facility, writes it into the course-width
	 * field and pushes it into the model through that field's first ActionListener. Nothing is
	 * computed while the field is disabled.
	 */
	private void jbutTraceCalcCourseWidthActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbutTraceCalcCourseWidthActionPerformed
		if (parent.navModel instanceof NPPMLocalizer) {
			//angle(deg) = 2 ATANx(b/s)   
			//[b = perpendicular distance (nm) from the-center line to the delta if0),
			//[S = distance (nm) from-the ideal centerline reference point (sending antenna for SBO loc., mouth of simulated quardant for DBM and CO locs.) to the delta point
			
    		//only compute these if ett's are on
    		if((jtxtTraceCourseWidth != null) && jtxtTraceCourseWidth.isEnabled()) {
    			// The course antenna setback is negated, so a setback of 1000 ft enters the sum as
    			// -1000.
    			double crsAnt2LLZInFt = ((FILocalizerOrGlideslope)parent.navModel.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt() * -1;
    			// Stays 0 unless the localizer branch below sets it.
    			double rwyLen = 0;
    			double ilsPtsC = ((FILocalizerOrGlideslope)parent.navModel.getFacilityInfo()).getILSptCInFt();
    			
    			double totalSetback = crsAnt2LLZInFt;
    			if (parent.navModel instanceof NPPMLocalizer) {
    				// ILS point C is added only for an LDA localizer, or for a course antenna
    				// whose offset SELVINIAUtil.isZero does not treat as zero.
    				if( ((AALocalizer)((FILocalizer)parent.navModel.getFacilityInfo()).getAntennaArray()).isLDALocalizer() ||
    						!SELVINIAUtil.isZero(((AALocalizer)((FILocalizer)parent.navModel.getFacilityInfo()).getAntennaArray()).getAADataCourse().getOffsetFt())) {
    					totalSetback += ilsPtsC;
    				}
    				// Runway length is negated, like the setback. Example: setback 1000 ft, runway
    				// 8000 ft and no offset give totalSetback = -1000 - 8000 = -9000. With an
    				// offset and an ILS point C of 3000 ft the result is -1000 + 3000 - 8000 =
    				// -6000.
    				rwyLen = ((FILocalizerOrGlideslope)parent.navModel.getFacilityInfo()).getRunway().getRwyLenFt() * -1;
    			}
    			
    			totalSetback += rwyLen;
    			
    			// Only the magnitude of the summed distance is passed on, so the sign conventions
    			// above do not change the result. The value from vb6ATANx is doubled and converted
    			// from radians to degrees.
    			double width = 2 * SELVINIAUtil.vb6ATANx(Math.abs(totalSetback), 350) * SELVINIAUtil.RADIANS_TO_DEGREES;
    			
    			
    			// Rounded before the range checks, so the dialog text, the comparison and the
    			// field all show the same figure.
    			width = SELVINIAUtil.roundToXDecimalPoints(width, SELVINIAUtil.getDefaultNumDecimalPlaces());
    			// Below 3 degrees the user decides. Yes returns 0 (JOptionPane.YES_OPTION) and
    			// replaces the value with 3.0; No or closing the dialog keeps it. Example: 2.46
    			// followed by Yes gives 3.0.
    			if(width < 3) {
    				int ret = JOptionPane.showConfirmDialog(null, "Width will be " + width + " which is < 3.0 deg. Limit to 3.0 deg?", "Limit Course Width to 3.0 deg?", JOptionPane.YES_NO_OPTION);
    				if(ret == 0) {
    					width = 3.0;
    				}
    			}
    			// Checked independently of the lower limit, but a value already raised to 3.0
    			// cannot exceed 6, so at most one dialog appears per click. Example: 7.2 followed
    			// by Yes gives 6.0.
    			if(width > 6) {
    				int ret = JOptionPane.showConfirmDialog(null, "Width will be " + width + " which is > 6.0 deg. Limit to 6.0 deg?", "Limit Course Width to 6.0 deg?", JOptionPane.YES_NO_OPTION);
    				if(ret == 0) {
    					width = 6.0;
    				}
    			}
    			
//  			Now tell the control that the course width has been updated
    			jtxtTraceCourseWidth.setText(Double.toString(width) + " deg");
    			// setText alone does not fire a text field's ActionListener, so the first listener
    			// is invoked directly with a synthetic event whose source is the calculate button.
    			// Listeners are returned in the order they were added, so index 0 is the
    			// CLTraceCourseWidthCO controller from
    			// createLocalizerAndGlideslopeTraceParametersControllers. Before that method runs
    			// the array is empty and this line throws ArrayIndexOutOfBoundsException.
    			jtxtTraceCourseWidth.getActionListeners()[0].actionPerformed(new ActionEvent(jbutTraceCalcCourseWidth, 123, "CalcCrsWidth"));
    		}
		}
		
		
		else if (parent.navModel instanceof NPPMGlideslope) {
			//the course width is approximately 0.24 x glide path angle (degrees)
			
			if((jtxtTraceCourseWidth != null) && jtxtTraceCourseWidth.isEnabled()) {
    			
				// Reads the glide path angle from the glideslope antenna array. The casts require
				// the model's facility info to be an FIGlideslope whose array is an AAGlideslope.
				double glidePathAngleDeg = ((AAGlideslope)((FIGlideslope)parent.navModel.getFacilityInfo()).getAntennaArray()).getGlidePathAngleDeg();
				
				// Example: a 3.0 degree glide path gives 0.24 * 3.0, about 0.72 degrees. Unlike
				// the localizer branch, no rounding and no 3 to 6 degree limit is applied.
				double crsWidth = 0.24 * glidePathAngleDeg;
								
				jtxtTraceCourseWidth.setText(Double.toString(crsWidth) + " deg");
    			// Same direct listener call as in the localizer branch, with the same dependency
    			// on the course-width controller already being registered.
    			jtxtTraceCourseWidth.getActionListeners()[0].actionPerformed(new ActionEvent(jbutTraceCalcCourseWidth, 123, "CalcCrsWidth"));
				
			}
		}
		
		
	}//GEN-LAST:event_jbutTraceCalcCourseWidthActionPerformed

	
	
	/**
	 * Mirrors the reference box into parent.defaultReference0 with the sense inverted: checked
	 * stores false and unchecked stores true. The event also fires when the box is changed by
	 * setSelected, not only by a click.
	 */
	private void jCheckBoxReference0ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jCheckBoxReference0ItemStateChanged
		if(evt.getStateChange() == ItemEvent.DESELECTED) { //deselect means this is ATC 
			parent.defaultReference0 = true;
		}
		else { //select means coplanar
			parent.defaultReference0 = false;
		}
		
	}//GEN-LAST:event_jCheckBoxReference0ItemStateChanged

	private void jCheckBoxReference0ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBoxReference0ActionPerformed
		
	}//GEN-LAST:event_jCheckBoxReference0ActionPerformed

	private void jChkboxMaintainAxesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jChkboxMaintainAxesActionPerformed
		
	}//GEN-LAST:event_jChkboxMaintainAxesActionPerformed

	/**
	 * Copies the box state into parent.useAxesPersistance; checked means true.
	 */
	private void jChkboxMaintainAxesItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jChkboxMaintainAxesItemStateChanged
		if(evt.getStateChange() == ItemEvent.DESELECTED) { //deselect means this is Unchecked, so this means we turn it off
			parent.useAxesPersistance = false;
		}
		else {
			parent.useAxesPersistance = true;
		}
	}//GEN-LAST:event_jChkboxMaintainAxesItemStateChanged

	
	

	
	
	
	/**
	 * Recomputes the remove buttons from the row count each time the list gains focus.
	 */
	private void jListTraceListFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jListTraceListFocusGained
		enableTraceListRemoveButtons();	
	}//GEN-LAST:event_jListTraceListFocusGained

	
	//both removeAll loc/GS and removeTrace buttons are activated and deactivated together
		private void enableTraceListRemoveButtons() {	
			// Decides by row count, not by selection: any row present enables both buttons, and an
			// empty list disables both.
			if (jListTraceList.getModel().getSize() != 0) {
				jButTraceRemoveTrace.setEnabled(true);
				jButTraceRemoveAllTraces.setEnabled(true);
			}
			else {
				jButTraceRemoveTrace.setEnabled(false);
				jButTraceRemoveAllTraces.setEnabled(false);
			}
	}
		
		
	
		
		/**
		 * Asks the parent to plot each combination of three prefixes and four file extensions,
		 * twelve calls in all. It goes through all four extensions for one prefix before moving to
		 * the next prefix.
		 */
		private void jButOpenRecentDMEActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButOpenRecentDMEActionPerformed
			// Prefix index 0, 1 and 2 selects the uplink, downlink and mean path; the extension is
			// passed as a separate argument rather than joined here.
			String[] prefix = new String[] {"./DME/UP/DMEUPLNK", "./DME/DN/DMEDNLNK", "./DME/MEAN/DMEMEAN"};
			String[] suffix = new String[] {".CMN", ".STA", ".DYN", ".PFE"};
			
			
			for(int i = 0; i < prefix.length; i++) {
				for(int j = 0; j < suffix.length; j++) {
					// Each file is tried on its own. A failure prints the stack trace and the
					// joined name, for example ./DME/UP/DMEUPLNK.CMN, and the loop carries on, so
					// one unreadable file does not stop the other eleven.
					try {
						parent.plotThisFile(prefix[i], suffix[j]);
					}
					catch(Exception e) {
						e.printStackTrace();
						System.err.println("File: " + prefix[i] + suffix[j] + " failed to parse.");
					}
				}
			}		
			
		}//GEN-LAST:event_jButOpenRecentDMEActionPerformed

		
		
		

		private void jComboBoxDMEPlotTypeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBoxDMEPlotTypeActionPerformed
			
		}//GEN-LAST:event_jComboBoxDMEPlotTypeActionPerformed

		/**
		 * Returns at once when no DME trace is selected; the controller registered later on this
		 * combo receives the same event.
		 */
		private void jComboBoxDMELinkTypeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBoxDMELinkTypeActionPerformed
			
			
			
			if (jListTraceListDME.getSelectedIndex() == -1) return;
			
		
		}//GEN-LAST:event_jComboBoxDMELinkTypeActionPerformed

		/**
		 * Empties the model's trace list, resyncs the DME list and recomputes the DME remove
		 * buttons, which end disabled because the list now has no rows.
		 */
		private void jButRemoveAllDMETracesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButRemoveAllDMETracesActionPerformed
			parent.navModel.getTraces().clear();
			parent.syncTraceListEditorWithNavModelForDME();
			if (jListTraceList.getSelectedIndex() == -1) parent.setTraceListJComponentsEnabledStatusTo(false);
			enableTraceListDMERemoveButtons();	
		}//GEN-LAST:event_jButRemoveAllDMETracesActionPerformed

		/**
		 * Same pattern as the localizer remove: remove the selected row's trace only if a row is
		 * selected, resync, disable the per-trace widgets when nothing remains selected, then
		 * update the buttons.
		 */
		private void jButRemoveDMETraceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButRemoveDMETraceActionPerformed
			int i = jListTraceListDME.getSelectedIndex();
			if (i >= 0) parent.navModel.getTraces().remove(i);
			parent.syncTraceListEditorWithNavModelForDME();
			if (jListTraceListDME.getSelectedIndex() == -1) parent.setTraceListJComponentsEnabledStatusTo(false);
			enableTraceListDMERemoveButtons();
		}//GEN-LAST:event_jButRemoveDMETraceActionPerformed

		/**
		 * Appends a trace initialized to DME defaults, resyncs, selects the new last row at size()
		 * - 1 and enables the DME remove buttons.
		 */
		private void jButAddDMETraceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButAddDMETraceActionPerformed
			PreTraceDME t = new PreTraceDME();
			t.initializeToDMEDefaults();
			parent.navModel.getTraces().add(t);
			parent.syncTraceListEditorWithNavModelForDME();
			jListTraceListDME.setSelectedIndex(parent.navModel.getTraces().size() - 1);
			if (jListTraceListDME.getSelectedIndex() == -1) parent.setTraceListJComponentsEnabledStatusTo(true);
			
			enableTraceListDMERemoveButtons();
		
			
		}//GEN-LAST:event_jButAddDMETraceActionPerformed

	/**
	 * Shares parent.useAxesPersistance with jChkboxMaintainAxes on the localizer tab; checked
	 * means true.
	 */
	private void jChkboxMaintainAxesVORItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jChkboxMaintainAxesVORItemStateChanged
		if(evt.getStateChange() == ItemEvent.DESELECTED) { //deselect means this is Unchecked, so this means we turn it off
			parent.useAxesPersistance = false;
		}
		else {
			parent.useAxesPersistance = true;
		}
	}//GEN-LAST:event_jChkboxMaintainAxesVORItemStateChanged

	/**
	 * Removes the trace of the lowest selected VOR row. The VOR list allows several rows to be
	 * selected, so any other selected rows stay.
	 */
	private void jButRemoveVORTraceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButRemoveVORTraceActionPerformed
		
		int i = jListTraceListVOR.getSelectedIndex();
		if (i >= 0) parent.navModel.getTraces().remove(i);
		parent.syncTraceListEditorWithNavModelForVOR();
		if (jListTraceListVOR.getSelectedIndex() == -1) parent.setTraceListJComponentsEnabledStatusTo(false);
		enableTraceListVORRemoveButtons();
	}//GEN-LAST:event_jButRemoveVORTraceActionPerformed

		/**
		 * Adds a VOR trace with VOR defaults, selects it, and then aligns the unit radio buttons
		 * with it.
		 */
		private void jButAddVORTraceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButAddVORTraceActionPerformed
			PreTraceVOR t = new PreTraceVOR();
			
			t.initializeToVORDefaults();
			
			parent.navModel.getTraces().add(t);			
			parent.syncTraceListEditorWithNavModelForVOR();
			jListTraceListVOR.setSelectedIndex(parent.navModel.getTraces().size() - 1);
			if (jListTraceListVOR.getSelectedIndex() == -1) parent.setTraceListJComponentsEnabledStatusTo(true);
			
			// Selecting from code does not pass through the mouse-press handler that normally
			// syncs the unit buttons, so that sync is done here. If the default output is Brg
			// Error, this also disables the buttons and sets the units to deg.
			adjustGUIStateForNewlySelectedVORTrace(t);			
			enableTraceListVORRemoveButtons();
			
		}//GEN-LAST:event_jButAddVORTraceActionPerformed
		
		
		

		/**
		 * Each segment-type radio rebuilds the flight-segment list for its type string and leaves
		 * only those segments active.
		 */
		private void jRadioButtonFixActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonFixActionPerformed
			activeFlightSegmentsOfType("fixed");
		}//GEN-LAST:event_jRadioButtonFixActionPerformed

		/**
		 * Radial counterpart of the other type buttons; the previous type's segments are
		 * deactivated by the rebuild.
		 */
		private void jRadioButtonRadialActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonRadialActionPerformed
			activeFlightSegmentsOfType("radial");
			
		}//GEN-LAST:event_jRadioButtonRadialActionPerformed

		/**
		 * RNAV counterpart of the other type buttons.
		 */
		private void jRadioButtonRNAVActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonRNAVActionPerformed
			activeFlightSegmentsOfType("rnav");
		}//GEN-LAST:event_jRadioButtonRNAVActionPerformed

		/**
		 * Orbital counterpart of the other type buttons. Orbital is also the default type set in
		 * initComponents and initializeTraceListEditor.
		 */
		private void jRadioButtonOrbitalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonOrbitalActionPerformed
			activeFlightSegmentsOfType("orbital");
		}//GEN-LAST:event_jRadioButtonOrbitalActionPerformed

		
		/**
		 * Loads the pressed row's trace into the VOR output combo and the unit buttons.
		 */
		private void jListTraceListVORMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jListTraceListVORMousePressed
			// locationToIndex returns the nearest row, even for a point below the last row, and
			// returns -1 only when the list is empty.
			int index = jListTraceListVOR.locationToIndex(evt.getPoint());
			
			if(index != -1) {
				
				// Selects the combo entry whose text equals the trace's output type, ignoring
				// case; if nothing matches the combo is left as it was. The cast requires the
				// model's trace at this index to be a PreTraceVOR.
				for(int i = 0; i < jCboVOROutput.getItemCount(); i++) {
					if( ((PreTraceVOR)parent.navModel.getTraces().get(index)).getOutputType().toLowerCase().
							equals(jCboVOROutput.getItemAt(i).toString().toLowerCase())){
						jCboVOROutput.setSelectedIndex(i);
					}
				}
				
				// Runs after the combo update, so the unit buttons reflect the same trace whose
				// output type was just shown.
				adjustGUIStateForNewlySelectedVORTrace( (PreTraceVOR)parent.navModel.getTraces().get(index));		 
			}
			
		}//GEN-LAST:event_jListTraceListVORMousePressed

		private void jListTraceListVORFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jListTraceListVORFocusGained
			enableTraceListVORRemoveButtons();	
		}//GEN-LAST:event_jListTraceListVORFocusGained

		private void jRdoVORTraceModelTypeNewModelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRdoVORTraceModelTypeNewModelActionPerformed
			// The flag is cleared right after the dialog, so later clicks on the new-model button
			// go straight to its controller.
			if(warningAlfordLoop) {
				JOptionPane.showMessageDialog(null, "Warning: Alford Loop Results have not been validated.");
				warningAlfordLoop = false;
			}
		}//GEN-LAST:event_jRdoVORTraceModelTypeNewModelActionPerformed

		
		
		/**
		 * Mirrors the ILS precision box into parent.fixedPrecisionILS; checked means true.
		 */
		private void jCheckBoxFixedPrecisionILSItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jCheckBoxFixedPrecisionILSItemStateChanged
			if(evt.getStateChange() == ItemEvent.DESELECTED) { //deselect means this is Unchecked, so this means we turn it off
				parent.fixedPrecisionILS = false;
			}
			else {
				parent.fixedPrecisionILS = true;
			}
		}//GEN-LAST:event_jCheckBoxFixedPrecisionILSItemStateChanged
		

		private void jCheckBoxFixedPrecisionVORActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBoxFixedPrecisionVORActionPerformed
			
			
			
		}//GEN-LAST:event_jCheckBoxFixedPrecisionVORActionPerformed

		/**
		 * Mirrors the VOR precision box into parent.fixedPrecisionVOR; checked means true.
		 */
		private void jCheckBoxFixedPrecisionVORItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jCheckBoxFixedPrecisionVORItemStateChanged
			if(evt.getStateChange() == ItemEvent.DESELECTED) { //deselect means this is Unchecked, so this means we turn it off
				parent.fixedPrecisionVOR = false;
			}
			else {
				parent.fixedPrecisionVOR = true;
			}
		}//GEN-LAST:event_jCheckBoxFixedPrecisionVORItemStateChanged

		/**
		 * Ignores DESELECTED events. The other filter button's SELECTED event sets the value, so
		 * after every switch parent.vorFilter names the button that is checked.
		 */
		private void jRadioButtonFilterFAAItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jRadioButtonFilterFAAItemStateChanged
			if(evt.getStateChange() == ItemEvent.SELECTED) {
				parent.vorFilter = SELVINIAView.VORFilter.FAA;
			}
		}//GEN-LAST:event_jRadioButtonFilterFAAItemStateChanged

		/**
		 * Counterpart of the FAA handler. Only the SELECTED event writes, so the deselection of
		 * this button leaves the work to the FAA button's event.
		 */
		private void jRadioButtonNavFilterCanadaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jRadioButtonNavFilterCanadaItemStateChanged
			if(evt.getStateChange() == ItemEvent.SELECTED){
				parent.vorFilter = SELVINIAView.VORFilter.NAVCANADA;
			}
		}//GEN-LAST:event_jRadioButtonNavFilterCanadaItemStateChanged

		//both removeAllVOR and removeVOR buttons are activated and deactivated together
		private void enableTraceListVORRemoveButtons() {	
			// Same row-count rule as for the localizer list: any rows enable both buttons.
			if (jListTraceListVOR.getModel().getSize() != 0) {
				jButRemoveVORTrace.setEnabled(true);
				jButRemoveAllVORTraces.setEnabled(true);
			}
			else {
				jButRemoveVORTrace.setEnabled(false);
				jButRemoveAllVORTraces.setEnabled(false);
			}
		}
		
		//both removeAllDME and removeDME buttons are activated and deactivated together
		private void enableTraceListDMERemoveButtons() {	
			// Same row-count rule, applied to the DME list and its two remove buttons.
			if (jListTraceListDME.getModel().getSize() != 0) {
				jButRemoveDMETrace.setEnabled(true);
				jButRemoveAllDMETraces.setEnabled(true);
			}
			else {
				jButRemoveDMETrace.setEnabled(false);
				jButRemoveAllDMETraces.setEnabled(false);
			}
		}



		/**
		 * Rebuilds the flight-segment check-box list so it holds exactly the flights whose type
		 * matches type. Each listed flight is shown checked and marked active in the FPVOR flight
		 * parameters, and every other segment ends inactive.
		 */
		protected void activeFlightSegmentsOfType(String type) {
			// The cast requires the current model to carry FPVOR flight parameters; any other
			// class throws ClassCastException.
			FPVOR fp = (FPVOR)parent.navModel.getFlightParameters();
			System.out.println(jListFlightSegmentsVOR.getModel().getClass().toString());
			
			((DefaultListModel)jListFlightSegmentsVOR.getModel()).clear();
        	// Deactivating every segment first is what makes the result exclusive: segments of a
        	// previously chosen type are switched off before the matching ones are switched on.
        	fp.deactivateAllSegments();
        	
        	int typeIndex = 0;
			for (int i = 0; i < fp.getFlights().size(); i++) {
				// Compares the flight's own type with the value that same flight's getFlightType
				// returns for the type string. The comparison uses ==, which means identity for
				// objects and value equality for primitives, depending on the return type.
				if ((fp.getFlights().get(i).getFlightType() == fp.getFlights().get(i).getFlightType(type))) {
					// The list's current type is set only inside this branch, so when no flight
					// matches, the list ends empty but keeps its previous current type.
					JCheckBox cb = new JCheckBox(fp.getFlights().get(i).toStringListMenu());
					// Every listed segment starts checked and active, which keeps each check box
					// and its flight's active flag in step.
					boolean b = true;
					cb.setSelected(b);
					fp.getFlights().get(i).setActive(b);
					typeIndex++;
					((FPCheckboxList)jListFlightSegmentsVOR).setCurrentType(type);
		        	((DefaultListModel)jListFlightSegmentsVOR.getModel()).addElement(cb);								
		        }
			}
			
		}

		/**
		 * Rebuilds the segment list for whichever type radio is selected, checking Orbital,
		 * Radial, Fix and RNAV in that order. If none is selected nothing happens.
		 */
		protected void activeFlightSegmentsOfSelectedType() {
			if (jRadioButtonOrbital.isSelected()) {
				activeFlightSegmentsOfType("orbital");
			}
			else if (jRadioButtonRadial.isSelected()) {
				activeFlightSegmentsOfType("radial");
			}
			else if (jRadioButtonFix.isSelected()) {
				activeFlightSegmentsOfType("fix");
			}
			else if (jRadioButtonRNAV.isSelected()) {
				activeFlightSegmentsOfType("rnav");
			}
		}
		
		/**
		 * Aligns the unit radio buttons with the given trace and normalizes the trace's stored
		 * units to a value those buttons can show.
		 */
		public void adjustGUIStateForNewlySelectedVORTrace(PreTraceVOR t) {	
			
			System.out.println("Output Type: " + t.getOutputType());
			
			// Bearing-error traces are forced to deg units and the unit choice is disabled. The
			// comparison here is exact and case-sensitive.
			if(t.getOutputType().equals("Brg Error")) {
				t.setSSUnits("deg");
				jVORTraceSSUnitsDB.setEnabled(false);
				jVORTraceSSUnitsRelative.setEnabled(false);
			}
			else {				
				jVORTraceSSUnitsDB.setEnabled(true);
				jVORTraceSSUnitsRelative.setEnabled(true);
				
				// dB and Relative each select their own button. Any other stored value, such as
				// deg left over from an earlier Brg Error output, falls back to dB and is written
				// back to the trace. Example: a trace changed from Brg Error to Direct SS with
				// units deg ends with units dB and the dB button selected.
				if(t.getSSUnits().equals("dB")) {
					jVORTraceSSUnitsDB.setSelected(true);
				}
				else if (t.getSSUnits().equals("Relative")) {
					jVORTraceSSUnitsRelative.setSelected(true);
				}
				else {
					jVORTraceSSUnitsDB.setSelected(true);
					t.setSSUnits("dB");
				}				
			}				
		}
		


		/**
		 * Binds the three lists to parent.navModel through TraceListModel and hooks the
		 * localizer/glideslope and VOR lists to their controller lists. It then resyncs each list
		 * from the model and resets the radio defaults. parent.navModel must already be set, and
		 * the per-trace widgets end up disabled.
		 */
		void initializeTraceListEditor() {
			  jListTraceList.setModel(new TraceListModel(parent.navModel,jListTraceList));
			  ((JListTraceList)jListTraceList).setNotifyBeforeSelectionChange(parent.TraceMVCControllers);
			  parent.syncTraceListEditorWithNavModelForLocalizerOrGlideslope();

			  jListTraceListVOR.setModel(new TraceListModel(parent.navModel,jListTraceListVOR));
			  ((JListTraceList)jListTraceListVOR).setNotifyBeforeSelectionChange(parent.VORTraceMVCControllers);
			  parent.syncTraceListEditorWithNavModelForVOR();
			  
			  // Resets the segment type, model type and unit radios to the same defaults that
			  // initComponents selected.
			  jRadioButtonOrbital.setSelected(true);
			  jRdoVORTraceModelTypeOldModel.setSelected(true);
			  jVORTraceSSUnitsDB.setSelected(true);
			  
			  // The DME list is a plain JList, so it gets a model but no before-selection
			  // notification.
			  jListTraceListDME.setModel(new TraceListModel(parent.navModel,jListTraceListDME));
			  parent.syncTraceListEditorWithNavModelForDME();
			  
			  // No trace is selected at this point, so the parent starts with the per-trace
			  // widgets disabled.
			  parent.setTraceListJComponentsEnabledStatusTo(false);
		}
		
	

		
		/**
		 * Package-level accessors that hand these widgets to the owning view; each returns the
		 * live widget, not a copy.
		 */
		JTabbedPane getTabbedPanTraces() {
			return jTabbedPanTraces;
		}

		JRadioButton getjRdoVORTraceModelTypeNewModel() {
			return jRdoVORTraceModelTypeNewModel;
		}

		/**
		 * The field is raw-typed and is returned as JComboBox<Object>, an unchecked conversion the
		 * compiler allows for raw types.
		 */
		JComboBox<Object> getjCboTraceOutputParam() {
			return jCboTraceOutputParam;
		}


		JList getjListTraceList() {
			return jListTraceList;
		}


		JList getjListTraceListVOR() {
			return jListTraceListVOR;
		}
		
		JList getjListTraceListDME() {
			return jListTraceListDME;
		}
		
	


		/**
		 * Builds one controller per localizer/glideslope trace widget in four steps. The
		 * controller is given the widget, parent.navModel and the trace list; the widget joins
		 * parent.traceGUIJComponents; the controller becomes the widget's ActionListener; and it
		 * joins parent.TraceMVCControllers. Calling this a second time attaches a second
		 * controller to every widget.
		 */
		public void createLocalizerAndGlideslopeTraceParametersControllers() {
			CTRL c = null;
			
			// Clearance and course controllers are collected separately and handed together to
			// CLTraceUseCLRCRS at the end.
			ArrayList<CTRL> traceClearanceWidgets = new ArrayList<CTRL>();
			ArrayList<CTRL> traceCourseWidgets = new ArrayList<CTRL>();
			
			// The output-parameter controller is also given the switch field, switch filter and
			// use-clearance combos.
			c = new CLTraceOutputParameter(jCboTraceOutputParam, parent.navModel, jListTraceList, jCboTraceSwitchField, jCboTraceSwitchFilter, jCboTraceUseCLRCRS);
			parent.traceGUIJComponents.add(jCboTraceOutputParam);
			jCboTraceOutputParam.addActionListener(c);
			parent.TraceMVCControllers.add(c);
			
			c = new CLTraceSwitchFiltering(jCboTraceSwitchFilter, parent.navModel, jListTraceList);
			parent.traceGUIJComponents.add(jCboTraceSwitchFilter);
			jCboTraceSwitchFilter.addActionListener(c);
			parent.TraceMVCControllers.add(c);
			
			c = new CLTraceSwitchField(jCboTraceSwitchField, parent.navModel, jListTraceList);
			parent.traceGUIJComponents.add(jCboTraceSwitchField);
			jCboTraceSwitchField.addActionListener(c);
			parent.TraceMVCControllers.add(c);
			
			// Registered first on jtxtTraceCourseWidth, so it becomes listener index 0, which
			// jbutTraceCalcCourseWidthActionPerformed calls directly.
			c = new CLTraceCourseWidthCO(jtxtTraceCourseWidth, parent.navModel, jListTraceList);
			parent.traceGUIJComponents.add(jtxtTraceCourseWidth);
			jtxtTraceCourseWidth.addActionListener(c);
			parent.TraceMVCControllers.add(c);
			traceCourseWidgets.add(c);
					
			c = new CLTraceCrsModBalance(jtxtTraceCrsModBalance, parent.navModel, jListTraceList);
			parent.traceGUIJComponents.add(jtxtTraceCrsModBalance);
			jtxtTraceCrsModBalance.addActionListener(c);
			parent.TraceMVCControllers.add(c);
			traceCourseWidgets.add(c);
			
			c = new CLTraceCrsSBOPhase(jtxtTraceCrsSBOPhase, parent.navModel, jListTraceList);
			parent.traceGUIJComponents.add(jtxtTraceCrsSBOPhase);
			jtxtTraceCrsSBOPhase.addActionListener(c);
			parent.TraceMVCControllers.add(c);
			traceCourseWidgets.add(c);
			
			c = new CLTraceCourseWidthCL(jtxtTraceClsCourseWidth, parent.navModel, jListTraceList);
			parent.traceGUIJComponents.add(jtxtTraceClsCourseWidth);
			jtxtTraceClsCourseWidth.addActionListener(c);
			parent.TraceMVCControllers.add(c);
			traceClearanceWidgets.add(c);
			
			c = new CLTraceModBalanceCL(jtxtTraceClsModBalance, parent.navModel, jListTraceList);
			parent.traceGUIJComponents.add(jtxtTraceClsModBalance);
			jtxtTraceClsModBalance.addActionListener(c);
			parent.TraceMVCControllers.add(c);
			traceClearanceWidgets.add(c);
						
			c = new CLTraceSBOPhaseCL(jtxtTraceClsSBOPhase, parent.navModel, jListTraceList);
			parent.traceGUIJComponents.add(jtxtTraceClsSBOPhase);
			jtxtTraceClsSBOPhase.addActionListener(c);
			parent.TraceMVCControllers.add(c); 
			traceClearanceWidgets.add(c);
			
			c = new CLTraceCLRCRSSep(jtxtTraceCLRCRSSep, parent.navModel, jListTraceList);
			parent.traceGUIJComponents.add(jtxtTraceCLRCRSSep);
			jtxtTraceCLRCRSSep.addActionListener(c);
			parent.TraceMVCControllers.add(c);	
			traceClearanceWidgets.add(c);
			
			c = new CLTraceCapAngle(jtxtTraceCaptureAngle, parent.navModel, jListTraceList);
			parent.traceGUIJComponents.add(jtxtTraceCaptureAngle);
			jtxtTraceCaptureAngle.addActionListener(c);
			parent.TraceMVCControllers.add(c);
			traceClearanceWidgets.add(c);
			
			// Built after every clearance and course controller, so both lists are complete when
			// they are passed in.
			c = new CLTraceUseCLRCRS(jCboTraceUseCLRCRS, parent.navModel, jListTraceList, traceClearanceWidgets, traceCourseWidgets);
			parent.traceGUIJComponents.add(jCboTraceUseCLRCRS);
			jCboTraceUseCLRCRS.addActionListener(c);
			parent.TraceMVCControllers.add(c);
			
			// The trace-name field follows the same four-step wiring but belongs to neither the
			// clearance group nor the course group.
			c = new CLTraceTraceName(jtxtTraceTraceName, parent.navModel, jListTraceList);
			parent.traceGUIJComponents.add(jtxtTraceTraceName);
			jtxtTraceTraceName.addActionListener(c);
			parent.TraceMVCControllers.add(c);
			
			
			
			
		}
		
		/**
		 * Same four-step wiring for the VOR widgets, using parent.VORtraceGUIJComponents and
		 * parent.VORTraceMVCControllers.
		 */
		public void createVORTraceParametersControllers() {
			CTRL c = null;
			
			c = new CLVORTraceOutput(jCboVOROutput, parent.navModel, jListTraceListVOR);
			parent.VORtraceGUIJComponents.add(jCboVOROutput);
			jCboVOROutput.addActionListener(c);
			parent.VORTraceMVCControllers.add(c);
			
			c = new CLVORTraceSSUnitsDB(jVORTraceSSUnitsDB, parent.navModel, jListTraceListVOR);
			parent.VORtraceGUIJComponents.add(jVORTraceSSUnitsDB);
			jVORTraceSSUnitsDB.addActionListener(c);
			parent.VORTraceMVCControllers.add(c);
			
			c = new CLVORTraceSSUnitsRelative(jVORTraceSSUnitsRelative, parent.navModel, jListTraceListVOR);
			parent.VORtraceGUIJComponents.add(jVORTraceSSUnitsRelative);
			jVORTraceSSUnitsRelative.addActionListener(c);
			parent.VORTraceMVCControllers.add(c);
			
			c = new CLVORTraceOldModel(jRdoVORTraceModelTypeOldModel, parent.navModel, jListTraceListVOR);
			parent.VORtraceGUIJComponents.add(jRdoVORTraceModelTypeOldModel);
			jRdoVORTraceModelTypeOldModel.addActionListener(c);
			parent.VORTraceMVCControllers.add(c);
			
			// The new-model radio already has the warning listener from initComponents, so after
			// this it has two ActionListeners.
			c = new CLVORTraceNewModel(jRdoVORTraceModelTypeNewModel, parent.navModel, jListTraceListVOR);
			parent.VORtraceGUIJComponents.add(jRdoVORTraceModelTypeNewModel);
			jRdoVORTraceModelTypeNewModel.addActionListener(c);
			parent.VORTraceMVCControllers.add(c);
			
			c = new CLVORTraceName(jTextFieldVORTraceName, parent.navModel, jListTraceListVOR);
			parent.VORtraceGUIJComponents.add(jTextFieldVORTraceName);
			jTextFieldVORTraceName.addActionListener(c);
			parent.VORTraceMVCControllers.add(c);
			
		}
		
		/**
		 * Attaches link-type and plot-type controllers to the DME combos and records them in
		 * parent.DMETraceMVCControllers.
		 */
		public void createDMETraceParametersControllers() {
			CTRL c = null;
			
			c = new CLDMETraceLinkType(jComboBoxDMELinkType, parent.navModel, jListTraceListDME);
			parent.DMEtraceGUIJComponents.add(jCboTraceOutputParam);
			jComboBoxDMELinkType.addActionListener(c);
			parent.DMETraceMVCControllers.add(c);
			
			c = new CLDMETracePlotType(jComboBoxDMEPlotType, parent.navModel, jListTraceListDME);
			parent.DMEtraceGUIJComponents.add(jCboTraceOutputParam);
			jComboBoxDMEPlotType.addActionListener(c);
			parent.DMETraceMVCControllers.add(c);		
			
		}
		
		/**
		 * Returns the segment list as a JList; it holds the FPCheckboxList created in
		 * initComponents.
		 */
		JList getjListFlightSegmentsVOR() {
			return jListFlightSegmentsVOR;
		}
		
		//Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.ButtonGroup buttonGroup3;
    private javax.swing.ButtonGroup buttonGroupFilters;
    private javax.swing.JButton jButAddDMETrace;
    private javax.swing.JButton jButAddVORTrace;
    private javax.swing.JButton jButOpenRecentDME;
    private javax.swing.JButton jButRemoveAllDMETraces;
    private javax.swing.JButton jButRemoveAllVORTraces;
    private javax.swing.JButton jButRemoveDMETrace;
    private javax.swing.JButton jButRemoveVORTrace;
    private javax.swing.JButton jButTraceAddTrace;
    private javax.swing.JButton jButTraceRemoveAllTraces;
    private javax.swing.JButton jButTraceRemoveTrace;
    /**
     * Declared raw; getjCboTraceOutputParam returns it as JComboBox<Object>.
     */
    private javax.swing.JComboBox jCboTraceOutputParam;
    private javax.swing.JComboBox jCboTraceSwitchField;
    private javax.swing.JComboBox jCboTraceSwitchFilter;
    private javax.swing.JComboBox jCboTraceUseCLRCRS;
    private javax.swing.JComboBox jCboVOROutput;
    private javax.swing.JCheckBox jCheckBoxFixedPrecisionILS;
    private javax.swing.JCheckBox jCheckBoxFixedPrecisionVOR;
    private javax.swing.JCheckBox jCheckBoxReference0;
    private javax.swing.JCheckBox jChkboxMaintainAxes;
    private javax.swing.JCheckBox jChkboxMaintainAxesVOR;
    private javax.swing.JComboBox jComboBoxDMELinkType;
    private javax.swing.JComboBox jComboBoxDMEPlotType;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel20Filtering;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel21Fields;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel22UseClsCrs;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    /**
     * Holds an FPCheckboxList whose DefaultListModel contains one JCheckBox per listed flight
     * segment.
     */
    private javax.swing.JList jListFlightSegmentsVOR;
    /**
     * jListTraceList and jListTraceListVOR hold JListTraceList instances; jListTraceListDME holds
     * a plain JList.
     */
    private javax.swing.JList jListTraceList;
    private javax.swing.JList jListTraceListDME;
    private javax.swing.JList jListTraceListVOR;
    private javax.swing.JPanel jPanTraces;
    private javax.swing.JPanel jPanTracesDME;
    private javax.swing.JPanel jPanTracesLocOrGs;
    private javax.swing.JPanel jPanTracesVOR;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel5Output;
    private javax.swing.JPanel jPanel6Switches;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JRadioButton jRadioButtonFilterFAA;
    private javax.swing.JRadioButton jRadioButtonFix;
    private javax.swing.JRadioButton jRadioButtonNavFilterCanada;
    private javax.swing.JRadioButton jRadioButtonOrbital;
    private javax.swing.JRadioButton jRadioButtonRNAV;
    private javax.swing.JRadioButton jRadioButtonRadial;
    private javax.swing.JRadioButton jRdoVORTraceModelTypeNewModel;
    private javax.swing.JRadioButton jRdoVORTraceModelTypeOldModel;
    private javax.swing.JScrollPane jScrollPane10;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JTabbedPane jTabbedPanTraces;
    private javax.swing.JTextField jTextFieldVORTraceName;
    private javax.swing.JToolBar jToolBar15;
    private javax.swing.JToolBar jToolBar23;
    private javax.swing.JToolBar jToolBar4;
    private javax.swing.JRadioButton jVORTraceSSUnitsDB;
    private javax.swing.JRadioButton jVORTraceSSUnitsRelative;
    private javax.swing.JButton jbutTraceCalcCourseWidth;
    private javax.swing.JTextField jtxtTraceCLRCRSSep;
    private javax.swing.JTextField jtxtTraceCaptureAngle;
    private javax.swing.JTextField jtxtTraceClsCourseWidth;
    private javax.swing.JTextField jtxtTraceClsModBalance;
    private javax.swing.JTextField jtxtTraceClsSBOPhase;
    private javax.swing.JTextField jtxtTraceCourseWidth;
    private javax.swing.JTextField jtxtTraceCrsModBalance;
    private javax.swing.JTextField jtxtTraceCrsSBOPhase;
    private javax.swing.JTextField jtxtTraceTraceName;
    /**
     * The only public field. No listener is attached to it in this panel, so its checked state can
     * only be read by querying the box itself.
     */
    public javax.swing.JCheckBox useICAOTolerences;
    // End of variables declaration//GEN-END:variables


		

}
