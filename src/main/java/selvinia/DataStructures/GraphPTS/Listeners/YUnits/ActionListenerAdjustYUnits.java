/*
 * Rescales every Y value on one axis of an XYPlotSELVINIA when the user picks a new unit in the
 * combo box. actionPerformed copies each series at axisIndex into a new collection, passing each Y
 * through convert, which multiplies it by getModifier's factor. Subclasses replace getModifier or
 * convert for other unit families. Afterwards the plot's stored unit and the frame's labels are
 * updated.
 */
package selvinia.DataStructures.GraphPTS.Listeners.YUnits;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import selvinia.DataStructures.GraphPTS.Listeners.ActionListenerAdjustUnits;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.GUI.AxesFrames.AdjustAxesFrame;

import org.jfree.chart.plot.Plot;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * This is the main ActionListener to change units for the Y Axis
 *
 */
public class ActionListenerAdjustYUnits extends ActionListenerAdjustUnits implements ActionListener {

	/**
	 * Selects both the dataset and the stored unit entry to rewrite; 0 updates the frame's Y
	 * labels, any other value its secondary labels.
	 */
	int axisIndex = 0;
	
	public ActionListenerAdjustYUnits(Plot plot, JComboBox box, AdjustAxesFrame parentFrame, int axisIndex) {
		super(plot, box, parentFrame);
		this.axisIndex = axisIndex;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		XYSeriesCollection newCollection = new XYSeriesCollection(); //replace and reset the old one
		XYSeriesCollection dataset = (XYSeriesCollection) plot.getDataset(axisIndex);

		int serieses = dataset.getSeriesCount();
		for (int k = 0; k < serieses; k++) {
			XYSeries series = dataset.getSeries(k);
			XYSeries newSet = new XYSeries(series.getKey());

			int items = series.getItemCount();
			for (int i = 0; i < items; ++i) {
				// convert calls getModifier for every item, so the factor is recomputed per point;
				// getY must hold a Double for the cast.
				XYDataItem item = new XYDataItem(series.getX(i), convert((Double) series.getY(i)));
				newSet.add(item);
			}
			newCollection.addSeries(newSet);
		}

		plot.setDataset(axisIndex, newCollection);

		// This must follow the loop, because getModifier reads the current unit as its source;
		// setting it first would make source and target the same.
		plot.setCurrentYAxisUnit(box.getSelectedItem().toString(), axisIndex);
                
		if(axisIndex == 0) {
			parentFrame.updateYLabelsForNewUnit(box.getSelectedItem().toString());
		} else {
			parentFrame.updateSecondaryLabelsForNewUnit(box.getSelectedItem().toString());
		}
	}

	@Override
	protected double getModifier() {
		double modifier = 1;
		// The factor is 1 converted from the current to the selected unit: if that gives 2.5, a
		// point at Y = 4 becomes 10.
		modifier = SELVINIAUtil.convert(1, (String) ((XYPlotSELVINIA)plot).getCurrentYAxisUnit().get(axisIndex), box.getSelectedItem().toString());
		return modifier;
        }
        
        protected double convert(Double x) {
                double modifier = getModifier();
                return modifier * x;
        }
}
