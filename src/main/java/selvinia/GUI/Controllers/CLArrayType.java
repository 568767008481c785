package selvinia.GUI.Controllers;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * Controller for the localizer array type combo box. Choosing an entry loads ./para/<entry>.ldu,
 * refreshes dependent controllers and enables or disables the clearance widgets.
 */
public class CLArrayType extends CTRL implements MouseListener
{
    protected ArrayList<CTRL> clearanceWidgets = null;
    protected ArrayList<CTRL> controllersToInvalidateOnArrayTypeChange = null;
    protected boolean updatingContents = false;
    /**
     * Both lists must be set before initializeDataStructWithGUI runs, since the load it triggers
     * walks them.
     */
    public CLArrayType(JComponent comp,NPPM navModel,ArrayList<CTRL> clearanceWidgets,ArrayList<CTRL> controllersToInvalidateOnArrayTypeChange)
    {
        this.comp = comp;
        this.navModel = navModel;
        this.clearanceWidgets = clearanceWidgets;
        this.controllersToInvalidateOnArrayTypeChange = controllersToInvalidateOnArrayTypeChange;
        initializeDataStructWithGUI();
        this.comp.addFocusListener(this);
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        // Hovering rebuilds the listing, so the entries stay current.
        ActionEvent updateEvent = new ActionEvent(this, 0, "UpdateFileListing");
        actionPerformed(updateEvent);
    }

    @Override
    public void mouseExited(MouseEvent e)
    {

    }

    @Override
    public void mouseReleased(MouseEvent e)
    {

    }

    @Override
    public void mousePressed(MouseEvent e)
    {
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The listing is not rebuilt while the popup is open. Any other command loads the selected
        // file.
        if (e.getActionCommand().equals("UpdateFileListing") && !((JComboBox)(this.comp)).isPopupVisible())
        {
            // this part updates the file listing in the combo box
            Object item = (String)((JComboBox)(this.comp)).getSelectedItem();
            disableSyncGUItoDataStruct(true); // prevents updating the loaded array data just by refreshing the listing
            ((JComboBox)(this.comp)).setModel((new DefaultComboBoxModel(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAllValidArrayTypes().toArray())));
            ((JComboBox)(this.comp)).getModel().setSelectedItem(item);
            System.out.println("Updated Loc Antenna Array Listing...");
            disableSyncGUItoDataStruct(false);
            return;
        }
        syncGUItoDataStruct();
    }
    @Override
    public void focusGained(FocusEvent e)
    {
        
    }
    @Override
    public void focusLost(FocusEvent e)
    {
    }
    @Override
    public void syncGUItoDataStruct()
    {
        // This flag lets the listing be rebuilt without reloading the array file.
        if (DisableSyncGUItoDataStruct) 
        {
            System.out.println("Disabled invocation of CLArrayType::syncGUItoDataStruct");
            return; // happens when the component is being updated with its contents
        }
        String filename = (String)((JComboBox)(this.comp)).getSelectedItem();
        // Paths are relative to the working directory, e.g. "X" becomes "./para/X.ldu".
        filename = "./para/" + filename + ".ldu";
        try
        {
            ((AALocalizer)((FILocalizer)navModel.getFacilityInfo()).getAntennaArray()).fromFilePreservingCourseAndClearanceParams(filename);
            for (int i = 0;i<controllersToInvalidateOnArrayTypeChange.size();i++)
            {
                // These controllers are re-read after the load because the new file changes the
                // values they show.
                controllersToInvalidateOnArrayTypeChange.get(i).syncDataStructToGUI();
            }
            
            if (((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray())
            {
                for (int i = 0;i<clearanceWidgets.size();i++)
                {
                    clearanceWidgets.get(i).getJComponent().setEnabled(true);
                }
            }
            else
            {
                for (int i = 0;i<clearanceWidgets.size();i++)
                {
                    clearanceWidgets.get(i).getJComponent().setEnabled(false);
                }
            }
        }
        catch (Exception e)
        {
            // On a failed load the dependents and clearance widgets are left as they were, but the
            // view is still notified below.
            System.out.println("Failed to load ldu file '" + filename + "'...");
            e.printStackTrace();
        }
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }
    @Override
    public void syncDataStructToGUI()
    {
        String arrayName = ((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getFileName();
        // strip the .ldu extension and the directory path
        String[] parts = arrayName.split("\\.[lL][dD][uU]");
        if (parts.length == 0) System.out.println("GOT BAD FILE NAME FROM ((FILocalizer)this.navModel.getFacilityInfo()).getAntennaArray().getFileName(); in CLArrayType.java");
        parts = parts[parts.length-1].split("/");
        String fileNameNoPath = parts[parts.length-1];
        
        ((JComboBox)(this.comp)).setModel((new DefaultComboBoxModel(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAllValidArrayTypes().toArray())));
        ((JComboBox)(this.comp)).setSelectedItem(fileNameNoPath);
        if (((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray())
        {
            for (int i = 0;i<clearanceWidgets.size();i++)
            {
                clearanceWidgets.get(i).getJComponent().setEnabled(true);
            }
        }
        else
        {
            for (int i = 0;i<clearanceWidgets.size();i++)
            {
                clearanceWidgets.get(i).getJComponent().setEnabled(false);
            }
        }
    }
    
    /**
     * Does the same thing as syncDataStructToGUI, but reloads the selected array file, 
     * discarding any previously loaded near-field and radiation pattern information encoded in LDUs.
     */
    public void syncDataStructToGUIOverridingExistingCrsClsParams()
    {
        String arrayName = ((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().getFileName();
        // strip the .ldu extension and the directory path
        String[] parts = arrayName.split("\\.[lL][dD][uU]");
        if (parts.length == 0) System.out.println("GOT BAD FILE NAME FROM ((FILocalizer)this.navModel.getFacilityInfo()).getAntennaArray().getFileName(); in CLArrayType.java");
        parts = parts[parts.length-1].split("/");
        String fileNameNoPath = parts[parts.length-1];
        
        // have to call this to set this combo box's model with the listing of available Array Types
        // to choose from and to rebuild its listing
        disableSyncGUItoDataStruct(true);
        ((JComboBox)(this.comp)).setModel((new DefaultComboBoxModel(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAllValidArrayTypes().toArray())));
        // now explicitly load the radiation pattern and near-field components for this antenna array
        // into the navModel from the filename of the currently loaded array
        ((JComboBox)(this.comp)).setSelectedItem(fileNameNoPath);
        
        this.syncGUItoDataStructOverridingExistingCrsClsParams();
        
        disableSyncGUItoDataStruct(false);
        
        if (((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray())
        {
            for (int i = 0;i<clearanceWidgets.size();i++)
            {
                clearanceWidgets.get(i).getJComponent().setEnabled(true);
            }
        }
        else
        {
            for (int i = 0;i<clearanceWidgets.size();i++)
            {
                clearanceWidgets.get(i).getJComponent().setEnabled(false);
            }
        }
    }
    
    /**
     * Exactly the same thing as syncGUItoDataStruct but overrides/discards existing near-field and radiation
     * pattern parameters.
     */
    public void syncGUItoDataStructOverridingExistingCrsClsParams()
    {
        String filename = (String)((JComboBox)(this.comp)).getSelectedItem();
        filename = "./para/" + filename + ".ldu";
        try
        {
            ((AALocalizer)((FILocalizer)navModel.getFacilityInfo()).getAntennaArray()).fromFile(filename);
            for (int i = 0;i<controllersToInvalidateOnArrayTypeChange.size();i++)
            {
                controllersToInvalidateOnArrayTypeChange.get(i).syncDataStructToGUI();
            }
            
            if (((FILocalizer)navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray())
            {
                for (int i = 0;i<clearanceWidgets.size();i++)
                {
                    clearanceWidgets.get(i).getJComponent().setEnabled(true);
                }
            }
            else
            {
                for (int i = 0;i<clearanceWidgets.size();i++)
                {
                    clearanceWidgets.get(i).getJComponent().setEnabled(false);
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("Failed to load ldu file '" + filename + "'...");
            e.printStackTrace();
        }
        ((SELVINIAView)SELVINIAApp.getApplication().getMainView()).onNPPMParameterModified(this);
    }
    
    @Override
    public void initializeDataStructWithGUI()
    {
        // have to call this to set this combo box's model with the listing of available Array Types
        // to choose from and to rebuild its listing
        ((JComboBox)(this.comp)).setModel((new DefaultComboBoxModel(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAllValidArrayTypes().toArray())));
        // now explicitly load the radiation pattern and near-field components for this antenna array
        // into the navModel from the default Array Type
        ((JComboBox)(this.comp)).setSelectedItem(((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getDefaultArrayType());
        // Loads the default array while keeping the course and clearance parameters already in the
        // model.
        syncGUItoDataStruct();
    }
}
