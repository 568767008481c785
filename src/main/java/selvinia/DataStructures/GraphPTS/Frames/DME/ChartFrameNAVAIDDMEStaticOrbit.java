package selvinia.DataStructures.GraphPTS.Frames.DME;

import selvinia.DataStructures.GraphPTS.Charts.XYLineChartSELVINIA;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.GUI.AxesFrames.DME.AdjustAxesFrameAngleVsLengthDME;

import org.jfree.chart.plot.Plot;

/*
 * Frame for the DME static chart along an orbit: the same chart panel as
 * along a radial, but the X axis is the angle in degrees, so its axes are
 * adjusted with the angle versus length DME axes frame
 */
public class ChartFrameNAVAIDDMEStaticOrbit extends ChartFrameNAVAIDDMEStatic {

	/*
	 * Create a new frame displaying the given chart with the given title
	 */
	public ChartFrameNAVAIDDMEStaticOrbit(String title, XYLineChartSELVINIA chart, NPPM nppm, SimulationResults results){
		super(title,chart,nppm,results);
	}

	@Override
	public void spawnAxesFrame(Plot plot) {
		AdjustAxesFrameAngleVsLengthDME f = new AdjustAxesFrameAngleVsLengthDME(this,plot);
		f.setVisible(true);
	}

}
