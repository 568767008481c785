package selvinia.DataStructures.GraphPTS.Frames.DME;

import selvinia.DataStructures.GraphPTS.Charts.XYLineChartSELVINIA;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Panels.ChartPanelSELVINIA;
import selvinia.DataStructures.GraphPTS.Panels.DME.ChartPanelNAVAIDDMEPFE;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.GUI.AxesFrames.DME.AdjustAxesFrameDMEPFE;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;

/*
 * Frame for the DME path following error chart along a radial: distance on the X axis,
 * adjusted with the length versus length DME axes frame
 */
public class ChartFrameNAVAIDDMEPFE extends ChartFrameSELVINIA {

	/*
	 * Create a new frame displaying the given chart with the given title
	 */
	public ChartFrameNAVAIDDMEPFE(String title, XYLineChartSELVINIA chart, NPPM nppm, SimulationResults results){
		super(title,chart,nppm,results);
	}

	@Override
	public ChartPanelSELVINIA getChartPanel(){
		return chartPanel;
	}

	@Override
	public void initializeChartPanel(JFreeChart chart, NPPM nppm){
		chartPanel = new ChartPanelNAVAIDDMEPFE(this, chart,nppm); //friendly axis resizing panel
		chartPanel.setFocusable(true);
	}

	@Override
	public void spawnAxesFrame(Plot plot) {
		AdjustAxesFrameDMEPFE f = new AdjustAxesFrameDMEPFE(this,plot);
		f.setVisible(true);
	}

}
