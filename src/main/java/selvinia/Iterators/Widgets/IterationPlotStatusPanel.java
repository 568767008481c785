/*
 * Fills a Swing panel with label and text-field rows that describe a localizer facility and one
 * chosen trace from the application's navigation model, with a drop-down for picking that trace.
 * The constructor builds the widgets and loads their fonts, texts and colors from the application
 * resource map. It then lists one combo entry per trace and calls reinitLabels. reinitLabels reads
 * two shared sources: the NPPM held in nppm for antenna and runway values, and
 * navModel.getTraces() indexed by the combo selection for per-trace widths, separation and filter.
 * Because the combo's action is reinitLabels, each new selection rewrites the fields in place.
 */
package selvinia.Iterators.Widgets;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.swing.JPanel;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.Traces.PreTrace;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.SELVINIAApp;

import org.jdesktop.application.Action;

/**
 * This panel describes the plot.
 * </p>
 * The panel shows a series of labels, with values. The method reinitLabels()
 * updates the text for the trace selected in the combo box, and is also bound
 * as the combo box's action.
 */
public class IterationPlotStatusPanel extends JPanel {

    /**
     * Facility model supplied at construction and never reassigned. reinitLabels fills each
     * facility-derived field only when this is an NPPMLocalizer whose facility info is an
     * FILocalizerOrGlideslope; otherwise that field keeps its earlier text.
     */
    NPPM nppm;
    /**
     * Takes the facility model, builds the form, then fills the trace selector from the view's nav
     * model. SELVINIAApp.getSELVINIAView() must already return a view whose navModel is set, since
     * both are dereferenced here without a check.
     */
    public IterationPlotStatusPanel(NPPM n) {
        // Must run first: it creates comboBoxTraces and binds its action, and every later
        // statement here uses those widgets.
        initComponents();
        System.out.println("In IPSP con");
        // Assigned before the combo is filled, because adding the first item selects it and can
        // fire the combo's action, which runs reinitLabels and reads nppm.
        nppm = n;
        
        // Drops the entries set in initComponents so that the list holds only real traces. While
        // the list is empty, reinitLabels returns at its first check.
        comboBoxTraces.removeAllItems();
        // The trace list is read once here. The combo positions built below line up with this
        // list, and reinitLabels passes the selected position straight back into
        // navModel.getTraces(), so the two stay in step only while that list keeps the same
        // entries.
        ArrayList<PreTrace> traces = SELVINIAApp.getSELVINIAView().navModel.getTraces();
        // Console diagnostics only; removing them changes no panel state.
        System.out.println("Nav model has "+traces.size()+" traces.");
        // Entries are one-based for display. With three traces they read Trace 1, Trace 2 and
        // Trace 3, and picking Trace 2 gives index 1, which reinitLabels passes to traces.get(1).
        for (Integer i=0; i<traces.size(); i++) {            
            System.out.println("Adding a trace."+i);
            comboBoxTraces.addItem("Trace "+(i+1)) ;
        }
        // Prints the selection before and after index 0 is forced, to show which trace the panel
        // starts on.
        System.out.println(comboBoxTraces.getSelectedIndex() + " of " + comboBoxTraces.getItemCount());
        System.out.println(""+comboBoxTraces.getSelectedIndex());
        // Guarded because setSelectedIndex(0) on an empty JComboBox throws
        // IllegalArgumentException. With items present, it pins the first trace as the starting
        // selection.
        if (comboBoxTraces.getItemCount()>0)
            comboBoxTraces.setSelectedIndex(0);
        System.out.println(comboBoxTraces.getSelectedIndex());
        // Explicit refresh, so the fields are filled whether or not the selection changes above
        // fired the combo's action. With no traces it returns at once and the resource texts stay.
        reinitLabels();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // All widgets are created before any is configured, because the layout code at the end of
        // this method refers to every one of them.
        jPanel1 = new javax.swing.JPanel();
        labelDate = new javax.swing.JLabel();
        labelArrayType = new javax.swing.JLabel();
        labelCRSElem = new javax.swing.JLabel();
        labelCRSWidth = new javax.swing.JLabel();
        labelRunwayLength = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        labelSeperation = new javax.swing.JLabel();
        labelCLRElem = new javax.swing.JLabel();
        labelCLRWidth = new javax.swing.JLabel();
        labelSetback = new javax.swing.JLabel();
        labelOffset = new javax.swing.JLabel();
        labelFilter = new javax.swing.JLabel();
        comboBoxTraces = new javax.swing.JComboBox<String>();
        textDate = new javax.swing.JTextField();
        textArrayType = new javax.swing.JTextField();
        textCRSElem = new javax.swing.JTextField();
        textCRSWidth = new javax.swing.JTextField();
        textRunwayLength = new javax.swing.JTextField();
        textField6 = new javax.swing.JTextField();
        textField7 = new javax.swing.JTextField();
        textField8 = new javax.swing.JTextField();
        textSeparation = new javax.swing.JTextField();
        textCLRElem = new javax.swing.JTextField();
        textCLRWidth = new javax.swing.JTextField();
        textSetback = new javax.swing.JTextField();
        textOffset = new javax.swing.JTextField();
        textFilter = new javax.swing.JTextField();

        jPanel1.setName("jPanel1"); // NOI18N

        // jPanel1 gets its own layout with a flexible gap on both axes, whose preferred size is
        // 100 and minimum is 0.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        // Each lookup below uses the key pattern componentName.property, such as labelDate.font or
        // textDate.background. The string keys and the setName values are therefore kept matching,
        // and renaming one means renaming the other.
        setName("Form"); // NOI18N

        // Resource map for this class, taken from the running SELVINIAApp's context. It supplies
        // the text and font of each label and the text and background color of each field.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(IterationPlotStatusPanel.class);
        labelDate.setFont(resourceMap.getFont("labelDate.font")); // NOI18N
        labelDate.setText(resourceMap.getString("labelDate.text")); // NOI18N
        labelDate.setName("labelDate"); // NOI18N

        labelArrayType.setFont(resourceMap.getFont("labelArrayType.font")); // NOI18N
        labelArrayType.setText(resourceMap.getString("labelArrayType.text")); // NOI18N
        labelArrayType.setName("labelArrayType"); // NOI18N

        labelCRSElem.setFont(resourceMap.getFont("labelCRSElem.font")); // NOI18N
        labelCRSElem.setText(resourceMap.getString("labelCRSElem.text")); // NOI18N
        labelCRSElem.setName("labelCRSElem"); // NOI18N

        labelCRSWidth.setFont(resourceMap.getFont("labelCRSWidth.font")); // NOI18N
        labelCRSWidth.setText(resourceMap.getString("labelCRSWidth.text")); // NOI18N
        labelCRSWidth.setName("labelCRSWidth"); // NOI18N

        // This label alone takes a fixed bold 11-point font (style 1 is Font.BOLD) instead of a
        // resource font, so the resources cannot change its font.
        labelRunwayLength.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        labelRunwayLength.setText(resourceMap.getString("labelRunwayLength.text")); // NOI18N
        labelRunwayLength.setName("labelRunwayLength"); // NOI18N

        jLabel6.setFont(resourceMap.getFont("jLabel6.font")); // NOI18N
        jLabel6.setText(resourceMap.getString("jLabel6.text")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N

        jLabel7.setFont(resourceMap.getFont("jLabel7.font")); // NOI18N
        jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N

        jLabel8.setFont(resourceMap.getFont("jLabel8.font")); // NOI18N
        jLabel8.setText(resourceMap.getString("jLabel8.text")); // NOI18N
        jLabel8.setName("jLabel8"); // NOI18N

        labelSeperation.setFont(resourceMap.getFont("labelSeperation.font")); // NOI18N
        labelSeperation.setText(resourceMap.getString("labelSeperation.text")); // NOI18N
        labelSeperation.setName("labelSeperation"); // NOI18N

        labelCLRElem.setFont(resourceMap.getFont("labelCLRElem.font")); // NOI18N
        labelCLRElem.setText(resourceMap.getString("labelCLRElem.text")); // NOI18N
        labelCLRElem.setName("labelCLRElem"); // NOI18N

        labelCLRWidth.setFont(resourceMap.getFont("labelCLRWidth.font")); // NOI18N
        labelCLRWidth.setText(resourceMap.getString("labelCLRWidth.text")); // NOI18N
        labelCLRWidth.setName("labelCLRWidth"); // NOI18N

        labelSetback.setFont(resourceMap.getFont("labelSetback.font")); // NOI18N
        labelSetback.setText(resourceMap.getString("labelSetback.text")); // NOI18N
        labelSetback.setName("labelSetback"); // NOI18N

        labelOffset.setFont(resourceMap.getFont("labelOffset.font")); // NOI18N
        labelOffset.setText(resourceMap.getString("labelOffset.text")); // NOI18N
        labelOffset.setName("labelOffset"); // NOI18N

        labelFilter.setFont(resourceMap.getFont("labelFilter.font")); // NOI18N
        labelFilter.setText(resourceMap.getString("labelFilter.text")); // NOI18N
        labelFilter.setName("labelFilter"); // NOI18N

        // Starting model with four entries; the constructor clears them and adds one entry per
        // trace.
        comboBoxTraces.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // Action map built from this instance's @Action methods, which is how the string
        // reinitLabels resolves to the method below.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getActionMap(IterationPlotStatusPanel.class, this);
        // With the action bound, the combo calls reinitLabels on each selection, including the
        // selection made when the constructor adds the first item.
        comboBoxTraces.setAction(actionMap.get("reinitLabels")); // NOI18N
        comboBoxTraces.setName("comboBoxTraces"); // NOI18N

        // Value fields share one style: a resource background color and a one-pixel empty border
        // on every side, with no drawn line.
        textDate.setBackground(resourceMap.getColor("textDate.background")); // NOI18N
        textDate.setText(resourceMap.getString("textDate.text")); // NOI18N
        textDate.setAutoscrolls(false);
        textDate.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textDate.setName("textDate"); // NOI18N

        textArrayType.setBackground(resourceMap.getColor("textArrayType.background")); // NOI18N
        textArrayType.setText(resourceMap.getString("textArrayType.text")); // NOI18N
        textArrayType.setAutoscrolls(false);
        textArrayType.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textArrayType.setName("textArrayType"); // NOI18N

        textCRSElem.setBackground(resourceMap.getColor("textCRSElem.background")); // NOI18N
        textCRSElem.setText(resourceMap.getString("textCRSElem.text")); // NOI18N
        textCRSElem.setAutoscrolls(false);
        textCRSElem.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textCRSElem.setName("textCRSElem"); // NOI18N

        textCRSWidth.setBackground(resourceMap.getColor("textCRSWidth.background")); // NOI18N
        textCRSWidth.setText(resourceMap.getString("textCRSWidth.text")); // NOI18N
        textCRSWidth.setAutoscrolls(false);
        textCRSWidth.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textCRSWidth.setName("textCRSWidth"); // NOI18N

        textRunwayLength.setBackground(resourceMap.getColor("textRunwayLength.background")); // NOI18N
        textRunwayLength.setText(resourceMap.getString("textRunwayLength.text")); // NOI18N
        textRunwayLength.setAutoscrolls(false);
        textRunwayLength.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textRunwayLength.setName("textRunwayLength"); // NOI18N

        // textField6 to textField8 are registered under the names textLabel6 to textLabel8, and
        // their resource keys use those names rather than the field names. reinitLabels never
        // writes to these three, so they show only their resource text.
        textField6.setBackground(resourceMap.getColor("textLabel6.background")); // NOI18N
        textField6.setText(resourceMap.getString("textLabel6.text")); // NOI18N
        textField6.setAutoscrolls(false);
        textField6.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textField6.setName("textLabel6"); // NOI18N

        textField7.setBackground(resourceMap.getColor("textLabel7.background")); // NOI18N
        textField7.setText(resourceMap.getString("textLabel7.text")); // NOI18N
        textField7.setAutoscrolls(false);
        textField7.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textField7.setName("textLabel7"); // NOI18N

        textField8.setBackground(resourceMap.getColor("textLabel8.background")); // NOI18N
        textField8.setText(resourceMap.getString("textLabel8.text")); // NOI18N
        textField8.setAutoscrolls(false);
        textField8.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textField8.setName("textLabel8"); // NOI18N

        textSeparation.setBackground(resourceMap.getColor("textSeparation.background")); // NOI18N
        textSeparation.setText(resourceMap.getString("textSeparation.text")); // NOI18N
        textSeparation.setAutoscrolls(false);
        textSeparation.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textSeparation.setName("textSeparation"); // NOI18N

        textCLRElem.setBackground(resourceMap.getColor("textCLRElem.background")); // NOI18N
        textCLRElem.setText(resourceMap.getString("textCLRElem.text")); // NOI18N
        textCLRElem.setAutoscrolls(false);
        textCLRElem.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textCLRElem.setName("textCLRElem"); // NOI18N

        textCLRWidth.setBackground(resourceMap.getColor("textCLRWidth.background")); // NOI18N
        textCLRWidth.setText(resourceMap.getString("textCLRWidth.text")); // NOI18N
        textCLRWidth.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textCLRWidth.setName("textCLRWidth"); // NOI18N

        textSetback.setBackground(resourceMap.getColor("textSetback.background")); // NOI18N
        textSetback.setText(resourceMap.getString("textSetback.text")); // NOI18N
        textSetback.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textSetback.setName("textSetback"); // NOI18N

        textOffset.setBackground(resourceMap.getColor("textOffset.background")); // NOI18N
        textOffset.setText(resourceMap.getString("textOffset.text")); // NOI18N
        textOffset.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textOffset.setName("textOffset"); // NOI18N

        textFilter.setBackground(resourceMap.getColor("textFilter.background")); // NOI18N
        textFilter.setText(resourceMap.getString("textFilter.text")); // NOI18N
        textFilter.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textFilter.setName("textFilter"); // NOI18N

        // The panel's own layout is a two-column grid, with seven label-and-field pairs on the
        // left, seven on the right, and the trace combo beneath them.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the left fields have fixed widths, from 117 for the date down to 61 for
        // runway length, while the right fields stretch. A 16-pixel gap separates the columns, and
        // the combo sits at the left edge at its preferred width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel7)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textField7, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel6)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textField6, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelRunwayLength)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textRunwayLength, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelArrayType)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textArrayType, javax.swing.GroupLayout.PREFERRED_SIZE, 92, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelDate)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textDate, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelCRSElem)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textCRSElem, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelCRSWidth)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textCRSWidth, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(16, 16, 16)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelFilter)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textFilter))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelOffset)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textOffset))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelSeperation)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textSeparation, javax.swing.GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel8)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textField8))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelCLRElem)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textCLRElem))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelCLRWidth)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textCLRWidth))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelSetback)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(textSetback))))
                    .addComponent(comboBoxTraces, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically, each row puts one left pair and one right pair on a shared baseline, 4
        // pixels apart. The pairs are date with jLabel8, array type with separation, course
        // element with clearance element, course width with clearance width, runway length with
        // setback, jLabel6 with offset, and jLabel7 with filter. The trailing container gap
        // absorbs any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelDate)
                    .addComponent(jLabel8)
                    .addComponent(textDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textField8, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelArrayType)
                    .addComponent(labelSeperation)
                    .addComponent(textArrayType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textSeparation, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelCRSElem)
                    .addComponent(labelCLRElem)
                    .addComponent(textCRSElem, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textCLRElem, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelCRSWidth)
                    .addComponent(labelCLRWidth)
                    .addComponent(textCRSWidth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textCLRWidth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelRunwayLength)
                    .addComponent(labelSetback)
                    .addComponent(textRunwayLength, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textSetback, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(labelOffset)
                    .addComponent(textField6, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textOffset, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(labelFilter)
                    .addComponent(textField7, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(textFilter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(comboBoxTraces, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Registers this method in the application framework's action map, which is how initComponents
     * finds it by the name reinitLabels.
     */
    @Action
    public void reinitLabels() {
        // With no combo entries there is no trace to index, so every field is left as it is. This
        // covers an empty nav model and the moment the constructor clears the combo.
        if (comboBoxTraces.getItemCount()==0) return;
        System.out.println("In reint");
        // Fetched on every call, and the per-trace blocks below index it by the combo position. A
        // position past the end of the list throws IndexOutOfBoundsException.
        ArrayList<PreTrace> traces = SELVINIAApp.getSELVINIAView().navModel.getTraces();
        System.out.println("Nav model has "+traces.size()+" traces.");
        // Each block below fills one field, and every block runs on each call. The date block
        // needs no facility data, so it is written even when nppm is not a localizer.
        if (true) {
            // The pattern gives a four-digit year, two-digit month and day, then 24-hour time with
            // seconds. Locale.US keeps the output independent of the system's default locale.
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
            // The clock time at the moment of each refresh, not a time taken from the trace, so
            // the field changes whenever another trace is selected.
            Date date = new Date();
            textDate.setText(dateFormat.format(date));
            // setText leaves the caret at the end of the new text; moving it to 0 shows the start
            // of a value wider than the field.
            textDate.setCaretPosition(0);
        }
        
        if (true) {
            // Two checks guard the casts below: nppm must be an NPPMLocalizer, and its facility
            // info must be an FILocalizerOrGlideslope. If either check fails, only a console
            // message is printed and textArrayType keeps its earlier text.
            if (nppm instanceof NPPMLocalizer) {
                if (nppm.getFacilityInfo() instanceof FILocalizerOrGlideslope) {
                    // The array name comes from the course-side antenna data. The empty-string
                    // prefix turns the value into text, and a null value is shown as the word
                    // null.
                    textArrayType.setText(""+((FILocalizerOrGlideslope) (((NPPMLocalizer)nppm).getFacilityInfo())).getAntennaArray().getAADataCourse().getArrayName());
                    textArrayType.setCaretPosition(0);
                } else {
                    System.out.println("Array Type only populating from FILocalizerOrGlideslope.");
                }
            } else {
                // Every guarded block prints its own copy of this message when the check fails. A
                // refresh with a non-localizer model therefore logs it ten times, once for each
                // facility-based or per-trace field.
                System.out.println("Array Type only populating from NPPMLocalizer.");
            }
        }
        
        if (true) {
            if (nppm instanceof NPPMLocalizer) {
                if (nppm.getFacilityInfo() instanceof FILocalizerOrGlideslope) {
                    // Shows the abbreviated name of the element pattern of that same course-side
                    // array.
                    textCRSElem.setText(""+((FILocalizerOrGlideslope) (((NPPMLocalizer)nppm).getFacilityInfo())).getAntennaArray().getAADataCourse().getArrayElementPattern().getNameAbbrev());
                    textCRSElem.setCaretPosition(0);
                } else {
                    System.out.println("Array Type only populating from FILocalizerOrGlideslope.");
                }
            } else {
                System.out.println("Array Type only populating from NPPMLocalizer.");
            }
        }
        
        if (true) {
            if (nppm instanceof NPPMLocalizer) {
                if (nppm.getFacilityInfo() instanceof FILocalizerOrGlideslope) {
                    System.out.println(comboBoxTraces.getSelectedIndex()+" of "+comboBoxTraces.getItemCount());
                    // The same index into the same trace list used by the other per-trace blocks.
                    // The cast requires the selected trace to be a PreTraceLocalizerOrGlideslope;
                    // any other subtype throws ClassCastException.
                    PreTraceLocalizerOrGlideslope t = (PreTraceLocalizerOrGlideslope) SELVINIAApp.getSELVINIAView().navModel.getTraces().get(comboBoxTraces.getSelectedIndex());
                    // Shows the course width followed directly by a degree sign, with no space
                    // between them.
                    textCRSWidth.setText(t.getCrsCourseWidth() + "°");
                    textCRSWidth.setCaretPosition(0);
                } else {
                    System.out.println("Array Type only populating from FILocalizerOrGlideslope.");
                }
            } else {
                System.out.println("Array Type only populating from NPPMLocalizer.");
            }
        }
        
        if (true) {
            if (nppm instanceof NPPMLocalizer) {
                if (nppm.getFacilityInfo() instanceof FILocalizerOrGlideslope) {
                    // Runway length comes from the facility's runway rather than the antenna data,
                    // and is shown as a bare number with no unit.
                    textRunwayLength.setText("" + ((FILocalizerOrGlideslope) (((NPPMLocalizer)nppm).getFacilityInfo())).getRunway().getRwyLenFt());
                    textRunwayLength.setCaretPosition(0);
                } else {
                    System.out.println("Array Type only populating from FILocalizerOrGlideslope.");
                }
            } else {
                System.out.println("Array Type only populating from NPPMLocalizer.");
            }
        }
        
        if (true) {
            if (nppm instanceof NPPMLocalizer) {
                if (nppm.getFacilityInfo() instanceof FILocalizerOrGlideslope) {
                    // The course-to-clearance separation of the selected trace, shown with a space
                    // and dB after it.
                    PreTraceLocalizerOrGlideslope t = (PreTraceLocalizerOrGlideslope) traces.get(comboBoxTraces.getSelectedIndex());
                    textSeparation.setText(""+t.getCrsClrSeperation()+" dB");
                    textSeparation.setCaretPosition(0);
                } else {
                    System.out.println("Array Type only populating from FILocalizerOrGlideslope.");
                }
            } else {
                System.out.println("Array Type only populating from NPPMLocalizer.");
            }
        }
        
        if (true) {
            if (nppm instanceof NPPMLocalizer) {
                if (nppm.getFacilityInfo() instanceof FILocalizerOrGlideslope) {
                    // The clearance element reads from the clearance-side antenna data, while
                    // setback and offset below read from the course side.
                    textCLRElem.setText(""+((FILocalizerOrGlideslope) (((NPPMLocalizer)nppm).getFacilityInfo())).getAntennaArray().getAADataClearance().getArrayElementPattern().getNameAbbrev());
                    textCLRElem.setCaretPosition(0);
                } else {
                    System.out.println("Array Type only populating from FILocalizerOrGlideslope.");
                }
            } else {
                System.out.println("Array Type only populating from NPPMLocalizer.");
            }
        }
        
        if (true) {
            if (nppm instanceof NPPMLocalizer) {                
                if (nppm.getFacilityInfo() instanceof FILocalizerOrGlideslope) {
                    System.out.println(comboBoxTraces.getSelectedIndex()+" of "+comboBoxTraces.getItemCount());
                    PreTraceLocalizerOrGlideslope t = (PreTraceLocalizerOrGlideslope) traces.get(comboBoxTraces.getSelectedIndex());
                    // Same format as the course width: the value followed directly by a degree
                    // sign.
                    textCLRWidth.setText(""+t.getClrCourseWidth()+"°");
                    textCLRWidth.setCaretPosition(0);
                } else {
                    System.out.println("Array Type only populating from FILocalizerOrGlideslope.");
                }
            } else {
                System.out.println("Array Type only populating from NPPMLocalizer.");
            }
        }
        
        if (true) {
            if (nppm instanceof NPPMLocalizer) {
                if (nppm.getFacilityInfo() instanceof FILocalizerOrGlideslope) {
                    // Course-side setback distance, suffixed with ft and no space.
                    textSetback.setText(""+((FILocalizerOrGlideslope) (((NPPMLocalizer)nppm).getFacilityInfo())).getAntennaArray().getAADataCourse().getSetBackFt()+"ft");
                    textSetback.setCaretPosition(0);
                } else {
                    System.out.println("Array Type only populating from FILocalizerOrGlideslope.");
                }
            } else {
                System.out.println("Array Type only populating from NPPMLocalizer.");
            }
        }
        
        if (true) {
            if (nppm instanceof NPPMLocalizer) {
                if (nppm.getFacilityInfo() instanceof FILocalizerOrGlideslope) {
                    // Course-side offset distance, in the same format as the setback.
                    textOffset.setText(""+((FILocalizerOrGlideslope) (((NPPMLocalizer)nppm).getFacilityInfo())).getAntennaArray().getAADataCourse().getOffsetFt()+"ft");
                    textOffset.setCaretPosition(0);
                } else {
                    System.out.println("Array Type only populating from FILocalizerOrGlideslope.");
                }
            } else {
                System.out.println("Array Type only populating from NPPMLocalizer.");
            }
        }
        
        if (true) {
            if (nppm instanceof NPPMLocalizer) {
                if (nppm.getFacilityInfo() instanceof FILocalizerOrGlideslope) {
                    // Per-trace value read through the same selected index as the widths and
                    // separation.
                    PreTraceLocalizerOrGlideslope t = (PreTraceLocalizerOrGlideslope) traces.get(comboBoxTraces.getSelectedIndex());
                    // The switch filter setting is converted to text as it is, with no unit added.
                    textFilter.setText(""+t.getSwitchFilter());
                    textFilter.setCaretPosition(0);
                } else {
                    System.out.println("Array Type only populating from FILocalizerOrGlideslope.");
                }
            } else {
                System.out.println("Array Type only populating from NPPMLocalizer.");
            }
        }
    }
    
    
    // Variables declaration
    private javax.swing.JComboBox<String> comboBoxTraces;
    /**
     * jLabel6 to jLabel8 get their text only from resources, and the fields paired with them are
     * never written by reinitLabels.
     */
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel labelArrayType;
    private javax.swing.JLabel labelCLRElem;
    private javax.swing.JLabel labelCLRWidth;
    private javax.swing.JLabel labelCRSElem;
    private javax.swing.JLabel labelCRSWidth;
    private javax.swing.JLabel labelDate;
    private javax.swing.JLabel labelFilter;
    private javax.swing.JLabel labelOffset;
    private javax.swing.JLabel labelRunwayLength;
    private javax.swing.JLabel labelSeperation;
    private javax.swing.JLabel labelSetback;
    /**
     * Value fields shown beside their labels. The date, array, element, width, length, separation,
     * setback, offset and filter fields are the ones reinitLabels rewrites.
     */
    private javax.swing.JTextField textArrayType;
    private javax.swing.JTextField textCLRElem;
    private javax.swing.JTextField textCLRWidth;
    private javax.swing.JTextField textCRSElem;
    private javax.swing.JTextField textCRSWidth;
    private javax.swing.JTextField textDate;
    private javax.swing.JTextField textField6;
    private javax.swing.JTextField textField7;
    private javax.swing.JTextField textField8;
    private javax.swing.JTextField textFilter;
    private javax.swing.JTextField textOffset;
    private javax.swing.JTextField textRunwayLength;
    private javax.swing.JTextField textSeparation;
    private javax.swing.JTextField textSetback;
    // End of variables declaration
}
