package selvinia.GUI.Controllers.DMECTRL.DMETraceCTRL;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.PreTraceDME;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * This controller will be sychronized with a JCombobox, and will specifiy the 
 * link types of the dme link traces. The options will be what is allowed by the 
 * PreTraceDME class.
 * 
 * 
 */
public class CLDMETraceLinkType extends CLDMETrace {
    
    
    /**
     * Constructor
     * 
     * @param comp Jcombobox that needs to be synced with NPNM parameter
     * @param navModel Data Structure navModel
     * @param traceList list whose selection picks the trace
     */
    public CLDMETraceLinkType(JComponent comp,NPPM navModel, JList traceList) {
        
        // comp, navModel and list must all be set before initializeDataStructWithGUI below, which
        // casts comp to JComboBox.
        this.comp = comp;
        this.navModel = navModel;
        
        // This list's order must match navModel.getTraces(), because its selected index is used to
        // look up the trace.
        this.list = traceList;
       
        //Synchronize the controller and data structure
        initializeDataStructWithGUI();
        
        //add the focus listener
        this.comp.addFocusListener(this);
    }
    
    /**
     * This function is called when the controller detects a change in the GUI
     * that needs to be propogated to the Datastructure
     *  
     */
    @Override
    public void syncGUItoDataStruct() {
        //Get the selected trace
        int i = list.getSelectedIndex();      
        // The combobox's selected item must be non-null here even when no trace is selected, since
        // it is read before the index check.
        System.out.println("Index: " + i + " " + ((JComboBox)comp).getSelectedItem().toString()); 
        // A negative index means no trace is selected, so nothing is written.
        if(i < 0)
            return;
       
        // Every entry of getTraces() reached through this list must be a PreTraceDME, or the cast
        // throws.
        PreTraceDME t = (PreTraceDME) navModel.getTraces().get(i);
        
        // Once the link type is stored, the list entry at the same index is refreshed so its label
        // matches.
        t.setLinkType(((JComboBox)comp).getSelectedItem().toString());
        
        ((SELVINIAView) SELVINIAApp.getApplication().getMainView()).syncTraceListElementWithUpdatedPreTraceDME(i);
    }
    
    /**
     * This function is called when the controller detects a change in the data 
     * struct that needs to be propogated to the GUI
     */
    @Override
    public void syncDataStructToGUI() {
        
        //Get the selected trace
        int i = list.getSelectedIndex();
        // Skips when nothing is selected or when the selection points past the end of the trace
        // list.
        if(i < 0 || navModel.getTraces().size() <= i || navModel.getTraces().size() == 0)
            return;
        
        PreTraceDME t = (PreTraceDME) navModel.getTraces().get(i);
        
        // For a non-editable combobox, a stored type that is not among the valid link params
        // leaves the current selection unchanged.
        String s  = t.getLinkType();
        
        //Select the item
        ((JComboBox)comp).setSelectedItem(s);
         
    }
    
    /**
     * Function is called during the initalization of the controller. This is to ensure that we
     * sync the data structure to the GUI element.
     */
    @Override
    public void initializeDataStructWithGUI() {
        //Update the JCombobox items to only show the valid link types
        ((JComboBox)comp).setModel(
                new DefaultComboBoxModel(PreTraceDME.getAllValidLinkParams().toArray()));
        ((JComboBox)comp).setSelectedItem(PreTraceDME.getDefaultLinkParam());
    }
}
