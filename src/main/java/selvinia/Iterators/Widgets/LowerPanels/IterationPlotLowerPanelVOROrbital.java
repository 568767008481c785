/*
 * Builds the control strip for the orbital iteration plot: a "Display as:" label and three
 * mutually exclusive display-format buttons (.N, N%, Contour), each wired to an
 * IterationPlotLowerPanelWidgetActionListener. There are no parameter buttons; updatePlot hands
 * this panel to the frame's current chart panel, which must be an IterationPlotPanel2DVOROrbital.
 * The constructor builds the widgets, selects .N and fires its listener once. Widgets are placed
 * with setBounds under a null layout.
 */
package selvinia.Iterators.Widgets.LowerPanels;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import selvinia.Iterators.Widgets.LowerPanels.LowerPanelListeners.IterationPlotLowerPanelWidgetActionListener;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2DVOROrbital;

public class IterationPlotLowerPanelVOROrbital extends IterationPlotLowerPanel

   {
     /**
      * Set by the constructor and returned by getParentFrame; updatePlotX reaches the chart panel
      * through it.
      */
     IterationPlotChartFrame parentFrame;

     /////////////////////////////////////////////////////////////////////////////////////////////
     ///    instance variables to handle widgets                                               ///
    /////////////////////////////////////////////////////////////////////////////////////////////


      // display format choice
    public  JRadioButton   buttonDecimal     = null;
    public  JRadioButton   buttonPercentage  = null;
    public  JRadioButton   buttonContour     = null;


    public JLabel       lblLabel    = null;
    public JLabel       lblLabel2   = null;
    public JLabel       lblSubtitle = null;
    public JTextField   txtSubtitle = null;


    /////////////////////////////////////////////////////////////////////////////////////////////
    ///    UI Stuff                                                                           ///
    /////////////////////////////////////////////////////////////////////////////////////////////
      private ButtonGroup buttonGroup1;
      private ButtonGroup buttonGroup2;

          /** Creates new form Form */
        public IterationPlotLowerPanelVOROrbital(IterationPlotChartFrame parent)

          {
            // Set first, since the constructor ends by firing a listener and updatePlotX reads the
            // chart panel through this field.
            parentFrame = parent;
            // The GroupLayout installed here lasts only until reinitializeToStructurePlots clears
            // the panel and switches to a null layout.
            initComponents();
            reinitializeToStructurePlots();
            // setSelected fires no ActionEvent, so the single listener attached to .N during the
            // rebuild (index 0) is invoked directly with a null event, taking the path a click on
            // .N would take.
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
        public void updatePlot() { updatePlotX(); }


         /**
          * No new plot panel is made: the frame's current panel is cast and reused, so it must
          * already be an IterationPlotPanel2DVOROrbital or the cast throws ClassCastException.
          */
         void updatePlotX() {((IterationPlotPanel2DVOROrbital)( parentFrame.getChartPanel())). plot(this);}



    /////////////////////////////////////////////////////////////////////////////////////////////
   ///    initComponents is called from the constructor                                       ///
  /////////////////////////////////////////////////////////////////////////////////////////////
          private void initComponents()

            {

              buttonGroup1 = new ButtonGroup();
              buttonGroup2 = new ButtonGroup();

              setName("Form");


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

               lblLabel = new JLabel("View Parameter:");
               lblLabel2 = new JLabel("Display as:");

         // A new group each call, so only the buttons created just below are mutually exclusive.
         buttonGroup2 = new ButtonGroup();

          buttonDecimal    = new JRadioButton(".N");
          buttonDecimal.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
          buttonPercentage = new JRadioButton("N%");
          buttonPercentage.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));
          buttonContour    = new JRadioButton("Contour");
          buttonContour.addActionListener(new IterationPlotLowerPanelWidgetActionListener(this));



          buttonGroup2.add(buttonDecimal);
          buttonGroup2.add(buttonPercentage);
          buttonGroup2.add(buttonContour);

         lblSubtitle = new JLabel("Plot Subtitle:");
         txtSubtitle = new JTextField();




          // Every widget it places must exist by now, since it adds each one and sizes it from its
          // preferred size.
          positionWidgets();
          // setSelected fires no ActionEvent, so this alone does not trigger the .N listener.
          buttonDecimal.setSelected(true);

       }




     /////////////////////////////////////////////////////////////////////////////////////////////
    ///   Adds the display format widgets to the panel and lays them out left to right.        ///
   /////////////////////////////////////////////////////////////////////////////////////////////

          void positionWidgets()
            {
              // Gaps come out as 5, 10 and 10 px: with a label 70 wide, .N 40 and N% 45, the label
              // spans 5 to 75, .N 80 to 120, N% 130 to 175, and Contour starts at 185.
              int pad = 5;

              int rowWidthSoFar  = 0;
              int colHeightSoFar = 0;
              int rowWidgetsSoFar = 0;
              int colWidgetsSoFar = 1;

              Dimension size = null;


               add(lblLabel2);
               lblLabel2.setFont(new Font("Tahoma", 1, 11));
               size = lblLabel2.getPreferredSize();
               lblLabel2.setBounds(pad, pad+3, size.width, size.height);
               // The pad is added to the running width here, and later x values also add pad times
               // the widget count, so both terms widen the spacing.
               rowWidthSoFar  += size.width + pad;
               rowWidgetsSoFar++;



               add(buttonDecimal);
               size = buttonDecimal.getPreferredSize();
               buttonDecimal.setBounds(pad+rowWidthSoFar, pad, size.width, size.height);
               rowWidthSoFar += size.width + pad;
               rowWidgetsSoFar++;

               add(buttonPercentage);
               size = buttonPercentage.getPreferredSize();
               // With two widgets placed, the x is 2*pad past the running width, which already
               // holds one pad after .N, leaving a 10 px gap.
               buttonPercentage.setBounds(pad * rowWidgetsSoFar+rowWidthSoFar, pad, size.width, size.height);
               rowWidthSoFar  += size.width + pad;
               rowWidgetsSoFar++;

               add(buttonContour);
               size = buttonContour.getPreferredSize();
               buttonContour.setBounds(pad * rowWidgetsSoFar+rowWidthSoFar, pad, size.width, size.height);
               rowWidthSoFar  += size.width ;
               rowWidgetsSoFar++;

            }

}
