/*
 * Handles right-clicks on the scatterer group table. A click in column 2 lets the user pick a
 * scatterer file and loads it into that row. A click in columns 3 to 5 opens a calculator for the
 * row's scatterer group instance. Loading converts the chosen path to one relative to the working
 * directory, then picks the group and instance types by the kind of navigation model the main view
 * holds, so the table model cast must match that kind.
 */
package selvinia.GUI.Listeners;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.SSGDMETableModel;
import selvinia.DataStructures.Scatterers.SSGTableModel;
import selvinia.DataStructures.Scatterers.SSGVORTableModel;
import selvinia.DataStructures.Scatterers.ScattererGroupBase;
import selvinia.DataStructures.Scatterers.ScattererGroupDMEPlates;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceDME;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceVOR;
import selvinia.DataStructures.Scatterers.ScattererGroupPlates;
import selvinia.DataStructures.Scatterers.ScattererGroupVORPlates;
import selvinia.DataStructures.Scatterers.ScattererGroupVORWires;
import selvinia.DataStructures.Scatterers.ScattererGroupWires;
import selvinia.GUI.Calculator.Calculator;
import selvinia.GUI.FileFilterPSC;
import selvinia.SELVINIAApp;

public class SelectionListenerScatGrpTable implements MouseListener
{
	JTable table;
	
	public SelectionListenerScatGrpTable(JTable table)
	{
		this.table = table;
	}
	
	public void mouseClicked(MouseEvent e)
	{
		System.out.println("Table clicked" + e.toString());
		// Left and other clicks are ignored; only the right button acts.
		if(SwingUtilities.isRightMouseButton(e))
		{					
			int row = table.rowAtPoint(e.getPoint());
			int col = table.columnAtPoint(e.getPoint());			
        	        
			// The column chooses the action, e.g. a right-click at row 1, column 4 opens a
			// calculator on the group instance at index 1 of the model's list.
			if(col == 2)
				loadNewScatterer(row);
			else if(col == 3 || col == 4 || col == 5)
			{
				Calculator calc = new Calculator(table, (SGI)(SELVINIAApp.getSELVINIAView().navModel.getScattererGroupInstances().get(row)), row, col);
				calc.setVisible(true);
			}
		}
	}
	
	/**
	 * The remaining MouseListener methods have no work here but must exist to satisfy the
	 * interface.
	 */
	public void mousePressed(MouseEvent me)
	{

	}

	public void mouseReleased(MouseEvent me) {}

	public void mouseEntered(MouseEvent me) {}

	public void mouseExited(MouseEvent me) {}
	
	protected void loadNewScatterer(int row)
	{		
		// The shared file chooser gets this filter on each call, replacing whatever filter it held
		// before.
		SELVINIAApp.getSELVINIAView().getFileChooser().setFileFilter(new FileFilterPSC());
	    int retVal = SELVINIAApp.getSELVINIAView().getFileChooser().showOpenDialog(  SELVINIAApp.getSELVINIAView().getComponent() );	    

	    if(retVal == JFileChooser.APPROVE_OPTION)
	    {	    	
	    	File file = SELVINIAApp.getSELVINIAView().getFileChooser().getSelectedFile();	    	
	    	System.out.println("Opening file '" + file.getPath() + "'...");
		
	    	String relativePath = "";
	    	File sourceDir = new File(".");
	    	
	    	try
			{
				// The trailing slash marks the working directory as a directory prefix for the
				// conversion.
				String strCwd = System.getProperty("user.dir") + "/";				
				relativePath = SELVINIAUtil.convertToRelativePath(file.getPath(), strCwd);
				System.out.println("relative fileName is '" + relativePath + "'...");
				
			}	
			catch(Exception ex)
			{
				ex.printStackTrace();
				// If the conversion throws, the path as chosen is used unchanged.
				relativePath = file.getPath();
			}	     
	    	
			try
	    	{
				//	create a new ScattererGroup that is an instance of the new model frame that was appended
				if(SELVINIAApp.getSELVINIAView().navModel instanceof NPPMLocalizer ||
				   SELVINIAApp.getSELVINIAView().navModel instanceof NPPMGlideslope)					
				{
					ScattererGroupBase g = null;
					// The extension test is case-insensitive, so "site.PSC" loads as plates and
					// "site.wrs" as wires; any other extension leaves g null.
					if( relativePath.toLowerCase().endsWith(".psc") )
						g = ScattererGroupPlates.loadFromFileILSorVORorDMEtoILS(relativePath);
					else if( relativePath.toLowerCase().endsWith(".wrs") )
						g = ScattererGroupWires.loadFromFileILSorVORtoILS(relativePath);  
		 
					if(g != null)
					{
			    		System.out.println("Successfully loaded '" + g.toStringToFile() + "'");
				  	
			    		// The row is replaced before the model is notified, and the anchor is then
			    		// set on the group the new instance wraps.
			    		ScattererGroupInstance scatInstance = new ScattererGroupInstance(g);
						((SSGTableModel)SELVINIAApp.getSELVINIAView().getScattererTable().getModel()).updateRow(row, scatInstance);
						((SSGTableModel)SELVINIAApp.getSELVINIAView().getScattererTable().getModel()).onScattererGroupModified();			    	
						g.setAnchor( SELVINIAApp.getSELVINIAView().getScattererRotationAnchor() );																	
					}
					else
						System.out.println("Failed to load Scatterers from file '" + relativePath + "'...\n");	    		
				}
				
				else if (SELVINIAApp.getSELVINIAView().navModel instanceof NPPMVOR)	    	
				{											
					ScattererGroupBase g = null;
					// VOR models use the VOR variants of both loaders; an unknown extension leaves
					// g null, and then nothing is printed or changed.
					if( relativePath.toLowerCase().endsWith(".psc") )
						g = ScattererGroupVORPlates.loadFromFileILSorVORorDMEtoVOR(relativePath);
					else if( relativePath.toLowerCase().endsWith(".wrs") )
						g = ScattererGroupVORWires.loadFromFileILSorVORtoVOR(relativePath);  
					
					if(g != null)
					{
			    		System.out.println("Successfully loaded '" + g.toStringToFile() + "'");
				  	
			    		ScattererGroupInstanceVOR scatInstance = new ScattererGroupInstanceVOR(g);

						((SSGVORTableModel)SELVINIAApp.getSELVINIAView().getScattererTable().getModel()).updateRow(row, scatInstance);
						((SSGVORTableModel)SELVINIAApp.getSELVINIAView().getScattererTable().getModel()).onScattererGroupModified();
						g.setAnchor( SELVINIAApp.getSELVINIAView().getScattererRotationAnchor() );
					}
				}
				
				else if (SELVINIAApp.getSELVINIAView().navModel instanceof NPPMDME)
				{
					// DME takes only the plates loader, whatever the file's extension.
					ScattererGroupDMEPlates g = ScattererGroupDMEPlates.loadFromFileILSorVORorDMEtoDME(relativePath);
					if(g != null)
					{
			    		System.out.println("Successfully loaded '" + g.toStringToFile() + "'");

			    		ScattererGroupInstanceDME scatInstance = new ScattererGroupInstanceDME(g);
				    		
						((SSGDMETableModel)SELVINIAApp.getSELVINIAView().getScattererTable().getModel()).updateRow(row, scatInstance);
						((SSGDMETableModel)SELVINIAApp.getSELVINIAView().getScattererTable().getModel()).onScattererGroupModified();			    	
						g.setAnchor( SELVINIAApp.getSELVINIAView().getScattererRotationAnchor() );						
																		
						// The whole group is kept in the row; this only warns the user when it
						// holds more than 10 plates, e.g. 11 or more.
						if( scatInstance.getScatGrp().getScattererPlates().size() > 10 )
							JOptionPane.showMessageDialog(
							null,
						    "DME Model currently only models 10 plates at a time.\n" +
						    "The scatterer loaded contains more than 10 plates.\n" +
						    "Only the first 10 will be modeled during the simulation.",
						    "DME Only Supports Up to 10 Scatterers",
						    JOptionPane.WARNING_MESSAGE);												    	
					}
				}
				
		    	} catch (Exception x)
		    	{
		    		// Any exception from the loaders or the table updates lands here and is only
		    		// printed, so the row keeps whatever state it had reached.
		    		System.out.println("Failed to load '" + file.getPath() + "'. Invalid file format. Relative path is '" + relativePath + "'...\n\n" + x.toString());
		    	}
	    }
	}
}
