/*
 * Builds and lays out the control strip beneath an iteration plot chart frame, and turns its
 * selections into a new chart panel for that frame. There are two widget sets, one for structure
 * plots and one for angle plots. Each reinitialize method removes all children, recreates the
 * shared top and middle rows plus its own display-mode radio buttons, and places them with
 * absolute bounds. updatePlot reads the category and zone combo boxes and clamps the zone to what
 * the category allows. It then wraps the frame's current chart and data in a structure or angle
 * panel of the same dimensionality, plots it and updates the legend.
 */
package selvinia.Iterators.Widgets.LowerPanels;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.Iterators.Widgets.LowerPanels.LowerPanelListeners.IterationPlotLowerPanelWidgetActionListener;
import selvinia.Iterators.Widgets.LowerPanels.LowerPanelListeners.LowerPanelListenerSwitchToAngle;
import selvinia.Iterators.Widgets.LowerPanels.LowerPanelListeners.LowerPanelListenerSwitchToStructure;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel1D;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel1DLocalizerAngle;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel1DLocalizerStructure;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2D;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2DLocalizerAngle;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2DLocalizerStructure;

import org.jfree.chart.JFreeChart;

public class IterationPlotLowerPanelLocalizer extends IterationPlotLowerPanelLocalizerOrGlideslope
{

    // <editor-fold defaultstate="collapsed" desc="Variable Declarations">
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;

    public IterationPlotLowerPanelLocalizer(IterationPlotChartFrame parent)
    {
        // parentFrame is assigned first because later steps in this constructor reach the chart
        // panel through getParentFrame().
        parentFrame = parent;
        // The GroupLayout set here does not last: reinitializeToStructurePlots removes every child
        // and switches to a null layout.
        initComponents();
        reinitializeToStructurePlots();
        // This overrides the absolute-mode selection made inside reinitializeToStructurePlots; the
        // button group keeps only one of the three structure modes selected.
        buttonStructurePercentage.setSelected(true);
        buttonStructure.setSelected(true);
        buttonStructureAbsolute.getActionListeners()[0].actionPerformed(null); // fire off the listener so we can initialize the chart panel
        getParentFrame().getChartPanel().getChart();
        setPreferredSize(new Dimension(500, 100));
        setSize(500, 200);


    }
    // </editor-fold>

    // <editor-fold defaultstate="uncollapsed" desc="Update plot"> 

    @Override
    public void updatePlot()
    {
        System.out.println("Update plot called");
        ZoneRangeCalculator.Category cat = ZoneRangeCalculator.Category.CATI;
        // The checks run from the longest name down because each shorter name is a substring of
        // the longer ones: "CAT III" also contains "CAT II" and "CAT I", so testing "CAT I" first
        // would classify every entry as CAT I.
        if (catBox.getSelectedItem().toString().contains("CAT III"))
        {
            cat = ZoneRangeCalculator.Category.CATIII;
        } else if (catBox.getSelectedItem().toString().contains("CAT II"))
        {
            cat = ZoneRangeCalculator.Category.CATII;
        } else if (catBox.getSelectedItem().toString().contains("CAT I"))
        {
            cat = ZoneRangeCalculator.Category.CATI;
        }



        // Zone 0 stands for all zones; a null selection leaves the default of zone 1.
        int zone = 1;

        if (zoneBox.getSelectedItem() != null)
        {

            // Items read "All Zones" or "Zone n", so the digit tests pick zone n and only the
            // digitless "All Zones" reaches the final branch.
            if (zoneBox.getSelectedItem().toString().contains("1"))
            {
                zone = 1;

            } else if (zoneBox.getSelectedItem().toString().contains("2"))
            {
                zone = 2;

            } else if (zoneBox.getSelectedItem().toString().contains("3"))
            {
                zone = 3;

            } else if (zoneBox.getSelectedItem().toString().contains("4"))
            {
                zone = 4;

            } else if (zoneBox.getSelectedItem().toString().contains("5"))
            {
                zone = 5;
            } else if (zoneBox.getSelectedItem().toString().contains("All"))
            {
                zone = 0;
            }
        }
        // Index 3 holds Zone 3 because index 0 is "All Zones" in the list built by updateZoneBox.
        final int ZONE_3_INDEX = 3;
        if ((cat == ZoneRangeCalculator.Category.CATI && (zone == 4 || zone == 5))
                || (cat == ZoneRangeCalculator.Category.CATII && zone == 4))
        { // no zone 4 or 5 for Cat I; Cat II zone 4 falls back to zone 3.
            zone = 3;
            zoneBox.setSelectedIndex(ZONE_3_INDEX);
        }

        // When neither view button is selected, nothing is redrawn.
        if (buttonStructure.isSelected())
        {
            updatePlotStructure(cat, zone);
        } else if (buttonAngle.isSelected())
        {
            updatePlotAngle(cat, zone);
        }
    }

    void updatePlotStructure(ZoneRangeCalculator.Category cat, int zone)
    {
       // Chart and data are read from the current panel before it is replaced, so the new panel
       // carries them over.
       JFreeChart chart = parentFrame.getChartPanel().getChart();
       Object data = parentFrame.getChartPanel().getData();
        // The new panel keeps the dimensionality of the old one; the 1D variant takes the data as
        // a HashMap, so a 1D panel must hold map data for the cast to succeed.
        if (parentFrame.getChartPanel() instanceof IterationPlotPanel2D)
        {
            parentFrame.setChartPanel(
                    new IterationPlotPanel2DLocalizerStructure(chart, data,
                    cat, zone, parentFrame));
        }
        else if (parentFrame.getChartPanel() instanceof IterationPlotPanel1D)
        {
            parentFrame.setChartPanel(
                    new IterationPlotPanel1DLocalizerStructure(chart, (HashMap)data, cat, zone, parentFrame));
        }

        else
        {
            // An unsupported panel type is only logged; the existing panel stays in place and is
            // still plotted below.
            System.err.println("No support for panel: " + parentFrame.getChartPanel().getClass().toString()
                               + " in update plot structure.");
        }
       // Plotting runs on whatever panel the frame now holds, which is the newly built one unless
       // the type was unsupported.
       parentFrame.getChartPanel().plot(this);

        // The legend receives the clamped category and zone, matching what was plotted.
        parentFrame.getLegendPanel().setCategoryAndZone(cat,zone);

    }

    void updatePlotAngle(ZoneRangeCalculator.Category cat, int zone)
    {
       JFreeChart chart = parentFrame.getChartPanel().getChart();
       Object data = parentFrame.getChartPanel().getData();
        // Unlike the structure path, there is no unsupported case here: any panel that is not 1D
        // is wrapped as a 2D angle panel.
        if (parentFrame.getChartPanel() instanceof IterationPlotPanel1D)
        {
            parentFrame.setChartPanel(new IterationPlotPanel1DLocalizerAngle(chart, (HashMap) data, cat, zone, parentFrame));
        }
        else
                parentFrame.setChartPanel(
                        new IterationPlotPanel2DLocalizerAngle(chart, data,
        cat, zone, parentFrame));

       parentFrame.getChartPanel().plot(this);

        parentFrame.getLegendPanel().setCategoryAndZone(cat,zone);

    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Widget initialization">

    private void initComponents()
    {
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();

        setName("Form"); // NOI18N

        // This layout holds only until reinitializeToStructurePlots, which the constructor calls
        // next and which sets a null layout.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGap(0, 180, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGap(0, 79, Short.MAX_VALUE));
    }

    @Override
    public void reinitializeToStructurePlots()
    {
        // Every child is removed and the layout cleared so the widgets can be placed by setBounds
        // in positionStructureWidgets; each call makes new widget objects rather than reusing the
        // old ones.
        removeAll();
        setLayout(null);
        reinitializeTopRow();
        // A fresh group is needed because the radio buttons below are new objects; the group keeps
        // the three display modes mutually exclusive.
        buttonGroup2 = new ButtonGroup();
        buttonStructureAbsolute = new JRadioButton(".N");
        buttonStructureAbsolute.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
        buttonStructurePercentage = new JRadioButton("N%");
        buttonStructurePercentage.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
        buttonStructureContour = new JRadioButton("Contour");
        buttonStructureContour.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));

        buttonGroup2.add(buttonStructureAbsolute);
        buttonGroup2.add(buttonStructurePercentage);
        buttonGroup2.add(buttonStructureContour);

        // The middle row must be built after the top row and before positioning, since
        // positionStructureWidgets adds and measures all of these widgets.
        reinitializeMiddleRow();

        lblSubtitle = new JLabel("Plot Subtitle:");
        txtSubtitle = new JTextField();

        positionStructureWidgets();

        // Absolute mode and the Structure view are the defaults after each rebuild.
        buttonStructureAbsolute.setSelected(true);
        buttonStructure.setSelected(true);

    }

    void positionStructureWidgets()
    {
        // Widgets are placed left to right with absolute bounds: rowWidthSoFar accumulates widths
        // along a row and colHeightSoFar the heights of the rows above, with pad as the gap unit.
        int pad = 5;
        int rowWidthSoFar = 0;
        int colHeightSoFar = 0;
        int rowWidgetsSoFar = 0;

        int colWidgetsSoFar = 1;
        Dimension size = null;
        add(lblLabel);
        lblLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
        size = lblLabel.getPreferredSize();
        // Labels sit at y 8 (pad plus 3) while the buttons in the same row sit at y 5.
        lblLabel.setBounds(pad, pad + 3, size.width, size.height);
        rowWidthSoFar += lblLabel.getPreferredSize().width;
        rowWidgetsSoFar++; // now on widget 1.
        //position radio buttons structure / Angle
        add(buttonStructure);

        size = buttonStructure.getPreferredSize();
        // Worked example: a 90-pixel label puts Structure at x 95; with a 75-pixel Structure
        // button, rowWidthSoFar becomes 170 and Angle starts at 175.
        buttonStructure.setBounds(pad + rowWidthSoFar, pad, size.width, size.height);
        rowWidthSoFar += pad + buttonStructure.getPreferredSize().width;
        rowWidgetsSoFar++;

        add(buttonAngle);

        size = buttonAngle.getPreferredSize();
        buttonAngle.setBounds(pad + rowWidthSoFar, pad, size.width, size.height);
        rowWidgetsSoFar++;
        rowWidthSoFar += pad + buttonAngle.getPreferredSize().width;

        //position the label for the radio buttons
        add(lblLabel2);
        lblLabel2.setFont(new Font("Tahoma", Font.BOLD, 11));
        size = lblLabel2.getPreferredSize();
        // Six pads, 30 pixels, separate the view buttons from the display-mode group.
        lblLabel2.setBounds(pad * 6 + rowWidthSoFar, pad + 3, size.width, size.height);
        // getSize gives the preferred width here because setBounds has just applied it.
        rowWidthSoFar += pad * 6 + lblLabel2.getSize().width;
        rowWidgetsSoFar++;

        //position radio buttons
        add(buttonStructureAbsolute);

        size = buttonStructureAbsolute.getPreferredSize();
        buttonStructureAbsolute.setBounds(pad + rowWidthSoFar, pad, size.width, size.height);
        // Only the width is added, not pad, so the three mode buttons sit edge to edge after the
        // first 5-pixel gap, unlike the angle layout, which adds pad between buttons.
        rowWidthSoFar += size.width;
        rowWidgetsSoFar++;

        add(buttonStructurePercentage);

        size = buttonStructurePercentage.getPreferredSize();
        buttonStructurePercentage.setBounds(pad + rowWidthSoFar, pad, size.width,
                size.height);
        rowWidthSoFar += size.width;
        rowWidgetsSoFar++;



        add(buttonStructureContour);

        size = buttonStructureContour.getPreferredSize();
        buttonStructureContour.setBounds(pad + rowWidthSoFar, pad, size.width,
                size.height);
        rowWidthSoFar += size.width;
        rowWidgetsSoFar++;

        //now on the new row for the 2nd layer of menu
        colWidgetsSoFar++; // now we on y 2
        // In the second row, x is pad times the widget's 1-based position plus the widths before
        // it, and y is pad times the row number plus the first row's height. With rowWidthSoFar
        // starting at 1, catBox lands at x 6 and y 10 plus the button height, and a 100-pixel
        // catBox puts zoneBox at x 111.
        rowWidthSoFar = 1;
        rowWidgetsSoFar = 1;
        colHeightSoFar += buttonStructureContour.getPreferredSize().height;

        // position the category box
        add(catBox);

        size = catBox.getPreferredSize();
        catBox.setBounds(pad * rowWidgetsSoFar + rowWidthSoFar, pad * colWidgetsSoFar + colHeightSoFar,
                size.width, size.height);

        rowWidthSoFar += size.width;
        rowWidgetsSoFar++;

        add(zoneBox);

        size = zoneBox.getPreferredSize();
        zoneBox.setBounds(pad * rowWidgetsSoFar + rowWidthSoFar, pad * colWidgetsSoFar + colHeightSoFar,
                size.width, size.height);

        rowWidthSoFar += size.width;
        rowWidgetsSoFar++;

        add(jCheckBoxShowAllLocations);

        size = jCheckBoxShowAllLocations.getPreferredSize();
        jCheckBoxShowAllLocations.setBounds(pad * rowWidgetsSoFar + rowWidthSoFar,
                pad * colWidgetsSoFar + colHeightSoFar, size.width, size.height);

        rowWidthSoFar += size.width;
        rowWidgetsSoFar++;

        int intTopRowWidth = rowWidthSoFar;

        colWidgetsSoFar++; // now at row 3

        rowWidthSoFar = 0;
        rowWidgetsSoFar = 1;
        colHeightSoFar += zoneBox.getPreferredSize().height;
    }

    /**
     * This mirrors positionStructureWidgets for the angle set, except that four mode buttons are
     * placed with a pad between each.
     */
    void positionAngleWidgets()
    {
        int pad = 5;
        int rowWidthSoFar = 0;
        int colHeightSoFar = 0;
        int rowWidgetsSoFar = 0;

        int colWidgetsSoFar = 1;
        lblLabel.setFont(new Font("Tahoma", Font.BOLD, 11));

        add(lblLabel);
        Dimension size = lblLabel.getPreferredSize();
        lblLabel.setBounds(pad, pad + 3, size.width, size.height);
        rowWidthSoFar += lblLabel.getPreferredSize().width;
        rowWidgetsSoFar++; // now on widget 1.
        //position radio buttons structure / Angle
        add(buttonStructure);

        size = buttonStructure.getPreferredSize();
        buttonStructure.setBounds(pad + rowWidthSoFar, pad, size.width, size.height);
        rowWidthSoFar += pad + buttonStructure.getPreferredSize().width;
        rowWidgetsSoFar++;

        add(buttonAngle);

        size = buttonAngle.getPreferredSize();
        buttonAngle.setBounds(pad + rowWidthSoFar, pad, size.width, size.height);
        rowWidgetsSoFar++;
        rowWidthSoFar += pad + buttonAngle.getPreferredSize().width;

        //position the label for the radio buttons
        lblLabel2.setFont(new Font("Tahoma", Font.BOLD, 11));
        add(lblLabel2);
        size = lblLabel2.getPreferredSize();
        lblLabel2.setBounds(pad * 6 + rowWidthSoFar, pad + 3, size.width, size.height);
        rowWidthSoFar += pad * 6 + lblLabel2.getPreferredSize().width;
        rowWidgetsSoFar++;

        //position radio buttons
        add(buttonAngleDegrees);

        size = buttonAngleDegrees.getPreferredSize();
        buttonAngleDegrees.setBounds(pad + rowWidthSoFar, pad, size.width, size.height);
        // Each angle mode button adds pad to the running width, which leaves a 5-pixel gap between
        // buttons.
        rowWidthSoFar += pad + size.width;
        rowWidgetsSoFar++;

        add(buttonAngleUAmps);

        size = buttonAngleUAmps.getPreferredSize();
        buttonAngleUAmps.setBounds(pad + rowWidthSoFar, pad, size.width,
                size.height);
        rowWidthSoFar += pad + size.width;
        rowWidgetsSoFar++;



        add(buttonAnglePercentageCharms);

        size = buttonAnglePercentageCharms.getPreferredSize();
        buttonAnglePercentageCharms.setBounds(pad + rowWidthSoFar, pad, size.width,
                size.height);
        rowWidthSoFar += pad + size.width;
        rowWidgetsSoFar++;


        // add contour button
        add(buttonAngleContour);

        size = buttonAngleContour.getPreferredSize();
        buttonAngleContour.setBounds(pad + rowWidthSoFar, pad, size.width,
                size.height);
        rowWidthSoFar += pad + size.width;
        rowWidgetsSoFar++;

        //now on the new row for the 2nd layer of menu
        colWidgetsSoFar++; // now we on y 2
        rowWidthSoFar = 1;
        rowWidgetsSoFar = 1;
        // The row height comes from buttonStructureContour, which the constructor creates through
        // reinitializeToStructurePlots before any switch to angle mode; removeAll only detaches
        // it, so the field stays set.
        colHeightSoFar += buttonStructureContour.getPreferredSize().height;

        // position the category box
        add(catBox);

        size = catBox.getPreferredSize();
        catBox.setBounds(pad * rowWidgetsSoFar + rowWidthSoFar, pad * colWidgetsSoFar + colHeightSoFar,
                size.width, size.height);

        rowWidthSoFar += size.width;
        rowWidgetsSoFar++;

        add(zoneBox);

        size = zoneBox.getPreferredSize();
        zoneBox.setBounds(pad * rowWidgetsSoFar + rowWidthSoFar, pad * colWidgetsSoFar + colHeightSoFar,
                size.width, size.height);

        rowWidthSoFar += size.width;
        rowWidgetsSoFar++;

        add(jCheckBoxShowAllLocations);

        size = jCheckBoxShowAllLocations.getPreferredSize();
        jCheckBoxShowAllLocations.setBounds(pad * rowWidgetsSoFar + rowWidthSoFar,
                pad * colWidgetsSoFar + colHeightSoFar, size.width, size.height);

        rowWidthSoFar += size.width;
        rowWidgetsSoFar++;

        int intTopRowWidth = rowWidthSoFar;

        colWidgetsSoFar++; // now at row 3


        rowWidthSoFar = 0;
        colHeightSoFar += zoneBox.getPreferredSize().height;
    }

    void reinitializeTopRow()
    {
        lblLabel = new JLabel("View Parameter:");
        // A new group on each call keeps the fresh Structure and Angle buttons exclusive of each
        // other without holding on to the discarded ones.
        buttonGroup1 = new ButtonGroup();
        buttonStructure = new JRadioButton("Structure");
        buttonStructure.addActionListener(new LowerPanelListenerSwitchToStructure(this));
        buttonAngle = new JRadioButton("Angle");
        buttonAngle.addActionListener(new LowerPanelListenerSwitchToAngle(this));
        buttonGroup1.add(buttonStructure);
        buttonGroup1.add(buttonAngle);
        lblLabel2 = new JLabel("Display as:");
    }

    void reinitializeMiddleRow()
    {
        // The category box is rebuilt on each call, but zoneBox is created only once and then
        // reused, so its items and listeners persist across rebuilds and are reset by
        // updateZoneBox.
        catBox = new LowerPanelCategoryComboBox(this);
        catBox.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
        if (zoneBox == null)
        {
            zoneBox = new JComboBox<>();
        }
        // catBox must have a selected item here; its text decides whether Zone 4 and Zone 5 are
        // offered.
        updateZoneBox(catBox.getSelectedItem().toString());
        jCheckBoxShowAllLocations = new JCheckBox("Show all inspection points.");
        // The check box starts disabled after every rebuild.
        jCheckBoxShowAllLocations.setEnabled(false);
        jCheckBoxShowAllLocations.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
    }

    @Override
    public void updateZoneBox(String s)
    {
        System.out.println("updating the zone box with string " + s);
        int oldIndex = 2;
        // Returns without change when called before reinitializeMiddleRow has created the box.
        if (zoneBox == null)
        {
            return;
        }
        if (zoneBox != null)
        {
            oldIndex = zoneBox.getSelectedIndex();
        }
        System.out.println("old index" + oldIndex);
        // An empty box or no selection gives -1, which becomes index 0, All Zones.
        if (oldIndex == -1)
        {
            oldIndex = 0;
        }
        // detach listeners so rebuilding the items does not trigger plot updates
        ActionListener[] listeners = zoneBox.getActionListeners();
        for (int i = 0; i < listeners.length; i++)
        {
            zoneBox.removeActionListener(listeners[i]);
        }
        zoneBox.removeAllItems();
        zoneBox.addItem("All Zones");
        zoneBox.addItem("Zone 1");
        zoneBox.addItem("Zone 2");
        zoneBox.addItem("Zone 3 ");
        // Because "CAT III" contains "CAT II", a CAT III string gets both Zone 4 and Zone 5, while
        // a CAT II string gets only Zone 4; any other string stops at Zone 3.
        if (s.contains("CAT II"))
        {
            zoneBox.addItem("Zone 4");
        }
        if (s.contains("CAT III"))
        {
            zoneBox.addItem("Zone 5");
        }
        zoneBox.setSelectedIndex(Math.min(oldIndex, zoneBox.getItemCount() - 1));
        // Exactly one widget listener is attached afterwards, whatever listeners the box carried
        // before.
        zoneBox.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
    }

 @Override
 public void reinitializeToAnglePlots()
     {
         // This follows the same rebuild as for structure plots, with the four angle display modes
         // in the second group and a Refresh Plot button also created.
         setLayout(null);
         removeAll();
         reinitializeTopRow();


        buttonGroup2 = new ButtonGroup();
       buttonAngleDegrees = new JRadioButton("Deg");
        buttonAngleDegrees.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
        buttonAngleUAmps = new JRadioButton("uAmps");
        buttonAngleUAmps.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
        buttonAnglePercentageCharms = new JRadioButton("N%");
        buttonAnglePercentageCharms.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
        buttonAngleContour = new JRadioButton("Contour");
        buttonAngleContour.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));

        buttonGroup2.add(buttonAngleDegrees);
        buttonGroup2.add(buttonAngleUAmps);
        buttonGroup2.add(buttonAnglePercentageCharms);
        buttonGroup2.add(buttonAngleContour);

        reinitializeMiddleRow();

        lblSubtitle = new JLabel("Plot Subtitle:");
        txtSubtitle = new JTextField();
        btnRepaint = new JButton("Refresh Plot");

        positionAngleWidgets();

        // Degrees and the Angle view are the defaults after each rebuild.
        buttonAngleDegrees.setSelected(true);
        buttonAngle.setSelected(true);


    }

// </editor-fold>

 }
