package selvinia.DataStructures.GraphPTS.Charts.ILS;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;

import org.jfree.chart.plot.Plot;

/**
 * @see XYLineChartNAVAIDILS
 */
@SuppressWarnings("serial")
public class XYLineChartNAVAIDILSGeneric extends XYLineChartNAVAIDILS
{

	//keep the colum headers look nice when displayed in the box for zone max's
	int SPACES_BETWEN_COLUMNS = 3;

	public XYLineChartNAVAIDILSGeneric(String title, Font labelFont, Plot plot,
			boolean legend, NPPM nppm, SimulationResults sr)
	{
		super(title, labelFont, plot, legend, nppm, sr);
		//For a generic localizer the category should be null
		category = null;
	}

	/**
	 * Draws no zone bands.
	 */
	@Override
	protected void drawAugments(Graphics2D g2, Rectangle2D chartArea) {}
	
	
	/**
	 * Draws no tolerance shapes.
	 */
	@Override
	protected void drawTolerences(Graphics2D g2) {}

	
	@Override
	protected void drawZoneTolerencePercentagesBox(Graphics2D g2, Point p,
			int index)
	{
		// Always throws; callers must not request a zone box for a generic chart.
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
