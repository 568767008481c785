/*
 * Opens a subtitle-editing frame for the given chart whenever an action event reaches this
 * listener.
 */
package selvinia.GUI.Listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import selvinia.GUI.Frames.FrameSetSubtitle;

import org.jfree.chart.JFreeChart;

public class ChangeSubtitleActionListener implements ActionListener 
{
	JFreeChart chart;
	
	public ChangeSubtitleActionListener(JFreeChart chart)
	{
		this.chart = chart;
	}
	
	public void actionPerformed(ActionEvent e) 
	{
		// A fresh frame is built each time, so repeated actions open separate windows.
		FrameSetSubtitle x = new FrameSetSubtitle(this.chart);
		x.pack();
		x.setVisible(true);
	}
}
