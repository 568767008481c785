package selvinia.DataStructures.GraphPTS.Listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;

import org.jfree.chart.plot.Plot;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * XY Plot Units Base Adjust
 * 
 * Base for these objects that hold a reference to the combo box, the actual plot object
 * and a reference to the parent frame.  They also list to action events from the combo box
 * to initiate the change of units and update all the plots.
 * 
 *
 */
public abstract class ActionListenerAdjustXUnits extends ActionListenerAdjustUnits implements
		ActionListener 
{

	/**
	 * Constructor
	 * @param plot - the plot to update
	 * @param box - the combo box to obtain new units from
	 * @param parentFrame - the parent frame to update
	 */
	public ActionListenerAdjustXUnits(Plot plot, JComboBox box, AdjustAxesFrame parentFrame)
	{
		super(plot, box, parentFrame);
	}
	
	/**
	 * The modifier is read before setCurrentXAxisUnit below, because subclasses convert from the
	 * plot's current X unit to the selected one. In the other order the conversion would run from
	 * the new unit to itself.
	 */
	@Override
	/**
	 * Action performed - handles the change in units
	 */
	public void actionPerformed(ActionEvent e) 
	{
		//get the modifier from the specific instance
		double modifier = this.getModifier();
		
		//cycle through all the datasets
		int datasets = ((XYPlotSELVINIA) plot).getDatasetCount();
		for(int j = 0; j < datasets; j++)
		{
			//make sure the dataset is of the correct type and cycle through to update to the newer units
			XYSeriesCollection newCollection = new XYSeriesCollection();
			XYSeriesCollection dataset = (XYSeriesCollection) ((XYPlotSELVINIA) plot).getDataset(j);
			int serieses = dataset.getSeriesCount();
			for(int k = 0; k < serieses; k++)
			{
				XYSeries series = dataset.getSeries(k);
				XYSeries newSet = new XYSeries(series.getKey());
				int items = series.getItemCount();
				for(int i = 0; i < items; i++)
				{
					// Only X is scaled and Y is kept; with a modifier of 0.5 an X of 10.0 becomes
					// 5.0. The cast requires X to be stored as a Double.
					XYDataItem item = new XYDataItem((Double) series.getX(i) * modifier, series.getY(i));
					newSet.add(item);
				}
				newCollection.addSeries(newSet);
			}
			//update this dataset
			((XYPlotSELVINIA) plot).setDataset(j, newCollection);
		}
		//update this units
		((XYPlotSELVINIA) plot).setCurrentXAxisUnit(box.getSelectedItem().toString());
		//update all other axes
		parentFrame.updateXLabelsForNewUnit(box.getSelectedItem().toString());
	}

}
