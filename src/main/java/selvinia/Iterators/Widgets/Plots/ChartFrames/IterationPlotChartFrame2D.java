/*
 * Extends the chart frame for two-dimensional sweeps, where each result is keyed by an x and a y
 * iteration value. After the base constructor has built the plot panel, the constructors insert
 * popup-menu items into it: a save item, plus a plot-parameters item for the nested-map form. The
 * save listener turns the data into analysis points and writes them as numbered text lines to a
 * file the user picks. The parameters listener opens a dialog and redraws the frame afterwards.
 */
package selvinia.Iterators.Widgets.Plots.ChartFrames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.SimulationResultsAnalysis2D;
import selvinia.GUI.FileFilterCAS;
import selvinia.Iterators.IFaceIteratee;
import selvinia.Iterators.Widgets.Plots.IterationPlotChart.IterationPlotParameters;
import selvinia.SELVINIAApp;

import org.jfree.chart.JFreeChart;

public abstract class IterationPlotChartFrame2D extends IterationPlotChartFrame
{
	protected class SaveCASListener implements ActionListener
        {
		/**
		 * Points written by actionPerformed, in list order.
		 */
		ArrayList<SimulationResultsAnalysis2D> analyzedPoints = new ArrayList<SimulationResultsAnalysis2D>();
		
		/**
		 * Leaves the list empty, for subclasses that gather data their own way.
		 */
		protected SaveCASListener()
		{
			
		}
		/**
		 * Flattens the nested map: the outer key gives x and the inner key gives y, each read
		 * through IFaceIteratee or Number. For example, {2 -> {5 -> r}} yields one point at (2.0,
		 * 5.0), built with the view's default reference. An unsupported key type shows a message
		 * and keeps that coordinate at 0.0, but the point is still added. HashMap order is
		 * unspecified, so point numbering in the file can differ between runs.
		 */
		private SaveCASListener(HashMap<Object,HashMap<Object,SimulationResults>> dataset)
		{
			for(Map.Entry<Object,HashMap<Object,SimulationResults>> e: dataset.entrySet())
			{
                            for(Map.Entry<Object, SimulationResults> e2: e.getValue().entrySet())
                            {
                                SimulationResults sr = e2.getValue();
                                Double xPt = 0.0;
				Double yPt = 0.0;
                                if(e.getKey() instanceof IFaceIteratee)
                                {
                                    xPt = ((IFaceIteratee)e.getKey()).toDoubleIterationPlotXYPoint();
                                }
                                else if(e.getKey() instanceof Number)
                                {
                                    xPt = ((Number)e.getKey()).doubleValue();
                                }
                                else
                                {
                                    // A null key fails both instanceof tests and lands here, where
                                    // getClass throws NullPointerException.
                                    JOptionPane.showMessageDialog(null, "Iteration (X) Chart Frame for this type: "+e.getKey().getClass().getName()+" are currently unsupported.  Please contact the developers.");
                                }
                                if(e2.getKey() instanceof IFaceIteratee)
                                {
                                    yPt = ((IFaceIteratee)e2.getKey()).toDoubleIterationPlotXYPoint();
                                }
                                else if(e2.getKey() instanceof Number)
                                {
                                    yPt = ((Number)e2.getKey()).doubleValue();
                                }
                                else
                                {
                                    JOptionPane.showMessageDialog(null, "Iteration (Y) Chart Frame for this type: "+e2.getKey().getClass().getName()+" are currently unsupported.  Please contact the developers.");
                                }
                                SimulationResultsAnalysis2D sra = new SimulationResultsAnalysis2D(sr, xPt, yPt, SELVINIAApp.getSELVINIAView().getDefaultReference0());
				analyzedPoints.add(sra);
                            }
                        }
			
		}
		private SaveCASListener(ArrayList<SimulationResultsAnalysis2D> dataset)
		{
			// Keeps the caller's list itself, so later changes to that list show up in the next
			// save.
			analyzedPoints = dataset;
			
		}
		
		public void actionPerformed(ActionEvent e)
		{
			System.out.println("Saving file");
			JFileChooser fileChooser = new JFileChooser();
			
			fileChooser.setFileFilter(new FileFilterCAS());
			
			int retVal = fileChooser.showSaveDialog(null);
			if(retVal == JFileChooser.APPROVE_OPTION)
			{
				 File file = fileChooser.getSelectedFile();
				 System.out.println("Saving file '"+file.getPath()+"'...");
				 String path = file.getPath();
				 String name = file.getName();
				 // The name is trimmed and cut at its first dot only for the console trace; the
				 // written path does not use it.
				 String[] s = name.trim().split("\\.");
				 System.out.println(name);
				 System.out.println(s.length);
				 if(s.length>0)
				 {
					 name =s[0];
				 }
				 System.out.println(name);
				 
				 try
				 {				 
					 	// Adds the extension unless it is already present, ignoring case: 'run1'
					 	// becomes 'run1.cas', while 'run1.CAS' is kept as is.
					 	if(!path.toLowerCase().endsWith(".cas"))
					 	{
					 		path = path+".cas";
					 	}
					 
		              FileWriter fstream = new FileWriter(path);
		               
		              String cas="";
		              
		            		  // One line per point in the form pointN=text, with N counting from
		            		  // 0; an empty list writes an empty file.
		            		  for(int i=0;i<analyzedPoints.size();i++)
		            		  {
		            			  cas+="point"+i+"="+analyzedPoints.get(i).toString()+"\n";
		            		  }		            		  		              
		              fstream.write(cas);		              
		              
		              fstream.close();
		             
		            }
		            catch(Exception ex)
		            {
		            	ex.printStackTrace();
		            }
				 
				 
			}
			
		}
        }
        String strSubtitle = "";

    private class PlotParameterListener implements ActionListener
    {
        IterationPlotChartFrame2D parent;
        JFreeChart itPlot;
        private PlotParameterListener(IterationPlotChartFrame2D parent, JFreeChart itPlot)
        {
            this.parent = parent;
            this.itPlot = itPlot;
        }
        public void actionPerformed(ActionEvent e) 
        {
            // dispose and redraw run when setVisible returns, which for a modal dialog is after
            // the user closes it.
            IterationPlotParameters plotParms = new IterationPlotParameters(parent,true);
            plotParms.setVisible(true);
            plotParms.dispose();
            parent.redraw();
          
        }
    }
    JFreeChart itPlot;
	public IterationPlotChartFrame2D(String title, JFreeChart chart, HashMap<Object,HashMap<Object,SimulationResults>> dataset)
	{		
		super(title, chart, dataset);
		// Order matters here: itPlot is set before the parameters item is made, because its
		// listener copies the field. Both items are inserted at index 1, so the later parameters
		// item sits above the save item.
		modifyPopupMenu(dataset);
                itPlot = chart;
                modifyPopupMenuForParameters();
		
	}
	
	public IterationPlotChartFrame2D(String title, JFreeChart chart, ArrayList<SimulationResultsAnalysis2D> dataset)
	{		
		super(title, chart, dataset);
		// This form adds only the save item and leaves itPlot null.
		modifyPopupMenu(dataset);
	}

	public void modifyPopupMenu(HashMap<Object,HashMap<Object,SimulationResults>> dataset)
	{
		JMenuItem saveFile = new JMenuItem("Save to CAS...");
		saveFile.addActionListener(getSaveCASListener(dataset));
		plotPanel.getPopupMenu().insert(saveFile, 1);
	}
        
        public void modifyPopupMenuForParameters()
	{
		JMenuItem plotParameters = new JMenuItem("Plot Parameters");
                plotParameters.addActionListener(new PlotParameterListener(this,this.itPlot));
		plotPanel.getPopupMenu().insert(plotParameters, 1);
	}
	
	public void modifyPopupMenu(ArrayList<SimulationResultsAnalysis2D> dataset)
	{
		JMenuItem saveFile = new JMenuItem("Save to CAS...");
		saveFile.addActionListener(new SaveCASListener(dataset));
		plotPanel.getPopupMenu().insert(saveFile, 1);
		
	}
	
	/**
	 * Overridable so a subclass can supply its own listener; since the constructor calls it, an
	 * override runs before the subclass's own fields are initialised.
	 */
	protected SaveCASListener getSaveCASListener(HashMap<Object,HashMap<Object,SimulationResults>> dataset)
	{
		return new SaveCASListener(dataset);
	}
}
