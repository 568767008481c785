/*
 * Handles the save action for a graph. When triggered, it first checks that the SimulationResults
 * has primary trace indices and stops with a dialog if there are none. Otherwise it asks for a
 * path in a .gph-filtered chooser rooted at ./data/ and hands the path to
 * SimulationResults.toSavedFile.
 */
package selvinia.DataStructures.GraphPTS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.GUI.FileFilterGPH;
import selvinia.GUI.SELVINIAFileChooser;

/**
 * Listens for ChartFrameNAVAIDs that want to save the graph data to a .gph file.
 * 
 *
 */
public class SaveFileListener implements ActionListener {
    
    SimulationResults sr;
    
    /**
     * Constructor
     * @param sr    The SimulationResults for this graph.
     */
    public SaveFileListener(SimulationResults sr){
        this.sr = sr;
    }

    public void actionPerformed(ActionEvent e) {
        // An empty index list stops the action here, before any chooser opens.
        if(sr.getPrimaryTraceIndices().isEmpty()){
            JOptionPane.showConfirmDialog(null, e, "This graph was made with a null simulation, saving is unsupported at this time.\nPlease run again with a full simulation to save.\n", JOptionPane.YES_NO_OPTION);
            return;
        }
        System.out.println("Attempting to save graph.");
        try{
            JFileChooser fileChooser = new SELVINIAFileChooser("./data/");
            FileFilterGPH filter = new FileFilterGPH();
            fileChooser.setFileFilter(filter);
            int option = fileChooser.showSaveDialog(null);
            if(option == JFileChooser.APPROVE_OPTION){
                String filename = fileChooser.getSelectedFile().getPath();
                // The match is case-sensitive: "run" and "run.GPH" both get ".gph" appended, while
                // "run.gph" is left as is.
                if(!filename.endsWith(".gph"))
                    filename += ".gph";
                sr.toSavedFile(filename);
            }
        }catch(Exception ex){
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "The graph could not be saved.\n" + ex.getMessage(), "Save Failed", JOptionPane.ERROR_MESSAGE);
        }
        
    }

}
