package selvinia.DataStructures.GraphPTS.Frames;

import selvinia.DataStructures.GraphPTS.Panels.ChartPanelSELVINIA;
import selvinia.DataStructures.GraphPTS.Panels.VOR.ChartPanelNAVAIDVORRadial;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.GUI.AxesFrames.AdjustAxesFrameGeneric;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;

/*
 * Select the correct plot type  to create
 * 
 */
public class ChartFrameVORRadial extends ChartFrameSELVINIA {

	/*
	 * Create a new frame displaying the default plots with the given title
	 */
	public ChartFrameVORRadial(String title, JFreeChart chart, NPPM nppm, SimulationResults results){
		// The base constructor calls the overridden initializeChartPanel before this constructor
		// finishes, so that override must not use fields of this class.
		super(title,chart,nppm,results);
	}

	@Override
	public ChartPanelSELVINIA getChartPanel(){
		return chartPanel;
	}

	@Override
	public void initializeChartPanel(JFreeChart chart, NPPM nppm){
		// Replaces the base panel with the VOR radial panel type, which the base constructor then
		// lays out.
		chartPanel = new ChartPanelNAVAIDVORRadial(this, chart,nppm); //friendly axis resizing panel
		chartPanel.setFocusable(true);

	}

	@Override
	public void spawnAxesFrame(Plot plot) {
		// The radial chart uses the generic axes dialog.
		AdjustAxesFrameGeneric f = new AdjustAxesFrameGeneric(this,plot);
        f.setVisible(true);
	}

}
