/*
 * Wraps a JFreeChart ChartPanel that reports the data coordinates under the cursor to its
 * ChartFrameSELVINIA and lets keys 1 to 3 switch the chart's zone category and title. mouseMoved
 * maps pixels back through the plot's primary axes. keyPressed checks the NPPM's flight parameters
 * and facility to decide which category is allowed. Both need the chart to be an
 * XYLineChartSELVINIA with an XYPlotSELVINIA. Range restore is delegated to the plot, and the
 * properties dialog uses ChartEditorSELVINIA.
 */
package selvinia.DataStructures.GraphPTS.Panels;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizer;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.FlightParameters.FPILS3Approach;
import selvinia.DataStructures.GraphPTS.Charts.XYLineChartSELVINIA;
import selvinia.DataStructures.GraphPTS.Editors.ChartEditorSELVINIA;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.SELVINIAApp;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.editor.ChartEditor;
import org.jfree.chart.event.ChartChangeEvent;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

public class ChartPanelSELVINIA extends ChartPanel implements KeyListener {
        
	ChartFrameSELVINIA parentFrame;
	protected JLabel XYValueLabel;
        /**
         * Its flight parameters and facility info decide which categories keys 1 and 2 may apply.
         */
        protected NPPM nppm;
	
	ArrayList<Integer> cubeIDs = new ArrayList<Integer>();
	int index = 0;
        
    public ChartPanelSELVINIA() {
        super(null);
    }
        
	public ChartPanelSELVINIA(ChartFrameSELVINIA parentFrame, JFreeChart chart, NPPM nppm) {
		super(chart);
                this.nppm = nppm;
		// Without focus the panel would get no key events, and keyPressed would never run.
		setFocusable(true);

		this.addKeyListener(this);
		this.addMouseMotionListener(this);

		this.parentFrame = parentFrame;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		// get the data area for the chart
		Rectangle2D area = ((XYLineChartSELVINIA) getChart()).getPlotArea();
		// get the space taken by the axes
		AxisSpace space = ((XYPlotSELVINIA) getChart().getPlot()).getAxisSpace((Graphics2D) getGraphics(), area);
		// get the area in which to calculate the position
		area = space.shrink(area, null);

		// This removes the panel's scaling so the point lines up with the area computed above.
		Point2D p = translateScreenToJava2D(e.getPoint());

		XYPlot plot = (XYPlot) ((XYLineChartSELVINIA) getChart()).getPlot();

		// Each axis's edge is passed so that axis placement is respected; only the primary domain
		// and range axes are read, so a secondary Y axis is never reported.
		double X = plot.getDomainAxis().java2DToValue(p.getX(), area, plot.getDomainAxisEdge());
		double Y = plot.getRangeAxis().java2DToValue(p.getY(), area, plot.getRangeAxisEdge());

		parentFrame.updateXYLabel(X, Y);
	}

	@Override
	public void keyPressed(KeyEvent k) {
		String title = "";
                
		// CATI is the fallback when key 1 finds no match or the model is not a localizer.
		ZoneRangeCalculator.Category category = ZoneRangeCalculator.Category.CATI;
		if(nppm instanceof NPPMLocalizer) {
			title += "Localizer - ";
		}

		switch (k.getKeyCode()) {
		case KeyEvent.VK_1: // Category 1
			// For a non-localizer model, key 1 sets CATI with an empty title.
			if(nppm instanceof NPPMLocalizer) {
                                if (((FPILS3Approach)nppm.getFlightParameters()).isApproachTypeFrontCourse()) {
                                        if (((AALocalizer)((FILocalizer)nppm.getFacilityInfo()).getAntennaArray()).isAlignedLocalizer()) {
                                            if (!((FILocalizer)nppm.getFacilityInfo()).isLocalizerOnly()) {
                                                    title += "Category I";
                                                    category = ZoneRangeCalculator.Category.CATI;
                                            } else {
                                                    title += "Localizer Only";
                                                    category = ZoneRangeCalculator.Category.LOCALIZER_ONLY;
                                            }
                                        } else if (((AALocalizer)((FILocalizer)nppm.getFacilityInfo()).getAntennaArray()).isOffsetLocalizer()) {
                                            title += "Offset Localizer";
                                            category = ZoneRangeCalculator.Category.OFFSET;
                                        } else if (((AALocalizer)((FILocalizer)nppm.getFacilityInfo()).getAntennaArray()).isLDALocalizer()) {
                                            title += "LDA";
                                            category = ZoneRangeCalculator.Category.LDA;
                                        } else {
                                            // The category stays CATI, but the title remains just
                                            // "Localizer - ".
                                            System.out.println("Warning: No Category Match Found for this Facility");
                                        }
                                } else {
                                title += "Back Course";
                                category = ZoneRangeCalculator.Category.BACK_COURSE;
                                }
			}

			((XYLineChartSELVINIA) getChart()).setCategory(category);
			((XYLineChartSELVINIA) getChart()).setTitle(title);
			break;
		case KeyEvent.VK_2: // Category 2
			// Because && binds tighter than ||, this means front course and (aligned FILocalizer
			// or FIGlideslope); the title says Localizer even for a glideslope.
			if(((FPILS3Approach)nppm.getFlightParameters()).isApproachTypeFrontCourse() && ((nppm.getFacilityInfo() instanceof FILocalizer) && ((AALocalizer)((FILocalizer)nppm.getFacilityInfo()).getAntennaArray()).isAlignedLocalizer() || nppm.getFacilityInfo() instanceof FIGlideslope)) {
				((XYLineChartSELVINIA) getChart()).setCategory(ZoneRangeCalculator.Category.CATII);
				((XYLineChartSELVINIA) getChart()).setTitle("Localizer - Category II");
			}
			break;
		case KeyEvent.VK_3: // Category 3
  			// Key 3 reads the facility from the application-wide view rather than nppm and needs a
  			// runway strictly longer than 5000 ft; exactly 5000 is refused.
  			if (((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getRunway().getRwyLenFt() > 5000.00) {
                            if(((FPILS3Approach)nppm.getFlightParameters()).isApproachTypeFrontCourse() && ((nppm.getFacilityInfo() instanceof FILocalizer) && ((AALocalizer)((FILocalizer)nppm.getFacilityInfo()).getAntennaArray()).isAlignedLocalizer() || nppm.getFacilityInfo() instanceof FIGlideslope)) {
				((XYLineChartSELVINIA) getChart()).setCategory(ZoneRangeCalculator.Category.CATIII);
				((XYLineChartSELVINIA) getChart()).setTitle("Localizer - Category III");
			}
                        }
			break;
        default:
        	break;
		}
		// This fires for every key, including unhandled ones, so the panel redraws after any key
		// press.
		chartChanged(new ChartChangeEvent(this));
	}

	@Override
	public void keyReleased(KeyEvent k) {
            
	}

	@Override
	public void keyTyped(KeyEvent k) {
            
	}



	@Override
	public void mouseReleased(MouseEvent e) {
		System.out.println("Mouse released!");
		// Passing the event on keeps ChartPanel's zoom-rectangle handling.
		super.mouseReleased(e);
	}
        
        
	public void restoreAutoBounds() {
                System.out.println("Restoring auto-bounds");
		Plot plot = (this.getChart()).getPlot();
		if (plot == null) {
			return; // no plot, no data.
		}

		// suppress change notifications while both axes are restored
		boolean savedNotify = plot.isNotify();
		plot.setNotify(false);
		restoreAutoDomainBounds();
		restoreAutoRangeBounds();
		// Restoring the saved value rather than true keeps notification off for a caller that had
		// already disabled it.
		plot.setNotify(savedNotify);
	}

	public void restoreAutoRangeBounds() {
		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.getChart().getPlot();
		// The plot's own override decides how the range axes reset, not ChartPanel's default.
		plot.restoreAutoRangeBounds();
	}

	public void doEditChartProperties() {
                System.out.println("Editing chart!");
		ChartEditor editor = new ChartEditorSELVINIA(this.getChart());

		// The dialog is modal; editor changes reach the chart only on OK, and Cancel or closing
		// the dialog discards them.
		int result = JOptionPane.showConfirmDialog(this, editor, localizationResources.getString("Chart_Properties"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (result == JOptionPane.OK_OPTION) {
			editor.updateChart(this.getChart());
		}

	}
}
