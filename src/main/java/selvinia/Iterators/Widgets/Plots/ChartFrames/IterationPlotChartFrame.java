/*
 * Builds a scrollable window that stacks a chart panel, a legend-and-status row and a
 * subclass-specific lower panel in one column. The constructor first calls the subclass's
 * initPlotPanel, which must set plotPanel, and only then initLayout, which reads it. Both run
 * before any subclass constructor body or field initializer, so overrides cannot rely on subclass
 * state. Setting reinit makes the next paint rebuild the layout, reusing the legend and lower
 * panels but re-reading plotPanel, so a panel swapped in through setChartPanel is shown.
 */
package selvinia.Iterators.Widgets.Plots.ChartFrames;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.ParallelGroup;
import javax.swing.GroupLayout.SequentialGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import selvinia.Iterators.Widgets.IterationPlotStatusPanel;
import selvinia.Iterators.Widgets.LowerPanels.IterationPlotLowerPanel;
import selvinia.Iterators.Widgets.PlotLegends.LegendPanel;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel;
import selvinia.SELVINIAApp;

import org.jfree.chart.JFreeChart;

public abstract class IterationPlotChartFrame extends JFrame
{
	public IterationPlotPanel plotPanel;
	public LegendPanel legendPanel;
    public IterationPlotLowerPanel lowerPlotPanel;	
	
        /**
         * Root panel inside the scroll pane; it is non-null once initLayout has run, and
         * reinitLayout checks that to choose between reusing panels and a full build.
         */
        JPanel topPanel = null;
        JPanel highPanel = null;
        JPanel midPanel = null;
        JPanel lowPanel = null;
        
        /**
         * Rebuilds only the root panel and scroll pane; midPanel and lowPanel keep the components
         * made by initLayout, while the top row is read again from plotPanel.
         */
        private void initUsingExistingPanels()
        {
            topPanel = new JPanel();
            JScrollPane scroll = new JScrollPane(topPanel);
 
            highPanel = this.plotPanel;
            initAllPanels(topPanel, highPanel, midPanel, lowPanel);
            
            if(add(scroll) == null){System.out.println("Yep");}
            // The frame may already be showing, so the new components need a fresh layout pass and
            // a repaint to appear.
            revalidate();
            System.out.println("Componenets: "+getComponentCount());
            repaint();
        }
        
        public enum LegendPanelType {StructureAbsolute, StructurePercentage}
	
	public IterationPlotChartFrame(String title, JFreeChart chart, Object plotInformation)
	{		
		super(title);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		initPlotPanel(chart, plotInformation); 
		initLayout();
	}
	
	
	public boolean reinit = false;
	/**
	 * The rebuild comes before super.paint so that the new component tree is what gets painted,
	 * and the flag is cleared so each request rebuilds once.
	 */
	public void paint(Graphics g)
        {
		if(reinit == true)
		{
			reinitLayout();
			reinit =false;
    		}
		super.paint(g);		
	}
	
	public IterationPlotPanel getChartPanel()
	{
		return plotPanel;
	}
	
	public void setChartPanel(IterationPlotPanel plotPanel)
	{
		this.plotPanel = plotPanel;
	}
	
	public LegendPanel getLegendPanel()
	{
		return legendPanel;
	}
	
        abstract void initPlotPanel(JFreeChart chart, Object plotInformation);
	
	
        
        public  String strSubTitle = "";
        
        JButton plotParameters = null;
	void initLayout()
	{            
            topPanel = new JPanel();  
            JScrollPane scroll = new JScrollPane(topPanel);
            plotPanel.setFocusable(true);
            highPanel = initTopPanel();
	    midPanel = initMidPanel();
	    lowPanel = initLowPanel();
	    initAllPanels(topPanel, highPanel, midPanel, lowPanel);
            
            this.add(scroll);      
            
	}
        public void reinitLayout()
	{
            // Removes the old scroll pane and its panels from the content pane before new ones are
            // added.
            this.getContentPane().removeAll();
            if(topPanel != null)
            {
                System.out.println("Exisitng");
                initUsingExistingPanels();
            }
            else
            {
                System.out.println("New");
		initLayout();	
            }
	}
	abstract JPanel initLowPanel();
	
	JPanel initTopPanel()
	{
            
            return plotPanel;
	}
	
	JPanel initMidPanel()
	{
		// The legend-and-status panel is built into the lowPanel field, and initLayout assigns
		// lowPanel again from initLowPanel right after, so this panel ends up held only in
		// midPanel; if initLowPanel ran first, this call would overwrite its result.
		lowPanel = new JPanel();
		
		legendPanel = new LegendPanel();
		legendPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		
		// Reads navModel from the application's view, so that view has to be available whenever a
		// frame is built.
		JPanel statusPanel = new IterationPlotStatusPanel(SELVINIAApp.getSELVINIAView().navModel);
		statusPanel.setBorder(BorderFactory.createLineBorder(Color.blue));
		
		GroupLayout bottomLayout = new GroupLayout(lowPanel);
 		bottomLayout.setAutoCreateGaps(true);
 		bottomLayout.setAutoCreateContainerGaps(true);
 		lowPanel.setLayout(bottomLayout);
 		SequentialGroup bottomhgroup = bottomLayout.createSequentialGroup();
 		SequentialGroup bottomvgroup = bottomLayout.createSequentialGroup(); 
 		ParallelGroup bottomrow1 = bottomLayout.createParallelGroup();
 		ParallelGroup bottomcol1 = bottomLayout.createParallelGroup();
 		ParallelGroup bottomcol2 = bottomLayout.createParallelGroup();
 		bottomrow1.addComponent(legendPanel);
 		bottomrow1.addComponent(statusPanel);

 		bottomcol1.addComponent(legendPanel);
 		bottomcol2.addComponent(statusPanel);
 		
 		// GroupLayout needs each component in both a horizontal and a vertical group: the single
 		// parallel row puts legend and status at the same height, and the two sequential columns
 		// set them side by side.
 		bottomvgroup.addGroup(bottomrow1);
 		bottomhgroup.addGroup(bottomcol1);
 		bottomhgroup.addGroup(bottomcol2);		
 		bottomLayout.setVerticalGroup(bottomvgroup);
 		bottomLayout.setHorizontalGroup(bottomhgroup);
 		return lowPanel;
	}
	
	void initAllPanels(JPanel root, JPanel top, JPanel mid, JPanel low)
	{
		
            
            // The vertical axis is a sequence of three one-component rows and the horizontal axis
            // is one parallel column holding all three, giving a top-to-bottom stack.
            GroupLayout topLayout = new GroupLayout(root);
 		topLayout.setAutoCreateGaps(true);
 		topLayout.setAutoCreateContainerGaps(true);
 		root.setLayout(topLayout);
 		SequentialGroup hgroup = topLayout.createSequentialGroup();
 		SequentialGroup vgroup = topLayout.createSequentialGroup(); 
 		ParallelGroup row1 = topLayout.createParallelGroup();
 		ParallelGroup row2 = topLayout.createParallelGroup();
 		ParallelGroup row3 = topLayout.createParallelGroup();
 		ParallelGroup col1 = topLayout.createParallelGroup();
 		
 		
 		
 		
 		row1.addComponent(top);
 		row2.addComponent(mid);
 		row3.addComponent(low);
 		col1.addComponent(top);
 		col1.addComponent(mid);
 		col1.addComponent(low);
 		vgroup.addGroup(row1);
 		vgroup.addGroup(row2);
 		vgroup.addGroup(row3);
 		hgroup.addGroup(col1);
 		topLayout.setVerticalGroup(vgroup);
 		topLayout.setHorizontalGroup(hgroup); 		
	}
        
        // update is deliberately a no-op
        @Override
    public void update(Graphics g) {}
	
	
	public IterationPlotLowerPanel getLowerPlotPanel()
	{
		return lowerPlotPanel;
	}
        public void redraw()
        {
        // Makes the chart fire a change event so its listeners repaint it; invalidate marks the
        // frame's layout as stale for the next validation.
        this.getChartPanel().getChart().fireChartChanged();
        this.invalidate();
        }
}
