package selvinia.DataStructures.GraphPTS.Frames;

import java.awt.EventQueue;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import selvinia.DataStructures.GraphPTS.AdjustAxesListener;
import selvinia.DataStructures.GraphPTS.Listeners.ChangeTraceColorsComboBoxActionListener;
import selvinia.DataStructures.GraphPTS.Panels.ChartPanelSELVINIA;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.GraphPTS.SaveFileListener;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.GUI.Listeners.ChangeSubtitleActionListener;
import selvinia.SELVINIAApp;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

/**
 * Chart Frame that adds a frame for NPPMT viewer with a
 * custom popup menu
 * 
 * The frames contain two JPanels each, the outer panel 
 * is used to listen to user events (resize etc) and
 * the chart panel is the actual chart being displayed
 */
public abstract class ChartFrameSELVINIA extends JFrame implements WindowListener {

	/*
	 * Actual chartpanel
	 */
	public ChartPanelSELVINIA chartPanel;
	private JLabel xylabel;
	/**
	 * Creates new form
	 */
	public ChartFrameSELVINIA() {
		//Options
    	initComponents();
	}

	/*
	 * Create a new frame displaying the given chart
	 */
	public ChartFrameSELVINIA(String title, JFreeChart chart, NPPM nppm, SimulationResults results){
		super(title);
		// Must come first: initComponents and modifyPopupMenu both dereference chartPanel, and a
		// subclass override picks the panel type here.
		initializeChartPanel(chart,nppm);
		initComponents(); //Initialize JFrame
		// Must come after initComponents, which sets EXIT_ON_CLOSE. Swapping the order would make
		// closing one chart exit the application.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE); //Close this frame only
		modifyPopupMenu(chart,results);
		// The frame listens to itself. Because of DISPOSE_ON_CLOSE, closing the window triggers
		// windowClosed, which stores the title.
		this.addWindowListener(this);
	}

	/**
	 * Accessor for the chart panel
	 * @return
	 */
	public ChartPanelSELVINIA getChartPanel(){
		return chartPanel;
	}


	/**
	 * Initialize the panel containing the graph
	 */
	public void initializeChartPanel(JFreeChart chart, NPPM nppm){

		chartPanel = new ChartPanelSELVINIA(this, chart,nppm); //friendly axis resizing panel
		chartPanel.setFocusable(true);
	}

	public void modifyPopupMenu(JFreeChart chart, SimulationResults results){

		//Save to File...
		JMenuItem saveFile = new JMenuItem("Save to File...");
		saveFile.addActionListener(new SaveFileListener(results));

		//Adjust Axes...
		JMenuItem resizeAxes = new JMenuItem("Adjust Axes...");
		resizeAxes.addActionListener(new AdjustAxesListener(this,chart.getPlot()));

		//Change Trace Colors...
		JMenuItem changeColors = new JMenuItem("Change Trace Colors...");
		// The cast requires the chart's plot to be an XYPlot.
		changeColors.addActionListener(new ChangeTraceColorsComboBoxActionListener((XYPlot)chart.getPlot()));

		//Set sub-title
		JMenuItem subtitle = new JMenuItem("Set sub-title");
		subtitle.addActionListener(new ChangeSubtitleActionListener(chart));

		// Each item goes in at index 1, pushing the earlier ones down. The final order from index
		// 1 is: sub-title, trace colours, axes, save. Index 0 stays as it was.
		chartPanel.getPopupMenu().insert(saveFile,1);
		chartPanel.getPopupMenu().insert(resizeAxes,1);
		chartPanel.getPopupMenu().insert(changeColors,1); 
		chartPanel.getPopupMenu().insert(subtitle,1); 
	}

	/**
	 * Each subclass chooses which axes dialog to open for its plot.
	 */
	public abstract void spawnAxesFrame(Plot xyPlot);

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		chartPanel=chartPanel;
		xylabel = new JLabel();

		// This is overridden by the constructor to DISPOSE_ON_CLOSE.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setName("Form"); // NOI18N

		chartPanel.setName("chartPanel"); // NOI18N

		// Zero-sized gaps with an unbounded maximum let the chart panel stretch to fill its layout
		// area.
		GroupLayout chartPanelLayout = new GroupLayout(chartPanel);
		chartPanel.setLayout(chartPanelLayout);
		chartPanelLayout.setHorizontalGroup(
				chartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);
		chartPanelLayout.setVerticalGroup(
				chartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 440, Short.MAX_VALUE)
		);

		// The label text comes from the key "xylabel.text" for this class. This needs the
		// SELVINIAApp application instance to exist.
		ResourceMap resourceMap = Application.getInstance(SELVINIAApp.class).getContext().getResourceMap(ChartFrameSELVINIA.class);
		xylabel.setText(resourceMap.getString("xylabel.text")); // NOI18N
		xylabel.setName("xylabel"); // NOI18N

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(xylabel, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE))
								.addGap(0, 0, 0))
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(xylabel))
				);

		pack();
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {

		/* Set the Nimbus look and feel */
        /* If Nimbus is not available, stay with the default look and feel.
		 */
		try {
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
				// Only Nimbus is applied. If it is absent, or setting it fails, the default look
				// and feel stays and the exception is logged.
				if ("Nimbus".equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (ClassNotFoundException ex) {
			Logger.getLogger(ChartFrameSELVINIA.class.getName()).log(Level.SEVERE, null, ex);
		} catch (InstantiationException ex) {
			Logger.getLogger(ChartFrameSELVINIA.class.getName()).log(Level.SEVERE, null, ex);
		} catch (IllegalAccessException ex) {
			Logger.getLogger(ChartFrameSELVINIA.class.getName()).log(Level.SEVERE, null, ex);
		} catch (UnsupportedLookAndFeelException ex) {
			Logger.getLogger(ChartFrameSELVINIA.class.getName()).log(Level.SEVERE, null, ex);
		}

		EventQueue.invokeLater(new Runnable() {
			@Override
            public void run() {

			}
		});
	}

	/**
	 * Update the coordinates of the little label at the bottom of the plot frame
	 * @param x
	 * @param y
	 */
	public void updateXYLabel(double x, double y) {

		// Both values are rounded to 2 decimal places before display. A whole number still prints
		// with ".0", e.g. "Cursor X:3.0 Y: 12.5".
		x = SELVINIAUtil.roundToXDecimalPoints(x,2);
		y = SELVINIAUtil.roundToXDecimalPoints(y,2);

		xylabel.setText("Cursor X:" + x + " Y: " + y);
	}

	/**
	 * The empty handlers only satisfy WindowListener; only windowClosed acts.
	 */
	@Override
	public void windowOpened(WindowEvent e) {
	}

	@Override
	public void windowClosing(WindowEvent e) {
	}

	/**
	 * Records the chart's title at close under plot class name, then nav model class name. The
	 * outer map must already hold an entry for this plot class, or get returns null and put
	 * throws.
	 */
	@Override
	public void windowClosed(WindowEvent e) {
		String oldTitle = this.chartPanel.getChart().getTitle().getText();
		@SuppressWarnings("rawtypes")
		Class xyplotClass = this.chartPanel.getChart().getPlot().getClass();
		XYPlotSELVINIA.mapOfClassToTitle.get(xyplotClass.getName()).put(SELVINIAApp.getSELVINIAView().navModel.getClass().getName(), oldTitle);
	}

	@Override
	public void windowIconified(WindowEvent e) {
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
	}

	@Override
	public void windowActivated(WindowEvent e) {
	}

	@Override
	public void windowDeactivated(WindowEvent e) {
	}
}
