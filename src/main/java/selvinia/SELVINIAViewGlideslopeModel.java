/*
 * Builds a Swing form for glideslope settings and routes its events to the owning SELVINIAView.
 * initComponents creates every widget, takes each widget's text, icon, font or colour from the
 * application resource map under keys formed from the widget's name, and arranges them with nested
 * GroupLayouts. The event handlers read the parent's navModel, facility info, tabs and
 * controllers, so the parent must be supplied through the one-argument constructor before any
 * handler fires; only the checkbox handler tolerates a null parent or model. The auto-adjust
 * buttons and the datasheet-removal button change model state and then refresh the controllers
 * from that state.
 */
package selvinia;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.GUI.CTRL;
import selvinia.Iterators.Widgets.FrameIterateStartStopInc;
import selvinia.Iterators.Widgets.iteratorToggleButton;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Form panel for the glideslope model settings.
 */
public class SELVINIAViewGlideslopeModel extends javax.swing.JPanel {
    
    /**
     * Owning view, assigned only by the one-argument constructor; every handler except the
     * checkbox handler dereferences it unconditionally, both for navModel and for the controller
     * and tab calls.
     */
    SELVINIAView parent;
    
    //for glideslope
    protected JButton jButGsRemoveMostRecentArptSelviniaDatasheet;
    /**
     * Toolbar button that shows the most recently applied datasheet by handing off to a parent
     * method; it has an icon and a tooltip but no label text.
     */
    protected JButton jButGsViewMostRecentArptSelviniaDatasheet;
    /**
     * The array type and frequency combo boxes get a name here but no model or items, so anything
     * they list must be filled in from outside this class.
     */
    protected JComboBox jCboArrayTypeCOGS;
    protected JComboBox jCboElementTypeGS;
    protected JComboBox jCboFreqGS;
    /**
     * Starts selected, and its item listener copies every later change into a flag on the
     * glideslope model, so the checkbox and the flag agree only after the user changes the
     * checkbox.
     */
    public JCheckBox jCheckBoxAutoUpdatePosition;
    protected JCheckBox jChkDUErrorGS;
    /**
     * The only combo box with items fixed in this class: the three strings placed in its model in
     * initComponents. No listener is attached to it here.
     */
    protected JComboBox jComboBox2;
    private JLabel jLabel102;
    private JLabel jLabel196;
    private JLabel jLabel197;
    private JLabel jLabel198;
    private JLabel jLabel199;
    private JLabel jLabel22;
    private JLabel jLabel24;
    private JLabel jLabel33;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel41;
    private JLabel jLabel76;
    private JLabel jLabel77;
    private JLabel jLabel78;
    private JLabel jLabel79;
    private JPanel jPanGlideslope;
    private JPanel jPanel1;
    private JPanel jPanel17;
    private JPanel jPanel3;
    private JScrollPane jScrollPane8;
    private JToolBar jToolBar17;
    protected JTextField jtxtAntSetbackCOGS;
    protected JTextField jtxtArrayRotCOGS;
    /**
     * Display-only field: initComponents makes it both non-editable and disabled, so it shows a
     * value but never takes input or focus.
     */
    protected JTextField jtxtFrequencyCLGS;
    protected JTextField jtxtGSAntennaHeightRatio;
    /**
     * Despite the jtxt prefix this is a button; it runs the auto-adjust that passes false to the
     * facility's height update.
     */
    private JButton jtxtGSAutoAdjustNoSetback;
    protected JTextField jtxtGSClrCrsSeparation;
    protected JTextField jtxtGSClrWidth;
    protected JTextField jtxtGSGlidePathAngle;
    /**
     * Button, not a text field; it runs the same auto-adjust as the other button but passes true.
     */
    private JButton jtxtGsAutoAdjustWithSetback;
    /**
     * Read-only, word-wrapped area three rows high, shown inside jScrollPane8, for the text of the
     * most recently applied datasheet.
     */
    protected JTextArea jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet;
    protected JTextField jtxtMainOffsetCOGS;
    /**
     * The three iterator toggles share one parent callback and differ only in the IterateType
     * constant each one passes along with itself.
     */
    protected iteratorToggleButton jTglItAntSetbackGS;
    protected iteratorToggleButton jTglItMainOffsetGS;
    protected iteratorToggleButton jTglItArrayRotGS;
    

    /**
     * Creates new form SELVINIAViewGlideslopeModel
     */
    public SELVINIAViewGlideslopeModel() {
        // Builds the widgets but leaves parent null, so only the checkbox handler, which checks
        // for null, can run safely on a form built this way.
        initComponents();
    }
    
        /**
         * Main constructor. The widgets are built first and the parent is assigned afterwards.
         * This order works because the listeners read the parent field only when they fire, and no
         * listener fires during construction.
         */
        public SELVINIAViewGlideslopeModel(SELVINIAView parent) {
            initComponents();
            
            // Once this assignment is made, every handler that dereferences parent can run.
            this.parent=parent;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All widgets are created before any of them is configured, so the anonymous listeners and
        // the layout groups below can refer to any field, even one that is set up later in the
        // method.
        jPanGlideslope = new JPanel();
        jPanel1 = new JPanel();
        jLabel197 = new JLabel();
        jtxtGSGlidePathAngle = new JTextField();
        jtxtGSAntennaHeightRatio = new JTextField();
        jLabel196 = new JLabel();
        jtxtGSAutoAdjustNoSetback = new JButton();
        jtxtGsAutoAdjustWithSetback = new JButton();
        jLabel198 = new JLabel();
        jLabel199 = new JLabel();
        jCheckBoxAutoUpdatePosition = new JCheckBox();
        jLabel102 = new JLabel();
        jtxtFrequencyCLGS = new JTextField();
        jLabel36 = new JLabel();
        jLabel35 = new JLabel();
        jLabel37 = new JLabel();
        jLabel33 = new JLabel();
        jChkDUErrorGS = new JCheckBox();
        jCboFreqGS = new JComboBox<>();
        jCboArrayTypeCOGS = new JComboBox<>();
        jPanel17 = new JPanel();
        jToolBar17 = new JToolBar();
        jButGsViewMostRecentArptSelviniaDatasheet = new JButton();
        jButGsRemoveMostRecentArptSelviniaDatasheet = new JButton();
        jScrollPane8 = new JScrollPane();
        jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet = new JTextArea();
        jLabel77 = new JLabel();
        jComboBox2 = new JComboBox<>();
        jLabel24 = new JLabel();
        jLabel76 = new JLabel();
        jPanel3 = new JPanel();
        jLabel22 = new JLabel();
        jCboElementTypeGS = new JComboBox<>();
        jtxtAntSetbackCOGS = new JTextField();
        jtxtMainOffsetCOGS = new JTextField();
        jtxtArrayRotCOGS = new JTextField();
        jTglItAntSetbackGS = new iteratorToggleButton();
        jTglItMainOffsetGS = new iteratorToggleButton();
        jTglItArrayRotGS = new iteratorToggleButton();
        jLabel38 = new JLabel();
        jLabel39 = new JLabel();
        jLabel41 = new JLabel();
        jtxtGSClrWidth = new JTextField();
        jLabel78 = new JLabel();
        jtxtGSClrCrsSeparation = new JTextField();
        jLabel79 = new JLabel();

        // The names set here and on each widget below are also the prefixes of the resource keys,
        // for example "jLabel197" with ".text"; renaming a widget means renaming its resource
        // entries as well.
        setName("Form"); // NOI18N

        jPanGlideslope.setName("jPanGlideslope"); // NOI18N
        // When the inner panel gains focus, jPanGlideslopeFocusGained puts an icon on one of the
        // parent's tabs.
        jPanGlideslope.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jPanGlideslopeFocusGained(evt);
            }
        });

        jPanel1.setName("jPanel1"); // NOI18N

        // Resource map for this class, taken from the running SELVINIAApp singleton's context.
        // Every getString, getIcon, getFont and getColor call below looks up a key of the form
        // name.property, so the defaults shown in the fields live in the resource file and not in
        // this code.
        ResourceMap resourceMap = ((SELVINIAApp)Application.getInstance(SELVINIAApp.class)).getContext().getResourceMap(SELVINIAViewGlideslopeModel.class);
        jLabel197.setText(resourceMap.getString("jLabel197.text")); // NOI18N
        jLabel197.setName("jLabel197"); // NOI18N

        // The starting text of each numeric field comes from resources, so changing a default
        // value needs no code change.
        jtxtGSGlidePathAngle.setText(resourceMap.getString("jtxtGSGlidePathAngle.text")); // NOI18N
        jtxtGSGlidePathAngle.setName("jtxtGSGlidePathAngle"); // NOI18N

        jtxtGSAntennaHeightRatio.setText(resourceMap.getString("jtxtGSAntennaHeightRatio.text")); // NOI18N
        jtxtGSAntennaHeightRatio.setName("jtxtGSAntennaHeightRatio"); // NOI18N

        jLabel196.setText(resourceMap.getString("jLabel196.text")); // NOI18N
        jLabel196.setName("jLabel196"); // NOI18N

        jtxtGSAutoAdjustNoSetback.setText(resourceMap.getString("jtxtGSAutoAdjustNoSetback.text")); // NOI18N
        jtxtGSAutoAdjustNoSetback.setName("jtxtGSAutoAdjustNoSetback"); // NOI18N
        // Delegates to a private handler so that the logic sits outside the generated block.
        jtxtGSAutoAdjustNoSetback.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jtxtGSAutoAdjustNoSetbackActionPerformed(evt);
            }
        });

        jtxtGsAutoAdjustWithSetback.setText(resourceMap.getString("jtxtGsAutoAdjustWithSetback.text")); // NOI18N
        jtxtGsAutoAdjustWithSetback.setName("jtxtGsAutoAdjustWithSetback"); // NOI18N
        // Same wiring as the previous button; the two handlers differ only in the boolean they
        // pass to the facility.
        jtxtGsAutoAdjustWithSetback.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jtxtGsAutoAdjustWithSetbackActionPerformed(evt);
            }
        });

        // Left alignment keeps the text of labels 198 and 199 flush against the start of the fixed
        // 305-pixel width that the layout gives them.
        jLabel198.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel198.setText(resourceMap.getString("jLabel198.text")); // NOI18N
        jLabel198.setName("jLabel198"); // NOI18N

        jLabel199.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel199.setText(resourceMap.getString("jLabel199.text")); // NOI18N
        jLabel199.setName("jLabel199"); // NOI18N

        // Selected before the item listener is added at the next step, so this initial state
        // raises no itemStateChanged event and leaves the model flag untouched during
        // construction.
        jCheckBoxAutoUpdatePosition.setSelected(true);
        jCheckBoxAutoUpdatePosition.setText(resourceMap.getString("jCheckBoxAutoUpdatePosition.text")); // NOI18N
        jCheckBoxAutoUpdatePosition.setName("jCheckBoxAutoUpdatePosition"); // NOI18N
        jCheckBoxAutoUpdatePosition.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jCheckBoxAutoUpdatePositionItemStateChanged(evt);
            }
        });

        // The horizontal groups make several rows. The checkbox sits alone. The with-setback
        // button is separated from label 199 (fixed at 305) by a gap that can stretch. Label 198
        // is indented 69. Labels 196 and 197, with 196 indented 25, sit beside the two 100-pixel
        // fields. The no-setback button is 63 wide. A fixed gap of 163 follows that block.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jCheckBoxAutoUpdatePosition)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jtxtGsAutoAdjustWithSetback)
                        .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(jLabel199, GroupLayout.PREFERRED_SIZE, 305, GroupLayout.PREFERRED_SIZE))
                    .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(69, 69, 69)
                        .addComponent(jLabel198, GroupLayout.PREFERRED_SIZE, 305, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(25, 25, 25)
                                        .addComponent(jLabel196))
                                    .addComponent(jLabel197))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(jtxtGSAntennaHeightRatio, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jtxtGSGlidePathAngle, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(jtxtGSAutoAdjustNoSetback, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))
                        .addGap(163, 163, 163)))
                .addContainerGap())
        );
        // Top to bottom: the glide path angle field with label 196, the antenna height ratio field
        // with label 197, an 18-pixel gap, the no-setback button with label 198, a 13-pixel gap,
        // the with-setback button with label 199, then a gap of at least 4 that absorbs extra
        // height above the checkbox.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel196)
                    .addComponent(jtxtGSGlidePathAngle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jtxtGSAntennaHeightRatio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel197))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel198)
                    .addComponent(jtxtGSAutoAdjustNoSetback))
                .addGap(13, 13, 13)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jtxtGsAutoAdjustWithSetback)
                    .addComponent(jLabel199))
                .addPreferredGap(ComponentPlacement.RELATED, 4, Short.MAX_VALUE)
                .addComponent(jCheckBoxAutoUpdatePosition))
        );

        jLabel102.setText(resourceMap.getString("jLabel102.text")); // NOI18N
        jLabel102.setName("jLabel102"); // NOI18N

        // Both non-editable and disabled, so the user can never type into the field; its text
        // comes from resources until some other code changes it.
        jtxtFrequencyCLGS.setEditable(false);
        jtxtFrequencyCLGS.setText(resourceMap.getString("jtxtFrequencyCLGS.text")); // NOI18N
        jtxtFrequencyCLGS.setEnabled(false);
        jtxtFrequencyCLGS.setName("jtxtFrequencyCLGS"); // NOI18N

        // Labels 35, 36, 76 and 77 use setOpaque(true) because a JLabel paints its background
        // colour only when it is opaque; without that call the resource colour would not show.
        jLabel36.setBackground(resourceMap.getColor("jLabel36.background")); // NOI18N
        jLabel36.setFont(resourceMap.getFont("jLabel36.font")); // NOI18N
        jLabel36.setText(resourceMap.getString("jLabel36.text")); // NOI18N
        // The 146 by 15 sizes matter only vertically. The main layout adds this label with a fixed
        // horizontal size of 373, which overrides the 146 width, while the vertical group uses the
        // preferred height of 15.
        jLabel36.setMaximumSize(new Dimension(146, 15));
        jLabel36.setMinimumSize(new Dimension(146, 15));
        jLabel36.setName("jLabel36"); // NOI18N
        jLabel36.setOpaque(true);
        jLabel36.setPreferredSize(new Dimension(146, 15));

        jLabel35.setBackground(resourceMap.getColor("jLabel35.background")); // NOI18N
        jLabel35.setFont(resourceMap.getFont("jLabel35.font")); // NOI18N
        jLabel35.setText(resourceMap.getString("jLabel35.text")); // NOI18N
        jLabel35.setName("jLabel35"); // NOI18N
        jLabel35.setOpaque(true);

        // Trailing alignment right-aligns the label text, so the labels line up against the combo
        // boxes beside them.
        jLabel37.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel37.setText(resourceMap.getString("jLabel37.text")); // NOI18N
        jLabel37.setName("jLabel37"); // NOI18N

        jLabel33.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel33.setText(resourceMap.getString("jLabel33.text")); // NOI18N
        jLabel33.setName("jLabel33"); // NOI18N

        jChkDUErrorGS.setText(resourceMap.getString("jChkDUErrorGS.text")); // NOI18N
        jChkDUErrorGS.setName("jChkDUErrorGS"); // NOI18N

        // No model is set, so this combo box starts empty.
        jCboFreqGS.setName("jCboFreqGS"); // NOI18N

        jCboArrayTypeCOGS.setName("jCboArrayTypeCOGS"); // NOI18N

        // The titled border's text comes from resources, like the rest of the form's text.
        jPanel17.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("jPanel17.border.title"))); // NOI18N
        jPanel17.setName("jPanel17"); // NOI18N

        // A non-floatable toolbar cannot be dragged out of the panel. Rollover draws button
        // borders only while the pointer is over a button.
        jToolBar17.setFloatable(false);
        jToolBar17.setRollover(true);
        jToolBar17.setName("jToolBar17"); // NOI18N

        // Both toolbar buttons are non-focusable, so clicking them leaves keyboard focus in
        // whichever field had it. Their text position settings would place any text centred below
        // the icon.
        jButGsViewMostRecentArptSelviniaDatasheet.setIcon(resourceMap.getIcon("jButGsViewMostRecentArptSelviniaDatasheet.icon")); // NOI18N
        jButGsViewMostRecentArptSelviniaDatasheet.setToolTipText(resourceMap.getString("jButGsViewMostRecentArptSelviniaDatasheet.toolTipText")); // NOI18N
        jButGsViewMostRecentArptSelviniaDatasheet.setFocusable(false);
        jButGsViewMostRecentArptSelviniaDatasheet.setHorizontalTextPosition(SwingConstants.CENTER);
        jButGsViewMostRecentArptSelviniaDatasheet.setName("jButGsViewMostRecentArptSelviniaDatasheet"); // NOI18N
        jButGsViewMostRecentArptSelviniaDatasheet.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButGsViewMostRecentArptSelviniaDatasheet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButGsViewMostRecentArptSelviniaDatasheetActionPerformed(evt);
            }
        });
        // The buttons are added in order, view first and remove second, which sets their
        // left-to-right order on the toolbar.
        jToolBar17.add(jButGsViewMostRecentArptSelviniaDatasheet);

        jButGsRemoveMostRecentArptSelviniaDatasheet.setIcon(resourceMap.getIcon("jButGsRemoveMostRecentArptSelviniaDatasheet.icon")); // NOI18N
        jButGsRemoveMostRecentArptSelviniaDatasheet.setToolTipText(resourceMap.getString("jButGsRemoveMostRecentArptSelviniaDatasheet.toolTipText")); // NOI18N
        jButGsRemoveMostRecentArptSelviniaDatasheet.setFocusable(false);
        jButGsRemoveMostRecentArptSelviniaDatasheet.setHorizontalTextPosition(SwingConstants.CENTER);
        jButGsRemoveMostRecentArptSelviniaDatasheet.setName("jButGsRemoveMostRecentArptSelviniaDatasheet"); // NOI18N
        jButGsRemoveMostRecentArptSelviniaDatasheet.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButGsRemoveMostRecentArptSelviniaDatasheet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButGsRemoveMostRecentArptSelviniaDatasheetActionPerformed(evt);
            }
        });
        jToolBar17.add(jButGsRemoveMostRecentArptSelviniaDatasheet);

        jScrollPane8.setName("jScrollPane8"); // NOI18N

        // Read-only and word-wrapped at 20 columns by 3 rows. Line wrapping stops horizontal
        // scrolling, so the scroll pane it sits in only ever needs to scroll vertically.
        jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet.setEditable(false);
        jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet.setColumns(20);
        jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet.setFont(resourceMap.getFont("jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet.font")); // NOI18N
        jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet.setLineWrap(true);
        jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet.setRows(3);
        jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet.setWrapStyleWord(true);
        jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet.setName("jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet"); // NOI18N
        jScrollPane8.setViewportView(jtxtGsMostRecentlyAppliedAirportSelviniaDatasheet);

        // The toolbar is held at 208 wide with a 65 gap after it. The scroll pane prefers 302 wide
        // and 65 high, can grow in both directions, and sits under the 25-pixel toolbar.
        GroupLayout jPanel17Layout = new GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        jPanel17Layout.setHorizontalGroup(
            jPanel17Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel17Layout.createSequentialGroup()
                .addComponent(jToolBar17, GroupLayout.PREFERRED_SIZE, 208, GroupLayout.PREFERRED_SIZE)
                .addGap(65, 65, 65))
            .addComponent(jScrollPane8, GroupLayout.DEFAULT_SIZE, 302, Short.MAX_VALUE)
        );
        jPanel17Layout.setVerticalGroup(
            jPanel17Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel17Layout.createSequentialGroup()
                .addComponent(jToolBar17, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane8, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                .addContainerGap())
        );

        jLabel77.setBackground(resourceMap.getColor("jLabel77.background")); // NOI18N
        jLabel77.setFont(resourceMap.getFont("jLabel77.font")); // NOI18N
        jLabel77.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel77.setText(resourceMap.getString("jLabel77.text")); // NOI18N
        jLabel77.setName("jLabel77"); // NOI18N
        jLabel77.setOpaque(true);

        // The options are fixed strings: "Automatic", "Near" and "Far". A DefaultComboBoxModel
        // built from a non-empty array selects its first element, so "Automatic" is showing at
        // start.
        jComboBox2.setModel(new DefaultComboBoxModel<>(new String[] { "Automatic", "Near", "Far" }));
        jComboBox2.setName("jComboBox2"); // NOI18N

        jLabel24.setText(resourceMap.getString("jLabel24.text")); // NOI18N
        jLabel24.setName("jLabel24"); // NOI18N

        jLabel76.setBackground(resourceMap.getColor("jLabel76.background")); // NOI18N
        jLabel76.setFont(resourceMap.getFont("jLabel76.font")); // NOI18N
        jLabel76.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel76.setText(resourceMap.getString("jLabel76.text")); // NOI18N
        jLabel76.setName("jLabel76"); // NOI18N
        jLabel76.setOpaque(true);

        jPanel3.setName("jPanel3"); // NOI18N

        jLabel22.setText(resourceMap.getString("jLabel22.text")); // NOI18N
        jLabel22.setName("jLabel22"); // NOI18N

        jCboElementTypeGS.setName("jCboElementTypeGS"); // NOI18N

        // The setback, offset and rotation fields each take their starting text from resources and
        // share a row with one of the iterator toggles.
        jtxtAntSetbackCOGS.setText(resourceMap.getString("jtxtAntSetbackCOGS.text")); // NOI18N
        jtxtAntSetbackCOGS.setName("jtxtAntSetbackCOGS"); // NOI18N

        jtxtMainOffsetCOGS.setText(resourceMap.getString("jtxtMainOffsetCOGS.text")); // NOI18N
        jtxtMainOffsetCOGS.setName("jtxtMainOffsetCOGS"); // NOI18N

        jtxtArrayRotCOGS.setText(resourceMap.getString("jtxtArrayRotCOGS.text")); // NOI18N
        jtxtArrayRotCOGS.setName("jtxtArrayRotCOGS"); // NOI18N

        jTglItAntSetbackGS.setText(resourceMap.getString("jTglItAntSetbackGS.text")); // NOI18N
        jTglItAntSetbackGS.setName("jTglItAntSetbackGS"); // NOI18N
        // Passes the button itself and FACILITY_SETBACK to the parent's shared handler. Because
        // the parent field is read only when the toggle is clicked, a form built with the
        // no-argument constructor would fail here.
        jTglItAntSetbackGS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                parent.iteratorToggleButtonActionPerformed(jTglItAntSetbackGS, FrameIterateStartStopInc.IterateType.FACILITY_SETBACK);
            }
        });

        jTglItMainOffsetGS.setText(resourceMap.getString("jTglItMainOffsetGS.text")); // NOI18N
        jTglItMainOffsetGS.setName("jTglItMainOffsetGS"); // NOI18N
        // Same shared callback as the setback toggle; only the constant differs, here
        // FACILITY_OFFSET.
        jTglItMainOffsetGS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                parent.iteratorToggleButtonActionPerformed(jTglItMainOffsetGS, FrameIterateStartStopInc.IterateType.FACILITY_OFFSET);
            }
        });

        jTglItArrayRotGS.setText(resourceMap.getString("jTglItArrayRotGS.text")); // NOI18N
        jTglItArrayRotGS.setName("jTglItArrayRotGS"); // NOI18N
        // Same shared callback again, tagged FACILITY_ARRAY_ROTATION, so the parent can tell the
        // three toggles apart by type as well as by button.
        jTglItArrayRotGS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                parent.iteratorToggleButtonActionPerformed(jTglItArrayRotGS, FrameIterateStartStopInc.IterateType.FACILITY_ARRAY_ROTATION);
            }
        });

        // Right-aligned like the other field labels in jPanel3, so all six labels end at a common
        // edge beside the fields.
        jLabel38.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel38.setText(resourceMap.getString("jLabel38.text")); // NOI18N
        jLabel38.setName("jLabel38"); // NOI18N

        jLabel39.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel39.setText(resourceMap.getString("jLabel39.text")); // NOI18N
        jLabel39.setName("jLabel39"); // NOI18N

        jLabel41.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel41.setText(resourceMap.getString("jLabel41.text")); // NOI18N
        jLabel41.setName("jLabel41"); // NOI18N

        jtxtGSClrWidth.setText(resourceMap.getString("jtxtGSClrWidth.text")); // NOI18N
        jtxtGSClrWidth.setName("jtxtGSClrWidth"); // NOI18N

        jLabel78.setText(resourceMap.getString("jLabel78.text")); // NOI18N
        jLabel78.setName("jLabel78"); // NOI18N

        jtxtGSClrCrsSeparation.setText(resourceMap.getString("jtxtGSClrCrsSeparation.text")); // NOI18N
        jtxtGSClrCrsSeparation.setName("jtxtGSClrCrsSeparation"); // NOI18N

        jLabel79.setText(resourceMap.getString("jLabel79.text")); // NOI18N
        jLabel79.setName("jLabel79"); // NOI18N

        // Three columns. The labels are right-aligned after a leading gap of at least 20 that can
        // grow. The fields share a non-resizable group whose width is set by the course separation
        // field's preferred 100. The toggles come last. Only the setback, offset and rotation rows
        // have a toggle.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap(20, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel78, Alignment.TRAILING)
                    .addComponent(jLabel41, Alignment.TRAILING)
                    .addComponent(jLabel39, Alignment.TRAILING)
                    .addComponent(jLabel38, Alignment.TRAILING)
                    .addComponent(jLabel22, Alignment.TRAILING)
                    .addComponent(jLabel79, Alignment.TRAILING))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(jtxtGSClrCrsSeparation, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                    .addComponent(jtxtGSClrWidth)
                    .addComponent(jtxtAntSetbackCOGS)
                    .addComponent(jCboElementTypeGS, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jtxtMainOffsetCOGS)
                    .addComponent(jtxtArrayRotCOGS))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jTglItAntSetbackGS)
                    .addComponent(jTglItMainOffsetGS)
                    .addComponent(jTglItArrayRotGS))
                .addContainerGap())
        );
        // Six rows from top to bottom: element type, setback, main offset, array rotation,
        // jtxtGSClrWidth and jtxtGSClrCrsSeparation. Label 39 is pinned to 12 high in its row, and
        // the final gap absorbs any extra height.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel22)
                    .addComponent(jCboElementTypeGS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jtxtAntSetbackCOGS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel38)
                    .addComponent(jTglItAntSetbackGS))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jtxtMainOffsetCOGS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel39, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTglItMainOffsetGS))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jtxtArrayRotCOGS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel41)
                    .addComponent(jTglItArrayRotGS))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jtxtGSClrWidth, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel78))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jtxtGSClrCrsSeparation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel79))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The first horizontal group has a 23-pixel inset, the array type, frequency combo and
        // frequency field column (combos 151 wide), a fixed 139 gap, then the datasheet panel, the
        // checkbox and the three-choice combo (94 wide). The second holds the header label rows
        // and jPanel3 followed by jPanel1 after a 50 gap.
        GroupLayout jPanGlideslopeLayout = new GroupLayout(jPanGlideslope);
        jPanGlideslope.setLayout(jPanGlideslopeLayout);
        jPanGlideslopeLayout.setHorizontalGroup(
            jPanGlideslopeLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanGlideslopeLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanGlideslopeLayout.createSequentialGroup()
                        .addGap(39, 39, 39)
                        .addComponent(jLabel37, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jCboArrayTypeCOGS, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanGlideslopeLayout.createSequentialGroup()
                        .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabel33)
                            .addComponent(jLabel102))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(jCboFreqGS, 0, 151, Short.MAX_VALUE)
                            .addComponent(jtxtFrequencyCLGS))))
                .addGap(139, 139, 139)
                .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel17, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jChkDUErrorGS)
                    .addGroup(jPanGlideslopeLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(jLabel24)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(293, Short.MAX_VALUE))
            .addGroup(jPanGlideslopeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.TRAILING, false)
                    .addGroup(jPanGlideslopeLayout.createSequentialGroup()
                        .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(50, 50, 50)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addGroup(Alignment.LEADING, jPanGlideslopeLayout.createSequentialGroup()
                        .addComponent(jLabel36, GroupLayout.PREFERRED_SIZE, 373, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel76, GroupLayout.PREFERRED_SIZE, 353, GroupLayout.PREFERRED_SIZE))
                    .addGroup(Alignment.LEADING, jPanGlideslopeLayout.createSequentialGroup()
                        .addComponent(jLabel35, GroupLayout.PREFERRED_SIZE, 363, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel77, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGap(0, 293, Short.MAX_VALUE))
        );
        // Vertically, the header labels 35 and 77 come first. The datasheet column and the
        // frequency column then run side by side. Header labels 36 and 76 sit 158 below the
        // frequency field. jPanel3 starts 10 below them and jPanel1 starts 18 below them.
        jPanGlideslopeLayout.setVerticalGroup(
            jPanGlideslopeLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanGlideslopeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel35)
                    .addComponent(jLabel77))
                .addGap(12, 12, 12)
                .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanGlideslopeLayout.createSequentialGroup()
                        .addComponent(jPanel17, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel24))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jChkDUErrorGS))
                    .addGroup(jPanGlideslopeLayout.createSequentialGroup()
                        .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jCboArrayTypeCOGS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel37))
                        .addGap(5, 5, 5)
                        .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jCboFreqGS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel33))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jtxtFrequencyCLGS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel102))
                        .addGap(158, 158, 158)
                        .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel36, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel76))))
                .addGroup(jPanGlideslopeLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanGlideslopeLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanGlideslopeLayout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(251, Short.MAX_VALUE))
        );

        // The 0..1047 gap sets the form's preferred width to at least 1047 (the vertical group
        // does the same with 717). The inner panel keeps its preferred size, and equal stretchable
        // gaps on both sides centre it when the form is larger.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 1047, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jPanGlideslope, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
        // Vertical twin of the horizontal group: preferred height at least 717, inner panel
        // centred by two stretchable gaps.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 717, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jPanGlideslope, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Passes false to the facility's height update, and the other button passes true; the two
     * handlers are otherwise the same.
     */
    private void jtxtGSAutoAdjustNoSetbackActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jtxtGSAutoAdjustNoSetbackActionPerformed
        
        
        // The facility info is cast to FIGlideslope only after checking the model's type, so the
        // cast relies on an NPPMGlideslope model always holding FIGlideslope info; any other
        // pairing would throw ClassCastException.
        if (parent.navModel instanceof NPPMGlideslope) {
                    ((FIGlideslope)parent.navModel.getFacilityInfo()).updateGSArrayHeightsBasedOnCurrentAngle(false);
        }
 
        // Runs even when the model is not a glideslope model and nothing changed, so the button
        // always refreshes the parent's controllers and tables.
        parent.updateCurrentActiveControllersAndTables();
                
    }//GEN-LAST:event_jtxtGSAutoAdjustNoSetbackActionPerformed

    private void jtxtGsAutoAdjustWithSetbackActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jtxtGsAutoAdjustWithSetbackActionPerformed
        // Same type check and cast as the no-setback handler, but with true as the argument.
        if (parent.navModel instanceof NPPMGlideslope) {
                    ((FIGlideslope)parent.navModel.getFacilityInfo()).updateGSArrayHeightsBasedOnCurrentAngle(true);
        }
        parent.updateCurrentActiveControllersAndTables();
    }//GEN-LAST:event_jtxtGsAutoAdjustWithSetbackActionPerformed

    private void jButGsViewMostRecentArptSelviniaDatasheetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButGsViewMostRecentArptSelviniaDatasheetActionPerformed
        // Reuses the parent's wrapper for this action instead of keeping separate logic, and
        // passes null in place of the ActionEvent it received.
        parent.jButLocViewMostRecentArptSelviniaDatasheetActionPerformedWrapper(null);
    }//GEN-LAST:event_jButGsViewMostRecentArptSelviniaDatasheetActionPerformed

    private void jButGsRemoveMostRecentArptSelviniaDatasheetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButGsRemoveMostRecentArptSelviniaDatasheetActionPerformed
        // The stored datasheet is cleared in the model first, so the controller refresh below
        // shows the state without it.
        parent.navModel.clearMostRecentlyAppliedAirportSelviniaDatasheet();
        
        
        // Three separate passes. Every controller has its GUI-to-data-structure sync switched off
        // before any controller rewrites its widgets, and none is switched back on until all have
        // been refreshed. If each controller were handled alone, one with sync still on could be
        // refreshed while another was mid-update. An empty list makes all three loops do nothing.
        ArrayList<CTRL> ctrls = parent.getAllCurrentlyActiveControllers();
        
        for (int i=0; i<ctrls.size(); i++) {
            ctrls.get(i).disableSyncGUItoDataStruct(true);
        }
                
        // Pushes model values into each controller's widgets while the reverse direction is off
        // for every controller.
        for (int i=0; i<ctrls.size(); i++) {
            ctrls.get(i).syncDataStructToGUI();
        }
        
        // Re-enabled only after the last refresh, so later user edits flow back into the data
        // structures again.
        for (int i=0; i<ctrls.size(); i++) {
            ctrls.get(i).disableSyncGUItoDataStruct(false);
        }
    }//GEN-LAST:event_jButGsRemoveMostRecentArptSelviniaDatasheetActionPerformed

    private void jPanGlideslopeFocusGained(FocusEvent evt) {//GEN-FIRST:event_jPanGlideslopeFocusGained
        // The path is relative, so ImageIcon's file-name constructor resolves it against the
        // process's working directory. The icon is reloaded each time the panel gains focus.
        ImageIcon icn = new ImageIcon("images/tabicon16x16.png");
        // The tab index is fixed at 1, so this handler assumes the glideslope form sits in the
        // second tab of the parent's tab pane.
        parent.getTabs().setIconAt(1, icn);
    }//GEN-LAST:event_jPanGlideslopeFocusGained

    private void jCheckBoxAutoUpdatePositionItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jCheckBoxAutoUpdatePositionItemStateChanged
        
        // The only handler that guards against a missing parent or model, so toggling the checkbox
        // on a form built without a parent does nothing.
        if (parent==null || parent.navModel==null) {
            return;
        }
        // SELECTED sets the flag to true, and any other state change, such as DESELECTED, sets it
        // to false. The cast assumes the current model is an NPPMGlideslope and throws
        // ClassCastException otherwise.
        if (evt.getStateChange()==ItemEvent.SELECTED) {
            ((NPPMGlideslope)parent.navModel).automaticallyUpdateGlideslopePositionsOnOffsetChange = true;
        } else {
            ((NPPMGlideslope)parent.navModel).automaticallyUpdateGlideslopePositionsOnOffsetChange = false;
        }
    }//GEN-LAST:event_jCheckBoxAutoUpdatePositionItemStateChanged

}
