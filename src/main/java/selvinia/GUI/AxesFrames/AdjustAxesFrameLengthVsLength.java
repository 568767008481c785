/*
 * Abstract axis-adjustment frame for plots whose x and y bound verifiers are both
 * InputVerifierAxesLength. On a unit change it converts the axis's two bound verifiers, relabels
 * the axis, then passes the unit to the parent handler.
 */
package selvinia.GUI.AxesFrames;

import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxesLength;

import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

public abstract class AdjustAxesFrameLengthVsLength extends AdjustAxesFrame
{
	protected String xUnit;
	protected String yUnit;
	public AdjustAxesFrameLengthVsLength(ChartFrameSELVINIA cfn, Plot plot)
	{
		super(cfn,plot);
	}
	
	/**
	 * The casts need both x verifiers to be InputVerifierAxesLength. For unit "mm" the label
	 * becomes "Distance (mm)".
	 */
	public void updateXLabelsForNewUnit(String unit)
	{
		((InputVerifierAxesLength)xAxisMinVerifier).convertLength(unit);
		((InputVerifierAxesLength)xAxisMaxVerifier).convertLength(unit);
		String xLabel = "Distance ("+unit+")";
		((XYPlot)plot).getDomainAxis().setLabel(xLabel);
		super.updateXLabelsForNewUnit(unit);
	}

	public void updateYLabelsForNewUnit(String unit)
	{
		((InputVerifierAxesLength)yAxisMinVerifier).convertLength(unit);
		((InputVerifierAxesLength)yAxisMaxVerifier).convertLength(unit);
		String yLabel = "Error ("+unit+")";
		((XYPlot)plot).getRangeAxis().setLabel(yLabel);
		super.updateYLabelsForNewUnit(unit);
	}

}
