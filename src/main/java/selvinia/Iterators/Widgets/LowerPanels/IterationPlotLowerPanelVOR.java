/*
 * Builds a one-row control strip under an iteration chart: three mutually exclusive parameter
 * buttons (roughness/scalloping, bends, alignment) and three mutually exclusive display-format
 * buttons (.N, N%, Contour), each wired to its own IterationPlotLowerPanelWidgetActionListener.
 * The constructor builds the widgets, selects roughness and .N, and fires the .N listener once.
 * updatePlot picks a plot panel type from the selected parameter button, moves the current chart
 * and data into a new panel of that type, installs it in the parent frame and calls plot with this
 * panel. Widgets are placed by hand with setBounds under a null layout.
 */
package selvinia.Iterators.Widgets.LowerPanels;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import selvinia.Iterators.Widgets.LowerPanels.LowerPanelListeners.IterationPlotLowerPanelWidgetActionListener;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2DVORAlignment;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2DVORBend;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2DVORRoughness;

import org.jfree.chart.JFreeChart;

public class IterationPlotLowerPanelVOR extends IterationPlotLowerPanel

    {

      /////////////////////////////////////////////////////////////////////////////////////////////
     ///    instance variables to handle widgets                                               ///
    /////////////////////////////////////////////////////////////////////////////////////////////

      // plot parameter choice


      JRadioButton buttonRoughness = null;
      JRadioButton buttonBends     = null;
      JRadioButton buttonAlignment = null;


      // display format choice
    public  JRadioButton buttonDecimal    = null;
    /**
     * Public format buttons; every reinitializeToStructurePlots call replaces them with new
     * instances.
     */
    public  JRadioButton buttonPercentage = null;
    public  JRadioButton buttonContour    = null;


    /**
     * The bold font for both labels is set in positionWidgets, not where the labels are created.
     */
    public JLabel lblLabel  = null;
    public JLabel lblLabel2 = null;


    /////////////////////////////////////////////////////////////////////////////////////////////
    ///    UI Stuff                                                                           ///
    /////////////////////////////////////////////////////////////////////////////////////////////
      private ButtonGroup buttonGroup1;
      /**
       * Both groups are first made in initComponents and replaced on every rebuild, so each group
       * holds only the current buttons.
       */
      private ButtonGroup buttonGroup2;

          /** Creates new form Form */
        public IterationPlotLowerPanelVOR(IterationPlotChartFrame parent)

          {
            // parentFrame is inherited and set first, since the constructor ends by firing a
            // listener, and updatePlot reaches the chart only through parentFrame.
            parentFrame = parent;
            // The GroupLayout installed here lasts only until the next call, which clears the
            // panel and switches to a null layout.
            initComponents();
            reinitializeToStructurePlots();
            // The rebuild leaves all three parameter buttons unselected, and updatePlot does
            // nothing in that state, so roughness is chosen here.
            buttonRoughness.setSelected(true);
            // setSelected fires no ActionEvent, so the one listener the rebuild attached to .N
            // (index 0, since a new JRadioButton has none) is invoked directly with a null event,
            // taking the path a click on .N would take.
            buttonDecimal   .getActionListeners()[0].actionPerformed(null);
            setPreferredSize(new Dimension(500,100));
            setSize(500,200);

          }

        @Override
        public IterationPlotChartFrame getParentFrame()
          {
            return parentFrame;
          }


      /////////////////////////////////////////////////////////////////////////////////////////////
     ///    called by the ActionListeners                                                      ///
    /////////////////////////////////////////////////////////////////////////////////////////////
          @Override
          public void updatePlot()
            {
              // The parameter buttons share buttonGroup1, so at most one branch runs; after a
              // later rebuild none is selected and the call changes nothing.
              if      ( buttonRoughness.isSelected() ) updatePlotRoughness();
              else if ( buttonBends    .isSelected() ) updatePlotBends();
              else if ( buttonAlignment.isSelected() ) updatePlotAlignment();
            }

         /**
          * The chart and data are read from the frame's current panel before it is replaced, so
          * they carry over into the roughness panel; plot is then called through getChartPanel to
          * reach the newly installed panel.
          */
         void updatePlotRoughness()
            {
              JFreeChart     chart = parentFrame.getChartPanel().getChart();
              Object         data  = parentFrame.getChartPanel().getData();
              parentFrame.setChartPanel(new IterationPlotPanel2DVORRoughness(chart,data,parentFrame));
              parentFrame.getChartPanel().plot(this);
            }

         /**
          * Same steps as updatePlotRoughness, with a bend panel.
          */
         void updatePlotBends()
            {
              JFreeChart     chart = parentFrame.getChartPanel().getChart();
              Object         data  = parentFrame.getChartPanel().getData();

              parentFrame.setChartPanel(new IterationPlotPanel2DVORBend(chart,data,parentFrame));
              parentFrame.getChartPanel().plot(this);
            }


         /**
          * Same steps as updatePlotRoughness, with an alignment panel.
          */
         void updatePlotAlignment()
            {
              JFreeChart     chart = parentFrame.getChartPanel().getChart();
              Object         data  = parentFrame.getChartPanel().getData();

              parentFrame.setChartPanel(new IterationPlotPanel2DVORAlignment(chart,data,parentFrame));
              parentFrame.getChartPanel().plot(this);
            }


    /////////////////////////////////////////////////////////////////////////////////////////////
   ///    initComponents is called from the constructor                                       ///
  /////////////////////////////////////////////////////////////////////////////////////////////
          private void initComponents()

            {

              // Placeholder groups; the rebuild replaces both with new ones.
              buttonGroup1 = new ButtonGroup();
              buttonGroup2 = new ButtonGroup();

              setName("Form");


              // Empty layout with flexible gaps of 180 by 79; it only applies until
              // reinitializeToStructurePlots sets a null layout.
              GroupLayout layout = new GroupLayout(this);
              this.setLayout(layout);
              layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 180, Short.MAX_VALUE)
              );
              layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 79, Short.MAX_VALUE)
              );

              }



      /////////////////////////////////////////////////////////////////////////////////////////////
     ///    for each call of this, create a new set of widgets                                  ///
    /////////////////////////////////////////////////////////////////////////////////////////////
     public void reinitializeToStructurePlots()
       {
         // purge and negate the old layout
         this.removeAll();
         // With a null layout, the setBounds calls in positionWidgets decide placement; a layout
         // manager would recompute them.
         this.setLayout(null);

         // Creates the parameter buttons and both labels; positionWidgets uses all of them, so
         // this must come first.
         reinitializeTopRow();


          // display format buttons

          buttonGroup2 = new ButtonGroup();

          // New buttons and listeners on each call; removeAll above already took the old ones off
          // the panel.
          buttonDecimal    = new JRadioButton(".N");
          buttonDecimal.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
          buttonPercentage = new JRadioButton("N%");
          buttonPercentage.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
          buttonContour    = new JRadioButton("Contour");
          buttonContour.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));



          buttonGroup2.add(buttonDecimal);
          buttonGroup2.add(buttonPercentage);
          buttonGroup2.add(buttonContour);


          // All widgets must exist before this, as it adds each one and sizes it from its
          // preferred size.
          positionWidgets();
          // setSelected fires no ActionEvent, so this alone does not trigger the .N listener.
          buttonDecimal.setSelected(true);


        }

         /**
          * Creates new parameter buttons in a new group, none of them selected, plus the "Display
          * as:" label used by the format row.
          */
         void reinitializeTopRow()

           {
             // plot parameter buttons and labels

               lblLabel = new JLabel("View Parameter:");

               buttonGroup1 = new ButtonGroup();

               buttonRoughness = new JRadioButton("Roughness/Scalloping");
               buttonRoughness.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
               buttonBends     = new JRadioButton("Bends");
               buttonBends.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
               buttonAlignment = new JRadioButton("Alignment");
               buttonAlignment.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));

               buttonGroup1.add(buttonRoughness);
               buttonGroup1.add(buttonBends);
               buttonGroup1.add(buttonAlignment);


               lblLabel2 = new JLabel("Display as:");
          }

     /////////////////////////////////////////////////////////////////////////////////////////////
    ///   Adds the widgets to the panel and lays them out left to right in a single row.       ///
   /////////////////////////////////////////////////////////////////////////////////////////////

          void positionWidgets()
            {
              // rowWidthSoFar sums widget widths only, and each x adds a fixed multiple of pad to
              // it, so gaps do not accumulate: the gap before a widget is its pad multiple minus
              // the previous widget's.
              int pad = 5;

              int rowWidthSoFar  = 0;
              int colHeightSoFar = 0;
              int rowWidgetsSoFar = 0;
              int colWidgetsSoFar = 1;

              Dimension size = null;



          // plot parameter widgets
               add(lblLabel);
               lblLabel.setFont(new Font("Tahoma", 1, 11));
               size = lblLabel.getPreferredSize();
               // Labels sit 3 px below the buttons, which are all placed at y = pad.
               lblLabel.setBounds(pad, pad+3, size.width, size.height);
               rowWidthSoFar  += lblLabel.getPreferredSize().width;
               rowWidgetsSoFar++;

               add(buttonRoughness);
               size = buttonRoughness.getPreferredSize();
               // Roughness starts at pad plus the label width, so it touches the label's right
               // edge.
               buttonRoughness.setBounds(pad+rowWidthSoFar, pad, size.width, size.height);
               rowWidthSoFar  += buttonRoughness.getPreferredSize().width;
               rowWidgetsSoFar++;

               add(buttonBends);
               size = buttonBends.getPreferredSize();
               // With a label 100 wide and roughness 150 wide, roughness spans 105 to 255 and
               // bends starts at 10 + 250 = 260, a 5 px gap.
               buttonBends.setBounds(2*pad+rowWidthSoFar, pad, size.width, size.height);
               rowWidthSoFar  += buttonBends.getPreferredSize().width;
               rowWidgetsSoFar++;

               add(buttonAlignment);
               size = buttonAlignment.getPreferredSize();
               // Same 2*pad offset as bends, so alignment starts exactly where bends ends, with no
               // gap.
               buttonAlignment.setBounds(2*pad+rowWidthSoFar, pad, size.width, size.height);
               rowWidthSoFar  += buttonAlignment.getPreferredSize().width;
               rowWidgetsSoFar++;

               add(lblLabel2);
               lblLabel2.setFont(new Font("Tahoma", 1, 11));
               size = lblLabel2.getPreferredSize();
               // 6*pad puts this label 30 px right of the point where alignment ends, since the
               // alignment offset was 2*pad... it starts 20 px past alignment's end, which lies at
               // 2*pad plus the running width.
               lblLabel2.setBounds(6*pad+rowWidthSoFar, pad+3, size.width, size.height);
               // setBounds has just set the label's size, so getSize().width equals its preferred
               // width; the 6*pad is added to the running width here, unlike for the buttons.
               rowWidthSoFar += 6*pad + lblLabel2.getSize().width;
               rowWidgetsSoFar++;

          // display format widgets

               add(buttonDecimal);
               size = buttonDecimal.getPreferredSize();
               // After the width and 6*pad were added, .N starts pad past the label's right edge.
               buttonDecimal.setBounds(pad+rowWidthSoFar, pad, size.width, size.height);
               rowWidthSoFar += size.width;
               rowWidgetsSoFar++;

               add(buttonPercentage);
               size = buttonPercentage.getPreferredSize();
               // pad plus the running width equals the end of .N, so N% touches it; Contour below
               // touches N% the same way.
               buttonPercentage.setBounds(pad+rowWidthSoFar, pad, size.width, size.height);
               rowWidthSoFar  += size.width;
               rowWidgetsSoFar++;

               add(buttonContour);
               size = buttonContour.getPreferredSize();
               buttonContour.setBounds(pad+rowWidthSoFar, pad, size.width, size.height);
               rowWidthSoFar  += size.width;
               rowWidgetsSoFar++;

            }

}
