/*
 * Writes each point's absolute value as a text label centred on its plot position, coloured by its
 * percentage on the same hue scale as the contour renderers. When the app's nav model is a
 * localizer or a glideslope, the value is first rescaled by that facility's course width, and it
 * then goes to roundToXDecimalPoints with 1.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart.Renderers;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotChart;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2D;
import selvinia.SELVINIAApp;

public class PlotChartRendererAngleDegrees2D implements PlotChartRenderer
{
	ArrayList<IterationPlotPanel2D.IterateData2D> points;

	public PlotChartRendererAngleDegrees2D(ArrayList points)
	{
		this.points = points;
	}

	public void render(Graphics2D g2, Rectangle2D area, IterationPlotChart c)
	{
		System.out.println("Size of points: " + points.size());
		for (int i = 0; i < points.size(); i++)
		{
			float x = c.convertXCoordinateFromPlotSpaceToJavaSpace(points.get(i).x, area);
			float y = c.convertYCoordinateFromPlotSpaceToJavaSpace(points.get(i).y, area);

			// The sign is dropped and values above 100 are capped, so the hue lies between 0.33
			// and 1.0.
			Double percentage = Math.abs(points.get(i).percentage);

			if (percentage > 100)
				percentage = 100.0;

			percentage = percentage / 100.0;
			//project between 0.33 and 1 on hue
			percentage = percentage * 0.67 + 0.33;
			ArrayList<Double> hsv = new ArrayList<Double>();
			hsv.add(percentage);
			hsv.add(1.0);
			hsv.add(1.0);

			percentage = percentage - 0.33;

			ArrayList<Double> rgb = SELVINIAUtil.convertHSVtoRGB(hsv);
			float red = rgb.get(0).floatValue();
			float green = rgb.get(1).floatValue();
			float blue = rgb.get(2).floatValue();

			g2.setColor(new Color(red, green, blue, 1.0f));

			Double value = points.get(i).absolute;
			// Localizer case: divide by 150, multiply by the course width, then halve. Example: 75
			// with a course width of 4.0 gives 0.5, then 2.0, then 1.0.
			if(SELVINIAApp.getSELVINIAView().navModel instanceof NPPMLocalizer)
			{
				value = value/(1.5*100.0);
				value = value*((FILocalizer)(((NPPMLocalizer)SELVINIAApp.getSELVINIAView().navModel).getFacilityInfo())).getCourseWidth();
				value = value * 0.5; //half
			}
			else if(SELVINIAApp.getSELVINIAView().navModel instanceof NPPMGlideslope)
			{
				// Glideslope case: divide by 75 and multiply by the course width, so 75 with a
				// width of 1.4 gives 1.4. Any other model leaves the value unchanged.
				value = value/(0.75*100.0);
				value = value*((FIGlideslope)(((NPPMGlideslope)SELVINIAApp.getSELVINIAView().navModel).getFacilityInfo())).getCourseWidth();
			}

			value = SELVINIAUtil.roundToXDecimalPoints(value, 1);
			String s = value.toString();

			FontMetrics fm = g2.getFontMetrics();
			int width = fm.stringWidth(s);
			int height = fm.getHeight();

			// width/2 is integer division. The label is centred horizontally, and its baseline is
			// dropped by half the line height.
			g2.drawString(s,x-width/2, y+height/2);
		}
	}
};
